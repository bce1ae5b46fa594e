/*
 * Orders work forms by ascending start time, the order getDeviceStopList needs so that each gap
 * lies between neighbouring intervals.
 */
package com.hs.atic.analysis.util;

import com.hs.atic.sdk.analysis.form.DeviceWorkTimeForm;

import java.util.Comparator;

public class WrokTimeComparator implements Comparator<DeviceWorkTimeForm> {

    @Override
    public int compare(DeviceWorkTimeForm one, DeviceWorkTimeForm two) {
        if (one.getStartTime() < two.getStartTime()) {
            return -1;
        } else if (one.getStartTime() == two.getStartTime()) {
            return 0;
        } else {
            return 1;
        }
    }

}
