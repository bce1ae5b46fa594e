package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.ConfigBlackholeForm;

/**
 * Black-hole diversion parameters ("AticBis/configBlackholeService").
 */
public interface IConfigBlackholeService {
    /**
     * @return the stored parameters
     */
    ConfigBlackholeForm getBalckholeConfig();

    /**
     * Saves the parameters and sends them to the devices.
     *
     * @param form parameters
     * @return 1 on success, 8888 when a device is offline, 9999 on failure, otherwise an error code
     */
    int save(ConfigBlackholeForm form);
}
