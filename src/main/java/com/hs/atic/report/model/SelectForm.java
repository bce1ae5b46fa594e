/*
 * Holds one drop-down entry as two strings, the label the user sees and the value submitted; both
 * stay null until their setters run.
 */
package com.hs.atic.report.model;

/**
 * One drop-down entry: shown name and value.
 */
public class SelectForm {

    private String selectName;

    private String selectValue;

    public String getSelectName() {
        return selectName;
    }

    public void setSelectName(String selectName) {
        this.selectName = selectName;
    }

    public String getSelectValue() {
        return selectValue;
    }

    public void setSelectValue(String selectValue) {
        this.selectValue = selectValue;
    }
}
