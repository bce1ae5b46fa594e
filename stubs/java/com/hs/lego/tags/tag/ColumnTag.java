/*
 * Stand-in for the platform's UI tag library (outside code): the grid column tag.
 */
package com.hs.lego.tags.tag;

import java.io.IOException;

import com.hs.lego.ui.tag.LegoTagSupport;

/**
 * One column of the enclosing grid. Per row, the cell shows the body, else the value, else the
 * row's property "name"; the row data keeps the value, else that property, else the cell text.
 */
public class ColumnTag extends LegoTagSupport {
    private static final long serialVersionUID = 1L;

    private transient GridTag grid;

    public void setName(String name) {
        set("name", name);
    }

    public void setHead(String head) {
        set("head", head);
    }

    public void setTitle(String title) {
        set("title", title);
    }

    public void setValue(String value) {
        set("value", value);
    }

    public void setWidth(String width) {
        set("width", width);
    }

    public void setHidden(String hidden) {
        set("hidden", hidden);
    }

    public void setSortField(String sortField) {
        set("sortField", sortField);
    }

    public void setAlign(String align) {
        set("align", align);
    }

    @Override
    protected int start() throws IOException {
        grid = (GridTag) findAncestorWithClass(this, GridTag.class);
        return null == grid || grid.isModelPass() ? SKIP_BODY : EVAL_BODY_BUFFERED;
    }

    @Override
    protected void end() throws IOException {
        if (null == grid) {
            return;
        }
        String name = attr("name");
        String cell = null;
        String data = null;
        if (!grid.isModelPass()) {
            String body = body();
            Object value = null != raw("value") ? attr("value")
                : null == name || name.length() == 0 ? null : findValue("top." + name);
            data = null == value ? null : String.valueOf(value);
            cell = body.length() > 0 ? body : escape(data);
            if (null == data) {
                data = body.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").replace("&lt;", "<")
                    .replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&").trim();
            }
        }
        grid.addColumn(name, attr("head"), attr("width"), isTrue("hidden"), attr("align"), attr("sortField"), cell,
            grid.isModelPass() ? null : attr("title"), data);
    }

    @Override
    protected void clear() {
        grid = null;
        super.clear();
    }
}
