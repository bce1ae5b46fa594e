package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.CloudCleanConfigForm;

import java.util.Map;

/**
 * Cloud cleaning parameters ("AticBis/cloudCleanConfigService").
 */
public interface ICloudCleanConfigService {
    /**
     * @return the stored parameters, null when never saved
     */
    CloudCleanConfigForm findCloudCleanConfig();

    /**
     * Saves the parameters.
     *
     * @param form parameters
     * @param isChangeFlowValue true when the device flow thresholds changed
     */
    void saveCloudCleanConfig(CloudCleanConfigForm form, boolean isChangeFlowValue);

    /**
     * Tries the provider platform with the given access data.
     *
     * @param serviceProvider "CTCC" or "HW"
     * @param url platform address
     * @param publicKey public key
     * @param privateKey private key
     * @return what the platform answered
     */
    Map<String, String> testCloudCleanConfig(String serviceProvider, String url, String publicKey,
            String privateKey);
}
