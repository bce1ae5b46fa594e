/*
 * Backs the web pages for captured traffic files (pcap). Request values arrive through the
 * setters, each public action method calls services obtained from BisUtil or ResActionUtil, and
 * results are left in fields for the view or written straight to the response. The file list path
 * prepares packetQueryBean, lets loadSearchComb pick the device, resolves that device's collector,
 * passes only online collectors the user can see to the file query, and then records a
 * collectorStatus key for the page. Page sizes are kept in the session under pageSize, start and
 * fingerPageSize, and the overridden getters read them back. The fingerprint path lists
 * fingerprints of attack and normal files, deployZoneFinger pushes chosen contents and offsets to
 * a zone, and addBlacklist adds host entries for chosen IPs.
 */
package com.hs.atic.bis.action;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisConstants;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.bis.form.AttackLogDetailForm;
import com.hs.atic.sdk.bis.form.AttackerCountForm;
import com.hs.atic.sdk.bis.form.GetFingerPrintForm;
import com.hs.atic.sdk.bis.form.PacketFileForm;
import com.hs.atic.sdk.bis.form.PacketFingerPrintInfoForm;
import com.hs.atic.sdk.bis.form.PacketTaskForm;
import com.hs.atic.sdk.bis.form.ProtocolItemForm;
import com.hs.atic.sdk.bis.service.IPacketFileService;
import com.hs.atic.sdk.bis.service.IPacketTaskService;
import com.hs.atic.sdk.util.PacketFileSort;
import com.hs.atic.sdk.util.PacketQueryBean;
import com.hs.atic.sdk.util.PcapLogQueryBean;
import com.hs.atic.sdk.util.ReportQueryBean;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.collector.ICollectorService;
import com.hs.vsm.collector.entity.CollectorInfo;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlacklistForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneFingerPrintForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.ICommonUtilService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;
import com.hs.atic.util.AticConstants;

public class PacketFileAction extends BaseAction {
    /**
     * 日志
     */
    private CodeLog logger = FELogFactory.getInstance(
            "vsm_atic_ui_pcap", AticConstants.ATIC_PCAP_LOG_ID);

    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = -8061111208361944642L;

    /**pcap攻击源数量*/
    private String attackerNumber;

    /**service层管理Bean*/
    private transient IPacketFileService packetFileService;
    /**
     * Looked up through BisUtil inside loadSearchComb when needed; like the other service
     * references it is transient, so serializing the action skips it.
     */
    private transient IPacketTaskService packetTaskService;
    /**
     * Filled by listPacketFile and getCollectorByIp before each collector listing, so its value
     * reflects the last lookup made.
     */
    private transient ICollectorService collectorService;
    /**
     * Used for device lookups by IP or moid; listPacketFile and deployZoneFinger assign it before
     * use.
     */
    private transient IAticDeviceService firewallService;

    /**pcap文件表单*/
    private PacketFileForm packetFileForm;

    /**pcap文件表单列表*/
    private List<PacketFileForm> packetFileFormList;

    /**攻击源Form列表*/
    private List<AttackerCountForm> attackerCountFormList;

    /**协议Form*/
    private ProtocolItemForm protocolItemForm;

    /**pcap文件解析表单列表*/
    private List<ProtocolItemForm> pcapResolutionDataList;

    /**排序类型*/
    private String sortType;

    /**排序字段*/
    private String sortField;

    /**检索条件*/
    private PacketQueryBean packetQueryBean;

    /**设备下拉框数据*/
    private String strListDeviceSearchComb;

    /**区域ID*/
    private String zoneId;

    /** 报表查询的区域IP. */
    private String zoneIp4Report;

    /** pcapfileId. */
    private String[] zonePacketIds;

    /** pcap文件名称. */
    private String[] zonePacketFileNames;

    /** pcap采集器ip地址. */
    private String[] collectorIps;

    /**协议解析协议类数量*/
    private int num;

    /**pcap文件关联日志list*/
    private List<AttackLogDetailForm> attackLogDetailFormList;

    /**检索条件*/
    private PcapLogQueryBean pcapQueryBean;

    /**指纹FORM 表单*/
    private GetFingerPrintForm  getFingerPrintForm;

    /**攻击pcap文件指纹表单bean*/
    private PacketFingerPrintInfoForm  attackFingerInfoForm;

    /**攻击pcap文件指纹分析结果表单list*/
    private List<PacketFingerPrintInfoForm>  attackFingerInfoList;

    /**正常pcap文件指纹表单bean*/
    private PacketFingerPrintInfoForm  normalFingerInfoForm;

    /**正常pcap文件指纹分析结果表单list*/
    private List<PacketFingerPrintInfoForm>  normalFingerInfoList;

    private String  pcapName;

    /**
     * Page size of the collector file list in getAllpcapFiles; it is mirrored into the session
     * under fingerPageSize so getFingerPageSize can restore it.
     */
    private int fingerPageSize;

    /**
     * Paging offset of the collector file list; getAllpcapFiles copies it into the session under
     * fingerStart.
     */
    private int fingerStart;

    /**
     * Files returned by getAllpcapFiles, each tagged with a protocol name from getProtocolType
     * before the view reads them.
     */
    private List<PacketFileForm>  zonePacketInfos;

    /**
     * Display text of the chosen pcap type in the advanced search, filled by initAdvanceCombox;
     * findPacketAttackSource instead stores the raw numeric pcap type here.
     */
    private String combPcapType;
    /**
     * Display text of the chosen file state, filled by initAdvanceCombox from the query bean's
     * numeric state code.
     */
    private String combFileState;
    /**
     * Filters of a jump from an attack report, copied into a ReportQueryBean by
     * listPcapFileFromReport; deviceId and zoneId also feed createQueryMap.
     */
    private Long startTime;
    private Long endTime;
    private Long deviceId;
    private Long attackType;
    private Long deviceType;
    /**
     * Collector address of the report jump; listPcapFileFromReport lists files only if this IP
     * matches a collector visible to the user.
     */
    private String collectorIp;
    /**
     * Device address used by deployZoneFinger to find the device and its version.
     */
    private String deviceIp;
    private Integer protocolValue;
    private Integer portValue;
    /**
     * Zone that addBlacklist adds entries to; an unknown zone makes it answer UserNotExist.
     */
    private Long zoneIdOfBlack;
    /**
     * IPs to blacklist; protocolsOfBlack and portsOfBlack are read at the same index, so both must
     * be at least as long as this array.
     */
    private String[] ipsOfBlack;
    private String[] protocolsOfBlack;
    private Integer[] portsOfBlack;

    /**pcap协议解析页数*/
    private int resPageSize;

    //下拉框显示数据
    private String allQueryDisplay;
    /**
     * Dropdown data strings built from BisUtil in the finally block of listPacketFile, so they
     * exist even when the listing fails.
     */
    private String pcapTypeData ;
    private String fileStatusData;

    /**选择内容*/
    private String contents[];
    /**选择偏移*/
    private String offsets[];
    /**选择百分比*/
    private String percents[];
    /**选择协议类型*/
    private String protocol;

    /**pcap攻击源页数*/
    private int attackerPageSize;
    /**pcap关联日志页数*/
    private int logPageSize;


    /**
     * Comma-separated task ids set by queryPcapTaskWithoutFile only when the report listing
     * returned no files.
     */
    private String taskIds;

    /**
     * File name without the .pcap suffix for queryPcapFileExist and pcapFileDownload;
     * pcapFileDownload replaces it with its URL-decoded form.
     */
    private String fileName;

    /**
     * Collector IP the file lives on; both file checks and downloads require it to be among the
     * collectors visible to the current user.
     */
    private String collectorAddress;

    /**
     * Status key for the page: collectorOffLine, noCollectorAuthority, offLine or
     * noAssociateCollector; it stays null when none of those cases applies.
     */
    private String collectorStatus;

    /**
     * Name of the device shown as selected in the device dropdown, set by loadSearchComb.
     */
    private String deviceDisplay;

    public String getDeviceDisplay() {
		return deviceDisplay;
	}

	public void setDeviceDisplay(String deviceDisplay) {
		this.deviceDisplay = deviceDisplay;
	}

