/*
 * Loads, shows and saves the four-level fault severity rule set (critical, major, minor, warning)
 * through the service that BisUtil supplies. The list and edit actions fill faultSeverityRuleForm
 * from service.listRule(), and edit also prepares the value/label data for the diversion choice.
 * Saving reads two comma-separated strings, diversionAction and ruleCheckStatus, and copies their
 * numbers onto the four severity rules of the form. It then sends the form to saveRule, writes an
 * operation log entry and answers the request with "true" or "false".
 */
package com.hs.atic.bis.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.service.FaultSeverityRuleService;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.rmi.RemoteException;

public class FaultSeverityRuleAction extends BaseAction {
    private static final long serialVersionUID = -1657963755272939238L;

    /**
     * The values 1 and 0 are the codes a rule's diversion action takes, and getActionCombData
     * pairs each code with its localized label.
     */
    private static final int FAULT_SEVERITY_ACTION_ENABLE = 1;

    private static final int FAULT_SEVERITY_ACTION_DISABLE = 0;

    /**
     * Shared state between the actions: list and edit load it from the service, and
     * saveFaultSeverityRule overwrites only the diversion and check-status values on whatever form
     * is set.
     */
    private FaultSeverityRuleForm faultSeverityRuleForm;

    /**
     * Four comma-separated integers, one diversion action per severity in the order critical,
     * major, minor, warning.
     */
    private String diversionAction;

    private String actionData;

    /**
     * Twenty comma-separated integers, five per severity, in the same severity order as
     * diversionAction.
     */
    private String ruleCheckStatus;

    public String getRuleCheckStatus() {
        return ruleCheckStatus;
    }

    public void setRuleCheckStatus(String ruleCheckStatus) {
        this.ruleCheckStatus = ruleCheckStatus;
    }

    public String getActionData() {
        return actionData;
    }

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    public String listFaultSeverityRule() {
        FaultSeverityRuleService service = BisUtil.getFaultSeverityRuleService();
        // With no service available the form is left as it was, and the view is still shown.
        if (null != service) {
            faultSeverityRuleForm = service.listRule();
        }
        return "success";
    }

    public String editFaultSeverityRule() {
        FaultSeverityRuleService service = BisUtil.getFaultSeverityRuleService();
        if (null != service) {
            faultSeverityRuleForm = service.listRule();
        }
        // Edit also needs the option list for the diversion choice.
        actionData = getActionCombData();
        return "success";
    }

