/*
 * Serves the web pages that list, add, edit, view and delete protection groups, each group holding
 * a comma-separated string of device IDs. Page methods load data into fields that the views read
 * through getters, while add and edit share one save path: check the group exists, write the
 * operation log, validate, check for a resubmit, then save. The device picker keeps two ID lists
 * in the HTTP session across requests. idListForOr holds devices added in the dialog; idListForMe
 * holds devices taken out of the group being edited. listDefendGroup clears both, so the picker's
 * state lasts only until the list page is shown again.
 */
package com.hs.atic.bis.action;

import com.hs.atic.bis.util.BisConstants;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.RadioBean;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.bis.form.DefendGroupForm;
import com.hs.atic.sdk.bis.service.IDefendGroupService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import com.hs.atic.util.AticConstants;

/**
 * 类功能描述：防护组Aciton类
 */
public class DefendGroupAction extends BaseAction {
	
	private static final long serialVersionUID = -5222724230518465819L;
	
	/**
	 * Fetched again from BisUtil at the start of each method that uses it, so no call relies on an
	 * earlier request having set it.
	 */
	private transient IDefendGroupService defendGroupService;
	
	private IAticDeviceService secNEService;
	
	/**
	 * Passed to the paged query under the key sortType; sortField goes under the key sortName.
	 */
	private String sortType;
	private String sortField;
	
	private List<DefendGroupForm> defendGroupFormList;
	private DefendGroupForm defendGroupForm;
	
	/**
	 * ID read by showEditDefendGroup and viewDefendGroup.
	 */
	private Long defendGroupId;
	
	/**
	 * ids and names are parallel arrays for batch delete: names[i] is paired with ids[i], so names
	 * must be at least as long as ids.
	 */
	private Long[] ids;
	private String[] names;
	
	/**
	 * Holds the current page of picker candidates in showAddFirewallList, or the group's resolved
	 * devices in viewDefendGroup.
	 */
	private List<AticDevice> firewallList;
	
	/**
	 * Devices already in the group being edited, resolved from its devices string.
	 */
	private List<AticDevice> firewallListBelongMe;
	
	private static final CodeLog LOG = FELogFactory.getInstance("vsm_atic_ui_defendGroup", AticConstants.ATIC_DEFENDGROUP_LOG_ID);
	
	/**
	 * A fresh random UUID is issued each time the add or edit page is shown, and is checked by
	 * AticUtil.isReSubmit before saving.
	 */
	private String submitToken; 
	
	private List<RadioBean> detectModeCombData;
	
	private List<RadioBean> cleanModeCombData;
	
	private String netModeCombData;
	
	/**
	 * removeIds and addIds are the device IDs sent by the picker for one remove or add request.
	 */
	private Long[] removeIds;
	
	private Long[] addIds;
	
	/**
	 * When equal to "edit" (case-insensitive), the picker methods also keep the idListForMe
	 * session list up to date.
	 */
	private String editType;
	
	/**
	 * 方法描述：分页查询防护组列表
	 * @return
	 */
	public String listDefendGroup() {
		// Opening the list resets both picker session lists, so a dialog left unfinished does not
		// leak IDs into the next one.
		clearFirewallList();
		defendGroupService = BisUtil.getDefendGroupService();
		Paging page = defendGroupService.queryByPage(createQueryMap(), getStart(), getPageSize());
		defendGroupFormList = (List<DefendGroupForm>) page.getData();
		// Stores start and page size in the session; getPageSize reads the size back from there.
		getSession().setAttribute("pageSize", getPageSize());
		getSession().setAttribute("start", getStart());
		// Fills each form's devicesStr with readable device names before the view renders them.
		getDeviceInfo(defendGroupFormList);
		setTotal(page.getiCount());
		LOG.info("query defend group list, size = " + defendGroupFormList.size());
		return "list";
	}
	
	/**
	 * 方法描述：初始化添加防护组页面
	 * @return
	 */
	public String showAddDefendGroup() {
		LOG.info("prepare to add defend group");
		initComb();
		submitToken = UUID.randomUUID().toString();
		return "add";
	}
	
	/**
	 * Builds the picker candidates. It merges the user's anti-DDoS devices with those from
	 * getSig9800AndSyslogDevice, skipping any already present (this uses AticDevice.equals). It
	 * then drops every device that appears in any group's devices string.
	 */
	public List<AticDevice> queryFirewallList() {
		secNEService = BisUtil.getIFirewallService();
		User currentUser = (User) getSession().getAttribute("currentUser");
		Boolean currentUserIsAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
		//返回查询到的防火墙list
		List<AticDevice> queryFirewallList = secNEService.getAntiDDoSDevice(currentUser.getiUserID());
		// Replaces a null result with an empty list so the merge below can add to it.
		if (null == queryFirewallList) {
			queryFirewallList = new ArrayList<AticDevice>();
		}
		List<AticDevice> nfaList = secNEService.getSig9800AndSyslogDevice();
		for (AticDevice eachNfa : nfaList) {
			if (!queryFirewallList.contains(eachNfa)) {
				queryFirewallList.add(eachNfa);
			}
		} 
		filterDeviceList(queryFirewallList);
		return queryFirewallList;
	}
	
