/*
 * Builds the row data for a report of exact attack logs tied to an attack event, as an
 * IJavaDataSource. prepareData turns the report query map into a DataStatConditionForm, checks
 * device and zone authority, and fetches AttackExactLogForm records from the data stat service.
 * Each record becomes an AttackExactLog with display strings, HTML icon links and drill-down query
 * conditions, and is appended to dataList. fetchData later builds combined display columns, sorts
 * in memory and pages, and getAllCount reports the size, so prepareData must run first on the same
 * instance. dataList is cleared only when prepareData fails.
 */
package com.hs.atic.analysis.report.attack.log;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AttackExactLogForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.collector.ICollectorService;
import com.hs.vsm.collector.entity.CollectorInfo;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

/**
 *
 * 报表发起事件精确攻击日志数据源
 */
public class AttackExactLogDataSet4AttackEvent extends IJavaDataSource {

	/**
	 * Logger tagged with the attack-log report id, shared by every method here.
	 */
	private CodeLog logger = FELogFactory.getInstance(
			"vsm_atic_ui_analysis_attack", AticConstants.ATIC_REPORT_ATTACK_LOG_ID);

	/**
	 * Rows filled by processExactLogItem and read by fetchData and getAllCount. Successful
	 * prepareData calls only append to it, so each call adds to whatever it already holds.
	 */
	private List<AttackExactLog> dataList = new ArrayList<AttackExactLog>();

	private IDataStatService dataStatService;

	/**
	 * Separator placed inside the combined display cells. fetchData resets it on every call before
	 * building the cells.
	 */
	private String nextLineStr = "<br>";

