/*
 * Stand-in for the platform's UI tag library (outside code): the number field tag.
 */
package com.hs.lego.ui.tag;

import java.io.IOException;

/**
 * A text input for a whole number between a minimum and a maximum.
 */
public class NumberFieldTag extends LegoTagSupport {
    private static final long serialVersionUID = 1L;

    public void setName(String name) {
        set("name", name);
    }

    public void setMinValue(String minValue) {
        set("minValue", minValue);
    }

    public void setMaxValue(String maxValue) {
        set("maxValue", maxValue);
    }

    public void setMaxlength(String maxlength) {
        set("maxlength", maxlength);
    }

    public void setNumErrText(String numErrText) {
        set("numErrText", numErrText);
    }

    public void setBlankText(String blankText) {
        set("blankText", blankText);
    }

    public void setRequired(String required) {
        set("required", required);
    }

    public void setDisabled(String disabled) {
        set("disabled", disabled);
    }

    @Override
    protected int start() throws IOException {
        write("<input type=\"text\" class=\"lego-field\" data-vtype=\"number\"" + html("id", id)
            + html("name", attr("name")) + html("value", fieldValue()) + html("maxlength", attr("maxlength"))
            + flag("disabled", isTrue("disabled")) + (isTrue("required") ? " data-required=\"true\"" : "")
            + html("data-min", attr("minValue")) + html("data-max", attr("maxValue"))
            + html("data-numerrtext", attr("numErrText")) + html("data-blanktext", attr("blankText")) + "/>");
        return SKIP_BODY;
    }
}
