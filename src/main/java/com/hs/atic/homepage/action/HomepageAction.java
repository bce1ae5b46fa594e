/*
 * Backs a per-user dashboard of configurable widgets: it lists and pages the widget
 * configurations, adds and deletes them, saves the portal layout, and answers AJAX calls with
 * device and interface pick lists and with chart or alarm data for each widget. A widget's flow
 * type picks the branch in nearly every method: 1 is interface traffic, 2 is zone comparison and 3
 * is alarm monitoring. Request parameters reach the action through the setters into instance
 * fields, which the action methods then read. The session attribute "currentUser" supplies the
 * user, which createQueryMap turns into the isAdmin/userId map handed to the home page service.
 * Results are hand-built strings: pick lists as arrays of ['id','name'] pairs, chart curves joined
 * by "#", and alarm rows ended by "##".
 */
package com.hs.atic.homepage.action;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.homepage.vo.HomePageView;
import com.hs.atic.homepage.vo.VSMPlot;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.model.Interface;
import com.hs.atic.sdk.homepage.form.HomePageEntityForm;
import com.hs.atic.sdk.homepage.form.HomePagePortalForm;
import com.hs.atic.sdk.homepage.model.DevTrafficObj;
import com.hs.atic.sdk.homepage.model.IfMemoryDataKey;
import com.hs.atic.sdk.homepage.model.ZoneCompareMemoryDataKey;
import com.hs.atic.sdk.homepage.model.ZoneCompareTrafficObj;
import com.hs.atic.sdk.homepage.service.IDevIfTrafficService;
import com.hs.atic.sdk.homepage.service.IHomePageService;
import com.hs.atic.sdk.homepage.service.IZoneCompareTrafficService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.FaultQueryCondition;
import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.opensymphony.xwork2.ActionContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.StrutsStatics;
import com.hs.atic.util.AticConstants;

/**
 * 首页Action类
 */
public class HomepageAction extends BaseAction {

    private static final long serialVersionUID = -524748711607597122L;
    private static CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_homepage", AticConstants.VSM_HOMEPAGE_LOG_ID);
    /**
     * Shared by every instance of the action, so getReportFlowJson4Alam formats with it only
     * inside a synchronized block, because SimpleDateFormat keeps mutable state while formatting;
     * the pattern gives month, day and time without a year.
     */
    private static final SimpleDateFormat sFormat = new SimpleDateFormat("MM-dd HH:mm:ss");

    /**
     * Read and written only through its accessors in this class.
     */
    private Boolean isSnap = false;
    private String image;
    private List<VSMPlot> vsmPlotList;
    private String requestType;

    private List<HomePagePortalForm> listHomePagePortal;
    private List<HomePageView> homePageList;

    /**
     * showHomePageReport sets this to the caller's HTTP session id; the page sends it back as
     * passcode, and getHomePageReportData returns data only when that passcode equals the session
     * id of the later request.
     */
    private String currentPassCode;
    private String passcode;
    /**
     * Carried in the report URL that showHomePage builds, where it holds the widget's flow type.
     */
    private int flowType4Interval;
    /**
     * Carried in the same report URL, where it holds the number of portals the user had when
     * showHomePage ran.
     */
    private int portalNum;
    /**
     * Filled by processGetFirewallList, or replaced by getFireWall4AjaxZoneFlowCompare, and then
     * read by the pick-list builders; the first entry also becomes the default device in
     * getDeviceList.
     */
    List<AticDevice> firewallList;
    /**
     * When equal to "zoneFlow", device lists keep only the devices bound to zoneId and split each
     * into clean and detect entries; any other value lists every anti-DDoS device of the user
     * except those of device type 3.
     */
    private String showFlowType;
    private Long zoneId;// 区域Id

    // 设备搜索框
    private String defDeviceName;
    private String defDeviceId; // 缺省设备Id
    /**
     * Holds an array of ['id','name'] pairs with single-quoted strings, which getDeviceList
     * builds.
     */
    private String strListDeviceSearchComb; // 设备搜索框中的组合字符串
    private String allQueryDisplay;
    private Long deviceId;
    // 接口搜索框中的组合字符串
    private String strListInterfaceComb;

    /**
     * Upper bound on widgets; both checkHomePageEntityNum and addHomePageEntity compare the paging
     * total against it with >=, so the 12th widget is the last one accepted.
     */
    private int pageMaxNum = 12;
    /**
     * Flow type chosen on the add form: 1 interface, 2 zone comparison, 3 alarm monitoring; other
     * values save a widget with none of the type-specific fields filled.
     */
    private int flowTypeValue;
    /**
     * Alarm type for alarm widgets (1 DDoS, 2 other, anything else all); processDataForm4Alarm
     * stores it in the form's deviceType field.
     */
    private int alarmType;
    private Long alarmZoneId;
    /**
     * Minimum alarm severity 1 to 4; processDataForm4Alarm stores it in the form's flowUnit field,
     * which is why flowUnit means severity for alarm widgets.
     */
    private int severity;

    private int ifIndex;
    private String ifName;
    private int flowUnitValue; // 流量单位 1:kbit/s，其他:pps
    /**
     * It may also take the form "moId_type", where type 0 is clean and 1 is detect, as written by
     * the zone-flow pick list builders.
     */
    private String zoneDeviceId; // zoneDeviceId = -1 指代所有清洗设备, = -2指代所有检测设备
    private String zoneIp;

    /**
     * ids, flowTypes, ifNames, deviceIps and zoneIds are parallel: index i in each describes the
     * same widget, and deleteHomePageEntity loops over ids.length, so each other array needs at
     * least that many entries.
     */
    private Long[] ids;
    private Integer[] flowTypes;
    private String[] ifNames;
    private String[] deviceIps;
    private Long[] zoneIds;
    /**
     * Each entry has the form "id-x-y-collapsed", which saveHomePagePortal splits on "-".
     */
    private String[] portalIds;
    private Long homePageEntityId;

    /**
     * Static, so setInterval changes the value seen by every instance of the action.
     */
    private static int interval = 10000;
    /**
     * Static like interval; the getter and setter are static too, so the value is class-wide.
     */
    private static int interval4ZoneCom = 70000;
    /**
     * Page size of the fault query in createCondition, so an alarm widget shows at most this many
     * alarms.
     */
    private static int faultNum = 10;
    /**
     * Written as the fault query's source type when the alarm widget's type is 1.
     */
    private static int alarmDdosValue = 6;
    /**
     * Written as the fault query's source type when the alarm widget's type is 2.
     */
    private static int alarmOtherValue = -1;

    /**
     * 获取工作台数据
     * 
     * @return
     */
    public String showHomePage() {
        IHomePageService iHomePageService = AnalysisUtil.getIHomePageService();

        listHomePagePortal = iHomePageService.getAllPortal(createQueryMap());

        // For each portal the widget configuration is fetched again with the same user query map;
        // its "portal"-mode parameter string becomes the title, and the URL carries the widget id,
        // its flow type and the portal count for the report page.
        for (HomePagePortalForm form : listHomePagePortal) {
            HomePageEntityForm entityForm = iHomePageService.findById(form.getHomePageEntityId(), createQueryMap());
            String parameter = getHomePagePara(entityForm, "portal");
            form.setTitle(parameter);
            form.setUrl("showHomePageReport.do?homePageEntityId=" + form.getHomePageEntityId()
                    + "&flowType4Interval=" + entityForm.getFlowType() + "&portalNum="
                    + listHomePagePortal.size());
        }
        return SUCCESS;
    }

    /**
     * 获取工作台性能内容，根据流量类型进行判断
     * 
     * @param entityForm
     * @return
     */
    private String getHomePageContent(HomePageEntityForm entityForm) {
        String homePageContent = "";
        if (null == entityForm) {
            return homePageContent;
        }

        // Flow types 1, 2 and 3 map to a localized label; any other value, like a null form,
        // yields an empty string.
        if (1 == entityForm.getFlowType()) {
            homePageContent = getText("atic.homepage.common.flowType.interface");
        } else if (2 == entityForm.getFlowType()) {
            homePageContent = getText("atic.homepage.common.flowType.zoneFlowCompare");
        } else if (3 == entityForm.getFlowType()) {
            homePageContent = getText("atic.homepage.common.flowType.alarmDis");
        }

        return homePageContent;
    }

    /**
     * 获取用于操作日志的工作台内容，根据流量类型进行判断
     * 
     * @param entityForm
     * @return
     */
    private String getHomePageContent4OperaLog(HomePageEntityForm entityForm) {
        String homePageContent = "";
        if (null == entityForm) {
            return homePageContent;
        }

        if (1 == entityForm.getFlowType()) {
            homePageContent = entityForm.getIfName() + "(" + entityForm.getDeviceIp() + ")";
        } else if (2 == entityForm.getFlowType()) {
            homePageContent = processZoneName(entityForm);
        } else if (3 == entityForm.getFlowType()) {
            homePageContent = getText("atic.homepage.common.flowType.alarmDis");
        }

        return homePageContent;
    }

