/*
 * Serves the black-hole divert pages: it lists divert entries page by page, creates an entry on a
 * chosen device using the stored next hop, enables, disables or deletes entries by id, and saves
 * the next hop and the global black-hole parameters. Input arrives in fields through the public
 * setters; each action method reads them, gets its service from BisUtil or a service-context
 * lookup, and then either fills fields the page reads or answers through responseResult. One id
 * goes through the single-item service call, and a LegoCheckedException from it is logged and
 * rethrown. Several ids become a BatchOperation list built from ids and names in step, and each
 * result is logged before the batch result goes to bathResult. Every create, enable, disable,
 * delete and parameter save writes an operation-log record with the caller's name and address
 * taken from the current request.
 */
package com.hs.atic.bis.action;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.bis.form.BlackholeConfForm;
import com.hs.atic.sdk.bis.form.ConfigBlackholeForm;
import com.hs.atic.sdk.bis.form.DivertBlackholeForm;
import com.hs.atic.sdk.bis.service.IBlackholeConfService;
import com.hs.atic.sdk.bis.service.IConfigBlackholeService;
import com.hs.atic.sdk.bis.service.IDivertBlackholeService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;
import com.hs.atic.util.AticConstants;

/**
 * Description: 黑洞引流控制器 <br>
 */
public class BlackHoleDivertAction extends BaseAction {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -549722260215615942L;

    /**
     * 日志
     */
    private static final CodeLog logger = FELogFactory
            .getInstance("vsm_atic_ui_blackhole_divert", AticConstants.ATIC_BLACKHOLE_DIVERT_LOG_ID);

    /**
     * Description: 显示，创建操作 <br>
     */
    public static final String BLACKHOLE_CREATE = "atic.bis.blackhole.divert.operation.create";

    /**
     * Description: 显示，创建并开启操作 <br>
     */
    public static final String BLACKHOLE_CREATE_ENABLE = "atic.bis.blackhole.divert.operation.create.and.enable";

    /**
     * Description: 显示，删除操作 <br>
     */
    public static final String BLACKHOLE_DELETE = "atic.bis.blackhole.divert.operation.delete";

    /**
     * Description: 显示，开启操作 <br>
     */
    public static final String BLACKHOLE_ENABLE = "atic.bis.blackhole.divert.operation.enable";

    /**
     * Description: 显示，关闭操作 <br>
     */
    public static final String BLACKHOLE_DISABLE = "atic.bis.blackhole.divert.operation.disable";

    /**
     * Description: 显示，关闭运行状态 <br>
     */
    public static final String DISABLE = "atic.bis.blackhole.divert.disable";

    /**
     * Description: 显示，开启运行状态 <br>
     */
    public static final String ENABLE = "atic.bis.blackhole.divert.enable";

    /**
     * Description: 显示，未知状态 <br>
     */
    public static final String UNKNOWN = "atic.bis.blackhole.divert.unknown";

    /**
     * Description: blackhole查询返回结果 <br>
     */
    private List<DivertBlackholeForm> blackHoleList = new ArrayList<DivertBlackholeForm>();

    /**
     * Description: 排序类型 <br>
     */
    private String sortType = null;

    /**
     * Description: 排序字段 <br>
     */
    private String sortField = null;

    /**
     * Description: 设备id（用于创建黑洞引流） <br>
     */
    private long deviceId = 0;

    /**
     * Description: 黑洞引流id数组 <br>
     */
    private Long[] ids;

    /**
     * Description: 黑洞引流名称数组 <br>
     */
    private String[] names;

    /**
     * Description: 黑洞引流ip（创建） <br>
     */
    private String ip = null;

    /**
     * Description: 引流子网掩码（创建） <br>
     */
    private int mask = 0;

    /**
     * Description: 设备名称（创建） <br>
     */
    private String deviceName = null;

    /**
     * Description: 是否创建后立即发布可用（创建） <br>
     */
    private boolean autoAvailble = false;

    /**
     * Description: nexthop下一跳（创建、nexthop页面） <br>
     */
    private String nexthopIP = null;

    /**
     * Description: ExtCB查询条件,返回结果
     * 符合条件的设备数（用于创建黑洞引流时选择设备） <br>
     */
    private String strListDeviceSearchComb;

    /**
     * firewallService
     */
    private IAticDeviceService firewallService;

    /**
     * firewallList：设备列表
     */
    List<AticDevice> firewallList;

    /**
     * zoneId：区域id
     */
    private Long zoneId;

    /**
     * defDeviceName：默认设备名
     */
    private String defDeviceName;

    /**
     * defDeviceId：默认设备id
     */
    private String defDeviceId;

    /**
     * Description: 黑洞引流参数配置（创建、查询）<br>
     */
    private ConfigBlackholeForm configBlackholeForm;

    /**
     * Description: 黑洞引流参数-动态引流开关 <br>
     */
    private String dynamicEnable;

    /**
     * Description: 黑洞引流参数-阈值 <br>
     */
    private String threshold;

    /**
     * Description: 黑洞引流参数-下发黑洞周期 <br>
     */
    private String timeout;

    /**
     * @return configBlackholeForm
     */
    public ConfigBlackholeForm getConfigBlackholeForm() {
        // Filled by showConfigBlackhole from the stored configuration. configBlackhole builds its
        // own form and does not read this field.
        return configBlackholeForm;
    }

    /**
     * @param configBlackholeForm 要设置的 configBlackholeForm
     */
    public void setConfigBlackholeForm(ConfigBlackholeForm configBlackholeForm) {
        this.configBlackholeForm = configBlackholeForm;
    }

    /**
     * @return blackHoleList
     */
    public List<DivertBlackholeForm> getBlackHoleList() {
        // Replaced by the page returned from queryCommonReatime or simpleQuery, or by a new empty
        // list when blackHoleDivertList catches a failure.
        return blackHoleList;
    }

    /**
     * @param blackHoleList 要设置的 blackHoleList
     */
    public void setBlackHoleList(List<DivertBlackholeForm> blackHoleList) {
        this.blackHoleList = blackHoleList;
    }

    /**
     * @return sortType
     */
    public String getSortType() {
        return sortType;
    }

    /**
     * @param sortType 要设置的 sortType
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    /**
     * @return sortField
     */
    public String getSortField() {
        return sortField;
    }

    /**
     * @param sortField 要设置的 sortField
     */
    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    /**
     * @return deviceId
     */
    public long getDeviceId() {
        // Used by createBlackholeDivert as the device moid for getDeviceByMoid. The default 0
        // reaches that lookup unchanged when no device was chosen.
        return deviceId;
    }

    /**
     * @param deviceId 要设置的 deviceId
     */
    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * @return ids
     */
    public Long[] getIds() {
        // One element selects the single-item path in enable, disable and delete. Any other
        // length, including zero, goes through the batch path.
        return ids;
    }

    /**
     * @param ids 要设置的 ids
     */
    public void setIds(Long[] ids) {
        this.ids = ids;
    }

    /**
     * @return names
     */
    public String[] getNames() {
        // Read in step with ids: names[0] in the single-item paths and names[i] in batchOperate,
        // so it needs an entry for each index of ids.
        return names;
    }

    /**
     * @param names 要设置的 names
     */
    public void setNames(String[] names) {
        this.names = names;
    }

    /**
     * @return ip
     */
    public String getIp() {
        // createBlackholeDivert and simpleQuery overwrite this with the complete IPv6 form when it
        // is IPv6. validateIPMask uses it as given.
        return ip;
    }

