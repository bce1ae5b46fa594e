package com.hs.atic.sdk.analysis.form;

/**
 * Query condition of the analysis success rate report.
 */
public class AnalyzeSuccessRateConditionForm extends BaseConditionForm {
    private static final long serialVersionUID = 1L;
}
