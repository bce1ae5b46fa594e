/*
 * Stand-in for the platform's UI tag library (outside code): the text field tag.
 */
package com.hs.lego.ui.tag;

import java.io.IOException;

/**
 * A one-line text input; without a value it shows the value stack's value of its name. The
 * checks (required, regex) are data attributes read by LegoTag.validFormResult.
 */
public class TextFieldTag extends LegoTagSupport {
    private static final long serialVersionUID = 1L;

    public void setName(String name) {
        set("name", name);
    }

    public void setValue(String value) {
        set("value", value);
    }

    public void setMaxlength(String maxlength) {
        set("maxlength", maxlength);
    }

    public void setRegex(String regex) {
        set("regex", regex);
    }

    public void setRegexText(String regexText) {
        set("regexText", regexText);
    }

    public void setRequired(String required) {
        set("required", required);
    }

    public void setReadonly(String readonly) {
        set("readonly", readonly);
    }

    public void setDisabled(String disabled) {
        set("disabled", disabled);
    }

    public void setWidth(String width) {
        set("width", width);
    }

    @Override
    protected int start() throws IOException {
        String width = cssSize(attr("width"));
        write("<input type=\"text\" class=\"lego-field\"" + html("id", id) + html("name", attr("name"))
            + html("value", fieldValue()) + html("maxlength", attr("maxlength"))
            + html("style", null == width ? null : "width:" + width)
            + flag("readonly", isTrue("readonly")) + flag("disabled", isTrue("disabled"))
            + (isTrue("required") ? " data-required=\"true\"" : "")
            + html("data-regex", attr("regex")) + html("data-regextext", attr("regexText")) + "/>");
        return SKIP_BODY;
    }
}