    /**
     * 获取工作台内容，根据流量类型进行判断
     * 
     * @param homePageEntityForm
     * @return
     */
    private String getHomePagePara(HomePageEntityForm homePageEntityForm, String type) {
        String parameter = "";
        if (null == homePageEntityForm) {
            return parameter;
        }

        // Each helper appends "label: value; " pieces to the empty starting string, and the pieces
        // depend on the flow type and on whether the caller asked for "list" or "portal" mode.
        if (1 == homePageEntityForm.getFlowType()) {
            parameter = processParameter4InterfaceCompare(homePageEntityForm, parameter);
        } else if (2 == homePageEntityForm.getFlowType()) {
            parameter = processParameter4ZoneCompare(homePageEntityForm, parameter);
        } else if (3 == homePageEntityForm.getFlowType()) {
            parameter = processParameter4AlarmMonitor(homePageEntityForm, parameter, type);
        }

        // Only in list mode and only for non-alarm widgets, because for alarm widgets flowUnit
        // holds the severity rather than a unit; 1 shows kbit/s and any other value pps.
        if (type.equalsIgnoreCase("list") && null != homePageEntityForm.getFlowUnit()
                && 3 != homePageEntityForm.getFlowType()) {
            String unit = homePageEntityForm.getFlowUnit() == 1 ? "(kbit/s)" : "(pps)";
            parameter = parameter + getText("atic.analysis.common.unit") + unit + "; ";
        }

        parameter = parameter.trim();
        // Trimming removes the trailing space and substring then drops the last semicolon, so
        // "Interface:GE1; Unit(pps); " becomes "Interface:GE1; Unit(pps)".
        return parameter.substring(0, parameter.length() - 1);
    }

    /**
     * 告警监控工作台
     * 
     * @param homePageEntityForm
     * @param parameter
     * @param type
     * @return
     */
    private String processParameter4AlarmMonitor(HomePageEntityForm homePageEntityForm,
            String parameter, String type) {
        // List mode shows alarm type, zone and severity; portal mode shows only the zone for DDoS
        // widgets or only the alarm type for the others.
        if (type.equalsIgnoreCase("list")) {
            if (null != homePageEntityForm.getDeviceType()) {
                String alarmTypeStr = getAlarmTypeStr(homePageEntityForm.getDeviceType());
                parameter = parameter + getText("atic.homepage.common.alarmType")
                        + getText("atic.public.punctuation.colon") + alarmTypeStr + "; ";
            }

            // The zone is named only for DDoS widgets (type 1): a positive id shows the zone name,
            // 0 shows the "all" label, and a negative id adds nothing.
            if (1 == homePageEntityForm.getDeviceType()
                    && null != homePageEntityForm.getZoneId()) {
                if (homePageEntityForm.getZoneId() > 0) {
                    String zoneName = processZoneName(homePageEntityForm);
                    parameter = parameter + getText("atic.analysis.common.zone") + zoneName + "; ";
                } else if (0 == homePageEntityForm.getZoneId()) {
                    parameter = parameter + getText("atic.analysis.common.zone")
                            + getText("atic.analysis.common.all") + "; ";
                }
            }

            // flowUnit is converted to text by getAlarmSeverity, which maps values outside 1 to 4
            // to the warning label.
            if (null != homePageEntityForm.getFlowUnit()) {
                // 这里flowUnit代表severity
                String severityStr = getAlarmSeverity(homePageEntityForm.getFlowUnit());
                parameter = parameter + getText("atic.homepage.common.severity")
                        + getText("atic.public.punctuation.colon") + severityStr + "; ";
            }
        } else {
            // Portal-mode title: for type 1 the same zone rules as in list mode apply; for any
            // other non-null type the alarm type label is appended instead.
            if (null != homePageEntityForm.getDeviceType()) {
                if (1 == homePageEntityForm.getDeviceType()) {
                    if (null != homePageEntityForm.getZoneId()) {
                        if (homePageEntityForm.getZoneId() > 0) {
                            String zoneName = processZoneName(homePageEntityForm);
                            parameter = parameter + getText("atic.analysis.common.zone") + zoneName
                                    + "; ";
                        } else if (0 == homePageEntityForm.getZoneId()) {
                            parameter = parameter + getText("atic.analysis.common.zone")
                                    + getText("atic.analysis.common.all") + "; ";
                        }
                    }
                } else {
                    String alarmTypeStr = getAlarmTypeStr(homePageEntityForm.getDeviceType());
                    parameter = parameter + getText("atic.homepage.common.alarmType")
                            + getText("atic.public.punctuation.colon") + alarmTypeStr + "; ";
                }
            }
        }

        return parameter;
    }

    /**
     * 接口比较工作台
     * 
     * @param homePageEntityForm
     * @param parameter
     * @return
     */
    private String processParameter4InterfaceCompare(HomePageEntityForm homePageEntityForm,
            String parameter) {
        // Each piece is appended only when AticUtil.isNull reports the value as present; the
        // device piece goes through processDeviceIpStr, so it normally shows a device name instead
        // of the raw IP.
        if (!AticUtil.isNull(homePageEntityForm.getIfName())) {
            parameter = parameter + getText("atic.homepage.common.interface")
                    + getText("atic.public.punctuation.colon") + homePageEntityForm.getIfName() + "; ";
        }

        if (!AticUtil.isNull(homePageEntityForm.getDeviceIp())) {
            String deviceIpStr = processDeviceIpStr(homePageEntityForm);
            parameter = parameter + getText("atic.analysis.common.netdevice") + deviceIpStr + "; ";
        }

        return parameter;
    }

    /**
     * 区域比较工作台
     * 
     * @param homePageEntityForm
     * @param parameter
     * @return
     */
    private String processParameter4ZoneCompare(HomePageEntityForm homePageEntityForm,
            String parameter) {
        if (!AticUtil.isNull(homePageEntityForm.getZoneIp())) {
            // The zone IP is shown in the form returned by IPUtil4Atic.compressIP rather than as
            // entered.
            parameter = parameter + getText("atic.homepage.common.ip")
                    + getText("atic.public.punctuation.colon")
                    + IPUtil4Atic.compressIP(homePageEntityForm.getZoneIp()) + "; ";
        }

        // Only positive zone ids add a zone piece here, so a zone comparison widget with zone 0
        // shows no zone at all, unlike the alarm list, which shows "all" for 0.
        if (null != homePageEntityForm.getZoneId() && homePageEntityForm.getZoneId() > 0) {
            String zoneName = processZoneName(homePageEntityForm);
            parameter = parameter + getText("atic.analysis.common.zone") + zoneName + "; ";
        }

        if (!AticUtil.isNull(homePageEntityForm.getDeviceIp())) {
            String deviceIpStr = processDeviceIpStr(homePageEntityForm);
            parameter = parameter + getText("atic.analysis.common.netdevice") + deviceIpStr + "; ";
        }

        return parameter;
    }

    /**
     * 获取区域名称
     * 
     * @param homePageEntityForm
     * @return
     */
    private String processZoneName(HomePageEntityForm homePageEntityForm) {
        // Zone id 0 stands for all zones and needs no service lookup; any other id is looked up by
        // the zone service.
        if (0 == homePageEntityForm.getZoneId()) {
            return getText("atic.analysis.common.all");
        }

        // 补全用户自定义名字
        IZoneService zoneService = BisUtil.getZoneService();

        // ZoneId->ZoneName
        ZoneInfoForm zoneForm = zoneService.getById(homePageEntityForm.getZoneId());
        String zoneName = "";
        // When the zone is not found or has an empty description, the name becomes the
        // unknown-zone label followed by the id, for example the label plus "7" for zone 7.
        if (null == zoneForm || "".equals(zoneForm.getZoneDesc())) {
            zoneName = getText("atic.analysis.common.unknownZone") + homePageEntityForm.getZoneId();
        } else {
            zoneName = zoneForm.getZoneDesc();
        }

        return zoneName;
    }

