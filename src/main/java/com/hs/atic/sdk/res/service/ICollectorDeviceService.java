package com.hs.atic.sdk.res.service;

import java.util.List;

/**
 * Which collector serves which device ("collectorApp/collectorDeviceService").
 */
public interface ICollectorDeviceService {
    /**
     * The ids of all devices that some collector serves.
     *
     * @return device moIds
     */
    List<Long> getAllDeviceAccess();

    /**
     * The collector that serves a device.
     *
     * @param devId device moId
     * @return collector id, or null when no collector serves the device
     */
    Long getCollectorIdByDevId(Long devId);
}