	public void loadSearchComb() {
        // The session user's id scopes the device list, so a logged-in user must be present here.
        User currentUser = (User) getSession().getAttribute("currentUser");
        IAticDeviceService service = BisUtil.getIFirewallService();
        List<AticDevice> firewalls = service.getAntiDDoSDevice(currentUser.getiUserID());
        if (null == firewalls) {
            firewalls = new ArrayList<>();
        } else {
            // With no deployed device ids at all, the whole list is emptied and the dropdown
            // becomes "[]".
            packetTaskService = BisUtil.getPacketTaskService();
            List<Long> devIds = packetTaskService.getAllDeployDevice();
            if (null != devIds && !devIds.isEmpty()) {
                // The loop runs backwards so that remove(i) only shifts elements that have already
                // been visited.
                for (int i = firewalls.size() - 1; i >= 0; i--) {
                    boolean hasDev = false;
                    AticDevice device = firewalls.get(i);
                    for (Long devId : devIds) {
                        // devId is unboxed, so ids are compared by value rather than by Long
                        // identity.
                        if (device.getMoId() == devId.longValue()) {
                            hasDev = true;
                            break;
                        }
                    }
                    if (!hasDev) {
                        firewalls.remove(i);
                    }
                }
            } else {
                firewalls = new ArrayList<>();
            }
        }
        // Locale.ENGLISH keeps the lowercase mapping the same under every server locale; each
        // device name must be non-null for this comparison.
        Collections.sort(firewalls, new Comparator<AticDevice>() {
            @Override
            public int compare(AticDevice fw1, AticDevice fw2) {
                return fw1.getName().toLowerCase(Locale.ENGLISH).compareTo(fw2.getName().toLowerCase(Locale.ENGLISH));
            }
        });
        StringBuffer lds = new StringBuffer();
        if (null != firewalls && !firewalls.isEmpty()) {
            lds.append('[');
            for (int i = 0; i < firewalls.size(); i++) {
                AticDevice firewall = firewalls.get(i);
                if (null == firewall) {
                    continue;
                }
                // The last element closes the outer array with ']]'; the others end with a comma
                // separator.
                if (i == firewalls.size() - 1) {
                    lds.append("['").append(firewall.getIpAddress().toString())
                    .append("','").append(firewall.getName()).append("']]");
                }else{
                    lds.append("['").append(firewall.getIpAddress().toString())
                    .append("','").append(firewall.getName()).append("'],");
                }
            }
            //设置当前设备名称
            if (packetQueryBean.getQueryDeviceIp() != null) {
                // A device IP already in the query selects that device's name; if no device
                // matches, deviceDisplay keeps its previous value.
                for (AticDevice firewall : firewalls) {
                    if (firewall.getIpAddress().equals(packetQueryBean.getQueryDeviceIp())) {
                        deviceDisplay = firewall.getName();
                        break;
                    }
                }
            } else {
                // With no device chosen, the first device in sorted order becomes the default and
                // is written back into the query bean, so listPacketFile then resolves that
                // device's collector.
                deviceDisplay = firewalls.get(0).getName();
                packetQueryBean.setQueryDeviceIp(firewalls.get(0).getIpAddress());
            }
        } else {
            // With no devices the dropdown is an empty array and the query bean is left untouched.
            lds.append("[]");
        }
        strListDeviceSearchComb = new String(lds);
    }

    /**
     * 功能描述:pcap文件信息列表
     * @return string
     */
    public String listPacketFile() {
        // Start and page size are stored in the session so that getPageSize can restore them when
        // the page reloads with a query bean or a pageSize parameter.
        try {
            logger.info("Begin PacketFileAction listPacketFile()");
            // Localized "all" label for the search dropdowns.
            allQueryDisplay = getText("atic.public.query.all");

            int start = getStart();
            int pageSize = getPageSize();
            getSession().setAttribute("pageSize", pageSize);
            getSession().setAttribute("start", start);
            firewallService = BisUtil.getIFirewallService();
            User currentUser = (User) getSession().getAttribute("currentUser");
            collectorService = ResActionUtil.getCollectorService();
            // The bean must exist before loadSearchComb, which reads and may set its device IP.
            if (null == packetQueryBean) {
                packetQueryBean = new PacketQueryBean();
            }
            if (currentUser != null) {
                // The user id and admin flag scope the file query; Boolean.valueOf yields true
                // only for "true" in any case, so any other text counts as non-admin.
                packetQueryBean.setCurrentUseId(currentUser.getiUserID());
                packetQueryBean.setIsAdmin(Boolean.valueOf(currentUser.getIsAdmin()));
            }

            // Sort order is fixed before the query: startTime descending unless the request gave a
            // sort.
            PacketFileSort<PacketFileForm> sort = getPacketFileSort();
            // 加载检索条件下拉框
            loadSearchComb();

            // Uses the device IP chosen or defaulted by loadSearchComb to find the device's moid
            // and then the collector linked to it.
            Long devId = firewallService.getMoidByIP(packetQueryBean.getQueryDeviceIp());
            Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(devId);

            // Receives only the IP of the device's collector, and only when that collector is
            // visible to the user and online.
            List<String> collectorIpList = new ArrayList<String> ();
            Map<String, String> queryMap = new HashMap<String, String> ();


            //按当前用户查询采集器
            String currentUserId = String.valueOf(currentUser.getiUserID());
            String isAdmin = currentUser.getIsAdmin();

            if (null != currentUser) {
                // These keys limit the collector listing to the current user; getCollectorByIp
                // builds the same map.
                queryMap.put("currentUserId", currentUserId);
                queryMap.put("currentUserIsAdmin", isAdmin);
            }

            List<CollectorInfo> collectorList = collectorService.listCollector(queryMap);



            //前端展示参数设置 [Collector 在线为1]
            boolean isExist = false;

            // isExist records that the device's collector is in the user's list, and its IP is
            // added only when its status is 1. Example: collector 7 visible with status 0 gives
            // isExist true and an empty IP list, which later yields collectorOffLine.
            if (null != collectorId && null != collectorList) {
                for (CollectorInfo collector : collectorList) {
                    if (collector.getId() == collectorId.longValue()) {
                        isExist = true;
                        if (collector.getStatus() == 1) {
                            collectorIpList.add(collector.getIpAddress());
                        }

                    }
                }
            }

            // The list must be created before processPacketFileForm, which appends each processed
            // row to it.
            packetFileFormList = new ArrayList<PacketFileForm> ();
            packetFileService = BisUtil.getPacketFileService();

            // The service gets the online collector IPs with the filters, paging and sort; the
            // page's data fills the list and its count becomes the total.
            Paging page = packetFileService.listPacketFile(collectorIpList, packetQueryBean, start, pageSize, sort);
            List<PacketFileForm> tmpFormList = page.getData();

            // page.getData() must be non-null here, since isEmpty is called on it directly.
            if (!tmpFormList.isEmpty()) {
                processPacketFileForm(tmpFormList);
            }

            setTotal(page.getiCount());

            // With both a device and a collector: an empty IP list with a visible collector gives
            // collectorOffLine, an empty list with no visible collector gives
            // noCollectorAuthority, and a null collector listing gives offLine. A device without a
            // collector gives noAssociateCollector; with no device the status stays unset.
            if (null != devId && null != collectorId) {
                if (collectorList != null) {
                    if (collectorIpList.isEmpty() && isExist) {
                        setCollectorStatus("collectorOffLine");

                      logger.info("Collector is offline!");
                    } else if (collectorIpList.isEmpty() && !isExist) {
                        setCollectorStatus("noCollectorAuthority");

                      logger.info("The user has no authority to check the collector! CurrentUserId：" + currentUserId);
                    }
                } else {
                    setCollectorStatus("offLine");

                    logger.info("The user has no authority to check the collector! CurrentUserId：" + currentUserId);
                }

            } else if (null != devId && null == collectorId) {
                setCollectorStatus("noAssociateCollector");

                logger.info("The device don't associate any collector!");
            }

        } catch (Exception e) {
            // Any failure is logged and the list view is still returned with whatever fields were
            // filled so far.
            logger.error("listPacketFile exception !", e);
    		return "list";
        } finally {
            // The finally block fills the dropdown data on both the success and the error path.
            pcapTypeData = BisUtil.getPcapTypeCombData(true);
            fileStatusData = BisUtil.getPacketFileStatusCombData();
            initAdvanceCombox();
        }
        return "list";
    }

    /**
     * Sorts newest first (startTime, desc) only when both sortField and sortType are empty as
     * judged by AticUtil.isNull; if just one is given, both are passed on as they are.
     */
    private PacketFileSort<PacketFileForm> getPacketFileSort() {
        PacketFileSort <PacketFileForm> sort = new PacketFileSort<PacketFileForm>();
        if (AticUtil.isNull(sortField) && AticUtil.isNull(sortType)) {
            sort.setSortField("startTime");
            sort.setSortType("desc");
        } else {
            sort.setSortField(sortField);
            sort.setSortType(sortType);
        }

        return sort;
    }

