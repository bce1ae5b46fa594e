/*
 * Helpers for the backup UI that look up the backup services, turn exceptions into error codes and
 * localized text, and encode and decode restore-state descriptions. getRestoreStateDesc writes a
 * state result, then the "<BackupStateDetail>" marker, then one message block per locale, each led
 * by a "BackupStateDetailLocale_" prefix. getDisplayRestoreResult reads that format back, using
 * getRestoreDetailByLocal to pick the block for the caller's locale. The configured message locale
 * comes from the current backup config and falls back to zh_CN.
 */
package com.hs.atic.backup.util;

import com.hs.atic.backup.model.DisplayRestoreResult;
import com.hs.atic.backup.model.ErrorInfo;
import com.hs.atic.sdk.backup.exception.ConfigBackupException;
import com.hs.atic.sdk.backup.service.IATICConfigBackupDBService;
import com.hs.atic.sdk.backup.service.IATICConfigBackupService;
import com.hs.atic.sdk.backup.util.BackupConfigUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.opensymphony.xwork2.util.LocalizedTextUtil;

import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.LocaleUtils;
import org.springframework.util.CollectionUtils;
import com.hs.atic.util.AticConstants;

public final class BackupUtil {

    private static final CodeLog logger =
            FELogFactory.getInstance("vsm_atic_ui_backup", AticConstants.ATIC_BACKUP_LOG_ID);

	private BackupUtil() {
		super();
	}

	private static Locale getSupportLocale() {
		String locale = null;
		// zh_CN is kept when the config has no locale or reading it fails for any reason, since
		// every Throwable is caught and only logged.
		Locale supportLocale = new Locale("zh", "CN");
		try {
			locale = BackupConfigUtil.getCurrentBackupConfig()
					.getUiMsgLocale();
			if (locale != null) {
				supportLocale = LocaleUtils.toLocale(locale);
			}
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
		}
		return supportLocale;
	}

	public static IATICConfigBackupDBService getATICConfigBackupDBService() {
		IATICConfigBackupDBService backupConfigDBService = (IATICConfigBackupDBService) AticUtil
				.getServiceContext().lookup(
						"AticBis/configBackupDBService");
		if (null == backupConfigDBService) {
			// A missing service is reported as error 570506 rather than returning null, so callers
			// never see a null service.
			throw new LegoCheckedException(570506L);
		}
		return backupConfigDBService;
	}

	public static IATICConfigBackupService getATICConfigBackupService() {
		IATICConfigBackupService backupConfigService = (IATICConfigBackupService) AticUtil
				.getServiceContext().lookup(
						"AticBis/aticConfigBackupService");
		if (null == backupConfigService) {
			throw new LegoCheckedException(570506L);
		}
		return backupConfigService;
	}

	public static ErrorInfo getErrorInfo(Throwable ex) {
		ErrorInfo errorInfo = new ErrorInfo();
		// Backup exceptions keep their own resource id, Lego exceptions are mapped to "lego.err."
		// plus their numeric code, and anything else becomes lego.err.571673 with the exception
		// message as its single parameter.
		if (ex instanceof ConfigBackupException) {
			ConfigBackupException cex = ((ConfigBackupException) ex);
			errorInfo.setErrorCode(cex.getErrorResourceId());
			errorInfo.setParams(cex.getParams());
		} else if (ex instanceof LegoCheckedException) {
			LegoCheckedException lex = ((LegoCheckedException) ex);
			errorInfo.setErrorCode("lego.err." + lex.getErrorCode());
			errorInfo.setParams(lex.getParameters());
		} else {
			errorInfo.setErrorCode("lego.err.571673");
			errorInfo.setParams(new String[] { ex.getMessage() });
		}
		errorInfo.setEx(ex);
		return errorInfo;
	}

	public static String getErrorInfoText(final BaseAction currentAction,
			ErrorInfo ex) {
		if (ex == null) {
			return "";
		}
		String text = ex.getErrorCode();
		// Without an action the raw error code is returned untranslated.
		if (currentAction != null) {
			if (ex.getParams() != null && ex.getParams().length > 0) {
				text = currentAction.getText(ex.getErrorCode(),
						ex.getParams());
			} else {
				text = currentAction.getText(ex.getErrorCode());
			}
		}
		return text;
	}

	public static String getExceptionText(final BaseAction currentAction,
			Throwable ex) {
		String result = "";
		try {
			if (ex == null) {
				return result;
			}
			ErrorInfo errorInfo = getErrorInfo(ex);
			result = getErrorInfoText(currentAction, errorInfo);
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
		}
		return result;
	}

