/*
 * Builds the application-flow trend chart data for a report engine that calls prepareData first
 * and then reads the results through fetchData and getAllCount. prepareData turns the report's
 * query conditions into a DataStatConditionForm and checks device and zone authority. It then asks
 * one collector, or every collector that serves the user's firewalls, for per-IP application flow
 * rows. The rows are merged by time and application, with summing or per-group rules, and missing
 * time slots are filled with zero rows. They are finally copied into the shared dataList as
 * AppFlow records. The isBPS flag is set while reading conditions and later decides how values are
 * scaled.
 */
package com.hs.atic.analysis.report.flux.appflow;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.analysis.util.DataSourceStub;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AppFlowForm;
import com.hs.atic.sdk.analysis.form.BizTypePoJo;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.bis.form.DefendGroupForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.vsm.collector.ICollectorService;
import com.hs.vsm.collector.entity.CollectorInfo;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.logserver.module.condition.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.hs.atic.util.AticConstants;

public class AppFlowChartDataSet extends IJavaDataSource {

	private CodeLog logger = FELogFactory.getInstance(
			"vsm_atic_ui_analysis_flux", AticConstants.ATIC_REPORT_FLOW_LOG_ID);

	/**
	 * Holds the finished chart rows; filled only by prepareData through getRequestTrendFormData
	 * and read by fetchData and getAllCount, so those return nothing useful before prepareData has
	 * run.
	 */
	private List<AppFlow> dataList = new ArrayList<AppFlow>();

	/**
	 * Assigned in getSingleDeviceData or getAllCollectorIpTopNForm right before each remote call,
	 * so it is only valid after one of them has reached that point.
	 */
	private IDataStatService dataStatService;

	/**
	 * 是否展示带宽
	 */
	private boolean isBPS = false;

