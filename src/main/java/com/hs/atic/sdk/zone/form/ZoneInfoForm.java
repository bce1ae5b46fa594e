/*
 * Carries one protected zone between layers as a plain serializable bean: identity fields (id,
 * managed-object id, name, description, type), contact details, and two lists of address data.
 * Each field is read and written through its own getter and setter with no checks or conversion,
 * so what a setter receives is exactly what the getter later returns. The two lists hold different
 * views of the addresses: the segments, and the ranges as the user entered them.
 */
package com.hs.atic.sdk.zone.form;

import java.io.Serializable;
import java.util.List;

/**
 * A protected zone (user): its identity, contact card and IP segments.
 */
public class ZoneInfoForm implements Serializable {
    /**
     * Java serialization compares this value on reading, so changing it makes previously
     * serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** zone id */
    private Long zoneId;

    /** managed-object id of the zone (used by alarms) */
    private Long moId;

    /** zone name */
    private String zoneName;

    /** zone description (shown as its display name) */
    private String zoneDesc;

    /** 1 default, 2 custom, 3 signature recognition */
    private int zoneType;

    /** contact person */
    private String contact;

    /** telephone */
    private String telephone;

    /** mobile phone */
    private String mobile;

    /** post code */
    private String post;

    /** e-mail */
    private String email;

    /** address */
    private String address;

    /** remark */
    private String remark;

    /** IP segments (ip/mask) of the zone */
    private List<ZoneIpForm> zoneIpFormList;

    /** ranges the user entered, included or excluded */
    private List<ZoneListIpForm> zoneListIpFormList;

    /**
     * Boxed, so this is null until setZoneId is called; unboxing it into a long then throws
     * NullPointerException.
     */
    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * Also boxed and null until set, independent of zoneId.
     */
    public Long getMoId() {
        return moId;
    }

    public void setMoId(Long moId) {
        this.moId = moId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getZoneDesc() {
        return zoneDesc;
    }

    public void setZoneDesc(String zoneDesc) {
        this.zoneDesc = zoneDesc;
    }

    /**
     * Primitive, so a form whose type was never set reads 0, which is none of the codes 1, 2 or 3.
     */
    public int getZoneType() {
        return zoneType;
    }

    /**
     * Any int is stored; nothing here limits it to the listed codes.
     */
    public void setZoneType(int zoneType) {
        this.zoneType = zoneType;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the field's own list, not a copy, so changes made through it alter this form; null
     * until set.
     */
    public List<ZoneIpForm> getZoneIpFormList() {
        return zoneIpFormList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setZoneIpFormList(List<ZoneIpForm> zoneIpFormList) {
        this.zoneIpFormList = zoneIpFormList;
    }

    /**
     * Same sharing as the segment list: the stored reference itself, or null when unset.
     */
    public List<ZoneListIpForm> getZoneListIpFormList() {
        return zoneListIpFormList;
    }

    public void setZoneListIpFormList(List<ZoneListIpForm> zoneListIpFormList) {
        this.zoneListIpFormList = zoneListIpFormList;
    }
}
