/*
 * Holds three text cells of one ranked table row. Nothing is parsed or checked, and any cell left
 * unset reads as null.
 */
package com.hs.atic.analysis.report.integration;

/**
 * Row of an integrated-report table made of a rank and two text columns.
 */
public class MulColumnView {

    /**
     * The rank is text, so the caller formats the number before setting it.
     */
    private String topNum;

    private String firstColumn;

    private String secondColumn;

    public String getTopNum() {
        return topNum;
    }

    public void setTopNum(String topNum) {
        this.topNum = topNum;
    }

    public String getFirstColumn() {
        return firstColumn;
    }

    public void setFirstColumn(String firstColumn) {
        this.firstColumn = firstColumn;
    }

    public String getSecondColumn() {
        return secondColumn;
    }

    public void setSecondColumn(String secondColumn) {
        this.secondColumn = secondColumn;
    }
}
