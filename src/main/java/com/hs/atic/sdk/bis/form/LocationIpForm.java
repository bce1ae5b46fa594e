package com.hs.atic.sdk.bis.form;

import java.io.Serializable;
import java.util.Objects;

/**
 * One address range of a custom location, as typed ("a-b" or "ip/len") and as complete start
 * and end addresses. Two forms are equal when all three texts are equal.
 */
public class LocationIpForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** the range as typed */
    private String ipString;

    /** first address, complete form */
    private String startIp;

    /** last address, complete form */
    private String endIp;

    public String getIpString() {
        return ipString;
    }

    public void setIpString(String ipString) {
        this.ipString = ipString;
    }

    public String getStartIp() {
        return startIp;
    }

    public void setStartIp(String startIp) {
        this.startIp = startIp;
    }

    public String getEndIp() {
        return endIp;
    }

    public void setEndIp(String endIp) {
        this.endIp = endIp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationIpForm)) {
            return false;
        }
        LocationIpForm other = (LocationIpForm) obj;
        return Objects.equals(ipString, other.ipString) && Objects.equals(startIp, other.startIp)
                && Objects.equals(endIp, other.endIp);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ipString, startIp, endIp);
    }
}
