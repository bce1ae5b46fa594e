package com.hs.atic.sdk.util;

import java.io.Serializable;

/**
 * Filter of the pcap file lists: the device whose collector is read, task type and file state,
 * and the user asking.
 */
public class PacketQueryBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /** address of the device whose files are listed */
    private String queryDeviceIp;

    /** capture task type code as text, empty for all */
    private String pcapType;

    /** file state code as text, empty for all */
    private String fileState;

    /** id of the user asking */
    private long currentUseId;

    /** whether that user is an administrator */
    private Boolean isAdmin;

    public String getQueryDeviceIp() {
        return queryDeviceIp;
    }

    public void setQueryDeviceIp(String queryDeviceIp) {
        this.queryDeviceIp = queryDeviceIp;
    }

    public String getPcapType() {
        return pcapType;
    }

    public void setPcapType(String pcapType) {
        this.pcapType = pcapType;
    }

    public String getFileState() {
        return fileState;
    }

    public void setFileState(String fileState) {
        this.fileState = fileState;
    }

    public long getCurrentUseId() {
        return currentUseId;
    }

    public void setCurrentUseId(long currentUseId) {
        this.currentUseId = currentUseId;
    }

    public Boolean getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(Boolean isAdmin) {
        this.isAdmin = isAdmin;
    }
}