    /**
     * 根据攻击类型显示名称（预定义攻击类型）或“本区域自定义安全策略”（自定义安全策略）
     * @param tmpFormList
     */
    public void processPacketFileForm(List<PacketFileForm> tmpFormList) {

        // A null list is ignored; each row is labelled and then appended to packetFileFormList,
        // which the caller must already have created.
        if (null != tmpFormList) {
            for (PacketFileForm form : tmpFormList) {
                // Types 10 and above are predefined and get their name from AnalysisUtil. Below 10
                // the row shows the custom policy text if zone id, attack type, protocol or port
                // is non-zero, else "--". Example: type 0, zone 0, protocol 6, port 0 gives the
                // custom text; all zero, with zone null or 0, gives "--".
                if (form.getAttackType() >= 10) {
                    form.setAttackTypeName(AnalysisUtil.getDisplayAttackType(String.valueOf(form.getAttackType())));
                } else {
                    if ((null != form.getZoneId() && 0L != form.getZoneId())
                            || 0 != form.getAttackType()
                            || 0 != form.getProtocol()
                            || 0 != form.getPort()) {
                        form.setAttackTypeName(getCustomAttackTypeName());
                    } else {
                        form.setAttackTypeName("--");
                    }
                }
                form.setPcapTypeStr(BisUtil.getPcapTypeString(form.getPcapType()));
                packetFileFormList.add(form);
            }
        }


    }

    /**
    * @return 自定义攻击类型的名字我们应该返回“本区域自定义安全策略”
    */
    private String getCustomAttackTypeName() {
        // Looks up the localized text for the custom security policy label under message key
        // atic.attack.type.0.
        return this.getText("atic.attack.type.0");
}

    /**
     * 功能描述:从攻击日志跳转查看pcap文件列表
     * @return string
     */
    public String listPcapFileFromReport() {
        // Lists the pcap files matching the filters of an attack report, then fills taskIds from
        // matching tasks when no file was found.
        logger.info("Begin PacketFileAction listPcapFileFromReport()");
        int start = getStart();
        int pageSize = getPageSize();
        // setPageSize here writes only into the session, not into the inherited field.
        setPageSize(pageSize);
        ReportQueryBean bean = new ReportQueryBean();
        bean.setAttackType(attackType);
        bean.setCollectorIp(collectorIp);
        bean.setDeviceId(deviceId);
        bean.setDeviceType(deviceType);
        bean.setEndTime(endTime);
        bean.setStartTime(startTime);
        bean.setZoneId(zoneId);
        bean.setZoneIp(zoneIp4Report);
        bean.setProtocol(protocolValue);
        bean.setPort(portValue);
        // The device IP is derived from deviceId; if no device has that moid, the bean's device IP
        // stays unset.
        AticDevice ne = BisUtil.getIFirewallService().getDeviceByMoid(deviceId);
        if (ne != null) {
            bean.setDeviceIp(ne.getIpAddress());
        }
        packetFileFormList = new ArrayList<PacketFileForm> ();

        // Files are listed only when collectorIp matches a collector visible to the user whose
        // status is 1; otherwise the status becomes offLine and the list stays empty.
        CollectorInfo collector = getCollectorByIp(collectorIp);
        if (collector != null && (collector == null || collector.getStatus() == 1)) {
            packetFileService = BisUtil.getPacketFileService();
            Paging page = packetFileService.listPcapFileFromReport(bean, start, pageSize);
            List<PacketFileForm> tmpFormList = page.getData();

            if (!tmpFormList.isEmpty()) {
                for (PacketFileForm form : tmpFormList) {
                    // One task lookup per row, using the row's pcapId as the task id, so the page
                    // can show the task name.
                    PacketTaskForm packetTaskForm = BisUtil.getPacketTaskService().findById(form.getPcapId());
                    if (null != packetTaskForm) {
                        form.setPcapName(packetTaskForm.getPcapTaskName());
                    }
                    // Here every type below 10 shows the custom policy text; there is no "--" case
                    // as in processPacketFileForm.
                    if (form.getAttackType() >= 10) {
                        form.setAttackTypeName(AnalysisUtil.getDisplayAttackType(String.valueOf(form.getAttackType())));
                    } else {
                        form.setAttackTypeName(getCustomAttackTypeName());
                    }
                    form.setPcapTypeStr(BisUtil.getPcapTypeString(form.getPcapType()));
                    packetFileFormList.add(form);
                }
            }

            setTotal(page.getiCount());
            // Runs after the list is filled, because it acts only when that list is empty.
            queryPcapTaskWithoutFile();
        } else {
            setCollectorStatus("offLine");
        }
        return "list";
    }

    /**
     * When the report listing is empty, fetches every task matching the device and zone in one
     * page of Integer.MAX_VALUE rows and joins their ids with commas. Example: tasks 4 and 9 give
     * "4,9". A non-empty list leaves taskIds unchanged.
     */
    private void queryPcapTaskWithoutFile() {
        if (null != packetFileFormList && packetFileFormList.isEmpty()) {
            Paging taskPage = BisUtil.getPacketTaskService().queryByPage(createQueryMap(), 0, Integer.MAX_VALUE);
            List<PacketTaskForm> packetTaskList = taskPage.getData();
            StringBuffer taskBuffer = new StringBuffer();
            if (packetTaskList != null) {
                for (int i = 0; i < packetTaskList.size(); i++) {
                    PacketTaskForm form = packetTaskList.get(i);
                    if (i != 0) {
                        taskBuffer.append(',');
                    }
                    taskBuffer.append(form.getId());
                }
            }
            taskIds = taskBuffer.toString();
        }
    }

    /**
     * Adds a key only for a non-null filter, so with neither deviceId nor zoneId set the task
     * query gets an empty map.
     */
    private Map<String, String> createQueryMap() {
        Map<String, String> queryMap = new HashMap<String, String> ();

        if (null != deviceId) {
            queryMap.put("pcapDeviceId", String.valueOf(deviceId));
        }
        if (null != zoneId) {
            queryMap.put("zoneId", String.valueOf(zoneId));
        }

        return queryMap;
    }

    /**
     * container advanced combox
     */
    private void initAdvanceCombox() {
        // Without a query bean there is nothing selected to display.
        if (packetQueryBean == null) {
            return ;
        }
        try {
            String pcapTaskId = packetQueryBean.getPcapType();
            String fileStat = packetQueryBean.getFileState();
            // The codes are parsed as integers and mapped through BisConstants to message keys; a
            // non-numeric code throws NumberFormatException, which is caught and logged, leaving
            // the text unset.
            if (pcapTaskId != null && !"".equals(pcapTaskId)) {
                combPcapType = getText(BisConstants.MAP_PACKET_TASK_TYPE.get(Integer.parseInt(pcapTaskId)));
            }
            if (fileStat != null && !"".equals(fileStat)) {
                combFileState = getText(BisConstants.MAP_PACKET_FILE_STATUS.get(Integer.parseInt(fileStat)));
            }
        } catch (Exception e) {
            logger.error("init advance comb error", e);
        }
    }

    /**
     * 功能描述:pcap攻击源信息列表
     * @return string
     */
    public String findPacketAttackSource() {
        logger.info("Begin PacketFileAction findPacketAttackSource()");
        // A zero page size, meaning none was sent, defaults to 10 rows.
        if (0 == attackerPageSize) {
            setAttackerPageSize(10);
        }
        // packetFileForm must be bound from the request; its FTP address is used as the collector
        // IP for the lookup.
        String fileName = packetFileForm.getFileName();
        String collectorIp = packetFileForm.getFtpAddress();
        Integer attackType = packetFileForm.getAttackType();

        logger.info("FindPacketAttackSource, fileName: " + fileName  + ", collectorIp: " + collectorIp);
        packetFileService = BisUtil.getPacketFileService();
        Paging page = packetFileService.findAttackSource(
                collectorIp, fileName, attackType, getStart(), getAttackerPageSize());
        attackerCountFormList = page.getData();
        setTotal(page.getiCount());
        // The attacker count shown on the page is the total row count of the query, as a string.
        attackerNumber = String.valueOf(page.getiCount());
        // Stores the raw pcap type number as text, not the localized name initAdvanceCombox would
        // give.
        combPcapType = String.valueOf(packetFileForm.getPcapType());
        return "list";
    }

