package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.CloudCleanConfigDevFlowForm;

import java.util.List;

/**
 * Flow monitoring of the devices for cloud cleaning ("AticBis/monitorDeviceFlowService").
 */
public interface IMonitorDeviceFlowService {
    /**
     * Replaces the monitored devices and their thresholds.
     *
     * @param flows device flow thresholds
     * @return 631051 on success, otherwise an error code
     */
    int refreshDevFlowList(List<CloudCleanConfigDevFlowForm> flows);
}