    /**
     * @param ip 要设置的 ip
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * @return mask
     */
    public int getMask() {
        // Passed to IPUtil.getSubnetRange by validateIPMask and stored as the black mask of a new
        // entry. It is not range-checked here.
        return mask;
    }

    /**
     * @param mask 要设置的 mask
     */
    public void setMask(int mask) {
        this.mask = mask;
    }

    /**
     * @return deviceName
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * @param deviceName 要设置的 deviceName
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * @return autoAvailble 是否创建后立即发布可用
     */
    public boolean isAutoAvailble() {
        // true makes createBlackholeDivert call createAndDeployDivertBlackhole and log the
        // create-and-enable key. false calls createDivertBlackhole and logs the create key.
        return autoAvailble;
    }

    /**
     * @param autoAvailble
     *                         autoAvailble
     */
    public void setAutoAvailble(boolean autoAvailble) {
        this.autoAvailble = autoAvailble;
    }

    /**
     * @return nexthopIP
     */
    public String getNexthopIP() {
        // Saved unchanged by nextHop under the parameter name nexthopIp. createBlackholeDivert
        // treats a null or empty stored value as no next hop.
        return nexthopIP;
    }

    /**
     * @param nexthopIP 要设置的 nexthopIP
     */
    public void setNexthopIP(String nexthopIP) {
        this.nexthopIP = nexthopIP;
    }


    /**
     * @return strListDeviceSearchComb
     */
    public String getStrListDeviceSearchComb() {
        // Built by initDevicesComb as a nested array literal of [moid, name] pairs that the create
        // page reads.
        return strListDeviceSearchComb;
    }

    /**
     * @param strListDeviceSearchComb 要设置的 strListDeviceSearchComb
     */
    public void setStrListDeviceSearchComb(String strListDeviceSearchComb) {
        this.strListDeviceSearchComb = strListDeviceSearchComb;
    }

    /**
     * @return firewallService
     */
    public IAticDeviceService getFirewallService() {
        // createBlackholeDivert and initDevicesComb both replace this with
        // BisUtil.getIFirewallService(), so a value set through the setter does not survive those
        // calls.
        return firewallService;
    }

    /**
     * @param firewallService 要设置的 firewallService
     */
    public void setFirewallService(IAticDeviceService firewallService) {
        this.firewallService = firewallService;
    }

    /**
     * @return firewallList
     */
    public List<AticDevice> getFirewallList() {
        // Set by initDevicesComb to the device list for the current user, sorted in place by
        // lower-cased name.
        return firewallList;
    }

    /**
     * @param firewallList 要设置的 firewallList
     */
    public void setFirewallList(List<AticDevice> firewallList) {
        this.firewallList = firewallList;
    }


    /**
     * @return zoneId
     */
    public Long getZoneId() {
        return zoneId;
    }

    /**
     * @param zoneId 要设置的 zoneId
     */
    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * @return defDeviceName
     */
    public String getDefDeviceName() {
        // Set by initDevicesComb to the name of the first device after sorting. It stays unset
        // when the list is empty or that first entry is null.
        return defDeviceName;
    }

    /**
     * @param defDeviceName 要设置的 defDeviceName
     */
    public void setDefDeviceName(String defDeviceName) {
        this.defDeviceName = defDeviceName;
    }

    /**
     * @return defDeviceId
     */
    public String getDefDeviceId() {
        // String form of the first sorted device's moid, set together with defDeviceName.
        return defDeviceId;
    }

    /**
     * @param defDeviceId 要设置的 defDeviceId
     */
    public void setDefDeviceId(String defDeviceId) {
        this.defDeviceId = defDeviceId;
    }

    /**
     * Description: 根据sortField，sortType查询数据 <br>
     *
     * @return String返回结果
     */
    public String blackHoleDivertList() {
        //定义返回类型
        String ret = "success";
        //定义参数
        Map<String, String> map = new HashMap<String, String>();

        // Any exception from the query is caught here, including one thrown while reading the
        // session user or the paging result, so the list page still renders.
        try {
            //根据sortField，sortType查询数据
            queryCommonReatime(map);
        } catch (Exception e) {
            //报错，返回结果为空
            blackHoleList = new ArrayList<DivertBlackholeForm>();
            // total is zeroed together with the emptied list so the grid shows no stale count.
            // total is inherited rather than declared in this class.
            total = 0;
            logger.error("blackHoleList:", e);
            // Both paths return "success". A failed query is visible only as an empty table and
            // the error log.
            ret = "success";
        } finally {
            //清空map
            map.clear();
        }
        // The finally block clears the map before this return. The map is local, so the clearing
        // only drops its contents early.
        return ret;
    }

    /**
     * Description:根据业务模块扩展的服务来查询，并且传递参数
     *
     * @param map
     */
    private void queryCommonReatime(Map<String, String> map) {
        //根据业务模块扩展的服务来查询，并且传递参数
        IDivertBlackholeService divertBlackholeService = BisUtil
                .getDivertBlackholeService();

        // With no service registered, nothing is queried, and blackHoleList and total keep their
        // previous values.
        if (null != divertBlackholeService) {

            //获取currentUser，并放置到map中
            User currentUser = (User) ServletActionContext.getRequest()
                    .getSession().getAttribute("currentUser");
            // The session user's id, name and admin flag travel in the same map as the sort keys,
            // so the service receives the caller's identity with each page query.
            map.put("currentUserId", String.valueOf(currentUser.getiUserID()));
            map.put("userName", currentUser.getsUserName());
            map.put("currentUserIsAdmin", currentUser.getIsAdmin());

            //如果没有对应名称，设定默认的排序
            if (null == this.sortType) {
                // The defaults apply only when sortType is null. A request that sets sortType but
                // not sortField sends a null sortName.
                this.sortType = "desc";
                this.sortField = "deviceId";
            }

            //按照名称升序和降序排序
            map.put("sortName", sortField);
            //获取排序类型
            map.put("sortType", sortType);

            //将当前页面和每页显示的数据写入日志中
            logger.info("queryCommonReatime" + start + pageSize);

            //按照页面来查询数据
            Paging paging = divertBlackholeService
                    .queryByPage(map, start, pageSize);

            //黑洞引流数据放入页面blackHoleList中
            blackHoleList = paging.getData();
            // Entries are stored with the complete IPv6 form that createBlackholeDivert produces,
            // and compressIP rewrites each blackIP for display before the page reads the list.
            for (DivertBlackholeForm form : blackHoleList) {
                form.setBlackIP(IPUtil4Atic.compressIP(form.getBlackIP()));
            }

            //记录黑洞引流的总数
            total = paging.getiCount();
        }
    }

    /**
     *
     * Description: 点击创建黑洞引流，展示创建页面 <br>
     */
    public String showCteatePage() {
        // false means the device combo gets no leading "all" entry, and the first device by name
        // becomes the default choice.
        initDevicesComb(false);
        return "success";
    }

    /**
     * Action 显示黑洞引流参数配置页面 <br>
     *
     * @return String 显示黑洞引流参数配置页面
     */
    public String showConfigBlackhole() {
        //通过blackholeConfigService服务来获取配置参数
        IConfigBlackholeService service = BisUtil.getConfigBlackholeService();
        // Only loads the stored parameters into configBlackholeForm for the page. Nothing is
        // changed.
        this.configBlackholeForm = service.getBalckholeConfig();

        // The page reads configBlackholeForm through its getter after this result.
        return "success";
    }

