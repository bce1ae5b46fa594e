/*
 * Serves the web pages and ajax calls that list, add, batch-add, start, stop and delete divert
 * tactics, and that pick zones, devices and subnets for them. Request parameters arrive through
 * the setters. An action method then fetches the service it needs from BisUtil and calls it. It
 * either fills fields for the page and returns a view name, or writes a text or JSON-like reply
 * with responseResult or bathResult. Add and batch-add validate their input before checking the
 * submit token issued by showAddDivertTactics, and creatStart chooses between deploying and only
 * creating. After each list query, paging, sort and zone filter state is written to the session so
 * that getPageSize and later requests can reuse it.
 */
package com.hs.atic.bis.action;

import com.hs.atic.bis.util.BisConstants;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.DivertTacticsQueryBean;
import com.hs.atic.bis.util.RadioBean;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.syslog.service.INfaAnomalyService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticConstants;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.MaskCombClass;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * DivertTactics Action
 * <p>
 * 联动策略action
 *
 */
public class DivertTacticsAction extends BaseAction {

	private static final long serialVersionUID = -4274073939254636520L;

	/**
	 * Logger shared by the action methods; it records request inputs, generated JSON and the
	 * total, success and fail counts of each batch call.
	 */
	private static final CodeLog LOG = FELogFactory.getInstance("vsm_atic_ui_divert", AticConstants.ATIC_DIVERT_LOG_ID);

	// -1 表示设备不在线
	private static final int NE_OFF_LINE = -1;

	/**
	 * Result page of listDivertTactics: filled by queryByPage, then given detail text, compressed
	 * IPs, device names and zone descriptions before the view renders.
	 */
	private List<DivertTacticsForm>	divertTacticsFormList;

	/**
	 * Looked up again from BisUtil inside the actions before use; addDivertTactics relies on
	 * isExist having set it during processBeforeSave.
	 */
	private IDivertTacticsService	diverTacticsService;

	private INfaAnomalyService				nfaAnomalyService;

	private IZoneService					zoneService;
	/**
	 * Grid sort column and direction: createQueryMap falls back to createTime desc when either is
	 * null, while the zone queries fall back to zoneName ASC only when both are null.
	 */
	private String							sortField;
	private String							sortType;
	private IAticDeviceService				firewallService;
	/**
	 * Devices offered in the device combo, filled by inputFirewallList and sorted by name in
	 * initDevicesComb.
	 */
	List<AticDevice>						firewallList;
	private AticDevice						firewall;
	private List<MaskCombClass>				subNetMaskList;
	private MaskCombClass					subNetMask;
	private DivertTacticsForm				divertTacticsForm;
	/**
	 * Parallel to names: entry i of ids goes with entry i of names, so names must have at least as
	 * many entries as ids.
	 */
	private Long[]							ids;
	private String[]						names;
	private List<ZoneInfoForm>				zoneFormList;
	private ZoneInfoForm					zoneInfoForm;

	/**
	 * Filter criteria from the list page; createQueryMap builds one holding only zoneId when the
	 * page sent none.
	 */
	private DivertTacticsQueryBean			queryBean;

	private String							allQueryDisplay;

	/**
	 * Combo data strings taken from BisUtil on each list request.
	 */
	private String							modeCombData;

	private String							statusCombData;

	/**
	 * Only its first comma-separated value is kept by getZoneByDevId.
	 */
	private String							source;

	private String							showTaskType;

	/**
	 * Selected device id for the zone queries; only the part before the first comma is used, and
	 * getZoneByDevId treats "0" as no device filter.
	 */
	private String							selDev;

	private List<ZoneInfoForm>				queryZoneFormList;

	private List<RadioBean>					radioGroupList;

	private Long							zoneId;

	/**
	 * Subnet inputs for splitIpByMask and validateIp; mask and maskBit are prefix lengths that
	 * splitIpByMask compares arithmetically.
	 */
	private String							ip;

	private Integer							mask;

	private Integer							maskBit;

	private Integer							gridId;

	/**
	 * Radio key preselected on the add page; initDivertTypeRadioGroup sets it to 1.
	 */
	private Integer							initRadioId;

	/**
	 * Token issued by showAddDivertTactics and checked through AticUtil.isReSubmit, so the add
	 * actions return without saving when that check reports a repeated request.
	 */
	private String							submitToken;
	/**
	 * 从哪个页面来的，policy表示从策略管理来的，默认为灾备恢复策略
	 */
	private String							showDivertType;

	private String							zoneName;
	private String							strListDeviceSearchComb;

	/**
	 * Default combo selection, taken from the first device after sorting in initDevicesComb.
	 */
	private String							defDeviceName;
	private String							defDeviceId;
	/**
	 * "true" makes the add actions deploy and save, any other non-empty value only creates, and an
	 * empty value calls neither service method.
	 */
	private String							creatStart;

	/**
	 * Device id as text; batchOperateAdd filters it and parses it to a Long.
	 */
	private String							neId;

	/**
	 * Anomaly record id as text, parsed to a Long by viewDivertDetail.
	 */
	public String nfaId;

	String divertDetail;

	/**
	 * ajax添加灾备策略
	 */
	public void addDivertTactics() {
		// Validation and the duplicate check run before the resubmit check, so an invalid or
		// already existing policy throws even for a repeated request.
		processBeforeSave();

		if (AticUtil.isReSubmit(getSession(), submitToken)) {
			return;
		}

		// The false and 0 arguments are passed to deployAndSaveDivertTactics unchanged; the
		// non-"true" branch only creates the policy.
		if (!AticUtil.isNull(creatStart)) {
			if ("true".equals(creatStart)) {
				diverTacticsService.deployAndSaveDivertTactics(divertTacticsForm,
						false, 0);
			} else {
				diverTacticsService.createDivertTactics(divertTacticsForm);
			}
		}
		LOG.info("deploy and save divert tactics : ip = "
				+ divertTacticsForm.getDivertIp() + ", mask = "
				+ divertTacticsForm.getMask() + " successfully.");
		responseResult("success");
	}

	/**
	 * batchAdd divert tactics
	 *
	 */
	public void batchAddDivertTactics() {
		// Only null checks happen here; the per-entry format is left to batchOperateAdd, which
		// throws on a malformed entry.
		validateIdsAndNames();
		if (AticUtil.isReSubmit(getSession(), submitToken)) {
			return;
		}
		// Built before the service lookup, so a zone that is not bound to the device aborts the
		// request before any tactics reach the service.
		List<BatchOperation> batchOpList = batchOperateAdd();
		diverTacticsService = BisUtil.getDivertTacticsService();

		if (!AticUtil.isNull(creatStart)) {
			if ("true".equals(creatStart)) {
				batchOperationResult = diverTacticsService
						.batchAddDivertTactics(batchOpList);
			} else {
				batchOperationResult = diverTacticsService
						.batchCreateDivertTactics(batchOpList);
			}
		}

		LOG.info("batch deploy and save divert tactics . total ="
				+ batchOperationResult.getTotalCount() + ", success = "
				+ batchOperationResult.getSucceedCount() + ", fail = "
				+ batchOperationResult.getFailCount());
		// bathResult turns the batch totals into the ajax reply.
		bathResult(batchOperationResult);

	}

	/**
	 * Pairs ids[i] with names[i], one BatchOperation each, and turns a null name into an empty
	 * target name; delete, start and stop use it because they need only an id and a display name.
	 */
	private List<BatchOperation> batchOperate() {
		List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
		for (int i = 0; i < ids.length; i++) {
			BatchOperation bo = new BatchOperation();
			bo.setTargetId(ids[i]);
			bo.setTargetName(filterTargetName(names[i]));
			batchOpList.add(bo);
			LOG.info("batch operate targetName = " + bo.getTargetName());
		}
		return batchOpList;
	}

