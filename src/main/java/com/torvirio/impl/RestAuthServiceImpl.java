/*
 * Login endpoint that parses a JSON body with username and password and checks them through the
 * user manager together with the caller's remote address. On success it issues a random token,
 * returned as {"token": ...}. Each successful login is stored in the shared RestAuthUtil.restAuths
 * map under "clientIp_username". Entries older than the token lifetime reported by the user
 * manager are purged during later logins. Bad JSON, missing fields, a LegoCheckedException or a
 * null user give 400. Any other login error gives 500.
 */
package com.torvirio.impl;

import com.hs.atic.bis.util.BisUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.torvirio.model.RestAuthInfo;
import com.torvirio.model.RestAuthUser;
import com.torvirio.service.RestAuthService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.ResponseBuilder;

import org.apache.struts2.ServletActionContext;
import com.hs.atic.util.AticConstants;

@Path("ddos/auth")
@Produces(MediaType.APPLICATION_JSON)
public class RestAuthServiceImpl implements RestAuthService {
	private CodeLog logger = FELogFactory.getInstance("vsm_atic_rest",
			AticConstants.ATIC_REST_LOG_ID);

	@Override
	@POST
	@Path("/")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	public Response authAdministrator(String json) {
		ResponseBuilder responseBuilder = Response.ok();
		RestAuthUser restAuthUser = null;
		try {
			restAuthUser = JSONUtil.getInstance().fromJSON(json,
					RestAuthUser.class);
		} catch (Exception e) {
			logger.error(
					"convert the format from java to pojo bean failed.", e);
			responseBuilder = Response.status(400);
			responseBuilder.entity("json format error");
			return responseBuilder.build();
		}
		// username and password must be present in the body; a missing one is answered with 400.
		if (null == restAuthUser || null == restAuthUser.getUsername()
				|| null == restAuthUser.getPassword()) {
			responseBuilder = Response.status(400);
			responseBuilder.entity("json format error");
			return responseBuilder.build();
		}
		// The credentials are trimmed before login, so " admin " authenticates and is stored as
		// "admin".
		String username = restAuthUser.getUsername().trim();
		String password = restAuthUser.getPassword().trim();

		HttpServletRequest request = ServletActionContext.getRequest();
		// The remote address is used both for the login check and as part of the map key.
		String clientIp = request.getRemoteAddr();

		IUserMgr useMgr = BisUtil.getIUserMgrService();
		User user = null;
		try {
			user = useMgr.loginForRestIf(clientIp, username, password);
		} catch (LegoCheckedException e) {
			logger.error(
					"client userMgr.loginForRestIf failed. username is: "
							+ username + "; clientIp is:" + clientIp, e);
			responseBuilder = responseBuilder.status(400);
			return responseBuilder.build();
		} catch (Exception e) {
			logger.error(
					"server userMgr.loginForRestIf failed. username is: "
							+ username + "; clientIp is:" + clientIp, e);
			responseBuilder = responseBuilder.status(500);
			return responseBuilder.build();
		}
		// A null user with no exception means the credentials were rejected.
		if (null == user) {
			logger.error(
					"user is null. user's name or password is wrong. username is: " + username + "; clientIp is:" + clientIp);
			responseBuilder = responseBuilder.status(400);
			return responseBuilder.build();
		}
		String csrfToken = RestAuthUtil.genRandomString();
		RestAuthInfo restAuthInfo = new RestAuthInfo();
		restAuthInfo.setAuthTime(System.currentTimeMillis());
		restAuthInfo.setClientIp(clientIp);
		restAuthInfo.setToken(csrfToken);
		restAuthInfo.setUsername(username);
		
		// Double-checked creation: the first successful login only creates the map and skips the
		// purge. Later logins purge before inserting.
		if (null == RestAuthUtil.restAuths) {
			synchronized (RestAuthUtil.class) {
				if (null == RestAuthUtil.restAuths) {
					RestAuthUtil.restAuths = new ConcurrentHashMap<String, RestAuthInfo>();
				}
			}
		} else if (!RestAuthUtil.restAuths.isEmpty()) {
			Set<Map.Entry<String, RestAuthInfo>> restAuthSet = RestAuthUtil.restAuths.entrySet();
			long tokenLegalTime = useMgr.getTokenLegalTimeForRestIf();
			// Integer division to minutes, for example 1,500,000 ms is logged as 25.
			logger.info("tokenLegalTime is:" + tokenLegalTime / (1000 * 60) +" minutes");
			// 清除已过期的认证信息
			Iterator<Map.Entry<String, RestAuthInfo>> iterator = restAuthSet.iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, RestAuthInfo> entry = iterator.next();
				long authTime = entry.getValue().getAuthTime();
				// For example, with a lifetime of 1,200,000 ms, an entry authenticated 1,300,000
				// ms ago is removed and one from 1,100,000 ms ago is kept.
				if (tokenLegalTime < (System.currentTimeMillis() - authTime)) {
					iterator.remove();
					logger.info("authTime is over 20 minutes. username is: " + username + "; clientIp is:" + clientIp);
				} 
			}
		}		
		// Logging in again from the same address as the same user overwrites the earlier entry, so
		// only the newest token for that pair stays stored.
		RestAuthUtil.restAuths.put(clientIp + "_" + username, restAuthInfo);
		logger.info("authAdministrator succeed. username is: " + username + "; clientIp is:" + clientIp);
		String postJson1 = "{\"token\": \"" +  csrfToken + "\"}";
		return Response.ok(postJson1).build();
		
	}

}