    /**
     * Action 保存黑洞引流参数配置 <br>
     */
    public void configBlackhole() {
        //将传递过来的参数写入日志中
        logger.info("config parameters," + " dynamicEnable:" + dynamicEnable
                + ", threshold:" + threshold + ", timeout:" + timeout);

        //通过blackholeConfigService服务进行配置
        IConfigBlackholeService service = BisUtil.getConfigBlackholeService();

        //初始化根据页面传递过来的字段，形成一个参数化表单
        ConfigBlackholeForm form = new ConfigBlackholeForm(1,
                Integer.valueOf(dynamicEnable), Integer.valueOf(threshold),
                Integer.valueOf(timeout));

        //返回数字，返回成功则为1，失败则为其他
        int id = service.save(form);

        //添加操作日志，黑洞引流参数配置
        addConfigBlackholeOpLog(id);

        //返回结果成功，响应成功
        if (id == 1) {
            // The save result is mapped to the response: 1 answers success, 8888 answers offline
            // and 9999 answers error. The operation log above is written before this branch for
            // every result, so failures are recorded too.
            responseResult("success");
        } else if (id == 8888) {
            //8888 状态码，状态码为离线
            responseResult("offline");
        } else if (id == 9999) {
            //9999 状态码，返回错误
            responseResult("error");
        } else {
            // Any other code is logged and thrown as a LegoCheckedException carrying that code.
            // For example, a save that returns 42 leaves a log record with the localized
            // lego.err.42 text and then throws with code 42.
            logger.error("when do the blackhole configuration, system catch a LegoCheckedException, errorcode is:" + id);
            //其他报错信息，抛出错误
            throw new LegoCheckedException(id);
        }
    }

    /**
     * Action 添加黑洞引流参数配置操作日志 <br>
     *
     * @param errorcode
     */
    private void addConfigBlackholeOpLog(int errorcode) {
        //操作日志服务
        ISysOptLog sysOptLogMgr = AnalysisUtil.getSysOptLog();
        // The log record is built here even when the log service is null. It is only written at
        // the end if the service exists.
        SysOptLog sysOptLogLego = new SysOptLog();

        //获取上下文中的请求对象
        ActionContext ctx = ActionContext.getContext();
        // The servlet request is read from the XWork action context by its dispatcher key, not
        // from ServletActionContext as in the query methods.
        HttpServletRequest request = (HttpServletRequest) ctx
                .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        // Defaults used when no request is in the context: an empty operator and the loopback
        // address as terminal IP.
        String operator = "";
        String terminalIp = "127.0.0.1";
        if (null != request) {
            //获取ip,用户名
            terminalIp = request.getRemoteAddr();
            User currentUser = (User) request.getSession().getAttribute(
                    "currentUser");
            // Reads the user name from the session attribute "currentUser", the same attribute the
            // query methods use.
            operator = currentUser.getsUserName();
        }

        //组装操作日志信息
        sysOptLogLego.setDate(new Date());
        // The level is always normal. Success and failure are told apart only by the result flag
        // and the detail key below.
        sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
        sysOptLogLego.setModule("atic.bis.blackhole.divert.module");
        //操作
        sysOptLogLego.setOperation("atic.bis.blackhole.divert.config.tip");
        // No target is set on this record, unlike the divert operation logs, which put the device
        // IP there.
        sysOptLogLego.setOperator(operator);

        // Example: errorcode 1 gives result 1 and the success key. 8888 gives result 0 and the
        // detail key atic.bis.blackhole.divert.config.fail.8888.
        if (1 == errorcode) {
            sysOptLogLego.setResult(1);
            sysOptLogLego.setDetail("atic.bis.blackhole.divert.config.success");
        } else if (8888 == errorcode || 9999 == errorcode) {
            // For 8888 and 9999 the code is appended to the detail key, so each of them needs its
            // own message entry.
            sysOptLogLego.setResult(0);
            sysOptLogLego.setDetail("atic.bis.blackhole.divert.config.fail." + errorcode);
        } else {
            //其他错误码
            sysOptLogLego.setResult(0);
            // Other codes share the fail.other key, and the localized text of lego.err.<code>
            // becomes its only detail parameter.
            sysOptLogLego.setDetail("atic.bis.blackhole.divert.config.fail.other");
            sysOptLogLego
                    .setDetailPara(new String[]{getText("lego.err." + errorcode)});
        }

        // Set last so that both the request and no-request paths record an address.
        sysOptLogLego.setTerminalIp(terminalIp);
        //添加日志操作
        if (null != sysOptLogMgr) {
            // When AnalysisUtil returns no log service, the record is dropped without any error.
            sysOptLogMgr.writeOptLog(sysOptLogLego);
        }
    }

    /**
     * Action 根据ip和掩码获取对应的子网范围 <br>
     */
    public void validateIPMask() {
        // The range is computed by IPUtil from the current ip and mask fields. Nothing is
        // validated here first.
        String[] rangeIps = IPUtil.getSubnetRange(ip, mask);
        // The whole range array is logged, but only its first element is sent back.
        logger.info(rangeIps);
        // The client receives a single string. Another element of the range would need a change
        // here.
        responseResult(rangeIps[0]);
    }

