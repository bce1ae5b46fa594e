/*
 * Stand-in for the platform's UI tag library (outside code): the radio group tag.
 */
package com.hs.lego.ui.tag;

import java.io.IOException;
import java.util.Iterator;

import org.apache.struts2.util.MakeIterator;

/**
 * One radio button per item of a value-stack list (listKey gives the value, listValue the
 * label), inside a block with the group's id so LegoTag.getRdiCheckedValue finds them.
 */
public class RadioGroupTag extends LegoTagSupport {
    private static final long serialVersionUID = 1L;

    public void setName(String name) {
        set("name", name);
    }

    public void setList(String list) {
        set("list", list);
    }

    public void setListKey(String listKey) {
        set("listKey", listKey);
    }

    public void setListValue(String listValue) {
        set("listValue", listValue);
    }

    public void setValue(String value) {
        set("value", value);
    }

    public void setOnclick(String onclick) {
        set("onclick", onclick);
    }

    public void setOnkeydown(String onkeydown) {
        set("onkeydown", onkeydown);
    }

    public void setTableLayout(String tableLayout) {
        set("tableLayout", tableLayout);
    }

    @Override
    protected int start() throws IOException {
        String value = attr("value");
        if (null == value || value.length() == 0) {
            Object current = findValue(attr("name"));
            value = null == current ? "" : String.valueOf(current);
        }
        String keyName = null == attr("listKey") ? "key" : attr("listKey");
        String labelName = null == attr("listValue") ? "value" : attr("listValue");
        boolean table = isTrue("tableLayout");
        StringBuilder sb = new StringBuilder("<div class=\"lego-radiogroup\"" + html("id", id) + ">"
            + (table ? "<table><tr>" : ""));
        Object list = findValue(attr("list"));
        Iterator<?> it = null == list ? null : MakeIterator.convert(list);
        while (null != it && it.hasNext()) {
            Object item = it.next();
            String key = itemProperty(item, keyName);
            sb.append(table ? "<td>" : "").append("<label><input type=\"radio\"").append(html("name", attr("name")))
                .append(html("value", key)).append(flag("checked", key.equals(value)))
                .append(html("onclick", attr("onclick"))).append(html("onkeydown", attr("onkeydown"))).append("/>")
                .append(escape(itemProperty(item, labelName))).append("</label>").append(table ? "</td>" : " ");
        }
        write(sb.append(table ? "</tr></table>" : "").append("</div>").toString());
        return SKIP_BODY;
    }
}
