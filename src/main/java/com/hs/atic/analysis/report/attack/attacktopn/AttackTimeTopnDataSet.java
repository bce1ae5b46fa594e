/*
 * Builds the rows of an attack-event Top-N report. prepareData turns the report query into a
 * DataStatConditionForm and checks device and zone authority. It then queries one collector for a
 * single device, or each collector for the devices the user may see, and keeps the topn longest
 * events as AttackTopn rows in dataList. fetchData later builds each row's combined info and time
 * strings, can sort the rows by a bean property, and returns one page. getAllCount reports the row
 * count. dataList and nextLineStr are instance state shared between calls, so prepareData must run
 * before fetchData returns any rows.
 */
package com.hs.atic.analysis.report.attack.attacktopn;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AttackTopnForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.vsm.collector.ICollectorService;
import com.hs.vsm.collector.entity.CollectorInfo;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

public class AttackTimeTopnDataSet extends IJavaDataSource {
	private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_attack", AticConstants.ATIC_REPORT_ATTACK_LOG_ID);
	/**
	 * Rows built by prepareData. The list is replaced when prepareData succeeds and cleared when
	 * it catches an exception. fetchData sorts it in place and getAllCount reads its size.
	 */
	private List<AttackTopn> dataList = new ArrayList<AttackTopn>();
	/**
	 * Fetched again from AnalysisUtil before each remote query, so no earlier instance is reused.
	 */
	private IDataStatService dataStatService;
	/**
	 * Line separator set by fetchData: "<br>" for page sizes up to 100 and "\n" above that.
	 */
	private String nextLineStr = "<br>";

	public AttackTimeTopnDataSet() {

	}

	/**
	 * Sorts the given list in place with a BeanComparator on the named property and returns that
	 * same list. Only the exact, case-sensitive "DESC" reverses the order; any other value sorts
	 * ascending. sortType must not be null.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<AttackTopn> sortListByField(List<AttackTopn> beSortedList, String sortField, String sortType)
			throws IllegalArgumentException {
		Comparator comparator = new BeanComparator(sortField);
		if (sortType.equals("DESC")) {
			comparator = new ReverseComparator(comparator);
		}
		Collections.sort(beSortedList, comparator);
		return beSortedList;
	}

	/**
	 * Returns one page of dataList. Example with 25 rows: page 2 of size 10 gives rows 10 to 19;
	 * page 3 gives start 20 and end 30, and the end is clamped to 25, so 5 rows; page 4 starts at
	 * 30, past the end, so the result is empty.
	 */
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
		if (pageSize > 100) {
			nextLineStr = "\n";
		} else {
			nextLineStr = "<br>";
		}
		// Both display strings are rebuilt on every call so they always use the separator chosen
		// for this page size.
		for (AttackTopn log : dataList) {
			log.setAttackLogInfo(AticUtil.getText("atic.report.integration.deviceIp") + log.getDeviceIpStr()
					+ nextLineStr + AticUtil.getText("atic.analysis.common.zone") + log.getZoneName() + nextLineStr
					+ AticUtil.getText("atic.bis.datastat.flowcompare.label.user.ip")
					+ AticUtil.getText("atic.public.punctuation.colon") + log.getZoneIpStr());
			// Drops the first five characters of each formatted time. The length check lets the
			// short "-" that getAttackTopnList sets for a nonzero attack status pass through
			// unchanged. The start time has no such check and must be at least five characters
			// long.
			String endTime = log.getEndTimeStr().length() > 5 ? log.getEndTimeStr().substring(5) : log.getEndTimeStr();
			log.setAttackLogTimes(AticUtil.getText("atic.analysis.report.time.start")
					+ log.getStartTimeAlertStr().substring(5) + nextLineStr
					+ AticUtil.getText("atic.analysis.report.time.end") + endTime);
		}
		List<AttackTopn> orderedList = null;
		// Because sorting happens in place on dataList, the new order persists into later calls
		// that pass no OrderInfo.
		if (null != sortList) {
			OrderInfo order = sortList;
			orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
		} else {
			orderedList = this.dataList;
		}