    /**
     * 处理获取设备Ip
     * 
     * @param homePageEntityForm
     * @return
     */
    private String processDeviceIpStr(HomePageEntityForm homePageEntityForm) {
        String deviceIp = homePageEntityForm.getDeviceIp();
        // The sentinels "-2" and "-1" stand for all detect devices and all clean devices; any
        // other value is treated as a device IP and replaced by the device name.
        if (String.valueOf(-2).equals(homePageEntityForm.getDeviceIp())) {
            deviceIp = getText("atic.analysis.common.netdevice.detect");
        } else if (String.valueOf(-1).equals(homePageEntityForm
                .getDeviceIp())) {
            deviceIp = getText("atic.analysis.common.netdevice.clean");
        } else {
            // 补全用户自定义名字
            IAticDeviceService firewallService = BisUtil.getIFirewallService();
            // deviceIp->deviceName
            AticDevice secne = firewallService.getDeviceByIp(deviceIp);
            // An IP with no matching device is returned unchanged, without the clean or detect
            // suffix.
            if (null == secne) {
                return deviceIp;
            } else {
                deviceIp = secne.getName();
                // For zone comparison widgets the name also gets a suffix from deviceType: 0 adds
                // the clean label and 1 adds the detect label.
                if (2 == homePageEntityForm.getFlowType()) {
                    if (0 == homePageEntityForm.getDeviceType()) {
                        deviceIp = deviceIp + getText("atic.analysis.common.clean");
                    }

                    if (1 == homePageEntityForm.getDeviceType()) {
                        deviceIp = deviceIp + getText("atic.analysis.common.detect");
                    }
                }
            }
        }

        return deviceIp;
    }

    /**
     * 获取用于操作日志的设备Ip
     * 
     * @param homePageEntityForm
     * @return
     */
    private String processDeviceIpStr4OpraLog(HomePageEntityForm homePageEntityForm) {
        String deviceIp = homePageEntityForm.getDeviceIp();
        // Unlike processDeviceIpStr, the two sentinels become the resource keys themselves rather
        // than translated text, and other IPs are returned unchanged without a device lookup; the
        // result is used only as an operation-log detail parameter.
        if (String.valueOf(-2).equals(homePageEntityForm.getDeviceIp())) {
            deviceIp = "atic.analysis.common.netdevice.detect";
        } else if (String.valueOf(-1).equals(homePageEntityForm
                .getDeviceIp())) {
            deviceIp = "atic.analysis.common.netdevice.clean";
        }
        return deviceIp;
    }

    /**
     * 获取所有的工作台配置
     * 
     * @return
     */
    public String listHomePageConfig() {
        IHomePageService iHomePageService = AnalysisUtil.getIHomePageService();

        homePageList = new ArrayList<>();

        // The service pages the widgets for the user's query map; getStart and getPageSize pick
        // the page.
        Paging page = iHomePageService.getAllHomePageEntity(createQueryMap(), getStart(),
                getPageSize());
        if (null == page) {
            return SUCCESS;
        }

        // The page size and start are kept in the session, and getPageSize reads the size back
        // from there on later requests.
        getSession().setAttribute("pageSize", getPageSize());
        getSession().setAttribute("start", getStart());
        // The total comes from the paging count, so the list view can show all pages even though
        // only one page of data is converted below.
        setTotal(page.getiCount());

        List<HomePageEntityForm> homePage = page.getData();
        if (null == homePage || true == homePage.isEmpty()) {
            return SUCCESS;
        }
        // Each widget becomes a view row with its type label from getHomePageContent and its
        // list-mode parameter string from getHomePagePara.
        for (HomePageEntityForm homePageEntityForm : homePage) {
            HomePageView temp = new HomePageView();

            String homePageContent = getHomePageContent(homePageEntityForm);
            String parameter = getHomePagePara(homePageEntityForm, "list");

            temp.setId(homePageEntityForm.getId());
            temp.setFlowType(homePageEntityForm.getFlowType());
            temp.setDeviceIp(homePageEntityForm.getDeviceIp());
            temp.setIfName(homePageEntityForm.getIfName());
            temp.setZoneId(homePageEntityForm.getZoneId());
            temp.setHomePageContent(homePageContent);
            temp.setParameter(parameter);

            homePageList.add(temp);
        }

        return SUCCESS;
    }

    /**
     * Stores the value in the session instead of the field; getPageSize reads it back from there.
     */
    public void setPageSize(int pageSize) {
        getSession().setAttribute("pageSize", pageSize);
    }

    @Override
    public int getPageSize() {
        // When the request carries a pageSize parameter, the value that setPageSize stored in the
        // session is returned; otherwise the inherited field is used.
        return null == getRequest().getParameter("pageSize") ? this.pageSize
                : (Integer) getSession().getAttribute("pageSize");
    }

    // 生成查询条件Map
    private Map<String, String> createQueryMap() {
        // Both entries are strings; the service receives isAdmin as "true" or "false" and the
        // user's id, and every caller needs a "currentUser" attribute in the session.
        Map<String, String> queryMap = new HashMap<>();

        User currentUser = (User) getSession().getAttribute("currentUser");
        // The user's isAdmin text counts as admin only when it equals "true", ignoring case.
        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");

        queryMap.put("isAdmin", String.valueOf(isAdmin));
        queryMap.put("userId", String.valueOf(currentUser.getiUserID()));

        return queryMap;
    }

    /**
     * 获取设备数组
     */
    public void  getDeviceList() {

        // Fills firewallList first, so the pick list and the default device below depend on
        // showFlowType and zoneId.
        processGetFirewallList();

        // 获取数组
        StringBuffer lds = new StringBuffer();

        // For zone flow the list starts with the two pseudo devices -1 (all clean) and -2 (all
        // detect), each followed by a comma.
        if ("zoneFlow".equals(showFlowType)) {
            lds.append('[');
            lds.append("['-1','").append(getText("atic.analysis.common.netdevice.clean"))
                    .append("'],");
            lds.append("['-2','").append(getText("atic.analysis.common.netdevice.detect"))
                    .append("'],");
        } else {
            lds.append('[');
        }

        // With no devices the trailing comma is removed, giving "[['-1','...'],['-2','...']]" for
        // zone flow and "[]" otherwise.
        if (null == firewallList || true == firewallList.isEmpty()) {
            // 只去掉末尾多余的逗号
            if (',' == lds.charAt(lds.length() - 1)) {
                lds.deleteCharAt(lds.length() - 1);
            }
            lds.append(']');

            strListDeviceSearchComb = new String(lds);
            if ("zoneFlow".equals(showFlowType)) {
                allQueryDisplay = getText("atic.analysis.common.netdevice.clean");
            }

            return;
        }

        // 设置缺省值
        AticDevice fw = firewallList.get(0);
        // The first device becomes the default selection of the device search box, and its id also
        // fills deviceId.
        if (null != fw) {
            defDeviceId = String.valueOf(fw.getMoId());
            defDeviceName = fw.getName();
            deviceId = fw.getMoId();
        }

        processFirewallListToJson(lds);

        // Every pair written by processFirewallListToJson ends with a comma, so the last one is
        // removed before closing the array.
        lds.deleteCharAt(lds.length() - 1);
        lds.append(']');

        strListDeviceSearchComb = new String(lds);
        if ("zoneFlow".equals(showFlowType)) {
            allQueryDisplay = getText("atic.analysis.common.netdevice.clean");
        }
    }

    private void processFirewallListToJson(StringBuffer lds) {
        for (int i = 0; i < firewallList.size(); i++) {
            AticDevice firewall = firewallList.get(i);
            if (null == firewall) {
                continue;
            }
            String fireName = firewall.getName();
            String moId = String.valueOf(firewall.getMoId());

            if ("zoneFlow".equals(showFlowType)) {
                // The device's DDoS type decides the entry: 0 gives one clean entry with id
                // "moId_0", 1 gives one detect entry with id "moId_1", and 2 gives both, for
                // example moId 15 yields '15_0' with the clean label and '15_1' with the detect
                // label; other types keep the plain moId and name.
                int deviceType = AnalysisUtil.getDeviceDdos(firewall);
                if (0 == deviceType) {
                    fireName = fireName + getText("atic.analysis.common.clean");
                    moId = moId + "_" + 0;
                } else if (1 == deviceType) {
                    fireName = fireName + getText("atic.analysis.common.detect");
                    moId = moId + "_" + 1;
                } else if (2 == deviceType) {
                    String fireNameClean = fireName + getText("atic.analysis.common.clean");
                    String moIdClean = moId + "_" + 0;
                    lds.append("['").append(moIdClean).append("','").append(fireNameClean)
                            .append("'],");

                    fireName = fireName + getText("atic.analysis.common.detect");
                    moId = moId + "_" + 1;
                }
            }

            // Outside zone flow every non-null device is written with its plain moId and name.
            lds.append("['").append(moId).append("','").append(fireName).append("'],");
        }
    }

    private void processGetFirewallList() {
        // 获取设备服务
        IAticDeviceService firewallService = BisUtil.getIFirewallService();

        User currentUser = (User) getSession().getAttribute("currentUser");
        List<AticDevice> devicesList = firewallService.getAntiDDoSDevice(currentUser
                .getiUserID());

        // The list is created only when null and is then appended to, so devices already in the
        // field are kept.
        if (null == firewallList) {
            firewallList = new ArrayList<>();
        }

        if (null == devicesList) {
            devicesList = new ArrayList<>();
        }

        if ("zoneFlow".equals(showFlowType)) {
            processZoneFlowDevList(devicesList);
        } else {
            // 排除设备类型为3的设备
            for (AticDevice temp : devicesList) {
                // Outside zone flow only devices of type 3 are left out; the DDoS role is not
                // checked here.
                if (temp.getDeviceType() != 3) {
                    firewallList.add(temp);
                }
            }
        }
    }

