/*
 * Stand-in for the platform's UI tag library (outside code): the combo button tag.
 */
package com.hs.lego.ui.tag;

import java.io.IOException;

/**
 * A read-only text input with a picker button; the picker's script writes the chosen text into
 * the input by its id.
 */
public class ComboButtonTag extends LegoTagSupport {
    private static final long serialVersionUID = 1L;

    public void setName(String name) {
        set("name", name);
    }

    public void setValue(String value) {
        set("value", value);
    }

    public void setOnclick(String onclick) {
        set("onclick", onclick);
    }

    public void setValidator(String validator) {
        set("validator", validator);
    }

    public void setReadonly(String readonly) {
        set("readonly", readonly);
    }

    public void setRequired(String required) {
        set("required", required);
    }

    public void setDisabled(String disabled) {
        set("disabled", disabled);
    }

    public void setBlankText(String blankText) {
        set("blankText", blankText);
    }

    @Override
    protected int start() throws IOException {
        boolean disabled = isTrue("disabled");
        write("<span class=\"lego-combobutton\"><input type=\"text\" class=\"lego-field\"" + html("id", id)
            + html("name", attr("name")) + html("value", fieldValue()) + flag("readonly", isTrue("readonly"))
            + flag("disabled", disabled) + (isTrue("required") ? " data-required=\"true\"" : "")
            + html("data-blanktext", attr("blankText")) + html("data-validator", attr("validator")) + "/>"
            + "<button type=\"button\" class=\"lego-button\"" + html("id", null == id ? null : id + "_btn")
            + html("onclick", attr("onclick")) + flag("disabled", disabled) + ">...</button></span>");
        return SKIP_BODY;
    }
}
