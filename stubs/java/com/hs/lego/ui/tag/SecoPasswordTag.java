/*
 * Stand-in for the platform's UI tag library (outside code): the password field tag.
 */
package com.hs.lego.ui.tag;

import java.io.IOException;

/**
 * A password input; it never shows a stored value, only "********" when its name holds one.
 */
public class SecoPasswordTag extends LegoTagSupport {
    private static final long serialVersionUID = 1L;

    public void setName(String name) {
        set("name", name);
    }

    public void setRequired(String required) {
        set("required", required);
    }

    public void setMaxlength(String maxlength) {
        set("maxlength", maxlength);
    }

    @Override
    protected int start() throws IOException {
        write("<input type=\"password\" class=\"lego-field\" autocomplete=\"off\"" + html("id", id)
            + html("name", attr("name")) + html("maxlength", attr("maxlength"))
            + (null == fieldValue() || fieldValue().isEmpty() ? "" : html("value", "********"))
            + (isTrue("required") ? " data-required=\"true\"" : "") + "/>");
        return SKIP_BODY;
    }
}