    public void saveFaultSeverityRule() throws RemoteException {
        // Creates an empty form when none was set, so the updates below have a target.
        if (null == faultSeverityRuleForm) {
            faultSeverityRuleForm = new FaultSeverityRuleForm();
        }
        // A missing or empty diversionAction leaves the form's diversion values unchanged. For
        // example, "1,0,0,1" enables critical and warning and disables major and minor.
        if (null != diversionAction && !"".equals(diversionAction)) {
            String[] actions = diversionAction.split(",");
            // With a wrong count the method logs and returns at once, so nothing is saved and no
            // operation log or response is written.
            if (actions.length != 4) {
                log.error("the diversion action params value error. diversionAction is :"
                        + diversionAction, 653110170222592L);
                return;
            }
            // Integer.valueOf throws NumberFormatException for a non-numeric element, and that
            // exception leaves this method.
            faultSeverityRuleForm.getCriticalRule().setDiversionAction(Integer.valueOf(actions[0]));
            faultSeverityRuleForm.getMajorRule().setDiversionAction(Integer.valueOf(actions[1]));
            faultSeverityRuleForm.getMinorRule().setDiversionAction(Integer.valueOf(actions[2]));
            faultSeverityRuleForm.getWarningRule().setDiversionAction(Integer.valueOf(actions[3]));
        }

        // This is processed after diversionAction, so a bad count here returns after the diversion
        // values were already put on the form, still without saving.
        if (null != ruleCheckStatus && !"".equals(ruleCheckStatus)) {
            String[] status = ruleCheckStatus.split(",");
            if (status.length != 20) {
                log.error("the check status action params value error. ruleCheckStatus is :"
                        + ruleCheckStatus, 653110170222592L);
                return;
            }

            // Each group of five indexes sets the InTrafficMbps, InTrafficpps, CurrentConn,
            // NewConn and Duration statuses of one severity: critical uses 0-4, major 5-9, minor
            // 10-14 and warning 15-19.
            faultSeverityRuleForm.getCriticalRule().setInTrafficMbpsStatus(
                    Integer.valueOf(status[0]));
            faultSeverityRuleForm.getCriticalRule().setInTrafficppsStatus(
                    Integer.valueOf(status[1]));
            faultSeverityRuleForm.getCriticalRule().setCurrentConnStatus(
                    Integer.valueOf(status[2]));
            faultSeverityRuleForm.getCriticalRule().setNewConnStatus(Integer.valueOf(status[3]));
            faultSeverityRuleForm.getCriticalRule().setDurationStatus(Integer.valueOf(status[4]));

            faultSeverityRuleForm.getMajorRule().setInTrafficMbpsStatus(Integer.valueOf(status[5]));
            faultSeverityRuleForm.getMajorRule().setInTrafficppsStatus(Integer.valueOf(status[6]));
            faultSeverityRuleForm.getMajorRule().setCurrentConnStatus(Integer.valueOf(status[7]));
            faultSeverityRuleForm.getMajorRule().setNewConnStatus(Integer.valueOf(status[8]));
            faultSeverityRuleForm.getMajorRule().setDurationStatus(Integer.valueOf(status[9]));

            faultSeverityRuleForm.getMinorRule()
                    .setInTrafficMbpsStatus(Integer.valueOf(status[10]));
            faultSeverityRuleForm.getMinorRule().setInTrafficppsStatus(Integer.valueOf(status[11]));
            faultSeverityRuleForm.getMinorRule().setCurrentConnStatus(Integer.valueOf(status[12]));
            faultSeverityRuleForm.getMinorRule().setNewConnStatus(Integer.valueOf(status[13]));
            faultSeverityRuleForm.getMinorRule().setDurationStatus(Integer.valueOf(status[14]));

            faultSeverityRuleForm.getWarningRule().setInTrafficMbpsStatus(
                    Integer.valueOf(status[15]));
            faultSeverityRuleForm.getWarningRule().setInTrafficppsStatus(
                    Integer.valueOf(status[16]));
            faultSeverityRuleForm.getWarningRule()
                    .setCurrentConnStatus(Integer.valueOf(status[17]));
            faultSeverityRuleForm.getWarningRule().setNewConnStatus(Integer.valueOf(status[18]));
            faultSeverityRuleForm.getWarningRule().setDurationStatus(Integer.valueOf(status[19]));
        }
        FaultSeverityRuleService service = BisUtil.getFaultSeverityRuleService();
        // The result stays false when no service is available or the remote call fails, so both
        // cases are logged and reported as a failure.
        boolean result = false;
        try {

            if (null != service) {
                result = service.saveRule(faultSeverityRuleForm);
            }
        } catch (RemoteException e) {
            result = false;
            log.error("save fault severity rule failed.", e, 653110170222592L);
        }
        // The message key recorded in the operation log follows the save result.
        getOperateLog().normal("lego.fault.severity.rule.configuration",
                "lego.dic.module.fault", "", false,
                result ? "lego.fault.severity.rule.configure.success" : "lego.fault.severity.rule.configure.failed", new String[] {});
        // Writes "true" or "false" as the reply body instead of returning a view name.
        responseResult(String.valueOf(result));

    }

    /**
     * Builds the text of a nested array of value/label pairs, such as [['0','<disable
     * label>'],['1','<enable label>']], and looks up the labels through getText.
     */
    public String getActionCombData() {
        StringBuffer combData = new StringBuffer();
        combData.append('[');

        combData.append("['").append(FAULT_SEVERITY_ACTION_DISABLE).append("','")
                .append(getText("lego.fault.severity.rule.diversion.disable")).append("'],");
        combData.append("['").append(FAULT_SEVERITY_ACTION_ENABLE).append("','")
                .append(getText("lego.fault.severity.rule.diversion.enable")).append("']");

        combData.append("]");
        return combData.toString();
    }

    @Override
    public String getText(String i18n) {
        return LocaleUtil.INSTANCE.getText(i18n);
    }

    public FaultSeverityRuleForm getFaultSeverityRuleForm() {
        return faultSeverityRuleForm;
    }

    public void setFaultSeverityRuleForm(FaultSeverityRuleForm faultSeverityRuleForm) {
        this.faultSeverityRuleForm = faultSeverityRuleForm;
    }

    public String getDiversionAction() {
        return diversionAction;
    }

    public void setDiversionAction(String diversionAction) {
        this.diversionAction = diversionAction;
    }

}
