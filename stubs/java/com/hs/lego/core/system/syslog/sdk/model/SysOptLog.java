/*
 * Stand-in for the platform's operation log entry (outside code).
 */
package com.hs.lego.core.system.syslog.sdk.model;

import java.util.Date;

/**
 * One operation log entry; result 1 is success, 0 failure.
 */
public class SysOptLog {
    private Date date;

    private int level;

    private String module;

    private String operation;

    private String operator;

    private String target;

    private int result;

    private String detail;

    private String[] detailPara;

    private String terminalIp;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String[] getDetailPara() {
        return detailPara;
    }

    public void setDetailPara(String[] detailPara) {
        this.detailPara = detailPara;
    }

    public String getTerminalIp() {
        return terminalIp;
    }

    public void setTerminalIp(String terminalIp) {
        this.terminalIp = terminalIp;
    }
}
