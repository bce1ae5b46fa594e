package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * Online update result of one library type: the local file, the file offered by the update
 * server and how the download went.
 */
public class LibFileSync implements Serializable {
    private static final long serialVersionUID = 1L;

    /** id of the local file of this type, 0 when none */
    private Long libFileId;

    /** library type */
    private String libFileType;

    /** display text of the type */
    private String libFileType4Jsp;

    /** name of the local file, empty when none */
    private String currentLibFileName;

    /** name of the file on the update server */
    private String remoteLibFileName;

    /** "success" when it was downloaded */
    private String remoteLibFileStatus;

    /** display text of the download result */
    private String remoteLibFileStatus4Jsp;

    public Long getLibFileId() {
        return libFileId;
    }

    public void setLibFileId(Long libFileId) {
        this.libFileId = libFileId;
    }

    public String getLibFileType() {
        return libFileType;
    }

    public void setLibFileType(String libFileType) {
        this.libFileType = libFileType;
    }

    public String getLibFileType4Jsp() {
        return libFileType4Jsp;
    }

    public void setLibFileType4Jsp(String libFileType4Jsp) {
        this.libFileType4Jsp = libFileType4Jsp;
    }

    public String getCurrentLibFileName() {
        return currentLibFileName;
    }

    public void setCurrentLibFileName(String currentLibFileName) {
        this.currentLibFileName = currentLibFileName;
    }

    public String getRemoteLibFileName() {
        return remoteLibFileName;
    }

    public void setRemoteLibFileName(String remoteLibFileName) {
        this.remoteLibFileName = remoteLibFileName;
    }

    public String getRemoteLibFileStatus() {
        return remoteLibFileStatus;
    }

    public void setRemoteLibFileStatus(String remoteLibFileStatus) {
        this.remoteLibFileStatus = remoteLibFileStatus;
    }

    public String getRemoteLibFileStatus4Jsp() {
        return remoteLibFileStatus4Jsp;
    }

    public void setRemoteLibFileStatus4Jsp(String remoteLibFileStatus4Jsp) {
        this.remoteLibFileStatus4Jsp = remoteLibFileStatus4Jsp;
    }
}
