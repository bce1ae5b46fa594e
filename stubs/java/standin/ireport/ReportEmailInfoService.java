/*
 * Stand-in for the report mail settings server ("ireport/reportEmailInfoService"): keeps the mail
 * settings of scheduled report tasks in memory, one per (taskId, conditionId, authId); a later
 * save of the same key replaces the earlier one.
 */
package standin.ireport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.hs.vsm.common.sdk.ireport.form.ReportEmailInfoForm;
import com.hs.vsm.common.sdk.ireport.service.IReportEmailInfoService;

/**
 * Mail settings of the task conditions: the zone whose contact gets the report (zoneId &gt; 0) and
 * further addresses (emailInfo).
 */
public class ReportEmailInfoService implements IReportEmailInfoService {
    private final List<ReportEmailInfoForm> rows = new ArrayList<ReportEmailInfoForm>();

    public synchronized void saveReportEmailInfo(List<ReportEmailInfoForm> forms) {
        for (ReportEmailInfoForm form : forms) {
            remove(form);
            rows.add(copy(form));
        }
    }

    public synchronized void removeReportEmailInfo(List<ReportEmailInfoForm> forms) {
        for (ReportEmailInfoForm form : forms) {
            remove(form);
        }
    }

    public synchronized ReportEmailInfoForm findByCondition(ReportEmailInfoForm form) {
        for (ReportEmailInfoForm row : rows) {
            if (sameKey(row, form)) {
                return copy(row);
            }
        }
        return null;
    }

    private void remove(ReportEmailInfoForm form) {
        Iterator<ReportEmailInfoForm> it = rows.iterator();
        while (it.hasNext()) {
            if (sameKey(it.next(), form)) {
                it.remove();
            }
        }
    }

    private static boolean sameKey(ReportEmailInfoForm a, ReportEmailInfoForm b) {
        return same(a.getTaskId(), b.getTaskId()) && same(a.getConditionId(), b.getConditionId())
                && same(a.getAuthId(), b.getAuthId());
    }

    private static boolean same(Object a, Object b) {
        return null == a ? null == b : a.equals(b);
    }

    private static ReportEmailInfoForm copy(ReportEmailInfoForm form) {
        ReportEmailInfoForm copy = new ReportEmailInfoForm();
        copy.setTaskId(form.getTaskId());
        copy.setConditionId(form.getConditionId());
        copy.setAuthId(form.getAuthId());
        copy.setZoneId(form.getZoneId());
        copy.setEmailInfo(form.getEmailInfo());
        return copy;
    }
}