    /**
     * 功能描述: 查看pcap文件解析
     * return string
     */
    public String packetPcapResolution() {
        logger.info("Begin PacketFileAction packetPcapResolution()");
        // A zero page size defaults to 5 protocol rows.
        if (0 == resPageSize) {
            setResPageSize(5);
        }
        String fileName = packetFileForm.getFileName();
        String collectorIp = packetFileForm.getFtpAddress();
        // Without a collector IP nothing is queried, and the list and total keep their previous
        // values.
        if (AticUtil.isNull(collectorIp)) {
            logger.info("CollectorIp is null in packetPcapResolution() function!");
        } else {
            logger.info("PcapResolution, fileName: " + fileName + ", collectorIp: " + collectorIp);
            packetFileService = BisUtil.getPacketFileService();
            Paging page = packetFileService.findPcapResolution(fileName, collectorIp, getStart(), getResPageSize());
            pcapResolutionDataList = page.getData();
            setTotal(page.getiCount());
           }
        return "list";
    }


    /**
     * 功能描述: 查看每类协议的解析，结果直接写入响应
     */
    public void packetPcapResolutionData() {
        logger.info("Begin PacketFileAction packetPcapResolutionData()");
        String result = null;
        packetFileService = BisUtil.getPacketFileService();
        // num selects which protocol class to return, and the service's string is written to the
        // response as is.
        result = packetFileService.findPcapResolutionData(num);
        responseResult(result);
    }

    /**
     * 功能描述:获取pcap文件关联日志信息
     * @return string
     */
    public String pcap2AttackLogDetail() {
        logger.info("Begin PacketFileAction pcap2AttackLogDetail()");

        // A zero page size defaults to 10 log rows.
        if (0 == logPageSize) {
            setLogPageSize(10);
        }

        packetFileService = BisUtil.getPacketFileService();
        // An empty bean is created so the service always receives a query object.
        if (null == pcapQueryBean) {
            pcapQueryBean = new PcapLogQueryBean();
        }
        Paging page = packetFileService.pcap2AttackLogDetail(pcapQueryBean, getStart(), getLogPageSize());
        attackLogDetailFormList = page.getData();
        // page.getData() must be non-null here; each row gets its attack type name by the same
        // 10-and-above rule and a display status from BisUtil.
        if (!attackLogDetailFormList.isEmpty()) {
            for (AttackLogDetailForm form : attackLogDetailFormList) {
                
                if (form.getAttackTypeValue() >= 10) {
                    form.setAttackTypes(AnalysisUtil.getDisplayAttackType(String.valueOf(form.getAttackTypeValue())));
                } else {
                    form.setAttackTypes(getCustomAttackTypeName());
                }
                form.setAttackStatusStr(BisUtil.getDsipalyAttackStatus(form.getAttackStatus()));
            }
        }
        setTotal(page.getiCount());
        return "list";
    }

    /**
     * 功能描述:指纹分析 打开指纹页面时 ，根据协议和攻击类型 获取对应的协议类型
     */
    public String getProtocolType(int attackType, int protocol) {
        // "IP" is the result whenever no table entry matches.
        String protocolType = "IP";

        // For custom policies, attack type below 10, the protocol code picks the name: 1 TCP, 2
        // UDP, 3 HTTP.
        Map<Integer, String> customServiceMap = new HashMap<Integer, String>();
        customServiceMap.put(1, "TCP");
        customServiceMap.put(2, "UDP");
        customServiceMap.put(3, "HTTP");

        // For predefined attack types the attack type alone picks the name; 28 and types outside
        // 10 to 64 have no entry and give IP. Type 56 gives "DNS(No Such Name)", which
        // transformProtocol and deployZoneFinger handle separately.
        Map<Integer, String> elseProtocolMap = new HashMap<Integer, String>();
        elseProtocolMap.put(10, "TCP");
        elseProtocolMap.put(11, "TCP");
        elseProtocolMap.put(12, "TCP");
        elseProtocolMap.put(13, "TCP");
        elseProtocolMap.put(14, "TCP");
        elseProtocolMap.put(15, "TCP");
        elseProtocolMap.put(16, "TCP");
        elseProtocolMap.put(17, "TCP");
        elseProtocolMap.put(18, "TCP");
        elseProtocolMap.put(19, "UDP");
        elseProtocolMap.put(20, "UDP");
        elseProtocolMap.put(21, "UDP");
        elseProtocolMap.put(22, "UDP");
        elseProtocolMap.put(23, "ICMP");
        elseProtocolMap.put(24, "IP");
        elseProtocolMap.put(25, "IP");
        elseProtocolMap.put(26, "TCP");
        elseProtocolMap.put(27, "HTTP");
        elseProtocolMap.put(29, "DNS");
        elseProtocolMap.put(30, "DNS");
        elseProtocolMap.put(31, "UDP");
        elseProtocolMap.put(32, "TCP");
        elseProtocolMap.put(33, "HTTP");
        elseProtocolMap.put(34, "TCP");
        elseProtocolMap.put(35, "TCP");
        elseProtocolMap.put(36, "UDP");
        elseProtocolMap.put(37, "UDP");
        elseProtocolMap.put(38, "ICMP");
        elseProtocolMap.put(39, "IP");
        elseProtocolMap.put(40, "TCP");
        elseProtocolMap.put(41, "HTTP");
        elseProtocolMap.put(42, "DNS");
        elseProtocolMap.put(43, "DNS");
        elseProtocolMap.put(44, "DNS");
        elseProtocolMap.put(45, "DNS");
        elseProtocolMap.put(46, "DNS");
        elseProtocolMap.put(47, "DNS");
        elseProtocolMap.put(48, "DNS");
        elseProtocolMap.put(49, "DNS");
        elseProtocolMap.put(50, "DNS");
        elseProtocolMap.put(51, "DNS");
        elseProtocolMap.put(52, "IP");
        elseProtocolMap.put(53, "TCP");
        elseProtocolMap.put(54, "TCP");
        elseProtocolMap.put(55, "UDP");
        elseProtocolMap.put(56, "DNS(No Such Name)");
        elseProtocolMap.put(57, "IP");
        elseProtocolMap.put(58, "IP");
        elseProtocolMap.put(59, "HTTP");
        elseProtocolMap.put(60, "IP");
        elseProtocolMap.put(61, "IP");
        elseProtocolMap.put(62, "HTTP");
        elseProtocolMap.put(63, "IP");
        elseProtocolMap.put(64, "UDP");
        try {
            // Example: attack type 5 with protocol 2 gives UDP; type 23 gives ICMP whatever the
            // protocol; type 28 gives IP. Keys are unique, so scanning the entries finds at most
            // one match.
            if (attackType < 10) {
                for (Map.Entry<Integer, String> customMap : customServiceMap.entrySet()) {
                    if (protocol == customMap.getKey()) {
                        protocolType = customMap.getValue();
                    }
                }
            } else {
                for (Map.Entry<Integer, String> protocolMap : elseProtocolMap.entrySet()) {
                    if (attackType == protocolMap.getKey()) {
                        protocolType = protocolMap.getValue();
                    }
                }
            }
        } catch (Exception e) {
            logger.error("getProtocolType error !", e);
        }
        return protocolType;
    }

    /**
     * 打开指纹界面
     */
    public String openFingerPrint() {
        logger.info("Begin PacketFileAction openFingerPrint()");
        // Without a form the page opens with no fingerprint list.
        if (null == getFingerPrintForm) {
            return "success";
        }

        // Both values must be numeric strings; a parse failure throws NumberFormatException, which
        // this method does not catch.
        int attackType = Integer.parseInt(getFingerPrintForm.getAttackType());
        int protocolInt = Integer.parseInt(getFingerPrintForm.getProtocol());
        String protocol = getProtocolType(attackType, protocolInt);
        // The form's numeric protocol is replaced by the protocol name, so the page shows and
        // sends back the name.
        getFingerPrintForm.setProtocol(protocol);

        logger.info("Begin PacketFileAction getFingerPrint()");
        String fileName = getFingerPrintForm.getFileName();
        String collectorIp = getFingerPrintForm.getCollectorIp();

        packetFileService = BisUtil.getPacketFileService();
        // The attack file's fingerprints are fetched with the protocol name mapped by
        // transformProtocol, so DNS(No Such Name) is sent as DNS_N.
        attackFingerInfoList = packetFileService.getFingerPinrt(fileName, transformProtocol(protocol), collectorIp);

        // For DNS(No Such Name) every offset is shown as "--".
        if (null != attackFingerInfoList && "DNS(No Such Name)".equalsIgnoreCase(protocol)) {
            for (PacketFingerPrintInfoForm fingerForm : attackFingerInfoList) {
                fingerForm.setOffset("--");
            }
        }
        return "success";
    }

