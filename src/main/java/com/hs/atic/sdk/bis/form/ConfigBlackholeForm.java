package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * Black-hole diversion parameters: whether dynamic black-holing is on, its threshold and timeout.
 */
public class ConfigBlackholeForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** record id (there is one record, id 1) */
    private int id;

    /** 1 when dynamic black-holing is on, 0 when off */
    private Integer dynamicEnable;

    /** traffic threshold that triggers a dynamic black hole */
    private Integer threshold;

    /** how long a dynamic black hole is kept */
    private Integer timeout;

    public ConfigBlackholeForm() {
    }

    public ConfigBlackholeForm(int id, Integer dynamicEnable, Integer threshold, Integer timeout) {
        this.id = id;
        this.dynamicEnable = dynamicEnable;
        this.threshold = threshold;
        this.timeout = timeout;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getDynamicEnable() {
        return dynamicEnable;
    }

    public void setDynamicEnable(Integer dynamicEnable) {
        this.dynamicEnable = dynamicEnable;
    }

    public Integer getThreshold() {
        return threshold;
    }

    public void setThreshold(Integer threshold) {
        this.threshold = threshold;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }
}