    private void processZoneFlowDevList(List<AticDevice> devicesList) {
        IZoneDeviceService zoneDeviceService = BisUtil.getIZoneDeviceService();
        // Keeps only those anti-DDoS devices of the user whose moId appears among the device ids
        // bound to zoneId; an empty or null binding list leaves firewallList unchanged.
        List<ZoneDeviceForm> zoneDeviceForms = zoneDeviceService.queryZoneDeviceFormsByZoneID(zoneId);

        Set<Long> deviceIds = new HashSet<>();
        if (null != zoneDeviceForms) {
            for (ZoneDeviceForm form : zoneDeviceForms) {
                deviceIds.add(form.getDeviceId());
            }
        }
        if (null != devicesList) {
            for (AticDevice firewall : devicesList) {
                if (deviceIds.contains(firewall.getMoId())) {
                    firewallList.add(firewall);
                }
            }
        }
    }

    /*
     * 获取设备接口列表
     */
    public void getDeviceInterfaceList() {

        // 接口列表
        strListInterfaceComb = getInterfaceListJson();
    }

    /**
     * The paging total, not the size of the page, is compared with the limit; the response "true"
     * means another widget may still be added.
     */
    public void checkHomePageEntityNum() {
        IHomePageService iHomePageService = AnalysisUtil.getIHomePageService();
        Paging page = iHomePageService.getAllHomePageEntity(createQueryMap(), getStart(),
                getPageSize());
        if (page.getiCount() >= pageMaxNum) {
            responseResult("false");
        } else {
            responseResult("true");
        }
    }

    /*
     * 初始化添加工作台页面
     */
    public String addHomePageEntityInit() {
        // Fills the device pick list first because its default device sets deviceId, which the
        // interface list then uses.
        getDeviceList();
        getDeviceInterfaceList();

        return SUCCESS;
    }

    /*
     * 添加工作台
     */
    public void addHomePageEntity() {
        // 获取工作台服务
        IHomePageService iHomePageService = AnalysisUtil.getIHomePageService();
        // 获取设备服务
        IAticDeviceService secNEService = BisUtil.getIFirewallService();
        // 获取当前用户
        User currentUser = (User) getSession().getAttribute("currentUser");

        // 将编辑数据提交
        HomePageEntityForm form = new HomePageEntityForm();
        // The form is filled from the bound request fields, and its user id comes from the session
        // user.
        form.setFlowType(flowTypeValue);
        form.setUserId(currentUser.getiUserID());

        // The type-specific helpers fill the rest of the form, write the operation log, and may
        // throw error 570505 when the input fails their checks.
        if (1 == flowTypeValue) {
            processDataForm4InterfaceCompare(form, secNEService);
        } else if (2 == flowTypeValue) {
            processDataForm4ZoneCompare(form, secNEService);
        } else if (3 == flowTypeValue) {
            processDataForm4Alarm(form);
        }

        // 获取当前工作台数目，上限为12
        Paging page = iHomePageService.getAllHomePageEntity(createQueryMap(), getStart(),
                getPageSize());

        Long homePageEntityId = 0L;

        // The duplicate check runs before the count check, so a duplicate widget is reported as
        // such even when the limit is also reached.
        if (iHomePageService.isExists(form)) {
            throw new LegoCheckedException(571702L);
        }

        if (page.getiCount() >= pageMaxNum) {
            throw new LegoCheckedException(571704L);
        }

        homePageEntityId = iHomePageService.saveHomePageEntity(form);
        // A non-positive id from the service counts as a failed save.
        if (homePageEntityId <= 0) {
            throw new LegoCheckedException(570702L);
        }

        responseResult("success");
    }

    private void processDataForm4Alarm(HomePageEntityForm form) {
        // Alarm widgets reuse generic form fields: alarm type goes into deviceType, zone into
        // zoneId and severity into flowUnit.
        form.setDeviceType(alarmType);
        // A missing zone becomes 0, which processZoneName and createCondition treat as all zones.
        if (null == alarmZoneId) {
            alarmZoneId = 0L;
        }
        form.setZoneId(alarmZoneId);
        form.setFlowUnit(severity);
        String homePageType = getHomePageContent4OperaLog(form);

        String alarmTypeStr = getAlarmTypeStr(alarmType);
        String zoneName = processZoneName(form);
        String severityStr = getAlarmSeverity(severity);

        // The log details are the alarm type text, zone name and severity text, in that order, for
        // the add-alarm summary message.
        String[] detailPara = {alarmTypeStr, zoneName, severityStr};
        getOperateLog()
                .normal("atic.homepage.common.add.title", "lego.dic.module.custom",
                        homePageType, false, "atic.homepage.common.addAlarmSummary",
                        detailPara);
    }

    private String getAlarmSeverity(int severity) {
        String returnStr = "";
        // Levels 1 to 4 map to warning, minor, major and critical; any other value is shown as
        // warning.
        switch (severity) {
        case 1:
            returnStr = getText("lego.fault.severity.warning");
            break;
        case 2:
            returnStr = getText("lego.fault.severity.minor");
            break;
        case 3:
            returnStr = getText("lego.fault.severity.major");
            break;
        case 4:
            returnStr = getText("lego.fault.severity.critical");
            break;
        default:
            returnStr = getText("lego.fault.severity.warning");
            break;
        }
        return returnStr;
    }

    private String getAlarmTypeStr(int alarmType) {
        // 1 is DDoS, 2 is other, and every other value, 0 included, is shown as all types.
        if (1 == alarmType) {
            return getText("atic.homepage.common.alarmType.ddos");
        } else if (2 == alarmType) {
            return getText("atic.homepage.common.alarmType.other");
        }

        return getText("atic.homepage.common.alarmType.all");
    }

    /*
     * 接口比较
     */
    private void processDataForm4InterfaceCompare(HomePageEntityForm form,
            IAticDeviceService secNEService) {
        // The selected device must have a moId of at least 1; otherwise the add is rejected with
        // 570505 before anything is logged.
        if (null == deviceId || deviceId < 1) {
            throw new LegoCheckedException(570505L);
        }

        // The form stores the device IP rather than its moId, as the traffic lookups and the
        // duplicate check later work with the IP.
        form.setDeviceIp(secNEService.getDeviceByMoid(deviceId).getIpAddress());

        form.setIfIndex(ifIndex);
        form.setIfName(ifName);
        form.setFlowUnit(flowUnitValue);
        String deviceIpStr = processDeviceIpStr4OpraLog(form);
        String homePageType = getHomePageContent4OperaLog(form);
        String unit = form.getFlowUnit() == 1 ? "(kbit/s)" : "(pps)";
        String[] detailPara = {deviceIpStr, form.getIfName(), unit};
        // The operation log entry is written before the interface check below, so a request
        // rejected by that check is still logged.
        getOperateLog()
                .normal("atic.homepage.common.add.title", "lego.dic.module.custom",
                        homePageType, false, "atic.homepage.common.addIfSummary",
                        detailPara);

        // 判断该设备是否有需要监控的接口
        List<String> ifNames = new ArrayList<>();
        // "All" is accepted next to the descriptions of the monitored interfaces, matching the
        // '-1','All' entry that getInterfaceListJson offers; the check compares the name, not the
        // index.
        ifNames.add("All");
        List<Interface> interfaceList = secNEService.getIfNeedMonitor(deviceId);
        if (null != interfaceList) {
            for (Interface item : interfaceList) {
                ifNames.add(item.getIfDescr());
            }
        }

        // 接口名中是否有匹配项目，如果找到，则可以添加该工作台，否则，提示错误
        if (!ifNames.contains(ifName)) {
            throw new LegoCheckedException(570505L);
        }
    }