	/**
	 * Removes both picker session lists; attributes that are absent are left alone.
	 */
	public void clearFirewallList() {
		List<Long> idListForOr = (List<Long>) getSession().getAttribute("idListForOr");
		List<Long> idListForMe = (List<Long>) getSession().getAttribute("idListForMe");
		if (null != idListForOr) {
			getSession().removeAttribute("idListForOr");
		}
		if (null != idListForMe) {
			getSession().removeAttribute("idListForMe");
		}
	}
	
	/**
	 * Candidates are the free devices minus those already added in this dialog (idListForOr). In
	 * edit mode, devices taken out of the group (idListForMe) are added back, because
	 * filterDeviceList dropped them as group members. secNEService is set by the queryFirewallList
	 * call just above.
	 */
	public String showAddFirewallList() {
		List<Long> idListForOr = (List<Long>) getSession().getAttribute("idListForOr");
		List<AticDevice> filterFirewallList = queryFirewallList();
		// 过滤已加入列表的设备
		if (null != idListForOr) {
			Iterator<AticDevice> iterator = filterFirewallList.iterator();
	    		while (iterator.hasNext()) {
	    			AticDevice firewall = iterator.next();
	    			if (idListForOr.contains(firewall.getMoId())) {
	    				iterator.remove();
	    			}
	    		}
		}
		
		// 处理"属于自己"的设备
		if ("edit".equalsIgnoreCase(editType)) {
			List<Long> idListForMe = (List<Long>) getSession().getAttribute("idListForMe");
			if (null != idListForMe) {
				User currentUser = (User) getSession().getAttribute("currentUser");
				Boolean currentUserIsAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
				//返回查询到的防火墙list
				List<AticDevice> queryFirewallList = secNEService.getAntiDDoSDevice(currentUser.getiUserID());
				if (null == queryFirewallList) {
					queryFirewallList = new ArrayList<AticDevice>();
				}
				Iterator<AticDevice> iterator = queryFirewallList.iterator();
		    		while (iterator.hasNext()) {
		    			AticDevice firewall = iterator.next();
		    			if (idListForMe.contains(firewall.getMoId())) {
		    				filterFirewallList.add(firewall);
		    			}
		    		}
			}
		}
		// The whole filtered list sets the total; only the current page goes into firewallList.
		displayByPage(filterFirewallList);
		return "list";
	}
	
	/**
	 * Copies the slice from start to start plus page size, stopping at the end of the list. For
	 * example, with start 20, page size 10 and 25 items, items 20 to 24 are shown and the total is
	 * 25.
	 */
	private void displayByPage(List<AticDevice> tempList) {
		Paging page = new Paging();
		page.setData(tempList);
		setTotal(tempList.size());
		firewallList = new ArrayList<AticDevice>();
		for (int i = getStart(); i < getStart() + getPageSize() && i < tempList.size(); i++) {
			firewallList.add(tempList.get(i));
		}
	}
	
	/**
	 * Handles picker additions. In edit mode, an ID found in idListForMe is a group member being
	 * put back, so it leaves idListForMe and is not counted as new. Every other ID is appended to
	 * idListForOr, and the list is created on first use. Example: group holds 5, user removed 5
	 * (idListForMe=[5]), then adds 5 and 8, giving idListForMe=[] and idListForOr gains only 8.
	 */
	public void addToFirewallList() {
		List<Long> idListForOr = (List<Long>) getSession().getAttribute("idListForOr");
		List<Long> idListForMe = (List<Long>) getSession().getAttribute("idListForMe");
		List<Long> idList = new ArrayList<Long>(Arrays.asList(addIds));
		
		if("edit".equalsIgnoreCase(editType)) {
			Iterator<Long> iterator = idList.iterator();
    			// The null check sits in the loop condition, so when idListForMe is absent no ID
    			// is filtered out.
    			while (iterator.hasNext() && null != idListForMe) {
    				Long adId = iterator.next();
    				if (idListForMe.contains(adId)) {
    					idListForMe.remove(adId);
    					iterator.remove();
    				}
    			}
    			getSession().setAttribute("idListForMe", idListForMe);
		}
		
		if (null == idListForOr) {
			getSession().setAttribute("idListForOr", idList);
		} else {
			// addAll does not check for duplicates, so an ID sent twice is stored twice.
			idListForOr.addAll(idList);
			getSession().setAttribute("idListForOr", idListForOr);
		}
		responseResult("success");
	}
	