    /**
     * 为了显示条理清醒，协议是DNS类型，因此需要做映射关系
     * @param protocol 页面传过来的协议
     * @return  DNS(No Such Name)返回DNS_N，其余原样返回
     */
    private String transformProtocol(String protocol) {
        String protocolType = null;

        if ("DNS(No Such Name)".equalsIgnoreCase(protocol)) {
            protocolType = "DNS_N";
        } else {
            protocolType = protocol;
        }
        return protocolType;
    }

    /**
     * 添加区域指纹特征库，结果直接写入响应
     */
    public void deployZoneFinger() {
        logger.info("Begin PacketFileAction deployZoneFinger()");
        // userName actually holds the zone description, used as the log target and in each batch
        // entry.
        String userName = "";
        ZoneInfoForm zone = null;
        // zoneId must parse as a long; a non-numeric id throws NumberFormatException before any
        // response is written.
        if (null != zoneId && !"".equals(zoneId)) {
            zone = BisUtil.getZoneService().getById(Long.parseLong(zoneId));
        }
        if (null != zone) {
            userName = zone.getZoneDesc();
            // The operation is logged here, before the device and protocol checks, so a request
            // rejected below still leaves an operation log entry.
            getOperateLog().normal("atic.bis.pcap.finger.deployFinger",
                    "lego.dic.module.AticBis",
                    userName, false,
                    "atic.bis.packetFile.addFingerSummary",
                    new String[]{userName});
        } else {
            logger.error("The zone (zoneId = " + zoneId + ") dosen't exist !");
            responseResult("UserNotExist");
            return;
        }

        firewallService = BisUtil.getIFirewallService();
        // An unknown device IP ends the request with DeviceNotExist.
        AticDevice firewall = firewallService.getDeviceByIp(deviceIp);

        //设备不存在时直接返回
        if (null == firewall) {
            logger.error("device not exist! device ip is " + deviceIp);
            responseResult("DeviceNotExist");
            return;
        }

        // The IP goes to its long form and back to a string to ask the device's DDoS version; that
        // version string decides which protocols may be added below.
        String ddosVersion = getDeviceVersion(AticUtil.convertIpFromStr2Long(deviceIp));

        //协议为IP时，只有版本4的设备支持
        if (!"4".equalsIgnoreCase(ddosVersion) && "IP".equalsIgnoreCase(protocol.trim())) {
            logger.error("protocol is " + protocol.trim() + ", device don't support");
            responseResult("DeviceNotSupport");
            return;
        }

        //协议为DNS(No Such Name)时不支持添加
        if ("DNS(No Such Name)".equalsIgnoreCase(protocol.trim())) {
            if (!"4".equalsIgnoreCase(ddosVersion) && !"2".equalsIgnoreCase(ddosVersion)) {
                logger.error("devType:" + firewall.getDeviceModel() + ", device don't support dns request domain !");
            }
            responseResult("DeviceNotSupportDomain");
            return;

        }

        //版本1的设备不支持ICMP
        if ("1".equalsIgnoreCase(ddosVersion) && "ICMP".equalsIgnoreCase(protocol.trim())) {
            logger.error("devType:" + firewall.getDeviceModel() + ", protocol:" + protocol.trim() + "; device don't support");
            responseResult("DeviceNotSupport");
            return;
        }

        //添加区域特征指纹库
        addZoneFingerItems(Long.valueOf(zoneId), userName, firewall);
    }

    /**
     * Adds one fingerprint item per entry of contents, pairing contents[i] with offsets[i], so
     * offsets must be at least as long. It answers addFingerSuccess when every item returns 0,
     * otherwise a batch result. Example: 3 contents with one non-zero code give failed 1,
     * succeeded 2 and total 3.
     */
    private void addZoneFingerItems(Long zoneId, String userName, AticDevice firewall) {
        IZoneMgrNorthSerice service = BisUtil.getZoneMgrNorthSerice();
        if (null == service) {
            logger.error("IZoneMgrNorthSerice is null in deployZoneFinger() function!");
            // A missing zone service raises LegoCheckedException with this code, which this class
            // does not catch.
            throw new LegoCheckedException(570506L);
        }
        int fail = 0;
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation> ();
        String detailName = getText("atic.bis.pcap.file.add.finger");
        for (int i = 0; i < contents.length; i++) {
            BatchOperation bo = new BatchOperation();
            // Each batch entry is named content/offset so failures can be told apart.
            bo.setTargetName(contents[i] + "/" + offsets[i]);
            bo.setDetailParam(new String [] {detailName, userName});
            ZoneFingerPrintForm zoneFingerForm = new ZoneFingerPrintForm();
            zoneFingerForm.setContent(contents[i]);

            //设置协议类型
            if (null == protocol || "".equals(protocol.trim())) {
                zoneFingerForm.setProtocol(null);
            } else {
                if ("IP".equalsIgnoreCase(protocol.trim())) {
                    zoneFingerForm.setProtocol("IPv4");
                } else {
                    zoneFingerForm.setProtocol(protocol.trim());
                }
            }

            zoneFingerForm.setOffset(offsets[i]);
            zoneFingerForm.setZoneId(zoneId);
            zoneFingerForm.setDevId(firewall.getMoId());
            // Match type 1 and content type 2 are fixed for every item added from this page.
            zoneFingerForm.setMatchType(1);
            zoneFingerForm.setContentType(2);
            Integer errcode = service.addZoneFingerItem(zoneId, firewall.getMoId(), zoneFingerForm);
            // A non-zero code marks the item failed and is stored on its batch entry; zero counts
            // as success.
            if (0 != errcode) {
                bo.setErrorCode(errcode);
                fail++;
            }
            batchOpList.add(bo);
        }

        if (fail == 0) {
            responseResult("addFingerSuccess");
        } else {
            // batchOperationResult is an inherited field; bathResult writes it to the response in
            // place of the plain success text.
            batchOperationResult = new BatchOperationResult();
            batchOperationResult.setResult(batchOpList);
            batchOperationResult.setFailCount(fail);
            batchOperationResult.setTotalCount(contents.length);
            batchOperationResult.setSucceedCount(contents.length - fail);
            bathResult(batchOperationResult);
        }
    }

    /**
     * Takes the device IP in long form, turns it back into a string and asks the common service
     * for the DDoS version string.
     */
    private String getDeviceVersion(Long deviceIp) {
        ICommonUtilService commonUtilService = BisUtil.getICommonUtilService();
        if (null == commonUtilService) {
            logger.error("ICommonUtilService is null in getDDosVersion() function!");
            // A missing common service raises LegoCheckedException with the same code as a missing
            // zone service.
            throw new LegoCheckedException(570506L);
        }
        return commonUtilService.getDDoSVersion(AticUtil.convertIpFromLong2Str(deviceIp));
    }

    /**
     * 功能描述:获取指纹
     * return string
     */
    public String getFingerPrint() {
        logger.info("Begin PacketFileAction getFingerPrint()");
        if (null == getFingerPrintForm) {
            return "success";
        }

        // Unlike openFingerPrint, the protocol already arrives as a name, so there is no numeric
        // mapping and offsets are not replaced with "--".
        String fileName = getFingerPrintForm.getFileName();
        String collectorIp = getFingerPrintForm.getCollectorIp();
        String protocol = getFingerPrintForm.getProtocol(); // 协议类型
        packetFileService = BisUtil.getPacketFileService();
        attackFingerInfoList = packetFileService.getFingerPinrt(fileName, transformProtocol(protocol), collectorIp);

        return "success";
    }


