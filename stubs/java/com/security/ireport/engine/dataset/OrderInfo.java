/*
 * Stand-in for the report engine's sort request (outside code).
 */
package com.security.ireport.engine.dataset;

/**
 * The column a table is sorted by and the direction, "ASC" or "DESC".
 */
public class OrderInfo {

    private String orderField;

    private String orderType;

    public OrderInfo(String orderField, String orderType) {
        this.orderField = orderField;
        this.orderType = orderType;
    }

    public String getOrderField() {
        return orderField;
    }

    public String getOrderType() {
        return orderType;
    }
}
