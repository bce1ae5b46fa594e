/*
 * Records one library's deployment state on one target device as a serializable bean; getters
 * return fields and setters store values unchecked. deployStatus holds the raw state, which may be
 * a word or a code with optional detail. deployStatus4Jsp holds separate display text that no
 * setter derives, so both must be set to stay consistent.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * Deployment state of one library on one target device.
 */
public class GlobeDeployStatusForm implements Serializable {
    /**
     * Java serialization checks this value on read; changing it makes earlier stored instances
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** library id */
    private Long objectId;

    /** device (MO) id */
    private Long targetId;

    /** device name */
    private String targetName;

    /** device model */
    private String targetType;

    /** device address */
    private String targetIp;

    /** undeployed, deploying, success, failure, or "code[,detail]" */
    private String deployStatus;

    /** display text of the state */
    private String deployStatus4Jsp;

    public Long getObjectId() {
        return objectId;
    }

    public void setObjectId(Long objectId) {
        this.objectId = objectId;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetIp() {
        return targetIp;
    }

    public void setTargetIp(String targetIp) {
        this.targetIp = targetIp;
    }

    public String getDeployStatus() {
        return deployStatus;
    }

    /**
     * Stored verbatim, null included; nothing here limits it to the listed states.
     */
    public void setDeployStatus(String deployStatus) {
        this.deployStatus = deployStatus;
    }

    public String getDeployStatus4Jsp() {
        return deployStatus4Jsp;
    }

    public void setDeployStatus4Jsp(String deployStatus4Jsp) {
        this.deployStatus4Jsp = deployStatus4Jsp;
    }
}