    /**
     * Action 在黑洞引流列表开启操作 <br>
     * 若为一条则单条开启，若为多条则批量开启
     */
    public void enableBlackholeDivert() {
        //获取《黑洞引流》表单服务
        IDivertBlackholeService divertBlackholeService = BisUtil
                .getDivertBlackholeService();

        //初始化《黑洞引流》请求参数和返回数据的对象
        DivertBlackholeForm divertBlackholeForm = new DivertBlackholeForm();
        // These start as placeholders. If the service returns null or the re-read after a failure
        // fails, the log gets empty device IP and status.
        DivertBlackholeForm divertBlackholeFormAfter = new DivertBlackholeForm();
        String deviceIP = "";
        // enableState is only read after a non-null form has set it, so its null start never
        // reaches getDivertStatus on its own.
        Integer enableState = null;
        String divertStatus = "";

        //验证id数组和名称数组是否存在，若不存在则报错
        validateIdsAndNames();

        // validateIdsAndNames must run before this line: it throws when ids or names is null,
        // which would otherwise fail on ids.length.
        logger.info("enableBlackholeDivert ids.length:" + ids.length);
        // With no divert service, no response is written and no operation log is made.
        if (null != divertBlackholeService) {
            //判断id个数是否为1，1则单条记录开启操作，多条批量开启操作
            if (ids.length == 1) {
                //若为1条记录，则单条开启
                try {
                    //组装表单值
                    divertBlackholeForm.setId(ids[0]);

                    //开启操作
                    divertBlackholeFormAfter = divertBlackholeService
                            .startDivertBlackhole(divertBlackholeForm);

                    // A null result from the start call still counts as success, logged with empty
                    // device IP and status.
                    if (null != divertBlackholeFormAfter) {
                        enableState = divertBlackholeFormAfter.getEnableStatus();
                        divertStatus = getDivertStatus(enableState);
                        deviceIP = divertBlackholeFormAfter.getDeviceIP();
                    }

                    //添加成功操作日志
                    successProcessOpeLog(deviceIP, names[0],
                            BLACKHOLE_ENABLE, divertStatus);

                    //返回成功结果
                    responseResult("success");
                } catch (LegoCheckedException e) {
                    //报错，抛出错误、添加操作日志
                    //查询下发结果，及其发布状态
                    divertBlackholeFormAfter = getDivertBlackholeFormAfterForLog(
                            divertBlackholeService, ids[0]);
                    // On failure the entry is re-read by id, so the log shows its state after the
                    // failed start. getDivertBlackholeFormAfterForLog returns null rather than
                    // throwing.
                    if (null != divertBlackholeFormAfter) {
                        enableState = divertBlackholeFormAfter.getEnableStatus();
                        divertStatus = getDivertStatus(enableState);
                        deviceIP = divertBlackholeFormAfter.getDeviceIP();
                    }

                    //添加错误操作日志
                    failedProcessOpeLog(deviceIP, names[0], BLACKHOLE_ENABLE,
                            divertStatus, "lego.err." + e.getErrorCode(),
                            e.getParameters());
                    // The same exception is rethrown after logging, so the caller sees the
                    // original error code. The log write comes first because the rethrow ends the
                    // method.
                    throw e;
                }
            } else {
                //若为多条记录，则批量开启

                //初始化批操作列表
                List<BatchOperation> batchOpList = batchOperate();

                //批量开启
                batchOperationResult = divertBlackholeService
                        .startDivertBlackholes(batchOpList);

                //批量返回，操作结果成功则获取返回数据成功
                List<BatchOperation> batchOpResult = batchOperationResult
                        .getResult();
                //进行遍历结果，成功结果添加成功日志，错误结果添加错误日志
                for (BatchOperation result : batchOpResult) {
                    // Built for every result but only used on the failure branch, as the message
                    // key lego.err.<code>.
                    String errorCode = "lego.err." + result.getErrorCode();
                    // The batch service puts the resulting form in extTargetId, and it is cast to
                    // DivertBlackholeForm here. A null value leaves the status and device IP
                    // empty for this result.
                    divertBlackholeFormAfter = (DivertBlackholeForm) result
                            .getExtTargetId();
                    // Reset for each result so one item's device IP and status cannot carry over
                    // into the next item's log.
                    deviceIP = "";
                    divertStatus = "";
                    if (null != divertBlackholeFormAfter) {
                        // getDivertStatus maps the returned enable status to a message key, and
                        // that key is logged as the status parameter.
                        enableState = divertBlackholeFormAfter.getEnableStatus();
                        divertStatus = getDivertStatus(enableState);
                        deviceIP = divertBlackholeFormAfter.getDeviceIP();
                    }

                    // A result error code of 0 marks success. Any other value is logged as a
                    // failure with the result's detail parameters.
                    if (result.getErrorCode() == 0) {
                        //成功添加成功日志
                        successProcessOpeLog(deviceIP, result.getTargetName(),
                                BLACKHOLE_ENABLE, divertStatus);
                    } else {
                        //错误添加错误日志
                        failedProcessOpeLog(deviceIP, result.getTargetName(),
                                BLACKHOLE_ENABLE, divertStatus, errorCode,
                                result.getDetailParam());
                    }
                }

                //批量处理结果
                bathResult(batchOperationResult);
            }
        }
    }

    /**
     * Description: 获取引流状态 <br>
     *
     * @param status 获取到状态值
     * @return String 返回状态对应的操作日志值
     */
    private String getDivertStatus(Integer status) {
        //判断当前状态，并获取对应的操作日志值
        String divertStatus = "";
        // Null maps to UNKNOWN before the numeric checks, because comparing a null Integer with 0
        // would unbox it and throw.
        if (null == status) {
            divertStatus = UNKNOWN;
        } else if (status == 0) {
            // Example: status 0 gives DISABLE, 1 gives ENABLE, and 2 or any other value gives
            // UNKNOWN.
            divertStatus = DISABLE;
        } else if (status == 1) {
            divertStatus = ENABLE;
        } else {
            divertStatus = UNKNOWN;
        }
        // The value is a message key, not display text. It is passed into the operation log as the
        // status parameter.
        return divertStatus;
    }

    /**
     * Description: 获取操作的名称,用于组装 <br>
     *
     * @param autoAvailble 若为创建，则获取操作的名称
     * @return String 返回可发布字段的结果
     */
    private String getOperateName(boolean autoAvailble) {
        //若为立即发布可用，则为“创建并可用”，若为创建后发布可用，则为“创建”
        String operateName = BLACKHOLE_CREATE;
        // true gives BLACKHOLE_CREATE_ENABLE, which matches the create-and-deploy call chosen from
        // the same flag in createBlackholeDivert.
        if (autoAvailble) {
            operateName = BLACKHOLE_CREATE_ENABLE;
        }
        // Only createBlackholeDivert uses this, to name the operation in both its success and
        // failure logs.
        return operateName;
    }

    /**
     * Action 在黑洞引流列表关闭操作 <br>
     * 若为一条则单条关闭，若为多条则批量关闭
     */
    public void disableBlackholeDivert() {
        //获取《黑洞引流》表单服务
        IDivertBlackholeService divertBlackholeService = BisUtil
                .getDivertBlackholeService();

        //初始化《黑洞引流》请求参数和返回数据的对象
        DivertBlackholeForm divertBlackholeForm = new DivertBlackholeForm();
        //验证id数组和名称数组是否存在，若不存在则报错
        validateIdsAndNames();

        // Same placeholders as in the enable path. The validation comes first here, which has no
        // effect on the outcome.
        DivertBlackholeForm divertBlackholeFormAfter = new DivertBlackholeForm();
        String deviceIP = "";
        Integer enableState = null;
        String divertStatus = "";

        // ids is known to be non-null here, because validateIdsAndNames has already run.
        logger.info("disableBlackholeDivert ids.length:" + ids.length);

        // With no divert service, the request gets no response and no log.
        if (null != divertBlackholeService) {
            //判断id个数是否为1，1则单条记录关闭操作，多条批量关闭操作
            if (ids.length == 1) {
                //若为1条记录，则单条关闭
                try {
                    //组装表单值
                    divertBlackholeForm.setId(ids[0]);

                    //停止操作
                    divertBlackholeFormAfter = divertBlackholeService
                            .stopSingleDivertBlackhole(divertBlackholeForm);
                    // The enable status in the returned form is logged, so a stop that leaves the
                    // entry enabled shows ENABLE in the log.
                    if (null != divertBlackholeFormAfter) {
                        enableState = divertBlackholeFormAfter.getEnableStatus();
                        divertStatus = getDivertStatus(enableState);
                        deviceIP = divertBlackholeFormAfter.getDeviceIP();
                    }

                    //添加成功操作日志
                    successProcessOpeLog(deviceIP, names[0],
                            BLACKHOLE_DISABLE, divertStatus);

                    //返回成功结果
                    responseResult("success");
                } catch (LegoCheckedException e) {
                    //报错，抛出错误、添加操作日志
                    //查询下发结果，及其发布状态
                    divertBlackholeFormAfter = getDivertBlackholeFormAfterForLog(
                            divertBlackholeService, ids[0]);
                    // The state after the failure comes from a fresh read by id, as in the enable
                    // path.
                    if (null != divertBlackholeFormAfter) {
                        enableState = divertBlackholeFormAfter.getEnableStatus();
                        divertStatus = getDivertStatus(enableState);
                        deviceIP = divertBlackholeFormAfter.getDeviceIP();
                    }

                    //添加错误操作日志
                    failedProcessOpeLog(deviceIP, names[0], BLACKHOLE_DISABLE,
                            divertStatus, "lego.err." + e.getErrorCode(),
                            e.getParameters());
                    // Rethrown after the failure log, so the error reaches the caller unchanged.
                    throw e;
                }
            } else {
                //若为多条记录，则批量关闭

                //初始化批操作列表
                List<BatchOperation> batchOpList = batchOperate();

                //批量关闭
                batchOperationResult = divertBlackholeService
                        .stopDivertBlackholes(batchOpList);

                //批量返回，操作结果成功则获取返回数据成功
                List<BatchOperation> batchOpResult = batchOperationResult
                        .getResult();
                //进行遍历结果，成功结果添加成功日志，错误结果添加错误日志
                for (BatchOperation result : batchOpResult) {
                    // The error key has the same lego.err.<code> form as in the single-item path,
                    // so both paths share message entries.
                    String errorCode = "lego.err." + result.getErrorCode();
                    divertBlackholeFormAfter = (DivertBlackholeForm) result
                            .getExtTargetId();
                    // Cleared for each result, so a null extTargetId logs empty values rather than
                    // those of the previous item.
                    deviceIP = "";
                    divertStatus = "";
                    if (null != divertBlackholeFormAfter) {
                        enableState = divertBlackholeFormAfter.getEnableStatus();
                        divertStatus = getDivertStatus(enableState);
                        deviceIP = divertBlackholeFormAfter.getDeviceIP();
                    }

                    // As in enable, error code 0 marks a successful stop for this target.
                    if (result.getErrorCode() == 0) {
                        //成功添加成功日志
                        successProcessOpeLog(deviceIP, result.getTargetName(),
                                BLACKHOLE_DISABLE, divertStatus);
                    } else {
                        //错误添加错误日志
                        failedProcessOpeLog(deviceIP, result.getTargetName(),
                                BLACKHOLE_DISABLE, divertStatus, errorCode,
                                result.getDetailParam());
                    }
                }

                //批量处理结果
                bathResult(batchOperationResult);
            }
        }
    }

