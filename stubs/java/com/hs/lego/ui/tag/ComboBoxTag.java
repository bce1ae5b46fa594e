/*
 * Stand-in for the platform's UI tag library (outside code): the combo box tag.
 */
package com.hs.lego.ui.tag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.struts2.util.MakeIterator;

/**
 * A drop-down list. The select (id = the tag's id, name = "name") posts the shown text and
 * carries the items as a {@code simpleData} attribute {@code [['key','text'],...]}; the hidden
 * input {@code comb_<id>} (name = "combName") holds the chosen key. The items come from a literal
 * array, from a value-stack list (valueField/displayField), or are loaded by the script from
 * dataUrl.
 */
public class ComboBoxTag extends LegoTagSupport {
    private static final long serialVersionUID = 1L;

    public void setName(String name) {
        set("name", name);
    }

    public void setValue(String value) {
        set("value", value);
    }

    public void setCombName(String combName) {
        set("combName", combName);
    }

    public void setCombValue(String combValue) {
        set("combValue", combValue);
    }

    public void setSimpleData(String simpleData) {
        set("simpleData", simpleData);
    }

    public void setDisplayField(String displayField) {
        set("displayField", displayField);
    }

    public void setValueField(String valueField) {
        set("valueField", valueField);
    }

    public void setDataUrl(String dataUrl) {
        set("dataUrl", dataUrl);
    }

    public void setDataRoot(String dataRoot) {
        set("dataRoot", dataRoot);
    }

    public void setLoadState(String loadState) {
        set("loadState", loadState);
    }

    public void setItemsHeight(String itemsHeight) {
        set("itemsHeight", itemsHeight);
    }

    public void setReadonly(String readonly) {
        set("readonly", readonly);
    }

    public void setRequired(String required) {
        set("required", required);
    }

    public void setDisabled(String disabled) {
        set("disabled", disabled);
    }

    public void setBlankText(String blankText) {
        set("blankText", blankText);
    }

    public void setCssClass(String cssClass) {
        set("cssClass", cssClass);
    }

    public void setCssStyle(String cssStyle) {
        set("cssStyle", cssStyle);
    }

    public void setQtipMode(String qtipMode) {
        set("qtipMode", qtipMode);
    }

    public void setValidField(String validField) {
        set("validField", validField);
    }

    public void setOncmbselect(String oncmbselect) {
        set("oncmbselect", oncmbselect);
    }

    @Override
    protected int start() throws IOException {
        String simpleData = attr("simpleData");
        String valueField = null == attr("valueField") ? "key" : attr("valueField");
        String displayField = null == attr("displayField") ? "value" : attr("displayField");
        List<String[]> items;
        if (null == simpleData || simpleData.trim().length() == 0 || simpleData.trim().startsWith("[")) {
            items = parseArray(null == simpleData ? "" : simpleData);
        } else {
            items = new ArrayList<String[]>();
            Object list = findValue(simpleData);
            Iterator<?> it = null == list ? null : MakeIterator.convert(list);
            while (null != it && it.hasNext()) {
                Object item = it.next();
                items.add(new String[] {itemProperty(item, valueField), itemProperty(item, displayField)});
            }
            simpleData = toArray(items);
        }
        String key = attr("combValue");
        String text = attr("value");
        boolean matched = false;
        StringBuilder options = new StringBuilder();
        for (String[] item : items) {
            boolean selected = !matched && (null != key && key.length() > 0 ? key.equals(item[0])
                : null != text && text.equals(item[1]));
            if (selected) {
                matched = true;
                key = item[0];
            }
            options.append(option(item[0], item[1], selected, false));
        }
        if (!matched) {
            options.insert(0, option(null == key ? "" : key, null == text ? "" : text, true, true));
        }
        String dataUrl = attr("dataUrl");
        write("<select" + html("id", id) + html("name", attr("name"))
            + html("class", "lego-combo" + (null == attr("cssClass") ? "" : " " + attr("cssClass")))
            + html("style", attr("cssStyle")) + html("simpleData", simpleData) + flag("disabled", isTrue("disabled"))
            + (isTrue("required") ? " data-required=\"true\"" : "") + html("data-blanktext", attr("blankText"))
            + html("data-oncmbselect", attr("oncmbselect"))
            + html("data-dataurl", null == dataUrl ? null : (dataUrl.startsWith("/") ? contextPath() : "") + dataUrl)
            + html("data-dataroot", attr("dataRoot")) + html("data-valuefield", valueField)
            + html("data-displayfield", displayField) + " onchange=\"LegoTag.combSelected(this)\">" + options
            + "</select><input type=\"hidden\"" + html("id", "comb_" + id) + html("name", attr("combName"))
            + html("value", null == key ? "" : key) + "/>");
        return SKIP_BODY;
    }

    private static String option(String key, String text, boolean selected, boolean placeholder) {
        return "<option" + html("value", text) + html("data-key", key) + flag("selected", selected)
            + (placeholder ? " data-placeholder=\"true\"" : "") + ">" + escape(text) + "</option>";
    }

    /**
     * Reads a literal array {@code [['k','v'],["k2","v2"],[3,4]]}.
     *
     * @param text the literal
     * @return key and text of each item
     */
    static List<String[]> parseArray(String text) {
        List<String[]> items = new ArrayList<String[]>();
        List<String> current = null;
        int depth = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '[') {
                if (++depth == 2) {
                    current = new ArrayList<String>();
                }
            } else if (c == ']') {
                if (depth-- == 2 && null != current) {
                    items.add(new String[] {current.size() > 0 ? current.get(0) : "",
                        current.size() > 1 ? current.get(1) : (current.size() > 0 ? current.get(0) : "")});
                    current = null;
                }
            } else if (null != current && (c == '\'' || c == '"')) {
                StringBuilder sb = new StringBuilder();
                for (i++; i < text.length() && text.charAt(i) != c; i++) {
                    if (text.charAt(i) == '\\' && i + 1 < text.length()) {
                        i++;
                    }
                    sb.append(text.charAt(i));
                }
                current.add(sb.toString());
            } else if (null != current && c != ',' && !Character.isWhitespace(c)) {
                int endIndex = i;
                while (endIndex < text.length() && ",]".indexOf(text.charAt(endIndex)) < 0) {
                    endIndex++;
                }
                current.add(text.substring(i, endIndex).trim());
                i = endIndex - 1;
            }
        }
        return items;
    }

    private static String toArray(List<String[]> items) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < items.size(); i++) {
            sb.append(i > 0 ? "," : "").append('[').append(jsString(items.get(i)[0])).append(',')
                .append(jsString(items.get(i)[1])).append(']');
        }
        return sb.append(']').toString();
    }
}
