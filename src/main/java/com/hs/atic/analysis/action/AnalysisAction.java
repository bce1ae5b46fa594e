/*
 * Serves the Struts2 action methods behind the report and analysis pages. Most methods build a
 * small list of key/value Pair options (zones, report types, units, services, protocols, select
 * types), put it in the operate result and return "jsonResult". The show* methods set page-state
 * fields and return a view name. Request parameters arrive through the setters. Many methods first
 * strip a "_suffix" from deviceId or bisId, where the suffix carries a device type or the word
 * "service". A deviceId of -1 or -2 means every device of type 0 or type 1, and a positive id
 * names one device looked up through the BisUtil services. getReportTypeResult also writes static
 * AnalysisConstants fields, which outlive the request.
 */
package com.hs.atic.analysis.action;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.analysis.util.DataSourceStub;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.opensymphony.xwork2.ActionContext;
import com.security.logserver.module.condition.common.BaseAction;
import com.security.logserver.module.condition.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import com.hs.atic.util.AticConstants;

/**
 * Instance fields hold one request's parameters. Several methods overwrite deviceId or bisId in
 * place with the part before "_", so any later call on the same instance sees the stripped value.
 */
public class AnalysisAction extends BaseAction {

    private static final long serialVersionUID = 7498278516139199774L;

