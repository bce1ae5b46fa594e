package com.hs.atic.homepage.vo;

import java.io.Serializable;

/**
 * A legend entry of a home page chart: its text and colour.
 */
public class VSMPlot implements Serializable {
    private static final long serialVersionUID = 1L;

    private String plotText;

    private String plotColor;

    public String getPlotText() {
        return plotText;
    }

    public void setPlotText(String plotText) {
        this.plotText = plotText;
    }

    public String getPlotColor() {
        return plotColor;
    }

    public void setPlotColor(String plotColor) {
        this.plotColor = plotColor;
    }
}
