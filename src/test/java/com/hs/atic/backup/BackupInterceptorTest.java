package com.hs.atic.backup;

import com.hs.atic.JobTestCase;

/**
 * One backup operation at a time: while one runs, a restore is answered "busy".
 */
public class BackupInterceptorTest extends JobTestCase {
    public void testRestoreIsBusyWhileAnotherOperationRuns() throws Exception {
        signIn("admin");
        BackupResotre.getInstance().beginOperator("backupOper", null);
        try {
            request.setParameter("configId", "1");
            assertTrue(call("/atic/system/startRecovery.do").startsWith("busy_"));
        } finally {
            BackupResotre.getInstance().endOperator("backupOper");
        }
    }
}
