/*
 * Web action for the cascade server settings and for a login handoff keyed by a session id.
 * viewCascade and modifyCascade load the stored form from the cascade control service for the
 * "list" page, and modifyCascade also builds the enable/disable radio options. saveCascade writes
 * the bound form back, restoring masked passwords from the stored copy, then records an operate
 * log and replies "success". superLogin matches the request's session id in the login cache, picks
 * the UI language, fills session attributes and redirects to the direct-login URL with the user's
 * credentials.
 */
package com.hs.atic.system;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.RadioBean;
import com.hs.atic.sdk.system.form.CascadeControlForm;
import com.hs.atic.sdk.system.service.ICascadeControlService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.opensymphony.xwork2.ActionContext;
import com.calnetra.ILoginCacheService;
import com.calnetra.util.LoginCache;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import com.hs.atic.util.AticConstants;

public class CascadeControlAction extends BaseAction {
	private static final long serialVersionUID = -7855807492556289293L;
	private CodeLog logger = FELogFactory.getInstance("vsm_atic_soap",
			AticConstants.ATIC_SOAP_LOG_ID);
	/**
	 * Non-null by default, so saveCascade can call getStatus on it even when no form was posted;
	 * viewCascade and modifyCascade replace it with the stored form.
	 */
	private CascadeControlForm cascadeControlForm = new CascadeControlForm();
	/**
	 * Looked up again through BisUtil at the start of each action method rather than kept across
	 * calls.
	 */
	private ICascadeControlService cascadeControlService;
	/**
	 * Built only by modifyCascade; null until that method runs.
	 */
	private List<RadioBean> cascadeStatusCombData;
	/**
	 * Status as text for the radio group: the stored status, or "1" (the disable option) when none
	 * is stored.
	 */
	private String cascadeStatusValue;
	/**
	 * superLogin reads the "sessionID" request parameter directly and does not use this field.
	 */
	private String sessionID;

	public CascadeControlForm getCascadeControlForm() {
		return cascadeControlForm;
	}

	public void setCascadeControlForm(CascadeControlForm cascadeControlForm) {
		this.cascadeControlForm = cascadeControlForm;
	}

	public List<RadioBean> getCascadeStatusCombData() {
		return cascadeStatusCombData;
	}

	public void setCascadeStatusCombData(
			List<RadioBean> cascadeStatusCombData) {
		this.cascadeStatusCombData = cascadeStatusCombData;
	}

	public String getCascadeStatusValue() {
		return cascadeStatusValue;
	}

	public void setCascadeStatusValue(String cascadeStatusValue) {
		this.cascadeStatusValue = cascadeStatusValue;
	}

	/**
	 * 功能描述: 查看上级服务器配置<br>
	 * 
	 */
	public String viewCascade() {
		// If the lookup yields null the error is logged and null is returned instead of a result
		// name.
		cascadeControlService = BisUtil.getCascadeControlService();
		if (null != cascadeControlService) {
			cascadeControlForm = cascadeControlService
					.findCascadeControlForm();
			return "list";
		}
		logger.error("get cascadeControlService failed!");
		return null;

	}

	/**
	 * 功能描述: 修改上级服务器配置<br>
	 * 
	 */
	public String modifyCascade() {
		// Key 0 is labelled enable and key 1 disable, matching saveCascade, which treats status 0
		// as enabled.
		cascadeStatusCombData = new ArrayList<RadioBean>();
		RadioBean radioBean = new RadioBean();
		// 级联服务器开启
		radioBean.setKey(0);
		radioBean.setLabel(this
				.getText("atic.system.cascade.status.enable"));
		cascadeStatusCombData.add(radioBean);
		radioBean = new RadioBean();
		// 级联服务器关闭
		radioBean.setKey(1);
		radioBean.setLabel(this
				.getText("atic.system.cascade.status.disable"));
		cascadeStatusCombData.add(radioBean);

		cascadeControlService = BisUtil.getCascadeControlService();
		if (null != cascadeControlService) {
			cascadeControlForm = cascadeControlService
					.findCascadeControlForm();
			// Example: stored status 0L gives "0" and selects enable; a stored null gives "1" and
			// selects disable.
			if (null == cascadeControlForm.getStatus()) {
				cascadeStatusValue = "1";
			} else {
				cascadeStatusValue = String.valueOf(cascadeControlForm
						.getStatus());
			}
			return "list";
		}
		logger.error("get cascadeControlService failed!");
		return null;
	}

