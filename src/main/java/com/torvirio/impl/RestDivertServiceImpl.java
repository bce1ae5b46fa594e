/*
 * REST endpoints under ddos/divert create and remove diversion rules for IP ranges, and each call
 * first checks the request token with RestAuthUtil. createDivert parses a JSON list of "ip/mask"
 * strings and validates and overlap-checks every entry before deploying any of them. It then calls
 * deployDivesion for each entry, which builds one DivertTacticsForm and deploys it once per clean
 * device. deleteDivert finds the forms matching one address and deletes them in a single batch.
 * Outcomes are reported mainly through HTTP status codes, and the divert, zone and device services
 * are fetched from BisUtil on every request.
 */
package com.torvirio.impl;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.torvirio.model.RestZoneIpInfo;
import com.torvirio.service.RestDivertService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.ResponseBuilder;

import org.apache.http.HttpStatus;
import org.apache.struts2.ServletActionContext;
import com.hs.atic.util.AticConstants;

/**
 * This class contains the restful interfaces operating the diversion.
 */
@Path("ddos/divert")
public class RestDivertServiceImpl implements RestDivertService {

    /**
     * The only instance field, shared by both endpoints and used just for logging.
     */
    private CodeLog logger = FELogFactory.getInstance("vsm_atic_rest", AticConstants.ATIC_REST_LOG_ID);

    /*
     * (non-Javadoc)
     * 
     * @see com.torvirio.service.RestDivertService#createDivert(java.lang.String)
     */
    @POST
    @Path("/")
    @Consumes("application/json")
    @Produces("application/json")
    @Override
    public Response createDivert(String json) {

        // set the return code as 'ok'
        ResponseBuilder responseBuilder = Response.ok();

        // The token is read from the current Struts request, so both endpoints must run inside a
        // servlet request context.
        HttpServletRequest request = ServletActionContext.getRequest();
        boolean isLegalToken = RestAuthUtil.isLegalToken(request);
        if (!isLegalToken) {
            logger.error("createDivert. illegal token. clientIp: " + request.getRemoteAddr()
                    + "; json string is ：" + json);
            // A token that fails the check ends the call with 412 before the body is parsed or any
            // service is touched.
            responseBuilder = responseBuilder.status(HttpStatus.SC_PRECONDITION_FAILED);
            return responseBuilder.build();
        }
        logger.info("createDivert. clientIp: " + request.getRemoteAddr() + "; isLegalToken :"
                + isLegalToken);

        RestZoneIpInfo restZoneIpInfo = null;
        try {
            // Any parse failure, not just a JSON syntax error, ends the call with 400 and the text
            // "json format error" as the body.
            restZoneIpInfo = JSONUtil.getInstance().fromJSON(json, RestZoneIpInfo.class);
        } catch (Exception e) {
            logger.error("convert the format from java to pojo bean failed. json string is " + json,
                    e);
            ResponseBuilder builder = Response.status(HttpStatus.SC_BAD_REQUEST);
            builder.entity("json format error");

            return builder.build();
        }

        // A body that parses but has no zone_ip field, such as "{}", gets 400. An empty list
        // passes, and both loops below then do nothing, so the result is 201 with nothing
        // deployed.
        if (null == restZoneIpInfo || null == restZoneIpInfo.getzone_ip()) {
            logger.error("the zone ip list is missing. json string is " + json);
            responseBuilder = responseBuilder.status(HttpStatus.SC_BAD_REQUEST);
            return responseBuilder.build();
        }
        List<String> zoneIps = restZoneIpInfo.getzone_ip();

        // A null service gives 500, and it is checked before any entry is looked at.
        IDivertTacticsService divertTacticsService = BisUtil.getDivertTacticsService();
        if (null == divertTacticsService) {
            logger.error("get IDivertTacticsService instance failed.");
            responseBuilder = responseBuilder.status(HttpStatus.SC_INTERNAL_SERVER_ERROR);
            return responseBuilder.build();
        }

        // check the existence of divert ip.
        for (String zoneIp : zoneIps) {
            // Every entry is checked for overlap before any is deployed, so one conflict gives 409
            // with nothing saved. Entries without "/" are rejected here with 400.
            if (zoneIp.contains("/")) {
                String[] zoneIpDetails = zoneIp.split("/");
                int mask;
                try {
                    mask = Integer.valueOf(zoneIpDetails[1]);
                } catch (RuntimeException e) {
                    logger.error("the zone ip mask is not correct. zoneIp is " + zoneIp, e);
                    responseBuilder = responseBuilder.status(HttpStatus.SC_BAD_REQUEST);
                    return responseBuilder.build();
                }
                // The first two elements of the returned array are used as the start and end
                // addresses of the subnet for the overlap lookup.
                String[] rangeIps = IPUtil.getSubnetRange(zoneIpDetails[0], mask);
                // Any stored form returned for this range counts as a conflict.
                List<DivertTacticsForm> existForms = divertTacticsService.getDivertTacticsByIp(
                        rangeIps[0], rangeIps[1]);

                // if the deployed forms is not empty. we should inform the caller that the divert
                // ip exist.
                if (null != existForms && !existForms.isEmpty()) {
                    logger.error("divert ip exist. divert ip is " + zoneIp);
                    responseBuilder = responseBuilder.status(HttpStatus.SC_CONFLICT);
                    return responseBuilder.build();
                }
            } else {
                logger.error("the zone ip format is not correct. zoneIp is " + zoneIp);
                responseBuilder = responseBuilder.status(HttpStatus.SC_BAD_REQUEST);
                return responseBuilder.build();
            }
        }

        // An exception stops this loop part way through. Entries deployed before it are not undone
        // by this method.
        try {
            // Entries are deployed in list order; entries without "/" were already rejected above.
            for (String zoneIp : zoneIps) {
                if (zoneIp.contains("/")) {
                    // A failure inside deployment reaches the catch below only if it is a
                    // LegoCheckedException; other exceptions leave this method unhandled.
                    deployDivesion(zoneIp, divertTacticsService);
                } else {
                    logger.error("the zone ip format is not correct. zoneIp is " + zoneIp);
                    responseBuilder = responseBuilder.status(HttpStatus.SC_BAD_REQUEST);
                    return responseBuilder.build();
                }
            }
        } catch (LegoCheckedException e) {
            logger.error("deploy the diversion failed. zoneIps is " + zoneIps, e);
            // Only this error code is reported as 409; every other checked failure during
            // deployment becomes 500.
            if (e.getErrorCode() == 571211l) {
                responseBuilder = responseBuilder.status(HttpStatus.SC_CONFLICT);
            } else {
                responseBuilder = responseBuilder.status(HttpStatus.SC_INTERNAL_SERVER_ERROR);
            }

            return responseBuilder.build();
        }

        // 201 is set only after every entry has been deployed without an exception.
        responseBuilder = responseBuilder.status(HttpStatus.SC_CREATED);

        return responseBuilder.build();
    }

