package com.hs.atic.analysis.report.bot.botopn;

/**
 * One chart point: a name, its count, and the time slot it belongs to.
 */
public class BotRequestTimeTopN {
    
    /**
     * In milliseconds, because it is set from the collector's second value times 1000. The padding
     * step compares and steps on this millisecond value.
     */
    private Long dateTime;
    
    private Integer botId;
    
    private String name;
    
    /**
     * A primitive, so a new point starts at 0. The setter unboxes its Integer argument.
     */
    private int accessTime;
    
    /**
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *            要设置的 name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return accessTime
     */
    public Integer getAccessTime() {
        return accessTime;
    }

    /**
     * @param accessTime
     *            要设置的 accessTime
     */
    public void setAccessTime(Integer accessTime) {
        this.accessTime = accessTime;
    }
    
    /**
     * @return botId
     */
    public Integer getBotId() {
        return botId;
    }

    /**
     * @param botId
     *            要设置的 botId
     */
    public void setBotId(Integer botId) {
        this.botId = botId;
    }

    /**
     * @return dateTime
     */
    public Long getDateTime() {
        return dateTime;
    }

    /**
     * @param dateTime
     *            要设置的 dateTime
     */
    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }
}