    /**
     * Action 在黑洞引流列表删除操作 <br>
     * 若为一条则单条删除，若为多条则批量删除
     */
    public void deleteBlackholeDivert() {
        //获取《黑洞引流》表单服务
        IDivertBlackholeService divertBlackholeService = BisUtil
                .getDivertBlackholeService();

        //初始化《黑洞引流》请求参数和返回数据的对象
        DivertBlackholeForm divertBlackholeForm = new DivertBlackholeForm();
        // Placeholders for the delete path. deviceIP may already be filled from the pre-delete
        // read below.
        DivertBlackholeForm divertBlackholeFormAfter = new DivertBlackholeForm();
        String deviceIP = "";
        Integer enableState = null;
        String divertStatus = "";

        //验证id数组和名称数组是否存在，若不存在则报错
        validateIdsAndNames();

        // Reached only when ids and names are both non-null.
        logger.info("deleteBlackholeDivert ids.length:" + ids.length);

        // No service means no delete, no log and no response.
        if (null != divertBlackholeService) {
            //判断id个数是否为1，1则单条记录删除操作，多条批量删除操作
            if (ids.length == 1) {
                //若为1条记录，则单条删除
                try {
                    //组装表单值
                    divertBlackholeForm.setId(ids[0]);

                    // The entry is read before it is removed, so its device IP is known even if
                    // the delete call returns null. If this read throws a LegoCheckedException,
                    // the catch below handles it like a failed delete.
                    DivertBlackholeForm old = divertBlackholeService.getDivertBlackholeById(ids[0]);

                    // A missing entry leaves deviceIP empty. The delete call still runs.
                    if (old != null) {
                        deviceIP = old.getDeviceIP();
                    }

                    //删除操作
                    divertBlackholeFormAfter = divertBlackholeService
                            .stopAndDeleteDivertBlackhole(divertBlackholeForm);

                    // When the delete returns a form, its device IP replaces the one read before
                    // the delete.
                    if (null != divertBlackholeFormAfter) {
                        enableState = divertBlackholeFormAfter.getEnableStatus();
                        divertStatus = getDivertStatus(enableState);
                        deviceIP = divertBlackholeFormAfter.getDeviceIP();
                    }

                    //添加成功操作日志
                    successProcessOpeLog(deviceIP, names[0],
                            BLACKHOLE_DELETE, divertStatus);

                    //返回成功结果
                    responseResult("success");
                } catch (LegoCheckedException e) {
                    //报错，抛出错误、添加操作日志
                    //查询下发结果，及其发布状态
                    divertBlackholeFormAfter = getDivertBlackholeFormAfterForLog(
                            divertBlackholeService, ids[0]);
                    // If the re-read returns null, deviceIP keeps the value read before the
                    // delete, so the failure log can still name the device.
                    if (null != divertBlackholeFormAfter) {
                        enableState = divertBlackholeFormAfter.getEnableStatus();
                        divertStatus = getDivertStatus(enableState);
                        deviceIP = divertBlackholeFormAfter.getDeviceIP();
                    }

                    //添加错误操作日志
                    failedProcessOpeLog(deviceIP, names[0], BLACKHOLE_DELETE,
                            divertStatus, "lego.err." + e.getErrorCode(),
                            e.getParameters());
                    // Rethrown after logging, so a failed delete reaches the caller with its
                    // original code.
                    throw e;
                }
            } else {
                //若为多条记录，则批量删除

                //初始化批操作列表
                List<BatchOperation> batchOpList = batchOperate();

                //批量删除
                batchOperationResult = divertBlackholeService
                        .stopAndDeleteDivertBlackholes(batchOpList);

                //批量返回，操作结果成功则获取返回数据成功
                List<BatchOperation> batchOpResult = batchOperationResult
                        .getResult();
                //进行遍历结果，删除成功结果添加成功日志，错误结果添加错误日志
                for (BatchOperation result : batchOpResult) {
                    // Built for each result and used only when that result failed.
                    String errorCode = "lego.err." + result.getErrorCode();
                    divertBlackholeFormAfter = (DivertBlackholeForm) result
                            .getExtTargetId();
                    // Reset per result. The batch path has no pre-delete read, so the device IP
                    // comes only from the returned form.
                    deviceIP = "";
                    divertStatus = "";
                    if (null != divertBlackholeFormAfter) {
                        enableState = divertBlackholeFormAfter.getEnableStatus();
                        divertStatus = getDivertStatus(enableState);
                        deviceIP = divertBlackholeFormAfter.getDeviceIP();
                    }

                    // Success and failure are decided per target, so one batch can produce both
                    // kinds of log record.
                    if (result.getErrorCode() == 0) {
                        //成功添加成功日志
                        successProcessOpeLog(deviceIP, result.getTargetName(),
                                BLACKHOLE_DELETE, divertStatus);
                    } else {
                        //错误添加错误日志
                        failedProcessOpeLog(deviceIP, result.getTargetName(),
                                BLACKHOLE_DELETE, divertStatus, errorCode,
                                result.getDetailParam());
                    }
                }

                //批量处理结果
                bathResult(batchOperationResult);
            }
        }
    }

