package com.hs.atic.sdk.analysis.form;

/**
 * Query condition of the DNS normal/abnormal packet report.
 */
public class NormalAbnormalConditionForm extends BaseConditionForm {
    private static final long serialVersionUID = 1L;
}