	/**
	 * build batch add operations from the selected names
	 *
	 * @return
	 */
	private List<BatchOperation> batchOperateAdd() {
		List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
		// The zone comes from the zoneId field and the device from neId, both shared by every
		// entry of the batch.
		Long zId = this.zoneId;
		Long dId = null;
		// A non-numeric neId makes Long.parseLong throw NumberFormatException; a null neId skips
		// the binding check below.
		if (null != this.neId) {
			dId = Long.parseLong(AticUtil.stringFilter(this.neId));
		}

		// Stays empty unless a zone-device binding with a VPN name is found; the same VPN value
		// goes to every entry.
		String vpnString = "";
		IZoneDeviceService zoneDeviceService = BisUtil
				.getIZoneDeviceService();
		this.zoneService = BisUtil.getZoneService();
		// The VPN lookup and binding check run only when the zone-device service, zoneId and neId
		// are all present.
		if (null != zoneDeviceService && null != zId && null != dId) {
			ZoneDeviceForm zoneDeviceForm = zoneDeviceService
					.findZoneDeviceFormByZoneIdAndDeviceId(zId, dId);
			if (null != zoneDeviceForm
					&& !AticUtil.isNullForVpn(zoneDeviceForm.getVpnName())) {
				vpnString = zoneDeviceForm.getVpnName();
			}
			// A missing zone-device binding aborts the whole batch with error 571213 before any
			// operation is built.
			Boolean isExistZoneBoundNe = this.zoneService.isExistConn(zId, dId);
			if (!isExistZoneBoundNe) {
				LOG.error("This Zone is not bound to any NEs.");
				throw new LegoCheckedException(571213L);
			}
		}

		for (int i = 0; i < ids.length; i++) {
			BatchOperation bo = new BatchOperation();
			bo.setTargetId(ids[i]);

			// deviceId;deviceName;divertIp;divertMask
			String data = names[i];
			String[] ipA = data.split(";");

			String targetName = "NE:" + filterTargetName(ipA[1]) + ",ip:"
					+ ipA[2] + ",mask:" + ipA[3];
			bo.setTargetName(targetName);

			// The complete DivertTacticsForm travels in extTargetId, so the service receives
			// device, subnet, zone and VPN for each entry.
			bo.setExtTargetId(prepareData(data, zId, vpnString));
			batchOpList.add(bo);
			LOG.info("batch operate Add Divert targetName = "
					+ bo.getTargetName());
		}
		return batchOpList;
	}

	/**
	 * create query map for divert tactics list
	 *
	 * @return
	 */
	private Map<String, String> createQueryMap() {
		Map<String, String> queryMap = new HashMap<String, String>();

		// Without both a sort field and a sort type the list shows the newest policies first.
		if (null != this.sortField && null != this.sortType) {
			queryMap.put("sortName", this.sortField);
			queryMap.put("sortType", this.sortType);
		} else {
			queryMap.put("sortName", "createTime");
			queryMap.put("sortType", "desc");
		}

		this.zoneService = BisUtil.getZoneService();

		// With a query bean from the page, every filter is copied; null device or zone ids are put
		// in as null values rather than left out.
		if (null != this.queryBean) {

			queryMap.put("deviceId",
					null == this.queryBean.getDeviceId()
					    ? null : this.queryBean.getDeviceId().toString());
			queryMap.put("zoneId", null == this.queryBean.getZoneId()
					? null : this.queryBean.getZoneId().toString());
			// The zone description is looked up so the page can show it next to the zone filter.
			ZoneInfoForm zoneInfo = this.zoneService.getById(this.queryBean
					.getZoneId());
			if (null != zoneInfo) {
				this.queryBean.setZoneDesc(zoneInfo.getZoneDesc());
			}
			// The divert IP is converted to its complete form with IPUtil4Atic and added only when
			// the result is non-empty.
			String divertIp = this.queryBean.getDivertIp() == null ? null
					: com.hs.vsm.common.sdk.util.IPUtil4Atic
							.convert2CompleteIp(this.queryBean.getDivertIp());
			if (!AticUtil.isNull(divertIp)) {
				queryMap.put("divertIp", divertIp);
			}
			// Start and end times go through convertTimeString and are stored as their
			// String.valueOf form.
			queryMap.put("startTime",
					String.valueOf(AticUtil.convertTimeString(this.queryBean
							.getStartTime())));
			queryMap.put("endTime",
					String.valueOf(AticUtil.convertTimeString(this.queryBean
							.getEndTime())));
			queryMap.put("divertMode", this.queryBean.getDivertMode());
			queryMap.put("divertStatus", this.queryBean.getDivertStatus());
			queryMap.put("detail", this.queryBean.getDetail());

		} else if (null != this.zoneId) {

			// Reached when the page came from a zone without filters; a bean holding only the zone
			// id is created so that initQueryBean and the page see the zone filter and its
			// description.
			this.queryBean = new DivertTacticsQueryBean();
			this.queryBean.setZoneId(this.zoneId);
			queryMap.put("zoneId", String.valueOf(this.queryBean.getZoneId()));
			ZoneInfoForm zoneInfo = this.zoneService.getById(this.queryBean
					.getZoneId());
			if (null != zoneInfo) {
				this.queryBean.setZoneDesc(zoneInfo.getZoneDesc());
			}
		}
		// The current session user's id and admin flag are passed to the service; without a
		// session user both keys are omitted.
		User currentUser = (User) this.getSession().getAttribute("currentUser");
		if (null != currentUser) {
			queryMap.put("currentUserId",
					String.valueOf(currentUser.getiUserID()));
			queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
		}
		return queryMap;
	}

	/**
	 * ajax exec delete divert tactics <br>
	 * 1.check input params <br>
	 * 2.prepare to deleted divert tactics<br>
	 * 3.convert to json format
	 */
	public void deleteDivertTactics() {
		// Same id and name pairing as start and stop; the false flag is passed to
		// deleteDivertTactics unchanged.
		validateIdsAndNames();
		List<BatchOperation> batchOpList = batchOperate();
		this.diverTacticsService = BisUtil.getDivertTacticsService();
		this.batchOperationResult = this.diverTacticsService
				.deleteDivertTactics(batchOpList, false);
		LOG.info("delete divert tactics result. total = "
				+ this.batchOperationResult.getTotalCount() + ", success = "
				+ this.batchOperationResult.getSucceedCount() + ", fail = "
				+ this.batchOperationResult.getFailCount());

		bathResult(this.batchOperationResult);
	}

	/**
	 * delete all divert tactics
	 *
	 */
	public void deleteAllDivertTactics() {
		this.diverTacticsService = BisUtil.getDivertTacticsService();
		// A one-element array holding 0 is passed to getDevIdsByDivertIds, and the device ids it
		// returns become the delete targets.
		Long[] divertIds = new Long[1];
		divertIds[0] = 0l;
		Set<Long> devIds = this.diverTacticsService
				.getDevIdsByDivertIds(divertIds);
		// When no device ids come back, an empty BatchOperationResult is reported and
		// deleteAllDivertTactics is not called.
		if (null == devIds) {
			bathResult(new BatchOperationResult());
			return;
		}
		// One operation per device, carrying only the device id and no target name.
		List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
		if (null != devIds) {
			for (Long devId : devIds) {
				BatchOperation bo = new BatchOperation();
				bo.setTargetId(devId);
				batchOpList.add(bo);
				LOG.info("batch operate device id = " + bo.getTargetId());
			}
		}
		this.batchOperationResult = this.diverTacticsService
				.deleteAllDivertTactics(batchOpList);

		LOG.info("delete all divert tactics result. total = "
				+ this.batchOperationResult.getTotalCount() + ", success = "
				+ this.batchOperationResult.getSucceedCount() + ", fail = "
				+ this.batchOperationResult.getFailCount());
		bathResult(this.batchOperationResult);

	}