	/**
	 * Reverses addToFirewallList. IDs found in idListForOr are just removed from it. The IDs left
	 * over were group members, so in edit mode they are appended to idListForMe, which makes them
	 * candidates again.
	 */
	public void removeFromFirewallList() {
		List<Long> idListForOr = (List<Long>) getSession().getAttribute("idListForOr");
		List<Long> idListForMe = (List<Long>) getSession().getAttribute("idListForMe");
		List<Long> idList = new ArrayList<Long>(Arrays.asList(removeIds));
		
    		Iterator<Long> iterator = idList.iterator();
			while (iterator.hasNext() && null != idListForOr) {
				Long adId = iterator.next();
				if (idListForOr.contains(adId)) {
					idListForOr.remove(adId);
					iterator.remove();
				}
			}
			// When idListForOr was absent this stores null, and no ID is removed from idList.
			getSession().setAttribute("idListForOr", idListForOr);
		
		if ("edit".equalsIgnoreCase(editType)) {
			if (null == idListForMe) {
				getSession().setAttribute("idListForMe", idList);
			} else {
				idListForMe.addAll(idList);
				getSession().setAttribute("idListForMe", idListForMe);
			}
		}
		responseResult("success");
	}
	
	/**
	 * 方法描述：添加防护组
	 */
	public void addDefendGroup() {
		// The service field must be set here because validateParams and isExists use it through
		// processBeforeSave.
		defendGroupService = BisUtil.getDefendGroupService();
		if (null == defendGroupForm) {
			return;
		}
		// A non-null ID means edit; the group must still exist, otherwise a LegoCheckedException
		// is thrown before anything is logged or saved.
		if (null != defendGroupForm.getId()) {
			DefendGroupForm dGroup = defendGroupService.findById(defendGroupForm.getId());
			if (null == dGroup) {
				throw new LegoCheckedException(571004L);
			}
		}
		// Runs before validation, which is why the log step splits device IDs with a pattern that
		// allows whitespace.
		addOperaLogForAddEditGroup(defendGroupForm);
		processBeforeSave();
		// Runs after validation, so invalid input raises an error even on a repeated submit. When
		// isReSubmit returns true, the client gets "isReSubmit" and nothing is saved.
		if (AticUtil.isReSubmit(getSession(), submitToken)) {
			// 再次提交
			responseResult("isReSubmit");
			return;
		}
		defendGroupService.saveDefendGroup(defendGroupForm);
		LOG.info("add defendGroup : " + defendGroupForm.getGroupName() + "successfully.");
		responseResult("success");
	}
	
	/**
	 * 方法描述：去除重复的ID
	 * @param l
	 * @return
	 */
	public static List<Long> removeRepeatZoneId(List<Long> l) {
		// Removes duplicates by passing the values through a HashSet, so the output order follows
		// the set's iteration, not the input. For example, [3,1,3] gives two elements. A null list
		// throws NullPointerException.
		Set<Long> set = new HashSet<Long>(); 
		List<Long> list = new ArrayList<Long>(); 
		
		for(int i = 0; i < l.size(); i++){ 
			set.add(l.get(i));
		}  
		
		Iterator it = set.iterator(); 
		
		while(it.hasNext()){ 
			list.add((Long)it.next());
		}  
		return list;
	}
	
	/**
	 * 方法描述：编辑防护组信息
	 * @return
	 */
	public String showEditDefendGroup() {
		defendGroupService = BisUtil.getDefendGroupService();
		// Throws LegoCheckedException when no group has this ID.
		defendGroupForm = defendGroupService.findById(defendGroupId);
		if (null == defendGroupForm) {
			throw new LegoCheckedException(571004L);
		}
		String devices = defendGroupForm.getDevices();
		firewallListBelongMe = new ArrayList<AticDevice>();
		secNEService = BisUtil.getIFirewallService();
		// Each comma-separated ID is resolved to a device and shown as already belonging to the
		// group.
		if (!AticUtil.isNull(devices)) {
			for(String deviceId : devices.split(",") ) {
				firewallListBelongMe.add(secNEService.getDeviceByMoid(Long.valueOf(deviceId)));
			}
				
		}
		initComb();
		submitToken = UUID.randomUUID().toString();
		return "edit";
	}