    /**
     * Action 提交创建黑洞引流 <br>
     */
    public void createBlackholeDivert() {
        //获取防火墙设备信息
        firewallService = BisUtil.getIFirewallService();
        // The device must exist before anything else runs. A missing device throws 571811 before
        // the address check and before any operation log.
        AticDevice firewall = firewallService.getDeviceByMoid(deviceId);

        // No log record is written for this failure, unlike the later failures in this method.
        if (null == firewall) {
            throw new LegoCheckedException(571811L);
        }

        // The request form is filled only after the IP check below, so it always carries the
        // normalized address.
        DivertBlackholeForm divertBlackholeForm = new DivertBlackholeForm();
        //获取黑洞引流下一跳服务
        IBlackholeConfService blackholeConfService = (IBlackholeConfService) AticUtil
                .getServiceContext().lookup("AticBis/blackholeConfService");
        // Placeholder that getConf replaces when the conf service exists.
        BlackholeConfForm blackholeConfForm = new BlackholeConfForm();

        //根据业务模块扩展的服务来查询，并且传递参数
        IDivertBlackholeService divertBlackholeService = BisUtil
                .getDivertBlackholeService();
        //输入ip进行ipv4和ipv6的校验
        if (IPUtil.isIpv6(ip)) {
            //对ipv6进行数据规整

            ip = IPUtil4Atic.convert2CompleteIpV6(ip);
        } else if (!IPUtil.isIpv4(ip)) {
            //若不为ipv4，抛出错误
            throw new LegoCheckedException(570505L);
        }

        // By now ip has passed the check above: an IPv6 address was rewritten to its complete
        // form, an IPv4 address kept, and anything else threw 570505 with no log record.
        logger.info("createBlackholeDivert:" + deviceId + deviceName + ip + mask
                + autoAvailble);

        //组装黑洞引流表单
        divertBlackholeForm.setDeviceId(deviceId);
        // The device name and IP come from the stored device record. The deviceName field is only
        // logged.
        divertBlackholeForm.setDeviceName(firewall.getName());
        divertBlackholeForm.setBlackIP(ip);
        divertBlackholeForm.setBlackMask(mask);
        divertBlackholeForm.setDeviceIP(firewall.getIpAddress());
        // These defaults are what the early next-hop failure logs carry, because nothing has been
        // created yet.
        Integer enableState = null;
        String nextHopValue = "";
        String divertStatus = "";
        // Computed once, so the success and failure logs name the same operation for this request.
        String operateName = getOperateName(autoAvailble);
        String deviceIP = "";
        String target = getText("atic.bis.blackhole.divert.logid") + ":" + ""
                + ";"
                + getText("atic.bis.blackhole.divert.device.logname") + ":"
                + firewall.getName() + ";"
                + getText("atic.bis.blackhole.divert.divertlogip") + ":" + ip;

        // With no conf service, the next-hop check is skipped and the form goes to the divert
        // service without a next hop.
        if (null != blackholeConfService) {
            logger.info("createBlackholeDivert service :"
                    + blackholeConfService);

            //若下一跳地址为空，则跳回到下一跳地址页面
            blackholeConfForm = blackholeConfService.getConf("nexthopIp");
            // No stored next-hop entry answers "null", which sends the client toward next-hop
            // setup, and logs a failure with error code "NULL".
            if (null == blackholeConfForm) {
                responseResult("null");
                failedProcessOpeLog(deviceIP, target, operateName, divertStatus,
                        "NULL", null);
                // Returns before creating anything. The divert service is never called on this
                // path.
                return;
            }
            // The stored value is the text that nextHop saved under the name nexthopIp.
            nextHopValue = blackholeConfForm.getParamValue();
            //若黑洞引流下一跳信息为空,则跳转到下一跳页面
            if (null == nextHopValue || nextHopValue.equals("")) {
                //返回空
                responseResult("null");
                // An empty or null value is handled the same way as a missing entry: the response
                // is "null" and the failure is logged with code "NULL".
                failedProcessOpeLog(deviceIP, target, operateName, divertStatus,
                        "NULL", null);
                // Returns without creating an entry and without a success response.
                return;
            }
            //将下一跳ip放到黑洞引流中
            divertBlackholeForm.setNexthopIP(nextHopValue);
        }

        // With no divert service, nothing is created and no response is written, even though the
        // next hop was checked.
        if (null != divertBlackholeService) {
            try {
                DivertBlackholeForm retDivertBlackholeForm;
                // autoAvailble chooses between create-and-deploy and create only, matching the
                // operation name chosen earlier.
                if (autoAvailble) {
                    // 立即可用时：创建并自动发布
                    retDivertBlackholeForm = divertBlackholeService
                            .createAndDeployDivertBlackhole(divertBlackholeForm);
                } else {
                    //创建时：仅创建
                    retDivertBlackholeForm = divertBlackholeService
                            .createDivertBlackhole(divertBlackholeForm);
                }
                // Stays empty when the service returns null, and the success log then has no
                // device IP and no status.
                String deviceIp = "";
                // Without a returned form the target keeps its empty id part, and the success log
                // records that string.
                if (null != retDivertBlackholeForm) {
                    enableState = retDivertBlackholeForm.getEnableStatus();
                    divertStatus = getDivertStatus(enableState);

                    target = getText("atic.bis.blackhole.divert.logid")
                            + ":" + retDivertBlackholeForm.getId() + ";"
                            + getText(
                            "atic.bis.blackhole.divert.device.logname")
                            + ":" + firewall.getName() + ";"
                            + getText(
                            "atic.bis.blackhole.divert.divertlogip")
                            + ":" + ip;

                    // The device IP comes from the returned entry, not from the device record used
                    // to build the request.
                    deviceIp = retDivertBlackholeForm.getDeviceIP();
                }
                // The success log is written inside the try, so a failure while logging is not
                // caught here as a failed create.
                successProcessOpeLog(deviceIp, target, operateName,
                        divertStatus);
            } catch (LegoCheckedException e) {
                //报错，抛出错误、添加操作日志
                enableState = divertBlackholeForm.getEnableStatus();
                // The status is read from the request form this method built and passed to the
                // service, not from a fresh read of the stored entry.
                divertStatus = getDivertStatus(enableState);
                // Reads the device IP copied from the device record into the request form.
                deviceIP = divertBlackholeForm.getDeviceIP();
                failedProcessOpeLog(deviceIP, target, operateName, divertStatus,
                        "lego.err." + e.getErrorCode(), e.getParameters());
                // Rethrown after logging, so the success response below is skipped.
                throw e;
            }
            // Sent only after the create call and its success log have both finished without an
            // exception.
            responseResult("success");
        }
    }

    /**
     * Action 展示nexthop页面 <br>
     *
     * @return String 展示nexthop页面
     */
    public String nextHopPage() {
        // Only selects the next-hop page. No fields are prepared.
        return "success";
    }

    /**
     * Action 设置nexthop <br>
     */
    public void nextHop() {
        //获取黑洞引流表单服务
        IDivertBlackholeService divertBlackholeService = BisUtil
                .getDivertBlackholeService();
        //获取黑洞引流配置参数下一跳地址服务
        IBlackholeConfService blackholeConfService = (IBlackholeConfService) AticUtil
                .getServiceContext().lookup("AticBis/blackholeConfService");
        // Filled below with the name nexthopIp and the submitted value, then passed to saveConf.
        BlackholeConfForm blackholeConfForm = new BlackholeConfForm();

        //将参数--下一跳ip写入日志
        logger.info("nextHop:" + nexthopIP);

        // Both services must be present. The divert service is not used beyond this check, and
        // nothing is answered when either is missing.
        if (null != divertBlackholeService && null != blackholeConfService) {
            //设置参数名称和参数值（下一跳ip）
            blackholeConfForm.setParamName("nexthopIp");
            // The value is saved unchanged. An empty or null value is accepted here, and
            // createBlackholeDivert then answers "null" until a real value is stored.
            blackholeConfForm.setParamValue(nexthopIP);
            //调用服务来保存黑洞下一跳地址
            try {
                //响应保存是否成功
                blackholeConfService.saveConf(blackholeConfForm);
                blackholeConfForm = blackholeConfService.getConf("nexthopIp");
                // Answers success only when saveConf and the re-read both complete without an
                // exception.
                responseResult("success");
            } catch (Exception e) {
                // Any exception answers "error" and is logged but not rethrown, so nothing is
                // recorded in the operation log.
                responseResult("error");
                logger.error("nexthop error:", e);
            }
        }
    }

