/*
 * Stand-in for the platform's UI tag library (outside code): the tab panel tag.
 */
package com.hs.lego.ui.tag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A strip of tab headers over the tab items' blocks, one shown at a time. Clicking a header (or
 * LegoTag.activeTabIndx) shows that tab and, when it changed, calls the onActiveTab function
 * with the new tab's index.
 */
public class TabPanelTag extends LegoTagSupport {
    private static final long serialVersionUID = 1L;

    private Integer activeTab;

    private final List<String> headers = new ArrayList<String>();

    public void setTitle(String title) {
        set("title", title);
    }

    public void setBodyStyle(String bodyStyle) {
        set("bodyStyle", bodyStyle);
    }

    public void setScrollTab(String scrollTab) {
        set("scrollTab", scrollTab);
    }

    public void setRefresh(String refresh) {
        set("refresh", refresh);
    }

    public void setActiveTab(Integer activeTab) {
        this.activeTab = activeTab;
    }

    public void setOnActiveTab(String onActiveTab) {
        set("onActiveTab", onActiveTab);
    }

    /**
     * @return the index of the tab shown first
     */
    int getActiveIndex() {
        return null == activeTab ? 0 : activeTab.intValue();
    }

    /**
     * Called by each tab item in turn.
     *
     * @param header the item's header text
     * @return the item's index
     */
    int addItem(String header) {
        headers.add(header);
        return headers.size() - 1;
    }

    @Override
    protected int start() throws IOException {
        return EVAL_BODY_BUFFERED;
    }

    @Override
    protected void end() throws IOException {
        String title = attr("title");
        StringBuilder sb = new StringBuilder("<div class=\"lego-tabpanel\"" + html("id", id)
            + html("data-onactivetab", attr("onActiveTab")) + " data-active=\"" + getActiveIndex() + "\">");
        if (null != title && title.length() > 0) {
            sb.append("<div class=\"lego-tabpanel-title\">").append(escape(title)).append("</div>");
        }
        sb.append("<ul class=\"lego-tabs\">");
        for (int i = 0; i < headers.size(); i++) {
            sb.append("<li class=\"lego-tab").append(i == getActiveIndex() ? " lego-tab-active" : "")
                .append("\" onclick=\"LegoTag.tabClicked(this, ").append(i).append(")\">")
                .append(escape(headers.get(i))).append("</li>");
        }
        sb.append("</ul><div class=\"lego-tabpanel-body\"").append(html("style", attr("bodyStyle"))).append('>')
            .append(body()).append("</div></div>");
        write(sb.toString());
    }

    @Override
    protected void clear() {
        activeTab = null;
        headers.clear();
        super.clear();
    }
}