	/**
	 * Builds the radio options. Detect mode offers key 1 (balanced) then key 0 (redundancy). Clean
	 * mode offers key 1 (enable) before key 0 (disable). The labels come from i18n keys.
	 */
	private void initComb() {
		detectModeCombData = new ArrayList <RadioBean>();
		RadioBean bean1 = new RadioBean();
		bean1.setKey(1);
		bean1.setLabel(getText("atic.bis.defend.group.detect.mode.balanced"));
		detectModeCombData.add(bean1);
		RadioBean bean2 = new RadioBean();
		bean2.setKey(0);
		bean2.setLabel(getText("atic.bis.defend.group.detect.mode.redundancy"));
		detectModeCombData.add(bean2);
		netModeCombData = BisUtil.getDefendGroupNetModeCombData();
		
		cleanModeCombData = new ArrayList <RadioBean>();
		RadioBean clean_bean1 = new RadioBean();
		clean_bean1.setKey(0);
		clean_bean1.setLabel(getText("atic.bis.defend.group.clean.mode.disable"));
		RadioBean clean_bean2 = new RadioBean();
		clean_bean2.setKey(1);
		clean_bean2.setLabel(getText("atic.bis.defend.group.clean.mode.enable"));
		
		
		
		cleanModeCombData.add(clean_bean2);
		cleanModeCombData.add(clean_bean1);
		
	}
	
	/**
	 * 方法描述：编辑信息
	 */
	public void editDefendGroup() {
		// Edit goes through the same path as add; a non-null form ID is what makes it an update.
		addDefendGroup();    		
	}
	
	/**
	 * 方法描述：删除防护组
	 */
	public void deleteDefendGroup() {
		// The warning operation log is written before the request is checked.
		getOperateLog().warning("atic.bis.defend.group.del.defendGroup", "lego.dic.module.AticBis");
		processBeforeDel();
		defendGroupService = BisUtil.getDefendGroupService();
		Map<Long, String> defendTmep = new HashMap<Long, String>();
		List<BatchOperation> batchOpList = new ArrayList <BatchOperation>();
		// Pairs each ID with names[i] for the batch call, and records each existing group's
		// devices string before the delete is made.
		for (int i = 0; i < ids.length; i++) {
			BatchOperation bo = new BatchOperation();
			bo.setTargetId(ids[i]);
			bo.setTargetName(names[i]);
			batchOpList.add(bo);
			DefendGroupForm form = defendGroupService.findById(ids[i]);
			if (null != form) {
				String devIds = form.getDevices();
				defendTmep.put(ids[i], devIds);
			}
		}
		// batchOperationResult is an inherited field; bathResult sends it back as the response.
		batchOperationResult = defendGroupService.batchDelDefendGroup(batchOpList);
		List<BatchOperation> result = batchOperationResult.getResult();
		StringBuffer devIdBuffer = new StringBuffer();
		// Collects the recorded device strings of groups whose result error code is 0, each
		// followed by a comma.
		for (BatchOperation each : result) {
			if (each.getErrorCode() == 0) {
				String devStr = defendTmep.get(each.getTargetId());
				if (!AticUtil.isNull(devStr)) {
					devIdBuffer.append(devStr + ",");
				}
				
			}
		}
		
		LOG.info("delete defend group : " + AticUtil.appendOperNameFromBatchOper(batchOperationResult));
		bathResult(batchOperationResult);
	}
	
	/**
	 * 方法描述：查看防护组详情
	 * @return
	 */
	public String viewDefendGroup() {
		defendGroupService = BisUtil.getDefendGroupService();
		defendGroupForm = defendGroupService.findById(defendGroupId);
		if (null == defendGroupForm) {
			throw new LegoCheckedException(571004L);
		}
		// Turns newlines into <br/> so a multi-line remark keeps its line breaks in the view.
		defendGroupForm.setRemark(defendGroupForm.getRemark().replaceAll("\n", "<br/>"));
		String devices = defendGroupForm.getDevices();
		firewallList = new ArrayList<AticDevice>();
		secNEService = BisUtil.getIFirewallService();
		if (!AticUtil.isNull(devices)) {
			for(String deviceId : devices.split(",") ) {
				firewallList.add(secNEService.getDeviceByMoid(Long.valueOf(deviceId)));
			}
				
		}
		return "view";
	}
	
	/**
	 * 方法描述：判断是否超过最大防护组的数量，同时对参数进行校验
	 */
	private void processBeforeSave() {
		validateParams();
		// Only a new group (ID null) is checked against the group count limit; edits never are.
		if (defendGroupForm.getId() == null) {
			// 新添防护组，需要校验是否超过最大的数50
			isExceedMaxNum();
		}
		isExists(defendGroupForm);
	}
	
