/*
 * Saves fault-severity rules through the save action and reads them back through the list and edit
 * pages. save() posts one diversion value per severity with twenty check flags and returns the raw
 * reply text. logs() reads the entries held by the system log service, and lastLog() uses them to
 * check the outcome of each save.
 */
package com.hs.atic.bis.action;

import java.util.List;

import com.hs.atic.JobTestCase;
import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.opensymphony.xwork2.ActionProxy;

import standin.system.SysLogService;

/**
 * Fault severity rules: saving the diversion and checked measures of each severity, showing and
 * editing them, and the operation log of a save.
 */
public class FaultSeverityRuleActionTest extends JobTestCase {
    /**
     * Four groups of five 0/1 flags; the spaces only group them for reading and are stripped
     * before sending.
     */
    private static final String CHECKS = "1,0,0,0,1, 0,1,0,0,0, 0,0,1,0,0, 0,0,0,1,0".replace(" ", "");

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        signIn("admin");
    }

    public void testSavedRulesAreShownAndEdited() throws Exception {
        // A successful save replies "true" and logs the success key.
        assertEquals("true", save("1,1,0,0", CHECKS));
        assertEquals("lego.fault.severity.rule.configure.success", lastLog().getDetail());
        FaultSeverityRuleForm rules = page("listFaultSeverityRule").getFaultSeverityRuleForm();
        assertEquals(Integer.valueOf(1), rules.getMajorRule().getDiversionAction());
        assertEquals(Integer.valueOf(0), rules.getMinorRule().getDiversionAction());
        assertEquals(Integer.valueOf(1), rules.getCriticalRule().getDurationStatus());
        assertEquals(Integer.valueOf(1), rules.getMinorRule().getCurrentConnStatus());
        assertEquals(Integer.valueOf(1), rules.getWarningRule().getNewConnStatus());
        FaultSeverityRuleAction edit = page("editFaultSeverityRule");
        assertEquals(Integer.valueOf(1), edit.getFaultSeverityRuleForm().getMajorRule().getInTrafficppsStatus());
        // The action data is the option list for the diversion choice, offering only the values 0
        // and 1.
        assertEquals("[['0','Do not divert'],['1','Divert']]", edit.getActionData());
    }

    public void testRefusedSaveIsLoggedAsFailure() throws Exception {
        // The value 2 is outside those options, so the save replies "false", logs the failure key
        // and stores nothing, leaving major's diversion null.
        assertEquals("false", save("1,2,0,0", CHECKS));
        assertEquals("lego.fault.severity.rule.configure.failed", lastLog().getDetail());
        assertNull(page("listFaultSeverityRule").getFaultSeverityRuleForm().getMajorRule().getDiversionAction());
        int logs = logs().size();
        // Three values for four severities give an empty reply and, unlike a refused save, write
        // no log entry.
        assertEquals("", save("1,0,0", CHECKS));
        assertEquals(logs, logs().size());
    }

    private String save(String diversionAction, String ruleCheckStatus) throws Exception {
        request.setParameter("diversionAction", diversionAction);
        request.setParameter("ruleCheckStatus", ruleCheckStatus);
        return call("/atic/business/saveFaultSeverityRule.do");
    }

    private FaultSeverityRuleAction page(String action) throws Exception {
        ActionProxy proxy = getActionProxy("/atic/business/" + action + ".do");
        assertEquals("success", proxy.execute());
        nextRequest();
        return (FaultSeverityRuleAction) proxy.getAction();
    }

    private List<SysOptLog> logs() {
        return ((SysLogService) ServiceContext.getInstance().lookup("system/sysLogService")).getLogs();
    }

    /**
     * The newest entry is taken as the last element of the list.
     */
    private SysOptLog lastLog() {
        return logs().get(logs().size() - 1);
    }
}
