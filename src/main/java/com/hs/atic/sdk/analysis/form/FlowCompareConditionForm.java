package com.hs.atic.sdk.analysis.form;

/**
 * Query condition of the flow comparison report: besides the shared conditions, the protocol
 * filter and the display unit.
 */
public class FlowCompareConditionForm extends BaseConditionForm {
    private static final long serialVersionUID = 1L;

    private Integer protocol;

    private int unit;

    public Integer getProtocol() {
        return protocol;
    }

    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }
}
