package com.hs.atic.analysis.report.dns.cache;

import com.security.ireport.engine.dataset.IFlexTableData;

/**
 * One column header of a flexible report table.
 */
public class TableHeader implements IFlexTableData {

    private String displayTxt;

    public String getDisplayTxt() {
        return displayTxt;
    }

    public void setDisplayTxt(String displayTxt) {
        this.displayTxt = displayTxt;
    }
}
