/*
 * Stand-in for the condition framework's grid column description (outside code).
 */
package com.security.logserver.module.condition.interfaces.condition;

/**
 * One column of a condition grid.
 */
public class ColumnModel {

    private final String dataIndex;

    private final String header;

    private final String type;

    private final String width;

    private final String sortable;

    private final boolean searchable;

    private final String renderer;

    /**
     * @param dataIndex key of the column's value in a row
     * @param header column title
     * @param type value type, e.g. "string" or "number"
     * @param width column width
     * @param sortable "true" when the grid may sort by the column
     * @param searchable true when the grid may search in the column
     * @param renderer name of a cell renderer, "" for plain text
     */
    public ColumnModel(String dataIndex, String header, String type, String width, String sortable,
            boolean searchable, String renderer) {
        this.dataIndex = dataIndex;
        this.header = header;
        this.type = type;
        this.width = width;
        this.sortable = sortable;
        this.searchable = searchable;
        this.renderer = renderer;
    }

    public String getDataIndex() {
        return dataIndex;
    }

    public String getHeader() {
        return header;
    }

    public String getType() {
        return type;
    }

    public String getWidth() {
        return width;
    }

    public String getSortable() {
        return sortable;
    }

    public boolean isSearchable() {
        return searchable;
    }

    public String getRenderer() {
        return renderer;
    }
}
