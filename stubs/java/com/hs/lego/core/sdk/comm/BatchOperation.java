/*
 * Stand-in for the platform's batch item (outside code): one target of a batch and its outcome.
 */
package com.hs.lego.core.sdk.comm;

/**
 * One item of a batch operation; error code 0 means it succeeded.
 */
public class BatchOperation {
    private Long targetId;

    private String targetName;

    private Object extTargetId;

    private long errorCode;

    private String[] detailParam;

    private String optDetail;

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

    public Object getExtTargetId() {
        return extTargetId;
    }

    public void setExtTargetId(Object extTargetId) {
        this.extTargetId = extTargetId;
    }

    public long getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(long errorCode) {
        this.errorCode = errorCode;
    }

    public String[] getDetailParam() {
        return detailParam;
    }

    public void setDetailParam(String[] detailParam) {
        this.detailParam = detailParam;
    }

    public String getOptDetail() {
        return optDetail;
    }

    public void setOptDetail(String optDetail) {
        this.optDetail = optDetail;
    }
}
