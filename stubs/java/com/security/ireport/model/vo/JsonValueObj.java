/*
 * Stand-in for the report engine's condition field (outside code).
 */
package com.security.ireport.model.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * One report condition field. It holds the field's own value and the list of its values; the
 * constructor puts the first value (value, text) into that list, and a field with several values
 * (e.g. dateRange: start, end) gets the others added to the list.
 */
public class JsonValueObj {

    private String value;

    private List<JsonValueItem> valueList = new ArrayList<JsonValueItem>();

    /**
     * @param value the field's own value
     * @param itemValue value of the first item
     * @param itemText text of the first item
     */
    public JsonValueObj(String value, String itemValue, String itemText) {
        this.value = value;
        JsonValueItem item = new JsonValueItem();
        item.setValue(itemValue);
        item.setText(itemText);
        valueList.add(item);
    }

    public String getValue() {
        return value;
    }

    public List<JsonValueItem> getValueList() {
        return valueList;
    }
}
