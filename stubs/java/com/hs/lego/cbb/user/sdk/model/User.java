/*
 * Stand-in for the platform's user (outside code).
 */
package com.hs.lego.cbb.user.sdk.model;

import java.io.Serializable;

/**
 * A user of the program; kept in the session as "currentUser".
 */
public class User implements Serializable {
    private static final long serialVersionUID = 1L;

    private long iUserID;

    private String sUserName;

    private String sUserPassword;

    private String isAdmin;

    private String sIpAdr;

    public long getiUserID() {
        return iUserID;
    }

    public void setiUserID(long iUserID) {
        this.iUserID = iUserID;
    }

    public String getsUserName() {
        return sUserName;
    }

    public void setsUserName(String sUserName) {
        this.sUserName = sUserName;
    }

    public String getsUserPassword() {
        return sUserPassword;
    }

    public void setsUserPassword(String sUserPassword) {
        this.sUserPassword = sUserPassword;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getsIpAdr() {
        return sIpAdr;
    }

    public void setsIpAdr(String sIpAdr) {
        this.sIpAdr = sIpAdr;
    }
}
