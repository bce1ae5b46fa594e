/*
 * Holds the defended request count for one domain at one time as plain properties.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * Number of defended requests for one domain at one time (epoch seconds).
 */
public class DnsDefendTopNForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long dateTime;

    private String domain;

    /**
     * A primitive int, so an unset count reads 0, while the boxed dateTime reads null.
     */
    private int requestTime;

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public int getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(int requestTime) {
        this.requestTime = requestTime;
    }
}