	/**
	 * 内存对报表详细攻击记录进行排序
	 * 
	 * @param beSortedList
	 * @param sortField
	 * @param sortType
	 * @return
	 */
	public List<AttackExactLog> sortListByField(List<AttackExactLog> beSortedList, String sortField,
			String sortType) throws IllegalArgumentException {
		// BeanComparator reads the property named by sortField through its getter, so a name with
		// no matching getter fails only when two items are compared.
		Comparator<AttackExactLog> comparator = new BeanComparator(sortField);
		// Only the exact, case-sensitive "DESC" reverses the order; any other value sorts
		// ascending, and a null sortType throws.
		if (sortType.equals("DESC")) {
			comparator = new ReverseComparator(comparator);
		}
		// Sorts the passed list in place, so the caller's list, here dataList itself, keeps the
		// new order.
		Collections.sort(beSortedList, comparator);
		return beSortedList;
	}

	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId,
			long sessionId) {
		// Pages larger than 100 rows get plain newlines in the combined cells; smaller pages get
		// HTML line breaks.
		if (pageSize > 100) {
			nextLineStr = "\n";
		} else {
			nextLineStr = "<br>";
		}

		//处理展示结果  
		for (AttackExactLog log : dataList) {
			//攻击记录中，外网IP和安全域名称处理
			log.setAttackLogInfo(AticUtil.getText("atic.analysis.common.ip.address") + log.getDisZoneIp()
					+ nextLineStr + AticUtil.getText("atic.analysis.common.zone") + log.getZoneDesc());
			//攻击记录中，开始时间和结束时间处理	
			String endTime = log.getDisEndTime().length() > 5 ? log.getDisEndTime().substring(5) : log
					.getDisEndTime();
			// The start time always drops its first five characters, so it must be at least five
			// long. An end time of "-", set for attacks still in progress, is kept whole by the
			// length check above.
			log.setAttackLogTimes(AticUtil.getText("atic.analysis.report.time.start")
					+ log.getDisStartTimeAlert().substring(5) + nextLineStr
					+ AticUtil.getText("atic.analysis.report.time.end") + endTime);

			//攻击记录中，攻击类型、丢包数	
			log.setAttackTypeAndPacket(AticUtil.getText("atic.analysis.common.type")
					+ log.getAttackType() + nextLineStr
					+ AticUtil.getText("atic.analysis.report.attack.dropPacket")
					+ log.getDropPackets());

			//攻击记录中，丢包数、攻击流量、限定流量处理，直接使用当前流量和限定流量字段
			log.setAttackCurAndLimit(AticUtil.getText("atic.analysis.report.attack.dropPacket")
					+ log.getDropPackets() + nextLineStr
					+ AticUtil.getText("atic.analysis.report.attack.attackFlow") + log.getCurrentDis()
					+ nextLineStr
					+ AticUtil.getText("atic.report.integration.limitValue") + log.getLimitDis());
		}
		// The combined cells are rebuilt on the whole dataList on each call, before sorting and
		// paging.
		List<AttackExactLog> orderedList = null;
		//排序
		if (sortList != null) {
			// A single OrderInfo gives one sort field. Because sorting reorders dataList in place,
			// a later call without sort info still sees the last order.
			OrderInfo order = sortList;
			//使用反射的方法,按照指定字段排序
			orderedList = this.sortListByField(dataList, order.getOrderField(), order.getOrderType());
		} else {
			orderedList = dataList;
		}
		//分页
		if (pageIndex == 0L && pageSize == 0L) {
			// Both values zero asks for every row without paging.
			return orderedList;
		}

		List<AttackExactLog> list = new ArrayList<AttackExactLog>();
		// pageIndex is 1-based, so page 3 with pageSize 20 gives startIndex 40 and endIndex 60. A
		// start before 0 or past the end gives an empty page.
		int startIndex = (int) ((pageIndex - 1) * pageSize);
		if ((startIndex < 0) || (startIndex >= orderedList.size())) {
			return list;
		}
		// Worked example: 45 rows, page 3, size 20 gives start 40 and end 60. 60 is not below 45,
		// so end is clamped to 45 and 5 rows come back. A negative end, from an int cast that
		// overflowed, is clamped the same way.
		int endIndex = (int) (pageIndex * pageSize);
		if ((endIndex < 0) || (endIndex >= orderedList.size())) {
			endIndex = orderedList.size();
		}
		// An empty list has no valid start, so subList must not run here. An empty result comes
		// back instead.
		if (!orderedList.isEmpty()) {
			// The subList view is copied into a new list, so the caller gets no view backed by
			// dataList.
			list.addAll(orderedList.subList(startIndex, endIndex));
			return list;
		} else {
			return list;
		}
	}

	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		// Counts every prepared row, not just one page.
		return dataList.size();
	}

	@Override
	public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {

		// Always returns 0. The results are handed over through dataList, not through the return
		// value.
		logger.info("start AttackExactLogDataSet4AttackEvent prepareData");

		//设置查询条件表单
		DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
		// Runs outside the try block, so a LegoCheckedException or parse error from it reaches the
		// caller and dataList is not cleared.
		String collectorIp = getConditionForm(queryCond, datastatConditionForm);

		//进行设备权限校验，不通过则直接返回不查询
		if (!AnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
			return 0;
		}
		//校验安全域权限，不通过返回空报表
		if (!AnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
			return 0;
		}

		List<AttackExactLogForm> attackExactLogFormList = new ArrayList<AttackExactLogForm>();
		try {
			// The service is looked up again on each call and kept in the field.
			dataStatService = AnalysisUtil.getDataStatService();
			//查询精确攻击日志
			attackExactLogFormList = dataStatService
					.getAttackExactLog4AttackEvent(datastatConditionForm, collectorIp);
			// A null result returns early and leaves dataList untouched.
			if (null == attackExactLogFormList) {
				logger.info("AttackExactLogFormList is null !");
				return 0;
			}
			for (AttackExactLogForm form : attackExactLogFormList) {
				processExactLogItem(form, collectorIp, sessionId);
			}
		} catch (LegoCheckedException legoException) {
			// Checked errors clear the partial rows and are rethrown. Any other exception is
			// logged and swallowed, which leaves an empty report.
			dataList.clear();
			throw legoException;
		} catch (Exception e) {
			dataList.clear();
			logger.error("AttackExactLogDataSet4AttackEvent prepareData happened exception !", e);
		}
		logger.info("end AttackExactLogDataSet4AttackEvent prepareData");
		return 0;
	}

	/** 
	 * 设置查询条件表单，并获取当前主查询的参数
	 * @param queryCond
	 * @param datastatConditionForm
	 * @return
	 */
	private String getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm) {
		List<JsonValueItem> jsonValueItem = null;
		IAticDeviceService firewallService;
		String collectorIp = null;

		//设备
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
		// Uses the first selected device, so an empty selection list throws.
		String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
		// Fills the form's device id, which the firewall lookup below depends on.
		AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
		firewallService = BisUtil.getIFirewallService();
		AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
		// A device that is missing or has no IP address ends in error code 570502 in the else
		// branch.
		if (null != firewall && null != firewall.getIpAddress()) {
			datastatConditionForm.setDeviceIp(firewall.getIpAddress());
			//下面获取collectorId对应的collector对象，然后获取上报的IP
			ICollectorService collectorService = ResActionUtil.getCollectorService();
			// The collector is resolved from the firewall's id. A missing id or missing collector
			// info both raise error code 570512.
			Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(
					firewall.getMoId());
			if (null == collectorId) {
				logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
				//设置错误码
				throw new LegoCheckedException(570512L);
			}

			CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
			if (null == collectorInfo) {
				logger.error("no collector exist,collectorId = " + collectorId);
				throw new LegoCheckedException(570512L);
			}
			// The "collectorIp" query item is read, but the returned collector IP comes from the
			// collector info, not from the query.
			jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "collectorIp");
			collectorIp = collectorInfo.getIpAddress();

			//安全域
			String zoneId = null;
			jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
			zoneId = String.valueOf(jsonValueItem.get(0).getValue());
			// "0" stands for all zones, so no zone filter is set on the form.
			if (!"0".equals(zoneId)) {
				datastatConditionForm.setZoneId(Long.parseLong(zoneId));
			}
			//业务
			String bisId = null;
			jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
			bisId = String.valueOf(jsonValueItem.get(0).getValue());
			// A blank business id falls back to "0" before it is processed.
			if (AticUtil.isNull(bisId)) {
				bisId = "0";
			}
			AnalysisUtil.processServiceCond(datastatConditionForm, bisId);

			//安全域IP	
			String zoneIp = null;
			jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
			zoneIp = String.valueOf(jsonValueItem.get(0).getValue());
			// The zone IP filter is set only when a non-blank value was given.
			if (!AticUtil.isNull(zoneIp)) {
				datastatConditionForm.setZoneIp(zoneIp);
			}

			//开始时间	
			long startTime = Long.parseLong(((JsonValueItem) AnalysisUtil
					.getJsonValueItemList(queryCond, "startTime").get(0)).getText());
			// The times are parsed from the item's text, not its value, so a non-numeric text
			// throws NumberFormatException.
			datastatConditionForm.setStartTime(startTime);
			//结束时间
			long endTime = Long.parseLong(((JsonValueItem) AnalysisUtil
					.getJsonValueItemList(queryCond, "endTime").get(0)).getText());
			datastatConditionForm.setEndTime(endTime);

		} else {
			logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
			throw new LegoCheckedException(570502L);
		}
		return collectorIp;
	}

	/**
	 * 处理单条攻击日志条目
	 * @param form
	 * @param collectorIp
	 * @param sessionId sessionId
	 */
	private void processExactLogItem(AttackExactLogForm form, String collectorIp, long sessionId) {
		// Properties are copied from the form by matching names. The steps below then overwrite or
		// add the display fields.
		AttackExactLog log = new AttackExactLog();
		//表单属性拷到结果实体
		AticUtil.copyProperties(form, log);
		//IP压缩，安全域IP显示
		processSrcIpAndZoneIp(form, log);
		//安全域名称
		processZoneName(form, log);
		//持续时间处理
		log.setDisplayDuration(AnalysisUtil.longTimeToHMS(log.getDuration()));
		// A nonzero attack status replaces the end time with "-", which fetchData keeps as it is.
		if (0 != form.getAttackStatus()) {
			log.setDisEndTime("-");
		}
		//攻击类型
		processAttackType(form, log);
		//单位处理
		processUnit(form, log);
		// The servlet request comes from the action context bound to the current thread, so this
		// works only while a request is being handled.
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx
				.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		//pcap文件图标处理
		String checkPcapFile = processPcapFile(request, form, collectorIp, log);
		log.setCheckPcapFile(checkPcapFile);
		//时间轴图标处理,带上reportSessionId参数
		String checkFlowGraph = processFlowGraph(request, collectorIp, form, sessionId);
		log.setCheckFlowGraph(checkFlowGraph);
		//单条攻击日志的二级页面查询条件准备
		Map<String, JsonValueObj> reportQueryCond = processSingleAttackSnap(form, collectorIp, log);
		// These conditions are attached to the row and used by the single-attack drill-down page.
		log.setQueryCondtion(reportQueryCond);

		dataList.add(log);
	}

	/**
	 * 安全域名称
	 * @param form
	 * @param log
	 */
	private void processZoneName(AttackExactLogForm form, AttackExactLog log) {
		// If the zone is not found, the label becomes the localized unknown-zone text followed by
		// the zone id.
		ZoneInfoForm zoneForm = BisUtil.getZoneService().getById(form.getZoneId());
		if (null != zoneForm) {
			log.setZoneDesc(zoneForm.getZoneDesc());
		} else {
			logger.info("the zone not exist,zoneId = " + form.getZoneId());
			log.setZoneDesc(AticUtil.getText("atic.analysis.common.unknownZone") + form.getZoneId());
		}
	}

	/**
	 * 攻击类型
	 * @param form
	 * @param log
	 */
	private void processAttackType(AttackExactLogForm form, AttackExactLog log) {
		// The status label is looked up with the status number as a string key. A status missing
		// from the map gives a null label.
		log.setAttackStatuStr(AnalysisUtil.getExactLogAttackStatus().get(
				String.valueOf(form.getAttackStatus())));

		// Values of 10 and above are shown through the predefined type table. Lower values are
		// described from zone, device IP, protocol and port.
		if (log.getAttackTypeValue() >= 10) {
			//入库表单的攻击类型不小于10，表示是预定义攻击类型
			log.setAttackType(AnalysisUtil.getDisplayAttackType(String.valueOf(log.getAttackTypeValue())));
		} else {
			//自定义攻击类型
			log.setAttackType(AnalysisUtil.getCustomAttackTypeStr(form.getZoneId(),
					form.getDeviceIp(), form.getProtocol(), form.getPort()));
		}
	}

	/**
	 * 单位处理
	 * @param form
	 * @param log
	 */
	private void processUnit(AttackExactLogForm form, AttackExactLog log) {
		String currentDis = AnalysisUtil.getCurrentDis(form);
		String limitDis = AnalysisUtil.getLimitDis(form);
		log.setCurrentDis(currentDis);
		log.setLimitDis(limitDis);
	}

	/**
	 * 单条攻击日志的二级页面查询条件准备
	 * @param form
	 * @param collectorIp
	 * @param log
	 * @return
	 */
	private Map<String, JsonValueObj> processSingleAttackSnap(AttackExactLogForm form,
			String collectorIp, AttackExactLog log) {
		// The keys mirror those that getConditionForm reads (zone_combobox, bis_combobox, zone_ip,
		// startTime, endTime, collectorIp), so the second-level report can parse this map the same
		// way.
		Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
		JsonValueObj deviceIpObj = new JsonValueObj(form.getDeviceIp(), form.getDeviceIp(),
				form.getDeviceIp());
		reportQueryCond.put("deviceIp", deviceIpObj);

		int deviceType = 0;
		//如果startTimeAttack=0,则表示断开时的攻击，查询实时数据
		if (0 == log.getStartTimeAttack().longValue()) {
			//查询实时数据
			deviceType = 1;
		} else {
			deviceType = 0;
		}
		//设备类型
		JsonValueObj deviceTypeObj = new JsonValueObj(String.valueOf(deviceType), String
				.valueOf(deviceType), String.valueOf(deviceType));
		reportQueryCond.put("deviceType", deviceTypeObj);
		//安全域
		JsonValueObj zone_comboboxObj = new JsonValueObj(form.getZoneId().toString(), form
				.getZoneId().toString(), form.getZoneId().toString());
		reportQueryCond.put("zone_combobox", zone_comboboxObj);
		//业务
		JsonValueObj bisObj = new JsonValueObj(form.getBizId().toString(), form.getBizId().toString(),
				form.getBizId().toString());
		reportQueryCond.put("bis_combobox", bisObj);
		//安全域IP
		JsonValueObj zoneIpObj = new JsonValueObj(form.getZoneIp(), form.getZoneIp(), form.getZoneIp());
		reportQueryCond.put("zone_ip", zoneIpObj);
		//攻击类型
		JsonValueObj attackTypeObj = new JsonValueObj(form.getAttackTypeValue().toString(), form
				.getAttackTypeValue().toString(), form.getAttackTypeValue().toString());
		reportQueryCond.put("attackType", attackTypeObj);
		//协议
		JsonValueObj protocolObj = new JsonValueObj(form.getProtocol().toString(), form.getProtocol()
				.toString(), form.getProtocol().toString());
		reportQueryCond.put("protocol", protocolObj);
		//端口
		JsonValueObj portObj = new JsonValueObj(form.getPort().toString(),
				form.getPort().toString(), form.getPort().toString());
		reportQueryCond.put("port", portObj);
		//上报器IP
		JsonValueObj collectorIpObj = new JsonValueObj(collectorIp, collectorIp, collectorIp);
		reportQueryCond.put("collectorIp", collectorIpObj);
		//开始时间、结束时间
		JsonValueObj startTimeObj = new JsonValueObj(log.getStartTimeAttack().toString(), log
				.getStartTimeAttack().toString(), AticUtil.convertTimeLong(log.getStartTimeAttack()));
		JsonValueObj endTimeObj = new JsonValueObj(log.getEndTime().toString(), log.getEndTime()
				.toString(), AticUtil.convertTimeLong(log.getEndTime()));
		reportQueryCond.put("startTime", startTimeObj);
		reportQueryCond.put("endTime", endTimeObj);
		// switchOption is always "1", matching the switchOption parameter in the flow-graph link.
		JsonValueObj switchOptionObj = new JsonValueObj("1", "1", "1");
		reportQueryCond.put("switchOption", switchOptionObj);

		return reportQueryCond;
	}

	/**
	 * IP压缩，安全域IP显示
	 * @param form
	 * @param log
	 */
	private void processSrcIpAndZoneIp(AttackExactLogForm form, AttackExactLog log) {
		// Splits a comma-separated source list, compresses each IP and rejoins them with ';'. For
		// "a,b" the loop builds "a';b';" and the substring then trims the trailing ';'.
		if (!AticUtil.isNull(log.getSrcIp())) {
			String[] srcIpStr = log.getSrcIp().split(",");
			String srcIpCompress = "";
			for (int i = 0; i < srcIpStr.length; i++) {
				srcIpCompress += IPUtil4Atic.compressIP(srcIpStr[i]) + ";";
			}
			srcIpCompress = srcIpCompress.substring(0, srcIpCompress.length() - 1);
			log.setSrcIp(srcIpCompress);
		}
		//如果是默认所有安全域、IP地址+0的情况，不填
		if (form.getZoneIp().equals("0") && (form.getBizId().longValue() == 0)) {
			log.setDisZoneIp("-");
		} else {
			log.setDisZoneIp(IPUtil4Atic.compressIP(form.getZoneIp()));
		}
	}

	/**
	 * pcap文件图标处理
	 * @param request
	 * @param form
	 * @param collectorIp
	 * @param log
	 * @return
	 */
	private String processPcapFile(HttpServletRequest request, AttackExactLogForm form,
			String collectorIp, AttackExactLog log) {
		String checkPcapFile = "";

		//通过设备IP查找设备
		AticDevice ne = BisUtil.getIFirewallService().getDeviceByIp(form.getDeviceIp());
		// The instanceof check is also false for null, so an unknown device IP gets the disabled
		// icon.
		if (ne instanceof AticDevice) {
			// Attack types in the all-discard set get the disabled pcap icon instead of a download
			// link.
			if (AnalysisConstants.ALL_DISCARD_RELATE_ATTACK_TYPE.contains(log.getAttackTypeValue())) {
				checkPcapFile = "<img src=\"" + request.getContextPath()
						+ "/vsm/atic/resource/skins/images/pcapfile_down.gif\" />";
			} else {
				Long devId = ne.getMoId();
				String zoneIpTemp = log.getZoneIp();
				// An IPv6 zone IP is expanded to its complete form before it goes into the link
				// parameters.
				if (IPUtil.isIpv6(zoneIpTemp)) {
					zoneIpTemp = IPUtil4Atic.convert2CompleteIpV6(zoneIpTemp);
				}
				// Builds a link that opens the pcap file list in a new window, using the row's
				// time range, collector, device, zone, protocol and port.
				checkPcapFile = "<a style='cursor:pointer' title=\""
						+ AticUtil.getText("atic.analysis.exact.log.pcapfile")
						+ "\" href=\"javascript:window.open('"
						+ request.getContextPath()
						+ "/atic/business/listPcapFileFromReport.do?" + "startTime="
						+ log.getStartTimeAlert() + "&collectorIp=" + collectorIp + "&endTime="
						+ log.getEndTime() + "&deviceId=" + devId + "&attackType="
						+ log.getAttackTypeValue() + "&deviceType=" + log.getDeviceType() + "&zoneId="
						+ log.getZoneId() + "&protocolValue=" + log.getProtocol() + "&zoneIp4Report="
						+ zoneIpTemp + "&portValue=" + log.getPort() + "&" + "IREPORT_WOS_CODE="
						+ "','_blank');void(0);\" > " + "<img src=\"" + request.getContextPath()
						+ "/vsm/atic/resource/skins/images/pcapfile.gif\" /> " + "</a>";
			}
		} else {
			checkPcapFile = "<img src=\"" + request.getContextPath()
					+ "/vsm/atic/resource/skins/images/pcapfile_down.gif\" />";
		}
		return checkPcapFile;

	}

	/**
	 * 时间轴图标处理
	 * @param request
	 * @param collectorIp
	 * @param log
	 * @param sessionId
	 * @return String
	 */
	private String processFlowGraph(HttpServletRequest request, String collectorIp,
			AttackExactLogForm log, long sessionId) {
		String checkFlowGraph = "";

		// The target report id switches to the IPS variant only when the report type is "ips" and
		// the IPS report flag is set.
		String reportIdURL = "singleAttackExactFlow";
		if ("ips".equalsIgnoreCase(AnalysisConstants.reportType)
				&& AnalysisConstants.reportTypeIpsReport) {
			reportIdURL = "singleAttackExactFlowIpsReport";
		}
		// The flow-graph link is built only when a positive attack start time exists. Otherwise
		// the disabled event icon is shown.
		if ((null != log.getStartTimeAttack()) && (log.getStartTimeAttack() > 0)) {
			String zoneIpTemp = log.getZoneIp();
			if (IPUtil.isIpv6(zoneIpTemp)) {
				zoneIpTemp = IPUtil4Atic.convert2CompleteIpV6(zoneIpTemp);
			}
			checkFlowGraph = "<a style='cursor:pointer' title=\""
					+ AticUtil.getText("atic.analysis.exact.log.attack.detail")
					+ "\" href=\"javascript:window.open('" + request.getContextPath()
					+ "/dataDrill.do" + "?reportId=" + reportIdURL
					+ "&switchOption=1" + "&deviceIp=" + log.getDeviceIp() + "&deviceType="
					+ log.getDeviceType() + "&zone_combobox=" + log.getZoneId()
					+ "&bis_combobox=" + log.getBizId() + "&zone_ip=" + zoneIpTemp
					+ "&startTime=" + log.getStartTimeAttack() + "&endTime=" + log.getEndTime()
					+ "&collectorIp=" + collectorIp + "&attackType=" + log.getAttackTypeValue()
					+ "&protocol=" + log.getProtocol() + "&port=" + log.getPort()
					+ "&reportSessionId=" + sessionId + "&" + "IREPORT_WOS_CODE=" + "','_blank');void(0);\" > "
					+ "<img src=\"" + request.getContextPath()
					+ "/vsm/atic/resource/skins/images/event.gif\" /> " + "</a>";
		} else {
			checkFlowGraph = "<img src=\"" + request.getContextPath()
					+ "/vsm/atic/resource/skins/images/event_down.gif\" />";
		}

		return checkFlowGraph;
	}

}
