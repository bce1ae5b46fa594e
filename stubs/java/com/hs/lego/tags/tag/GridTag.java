/*
 * Stand-in for the platform's UI tag library (outside code): the grid tag.
 */
package com.hs.lego.tags.tag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.jsp.JspException;

import org.apache.struts2.util.MakeIterator;
import org.apache.struts2.views.jsp.IteratorStatus;

import com.hs.lego.ui.tag.LegoTagSupport;
import com.opensymphony.xwork2.util.ValueStack;

/**
 * A table over a value-stack list. Like s:iterator, the body is evaluated once per row with the
 * row pushed on the value stack (and kept as #id, with the status as #status); the column tags
 * in it give the header and the cells. An empty or missing list still gives the header. Each row
 * carries its data ({column name: value}) for LegoTag.getGridSelectedData and getGridAllData;
 * "checkbox" or "radio" adds a selection column, otherwise a click selects a row.
 */
public class GridTag extends LegoTagSupport {
    private static final long serialVersionUID = 1L;

    private transient Iterator<?> rows;

    private transient IteratorStatus.StatusState status;

    /** No row: the body only declares the columns. */
    private boolean modelPass;

    private boolean rowPushed;

    private final StringBuilder header = new StringBuilder();

    private boolean headerDone;

    private final StringBuilder tableRows = new StringBuilder();

    private final StringBuilder cells = new StringBuilder();

    private final Map<String, String> record = new LinkedHashMap<String, String>();

    public void setList(String list) {
        set("list", list);
    }

    public void setStatus(String status) {
        set("status", status);
    }

    public void setCheckbox(String checkbox) {
        set("checkbox", checkbox);
    }

    public void setOnselect(String onselect) {
        set("onselect", onselect);
    }

    public void setSortForm(String sortForm) {
        set("sortForm", sortForm);
    }

    public void setWidth(String width) {
        set("width", width);
    }

    public void setDrag(String drag) {
        set("drag", drag);
    }

    public void setSelected(String selected) {
        set("selected", selected);
    }

    boolean isModelPass() {
        return modelPass;
    }

    /**
     * Adds a column's header (first pass only) and, for a row, its cell.
     */
    void addColumn(String name, String head, String width, boolean hidden, String align, String sortField,
        String cellHtml, String title, String data) {
        String style = hidden ? "display:none" : null;
        if (!headerDone) {
            String css = (hidden ? "display:none;" : "") + (null == cssSize(width) ? "" : "width:" + cssSize(width));
            String text = escape(head);
            if (null != sortField && null != raw("sortForm")) {
                text = "<a href=\"javascript:void(0)\" onclick=\"LegoTag.sortGrid(this, " + escape(jsString(sortField))
                    + ")\">" + text + "</a>";
            }
            header.append("<th").append(html("data-name", name)).append(html("style", css.length() == 0 ? null : css))
                .append('>').append(text).append("</th>");
        }
        if (!modelPass) {
            cells.append("<td").append(html("style", style)).append(html("align", align)).append(html("title", title))
                .append('>').append(cellHtml).append("</td>");
            if (null != name && name.length() > 0) {
                record.put(name, null == data ? "" : data);
            }
        }
    }

    @Override
    public int doStartTag() throws JspException {
        Object list = findValue(attr("list"));
        rows = null == list ? Collections.emptyIterator() : MakeIterator.convert(list);
        status = new IteratorStatus.StatusState();
        if (null != rows && rows.hasNext()) {
            pushRow();
        } else {
            modelPass = true;
        }
        return EVAL_BODY_BUFFERED;
    }

    private void pushRow() {
        Object row = rows.next();
        ValueStack stack = getStack();
        stack.push(row);
        rowPushed = true;
        if (null != id) {
            stack.getContext().put(id, row);
        }
        status.setLast(!rows.hasNext());
        if (null != attr("status")) {
            stack.getContext().put(attr("status"), new IteratorStatus(status));
        }
        cells.setLength(0);
        record.clear();
    }

    @Override
    public int doAfterBody() throws JspException {
        if (!modelPass) {
            String checkbox = attr("checkbox");
            boolean selected = null != raw("selected") && Boolean.TRUE.equals(findValue(raw("selected")));
            tableRows.append("<tr").append(html("data-record", json(record)))
                .append(selected ? " class=\"lego-selected\"" : "").append('>');
            if (null != checkbox) {
                tableRows.append("<td class=\"lego-grid-sel\"><input type=\"")
                    .append("radio".equals(checkbox) ? "radio" : "checkbox").append('"')
                    .append(html("name", id + "_sel")).append(flag("checked", selected)).append("/></td>");
            }
            tableRows.append(cells).append("</tr>");
            getStack().pop();
            rowPushed = false;
            status.next();
        }
        headerDone = true;
        if (null != bodyContent) {
            bodyContent.clearBody();
        }
        if (!modelPass && rows.hasNext()) {
            pushRow();
            return EVAL_BODY_AGAIN;
        }
        return SKIP_BODY;
    }

    @Override
    protected void end() throws IOException {
        String checkbox = attr("checkbox");
        String width = cssSize(attr("width"));
        Object sortField = findValue("sortField");
        Object sortType = findValue("sortType");
        write("<table class=\"lego-grid\"" + html("id", id) + html("style", null == width ? null : "width:" + width)
            + html("data-checkbox", checkbox) + html("data-onselect", attr("onselect"))
            + html("data-sortform", attr("sortForm"))
            + html("data-sortfield", null == sortField ? null : String.valueOf(sortField))
            + html("data-sorttype", null == sortType ? null : String.valueOf(sortType))
            + " onclick=\"LegoTag.gridClicked(event, this)\"><thead><tr>"
            + (null == checkbox ? "" : "<th class=\"lego-grid-sel\">" + ("radio".equals(checkbox) ? ""
                : "<input type=\"checkbox\" onclick=\"LegoTag.selectAllGrid(this)\"/>") + "</th>")
            + header + "</tr></thead><tbody>" + tableRows + "</tbody></table>");
    }

    @Override
    protected void clear() {
        if (rowPushed) {
            getStack().pop();
        }
        rowPushed = false;
        rows = null;
        status = null;
        modelPass = false;
        headerDone = false;
        header.setLength(0);
        tableRows.setLength(0);
        cells.setLength(0);
        record.clear();
        super.clear();
    }
}