	/**
	 * Sorting comes from the request. isAdmin ("true" or "false") and userId come from the
	 * session's currentUser, which must be present.
	 */
	private Map<String, String> createQueryMap(){
		Map<String, String> queryMap = new HashMap<String, String>();
		queryMap.put("sortName", sortField);
		queryMap.put("sortType", sortType);
		User currentUser = (User) getSession().getAttribute("currentUser");
		Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
		queryMap.put("isAdmin", String.valueOf(isAdmin));
		queryMap.put("userId", String.valueOf(currentUser.getiUserID()));
		return queryMap;
	}
	
	/**
	 * Removes, in place, every device whose ID appears in any group's devices string. IDs are
	 * compared as strings, so "7" matches MoId 7. The same list is returned.
	 */
	private List<AticDevice> filterDeviceList(List<AticDevice> firewallList) {
		defendGroupService = BisUtil.getDefendGroupService();
		List<String> toBeFilteredIds = new ArrayList <String>();
		List<DefendGroupForm> defendGroupFormList = defendGroupService.getAll();
		for (DefendGroupForm defendGroupForm : defendGroupFormList) {
			String devices = defendGroupForm.getDevices();
			if(!AticUtil.isNull(devices)) {
				toBeFilteredIds.addAll(Arrays.asList(devices.split(",")));
			}
		}
		
		Iterator<AticDevice> iterator = firewallList.iterator();
    		while (iterator.hasNext()) {
    			AticDevice firewall = iterator.next();
    			if(toBeFilteredIds.contains(String.valueOf(firewall.getMoId()))) {
    				iterator.remove();
    			}
    		}
		LOG.info("filter device list successfully.");
		return firewallList;
	}
	
	/**
	 * Each failed rule throws LegoCheckedException. Name and remark are trimmed before checking,
	 * and the devices string is normalised into the form, so callers must run this before saving.
	 */
	private void validateParams() {
		if (null == defendGroupForm || AticUtil.isNull(defendGroupForm.getGroupName().trim())) {
			LOG.error("params error.");
			throw new LegoCheckedException(570505L) ;
		}
		
		String defendGroupName =  defendGroupForm.getGroupName().trim();
		if (defendGroupName.length() > BisConstants.NAME_LENGTH_64) {
			LOG.error("defend group name has exceed 64 chars");
			throw new LegoCheckedException(570505L);
		}
		// The name must not be exactly "null", must not begin or end with a space, and must not
		// contain <, >, comma, double or single quote, backslash, pipe, ampersand, semicolon or
		// percent.
		String nameRegex = "^(?!null$)[^\\<\\>\\,\"\\\\|\\'\\&\\;\\ \\%]([^\\<\\>\\,\\ \"\\\\|\\'\\&\\;\\%]*[^\\<\\>\\,\"\\\\|\\'\\&\\;\\ \\%])?$";
		if(!defendGroupName.matches(nameRegex)) {
			throw new LegoCheckedException(570505L);
		}
    		
		String remark = defendGroupForm.getRemark().trim();
    		if (!AticUtil.isNull(remark) && remark.length() > BisConstants.DEFEND_GROUP_REMARK_LENGTH) {
    			LOG.error("defend group remark has exceed 256 chars");
    			throw new LegoCheckedException(570505L);
    		}
    		// The remark may not use <, >, backslash, pipe, ampersand or percent. It is also
    		// rejected when the word null stands alone at the start, at the end, or between
    		// whitespace.
    		String remarkRegex = "^(?!\\s*null$)(?![\\s\\S]*[\\s]+null$)(?!\\s*null\\s{1}[\\s\\S]*$)(?![\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[^\\<\\>\\\\|\\&%](?!null)*([^\\<\\>\\\\|\\&%]*[^\\<\\>\\\\|\\&%])?$";
        if (!AticUtil.isNull(remark) && !remark.matches(remarkRegex)) {
        	throw new LegoCheckedException(570505L);
        }
        
    		String devices = defendGroupForm.getDevices();
    		if (!AticUtil.isNull(devices)) {
    			// devices格式：以逗号分隔的正整数
    			if (!(devices.matches("(^[1-9]\\d*$)|([1-9]\\d*\\s*\\,\\s*)+[1-9]\\d*$"))) {
    				LOG.error("invalid devices string : " + devices);
    				throw new LegoCheckedException(570505L);
    			}
    			// Strips whitespace so the stored form is "12,7" and later splits on "," give
    			// clean IDs.
    			devices = devices.replaceAll("\\s", "");
    			defendGroupForm.setDevices(devices);
    			secNEService = BisUtil.getIFirewallService();
    			List<String> deviceIds = Arrays.asList(devices.split(","));
    			Iterator<String> it = deviceIds.iterator();
    			// 校验每个设备是否存在
    			while(it.hasNext()) {
    				String idLoop = it.next();
    				if(null == secNEService.getDeviceByMoid(Long.valueOf(idLoop))) {
    					LOG.error("device has not been existed, deviceId = " + idLoop);
    					throw new LegoCheckedException(571003L);
    				}
    			}
    			// IDs already held by another group (getDevicesNotBelongMe for this group's ID)
    			// are rejected, so one device can be in only one group.
    			List<String> allDevices = Arrays.asList(defendGroupService.getDevicesNotBelongMe(defendGroupForm.getId()).split(","));
    			for(String deviceId:devices.split(",")) {
    				if(allDevices.contains(deviceId)) {
    					LOG.error("the device id : " + deviceId + "has been added to other defendGruop.");
    					throw new LegoCheckedException(571005L);
    				}
    					
    			}
    		}
    	
	}
	
