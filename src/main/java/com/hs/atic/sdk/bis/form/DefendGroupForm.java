package com.hs.atic.sdk.bis.form;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A defend group: a named set of devices that detect (balanced or redundant) and clean together.
 * The member devices are kept as a comma list of device ids ("devices"); setting that list also
 * sets the same ids as numbers ("firewallIds").
 */
public class DefendGroupForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** group id, null for a new group */
    private Long id;

    /** group name */
    private String groupName;

    /** remark */
    private String remark;

    /** member device ids as a comma list, e.g. "3,7" */
    private String devices;

    /** the same member device ids as numbers */
    private List<Long> firewallIds = new ArrayList<Long>();

    /** member device names as a comma list, for display */
    private String devicesStr;

    /** detect mode: 1 balanced, 0 redundancy */
    private Integer detectMode;

    /** clean mode: 1 enabled, 0 disabled */
    private Integer cleanMode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDevices() {
        return devices;
    }

    /**
     * Sets the member devices and, from the same comma list, the member ids. Items that are empty
     * or not a number get no id; the text itself is kept as given, so callers can still check it.
     *
     * @param devices device ids as a comma list, or null
     */
    public void setDevices(String devices) {
        this.devices = devices;
        List<Long> ids = new ArrayList<Long>();
        if (null != devices) {
            for (String each : devices.split(",")) {
                String item = each.trim();
                if (item.matches("-?[0-9]{1,18}")) {
                    ids.add(Long.valueOf(item));
                }
            }
        }
        this.firewallIds = ids;
    }

    public List<Long> getFirewallIds() {
        return firewallIds;
    }

    public String getDevicesStr() {
        return devicesStr;
    }

    public void setDevicesStr(String devicesStr) {
        this.devicesStr = devicesStr;
    }

    public Integer getDetectMode() {
        return detectMode;
    }

    public void setDetectMode(Integer detectMode) {
        this.detectMode = detectMode;
    }

    public Integer getCleanMode() {
        return cleanMode;
    }

    public void setCleanMode(Integer cleanMode) {
        this.cleanMode = cleanMode;
    }
}
