/*
 * Struts2 action for packet-capture tasks, combining the packet-task, zone, device and collector
 * services reached through BisUtil with JSP views and hand-built JSON/array strings. Listing runs
 * loadSearchComb, then queries a page with filters from createQueryMap, then fills in zone and
 * device display names. addPacketTask prepares the form and a UUID submit token, and
 * deployPacketTask validates the bound addPacketTaskForm, parses aclRuleInfo and sends it to the
 * service. Start, stop and delete resolve each task to its collector IP before calling a batch
 * service method; stop and delete first report offline collectors unless forced. Request-bound
 * fields carry the input and the view output, and the session holds currentUser, pageSize and
 * start across requests.
 */
package com.hs.atic.bis.action;

import com.hs.atic.bis.util.BisConstants;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.RadioBean;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.bis.form.AclRuleForm;
import com.hs.atic.sdk.bis.form.PacketTaskForm;
import com.hs.atic.sdk.bis.service.IPacketTaskService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.collector.entity.CollectorInfo;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IFWDefenceAbnormalService;
import com.opensymphony.xwork2.ActionContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import com.hs.atic.util.AticConstants;

/**
 * 抓包任务Action
 * 
 */
public class PacketTaskAction extends BaseAction {
    private static final long serialVersionUID = -3353340243513824783L;

    /**
     * Errors from the capture actions go to the pcap UI log channel under the ATIC pcap log id.
     */
    private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_pcap", AticConstants.ATIC_PCAP_LOG_ID);
    
    /**
     * 抓包任务service类
     */
    private transient IPacketTaskService packetTaskService;
    
    /**
     * 排序类型:升序或降序
     */
    private String sortType;
    /**
     * 排序字段
     */
    private String sortField;
	/**
	 * 防护域名字
	 */
	private String zoneName;
	/**
	 * 设备名字
	 */
	private String deviceName;
	/**
	 * 设备Id
	 */
	private String devId;
	/**
	 * 抓包类型
	 */
	private String pcapType;
	/**
	 * 查询时选择的防护域Id List
	 */
	private String zoneId;
	/**
	 * 根据抓包类型返回该类型的设备list
	 */
	private List<AticDevice> firewallList;
	/**
	 * 抓包任务列表
	 */
	private List<PacketTaskForm> packetTaskFormList;

	/**
	 * 抓包任务实体
	 */
	private PacketTaskForm packetTaskForm;
	/**
	 * add实体
	 */
	private PacketTaskForm addPacketTaskForm;
	/**
	 * 防护域Form列表
	 */
	private List<ZoneInfoForm> queryZoneFormList;
	/**
	 * 防护域实体对象
	 */
	private ZoneInfoForm zoneInfoForm;
	
	/**
	 * Id主键值
	 */
	private Long id;
	/**
	 * 批量操作的任务ID
	 */
	private Long[] ids;
	
	/**
	 * 批量操作名称
	 */
	private String[] names;
	
	/**
	 * 批量删除acltype
	 */
	private String[] aclTypes;
	
	/**
	 * 批量删除state
	 */
	private String[] states;
	
	/**
	 * 下拉列表所有设备名字(用于新增抓包任务)
	 */
	private List<LangPair> listDeviceName;
	/**
	 * 下拉列表所有区域名字(用于新设置抓包任务)
	 */
	private List<LangPair> listZoneName;
	
	/**
	 * 语言名称
	 */
    private LangPair langPair = new LangPair("", "");
	
	/**
	 * 记录存储到Hidden中
	 */
	private String record;
	
	/**
	 * Acl的form
	 */
	private AclRuleForm aclRuleForm;
	
	/**
	 * Acl Type显示在防御对象上
	 */
	private String aclRuleTypeDisplay;
	
	/**
	 * Acl IP Type显示在防御对象上
	 */
	private String aclRuleIpTypeDisplay;
    /**
     * 判断是否已经存在规则,粗粒控制导航按钮
     */
    private String hasRule;
	
	/**
	 * 判断是新增还是编辑
	 */
	private String submitType;
	
	/**
	 * 存储所有的规则
	 */
	private String aclRuleInfo;
	
    /**
     * 存储Acl规则的list
     */
    private List<AclRuleForm> listAclRuleForm;
    
    /**
     * 存储设备过滤下拉框的信息
     */
    private String deviceDisplay;
    /**
     * 存储设备下拉框的显示字符串,用于查询搜索条件
     */
    private String strListDeviceSearchComb;
    /**
     * 存储状态下拉框的显示字符串,用于查询搜索条件
     */
    private String stateDisplay;
    /**
     * 防护区域下拉框的显示字符串
     */
    private String zoneDisplay;
	/**
	 * 存储类型下拉框的显示字符串,用于查询搜索条件
	 */
	private String typeDisplay;
	
	/**
	 * 抓包类型下拉框Display,用于抓包任务信息窗口显示
	 */
	private String combTypeDisplay;
	/**
	 * 抓包采样率下拉框Display,用于抓包任务信息窗口显示
	 */
	private String combPercentDisplay;
	/**
	 * 向所有查询输出(all)
	 */
	private String allQueryDisplay;
	
	/**
	 * 存储默认的Tab页面
	 */
	public String defaultTabPage;
	
	/**
	 * 抓包类型下拉框数据
	 */
	private String pcapTypeData;
	
	/**
	 * 抓包任务状态下拉框数据
	 */
	private String packetTaskStateData;
	/**
	 * 防止重复提交Token
	 */
	private String submitToken;
	
	/**
	 * List 抓包类型Combo
	 * @return
	 */
	public String listPacketTab() {
		// Returns the list view without loading any data; the task grid is filled later by
		// listPacketTask.
		return "list";
	}
	
	/**
	 * 离线设备的IP
	 */
	private List<String> offlineCollectorIp = new ArrayList<String>();
	/**
	 * 是否强制删除
	 */
	private String forceDelete = "";
	/**
	 * 是否强制停止
	 */
	private String forceStop = "";