    /**
     * Action 黑洞引流列表根据IP地址输入框内容进行精确查询 <br>
     *
     * @return String 查询后的结果
     */
    public String simpleQuery() {
        //获取黑洞引流表单服务
        IDivertBlackholeService divertBlackholeService = BisUtil
                .getDivertBlackholeService();
        // The map carries no sort keys, only the IP and the caller's identity, so ordering is left
        // to the service.
        Map<String, String> queryMap = new HashMap<String, String>();
        // Unlike the list action, a missing service here returns the error result.
        if (null != divertBlackholeService) {
            //输入ip为ipv6时进行规整
            if (IPUtil.isIpv6(ip)) {
                //对ipv6进行数据规整
                ip = IPUtil4Atic.convert2CompleteIpV6(ip);
            }

            //按照ip搜索
            queryMap.put("blackIP", ip);
            //获取currentUser，并放置到map中
            User currentUser = (User) ServletActionContext.getRequest()
                    .getSession().getAttribute("currentUser");

            // The same user fields as in queryCommonReatime, read from the session attribute
            // "currentUser".
            queryMap.put("currentUserId", String.valueOf(currentUser
                    .getiUserID()));
            queryMap.put("userName", currentUser.getsUserName());
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
            //查询黑洞引流
            Paging paging = divertBlackholeService
                    .queryByPage(queryMap, start, pageSize);

            //记录列表和总数
            blackHoleList = paging.getData();
            // Stored IPs are rewritten to their compressed form for display, as in the list query.
            for (DivertBlackholeForm form : blackHoleList) {
                form.setBlackIP(IPUtil4Atic.compressIP(form.getBlackIP()));
            }
            // total comes from the paging result. It is not recounted from the returned page.
            total = paging.getiCount();
        } else {
            // Logged and answered with "error". blackHoleList and total keep their previous
            // values.
            logger.error("simpleQuery service is null");
            // The only path in this class that returns a non-success result name.
            return "error";
        }

        return "success";
    }

    /**
     * Description: 根据ids，names构造batchOperation操作 <br>
     *
     * @return List<BatchOperation> 构造batchOperation
     */
    private List<BatchOperation> batchOperate() {
        // One BatchOperation per id, in the same order as ids.
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        // Example: ids {5, 9} and names {"a", null} give targets (5, "a") and (9, ""), because
        // filterTargetName turns null into an empty string.
        for (int i = 0; i < ids.length; i++) {
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(ids[i]);
            // The name is what the per-result logs read back as getTargetName, so it must line up
            // with ids by index.
            bo.setTargetName(filterTargetName(names[i]));
            batchOpList.add(bo);
            logger.info("batch operate targetName = " + bo.getTargetName());
        }
        // An empty ids array gives an empty list, which is still passed to the batch service.
        return batchOpList;
    }

    /**
     * Description: 操作失败时根据ID查询黑洞引流，用于记录操作日志 <br>
     *
     * @param divertBlackholeService 黑洞引流服务
     * @param id                     黑洞引流id
     * @return DivertBlackholeForm 查询到的黑洞引流，查询失败时为null
     */
    private DivertBlackholeForm getDivertBlackholeFormAfterForLog(
            IDivertBlackholeService divertBlackholeService, Long id) {
        // Null is the result whenever the lookup throws. Callers then keep their placeholder
        // values.
        DivertBlackholeForm divertBlackholeForm = null;
        // Any Throwable is caught, so a failed lookup cannot replace the LegoCheckedException that
        // the caller goes on to rethrow.
        try {
            //根据id查询黑洞引流
            divertBlackholeForm = divertBlackholeService
                    .getDivertBlackholeById(id);
        } catch (Throwable e) {
            // Only the error log records the lookup failure. The caller sees null.
            logger.error(e.getMessage(), e);
        }
        return divertBlackholeForm;
    }

    /**
     * Description: 过滤targetName为null的情况 <br>
     *
     * @param targetName 目标名，如果为null，则返回空串
     * @return String 目标名或空串
     */
    private String filterTargetName(String targetName) {
        // Null becomes "", so batch log records never carry a null target name.
        if (null == targetName) {
            return "";
        } else {
            return targetName;
        }
    }

    /**
     * Description:验证id数组和名称数组是否存在，若不存在则报错 <br>
     */
    private void validateIdsAndNames() {
        // Only null is rejected. Empty arrays pass, and the lengths of ids and names are not
        // compared.
        if (null == ids || null == names) {
            logger.error("ids or names is null");
            // Throws the same 570505 code that createBlackholeDivert uses for an address that is
            // neither IPv4 nor IPv6.
            throw new LegoCheckedException(570505L);
        }
    }

    /**
     * Description:初始化设备下拉框 <br>
     */
    private void initDevicesComb(boolean isQuery) {
        //获取防火墙服务
        firewallService = BisUtil.getIFirewallService();

        //在session中获取当前用户，并初始化设备列表
        User currentUser = (User) getSession().getAttribute("currentUser");
        // The device list is requested for the current user's id, read from the session through
        // getSession.
        List<AticDevice> devicesList = firewallService
                .getCleanDevice(currentUser.getiUserID());

        // A null list becomes an empty one, so the sort and the string building below work without
        // special cases.
        if (null == devicesList) {
            //若设备列表为空，则创建新列表
            devicesList = new ArrayList<AticDevice>();
        }
        // firewallList holds the list the service returned, and the sort below reorders that same
        // list in place.
        firewallList = devicesList;
        //根据名称排序
        Collections.sort(firewallList, new Comparator<AticDevice>() {
            // Names are compared after lower-casing with the English locale, so the order ignores
            // case. Example: "beta", "Alpha" sorts to "Alpha", "beta".
            public int compare(AticDevice fw1, AticDevice fw2) {
                // Lower-casing with a fixed locale keeps the order the same whatever the server's
                // default locale is.
                return fw1.getName().toLowerCase(Locale.ENGLISH)
                        .compareTo(fw2.getName().toLowerCase(Locale.ENGLISH));
            }

        });

        //将设备置入父框中
        StringBuffer lds = new StringBuffer();
        // 是否需要在父框中添加“全部”记录
        if (isQuery) {
            // In query mode the string starts with an "all" pair that has an empty id, and a comma
            // stays open for the device pairs.
            lds.append("[['','").append(getText("atic.bis.packet.task.all"))
                    .append("'],");
        } else {
            // Non-query mode opens the outer array with no leading entry.
            lds.append('[');
        }

        // The non-empty branch closes the outer array with the last device pair. The empty branch
        // closes it below.
        if (null != firewallList && !firewallList.isEmpty()) {
            // The first device after sorting becomes the default selection shown by the page.
            AticDevice fw = firewallList.get(0);
            if (null != fw) {
                this.defDeviceId = String.valueOf(fw.getMoId());
                this.defDeviceName = fw.getName();
            }

            //遍历firewallList，将其中记录存入lds中
            for (int i = 0; i < firewallList.size(); i++) {
                // Example with two devices, moid 7 named fw-a and moid 3 named fw-b, in non-query
                // mode: "[['7','fw-a'],['3','fw-b']]".
                AticDevice firewall = firewallList.get(i);

                if (null != firewall) {
                    // The last element writes "]]" to close both its own pair and the outer array.
                    // Every other element ends with "],".
                    if (i == firewallList.size() - 1) {
                        lds.append("['").append(firewall.getMoId()).append("','")
                                .append(firewall.getName()).append("']]");
                    } else {
                        lds.append("['").append(firewall.getMoId()).append("','")
                                .append(firewall.getName()).append("'],");
                    }
                }
            }
        } else {
            //若设备列表为空，则删除最后一个逗号，并在结尾添加一个中括号
            if (isQuery) {
                // Query mode with no devices: "[['','All']," loses its trailing comma and becomes
                // "[['','All']]" after the bracket below, where All is the localized text.
                lds.deleteCharAt(lds.length() - 1);
            }
            // Non-query mode with no devices gives "[]".
            lds.append(']');
        }

        //存储
        this.strListDeviceSearchComb = new String(lds);
    }

