/*
 * Stand-in for the host product's anti-DDoS utility service interface (outside code).
 */
package com.hs.vsm.secservice.sdk.module.ddos.service;

/**
 * Device facts of the anti-DDoS service ("ddosApp/commonUtilService").
 */
public interface ICommonUtilService {
    /**
     * @param deviceIp management IP address of a device
     * @return the anti-DDoS version of the device ("1", "2" or "4")
     */
    String getDDoSVersion(String deviceIp);
}