	/**
	 * 清洗设备ID
	 */
	private String neIds;
	/**
	 * 防护区域ID
	 */
	private String zoneIds;
	/**
	 * 资产树请求地址
	 */
	private String source;
	/**
	 * 获取抓包任务列表
	 * @return 
	 */
	public String listPacketTask() {
	    // Loads the search combos first so the list view has device, type and state filter data
	    // even when the page is empty.
	    loadSearchComb();
		packetTaskService = BisUtil.getPacketTaskService();
		Paging page = packetTaskService.queryByPage(createQueryMap(),
				getStart(), getPageSize());
		List<PacketTaskForm> tmpList = page.getData();
		
		packetTaskFormList = new ArrayList<PacketTaskForm>();
		   
		// Each row gets display names in place. The zoneName and deviceName fields are overwritten
		// on every pass, so after the loop they hold the last row's values.
		for(PacketTaskForm form : tmpList ){
		    Long zoneid = form.getZoneId();
		    form.getPcapType();
		    IZoneService zoneService = BisUtil.getZoneService();
		    // A null or 0 zone id means the task has no zone and shows "--". An id with no zone
		    // record shows the unknown text followed by the id, e.g. zone 17 gives "<unknown>17".
		    if(null == zoneid || 0L == zoneid){
		        zoneName ="--";
		    }else{
		        if(null == zoneService.getById(zoneid)){
		            zoneName = getText("atic.analysis.common.unknown") + zoneid;
		        }else{
		            // When the zone exists, it is read a second time to get its description.
		            zoneName = zoneService.getById(zoneid).getZoneDesc();
		        }
		    }
		    form.setZoneName(zoneName);
		    
		    Long deviceid = form.getPcapDeviceId();
        	IAticDeviceService firewallService = BisUtil.getIFirewallService();
        	AticDevice firewall = firewallService.getDeviceByMoid(deviceid);
        	// A device id with no device record shows as the unknown text plus the id, the same
        	// way as zones.
        	if (null == firewall) {
        		deviceName = getText("atic.analysis.common.unknown")
        			+ deviceid;
        	} else {
        		deviceName = firewall.getName();
        	}
        	form.setPcapDeviceName(deviceName);
		    

		    packetTaskFormList.add(form);
		}
		
		// Paging is kept in the session so getPageSize can reuse the size on later requests.
		getSession().setAttribute("pageSize", getPageSize());
		getSession().setAttribute("start", getStart());
		
		setTotal(page.getiCount());
		return "list";
	}
	
	/**
	 * Builds the filter data for the search bar. The currentUser session attribute must be present
	 * because it is dereferenced without a null check.
	 */
	public void loadSearchComb() {
		// 加载设备下拉列表数据
		User currentUser = (User) getSession().getAttribute("currentUser");
		Boolean.valueOf(currentUser.getIsAdmin().equalsIgnoreCase("true"));
		IAticDeviceService service = BisUtil.getIFirewallService();
        // 按反DDoS过滤
        List<AticDevice> firewalls = service.getAntiDDoSDevice(currentUser.getiUserID());
        // Treats a null result as an empty list so the sort and the string building below still
        // run.
        if (null == firewalls) {
        	firewalls = new ArrayList<AticDevice>();
        }
        // Sorts by lower-cased name with a fixed English locale, so the order does not depend on
        // the server locale. Every device name must be non-null.
        Collections.sort(firewalls, new Comparator<AticDevice>() {
            public int compare(AticDevice fw1,AticDevice fw2) {
                return fw1.getName().toLowerCase(Locale.ENGLISH).compareTo(fw2.getName().toLowerCase(Locale.ENGLISH));
            }
        });
        
        // Builds a JavaScript array literal whose first entry is the "all" option with an empty
        // key. Devices with moIds 5 and 7 named A and B give [['','All'],['5','A'],['7','B']].
        StringBuffer lds = new StringBuffer();
        lds.append("[['','")
           .append(getText("atic.bis.packet.task.all")).append("'],");
        if (null != firewalls && !firewalls.isEmpty()) {
            for (int i = 0; i < firewalls.size(); i++) {
            	AticDevice firewall = firewalls.get(i);
				if (null != firewall) {
					// The last device closes both its own entry and the outer array with "]]";
					// earlier ones end with "],".
					if (i == firewalls.size() - 1) {
						lds.append("['").append(firewall.getMoId())
						.append("','").append(firewall.getName())
								.append("']]");
					} else {
						lds.append("['").append(firewall.getMoId())
								.append("','").append(firewall.getName())
								.append("'],");
					}
				}
            }
        } else {
            // With no devices, the trailing comma after the "all" entry is replaced by ']', giving
            // [['','All']].
            lds.deleteCharAt(lds.length() - 1);
            lds.append(']');
        }
        strListDeviceSearchComb = new String(lds); 
        
        allQueryDisplay = getText("atic.public.query.all");
        
        // The search bar passes true here while addPacketTask passes false, so the two combos get
        // different type data from BisUtil.
        pcapTypeData = BisUtil.getPcapTypeCombData(true);
        
        packetTaskStateData = BisUtil.getPacketTaskStateCombData();
	}
	
	/**
	 * Add 新增抓包任务Combo
	 * @return
	 */
	public String addPacketTask() {
	    // Prepares the add form: type combo, capture-length and finger-filter radios, and a fresh
	    // UUID token that the page submits back and deployPacketTask passes to
	    // AticUtil.isReSubmit.
	    pcapTypeData = BisUtil.getPcapTypeCombData(false);
	    initcaptureComb();
	    initFingerFilter();
	    submitToken = UUID.randomUUID().toString();
	    return "add";
	}
	/**
	 * 替换ID中的括号为空格的函数
	 * @param deviceName
	 * @return deviceName
	 */
	private String processDeviceName(String deviceName) {
		// Replaces every '[' and ']' with a space, e.g. "fw[1]" becomes "fw 1 ". The input must be
		// non-null.
		if (deviceName.indexOf("[") > -1 || deviceName.indexOf("]") > -1) {
			deviceName = deviceName.replace("[", " ");
			deviceName = deviceName.replace("]", " ");
		}
		return deviceName;
	}
	/**
	 * 部署抓包任务
	 */
    public void deployPacketTask() {
        // addPacketTaskForm must already be bound from the request, because these setters run
        // before paramsNotValid checks it. The task state is forced to 0, and the parsed ACL rules
        // and finger-filter choice are attached before validation.
        addPacketTaskForm.setZoneIds(zoneIds);
        addPacketTaskForm.setPcapDeviceIds(neIds);
        addPacketTaskForm.setPcapTaskState(0);
        disposalAclRuleForm();
        addPacketTaskForm.setListAclRuleForm(listAclRuleForm);
        addPacketTaskForm.setFilterStatus(fingerFilterValue);
        packetTaskService = BisUtil.getPacketTaskService();

        //检验参数是否合法
        if (paramsNotValid()) {
            logger.error("paramsNotValid failed!");
            throw new LegoCheckedException(570505L);
        }

        //根据任务名模糊查询该抓包任务是否存在
        if (packetTaskService.isTaskExistByFuzzyQuery(addPacketTaskForm.getPcapTaskName())) {
            logger.error("packet task had existed! task name: " + addPacketTaskForm.getPcapTaskName());
            throw new LegoCheckedException(571501L);
        }
        //检测是否重复提交
        if(AticUtil.isReSubmit(getSession(), this.submitToken)) {
        	return;
        }
        // The client address is taken from the servlet request in the xwork context; the loopback
        // address is the fallback when no request is bound.
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = (HttpServletRequest) ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        String terminalIp = "";
        if (null != request) {
            terminalIp = request.getRemoteAddr();
        } else {
            terminalIp = "127.0.0.1";
        }
        User currentUser = (User) getSession()
                .getAttribute("currentUser");
        // Admin status is a case-insensitive match of the user's isAdmin string against "true", so
        // that string must be non-null.
        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
        packetTaskService.deployPacketTask(addPacketTaskForm, currentUser.getiUserID(), isAdmin, terminalIp, currentUser.getsUserName());
        responseResult("success");
    }
    