	/**
	 * 功能描述: 保存级联服务器配置<br>
	 * 
	 */
	public void saveCascade() {
		// Without the service nothing is saved, logged to the operate log or written to the
		// response.
		cascadeControlService = BisUtil.getCascadeControlService();
		if (null == cascadeControlService) {
			logger.error("get cascadeControlService failed!");
			return;
		}
		// Only an enabled configuration (status 0) goes through password restoring; a disabled or
		// status-less form is saved exactly as posted.
		if (null != cascadeControlForm.getStatus()
				&& cascadeControlForm.getStatus() == 0L) {
			// The stored form is fetched at most once: if both passwords are masked, the first
			// block loads it and the second reuses it.
			CascadeControlForm form = null;
			// A null or "********" password is treated as unchanged and replaced by the stored
			// value; any other text is saved as typed.
			if (null == cascadeControlForm.getInferiorSoapPwd()
					|| "********".equals(cascadeControlForm
							.getInferiorSoapPwd())) {
				form = cascadeControlService.findCascadeControlForm();
				cascadeControlForm.setInferiorSoapPwd(form
						.getInferiorSoapPwd());
			}

			if (null == cascadeControlForm.getSuperSoapPwd()
					|| "********".equals(cascadeControlForm
							.getSuperSoapPwd())) {
				if (form == null) {
					form = cascadeControlService.findCascadeControlForm();
				}
				cascadeControlForm.setSuperSoapPwd(form.getSuperSoapPwd());
			}
		}
		// The operate log and the "success" reply come after this call, so they are reached only
		// if the save returns normally.
		cascadeControlService.saveCascadeControlForm(cascadeControlForm);
		if (null != cascadeControlForm.getStatus()
				&& cascadeControlForm.getStatus() == 0L) {
			// The enable detail lists the superior IP and the two SOAP user names; no password
			// goes into the log.
			String[] detailPara = new String[] {
					cascadeControlForm.getSuperIp(),
					cascadeControlForm.getSuperSoapName(),
					cascadeControlForm.getInferiorSoapName() };
			getOperateLog().normal("atic.system.cascade.modifyTitle",
					"atic.system.viewcascade.title", "",
					false, "atic.system.cascade.modify.detail.enable",
					detailPara);
		} else {
			// A null or non-zero status is logged with the disable detail and no parameters.
			getOperateLog().normal("atic.system.cascade.modifyTitle",
					"atic.system.viewcascade.title", "",
					false, "atic.system.cascade.modify.detail.disable",
					new String[0]);
		}
		responseResult("success");
	}