	// Builds the English section followed by the configured-locale section, each led by its locale prefix.
	private static String getMessageDetail(List<ErrorInfo> messages) {
		StringBuffer sb = new StringBuffer();
		StringBuffer localebuff = new StringBuffer();
		StringBuffer enbuff = new StringBuffer();
		Locale supportLocale = getSupportLocale();
		if (!CollectionUtils.isEmpty(messages)) {
			// Every message is rendered twice, once in the configured locale and once in English,
			// each line ending with " \n".
			for (ErrorInfo temp : messages) {
				String msgLocale = temp.getErrorCode();
				String msgen = temp.getErrorCode();
				if (temp.getParams() != null) {
					msgLocale = LocalizedTextUtil.findDefaultText(
							temp.getErrorCode(), supportLocale,
							temp.getParams());
					msgen = LocalizedTextUtil.findDefaultText(
							temp.getErrorCode(), Locale.ENGLISH,
							temp.getParams());
				} else {
					msgLocale = LocalizedTextUtil.findDefaultText(
							temp.getErrorCode(), supportLocale);
					msgen = LocalizedTextUtil.findDefaultText(
							temp.getErrorCode(), Locale.ENGLISH);
				}
				localebuff.append(msgLocale).append(" \n");
				enbuff.append(msgen).append(" \n");
			}
		}
		sb.append(getRestoreDetailLocalPreFix(Locale.ENGLISH)).append(
				enbuff);
		sb.append(getRestoreDetailLocalPreFix(supportLocale)).append(
				localebuff);
		return sb.toString();
	}

	public static String getRestoreDetailLocalPreFix(Locale locale) {
		String loacalName = locale.toString();
		return "BackupStateDetailLocale_" + loacalName.toLowerCase();
	}

	public static String getRestoreDetailByLocal(String detail,
			Locale locale) {
		String prefix = getRestoreDetailLocalPreFix(locale);
		String msg = null;
		int start = detail.indexOf(prefix);
		// A match followed by "_" belongs to a longer locale, so it is skipped. For example, the
		// prefix for Locale "zh" is "BackupStateDetailLocale_zh", which also matches the start of
		// "BackupStateDetailLocale_zh_cn". detail must be non-null.
		while (start >= 0 && detail.startsWith("_", start + prefix.length())) {
			start = detail.indexOf(prefix, start + prefix.length());
		}
		if (start >= 0) {
			String temp = detail.substring(start + prefix.length());
			// The block ends at the next locale marker, or at the end of the string. For example,
			// in "BackupStateDetailLocale_enA \nBackupStateDetailLocale_zh_cnB \n", the English
			// lookup yields "A \n". A null return means no block exists for that locale.
			int end = temp.indexOf("BackupStateDetailLocale_");
			if (end >= 0) {
				msg = temp.substring(0, end);
			} else {
				msg = temp;
			}
		}
		return msg;
	}

	public static DisplayRestoreResult getDisplayRestoreResult(
			String info, BaseAction action) {
		DisplayRestoreResult displayRestoreResult = new DisplayRestoreResult();
		if (info == null) {
			return displayRestoreResult;
		}
		if (info.indexOf("<BackupStateDetail>") >= 0) {
			// Text before the marker is the state result, localized through the action when one is
			// given; the text after it holds the per-locale detail blocks.
			String[] rs = info
					.split("<BackupStateDetail>");
			if (rs.length > 0) {
				if (null != action) {
					displayRestoreResult.setResult(action.getText(rs[0]));
				} else {
					displayRestoreResult.setResult(rs[0]);
				}
			}
			if (rs.length > 1) {
				String detail = rs[1];
				String msg = getRestoreDetailByLocal(detail,
						Locale.ENGLISH);
				// The English block is the default; it is replaced only when the action's locale
				// differs from English and a block for that locale exists.
				if (null != action && null != action.getLocale()) {
					if (!Locale.ENGLISH.equals(action.getLocale())) {
						String msglocale = getRestoreDetailByLocal(
								detail, action.getLocale());
						if (msglocale != null) {
							msg = msglocale;
						}
					}
				}
				displayRestoreResult.setDetail(msg);
			}
		} else {
			if (null != action) {
				displayRestoreResult.setResult(action.getText(info));
			} else {
				displayRestoreResult.setResult(info);
			}
		}
		return displayRestoreResult;
	}

	public static String getRestoreStateDesc(String stateResult,
			List<ErrorInfo> messages) {
		String detail = BackupUtil.getMessageDetail(messages);
		// Produces the format that getDisplayRestoreResult parses, so changes to the marker or the
		// prefixes must be made on both sides.
		return stateResult
				+ "<BackupStateDetail>" + detail;
	}
}
