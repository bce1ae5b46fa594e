/*
 * Gathers attack records from collectors and keeps the first N after ordering by dropped packets,
 * as AttackTopn rows for a report. prepareData reads the device, zone, service, time range and N
 * from the condition map through getConditionForm and checks the user's device and zone rights. It
 * then queries either one device's collector or every collector for the user's devices through
 * IDataStatService, and getAttackTopnList sorts, trims and converts the results. fetchData,
 * getAllCount and getDataList all read the resulting dataList, so prepareData has to run first.
 * fetchData also rewrites each row's display text, picking a line separator from the page size.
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

/**
 * 
 * <p>
 * Title: 历次攻击丢包TOP N的 DataSet源<br/>
 * </p>
 * 
 */
public class AttackPacketTopnDataSet extends IJavaDataSource {

	private CodeLog logger = FELogFactory
			.getInstance("vsm_atic_ui_analysis_attack",
					AticConstants.ATIC_REPORT_ATTACK_LOG_ID);

	/**
	 * Rows built by the last prepareData call; fetchData also writes display text into them and
	 * reorders them in place.
	 */
	private List<AttackTopn> dataList = new ArrayList<AttackTopn>();

	private IDataStatService dataStatService;

	/**
	 * Line separator for the display text; every fetchData call sets it again before the text is
	 * rebuilt.
	 */
	private String nextLineStr = "<br>";

