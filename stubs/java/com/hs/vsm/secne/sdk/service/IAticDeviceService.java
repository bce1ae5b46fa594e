/*
 * Stand-in for the host product's device (network element) service interface (outside code).
 */
package com.hs.vsm.secne.sdk.service;

import java.util.List;

import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.model.Interface;

/**
 * The anti-DDoS devices ("neGlobalApp/aticDeviceService"). Lists are never null.
 */
public interface IAticDeviceService {
    /**
     * @return all anti-DDoS devices
     */
    List<AticDevice> getAntiDDoSDevice();

    /**
     * @param userId user id
     * @return the anti-DDoS devices the user may see
     */
    List<AticDevice> getAntiDDoSDevice(long userId);

    /**
     * @return all clean devices (ddosType 0 or 2)
     */
    List<AticDevice> getCleanDevice();

    /**
     * @param userId user id
     * @return the clean devices (ddosType 0 or 2) the user may see
     */
    List<AticDevice> getCleanDevice(long userId);

    /**
     * @param userId user id
     * @return the detect devices (ddosType 1 or 2) the user may see
     */
    List<AticDevice> getDetectDevice(long userId);

    /**
     * @return the Sig9800 and syslog devices
     */
    List<AticDevice> getSig9800AndSyslogDevice();

    /**
     * @param moId device moId
     * @return the device, or null when it does not exist
     */
    AticDevice getDeviceByMoid(Long moId);

    /**
     * @param ip management IP address
     * @return the device, or null when none has that address
     */
    AticDevice getDeviceByIp(String ip);

    /**
     * @param ip management IP address
     * @return the device moId, or null when none has that address
     */
    Long getMoidByIP(String ip);

    /**
     * @param moId device moId
     * @return the device status: 0 online, -1 offline, -2 unsupported
     */
    int getStatusByMoid(Long moId);

    /**
     * @param moId device moId
     * @return the interfaces of the device that are monitored
     */
    List<Interface> getIfNeedMonitor(Long moId);
}
