/*
 * Stand-in for the platform's UI tag library (outside code): the page bar tag.
 */
package com.hs.lego.ui.tag;

import java.io.IOException;

/**
 * First/previous/next/last buttons and "page x of y" for a list. start, pageSize and total name
 * value-stack values. Turning the page posts the new start and the page size, under those same
 * names, with the postForm form, or else with a form to the current action.
 */
public class PageTag extends LegoTagSupport {
    private static final long serialVersionUID = 1L;

    public void setList(String list) {
        set("list", list);
    }

    public void setTotal(String total) {
        set("total", total);
    }

    public void setStart(String start) {
        set("start", start);
    }

    public void setPageSize(String pageSize) {
        set("pageSize", pageSize);
    }

    public void setMethod(String method) {
        set("method", method);
    }

    public void setPostForm(String postForm) {
        set("postForm", postForm);
    }

    public void setBorder(String border) {
        set("border", border);
    }

    @Override
    protected int start() throws IOException {
        return SKIP_BODY;
    }

    @Override
    protected void end() throws IOException {
        String startName = null == attr("start") ? "start" : attr("start");
        String sizeName = null == attr("pageSize") ? "pageSize" : attr("pageSize");
        int start = Math.max(0, number(findValue(startName)));
        int size = number(findValue(sizeName));
        if (size <= 0) {
            size = 10;
        }
        int total = Math.max(0, number(findValue(null == attr("total") ? "total" : attr("total"))));
        int pages = Math.max(1, (total + size - 1) / size);
        int page = Math.min(pages, start / size + 1);
        int last = (pages - 1) * size;
        String method = attr("method");
        write("<div class=\"lego-pagebar\"" + html("id", null == id ? null : id + "_pagebar")
            + html("data-postform", attr("postForm")) + html("data-action", currentAction(startName, sizeName))
            + html("data-method", null == method ? "post" : method) + html("data-startname", startName)
            + html("data-sizename", sizeName) + " data-size=\"" + size + "\">"
            + button("|&lt;", 0, page > 1) + button("&lt;", start - size, page > 1)
            + "<span class=\"lego-pagebar-text\">" + page + " / " + pages + " (" + total + ")</span>"
            + button("&gt;", start + size, page < pages) + button("&gt;|", last, page < pages) + "</div>");
    }

    private static String button(String label, int start, boolean enabled) {
        return "<button type=\"button\" class=\"lego-button\"" + flag("disabled", !enabled)
            + " onclick=\"LegoTag.turnPage(this, " + Math.max(0, start) + ")\">" + label + "</button>";
    }

    private static int number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return null == value ? 0 : Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * @return the URL the browser asked for (before the forward to the page), without the paging
     *         parameters
     */
    private String currentAction(String startName, String sizeName) {
        String uri = (String) getRequest().getAttribute("javax.servlet.forward.request_uri");
        String query = (String) getRequest().getAttribute("javax.servlet.forward.query_string");
        if (null == uri) {
            uri = getRequest().getRequestURI();
            query = getRequest().getQueryString();
        }
        StringBuilder sb = new StringBuilder();
        if (null != query) {
            for (String pair : query.split("&")) {
                String name = pair.split("=", 2)[0];
                if (pair.length() > 0 && !name.equals(startName) && !name.equals(sizeName)) {
                    sb.append(sb.length() == 0 ? "?" : "&").append(pair);
                }
            }
        }
        return uri + sb;
    }
}
