/*
 * Stand-in for the platform's UI tag library (outside code): the IPv4/IPv6 address field tag.
 */
package com.hs.lego.ui.tag;

import java.io.IOException;

/**
 * A text input for an IPv4 or IPv6 address, with a "/mask" part when maskRequired; it shows the
 * value stack's value of its name.
 */
public class Ipv6Tag extends LegoTagSupport {
    private static final long serialVersionUID = 1L;

    public void setName(String name) {
        set("name", name);
    }

    public void setNumErrText(String numErrText) {
        set("numErrText", numErrText);
    }

    public void setMaskRequired(String maskRequired) {
        set("maskRequired", maskRequired);
    }

    public void setValidator(String validator) {
        set("validator", validator);
    }

    @Override
    protected int start() throws IOException {
        write("<input type=\"text\" class=\"lego-field\" data-vtype=\"ip\" maxlength=\"43\"" + html("id", id)
            + html("name", attr("name")) + html("value", fieldValue())
            + (isTrue("maskRequired") ? " data-maskrequired=\"true\"" : "")
            + html("data-numerrtext", attr("numErrText")) + html("data-validator", attr("validator")) + "/>");
        return SKIP_BODY;
    }
}
