/*
 * Stand-in for the platform's UI tag library (outside code): the button area tag.
 */
package com.hs.lego.ui.tag;

import java.io.IOException;

/**
 * The row of buttons at the foot of a window.
 */
public class ButtonAreaTag extends LegoTagSupport {
    private static final long serialVersionUID = 1L;

    @Override
    protected int start() throws IOException {
        write("<div class=\"lego-buttonarea\">");
        return EVAL_BODY_INCLUDE;
    }

    @Override
    protected void end() throws IOException {
        write("</div>");
    }
}
