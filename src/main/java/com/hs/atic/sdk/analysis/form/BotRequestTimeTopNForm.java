/*
 * Holds the access count of one bot at one time as plain properties, with no validation.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * Number of accesses of one bot at one time (epoch seconds).
 */
public class BotRequestTimeTopNForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer botId;

    private String name;

    /**
     * A primitive int, so an unset count reads 0, while the boxed dateTime reads null. The count
     * cannot go above Integer.MAX_VALUE.
     */
    private int accessTime;

    private Long dateTime;

    public Integer getBotId() {
        return botId;
    }

    public void setBotId(Integer botId) {
        this.botId = botId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAccessTime() {
        return accessTime;
    }

    public void setAccessTime(int accessTime) {
        this.accessTime = accessTime;
    }

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }
}
