/*
 * Orders stop forms by ascending stop time, the order getDeviceWorkList needs to read work
 * intervals between consecutive stops.
 */
package com.hs.atic.analysis.util;

import com.hs.atic.sdk.analysis.form.DeviceStopTimeForm;

import java.util.Comparator;

public class StopTimeComparator implements Comparator<DeviceStopTimeForm> {

    @Override
    public int compare(DeviceStopTimeForm one, DeviceStopTimeForm two) {
        if (one.getStopTime() < two.getStopTime()) {
            return -1;
        } else if (one.getStopTime() == two.getStopTime()) {
            return 0;
        } else {
            return 1;
        }
    }

}