	/**
	 * fill divert tactics detail info
	 *
	 * @param divertList
	 */
	private void fillDivertDetail(List<DivertTacticsForm> divertList) {
		// Detail text is read from the anomaly record only for rows with a zone id and a non-zero
		// nfaId, and other rows show "--"; if the anomaly service cannot be obtained, the details
		// stay as loaded.
		this.nfaAnomalyService = BisUtil.getNfaAnomalyService();
		if (null != this.nfaAnomalyService) {
			for (DivertTacticsForm each : divertList) {
				if (null != each.getZoneId() && each.getNfaId() != 0l) {
					String detail = this.nfaAnomalyService
							.queryNfaDetailById(each.getNfaId());
					each.setDetail(detail);
				} else {
					each.setDetail("--");
				}
			}
		}
		// IP compression runs for every row, even without the anomaly service, so the list always
		// shows the short IP form.
		for (DivertTacticsForm each : divertList) {
			each.setDivertIp(IPUtil4Atic.compressIP(each.getDivertIp()));
		}
		return;
	}

	/**
	 * Maps null to an empty string so target names and log lines never hold null.
	 */
	private String filterTargetName(String targetName) {
		if (null == targetName) {
			return "";
		}
		return targetName;
	}

	/**
	 * @return the allQueryDisplay
	 */
	public String getAllQueryDisplay() {
		return this.allQueryDisplay;
	}

	/**
	 * Ajax reply echoing the mask field as text; a null mask throws NullPointerException.
	 */
	public void getBitByMask() {
		responseResult(this.mask.toString());
	}

	/**
	 * @return the creatStart
	 */
	public String getCreatStart() {
		return this.creatStart;
	}

	/**
	 * @return the defDeviceId
	 */
	public String getDefDeviceId() {
		return this.defDeviceId;
	}

	/**
	 * @return the defDeviceName
	 */
	public String getDefDeviceName() {
		return this.defDeviceName;
	}

	/**
	 * @return the divertTacticsForm
	 */
	public DivertTacticsForm getDivertTacticsForm() {
		return this.divertTacticsForm;
	}

	/**
	 * @return the divertTacticsFormList
	 */
	public List<DivertTacticsForm> getDivertTacticsFormList() {
		return this.divertTacticsFormList;
	}

	/**
	 * @return the firewall
	 */
	public AticDevice getFirewall() {
		return this.firewall;
	}

	/**
	 * @return the firewallList
	 */
	public List<AticDevice> getFirewallList() {
		return this.firewallList;
	}

	/**
	 * @return the gridId
	 */
	public Integer getGridId() {
		return this.gridId;
	}

	/**
	 * @return the initRadioId
	 */
	public Integer getInitRadioId() {
		return this.initRadioId;
	}

	/**
	 * @return the ip
	 */
	public String getIp() {
		return this.ip;
	}

	public void getIpByZoneId() {
		this.zoneService = BisUtil.getZoneService();
		this.zoneInfoForm = this.zoneService.getById(this.zoneId);
		if (null == this.zoneInfoForm) {
			LOG.warn("view zone. zone : " + this.zoneId
					+ "has not been existed.");
			throw new LegoCheckedException(570609l);
		}
		List<ZoneIpForm> zifList = this.zoneInfoForm.getZoneIpFormList();

		StringBuffer json = new StringBuffer("{data : [");
		if (null != zifList) {
			for (ZoneIpForm zoneIpForm : zifList) {
				json.append('{').append("ip : \"").append(zoneIpForm.getZoneIp())
						.append('"').append(',').append("mask : \"")
						.append(zoneIpForm.getMask()).append('"').append("},");
			}
		} else {
			LOG.error("convertToJson: parameter zoneInfoFormList is null");
		}
		json.append("]}");
		LOG.info("zone ip json : " + json);
		responseResult(json.toString());
	}

	/**
	 * @return the mask
	 */
	public Integer getMask() {
		return this.mask;
	}

	/**
	 * @return the maskBit
	 */
	public Integer getMaskBit() {
		return this.maskBit;
	}

	/**
	 * @return the modeCombData
	 */
	public String getModeCombData() {
		return this.modeCombData;
	}

	/**
	 * @return the neId
	 */
	public String getNeId() {
		return this.neId;
	}

	/**
	 * @return the nfaAnomalyService
	 */
	public INfaAnomalyService getNfaAnomalyService() {
		return this.nfaAnomalyService;
	}

	/**
	 * @return the pageSize
	 */
	@Override
	public int getPageSize() {
		// When the request carries pageSize, the value setPageSize stored in the session is
		// returned instead of the field, and that attribute must then be an Integer or the cast
		// fails; without the parameter the inherited pageSize field is used.
		return null == this.getRequest().getParameter("pageSize")
				? this.pageSize
				: (Integer) this.getSession().getAttribute("pageSize");
	}

	/**
	 * @return the queryBean
	 */
	public DivertTacticsQueryBean getQueryBean() {
		return this.queryBean;
	}

	/**
	 * @return the queryZoneFormList
	 */
	public List<ZoneInfoForm> getQueryZoneFormList() {
		return this.queryZoneFormList;
	}

	/**
	 * @return the radioGroupList
	 */
	public List<RadioBean> getRadioGroupList() {
		return this.radioGroupList;
	}

	/**
	 * @return the selDev
	 */
	public String getSelDev() {
		return this.selDev;
	}

	/**
	 * @return the showDivertType
	 */
	public String getShowDivertType() {
		return this.showDivertType;
	}

	/**
	 * @return the showTaskType
	 */
	public String getShowTaskType() {
		return this.showTaskType;
	}

	/**
	 * @return the sortField
	 */
	public String getSortField() {
		return this.sortField;
	}

	/**
	 * @return the sortType
	 */
	public String getSortType() {
		return this.sortType;
	}

	/**
	 * @return the source
	 */
	public String getSource() {
		return this.source;
	}

	/**
	 * @return the statusCombData
	 */
	public String getStatusCombData() {
		return this.statusCombData;
	}

	/**
	 * @return the strListDeviceSearchComb
	 */
	public String getStrListDeviceSearchComb() {
		return this.strListDeviceSearchComb;
	}

	/**
	 * @return the submitToken
	 */
	public String getSubmitToken() {
		return this.submitToken;
	}

	/**
	 * @return the subNetMask
	 */
	public MaskCombClass getSubNetMask() {
		return this.subNetMask;
	}

	/**
	 * @return the subNetMaskList
	 */
	public List<MaskCombClass> getSubNetMaskList() {
		return this.subNetMaskList;
	}

	/**
	 * 获取json格式的zoneList
	 *
	 *
	 */
	public String getZoneByDevId() {
		// The query sorts by zone name ascending unless a sort was sent, and it also carries the
		// current user and an optional zone name filter from zoneInfoForm.
		Map<String, String> queryMap = new HashMap<String, String>();
		if (this.sortField == null && this.sortType == null) {
			queryMap.put("sortName", "zoneName");
			queryMap.put("sortType", "ASC");
		} else {
			queryMap.put("sortName", this.sortField);
			queryMap.put("sortType", this.sortType);
		}
		User currentUser = (User) this.getSession().getAttribute("currentUser");
		if (null != currentUser) {
			queryMap.put("currentUserId",
					String.valueOf(currentUser.getiUserID()));
			queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
		}
		// With no selected device, the list view is returned without querying and
		// queryZoneFormList keeps its previous value.
		if (AticUtil.isNull(this.selDev)) {
			return "list";
		}
		// Only the first comma-separated values of selDev and source are kept, e.g. "5,7" becomes
		// "5".
		this.selDev = this.selDev.split(",")[0];
		this.source = this.source.split(",")[0];
		IZoneService service = BisUtil.getZoneService();
		if (null == service) {
			return "list";
		}

		if (null != this.zoneInfoForm && null != this.zoneInfoForm.getZoneName()) {
			queryMap.put("zoneName", this.zoneInfoForm.getZoneName());
		}

		this.queryZoneFormList = new ArrayList<ZoneInfoForm>();
		// "0" queries deployed zones with no device filter, while any other value adds that device
		// id as a filter; both branches store the same session state.
		if ("0".equals(this.selDev)) {
			Paging page = service.getPageDeployZoneInfo(queryMap,
					getStart(), this.getPageSize());
			this.queryZoneFormList = page.getData();
			this.setTotal(page.getiCount());

			// Paging, filter and sort state go into the session so that a later request and
			// getPageSize can restore them.
			this.getSession().setAttribute("pageSize", this.getPageSize());
			this.getSession().setAttribute("start", this.getStart());
			this.getSession().setAttribute("zoneInfoForm", this.zoneInfoForm);
			this.getSession().setAttribute("sortField", this.sortField);
			this.getSession().setAttribute("sortType", this.sortType);
		} else {
			queryMap.put("deviceId", AticUtil.stringFilter(this.selDev));
			Paging page = service.getPageDeployZoneInfo(queryMap,
					getStart(), this.getPageSize());
			this.queryZoneFormList = page.getData();
			this.setTotal(page.getiCount());

			this.getSession().setAttribute("pageSize", this.getPageSize());
			this.getSession().setAttribute("start", this.getStart());
			this.getSession().setAttribute("zoneInfoForm", this.zoneInfoForm);
			this.getSession().setAttribute("sortField", this.sortField);
			this.getSession().setAttribute("sortType", this.sortType);
		}

		return "list";
	}