	/**
	 * 查询多条数据。
	 * 
	 * @param pageIndex
	 *            页索引。
	 * @param pageSize
	 *            每页记录数。
	 * @param sortList
	 *            要排序的字段名称。
	 * @return 数据记录列表。
	 */

	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList,
			String dataSourceId, long sessionId) {
		// Paging and sort arguments are ignored; the whole prepared list is returned on every
		// call.
		return dataList;
	}

	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		return dataList.size();
	}

	@Override
	public Map<String, List<String>> getPrepareParasMap(String reportId,
			String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		return AnalysisUtil.getPrepareParasMap(queryCond);
	}

	@SuppressWarnings("unchecked")
	@Override
	public int prepareData(String reportId, String dataSourceId,
			Map<?, ?> queryCond, long sessionId) {
		logger.info("AppFlowChartDataSet start prepareData()");
		List<AppFlowForm> requestTrendFormList = new ArrayList<AppFlowForm>();
		Map<String, List<AppFlowForm>> allCollectorRequestForm = new HashMap<String, List<AppFlowForm>>();
		try {
			// When the integrated-report check says this "AppFlowDis" chart need not be queried,
			// the method returns before touching dataList.
			boolean needQuery4InteReport = AnalysisUtil
					.checkNeedQuery4InteReport(queryCond, "AppFlowDis");
			if (!needQuery4InteReport) {
				return 0;
			}
			// 初始化查询条件
			DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
			// Fills the condition form and may set isBPS; a non-numeric type, unit or zone value
			// throws here and ends in the generic catch below, which clears dataList and logs
			// instead of rethrowing.
			getConditionForm(queryCond, datastatConditionForm, sessionId);
			// 当前用户对要查询的设备没有权限则返回空，无数据
			if (!AnalysisUtil
					.checkDeviceAuthority(queryCond, datastatConditionForm)) {
				return 0;
			}
			// 当前用户对要查询的安全域没有权限，无数据
			if (!AnalysisUtil.checkZoneAuthority(queryCond,
					datastatConditionForm)) {
				return 0;
			}
			// 当前用户不属于任何安全域，无数据
			if (null != datastatConditionForm.getSessionId()
					&& datastatConditionForm.getZoneIdList().isEmpty()) {
				return 0;
			}
			// 查询单个防火墙或所有防火墙的数据
			if (datastatConditionForm.getDeviceId() > 0) {
				allCollectorRequestForm = getSingleDeviceData(datastatConditionForm);
			} else {
				Long currentLogUserId = AnalysisUtil
						.getCurrentLogUserId(queryCond);
				// 如果当前用户的权限下的防火墙都没有，无数据
				List<AticDevice> firewallList = AnalysisUtil
						.getFireWallOfCleanOrDetect4DnsAnalysis(datastatConditionForm, currentLogUserId);
				Map<Long, List<AticDevice>> collectDevMap = new HashMap<Long, List<AticDevice>>();
				// A null firewall list ends the report with no data, while an empty list goes on
				// and simply yields an empty collector map.
				if (null == firewallList) {
					return 0;
				}
				collectDevMap = AnalysisUtil.getCollectDevMap(firewallList);
				allCollectorRequestForm = getAllCollectorIpTopNForm(
						collectDevMap, datastatConditionForm);
			}

			// 查询指定检测组或当前用户对应的检测组
			if (-2 == datastatConditionForm.getDeviceId()) {
				// 查询每个检测组数据
				requestTrendFormList = getAllDetectTopNForm(allCollectorRequestForm);
			} else {
				List<AppFlowForm> allForm = new ArrayList<AppFlowForm>();
				for (Map.Entry<String, List<AppFlowForm>> entry : allCollectorRequestForm
						.entrySet()) {
					allForm.addAll(entry.getValue());
				}
				// 合并多个探测器的数据
				requestTrendFormList = getTopNForm(allForm, 1);
			}
			// 区间数据补0
			requestTrendFormList = getAllTimeData(
					requestTrendFormList, datastatConditionForm.getStartTime(),
					datastatConditionForm.getEndTime());
			// 从report结果集中拿数据
			getRequestTrendFormData(requestTrendFormList);
		} catch (LegoCheckedException legoException) {
			// Checked report errors clear partial data and are rethrown so the engine can show the
			// error code; other exceptions are only logged, leaving an empty chart.
			dataList.clear();
			throw legoException;
		} catch (Exception e) {
			dataList.clear();
			logger.error("AppFlowChartDataSet prepareData() unknow exception",
					e);
		}
		logger.info("AppFlowChartDataSet end prepareData()");
		return 0;
	}

	/**
	 * 从report结果集中拿数据
	 * @param requestTrendFormList
	 */
	private void getRequestTrendFormData(
			List<AppFlowForm> requestTrendFormList) {
		for (int i = 0; i < requestTrendFormList.size(); i++) {
			// 实例化AppFlow对象
			AppFlow data = new AppFlow();
			// Times from the collector are multiplied by 1000, which turns the second-based values
			// used by getTimeSlot into the millisecond values stored on AppFlow.
			data.setDateTime(requestTrendFormList.get(i).getDateTime() * 1000L);
			if (isBPS) {
				// In bandwidth mode each value is scaled by 1000, e.g. 12 becomes 12000; otherwise
				// the value is copied as it is.
				data.setAppValue(requestTrendFormList.get(i).getAppValue() * 1000L);
			} else {
				data.setAppValue(requestTrendFormList.get(i).getAppValue());
			}
			data.setAppName(requestTrendFormList.get(i).getAppName());
			dataList.add(data);
		}
	}

	/**
	 * 展示某个防火墙的所有探测数据
	 * 
	 * @param datastatConditionForm
	 * @return
	 */
	private Map<String, List<AppFlowForm>> getSingleDeviceData(
			DataStatConditionForm datastatConditionForm) {
		IAticDeviceService firewallService = BisUtil.getIFirewallService();
		// The firewall must exist and have an IP, since that IP is written into the condition form
		// for the remote query; otherwise error 570502 is thrown.
		AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
		if (null != firewall && null != firewall.getIpAddress()) {
			datastatConditionForm.setDeviceIp(firewall.getIpAddress());
		} else {
			logger.error("no device exist,deviceId = "
					+ datastatConditionForm.getDeviceId());
			throw new LegoCheckedException(570502L);
		}
		// 根据devId获取对应的collectorIp
		ICollectorService collectorService = ResActionUtil
				.getCollectorService();
		// Resolves firewall, collector id, collector info and status in that order, throwing
		// 570512 when the collector is unknown and 570504 when its status is 2, which the log text
		// reports as offline.
		Long collectorId = BisUtil.getICollectorDeviceService()
				.getCollectorIdByDevId(firewall.getMoId());
		if (null == collectorId) {
			logger.error("no collector exist,firewallId = " + firewall.getMoId());
			throw new LegoCheckedException(570512L);
		}
		CollectorInfo collectorInfo = collectorService
				.getCollectorInfo(collectorId);
		if (null == collectorInfo) {
			logger.error("no collector exist,collectorId = " + collectorId);
			throw new LegoCheckedException(570512L);
		} else if (2 == collectorInfo.getStatus()) {
			logger.error("collector Status is offLine, collectorId: " + collectorId
					+ ",collectorIp: " + collectorInfo.getIpAddress());
			throw new LegoCheckedException(570504L);
		} else {
			dataStatService = AnalysisUtil.getDataStatService();
		}
		// 远程服务调用
		Map<String, List<AppFlowForm>> allCollectorRequestForm = new HashMap<String, List<AppFlowForm>>();
		// A remote failure is logged and ends the report with 570504.
		try {
			// Result keys are device IPs, each mapped to that device's rows; a remote failure is
			// rethrown as 570504, unlike the all-collectors path, which skips a failing collector.
			allCollectorRequestForm = dataStatService.getAppFlowDis(
					datastatConditionForm, collectorInfo.getIpAddress());
		} catch (Exception e) {
			logger.error("rmi service error, Failed to connect to the collector,collectorId = "
					+ collectorId, e);
			throw new LegoCheckedException(570504L);
		}
		return allCollectorRequestForm;
	}

	/**
	 * 从report传进来的queryCond中取得数据
	 * 
	 * @param queryCond
	 * @param datastatConditionForm
	 * @param sessionId
	 */
	@SuppressWarnings("unchecked")
	private void getConditionForm(Map<?, ?> queryCond,
			DataStatConditionForm datastatConditionForm, Long sessionId) {
		List<JsonValueItem> jsonValueItem = null;
		// 取防火墙infoCard中的数据
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,
				"netDevice_combobox");
		// Each combobox is read from its first JSON item only, so an empty item list for any of
		// these keys throws.
		String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
		AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
		// 取安全域infoCard中的数据
		String zoneId = null;
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,
				"zone_combobox");
		zoneId = String.valueOf(jsonValueItem.get(0).getValue());
		// Zone value "0" means no single zone is chosen, and the user's own zone security is added
		// to the conditions instead.
		if (!"0".equals(zoneId)) {
			datastatConditionForm.setZoneId(Long.parseLong(zoneId));
		} else {
			AnalysisUtil.addZoneSecurityToQueryCondition(queryCond,
					datastatConditionForm, sessionId);
		}
		// 取IP infocard中的数据
		String zoneIp = null;
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,
				"zone_ip");
		zoneIp = String.valueOf(jsonValueItem.get(0).getValue());
		// An empty IP filter leaves zoneIp unset, so the query is not narrowed by IP.
		if (!AticUtil.isNull(zoneIp)) {
			datastatConditionForm.setZoneIp(zoneIp);
		}
		// 取时间infocart中的数据
		AnalysisUtil.setDateRange(queryCond, datastatConditionForm);
		// 取是否展示带宽中的数据
		String isBPSStr = String.valueOf(AnalysisUtil.getJsonValueItemList(
				queryCond, "isBPS").get(0).getValue());
		// Only a case-insensitive "true" turns bandwidth mode on; nothing here turns it off again,
		// so a value set earlier on the same instance stays.
		if (!AticUtil.isNull(isBPSStr) && isBPSStr.equalsIgnoreCase("true")) {
			isBPS = true;
		}
		
		// Bandwidth mode forces attack type 1 and skips the "type" combobox completely.
		if (isBPS) {
			datastatConditionForm.setAttackType(1);
		} else {
			// 取类型infocard中的数据
			jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,
					"type");
			String type = String.valueOf(jsonValueItem.get(0).getValue());
			datastatConditionForm.setAttackType(Integer.parseInt(type));
		}
		// 取统计类型中的类型combobox里的数据
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,
				"type_combobox");
		String statType = String.valueOf(jsonValueItem.get(0).getValue());
		datastatConditionForm.setAppType(Integer.parseInt(statType));

		// 取统计单位combobox里的数据
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "unit");
		String unit = String.valueOf(jsonValueItem.get(0).getValue());
		datastatConditionForm.setUnit(Integer.parseInt(unit));
		// 业务类型赋值
		List<BizTypePoJo> bizType = new ArrayList<BizTypePoJo>();
		// Must run after zone and device id are set, because getBizType looks up services by those
		// two values.
		bizType = getBizType(datastatConditionForm);
		datastatConditionForm.setBizTypeList4App(bizType);
	}

	/**
	 * Gives the business types for the current zone and device: first the fixed list from
	 * DataSourceStub, where each key is parsed as a numeric id and the value is used as both name
	 * and type, then the zone's services with pkid as id, service name as name and protocol as
	 * type.
	 */
	private List<BizTypePoJo> getBizType(DataStatConditionForm datastatConditionForm) {
		DataSourceStub dataSourceStub = new DataSourceStub();
		List<Pair<String, String>> temp = dataSourceStub.getBisListForApp();
		List<ZoneServiceForm> bizList = new ArrayList<ZoneServiceForm>();
		bizList = BisUtil.getZoneMgrNorthSerice().getBizByZoneId(
				datastatConditionForm.getZoneId(), 
				datastatConditionForm.getDeviceId());
		List<BizTypePoJo> returnList = new ArrayList<BizTypePoJo>();
		for (Pair<String, String> item : temp) {
			BizTypePoJo tempBiz = new BizTypePoJo();
			tempBiz.setBizId(Long.parseLong(item
					.getKey()));
			tempBiz.setBizName(item.getValue());
			tempBiz.setBizType(item.getValue());
			returnList.add(tempBiz);
		}
		for (ZoneServiceForm tempItem : bizList) {
			BizTypePoJo tempBiz = new BizTypePoJo();
			tempBiz.setBizId(tempItem.getPkid());
			tempBiz.setBizName(tempItem.getServiceName());
			tempBiz.setBizType(tempItem.getProtocol());
			returnList.add(tempBiz);
		}
		return returnList;
	}

	/**
	 * 取得所有检测组Top N的List
	 * 
	 * @param inputMap
	 * @return
	 */
	private List<AppFlowForm> getAllDetectTopNForm(
			Map<String, List<AppFlowForm>> inputMap) {
		// 创建返回List
		List<AppFlowForm> distinctForm = new ArrayList<AppFlowForm>();
		// 取所有的检测组
		List<DefendGroupForm> listDefendGroupForm = BisUtil
				.getDefendGroupService().getAll();
		IAticDeviceService firewallService = BisUtil.getIFirewallService();
		for (DefendGroupForm dgForm : listDefendGroupForm) {
			List<AppFlowForm> listForm = new ArrayList<AppFlowForm>();
			// 遍历每个检测组中的设备，并按设备IP找到匹配的数据
			if (null != dgForm.getDevices()
					&& !"".equals(dgForm.getDevices())) {
				// Devices are stored as comma-separated moIds; each one is looked up and its IP is
				// normalised with formatIpAddress so it can match the IP keys returned by the
				// collector.
				String devIds[] = dgForm.getDevices().split(",");
				for (String devId : devIds) {
					AticDevice firewall = firewallService.getDeviceByMoid(Long.parseLong(devId));
					if (null != firewall) {
						String devIp = firewall.getIpAddress();
						devIp = AticUtil.formatIpAddress(devIp);
						if (inputMap.containsKey(devIp)) {
							listForm.addAll(inputMap.get(devIp));
							// 数据使用后删除，剩余的即为没有检测组的防火墙数据
							inputMap.remove(devIp);
						}
					}
				}
				// 如果List不为空，取Top N,加入最终结果
				if (!listForm.isEmpty()) {
					// The group's detect mode picks the merge rule: 0 keeps the larger value, 1
					// adds values.
					distinctForm
							.addAll(getTopNForm(listForm, dgForm.getDetectMode()));
				}
			}
		}
		// 对没有检测组的防火墙进行处理
		for (Map.Entry<String, List<AppFlowForm>> entry : inputMap
				.entrySet()) {
			distinctForm.addAll(entry.getValue());
		}
		// 合并相同时间和应用的数据
		distinctForm = getTopNForm(distinctForm, 1);
		return distinctForm;
	}

	/**
	 * 区间时间数据补0
	 * 
	 * @param requestTrendFormList
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	private List<AppFlowForm> getAllTimeData(
			List<AppFlowForm> requestTrendFormList, long startTime,
			long endTime) {
		// The adjusted start time is used only to pick the slot width; padding itself spans just
		// from the earliest to the latest returned time, not the whole query range.
		startTime = AnalysisUtil.getRealStartTime(startTime, endTime);
		long timeSlot = getTimeSlot(startTime, endTime);
		List<String> dnsNameList = new ArrayList<String>();
		// 求查询数据的最小值和最大值
		Long minTime = 0L;
		Long maxTime = 0L;

		// One pass finds the min and max time and collects the distinct application names in
		// first-seen order.
		for (int i = 0; i < requestTrendFormList.size(); i++) {
			AppFlowForm form = requestTrendFormList.get(i);
			if (0 == i) {
				minTime = form.getDateTime();
				maxTime = form.getDateTime();
			} else {
				if (form.getDateTime() < minTime) {
					minTime = form.getDateTime();
				}
				if (form.getDateTime() > maxTime) {
					maxTime = form.getDateTime();
				}
			}
			getDnsNameList(form, dnsNameList);
		}

		Map<Long, List<AppFlowForm>> map = new HashMap<Long, List<AppFlowForm>>();
		// Builds a key for each slot from minTime in timeSlot steps; e.g. times 3600 and 10800
		// with a 3600 slot give keys 3600, 7200 and 10800, with 7200 mapped to an empty list.
		while (minTime <= maxTime) {

			List<AppFlowForm> tmpList = new ArrayList<AppFlowForm>();
			for (AppFlowForm form : requestTrendFormList) {
				if (form.getDateTime().equals(minTime)) {
					tmpList.add(form);
				}
			}
			// With no input rows, min and max stay 0 and one empty key 0 is made, but the name
			// list is empty, so no zero rows follow.
			map.put(minTime, tmpList);
			minTime = minTime + timeSlot;
		}
		// 用时间作KEY循环Map
		getRequestTrendFormList(map, dnsNameList, requestTrendFormList);
		return requestTrendFormList;
	}

	/**
	 * Adds a zero-value row for every application missing at a slot key, appending to the list it
	 * was given; in the example above each application gets a 0 row at 7200, and an application
	 * seen only at 3600 also gets one at 10800.
	 */
	private void getRequestTrendFormList(
			Map<Long, List<AppFlowForm>> map, List<String> dnsNameList,
			List<AppFlowForm> requestTrendFormList) {
		for (Map.Entry<Long, List<AppFlowForm>> entry : map.entrySet()) {
			for (int i = 0; i < dnsNameList.size(); i++) {
				boolean hasData = false;
				for (AppFlowForm form : entry.getValue()) {
					if (form.getAppName().equals(dnsNameList.get(i))) {
						hasData = true;
						break;
					}
				}
				if (!hasData) {
					AppFlowForm form = new AppFlowForm();
					form.setDateTime(entry.getKey());
					form.setAppValue(0L);
					form.setAppName(dnsNameList.get(i));
					requestTrendFormList.add(form);
				}
			}
		}
	}

	/**
	 * 查找该dns名称是否已经存在于dnsNameList中
	 * @param form
	 * @param dnsNameList
	 */
	private void getDnsNameList(AppFlowForm form, List<String> dnsNameList) {
		// Linear search keeps names unique and in first-seen order, which sets the order of the
		// zero rows added later.
		boolean hasData = false;
		for (int j = 0; j < dnsNameList.size(); j++) {
			if (form.getAppName().equals(dnsNameList.get(j))) {
				hasData = true;
				break;
			}
		}
		if (!hasData) {
			dnsNameList.add(form.getAppName());
		}
	}

	/**
	 * 根据时间区间设置求值间隔
	 * 
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	private long getTimeSlot(long startTime, long endTime) {
		long timeSlot = 0L;
		// The arguments are passed as end time then start time; a span type other than the two
		// named ones falls back to 5-minute slots.
		int type = AnalysisUtil.getTimeSpanType(endTime, startTime);
		if (type == AnalysisConstants.LESS_THAN_SEVEN_DAYS) {
			timeSlot = 3600L; // 求值间隔：1小时
		} else if (type == AnalysisConstants.MORE_THAN_SEVEN_DAYS) {
			timeSlot = 86400L; // 求值间隔：1天
		} else {
			timeSlot = 300L; // 求值间隔为5分钟
		}
		return timeSlot;
	}

	/**
	 * 取得所有探测器对应的防火墙Top N的List
	 * 
	 * @param collectDevMap
	 * @param datastatConditionForm
	 * @return
	 */
	private Map<String, List<AppFlowForm>> getAllCollectorIpTopNForm(
			Map<Long, List<AticDevice>> collectDevMap,
			DataStatConditionForm datastatConditionForm) {
		// Collects the rows of every collector into one map keyed by device IP; a collector with
		// no info, or one whose remote call fails, is logged and skipped, so the chart shows the
		// other collectors.
		Map<String, List<AppFlowForm>> allCollectorRequestTrendForm = new HashMap<String, List<AppFlowForm>>();
		for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap
				.entrySet()) {
			CollectorInfo collectorInfo = ResActionUtil.getCollectorService()
					.getCollectorInfo(entry.getKey());
			if (null == collectorInfo) {
				logger.error("no collector exist,collectorId = " + entry.getKey());
				continue;
			}
			String collectorIp = collectorInfo.getIpAddress();
			// The shared condition form is rewritten for each collector: its IP list is reset, and
			// its device id is set to each firewall in turn so getBizType looks up that firewall's
			// services, then restored here so later code still sees the original id.
			Long deviceIdTemp = datastatConditionForm.getDeviceId();
			datastatConditionForm.setDeviceIpList(new ArrayList<String>());
			Map<String, List<BizTypePoJo>> bizTypeMap4AppDevice =
				new HashMap<String, List<BizTypePoJo>>();
			for (AticDevice firewall : entry.getValue()) {
				if (null == datastatConditionForm.getDeviceIpList()) {
					datastatConditionForm.setDeviceIpList(new ArrayList<String>());
				}
				datastatConditionForm.getDeviceIpList().add(
						firewall.getIpAddress());
				List<BizTypePoJo> bizType = new ArrayList<BizTypePoJo>();
				datastatConditionForm.setDeviceId(firewall.getMoId());
				bizType = getBizType(datastatConditionForm);
				bizTypeMap4AppDevice.put(
						firewall.getIpAddress(), bizType);
			}
			datastatConditionForm.setDeviceId(deviceIdTemp);
			datastatConditionForm.setBizTypeMap4AppDevice(bizTypeMap4AppDevice);
			
			
			// 查询出所有探测器的数据
			dataStatService = AnalysisUtil.getDataStatService();
			Map<String, List<AppFlowForm>> tempMap = new HashMap<String, List<AppFlowForm>>();
			try {
				tempMap = dataStatService.getAppFlowDis(
						datastatConditionForm, collectorIp);
			} catch (Exception e) {
				logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey(), e);
			}
			// When two collectors return the same IP key, the later one's list replaces the
			// earlier one.
			allCollectorRequestTrendForm.putAll(tempMap);
		}
		return allCollectorRequestTrendForm;
	}

	/**
	 * 返回Top N的List
	 * @param allForm
	 * @param netMode
	 * @return
	 */
	private List<AppFlowForm> getTopNForm(List<AppFlowForm> allForm,
			int netMode) {
		// Merges rows with equal time and application into the first such row; j counts down from
		// the end, so removing element j never shifts an index the inner loop has yet to visit.
		for (int i = 0; i < allForm.size(); i++) {
			for (int j = allForm.size() - 1; j > i; j--) {
				if (allForm.get(i).getDateTime()
						.equals(allForm.get(j).getDateTime())
						&& allForm.get(i).getAppName()
								.equals(allForm.get(j).getAppName())) {
					dealWithSame(allForm, netMode, i, j);
				}
			}
		}
		return allForm;
	}

	/**
	 * Merges row j into row i and removes j: mode 0 keeps the larger value, e.g. 5 and 7 give 7,
	 * and mode 1 sums them, e.g. 12; any other mode leaves both rows in the list.
	 */
	private void dealWithSame(List<AppFlowForm> allForm, int netMode, int i,
			int j) {
		// 如果为取最大，只保留Max
		if (netMode == 0) {
			// 去Max
			if (allForm.get(i).getAppValue() > allForm.get(j).getAppValue()) {
				allForm.get(i).setAppValue(
						allForm.get(i).getAppValue());
			} else {
				allForm.get(i).setAppValue(
						allForm.get(j).getAppValue());
			}
			allForm.remove(j);
		} else if (netMode == 1) {
			// 相加
			allForm.get(i).setAppValue(
					allForm.get(i).getAppValue() + allForm.get(j).getAppValue());
			allForm.remove(j);
		}
	}

	public void setBPS(boolean isBPS) {
		this.isBPS = isBPS;
	}
}
