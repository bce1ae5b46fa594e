/*
 * Stand-in for the platform's UI tag library (outside code): the panel tag.
 */
package com.hs.lego.ui.tag;

import java.io.IOException;

/**
 * A block with an optional title bar.
 */
public class PanelTag extends LegoTagSupport {
    private static final long serialVersionUID = 1L;

    public void setTitle(String title) {
        set("title", title);
    }

    public void setCssStyle(String cssStyle) {
        set("cssStyle", cssStyle);
    }

    @Override
    protected int start() throws IOException {
        String title = attr("title");
        write("<div class=\"lego-panel\"" + html("id", id) + html("style", attr("cssStyle")) + ">"
            + (null == title || title.length() == 0 ? ""
                : "<div class=\"lego-panel-title\">" + escape(title) + "</div>")
            + "<div class=\"lego-panel-body\">");
        return EVAL_BODY_INCLUDE;
    }

    @Override
    protected void end() throws IOException {
        write("</div></div>");
    }
}