    /**
     * 功能描述:获取正常pcap文件指纹分析，结果以JSON写入响应
     */
    public void getNormalFingerPrint() {
        logger.info("Begin PacketFileAction getNormalFingerPrint()");
        // Without a form nothing is written to the response.
        if (null == getFingerPrintForm) {
            return;
        }

        packetFileService = BisUtil.getPacketFileService();

        String normalFileName = getFingerPrintForm.getNormalFileName();
        String normalCollectorIp = getFingerPrintForm.getNormalCollectorIp();
        String normalProtocol = getFingerPrintForm.getNormalProtocol();
        normalFingerInfoList = packetFileService.getFingerPinrt(normalFileName, transformProtocol(normalProtocol), normalCollectorIp);

        // An empty or null result also writes nothing to the response.
        if (null == normalFingerInfoList || normalFingerInfoList.isEmpty()) {

            logger.info("Get fingerPrint info is null !");
            return;
        }

        String offset = null;

        // Builds a JavaScript object literal, with an unquoted data key and single-quoted strings
        // rather than strict JSON. Each row is an array of three cells, content, offset and
        // percent, whose body and title are equal, e.g.
        // [{name:"content",body:'ab',title:'ab'},...].
        StringBuffer json = new StringBuffer("{data : [");
        for (int i = 0; i < normalFingerInfoList.size(); i++) {
            PacketFingerPrintInfoForm form = normalFingerInfoList.get(i);

            // normalProtocol must be non-null here; for DNS(No Such Name) each offset is shown as
            // "--".
            if ("DNS(No Such Name)".equalsIgnoreCase(normalProtocol.trim())) {
                offset = "--";
            } else {
                offset = form.getOffset();
            }
            if (i != 0) {
                json.append(',');
            }

                // String.valueOf turns a null value into the text "null" before it is escaped.
                json.append("[{name:\"content\",body:'").append(escapeJsString(String.valueOf(form.getContent())))
                .append("',title:'")
                .append(escapeJsString(String.valueOf(form.getContent())))
                .append("'},{name:\"offset\",body:'")
                .append(escapeJsString(String.valueOf(offset)))
                .append("',title:'")
                .append(escapeJsString(String.valueOf(offset)))
                .append("'},{name:\"percent\",body:'")
                .append(escapeJsString(String.valueOf(form.getPercent())))
                .append("',title:'")
                .append(escapeJsString(String.valueOf(form.getPercent())))
                .append("'}]");

        }
        json.append("]}");
        responseResult(json.toString());
    }

    private String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&'
                    || c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 获取采集器上的pcap文件列表
     * @return string
     */
    public String getAllpcapFiles() {
        logger.info("Begin PacketFileAction getAllpcapFiles()");

        // getFingerStart just returns the bound field, so this keeps the requested offset.
        fingerStart = getFingerStart();

        // A page size that is not positive is restored through getFingerPageSize, which prefers
        // the session value when a page size parameter or a query bean is present.
        if (fingerPageSize <= 0) {
            fingerPageSize = getFingerPageSize();
        }
        getSession().setAttribute("fingerPageSize", fingerPageSize);
        getSession().setAttribute("fingerStart", fingerStart);

        // getFingerPrintForm must be bound here, since its collector IP is read without a null
        // check.
        String collectorIp = getFingerPrintForm.getCollectorIp();
        packetFileService = BisUtil.getPacketFileService();

        if (null == packetQueryBean) {
            packetQueryBean = new PacketQueryBean();
        }

        User currentUser = (User) getSession().getAttribute("currentUser");
        if (currentUser != null) {
            // Admin only when the flag is "true" in any case; getIsAdmin must be non-null for
            // equalsIgnoreCase.
            Boolean isAdmin = (currentUser.getIsAdmin().equalsIgnoreCase("true")? true: false);
            packetQueryBean.setCurrentUseId(currentUser.getiUserID());
            packetQueryBean.setIsAdmin(isAdmin);
        }

        Paging page = packetFileService.getPcapFilesByCollector(collectorIp, fingerStart, fingerPageSize, packetQueryBean);
        zonePacketInfos = page.getData();

        if (null != zonePacketInfos) {
            for (PacketFileForm form : zonePacketInfos) {
                // Each row gets a protocol name from its attack type and protocol code, using the
                // same table the fingerprint page uses.
                form.setProtocolType(getProtocolType(form.getAttackType(), form.getProtocol()));
            }
        }

        setTotal(page.getiCount());
        return "success";
    }

    /**
     * 添加黑名单，结果直接写入响应
     */
    public void addBlacklist() {
        logger.info("Begin PacketFileAction addBlacklist()");
        String ipList = "";
        //将ips合并成一个字符串，以逗号分隔
        for (int i = 0; i < ipsOfBlack.length; i++) {
            ipList += ipsOfBlack[i] + ",";
        }
        ipList = ipList.substring(0, ipList.length() - 1);
        String userName = "";
        ZoneInfoForm zone = null;
        if (null != zoneIdOfBlack && !"".equals(String.valueOf(zoneIdOfBlack))) {
            zone = BisUtil.getZoneService().getById(zoneIdOfBlack);
        }
        if (null != zone) {
            // The zone description is logged as the target together with the joined IP list.
            userName = zone.getZoneDesc();
            getOperateLog().normal("atic.bis.packet.file.add.blacklist",
                    "lego.dic.module.AticBis",
                    userName, false,
                    "atic.bis.packetFile.addBlackSummary",
                    new String[] {userName, ipList });
            if (null == zoneIdOfBlack || "".equals(String.valueOf(zoneIdOfBlack)) || null == zone) {
                logger.error("zoneId is null in addBlacklist() function!");
                throw new LegoCheckedException(570609L);
            }
            IZoneMgrNorthSerice service = BisUtil.getZoneMgrNorthSerice();
            if (null == service) {
                logger.error("getZoneMgrNorthSerice() return null!");
                throw new LegoCheckedException(570506L);
            }

            List<ZoneBlacklistForm> blacklistForms = new ArrayList<ZoneBlacklistForm>();
            for (int i = 0; i < ipsOfBlack.length; i++) {
                ZoneBlacklistForm blackList = new ZoneBlacklistForm();
                blackList.setZoneId(zoneIdOfBlack);
                String ip = ipsOfBlack[i];
                logger.info("black ip is: " + ip);
                if (IPUtil.isIpv6(ip)) {
                    blackList.setIpAndMask(ip + "/" + 128);
                } else {
                    blackList.setIpAndMask(ip + "/" + 32);
                }
                logger.info("blist is: " + blackList);
                // A protocol of OTHER is sent as ALL; any other protocol is passed through
                // unchanged.
                if ("OTHER".equalsIgnoreCase(protocolsOfBlack[i])) {
                    blackList.setProtocol("ALL");
                } else {
                    blackList.setProtocol(protocolsOfBlack[i]);
                }
                // A port is set only when positive, so 0 leaves the entry without a port.
                if (portsOfBlack[i] > 0) {
                    blackList.setPort(portsOfBlack[i]);
                }
                blacklistForms.add(blackList);
            }

            // All entries go to the zone service in one call, and "success" is written once that
            // call returns.
            service.addBlackListItems(blacklistForms);
            responseResult("success");
        } else {
            // An unknown or missing zone writes UserNotExist and adds nothing.
            responseResult("UserNotExist");
        }

    }

    /**
     * 删除pcaps文件
     */
    public void delPacketFiles() {
        logger.info("Begin PacketFileAction delPacketFiles()");
        String result = "success";
        String fileName = "";
        // Joins the names with commas for the log, e.g. {a, b} gives "a,b"; a null array leaves
        // the name empty.
        if (null != zonePacketFileNames) {
            for (int i = 0; i < zonePacketFileNames.length; i++) {
                fileName += zonePacketFileNames[i] + ",";
            }
            fileName = fileName.substring(0, fileName.length() - 1);
        }

        //文件名中的方括号替换为空格后再记录操作日志
        if (fileName.indexOf("[") > -1 || fileName.indexOf("]") > -1) {
            fileName = fileName.replace("[", " ");
            fileName = fileName.replace("]", " ");
        }

        // The deletion is logged before the null check, so a request without names still writes a
        // log entry with an empty target.
        getOperateLog().warning("atic.bis.packet.file.del",
                "lego.dic.module.AticBis",
                fileName, false,
                "atic.bis.packetFile.delSummary", new String[] {fileName });
        if (null == zonePacketFileNames) {
            logger.error("zonePacketFileNames is null in delPacketFiles() function!");
            throw new LegoCheckedException(570505L);
        }
        packetFileService = BisUtil.getPacketFileService();
        // Each file name is paired with the collector IPs passed alongside, and the service's
        // result string is written to the response.
        result = packetFileService.delPacketFiles(zonePacketFileNames, collectorIps);
        responseResult(result);
    }

    /** get packetFileService. */
    public IPacketFileService getPacketFileService() {
        return packetFileService;
    }
    /**
     * set packetFileService
     * @param packetFileService pecketFileService
     */
    public void setPacketFileService(final IPacketFileService packetFileService) {
        this.packetFileService = packetFileService;
    }

    /** getPacketFileFormList. */
    public List<PacketFileForm> getPacketFileFormList() {
        return packetFileFormList;
    }

    /**
     * setPacketFileFormList
     * @param packetFileFormList packetFileFormList
     */
    public void setPacketFileFormList(final List<PacketFileForm> packetFileFormList) {
        this.packetFileFormList = packetFileFormList;
    }


