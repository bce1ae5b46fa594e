/*
 * Stand-in for the platform's UI tag library (outside code): the button tag.
 */
package com.hs.lego.ui.tag;

import java.io.IOException;

import org.apache.struts2.components.Component;

/**
 * A push button. Its label is the "value" attribute or a nested {@code <s:param name="value">},
 * which finds this tag through the Struts component stack. A button needing a permission the
 * user lacks stays disabled.
 */
public class ButtonTag extends LegoTagSupport {
    private static final long serialVersionUID = 1L;

    /** Receives the nested s:param values during one use. */
    private transient Component params;

    public void setValue(String value) {
        set("value", value);
    }

    public void setOnclick(String onclick) {
        set("onclick", onclick);
    }

    public void setIconCls(String iconCls) {
        set("iconCls", iconCls);
    }

    public void setDisabled(String disabled) {
        set("disabled", disabled);
    }

    public void setNeedAuth(String needAuth) {
        set("needAuth", needAuth);
    }

    @Override
    protected int start() throws IOException {
        params = new Component(getStack());
        return EVAL_BODY_BUFFERED;
    }

    @Override
    protected void end() throws IOException {
        params.getComponentStack().remove(params);
        String label = attr("value");
        if (null == label && null != params.getParameters().get("value")) {
            label = String.valueOf(params.getParameters().get("value")).trim();
        }
        String auth = attr("needAuth");
        boolean denied = null != auth && Boolean.FALSE.equals(findValue("isAuthority(" + jsString(auth) + ")"));
        String icon = attr("iconCls");
        write("<button type=\"button\"" + html("id", id)
            + html("class", "lego-button" + (null == icon ? "" : " " + icon))
            + html("onclick", attr("onclick"))
            + flag("disabled", denied || isTrue("disabled"))
            + (denied ? " data-noauth=\"true\"" : "") + ">" + escape(label) + "</button>");
    }

    @Override
    protected void clear() {
        if (null != params) {
            params.getComponentStack().remove(params);
            params = null;
        }
        super.clear();
    }
}