    /**
     * Deploys the diversion of the given "ip/mask" to every clean device.
     * 
     * @param zoneIp the divert ip with its mask
     * @param divertTacticsService the service saving and deploying the diversion
     */
    private void deployDivesion(String zoneIp, IDivertTacticsService divertTacticsService) {

        // The entry was already validated in createDivert, so the split yields the address at
        // index 0 and a parseable mask at index 1.
        String[] zoneIpDetails = zoneIp.split("/");

        DivertTacticsForm divertTacticsForm = new DivertTacticsForm();
        divertTacticsForm.setDivertIp(zoneIpDetails[0]);
        divertTacticsForm.setMask(Integer.valueOf(zoneIpDetails[1]));
        divertTacticsForm.setDivertIpAndMask(zoneIp);
        // Creation time is stored in whole seconds, taken from the millisecond clock by integer
        // division.
        divertTacticsForm.setCreateTime(System.currentTimeMillis() / 1000);

        String[] rangeIps = IPUtil.getSubnetRange(zoneIpDetails[0], Integer.valueOf(zoneIpDetails[1]));
        divertTacticsForm.setStartIp(rangeIps[0]);
        divertTacticsForm.setEndIp(rangeIps[1]);
        // The same subnet range used for the overlap check is stored as the rule's start and end
        // IP.
        divertTacticsForm.setDivertMode(2);

        // set the zone id if the IP fell in a zone.
        IZoneService zoneService = BisUtil.getZoneService();
        // The zone is looked up once, by the network address alone, and the mask is not passed.
        long zoneId = zoneService.getZoneIdByIp(zoneIpDetails[0]);
        // Any zone id other than 1 is fixed for all devices. For 1, the zone id is chosen per
        // device in the loop below.
        if (1 != zoneId) {
            divertTacticsForm.setZoneId(zoneId);
        }

        // if the clean ne exist. we should deploy the diversion to the clean ne.
        IAticDeviceService aticDeviceService = BisUtil.getIFirewallService();
        // If the list of clean devices is empty, the loop does nothing and no exception is thrown,
        // so createDivert still answers 201.
        List<AticDevice> cleanNeList = aticDeviceService.getCleanDevice();
        // One form object is reused for every device, so the default zone id is looked up again
        // for each device.
        for (AticDevice device : cleanNeList) {
            // set the clean ne id
            divertTacticsForm.setDeviceId(device.getMoId());
            // The same form object gets this device's id and name written over the previous
            // device's before each deploy call.
            divertTacticsForm.setDeviceName(device.getName());

            if (1 == zoneId) {
                // set the default zone id.
                List<ZoneInfoForm> zoneInfoforms = zoneService
                        .getDeployDefaultZoneByDeviceIdForRestIf(device.getMoId());
                // The first default zone returned for the device is used; if there is none, the
                // zone id is set to 0.
                if (!zoneInfoforms.isEmpty()) {
                    divertTacticsForm.setZoneId(zoneInfoforms.get(0).getZoneId());
                } else {
                    divertTacticsForm.setZoneId(0l);
                }
            }
            // Each device gets its own deploy-and-save call on the shared form, with the same
            // extra arguments every time.
            divertTacticsService.deployAndSaveDivertTactics(divertTacticsForm, false, 1);
        }
    }