       /**
     * getSortType
     * @return string
     */
    public String getSortType() {
        return sortType;
    }
    /**
     * @param sortType sortType
     */
    public void setSortType(final String sortType) {
        this.sortType = sortType;
    }

    /** get packetQueryBean. */
    public PacketQueryBean getPacketQueryBean() {
        return packetQueryBean;
    }
    /**
     * set packetQueryBean
     * @param packetQueryBean pecketQueryBean
     */
    public void setPacketQueryBean(final PacketQueryBean packetQueryBean) {
        this.packetQueryBean = packetQueryBean;
    }

    /** get attackerCountFormList. */
    public List<AttackerCountForm> getAttackerCountFormList() {
        return attackerCountFormList;
    }

    /**
     * setAttackerCountFormList
     * @param attackerCountFormList attackerCountFormList
     */
    public void setAttackerCountFormList(final List<AttackerCountForm> attackerCountFormList) {
        this.attackerCountFormList = attackerCountFormList;
    }

    /** collectorService. */
    public ICollectorService getCollectorService() {
        return collectorService;
    }

    /**
     * 设置ICollectorService
     * @param collectorService ICollectorService
     */
    public void setCollectorService(final ICollectorService collectorService) {
        this.collectorService = collectorService;
    }

    /**packetFileForm. */
    public PacketFileForm getPacketFileForm() {
        return packetFileForm;
    }

    /**
     * set packetFileForm
     * @param packetFileForm PacketFileForm
     */
    public void setPacketFileForm(final PacketFileForm packetFileForm) {
        this.packetFileForm = packetFileForm;
    }


    /**get attackerNumber */
    public String getAttackerNumber() {
        return attackerNumber;
    }

    /**set attackerNumber*/
    public void setAttackerNumber(final String attackerNumber) {
        this.attackerNumber = attackerNumber;
    }

    /**getZoneId.*/
    public String getZoneId() {
        return zoneId;
    }

    /**
     * set zoneId
     * @param zoneId zoneId
     */
    public void setZoneId(final String zoneId) {
        this.zoneId = zoneId;
    }

    public String[] getZonePacketIds() {
        return zonePacketIds;
    }
    public void setZonePacketIds(String[] zonePacketIds) {
        this.zonePacketIds = zonePacketIds;
    }
    public String[] getZonePacketFileNames() {
        return zonePacketFileNames;
    }
    public void setZonePacketFileNames(String[] zonePacketFileNames) {
        this.zonePacketFileNames = zonePacketFileNames;
    }
    public String[] getCollectorIps() {
        return collectorIps;
    }
    public void setCollectorIps(String[] collectorIps) {
        this.collectorIps = collectorIps;
    }


    public List<ProtocolItemForm> getPcapResolutionDataList() {
        return pcapResolutionDataList;
    }
    public void setPcapResolutionDataList(List<ProtocolItemForm> pcapResolutionDataList) {
        this.pcapResolutionDataList = pcapResolutionDataList;
    }
    /** get protocolItemForm. */
    public ProtocolItemForm getProtocolItemForm() {
        return protocolItemForm;
    }
    /**
     * set protocolItemForm
     * @param protocolItemForm protocolItemForm
     */
    public void setProtocolItemForm(final ProtocolItemForm protocolItemForm) {
        this.protocolItemForm = protocolItemForm;
    }


    /**get num */
    public int getNum() {
        return num;
    }

    /**set num*/
    public void setNum(final int pcapResolutionNumber) {
        this.num = pcapResolutionNumber;
    }


    /** get attackLogDetailFormList. */
    public List<AttackLogDetailForm> getAttackLogDetailFormList() {
        return attackLogDetailFormList;
    }
    /**
     * set attackLogDetailFormList
     * @param attackLogDetailFormList attackLogDetailFormList
     */
    public void setAttackLogDetailFormList(final List<AttackLogDetailForm> attackLogDetailFormList) {
        this.attackLogDetailFormList = attackLogDetailFormList;
    }


    /**getPcapQueryBean */
    public PcapLogQueryBean getPcapQueryBean() {
        return pcapQueryBean;
    }
    /**setPcapQueryBean*/
    public void setPcapQueryBean(final PcapLogQueryBean pcapQueryBean) {
        this.pcapQueryBean = pcapQueryBean;
    }
    /**getGetFingerPrintForm */
    public GetFingerPrintForm getGetFingerPrintForm() {
        return getFingerPrintForm;
    }
    /**setGetFingerPrintForm*/
    public void setGetFingerPrintForm(final GetFingerPrintForm getFingerPrintForm) {
        this.getFingerPrintForm = getFingerPrintForm;
    }


    public PacketFingerPrintInfoForm getAttackFingerInfoForm() {
        return attackFingerInfoForm;
    }
    public void setAttackFingerInfoForm(PacketFingerPrintInfoForm attackFingerInfoForm) {
        this.attackFingerInfoForm = attackFingerInfoForm;
    }
    public List<PacketFingerPrintInfoForm> getAttackFingerInfoList() {
        return attackFingerInfoList;
    }
    public void setAttackFingerInfoList(List<PacketFingerPrintInfoForm> attackFingerInfoList) {
        this.attackFingerInfoList = attackFingerInfoList;
    }

    public PacketFingerPrintInfoForm getNormalFingerInfoForm() {
        return normalFingerInfoForm;
    }
    public void setNormalFingerInfoForm(PacketFingerPrintInfoForm normalFingerInfoForm) {
        this.normalFingerInfoForm = normalFingerInfoForm;
    }
    public List<PacketFingerPrintInfoForm> getNormalFingerInfoList() {
        return normalFingerInfoList;
    }
    public void setNormalFingerInfoList(List<PacketFingerPrintInfoForm> normalFingerInfoList) {
        this.normalFingerInfoList = normalFingerInfoList;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getPcapName() {
        return pcapName;
    }

    public void setPcapName(String pcapName) {
        this.pcapName = pcapName;
    }

    public List<PacketFileForm> getZonePacketInfos() {
        return zonePacketInfos;
    }

    public void setZonePacketInfos(List<PacketFileForm> zonePacketInfos) {
        this.zonePacketInfos = zonePacketInfos;
    }

    /**
     * When a fingerPageSize parameter or a query bean is present, the value stored by
     * getAllpcapFiles is read from the session; otherwise the inherited pageSize field is
     * returned.
     */
    public int getFingerPageSize() {
        if (null != getRequest().getParameter("fingerPageSize") || null != packetQueryBean) {
            return (Integer) getSession().getAttribute("fingerPageSize");
        }

        return pageSize;
    }

    public void setFingerPageSize(int fingerPageSize) {
        this.fingerPageSize = fingerPageSize;
    }

    public int getFingerStart() {
        return fingerStart;
    }

    public void setFingerStart(int fingerStart) {
        this.fingerStart = fingerStart;
    }

    public String getCombPcapType() {
        // Returns the display text without surrounding spaces, or null if none was set.
        if (null == combPcapType) {
            return null;
        }
        return combPcapType.trim();
    }
    public void setCombPcapType(String combPcapType) {
        this.combPcapType = combPcapType;
    }
    public String getCombFileState() {
        if (null == combFileState) {
            return null;
        }
        return combFileState.trim();
    }
    public void setCombFileState(String combFileState) {
        this.combFileState = combFileState;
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
    public Long getDeviceId() {
        return deviceId;
    }
    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }
    public Long getAttackType() {
        return attackType;
    }
    public void setAttackType(Long attackType) {
        this.attackType = attackType;
    }
    public Long getDeviceType() {
        return deviceType;
    }
    public void setDeviceType(Long deviceType) {
        this.deviceType = deviceType;
    }
    public String getCollectorIp() {
        return collectorIp;
    }
    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }
    public String getDeviceIp() {
        return deviceIp;
    }
    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Long getZoneIdOfBlack() {
        return zoneIdOfBlack;
    }
    public void setZoneIdOfBlack(Long zoneIdOfBlack) {
        this.zoneIdOfBlack = zoneIdOfBlack;
    }
    public String[] getIpsOfBlack() {
        return ipsOfBlack;
    }
    public void setIpsOfBlack(String[] ipsOfBlack) {
        this.ipsOfBlack = ipsOfBlack;
    }
    public String[] getProtocolsOfBlack() {
        return protocolsOfBlack;
    }
    public void setProtocolsOfBlack(String[] protocolsOfBlack) {
        this.protocolsOfBlack = protocolsOfBlack;
    }
    public Integer[] getPortsOfBlack() {
        return portsOfBlack;
    }
    public void setPortsOfBlack(Integer[] portsOfBlack) {
        this.portsOfBlack = portsOfBlack;
    }
    public int getResPageSize() {
        return resPageSize;
    }
    public void setResPageSize(int resPageSize) {
        this.resPageSize = resPageSize;
    }

