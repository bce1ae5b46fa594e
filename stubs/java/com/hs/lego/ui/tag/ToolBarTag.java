/*
 * Stand-in for the platform's UI tag library (outside code): the tool bar tag.
 */
package com.hs.lego.ui.tag;

import java.io.IOException;

/**
 * A bar of buttons and search fields above a list.
 */
public class ToolBarTag extends LegoTagSupport {
    private static final long serialVersionUID = 1L;

    public void setBorder(String border) {
        set("border", border);
    }

    @Override
    protected int start() throws IOException {
        write("<div" + html("id", id) + " class=\"lego-toolbar"
            + ("false".equals(attr("border")) ? " lego-noborder" : "") + "\">");
        return EVAL_BODY_INCLUDE;
    }

    @Override
    protected void end() throws IOException {
        write("</div>");
    }
}