    /**
	 * 加载防护域
	 *
	 * @return
	 */
	public String getZone() {
		// Loads the zones for the zone picker, one page at a time, sorted and filtered by the
		// request-bound fields.
		Map<String, String> queryMap = new HashMap<String, String>();

		// 对查询结果默认排序
		if (sortField == null && sortType == null) {
			queryMap.put("sortName", "zoneName");
			queryMap.put("sortType", "ASC");
		} else {
			queryMap.put("sortName", sortField);
			queryMap.put("sortType", sortType);
		}
		if (null != zoneInfoForm && null != zoneInfoForm.getZoneName()) {
			queryMap.put("zoneName", zoneInfoForm.getZoneName());
		}
		
        // The user id and admin flag go into the query so the service can limit the zones to what
        // this user may see.
        User currentUser = (User) getSession().getAttribute("currentUser");
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getiUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }

		IZoneService service = BisUtil.getZoneService();
		// With no zone service, the list view is returned and queryZoneFormList keeps its earlier
		// value, null by default.
		if (null == service) {
			return "list";
		}
		queryZoneFormList = new ArrayList<ZoneInfoForm>();
		Paging page = service.getPageDeployZoneInfo(queryMap, getStart(), getPageSize());
		queryZoneFormList = page.getData();
		setTotal(page.getiCount());
		 // 设置分页信息
        getSession().setAttribute("pageSize", getPageSize());
        getSession().setAttribute("start", getStart());
        // The filter and sort choices are stored in the session along with paging, so later
        // requests can restore the same view.
        getSession().setAttribute("zoneInfoForm", zoneInfoForm);
        getSession().setAttribute("sortField", sortField);
        getSession().setAttribute("sortType", sortType);
		return "list";
	}
    
	/**
	 * 删除抓包任务
	 */
	public void deletePacketTask() {
		// ids and names are parallel arrays, so names needs at least ids.length entries. Every id
		// yields one BatchOperation: its detail is the collector IP, or null when the task,
		// device, collector id or collector record cannot be found. Failed lookups are still added
		// so the service can report them.
		packetTaskService = BisUtil.getPacketTaskService();
		List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
		// The operation log records the delete request once, before any target is processed.
		this.getOperateLog().warning("atic.bis.pcap.task.delete",
		        "lego.dic.module.AticBis");
		for (int i = 0; i < ids.length; i++){
			BatchOperation bo = new BatchOperation();
			bo.setTargetId(ids[i]);
			String deviceName = processDeviceName(names[i]);
			bo.setTargetName(deviceName);
			
			PacketTaskForm form = packetTaskService.findById(ids[i]);
			if(null == form){
				logger.error("form is null! id :" + ids[i]);
				bo.setOptDetail(null);
				batchOpList.add(bo);
			} else {
			    IAticDeviceService firewallService = BisUtil.getIFirewallService();
			    AticDevice firewall = firewallService.getDeviceByMoid(form.getPcapDeviceId());
			    if(null == firewall){
			    	 logger.error("firewall is null! id :" + ids[i]);
			    	 bo.setOptDetail(null);
			    	 batchOpList.add(bo);
			    } else {
			    	Long deviceId = firewall.getMoId();
				    //根据设备ID查询collectorId
			    	Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(deviceId);
				    if(null == collectorId){
				    	logger.error("collectorId is null! deviceId :" + deviceId);
				    	bo.setOptDetail(null);
				    	batchOpList.add(bo);
				    }else{
				    	CollectorInfo collector = BisUtil.getICollectorService().getCollectorInfo(collectorId);
				    	if (null == collector) {
				    		logger.error("collector is null! collectorId :" + collectorId);
							bo.setOptDetail(null);
							batchOpList.add(bo);
				    	} else {
				    		// 状态2: 采集器离线
				    		if (2 == collector.getStatus()) {
				    		    if ("no".equals(forceDelete)) {
				    		        if (offlineCollectorIp.isEmpty() || !offlineCollectorIp.contains(collector.getIpAddress())) {
				    		            offlineCollectorIp.add(collector.getIpAddress());
				    		        }
				    		    }
				    		}
				    		bo.setOptDetail(collector.getIpAddress());
				    		batchOpList.add(bo);
				    	}
				    }
			    }
			}
		}
		// If any target collector is offline and the request is not forced, the IP list is sent
		// back in List.toString form such as "[a, b]" and nothing is deleted. The client can then
		// resend with another forceDelete value.
		if(!offlineCollectorIp.isEmpty() && "no".equals(forceDelete)) {
            responseResult(offlineCollectorIp.toString());
            return;
        }
		// forceDelete is passed to the service as received; the false argument is a fixed value.
		batchOperationResult = packetTaskService.batchDelPacketTask(batchOpList, false, forceDelete);
	    logger.info(batchOperationResult);
	    // 添加操作错误信息用于操作日志记录
	    bathResult(batchOperationResult);
		return;
	}
	
	/**
	 * 查看抓包任务
	 * @return
	 */
	public String viewPacketTask() {
	    // id must name an existing task, because the result is dereferenced without a null check.
	    packetTaskService = BisUtil.getPacketTaskService();
	    packetTaskForm = packetTaskService.findById(id);
	    
	    Long deviceid = packetTaskForm.getPcapDeviceId();
	    IAticDeviceService firewallService = BisUtil.getIFirewallService();
	    AticDevice firewall = firewallService.getDeviceByMoid(deviceid);
	    if (null == firewall) {
	        packetTaskForm.setPcapDeviceName(getText("atic.analysis.common.unknown")
	        		+ deviceid);
	    } else {
	        packetTaskForm.setPcapDeviceName(firewall.getName());
	    }
	    
	    Long zoneid = packetTaskForm.getZoneId();
	    // Same zone display rule as the list: null or 0 gives "--". The zoneName field changes
	    // only when a zone id is present.
	    if (null == zoneid || 0L == zoneid) {
	        packetTaskForm.setZoneName("--");
	    } else {
	        IZoneService zoneService = BisUtil.getZoneService();
	        ZoneInfoForm zoneForm = zoneService.getById(zoneid);
	         if (null == zoneForm) {
	             zoneName = getText("atic.analysis.common.unknown")
	            		 + zoneid;
	         } else {
	             zoneName = zoneForm.getZoneDesc();
	         }
	        packetTaskForm.setZoneName(zoneName);
	    }
	    // Fills the read-only type and sampling-percent texts, then overrides the default
	    // finger-filter value with the stored one.
	    initTypeAndPercent(packetTaskForm);
	    initFingerFilter();
	    setFingerFilterValue(packetTaskForm.getFilterStatus());
	    initcaptureComb();
	    // Capture mode and length come from the device's defence-abnormal settings. With no device
	    // or no settings, the defaults CAPTURE_LENGTH_HEADER and 0 remain.
	    IFWDefenceAbnormalService service = BisUtil.getIFWDefenceAbnormalService();
	    if (null != firewall) {
			FWDefenceAbnormalForm form = service.queryByDeviceId(firewall.getMoId());
			if (null != form) {
				setPcapLength(form.getPcapLength());
				setCaptureModeValue(form.getPcapMode());
			}
	    }
	    return "view";
	}
	
	/**
	 * 开始抓包任务
	 */
	public void startPacketTask() {
		// Unlike stop and delete, start uses the task's device id directly, skips the device
		// lookup and collector status, and has no force flag. Each target's detail is the
		// collector IP or null.
		packetTaskService = BisUtil.getPacketTaskService();
		
		List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
		this.getOperateLog().normal("atic.bis.pcap.task.start",
		        "lego.dic.module.AticBis");
		for (int i = 0; i < ids.length; i++){
			BatchOperation bo = new BatchOperation();
			bo.setTargetId(ids[i]);
			String deviceName = processDeviceName(names[i]);
			bo.setTargetName(deviceName);
			
			PacketTaskForm form = packetTaskService.findById(ids[i]);
			if(null == form){
				bo.setOptDetail(null);
				batchOpList.add(bo);
				logger.error("pcap task had not existed! pcap id:" + ids[i]);
			} else {
				//根据任务获取设备信息
				 Long deviceId = form.getPcapDeviceId();
				 //根据设备信息获取collectorId
				 Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(deviceId);
				 // With no collector id, the detail stays null but the target is still added by
				 // the shared line after this if/else.
				 if (null == collectorId) {
					bo.setOptDetail(null);
				} else {
					 //根据collectorId获取collector信息
					  CollectorInfo collector = BisUtil.getICollectorService().getCollectorInfo(collectorId);
					  bo.setOptDetail(null == collector ? null : collector.getIpAddress());
				}
				batchOpList.add(bo);
			}
		}
		
		batchOperationResult = packetTaskService.batchStartPacketTask(batchOpList);
	    // 添加操作错误信息用于操作日志记录
	    bathResult(batchOperationResult);
		return;
	}
	
	
	/**
	 * 停止抓包任务
	 */
	public void stopPacketTask() {
		// Follows the same steps as deletePacketTask but uses forceStop. The device service is
		// fetched once, outside the loop.
		packetTaskService = BisUtil.getPacketTaskService();
		 
		List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
		IAticDeviceService firewallService = BisUtil.getIFirewallService();
		this.getOperateLog().normal("atic.bis.pcap.task.stop",
		        "lego.dic.module.AticBis");
		for (int i = 0; i < ids.length; i++){
			BatchOperation bo = new BatchOperation();
			bo.setTargetId(ids[i]);
			String deviceName = processDeviceName(names[i]);
			bo.setTargetName(deviceName);
			
			PacketTaskForm form = packetTaskService.findById(ids[i]);
			if(null == form){
				logger.error("form is null! id :" + ids[i]);
				bo.setOptDetail(null);
				batchOpList.add(bo);
			} else {
			    AticDevice firewall = firewallService.getDeviceByMoid(form.getPcapDeviceId());
			    if(null == firewall){
			    	 logger.error("firewall is null! id :" + ids[i]);
			    	 bo.setOptDetail(null);
			    	 batchOpList.add(bo);
			    } else {
			    	Long deviceId = firewall.getMoId();
				    //根据设备ID查询collectorId
				    Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(deviceId);
				    if(null == collectorId){
				        logger.error("collectorId is null! deviceId :" + deviceId);
				        bo.setOptDetail(null);
				    	batchOpList.add(bo);
				    }else{
				    	CollectorInfo collector = BisUtil.getICollectorService().getCollectorInfo(collectorId);
				    	if (null == collector) {
				    		 logger.error("collector is null! collectorId :" + collectorId);
						     bo.setOptDetail(null);
						     batchOpList.add(bo);
				    	} else {
				    		// 状态2: 采集器离线
				    		if (2 == collector.getStatus()) {
								if ("no".equals(forceStop)) {
									 if (offlineCollectorIp.isEmpty() || !offlineCollectorIp.contains(collector.getIpAddress())) {
				    		            offlineCollectorIp.add(collector.getIpAddress());
				    		        }
				    		    }
				    		}
				    		bo.setOptDetail(collector.getIpAddress());
				    		batchOpList.add(bo);
				    	}
				    }
			    }
			}
		}
		// An unforced stop with offline collectors returns their IPs instead of stopping anything,
		// like the delete confirmation.
		if(!offlineCollectorIp.isEmpty() && "no".equals(forceStop)) {
            responseResult(offlineCollectorIp.toString());
            return;
        }
		batchOperationResult = packetTaskService.batchStopPacketTask(batchOpList, forceStop);
	    // 添加操作错误信息用于操作日志记录
	    bathResult(batchOperationResult);
		return;
	}
	
	/**
	 * 初始化抓包类型和采样率的Display
	 * @param packetTaskForm
	 */
	private void initTypeAndPercent(PacketTaskForm packetTaskForm) {
		//抓包类型Display
		combTypeDisplay = getText(BisConstants.MAP_PACKET_TASK_TYPE.get(packetTaskForm.getPcapType()));
		//抓包采样率Display
		combPercentDisplay = getText(BisConstants.MAP_PACKET_TASK_PRECENT.get(packetTaskForm.getSamplingPercent()));
	}
	
	/**
	 * 格式： aclRuleId,sourceIpAddr,sourcePort,destIpAddr,destPort,Type,aclRuleIpType;aclRuleId,sourceIpAddr,sourcePort,destIpAddr,destPort,Type,aclRuleIpType
	 * 
	 */
	public void disposalAclRuleForm() {
		// Always leaves a fresh list, which is empty for null or empty input. A rule whose comma
		// split is not exactly 7 fields is skipped without error, and String.split drops trailing
		// empty fields, so such rules fail that check. "/" marks an absent IP or port. Example:
		// "3,/,/,/,80,X,Y" gives id 3, destination port 80, type X and IP type Y. A non-numeric id
		// or port throws NumberFormatException.
		listAclRuleForm = new ArrayList<AclRuleForm>();
		if (null != aclRuleInfo && !"".equals(aclRuleInfo)) {
			String[] aclRule = aclRuleInfo.split(";");
			for (int i = 0; i < aclRule.length; i++) {
				AclRuleForm form = new AclRuleForm();
				String[] attrAclRule = aclRule[i].split(",");
				if (7 == attrAclRule.length) {
					form.setAclRuleId(Long.parseLong(attrAclRule[0]));
					// In this format the rule type is field 5, while the record parsed by
					// editAclRule keeps it at field 1.
					form.setAclRuleType(attrAclRule[5]);
					if (!"/".equals(attrAclRule[1])) {
						form.setSourceIpAndMask(attrAclRule[1]);
					}
					if (!"/".equals(attrAclRule[2])) {
						form.setSourcePort(Integer.parseInt(attrAclRule[2]));
					}
					if (!"/".equals(attrAclRule[3])) {
						form.setDestIpAndMask(attrAclRule[3]);
					}
					if (!"/".equals(attrAclRule[4])) {
						form.setDestPort(Integer.parseInt(attrAclRule[4]));
					}
					form.setAclRuleIpType(attrAclRule[6]);
					listAclRuleForm.add(form);
				}
			}
		}
	}
	
	/**
	 * 返回参数是否缺失（true：存在空值），任务名格式非法时抛出异常
	 * @return
	 */
	private boolean paramsNotValid() {
	    // Returns true when the form or any of its number, name, type or sampling-percent values
	    // is missing, or the name is empty. The name pattern is checked only when all of them are
	    // present, and it fails by throwing, not by returning.
	    boolean returnResult = (addPacketTaskForm == null
	            || null == addPacketTaskForm.getPcapNumber()
	            || "".equals(String.valueOf(addPacketTaskForm.getPcapNumber()))
	            || null == addPacketTaskForm.getPcapTaskName()
	            || "".equals(addPacketTaskForm.getPcapTaskName())
	            || null == addPacketTaskForm.getPcapType()
	            || "".equals(String.valueOf(addPacketTaskForm.getPcapType()))
	            || null == addPacketTaskForm.getSamplingPercent()
	            || "".equals(String.valueOf(addPacketTaskForm.getSamplingPercent())));
	    // 任务名格式校验,长度不超过64,首尾字符不能为\ <>等特殊字符
	    if (!returnResult) {
	        // The trimmed name may have at most NAME_LENGTH_64 characters.
	        String pcapTaskName = addPacketTaskForm.getPcapTaskName().trim();
            // The pattern rejects the whole name "null" and allows no <, >, comma, double quote,
            // backslash, |, single quote, underscore, space, &, ; or % anywhere. The optional
            // group lets one-character names pass: "a" matches, "a b" does not.
            String pcapTaskNameRegex =
                "^(?!null$)[^\\<\\>\\,\"\\\\|\\'\\_\\ \\&\\;%]([^\\<\\>\\,\"\\\\_\\|\\'\\ \\&\\;%]*[^\\<\\>\\,\"\\\\_\\|\\'\\ \\&\\;%])?$";
            if (pcapTaskName.length() > BisConstants.NAME_LENGTH_64) {
                throw new LegoCheckedException(570505L);
            }
            if (!pcapTaskName.matches(pcapTaskNameRegex)) {
                throw new LegoCheckedException(570505L);
            }
	    }
	    return returnResult;
	}
	
	/**
	 * 新增抓包Acl
	 * @return
	 */
	public String addAclRule() {
		// A new rule opens with IP as the type display and the "add" submit mode.
		aclRuleTypeDisplay = "IP";
		submitType = "add";
		return "add";
	}
	
	/**
	 * 编辑抓包Acl
	 * 根据记录字符串解析ACL规则
	 * 
	 * @return
	 */
	public String editAclRule() {
		// record must be non-null and split into exactly 7 comma fields, otherwise the error view
		// is returned. The order is id, type, source IP, source port, destination IP, destination
		// port, IP type, with "/" for an absent value. Non-numeric ids or ports throw.
		submitType = "edit";
		String[] record_attr = record.split(",");
		// aclRuleId,aclRuleType,sourceIpAddr,sourcePort,destIpAddr,destPort,
		// IP Type
		if (record_attr.length != 7) {
			return "error";
		}
		aclRuleForm = new AclRuleForm();
		aclRuleForm.setAclRuleId(Long.parseLong(record_attr[0]));
		aclRuleForm.setAclRuleType(record_attr[1]);
		setAclRuleTypeDisplay(record_attr[1]);
		if (!"/".equals(record_attr[2])) {
			aclRuleForm.setSourceIpAndMask(record_attr[2]);
		}
		if (!"/".equals(record_attr[3])) {
			aclRuleForm.setSourcePort(Integer.parseInt(record_attr[3]));
		}
		if (!"/".equals(record_attr[4])) {
			aclRuleForm.setDestIpAndMask(record_attr[4]);
		}
		if (!"/".equals(record_attr[5])) {
			aclRuleForm.setDestPort(Integer.parseInt(record_attr[5]));
		}
		aclRuleForm.setAclRuleIpType(record_attr[6]);
		setAclRuleIpTypeDisplay(record_attr[6]);
		// Marks that a rule exists so the page can enable its navigation buttons.
		hasRule = "true";
		return "edit";
	}
	
	/**
	 * Only non-null filters from packetTaskForm become keys, and the task name goes under
	 * "taskName". The sort keys are always put, even when their values are null.
	 */
	private Map<String, String> createQueryMap() {
		Map<String, String> queryMap = new HashMap<String, String>();
		if (null != packetTaskForm) {
			if (null != packetTaskForm.getPcapDeviceId()) {
				queryMap.put("pcapDeviceId", String.valueOf(packetTaskForm.getPcapDeviceId()));
			}
			if (null != packetTaskForm.getPcapTaskState()) {
				queryMap.put("pcapTaskState", String.valueOf(packetTaskForm.getPcapTaskState()));
			}
			if (null != packetTaskForm.getPcapType()) {
				queryMap.put("pcapType", String.valueOf(packetTaskForm.getPcapType()));
			}
			if (null != packetTaskForm.getZoneId()) {
				queryMap.put("zoneId", String.valueOf(packetTaskForm.getZoneId()));
			}
			if (null != packetTaskForm.getPcapTaskName()) {
				queryMap.put("taskName", packetTaskForm.getPcapTaskName());
			}
		}
		// 设置排序
		queryMap.put("sortName", sortField);
		queryMap.put("sortType", sortType);
		// 根据角色来控制数据权限,用户ID,用户是否为admin
        User currentUser = (User) getSession().getAttribute("currentUser");
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getiUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
		return queryMap;
	}
	
	/**
	 * 根据设备ID加载Zone
	 */
	public void loadZoneByDeviceId() {
		// devId must parse as a long. Only zones that still exist are output, as a
		// JavaScript-style object with unquoted keys. Zones 4 and 9 give {data : [{id : '4',name :
		// 'd4'},{id : '9',name : 'd9'}]}.
		IZoneMgrNorthSerice ZoneMgrNorthSerice = BisUtil.getZoneMgrNorthSerice();
		//得到原始区域ID
        List<Long> lstZoneId = ZoneMgrNorthSerice.getZoneByDev(Long.parseLong(devId));
        //再将区域ID转换为区域名
		StringBuffer json = new StringBuffer("{data : [");
		for (int i = 0; i < lstZoneId.size(); i++) {
			Long id = lstZoneId.get(i);
			ZoneInfoForm form = BisUtil.getZoneService().getById(id);
			if (form != null) {
				// A comma is added unless the last character is the opening '[', so only the first
				// zone has no leading separator.
				if (json.charAt(json.length() - 1) != '[') {
					json.append(',');
				}
				json.append('{').append("id : '")
						.append(String.valueOf(form.getZoneId()))
						.append("',").append("name : '")
						.append(form.getZoneDesc()).append("'}");
			}
		}
		json.append("]}");
		responseResult(json.toString());
	}
	
	/**
	 * 根据抓包类型加载设备
	 * 抓包类型为防护域时，通过防护域 id获取设备.
	 * @return
	 */
	public String loadDeviceByPcapType() {
	    // pcapType must be an integer string; it is parsed again in each branch. Values 2 and 3
	    // use the comma-separated zoneId list and keep firewallList unchanged when zoneId is null.
	    // Any other value also leaves firewallList unchanged, null by default.
	    User currentUser = (User) getSession().getAttribute("currentUser");
	    Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
	    IAticDeviceService firewallService = BisUtil.getIFirewallService();
	    if(0 == Integer.parseInt(pcapType)){
	        //清洗
	        firewallList = firewallService.getCleanDevice(currentUser.getiUserID());
	    }else if(1 == Integer.parseInt(pcapType)){
	        //反DDOS	
	        firewallList = firewallService.getAntiDDoSDevice(currentUser.getiUserID());
	    }else if(2 == Integer.parseInt(pcapType)){
	        //防护域
	        if(null != zoneId){
	            IZoneMgrNorthSerice ZoneMgrNorthSerice = BisUtil.getZoneMgrNorthSerice();
	            // Each id in the list must parse as a long; a blank entry such as in "1,,2"
	            // throws.
	            String[] strZoneIds = zoneId.split(",");
	            List<Long> lZoneIds = new ArrayList<Long>();
	            for (int i = 0; i < strZoneIds.length; i++) {
	                lZoneIds.add(Long.parseLong(strZoneIds[i]));
	            }
	            List<Long> lstDevId = ZoneMgrNorthSerice.getDevByZone4Secutity(lZoneIds,isAdmin,currentUser.getiUserID());
	            List<AticDevice> fwList = new ArrayList<AticDevice>();
	            for(Long devId : lstDevId){
	                AticDevice firewall = firewallService.getDeviceByMoid(devId);
	                // For the zone type, only devices whose ddosType is 0 or 2 are kept. The
	                // network-element branch below keeps every device it finds.
	                if(null != firewall && (0 == firewall.getDdosType() || 2 == firewall.getDdosType())){
	                    fwList.add(firewall);
	                }
	            }
	            firewallList = fwList;
	        }
	    }else if(3 == Integer.parseInt(pcapType)){
	        //网元
	        if(null != zoneId){
                IZoneMgrNorthSerice ZoneMgrNorthSerice = BisUtil.getZoneMgrNorthSerice();
                String[] strZoneIds = zoneId.split(",");
                List<Long> lZoneIds = new ArrayList<Long>();
                for (int i = 0; i < strZoneIds.length; i++) {
                    lZoneIds.add(Long.parseLong(strZoneIds[i]));
                }
                List<Long> lstDevId = ZoneMgrNorthSerice.getDevByZone4Secutity(lZoneIds,isAdmin,currentUser.getiUserID());
                List<AticDevice> fwList = new ArrayList<AticDevice>();
                for(Long devId : lstDevId){
                    AticDevice firewall = firewallService.getDeviceByMoid(devId);
                    if(null != firewall){
                        fwList.add(firewall);
                    }
                }
                firewallList = fwList;
            }
	    }
	    
		// This sort is case-sensitive by name, unlike the lower-cased sort in loadSearchComb.
		if (firewallList != null && !firewallList.isEmpty()) {
			Collections.sort(firewallList, new Comparator<AticDevice>(){
				public int compare(AticDevice fw1, AticDevice fw2) {
					return fw1.getName().compareTo(fw2.getName());
				}
			});
		}
	
		return "list";
	}

	// 抓包长度
	public static final int CAPTURE_LENGTH_HEADER = 1;
	public static final int CAPTURE_LENGTH_ALL = 2;
	public static final int CAPTURE_LENGTH_USER_DEFINE = 3;
	// 指纹过滤
	public static final int FINGER_FILTER_DISABLE = 0;
	public static final int FINGER_FILTER_ENABLE = 1;
	
	/**
	 * Defaults shown until viewPacketTask or queryPcapLength finds stored settings for the device.
	 */
	private Integer captureModeValue = CAPTURE_LENGTH_HEADER;
	private Integer fingerFilterValue = FINGER_FILTER_DISABLE;
	private Integer pcapLength = 0;
	private List<RadioBean> captureLengthCombData;
	private List<RadioBean> fingerFilterCombData;
	/**
	 * Rebuilds the three capture-length radios in a fixed order: header, full packet, user
	 * defined.
	 */
	private void initcaptureComb() {
	    //抓包长度
        captureLengthCombData = new ArrayList<RadioBean>();
        RadioBean bean1 = new RadioBean();
        bean1.setKey(CAPTURE_LENGTH_HEADER);
        bean1.setLabel(getText("com.hs.vsm.secservice.neglobal.capture.mode.hearder"));
        captureLengthCombData.add(bean1);
        RadioBean bean2 = new RadioBean();
        bean2.setKey(CAPTURE_LENGTH_ALL);
        bean2.setLabel(getText("com.hs.vsm.secservice.neglobal.capture.mode.all"));
        captureLengthCombData.add(bean2);
        RadioBean bean3 = new RadioBean();
        bean3.setKey(CAPTURE_LENGTH_USER_DEFINE);
        bean3.setLabel(getText("com.hs.vsm.secservice.neglobal.capture.mode.user"));
        captureLengthCombData.add(bean3);
    }
	
	/**
	 * Rebuilds the disabled and enabled radios; deployPacketTask sends the chosen key as the
	 * filter status.
	 */
	private void initFingerFilter() {
        //指纹过滤
        fingerFilterCombData = new ArrayList<RadioBean>();
        RadioBean bean1 = new RadioBean();
        bean1.setKey(FINGER_FILTER_DISABLE);
        bean1.setLabel(getText("atic.bis.pcap.task.finger.filter.disable"));
        fingerFilterCombData.add(bean1);
        RadioBean bean2 = new RadioBean();
        bean2.setKey(FINGER_FILTER_ENABLE);
        bean2.setLabel(getText("atic.bis.pcap.task.finger.filter.enable"));
        fingerFilterCombData.add(bean2);
	}
	
    /**
     * Responds with "mode,length" for devId, which must parse as a long. With no stored settings
     * the defaults are returned, giving "1,0".
     */
    public void queryPcapLength() {
    	IFWDefenceAbnormalService service = BisUtil.getIFWDefenceAbnormalService();
    	FWDefenceAbnormalForm form = service.queryByDeviceId(Long.valueOf(devId));
    	if (null == form) {
    		responseResult(captureModeValue + "," + pcapLength);
    		return;
    	}
    	responseResult(form.getPcapMode() + "," + form.getPcapLength());
    }
    
	public List<PacketTaskForm> getPacketTaskFormList() {
		return packetTaskFormList;
	}

	public PacketTaskForm getPacketTaskForm() {
		return packetTaskForm;
	}

	public void setPacketTaskForm(PacketTaskForm packetTaskForm) {
		this.packetTaskForm = packetTaskForm;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public List<LangPair> getListDeviceName() {
		return listDeviceName;
	}

	public void setListDeviceName(List<LangPair> listDeviceName) {
		this.listDeviceName = listDeviceName;
	}

	public LangPair getLangPair() {
		return langPair;
	}

	public void setLangPair(LangPair langPair) {
		this.langPair = langPair;
	}

	public List<LangPair> getListZoneName() {
		return listZoneName;
	}

	public void setListZoneName(List<LangPair> listZoneName) {
		this.listZoneName = listZoneName;
	}

	public String getRecord() {
		return record;
	}

	public void setRecord(String record) {
		this.record = record;
	}

	public AclRuleForm getAclRuleForm() {
		return aclRuleForm;
	}

	public void setAclRuleForm(AclRuleForm aclRuleForm) {
		this.aclRuleForm = aclRuleForm;
	}

	/**
	 * This and several other display getters trim their value and pass null through unchanged.
	 */
	public String getAclRuleTypeDisplay() {
		if (null == aclRuleTypeDisplay) {
			return null;
		}
		return aclRuleTypeDisplay.trim();
	}

	public void setAclRuleTypeDisplay(String aclRuleTypeDisplay) {
		this.aclRuleTypeDisplay = aclRuleTypeDisplay;
	}

	public String getSubmitType() {
		if (null == submitType) {
			return null;
		}
		return submitType.trim();
	}

	public void setSubmitType(String submitType) {
		this.submitType = submitType;
	}

	public PacketTaskForm getAddPacketTaskForm() {
		return addPacketTaskForm;
	}

	public void setAddPacketTaskForm(PacketTaskForm addPacketTaskForm) {
		this.addPacketTaskForm = addPacketTaskForm;
	}

	public String getAclRuleInfo() {
		return aclRuleInfo;
	}

	public void setAclRuleInfo(String aclRuleInfo) {
		this.aclRuleInfo = aclRuleInfo;
	}

	public Long[] getIds() {
		return ids;
	}

	public void setIds(Long[] ids) {
		this.ids = ids;
	}

	public String[] getNames() {
		return names;
	}

	public void setNames(String[] names) {
		this.names = names;
	}

	/**
	 * Returns the device array literal built by loadSearchComb, trimmed.
	 */
	public String getStrListDeviceSearchComb() {
		if (null == strListDeviceSearchComb) {
			return null;
		}
		return strListDeviceSearchComb.trim();
	}

	public void setStrListDeviceSearchComb(String strListDeviceSearchComb) {
		this.strListDeviceSearchComb = strListDeviceSearchComb;
	}

	public String getStateDisplay() {
		if (null == stateDisplay) {
			return null;
		}
		return stateDisplay.trim();
	}

	public void setStateDisplay(String stateDisplay) {
		this.stateDisplay = stateDisplay;
	}

	public String getZoneDisplay() {
		if (null == zoneDisplay) {
			return null;
		}
		return zoneDisplay.trim();
	}

	public void setZoneDisplay(String zoneDisplay) {
		this.zoneDisplay = zoneDisplay;
	}

	
	public String getTypeDisplay() {
		if (null == typeDisplay) {
			return null;
		}
		return typeDisplay.trim();
	}

	public void setTypeDisplay(String typeDisplay) {
		this.typeDisplay = typeDisplay;
	}

	public String getDeviceDisplay() {
		if (null == deviceDisplay) {
			return null;
		}
		return deviceDisplay.trim();
	}

	public void setDeviceDisplay(String deviceDisplay) {
		this.deviceDisplay = deviceDisplay;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCombTypeDisplay() {
		if (null == combTypeDisplay) {
			return null;
		}
		return combTypeDisplay.trim();
	}

	public void setCombTypeDisplay(String combTypeDisplay) {
		this.combTypeDisplay = combTypeDisplay;
	}

	public String getCombPercentDisplay() {
		if (null == combPercentDisplay) {
			return null;
		}
		return combPercentDisplay.trim();
	}

	public void setCombPercentDisplay(String combPercentDisplay) {
		this.combPercentDisplay = combPercentDisplay;
	}
	
	
	public String[] getAclTypes() {
		return aclTypes;
	}

	public void setAclTypes(String[] aclTypes) {
		this.aclTypes = aclTypes;
	}

	public String[] getStates() {
		return states;
	}

	public void setStates(String[] states) {
		this.states = states;
	}

	public String getDefaultTabPage() {
		return defaultTabPage;
	}

	public void setDefaultTabPage(String defaultTabPage) {
		this.defaultTabPage = defaultTabPage;
	}

	public String getDevId() {
		return devId;
	}

	public String getPacketTaskStateData() {
		return packetTaskStateData;
	}

	public void setPacketTaskStateData(String packetTaskStateData) {
		this.packetTaskStateData = packetTaskStateData;
	}

	public void setDevId(String devId) {
		this.devId = devId;
	}

	public String getAllQueryDisplay() {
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

	public void setPcapTypeData(String pcapTypeData) {
		this.pcapTypeData = pcapTypeData;
	}

	public String getPcapType() {
		return pcapType;
	}

	public void setPcapType(String pcapType) {
		this.pcapType = pcapType;
	}

	public String getSubmitToken() {
		return submitToken;
	}

	public void setSubmitToken(String submitToken) {
		this.submitToken = submitToken;
	}

	public String getSortType() {
		return sortType;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public String getSortField() {
		return sortField;
	}

	public void setSortField(String sortField) {
		this.sortField = sortField;
	}
	
	@Override
    public int getPageSize() {
        // && binds tighter than ||. The inherited pageSize is used when the session has no size,
        // or when the request has no pageSize parameter and packetTaskForm is null; otherwise the
        // session value wins. With a session size of 50 and a bound search form, the result is 50.
        if(null == getRequest().getParameter("pageSize") && null == packetTaskForm
                || null == getSession().getAttribute("pageSize")){
            return pageSize;
        }else{
            return ((Integer) getSession().getAttribute("pageSize")).intValue();
        }
    }

    /**
     * Stores the size only in the session, not in the inherited field, so getPageSize reads it
     * back from there.
     */
    public void setPageSize(int pageSize) {
        getSession().setAttribute("pageSize", pageSize);
    }

	public List<ZoneInfoForm> getQueryZoneFormList() {
		return queryZoneFormList;
	}
	
	public void setQueryZoneFormList(List<ZoneInfoForm> queryZoneFormList) {
		this.queryZoneFormList = queryZoneFormList;
	}

	public ZoneInfoForm getZoneInfoForm() {
		return zoneInfoForm;
	}

	public void setZoneInfoForm(ZoneInfoForm zoneInfoForm) {
		this.zoneInfoForm = zoneInfoForm;
	}

	public String getZoneId() {
		return zoneId;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	public List<AticDevice> getFirewallList() {
		return firewallList;
	}

	public void setFirewallList(List<AticDevice> firewallList) {
		this.firewallList = firewallList;
	}

	/**
	 * Bound from the confirmation resend; see the field comment for how "no" is treated.
	 */
	public void setForceDelete(String forceDelete) {
		this.forceDelete = forceDelete;
	}

	public String getForceDelete() {
		return forceDelete;
	}

	public String getForceStop() {
		return forceStop;
	}

	public void setForceStop(String forceStop) {
		this.forceStop = forceStop;
	}

	public Integer getCaptureModeValue() {
		return captureModeValue;
	}

	public void setCaptureModeValue(Integer captureModeValue) {
		this.captureModeValue = captureModeValue;
	}

	public Integer getPcapLength() {
		return pcapLength;
	}

	public void setPcapLength(Integer pcapLength) {
		this.pcapLength = pcapLength;
	}

	public List<RadioBean> getCaptureLengthCombData() {
		return captureLengthCombData;
	}

	public void setCaptureLengthCombData(List<RadioBean> captureLengthCombData) {
		this.captureLengthCombData = captureLengthCombData;
	}

	public String getAclRuleIpTypeDisplay() {
		return aclRuleIpTypeDisplay;
	}

	public void setAclRuleIpTypeDisplay(String aclRuleIpTypeDisplay) {
		this.aclRuleIpTypeDisplay = aclRuleIpTypeDisplay;
	}

	public String getHasRule() {
		return hasRule;
	}

	public void setHasRule(String hasRule) {
		this.hasRule = hasRule;
	}

	public List<RadioBean> getFingerFilterCombData() {
		return fingerFilterCombData;
	}

	public void setFingerFilterCombData(List<RadioBean> fingerFilterCombData) {
		this.fingerFilterCombData = fingerFilterCombData;
	}

	public Integer getFingerFilterValue() {
		return fingerFilterValue;
	}

	/**
	 * Bound from the add form and sent by deployPacketTask as the filter status; viewPacketTask
	 * sets it from the stored task.
	 */
	public void setFingerFilterValue(Integer fingerFilterValue) {
		this.fingerFilterValue = fingerFilterValue;
	}

	public String getNeIds() {
		return neIds;
	}

	public void setNeIds(String neIds) {
		this.neIds = neIds;
	}

	public String getZoneIds() {
		return zoneIds;
	}

	public void setZoneIds(String zoneIds) {
		this.zoneIds = zoneIds;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}
}
