/*
 * Builds the rows of a report table listing the top N IP locations by flow, and hands them to the
 * report engine page by page. prepareData must run first. It reads the query conditions and checks
 * device and zone authority. It then fetches per-device location flows from one collector or from
 * every collector, merges duplicate locations, trims the list to TopN and turns the result into
 * display rows in dataList, each with a percentage and a flag image. fetchData and getAllCount
 * then read dataList, and fetchData sorts it in place. The final form list is also stored per
 * session in IpLocationTopNStaticData.
 */
package com.hs.atic.analysis.report.flux.iplocation;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.IpLocationTopNForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.bis.form.DefendGroupForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.vsm.collector.ICollectorService;
import com.hs.vsm.collector.entity.CollectorInfo;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

/**
 * Description: IP 地域 TopN 表格数据集
 */
public class IpLocationTopNTableDataSet extends IJavaDataSource{
	
	/** 日志*/
	private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_dns", AticConstants.ATIC_REPORT_DNS_LOG_ID);

	/** 数据结果集列表*/
	private List<IpLocationTopN> dataList = new ArrayList<IpLocationTopN>();
	
	/**
	 * Returned by prepareData on every path, early exits included; nothing here changes it from 0.
	 */
	private int success = 0;
	/**
	 * Looked up again through AnalysisUtil before each remote query in the device fetch methods.
	 */
	private IDataStatService dataStatService;
	
	/**
	 * Description: get sorted dataList
	 * object.
	 * @param beSortedList
	 * @param sortField
	 * @param sortType
	 * @return List
	 * @throws IllegalArgumentException
	 */
	public List<IpLocationTopN> sortListByField(List<IpLocationTopN> beSortedList, String sortField, String sortType) throws IllegalArgumentException
	{
		// Compares beans by the named property. Only an exact "DESC" reverses the order; any other
		// sort type sorts ascending. The sort is in place, so the returned list is the argument
		// itself, and in fetchData that reorders dataList.
		Comparator comparator = new BeanComparator(sortField);
		if (sortType.equals("DESC"))
		{
			comparator = new ReverseComparator(comparator);
		}
		Collections.sort(beSortedList,comparator);

		return beSortedList;
	}
	/**
	 * Same scheme as sortListByField but for raw forms; it is called with "flowValue" and "DESC"
	 * before the list is cut to TopN.
	 */
	public List<IpLocationTopNForm> sortListByFieldByFlowValue(List<IpLocationTopNForm> beSortedList, String sortField, String sortType) throws IllegalArgumentException
	{
		Comparator comparator = new BeanComparator(sortField);
		if (sortType.equals("DESC"))
		{
			comparator = new ReverseComparator(comparator);
		}
		Collections.sort(beSortedList,comparator);

		return beSortedList;
	}
	/**
	 * Description: This method is used to fetch data source, optionally
	 * sorted by the given order and cut to the requested page.
	 * <div style="color: red;">注意: prepareData
	 * 要在 fetchData 之前已经运行</div>
	 * 
	 * @param pageIndex
	 *            NOTE: pageIndex is one based
	 */
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
		
		//  先按照返现sortedBy参数,然后按照页号、页大小排序
		/** 处理地域列表，使得显示 */
		if(pageSize > 100)
		{
		// For pages larger than 100 rows, the display name with its flag img tag is replaced by
		// the short name. processFinalData stored the plain, possibly numbered, name there, so
		// large pages show no flag. The change stays in dataList for later calls.
		for(IpLocationTopN ipLocationTopN:dataList)
		{
			ipLocationTopN.setIpLocationName(ipLocationTopN.getIpLocationShortName());
		}
		}

		List<IpLocationTopN> orderedList = null;
		
		if ( null != sortList ) 
		{
			OrderInfo order = (OrderInfo) sortList;
			// The cast is redundant because sortList is already an OrderInfo; sorting reorders
			// dataList itself.
			orderedList = this.sortListByField(dataList, order.getOrderField(), order.getOrderType());
			
		}
		else{
			orderedList = dataList;
		}
		
