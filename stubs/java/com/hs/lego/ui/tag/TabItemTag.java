/*
 * Stand-in for the platform's UI tag library (outside code): the tab item tag.
 */
package com.hs.lego.ui.tag;

import java.io.IOException;

/**
 * One tab of the enclosing tab panel: a block shown while its tab is active.
 */
public class TabItemTag extends LegoTagSupport {
    private static final long serialVersionUID = 1L;

    public void setHeaderText(String headerText) {
        set("headerText", headerText);
    }

    @Override
    protected int start() throws IOException {
        TabPanelTag panel = (TabPanelTag) findAncestorWithClass(this, TabPanelTag.class);
        int index = null == panel ? 0 : panel.addItem(attr("headerText"));
        boolean shown = null == panel || index == panel.getActiveIndex();
        write("<div class=\"lego-tabitem\"" + (shown ? "" : " style=\"display:none\"") + ">");
        return EVAL_BODY_INCLUDE;
    }

    @Override
    protected void end() throws IOException {
        write("</div>");
    }
}
