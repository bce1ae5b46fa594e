/*
 * Stand-in for the platform's UI tag library (outside code): the label tag.
 */
package com.hs.lego.ui.tag;

import java.io.IOException;

/**
 * A piece of text.
 */
public class LabelTag extends LegoTagSupport {
    private static final long serialVersionUID = 1L;

    public void setValue(String value) {
        set("value", value);
    }

    public void setCssStyle(String cssStyle) {
        set("cssStyle", cssStyle);
    }

    @Override
    protected int start() throws IOException {
        write("<span class=\"lego-label\"" + html("id", id) + html("style", attr("cssStyle")) + ">"
            + escape(attr("value")) + "</span>");
        return SKIP_BODY;
    }
}
