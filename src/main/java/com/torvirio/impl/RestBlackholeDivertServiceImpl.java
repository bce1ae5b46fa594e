/*
 * REST endpoints that create and delete blackhole diversions for IP addresses. Both require a
 * token accepted by RestAuthUtil.isLegalToken and answer 412 otherwise. Creation first checks
 * every address in zone_ip: a bare IPv4 or IPv6 address, or one with a host mask /32 or /128. Any
 * address that already has a diversion rejects the request with 409. Only after all checks pass is
 * each address deployed to every cleaning device, with next hop "NULL 0". Deletion looks up the
 * records for the address in the path and stops and deletes each one. A lookup with no records
 * gives 404.
 */
package com.torvirio.impl;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.bis.form.DivertBlackholeForm;
import com.hs.atic.sdk.bis.service.IDivertBlackholeService;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.torvirio.model.RestZoneIpInfo;
import com.torvirio.service.RestBlackholeDivertService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.ResponseBuilder;

import org.apache.struts2.ServletActionContext;
import com.hs.atic.util.AticConstants;

@Path("ddos/blackhole")
@Produces(MediaType.APPLICATION_JSON)
public class RestBlackholeDivertServiceImpl implements RestBlackholeDivertService {

	private CodeLog logger = FELogFactory.getInstance("vsm_atic_rest",
			AticConstants.ATIC_REST_LOG_ID);

	@Override
	@POST
	@Path("/")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response createBlackholeDivert(String json) {
		ResponseBuilder responseBuilder = Response.ok();
		// 检查token是否合法
		HttpServletRequest request = ServletActionContext.getRequest();
		// The token is checked before the body is parsed, so requests without a valid token never
		// reach JSON parsing.
		boolean isLegalToken = RestAuthUtil.isLegalToken(request);
		if (!isLegalToken) {
			logger.error("createBlackholeDivert. illegal token. clientIp: "
					+ request.getRemoteAddr()
					+ "; json string is ："
					+ json);
			responseBuilder = responseBuilder.status(412);
			return responseBuilder.build();
		}
		logger.info("createBlackholeDivert. clientIp: "
				+ request.getRemoteAddr() + "; isLegalToken :" + isLegalToken);

		RestZoneIpInfo restZoneIpInfo = null;
		try {
			restZoneIpInfo = JSONUtil.getInstance()
					.fromJSON(json, RestZoneIpInfo.class);
		} catch (Exception e) {
			logger.error(
					"convert the format from java to pojo bean failed. json string is "
							+ json, e);
			responseBuilder = Response.status(400);
			responseBuilder.entity("json format error");
			return responseBuilder.build();
		}
		
		// A missing list gives 400. An empty list passes, deploys nothing, and the request still
		// ends with 201.
		if (null == restZoneIpInfo || null == restZoneIpInfo.getzone_ip()) {
			logger.error("the blackhole ip list is missing. json string is " + json);
			responseBuilder = responseBuilder.status(400);
			return responseBuilder.build();
		}
		List<String> zoneIps = restZoneIpInfo.getzone_ip();
		IDivertBlackholeService divertBlackholeService = BisUtil
				.getDivertBlackholeService();
		if (null == divertBlackholeService) {
			logger.error("get IDivertBlackholeService instance failed.");
			responseBuilder = responseBuilder.status(500);
			return responseBuilder.build();
		}
		for (String zoneIp : zoneIps) {
			if (zoneIp.contains("/")) {
				String[] zoneIpDetails = zoneIp.trim().split("/", -1);
				// Only the loop variable is stripped of its mask; the list keeps the original
				// strings, which is why deployBlackholeDivert splits them again.
				zoneIp = zoneIpDetails[0];
				String mask = zoneIpDetails[1];
				if (("32".equals(mask) && IPUtil.isIpv4(zoneIp))
						|| ("128".equals(mask) && IPUtil.isIpv6(zoneIp))) {
					// 避免多余代码;nothing to do
				} else {
					logger.error(
							"the blackhole ip format is wrong. blackhole ip is "
									+ zoneIp + "/" + mask);
					responseBuilder = responseBuilder.status(400);
					return responseBuilder.build();
				}
			} else {
				if (!IPUtil.isIpv6(zoneIp) && !IPUtil.isIpv4(zoneIp)) {
					logger.error(
							"the blackhole ip format is not correct. blackhole ip is "
									+ zoneIp);
					responseBuilder = responseBuilder.status(400);
					return responseBuilder.build();
				}
			}
			Map<String, String> conditionMap = new HashMap<String, String>();
			conditionMap.put("blackIP", zoneIp);
			Paging page = divertBlackholeService.queryByPage(conditionMap,
					0, Integer.MAX_VALUE);
			// The existence check uses the bare address, and any match stops the whole request
			// before anything has been deployed.
			if (page.getiCount() > 0) {
				logger.error(
						"blackhole ip exist. blackhole ip is "
								+ zoneIp);
				responseBuilder = responseBuilder.status(409);
				return responseBuilder.build();
			}
		}
		
		// This loop is reached only after every address has passed both validation and the
		// existence check.
		try {
			for (String zoneIp : zoneIps) {
				deployBlackholeDivert(zoneIp, divertBlackholeService);
			}
		} catch (LegoCheckedException e) {
			logger.error(
					"deploy the blackhole diversion failed. zoneIps is "
							+ zoneIps, e);
			// An error code of 571211 maps to 409 and any other code to 500. Addresses already
			// deployed before the failure are not undone here.
			if (e.getErrorCode() == 571211L) {
				responseBuilder = responseBuilder.status(409);
			} else {
				responseBuilder = responseBuilder.status(500);
			}
			return responseBuilder.build();
		}
		responseBuilder = responseBuilder.status(201);
		return responseBuilder.build();
	}

