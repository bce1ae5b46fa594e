/*
 * Stand-in for the host product's report mail settings service (outside code), looked up as
 * "ireport/reportEmailInfoService".
 */
package com.hs.vsm.common.sdk.ireport.service;

import java.util.List;

import com.hs.vsm.common.sdk.ireport.form.ReportEmailInfoForm;

/**
 * Mail settings of scheduled report tasks, one per (taskId, conditionId, authId).
 */
public interface IReportEmailInfoService {

    void saveReportEmailInfo(List<ReportEmailInfoForm> forms);

    /**
     * Removes the settings matching each form's taskId, conditionId and authId.
     */
    void removeReportEmailInfo(List<ReportEmailInfoForm> forms);

    /**
     * @return the settings matching the form's taskId, conditionId and authId, or null
     */
    ReportEmailInfoForm findByCondition(ReportEmailInfoForm form);
}