	/**
	 * Sorts in place through BeanComparator on the named property and returns the same list; only
	 * "DESC" reverses the order.
	 */
	public List<AttackTopn> sortListByField(List<AttackTopn> beSortedList,
			String sortField, String sortType) throws IllegalArgumentException {
		Comparator<AttackTopn> comparator = new BeanComparator(sortField);
		if (sortType.equals("DESC")) {
			comparator = new ReverseComparator(comparator);
		}

		Collections.sort(beSortedList, comparator);

		return beSortedList;
	}

	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList,
			String dataSourceId, long sessionId) {

		// A fetch of more than 100 rows joins lines with "\n"; other fetches use "<br>".
		if (pageSize > 100) {
			nextLineStr = "\n";
		} else {
			nextLineStr = "<br>";
		}

		String endTime = "";

		// Display text is rebuilt for every row on each fetch, with labels read by
		// AticUtil.getText without a locale argument.
		for (AttackTopn log : dataList) {

			log.setAttackLogInfo(AticUtil
					.getText("atic.report.integration.deviceIp")
					+ log.getDeviceIpStr()
					+ nextLineStr
					+ AticUtil.getText("atic.analysis.common.zone")
					+ log.getZoneName()
					+ nextLineStr
					+ AticUtil
							.getText("atic.bis.datastat.flowcompare.label.user.ip")
					+ AticUtil.getText("atic.public.punctuation.colon")
					+ log.getZoneIpStr());
			// Both times lose their first five characters, but the end time only when it is longer
			// than five, so the "-" end time of a non-zero status row stays "-".
			endTime = log.getEndTimeStr();
			if (endTime.length() > 5) {
				endTime = endTime.substring(5);
			}
			log.setAttackLogTimes(AticUtil
					.getText("atic.analysis.report.time.start")
					+ log.getStartTimeAlertStr().substring(5)
					+ nextLineStr
					+ AticUtil.getText("atic.analysis.report.time.end")
					+ endTime);
		}

		// Sorting with an OrderInfo reorders dataList itself; without one the order from
		// getAttackTopnList is kept.
		List<AttackTopn> orderedList = null;
		// 获取排序字段列表
		if (null != sortList) {
			OrderInfo order = sortList;
			orderedList = sortListByField(dataList, order.getOrderField(),
					order.getOrderType());
		} else {
			orderedList = dataList;
		}

		// A page index and a page size of both 0 return the whole list.
		if (pageIndex == 0 && pageSize == 0) {
			return orderedList;
		}

		List<AttackTopn> list = new ArrayList<AttackTopn>();

		// Pages are 1-based: page 2 of size 10 over 15 rows gives start 10 and an end cut from 20
		// to 15, so rows 10 to 14 are returned; page 3 has start 20, outside the list, so an empty
		// list comes back at once.
		int startIndex = (int) ((pageIndex - 1) * pageSize);
		if (startIndex < 0 || startIndex >= orderedList.size()) {
			return list;
		}
		int endIndex = (int) (pageIndex * pageSize);
		if (endIndex < 0 || endIndex >= orderedList.size()) {
			endIndex = orderedList.size();
		}

		if (!orderedList.isEmpty()) {
			list.addAll(orderedList.subList(startIndex, endIndex));
			return list;
		} else {
			return list;
		}

	}

	@Override
	public long getAllCount(String dataSourceId, long sessionId) {

		return dataList.size();
	}

	/**
	 * 工具内部需求，不支持修改
	 */
	public Map<String, List<String>> getPrepareParasMap(String reportId,
			String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		return AnalysisUtil.getLogoAndNameMap(queryCond);
	}

	@Override
	public int prepareData(String reportId, String dataSourceId,
			Map<?, ?> queryCond, long sessionId) {
		// Returns 0 on every path; failures show as an empty dataList or as a rethrown
		// LegoCheckedException. A non-numeric zone or TOPN value makes parsing throw, which the
		// generic catch turns into a cleared list and a log entry.
		DataStatConditionForm datastatConditionForm = new DataStatConditionForm();

		try {
			// 获取条件
			Integer topn = getConditionForm(queryCond, datastatConditionForm,
					sessionId);
			// check用户是否有该清洗设备/检测设备的权限
			if (!AnalysisUtil.checkDeviceAuthority(queryCond,
					datastatConditionForm)) {
				return 0;
			}
			// check用户是否有该区域的权限
			if (!AnalysisUtil.checkZoneAuthority(queryCond,
					datastatConditionForm)) {
				return 0;
			}
			// With a session id set but no zone the user may see, no query runs and the rows from
			// an earlier call are cleared.
			if (null != datastatConditionForm.getSessionId()
					&& datastatConditionForm.getZoneIdList().isEmpty()) {
				dataList = new ArrayList<AttackTopn>();
				return 0;
			}
			// 当前用户登录账号
			Long currentLogUserId = AnalysisUtil
					.getCurrentLogUserId(queryCond);
			// 获取攻击丢包TOPN的form list（from 清洗）
			List<AttackTopnForm> attackTopnFormList = null;
			// A positive device id queries that device alone, and -1 queries the devices
			// getFireWallOfCleanOrDetect returns for the current user; any other id leaves the
			// list null, so no rows are built.
			if (datastatConditionForm.getDeviceId() > 0L) {
				attackTopnFormList = getSingleCleanDeviceData(datastatConditionForm);
			} else if (-1L == datastatConditionForm
					.getDeviceId().longValue()) {
				attackTopnFormList = getMultiCleanDeviceData(currentLogUserId,
						datastatConditionForm);
			}
			dataList = getAttackTopnList(attackTopnFormList, topn, queryCond);
		} catch (LegoCheckedException legoException) {
			// 已经有错误码的异常，重新抛出
			dataList.clear();
			throw legoException;
		} catch (Exception e) {
			dataList.clear();
			logger.error("AttackCountDataSet prepareData happened exception !",
					e);
		}
		return 0;

	}

	/**
	 * 获取攻击丢包TOP N
	 * 
	 * @param attackTopnFormList
	 * @param topn
	 * @return
	 */
	private List<AttackTopn> getAttackTopnList(
			List<AttackTopnForm> attackTopnFormList, Integer topn,
			Map<?, ?> queryCond) {
		List<AttackTopn> topnList = new ArrayList<AttackTopn>();
		// A null form list or a null N gives an empty result instead of an error.
		if (null == attackTopnFormList || null == topn) {
			logger.info("getAttackTopnFormList is empty !");
			return topnList;
		}

		IZoneService zoneService = BisUtil.getZoneService();
		// The forms are ordered in place by AttackTopnComparator on dropPackets, and only the
		// first N are then converted.
		Collections.sort(attackTopnFormList, new AttackTopnComparator(
				"dropPackets"));

		// N is capped at the number of forms, e.g. an N of 10 with 4 forms converts 4 rows.
		if (topn > attackTopnFormList.size()) {
			topn = attackTopnFormList.size();
		}
		Locale locale = AnalysisUtil.getCurrentUserLocale4Report(queryCond);
		// 循环TOP N次,获取对应的attack info
		for (int i = 0; i < topn; i++) {
			AttackTopnForm form = attackTopnFormList.get(i);
			AttackTopn attackTopn = new AttackTopn();
			attackTopn.setDeviceIpStr(form.getDeviceIp());
			// A zone that the zone service cannot find is named by the localized unknown-zone
			// label followed by its id.
			ZoneInfoForm zoneForm = zoneService.getById(form.getZoneId());
			if (null == zoneForm) {
				attackTopn.setZoneName(AticUtil.getText(
						"atic.analysis.common.unknownZone", locale)
						+ form.getZoneId());
			} else {
				attackTopn.setZoneName(zoneForm.getZoneDesc());
			}
			// 由于部分无基准无业务流量无zoneId的蓝灰白数据入库时用0存储，所以攻击IP为0代表空
			if (form.getZoneIp().equals("0")
					&& form.getBizId().longValue() == 0) {
				attackTopn.setZoneIpStr("-");
			} else {
				attackTopn
						.setZoneIpStr(IPUtil4Atic.compressIP(form.getZoneIp()));
			}
			attackTopn.setStartTimeAlertStr(AnalysisUtil
					.formateTime(form.getStartTimeAlert()));
			attackTopn.setStartTimeAttackStr(AnalysisUtil
					.formateTime(form.getStartTimeAttack()));
			attackTopn.setEndTimeStr(AnalysisUtil.formateTime(form.getEndTime()));
			attackTopn.setDurationStr(AnalysisUtil.longTimeToHMS(form
					.getDuration()));
			// 攻击类型不小于10时取显示名称，否则按区域、设备、协议和端口取自定义攻击类型
			if (form.getAttackType().intValue() >= 10) {
				attackTopn.setAttackTypeName(AnalysisUtil
						.getDisplayAttackType(String.valueOf(form
								.getAttackType())));
			} else {
				attackTopn
						.setAttackTypeName(AnalysisUtil.getCustomAttackTypeStr(
								form.getZoneId(), form.getDeviceIp(),
								form.getProtocol(), form.getPort()));
			}
			// This step runs after the end time was formatted above, so any non-zero status
			// overwrites that end time with "-".
			if (0 != form.getAttackStatus().intValue()) {
				attackTopn.setEndTimeStr("-");
			}
			attackTopn.setAttackStatus(form.getAttackStatus());
			// This status name is looked up without the report locale, unlike the label the
			// integration class builds.
			attackTopn.setAttackStatusName(AnalysisUtil
					.getExactLogAttackStatus().get(
							String.valueOf(form.getAttackStatus())));
			attackTopn.setDropPacketsStr(String.valueOf(form.getDropPackets()));
			attackTopn.setMaxDropKbps(form.getMaxDropKbps());
			String limitDis = AnalysisUtil.getLimitDis(form);
			attackTopn.setLimitDis(limitDis);
			topnList.add(attackTopn);
		}
		return topnList;
	}

	/**
	 * 获取预处理的条件
	 * 
	 * @param queryCond
	 * @param sessionId
	 * @return
	 */
	private Integer getConditionForm(Map<?, ?> queryCond,
			DataStatConditionForm datastatConditionForm, Long sessionId) {
		List<JsonValueItem> jsonValueItemList = null;
		// 清洗设备/监测设备切换按钮
		jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond,
				"switchOption");
		// 清洗设备/监测设备名称
		jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond,
				"netDevice_combobox");
		// Only the first netDevice_combobox value is read, and processDeviceInfo fills the form's
		// device fields from it.
		String deviceId = String.valueOf(jsonValueItemList.get(0).getValue());
		AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

		// 区域名称combox list
		String zoneId = null;
		jsonValueItemList = AnalysisUtil
				.getJsonValueItemList(queryCond, "zone_combobox");
		// A zone value of "0" or a missing zone_combobox leaves the zone unset, which lets the
		// next block add zone security conditions.
		if (null != jsonValueItemList && !jsonValueItemList.isEmpty()) {
			zoneId = String.valueOf(jsonValueItemList.get(0).getValue());
			if (!"0".equals(zoneId)) {
				datastatConditionForm.setZoneId(Long.parseLong(zoneId));
			}
		}
		// 重点区域报表和安全日报填充重点区域信息
		if (null == datastatConditionForm.getZoneId()
				&& (!AnalysisConstants.reportType
						.equalsIgnoreCase("ips") || !AnalysisConstants.reportTypeIpsReport)) {
			AnalysisUtil.addZoneSecurityToQueryCondition(queryCond,
					datastatConditionForm, sessionId.longValue());
		}
		// 服务名称combox list
		jsonValueItemList = AnalysisUtil
				.getJsonValueItemList(queryCond, "bis_combobox");
		// The service combobox needs at least one entry, because its first value is read directly
		// and passed to processServiceCond.
		String bisId = String.valueOf(jsonValueItemList.get(0).getValue());
		AnalysisUtil.processServiceCond(datastatConditionForm, bisId);
		// 时间范围
		AnalysisUtil.setDateRange(queryCond, datastatConditionForm);
		datastatConditionForm.setAppType(1);// 用户ip
		// topN combox list
		jsonValueItemList = AnalysisUtil
				.getJsonValueItemList(queryCond, "TOPN");
		// TOPN sets the form's N; for an integrated report AttackEventTopNTOPN replaces it, e.g. a
		// TOPN of "5" with an AttackEventTopNTOPN of "10" stores and returns 10.
		String topn = String.valueOf(jsonValueItemList.get(0).getValue());
		Integer topnValue = Integer.parseInt(topn);
		datastatConditionForm.setTopn(topnValue);
		// 如果是整合的时候，JavaSource取的参数变了，取值取得进入到这里的就是综合里的子报表的模板id
		String isInteReport = String.valueOf(AnalysisUtil
				.getJsonValueItemList(queryCond, "isInteReport").get(0)
				.getValue());
		// The first isInteReport value is always read, and only a case-insensitive "true" switches
		// to the integrated key.
		if (!AticUtil.isNull(isInteReport)
				&& isInteReport
						.equalsIgnoreCase("true")) {
			// topN combox list
			jsonValueItemList = AnalysisUtil
					.getJsonValueItemList(queryCond, "AttackEventTopNTOPN");
			String topn4Inte = String.valueOf(jsonValueItemList.get(0)
					.getValue());
			Integer topn4InteValue = Integer.parseInt(topn4Inte);
			datastatConditionForm.setTopn(topn4InteValue);
			return topn4InteValue;
		}
		return topnValue;
	}

	private List<AttackTopnForm> getSingleCleanDeviceData(
			DataStatConditionForm datastatConditionForm) {
		List<AttackTopnForm> formList = new ArrayList<AttackTopnForm>();
		IAticDeviceService firewallService = BisUtil.getIFirewallService();
		// A missing device or a device without an IP is logged and yields an empty list, not an
		// exception, unlike the collector failures below.
		AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
		if (null == firewall || null == firewall.getIpAddress()) {
			logger.error("no device exist,deviceId = "
					+ datastatConditionForm.getDeviceId());
			return formList;
		}
		// The device IP is stored on the form before the collector query, which receives this
		// form.
		datastatConditionForm.setDeviceIp(firewall.getIpAddress());
		ICollectorService collectorService = ResActionUtil
				.getCollectorService();
		Long collectorId = BisUtil.getICollectorDeviceService()
				.getCollectorIdByDevId(firewall.getMoId());
		// A missing collector, an offline one (status 2) or a failed collector call throws a coded
		// LegoCheckedException that prepareData rethrows.
		if (null == collectorId) {
			logger.error("no collector exist,firewall.getMoId() = "
					+ firewall.getMoId());
			throw new LegoCheckedException(570512L);
		}
		CollectorInfo collectorInfo = collectorService
				.getCollectorInfo(collectorId);
		if (null == collectorInfo) {
			logger.error("no collector exist,collectorId = " + collectorId);
			throw new LegoCheckedException(570512L);
		}
		if (2 == collectorInfo.getStatus()) {
			logger.error("collector Status is offLine, collectorId: "
					+ collectorId + ",collectorIp: "
					+ collectorInfo.getIpAddress());
			throw new LegoCheckedException(570504L);
		}
		dataStatService = AnalysisUtil
				.getDataStatService();
		try {
			formList = dataStatService.getAttackTopn(datastatConditionForm,
					collectorInfo.getIpAddress());
		} catch (Exception e) {
			logger.error(
					"rmi service error, Failed to connect to the collector,collectorIp = "
							+ collectorInfo.getIpAddress(), e);
			throw new LegoCheckedException(570504L);
		}

		return formList;
	}

	private List<AttackTopnForm> getMultiCleanDeviceData(Long currentLogUserId,
			DataStatConditionForm datastatConditionForm) {
		List<AttackTopnForm> allFormList = new ArrayList<AttackTopnForm>();
		// Devices are grouped by collector id, and each collector is queried once with the IP list
		// of its own devices.
		List<AticDevice> firewallList = AnalysisUtil.getFireWallOfCleanOrDetect(
				datastatConditionForm, currentLogUserId);
		if (null == firewallList) {
			logger.error("getAllCleanDevice return null !");
			return allFormList;
		}
		Map<Long, List<AticDevice>> collectDevMap = AnalysisUtil
				.getCollectDevMap(firewallList);
		for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
			CollectorInfo collector = ResActionUtil.getCollectorService()
					.getCollectorInfo(entry.getKey().longValue());
			// An unknown collector is skipped and a failed query is only logged, so one bad
			// collector leaves the others' results in place, unlike the single-device path, which
			// throws.
			if (null == collector) {
				continue;
			}
			String collectorIp = collector.getIpAddress();
			List<String> deviceIpList = new ArrayList<String>();
			for (AticDevice securityNE : entry.getValue()) {
				deviceIpList.add(securityNE.getIpAddress());
			}
			// The shared form's device IP list is replaced before each collector's query, so each
			// query covers only that collector's devices.
			datastatConditionForm.setDeviceIpList(deviceIpList);
			dataStatService = AnalysisUtil
					.getDataStatService();
			List<AttackTopnForm> formList = null;
			try {
				formList = dataStatService.getAttackTopn(
						datastatConditionForm, collectorIp);
			} catch (Exception e) {
				logger.error(
						"rmi service error, Failed to connect to the collector,collectorId = "
								+ entry.getKey(), e);
			}
			// Results from all collectors are joined unsorted; getAttackTopnList sorts and trims
			// them later.
			if (null != formList && !formList.isEmpty()) {
				allFormList.addAll(formList);
			}
		}
		return allFormList;
	}

	/**
	 * TOP N的数据的list<br/>
	 * 
	 * @return
	 */
	public List<AttackTopn> getDataList() {
		// Returns the field itself, not a copy; AttackPacketTopn4Integration reads rows through it
		// after prepareData.
		return dataList;
	}

	public void setDataList(List<AttackTopn> dataList) {
		this.dataList = dataList;
	}

}