		// The list returned here is dataList itself, not a copy.
		if (pageIndex == 0 && pageSize == 0) {// 不分页时返回全部数据
			return orderedList;
		}
		List<AttackTopn> list = new ArrayList<AttackTopn>();
		int startIndex = (int) ((pageIndex - 1) * pageSize);
		if (startIndex < 0 || startIndex >= orderedList.size()) {
			return list;
		}
		int endIndex = (int) (pageIndex * pageSize);
		// A negative value covers an int cast that wrapped around on a very large page product.
		// Either way the end is clamped to the list size.
		if (endIndex < 0 || endIndex >= orderedList.size()) {
			endIndex = orderedList.size();
		}
		// An empty list has no valid start, so subList must not be called.
		if (!orderedList.isEmpty()) {
			list.addAll(orderedList.subList(startIndex, endIndex));
		} else {
			return list;
		}
		return list;
	}

	/**
	 * Counts every prepared row regardless of paging.
	 */
	public long getAllCount(String dataSourceId, long sessionId) {
		return this.dataList.size();
	}

	public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
			long sessionId) {

		return AnalysisUtil.getLogoAndNameMap(queryCond);
	}

	/**
	 * The return value is always 0; the result is left in dataList. A LegoCheckedException is
	 * rethrown after dataList is cleared. Any other exception is logged and swallowed, which
	 * leaves an empty report.
	 */
	public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
		List<AttackTopnForm> attackTopnFormList = null;
		try {
			// Must come first: the authority checks below read the device and zone fields that
			// this call fills into the form.
			Integer topn = getConditionForm(queryCond, datastatConditionForm, sessionId);
			// 不在查看设备权限范围内
			if (!AnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
				return 0;
			}
			// 不在查看的用户区域权限范围内
			if (!AnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
				return 0;
			}
			if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()) {// 当前登录用户安全域下无可查看区域，不显示数据
				return 0;
			}
			Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);

			// A device id above zero selects the single-device path. Otherwise the devices are
			// resolved for the current user.
			if (datastatConditionForm.getDeviceId() > 0l) {// 单设备
				attackTopnFormList = this.getSingleCleanDeviceData(datastatConditionForm);
			} else {// 多设备
				attackTopnFormList = this.getMultiCleanDeviceData(currentLogUserId, datastatConditionForm);
			}
			this.dataList = getAttackTopnList(attackTopnFormList, topn, queryCond);
		} catch (LegoCheckedException legoException) {
			this.dataList.clear();
			throw legoException;
		} catch (Exception e) {
			this.dataList.clear();
			logger.error("AttackTimeTopnDataSet prepareData happened exception !", e);
		}

		return 0;
	}

	/**
	 * Sorts the forms in place by duration, longest first, clamps topn to the list size, and maps
	 * each kept form to a display row. Example: topn 10 with 4 forms gives 4 rows. A null list or
	 * a null topn gives an empty list.
	 */
	private List<AttackTopn> getAttackTopnList(List<AttackTopnForm> attackTopnFormList, Integer topn,
			Map<?, ?> queryCond) {
		List<AttackTopn> topnList = new ArrayList<AttackTopn>();
		if (null == attackTopnFormList || null == topn) {
			logger.info("getAttackTopnFormList is empty !");
			return topnList;
		}
		IZoneService zoneService = BisUtil.getZoneService();
		Collections.sort(attackTopnFormList, new AttackTopnComparator("duration"));
		if (topn > attackTopnFormList.size()) {
			topn = attackTopnFormList.size();
		}
		Locale locale = AnalysisUtil.getCurrentUserLocale4Report(queryCond);
		for (int i = 0; i < topn.intValue(); i++) {
			AttackTopnForm form = attackTopnFormList.get(i);
			AttackTopn attackTopn = new AttackTopn();
			// set deviceIP
			attackTopn.setDeviceIpStr(form.getDeviceIp());

			// set zone
			ZoneInfoForm zoneForm = zoneService.getById(form.getZoneId());
			// A zone id the zone service cannot resolve is shown as the localized unknown-zone
			// label followed by the numeric id.
			if (null == zoneForm) {
				attackTopn.setZoneName(AticUtil.getText("atic.analysis.common.unknownZone", locale)
						+ String.valueOf(form.getZoneId()));
			} else {
				attackTopn.setZoneName(zoneForm.getZoneDesc());
			}

			// Zone IP "0" together with business id 0 is shown as "-"; any other value is
			// compressed for display. getZoneIp must not return null here.
			if (form.getZoneIp().equals("0") && form.getBizId() == 0) {
				attackTopn.setZoneIpStr("-");
			} else {
				attackTopn.setZoneIpStr(IPUtil4Atic.compressIP(form.getZoneIp()));
			}
			attackTopn.setStartTimeAlertStr(AnalysisUtil.formateTime(form.getStartTimeAlert()));
			attackTopn.setStartTimeAttackStr(AnalysisUtil.formateTime(form.getStartTimeAttack()));
			// Attack types at or above this threshold get a display name from the type code. Lower
			// types get a name built from the zone, device IP, protocol and port.
			int EFW_DEFAULT_MAX_SIGNATURE_ID = 10;
			attackTopn.setEndTimeStr(AnalysisUtil.formateTime(form.getEndTime()));
			attackTopn.setDurationStr(AnalysisUtil.longTimeToHMS(form.getDuration()));
			if (form.getAttackType() >= EFW_DEFAULT_MAX_SIGNATURE_ID) {
				attackTopn.setAttackTypeName(AnalysisUtil.getDisplayAttackType(String.valueOf(form.getAttackType())));
			} else {
				attackTopn.setAttackTypeName(AnalysisUtil.getCustomAttackTypeStr(form.getZoneId(), form.getDeviceIp(),
						form.getProtocol(), form.getPort()));
			}
			// Overrides the end time set above. fetchData's length check relies on this short "-"
			// value.
			if (0 != form.getAttackStatus()) {
				attackTopn.setEndTimeStr("-");
			}

			attackTopn.setAttackStatus(form.getAttackStatus());
			attackTopn.setAttackStatusName(
					AnalysisUtil.getExactLogAttackStatus().get(String.valueOf(form.getAttackStatus())));
			attackTopn.setDropPacketsStr(String.valueOf(form.getDropPackets()));

			attackTopn.setMaxDropKbps(form.getMaxDropKbps());
			String limitDis = AnalysisUtil.getLimitDis(form);
			attackTopn.setLimitDis(limitDis);
			topnList.add(attackTopn);
		}
		return topnList;
	}

	/**
	 * Fills the condition form from the report's combobox selections: device, zone, business, date
	 * range and topn. It returns the topn used to truncate the results. When isInteReport is
	 * "true", the AttackEventTopNTOPN value replaces topn in both the form and the return value.
	 */
	private Integer getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId) {
		List<JsonValueItem> jsonValueItemList = null;
		jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond, "switchOption");
		jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
		// get(0) requires the device selection to be present and non-empty; the same holds for the
		// bis, TOPN and isInteReport lookups below.
		String deviceId = String.valueOf(jsonValueItemList.get(0).getValue());

		AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

		String zoneId = null;
		jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
		if (null != jsonValueItemList && !jsonValueItemList.isEmpty()) {
			zoneId = String.valueOf(jsonValueItemList.get(0).getValue());
			// A zone id of "0" leaves the form's zoneId null, which triggers the zone-security
			// step below.
			if (!"0".equals(zoneId)) {
				datastatConditionForm.setZoneId(Long.parseLong(zoneId));
			}
		}

		if (null == datastatConditionForm.getZoneId()) {
			// The zone security condition is skipped only when the report type is "ips" and the
			// IPS-report flag is also set.
			if (!AnalysisConstants.reportType.equalsIgnoreCase("ips")
					|| !AnalysisConstants.reportTypeIpsReport) {
				AnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId.longValue());
			}
		}

		jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
		String bisId = String.valueOf(jsonValueItemList.get(0).getValue());
		AnalysisUtil.processServiceCond(datastatConditionForm, bisId);

		AnalysisUtil.setDateRange(queryCond, datastatConditionForm);
		datastatConditionForm.setAppType(0);
		// TOPN
		jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
		String topn = String.valueOf(jsonValueItemList.get(0).getValue());
		// A non-numeric TOPN value throws NumberFormatException, which prepareData logs and
		// swallows.
		Integer topnValue = Integer.parseInt(topn);
		datastatConditionForm.setTopn(topnValue);

		String isInteReport = String.valueOf(((JsonValueItem) AnalysisUtil.getJsonValueItemList(queryCond,
				"isInteReport").get(0)).getValue());
		if(!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")){
			jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond, "AttackEventTopNTOPN");
			String topn4Inte = String.valueOf(jsonValueItemList.get(0).getValue());
			Integer topn4InteValue =Integer.parseInt(topn4Inte);
			datastatConditionForm.setTopn(topn4InteValue);
			return topn4InteValue;
		}
		return topnValue;
	}

	/**
	 * 获取单设备安全设备的详情
	 */
	private List<AttackTopnForm> getSingleCleanDeviceData(DataStatConditionForm datastatConditionForm) {
		// A missing device or device IP gives an empty list. A missing or offline collector, or a
		// failed remote query, throws.
		List<AttackTopnForm> formList = new ArrayList<AttackTopnForm>();
		IAticDeviceService firewallService = BisUtil.getIFirewallService();
		AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
		if (null == firewall || null == firewall.getIpAddress()) {
			logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
			return formList;
		}
		// The device address is written into the shared condition form before the remote query,
		// which receives that form.
		datastatConditionForm.setDeviceIp(firewall.getIpAddress());
		ICollectorService collectorService = ResActionUtil.getCollectorService();
		Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
		if (null == collectorId) {
			logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
			throw new LegoCheckedException(570512L);
		}
		CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
		if (null == collectorInfo) {
			logger.error("no collector exist,collectorId = " + collectorId);
			throw new LegoCheckedException(570512L);
		}
		if (2 == collectorInfo.getStatus()) {// 采集器离线
			logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
					+ collectorInfo.getIpAddress());
			throw new LegoCheckedException(570504L);
		}

		dataStatService = AnalysisUtil.getDataStatService();
		try {
			// Any remote failure becomes a LegoCheckedException, which prepareData rethrows after
			// clearing dataList.
			formList = dataStatService.getAttackTopn(datastatConditionForm, collectorInfo.getIpAddress());
		} catch (Exception e) {
			logger.error("rmi service error, Failed to connect to the collector,collectorIp = "
					+ collectorInfo.getIpAddress(), e);
			throw new LegoCheckedException(570504L);
		}
		return formList;
	}

	/**
	 * Groups the resolved devices by collector id and sends one query per collector with that
	 * collector's device IPs, then concatenates the results. Example: two devices on collector A
	 * and one on B give two queries. Unknown collectors and failed queries are skipped, so the
	 * result can be partial.
	 */
	private List<AttackTopnForm> getMultiCleanDeviceData(Long currentLogUserId,
			DataStatConditionForm datastatConditionForm) {
		List<AttackTopnForm> allFormList = new ArrayList<AttackTopnForm>();
		List<AticDevice> firewallList = AnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm,
				currentLogUserId);

		if (null == firewallList) {
			logger.error("getAllCleanDevice return null !");
			return allFormList;
		}
		Map<Long, List<AticDevice>> collectDevMap = AnalysisUtil.getCollectDevMap(firewallList);

		for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
			List<String> deviceIpList = null;
			CollectorInfo collector = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey().longValue());
			if (null == collector) {
				continue;
			}
			String collectorIp = collector.getIpAddress();
			deviceIpList = new ArrayList<String>();
			for (AticDevice securityNE : entry.getValue()) {
				deviceIpList.add(securityNE.getIpAddress());
			}
			// The same form is reused, so each iteration overwrites the device IP list set by the
			// previous collector.
			datastatConditionForm.setDeviceIpList(deviceIpList);
			dataStatService = AnalysisUtil.getDataStatService();
			List<AttackTopnForm> formList = null;
			try {
				formList = dataStatService.getAttackTopn(datastatConditionForm, collectorIp);
			} catch (Exception e) {
				logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey(),
						e);
			}
			if (null != formList && !formList.isEmpty()) {
				allFormList.addAll(formList);
			}
		}
		return allFormList;
	}

	public List<AttackTopn> getDataList() {

		return dataList;
	}

	public void setDataList(List<AttackTopn> dataList) {

		// Replaces the rows outright; fetchData will sort the new list in place.
		this.dataList = dataList;
	}

}
