/*
 * Exposes protection-zone management as JAX-RS endpoints under "ddos": create, update, delete and
 * query zones, and add or remove single IP ranges. Every handler checks the token first through
 * RestAuthUtil and answers 412 on failure, then parses and validates input, and works through the
 * IZoneService obtained from BisUtil. Write paths save the zone, call deploy on
 * IZonePolicyMgrService for that zone id, then read the per-device deploy results, mapping any
 * failure to 507. IP input is "address/mask" text that is turned into two parallel lists,
 * ZoneIpForm and ZoneListIpForm, and both are set on the zone form before saving. addZoneIp and
 * deleteZoneIp read a shared flag from RestConstants, answer 503 when it reads true, and otherwise
 * call setLockFalse on each way out.
 */
package com.torvirio.impl;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import com.torvirio.model.RestZoneInfo;
import com.torvirio.model.RestZoneIpInfo;
import com.torvirio.service.RestZoneService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestConstants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.ResponseBuilder;
import javax.ws.rs.core.Response.Status;

import org.apache.struts2.ServletActionContext;
import com.hs.atic.util.AticConstants;

/**
 * 防护域管理实现类
 * 
 */
@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService
{
    /**
     * Log channel shared by all handlers; client addresses and raw request bodies or path values
     * are written to it on success and failure paths.
     */
    private CodeLog logger = FELogFactory.getInstance("vsm_atic_rest",
            AticConstants.ATIC_REST_LOG_ID);

    /**
     * Name of the template looked up in createZone after a new zone is saved; its pkid drives
     * importDefServiceByTemplate, and when no template with this name (or no pkid) is found
     * createZone answers 500.
     */
    private static final String ASSOCIATE_TEMPLATE_NAME = "General-Server";
    // 设备名称长度
    private static final int DEVICE_NAME_LENGTH = 32;

    /**
     * Tells whether any record returned by findExistIp belongs to a zone other than zoneForm, so
     * updateZone can resubmit ranges the zone already owns. Ids are compared with Objects.equals,
     * so two null ids count as equal. Example: records with zone ids [5, 5] against zone 5 give
     * false; [5, 7] give true at the second record. A null list gives false, and an empty list
     * also gives false because the loop never runs.
     */
    private boolean hasOtherZoneIp(List<ZoneIpForm> existForms, ZoneInfoForm zoneForm)
    {
        if (null == existForms)
        {
            return false;
        }
        for (ZoneIpForm existForm : existForms)
        {
            if (!Objects.equals(existForm.getZoneId(), zoneForm.getZoneId()))
            {
                return true;
            }
        }
        return false;
    }
    /**
     * 创建防护域
     * @param json
     */
    @Override
    @SuppressWarnings("unchecked")
    @POST
    @Path("/zone")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createZone(String json)
    {
        // Creates a zone in this order: token check (412), JSON parse (400), name checks (400), IP
        // parsing (409 when a '/' is missing), name and IP conflict checks (409), save (500 when
        // no id comes back), device and policy binding, template import (500 when the template is
        // missing), deploy and per-device result check (507), and finally 201. Each failure
        // returns at once, and nothing written by an earlier step is removed on the way out.
        Response.ResponseBuilder responseBuilder = Response.ok();
        // The request comes from the Struts action context; it is what RestAuthUtil checks, and
        // its remote address is used in log lines.
        HttpServletRequest request = ServletActionContext.getRequest();

        // 校验token的合法性
        // 不合法返回412
        boolean isLegalToken = RestAuthUtil.isLegalToken(request);
        if (!isLegalToken)
        {
            logger.error("createZone. illegal token. clientIp: "
                    + request.getRemoteAddr() + "; json string is ：" + json);
            // The token is checked before the body is read, so a bad token gives 412 even for
            // malformed JSON.
            responseBuilder = responseBuilder.status(Status.PRECONDITION_FAILED.getStatusCode());
            return responseBuilder.build();
        }
        logger.info("createZone. clientIp: " + request.getRemoteAddr()
                + "; isLegalToken :" + isLegalToken);

        // A null body or one without zone_ip gives 400 like a parse failure, with no entity.
        RestZoneInfo restZoneInfo = null;
        // 1.将用户输入的json字符串转换成java bean 如果失败 返回错误请求400
        try
        {
            // Any exception from fromJSON becomes 400 with the body text "json format error".
            restZoneInfo = JSONUtil.getInstance().fromJSON(json,
                    RestZoneInfo.class);
        }
        catch (Exception e)
        {
            // 如果失败 返回错误请求 400
            logger.error(
                    "convert the format from java to pojo bean failed. json string is "
                            + json, e);
            ResponseBuilder builder = Response
                    .status(Status.BAD_REQUEST.getStatusCode());
            builder.entity("json format error");
            return builder.build();
        }
        if (null == restZoneInfo || null == restZoneInfo.getzone_ip())
        {
            logger.error("createZone. the zone ip list is missing. json string is " + json);
            responseBuilder = responseBuilder.status(Status.BAD_REQUEST.getStatusCode());
            return responseBuilder.build();
        }
        ZoneInfoForm zoneForm = new ZoneInfoForm();

        String zoneName = restZoneInfo.getzone_name();
        // A name that is null, blank after trim, or the exact text "null" gives 400. Example: "
        // " trims to "" and fails here; " web" passes this check but fails the pattern below
        // because of its space.
        if (zoneName == null || "".equals(zoneName.trim()) || "null".equals(zoneName))
        {
            logger.error("zoneName is null. json string is " + json + "; zoneName is:" + zoneName);
            responseBuilder = responseBuilder.status(Status.BAD_REQUEST.getStatusCode());
            return responseBuilder.build();
        } 
        else if (DEVICE_NAME_LENGTH < zoneName.length()) 
        {
            logger.error("zoneName's length is more than 32. json string is " + json + "; zoneName is:" + zoneName);
            responseBuilder = responseBuilder.status(Status.BAD_REQUEST.getStatusCode());
            return responseBuilder.build();
        }
        else
        {
            // The lookahead refuses the exact name "null", and the classes bar comma, space,
            // single quote, '<', '>', backslash, '|', '&', '%', '/', ';', ':', '*', '?', double
            // quote and '=' at any position. String.matches needs the whole name to match, so
            // "web-01" passes while "web 01" or "a=b" give 400.
            String zoneNameRegex = "^(?!null$)[^, \\'\\<\\>\\\\\\|\\&%/;:\\*\\?\"=][^, \\'\\<\\>\\\\\\|\\&%/;:\\*\\?\"=]*?$";
            if (!zoneName.matches(zoneNameRegex))
            {
                logger.error("zoneNameRegex is wrong. json string is " + json + "; zoneName is:" + zoneName);
                responseBuilder = responseBuilder.status(Status.BAD_REQUEST.getStatusCode());
                return responseBuilder.build();
            }
        }

        // The description is set to the name too, so later messages built from getZoneDesc show
        // the zone name. Zone type 2 and an empty remark are set for every zone made here.
        zoneForm.setZoneName(restZoneInfo.getzone_name());
        zoneForm.setZoneDesc(restZoneInfo.getzone_name());
        zoneForm.setZoneType(2);
        zoneForm.setRemark("");
        // Both lists are filled from the same input entries in the same order; ZoneIpForm carries
        // address, mask and range and is what findExistIp is asked about, while ZoneListIpForm
        // carries the same values with ipType and maskType 0.
        List<ZoneIpForm> zoneIpForms = new ArrayList<ZoneIpForm>();
        List<ZoneListIpForm> zoneListIpFormList = new ArrayList<ZoneListIpForm>();
        // zone_ip is known to be non-null here; an empty list passes the loop untouched and leads
        // to a zone saved with no IP entries.
        List<String> zoneIps = restZoneInfo.getzone_ip();
        // 2. 检查区域ip的参数的合法性 如果有非法参数直接给409错误
        for (String zoneIp : zoneIps)
        {
            if (zoneIp.contains("/"))
            {
                ZoneIpForm iptemp = new ZoneIpForm();
                String[] zoneIpDetails = zoneIp.split("/");
                String[] rangeIps = IPUtil.getSubnetRange(zoneIpDetails[0],
                        Integer.valueOf(zoneIpDetails[1]));
                iptemp.setZoneIp(zoneIpDetails[0]);
                iptemp.setMask(Integer.valueOf(zoneIpDetails[1]));
                iptemp.setStartIp(rangeIps[0]);
                iptemp.setEndIp(rangeIps[1]);
                zoneIpForms.add(iptemp);

                ZoneListIpForm zoneListIpForm = new ZoneListIpForm();
                zoneListIpForm.setEndIp(rangeIps[1]);
                zoneListIpForm.setStartIp(rangeIps[0]);
                zoneListIpForm.setIntMask(Integer.valueOf(zoneIpDetails[1]));
                zoneListIpForm.setIpType(0);
                zoneListIpForm.setMaskType(0);
                zoneListIpForm.setZoneIp(zoneIpDetails[0]);
                zoneListIpFormList.add(zoneListIpForm);
            }
            else
            {
                // 参数不合法返回409
                logger.error("the zone ip format is not correct. zoneIp is "
                        + zoneIp);
                responseBuilder = responseBuilder.status(Status.CONFLICT.getStatusCode());
                return responseBuilder.build();
            }
        }

        // The lists are attached before the lookups so the form handed to saveZone below already
        // holds every range.
        zoneForm.setZoneIpFormList(zoneIpForms);
        zoneForm.setZoneListIpFormList(zoneListIpFormList);
        // 3. 检查区域是否已经存在 如果已经存在返回409
        IZoneService zoneService = BisUtil.getZoneService();
        if (null != zoneService)
        {
            // 通过zone_name获取zone
            ZoneInfoForm zoneInfoForm = zoneService.getZoneByName(zoneForm.getZoneName());
            if (null != zoneInfoForm)
            {
                // 区域已经存在 返回给外界409错误
                logger.error("createZone. zone is exist already. zone json string: "
                        + json);
                responseBuilder = responseBuilder.status(Status.CONFLICT.getStatusCode());
                return responseBuilder.build();
            }
            else
            {
                // 区域不存在继续检查区域ip是否已经存在 如果ip已经存在，报错误409
                for (ZoneIpForm zoneIpForm : zoneIpForms)
                {
                    // Any overlap reported by findExistIp is a conflict here, since a new zone
                    // owns no ranges yet; the first overlapping entry stops the loop with 409,
                    // before anything is saved.
                    List<ZoneIpForm> existForms = zoneService.findExistIp(zoneIpForm);
                    if (null != existForms && !existForms.isEmpty())
                    {
                        logger.error("createZone. zone ip address is exist already. start ip : "
                                + zoneIpForm.getStartIp()
                                + ", end ip: "
                                + zoneIpForm.getEndIp());
                        responseBuilder = responseBuilder.status(Status.CONFLICT.getStatusCode());
                        return responseBuilder.build();
                    }
                }
                // 4.区域ip不存在 没有冲突 调用zone save接口，创建区域
                // 调用接口BisUtil.getZoneService(),保存zone，状态码500
                Long zoneId = zoneService.saveZone(zoneForm, 1L, true);
                if (null != zoneId && zoneId != 0L)
                {
                    // The id is stored back on the form so later steps and messages refer to the
                    // saved zone.
                    zoneForm.setZoneId(zoneId);
                    IZonePolicyApplyService zonePolicyApplyService = BisUtil.getZonePolicyService();
                    // The policy-apply form for the new zone is read back, given device links and
                    // a defend mode, and saved again through savePolicy.
                    ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyApplyService.queryByZoneId(zoneId);
                    IZoneDeviceService zoneDeviceService = BisUtil.getIZoneDeviceService();
                    IAticDeviceService aticDeviceService = BisUtil.getIFirewallService();
                    // Device links already stored for the zone are kept; only when there are none
                    // is every device returned by getAntiDDoSDevice linked, one ZoneDeviceForm per
                    // device with its moId and the zone id.
                    List<ZoneDeviceForm> zoneDeviceForms = zoneDeviceService.queryZoneDeviceFormsByZoneID(zonePolicyApplyForm.getZoneId());
                    //获取防DDoS网元列表
                    List<AticDevice> ddosNeList = aticDeviceService.getAntiDDoSDevice();
                    if (null == zoneDeviceForms || zoneDeviceForms.isEmpty()) {
                        zoneDeviceForms = new ArrayList<ZoneDeviceForm>();
                        for (AticDevice ne : ddosNeList) {
                            ZoneDeviceForm form = new ZoneDeviceForm();
                            form.setDeviceId(ne.getMoId());
                            form.setZoneId(zonePolicyApplyForm.getZoneId());
                            zoneDeviceForms.add(form);
                        }
                    }
                    zonePolicyApplyForm.setZoneDeviceForms(zoneDeviceForms);
                    // Defend mode 0 is set on the apply form before savePolicy stores it with the
                    // device links.
                    zonePolicyApplyForm.setDefendMode(0);
                    zonePolicyApplyService.savePolicy(zonePolicyApplyForm);
                    // Ids for the template import are the moIds of all anti-DDoS devices parsed
                    // with Long.valueOf, whether or not the zone's device links came from the
                    // store. The HashSet drops repeats, so ids [3, 3, 8] become {3, 8}.
                    List<Long> deviceIdList = new ArrayList<Long>();
                    for (AticDevice ne : ddosNeList) {
                        deviceIdList.add(Long.valueOf(ne.getMoId()));
                    }
                    Set<Long> set = new HashSet<Long>(deviceIdList);

                    // The template service is looked up by name through ServiceContext and cast,
                    // while the other services here come from BisUtil.
                    IZoneTemplateService zoneTemplateService = (IZoneTemplateService) ServiceContext.getInstance()
                            .lookup("ddosApp/zoneTemplateService");

                    // 获取名字为General-Server的模板zoneTemplateForm
                    ZoneTemplateForm zoneTemplateForm = zoneTemplateService.queryTemplateByName(ASSOCIATE_TEMPLATE_NAME);
                    // A missing template or one without a pkid gives 500; the zone, its policy and
                    // its device links saved above stay in place because nothing on this path
                    // removes them.
                    if (null == zoneTemplateForm || null == zoneTemplateForm.getPkid())
                    {
                        logger.error("Associate zone template failed. cannot get the template. "
                                + ASSOCIATE_TEMPLATE_NAME);
                        responseBuilder = responseBuilder.status(Status.INTERNAL_SERVER_ERROR.getStatusCode());
                        return responseBuilder.build();
                    }
                    else
                    {
                        // 5. 区域创建成功后，调用接口 描述:导入防护域防护对象模版。
                        zoneTemplateService.importDefServiceByTemplate(zoneId, set, zoneTemplateForm.getPkid());
                        logger.info("Associate zone template success."
                                + ASSOCIATE_TEMPLATE_NAME);

                        // 6. 区域创建成功后，获取ID即刻下发策略，如果失败或错误，返回507。
                        List<Long> zoneIdList = new ArrayList<Long>();
                        // deploy takes a list of zone ids; here it holds only the new zone.
                        zoneIdList.add(zoneId);
                        IZonePolicyMgrService zonePolicyMgrService = BisUtil.getZonePolicyMgrService();
                        try
                        {
                            // The second argument is the current time in whole seconds, so
                            // 1700000000123 ms becomes 1700000000. Any exception from deploy is
                            // answered with 507, a status Response.Status has no constant for, so
                            // the number is passed directly.
                            zonePolicyMgrService.deploy(zoneIdList, System.currentTimeMillis() / 1000, null,
                                    false);
                        }
                        catch (LegoCheckedException e)
                        {
                            // The error code picks an English text under the key "lego.err." plus
                            // the code, e.g. code 1001 gives "lego.err.1001"; that text becomes
                            // part of the 507 body.
                            String errorMsg = AticUtil.getText("lego.err."
                                    + e.getErrorCode(), new Locale("en"));
                            String responseMsg = "createZone. deploy failed. zoneName is "
                                    + zoneForm.getZoneDesc()
                                    + "; error message is : " + errorMsg;
                            logger.error(responseMsg + "; json string is ："
                                    + json, e);
                            ResponseBuilder builder = Response.status(507);
                            builder.entity(responseMsg);
                            return builder.build();
                        }
                        catch (Exception e)
                        {
                            // This general catch follows the LegoCheckedException one, so coded
                            // errors get their looked-up text and any other failure gets a fixed
                            // message naming the zone.
                            logger.error("createZone. deploy failed. zoneName is "
                                    + zoneForm.getZoneDesc()
                                    + "; json string is ："
                                    + json, e);
                            ResponseBuilder builder = Response.status(507);
                            builder.entity("ATIC inner error occurred while deploy zone. zoneName is "
                                    + zoneForm.getZoneDesc());
                            return builder.build();
                        }
                        // deploy returning normally does not mean every device succeeded, so each
                        // device result is read; the first one with a false deploy state ends the
                        // request with 507 and its message, and later failures are not reported.
                        List<ZoneDeviceDeployStatusForm> listResult = zonePolicyMgrService.queryDeployResultByZoneId(zoneId);
                        for (ZoneDeviceDeployStatusForm form : listResult)
                        {
                            if (!form.getDeployState()) // 返回失败的message给前台页面显示
                            {
                                // The message key and parameter come from the failed device's
                                // result and are turned into English text.
                                String errorMsgKey = form.getErrorMsgKey();
                                String errorMsg = AticUtil.getText(errorMsgKey, new Locale("en"));
                                String errorParam = form.getErrorParam();
                                // This replaces the first literal "$0" in the message with
                                // errorParam, or with nothing when errorParam is null. "fail on
                                // $0" with "fw1" gives "fail on fw1". The replacement text is
                                // quoted, so a '$' or '\' inside errorParam is kept as plain text.
                                errorMsg = errorMsg.replaceFirst("\\$0", (errorParam == null)? "" : Matcher.quoteReplacement(errorParam));
                                String responseMsg = "createZone. deploy failed. zoneName is "
                                        + zoneForm.getZoneDesc()
                                        + "; error message is : " + errorMsg;
                                logger.error(responseMsg + "; json string is ："
                                        + json);
                                ResponseBuilder builder = Response.status(507);
                                builder.entity(responseMsg);
                                return builder.build();
                            }
                        }
                        logger.info("createZone succeed. zone json string:  "
                                + json);
                        // 201 is reached only after save, template import, deploy and every device
                        // result passed.
                        responseBuilder = responseBuilder.status(Status.CREATED.getStatusCode());
                        return responseBuilder.build();
                    }
                }
                else
                {
                    //zoneid为0，内部出错 返回500
                    logger.error("createZone. saveZone failed. zone json string: "
                            + json);
                    // A null or 0 id from saveZone lands here.
                    responseBuilder = responseBuilder.status(Status.INTERNAL_SERVER_ERROR.getStatusCode());
                    return responseBuilder.build();
                }
            }

        }
        else
        {
            // zoneService获取失败 给外界500错误
            logger.error("createZone. zoneService is null. zone json string:  "
                    + json);
            // Reached only when BisUtil returned no zone service.
            responseBuilder = responseBuilder.status(Status.INTERNAL_SERVER_ERROR.getStatusCode());
            return responseBuilder.build();
        }
    }

    /**
     * 根据区域名称删除区域
     * @param zone_name 区域名称 例如 “VSMAPP”
     */
    @Override
    @DELETE
    @Path("/zone/{zone_name}")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response deleteZone(@PathParam("zone_name") String zone_name)
    {
        // Deletes the zone named in the path: token check (412), existence check (404), then
        // delZoneByNameForRestIf. No deploy step follows here, unlike the IP handlers.
        Response.ResponseBuilder responseBuilder = Response.ok();
        HttpServletRequest request = ServletActionContext.getRequest();

        // 校验token的合法性
        // 不合法返回412
        boolean isLegalToken = RestAuthUtil.isLegalToken(request);
        if (!isLegalToken)
        {
            logger.error("deleteZone. illegal token. clientIp: "
                    + request.getRemoteAddr() + "; zone_name is ："
                    + zone_name);
            responseBuilder = responseBuilder.status(Status.PRECONDITION_FAILED.getStatusCode());
            return responseBuilder.build();
        }
        logger.info("deleteZone. clientIp: " + request.getRemoteAddr()
                + "; isLegalToken :" + isLegalToken);

        IZoneService zoneService = BisUtil.getZoneService();
        if (null != zoneService)
        {
            // 校验zone_name，如果不存在，返回404
            if (!zoneService.isZoneNameExists(zone_name, 0L))
            {
                logger.error("deleteZone. zone is not exist. zone name:  "
                        + zone_name);
                responseBuilder = responseBuilder.status(Status.NOT_FOUND.getStatusCode());
                return responseBuilder.build();
            }
            else
            {
                // 如果存在，调用接口，根据zone名称删除zone，status：500
                String result = zoneService.delZoneByNameForRestIf(zone_name);
                // Only the exact string "success" counts as done; any other result, including
                // null, is logged and sent back as the body of a 500.
                if (!"success".equals(result))
                {
                    logger.error("deleteZone failed. zone name:  " + zone_name
                            + "; result:" + result);
                    ResponseBuilder builder = Response.status(Status.INTERNAL_SERVER_ERROR.getStatusCode());
                    builder.entity(result);
                    return builder.build();
                }
                else
                {
                    // 删除成功返回200
                    logger.info("deleteZone succeed. zone name:  " + zone_name);
                    // A successful delete gives 200 with no body.
                    responseBuilder = responseBuilder.status(Status.OK.getStatusCode());
                    return responseBuilder.build();
                }
            }
        }
        else
        {
            // 内部出错 返回500
            logger.error("deleteZone. zoneService is null. zone name:  "
                    + zone_name);
            responseBuilder = responseBuilder.status(Status.INTERNAL_SERVER_ERROR.getStatusCode());
            return responseBuilder.build();
        }

    }

    /**
     * 根据区域名称更新区域
     * @param zone_name 区域名称 例如 “VSMAPP”
     * @param json 新的区域配置
     */
    @Override
    @SuppressWarnings("unchecked")
    @PUT
    @Path("/zone/{zone_name}")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response updateZone(@PathParam("zone_name") String zone_name, String json)
    {
        // Replaces the IP list of the zone named in the path with the list in the body, then
        // redeploys that zone. The body carries only zone_ip; the zone's other fields are kept as
        // read from the store by getZoneByName.
        Response.ResponseBuilder responseBuilder = Response.ok();
        HttpServletRequest request = ServletActionContext.getRequest();

        // 校验token的合法性
        // 不合法返回412
        boolean isLegalToken = RestAuthUtil.isLegalToken(request);
        if (!isLegalToken)
        {
            logger.error("updateZone. illegal token. clientIp: "
                    + request.getRemoteAddr() + "; json string is ："
                    + json);
            responseBuilder = responseBuilder.status(Status.PRECONDITION_FAILED.getStatusCode());
            return responseBuilder.build();
        }
        logger.info("updateZone. clientIp: " + request.getRemoteAddr()
                + "; isLegalToken :" + isLegalToken);

        RestZoneIpInfo restZoneIpInfo = null;
        // 1.将用户输入的json字符串转换成java bean 如果失败 返回错误请求400
        try
        {
            // Parsing and the missing-list check work as in createZone, but into RestZoneIpInfo,
            // which has no name field.
            restZoneIpInfo = JSONUtil.getInstance().fromJSON(json,
                    RestZoneIpInfo.class);
        }
        catch (Exception e)
        {
            // 如果失败 返回错误请求 400
            logger.error(
                    "convert the format from java to pojo ip bean failed. json string is "
                            + json, e);
            ResponseBuilder builder = Response
                    .status(Status.BAD_REQUEST.getStatusCode());
            builder.entity("json format error");
            return builder.build();
        }
        if (null == restZoneIpInfo || null == restZoneIpInfo.getzone_ip())
        {
            logger.error("updateZone. the zone ip list is missing. json string is " + json);
            responseBuilder = responseBuilder.status(Status.BAD_REQUEST.getStatusCode());
            return responseBuilder.build();
        }

        List<ZoneIpForm> zoneIpForms = new ArrayList<ZoneIpForm>();
        List<ZoneListIpForm> zoneListIpFormList = new ArrayList<ZoneListIpForm>();
        List<String> zoneIps = restZoneIpInfo.getzone_ip();
        // 2. 检查区域ip的参数的合法性 如果有非法参数直接给409错误
        for (String zoneIp : zoneIps)
        {
            // Same "address/mask" rule as createZone; an empty list passes and leaves the zone
            // saved with no IP entries.
            if (zoneIp.contains("/"))
            {
                ZoneIpForm iptemp = new ZoneIpForm();
                String[] zoneIpDetails = zoneIp.split("/");
                String[] rangeIps = IPUtil.getSubnetRange(zoneIpDetails[0],
                        Integer.valueOf(zoneIpDetails[1]));
                iptemp.setZoneIp(zoneIpDetails[0]);
                iptemp.setMask(Integer.valueOf(zoneIpDetails[1]));
                iptemp.setStartIp(rangeIps[0]);
                iptemp.setEndIp(rangeIps[1]);
                zoneIpForms.add(iptemp);

                ZoneListIpForm zoneListIpForm = new ZoneListIpForm();
                zoneListIpForm.setEndIp(rangeIps[1]);
                zoneListIpForm.setStartIp(rangeIps[0]);
                zoneListIpForm.setIntMask(Integer.valueOf(zoneIpDetails[1]));
                zoneListIpForm.setIpType(0);
                zoneListIpForm.setMaskType(0);
                zoneListIpForm.setZoneIp(zoneIpDetails[0]);
                zoneListIpFormList.add(zoneListIpForm);
            }
            else
            {
                // 参数不合法返回409
                logger.error("the zone ip format is not correct. zoneIp is "
                        + zoneIp);
                responseBuilder = responseBuilder.status(Status.CONFLICT.getStatusCode());
                return responseBuilder.build();
            }
        }

        ZoneInfoForm zoneForm = null;
        IZoneService zoneService = BisUtil.getZoneService();
        if (null != zoneService)
        {
            IZonePolicyMgrService zonePolicyMgrService = BisUtil.getZonePolicyMgrService();
            // IP parsing runs before this lookup, so a malformed entry gives 409 even when the
            // zone does not exist; a missing zone gives 404.
            zoneForm = zoneService.getZoneByName(zone_name);
            if (null != zoneForm)
            {
                // 区域已经存在 检查区域ip是否已经存在 如果ip已经存在，报错误409

                for (ZoneIpForm zoneIpForm : zoneIpForms)
                {
                    List<ZoneIpForm> existForms = zoneService.findExistIp(zoneIpForm);
                    if (hasOtherZoneIp(existForms, zoneForm))
                    {
                        logger.error("updateZone. zone ip address is exist already. start ip : "
                                + zoneIpForm.getStartIp()
                                + ", end ip: "
                                + zoneIpForm.getEndIp());
                        responseBuilder = responseBuilder.status(Status.CONFLICT.getStatusCode());
                        return responseBuilder.build();
                    }
                }

                // The new lists replace the old ones as a whole; addZoneIp instead merges new
                // ranges with the stored ones.
                zoneForm.setZoneIpFormList(zoneIpForms);
                zoneForm.setZoneListIpFormList(zoneListIpFormList);
                // 3.区域ip不存在 没有冲突 调用zone save接口，更新区域
                zoneService.saveZone(zoneForm, 1L, false);
                List<Long> zoneIdList = new ArrayList<Long>();
                zoneIdList.add(zoneForm.getZoneId());
                try
                {
                    // Deploy is handled as in createZone: coded errors and any other exception
                    // both give 507, with the zone named by the path value.
                    zonePolicyMgrService.deploy(zoneIdList, System.currentTimeMillis() / 1000, null,
                            false);
                }
                catch (LegoCheckedException e)
                {
                    String errorMsg = AticUtil.getText("lego.err."
                            + e.getErrorCode(), new Locale("en")); 
                    String responseMsg = "updateZone. deploy failed. zoneName is "
                            + zone_name + "; error message is : "
                            + errorMsg;
                    logger.error(responseMsg + "; json string is ："
                            + json, e);
                    ResponseBuilder builder = Response.status(507);
                    builder.entity(responseMsg);
                    return builder.build();
                }
                catch (Exception e)
                {
                    logger.error("updateZone. deploy failed. zoneName is "
                            + zone_name + "; json string is ："
                            + json, e);
                    ResponseBuilder builder = Response.status(507);
                    builder.entity("ATIC inner error occurred while deploy zone. zoneName is "
                            + zone_name);
                    return builder.build();
                }
                // Same per-device result check as createZone; this message uses getZoneDesc of the
                // stored zone, while the deploy-exception messages above use the path name.
                List<ZoneDeviceDeployStatusForm> listResult = zonePolicyMgrService.queryDeployResultByZoneId(zoneForm.getZoneId());
                for (ZoneDeviceDeployStatusForm form : listResult)
                {
                    if (!form.getDeployState()) // 返回失败的message给前台页面显示
                    {
                        String errorMsgKey = form.getErrorMsgKey();
                        String errorMsg = AticUtil.getText(errorMsgKey, new Locale("en"));
                        String errorParam = form.getErrorParam();
                        // Same "$0" replacement as in createZone.
                        errorMsg = errorMsg.replaceFirst("\\$0", (errorParam == null)? "" : Matcher.quoteReplacement(errorParam));
                        String responseMsg = "updateZone. deploy failed. zoneName is "
                                + zoneForm.getZoneDesc()
                                + "; error message is : " + errorMsg;
                        logger.error(responseMsg + "; json string is ："
                                + json);
                        ResponseBuilder builder = Response.status(507);
                        builder.entity(responseMsg);
                        return builder.build();
                    }
                }
                //4.区域ip不存在 且不冲突则 更新区域成功 200
                logger.info("updateZone succeed. zone json string:  " + json);
                // 200 with no body once every device result passed.
                responseBuilder = responseBuilder.status(Status.OK.getStatusCode());
                return responseBuilder.build();
            }
            else
            {
                // 区域不存在 返回给外界 404错误
                logger.error("updateZone. zoneForm is not exist. zone json string:  "
                        + json);
                // 404 when no zone has the path name.
                responseBuilder = responseBuilder.status(Status.NOT_FOUND.getStatusCode());
                return responseBuilder.build();
            }
        }
        else
        {
            // zoneService获取失败 给外界500错误
            logger.error("updateZone. zoneService is null. zone json string:  "
                    + json);
            responseBuilder = responseBuilder.status(Status.INTERNAL_SERVER_ERROR.getStatusCode());
            return responseBuilder.build();
        }

    }

    /**
     * 查询所有zone信息 并转换为json字符串
     */
    @Override
    @GET
    @Path("/allzone")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response queryZone()
    {
        // Lists every zone with its IP ranges as JSON text built by hand. Each zone costs one
        // extra findIpByZoneId call, so n zones take n + 1 service calls.
        Response.ResponseBuilder responseBuilder = Response.ok();
        HttpServletRequest request = ServletActionContext.getRequest();

        // 校验token的合法性
        // 不合法返回412
        boolean isLegalToken = RestAuthUtil.isLegalToken(request);
        if (!isLegalToken)
        {
            logger.error("query all Zone. illegal token. clientIp: "
                    + request.getRemoteAddr());
            responseBuilder = responseBuilder.status(Status.PRECONDITION_FAILED.getStatusCode());
            return responseBuilder.build();
        }
        logger.info("query all Zone. clientIp: " + request.getRemoteAddr()
                + "; isLegalToken :" + isLegalToken);

        IZoneService zoneService = BisUtil.getZoneService();
        List<ZoneInfoForm> zoneInfoForms = null;
        if (null != zoneService)
        {
            // 查询所有zone
            zoneInfoForms = zoneService.getAll();
            // A null list gives 500, while an empty list below gives 200 with the plain text "No
            // zone exists" instead of JSON.
            if (null == zoneInfoForms)
            {
                // 失败给外界500错误
                logger.error("zoneService.getAll() failed.");
                responseBuilder = responseBuilder.status(Status.INTERNAL_SERVER_ERROR.getStatusCode());
                return responseBuilder.build();
            }

            if (zoneInfoForms.isEmpty())
            {
                logger.info("query all zone. zoneInfoForms is empty.");
                responseBuilder = responseBuilder.status(Status.OK.getStatusCode());
                String noZone= "No zone exists";
                // The reply is built from Response.ok directly with the text as its entity.
                return Response.ok(noZone).build();
            }

            StringBuilder json = new StringBuilder("{\"zones\":[");
            for (int i = 0; i < zoneInfoForms.size(); i++)
            {

                json.append("{\"zone_id\": \"" + zoneInfoForms.get(i).getZoneId()
                        + "\" ,\"zone_name\": \""
                        + zoneInfoForms.get(i).getZoneName()
                        + "\" ,\"zone_desc\": \""
                        + zoneInfoForms.get(i).getZoneDesc()
                        + "\" ,\"zone_ip\":[\"");
                // Ranges are fetched per zone by id and printed as address plus "/" plus mask.
                List<ZoneIpForm> zoneIpFormList = zoneService.findIpByZoneId(zoneInfoForms.get(i).getZoneId());
                String zongIp = "";
                // The opening quote of the first range is written before this loop and the closing
                // quote after it, with "," wrapped in quotes only between entries. A zone with no
                // ranges therefore yields "zone_ip":[""], an array holding one empty string.
                for (int j = 0; j < zoneIpFormList.size(); j++)
                {
                    zongIp = zoneIpFormList.get(j).getZoneIp() + "/" + zoneIpFormList.get(j).getMask();
                    json.append(zongIp);
                    if (j != (zoneIpFormList.size() - 1))
                    {
                        json.append("\",\"");
                    }
                }
                json.append("\"]}");
                // A comma goes between zone objects but not after the last one.
                if (i != (zoneInfoForms.size() - 1))
                {
                    json.append(",");
                }
            }
            json.append("]}");
            logger.info("query all zone succeed.");
            responseBuilder = responseBuilder.status(Status.OK.getStatusCode());
            return Response.ok(json.toString()).build();
        }
        else
        {
            // zoneService获取失败 给外界500错误
            logger.error("query all zone. zoneService is null.");
            responseBuilder = responseBuilder.status(Status.INTERNAL_SERVER_ERROR.getStatusCode());
            return responseBuilder.build();
        }
    }

    @Override
    @GET
    @Path("/zone")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response queryZone(@QueryParam("Mbps") String mbps, @QueryParam("pps") String pps, 
        @QueryParam("new_conn") String new_conn, @QueryParam("curr_conn") String curr_conn, @QueryParam("http_qps") String http_qps)
    {
        // Finds one zone by five defense-policy values passed as query parameters and returns its
        // id, name and description as JSON, without the IP list.
        Response.ResponseBuilder responseBuilder = Response.ok();
        HttpServletRequest request = ServletActionContext.getRequest();

        // 校验token的合法性
        // 不合法返回412
        boolean isLegalToken = RestAuthUtil.isLegalToken(request);
        if (!isLegalToken)
        {
            logger.error("queryZone by defense policy. illegal token. clientIp: "
                    + request.getRemoteAddr() + "; Mbps is ："
                    + mbps + "; pps is:" + pps + "; new_conn is:" + new_conn +"; curr_conn is:" + curr_conn + "; http_qps is:" + http_qps);
            responseBuilder = responseBuilder.status(Status.PRECONDITION_FAILED.getStatusCode());
            return responseBuilder.build();
        }
        logger.info("queryZone by defense policy. " + "isLegalToken :" + isLegalToken +"; clientIp: "
                    + request.getRemoteAddr() + "; Mbps is ："
                    + mbps + "; pps is:" + pps + "; new_conn is:" + new_conn +"; curr_conn is:" + curr_conn + "; http_qps is:" + http_qps);
        // All five parameters are required and any absent one gives 400. A parameter sent with an
        // empty value, such as "pps=", is not null and goes on to getZoneByDefPolForRestIf as "".
        if (null == mbps || null == pps || null == new_conn || null == curr_conn || null == http_qps)
        {
            // 有为null的参数
            logger.error("queryZone by defense policy.Parameters are wrong. Have null parameter. ; Mbps is ："
                    + mbps + "; pps is:" + pps + "; new_conn is:" + new_conn +"; curr_conn is:" + curr_conn + "; http_qps is:" + http_qps);
            responseBuilder = responseBuilder.status(Status.BAD_REQUEST.getStatusCode());
            return responseBuilder.build();
        }

        IZoneService zoneService = BisUtil.getZoneService();
        ZoneInfoForm zoneForm = null;
        if (null != zoneService)
        {
            // 参数合法，调用接口，根据防护策略参数获取zoneForm
            zoneForm = zoneService.getZoneByDefPolForRestIf(mbps, pps, new_conn, curr_conn, http_qps);
            if (null == zoneForm)
            {
                // zoneForm不存在，返回给外界404错误
                logger.error("queryZone by defense policy. zoneForm is not exist. Mbps is ："
                        + mbps + "; pps is:" + pps + "; new_conn is:" + new_conn +"; curr_conn is:" + curr_conn + "; http_qps is:" + http_qps);
                responseBuilder = responseBuilder.status(Status.NOT_FOUND.getStatusCode());
                return responseBuilder.build();
            }
            else
            {
                // Example reply for zone 5 named "web": {"zone_id": "5" ,"zone_name": "web"
                // ,"zone_desc": "web"}.
                StringBuilder json = new StringBuilder("{\"zone_id\": \"");
                json.append(zoneForm.getZoneId()
                    + "\" ,\"zone_name\": \"" + zoneForm.getZoneName()
                    + "\" ,\"zone_desc\": \"" + zoneForm.getZoneDesc() + "\"}");
                logger.info("queryZone by defense policy succeed. Mbps is ："
                    + mbps + "; pps is:" + pps + "; new_conn is:" + new_conn +"; curr_conn is:" + curr_conn + "; http_qps is:" + http_qps);
                return Response.ok(json.toString()).build();
            }
        }
        else
        {
            // zoneService获取失败 给外界500错误
            logger.error("queryZone by defense policy. zoneService is null. Mbps is ："
                    + mbps + "; pps is:" + pps + "; new_conn is:" + new_conn +"; curr_conn is:" + curr_conn + "; http_qps is:" + http_qps);
            responseBuilder = responseBuilder.status(Status.INTERNAL_SERVER_ERROR.getStatusCode());
            return responseBuilder.build();
        }
    }
    /**
     * 根据区域名称查询区域信息 并转换为json字符串
     * @param zone_name
     */ 
    @Override
    @GET
    @Path("/zone/{zone_name}")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response queryZone(@PathParam("zone_name") String zone_name)
    {
        // Returns one zone by name with its IP list, in the same per-zone JSON shape as the
        // all-zones query, including the [""] form for a zone with no ranges.
        Response.ResponseBuilder responseBuilder = Response.ok();
        HttpServletRequest request = ServletActionContext.getRequest();

        // 校验token的合法性
        // 不合法返回412
        boolean isLegalToken = RestAuthUtil.isLegalToken(request);
        if (!isLegalToken)
        {
            logger.error("queryZone by zone name. illegal token. clientIp: "
                    + request.getRemoteAddr() + "; zone_name is ："
                    + zone_name);
            responseBuilder = responseBuilder.status(Status.PRECONDITION_FAILED.getStatusCode());
            return responseBuilder.build();
        }
        logger.info("queryZone by zone name. clientIp: "
                + request.getRemoteAddr() + "; isLegalToken :"
                + isLegalToken);

        IZoneService zoneService = BisUtil.getZoneService();
        ZoneInfoForm zoneForm = null;
        if (null != zoneService)
        {
            // 通过zone名称获取zone信息
            zoneForm = zoneService.getZoneByName(zone_name);
            if (null == zoneForm)
            {
                // zoneForm不存在，返回给外界404错误
                logger.error("queryZone by zone name. zoneForm is not exist. zoneName:  "
                        + zone_name);
                responseBuilder = responseBuilder.status(Status.NOT_FOUND.getStatusCode());
                return responseBuilder.build();
            }
            else
            {
                StringBuilder json = new StringBuilder("{\"zone_id\": \"");
                json.append(zoneForm.getZoneId()
                        + "\" ,\"zone_name\": \""
                        + zoneForm.getZoneName()
                        + "\" ,\"zone_desc\": \""
                        + zoneForm.getZoneDesc()
                        + "\" ,\"zone_ip\":[\"");
                // Ranges come from findIpByZoneId for the found zone and are joined as in the
                // all-zones query.
                List<ZoneIpForm> zoneIpFormList = zoneService.findIpByZoneId(zoneForm.getZoneId());
                String zongIp = "";
                for (int i = 0; i < zoneIpFormList.size(); i++)
                {
                    zongIp = zoneIpFormList.get(i).getZoneIp() + "/" + zoneIpFormList.get(i).getMask();
                    json.append(zongIp);
                    if (i != (zoneIpFormList.size() - 1))
                    {
                        json.append("\",\"");
                    }
                }
                json.append("\"]}");
                logger.info("queryZone by zone name succeed. zoneName:  "
                        + zone_name);
                return Response.ok(json.toString()).build();
            }
        }
        else
        {
            // zoneService获取失败 给外界500错误
            logger.error("queryZone by zone name. zoneService is null. zoneName:  "
                    + zone_name);
            responseBuilder = responseBuilder.status(Status.INTERNAL_SERVER_ERROR.getStatusCode());
            return responseBuilder.build();
        }
    }

    /**
     * 添加ip 到对应zone
     * @param json
     */
    @Override
    @SuppressWarnings("unchecked")
    @POST
    @Path("/zone_ip")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response addZoneIp(String json)
    {
        // Adds IP ranges to an existing zone named in the body, merges them with the ranges
        // already stored, then saves and redeploys the zone. Work proceeds only when
        // RestConstants.getLock reads false, and every exit from that branch, the outer catch
        // included, calls setLockFalse.
        Response.ResponseBuilder responseBuilder = Response.ok();
        HttpServletRequest request = ServletActionContext.getRequest();

        // 校验token的合法性
        // 不合法返回412
        boolean isLegalToken = RestAuthUtil.isLegalToken(request);
        if (!isLegalToken)
        {
            logger.error("addZoneIp. illegal token. clientIp: "
                    + request.getRemoteAddr() + "; json string is ："
                    + json);
            responseBuilder = responseBuilder.status(Status.PRECONDITION_FAILED.getStatusCode());
            return responseBuilder.build();
        }
        logger.info("addZoneIp. clientIp: " + request.getRemoteAddr()
                + "; isLegalToken :" + isLegalToken);

        // The outer catch turns any exception not handled inside into a bare 500 and resets the
        // flag. A null parse result, a null zone_ip list or a non-numeric mask all end up there,
        // through NullPointerException or NumberFormatException.
        try
        {
            // A true flag gives 503 at once, and this branch leaves the flag unchanged since it
            // does not call setLockFalse.
            boolean isLock = RestConstants.getLock();
            if (isLock)
            {
                // 添加zoneip正在被锁定. 
                logger.info("addZoneIp. addZoneIp  is Locked. isLock: "
                        + isLock + "; clientIp: " + request.getRemoteAddr()
                        + "; json string is ：" + json);
                responseBuilder = responseBuilder.status(Status.SERVICE_UNAVAILABLE.getStatusCode());
                return responseBuilder.build();
            }
            else
            {
                // 未锁定为false 继续执行
                logger.info("addZoneIp locked. isLock: " + isLock
                        + "; clientIp: " + request.getRemoteAddr()
                        + "; json string is ：" + json);

                RestZoneInfo restZoneInfo = null;
                // 1.将用户输入的json字符串转换成java bean 如果失败 返回错误请求400，并解锁
                try
                {
                    // A parse exception resets the flag before answering 400 with "json format
                    // error".
                    restZoneInfo = JSONUtil.getInstance().fromJSON(json,
                            RestZoneInfo.class);
                }
                catch (Exception e)
                {
                    // 如果失败 解锁 并返回错误请求 400
                    RestConstants.setLockFalse();
                    logger.error(
                            "convert the format from java to pojo ip bean failed. json string is "
                                    + json, e);
                    ResponseBuilder builder = Response
                            .status(Status.BAD_REQUEST
                                    .getStatusCode());
                    builder.entity("json format error");
                    return builder.build();
                }

                List<ZoneIpForm> zoneIpForms = new ArrayList<ZoneIpForm>();
                List<ZoneListIpForm> zoneListIpFormList = new ArrayList<ZoneListIpForm>();

                // The target zone is named by zone_name in the body, and the name is only used for
                // lookup, not checked against the create-time pattern.
                String zoneName = restZoneInfo.getzone_name();
                List<String> zoneIps = restZoneInfo.getzone_ip();
                // 2. 检查区域ip的参数的合法性 如果有非法参数直接给409错误，并解锁
                for (String zoneIp : zoneIps)
                {
                    // Same "address/mask" parsing as createZone; an entry without '/' resets the
                    // flag and gives 409.
                    if (zoneIp.contains("/"))
                    {
                        ZoneIpForm iptemp = new ZoneIpForm();
                        String[] zoneIpDetails = zoneIp.split("/");
                        String[] rangeIps = IPUtil.getSubnetRange(zoneIpDetails[0],
                                Integer.valueOf(zoneIpDetails[1]));
                        iptemp.setZoneIp(zoneIpDetails[0]);
                        iptemp.setMask(Integer.valueOf(zoneIpDetails[1]));
                        iptemp.setStartIp(rangeIps[0]);
                        iptemp.setEndIp(rangeIps[1]);
                        zoneIpForms.add(iptemp);

                        ZoneListIpForm zoneListIpForm = new ZoneListIpForm();
                        zoneListIpForm.setEndIp(rangeIps[1]);
                        zoneListIpForm.setStartIp(rangeIps[0]);
                        zoneListIpForm.setIntMask(Integer.valueOf(zoneIpDetails[1]));
                        zoneListIpForm.setIpType(0);
                        zoneListIpForm.setMaskType(0);
                        zoneListIpForm.setZoneIp(zoneIpDetails[0]);
                        zoneListIpFormList.add(zoneListIpForm);
                    }
                    else
                    {
                        // 如果参数不合法解锁，然后返回409
                        RestConstants.setLockFalse();
                        logger.error("the zone ip format is not correct. zoneIp is "
                                + zoneIp);
                        responseBuilder = responseBuilder.status(Status.CONFLICT.getStatusCode());
                        return responseBuilder.build();
                    }
                }

                ZoneInfoForm zoneForm = null;
                IZoneService zoneService = BisUtil.getZoneService();
                if (null != zoneService)
                {
                    IZonePolicyMgrService zonePolicyMgrService = BisUtil.getZonePolicyMgrService();
                    // IP parsing runs before this lookup, so a malformed entry gives 409 even for
                    // an unknown zone.
                    zoneForm = zoneService.getZoneByName(zoneName);
                    if (null != zoneForm)
                    {
                        // 区域已经存在 检查区域ip是否已经存在 如果ip已经存在，解锁并报错误409

                        for (ZoneIpForm zoneIpForm : zoneIpForms)
                        {
                            List<ZoneIpForm> existForms = zoneService.findExistIp(zoneIpForm);
                            logger.warn("zoneService.findExistIp(zoneIpForm).existForms is"
                                    + existForms
                                    + "clientIp: "
                                    + request.getRemoteAddr()
                                    + "; json string is ："
                                    + json);
                            if (null != existForms && !existForms.isEmpty())
                            {
                                RestConstants.setLockFalse();
                                logger.error("addZoneIp. zone ip address is exist already. start ip : "
                                        + zoneIpForm.getStartIp()
                                        + ", end ip: "
                                        + zoneIpForm.getEndIp());
                                responseBuilder = responseBuilder.status(Status.CONFLICT.getStatusCode());
                                return responseBuilder.build();
                            }
                        }

                        // 3.区域ip不存在 没有冲突
                        // 调用zone save接口，ip并保存,并解锁
                        List<ZoneListIpForm> inDbZoneListIps = zoneService.getListIpByZoneId(zoneForm.getZoneId());
                        for (ZoneListIpForm inDbZoneListIp : inDbZoneListIps)
                        {
                            zoneListIpFormList.add(inDbZoneListIp);
                        }
                        zoneIpForms = AticUtil.getZoneIpFormList(zoneListIpFormList);
                        zoneForm.setZoneIpFormList(zoneIpForms);
                        zoneForm.setZoneListIpFormList(zoneListIpFormList);
                        // The merged zone is saved in update mode, then only its id is deployed.
                        zoneService.saveZone(zoneForm, 1L, false);
                        List<Long> zoneIdList = new ArrayList<Long>();
                        zoneIdList.add(zoneForm.getZoneId());
                        try
                        {
                            zonePolicyMgrService.deploy(zoneIdList,
                                    System.currentTimeMillis() / 1000, null, false);
                        }
                        catch (LegoCheckedException e)
                        {
                            // 如果deploy方法出现异常，报错并解锁
                            RestConstants.setLockFalse();
                            String errorMsg = AticUtil.getText("lego.err."
                                    + e.getErrorCode(), new Locale("en"));
                            String responseMsg = "addZoneIp. deploy failed. zoneName is "
                                    + zoneName + "; error message is : "
                                    + errorMsg;
                            logger.error(responseMsg + "; json string is ："
                                    + json, e);
                            ResponseBuilder builder = Response.status(507);
                            builder.entity(responseMsg);
                            return builder.build();
                        }
                        catch (Exception e)
                        {
                            // 如果deploy方法出现异常，报错并解锁
                            RestConstants.setLockFalse();
                            logger.error("addZoneIp. deploy failed. zoneName is "
                                    + zoneName + "; json string is ："
                                    + json, e);
                            ResponseBuilder builder = Response.status(507);
                            builder.entity("ATIC inner error occurred while deploy zone. zoneName is "
                                    + zoneName);
                            return builder.build();
                        }
                        // Same per-device result check as createZone, resetting the flag first;
                        // messages use the name from the body.
                        List<ZoneDeviceDeployStatusForm> listResult = zonePolicyMgrService.queryDeployResultByZoneId(zoneForm.getZoneId());
                        for (ZoneDeviceDeployStatusForm form : listResult)
                        {
                            if (!form.getDeployState()) // 返回失败的message给前台页面显示,并解锁
                            {
                                RestConstants.setLockFalse();
                                String errorMsgKey = form.getErrorMsgKey();
                                String errorMsg = AticUtil.getText(errorMsgKey, new Locale("en"));
                                String errorParam = form.getErrorParam();
                                // This applies the same quoted "$0" replacement as in createZone.
                                errorMsg = errorMsg.replaceFirst("\\$0", (errorParam == null)? "" : Matcher.quoteReplacement(errorParam));
                                String responseMsg = "addZoneIp. deploy failed. zoneName is "
                                        + zoneName + "; error message is : "
                                        + errorMsg;
                                logger.error(responseMsg + "; json string is ："
                                        + json);
                                ResponseBuilder builder = Response.status(507);
                                builder.entity(responseMsg);
                                return builder.build();
                            }
                        }
                        //4.区域ip不存在 且不冲突则 更新区域成功 ，解锁 200
                        RestConstants.setLockFalse();
                        logger.info("addZoneIp succeed. zone json string:  "
                                + json);
                        responseBuilder = responseBuilder.status(Status.OK.getStatusCode());
                        return responseBuilder.build();
                    }
                    else
                    {
                        // 区域不存在 返回给外界 404错误 解锁
                        RestConstants.setLockFalse();
                        logger.error("addZoneIp. zoneForm is not exist. zone json string:  "
                                + json);
                        responseBuilder = responseBuilder.status(Status.NOT_FOUND.getStatusCode());
                        return responseBuilder.build();
                    }
                }
                else
                {
                    // zoneService获取失败 给外界500错误 解锁
                    RestConstants.setLockFalse();
                    logger.error("addZoneIp. zoneService is null. zone json string:  "
                            + json);
                    responseBuilder = responseBuilder.status(Status.INTERNAL_SERVER_ERROR.getStatusCode());
                    return responseBuilder.build();
                }

            }
        }
        catch (Exception e)
        {
            // 在运行过程中出现异常 返回500
            logger.error("addZoneIp. deploy failed. json string is ："
                    + json, e);
            // The flag is reset after logging; the reply is a 500 with no body.
            RestConstants.setLockFalse();
            ResponseBuilder builder = Response.status(500);
            return builder.build();
        }
    }

    /**
     * 删除ip，再deploy 
     * @param zone_ip
     */
    @Override
    @DELETE
    @Path("/zone_ip/{zone_ip}")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response deleteZoneIp(@PathParam("zone_ip") String zone_ip)
    {
        // Removes one address given in the path from whichever zone holds it, then reloads that
        // zone's stored list, saves it and redeploys. It shares addZoneIp's flag handling: 503
        // while getLock reads true, and setLockFalse on each exit of the other branch.
        Response.ResponseBuilder responseBuilder = Response.ok();
        HttpServletRequest request = ServletActionContext.getRequest();

        // 校验token的合法性
        // 不合法返回412
        boolean isLegalToken = RestAuthUtil.isLegalToken(request);
        if (!isLegalToken)
        {
            logger.error("deleteZoneIp. illegal token. clientIp: "
                    + request.getRemoteAddr() + "; zone_ip is ："
                    + zone_ip);
            responseBuilder = responseBuilder.status(Status.PRECONDITION_FAILED.getStatusCode());
            return responseBuilder.build();
        }
        logger.info("deleteZoneIp. clientIp: " + request.getRemoteAddr()
                + "; isLegalToken :" + isLegalToken);

        try
        {
            boolean isLock = RestConstants.getLock();
            if (isLock)
            {
                // 删除zoneip正在被锁定. 
                logger.info("deleteZoneIp. deleteZoneIp  is Locked. isLock: "
                        + isLock + "; clientIp: " + request.getRemoteAddr()
                        + "; zone_ip is ：" + zone_ip);
                responseBuilder = responseBuilder.status(Status.SERVICE_UNAVAILABLE.getStatusCode());
                return responseBuilder.build();
            }
            else
            {
                // 未锁定为false 继续执行
                logger.info("deleteZoneIp locked. isLock: " + isLock
                        + "; clientIp: " + request.getRemoteAddr()
                        + "; zone_ip is ：" + zone_ip);

                ZoneInfoForm zoneForm = null;
                IZoneService zoneService = BisUtil.getZoneService();
                if (null != zoneService)
                {
                    IZonePolicyMgrService zonePolicyMgrService = BisUtil.getZonePolicyMgrService();

                    // 检查区域ip是否已经存在 如果ip不存在，解锁 返回404
                    ZoneIpForm iptemp = new ZoneIpForm();
                    iptemp.setZoneIp(zone_ip);
                    iptemp.setMask(32);
                    iptemp.setStartIp(zone_ip);
                    iptemp.setEndIp(zone_ip);
                    List<ZoneIpForm> existForms = zoneService.findExistIp(iptemp);
                    logger.warn("zoneService.findExistIp(zoneIpForm).existForms is"
                            + existForms
                            + "; clientIp: "
                            + request.getRemoteAddr()
                            + "; zone_ip is ："
                            + zone_ip);
                    // When several records match, only the first one's zone is used; no match
                    // resets the flag and gives 404.
                    if (null != existForms && !existForms.isEmpty())
                    {
                        logger.warn("zoneService.findExistIp(zoneIpForm).existForms is exist zoneId: "
                                + existForms.get(0).getZoneId()
                                + "; clientIp: "
                                + request.getRemoteAddr()
                                + "; zone_ip is ："
                                + zone_ip);

                        // 根据zoneID查询zone 
                        zoneForm = zoneService.getZoneNOIpById(existForms.get(0).getZoneId());

                        if (null != zoneForm)
                        {
                            // findExistSigIp is asked whether zone_ip is stored as a
                            // single-address entry, with the IPv4 flag from IPUtil.isIpv4. If it
                            // is, delZoneListIpByIp removes it. Otherwise nothing is deleted, and
                            // a single-address entry with ipType 1 and mask 32 is saved to the
                            // zone through saveZoneListIps.
                            List<ZoneListIpForm> zoneListIpSigForms = zoneService.findExistSigIp(zone_ip, IPUtil.isIpv4(zone_ip));
                            List<ZoneIpForm> zoneIpForms = new ArrayList<ZoneIpForm>();
                            List<ZoneListIpForm> zoneListIpFormList = new ArrayList<ZoneListIpForm>();
                            if (null != zoneListIpSigForms && !zoneListIpSigForms.isEmpty())
                            {
                                zoneService.delZoneListIpByIp(zone_ip);
                            }
                            else
                            {
                                ZoneListIpForm zoneListIpForm = new ZoneListIpForm();
                                zoneListIpForm.setEndIp(zone_ip);
                                zoneListIpForm.setStartIp(zone_ip);
                                zoneListIpForm.setIntMask(32);
                                zoneListIpForm.setIpType(1);
                                zoneListIpForm.setMaskType(0);
                                zoneListIpForm.setZoneIp(zone_ip);
                                List<ZoneListIpForm> zoneListIpForms = new ArrayList<ZoneListIpForm>();
                                zoneListIpForms.add(zoneListIpForm);
                                zoneService.saveZoneListIps(zoneListIpForms, existForms.get(0).getZoneId());
                            }
                            // The zone's list is read back from the store after the change, so the
                            // saved zone carries what the store now holds, and the ZoneIpForm list
                            // is derived from it as in addZoneIp.
                            zoneListIpFormList = zoneService.getListIpByZoneId(existForms.get(0).getZoneId());
                            zoneIpForms = AticUtil.getZoneIpFormList(zoneListIpFormList);
                            zoneForm.setZoneIpFormList(zoneIpForms);
                            zoneForm.setZoneListIpFormList(zoneListIpFormList);
                            // The reloaded lists are saved in update mode, then the zone is
                            // deployed alone.
                            zoneService.saveZone(zoneForm, 1L, false);
                            List<Long> zoneIdList = new ArrayList<Long>();
                            zoneIdList.add(zoneForm.getZoneId());
                            try
                            {
                                zonePolicyMgrService.deploy(zoneIdList,
                                        System.currentTimeMillis() / 1000, null, false);
                            }
                            catch (LegoCheckedException e)
                            {
                                // 如果deploy方法出现异常，报错并解锁
                                RestConstants.setLockFalse();
                                String errorMsg = AticUtil.getText("lego.err."
                                        + e.getErrorCode(), new Locale("en"));
                                String responseMsg = "deleteZoneIp. deploy failed. zoneName is "
                                        + zoneForm.getZoneDesc()
                                        + "; zone_ip is ："
                                        + zone_ip
                                        + "; error message is : "
                                        + errorMsg;
                                logger.error(responseMsg, e);
                                ResponseBuilder builder = Response.status(507);
                                builder.entity(responseMsg);
                                return builder.build();
                            }
                            catch (Exception e)
                            {
                                // 如果deploy方法出现异常，报错并解锁
                                RestConstants.setLockFalse();
                                logger.error("deleteZoneIp. deploy failed. zoneName is "
                                        + zoneForm.getZoneDesc()
                                        + "; zone_ip is ："
                                        + zone_ip, e);
                                ResponseBuilder builder = Response.status(507);
                                builder.entity("ATIC inner error occurred while deploy zone. zoneName is "
                                        + zoneForm.getZoneDesc()
                                        + "; zone_ip is ："
                                        + zone_ip);
                                return builder.build();
                            }
                            // Same per-device result check as the other handlers, resetting the
                            // flag before the 507 reply.
                            List<ZoneDeviceDeployStatusForm> listResult = zonePolicyMgrService.queryDeployResultByZoneId(zoneForm.getZoneId());
                            for (ZoneDeviceDeployStatusForm form : listResult)
                            {
                                if (!form.getDeployState()) // 返回失败的message给前台页面显示,并解锁
                                {
                                    RestConstants.setLockFalse();
                                    String errorMsgKey = form.getErrorMsgKey();
                                    String errorMsg = AticUtil.getText(errorMsgKey, new Locale("en"));
                                    String errorParam = form.getErrorParam();
                                    // This applies the same quoted "$0" replacement as in
                                    // createZone.
                                    errorMsg = errorMsg.replaceFirst("\\$0", (errorParam == null)? "" : Matcher.quoteReplacement(errorParam));
                                    String responseMsg = "deleteZoneIp. deploy failed. zoneName is "
                                            + zoneForm.getZoneDesc()
                                            + "; zone_ip is ："
                                            + zone_ip
                                            + "; error message is : "
                                            + errorMsg;
                                    logger.error(responseMsg);
                                    ResponseBuilder builder = Response.status(507);
                                    builder.entity(responseMsg);
                                    return builder.build();
                                }
                            }
                            //4.ip删除成功 解锁 200
                            RestConstants.setLockFalse();
                            logger.info("deleteZoneIp succeed. zoneIp : "
                                    + zone_ip);
                            responseBuilder = responseBuilder.status(Status.OK.getStatusCode());
                            return responseBuilder.build();
                        }
                        else
                        {
                            // 区域不存在 返回给外界 500错误，解锁
                            RestConstants.setLockFalse();
                            logger.error("deleteZoneIp. zoneForm is not exist.  zoneIp : "
                                    + zone_ip);
                            responseBuilder = responseBuilder.status(Status.INTERNAL_SERVER_ERROR.getStatusCode());
                            return responseBuilder.build();
                        }

                    }
                    else
                    {
                        // 区域ip不存在 解锁
                        RestConstants.setLockFalse();
                        logger.error("deleteZoneIp. zone ip address is not exist. zoneIp : "
                                + zone_ip);
                        responseBuilder = responseBuilder.status(Status.NOT_FOUND.getStatusCode());
                        return responseBuilder.build();
                    }
                }
                else
                {
                    // zoneService获取失败 给外界500错误 解锁
                    RestConstants.setLockFalse();
                    logger.error("deleteZoneIp. zoneService is null. zoneIp : "
                            + zone_ip);
                    responseBuilder = responseBuilder.status(Status.INTERNAL_SERVER_ERROR.getStatusCode());
                    return responseBuilder.build();
                }

            }
        }
        catch (Exception e)
        {
            // 在运行过程中出现异常 返回500
            logger.error("deleteZoneIp. deploy failed. zone_ip is ："
                    + zone_ip, e);
            // The flag is reset after logging; the reply is a 500 with no body.
            RestConstants.setLockFalse();
            ResponseBuilder builder = Response.status(500);
            return builder.build();
        }
    }

}