    /*
     * 区域比较
     */
    private void processDataForm4ZoneCompare(HomePageEntityForm form,
            IAticDeviceService secNEService) {
        String deviceIp = "";
        Long zoneDeviceIdLong = 0L;
        int deviceType = 0;
        // Four input forms: "moId_type" from the pick list, split into id and type (for example
        // "15_1" gives device 15 as detect); "-2" for all detect devices; "-1" for all clean
        // devices; or a plain moId, whose type then comes from the device's DDoS role.
        if (zoneDeviceId.contains("_")) {
            zoneDeviceIdLong = Long.parseLong(zoneDeviceId.split("_")[0]);
            deviceType = Integer.parseInt(zoneDeviceId.split("_")[1]);
            deviceIp = secNEService.getDeviceByMoid(zoneDeviceIdLong).getIpAddress();
        } else if (-2 == Long.parseLong(zoneDeviceId)) {
            zoneDeviceIdLong = Long.parseLong(zoneDeviceId);
            deviceType = 1;
            deviceIp = String.valueOf(-2);
        } else if (-1 == Long.parseLong(zoneDeviceId)) {
            zoneDeviceIdLong = Long.parseLong(zoneDeviceId);
            deviceType = 0;
            deviceIp = String.valueOf(-1);
        } else {
            zoneDeviceIdLong = Long.parseLong(zoneDeviceId);
            AticDevice firewall = BisUtil.getIFirewallService()
                    .getDeviceByMoid(zoneDeviceIdLong);
            deviceType = AnalysisUtil.getDeviceDdos(firewall);
            deviceIp = secNEService.getDeviceByMoid(zoneDeviceIdLong).getIpAddress();
        }

        // For the two sentinels the device IP stays "-2" or "-1", and processDeviceIpStr and
        // getZoneCompareData recognise those strings later.
        form.setDeviceIp(deviceIp);
        form.setDeviceType(deviceType);

        form.setZoneId(zoneId);
        form.setZoneIp(zoneIp);
        form.setFlowUnit(flowUnitValue);

        String deviceIpStr = processDeviceIpStr4OpraLog(form);
        String homePageType = getHomePageContent4OperaLog(form);
        String zoneName = processZoneName(form);
        String unit = form.getFlowUnit() == 1 ? "(kbit/s)" : "(pps)";
        // Without a zone IP the shorter log message is used and no IP check runs; with one, the
        // log is written first and then the IP must parse as IPv4 or IPv6 or the add fails with
        // 570505.
        if (AticUtil.isNull(zoneIp)) {
            // 补日志
            String[] detailPara = {zoneName, deviceIpStr, unit};
            getOperateLog()
                    .normal("atic.homepage.common.add.title", "lego.dic.module.custom",
                            homePageType, false, "atic.homepage.common.addZoneNoIpSummary",
                            detailPara);

        } else {
            String[] detailPara = {zoneName, deviceIpStr, IPUtil4Atic.compressIP(zoneIp), unit};
            getOperateLog()
                    .normal("atic.homepage.common.add.title", "lego.dic.module.custom",
                            homePageType, false, "atic.homepage.common.addZoneSummary",
                            detailPara);

            // 校验IP参数合法性
            if (!IPUtil.isIpv4(zoneIp) && !IPUtil.isIpv6(zoneIp)) {
                throw new LegoCheckedException(570505L);
            }
        }
    }

    public void getDeviceInterfaceList4Ajax() {
        responseResult(getInterfaceListJson());
    }

    public void getFireWall4AjaxZoneFlowCompare() {

        User currentUser = (User) getSession().getAttribute("currentUser");
        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
        IAticDeviceService firewallService = BisUtil.getIFirewallService();

        // With a zone given, firewallList is replaced by the devices of that zone visible to this
        // user, passing the admin flag and user id; ids that no longer resolve to a device are
        // skipped. Without a zone the field keeps its current value.
        if (null != zoneId) {
            IZoneMgrNorthSerice ZoneMgrNorthSerice = BisUtil.getZoneMgrNorthSerice();
            List<Long> lstDevId = ZoneMgrNorthSerice.getDevByZone4Secutity(zoneId, isAdmin,
                    Long.valueOf(currentUser.getiUserID()));
            List<AticDevice> fwList = new ArrayList<AticDevice>();
            for (Long devId : lstDevId) {
                AticDevice firewall = firewallService.getDeviceByMoid(devId);
                if (null != firewall) {
                    fwList.add(firewall);
                }
            }
            firewallList = fwList;
        }

        StringBuffer lds = new StringBuffer();
        lds.append('[');
        // The two pseudo devices are always offered first, each followed by a comma.
        lds.append("['-1','" + getText("atic.analysis.common.netdevice.clean") + "'],");
        lds.append("['-2','" + getText("atic.analysis.common.netdevice.detect") + "'],");

        if (null == firewallList || true == firewallList.isEmpty()) {
            // With no devices only the trailing comma of the pseudo entries is removed before
            // closing the array.
            lds.deleteCharAt(lds.length() - 1);
            lds.append(']');
            responseResult(lds.toString());
            return;
        }

        for (int i = 0; i < firewallList.size(); i++) {
            processIdsStr4SingleFireWall(lds, firewallList.get(i));
        }

        lds.deleteCharAt(lds.length() - 1);
        lds.append(']');
        responseResult(lds.toString());
    }

    /**
     * Writes the same clean and detect entries as processFirewallListToJson, but does so for every
     * device regardless of showFlowType; each pair ends with a comma that the caller trims.
     */
    private void processIdsStr4SingleFireWall(StringBuffer lds, AticDevice firewall) {
        if (null == firewall) {
            return;
        }
        String fireName = firewall.getName();
        String moId = String.valueOf(firewall.getMoId());

        int deviceType = AnalysisUtil.getDeviceDdos(firewall);
        if (0 == deviceType) {
            fireName = fireName + getText("atic.analysis.common.clean");
            moId = moId + "_" + 0;
        } else if (1 == deviceType) {
            fireName = fireName + getText("atic.analysis.common.detect");
            moId = moId + "_" + 1;
        } else if (2 == deviceType) {
            String fireNameClean = fireName + getText("atic.analysis.common.clean");
            String moIdClean = moId + "_" + 0;
            lds.append("['").append(moIdClean).append("','").append(fireNameClean).append("'],");

            fireName = fireName + getText("atic.analysis.common.detect");
            moId = moId + "_" + 1;
        }
        lds.append("['").append(moId).append("','").append(fireName).append("'],");
    }

    private String getInterfaceListJson() {
        // 获取设备服务
        IAticDeviceService firewallService = BisUtil.getIFirewallService();

        // Without a valid device the result is an empty array, so the interface box stays empty.
        if (null == deviceId || deviceId < 1) {
            return "[]";
        }
        List<Interface> interfaceList = firewallService.getIfNeedMonitor(deviceId);
        StringBuffer lds = new StringBuffer();
        lds.append('[');
        // Every non-empty list starts with the pseudo interface '-1','All'.
        lds.append("['-1','All'],");
        if (null == interfaceList || true == interfaceList.isEmpty()) {
            lds.deleteCharAt(lds.length() - 1);
            lds.append(']');
            return lds.toString();
        }

        for (int i = 0; i < interfaceList.size(); i++) {
            Interface interfaceItem = interfaceList.get(i);
            if (null != interfaceItem) {
                // The last interface closes the array itself instead of trimming a trailing comma,
                // so each entry is written as ['ifIndex','ifDescr'].
                if (i == interfaceList.size() - 1) {
                    lds.append("['").append(interfaceItem.getIfIndex()).append("','")
                            .append(interfaceItem.getIfDescr()).append("']]");
                } else {
                    lds.append("['").append(interfaceItem.getIfIndex()).append("','")
                            .append(interfaceItem.getIfDescr()).append("'],");
                }
            }
        }

        return lds.toString();
    }

    /**
     * 删除工作台
     */
    public void deleteHomePageEntity() {
        // The warning-level operation log is written before the parameter check, so a rejected
        // delete is logged too.
        getOperateLog().warning("atic.homepage.common.delete.title", "lego.dic.module.custom");
        processBeforeDel();
        // 送删
        IHomePageService iHomePageService = AnalysisUtil.getIHomePageService();

        List<BatchOperation> batchOpList = new ArrayList<>();
        BatchOperation bo;
        String typyStr;
        // Each widget becomes a BatchOperation whose target name is the log text built from the
        // parallel arrays, the same text an add would produce for its flow type.
        for (int i = 0; i < ids.length; i++) {
            bo = new BatchOperation();
            bo.setTargetId(ids[i]);

            HomePageEntityForm entityForm = new HomePageEntityForm();
            entityForm.setFlowType(flowTypes[i]);
            entityForm.setDeviceIp(deviceIps[i]);
            entityForm.setIfName(ifNames[i]);
            entityForm.setZoneId(zoneIds[i]);

            typyStr = getHomePageContent4OperaLog(entityForm);
            bo.setTargetName(typyStr);
            batchOpList.add(bo);
        }

        User currentUser = (User) getSession().getAttribute("currentUser");
        // The service deletes with the session user's id; its result is kept in the inherited
        // batchOperationResult and written to the response by bathResult.
        batchOperationResult = iHomePageService.batchDelHomePageEntity(batchOpList,
                currentUser.getiUserID());
        bathResult(batchOperationResult);
    }

    private void processBeforeDel() {
        if (null == ids || null == flowTypes || null == deviceIps || null == ifNames
                || null == zoneIds) {
            logger.error("id or name is null");
            throw new LegoCheckedException(570505L);
        }
    }