    private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_default",
            AticConstants.ATIC_REPORT_DEFAULT_LOG_ID);

    /**
     * Read by getReportTypeResult, which matches "ips" and "ipsReport" ignoring case and treats
     * every other value, null included, as the default layout.
     */
    private String reportType;

    /**
     * Stays false until getReportTypeResult runs; that method sets it false for the two ips
     * layouts and true otherwise.
     */
    private boolean allDisplay;
    /**
     * Either a plain number or "<id>_<type>"; for example "12_1" names device 12 and carries
     * device type 1 in its suffix.
     */
    private String deviceId;
    private String zoneId;
    // 开始时间
    private Long startTime = 0L;
    // 结束时间
    private Long endTime = 0L;
    private String type;
    private String bisId;
    /**
     * abnormalTime and endTimeLong are both parsed with processStr2Long and subtracted in
     * showAttackLogChart. The difference is compared with 24*60*60 = 86400, which is one day only
     * if both values count seconds.
     */
    private String abnormalTime;
    private String endTimeLong;
    private String displayZoneIp;
    /**
     * Built in two steps in showAttackLogChart: a type prefix, then a span suffix, for example
     * "detect_morethan1day_".
     */
    private String switchOption;
    private String reportSessionId;
    /**
     * isV1 and isV1Protocl are nullable. The methods that read them use Boolean.TRUE.equals, so a
     * missing parameter counts as false.
     */
    private Boolean isV1;
    private Boolean isV1Protocl;
    /**
     * 攻击事件下钻 显示攻击日志报表图形 分析图
     * 
     * @return
     */
    public String showAttackLogChart() {

        // A ddosType of 0 gives the "clean_" prefix; any other value gives "detect_".
        int ddosType = 0;
        // The suffix gives the type directly: "12_1" leaves deviceId "12" and ddosType 1. Without
        // a suffix, the type comes from the device looked up by its id.
        if (deviceId.contains("_")) {
            String[] dev = deviceId.split("_");
            deviceId = dev[0];
            ddosType = AnalysisUtil.processStr2Integer(dev[1]);
        } else {
            AticDevice firewall = BisUtil.getIFirewallService().getDeviceByMoid(
                    AnalysisUtil.processStr2Long(deviceId));
            ddosType = AnalysisUtil.getDeviceDdos(firewall);
        }

        if (ddosType == 0) { // 防火墙
            this.setSwitchOption("clean_");
        } else { // 审计
            this.setSwitchOption("detect_");
        }

        /**
         * 根据异常下钻时间选择不同的报表 小于“24小时”的，默认按一小时粒度显示。 大于“24小时”的，默认按一天粒度显示
         */
        if ((AnalysisUtil.processStr2Long(endTimeLong) - AnalysisUtil.processStr2Long(abnormalTime)) < 24 * 60 * 60) {
            // Reached when the span is under 86400; for example, abnormalTime 1000 and endTimeLong
            // 50000 differ by 49000. This appends to the prefix set just above, so the two steps
            // must keep this order.
            this.setSwitchOption(this.getSwitchOption()
                    + "less1day_");
        } else {
            this.setSwitchOption(this.getSwitchOption()
                    + "morethan1day_");
        }

        // Without an action context the servlet request cannot be read, so the view returns with
        // switchOption set but reportSessionId left as it was.
        ActionContext ctx = ActionContext.getContext();
        if (null == ctx)
            return "list";
        HttpServletRequest request = (HttpServletRequest) ctx
                .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");

        // Read straight from the servlet request rather than through the setter; this local has
        // the same name as the field.
        String reportSessionId = request.getParameter("reportSessionId");

        this.setReportSessionId(reportSessionId);
        return "list";
    }

    /**
     * 从policy获取当前用户部署的Zone 列表
     * 
     * @return String
     */
    public String getReportZoneList() {

        // The result always starts with an "all" entry keyed "0", and real zone ids from the
        // service are appended after it.
        List<Pair<String, String>> listZone = new ArrayList<Pair<String, String>>();

        Pair<String, String> pairAll = new Pair<String, String>();
        pairAll.setKey("0"); // 所有实例都是默认0，数据库从1开始
        pairAll.setValue(this.getText("atic.analysis.common.all"));
        listZone.add(pairAll);

        List<ZoneInfoForm> lstZone = null;
        ActionContext ctx = ActionContext.getContext();
        if (null == ctx) {
            this.getOperateResult().setData(listZone);
            return "jsonResult";
        }
        // 1. policy获取当前用户收到的区域列表
        HttpServletRequest request = (HttpServletRequest) ctx
                .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        User currentUser = (User) request.getSession().getAttribute("currentUser");
        // isAdmin is true only when the user's isAdmin string equals "true", ignoring case.
        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true") ? true : false;
        // Only the id part is needed here; the type suffix is dropped and not used.
        if (deviceId.contains("_")) {
            String[] dev = deviceId.split("_");
            deviceId = dev[0];
        }

        // -1 and -2 ask for deployed zones by device type 0 or 1. Any other value asks for the
        // zones of that single device id.
        if (AnalysisUtil.processStr2Long(deviceId) == -1) { // 所有防火墙设备
            lstZone = BisUtil.getZoneService().getDeployZoneInfoByDeviceType(
                    currentUser.getiUserID(), isAdmin, 0);
        } else if (AnalysisUtil.processStr2Long(deviceId) == -2) { // 所有审计设备
            lstZone = BisUtil.getZoneService().getDeployZoneInfoByDeviceType(
                    currentUser.getiUserID(), isAdmin, 1);
        } else { // 某个设备
            lstZone = BisUtil.getZoneService().getDeployZoneInfoByDeviceId(currentUser.getiUserID(),
                    isAdmin, AnalysisUtil.processStr2Long(deviceId));
        }

        // A null or empty zone list still returns the one-entry "all" list rather than no data.
        if (null == lstZone || lstZone.isEmpty()) {
            this.getOperateResult().setData(listZone);
            return "jsonResult";
        }

        for (int i = 0; i < lstZone.size(); i++) {
            Pair<String, String> pair = new Pair<String, String>();
            // Each key is the zone id as a string and each label is the zone description, in the
            // order the service returned them.
            pair.setKey(lstZone.get(i).getZoneId().toString());
            pair.setValue(lstZone.get(i).getZoneDesc());
            listZone.add(pair);
        }

        this.getOperateResult().setData(listZone);

        return "jsonResult";
    }

    /**
     * 根据设备获取报表类型
     * 
     * @return
     */
    public String getReportTypeList() {

        // The device type comes from the first match, in this order: the suffix, the -1/-2
        // sentinels, then a device lookup.
        int deviceType = 0;
        if (deviceId.contains("_")) {
            String[] dev = deviceId.split("_");
            deviceId = dev[0];
            deviceType = AnalysisUtil.processStr2Integer(dev[1]);
        } else if (-1 == AnalysisUtil.processStr2Integer(deviceId)) { // 所有防火墙设备
            deviceType = 0;
        } else if (-2 == AnalysisUtil.processStr2Integer(deviceId)) { // 所有审计设备
            deviceType = 1;
        } else {
            AticDevice firewall = BisUtil.getIFirewallService().getDeviceByMoid(
                    AnalysisUtil.processStr2Long(deviceId));
            deviceType = AnalysisUtil.getDeviceDdos(firewall);
        }

        List<Pair<String, String>> listFluxType = new ArrayList<Pair<String, String>>();

        String arg[] = null;
        String key[] = null;
        // Type 0 offers two options keyed "1" and "2"; type 1 offers only key "1".
        if (0 == deviceType) { // 防火墙
            arg = new String[2];
            arg[0] = this.getText("atic.analysis.common.flux.in");
            arg[1] = this.getText("atic.analysis.common.flux.attack");

            key = new String[2];
            key[0] = "1";
            key[1] = "2";
        } else if (1 == deviceType) { // 审计
            arg = new String[1];
            arg[0] = this.getText("atic.analysis.common.flux.in");

            key = new String[1];
            key[0] = "1";
        }

        // A type other than 0 or 1 leaves arg null, and the method returns without setting any
        // data.
        if (null == arg) {
            return "jsonResult";
        }

        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listFluxType.add(pair);
        }

        this.getOperateResult().setData(listFluxType);
        return "jsonResult";
    }

    /**
     * 流量告警和攻防双高图表报表的流量单位下拉框数据源接口：
     * isV1Protocl 为真时删除“bps”项，其他值不变
     * 
     * @return
     */
    public String getUnit2FlowCompare() {
        // The removal by index assumes bps is the second entry, index 1, in the list getUnit
        // returns; reordering that list changes which unit is dropped.
        DataSourceStub ds = new DataSourceStub();
        List<Pair<String, String>> unit = ds.getUnit();
        // A null or false isV1Protocl keeps the full unit list.
        if (Boolean.TRUE.equals(this.isV1Protocl)) {
            unit.remove(1); // 移除bps
        }

        this.getOperateResult().setData(unit);
        return "jsonResult";
    }

    /**
     * 应用攻防双高图表的流量单位下拉框数据源接口：
     * HTTP类型的服务和应用层策略才有“h/s”
     * 
     * @return
     */
    public String getUnit2AppFlowCompare() {
        DataSourceStub ds = new DataSourceStub();
        List<Pair<String, String>> unit = null;
        // A positive bizId lets that business's protocol decide. -2 keeps every unit. Zero, the
        // default when no parameter is sent, and other negatives drop "h/s".
        if (this.bizId > 0) { // 普通业务
            // 1. 获取当前业务的协议类型
            ZoneServiceForm zoneServiceForm = BisUtil.getZoneMgrNorthSerice().getBizTypeById(
                    bizId);
            // Only a non-null form whose protocol equals HTTP, ignoring case, keeps "h/s"; a
            // missing form is handled like a non-HTTP one.
            if (null != zoneServiceForm && "HTTP".equalsIgnoreCase(zoneServiceForm.getProtocol())) {
                unit = ds.getUnit4AppFlow();
            } else {
                unit = ds.getUnit4AppFlow();
                // Relies on "h/s" being at index 2 of the list getUnit4AppFlow returns.
                unit.remove(2); // 移除"h/s"
            }
        } else if (-2L == bizId) { // 应用层策略
            unit = ds.getUnit4AppFlow();
        } else { // 全部
            unit = ds.getUnit4AppFlow();
            unit.remove(2); // 移除"h/s"
        }

        this.getOperateResult().setData(unit);
        return "jsonResult";
    }

    /**
     * 获取平均/最大
     * 
     * @return
     */
    public String getReportTypeCombList() {

        List<Pair<String, String>> listMaxOrAvgFlux = new ArrayList<Pair<String, String>>();

        String arg[] = null;
        String key[] = null;
        if (deviceId.contains("_")) {
            String[] dev = deviceId.split("_");
            deviceId = dev[0];
        }

        // A positive id, one device, offers avg keyed "2" and then max keyed "1". Zero or a
        // negative sentinel offers only avg.
        if (AnalysisUtil.processStr2Long(deviceId) > 0) {
            arg = new String[2];
            key = new String[2];
            key[0] = "2";
            key[1] = "1";

            arg[0] = this.getText("atic.analysis.common.flux.avg");
            arg[1] = this.getText("atic.analysis.common.flux.max");
        } else {
            arg = new String[1];
            key = new String[1];
            key[0] = "2";

            arg[0] = this.getText("atic.analysis.common.flux.avg");
        }

        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listMaxOrAvgFlux.add(pair);
        }

        this.getOperateResult().setData(listMaxOrAvgFlux);

        return "jsonResult";
    }

    /**
     * 流量，连接数，DNS的业务公共部分
     * 
     * @param reportType
     * @return
     */
    private List<Pair<String, String>> getReportBisList4Common(String reportType) {
        logger.info("---service info-- zoneId:" + this.zoneId + "deviceId:" + this.deviceId);

        // Whatever the filter and lookup yield, the list begins with an "all" entry keyed "0".
        List<Pair<String, String>> reuturnList = new ArrayList<Pair<String, String>>();
        Pair<String, String> pairAll = new Pair<String, String>();
        pairAll.setKey("0");
        pairAll.setValue(this.getText("atic.analysis.common.all"));
        reuturnList.add(pairAll);

        if (deviceId.contains("_")) {
            String[] dev = deviceId.split("_");
            deviceId = dev[0];
        }

        // 1. 从policy获取区域部署的业务
        List<ZoneServiceForm> listForm = new ArrayList<ZoneServiceForm>();
        try {
            // For one device, services are fetched by zone and device id. Otherwise a device-type
            // string is passed: "0" for -1, "1" for -2, and an empty string for any other
            // non-positive id.
            if (AnalysisUtil.processStr2Long(deviceId) > 0) { // 设备
                listForm = BisUtil.getZoneMgrNorthSerice().getBizByZoneId(
                        AnalysisUtil.processStr2Long(zoneId), AnalysisUtil.processStr2Long(deviceId));
            } else { //安全中心所有设备
                String ddosType = "";
                if (-1 == AnalysisUtil.processStr2Integer(deviceId)) { // 所有防火墙设备
                    ddosType = String.valueOf(0);
                } else if (-2 == AnalysisUtil.processStr2Integer(deviceId)) { // 所有审计设备
                    ddosType = String.valueOf(1);
                }
                listForm = BisUtil.getZoneMgrNorthSerice().getBizByZoneId(
                        AnalysisUtil.processStr2Long(zoneId), ddosType);
            }

        } catch (Exception e) {
            logger.error("get serive or seriveGroup error,zoneId:" + zoneId + "deiveId:" + deviceId,
                    e);
        }
        logger.info("service List size :" + listForm.toString());

        // The filter appends in place to reuturnList, after the "all" entry.
        addBizListToReturnList(listForm, reuturnList, reportType);

        logger.info("service reuturnListSize:" + reuturnList.size());

        return reuturnList;
    }

    /**
     * 将请求回来的业务列表按报表类型筛选后添加到要返回的业务列表中
     */
    private void addBizListToReturnList(List<ZoneServiceForm> listForm,
            List<Pair<String, String>> list, String reportType) {
        // "common" keeps every protocol except DEFAULT, ignoring case. "conn" keeps protocols
        // contained in CONN_BIZ_TYPE_LIST, with exact case. "dns" keeps TCP_DNS and UDP_DNS, and
        // "udp_dns" keeps only UDP_DNS. Any other reportType adds nothing.
        for (ZoneServiceForm form : listForm) {
            // 通用报表不显示DEFAULT类型的业务
            if ("common".equals(reportType)
                    && !"DEFAULT".equalsIgnoreCase(form.getProtocol())) {
                addBizDataToBizList(list, form);
            } else if ("conn".equals(reportType)) {
                if (AnalysisConstants.CONN_BIZ_TYPE_LIST.contains(form.getProtocol())) {
                    addBizDataToBizList(list, form);
                }
            } else if ("dns".equals(reportType)) {
                if ("TCP_DNS".equalsIgnoreCase(form.getProtocol())
                        || "UDP_DNS".equalsIgnoreCase(form.getProtocol())) {
                    addBizDataToBizList(list, form);
                }
            } else if ("udp_dns".equals(reportType)) {
                if ("UDP_DNS".equalsIgnoreCase(form.getProtocol())) {
                    addBizDataToBizList(list, form);
                }
            }
        }
    }

    /**
     * 单个业务数据的添加，查询所有设备时在名称后附加设备IP
     */
    private void addBizDataToBizList(List<Pair<String, String>> list, ZoneServiceForm form) {
        // Reads the deviceId field, which the caller has already stripped. For the negative
        // all-device ids, each service's own device is looked up and its IP is appended in
        // parentheses, so services from different devices can be told apart.
        String deviceIpString = "";
        if (AnalysisUtil.processStr2Long(deviceId) < 0) {
            AticDevice device = BisUtil.getIFirewallService().getDeviceByMoid(form.getDeviceId());
            if (null != device) {
                deviceIpString = "(" + device.getIpAddress() + ")";
            }
        }
        Pair<String, String> tmp = new Pair<String, String>();
        // The key is the pkid plus "_service"; for example pkid 7 gives "7_service".
        // getReportProtocolList, getProtocolByBisId and getAllSelectType split it back into the id
        // and "service".
        tmp.setKey(form.getPkid().toString() + "_" + "service");
        tmp.setValue(form.getServiceName() + deviceIpString);
        list.add(tmp);
    }

    public String getReportBisList() {

        // Both ids are required and zoneId must be digits only; otherwise the method returns
        // without setting data.
        if (AticUtil.isNull(zoneId) || AticUtil.isNull(deviceId)
                || !zoneId.matches("^[\\d]*$")) {
            return "jsonResult";
        }

        List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();

        // The list from the helper replaces the empty list created above.
        list = getReportBisList4Common("common");

        this.getOperateResult().setData(list);

        return "jsonResult";
    }

    public String getReportBisList4App() {

        // Here zoneId is optional, but when it is given it must be digits only.
        if (AticUtil.isNull(deviceId) || (!AticUtil.isNull(zoneId) && !zoneId.matches("^[\\d]*$"))) {
            return "jsonResult";
        }

        if (deviceId.contains("_")) {
            String[] dev = deviceId.split("_");
            deviceId = dev[0];
        }

        DataSourceStub dataSourceStub = new DataSourceStub();
        List<Pair<String, String>> temp = dataSourceStub.getBisListForApp();

        List<Pair<String, String>> returnList = new ArrayList<Pair<String, String>>();
        // With no zone, only the fixed entries from DataSourceStub are returned.
        if (AticUtil.isNull(zoneId)) { // 将指定的三个业务--应用策略/全部业务/业务策略返回
            returnList.addAll(temp);
        } else { // 当前区域部署的普通业务返回
            List<ZoneServiceForm> bizList = new ArrayList<ZoneServiceForm>();
            bizList = BisUtil.getZoneMgrNorthSerice().getBizByZoneId(
                    AnalysisUtil.processStr2Long(zoneId), AnalysisUtil.processStr2Long(deviceId));

            List<Pair<String, String>> bizPairList = new ArrayList<Pair<String, String>>();
            for (ZoneServiceForm form : bizList) {
                // DEFAULT is matched ignoring case here. These keys are bare pkids, without the
                // "_service" suffix used by the other service lists.
                if (form.getProtocol().equalsIgnoreCase("DEFAULT")) {
                    continue;
                }

                Pair<String, String> tmp = new Pair<String, String>();
                tmp.setKey(form.getPkid().toString());
                tmp.setValue(form.getServiceName());
                bizPairList.add(tmp);
            }

            // The fixed entries come first and the zone's services follow.
            returnList.addAll(temp);
            returnList.addAll(bizPairList);
        }

        this.getOperateResult().setData(returnList);
        return "jsonResult";
    }

    public String getBisType() {
        Boolean isUdpDns = false;
        // The placeholder value "key" short-circuits to false.
        if ("key".equalsIgnoreCase(bisId)) {
            this.getOperateResult().setData(isUdpDns);
            return "jsonResult";
        }

        // "-4" counts as UDP DNS without a lookup. Every other value goes through Long.parseLong,
        // which throws NumberFormatException on non-numeric input such as "7_service".
        if ("-4".equals(bisId)) {
            isUdpDns = true;
        } else {
            String bizType = AnalysisUtil.processBizParam(Long.parseLong(bisId));

            if ("UDP_DNS".equalsIgnoreCase(bizType)) {
                isUdpDns = true;
            }
        }
        this.getOperateResult().setData(isUdpDns);
        return "jsonResult";
    }

    public String checkBisTypeIsOther() {
        Boolean isOther = false;
        if ("key".equalsIgnoreCase(bisId)) {
            this.getOperateResult().setData(isOther);
            return "jsonResult";
        }

        // Same precondition as getBisType: apart from "key", bisId must parse as a long. The
        // result is true only when the business type equals Other, ignoring case.
        String bizType = AnalysisUtil.processBizParam(Long.parseLong(bisId));

        if ("Other".equalsIgnoreCase(bizType)) {
            isOther = true;
        }

        this.getOperateResult().setData(isOther);
        return "jsonResult";
    }

    /**
     * 审计连接数类型接口
     * 
     * @return
     */
    public String getReportBisListOfConn() {
        // Same validation as getReportBisList; the "conn" filter then keeps only connection-type
        // protocols.
        if (AticUtil.isNull(zoneId) || AticUtil.isNull(deviceId)
                || !zoneId.matches("^[\\d]*$")) {
            return "jsonResult";
        }

        List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();

        list = getReportBisList4Common("conn");

        this.getOperateResult().setData(list);

        return "jsonResult";
    }

    /**
     * DNS的业务类型接口
     * 
     * @return
     */
    public String getReportBisList4DNS() {
        // Same validation; the "dns" filter keeps the TCP and UDP DNS services.
        if (AticUtil.isNull(zoneId) || AticUtil.isNull(deviceId)
                || !zoneId.matches("^[\\d]*$")) {
            return "jsonResult";
        }

        List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();

        list = getReportBisList4Common("dns");

        this.getOperateResult().setData(list);

        return "jsonResult";
    }

    /**
     * UDP_DNS的业务类型接口
     * 
     * @return
     */
    public String getReportBisList4UDPDNS() {
        // Same validation; the "udp_dns" filter keeps only UDP_DNS services.
        if (AticUtil.isNull(zoneId) || AticUtil.isNull(deviceId)
                || !zoneId.matches("^[\\d]*$")) {
            return "jsonResult";
        }

        List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();

        list = getReportBisList4Common("udp_dns");

        this.getOperateResult().setData(list);
        return "jsonResult";
    }

    public String getReportProtocolList() {

        String serviceType = "";
        // The split runs before validation, so the digit check applies only to the id part;
        // "7_service" gives bisId "7" and serviceType "service".
        if (bisId.contains("_")) {
            String[] biz = bisId.split("_");
            bisId = biz[0];
            serviceType = biz[1];
        }

        if (AticUtil.isNull(bisId) || !bisId.matches("^[\\d]*$")) {
            return "jsonResult";
        }

        List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();

        // Id 0 lists all five protocol options. An id with the "service" suffix lists that
        // service's protocols. Any other nonzero id collapses to the single "all" entry.
        if (AnalysisUtil.processStr2Long(bisId) == 0L) { // 全部业务

            list = processTotalBiz();

        } else if ("service".equals(serviceType)) { // 单个业务 从本地数据源中取业务的协议

            list = dealSingleService();

        } else { // 业务组、业务策略、应用策略均更换为全部

            String[] arg = null;
            String[] key = null;

            arg = new String[1];
            key = new String[1];
            arg[0] = this.getText("atic.analysis.common.all");
            key[0] = "0";

            list = processBizPair(arg, key);
        }

        this.getOperateResult().setData(list);

        return "jsonResult";
    }

    /**
     * 返回全部协议类型的列表
     */
    private List<Pair<String, String>> processTotalBiz() {
        String arg[] = null;
        String key[] = null;

        // Both arrays are sized 5 to match the five slots processArgKeyData fills.
        arg = new String[5];
        key = new String[5];
        processArgKeyData(arg, key);

        List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();
        list = processBizPair(arg, key);
        return list;
    }

    /**
     * 根据单个业务的协议类型生成协议列表
     */
    private List<Pair<String, String>> dealSingleService() {
        String arg[] = null;
        String key[] = null;
        // 调policy获取业务协议类型
        ZoneServiceForm form = BisUtil.getZoneMgrNorthSerice().getBizTypeById(
                AnalysisUtil.processStr2Long(bisId));
        if (null != form) {
            logger.info("policy return bis_type:" + form.toString());
            //如果业务为所有的业务类型
            if ("DEFAULT".equals(form.getProtocol())) {
                arg = new String[5];
                key = new String[5];
                processArgKeyData(arg, key);
            } else {
                arg = new String[1];
                key = new String[1];
                arg[0] = form.getProtocol();
                key[0] = form.getProtocol();
            }
        } else {
            arg = new String[1];
            key = new String[1];
            arg[0] = this.getText("atic.analysis.common.all");
            key[0] = "0";
        }

        List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();
        list = processBizPair(arg, key);
        return list;
    }

    /**
     * Pairs arg[i] with key[i] in order, so key must be at least as long as arg.
     */
    private List<Pair<String, String>> processBizPair(String[] arg, String[] key) {
        List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();

        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            list.add(pair);
        }
        return list;
    }

    /**
     * 填充全部/TCP/UDP/ICMP/其他协议的显示名和键
     */
    private void processArgKeyData(String[] arg, String[] key) {
        // Both arrays need length 5 or more. Keys "0" to "4" line up with all, TCP, UDP, ICMP and
        // other.
        arg[0] = this.getText("atic.analysis.common.all");
        arg[1] = this.getText("atic.analysis.common.protocol.tcp");
        arg[2] = this.getText("atic.analysis.common.protocol.udp");
        arg[3] = this.getText("atic.analysis.common.protocol.icmp");
        arg[4] = this.getText("atic.analysis.common.protocol.other");
        key[0] = "0";
        key[1] = "1";
        key[2] = "2";
        key[3] = "3";
        key[4] = "4";
    }

    /**
     * 根据设备ID获取设备类型
     * 
     * @return
     */
    public String getDeviceTypeByCombId() {
        // The placeholder "key" returns without setting data.
        if ("key".equalsIgnoreCase(deviceId)) {
            return "jsonResult";
        }
        // A suffix wins over any lookup; for example "12_1" returns type 1 without contacting the
        // device service.
        if (deviceId.contains("_")) {
            String[] dev = deviceId.split("_");
            deviceId = dev[0];
            this.getOperateResult().setData(AnalysisUtil.processStr2Integer(dev[1]));

            return "jsonResult";
        }

        if (!AticUtil.isNull(deviceId)) {
            IAticDeviceService firewallService = BisUtil.getIFirewallService();
            Long deviceIdLong = AnalysisUtil.processStr2Long(deviceId);
            // -1 maps to type 0 and -2 to type 1. For a specific id, a device that is not found
            // leaves the data unset.
            if (-1 == deviceIdLong) { // 所有防火墙设备
                this.getOperateResult().setData(0);
            } else if (-2 == deviceIdLong) { // 所有审计设备
                this.getOperateResult().setData(1);
            } else { // 具体设备
                AticDevice firewall = firewallService.getDeviceByMoid(AnalysisUtil.processStr2Long(deviceId));
                if (null != firewall) {
                    this.getOperateResult().setData(AnalysisUtil.getDeviceDdos(firewall));
                }
            }
        }

        return "jsonResult";
    }

    public String getProtocolByBisId() {
        // This local shadows the field of the same name and turns null into false.
        Boolean isV1 = Boolean.TRUE.equals(this.isV1);

        String serviceType = "";
        if (bisId.contains("_")) {
            String[] biz = bisId.split("_");
            bisId = biz[0];
            serviceType = biz[1];
        }

        if (AticUtil.isNull(bisId) || !bisId.matches("^[\\d]*$")) {
            return "jsonResult";
        }

        List<Pair<String, String>> result = new ArrayList<Pair<String, String>>();

        // Id 0, and a service that is missing or typed DEFAULT, both use the default protocol
        // list. A nonzero id without the "service" suffix returns an empty list.
        if (0L == AnalysisUtil.processStr2Long(bisId)) { // 全部业务

            result = AnalysisUtil.processDafaultBizPro(isV1, zoneId, displayZoneIp);

        } else if ("service".equals(serviceType)) { // 单个业务 从本地数据源中取业务的协议

            IZoneMgrNorthSerice zoneMgrNorthSerice = AnalysisUtil.getZoneMgrNorthSerice();
            ZoneServiceForm bizForm = zoneMgrNorthSerice.getBizTypeById(AnalysisUtil.processStr2Long(bisId));
            // A missing business form is treated as DEFAULT, so it yields the full default list.
            String bizType = null == bizForm ? "DEFAULT" : bizForm.getProtocol();

            if ("DEFAULT".equalsIgnoreCase(bizType)) { // 全部类型
                result.addAll(AnalysisUtil.processDafaultBizPro(isV1, zoneId, displayZoneIp));
            } else {
                // For V1, the result is a single Pair built from the BIZ_TO_ID entry for the type
                // and the type name. Otherwise, the protocol list stored under that same BIZ_TO_ID
                // value is added.
                if (isV1) {
                    result.add(new Pair<String, String>(AnalysisConstants.BIZ_TO_ID.get(bizType),
                            bizType));
                } else {
                    result.addAll(AnalysisUtil.getBizType2ProtocolTypeMap(isV1).get(
                            AnalysisConstants.BIZ_TO_ID.get(bizType)));
                }
            }

        }

        this.getOperateResult().setData(result);
        return "jsonResult";
    }

    public String getDeviceVersionByCombId() {

        this.getOperateResult().setData(getDeviceVersionById(deviceId));

        return "jsonResult";
    }

    /**
     * The parameter shadows the field, so stripping the suffix here leaves the field unchanged.
     * The method returns false for a null or empty id and for -1/-2; only a single device is
     * checked with AnalysisUtil.isV1.
     */
    private Boolean getDeviceVersionById(String deviceId) {
        if (AticUtil.isNull(deviceId)) {

            return false;
        } else {

            if (deviceId.contains("_")) {
                String[] dev = deviceId.split("_");
                deviceId = dev[0];
            }

            if ((-1 == AnalysisUtil.processStr2Integer(deviceId)) || (-2 == AnalysisUtil.processStr2Integer(deviceId))) { // 所有设备

                return false;
            } else { // 单个设备

                AticDevice firewall = BisUtil.getIFirewallService().getDeviceByMoid(
                        AnalysisUtil.processStr2Long(deviceId));
                return AnalysisUtil.isV1(firewall);
            }
        }
    }

    public String getAllSelectType() {
        DataSourceStub dataSourceStub = new DataSourceStub();

        String serviceType = "";

        // The ArrayList copy keeps the appends below from modifying the list the stub returns.
        List<Pair<String, String>> selectTypeList = new ArrayList<Pair<String, String>>(
                dataSourceStub.getSelectType());

        if (deviceId.contains("_")) {
            String[] dev = deviceId.split("_");
            deviceId = dev[0];
        }
        if (bisId.contains("_")) {
            String[] biz = bisId.split("_");
            bisId = biz[0];
            serviceType = biz[1];
        }

        // 若请求参数中的设备ID和区域ID都有指定具体值
        if (AnalysisUtil.processStr2Long(deviceId) > 0 && AnalysisUtil.processStr2Long(zoneId) > 0) {

            // User-defined DNS types are added only when both ids are positive. The "service"
            // suffix narrows the query to that service id; otherwise 0L is passed as the service
            // id.
            IZoneMgrNorthSerice zoneMgrNorthSerice = AnalysisUtil.getZoneMgrNorthSerice();

            Map<Long, String> userDefineDNS = new HashMap<Long, String>();

            if ("service".equals(serviceType)) {
                userDefineDNS = zoneMgrNorthSerice.getUserDefDnsTypeCode(AnalysisUtil.processStr2Long(deviceId),
                        Long.valueOf(zoneId), Long.valueOf(bisId));
            } else {
                userDefineDNS = zoneMgrNorthSerice.getUserDefDnsTypeCode(AnalysisUtil.processStr2Long(deviceId),
                        Long.valueOf(zoneId), 0L);
            }

            if (null != userDefineDNS && !userDefineDNS.isEmpty()) {

                // Each entry becomes a Pair keyed by the type code, appended after the stub's
                // fixed entries in the returned map's iteration order.
                for (Map.Entry<Long, String> entry : userDefineDNS.entrySet()) {
                    Pair<String, String> pair = new Pair<String, String>();
                    pair.setKey(entry.getKey().toString());
                    pair.setValue(entry.getValue());
                    selectTypeList.add(pair);
                }
            }
        }

        this.getOperateResult().setData(selectTypeList);

        return "jsonResult";
    }

    /**
     * 流量图表的显示类型（平均/最大）
     * @return
     */
    public String getReportTypeList4FlowCompare() {

        List<Pair<String, String>> listMaxOrAvgConn = new ArrayList<Pair<String, String>>();

        String arg[] = null;
        String key[] = null;
        if (deviceId.contains("_")) {
            String[] dev = deviceId.split("_");
            deviceId = dev[0];
        }
        // Fills index 1 before index 0, but the final order is still avg "2" then max "1", the
        // same as getReportTypeCombList.
        if (AnalysisUtil.processStr2Long(deviceId) > 0) { // 安全设备
            arg = new String[2];
            key = new String[2];
            key[1] = "1";
            key[0] = "2";

            arg[1] = this.getText("atic.analysis.common.flux.max");
            arg[0] = this.getText("atic.analysis.common.flux.avg");
        } else {
            arg = new String[1];
            key = new String[1];
            key[0] = "2";

            arg[0] = this.getText("atic.analysis.common.flux.avg");
        }

        if (null == arg) {
            return "jsonResult";
        }

        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listMaxOrAvgConn.add(pair);
        }

        this.getOperateResult().setData(listMaxOrAvgConn);
        return "jsonResult";
    }

    /**
     * 应用同上返回值
     * 
     * @return
     */
    public String getReportTypeListOfConn() {

        List<Pair<String, String>> listMaxOrAvgConn = new ArrayList<Pair<String, String>>();

        String arg[] = null;
        String key[] = null;
        if (deviceId.contains("_")) {
            String[] dev = deviceId.split("_");
            deviceId = dev[0];
        }
        // Same logic as getReportTypeList4FlowCompare, kept as a separate action name.
        if (AnalysisUtil.processStr2Long(deviceId) > 0) { // 安全设备
            arg = new String[2];
            key = new String[2];
            key[1] = "1";
            key[0] = "2";

            arg[1] = this.getText("atic.analysis.common.flux.max");
            arg[0] = this.getText("atic.analysis.common.flux.avg");
        } else {
            arg = new String[1];
            key = new String[1];
            key[0] = "2";

            arg[0] = this.getText("atic.analysis.common.flux.avg");
        }

        if (null == arg) {
            return "jsonResult";
        }

        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listMaxOrAvgConn.add(pair);
        }

        this.getOperateResult().setData(listMaxOrAvgConn);
        return "jsonResult";
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getType() {
        return type;
    }

    public String showDnsAnalysisReport() {
        // Only the side effects of getReportTypeResult are used here, and the view is always
        // "list". showAttackAnalysisReport is the caller that passes the chosen view through.
        getReportTypeResult();
        return "list";
    }

    public String showBotAnalysisReport() {
        getReportTypeResult();
        return "list";
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBisId() {
        return bisId;
    }

    public void setBisId(String bisId) {
        this.bisId = bisId;
    }

    public String getAbnormalTime() {
        return abnormalTime;
    }

    public void setAbnormalTime(String abnormalTime) {
        this.abnormalTime = abnormalTime;
    }

    public String getEndTimeLong() {
        return endTimeLong;
    }

    public void setEndTimeLong(String endTimeLong) {
        this.endTimeLong = endTimeLong;
    }

    public String getDisplayZoneIp() {
        return displayZoneIp;
    }

    public void setDisplayZoneIp(String displayZoneIp) {
        this.displayZoneIp = displayZoneIp;
    }

    public String getSwitchOption() {
        return switchOption;
    }

    public void setSwitchOption(String switchOption) {
        this.switchOption = switchOption;
    }

    public String getReportSessionId() {
        return reportSessionId;
    }

    public void setReportSessionId(String reportSessionId) {
        this.reportSessionId = reportSessionId;
    }

    public String showFluxAnalysisReport() {
        getReportTypeResult();
        return "list";
    }

    /**
     * Unlike the flux, DNS, bot and attack pages, the HTTP and SIP pages skip getReportTypeResult,
     * so allDisplay keeps its initial false.
     */
    public String showHttpAnalysisReport() {
        return "list";
    }

    public String showSipAnalysisReport() {
        return "list";
    }

    /**
     * Sets allDisplay and the static AnalysisConstants.reportType, which every later request also
     * sees. Only "ipsReport" changes the view name and sets the static reportTypeIpsReport flag.
     */
    private String getReportTypeResult() {
        String result = "list";
        if ("ips".equalsIgnoreCase(getReportType())) {
            setAllDisplay(false);
            // The guard only skips a write that would change nothing; the resulting value is "ips"
            // either way.
            if (!"ips".equalsIgnoreCase(AnalysisConstants.reportType)) {
                AnalysisConstants.reportType = "ips";
            }
        } else if ("ipsReport".equalsIgnoreCase(getReportType())) {
            setAllDisplay(false);
            if (!"ips".equalsIgnoreCase(AnalysisConstants.reportType)) {
                AnalysisConstants.reportType = "ips";
            }
            AnalysisConstants.reportTypeIpsReport = true;
            result = "ipsReport";
        } else {
            setAllDisplay(true);
            if (!"atic".equalsIgnoreCase(AnalysisConstants.reportType)) {
                AnalysisConstants.reportType = "atic";
            }
        }
        return result;
    }

    /**
     * The view here follows getReportTypeResult, so an "ipsReport" request renders the "ipsReport"
     * page.
     */
    public String showAttackAnalysisReport() {
        String returnPage = getReportTypeResult();
        return returnPage;
    }

    public Boolean getIsV1() {
        return isV1;
    }

    public void setIsV1(Boolean isV1) {
        this.isV1 = isV1;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Boolean getIsV1Protocl() {
        return isV1Protocl;
    }

    public void setIsV1Protocl(Boolean isV1Protocl) {
        this.isV1Protocl = isV1Protocl;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public boolean isAllDisplay() {
        return allDisplay;
    }

    public void setAllDisplay(boolean allDisplay) {
        this.allDisplay = allDisplay;
    }

    /**
     * A primitive, so it is 0 when no parameter arrives; getUnit2AppFlowCompare treats 0 as "all"
     * and removes "h/s".
     */
    private long bizId;

    public long getBizId() {
        return bizId;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }
}