	/**
	 * Passes both ID and name to the service; a true result throws LegoCheckedException.
	 */
	private void isExists(DefendGroupForm defendGroupForm) {
		if (defendGroupService.isExists(defendGroupForm.getId(), defendGroupForm.getGroupName())) {
			LOG.error("defend group : " + defendGroupForm.getGroupName() + " has been existed.");
			throw new LegoCheckedException(571001L);
		}
	}
	
	private void isExceedMaxNum() {
		// The check is >=, so a save is refused once the count has reached
		// BisConstants.MAX_NUM_DEFEND_GROUP.
		if (defendGroupService.getCounts() >= BisConstants.MAX_NUM_DEFEND_GROUP) {
			LOG.error("defend group number exceeds max num : 50");
			throw new LegoCheckedException(571002L);
		}
	}
	
	/**
	 * Only nulls are rejected; arrays of different lengths are not checked here.
	 */
	private void processBeforeDel() {
		if (null == ids || null == names) {
			LOG.error("id or name is null");
			throw new LegoCheckedException(570505L);
		}
	}
	
	/**
	 * Takes each comma-separated ID out of firewallList, moving it into firewallListBelongMe when
	 * belongMe is true.
	 */
	private void removeDevices(String devices, boolean belongMe) {
		if (!AticUtil.isNull(devices)) {	
			// devices格式：以逗号分隔的设备ID
					
			for(String deviceId : devices.split(",") ) {
		    	removeDevices0(belongMe, deviceId);
			}
		}
    }

	/**
	 * Compares as primitive long values and stops at the first match, so only one entry per ID is
	 * moved or removed.
	 */
	private void removeDevices0(boolean belongMe, String deviceId) {
		Iterator<AticDevice> iterator = firewallList.iterator();
		while (iterator.hasNext()) {
			AticDevice firewall = iterator.next();
			if(firewall.getMoId() == Long.valueOf(deviceId).longValue()) {
				if(belongMe) {
					firewallListBelongMe.add(firewall);	
				} 
				iterator.remove();
				break;
			}
		}
	}
	
	//将deviceId转换为device name
	private void getDeviceInfo(List<DefendGroupForm> defendGroupFormList) {
		// For each group, builds a comma-separated list of device names. An unknown ID is shown as
		// the "unknown" text plus the ID. For example, "3,9" with 9 missing gives
		// "name3,unknown9".
		secNEService = BisUtil.getIFirewallService();
		for(DefendGroupForm defendGroupForm: defendGroupFormList) {
		    StringBuffer devicesStr = new StringBuffer();
			String devices = defendGroupForm.getDevices();
			if(!AticUtil.isNull(devices)){
				String[] deviceArray = devices.split(",");
				for(int i=0; i < deviceArray.length; i++) {
					AticDevice firewall = secNEService.getDeviceByMoid(Long.parseLong(deviceArray[i]));
					String deviceName = "";
					if(null == firewall) {
						deviceName = getText("atic.analysis.common.unknown") + deviceArray[i];
					} else {
						deviceName = firewall.getName();
					}
					if(i == 0) {
						devicesStr.append(deviceName);
					} else {
						devicesStr.append(',').append(deviceName);
					}
			    	
		    }
			}
		    defendGroupForm.setDevicesStr(devicesStr.toString());
	    }
		
	}
	
	// ------------------------------------------- Get And Set -------------------------------------------
	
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

	public List<DefendGroupForm> getDefendGroupFormList() {
		return defendGroupFormList;
	}
	
