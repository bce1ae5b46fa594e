package com.hs.atic.sdk.system.service;

import com.hs.atic.sdk.system.form.CascadeControlForm;

/**
 * Cascade settings service ("logHoldTimeApp/cascadeControlService").
 */
public interface ICascadeControlService {
    /**
     * @return the stored cascade settings
     */
    CascadeControlForm findCascadeControlForm();

    /**
     * Stores the cascade settings.
     *
     * @param form the settings
     */
    void saveCascadeControlForm(CascadeControlForm form);
}
