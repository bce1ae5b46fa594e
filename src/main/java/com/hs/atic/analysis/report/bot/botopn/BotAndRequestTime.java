package com.hs.atic.analysis.report.bot.botopn;

/**
 * Holds one name's request count summed over all time points. It is used only to rank names before
 * the top N are picked.
 */
public class BotAndRequestTime {
    
    private String botName;
    
    private Integer botId;
    
    /**
     * Read by BeanComparator through getRequestTime() when sorting, so renaming this getter breaks
     * the ranking.
     */
    private Integer requestTime;
    
    /**
     * @return botName
     */
    public String getBotName() {
        return botName;
    }

    /**
     * @param botName
     *            要设置的 botName
     */
    public void setBotName(String botName) {
        this.botName = botName;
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
     * @return requestTime
     */
    public Integer getRequestTime() {
        return requestTime;
    }

    /**
     * @param requestTime
     *            要设置的 requestTime
     */
    public void setRequestTime(Integer requestTime) {
        this.requestTime = requestTime;
    }


}
