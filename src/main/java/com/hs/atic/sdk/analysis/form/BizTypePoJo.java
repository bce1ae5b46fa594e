/*
 * Holds one service entry of a device as three plain properties with no checks or derived values.
 * DataStatConditionForm carries lists of these entries, and a map from string keys to such lists.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * A service (business) of a device: id, name and protocol type.
 */
public class BizTypePoJo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long bizId;

    private String bizName;

    private String bizType;

    public Long getBizId() {
        return bizId;
    }

    public void setBizId(Long bizId) {
        this.bizId = bizId;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }
}
