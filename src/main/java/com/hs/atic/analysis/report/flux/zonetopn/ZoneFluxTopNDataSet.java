/*
 * Builds the rows of a report that ranks network zones by traffic, in kbps or pps, as a Java data
 * source for the report engine. prepareData turns the query map into a DataStatConditionForm and
 * checks device and zone rights. It then asks the data-stat service on one or more collectors for
 * zone flux records, merges records of the same zone by sum or by peak, and sorts them. It breaks
 * ties by ascending zone ID, cuts the list to the top N and appends one named ZoneFluxTopN per
 * zone to dataList. fetchData and getAllCount then serve that list, sorted and paged on request,
 * so prepareData must run before them.
 */
package com.hs.atic.analysis.report.flux.zonetopn;

import com.hs.atic.analysis.report.TopNcomparator;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.TopNForm;
import com.hs.atic.sdk.analysis.form.ZoneTopNForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.bis.form.DefendGroupForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.vsm.collector.ICollectorService;
import com.hs.vsm.collector.entity.CollectorInfo;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

/**
 * 区域流量统计报表
 */
public class ZoneFluxTopNDataSet extends IJavaDataSource {

	private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_flux", AticConstants.ATIC_REPORT_FLOW_LOG_ID);
	/**
	 * Report rows: prepareData appends to this list, fetchData sorts it in place and pages it,
	 * getAllCount counts it, and getDataList hands out this same list.
	 */
	private List<ZoneFluxTopN> dataList = new ArrayList<ZoneFluxTopN>();
	/**
	 * Fetched again from AnalysisUtil before each collector query, so it holds only the most
	 * recent service reference.
	 */
	private IDataStatService dataStatService;
	
	public ZoneFluxTopNDataSet() {
		super();
	}

	/**
	 * 对列表按指定字段排序
	 * @param beSortedList 将要排序的列表
	 * @param sortField 排序字段
	 * @param sortType 升序 降序
	 * @return 排序好的列表
	 */
	public List<ZoneFluxTopN> sortListByField(List<ZoneFluxTopN> beSortedList, String sortField, String sortType){
		// BeanComparator reads the named bean property of each row by reflection, so sortField
		// must be a readable property of ZoneFluxTopN.
		Comparator<ZoneFluxTopN> comparator = new BeanComparator(sortField); 
		// Only the exact text DESC reverses the order; any other value sorts ascending, and a null
		// sortType throws NullPointerException.
		if(sortType.equals("DESC")) {
			comparator = new ReverseComparator(comparator);
		}
		// Sorts the given list itself, so when fetchData passes dataList the new order persists
		// for later calls.
		Collections.sort(beSortedList, comparator);	
		return beSortedList;
	}
	