	/**
	 * With no form loaded, returns the balanced label; otherwise maps the form's detect mode
	 * through BisConstants to an i18n key.
	 */
	public String getDetectModeDisplay() {
		return null == defendGroupForm ? 
				getText("atic.bis.defend.group.detect.mode.balanced") : 
					getText(BisConstants.DEFEND_GROUP_DETECT_MODE_I18N_MAP.get(defendGroupForm.getDetectMode()));
	}
	
	/**
	 * With no form loaded, returns the disable label.
	 */
	public String getCleanModeDisplay() {
		return null == defendGroupForm ?
				getText("atic.bis.defend.group.clean.mode.disable") :
				    getText(BisConstants.DEFEND_GROUP_CLEAN_MODE_I18N_MAP.get(defendGroupForm.getCleanMode()));
	}
	
	/**
	 * The defaults, 1 for detect and 0 for clean, apply when no form is loaded, as on the add
	 * page.
	 */
	public int getDetectModeValue() {
		return null == defendGroupForm ? 1 : defendGroupForm.getDetectMode();
	}
	
	public int getCleanModeValue() {
		return null == defendGroupForm ? 0 : defendGroupForm.getCleanMode();
	}
	
	/**
	 * Writes to the session rather than a field; getPageSize reads it back.
	 */
	public void setPageSize(int pageSize) {
		getSession().setAttribute("pageSize", pageSize);
	}

	@Override
	public int getPageSize() {
		// When the request has a pageSize parameter, the value stored in the session is returned;
		// otherwise the inherited pageSize field is used.
		return null == getRequest().getParameter("pageSize") ? pageSize : ((Integer)getSession().getAttribute("pageSize")).intValue();
	}
	
	/**
	 * Builds the operation log: device names are resolved from the raw devices string, with
	 * unknown IDs logged as the ID itself. A new group (ID null) gets an add entry; an existing
	 * one gets a change summary.
	 */
	private void addOperaLogForAddEditGroup(DefendGroupForm defendGroupForm) {
		// 1、添加共有的日志属性
		String detectModeI18N = getDetectModeI18N(defendGroupForm);
		StringBuffer deviceNames = new StringBuffer();
		if(!AticUtil.isNull(defendGroupForm.getDevices())) {
			secNEService = BisUtil.getIFirewallService();
			String[] deviceIds = defendGroupForm.getDevices().split("\\s*,\\s*");
			for(int i = 0; i < deviceIds.length; i++){ 
				// A non-numeric entry throws NumberFormatException here, because validateParams
				// has not run yet.
				AticDevice device = secNEService.getDeviceByMoid(Long.parseLong(deviceIds[i]));
				deviceNames.append((i != 0) ? ',' : "").append(null == device ? deviceIds[i] : device.getName());
			} 	
		}
		
		// 2、如果是添加，就走processAddLog，如果是修改，就走processModifyLog
		if(defendGroupForm.getId() == null) {
			processAddLog(defendGroupForm, detectModeI18N, deviceNames);
		} else {
			processModifyLog(defendGroupForm, detectModeI18N, deviceNames);
		}
	}

	/**
	 * Detect mode 1 maps to the balanced key and any other value to redundancy; a null form or
	 * mode also gives balanced.
	 */
	private String getDetectModeI18N(DefendGroupForm defendGroupForm) {
		if(null != defendGroupForm && null != defendGroupForm.getDetectMode()) {
			return (defendGroupForm.getDetectMode().intValue() == 1) ? "atic.bis.defend.group.detect.mode.balanced" : "atic.bis.defend.group.detect.mode.redundancy";
		} else {
			return "atic.bis.defend.group.detect.mode.balanced";
		}
	}

	private void processAddLog(DefendGroupForm defendGroupForm,
			String detectModeI18N, StringBuffer deviceNames) {
		// A group without devices is logged with the noNet summary and no device list.
		if(!AticUtil.isNull(defendGroupForm.getDevices())) {
			String[] detailPara = new String[]{defendGroupForm.getGroupName(), detectModeI18N, deviceNames.toString()};
			getOperateLog().normal("atic.public.button.add_defend_group", "lego.dic.module.AticBis", defendGroupForm.getGroupName(), false, "atic.bis.defendGroup.addSummary", detailPara);
		} else {
			String[] detailPara = new String[]{defendGroupForm.getGroupName(), detectModeI18N};
			getOperateLog().normal("atic.public.button.add_defend_group", "lego.dic.module.AticBis", defendGroupForm.getGroupName(), false, "atic.bis.defendGroup.addSummary.noNet", detailPara);
		}
	}