	/**
	 * @return the zoneFormList
	 */
	public List<ZoneInfoForm> getZoneFormList() {
		return this.zoneFormList;
	}

	/**
	 * @return the zoneId
	 */
	public Long getZoneId() {
		return this.zoneId;
	}

	/**
	 * @return the zoneInfoForm
	 */
	public ZoneInfoForm getZoneInfoForm() {
		return this.zoneInfoForm;
	}

	/**
	 * @return the zoneName
	 */
	public String getZoneName() {
		return this.zoneName;
	}

	/**
	 * init daivert tactics query field comb
	 *
	 * @param isQuery
	 */
	private void initDevicesComb(boolean isQuery) {
		// Loads the candidate devices first; in policy mode only devices bound to zoneId remain.
		this.inputFirewallList();
		// Names are lower-cased with English locale rules before comparing, so the order and the
		// default device ignore letter case and the server locale.
		Collections.sort(this.firewallList, new Comparator<AticDevice>() {
			public int compare(AticDevice fw1, AticDevice fw2) {
				return fw1.getName().toLowerCase(Locale.ENGLISH)
						.compareTo(fw2.getName().toLowerCase(Locale.ENGLISH));
			}
		});
		// Builds a JavaScript-style array of [id, name] pairs, where query mode puts an "all"
		// entry with an empty id first; e.g. devices 5 "a" and 7 "b" in query mode give
		// [['','<all>'],['5','a'],['7','b']].
		StringBuffer lds = new StringBuffer();

		if (isQuery) {
			lds.append("[['','")
					.append(this.getText("atic.bis.packet.task.all"))
					.append("'],");
		} else {
			lds.append('[');
		}
		if (null != this.firewallList && !this.firewallList.isEmpty()) {
			// The first device after sorting becomes the default selection on the page.
			AticDevice fw = this.firewallList.get(0);
			if (null != fw) {
				this.defDeviceId = String.valueOf(fw.getMoId());
				this.defDeviceName = fw.getName();
			}

			for (int i = 0; i < this.firewallList.size(); i++) {
				AticDevice firewall = this.firewallList.get(i);
				if (null != firewall) {
					// The last element closes the array, so no comma follows the final pair.
					if (i == this.firewallList.size() - 1) {
						lds.append("['").append(String.valueOf(firewall.getMoId()))
								.append("','").append(firewall.getName())
								.append("']]");
					} else {
						lds.append("['").append(firewall.getMoId()).append("','")
								.append(firewall.getName()).append("'],");
					}
				}
			}
		} else {
			// Empty list: query mode removes the comma after the all entry, giving [['','<all>']];
			// otherwise the result is [].
			if (isQuery) {
				lds.deleteCharAt(lds.length() - 1);
			}
			lds.append(']');
		}
		this.strListDeviceSearchComb = new String(lds);
		this.allQueryDisplay = this.getText("atic.public.query.all");
	}

	/**
	 * input firewall list
	 *
	 *
	 */
	private void inputFirewallList() {
		// Candidate devices come from getCleanDevice for the session user's id.
		this.firewallService = BisUtil.getIFirewallService();
		User currentUser = (User) this.getSession().getAttribute("currentUser");
		Boolean.valueOf(currentUser.getIsAdmin().equalsIgnoreCase("true"));
		List<AticDevice> devicesList = this.firewallService
				.getCleanDevice(currentUser.getiUserID());
		// An existing list is kept and added to in policy mode; other modes replace it with the
		// service result.
		if (null == this.firewallList) {
			this.firewallList = new ArrayList<AticDevice>();
		}

		if (null == devicesList) {
			devicesList = new ArrayList<AticDevice>();
		}

		// 策略页面设备应是与区域关联的设备
		if ("policy".equals(this.showDivertType)) {
			// The zone's device bindings decide which devices remain, matching each binding's
			// device id against the device's getMoId.
			IZoneDeviceService zoneDeviceService = BisUtil
					.getIZoneDeviceService();
			List<ZoneDeviceForm> zoneDeviceForms = zoneDeviceService
					.queryZoneDeviceFormsByZoneID(this.zoneId);
			// 收集与区域关联的设备id
			Set<Long> deviceIds = new HashSet<Long>();
			if (null != zoneDeviceForms) {
				for (ZoneDeviceForm form : zoneDeviceForms) {
					deviceIds.add(form.getDeviceId());
				}
			}

			if (null != devicesList) {
				for (AticDevice firewall : devicesList) {
					if (deviceIds.contains(firewall.getMoId())) {
						this.firewallList.add(firewall);
					}
				}
			}
		} else {
			this.firewallList = devicesList;
		}
		return;
	}

	/**
	 * init divertType Radio Group
	 *
	 */
	private void initDivertTypeRadioGroup() {
		// Rebuilt on every call so repeated page loads do not duplicate buttons; initRadioId 1
		// preselects the first button.
		this.radioGroupList = new ArrayList<RadioBean>();

		// 从区域选择IP库
		RadioBean appointIpRadio = new RadioBean();
		appointIpRadio.setKey(1);
		appointIpRadio.setLabel(this.getText("atic.bis.divert.input.choose"));
		this.radioGroupList.add(appointIpRadio);

		// 手工输入
		RadioBean zoneIpRadio = new RadioBean();
		zoneIpRadio.setKey(2);
		zoneIpRadio.setLabel(this.getText("atic.bis.divert.input.manual"));
		this.radioGroupList.add(zoneIpRadio);

		this.initRadioId = 1;
	}

	/**
	 * fill display names of the query bean
	 */
	private void initQueryBean() {
		// Adds display names for the mode and status codes and the device id in the filter; a code
		// that is not an integer throws NumberFormatException, and an unknown code leaves a null
		// name.
		if (null != this.queryBean) {
			if (!AticUtil.isNull(this.queryBean.getDivertMode())) {
				Map<Integer, String> divertModeMap = BisUtil.getDivertModeMap();
				this.queryBean.setDivertModeName(divertModeMap.get(Integer
						.valueOf(this.queryBean.getDivertMode())));
			}
			if (!AticUtil.isNull(this.queryBean.getDivertStatus())) {
				Map<Integer, String> divertStateMap = BisUtil
						.getDivertStateMap();
				this.queryBean.setDivertStatusName(divertStateMap.get(Integer
						.valueOf(this.queryBean.getDivertStatus())));
			}
			if (null != this.queryBean.getDeviceId()) {

				// A device id with no matching device leaves the device name unset.
				this.firewallService = BisUtil.getIFirewallService();
				AticDevice firewall = this.firewallService
						.getDeviceByMoid(this.queryBean.getDeviceId());

				if (null != firewall) {
					this.queryBean.setDeviceName(firewall.getName());
				}

			}
		}
	}

