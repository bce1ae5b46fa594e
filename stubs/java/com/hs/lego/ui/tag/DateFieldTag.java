/*
 * Stand-in for the platform's UI tag library (outside code): the date field tag.
 */
package com.hs.lego.ui.tag;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A text input for a date in the given format (checked by LegoTag.validFormResult); it shows the
 * value stack's value of its name.
 */
public class DateFieldTag extends LegoTagSupport {
    private static final long serialVersionUID = 1L;

    public void setName(String name) {
        set("name", name);
    }

    public void setDateFormat(String dateFormat) {
        set("dateFormat", dateFormat);
    }

    public void setHasTime(String hasTime) {
        set("hasTime", hasTime);
    }

    public void setValidator(String validator) {
        set("validator", validator);
    }

    public void setRequired(String required) {
        set("required", required);
    }

    public void setBlankText(String blankText) {
        set("blankText", blankText);
    }

    @Override
    protected int start() throws IOException {
        String format = attr("dateFormat");
        if (null == format || format.length() == 0) {
            format = isTrue("hasTime") ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        }
        Object value = findValue(attr("name"));
        String text = value instanceof Date ? new SimpleDateFormat(format).format((Date) value)
            : null == value ? "" : String.valueOf(value);
        String validator = attr("validator");
        write("<input type=\"text\" class=\"lego-field\"" + html("id", id) + html("name", attr("name"))
            + html("value", text) + html("placeholder", format) + html("data-dateformat", format)
            + (isTrue("required") ? " data-required=\"true\"" : "") + html("data-blanktext", attr("blankText"))
            + html("data-validator", null == validator || validator.length() == 0 ? null : validator) + "/>");
        return SKIP_BODY;
    }
}