		// 特殊情况
		if ((pageIndex == 0) && (pageSize == 0)) {
			// Zero page index and size together mean the whole list, unpaged.
			return orderedList;
		}
		// 例如Topn有100.
		// dataList.size(100,pageIndex=2, pageSize=30)
		// startIndex=30, endIndex=60;
		List<IpLocationTopN> list = new ArrayList<IpLocationTopN>();
		int startIndex = (int) ((pageIndex - 1) * pageSize);
		// A start before 0 or at or past the end, such as a page past the end, gives an empty
		// page.
		if (startIndex < 0 || startIndex >= orderedList.size()) {
			return list;
		}
		int endIndex = (int) ((pageIndex) * pageSize);
		// The end is clamped to the list size. For example, 100 rows with page 4 of size 30 gives
		// start 90 and end 120, clamped to 100, so the page has 10 rows. A negative value from the
		// int cast is clamped the same way.
		if (endIndex < 0 || endIndex >= orderedList.size()) {
			endIndex = orderedList.size();
		}
		// (startIndex, endIndex) [startIndex,endIndex-1]
		if (!orderedList.isEmpty()) {
			// The rows are copied into a new list so the caller gets no subList view backed by
			// dataList.
			list.addAll(orderedList.subList(startIndex, endIndex));
			return list;
		} else {
			return list;
		}
	
	}
	public long getAllCount(String dataSourceId, long sessionId) {
		// Counts every prepared row, not one page.
		return dataList.size();
	}
	/**
	 * Description: 生成自定义条件 params 参数
	 * @param reportId
	 * @param dataSourceId
	 * @param queryCond
	 * @param sessionId
	 * @return Map
	 */
	public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		return AnalysisUtil.getPrepareParasMap(queryCond);	
	}
	/**
	 * Fills dataList for the session and returns 0 whether data was found, refused or missing.
	 * Authority failures and an empty zone list for a session user return before any remote call.
	 */
	public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		// 获取查询参数配置
		DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
		
		// 获取条件配置
		Map<String,List<IpLocationTopNForm>> allCollectorIpLocationTopNForm = new HashMap<String,List<IpLocationTopNForm>>();
		Map<Long, List<AticDevice>> collectDevMap= new HashMap<Long, List<AticDevice>>();
		
		try {
			getConditionForm(queryCond, datastatConditionForm,sessionId);
			if(!AnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm))
			{
				return success;
			}
			if(!AnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm))
			{
				return success;
			}
			// 如果用户没有权限 直接返回空数据
			if(null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()){
				return success;
			}
			// A positive device id selects a single device. Zero or a negative id covers all
			// devices the user may see.
			if (datastatConditionForm.getDeviceId() > 0)
			{
				allCollectorIpLocationTopNForm = getSingleDeviceData(datastatConditionForm);
			} else {
				Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);
				allCollectorIpLocationTopNForm = getMultiDeviceData(currentLogUserId,collectDevMap,datastatConditionForm);
			}
			
			// 如果获取的数据为空，则直接返回空数据
			if (allCollectorIpLocationTopNForm == null) {
				logger.info("Map is null, no data !");
				return success;
			}

			List<IpLocationTopNForm> dnsTopNFormList = new ArrayList<IpLocationTopNForm>();
			// Device id -2 merges data per defend group using each group's detect mode; every
			// other case sums duplicates across all devices.
			if(-2 == datastatConditionForm.getDeviceId())
			{
				dnsTopNFormList = getAllDetectTopNForm(allCollectorIpLocationTopNForm,datastatConditionForm.getTopn());
			}
			else
			{
				dnsTopNFormList = getTopNForm(allCollectorIpLocationTopNForm,datastatConditionForm.getTopn());
			}
				
			// 计算占比并生成显示数据
			processFinalData(dnsTopNFormList);
			// The same form list is kept per session in the shared static holder.
			IpLocationTopNStaticData.getInstance().addDataList(dnsTopNFormList, sessionId);
		}
		catch(LegoCheckedException legoException)
		{
			// Clearing dataList and the session entry means a failed run leaves no partial rows.
			// Checked exceptions then reach the caller, while other exceptions are only logged.
			dataList.clear();
			IpLocationTopNStaticData.getInstance().removeData(sessionId);
			// 由于此方法是被调用方法，为了统一，在这儿重新抛出异常
			throw legoException;
		}
		catch(Exception e)
		{
			dataList.clear();
			IpLocationTopNStaticData.getInstance().removeData(sessionId);
			logger.error("IpLocationTopNDataSet prepareData() unknow exception",e);
		}
		return success;
	}
	
	/**
	 * Description: 数据处理
	 * @param dnsTopNFormList void
	 */
	private void processFinalData(List<IpLocationTopNForm> dnsTopNFormList) {
		
		// A double base makes the later division a floating-point division rather than a long
		// division.
		double base = 1;
		// 计算总流量
		long totalFlow = 0 ;
		for ( IpLocationTopNForm ipLocationTopNForm : dnsTopNFormList)
		{
			totalFlow += ipLocationTopNForm.getFlowValue();
		}
		
		// 获取同名称的数目
		Map<String,Integer> sameIpNameNum = new HashMap<String,Integer>();
		for ( IpLocationTopNForm ipLocationTopNForm : dnsTopNFormList)
		{
			String locationName = AnalysisUtil.getIpLocationName(ipLocationTopNForm.getIpLocationId());
			ipLocationTopNForm.setIpLocationName(locationName);
			ipLocationTopNForm.setIpLocationShortName(AnalysisUtil.getIpLocationShortName(ipLocationTopNForm.getIpLocationId()));
			// For example, a flow of 250 out of a total of 1000 gives 0.25, which formatPercent
			// turns into 25.0, and percentStr becomes "25.0%".
			ipLocationTopNForm.setPercent(formatPercent(ipLocationTopNForm.getFlowValue() * base / totalFlow));
			ipLocationTopNForm.setPercentStr(ipLocationTopNForm.getPercent() + "%");
			if ( sameIpNameNum.containsKey(locationName) )
			{
				int newNum = sameIpNameNum.get(locationName) + 1;
				sameIpNameNum.put(locationName, newNum);
			}
			else 
			{
				sameIpNameNum.put(locationName, 1);
			}
		}
		// Only names shared by two or more locations stay in the map, so unique names get no
		// number suffix.
		Set<Map.Entry<String,Integer>> set = sameIpNameNum.entrySet();
		Iterator<Map.Entry<String,Integer> > iter = set.iterator();
		while (iter.hasNext()) {
			Map.Entry<String,Integer> entry = iter.next();
			Integer num = entry.getValue();
			if (num <=1) {
				iter.remove();
			}
		}
		// The Struts action context supplies the servlet request so that flag image URLs carry the
		// web context path; outside a request the path stays empty.
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		String contextPath="";
		if(null != request)
		{
			contextPath = request.getContextPath();
		}
		for ( IpLocationTopNForm ipLocationTopNForm : dnsTopNFormList)
		{
			IpLocationTopN data = new IpLocationTopN();
			data.setFlowValue(ipLocationTopNForm.getFlowValue());
			data.setIpLocationId(ipLocationTopNForm.getIpLocationId());
			data.setIpLocationShortName(ipLocationTopNForm.getIpLocationShortName());
			data.setPercent(ipLocationTopNForm.getPercent());
			data.setPercentStr(ipLocationTopNForm.getPercentStr());
			String key = ipLocationTopNForm.getIpLocationName();
			// Shared names are numbered down from their count. For example, three locations named
			// X become X(3), X(2) and X(1) in list order.
			if (sameIpNameNum.containsKey(key) && sameIpNameNum.get(key) > 0)
			{
				int tempNum = sameIpNameNum.get(key);
				data.setIpLocationName(key + "("+tempNum+")");
				sameIpNameNum.put(key, tempNum - 1);
			}
			else
			{
				data.setIpLocationName(key);
			}
			ipLocationTopNForm.setIpLocationName(data.getIpLocationName());
			// The short name is overwritten with the plain, numbered name before the flag prefix
			// is added; fetchData relies on this for large pages.
			data.setIpLocationShortName(data.getIpLocationName());
			String shortName = ipLocationTopNForm.getIpLocationShortName().toLowerCase();
			if(AticUtil.isNull(shortName))
			{
				// A blank country code falls back to a generic location image.
				shortName = ("location");
			}
			String flag= "<img src=\""+contextPath+"/vsm/atic/resource/skins/images/nationalFlag/"+shortName+".gif" +"\" />";
			
			data.setIpLocationName(flag+" "+data.getIpLocationName());
			dataList.add(data);
		}

	}

	
	private double formatPercent(double percent) {
		
		// Turns a fraction into a percent with one decimal place. For example, 0.12345 becomes
		// round(123.45) = 123, and 123 / 10 gives 12.3.
		long tmp = Math.round(percent * 1000);
		double base = 10;
		return tmp / base;
	}
	
	/**
	 * 
	 * Description: <br>
	 *      从自定义参数中得到需要的信息
	 * 
	 * @param queryCond
	 * @param datastatConditionForm
	 * @param sessionId
	 */
	private void getConditionForm(Map<?,?> queryCond ,DataStatConditionForm datastatConditionForm,Long sessionId)
	{
		
		// 获取自定义参数 : 参数中只含有设备id
		List<JsonValueItem> jsonValueItem = null;
		// Each custom parameter is read from the first item of its list.
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,"netDevice_combobox");
		String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
		AnalysisUtil.processDeviceInfo(datastatConditionForm,deviceId);
		
		// 获取自定义参数 : 参数中只含有区域id
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,"zone_combobox"); 
		String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
		// A zone id of 0 hands zone filtering to addZoneSecurityToQueryCondition with the session
		// id.
		datastatConditionForm.setZoneId(Long.parseLong(zoneId));
		if (0 == datastatConditionForm.getZoneId()) {
			AnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
		}
		
		// 获取时间类信息
		 AnalysisUtil.setDateRange(queryCond, datastatConditionForm);
		
		 // 取出类型
		 jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,"type");
		 String type = String.valueOf(jsonValueItem.get(0).getValue());
		 datastatConditionForm.setAttackType(Integer.parseInt(type));
		 
		 // 取出topn
		 jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,"TOPN");
		 String topn = String.valueOf(jsonValueItem.get(0).getValue());
		 datastatConditionForm.setTopn(Integer.parseInt(topn));
		 
		 // 取出单位relativeValue OR absoluteValue
		 String unit = ((JsonValueItem) AnalysisUtil.getJsonValueItemList(queryCond,"unit").get(0)).getValue();
		 // The unit is optional; when it is blank the form keeps its current unit.
		 if (!AticUtil.isNull(unit))
		 {
			 datastatConditionForm.setUnit(Integer.parseInt(unit));
		 }
		 
	}

	/**
	 * 
	 * Description: <br>
	 *    当用户选择一个设备
	 * @param datastatConditionForm
	 */
	private Map<String,List<IpLocationTopNForm>> getSingleDeviceData(DataStatConditionForm datastatConditionForm)
	{
		Map<String,List<IpLocationTopNForm>> allCollectorIpLocationTopNForm = new HashMap<String,List<IpLocationTopNForm>>();
		IAticDeviceService firewallService = BisUtil.getIFirewallService();
		// Lookup chain: device by id, then its IP, then its collector id, then the collector
		// record and status, then the remote query at the collector's address.
		AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
		
		// 如果没有获得到设备IP，则抛出设备不存在异常
		if ( null == firewall || null ==  firewall.getIpAddress())
		{
			logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
			// 570502: device missing or without IP; 570512: no collector; 570504: collector status
			// 2, logged as offline, or a failed remote call.
			throw new LegoCheckedException(570502L);
		}
		datastatConditionForm.setDeviceIp(firewall.getIpAddress());
		
		ICollectorService collectorService = ResActionUtil.getCollectorService();
		//根据防火墙id获得所属采集器
		Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
		
		if(null == collectorId)
		{
			logger.error("no collector exist,firewallId = " + firewall.getMoId());
			throw new LegoCheckedException(570512L);
		}
		
		CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
		
		if(null == collectorInfo)
		{
			logger.error("no collector exist,collectorId = " + collectorId);
			throw new LegoCheckedException(570512L);
		}
		
		// Status 2 is treated as offline and stops the query before the remote call.
		if(2 == collectorInfo.getStatus())
		{
			logger.error("collector Status is offLine, collectorId: " + collectorId 
					+ ",collectorIp: " + collectorInfo.getIpAddress());
			throw new LegoCheckedException(570504L);
		}
		
		dataStatService = AnalysisUtil.getDataStatService();
		try
		{
			// The result maps a key to location forms; any remote failure becomes error 570504.
			allCollectorIpLocationTopNForm = dataStatService.getIpLocationTopNTable(datastatConditionForm, collectorInfo.getIpAddress());
		}
		catch(Exception e)
		{
			logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId,e);
			throw new LegoCheckedException(570504L);
		}
		return allCollectorIpLocationTopNForm;
	}

	/**
	 * 
	 * Description: <br>
	 * 当用户选择所有设备
	 * @param currentLogUserId
	 * @param collectDevMap
	 * @param datastatConditionForm
	 */
	private Map<String,List<IpLocationTopNForm>> getMultiDeviceData(
			Long currentLogUserId,Map<Long,List<AticDevice>> collectDevMap,DataStatConditionForm datastatConditionForm)
	{
		Map<String,List<IpLocationTopNForm>> allCollectorIpLocationTopNForm = new HashMap<String,List<IpLocationTopNForm>>();
		
		// 获取所有设备列表
		List<AticDevice> firewallList = AnalysisUtil.getFireWallOfCleanOrDetect4DnsAnalysis(datastatConditionForm, currentLogUserId);
		// A null device list yields an empty map rather than an error.
		if (null == firewallList)
		{
			logger.error("firewallList is null! devId:" + datastatConditionForm.getDeviceId());
			return allCollectorIpLocationTopNForm ;
		}
	
		// 获取所有采集列表
		collectDevMap = AnalysisUtil.getCollectDevMap(firewallList);
		
		for(Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet())
		{
			CollectorInfo collector = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey());
			
			if(null == collector)
			{
				continue;
			}
			String collectorIp = collector.getIpAddress();
			// The IP list is rebuilt for each collector, so each remote query covers only that
			// collector's devices.
			datastatConditionForm.setDeviceIpList(new ArrayList<String>());
			for(AticDevice firewall : entry.getValue())
			{
				datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
			}
			
			dataStatService = AnalysisUtil.getDataStatService();
			Map<String,List<IpLocationTopNForm>> tempMap = new HashMap<String,List<IpLocationTopNForm>>();
			try
			{
				// A failed collector is logged and skipped. tempMap stays empty, so the other
				// collectors still contribute.
				tempMap = dataStatService.getIpLocationTopNTable(datastatConditionForm, collectorIp);
			}
			catch(Exception e)
			{
				logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey(),e);
			}
			for(Map.Entry<String,List<IpLocationTopNForm>>  entryTemp:tempMap.entrySet())
			{
				// Lists under the same key from different collectors are joined. The first
				// collector's list object becomes the merged list and grows with later addAll
				// calls.
				if(allCollectorIpLocationTopNForm.containsKey(entryTemp.getKey()))
				{
					allCollectorIpLocationTopNForm.get(entryTemp.getKey()).addAll(entryTemp.getValue());
				}
				else
				{
					allCollectorIpLocationTopNForm.put(entryTemp.getKey(), entryTemp.getValue());
				}
			}
		}
		return allCollectorIpLocationTopNForm;
	}
	
	/**
	 * Builds the TopN list for device id -2. Forms of the devices in each defend group are merged
	 * by that group's detect mode, then all groups and any remaining devices are merged by
	 * summing, sorted by flow descending and cut to topn.
	 */
	private List<IpLocationTopNForm> getAllDetectTopNForm(Map<String,List<IpLocationTopNForm>> inputMap,int topn)
	{
		
		//所有防御分组
		List<IpLocationTopNForm> distinctForm = new ArrayList<IpLocationTopNForm>();
		List<DefendGroupForm> listDefendGroupForm = BisUtil.getDefendGroupService().getAll();
		IAticDeviceService firewallService = BisUtil.getIFirewallService();
		for(DefendGroupForm dgForm : listDefendGroupForm)
		{
			List<IpLocationTopNForm> listForm = new ArrayList<IpLocationTopNForm>();
			if(null == dgForm.getDevices() || "".equals(dgForm.getDevices()))
			{
				continue;
			}
			
			// The device field is a comma-separated list of device ids.
			String[] devIds = dgForm.getDevices().split(",");
			
			for (String devId : devIds)
			{
				AticDevice firewall = firewallService.getDeviceByMoid(Long.parseLong(devId));
				if(null == firewall)
				{
					continue;
				}
				
				String devIp = firewall.getIpAddress();
				devIp = AticUtil.formatIpAddress(devIp);
				if(inputMap.containsKey(devIp))
				{
					listForm.addAll(inputMap.get(devIp));
					// The IP is removed once used, so a device's data is counted in only one group
					// and is not added again with the leftovers.
					inputMap.remove(devIp);
				}
			}
			if(!listForm.isEmpty())
			{
				distinctForm.addAll(getDistinctForm(listForm,dgForm.getDetectMode()));
			}
			
		}
		// Devices outside every defend group are added unmerged here; the summing pass that
		// follows combines them.
		for(Map.Entry<String,List<IpLocationTopNForm>> entry:inputMap.entrySet())
		{
			distinctForm.addAll(entry.getValue());
		}
		distinctForm = getDistinctForm(distinctForm,1);
		distinctForm = sortListByFieldByFlowValue(distinctForm, "flowValue", "DESC");
		
		// Dropping entries from the end down to index topn keeps the first topn entries of the
		// descending list.
		if(distinctForm.size()>topn)
		{
			for(int i = distinctForm.size()-1;i>=topn ;i--)
			{
				distinctForm.remove(i);
			}
		}
		return distinctForm;
	}
	//去重
	private List<IpLocationTopNForm> getDistinctForm(List<IpLocationTopNForm> allForm,int netMode)
	{
		// Each location id ends up in one entry at the position where it first appeared. j runs
		// backward from the end, so removing index j never shifts an index still to be visited.
		for(int i=0;i<allForm.size();i++)
		{
			for(int j = allForm.size()-1;j>i;j--)
			{
				if(allForm.get(i).getIpLocationId() == allForm.get(j).getIpLocationId())
				{
					dealWithSame(allForm, netMode, i, j);
				}
			}
		
		}
		return allForm;
	}
	
	private void dealWithSame(List<IpLocationTopNForm> allForm, int netMode,
			int i, int j) {
		
		// Serial mode keeps the larger of the two flows, while parallel mode adds them. For
		// example, flows 5 and 3 for the same id give 5 in mode 0 and 8 in mode 1. Any other mode
		// leaves both entries in place.
		if(netMode == 0)//串联
		{
			if(allForm.get(i).getFlowValue() > allForm.get(j).getFlowValue())
			{
				allForm.get(i).setFlowValue(allForm.get(i).getFlowValue());
			}
			else
			{
				allForm.get(i).setFlowValue(allForm.get(j).getFlowValue());
			}
			allForm.remove(j);
		}
		else if(netMode == 1)//并联
		{
			allForm.get(i).setFlowValue(allForm.get(i).getFlowValue()+allForm.get(j).getFlowValue());
			allForm.remove(j);
		}
	}
	
	/**
	 * 
	 * Description: <br>
	 *     获取一个数据：合并多个采集器的数据到一个数据列表中
	 * @param inputMap
	 * @return
	 */
	private List<IpLocationTopNForm> getTopNForm(Map<String,List<IpLocationTopNForm>> inputMap,int topn)
	{
		// Flattens the lists from all keys, sums flows per location id, sorts by flow descending
		// and keeps the first topn.
		List<IpLocationTopNForm> formList = new ArrayList<IpLocationTopNForm>();
		for(Map.Entry<String,List<IpLocationTopNForm>> entry:inputMap.entrySet())
		{
			formList.addAll(entry.getValue());
		}
		formList = getDistinctForm(formList,1);
		formList = sortListByFieldByFlowValue(formList, "flowValue", "DESC");
		if(formList.size()>topn)
		{
			for(int i = formList.size()-1;i>=topn;i--)
			{
				formList.remove(i);
			}
		}
		return formList;
	}
	
	
	public List<IpLocationTopN> getDataList() {
	
		return dataList;
	}
	public void setDataList(List<IpLocationTopN> dataList) {
	
		this.dataList = dataList;
	}

}