	/**
	 * check whether the devices of the divert tactics are online
	 *
	 */
	public void isDevOnLine() {
		// Writes nothing at all when ids is not set.
		if (null != this.ids) {
			this.diverTacticsService = BisUtil.getDivertTacticsService();
			Set<Long> devIds = this.diverTacticsService
					.getDevIdsByDivertIds(this.ids);
			// Replies with the names of devices whose status equals NE_OFF_LINE, or "success" when
			// no device is offline or no device id is found.
			if (!devIds.isEmpty()) {
				this.firewallService = BisUtil.getIFirewallService();
				StringBuffer offLineDevNames = new StringBuffer();
				for (Long each : devIds) {
					AticDevice ne = this.firewallService.getDeviceByMoid(each);
					if (this.firewallService.getStatusByMoid(each) == DivertTacticsAction.NE_OFF_LINE) {
						offLineDevNames.append(ne.getName());
						offLineDevNames.append(',');
					}
				}
				if (offLineDevNames.length() > 0) {
					// Drops the final comma and trims, e.g. "fw-a,fw-b," becomes "fw-a,fw-b".
					String result = offLineDevNames.toString()
							.substring(0, offLineDevNames.length() - 1).trim();
					this.responseResult(result);
				} else {
					this.responseResult("success");
				}

			} else {
				this.responseResult("success");
			}
		}
	}

	/**
	 * is devert tactics existed?
	 *
	 * @param divertTacticsForm
	 */
	private void isExist(DivertTacticsForm divertTacticsForm) {
		// Also leaves diverTacticsService set for the caller; a policy the service reports as
		// existing throws error 571204.
		this.diverTacticsService = BisUtil.getDivertTacticsService();
		if (this.diverTacticsService.isExist(divertTacticsForm)) {
			LOG.error("the divert tactics has been existed!");
			throw new LegoCheckedException(571204l);
		}
	}

	/**
	 * query divert tactics list
	 *
	 * @return
	 */
	public String listDivertTactics() {
		// The page is fetched with the filters from createQueryMap, which may also create
		// queryBean from zoneId.
		this.diverTacticsService = BisUtil.getDivertTacticsService();
		Paging page = this.diverTacticsService.queryByPage(
				this.createQueryMap(), getStart(), this.getPageSize());
		this.divertTacticsFormList = page.getData();

		// Details, compressed IPs, device names and zone descriptions are all filled before the
		// total and session paging state are set.
		this.fillDivertDetail(this.divertTacticsFormList);

		this.setZoneNameAndDeviceName(this.divertTacticsFormList);
		this.setTotal(page.getiCount());
		this.getSession().setAttribute("pageSize", this.getPageSize());
		this.getSession().setAttribute("start", this.getStart());

		// The device combo includes the all entry because this is a query page.
		this.initDevicesComb(true);
		this.modeCombData = BisUtil.getDivertModeCombData();
		this.statusCombData = BisUtil.getDivertStatusCombData();

		// Runs after createQueryMap, so a bean created from zoneId is also given its display
		// names.
		this.initQueryBean();

		LOG.info("query divert tactics list, size = "
				+ this.divertTacticsFormList.size());

		this.allQueryDisplay = this.getText("atic.public.query.all");
		// Policy mode renders its own list view; the default list view is used otherwise.
		if ("policy".equals(this.showDivertType)) {
			return "listforpolicy";
		}
		return "list";
	}

	/**
	 * @param data
	 *            ：deviceId;deviceName;divertIp;divertMask
	 * @param zoneId
	 * @return
	 */
	private DivertTacticsForm prepareData(String data, Long zoneId,
			String vpnName) {
		DivertTacticsForm divertForm = new DivertTacticsForm();
		String[] ipA = data.split(";");
		if (null == ipA) {
			return null;
		}
		// A non-numeric device id or mask throws NumberFormatException.
		Long deviceId = Long.parseLong(AticUtil.stringFilter(ipA[0]));
		String deviceName = ipA[1];
		String ipAddress = ipA[2];
		String mask = ipA[3];
		divertForm.setDivertIp(ipAddress);
		divertForm.setMask(Integer.parseInt(mask));
		divertForm.setDeviceId(deviceId);
		divertForm.setDeviceName(deviceName);
		divertForm.setZoneId(zoneId);
		divertForm.setVpnName(vpnName);

		// The prefix suffix is cut only for the range computation, so the stored divert IP keeps
		// it.
		if (ipAddress.contains("/")) {
			ipAddress = ipAddress.substring(0, ipAddress.indexOf("/"));
		}
		String[] rangeIps = IPUtil.getSubnetRange(ipAddress,
				Integer.parseInt(mask));

		divertForm.setStartIp(rangeIps[0]);
		divertForm.setEndIp(rangeIps[1]);
		// Creation time in whole seconds since the epoch; divertMode 2 is the same value
		// validateAndFillParams sets for single adds.
		divertForm.setCreateTime(
				Calendar.getInstance().getTimeInMillis() / 1000);
		divertForm.setDivertMode(2);

		return divertForm;
	}

	/**
	 * validate params and check the divert tactics does not exist yet
	 */
	private void processBeforeSave() {
		// Order matters: the duplicate check sees the form after its divert IP, range, time and
		// mode have been filled.
		this.validateAndFillParams();
		this.isExist(this.divertTacticsForm);
	}

	/**
	 * 获取所有区域
	 *
	 * @return
	 */
	public String queryAllZone() {
		// Same query setup as getZoneByDevId, but it always filters by the selected device and
		// asks for connected zones through getConnectZoneInfo.
		Map<String, String> queryMap = new HashMap<String, String>();
		if (this.sortField == null && this.sortType == null) {
			queryMap.put("sortName", "zoneName");
			queryMap.put("sortType", "ASC");
		} else {
			queryMap.put("sortName", this.sortField);
			queryMap.put("sortType", this.sortType);
		}

		if (null != this.zoneInfoForm && null != this.zoneInfoForm.getZoneName()) {
			queryMap.put("zoneName", this.zoneInfoForm.getZoneName());
		}

		User currentUser = (User) this.getSession().getAttribute("currentUser");
		if (null != currentUser) {
			queryMap.put("currentUserId",
					String.valueOf(currentUser.getiUserID()));
			queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
		}
		if (AticUtil.isNull(this.selDev)) {
			return "list";
		}
		// Only the first comma-separated device id is used.
		this.selDev = this.selDev.split(",")[0];
		IZoneService service = BisUtil.getZoneService();
		if (null == service) {
			return "list";
		}

		this.queryZoneFormList = new ArrayList<ZoneInfoForm>();
		queryMap.put("deviceId", AticUtil.stringFilter(this.selDev));
		Paging page = service.getConnectZoneInfo(queryMap,
				getStart(), this.getPageSize());
		this.queryZoneFormList = page.getData();
		this.setTotal(page.getiCount());

		// Paging, zone filter and sort are saved in the session for the next page request.
		this.getSession().setAttribute("pageSize", this.getPageSize());
		this.getSession().setAttribute("start", this.getStart());
		this.getSession().setAttribute("zoneInfoForm", this.zoneInfoForm);
		this.getSession().setAttribute("sortField", this.sortField);
		this.getSession().setAttribute("sortType", this.sortType);

		return "list";
	}

