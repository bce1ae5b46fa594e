/*
 * Stand-in for the platform's option pair of the UI tags (outside code).
 */
package com.hs.lego.ui.plat.common.constants;

import java.io.Serializable;

/**
 * One option of a radio group or combo box: the posted key and the shown label (the tags read
 * them with listKey "key" and listValue "label").
 */
public class LangPair implements Serializable {
    private static final long serialVersionUID = 1L;

    private String key;

    private String label;

    public LangPair(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }
}