    /**
     * Deletes every stored diversion form found for one address and maps the batch result to a
     * status code.
     */
    @DELETE
    @Path("/{zone_ip}")
    @Consumes("application/json")
    @Produces("application/json")
    @Override
    public Response deleteDivert(@PathParam("zone_ip") String zone_ip) {

        // set the return code as 'ok'
        ResponseBuilder responseBuilder = Response.ok();

        HttpServletRequest request = ServletActionContext.getRequest();
        boolean isLegalToken = RestAuthUtil.isLegalToken(request);
        if (!isLegalToken) {
            // As in createDivert, a token that fails the check gives 412 before any service
            // lookup.
            logger.error("deleteDivert. illegal token. clientIp: " + request.getRemoteAddr()
                    + "; zone_ip is ：" + zone_ip);
            responseBuilder = responseBuilder.status(HttpStatus.SC_PRECONDITION_FAILED);
            return responseBuilder.build();
        }
        logger.info("deleteDivert. clientIp: " + request.getRemoteAddr() + "; isLegalToken :"
                + isLegalToken);

        IDivertTacticsService divertTacticsService = BisUtil.getDivertTacticsService();
        if (null == divertTacticsService) {
            logger.error("get IDivertTacticsService instance failed.");
            responseBuilder = responseBuilder.status(HttpStatus.SC_INTERNAL_SERVER_ERROR);
            return responseBuilder.build();
        }
        // The path value is passed as both the start and the end of the range, so the lookup is
        // for that single address.
        List<DivertTacticsForm> divertTacticsForms = divertTacticsService.getDivertTacticsByIp(zone_ip,
                zone_ip);
        if (null != divertTacticsForms && !divertTacticsForms.isEmpty()) {
            List<BatchOperation> boList = new ArrayList<BatchOperation>();
            for (DivertTacticsForm divertTacticsForm : divertTacticsForms) {

                BatchOperation bo = new BatchOperation();
                bo.setTargetId(divertTacticsForm.getId());
                bo.setTargetName("(" + divertTacticsForm.getDeviceName() + ", IP :" + zone_ip + ")");
                boList.add(bo);
            }

            // delete the matched rules.
            BatchOperationResult boResult = divertTacticsService.deleteDivertTactics(boList, true);
            // One failed deletion is enough for 500, even if the other deletions in the batch
            // succeeded.
            if (boResult.getFailCount() > 0) {
                responseBuilder = responseBuilder.status(HttpStatus.SC_INTERNAL_SERVER_ERROR);
            } else {
                responseBuilder = responseBuilder.status(HttpStatus.SC_OK);
            }

            return responseBuilder.build();

        } else {
            logger.error("delete diversion task failed. becuase the ivert ip not exist. ip:"
                    + zone_ip);

            // 404 covers both a null result and an empty list from the lookup.
            responseBuilder = responseBuilder.status(HttpStatus.SC_NOT_FOUND);
            return responseBuilder.build();
        }
    }

}
