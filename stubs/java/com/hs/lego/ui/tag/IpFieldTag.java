/*
 * Stand-in for the platform's UI tag library (outside code): the IPv4 address field tag.
 */
package com.hs.lego.ui.tag;

import java.io.IOException;

/**
 * A text input for an IPv4 address; it shows the value stack's value of its name.
 */
public class IpFieldTag extends LegoTagSupport {
    private static final long serialVersionUID = 1L;

    public void setName(String name) {
        set("name", name);
    }

    public void setRequired(String required) {
        set("required", required);
    }

    @Override
    protected int start() throws IOException {
        write("<input type=\"text\" class=\"lego-field\" data-vtype=\"ipv4\" maxlength=\"15\"" + html("id", id)
            + html("name", attr("name")) + html("value", fieldValue())
            + (isTrue("required") ? " data-required=\"true\"" : "") + "/>");
        return SKIP_BODY;
    }
}
