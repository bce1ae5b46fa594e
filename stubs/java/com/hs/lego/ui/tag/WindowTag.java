/*
 * Stand-in for the platform's UI tag library (outside code): the window tag.
 */
package com.hs.lego.ui.tag;

import java.io.IOException;

/**
 * The content of a popup window opened by LegoTag.frameWindow: a plain block.
 */
public class WindowTag extends LegoTagSupport {
    private static final long serialVersionUID = 1L;

    @Override
    protected int start() throws IOException {
        write("<div class=\"lego-window\">");
        return EVAL_BODY_INCLUDE;
    }

    @Override
    protected void end() throws IOException {
        write("</div>");
    }
}
