package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.BlackholeConfForm;

/**
 * Stored black-hole settings, one value per name, e.g. "nexthopIp" ("AticBis/blackholeConfService").
 */
public interface IBlackholeConfService {
    /**
     * @param paramName setting name
     * @return the setting, null when it was never saved
     */
    BlackholeConfForm getConf(String paramName);

    /**
     * Saves a setting, replacing the one of the same name.
     *
     * @param form setting
     */
    void saveConf(BlackholeConfForm form);
}
