/*
 * Serializable bean holding where one home page item sits and how it shows: the item it points to
 * by id, a title, a report address, grid column and row, and whether it is collapsed. Every field
 * is a wrapper type, so a value never set stays null rather than 0 or false.
 */
package com.hs.atic.sdk.homepage.form;

import java.io.Serializable;

/**
 * The place of a home page item on the home page (portal).
 */
public class HomePagePortalForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    /** the item shown */
    private Long homePageEntityId;

    private String title;

    /** address of the item's report */
    private String url;

    /** column */
    private Integer x;

    /** row */
    private Integer y;

    /**
     * Null until set; getCollapsed returns the wrapper as it is, so a caller that unboxes it must
     * handle null first.
     */
    private Boolean collapsed;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getHomePageEntityId() {
        return homePageEntityId;
    }

    public void setHomePageEntityId(Long homePageEntityId) {
        this.homePageEntityId = homePageEntityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getX() {
        return x;
    }

    public void setX(Integer x) {
        this.x = x;
    }

    public Integer getY() {
        return y;
    }

    public void setY(Integer y) {
        this.y = y;
    }

    public Boolean getCollapsed() {
        return collapsed;
    }

    public void setCollapsed(Boolean collapsed) {
        this.collapsed = collapsed;
    }
}
