/*
 * Checks REST requests against a shared registry of issued tokens and creates new random tokens.
 * isLegalToken reads the X-Auth-Token header and the client address, then walks the static
 * restAuths map. It drops each entry older than the token lifetime given by the user-manager
 * service. On the first unexpired entry issued to the same address with the same token, it resets
 * that entry's time, so the expiry slides with use. The map is filled elsewhere, and while it is
 * null or empty every check fails.
 */
package com.torvirio.util;

import com.hs.atic.bis.util.BisUtil;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.core.sdk.util.AESUtil;
import com.torvirio.model.RestAuthInfo;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import com.hs.atic.util.AticConstants;

public class RestAuthUtil {
	
	// 存储产生的token，username，ip和token产生的时间
	public static Map<String, RestAuthInfo> restAuths = null;
	
	private static CodeLog logger = FELogFactory.getInstance("vsm_atic_rest", AticConstants.ATIC_REST_LOG_ID);
	
	/**
	 * Returns false on a null request, a missing header or an empty registry. Expired entries are
	 * removed as the scan passes them, and the scan stops at the first match, so expired entries
	 * after the match stay until another call reaches them.
	 */
	public static boolean isLegalToken(HttpServletRequest request) {
		if (null == request) {
			logger.error("isLegalToken: request is null");
			return false;
		}
		String token = request.getHeader(RestConstants.X_AUTH_TOKEN);
		if (null == token) {
			logger.error("isLegalToken: request.getHeader(RestConstants.X_AUTH_TOKEN) is null");
			return false;
		}
		
		// A stored entry matches only when it was issued to this address and its token equals the
		// trimmed header value.
		String clientIp = request.getRemoteAddr();
		
		// 没有已登记的token
		if (null == restAuths || restAuths.isEmpty()) {
			return false;
		} else {
			Set<Map.Entry<String, RestAuthInfo>> restAuthSet = restAuths.entrySet();
			IUserMgr userMgr=BisUtil.getIUserMgrService();
			long tokenLegalTime = userMgr.getTokenLegalTimeForRestIf();
			logger.info("tokenLegalTime is:" + (tokenLegalTime / (60 * 1000)) + " minutes");
			Iterator<Map.Entry<String, RestAuthInfo>> iterator = restAuthSet.iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, RestAuthInfo> entry = iterator.next();
				
				long authTime = entry.getValue().getAuthTime();
				
				// Ages are in milliseconds, and an entry survives at exactly the lifetime: with a
				// lifetime of 1 200 000 and an age of 1 200 000 it can still match, while at 1 200
				// 001 it is removed.
				if (tokenLegalTime < (System.currentTimeMillis() - authTime)) {
					// 已超过token的合法时间，删除该token对象
					iterator.remove();
					
					logger.info("authTime is over 20 minutes. username is: " + (entry.getValue().getUsername())
							+ "; clientIp is:" + entry.getValue().getClientIp());
				} else if (clientIp.equals(entry.getValue().getClientIp()) && token.trim().equals(entry.getValue().getToken())) {
					// 验证token的合法性。token需从map的获取值
					// 刷新时间，并返回true
					entry.getValue().setAuthTime(System.currentTimeMillis());
					return true;
				}
			}
		}
		
		return false;
	}
	
	//产生随机32字节的token，以十六进制字符串返回
	public static String genRandomString() {
		byte[] bytes = new byte[32];
		SecureRandom random = new SecureRandom();
		random.nextBytes(bytes);
		return AESUtil.parseByte2HexStr(bytes);
	}
}
