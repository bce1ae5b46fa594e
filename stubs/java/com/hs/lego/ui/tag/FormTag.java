/*
 * Stand-in for the platform's UI tag library (outside code): the form tag.
 */
package com.hs.lego.ui.tag;

import java.io.IOException;

/**
 * An HTML form. Its id is the name when no id is given; a context-relative action gets the
 * context path; Enter runs the onEnter script instead of submitting.
 */
public class FormTag extends LegoTagSupport {
    private static final long serialVersionUID = 1L;

    public void setName(String name) {
        set("name", name);
    }

    public void setAction(String action) {
        set("action", action);
    }

    public void setMethod(String method) {
        set("method", method);
    }

    public void setEnctype(String enctype) {
        set("enctype", enctype);
    }

    public void setFocus(String focus) {
        set("focus", focus);
    }

    public void setOnEnter(String onEnter) {
        set("onEnter", onEnter);
    }

    @Override
    protected int start() throws IOException {
        String action = attr("action");
        if (null != action && action.startsWith("/")) {
            action = contextPath() + action;
        }
        String method = attr("method");
        String onEnter = attr("onEnter");
        write("<form" + html("id", null == id ? attr("name") : id) + html("name", attr("name"))
            + html("action", null == action || action.length() == 0 ? null : action)
            + html("method", null == method ? "post" : method) + html("enctype", attr("enctype"))
            + html("onsubmit", null == onEnter ? null : onEnter + ";return false;") + ">");
        return EVAL_BODY_INCLUDE;
    }

    @Override
    protected void end() throws IOException {
        write("</form>");
        String focus = attr("focus");
        if (null != focus) {
            write("<script type=\"text/javascript\">LegoTag.focus(" + jsString(focus) + ");</script>");
        }
    }
}
