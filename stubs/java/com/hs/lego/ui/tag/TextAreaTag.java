/*
 * Stand-in for the platform's UI tag library (outside code): the text area tag.
 */
package com.hs.lego.ui.tag;

import java.io.IOException;

/**
 * A multi-line text input; without a value it shows the value stack's value of its name.
 */
public class TextAreaTag extends LegoTagSupport {
    private static final long serialVersionUID = 1L;

    public void setName(String name) {
        set("name", name);
    }

    public void setValue(String value) {
        set("value", value);
    }

    public void setMaxlength(String maxlength) {
        set("maxlength", maxlength);
    }

    public void setMaxLengthText(String maxLengthText) {
        set("maxLengthText", maxLengthText);
    }

    public void setBlankText(String blankText) {
        set("blankText", blankText);
    }

    public void setRegex(String regex) {
        set("regex", regex);
    }

    public void setRegexText(String regexText) {
        set("regexText", regexText);
    }

    public void setRequired(String required) {
        set("required", required);
    }

    public void setWidth(String width) {
        set("width", width);
    }

    public void setHeight(String height) {
        set("height", height);
    }

    public void setRows(String rows) {
        set("rows", rows);
    }

    public void setCols(String cols) {
        set("cols", cols);
    }

    @Override
    protected int start() throws IOException {
        String width = cssSize(attr("width"));
        String height = cssSize(attr("height"));
        String style = (null == width ? "" : "width:" + width + ";") + (null == height ? "" : "height:" + height);
        String regex = attr("regex");
        write("<textarea class=\"lego-field\"" + html("id", id) + html("name", attr("name"))
            + html("rows", attr("rows")) + html("cols", attr("cols")) + html("maxlength", attr("maxlength"))
            + html("style", style.length() == 0 ? null : style)
            + (isTrue("required") ? " data-required=\"true\"" : "") + html("data-blanktext", attr("blankText"))
            + html("data-maxlengthtext", attr("maxLengthText"))
            + html("data-regex", null == regex || regex.length() == 0 ? null : regex)
            + html("data-regextext", attr("regexText")) + ">" + escape(fieldValue()) + "</textarea>");
        return SKIP_BODY;
    }
}
