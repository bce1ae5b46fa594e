/*
 * Stand-in for the report engine's condition value item (outside code).
 */
package com.security.ireport.model.vo;

/**
 * One value of a report condition field: the value the data sets compute with and the text shown
 * to the user.
 */
public class JsonValueItem {

    private String value;

    private String text;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