	/**
	 * Compares the submitted form with the stored group and adds one label-value pair for each
	 * changed field: name, detect mode, devices. The number of pairs picks the summary key: 2
	 * entries for one change, 4 for two, 6 for three. With no change, nothing is logged.
	 */
	private void processModifyLog(DefendGroupForm defendGroupForm,
			String detectModeI18N, StringBuffer deviceNames) {
		defendGroupService = BisUtil.getDefendGroupService();
		DefendGroupForm checkdefendGroupForm = defendGroupService.findById(defendGroupForm.getId());	
		List <String> paraDetailList = new ArrayList <String>();
		if(!(defendGroupForm.getGroupName().equals(checkdefendGroupForm.getGroupName()))) {
			paraDetailList.add("atic.bis.defendGroup.editPart.name");
			paraDetailList.add(defendGroupForm.getGroupName());
		}
		if(!(defendGroupForm.getDetectMode().equals(checkdefendGroupForm.getDetectMode()))) {
			paraDetailList.add("atic.bis.defendGroup.editPart.detectMode");
			paraDetailList.add(detectModeI18N);
		}
		// A null devices string equals only another null. A change to an empty device list is
		// logged with the noSelect keys instead of names.
		if(!(null == defendGroupForm.getDevices() ? null == checkdefendGroupForm.getDevices() : defendGroupForm.getDevices().equals(checkdefendGroupForm.getDevices()))) {
			if(AticUtil.isNull(deviceNames.toString())) {
				paraDetailList.add("atic.bis.defendGroup.editPart.noSelect");
				paraDetailList.add("atic.bis.defendGroup.editPart.selectName.net");
			}else {
				paraDetailList.add("atic.bis.defendGroup.editPart.netList");
				paraDetailList.add(deviceNames.toString());	
			}
		}
		if(2 == paraDetailList.size()) {
			getOperateLog().normal("atic.public.button.edit_defend_group", "lego.dic.module.AticBis", defendGroupForm.getGroupName(), false, "atic.bis.defendGroup.editSummary.one", paraDetailList.toArray(new String[paraDetailList.size()]));
		}else if(4 == paraDetailList.size()) {
			getOperateLog().normal("atic.public.button.edit_defend_group", "lego.dic.module.AticBis", defendGroupForm.getGroupName(), false, "atic.bis.defendGroup.editSummary.two", paraDetailList.toArray(new String[paraDetailList.size()]));
		}else if(6 == paraDetailList.size()) {
			getOperateLog().normal("atic.public.button.edit_defend_group", "lego.dic.module.AticBis", defendGroupForm.getGroupName(), false, "atic.bis.defendGroup.editSummary.three", paraDetailList.toArray(new String[paraDetailList.size()]));
		}else if(8 == paraDetailList.size()) {
			getOperateLog().normal("atic.public.button.edit_defend_group", "lego.dic.module.AticBis", defendGroupForm.getGroupName(), false, "atic.bis.defendGroup.editSummary.four", paraDetailList.toArray(new String[paraDetailList.size()]));
		}
	} 
	
	public DefendGroupForm getDefendGroupForm() {
		return defendGroupForm;
	}

	public void setDefendGroupForm(DefendGroupForm defendGroupForm) {
		this.defendGroupForm = defendGroupForm;
	}
	

	public void setDefendGroupId(Long defendGroupId) {
		this.defendGroupId = defendGroupId;
	}

	public void setIds(Long[] ids) {
		this.ids = ids;
	}

	public void setNames(String[] names) {
		this.names = names;
	}

	public List<AticDevice> getFirewallList() {
		return firewallList;
	}


	public List<AticDevice> getFirewallListBelongMe() {
		return firewallListBelongMe;
	}

	public String getNetModeCombData() {
		return netModeCombData;
	}

	public List<RadioBean> getDetectModeCombData() {
		return detectModeCombData;
	}

	public void setDetectModeCombData(List<RadioBean> detectModeCombData) {
		this.detectModeCombData = detectModeCombData;
	}

	public String getSubmitToken() {
		return submitToken;
	}

	public void setSubmitToken(String submitToken) {
		this.submitToken = submitToken;
	}

	public void setFirewallList(List<AticDevice> firewallList) {
		this.firewallList = firewallList;
	}

	public Long[] getRemoveIds() {
		return removeIds;
	}

	public void setRemoveIds(Long[] removeIds) {
		this.removeIds = removeIds;
	}

	public Long[] getAddIds() {
		return addIds;
	}

	public void setAddIds(Long[] addIds) {
		this.addIds = addIds;
	}

	public String getEditType() {
		return editType;
	}

	public void setEditType(String editType) {
		this.editType = editType;
	}

	public List<RadioBean> getCleanModeCombData() {
		return cleanModeCombData;
	}

	public void setCleanModeCombData(List<RadioBean> cleanModeCombData) {
		this.cleanModeCombData = cleanModeCombData;
	}
}
