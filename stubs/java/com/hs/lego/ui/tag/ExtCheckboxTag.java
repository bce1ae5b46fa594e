/*
 * Stand-in for the platform's UI tag library (outside code): the check box tag.
 */
package com.hs.lego.ui.tag;

import java.io.IOException;

/**
 * A check box with its label, read by LegoTag.getChecked and set by LegoTag.setCheck.
 */
public class ExtCheckboxTag extends LegoTagSupport {
    private static final long serialVersionUID = 1L;

    public void setLabel(String label) {
        set("label", label);
    }

    public void setOnclick(String onclick) {
        set("onclick", onclick);
    }

    @Override
    protected int start() throws IOException {
        write("<label class=\"lego-checkbox\"><input type=\"checkbox\"" + html("id", id) + html("name", id)
            + html("onclick", attr("onclick")) + "/>" + escape(attr("label")) + "</label>");
        return SKIP_BODY;
    }
}