    public String getAllQueryDisplay() {
        // Returns the "all" label without surrounding spaces, or null before listPacketFile sets
        // it.
        if (null == allQueryDisplay) {
            return null;
        }
        return allQueryDisplay.trim();
    }
    public void setAllQueryDisplay(String allQueryDisplay) {
        this.allQueryDisplay = allQueryDisplay;
    }
    public String getPcapTypeData() {
        return pcapTypeData;
    }
    public String getFileStatusData() {
        return fileStatusData;
    }

    public String[] getContents() {
        return contents;
    }
    public void setContents(String[] contents) {
        this.contents = contents;
    }
    public String[] getOffsets() {
        return offsets;
    }
    public void setOffsets(String[] offsets) {
        this.offsets = offsets;
    }
    public String[] getPercents() {
        return percents;
    }
    public void setPercents(String[] percents) {
        this.percents = percents;
    }
    public String getProtocol() {
        return protocol;
    }
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }
    public String getSortField() {
        return sortField;
    }
    public void setSortField(String sortField) {
        this.sortField = sortField;
    }
    public int getAttackerPageSize() {
        return attackerPageSize;
    }
    public void setAttackerPageSize(int attackerPageSize) {
        this.attackerPageSize = attackerPageSize;
    }
    public int getLogPageSize() {
        return logPageSize;
    }
    public void setLogPageSize(int logPageSize) {
        this.logPageSize = logPageSize;
    }


    public String getTaskIds() {
        return taskIds;
    }
    public void setTaskIds(String taskIds) {
        this.taskIds = taskIds;
    }

    /**
     * Returns the session value only when a pageSize parameter or a query bean is present and the
     * session holds one; otherwise the inherited field. Example: a reload with a bound query bean
     * after a size of 20 was stored gives 20.
     */
    @Override
    public int getPageSize() {
        Object sessionPageSize = getSession().getAttribute("pageSize");
        if ((null != getRequest().getParameter("pageSize") || null != packetQueryBean) && null != sessionPageSize) {
            return (Integer) sessionPageSize;
        }

        return pageSize;
    }
    public String getStrListDeviceSearchComb() {
        return strListDeviceSearchComb;
    }
    /**
     * set strListDeviceSearchComb
     * @param strListDeviceSearchComb s the strListDeviceSearchComb to set
    */
    public void setStrListDeviceSearchComb(String strListDeviceSearchComb) {
        this.strListDeviceSearchComb = strListDeviceSearchComb;
    }

    /**
     * Stores the size only in the session; the inherited field is left as is.
     */
    public void setPageSize(int pageSize) {
        getSession().setAttribute("pageSize", pageSize);
    }

    public String getFileName() {
        return fileName;
    }
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    public String getCollectorAddress() {
        return collectorAddress;
    }
    public void setCollectorAddress(String collectorAddress) {
        this.collectorAddress = collectorAddress;
    }
    public String getCollectorStatus() {
        return collectorStatus;
    }
    public void setCollectorStatus(String collectorStatus) {
        this.collectorStatus = collectorStatus;
    }

    public Integer getProtocolValue() {
        return protocolValue;
    }
    public void setProtocolValue(Integer protocolValue) {
        this.protocolValue = protocolValue;
    }

    public Integer getPortValue() {
        return portValue;
    }
    public void setPortValue(Integer portValue) {
        this.portValue = portValue;
    }

    /**
     * Writes exist, noexist or offLine to the response: only a visible collector with status 1 is
     * asked, and the bound name gets .pcap appended. A null answer from the service counts as
     * noexist.
     */
    public void queryPcapFileExist() {
        CollectorInfo collector = getCollectorByIp(collectorAddress);
        if (collector != null && (collector == null || collector.getStatus() == 1)) {
            String pcapFileName = getPcapFileName(fileName);
            packetFileService = BisUtil.getPacketFileService();
            Boolean existBool = packetFileService.findPcapFileByName(collectorAddress, pcapFileName);
            if (null != existBool && true == existBool) {
                responseResult("exist");
            } else {
                responseResult("noexist");
            }

        } else {
            responseResult("offLine");
        }
    }

    /**
     * Returns the first collector in the current user's list whose IP equals the given one, or
     * null when none matches or the list is null; each listed collector's IP must be non-null.
     */
    private CollectorInfo getCollectorByIp(String collectorIp) {
        User currentUser = (User) getSession().getAttribute("currentUser");
        Map<String, String> queryMap = new HashMap<String, String> ();
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getiUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
        collectorService = ResActionUtil.getCollectorService();
        List<CollectorInfo> collectorList = collectorService.listCollector(queryMap);
        if (collectorList != null) {
            for (CollectorInfo collector : collectorList) {
                if (collector.getIpAddress().equals(collectorIp)) {
                    return collector;
                }
            }
        }
        return null;
    }
    /**
     * 获取Pcap的文件名
     *
     * @param fileName 名称
     * @return String
     */
    private String getPcapFileName(String fileName) {
        StringBuffer tempFileName = new StringBuffer();
        // A null name gives an empty string; "abc" gives "abc.pcap".
        if (fileName != null) {
            tempFileName.append(fileName);
            tempFileName.append(".pcap");
        }
        return tempFileName.toString();
    }

    /**
     * Pcap文件下载
     */
    public void pcapFileDownload() {

        // A missing name ends the session and writes nothing.
        if (null == fileName || fileName.isEmpty()) {
            getRequest().getSession().invalidate();
            return;
        }
        // Rejects names holding a path separator or ".." before decoding, ending the session.
        if (fileName.contains("/") || fileName.contains("..") || fileName.contains("\\")) {
            getRequest().getSession().invalidate();
            return;
        }
        try {
            // If decoding fails, the error is logged and the raw name is kept.
            fileName = URLDecoder.decode(fileName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            logger.error("URLDecoder.decode failed in pcapFileDownload, fileName:" + fileName + "  Exception:" + e);

        }
        // 解码后再次校验，防止编码后的路径穿越
        if (fileName.contains("/") || fileName.contains("..") || fileName.contains("\\")) {
            getRequest().getSession().invalidate();
            return;
        }
        String attachFileName = null;

        String pcapFileName = getPcapFileName(fileName);

        // The collector must be in the current user's list; otherwise the method only logs and
        // writes nothing.
        if (null == getCollectorByIp(collectorAddress)) {
            logger.error("pcapFileDownload: collector not available for current user.");
            return;
        }

        // Spaces become underscores in the header name, e.g. "my file" gives my_file.pcap.
        attachFileName = pcapFileName.replace(' ', '_');

        getResponse().setContentType("application/x-download");
        getResponse().setCharacterEncoding("windows-1251");

        getResponse().addHeader("Content-Disposition", "attachment;filename=" + attachFileName);
        BufferedOutputStream bos = null;

        try {
            packetFileService = BisUtil.getPacketFileService();
            byte[] b = packetFileService.downloadPcapFile(collectorAddress, pcapFileName);
            // An empty or null content is treated as a failure, so the client gets a 500 instead
            // of an empty file.
            if (null == b || b.length == 0) {
                throw new IOException("pcap file content is empty");
            }

            bos = new BufferedOutputStream(getResponse().getOutputStream());
            bos.write(b);

        } catch (Exception e) {
            logger.error(attachFileName + " pcapFileDownload error.", e);
            // Only a response whose headers are not yet sent can be reset and turned into a 500
            // error.
            if (!getResponse().isCommitted()) {
                try {
                    getResponse().reset();
                    getResponse().sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                } catch (IOException e2) {
                    logger.error("pcapFileDownload send error failed.", e2);
                }
            }
        } finally {
            try {
                if (bos != null) {
                 // Closing the stream also flushes any buffered bytes to the response.
                 bos.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Gets the 报表查询的区域IP.
     *
     * @return the 报表查询的区域IP
     */
    public String getZoneIp4Report() {
        return zoneIp4Report;
    }

    /**
     * Sets the 报表查询的区域IP.
     *
     * @param zoneIp4Report the new 报表查询的区域IP
     */
    public void setZoneIp4Report(String zoneIp4Report) {
        this.zoneIp4Report = zoneIp4Report;
    }
}
