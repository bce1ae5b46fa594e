/*
 * Carries one packet capture task as a serializable bean: each field is set and read only through
 * its paired accessors, with no checks, defaults or links between fields. The device and zone each
 * appear both as a single id (with a name) and as a comma list of ids, and nothing here keeps the
 * two forms in step. Every field is a boxed type or a reference, so any of them reads null until
 * its setter is called.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;
import java.util.List;

/**
 * One packet capture task.
 */
public class PacketTaskForm implements Serializable {
    /**
     * Fixed at 1L, so serialized forms stay readable while the fields stay compatible; changing
     * the value makes Java serialization reject data written with the old value.
     */
    private static final long serialVersionUID = 1L;

    /** task id */
    private Long id;

    /** task name */
    private String pcapTaskName;

    /** task type */
    private Integer pcapType;

    /** sampling rate code */
    private Integer samplingPercent;

    /** number of packets to capture */
    private Integer pcapNumber;

    /** task state, 0 when new */
    private Integer pcapTaskState;

    /** fingerprint filter, 0 off, 1 on */
    private Integer filterStatus;

    /** capturing device (MO) id */
    private Long pcapDeviceId;

    /** capturing device name */
    private String pcapDeviceName;

    /** capturing device ids as a comma list */
    private String pcapDeviceIds;

    /** zone id, 0 or null when none */
    private Long zoneId;

    /** zone name */
    private String zoneName;

    /** zone ids as a comma list */
    private String zoneIds;

    /** ACL rules of the task */
    private List<AclRuleForm> listAclRuleForm;

    /**
     * Returns null until setId is called.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPcapTaskName() {
        return pcapTaskName;
    }

    public void setPcapTaskName(String pcapTaskName) {
        this.pcapTaskName = pcapTaskName;
    }

    public Integer getPcapType() {
        return pcapType;
    }

    public void setPcapType(Integer pcapType) {
        this.pcapType = pcapType;
    }

    public Integer getSamplingPercent() {
        return samplingPercent;
    }

    public void setSamplingPercent(Integer samplingPercent) {
        this.samplingPercent = samplingPercent;
    }

    public Integer getPcapNumber() {
        return pcapNumber;
    }

    public void setPcapNumber(Integer pcapNumber) {
        this.pcapNumber = pcapNumber;
    }

    /**
     * Nothing in this class assigns 0, so a freshly built form returns null here until
     * setPcapTaskState is called.
     */
    public Integer getPcapTaskState() {
        return pcapTaskState;
    }

    public void setPcapTaskState(Integer pcapTaskState) {
        this.pcapTaskState = pcapTaskState;
    }

    public Integer getFilterStatus() {
        return filterStatus;
    }

    public void setFilterStatus(Integer filterStatus) {
        this.filterStatus = filterStatus;
    }

    public Long getPcapDeviceId() {
        return pcapDeviceId;
    }

    public void setPcapDeviceId(Long pcapDeviceId) {
        this.pcapDeviceId = pcapDeviceId;
    }

    public String getPcapDeviceName() {
        return pcapDeviceName;
    }

    public void setPcapDeviceName(String pcapDeviceName) {
        this.pcapDeviceName = pcapDeviceName;
    }

    public String getPcapDeviceIds() {
        return pcapDeviceIds;
    }

    /**
     * The text is stored as given, not parsed, and is not checked against pcapDeviceId.
     */
    public void setPcapDeviceIds(String pcapDeviceIds) {
        this.pcapDeviceIds = pcapDeviceIds;
    }

    /**
     * Unboxing a null result into a long throws NullPointerException, so callers testing for 0
     * must first test for null.
     */
    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getZoneIds() {
        return zoneIds;
    }

    public void setZoneIds(String zoneIds) {
        this.zoneIds = zoneIds;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show in this
     * form.
     */
    public List<AclRuleForm> getListAclRuleForm() {
        return listAclRuleForm;
    }

    /**
     * Keeps the caller's list reference as is, and accepts null.
     */
    public void setListAclRuleForm(List<AclRuleForm> listAclRuleForm) {
        this.listAclRuleForm = listAclRuleForm;
    }
}
