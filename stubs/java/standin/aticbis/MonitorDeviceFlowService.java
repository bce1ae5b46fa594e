/*
 * Stand-in for the device flow monitor ("AticBis/monitorDeviceFlowService"): refreshing the
 * monitored flows only records the new list (one per data folder, standin.data.dir). It answers
 * 631051 when every flow names a device that the device stand-in knows and does not report off
 * line, with a threshold (devFlowValue) that is a number of 0 or more; otherwise it answers 631052
 * and keeps the list it had.
 */
package standin.aticbis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.hs.atic.sdk.bis.form.CloudCleanConfigDevFlowForm;
import com.hs.atic.sdk.bis.service.IMonitorDeviceFlowService;

/**
 * The monitored device flows.
 */
public class MonitorDeviceFlowService implements IMonitorDeviceFlowService {
    /** The list was refreshed. */
    private static final int REFRESHED = 631051;

    /** The list was refused. */
    private static final int REFUSED = 631052;

    /** Device status of an off-line device. */
    private static final int OFF_LINE = -1;

    /** The monitored flows, by data folder. */
    private final Map<String, List<CloudCleanConfigDevFlowForm>> monitored = new HashMap<String, List<CloudCleanConfigDevFlowForm>>();

    public synchronized int refreshDevFlowList(List<CloudCleanConfigDevFlowForm> flows) {
        List<CloudCleanConfigDevFlowForm> list = new ArrayList<CloudCleanConfigDevFlowForm>();
        if (null != flows) {
            for (CloudCleanConfigDevFlowForm flow : flows) {
                if (null == flow.getDeviceId() || null == Records.deviceService().getDeviceByMoid(flow.getDeviceId())
                    || OFF_LINE == Records.deviceService().getStatusByMoid(flow.getDeviceId())
                    || !isThreshold(flow.getDevFlowValue())) {
                    return REFUSED;
                }
                list.add(Records.copy(flow));
            }
        }
        monitored.put(Records.folder(), list);
        return REFRESHED;
    }

    private static boolean isThreshold(String value) {
        try {
            return null != value && Double.parseDouble(value.trim()) >= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