    /**
     * 保存portal信息
     */
    public void saveHomePagePortal() {
        // Without portal ids nothing is saved and no response is written.
        if (portalIds == null || portalIds.length <= 0) {
            return;
        }
        
        IHomePageService iHomePageService = AnalysisUtil.getIHomePageService();

        // 当前用户可见的portal
        Set<Long> ownPortalIds = new HashSet<>();
        // Only portals returned for this user's query map may be updated; entries with other ids
        // are skipped without an error.
        List<HomePagePortalForm> ownPortals = iHomePageService.getAllPortal(createQueryMap());
        if (null != ownPortals) {
            for (HomePagePortalForm ownPortal : ownPortals) {
                ownPortalIds.add(ownPortal.getId());
            }
        }

        List<HomePagePortalForm> portals = new ArrayList<>();
        int flag = 0;

        for (int i = 0; i < portalIds.length; i++) {
            HomePagePortalForm homePagePortalForm = new HomePagePortalForm();
            flag = 0;
            // For example "12-1-3-true" gives portal 12 at x 1, y 3, collapsed; flag is reset for
            // each entry so the four parts are read in order.
            String[] idArray = portalIds[i].split("-");

            Long portalId = Long.valueOf(idArray[flag++]);
            if (!ownPortalIds.contains(portalId)) {
                continue;
            }
            homePagePortalForm.setId(portalId);
            homePagePortalForm.setX(Integer.valueOf(idArray[flag++]));
            homePagePortalForm.setY(Integer.valueOf(idArray[flag++]));
            // Boolean.valueOf yields true only for "true", ignoring case, so any other text marks
            // the portal as expanded.
            homePagePortalForm.setCollapsed(Boolean.valueOf(idArray[flag]));

            portals.add(homePagePortalForm);
        }

        iHomePageService.updataPortal(portals);
        responseResult("success");
    }

    /** 展示工作台快照
     * 
     */
    public String showHomePageReport() {
        // uri请求直接生成passcode
        ActionContext ctx = ActionContext.getContext();
        if (null != ctx) {
            HttpServletRequest request = (HttpServletRequest) ctx
                    .get(StrutsStatics.HTTP_REQUEST);
            // getSession creates a session when none exists, so a passcode is set whenever an
            // action context is present.
            currentPassCode = request.getSession().getId();
        }

        return SUCCESS;
    }

    /** 获取工作台数据
     * 
     */
    public void getHomePageReportData() {

        try {
            // uri必须包含一个合法的session
            ActionContext ctx = ActionContext.getContext();
            if (null == ctx) {
                return;
            }
            HttpServletRequest request = (HttpServletRequest) ctx
                    .get(StrutsStatics.HTTP_REQUEST);
            String sessionId = request.getSession().getId();

            String flowData = "";

            // When the passcode does not match this request's session id, the mismatch is logged
            // and an empty body is written.
            if (!sessionId.equals(passcode)) {
                logger.error("session id is not same with currentSession id");
            } else {
                IHomePageService iHomePageService = AnalysisUtil.getIHomePageService();

                HomePageEntityForm homePageEntity = iHomePageService.findById(homePageEntityId,
                        createQueryMap());
                if (null != homePageEntity) {
                    flowData = processHomePageData(homePageEntity);
                }
            }

            // The body is written even when empty, for example for an unknown widget id or an
            // unsupported flow type.
            ServletActionContext.getResponse().getWriter().write(flowData);
        } catch (Exception e) {
            // Every exception, including a failure to write the response, is only logged.
            logger.error("unknow exception" + e);
        }
    }

    /**
     * 根据首页item配置不同，进行数据转发，默认处理
     */
    private String processHomePageData(HomePageEntityForm homePageEntity) {
        String flowData = "";
        // Flow types outside 1 to 3 produce an empty string.
        if (1 == homePageEntity.getFlowType()) { // 接口流量类型
            flowData = getReportFlowJson4Interface(homePageEntity);
        } else if (2 == homePageEntity.getFlowType()) { // 区域比较
            flowData = getReportFlowJson4ZoneCompare(homePageEntity);
        } else if (3 == homePageEntity.getFlowType()) { // 告警监控
            flowData = getReportFlowJson4Alam(homePageEntity);
        }
        return flowData;
    }

    /*
     * 将告警列表按照严重等级进行降序排列
     */
    private List<Fault> sortAlarmListByseverity(List<Fault> alertList) {

        // BeanComparator reads the "severity" property of each fault and ReverseComparator turns
        // the order into descending, so critical (4) comes before warning (1); the list is sorted
        // in place and the same list is returned.
        Comparator<Fault> comparator = new BeanComparator("severity");
        comparator = new ReverseComparator(comparator);
        Collections.sort(alertList, comparator);

        return alertList;
    }

    /**
     * 获取告警监控数据
     * 
     * @param homePageEntity
     * @return
     */
    private String getReportFlowJson4Alam(HomePageEntityForm homePageEntity) {
        String flowData = "";

        if (null == homePageEntity) {
            return flowData;
        }

        try {
            // The fault service is looked up by bundle and service name on every call; the
            // inherited total is set to the number of matching faults, not to the number shown.
            FaultService service = (FaultService) getBundleService("fault", "faultService");
            Paging page = service.listFault(createCondition(homePageEntity));
            total = page.getiCount();

            List<Fault> faultList = sortAlarmListByseverity(page.getData());
            if (null == faultList) {
                return "";
            }
            for (Fault fault : faultList) {
                String[] briefParams = fault.getBriefParams();
                // A brief parameter containing "." is treated as a resource key and translated; a
                // comma-separated list of keys is translated item by item and joined again with
                // commas, for example "a.x,b.y" becomes the text for a.x, a comma, and the text
                // for b.y.
                for (int i = 0; i < briefParams.length; i++) {
                    if (briefParams[i].contains(".")) {
                        if (briefParams[i].contains(",")) {
                            String[] attacktypes = briefParams[i].split(",");
                            for (int j = 0; j < attacktypes.length; j++) {
                                if (0 == j) {
                                    briefParams[i] = getText(attacktypes[j]);
                                } else {
                                    briefParams[i] += "," + getText(attacktypes[j]);
                                }
                            }
                        } else {
                            briefParams[i] = getText(briefParams[i]);
                        }
                    }
                }
                // The alarm name and brief come from resource keys built from the fault definition
                // id, and the brief is filled with the translated parameters.
                String brief = getText(fault.getFaultDefineId() + ".alarm.name") + "; "
                        + getText(fault.getFaultDefineId() + ".alarm.brief", briefParams);
                String modTimeStr;
                synchronized (sFormat) {
                    modTimeStr = sFormat.format(fault.getModTime());
                }

                // Each row is "severity#severityText#time#brief##", with the time in the "MM-dd
                // HH:mm:ss" pattern; the page splits rows on "##" and fields on "#".
                flowData += fault.getSeverity()
                        + "#"
                        + getAlarmSeverity(fault.getSeverity())
                        + "#"
                        + modTimeStr
                        + "#"
                        + brief
                        + "##";
            }

            return flowData;
        } catch (Exception e) {
            // On any error the rows built so far are returned by the final return below.
            logger.error("unknow excepton", e);
        }

        return flowData;
    }

    private FaultQueryCondition createCondition(HomePageEntityForm homePageEntity) {

        // For alarm widgets flowUnit holds the minimum severity and deviceType holds the alarm
        // type.
        int severity = homePageEntity.getFlowUnit();
        int sourceType = homePageEntity.getDeviceType();
        FaultQueryCondition queryCond = new FaultQueryCondition();

        // The severity acts as a lower bound: 2 queries levels 2 to 4, 3 queries 3 and 4, 4
        // queries only 4, and any other value queries all four levels.
        switch (severity) {
        case 2:
            queryCond.setSeverity(new Byte[] {Byte.parseByte(String.valueOf(2)), Byte.parseByte(String.valueOf(3)), Byte.parseByte(String.valueOf(4))});
            break;
        case 3:
            queryCond.setSeverity(new Byte[] {Byte.parseByte(String.valueOf(3)), Byte.parseByte(String.valueOf(4))});
            break;
        case 4:
            queryCond.setSeverity(new Byte[] {Byte.parseByte(String.valueOf(4))});
            break;

        default:
            queryCond.setSeverity(new Byte[] {Byte.parseByte(String.valueOf(1)), Byte.parseByte(String.valueOf(2)), Byte.parseByte(String.valueOf(3)), Byte.parseByte(String.valueOf(4))});
            break;
        }

        // Only the first page of faultNum rows is fetched, newest modification time first;
        // sortAlarmListByseverity then reorders that page by severity.
        queryCond.setStart(0);
        queryCond.setPageSize(faultNum);

        // 设置排序属性
        queryCond.setSortField("modTime");
        queryCond.setSortType("desc");

        // Alarm types other than 1 and 2 set no source type, so faults of every source are
        // returned.
        if (1 == sourceType) { // DDoS类型
            queryCond.setSourceType(Byte.parseByte(String.valueOf(alarmDdosValue)));
        } else if (2 == sourceType) { // 其它类型
            queryCond.setSourceType(Byte.parseByte(String.valueOf(alarmOtherValue)));
        }
        // The zone filter applies only to DDoS alarms with a positive zone id; it uses the zone's
        // moId, or -1 when the zone service has no zone with that id.
        if (1 == sourceType && homePageEntity.getZoneId() > 0) {
            ZoneInfoForm zone = BisUtil.getZoneService().getById(homePageEntity.getZoneId());
            if (null != zone) {
                queryCond.setZoneId(zone.getMoId());
            } else {
                queryCond.setZoneId(-1L);
            }

        }
        User currentUser = (User) getSession().getAttribute("currentUser");
        queryCond.setUserID(currentUser.getiUserID());
        // Results are limited to this user's faults that are not yet cleared.
        queryCond.setClearStatus(Fault.FaultClearStatus.UNCLEARED.getValue());

        return queryCond;
    }