	/**
	 * 返回数据
	 * @param pageIndex 当前第几页
	 * @param pageSize 一页多少行
	 * @param sortList 排序列表
	 * @param dataSourceId 数据集id
	 * @param sessionId 是session的值
	 * @return 返回的是根据条件查询出的统计数据
	 */
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId){
		List<ZoneFluxTopN> orderedList = null;
		if (sortList != null) {
			orderedList = sortListByField(this.dataList, sortList.getOrderField(), sortList.getOrderType());
		} else {
			orderedList = this.dataList;
		}
		//pageIndex=0 pageSize=0时，返回所有数据
		if (pageIndex == 0L && pageSize == 0L) {
			return orderedList;
		}

		List<ZoneFluxTopN> list = new ArrayList<ZoneFluxTopN>();
		// 计算开始读取的索引，如果计算后的索引越界，则返回空页
		int startIndex = (int) ((pageIndex - 1) * pageSize);
		if (startIndex < 0 || startIndex >= orderedList.size()) {
			return list;
		}
		// pageIndex is 1-based: pageIndex 3, pageSize 10 and 25 rows give startIndex 20 and
		// endIndex 30, clamped to 25, so rows 20 to 24 are returned; pageIndex 0 with pageSize 10
		// gives startIndex -10 and an empty page.
		int endIndex = (int) (pageIndex * pageSize);
		// A negative endIndex, from a negative pageSize or from overflow in the int cast, is
		// clamped to the list size, as is any end past the last row.
		if (endIndex < 0 || endIndex >= orderedList.size()) {
			endIndex = orderedList.size();
		}
		// An empty list has already returned an empty page above.
		if (!orderedList.isEmpty()) {
			// Copies the range into a new list, so a page never exposes dataList, while the
			// zero/zero case above returns dataList itself.
			list.addAll(orderedList.subList(startIndex, endIndex));
			return list;
		} else {
			return list;
		}

	}
	

	/**
	 * Counts all prepared rows regardless of paging; both arguments are ignored.
	 */
	public long getAllCount(String dataSourceId, long sessionId) {
		return this.dataList.size();
	}


	/**
	 * Passes only the query map to AnalysisUtil; the other arguments are not used.
	 */
	public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId)
	{
		return AnalysisUtil.getLogoAndNameMap(queryCond);
	}

	/**
	 * 取数据
	 */
	public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		// Returns 0 on every path; the result reaches the engine only through dataList.
		logger.info("start ZoneFluxTopNDataSet prepareData");
		List<ZoneTopNForm> zoneTopNFormList = new ArrayList<ZoneTopNForm>();
		Map<String, List<ZoneTopNForm>> allCollectorZoneTopNForm = new HashMap<String, List<ZoneTopNForm>>();
		try {
			//获取报表查询条件
			DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
			// A non-numeric condition value makes Integer.parseInt throw here, which ends in the
			// generic catch below with an empty dataList.
			getConditionForm(queryCond, datastatConditionForm, sessionId);
			
			//判断当前用户对防火墙设备无权限直接返回
			if(!AnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
				return 0;
			}
			
			//判断当前用户对区域无权限直接返回
			if(!AnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
				return 0;
			}
			
			//报表第二级钻取情况下区域为空时返回
			if((null != datastatConditionForm.getSessionId()) && datastatConditionForm.getZoneIdList().isEmpty()) {
				return 0;
			}
			
			//查询区域流量数据
			Map<Long, List<AticDevice>> collectDevMap= new HashMap<Long, List<AticDevice>>();
			// A positive deviceId selects one device on one collector; zero or negative IDs, such
			// as the -2 checked below for all detect devices, query every listed clean or detect
			// device grouped by collector.
			if(datastatConditionForm.getDeviceId() > 0) {
				//单台设备情况查询获取的数据
				allCollectorZoneTopNForm = getSingleDeviceData(collectDevMap, datastatConditionForm);
			} else {
				Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);
				//获取所有清洗或者监测的设备，返回list
				List<AticDevice> firewallList = AnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
				// A null device list ends the report with no rows.
				if(null == firewallList) {
					logger.info("getAllCleanOrDetectDevice return null");
					return 0;
				}				
				//从所有设备中找出所有设备所属的采集器
				collectDevMap = AnalysisUtil.getCollectDevMap(firewallList);
				//清洗或者监测的所有数据
				allCollectorZoneTopNForm = getAllCollectorIpTopNForm(collectDevMap, datastatConditionForm);
			}
			
			// appType 1 asks for peak values: getMaxData queries the collectors a second time with
			// the distinct zone and time records just fetched and merges by peak; every other
			// appType sums the records fetched above.
			if(datastatConditionForm.getAppType() == 1) {
				//最大合并数据
				zoneTopNFormList = getMaxData(allCollectorZoneTopNForm, collectDevMap, datastatConditionForm);
			} else {
				// -2 selects all detect devices, whose records are first merged per load-sharing
				// group.
				if(-2 == datastatConditionForm.getDeviceId()) {
					//所有监测设备统计处理
					zoneTopNFormList = getAllDetectTopNForm(allCollectorZoneTopNForm, datastatConditionForm.getTopn(), datastatConditionForm.getUnit(), false);
				} else {
					//求和合并，清洗设备
					zoneTopNFormList = getTopNForm(allCollectorZoneTopNForm, datastatConditionForm.getTopn(), datastatConditionForm.getUnit(), false);
				}
			}			
			//获取区域流量统计数据
			getZoneFluxTopNFormData(zoneTopNFormList);
		}catch(LegoCheckedException legoException) {
			// A coded error, such as those thrown by getSingleDeviceData, clears any rows already
			// appended and is rethrown, so the engine receives the error code.
			this.dataList.clear();			
			this.logger.error("ZoneFluxTopNDataSet prepareData() exception:" + legoException.getErrorCode(), legoException);
			throw legoException;
		}catch (Exception e) {
			// 创建数据集合出异常，清空数据集合
			this.dataList.clear();
			// Any other failure is only logged, so the report shows no rows instead of an error.
			this.logger.error("ZoneFluxTopNDataSet prepareData() unknow exception", e);
		}
		logger.info("end ZoneFluxTopNDataSet prepareData");
		return 0;
	}

	/**
	 * 获取区域流量统计数据
	 * @param zoneTopNFormList
	 */
	private void getZoneFluxTopNFormData(List<ZoneTopNForm> zoneTopNFormList) {
		// Rows are appended in the ranked order of the input list, so dataList is already top-N
		// ordered before any fetchData sort.
		IZoneService zoneService = BisUtil.getZoneService();
		for(int i = 0; i < zoneTopNFormList.size(); i++) {
			//获取区域bps
			ZoneFluxTopN data = new ZoneFluxTopN();
			data.setKbps(zoneTopNFormList.get(i).getKbps());
			data.setPps(zoneTopNFormList.get(i).getPps());
			ZoneInfoForm zoneForm = zoneService.getById(zoneTopNFormList.get(i).getZoneId());
			// An unknown zone or an empty description falls back to the localized unknown-zone
			// text followed by the zone ID, so such rows stay distinct.
			if(null != zoneForm && !"".equals(zoneForm.getZoneDesc())) {
				data.setZoneName(zoneForm.getZoneDesc());
			}else {
				logger.info("the zone not exist,zoneId = " + zoneTopNFormList.get(i).getZoneId());
				data.setZoneName(AticUtil.getText("atic.analysis.common.unknownZone") +zoneTopNFormList.get(i).getZoneId());
			}			
			this.dataList.add(data);
		}
	}

	/**
	 * 所有采集器拿到的区域流量最大值
	 * @param allCollectorZoneTopNForm
	 */
	private List<ZoneTopNForm> getMaxData(Map<String, List<ZoneTopNForm>>  allCollectorZoneTopNForm, Map<Long, List<AticDevice>> collectDevMap, DataStatConditionForm datastatConditionForm) {
		// Flattens every key's records into one list and drops repeats of the same zone ID and log
		// time, keeping the first; this list is passed to each collector as the third getZoneFlux
		// argument.
		List<ZoneTopNForm> distinctForm = new ArrayList<ZoneTopNForm>();		
		for (Map.Entry<String, List<ZoneTopNForm>> entry : allCollectorZoneTopNForm.entrySet()) {
			distinctForm.addAll(entry.getValue());
		}
		distinctForm = getDistinctMaxForm(distinctForm);
		Map<String, List<ZoneTopNForm>> maxAllForm = new HashMap<String, List<ZoneTopNForm>>();
		//拿到采集器的IP，区域流量查询
		for(Long collectorId : collectDevMap.keySet()) {
			CollectorInfo collector = ResActionUtil.getCollectorService().getCollectorInfo(collectorId);
			if(null == collector) {
				//无效采集器不用查询
				continue;
			}
			String collectorIp = collector.getIpAddress();
			// With a single device the form already carries its deviceIp, so only multi-device
			// queries rewrite deviceIpList, to this collector's firewall IPs.
			if (datastatConditionForm.getDeviceId() <= 0) {
				List<String> deviceIpList = new ArrayList<String>();
				for (AticDevice firewall : collectDevMap.get(collectorId)) {
					deviceIpList.add(firewall.getIpAddress());
				}
				datastatConditionForm.setDeviceIpList(deviceIpList);
			}
			//数据统计服务
			dataStatService = AnalysisUtil.getDataStatService();
			//获取区域流量数据
			Map<String, List<ZoneTopNForm>> temp = new HashMap<String, List<ZoneTopNForm>>();
			try {
				// A failed call is logged and temp stays empty, so that collector is skipped
				// rather than failing the report.
				temp= dataStatService.getZoneFlux(datastatConditionForm, collectorIp, distinctForm);
			}catch(Exception e) {
				logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId, e);
			}
			
			if(temp.isEmpty()) {
				continue;
			}
			//组装listForm
			for(Map.Entry<String, List<ZoneTopNForm>> entryTemp : temp.entrySet()) {
				// Lists under a key already seen are appended to, so records under the same key
				// from several collectors are merged.
				if(maxAllForm.containsKey(entryTemp.getKey())) {
					maxAllForm.get(entryTemp.getKey()).addAll(entryTemp.getValue());
				}else {
					maxAllForm.put(entryTemp.getKey(), entryTemp.getValue());
				}
			}
		}	
		List<ZoneTopNForm> zoneTopNFormList = new ArrayList<ZoneTopNForm>();
		// isMax true makes the later merges sum per zone and log time and then keep each zone's
		// peak.
		if(-2 == datastatConditionForm.getDeviceId()) {
			//所有监测设备统计处理
			zoneTopNFormList = getAllDetectTopNForm(maxAllForm, datastatConditionForm.getTopn(), datastatConditionForm.getUnit(), true);
		}else {
			zoneTopNFormList = getTopNForm(maxAllForm, datastatConditionForm.getTopn(), datastatConditionForm.getUnit(), true);
		}
		
		return zoneTopNFormList;
	}
	
	/**
	 * 查询单台设备的区域流量数据
	 * @return
	 */
	private Map<String, List<ZoneTopNForm>> getSingleDeviceData(Map<Long, List<AticDevice>> collectDevMap, DataStatConditionForm datastatConditionForm) {		
		//获取防火墙设备, 判断防火墙设备id是否出库
		IAticDeviceService firewallService = BisUtil.getIFirewallService();
		// A missing device or a device without an IP ends the report with code 570502.
		AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());		
		if(null == firewall || null == firewall.getIpAddress()) {			
			logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
			throw new LegoCheckedException(570502L);
		}
		datastatConditionForm.setDeviceIp(firewall.getIpAddress());
		//找出当前设备所属的采集器
		ICollectorService collectorService = ResActionUtil.getCollectorService();
		// Both a missing collector ID and a missing collector record raise 570512.
		Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());		
		if(null == collectorId) {
			logger.error("no collector exist,fwId = " + firewall.getMoId());
			throw new LegoCheckedException(570512L);
		}
		CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
		if(null == collectorInfo) {
			logger.error("no collector exist,collectorId = " + collectorId);
			throw new LegoCheckedException(570512L);
		}
		
		//离线采集器不用查询，直接抛出异常
		if(2 == collectorInfo.getStatus()) {
			logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + collectorInfo.getIpAddress());
			throw new LegoCheckedException(570504L);
		}
		
		List<AticDevice> tempList = new ArrayList<AticDevice>();
		tempList.add(firewall);
		// Records the one collector and device in the caller's map, which getMaxData later reads
		// to query that collector again.
		collectDevMap.put(collectorInfo.getId(), tempList);
		//数据统计服务
		dataStatService = AnalysisUtil.getDataStatService();
		Map<String, List<ZoneTopNForm>> allCollectorZoneTopNForm = new HashMap<String, List<ZoneTopNForm>>();
		// If the collector call fails, the report ends with 570504.
		try {
			//获取区域流量的值
			allCollectorZoneTopNForm = dataStatService.getZoneFlux(datastatConditionForm, collectorInfo.getIpAddress());
		}catch(Exception e) {
			logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId, e);
			throw new LegoCheckedException(570504L);
		}
		
		return allCollectorZoneTopNForm;
	}

	/**
	 * 设置查询条件
	 * @param queryCond 查询条件
	 * @param datastatConditionForm 查询条件form
	 */
	private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, long sessionId) {
		List<JsonValueItem> jsonValueItem = null;
		//获取防火墙设备id
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
		// Only the first item of each condition is read; its value is turned to text and, for the
		// numeric conditions below, parsed with Integer.parseInt, which throws on non-numeric
		// text.
		String deviceId = String.valueOf(jsonValueItem.get(0).getValue());		
		AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
		
		//获取时间
		AnalysisUtil.setDateRange(queryCond, datastatConditionForm);
		
		//获取防护类型
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "type");
		String type = String.valueOf(jsonValueItem.get(0).getValue());
		datastatConditionForm.setAttackType(Integer.parseInt(type));
		
		//获取应用类型
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "type_combobox");
		String statType = String.valueOf(jsonValueItem.get(0).getValue());
		datastatConditionForm.setAppType(Integer.parseInt(statType));
		
		//获取协议类型
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "protocol_combobox");
		String protocol = String.valueOf(jsonValueItem.get(0).getValue());
		datastatConditionForm.setProtocol(Integer.parseInt(protocol));
		
		//获取单位
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "unit");
		String unit = String.valueOf(jsonValueItem.get(0).getValue());
		datastatConditionForm.setUnit(Integer.parseInt(unit));
			
		//获取TOPN
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
		String topn = String.valueOf(jsonValueItem.get(0).getValue());
		datastatConditionForm.setTopn(Integer.parseInt(topn));
		
		// 检测二级钻取的区域查询条件
		AnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
	}
	
	/**
	 * 所有监测设备的数据处理，按负载分担组合并后取TOPN
	 * @param inputMap
	 * @param topn
	 * @param unit
	 * @param isMax
	 * @return
	 */
	private List<ZoneTopNForm> getAllDetectTopNForm (Map<String, List<ZoneTopNForm>> inputMap,int topn, int unit, boolean isMax) {
		// Keys of inputMap are matched against each group device's formatted IP; matched lists
		// move into the group and are removed from inputMap, which changes the caller's map and
		// keeps a device from being counted twice.
		List<ZoneTopNForm> distinctForm = new ArrayList<ZoneTopNForm>();
		//从model模块获取所有的负载分担组信息
		List<DefendGroupForm> listDefendGroupForm =  BisUtil.getDefendGroupService().getAll();
		IAticDeviceService firewallService = BisUtil.getIFirewallService();

		//负载分担的设备列表list合并,最大值或者求和
		for(DefendGroupForm dgForm : listDefendGroupForm) {
			List<ZoneTopNForm> listForm = new ArrayList<ZoneTopNForm>();
			if(AticUtil.isNull(dgForm.getDevices())) {
				continue;
			}
			// Device IDs are comma-separated; Long.parseLong throws on any non-numeric entry,
			// which prepareData catches, leaving no rows.
			String[] devIds = dgForm.getDevices().split(",");
			for(String devId : devIds) {
				AticDevice firewall = firewallService.getDeviceByMoid(Long.parseLong(devId));
				if(null != firewall) {
					String devIp = firewall.getIpAddress();
					devIp = AticUtil.formatIpAddress(devIp);
					if(inputMap.containsKey(devIp)) {
						listForm.addAll(inputMap.get(devIp));
						inputMap.remove(devIp);
					}
				}
			}
			if(!listForm.isEmpty()) {
				// The group's detect mode is used as netMode, 0 keeping the peak and 1 summing, by
				// zone alone on the sum path or by zone and log time on the peak path; any other
				// mode leaves the group's records unmerged.
				distinctForm.addAll(!isMax? getDistinctForm(listForm, dgForm.getDetectMode(), unit): getSameTimeDistinctForm(listForm, dgForm.getDetectMode(), unit));				
			}			
		}
		
		//剩余的数据处理
		for(Map.Entry<String, List<ZoneTopNForm>> entry : inputMap.entrySet()){
			distinctForm.addAll(entry.getValue());
		}
		
		//处理合并数据
		if(!isMax) {
			distinctForm = getDistinctForm(distinctForm, 1, unit);
		}else {
			distinctForm = getSameTimeDistinctForm(distinctForm, 1, unit);
			distinctForm = getDistinctForm(distinctForm, 0, unit);
		}
		// Sorting by TopNcomparator for the chosen unit comes before ties are ordered by zone ID.
		Comparator<TopNForm> comp = new TopNcomparator(unit);
		Collections.sort(distinctForm, comp);
		List<ZoneTopNForm> orderformList = new ArrayList<ZoneTopNForm>();
		//流量相等的按区域ID排序
		orderformList=  processDataSortByIp(distinctForm, unit);
		processData4Topn(orderformList, topn);
		return orderformList;
	}
	
	
	private void processData4Topn(List<ZoneTopNForm> orderformList, int topn) {		
		//求TOPN的值
		if(orderformList.size() > topn) {
			for(int i = orderformList.size() - 1; i >= topn; i--) {
				orderformList.remove(i);
			}
		}
	}

	/**
	 * 去除区域ID和时间都相同的重复数据
	 * @param allForm
	 * @return
	 */
	private List<ZoneTopNForm> getDistinctMaxForm(List<ZoneTopNForm> allForm) {
		for (int i = 0; i < allForm.size(); i++) {			
			// j walks down from the end so removing a later duplicate never shifts an index still
			// to be checked; the first record of each zone and log time is kept unchanged.
			for (int j = allForm.size() - 1; j > i; j--) {
				if (allForm.get(i).getZoneId().equals(allForm.get(j).getZoneId())) {
					if(allForm.get(i).getLogTime().equals(allForm.get(j).getLogTime())) {
						allForm.remove(j);
					}		
				}
			}
		}		
		return allForm;
	}

	/**
	 * 获取所有采集器上的区域流量数据
	 * @param collectDevMap
	 * @param datastatConditionForm
	 * @return
	 */
	private Map<String, List<ZoneTopNForm>> getAllCollectorIpTopNForm (Map<Long, List<AticDevice>> collectDevMap, DataStatConditionForm datastatConditionForm){		
		Map<String, List<ZoneTopNForm>> allCollectorIpTopNForm = new HashMap<String, List<ZoneTopNForm>>();
		
		for(Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
			//获取采集器的ip地址
			CollectorInfo collector = ResActionUtil.getCollectorService().getCollectorInfo((long)entry.getKey());
			if(null == collector) {
				//无效采集器不用查询
				continue;
			}
			String collectorIp = collector.getIpAddress();
			// The shared form gets a fresh IP list for each collector, so each query names only
			// that collector's firewalls.
			datastatConditionForm.setDeviceIpList(new ArrayList<String>());
			for(AticDevice firewall : entry.getValue()) {
				//获取防火墙IP列表
				if(null == datastatConditionForm.getDeviceIpList()) {
					datastatConditionForm.setDeviceIpList(new ArrayList<String>());
				}
				datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
			}
			
			//数据统计服务
			dataStatService = AnalysisUtil.getDataStatService();
			Map<String, List<ZoneTopNForm>> temp = new HashMap<String, List<ZoneTopNForm>>();
			try {
				//获取流量的值
				temp= dataStatService.getZoneFlux(datastatConditionForm, collectorIp);
			}catch(Exception e) {
				logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey(), e);
			}
			// A collector whose call failed or returned nothing adds no records.
			if(temp.isEmpty()) {
				continue;
			}
			//组装listForm
			for(Map.Entry<String, List<ZoneTopNForm>> entryTemp : temp.entrySet()) {
				// Lists under a key already present are appended to, merging the same key across
				// collectors.
				if(allCollectorIpTopNForm.containsKey(entryTemp.getKey())) {
					allCollectorIpTopNForm.get(entryTemp.getKey()).addAll(entryTemp.getValue());
				}else {
					allCollectorIpTopNForm.put(entryTemp.getKey(), entryTemp.getValue());
				}
			}			
		}
		return allCollectorIpTopNForm;
	}
	
	/**
	 * 查询表minute数据合并、排序和取TOPN
	 * @param inputMap
	 * @param topn - top n 的值
	 * @param unit - kbps:0; pps:其他
	 * @param isMax - 求最大值：true, 求和合并：false
	 * @return formList
	 */
	private List<ZoneTopNForm> getTopNForm (Map<String, List<ZoneTopNForm>> inputMap,int topn, int unit, boolean isMax) {
		List<ZoneTopNForm> formList = new ArrayList<ZoneTopNForm>();
		for (Map.Entry<String, List<ZoneTopNForm>> entry : inputMap.entrySet()) {
			formList.addAll(entry.getValue());
		}
		//合并相同区域的流量值
		if(!isMax) {
			// Sum merge adds every record of the same zone regardless of log time.
			formList = getDistinctForm(formList, 1, unit);
		}else {
			// Peak merge first sums records of the same zone and log time, then keeps each zone's
			// highest record by kbps or pps.
			formList = getSameTimeDistinctForm(formList, 1, unit);
			formList = getDistinctForm(formList, 0, unit);
		}
		Comparator<TopNForm> comp = new TopNcomparator(unit);
		Collections.sort(formList, comp);		
		List<ZoneTopNForm> orderformList = new ArrayList<ZoneTopNForm>();
		//流量相等的按区域ID排序
		orderformList=  processDataSortByIp(formList, unit);
		
		//求TOPN的值
		if(orderformList.size() > topn) {
			for(int i = orderformList.size() - 1; i >= topn; i--) {
				orderformList.remove(i);
			}
		}
		return orderformList;
	}

	/**
	 * 对具有相同流量或者pps的数据，按照区域ID从小到大排序
	 * @param formList
	 * @param unit
	 * @return orderformList
	 */
	private List<ZoneTopNForm> processDataSortByIp(List<ZoneTopNForm> formList, int unit) {
		List<ZoneTopNForm> orderformList = new ArrayList<ZoneTopNForm>();
		if(null == formList || formList.isEmpty()) {
			return orderformList;
		} else {
			// Works on and returns the same list object, not a copy; only a null or empty input
			// yields a new empty list.
			orderformList = formList;
			// unit 0 breaks kbps ties; any other unit breaks pps ties.
			if(unit == 0) {
				processData4Kbps(orderformList);
			}else {
				processData4Pps(orderformList);
			}
		}	
		return orderformList;
	}
	
	/**
	 * 找到pps值相同的数据，按区域ID从小到大排列
	 * @param orderformList
	 */
	private void processData4Pps(List<ZoneTopNForm> orderformList) {
		//对pps相等的，按区域ID排序
		for(int i = 0; i < orderformList.size(); i++) {
			for(int j = i + 1; j < orderformList.size(); j++) {
				// Compares every later row, not only neighbours, and swaps when an equal-pps row
				// has a smaller zone ID, leaving each equal group in ascending zone order; swaps
				// only move equal values, so the sorted value order is kept. Example: 10 (zone 7),
				// 10 (zone 3), 5 (zone 1) becomes 10 (zone 3), 10 (zone 7), 5 (zone 1).
				if(orderformList.get(i).getPps().equals(orderformList.get(j).getPps())) {
					if(orderformList.get(i).getZoneId() > orderformList.get(j).getZoneId()) {
						ZoneTopNForm temp = new ZoneTopNForm();
						temp = orderformList.get(i);
						orderformList.set(i, orderformList.get(j));
						orderformList.set(j, temp);
					}
				}
			}
		}	
	}
	/**
	 * 找到kbps值相同的数据，按区域ID从小到大排列
	 * @param orderformList
	 */
	private void processData4Kbps(List<ZoneTopNForm> orderformList) {
		//对流量相等的，按区域ID排序
		for(int i = 0; i < orderformList.size(); i++) {
			for(int j = i + 1; j < orderformList.size(); j++) {
				// Same tie rule as processData4Pps, applied to equal kbps values.
				if(orderformList.get(i).getKbps().equals(orderformList.get(j).getKbps())) {
					if(orderformList.get(i).getZoneId() > orderformList.get(j).getZoneId()) {
						ZoneTopNForm temp = new ZoneTopNForm();
						temp = orderformList.get(i);
						orderformList.set(i, orderformList.get(j));
						orderformList.set(j, temp);
					}
				}
			}
		}	
	}

	/**
	 * 根据区域ID相同，进行kbps和pps的求取最大值或者求和
	 * @param allForm
	 * @param netMode - 0:合并求最大值, 1:合并求和
	 * @param unit - kbps:0; pps:其他
	 * @return allForm
	 */
	private List<ZoneTopNForm> getDistinctForm(List<ZoneTopNForm> allForm, int netMode, int unit) {
		for(int i = 0; i < allForm.size(); i++) {
			for(int j = allForm.size() - 1; j > i; j--) {
				// Records with the same zone ID fold into the earliest one at index i, whose kbps
				// and pps are overwritten in place, and j walks down so removals skip no row.
				if(allForm.get(i).getZoneId().equals(allForm.get(j).getZoneId())) {
					// Peak mode copies both kbps and pps from whichever record has the larger
					// value in the chosen unit, and on a tie the later record's pair wins. Example
					// with unit 0: kbps 40 with pps 4 against kbps 60 with pps 2 leaves kbps 60
					// and pps 2.
					if(netMode == 0) {
						if(unit == 0) {
							if(allForm.get(i).getKbps() > allForm.get(j).getKbps()) {
								allForm.get(i).setKbps(allForm.get(i).getKbps());
								allForm.get(i).setPps(allForm.get(i).getPps());
							}else {
								allForm.get(i).setKbps(allForm.get(j).getKbps());
								allForm.get(i).setPps(allForm.get(j).getPps());
							}
						}else {
							if(allForm.get(i).getPps() > allForm.get(j).getPps()) {
								allForm.get(i).setKbps(allForm.get(i).getKbps());
								allForm.get(i).setPps(allForm.get(i).getPps());
							}else {
								allForm.get(i).setKbps(allForm.get(j).getKbps());
								allForm.get(i).setPps(allForm.get(j).getPps());
							}
						}
						allForm.remove(j);
					}else if(netMode == 1) {
						allForm.get(i).setKbps(allForm.get(i).getKbps() + allForm.get(j).getKbps());
						allForm.get(i).setPps(allForm.get(i).getPps() + allForm.get(j).getPps());
						allForm.remove(j);
					}
				}
			}
		}
		return allForm;
	}
	
	/**
	 * 根据区域ID和时间相同的，进行kbps和pps的求取最大值或者求和
	 * @param allForm
	 * @param netMode - 0:合并求最大值, 1:合并求和
	 * @param unit - kbps:0; pps:其他
	 * @return allForm
	 */
	private List<ZoneTopNForm> getSameTimeDistinctForm(List<ZoneTopNForm> allForm, int netMode, int unit) {
		for(int i = 0; i < allForm.size(); i++) {
			for(int j = allForm.size() - 1; j > i; j--) {
				if(allForm.get(i).getZoneId().equals(allForm.get(j).getZoneId())) {
					// Only records sharing both zone ID and log time are merged, so each time slot
					// of a zone stays separate; the merge rules match getDistinctForm.
					if(allForm.get(i).getLogTime().equals(allForm.get(j).getLogTime())) {
						if(netMode == 0) {
							if(unit == 0) {
								if(allForm.get(i).getKbps() > allForm.get(j).getKbps()) {
									allForm.get(i).setKbps(allForm.get(i).getKbps());
									allForm.get(i).setPps(allForm.get(i).getPps());
								}else {
									allForm.get(i).setKbps(allForm.get(j).getKbps());
									allForm.get(i).setPps(allForm.get(j).getPps());
								}
							}else {
								if(allForm.get(i).getPps() > allForm.get(j).getPps()) {
									allForm.get(i).setKbps(allForm.get(i).getKbps());
									allForm.get(i).setPps(allForm.get(i).getPps());
								}else {
									allForm.get(i).setKbps(allForm.get(j).getKbps());
									allForm.get(i).setPps(allForm.get(j).getPps());
								}
							}
							allForm.remove(j);
						}else if(netMode == 1) {
							allForm.get(i).setKbps(allForm.get(i).getKbps() + allForm.get(j).getKbps());
							allForm.get(i).setPps(allForm.get(i).getPps() + allForm.get(j).getPps());
							allForm.remove(j);
						}
					}
				}
			}
		}
		return allForm;
	}

	/**
	 * Returns the live list, so changes made by the caller affect later fetchData and getAllCount
	 * results.
	 */
	public List<ZoneFluxTopN> getDataList() {
		return dataList;
	}
	
}
