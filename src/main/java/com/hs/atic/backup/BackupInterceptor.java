/*
 * Guards the operations of the configuration backup action so that only one of a fixed set of
 * backup, restore, upload, download and rollback operations runs at a time. For that action, each
 * listed operation name is registered with the BackupResotre singleton through beginOperator
 * before the action runs, and released through endOperator after it returns or throws. Other
 * actions and unlisted operations are simply invoked. Errors from any invocation are logged and
 * rethrown.
 */
package com.hs.atic.backup;

import com.hs.atic.backup.action.ConfigBackupAction;
import com.hs.atic.backup.util.BackupUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

import java.util.ArrayList;
import java.util.List;
import com.hs.atic.util.AticConstants;

public class BackupInterceptor extends AbstractInterceptor {

	private static final CodeLog logger =
            FELogFactory.getInstance("vsm_atic_ui_backup", AticConstants.ATIC_BACKUP_LOG_ID);
	
	private static final long serialVersionUID = -5462196195165426905L;
	
	/**
	 * Operation names that must hold the shared BackupResotre slot while they run; filled once in
	 * the static block below and only read afterwards.
	 */
	private static final List<String> MUTEX_OPERS=new ArrayList<String>();
	
	static{
		MUTEX_OPERS.add("backup");
		MUTEX_OPERS.add("backupOper");
		MUTEX_OPERS.add("deleteFile");
		MUTEX_OPERS.add("showImportFile");
		MUTEX_OPERS.add("startRecovery");
		MUTEX_OPERS.add("uploadFile");
		MUTEX_OPERS.add("downloadFile");
		MUTEX_OPERS.add("startRollBack");
		MUTEX_OPERS.add("confirmConfig");
	}

	@Override
	public String intercept(ActionInvocation invocation) throws Exception {
		String actionName = invocation.getAction().getClass().getCanonicalName();
		String name = invocation.getInvocationContext().getName();
		if (ConfigBackupAction.class.getCanonicalName().equals(
				actionName)) {
			logger.info("intercept oper:" + name);
			if (MUTEX_OPERS.contains(name)) {
				try {
					// If this throws, the second try block is never entered, so endOperator is not
					// called for an operation that was never started.
					BackupResotre.getInstance().beginOperator(name,
							(BaseAction) invocation.getAction());
				} catch (LegoCheckedException e) {
					// A 571603 refusal for a restore or rollback is turned into a "busy_"-prefixed
					// error response and the "busy" result instead of an exception; every other
					// refusal propagates unchanged.
					if (("startRecovery".equals(name) ||
							"startRollBack".equals(name) ||
							"recoverFile".equals(name)) &&
							e.getErrorCode() == 571603) {						
						String info = "busy_" + BackupUtil.getExceptionText((BaseAction) invocation.getAction(), e);
						((ConfigBackupAction)invocation.getAction()).responseError(info);						
						return "busy";
					} else {
						throw e;
					}
				}
				try {
					return invocation.invoke();
				} catch(Exception e) {
					logger.error("invocation.invoke() unknow error", e);
					throw e;
				} finally {
					// Runs whether invoke returns or throws, so the slot taken by beginOperator is
					// always released.
					BackupResotre.getInstance().endOperator(name);
				}
			} else {
				try {
					return invocation.invoke();
				} catch(Exception e) {
					logger.error("invocation.invoke() unknow error", e);
					throw e;
				}
			}
		}
		try {
			return invocation.invoke();
		} catch(Exception e) {
			logger.error("invocation.invoke() unknow error", e);
			throw e;
		}
	}

}
