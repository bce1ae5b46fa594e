/*
 * Stand-in for the fault severity rule server ("AticBis/faultSeverityRuleService"): keeps the rules
 * of the four severities in memory (one store per data folder, standin.data.dir, so a test with its
 * own folder starts clean). Before anything is saved the rules are empty (every value null). A save
 * is refused (false, nothing changes) when a value is neither 0 nor 1.
 */
package standin.aticbis;

import java.util.HashMap;
import java.util.Map;

import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm.SeverityRule;

/**
 * The fault severity rules.
 */
public class FaultSeverityRuleService implements com.hs.atic.sdk.bis.service.FaultSeverityRuleService {
    /** The saved rules, by data folder. */
    private final Map<String, FaultSeverityRuleForm> rules = new HashMap<String, FaultSeverityRuleForm>();

    public synchronized FaultSeverityRuleForm listRule() {
        FaultSeverityRuleForm form = rules.get(Records.folder());
        return null == form ? new FaultSeverityRuleForm() : copy(form);
    }

    public synchronized boolean saveRule(FaultSeverityRuleForm form) {
        SeverityRule[] levels = {form.getCriticalRule(), form.getMajorRule(), form.getMinorRule(), form.getWarningRule()};
        for (SeverityRule rule : levels) {
            Integer[] values = {rule.getDiversionAction(), rule.getInTrafficMbpsStatus(), rule.getInTrafficppsStatus(),
                rule.getCurrentConnStatus(), rule.getNewConnStatus(), rule.getDurationStatus()};
            for (Integer value : values) {
                if (null != value && 0 != value && 1 != value) {
                    return false;
                }
            }
        }
        rules.put(Records.folder(), copy(form));
        return true;
    }

    private static FaultSeverityRuleForm copy(FaultSeverityRuleForm form) {
        FaultSeverityRuleForm copy = new FaultSeverityRuleForm();
        copy.setCriticalRule(Records.copy(form.getCriticalRule()));
        copy.setMajorRule(Records.copy(form.getMajorRule()));
        copy.setMinorRule(Records.copy(form.getMinorRule()));
        copy.setWarningRule(Records.copy(form.getWarningRule()));
        return copy;
    }
}