    /**
     * 接口流量列表排序
     */
    public List<DevTrafficObj> sortListByField4If(List<DevTrafficObj> beSortedList,
            String sortField, String sortType) {
        // BeanComparator reads the named property; only the exact text "DESC" reverses the order,
        // so "desc" or any other value sorts ascending. The list is sorted in place.
        Comparator<DevTrafficObj> comparator = new BeanComparator(sortField);

        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }

        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * 区域比较流量列表排序
     */
    public List<ZoneCompareTrafficObj> sortListByField(List<ZoneCompareTrafficObj> beSortedList,
            String sortField, String sortType) {
        // Same contract as sortListByField4If, for zone comparison traffic objects.
        Comparator<ZoneCompareTrafficObj> comparator = new BeanComparator(sortField);

        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }

        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    private List<ZoneCompareTrafficObj> getZoneCompareData(
            ZoneCompareMemoryDataKey zoneCompareMemoryDataKey) {
        IZoneCompareTrafficService zoneCompareTrafficService = AnalysisUtil
                .getZoneCompareTrafficService();
        List<ZoneCompareTrafficObj> zoneCompareFlow = new ArrayList<>();
        // 获取设备服务
        IAticDeviceService firewallService;
        firewallService = BisUtil.getIFirewallService();

        // The sentinels "-1" and "-2" aggregate the traffic of all the user's clean or detect
        // devices; any other IP is queried directly.
        if (zoneCompareMemoryDataKey.getDeviceIp().equals("-1")
                || zoneCompareMemoryDataKey.getDeviceIp().equals("-2")) {
            User currentUser = (User) getSession().getAttribute("currentUser");
            Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
            List<AticDevice> devicesList = new ArrayList<>();
            if (zoneCompareMemoryDataKey.getDeviceIp().equals("-1")) {
                devicesList.addAll(firewallService.getCleanDevice(currentUser.getiUserID()));
            } else {
                // Detect devices come from getAllDetectDevice, which drops devices of type 2.
                devicesList = getAllDetectDevice(firewallService, isAdmin, currentUser.getiUserID());
            }
            zoneCompareFlow = processFinalZoneCOmpareData(devicesList, zoneCompareMemoryDataKey,
                    zoneCompareTrafficService);

        } else {
            zoneCompareFlow = zoneCompareTrafficService
                    .getZoneCompareTrafficData(zoneCompareMemoryDataKey);
        }

        return zoneCompareFlow;
    }

    private List<AticDevice> getAllDetectDevice(IAticDeviceService firewallService,
            Boolean isAdmin, long userId) {
        List<AticDevice> securityNElListTemp;
        List<AticDevice> devicesList = new ArrayList<>();
        securityNElListTemp = firewallService
                .getDetectDevice(userId);

        // A null result from the service gives an empty list.
        if (securityNElListTemp != null) {
            // 获取检测设备，排除混合设备
            for (AticDevice securityNE : securityNElListTemp) {
                if (securityNE.getDeviceType() != 2) {
                    devicesList.add(securityNE);
                }
            }
        }

        return devicesList;
    }

    private List<ZoneCompareTrafficObj> processFinalZoneCOmpareData(
            List<AticDevice> devicesList,
            ZoneCompareMemoryDataKey zoneCompareMemoryDataKey,
            IZoneCompareTrafficService zoneCompareTrafficService) {
        List<ZoneCompareTrafficObj> zoneCompareFlow = new ArrayList<>();
        List<ZoneCompareTrafficObj> tempList;

        for (AticDevice firewall : devicesList) {
            // The caller's key is reused and its device IP is overwritten for each device, so
            // after the loop it holds the last device's IP.
            zoneCompareMemoryDataKey.setDeviceIp(firewall.getIpAddress());
            tempList = zoneCompareTrafficService.getZoneCompareTrafficData(zoneCompareMemoryDataKey);
            if (null != tempList && true != tempList.isEmpty()) {
                zoneCompareFlow.addAll(tempList);
            }
        }

        // 时序合并 并 初始化最终数据
        for (int i = 0; i < zoneCompareFlow.size(); i++) {
            // j runs from the end down to i + 1, so removing entry j never shifts an index that
            // the inner loop still has to visit.
            for (int j = zoneCompareFlow.size() - 1; j > i; j--) {
                if (zoneCompareFlow.get(i).getLogTime() == zoneCompareFlow.get(j).getLogTime()) {
                    zoneCompareFlow.get(i).setInKbps(
                            zoneCompareFlow.get(i).getInKbps()
                                    + zoneCompareFlow.get(j).getInKbps());
                    zoneCompareFlow.get(i).setInPps(
                            zoneCompareFlow.get(i).getInPps() + zoneCompareFlow.get(j).getInPps());
                    zoneCompareFlow.get(i).setOutKbps(
                            zoneCompareFlow.get(i).getOutKbps()
                                    + zoneCompareFlow.get(j).getOutKbps());
                    zoneCompareFlow.get(i).setOutPps(
                            zoneCompareFlow.get(i).getOutPps()
                                    + zoneCompareFlow.get(j).getOutPps());
                    zoneCompareFlow.remove(j);
                }
            }
        }

        return zoneCompareFlow;
    }

    /**
     * 组装区域比较流量数据
     */
    private String getReportFlowJson4ZoneCompare(HomePageEntityForm homePageEntity) {

        // 1.构造区域比较流量查询条件
        ZoneCompareMemoryDataKey zoneCompareMemoryDataKey = new ZoneCompareMemoryDataKey();
        zoneCompareMemoryDataKey.setDeviceIp(homePageEntity.getDeviceIp());
        zoneCompareMemoryDataKey.setDeviceType(homePageEntity.getDeviceType());
        zoneCompareMemoryDataKey.setZoneId(homePageEntity.getZoneId());
        // 按IP过滤
        if (!AticUtil.isNull(homePageEntity.getZoneIp())) {
            zoneCompareMemoryDataKey.setZoneIp(homePageEntity.getZoneIp());
        }

        List<ZoneCompareTrafficObj> reportData;
        // Points are sorted by logTime ascending so the curves are drawn left to right.
        reportData = sortListByField(getZoneCompareData(zoneCompareMemoryDataKey),
                "logTime",
                "ASC");

        // 2.封装返回字符串数据，每条曲线格式为 {label: '...', color: '...', data: [[时间, 值], ...]}
        int flowUnit = homePageEntity.getFlowUnit();
        int deviceType = homePageEntity.getDeviceType();
        String json = "";

        String inData = "";
        String outData = "";
        if (reportData != null) {
            for (int i = 0; i < reportData.size(); i++) {
                // 时间戳 单位ms
                inData +=  "["
                        + reportData.get(i).getLogTime() * 1000L + ","
                        + (flowUnit == 1 ? reportData.get(i).getInKbps()    : reportData.get(i)
                                .getInPps()) + "]";
                if (i < reportData.size() - 1) {
                    inData += ",";
                }
                // The second curve plots inbound minus outbound for each point, for example
                // inbound 100 and outbound 30 kbit/s give 70.
                outData += "[" + reportData.get(i).getLogTime() * 1000L
                        + ","
                        + (flowUnit == 1 ? reportData.get(i).getInKbps()
                                - reportData.get(i).getOutKbps()
                                : reportData.get(i).getInPps()
                                        - reportData.get(i).getOutPps()) + "]";
                
                if (i < reportData.size() - 1) {
                    outData += ",";
                }
            }
        }

        String unit = flowUnit == 1 ? "(kbit/s)" : "(pps)";
        // Detect widgets (type 1) get only the inbound curve followed by "#"; clean widgets (type
        // 0) get inbound and the second curve joined by "#"; any other device type returns an
        // empty string.
        if (1 == deviceType) {
            String detectFluxStr = getText("atic.homepage.common.in") + " " + unit;
            json = "{" + "label: '" + detectFluxStr + "', " + "color: 'rgb(77,130,249)', "
                    + "data: [" + inData + "]}"
                    + "#";// input
        }
        if (0 == deviceType) {
            String inFluxStr = getText("atic.homepage.common.in") + " " + unit;
            String outFluxStr = getText("atic.homepage.common.out") + " " + unit;
            json = "{" + "label: '" + inFluxStr + "', " + "color: 'rgb(77,130,249)', "
                    + "data: [" + inData + "]}"
                    + "#";// input
            json += "{" + "label: '" + outFluxStr + "', " + "color: 'rgb(94,237,79)', " + "data: ["
                    + outData + "]}";// output
        }

        return json;
    }

