package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * One signature or location library file.
 */
public class LibraryFileForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** record id */
    private Long pkId;

    /** library type, e.g. "Lib_Location" */
    private String libType;

    /** file name */
    private String libName;

    /** size in KB */
    private int libSize;

    /** MD5 code of the file */
    private String md5Code;

    /** "Upload" or "Update" */
    private String importType;

    /** import time in seconds */
    private Long importTime;

    /** undeployed, deploying, success, failure, part_suc, or "code[,detail]" */
    private String deployStatus;

    /** deploy time in seconds, 0 when never deployed */
    private Long deployTime;

    /** display text of the type */
    private String libType4Jsp;

    /** display text of the import type */
    private String importType4Jsp;

    /** display text of the import time */
    private String importTime4Jsp;

    /** display text of the deploy time */
    private String deployTime4Jsp;

    /** display text of the deploy state */
    private String deployStatus4Jsp;

    public Long getPkId() {
        return pkId;
    }

    public void setPkId(Long pkId) {
        this.pkId = pkId;
    }

    public String getLibType() {
        return libType;
    }

    public void setLibType(String libType) {
        this.libType = libType;
    }

    public String getLibName() {
        return libName;
    }

    public void setLibName(String libName) {
        this.libName = libName;
    }

    public int getLibSize() {
        return libSize;
    }

    public void setLibSize(int libSize) {
        this.libSize = libSize;
    }

    public String getMd5Code() {
        return md5Code;
    }

    public void setMd5Code(String md5Code) {
        this.md5Code = md5Code;
    }

    public String getImportType() {
        return importType;
    }

    public void setImportType(String importType) {
        this.importType = importType;
    }

    public Long getImportTime() {
        return importTime;
    }

    public void setImportTime(Long importTime) {
        this.importTime = importTime;
    }

    public String getDeployStatus() {
        return deployStatus;
    }

    public void setDeployStatus(String deployStatus) {
        this.deployStatus = deployStatus;
    }

    public Long getDeployTime() {
        return deployTime;
    }

    public void setDeployTime(Long deployTime) {
        this.deployTime = deployTime;
    }

    public String getLibType4Jsp() {
        return libType4Jsp;
    }

    public void setLibType4Jsp(String libType4Jsp) {
        this.libType4Jsp = libType4Jsp;
    }

    public String getImportType4Jsp() {
        return importType4Jsp;
    }

    public void setImportType4Jsp(String importType4Jsp) {
        this.importType4Jsp = importType4Jsp;
    }

    public String getImportTime4Jsp() {
        return importTime4Jsp;
    }

    public void setImportTime4Jsp(String importTime4Jsp) {
        this.importTime4Jsp = importTime4Jsp;
    }

    public String getDeployTime4Jsp() {
        return deployTime4Jsp;
    }

    public void setDeployTime4Jsp(String deployTime4Jsp) {
        this.deployTime4Jsp = deployTime4Jsp;
    }

    public String getDeployStatus4Jsp() {
        return deployStatus4Jsp;
    }

    public void setDeployStatus4Jsp(String deployStatus4Jsp) {
        this.deployStatus4Jsp = deployStatus4Jsp;
    }
}