	public String getSessionID() {
		return sessionID;
	}

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	public void superLogin() {
		logger.info("begin login in action");
		// The servlet request and response are taken from the XWork action context under its
		// dispatcher keys.
		ActionContext context = ActionContext.getContext();
		HttpServletRequest httpRequest = (HttpServletRequest) context
				.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		HttpServletResponse httpResponse = (HttpServletResponse) context
				.get("com.opensymphony.xwork2.dispatcher.HttpServletResponse");
		// 获取页面传送过来的参数
		String sessionId = httpRequest.getParameter("sessionID");
		// The IP resolved through proxy headers is logged next to the raw remote address, so the
		// two can be compared.
		String clientIp = this.getIpAddr(httpRequest);
		logger.info("get parameters clientIp : " + clientIp);
		logger.info("the httpRequestRemoteAddr is : "
				+ httpRequest.getRemoteAddr());
		// Without the login cache service the method returns without writing any response.
		ILoginCacheService loginCacheService = (ILoginCacheService) ServiceContext
				.getInstance()
				.lookup("AticBis/loginCacheService");
		if (null == loginCacheService) {
			logger.error("get the loginCacheService instance failed.");
			return;
		}
		// 和缓冲区中的数据进行匹配，如果正确,返回LoginCache
		LoginCache loginCache = loginCacheService.getSuper(sessionId);
		if (loginCache != null) {
			logger.info("get login cache : " + loginCache.toString());
			String lang = httpRequest.getParameter("lang");
			String browserLangjs = httpRequest.getHeader("Accept-Language");
			String targetUrl = "";
			IUserMgr usermgr = (IUserMgr) ServiceContext.getInstance()
					.lookup("user" + "/" + "usermgr");
			// The first user whose name equals the cached username wins; the scan stops there.
			List<User> userINfoLst = usermgr.getAllUser();
			User loginUser = null;
			for (User user : userINfoLst) {
				if (loginCache.getUsername().equals(user.getsUserName())) {
					loginUser = user;
					logger.info("get UserInfo success, username:"
							+ loginCache.getUsername());
					break;
				}
			}
			// An unknown user ends the request before redirecting, so the cache entry is not
			// marked used.
			if (null == loginUser) {
				logger.error("cannot get the login user information. username: "
						+ loginCache.getUsername());
				return;
			}
			// The full record from getUserInfo supplies the password placed in the redirect URL.
			loginUser = usermgr.getUserInfo(loginUser.getiUserID());
			// An explicit lang parameter always decides; the Accept-Language header is consulted
			// only when lang is absent. Example: lang=null with header " zh-CN,zh;q=0.9" trims to
			// "zh-CN..." and gives Chinese, while lang="en" gives English whatever the header
			// says.
			if ((null == lang && browserLangjs != null && browserLangjs.trim()
					.startsWith("zh"))
					|| (lang != null && lang
							.startsWith("zh"))) {
				// 中文操作界面
				// 设置language等参数
				httpRequest.getSession().setAttribute(
						"language",
						"zh_CN");
				httpRequest
						.getSession()
						.setAttribute(
								"charset",
								"utf-8");
				// 设置为中文
				httpRequest
						.getSession()
						.setAttribute(
								"WW_TRANS_I18N_LOCALE",
								Locale.SIMPLIFIED_CHINESE);
				// The locale is set both in the session attribute and on the current action
				// context, so text resolved in this request already uses it.
				ActionContext.getContext().setLocale(
						Locale.SIMPLIFIED_CHINESE);
				// Username and password are URL-encoded as UTF-8 so characters such as & or =
				// cannot break the query; for example "a&b" becomes "a%26b".
				targetUrl = httpRequest.getContextPath()
						+ "/cbb/admin/directLogin.do?language="
						+ "zh" + "&userName="
						+ URLEncoder.encode(loginCache.getUsername(), StandardCharsets.UTF_8) + "&password="
						+ URLEncoder.encode(loginUser.getsUserPassword(), StandardCharsets.UTF_8);
			} else {
				// 英文操作界面
				httpRequest
						.getSession()
						.setAttribute("language",
								"en");
				httpRequest
						.getSession()
						.setAttribute("charset",
								"ascii");
				// 设置为英文
				httpRequest
						.getSession()
						.setAttribute(
								"WW_TRANS_I18N_LOCALE",
								Locale.ENGLISH);
				ActionContext.getContext().setLocale(Locale.ENGLISH);
				targetUrl = httpRequest.getContextPath()
						+ "/cbb/admin/directLogin.do?language="
						+ "en" + "&userName="
						+ URLEncoder.encode(loginCache.getUsername(), StandardCharsets.UTF_8) + "&password="
						+ URLEncoder.encode(loginUser.getsUserPassword(), StandardCharsets.UTF_8);
			}
			// 设置已经登录，即不是首次登陆的标志
			httpRequest.getSession().setAttribute(
					"isAlreadyUsed", "true");
			// 把客户端的Ip设置到session中
			httpRequest.getSession().setAttribute(
					"ipAddress", clientIp);
			logger.info("setAttribute isAlreadyUsed");
			// 跳转上级服务器
			try {
				logger.info("redirect to super page");
				// loginSuccess runs only after sendRedirect returns; if the redirect throws
				// IOException the error is logged and the cache entry is not marked used.
				httpResponse.sendRedirect(httpResponse
						.encodeRedirectURL(targetUrl));
				// 设置已经被使用
				loginCacheService.loginSuccess(sessionId);
			} catch (IOException e) {
				logger.error("redirect to super page failed", e);
			}
		} else {
			logger.info("don't redirect to super page");
		}
	}
	
	private String getIpAddr(HttpServletRequest request) {
		String ip = request
				.getHeader("x-forwarded-for");
		if (ip == null
				|| ip.length() == 0
				|| "unknown".equalsIgnoreCase(ip)) {
			ip = request
					.getHeader("Proxy-Client-IP");
		}
		if (ip == null
				|| ip.length() == 0
				|| "unknown".equalsIgnoreCase(ip)) {
			ip = request
					.getHeader("WL-Proxy-Client-IP");
		}
		if (ip == null
				|| ip.length() == 0
				|| "unknown".equalsIgnoreCase(ip)) {
			ip = request.getRemoteAddr();
		}
		return ip;
	}

}