    /**
     * 组装接口流量数据
     * 
     * @param homePageEntity
     */
    private String getReportFlowJson4Interface(HomePageEntityForm homePageEntity) {

        // 1.获取接口流量数据
        IfMemoryDataKey ifMemoryDataKey = new IfMemoryDataKey();
        ifMemoryDataKey.setDeviceIp(homePageEntity.getDeviceIp());
        ifMemoryDataKey.setIfIndex(homePageEntity.getIfIndex());

        IDevIfTrafficService iDevIfTrafficService = AnalysisUtil.getIDevIfTrafficService();
        List<DevTrafficObj> reportData = new ArrayList<>();
        // Points are sorted by monitorTime ascending; unlike the zone comparison curves, the time
        // is written as stored, without scaling by 1000.
        reportData = sortListByField4If(
                iDevIfTrafficService.getDevIfTrafficData(ifMemoryDataKey),
                "monitorTime",
                "ASC");

        // 2.封装返回字符串数据，每条曲线格式为 {label: '...', color: '...', data: [[时间, 值], ...]}
        int flowUnit = homePageEntity.getFlowUnit();

        String json = "";
        String inData = ""; // 进数据集合
        String outData = "";// 出数据集合
        if (reportData != null) {
            for (int i = 0; i < reportData.size(); i++) {
               
                 // With flow unit 1 the kbit/s fields are used, otherwise the pps fields.
                 inData += "[" + reportData.get(i).getMonitorTime() + ","
                 + (flowUnit == 1 ? reportData.get(i).getInKbps() : reportData.get(i).getInPps()) + "]";
                 if (i < reportData.size() - 1) {
                 inData += ",";
                 }
                 outData += "[" + reportData.get(i).getMonitorTime() + ","
                 + (flowUnit == 1 ? reportData.get(i).getOutKbps() : reportData.get(i).getOutPps()) + "]";
                 if (i < reportData.size() - 1) {
                 outData += ",";
                 }
            }
        }

        String unit = flowUnit == 1 ? "(kbit/s)" : "(pps)";

        String inFluxStr = getText("atic.homepage.common.in") + " " + unit;
        String outFluxStr = getText("atic.homepage.common.out") + " " + unit;
        // Interface widgets always produce two curves, inbound and outbound, joined by "#", even
        // when there is no data.
        json = "{" + "label: '" + inFluxStr + "', " + "color: 'rgb(77,130,249)', " + "data: ["
                + inData + "]}"
                + "#";// input
        json += "{" + "label: '" + outFluxStr + "', " + "color: 'rgb(94,237,79)', " + "data: ["
                + outData + "]}";// output

        return json;
    }


    public static int getInterval() {
        return interval;
    }

    public static int getInterval4ZoneCom() {
        return interval4ZoneCom;
    }

    /**
     * Static setter, so the new value applies to every instance of the action.
     */
    public static void setInterval4ZoneCom(int interval4ZoneCom) {

        HomepageAction.interval4ZoneCom = interval4ZoneCom;
    }

    /**
     * Static setter, so the new value applies to every instance of the action.
     */
    public static void setInterval(int interval) {

        HomepageAction.interval = interval;
    }

    public Long getHomePageEntityId() {
        return homePageEntityId;
    }

    public void setHomePageEntityId(Long homePageEntityId) {
        this.homePageEntityId = homePageEntityId;
    }

    public String[] getPortalIds() {
        return portalIds;
    }

    public void setPortalIds(String[] portalIds) {
        this.portalIds = portalIds;
    }

    public Long[] getIds() {
        return ids;
    }

    public void setIds(Long[] ids) {
        this.ids = ids;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<VSMPlot> getVsmPlotList() {
        return vsmPlotList;
    }

    public void setVsmPlotList(List<VSMPlot> vsmPlotList) {
        this.vsmPlotList = vsmPlotList;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public Boolean getIsSnap() {
        return isSnap;
    }

    public void setIsSnap(Boolean isSnap) {
        this.isSnap = isSnap;
    }

    public List<HomePagePortalForm> getListHomePagePortal() {
        return listHomePagePortal;
    }

    public void setListHomePagePortal(List<HomePagePortalForm> listHomePagePortal) {
        this.listHomePagePortal = listHomePagePortal;
    }

    public List<HomePageView> getHomePageList() {
        return homePageList;
    }

    public void setHomePageList(List<HomePageView> homePageList) {
        this.homePageList = homePageList;
    }

    public List<AticDevice> getFirewallList() {
        return firewallList;
    }

    public void setFirewallList(List<AticDevice> firewallList) {
        this.firewallList = firewallList;
    }

    public String getShowFlowType() {
        return showFlowType;
    }

    public void setShowFlowType(String showFlowType) {
        this.showFlowType = showFlowType;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getDefDeviceName() {
        return defDeviceName;
    }

    public void setDefDeviceName(String defDeviceName) {
        this.defDeviceName = defDeviceName;
    }

    public String getDefDeviceId() {
        return defDeviceId;
    }

    public void setDefDeviceId(String defDeviceId) {
        this.defDeviceId = defDeviceId;
    }

    public String getStrListDeviceSearchComb() {
        return strListDeviceSearchComb;
    }

    public void setStrListDeviceSearchComb(String strListDeviceSearchComb) {
        this.strListDeviceSearchComb = strListDeviceSearchComb;
    }

    public String getAllQueryDisplay() {
        return allQueryDisplay;
    }

    public void setAllQueryDisplay(String allQueryDisplay) {
        this.allQueryDisplay = allQueryDisplay;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getStrListInterfaceComb() {
        return strListInterfaceComb;
    }

    public void setStrListInterfaceComb(String strListInterfaceComb) {
        this.strListInterfaceComb = strListInterfaceComb;
    }

    public int getFlowTypeValue() {
        return flowTypeValue;
    }

    public void setFlowTypeValue(int flowTypeValue) {
        this.flowTypeValue = flowTypeValue;
    }

    public int getIfIndex() {
        return ifIndex;
    }

    public void setIfIndex(int ifIndex) {
        this.ifIndex = ifIndex;
    }

    public int getFlowUnitValue() {
        return flowUnitValue;
    }

    public void setFlowUnitValue(int flowUnitValue) {
        this.flowUnitValue = flowUnitValue;
    }

    public String getIfName() {
        return ifName;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public String getZoneDeviceId() {
        return zoneDeviceId;
    }

    public void setZoneDeviceId(String zoneDeviceId) {
        this.zoneDeviceId = zoneDeviceId;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public int getFlowType4Interval() {
        return flowType4Interval;
    }

    public void setFlowType4Interval(int flowType4Interval) {
        this.flowType4Interval = flowType4Interval;
    }

    public String[] getIfNames() {
        return ifNames;
    }

    public void setIfNames(String[] ifNames) {
        this.ifNames = ifNames;
    }

    public String[] getDeviceIps() {
        return deviceIps;
    }

    public void setDeviceIps(String[] deviceIps) {
        this.deviceIps = deviceIps;
    }

    public Long[] getZoneIds() {
        return zoneIds;
    }

    public void setZoneIds(Long[] zoneIds) {
        this.zoneIds = zoneIds;
    }

    public Integer[] getFlowTypes() {
        return flowTypes;
    }

    public void setFlowTypes(Integer[] flowTypes) {
        this.flowTypes = flowTypes;
    }

    public int getPortalNum() {
        return portalNum;
    }

    public void setPortalNum(int portalNum) {
        this.portalNum = portalNum;
    }

    public String getPasscode() {
        return passcode;
    }

    /**
     * The page echoes here the session id it received as currentPassCode; getHomePageReportData
     * compares the two.
     */
    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public String getCurrentPassCode() {
        return currentPassCode;
    }

    public void setCurrentPassCode(String currentPassCode) {
        this.currentPassCode = currentPassCode;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public Long getAlarmZoneId() {
        return alarmZoneId;
    }

    public void setAlarmZoneId(Long alarmZoneId) {
        this.alarmZoneId = alarmZoneId;
    }

    public int getSeverity() {
        return severity;
    }

    /**
     * Bound from the add form and copied into the form's flowUnit field for alarm widgets.
     */
    public void setSeverity(int severity) {
        this.severity = severity;
    }

}