	/**
	 * 部署黑洞路由
	 * 
	 * @param blackIP
	 * @throws LegoCheckedException
	 */
	private void deployBlackholeDivert(String blackIP,
			IDivertBlackholeService divertBlackholeService)
			throws LegoCheckedException {
		// One form is filled once and reused for every cleaning device; only the device fields
		// change between calls.
		DivertBlackholeForm divertBlackholeForm = new DivertBlackholeForm();
		// A given mask is kept as written and parsed into BlackMask. Without one, the host mask of
		// the address family is used: /32 for IPv4, /128 for IPv6.
		if (blackIP.contains("/")) {
			divertBlackholeForm.setBlackIPAndMask(blackIP);
			String[] zoneIpDetails = blackIP.split("/");
			blackIP = zoneIpDetails[0];
			
			divertBlackholeForm.setBlackIP(zoneIpDetails[0]);
			// parseInt cannot fail here for input that passed validation, because only "32" or
			// "128" were accepted as masks.
			divertBlackholeForm.setBlackMask(Integer.parseInt(zoneIpDetails[1]));
		} else {
			divertBlackholeForm.setBlackIP(blackIP);
			int blackMask = IPUtil.isIpv6(blackIP) ? 128 : 32;
			divertBlackholeForm.setBlackMask(blackMask);
			divertBlackholeForm.setBlackIPAndMask(blackIP + "/" + blackMask);
		}
		divertBlackholeForm.setEnableStatus(1);
		divertBlackholeForm.setEnableTime(System.currentTimeMillis());
		divertBlackholeForm.setDetail("1");
		divertBlackholeForm.setMode(0);
		divertBlackholeForm.setNexthopIP("NULL 0");
		
		IAticDeviceService aticDeviceService = BisUtil.getIFirewallService();
		// Each cleaning device gets its own create-and-deploy call. An empty device list deploys
		// nothing, yet the caller still reports 201.
		List<AticDevice> cleanNeList = aticDeviceService.getCleanDevice();
		for (AticDevice device : cleanNeList) {
			divertBlackholeForm.setDeviceId(device.getMoId());
			divertBlackholeForm.setDeviceName(device.getName());
			divertBlackholeForm.setDeviceIP(device.getIpAddress());
			divertBlackholeService.createAndDeployDivertBlackhole(divertBlackholeForm);
		}
	}

	@Override
	@DELETE
	@Path("/{zone_ip}")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response deleteBlackholeDivert(@PathParam("zone_ip") String zone_ip) {
		ResponseBuilder responseBuilder = Response.ok();
		// 检查token是否合法
		HttpServletRequest request = ServletActionContext.getRequest();
		boolean isLegalToken = RestAuthUtil.isLegalToken(request);
		if (!isLegalToken) {
			logger.error("deleteBlackholeDivert. illegal token. clientIp: "
					+ request.getRemoteAddr()
					+ "; zone_ip is ："
					+ zone_ip);
			responseBuilder = responseBuilder.status(412);
			return responseBuilder.build();
		}
		logger.info("deleteBlackholeDivert. clientIp: "
				+ request.getRemoteAddr() + "; isLegalToken :" + isLegalToken);
		IDivertBlackholeService divertBlackholeService = BisUtil
				.getDivertBlackholeService();
		Paging page = null;
		Map<String, String> conditionMap = new HashMap<String, String>();
		// create stores blackIP without a mask, so the path value is matched as written against
		// that bare address.
		conditionMap.put("blackIP", zone_ip);
		page = divertBlackholeService.queryByPage(conditionMap, 0,
				Integer.MAX_VALUE);
		List<DivertBlackholeForm> divertBlackholeForms = page.getData();
		// Each matching record, one per device it was deployed to, is stopped and deleted in turn.
		// A failure returns 500 and leaves the records already deleted removed.
		if (!page.getData().isEmpty()) {
			try {
				for (DivertBlackholeForm divertBlackholeForm : divertBlackholeForms) {
					divertBlackholeService
							.stopAndDeleteDivertBlackhole(divertBlackholeForm);
				}
			} catch (LegoCheckedException e) {
				logger.error(
						"delete the blackhole diversion failed. blackholeIp is "
								+ zone_ip, e);
				responseBuilder = responseBuilder.status(500);
				return responseBuilder.build();
			}
		} else {
			logger.error(
					"delete diversion task failed. becuase the ivert ip not exist. ip:"
							+ zone_ip);
			responseBuilder = responseBuilder.status(404);
			return responseBuilder.build();
		}
		responseBuilder = responseBuilder.status(200);
		return responseBuilder.build();
	}
}
