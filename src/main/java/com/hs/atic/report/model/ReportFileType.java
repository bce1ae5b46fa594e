package com.hs.atic.report.model;

/**
 * One export file type offered for a report task: shown name and value (pdf, html, excel).
 */
public class ReportFileType {

    private String exportTypeName;

    private String exportTypeValue;

    public String getExportTypeName() {
        return exportTypeName;
    }

    public void setExportTypeName(String exportTypeName) {
        this.exportTypeName = exportTypeName;
    }

    public String getExportTypeValue() {
        return exportTypeValue;
    }

    public void setExportTypeValue(String exportTypeValue) {
        this.exportTypeValue = exportTypeValue;
    }
}