	/**
	 * 获取json格式的zoneList
	 *
	 *
	 */
	public String queryConnectZoneByDevId() {
		// Builds the same device-filtered query of connected zones as queryAllZone and stores the
		// same session state.
		Map<String, String> queryMap = new HashMap<String, String>();
		if (this.sortField == null && this.sortType == null) {
			queryMap.put("sortName", "zoneName");
			queryMap.put("sortType", "ASC");
		} else {
			queryMap.put("sortName", this.sortField);
			queryMap.put("sortType", this.sortType);
		}

		if (null != this.zoneInfoForm && null != this.zoneInfoForm.getZoneName()) {
			queryMap.put("zoneName", this.zoneInfoForm.getZoneName());
		}
		User currentUser = (User) this.getSession().getAttribute("currentUser");
		if (null != currentUser) {
			queryMap.put("currentUserId",
					String.valueOf(currentUser.getiUserID()));
			queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
		}
		if (AticUtil.isNull(this.selDev)) {
			return "list";
		}
		this.selDev = this.selDev.split(",")[0];
		IZoneService service = BisUtil.getZoneService();
		if (null == service) {
			return "list";
		}

		this.queryZoneFormList = new ArrayList<ZoneInfoForm>();
		if (null != this.selDev && !this.selDev.isEmpty()) {
			queryMap.put("deviceId", AticUtil.stringFilter(this.selDev));
			Paging page = service.getConnectZoneInfo(queryMap,
					getStart(), this.getPageSize());
			this.queryZoneFormList = page.getData();
			this.setTotal(page.getiCount());

			this.getSession().setAttribute("pageSize", this.getPageSize());
			this.getSession().setAttribute("start", this.getStart());
			this.getSession().setAttribute("zoneInfoForm", this.zoneInfoForm);
			this.getSession().setAttribute("sortField", this.sortField);
			this.getSession().setAttribute("sortType", this.sortType);
			return "list";
		}
		return "list";
	}

	/**
	 * 根据不与区域关联的devId获取区域信息
	 *
	 * @return
	 */
	public String queryZoneByCleanDevId() {
		// Like the device branch of getZoneByDevId, but it also restricts the query to zones of
		// the default zone type.
		Map<String, String> queryMap = new HashMap<String, String>();
		if (this.sortField == null && this.sortType == null) {
			queryMap.put("sortName", "zoneName");
			queryMap.put("sortType", "ASC");
		} else {
			queryMap.put("sortName", this.sortField);
			queryMap.put("sortType", this.sortType);
		}

		if (null != this.zoneInfoForm && null != this.zoneInfoForm.getZoneName()) {
			queryMap.put("zoneName", this.zoneInfoForm.getZoneName());
		}
		// The default zone type constant is passed in its string form.
		queryMap.put("zoneType", AticConstants.ZONE_TYPE_DEFAULT.toString());
		User currentUser = (User) this.getSession().getAttribute("currentUser");
		if (null != currentUser) {
			queryMap.put("currentUserId",
					String.valueOf(currentUser.getiUserID()));
			queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
		}
		if (AticUtil.isNull(this.selDev)) {
			return "list";
		}
		// Only the first comma-separated device id is used, and the device filter is always
		// applied.
		this.selDev = this.selDev.split(",")[0];
		IZoneService service = BisUtil.getZoneService();
		if (null == service) {
			return "list";
		}

		this.queryZoneFormList = new ArrayList<ZoneInfoForm>();
		queryMap.put("deviceId", AticUtil.stringFilter(this.selDev));
		Paging page = service.getPageDeployZoneInfo(queryMap,
				getStart(), this.getPageSize());
		this.queryZoneFormList = page.getData();
		this.setTotal(page.getiCount());

		this.getSession().setAttribute("pageSize", this.getPageSize());
		this.getSession().setAttribute("start", this.getStart());
		this.getSession().setAttribute("zoneInfoForm", this.zoneInfoForm);
		this.getSession().setAttribute("sortField", this.sortField);
		this.getSession().setAttribute("sortType", this.sortType);

		return "list";
	}

	/**
	 * @param allQueryDisplay
	 *            the allQueryDisplay to set
	 */
	public void setAllQueryDisplay(String allQueryDisplay) {
		this.allQueryDisplay = allQueryDisplay;
	}

	/**
	 * @param creatStart
	 *            the creatStart to set
	 */
	public void setCreatStart(String creatStart) {
		this.creatStart = creatStart;
	}

	/**
	 * @param defDeviceId
	 *            the defDeviceId to set
	 */
	public void setDefDeviceId(String defDeviceId) {
		this.defDeviceId = defDeviceId;
	}

	/**
	 * @param defDeviceName
	 *            the defDeviceName to set
	 */
	public void setDefDeviceName(String defDeviceName) {
		this.defDeviceName = defDeviceName;
	}

	/**
	 * @param divertTacticsForm
	 *            the divertTacticsForm to set
	 */
	public void setDivertTacticsForm(DivertTacticsForm divertTacticsForm) {
		this.divertTacticsForm = divertTacticsForm;
	}

	/**
	 * @param divertTacticsFormList
	 *            the divertTacticsFormList to set
	 */
	public void setDivertTacticsFormList(
			List<DivertTacticsForm> divertTacticsFormList) {
		this.divertTacticsFormList = divertTacticsFormList;
	}

	/**
	 * @param firewall
	 *            the firewall to set
	 */
	public void setFirewall(AticDevice firewall) {
		this.firewall = firewall;
	}

	/**
	 * @param firewallList
	 *            the firewallList to set
	 */
	public void setFirewallList(List<AticDevice> firewallList) {
		this.firewallList = firewallList;
	}

	/**
	 * @param gridId
	 *            the gridId to set
	 */
	public void setGridId(Integer gridId) {
		this.gridId = gridId;
	}

	/**
	 * @param ids
	 *            the ids to set
	 */
	public void setIds(Long[] ids) {
		this.ids = ids;
	}

	/**
	 * @param initRadioId
	 *            the initRadioId to set
	 */
	public void setInitRadioId(Integer initRadioId) {
		this.initRadioId = initRadioId;
	}

	/**
	 * @param ip
	 *            the ip to set
	 */
	public void setIp(String ip) {
		this.ip = ip;
	}

	/**
	 * @param mask
	 *            the mask to set
	 */
	public void setMask(Integer mask) {
		this.mask = mask;
	}

	/**
	 * @param maskBit
	 *            the maskBit to set
	 */
	public void setMaskBit(Integer maskBit) {
		this.maskBit = maskBit;
	}

	/**
	 * @param modeCombData
	 *            the modeCombData to set
	 */
	public void setModeCombData(String modeCombData) {
		this.modeCombData = modeCombData;
	}

	/**
	 * @param names
	 *            the names to set
	 */
	public void setNames(String[] names) {
		this.names = names;
	}

	/**
	 * @param neId
	 *            the neId to set
	 */
	public void setNeId(String neId) {
		this.neId = neId;
	}

	/**
	 * @param nfaAnomalyService
	 *            the nfaAnomalyService to set
	 */
	public void setNfaAnomalyService(INfaAnomalyService nfaAnomalyService) {
		this.nfaAnomalyService = nfaAnomalyService;
	}

	/**
	 * @param pageSize
	 *            the pageSize to set
	 */
	public void setPageSize(int pageSize) {
		// Stores the size in the session and not in the field; getPageSize reads it back when the
		// request has a pageSize parameter.
		this.getSession().setAttribute("pageSize", pageSize);
	}

	/**
	 * @param queryBean
	 *            the queryBean to set
	 */
	public void setQueryBean(DivertTacticsQueryBean queryBean) {
		this.queryBean = queryBean;
	}

	/**
	 * @param queryZoneFormList
	 *            the queryZoneFormList to set
	 */
	public void setQueryZoneFormList(List<ZoneInfoForm> queryZoneFormList) {
		this.queryZoneFormList = queryZoneFormList;
	}

	/**
	 * @param radioGroupList
	 *            the radioGroupList to set
	 */
	public void setRadioGroupList(List<RadioBean> radioGroupList) {
		this.radioGroupList = radioGroupList;
	}

	/**
	 * @param selDev
	 *            the selDev to set
	 */
	public void setSelDev(String selDev) {
		this.selDev = selDev;
	}

	/**
	 * @param showDivertType
	 *            the showDivertType to set
	 */
	public void setShowDivertType(String showDivertType) {
		this.showDivertType = showDivertType;
	}