    /**
     * Description: 开启，关闭，删除处理成功后的记录日志 <br>
     *
     * @param deviceIP    ip
     * @param targetName  操作目标名
     * @param operation   操作名称
     * @param enableState 是否可用状态
     */
    private void successProcessOpeLog(String deviceIP, String targetName,
                                      String operation, String enableState) {
        //获取操作日志服务
        ISysOptLog sysOptLogMgr = AnalysisUtil.getSysOptLog();
        // The record is built even when no log service exists, and is simply not written in that
        // case.
        SysOptLog sysOptLogLego = new SysOptLog();

        //获取用户名，ip
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = (HttpServletRequest) ctx
                .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        String operator = "";
        // Defaults used when the action context holds no servlet request.
        String terminalIp = "127.0.0.1";
        if (null != request) {
            //获取ip和用户名
            terminalIp = request.getRemoteAddr();
            User currentUser = (User) request.getSession().getAttribute(
                    "currentUser");
            operator = currentUser.getsUserName();
        }

        //将当前时间，成功状态，模块，操作类型和操作者放入操作日志结构中
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
        sysOptLogLego.setModule("atic.bis.blackhole.divert.module");
        sysOptLogLego.setOperation(operation);
        sysOptLogLego.setOperator(operator);
        // The device IP is the record's target. The name the user selected goes only into the
        // detail parameters.
        sysOptLogLego.setTarget(deviceIP);
        sysOptLogLego.setResult(1);

        //将参数放入，并添加设备参数日志记录
        sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.success");
        //将param作为日志结构的参数
        String[] para = {operation, deviceIP, targetName, enableState};
        // The parameter order is operation key, device IP, target name, status key. It must match
        // the placeholders in the operation.success message.
        sysOptLogLego.setDetailPara(para);

        //添加terminalIp
        sysOptLogLego.setTerminalIp(terminalIp);
        //记录参数维护日志
        if (null != sysOptLogMgr) {
            // Written only when AnalysisUtil supplied a log service.
            sysOptLogMgr.writeOptLog(sysOptLogLego);
        }
    }

    /**
     * Description: 开启，关闭，删除处理失败后的记录日志 <br>
     *
     * @param deviceIP    ip
     * @param targetName  操作目标名
     * @param operation   操作名称
     * @param enableState 是否可用状态
     * @param errorCode   错误信息
     * @param exparams    拓展参数
     */
    private void failedProcessOpeLog(String deviceIP, String targetName,
                                     String operation, String enableState, String errorCode,
                                     String[] exparams) {
        //获取操作日志服务
        ISysOptLog sysOptLogMgr = AnalysisUtil.getSysOptLog();
        // Uses the same request lookup and defaults as the success log, with result 0.
        SysOptLog sysOptLogLego = new SysOptLog();
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = (HttpServletRequest) ctx
                .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        // Used when there is no servlet request, together with an empty operator.
        String terminalIp = "127.0.0.1";
        String operator = "";
        if (null != request) {
            //获取ip和用户名
            terminalIp = request.getRemoteAddr();
            User currentUser = (User) request.getSession().getAttribute(
                    "currentUser");
            operator = currentUser.getsUserName();
        }

        //将当前时间，失败状态，模块，操作类型和操作者放入操作日志结构中
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
        sysOptLogLego.setModule("atic.bis.blackhole.divert.module");
        sysOptLogLego.setOperation(operation);
        sysOptLogLego.setOperator(operator);
        sysOptLogLego.setTarget(deviceIP);
        // Result 0 marks the failure. The level stays normal, as in the success log.
        sysOptLogLego.setResult(0);

        //将参数放入，并添加设备参数日志记录
        //将param作为日志结构的参数
        String[] para = {operation, deviceIP, targetName, enableState, errorCode};
        // Five parameters: the four from the success log plus the error key, which is the fifth
        // slot.
        sysOptLogLego.setDetailPara(para);
        sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.failed");
        sysOptLogLego.setTerminalIp(terminalIp);

        // 命令执行失败的错误码特殊处理，记录命令错误信息
        if (errorCode.equalsIgnoreCase("lego.err.571813")) {
            // errorCode must not be null, since equalsIgnoreCase is called on it. Callers pass
            // either "NULL" or a lego.err.<code> string. For lego.err.571813 the detail key
            // switches to the command-failure message.
            sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.cmd.failed");

            // "-" is used when no extended parameter is given or the first one is null.
            String cmdError = "-";
            if (exparams != null && exparams.length > 0
                    && exparams[0] != null) {
                // replaceAll treats "\r\n" as a pattern that matches only a CR-LF pair, so
                // "a\r\nb" becomes "a b" while a lone line feed is kept.
                cmdError = exparams[0].replaceAll("\r\n", " ");
            }

            // para was already attached above. It is changed in place and set again, so slot 4
            // carries the command text rather than the error code.
            para[4] = cmdError;
            sysOptLogLego.setDetailPara(para);
        }

        if (null != sysOptLogMgr) {
            // Skipped when no log service exists, so the failure is then recorded only by the
            // caller's rethrow.
            sysOptLogMgr.writeOptLog(sysOptLogLego);
        }
    }

    /**
     * @return dynamicEnable
     */
    public String getDynamicEnable() {
        // configBlackhole parses this with Integer.valueOf, so a null or non-numeric value throws
        // NumberFormatException before anything is saved or logged.
        return dynamicEnable;
    }

    /**
     * @param dynamicEnable 要设置的 dynamicEnable
     */
    public void setDynamicEnable(String dynamicEnable) {
        this.dynamicEnable = dynamicEnable;
    }

    /**
     * @return threshold
     */
    public String getThreshold() {
        // Parsed with Integer.valueOf in configBlackhole, so it must be a decimal integer string.
        return threshold;
    }

    /**
     * @param threshold 要设置的 threshold
     */
    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    /**
     * @return timeout
     */
    public String getTimeout() {
        // Parsed the same way as threshold. A value that does not parse stops configBlackhole
        // before its save call.
        return timeout;
    }

    /**
     * @param timeout 要设置的 timeout
     */
    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }
}
