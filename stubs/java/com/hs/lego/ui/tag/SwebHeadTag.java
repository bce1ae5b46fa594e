/*
 * Stand-in for the platform's UI tag library (outside code): the page head tag.
 */
package com.hs.lego.ui.tag;

import java.io.IOException;

/**
 * Writes the page's script and style includes and the script global WEB_ROOT_ABS_PATH (the
 * context path).
 */
public class SwebHeadTag extends LegoTagSupport {
    private static final long serialVersionUID = 1L;

    public void setExtend(String extend) {
        set("extend", extend);
    }

    @Override
    protected int start() throws IOException {
        String ctx = contextPath();
        write("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/>\n"
            + "<link rel=\"stylesheet\" type=\"text/css\"" + html("href", ctx + "/resources/libs/lego/lego.css") + "/>\n"
            + "<script type=\"text/javascript\">var WEB_ROOT_ABS_PATH = " + jsString(ctx) + ";</script>\n"
            + "<script type=\"text/javascript\"" + html("src", ctx + "/resources/libs/lego/page.js") + "></script>\n");
        return SKIP_BODY;
    }
}