	/**
	 * @param showTaskType
	 *            the showTaskType to set
	 */
	public void setShowTaskType(String showTaskType) {
		this.showTaskType = showTaskType;
	}

	/**
	 * @param sortField
	 *            the sortField to set
	 */
	public void setSortField(String sortField) {
		this.sortField = sortField;
	}

	/**
	 * @param sortType
	 *            the sortType to set
	 */
	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	/**
	 * @param source
	 *            the source to set
	 */
	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * @param statusCombData
	 *            the statusCombData to set
	 */
	public void setStatusCombData(String statusCombData) {
		this.statusCombData = statusCombData;
	}

	/**
	 * @param strListDeviceSearchComb
	 *            the strListDeviceSearchComb to set
	 */
	public void setStrListDeviceSearchComb(String strListDeviceSearchComb) {
		this.strListDeviceSearchComb = strListDeviceSearchComb;
	}

	/**
	 * @param submitToken
	 *            the submitToken to set
	 */
	public void setSubmitToken(String submitToken) {
		this.submitToken = submitToken;
	}

	/**
	 * @param subNetMask
	 *            the subNetMask to set
	 */
	public void setSubNetMask(MaskCombClass subNetMask) {
		this.subNetMask = subNetMask;
	}

	/**
	 * @param subNetMaskList
	 *            the subNetMaskList to set
	 */
	public void setSubNetMaskList(List<MaskCombClass> subNetMaskList) {
		this.subNetMaskList = subNetMaskList;
	}

	/**
	 * @param zoneFormList
	 *            the zoneFormList to set
	 */
	public void setZoneFormList(List<ZoneInfoForm> zoneFormList) {
		this.zoneFormList = zoneFormList;
	}

	/**
	 * @param zoneId
	 *            the zoneId to set
	 */
	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	/**
	 * @param zoneInfoForm
	 *            the zoneInfoForm to set
	 */
	public void setZoneInfoForm(ZoneInfoForm zoneInfoForm) {
		this.zoneInfoForm = zoneInfoForm;
	}

	/**
	 * @param zoneName
	 *            the zoneName to set
	 */
	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	/**
	 * @param divertTacticsFormList
	 */
	private void setZoneNameAndDeviceName(
			List<DivertTacticsForm> divertTacticsFormList) {
		// Per-call maps cache device names and zone descriptions, so each device and zone is
		// looked up once per page of rows.
		this.zoneService = BisUtil.getZoneService();
		this.firewallService = BisUtil.getIFirewallService();
		Map<Long, String> firewallMap = new HashMap<Long, String>();
		Map<Long, String> zoneMap = new HashMap<Long, String>();

		for (DivertTacticsForm divertTacticsForm : divertTacticsFormList) {
			// Rows missing a device id or a zone id keep the names they were loaded with.
			if (null != divertTacticsForm.getDeviceId()
					&& null != divertTacticsForm.getZoneId()) {
				if (firewallMap.containsKey(divertTacticsForm.getDeviceId())) {
					divertTacticsForm
							.setDeviceName(firewallMap.get(divertTacticsForm
									.getDeviceId()));
				} else {
					AticDevice firewall = this.firewallService
							.getDeviceByMoid(divertTacticsForm.getDeviceId());

					// A device that is not found is not cached, so later rows with the same id
					// repeat the lookup and keep their stored name.
					if (null != firewall) {
						divertTacticsForm.setDeviceName(firewall.getName());
						firewallMap.put(divertTacticsForm.getDeviceId(),
								firewall.getName());
					}
				}

				// The ADD_DIVERT_ZONE_ID value is shown as "--" without any zone lookup.
				if (BisConstants.ADD_DIVERT_ZONE_ID.equals(divertTacticsForm
						.getZoneId())) {
					divertTacticsForm.setZoneDesc("--");
				} else {
					if (zoneMap.containsKey(divertTacticsForm.getZoneId())) {
						divertTacticsForm.setZoneDesc(
								zoneMap.get(divertTacticsForm.getZoneId()));
					} else {
						ZoneInfoForm zoneInfoForm = this.zoneService
								.getZoneNOIpById(divertTacticsForm.getZoneId());

						if (null != zoneInfoForm) {
							// An empty zone description is shown as null.
							divertTacticsForm
									.setZoneDesc(("").equals(zoneInfoForm.getZoneDesc())
										? null : zoneInfoForm.getZoneDesc());
							// The cached value is the one just set on the row, so an empty
							// description is cached and reused as null.
							zoneMap.put(divertTacticsForm.getZoneId(),
									divertTacticsForm.getZoneDesc());
						}

					}
				}
			}
		}
	}

	/**
	 * show add divert tactics tip
	 *
	 * @return
	 */
	public String showAddDivertTactics() {
		LOG.info("prepare to add divert tactics");
		// The device combo has no all entry, since this is an add form.
		this.initDevicesComb(false);
		this.initDivertTypeRadioGroup();
		// A fresh token for each form; the add actions compare it through isReSubmit before
		// saving.
		this.submitToken = UUID.randomUUID().toString();
		// Policy mode shows the zone description in zoneName and uses the policy add view.
		if ("policy".equals(this.showDivertType)) {
			if (null != this.zoneId) {

				this.zoneService = BisUtil.getZoneService();

				ZoneInfoForm zoneInfo = this.zoneService.getById(this.zoneId);
				if (null != zoneInfo) {
					this.zoneName = zoneInfo.getZoneDesc();
				}
			}
			return "addforpolicy";
		} else {
			return "add";
		}
	}

	public String showDivertPanel() {
		// Chooses only the view, the policy list or the default list, without loading any data.
		if ("policy".equals(this.showDivertType)) {
			return "listforpolicy";
		} else {
			return "list";
		}
	}

	/**
	 * show split ip
	 *
	 * @return
	 */
	public String showSplitIp() {
		LOG.info("prepare to show split ip");
		// Policy mode uses the policy add view; any other or null value gets the default add view.
		if (null != this.showDivertType && "policy".equals(this.showDivertType)) {
			return "addforpolicy";
		} else {
			return "add";
		}
	}

	/**
	 * split ip by maskBit and respond the result in json format
	 */
	public void splitIpByMask() {
		// When ip, mask or maskBit is missing, the reply is the empty list {data : []} and the
		// logged subnet mask is 0.
		List<String> splitIpList = new ArrayList<String>();
		Integer splitMask = 0;
		if (null != this.ip && null != this.mask && null != this.maskBit) {

			// A prefix suffix in ip is dropped, and the mask field supplies the prefix instead.
			if (this.ip.contains("/")) {
				this.ip = this.ip.split("/")[0];
			}

			LOG.info("prepare to split ip .ipAddress = " + this.ip
					+ " ,mask = " + this.mask + " , maskBit = " + this.maskBit);
			Integer maskLength = this.mask;
			// maskBit must exceed mask by 1 to 8 bits, e.g. mask 24 accepts 25 to 32, while 24 or
			// 33 replies "failure" and returns without JSON.
			if (this.maskBit <= maskLength + 8 && this.maskBit > maskLength) {
				splitMask = this.maskBit;
				// The segment ip/mask is handed to IPUtil together with the longer prefix, and the
				// returned pieces are listed below.
				splitIpList = IPUtil.spiltNetworkSegmentByMask(
						this.ip + "/" + this.mask, this.maskBit);
			} else {
				splitMask = this.mask;
				splitIpList.add(this.ip);
				this.responseResult("failure");
				return;
			}

		} else {
			LOG.error("ip or mask or maskDigit is null");
		}

		LOG.info("get Subnet mask = " + splitMask + " by Mask Length = "
				+ this.maskBit);
		/**
		 * convert to json format
		 */
		StringBuffer json = new StringBuffer("{data : [");
		// Each piece is shown without its prefix and paired with maskBit, e.g. {ip :
		// "<piece>",mask : "26"}, with a comma after every entry.
		if (null != splitIpList) {
			for (String splitIp : splitIpList) {

				if (splitIp.contains("/")) {
					splitIp = splitIp.split("/")[0];
				}

				json.append('{').append("ip : \"").append(splitIp).append('"')
						.append(',').append("mask : \"").append(splitMask)
						.append('"').append("},");
			}
		} else {
			LOG.error("convertToJson: parameter splitIpList is null");
		}
		json.append("]}");
		LOG.info("split ip json : " + json);
		this.responseResult(json.toString());
	}

