package com.hs.atic.sdk.syslog.form;

import java.io.Serializable;

/**
 * A command log that a device sent by syslog; also the search condition of the device log list.
 */
public class DevSendSysLogForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** log id */
    private Long id;

    /** time ATIC received the log */
    private String aticTimeString;

    /** time on the device */
    private String logTimeString;

    /** device IP address */
    private String devIp;

    /** IP address the command came from */
    private String terminalIp;

    /** terminal (vty) of the session */
    private String task;

    /** user who ran the command */
    private String user;

    /** VPN instance */
    private String vrf;

    /** the command */
    private String command;

    /** full log text */
    private String detail;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAticTimeString() {
        return aticTimeString;
    }

    public void setAticTimeString(String aticTimeString) {
        this.aticTimeString = aticTimeString;
    }

    public String getLogTimeString() {
        return logTimeString;
    }

    public void setLogTimeString(String logTimeString) {
        this.logTimeString = logTimeString;
    }

    public String getDevIp() {
        return devIp;
    }

    public void setDevIp(String devIp) {
        this.devIp = devIp;
    }

    public String getTerminalIp() {
        return terminalIp;
    }

    public void setTerminalIp(String terminalIp) {
        this.terminalIp = terminalIp;
    }

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getVrf() {
        return vrf;
    }

    public void setVrf(String vrf) {
        this.vrf = vrf;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