	/**
	 * ajax start divert tactics
	 */
	public void startDivertTactics() {
		// Ids and names are paired by batchOperate; the service reports per-item success and
		// failure counts.
		validateIdsAndNames();
		List<BatchOperation> batchOpList = batchOperate();
		this.diverTacticsService = BisUtil.getDivertTacticsService();
		this.batchOperationResult = this.diverTacticsService
				.startDivertTactics(batchOpList);
		LOG.info("start divert tactics result. total = "
				+ this.batchOperationResult.getTotalCount() + ", success = "
				+ this.batchOperationResult.getSucceedCount() + ", fail = "
				+ this.batchOperationResult.getFailCount());

		bathResult(this.batchOperationResult);
	}

	/**
	 * ajax stop divert tactics <br>
	 * 1.check input params <br>
	 * 2.prepare to stop divert tactics<br>
	 * 3.convert to json format
	 */
	public void stopDivertTactics() {
		// Uses the same pairing as start, and its counts are logged and returned the same way.
		validateIdsAndNames();
		List<BatchOperation> batchOpList = batchOperate();
		this.diverTacticsService = BisUtil.getDivertTacticsService();
		this.batchOperationResult = this.diverTacticsService
				.stopDivertTactics(batchOpList);
		LOG.info("stop divert tactics result. total = "
				+ this.batchOperationResult.getTotalCount() + ", success = "
				+ this.batchOperationResult.getSucceedCount() + ", fail = "
				+ this.batchOperationResult.getFailCount());

		bathResult(this.batchOperationResult);
	}

	/**
	 * valid params <br>
	 * 1.validate divertTacticsForm (deviceId and ip and zoneId must not be
	 * null) <br>
	 * 2.validate zone related Ne<br>
	 * 3.get startIp and endIp <br>
	 * 4.fill divertTacticsForm
	 */
	private void validateAndFillParams() {
		// Device id, a non-empty divert IP, a mask and a zone id are all required; if any is
		// missing, error 570505 is thrown.
		if (null != this.divertTacticsForm
				&& null != this.divertTacticsForm.getDeviceId()
				&& !AticUtil.isNull(this.divertTacticsForm.getDivertIp())
				&& this.divertTacticsForm.getMask() != null
				&& null != this.divertTacticsForm.getZoneId()) {
			String ipAddress = this.divertTacticsForm.getDivertIp();
			Integer mask = this.divertTacticsForm.getMask();
			// The divert IP is replaced by the first address of the computed range, so the stored
			// IP always equals startIp.
			String[] rangeIps = IPUtil.getSubnetRange(ipAddress, mask);

			this.divertTacticsForm.setDivertIp(rangeIps[0]);
			this.divertTacticsForm.setStartIp(rangeIps[0]);
			this.divertTacticsForm.setEndIp(rangeIps[1]);
			// Creation time in whole seconds since the epoch, with divertMode set to 2 as in
			// prepareData.
			this.divertTacticsForm.setCreateTime(
					Calendar.getInstance().getTimeInMillis() / 1000);
			this.divertTacticsForm.setDivertMode(2);

			LOG.info(
					"prepare to add divert tactics : startIp = " + rangeIps[0]
							+ ", endIp = " + rangeIps[1]);

			this.zoneService = BisUtil.getZoneService();
			// The device must be bound to the zone, otherwise error 571213 is thrown before
			// anything is saved.
			Boolean isExistZoneBoundNe = this.zoneService.isExistConn(
					this.divertTacticsForm.getZoneId(),
					this.divertTacticsForm.getDeviceId());
			if (!isExistZoneBoundNe) {
				LOG.error("This Zone is not bound to any NEs.");
				throw new LegoCheckedException(571213L);
			}

		} else {
			LOG.error("params errors");
			throw new LegoCheckedException(570505l);
		}
	}

	/**
	 * validate contain relation <br>
	 * is startIp and endIp contained this zoneIp / <br>
	 * 
	 * true : contain <br>
	 * false : not contain
	 * 
	 * @param zoneIps
	 * @param startIp
	 * @param endIp
	 * @return
	 */
	private boolean validateContain(List<ZoneIpForm> zoneIps, String startIp,
			String endIp) {
		// Returns true as soon as one zone subnet covers the whole range, its start not below that
		// subnet's start and its end not above that subnet's end; a null list yields false.
		if (zoneIps == null) {
			return false;
		}
		for (ZoneIpForm ipForm : zoneIps) {
			String[] rangeIps = IPUtil.getSubnetRange(
					ipForm.getZoneIp(), ipForm.getMask());
			String startIpExist = rangeIps[0];
			String endIpExist = rangeIps[1];

			// Both sides go through convert2CompleteIp and are compared as strings, so the check
			// follows the text order of that complete form.
			if (IPUtil4Atic.convert2CompleteIp(startIp)
					.compareTo(
							IPUtil4Atic.convert2CompleteIp(startIpExist)) >= 0
					&& IPUtil4Atic
							.convert2CompleteIp(endIp).compareTo(
									IPUtil4Atic
											.convert2CompleteIp(endIpExist)) <= 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * valid ids and names
	 *
	 */
	private void validateIdsAndNames() {
		// Only null is checked; arrays of different lengths surface later as index errors in the
		// operation builders.
		if (null == this.ids || null == this.names) {
			LOG.error("ids or names is null");
			throw new LegoCheckedException(570505L);
		}
		return;
	}

	/**
	 * validate ip
	 *
	 */
	public void validateIp() {
		// Writes no reply unless zoneId, a non-empty ip and a mask are all given.
		if (null != this.zoneId && !AticUtil.isNull(this.ip)
				&& this.mask != null) {
			this.zoneService = BisUtil.getZoneService();
			Boolean isDefaultZone = this.zoneService.isDefaultZone(this.zoneId);
			String[] rangeIps = IPUtil.getSubnetRange(this.ip, this.mask);
			String startIp = rangeIps[0];
			String endIp = rangeIps[1];
			if (!isDefaultZone) {
				List<ZoneIpForm> zIpList = this.zoneService
						.findIpByZoneId(this.zoneId);
				if (this.validateContain(zIpList, startIp, endIp)) {
					this.responseResult("success");
				} else {
					this.responseResult("notzone");
				}
			} else {
				this.responseResult("success");
			}

		}
	}

	/**
	 * 灾备策略日志详细内容
	 *
	 * @return
	 */
	public String viewDivertDetail() {
		// nfaId must be numeric or Long.valueOf throws NumberFormatException; without the anomaly
		// service the detail stays empty and the view still opens.
		this.nfaAnomalyService = BisUtil.getNfaAnomalyService();
		if (null != this.nfaAnomalyService) {
			this.divertDetail = this.nfaAnomalyService
					.queryNfaDetailById(Long.valueOf(this.nfaId));
		} else {
			LOG.error("get nfaAnomalyService failed "
					+ "while view the divert detailed.");
			this.divertDetail = "";
		}

		return "success";
	}

	/**
	 * @return the nfaId
	 */
	public String getNfaId() {
		return this.nfaId;
	}

	/**
	 * @param nfaId
	 *            the nfaId to set
	 */
	public void setNfaId(String nfaId) {
		this.nfaId = nfaId;
	}

	/**
	 * @return the divertDetail
	 */
	public String getDivertDetail() {
		return this.divertDetail;
	}

	/**
	 * @param divertDetail
	 *            the divertDetail to set
	 */
	public void setDivertDetail(String divertDetail) {
		this.divertDetail = divertDetail;
	}

}
