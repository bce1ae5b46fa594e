/*
 * Builds report rows that rank zone IPs by how long they were under attack. prepareData reads the
 * device, zone, service, time range and top-N limit from the query. It then asks collectors over
 * remote calls for per-device attack forms and merges overlapping time per zone. Finally it keeps
 * the longest N and formats them into dataList. fetchData sorts dataList by a requested bean
 * property and cuts one 1-based page, while getAllCount reports its full size. getConditionForm
 * sets queryStartData and queryEndData, which later clip merged intervals, so it must run first.
 * Every collector query reuses one DataStatConditionForm, and each call overwrites its device IP
 * list and time range.
 */
package com.hs.atic.analysis.report.attack.ipattack;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.analysis.util.RedunDeviceForm;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DeviceWorkTimeForm;
import com.hs.atic.sdk.analysis.form.IpAttackTimeTopNForm;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

/** 
 * <b>IpAttackTimeTopNDataSet</b> is an implementation of <b>IJavaDataSource</b> which prepares the
 * top N ip attack time data of the report.<br>
 * <b>prepareData</b> collects the data from the collectors and stores it,
 * <b>fetchData</b> returns the stored data sorted and paged. */
public class IpAttackTimeTopNDataSet extends IJavaDataSource{
	private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_attack", AticConstants.ATIC_REPORT_ATTACK_LOG_ID);
	/**
	 * Rows made by the last successful prepareData; fetchData and getAllCount read them, and both
	 * failure paths of prepareData clear them.
	 */
	private List<IpAttackTimeTopN> dataList = new ArrayList<IpAttackTimeTopN>();
	/**
	 * Resolved query range bounds, set in getConditionForm; processBizTotalData clips merged
	 * intervals to them, and getAllDetectDeviceDate restores them on the form before querying
	 * non-detector devices.
	 */
	private Long queryStartData;
	private Long queryEndData;
	/**
	 * Fetched again from AnalysisUtil before each remote query rather than once per report.
	 */
	private IDataStatService dataStatService;
	/**
	 * When set and not empty according to AticUtil.isNull, getConditionForm copies it onto the
	 * condition form.
	 */
	private String zoneIp;
	

	/**  
	  * @Description <b>sortListByField</b>(this module sort list by field).<br>   
	  * @param beSortedList
	  * @param sortField
	  * @param sortType
	  * @return 
	*/
	public List<IpAttackTimeTopN> sortListByField(
			List<IpAttackTimeTopN> beSortedList, String sortField,
			String sortType) throws IllegalArgumentException {
		// The displayed IP column is sorted through zoneIp instead, because disIp holds formatted
		// text such as an IP with a "(2)" count suffix.
		if (sortField.equalsIgnoreCase("disIp")) {
			sortField = "zoneIp";
		}
		@SuppressWarnings("unchecked")
		Comparator<IpAttackTimeTopN> comparator = new BeanComparator(sortField);
		if (sortType.equals("DESC")) {
			comparator = new ReverseComparator(comparator);
		}
		// Sorts the given list in place and returns that same list, so fetchData reorders dataList
		// itself and later calls keep that order.
		Collections.sort(beSortedList, comparator);
		return beSortedList;
	}
	

	/**  
	  * @Description <b>sortZoneAttackTimeTopNFormListByField</b>(this module sort list by field).<br>   
	  * @param beSortedList
	  * @param sortField
	  * @param sortType
	  * @return 
	*/
	public List<IpAttackTimeTopNForm> sortZoneAttackTimeTopNFormListByField(
			List<IpAttackTimeTopNForm> beSortedList, String sortField,
			String sortType) throws IllegalArgumentException {
		@SuppressWarnings("unchecked")
		Comparator<IpAttackTimeTopNForm> comparator = new BeanComparator(sortField);
		if (sortType.equals("DESC")) {
			comparator = new ReverseComparator(comparator);
		}
		Collections.sort(beSortedList, comparator);
		return beSortedList;
	}
	

	/**  
	  * @Description <b>getPrepareParasMap</b>(this module return system logo map).<br>   
	  * @param reportId
	  * @param dataSourceId
	  * @param queryCond
	  * @param sessionId
	  * @return 
	*/
	public Map<String, List<String>> getPrepareParasMap(String reportId,
			String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		// Delegates wholly to AnalysisUtil.getLogoAndNameMap with the query condition.
		return AnalysisUtil.getLogoAndNameMap(queryCond);
	}

	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList,
			String dataSourceId, long sessionId) {
		List<IpAttackTimeTopN> orderedList = null;
		// With an OrderInfo, dataList is sorted in place before paging; without one the current
		// order of dataList is paged as is.
		if (sortList != null) {
			OrderInfo order = sortList;
			orderedList = this.sortListByField(this.dataList,
					order.getOrderField(), order.getOrderType());
		} else {
			orderedList = this.dataList;
		}
		// A page index and size of both zero return the whole ordered list without paging.
		if (pageIndex == 0L && pageSize == 0L) {
			return orderedList;
		}
		List<IpAttackTimeTopN> list = new ArrayList<IpAttackTimeTopN>();
		// Pages are 1-based: page 2 of size 10 covers indexes 10 to 19. A start past the end
		// gives an empty page, so with 25 rows, page 4 returns nothing.
		int startIndex = (int) ((pageIndex - 1L) * pageSize);
		if (startIndex < 0 || startIndex >= orderedList.size()) {
			return list;
		}
		// The end index is exclusive and capped at the list size: with 25 rows, page 3 of size 10
		// asks for 20 to 30, which is capped to 25 and gives rows 20 to 24. A negative value, as
		// from the int cast of a very large product, also falls back to the size.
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
		// Counts every prepared row, not the rows of one page.
		return this.dataList.size();
	}


	@Override
	public int prepareData(String reportId, String dataSourceId,
			Map<?, ?> queryCond, long sessionId) {
		logger.info("start IpAttackTimeTopNDataSet prepareData");
		List<IpAttackTimeTopNForm> ipTopNFormList = new ArrayList<IpAttackTimeTopNForm>();
		Map<String, List<IpAttackTimeTopNForm>> allCollectorForm = new HashMap<String, List<IpAttackTimeTopNForm>>();
		try {
			DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
			// Besides filling the form, this sets queryStartData and queryEndData, which the
			// interval merging below depends on.
			getConditionForm(queryCond, datastatConditionForm, sessionId);
			// A failed device or zone authority check returns 0 early and leaves dataList as it
			// was.
			if(!AnalysisUtil.checkDeviceAuthority(queryCond,datastatConditionForm))
			{
				return 0;
			}
			if(!AnalysisUtil.checkZoneAuthority(queryCond,datastatConditionForm))
			{
				return 0;
			}
			// A form carrying a session ID but an empty zone ID list ends preparation without new
			// data.
			if(null != datastatConditionForm.getSessionId())
			{
				if(datastatConditionForm.getZoneIdList().isEmpty())
				{
					return 0;
				}
			}
			List<IpAttackTimeTopNForm> formDataList = new ArrayList<IpAttackTimeTopNForm>();
			// A positive device ID queries only that device's collector; other IDs gather
			// firewalls for the current user through AnalysisUtil, and a null list ends
			// preparation.
			if(datastatConditionForm.getDeviceId() > 0)
			{
				formDataList = getSingleDeviceData(datastatConditionForm);
			}
			else
			{
				Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);
				List<AticDevice> firewallList = AnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm,currentLogUserId);
				if(null == firewallList )
				{
					return 0;
				}
				// Device ID -2 takes the detector path, which queries per redundant group and
				// work-time window; any other non-positive ID queries all firewalls grouped by
				// collector.
				if(-2 == datastatConditionForm.getDeviceId())
				{
					//--处理检测器设备,如果查询的是检测器设备，得到的是以deviceIp为键值对的map
					allCollectorForm = getAllDetectDeviceDate(firewallList,datastatConditionForm);
				}
				else
				{
					allCollectorForm = getAllCollectorIpTopNForm(firewallList,datastatConditionForm);
				}
				//--处理多个设备ne属于一个业务时的数据汇总
				formDataList = processMultZoneNE(allCollectorForm);
			}
			//--寻找topN
			ipTopNFormList = getTopNForm(formDataList,datastatConditionForm.getTopn());
			this.dataList = getAttackTimeFormDate(ipTopNFormList,queryCond);
		} catch (LegoCheckedException legoException) {
			dataList.clear();
			throw legoException;
		} catch (Exception e) {
			dataList.clear();
			logger.error("IpAttackTimeTopNDataSet prepareData() unknow exception",e);
		} 	
		logger.info("end IpAttackTimeTopNDataSet prepareData");
		// Every path that does not throw returns 0.
		return 0;
	}


	/**  
	  * @Description <b>getAttackTimeFormDate</b>(this module deal with the countAttackNum which ip is same).<br>   
	  * @param ipTopNFormList
	  * @param queryCond
	  * @return 
	*/
	private List<IpAttackTimeTopN> getAttackTimeFormDate(
			List<IpAttackTimeTopNForm> ipTopNFormList, Map<?, ?> queryCond) {
		// Counts how many top-N rows share each disIp; for example, rows with IPs [a, b, a] give
		// a=2 and b=1.
		Map<String,Integer> sameIpNameNum = new HashMap<String,Integer>();
		for(IpAttackTimeTopNForm form : ipTopNFormList)
		{
			if(sameIpNameNum.containsKey(form.getDisIp()))
			{
				int newNum = sameIpNameNum.get(form.getDisIp()) + 1;
				sameIpNameNum.put(form.getDisIp(), newNum);
			}
			else
			{
				sameIpNameNum.put(form.getDisIp(), 1);
			}
		}
		//--处理name相同的ip
		Set<Entry<String, Integer>> set = sameIpNameNum.entrySet();
        // Entries seen only once are removed, so only repeated IPs get a numbered suffix in
        // processFinalData.
        for (Iterator<Entry<String, Integer>> iter = set.iterator(); iter.hasNext();) {
            Entry<String, Integer> entry = iter.next();
            Integer num = entry.getValue();
            if (num <= 1)
            {
                iter.remove();
            }
        }
        //--处理最后的list
        List<IpAttackTimeTopN> returnDataList = processFinalData(queryCond, ipTopNFormList, sameIpNameNum);
		return returnDataList;
	}


	/**  
	  * @Description <b>processFinalData</b>(this module process final data,add countAttackNum).<br>   
	  * @param queryCond
	  * @param ipTopNFormList
	  * @param sameIpNameNum
	  * @return List<IpAttackTimeTopN>
	*/
	private List<IpAttackTimeTopN> processFinalData(Map<?, ?> queryCond,
			List<IpAttackTimeTopNForm> ipTopNFormList,
			Map<String, Integer> sameIpNameNum) {
		List<IpAttackTimeTopN> returnDataList = new ArrayList<IpAttackTimeTopN>();

		// The zone service and locale are looked up once and reused for every row.
		IZoneService zoneService = BisUtil.getZoneService();
		Locale locale = AnalysisUtil.getCurrentUserLocale4Report(queryCond);
		for(int i=0; i< ipTopNFormList.size();i++)
		{
			IpAttackTimeTopN data = new IpAttackTimeTopN();
			//--attackTime
			data.setTotalDate(ipTopNFormList.get(i).getTotalDate());
			// Keeps the raw duration for sorting and adds a locale-formatted hours, minutes and
			// seconds text for display.
			data.setDisTotalDate(AnalysisUtil.longTimeToTotalHMS(ipTopNFormList.get(i).getTotalDate(),locale));
			//--zoneName
			ZoneInfoForm zoneForm =  zoneService.getById(ipTopNFormList.get(i).getZoneId());
			// A missing zone, or one with an empty description, gets the localized unknown-zone
			// text followed by the zone ID.
			if(null != zoneForm && !"".equals(zoneForm.getZoneDesc()))
			{
				data.setZoneName(zoneForm.getZoneDesc());
			}
			else
			{
				logger.info("the zone not exist,zoneId = " + ipTopNFormList.get(i).getZoneId());
				data.setZoneName(AticUtil.getText("atic.analysis.common.unknownZone") + ipTopNFormList.get(i).getZoneId());
			}
			String key = ipTopNFormList.get(i).getDisIp();
			// Repeated IPs are labelled with a countdown that decrements the shared map after each
			// use: an IP seen twice is shown as IP(2) on its first row and IP(1) on its second,
			// leaving its count at 0.
			if(sameIpNameNum.containsKey(key) && sameIpNameNum.get(key) > 0)
			{
				int tempNum = sameIpNameNum.get(key);
				data.setDisIp(IPUtil4Atic.compressIP(key) + "(" + tempNum + ")");
				sameIpNameNum.put(key, tempNum-1);
			}
			else
			{
				data.setDisIp(IPUtil4Atic.compressIP(ipTopNFormList.get(i).getDisIp()));
			}
			//--zoneIp
			data.setZoneIp(ipTopNFormList.get(i).getZoneIp());
			returnDataList.add(data);
		}
		return returnDataList;
	}
	

	/**  
	  * @Description <b>processMultZoneNE</b>(this module deal with the data when more than one NE 
	  * in one zone).<br>   
	  * @param allCollectorForm
	  * @return 
	*/
	private List<IpAttackTimeTopNForm> processMultZoneNE(
			Map<String, List<IpAttackTimeTopNForm>> allCollectorForm) {
		List<IpAttackTimeTopNForm> returnData = new ArrayList<IpAttackTimeTopNForm>();
		Map<String,Map<String,List<IpAttackTimeTopNForm>>> ipDeviceData = new HashMap<String,Map<String,List<IpAttackTimeTopNForm>>>();
		// Groups forms by zone IP and zone ID, then by device IP, so overlap is only merged across
		// devices reporting the same zone.
		ipDeviceData = processMultNEIpData(allCollectorForm);
		//--concat data
		for(Entry<String,Map<String,List<IpAttackTimeTopNForm>>> entry : ipDeviceData.entrySet())
		{
			// With one device for the zone, its totals are summed directly without overlap
			// merging, for example 30 and 40 give 70. Zone ID, zone IP and displayed IP come from
			// the last form seen.
			if(1 == entry.getValue().size())
			{
				Long totalDate = 0L;
				Long zoneId = 0L;
				String zoneIp = "";
				String disIp = "";
				for(Entry<String,List<IpAttackTimeTopNForm>> bizData : entry.getValue().entrySet())
				{
					for(IpAttackTimeTopNForm form : bizData.getValue())
					{
						totalDate = totalDate + form.getTotalDate();
						zoneId = form.getZoneId();
						zoneIp = form.getZoneIp();
						disIp = form.getDisIp();
					}
				}
				IpAttackTimeTopNForm temp = new IpAttackTimeTopNForm();
				temp.setZoneIp(zoneIp);
				temp.setZoneId(zoneId);
				temp.setDisIp(disIp);
				temp.setTotalDate(totalDate);
				returnData.add(temp);
				continue;
			}
			// With several devices, their intervals are pooled so that time seen by more than one
			// device is counted once.
			List<IpAttackTimeTopNForm> bizData = new ArrayList<IpAttackTimeTopNForm>();
			//--合并所有的设备数据
			for(Entry<String,List<IpAttackTimeTopNForm>> data : entry.getValue().entrySet())
			{
				bizData.addAll(data.getValue());
			}
			//--处理业务数据，合并交叉,得到唯一的总数据
			IpAttackTimeTopNForm temp = processBizTotalData(bizData);
			// processBizTotalData returns null only for an empty pool; such zones are left out.
			if(null != temp)
			{
				returnData.add(temp);
			}
		}
		return returnData;
	}
	

	/**  
	  * @Description <b>processMultNEIpData</b>(this module groups the data by zoneIp and zoneId, then by deviceIp).<br>   
	  * @param allCollectorForm
	  * @return 
	*/
	private Map<String, Map<String, List<IpAttackTimeTopNForm>>> processMultNEIpData(
			Map<String, List<IpAttackTimeTopNForm>> allCollectorForm) {
		Map<String, Map<String, List<IpAttackTimeTopNForm>>> ipDeviceData = new HashMap<String, Map<String, List<IpAttackTimeTopNForm>>>();
		for(Entry<String, List<IpAttackTimeTopNForm>> entry : allCollectorForm.entrySet())
		{
			for(IpAttackTimeTopNForm ipData : entry.getValue())
			{
				Map<String,List<IpAttackTimeTopNForm>> deviceData;
				List<IpAttackTimeTopNForm> list;
				// The key joins zone IP and zone ID with a dash, so zone IP Z with ID 5 gives
				// "Z-5". The outer key of allCollectorForm is not used; grouping uses each form's
				// own device IP.
				String mapKey = ipData.getZoneIp() + "-" + ipData.getZoneId();
				if(ipDeviceData.containsKey(mapKey))
				{
					deviceData = ipDeviceData.get(mapKey);
					if(deviceData.containsKey(ipData.getDeviceIp()))
					{
						list = deviceData.get(ipData.getDeviceIp());
					}
					else
					{
						list = new ArrayList<IpAttackTimeTopNForm>();
					}
				}
				else
				{
					deviceData = new HashMap<String,List<IpAttackTimeTopNForm>>();
					list = new ArrayList<IpAttackTimeTopNForm>();
				}
				list.add(ipData);
				// Both puts run every time so that a newly created inner map or list is stored;
				// for existing ones they store the same object again.
				deviceData.put(ipData.getDeviceIp(), list);
				ipDeviceData.put(mapKey, deviceData);
			}
		}
		return ipDeviceData;
	}

	

	/**  
	  * @Description <b>processBizTotalData</b>(this module deal with the form data by zone).<br>   
	  * @param zoneDataList
	  * @return 
	*/
	private IpAttackTimeTopNForm processBizTotalData(List<IpAttackTimeTopNForm> zoneDataList) {
		if(null != zoneDataList && !zoneDataList.isEmpty())
		{
			List<IpAttackTimeTopNForm> orderForm = new ArrayList<IpAttackTimeTopNForm>();
			//--sort list 升序排列
			orderForm = this.sortZoneAttackTimeTopNFormListByField(zoneDataList, "startDate", "ASC");

			//--给orderForm的第一个元素赋值，用来和后面的元素比较
			List<IpAttackTimeTopNForm> unionList = new ArrayList<IpAttackTimeTopNForm>();
			unionList.add(orderForm.get(0));
			//--数据合并，接找交集
			for(int i=1; i< orderForm.size();i++)
			{
				//--first solve the union data
				IpAttackTimeTopNForm check = unionList.get(unionList.size() - 1);
				//endTime > beforeEndTime
				if(orderForm.get(i).getEndData() > check.getEndData()){
					if(orderForm.get(i).getStartDate() > check.getEndData())
					{
						//-with no union data,add to the list.startTIme > beforeEndTime
						unionList.add(orderForm.get(i));
					}
					else if(orderForm.get(i).getStartDate() <= check.getEndData())
					{
						//--union data,set the endTime
						//startTime <= beforeEndTime
						unionList.get(unionList.size()-1).setEndData(orderForm.get(i).getEndData());
					}
				}
			}
			//--处理边界
			//--处理start time
			Long startTime = unionList.get(0).getStartDate();
			Long endTime = unionList.get(unionList.size() - 1).getEndData();
			if(queryStartData > startTime)
			{
				unionList.get(0).setStartDate(queryStartData);
			}
			//--处理end time
			if(queryEndData < endTime)
			{
				unionList.get(unionList.size() - 1).setEndData(queryEndData);
			}
			
			Long totalDate = 0L;
			for(IpAttackTimeTopNForm form : unionList)
			{
				totalDate = totalDate + (form.getEndData() - form.getStartDate());
			}
			
			// The result takes its zone ID, zone IP and displayed IP from the earliest merged
			// interval.
			IpAttackTimeTopNForm returnData = new IpAttackTimeTopNForm();
			returnData.setTotalDate(totalDate);
			returnData.setZoneId(unionList.get(0).getZoneId());
			returnData.setZoneIp(unionList.get(0).getZoneIp());
			returnData.setDisIp(unionList.get(0).getDisIp());
			return returnData;
		}
		else{
			return null;
		}
	}
	
	

	/**  
	  * @Description <b>getAllDetectDeviceDate</b>(this module get data that device is detector).<br>   
	  * @param firewallList
	  * @param datastatConditionForm
	  * @return
	*/
	private Map<String, List<IpAttackTimeTopNForm>> getAllDetectDeviceDate(
			List<AticDevice> firewallList,
			DataStatConditionForm datastatConditionForm) {
		Map<String,List<IpAttackTimeTopNForm>> allCollectorForm = new HashMap<String,List<IpAttackTimeTopNForm>>();
		this.dataStatService = AnalysisUtil.getDataStatService();
		//--检测器工作时段设备
		//--处理检测器下是冗余墙的情况
		Map<Long,List<RedunDeviceForm>> redunMap = AnalysisUtil.getRedunFirewallInfoList(firewallList);
		for(Entry<Long,List<RedunDeviceForm>> redun : redunMap.entrySet())
		{
			List<DeviceWorkTimeForm> workTimeList = AnalysisUtil.getWorkTimeList(datastatConditionForm,redun);
			//**需要通过收集器得到每个设备对应的数据,form的key为设备ip***
			for(DeviceWorkTimeForm form : workTimeList)
			{
				//--处理冗余墙，每次只查询一个设备ip
				List<String> list = new ArrayList<String>();
				// The shared condition form is narrowed to this one device IP and window before
				// each remote call, overwriting the values from the previous call.
				list.add(form.getDeviceIp());
				datastatConditionForm.setDeviceIpList(list);
				
				datastatConditionForm.setStartTime(form.getStartTime());
				datastatConditionForm.setEndTime(form.getEndTime());
				Map<String,List<IpAttackTimeTopNForm>> tempFormMap = new HashMap<String,List<IpAttackTimeTopNForm>> ();
				try
				{
					tempFormMap = this.dataStatService.getIpAttackTimeTopN(datastatConditionForm,form.getCollectorIp());
				}
				catch(Exception e)
				{
					// A failed remote call is logged and skipped, so that window adds nothing.
					logger.error("rmi service error, Failed to connect to the collector,collectorIp = " + form.getCollectorIp(),e);
				}
				if(null != tempFormMap && !tempFormMap.isEmpty())
				{
					// Results are merged by device IP. An existing device entry has this window's
					// forms appended; otherwise every entry the call returned is copied in.
					if(allCollectorForm.containsKey(form.getDeviceIp()))
					{
						allCollectorForm.get(form.getDeviceIp()).addAll(tempFormMap.get(form.getDeviceIp()));
					}
					else
					{
						allCollectorForm.putAll(tempFormMap);
					}
				}
			}
		}
		//--去掉冗余墙
		List<AticDevice> redunFirewallList = AnalysisUtil.getRedunFirewallList(redunMap);
		if(null != redunFirewallList && !redunFirewallList.isEmpty())
		{
			// Redundant firewalls are removed from the caller's own firewallList, leaving the rest
			// for the plain per-collector query.
			firewallList.removeAll(redunFirewallList);
		}
		
		//--非检测器的非冗余墙设备
		if(null != firewallList && !firewallList.isEmpty())
		{
			// Resets the form to the full query range, replacing the last window's times, before
			// querying the remaining devices. Their results overwrite same-keyed entries through
			// putAll.
			datastatConditionForm.setStartTime(queryStartData);
			datastatConditionForm.setEndTime(queryEndData);
			allCollectorForm.putAll(getAllCollectorIpTopNForm(firewallList,datastatConditionForm));
		}
		return allCollectorForm;
	}

	

	/**  
	  * @Description <b>getSingleDeviceData</b>(this module get the data of the selected device from its collector).<br>   
	  * @param datastatConditionForm
	  * @return List<IpAttackTimeTopNForm>
	 * @throws LegoCheckedException 
	*/
	private List<IpAttackTimeTopNForm> getSingleDeviceData(
			DataStatConditionForm datastatConditionForm) {
		List<IpAttackTimeTopNForm> returnData = new ArrayList<IpAttackTimeTopNForm>();
		IAticDeviceService firewallService = BisUtil.getIFirewallService();
		// Looks up the device by ID; a missing device, or one without an IP address, throws code
		// 570502.
		AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
		if(null != firewall && null != firewall.getIpAddress()){
			datastatConditionForm.setDeviceIp(firewall.getIpAddress());
			ICollectorService collectorService = ResActionUtil.getCollectorService();
			Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
			// A missing collector mapping or missing collector info throws code 570512; status 2,
			// which the log reports as offline, throws code 570504.
			if(null == collectorId){
				logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
				throw new LegoCheckedException(570512L);
			}
			
			CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
			if(null == collectorInfo){
				logger.error("no collector exist,collectorId = " + collectorId);
				throw new LegoCheckedException(570512L);
			}
			
			if(2 == collectorInfo.getStatus()){
				logger.error("collector Status is offLine" + ", collectorId: " + collectorId + ",collectorIp: " +  collectorInfo.getIpAddress());
				throw new LegoCheckedException(570504L);
			}
			this.dataStatService = AnalysisUtil.getDataStatService();
			//**需要通过收集器得到每个设备对应的数据***
			try
			{
				Map<String,List<IpAttackTimeTopNForm>> allCollectorForm = new HashMap<String,List<IpAttackTimeTopNForm>>();
				// Flattens every device list the collector returns into one list; any exception
				// inside this block becomes code 570504.
				allCollectorForm = this.dataStatService.getIpAttackTimeTopN(datastatConditionForm,collectorInfo.getIpAddress());
				for(Entry<String,List<IpAttackTimeTopNForm>> entry : allCollectorForm.entrySet())
				{
					returnData.addAll(entry.getValue());
				}
			}
			catch(Exception e)
			{
				logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId,e);
				throw new LegoCheckedException(570504L);
			}
			return returnData;
		}else{
			logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
			throw new LegoCheckedException(570502L);
		}
	}

	

	/**  
	  * @Description <b>getConditionForm</b>(this module fills the condition form from the query condition).<br>   
	  * @param queryCond
	  * @param datastatConditionForm
	 * @param sessionId 
	*/
	@SuppressWarnings("unchecked")
	private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId) {
		//deviceId
		List<JsonValueItem> jsonValueItem = null;
		//--取设备
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,"netDevice_combobox");
		// Only the first item of each combobox value list is read, and its value is turned into a
		// string before parsing.
		String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
		AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
		//zoneId
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,"zone_combobox");
		String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
		// The zone ID must parse as a long. A zone ID of 0 adds zone security conditions to the
		// query, unless the configured report type is "ips" and the IPS report flag is set.
		datastatConditionForm.setZoneId(Long.parseLong(zoneId));
		if(0 == datastatConditionForm.getZoneId()){
			if(!(AnalysisConstants.reportType.equalsIgnoreCase("ips") && AnalysisConstants.reportTypeIpsReport))
			{
				AnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
			}
		}
		
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,"bis_combobox");
		String bisId = String.valueOf(jsonValueItem.get(0).getValue());
		AnalysisUtil.processServiceCond(datastatConditionForm, bisId);
		//--设置zoneIp
		if(!AticUtil.isNull(zoneIp))
		{
			datastatConditionForm.setZoneIp(zoneIp);
		}
		//time
		AnalysisUtil.setDateRange(queryCond,datastatConditionForm);
		// The resolved date range is copied into the fields later used to clip merged intervals
		// and to restore the range after detector queries.
		queryStartData = datastatConditionForm.getStartTime();
		queryEndData = datastatConditionForm.getEndTime();
		//topn
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,"TOPN");
		String topn = String.valueOf(jsonValueItem.get(0).getValue());
		// A non-numeric TOPN value throws NumberFormatException, which the generic catch in
		// prepareData logs, leaving the rows empty.
		datastatConditionForm.setTopn(Integer.parseInt(topn));
	}
	

	/**  
	  * @Description <b>getAllCollectorIpTopNForm</b>(this module get the data of the devices from their collectors).<br>   
	  * @param firewallList
	  * @param datastatConditionForm
	  * @return Map<String,List<IpAttackTimeTopNForm>>
	*/
	private Map<String, List<IpAttackTimeTopNForm>> getAllCollectorIpTopNForm(List<AticDevice> firewallList,
			DataStatConditionForm datastatConditionForm) {
		//--get check deviceIp need deviceInfo
		Map<String, List<IpAttackTimeTopNForm>> allCollectorIpTopNForm = new HashMap<String, List<IpAttackTimeTopNForm>>();
		if (null != firewallList && !firewallList.isEmpty()) {
			// Groups devices by collector ID so each collector gets one remote call covering all
			// of its devices.
			Map<Long, List<AticDevice>> collectDevMap = AnalysisUtil
					.getCollectDevMap(firewallList);
			for (Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
				ICollectorService collectorService = ResActionUtil
						.getCollectorService();
				CollectorInfo collectorInfo = collectorService.getCollectorInfo(
						entry.getKey());
				if (null == collectorInfo) {
					// A collector ID with no info is logged and skipped.
					logger.error("no collector exist,collectorId = " + entry.getKey());
					continue;
				}
				String collectorIp = collectorInfo.getIpAddress();
				// The device IP list is replaced for each collector so IPs from the previous
				// collector are not sent again.
				datastatConditionForm.setDeviceIpList(new ArrayList<String>());
				for (AticDevice firewall : entry.getValue()) {
					if (null == datastatConditionForm.getDeviceIpList()) {
						datastatConditionForm
								.setDeviceIpList(new ArrayList<String>());
					}
					datastatConditionForm.getDeviceIpList().add(
							firewall.getIpAddress());
				}
				this.dataStatService = AnalysisUtil.getDataStatService();
				try {
					// Results keyed by device IP are added with putAll, so a key returned by two
					// collectors keeps the later result; a failed call is logged and that
					// collector is skipped.
					allCollectorIpTopNForm.putAll(this.dataStatService
							.getIpAttackTimeTopN(datastatConditionForm,
									collectorIp));
				} catch (Exception e) {
					logger.error(
							"rmi service error, Failed to connect to the collector,collectorId = "
									+ entry.getKey(), e);
				}
			}
		}
		return allCollectorIpTopNForm;
	}

	

	/**  
	  * @Description <b>getTopNForm</b>(this module sorts the data by totalDate and keeps the first topn items).<br>   
	  * @param allCollectorForm
	  * @param topn
	  * @return
	*/
	private List<IpAttackTimeTopNForm> getTopNForm(
			List<IpAttackTimeTopNForm> allCollectorForm, int topn) {
		List<IpAttackTimeTopNForm> allForm = new ArrayList<IpAttackTimeTopNForm>();
		// Sorts in place by totalDate descending, puts tied rows in order, then trims the tail
		// backwards; 7 rows with topn 5 remove indexes 6 and 5.
		allForm = this.sortZoneAttackTimeTopNFormListByField(allCollectorForm,
				"totalDate", "DESC");
		//--totalDate相同的项两两比较排序
		processData4Order(allForm);
		if (allForm.size() > topn) {
			for (int i = allForm.size() - 1; i >= topn; i--) {
				allForm.remove(i);
			}
		}
		return allForm;
	}

	

	/**  
	  * @Description <b>processData4Order</b>(this module orders the items with the same totalDate by zoneIp, then zoneId).<br>   
	  * @param orderformList 需要排序的list
	*/
	private void processData4Order(List<IpAttackTimeTopNForm> orderformList) {
		// Compares every pair i<j with equal totalDate and lets processItemOrder swap them. Equal
		// totals sit next to each other after the descending sort, so each run of ties ends
		// ordered by zoneIp, then zoneId.
		for(int i = 0; i < orderformList.size(); i++)
		{
			for(int j = i + 1; j < orderformList.size(); j++)
			{
				//--判断第i个和后面是否相同,ruler 1,zoneIp,ruler 2,zoneId
				if(orderformList.get(i).getTotalDate().equals(orderformList.get(j).getTotalDate()))
				{
					processItemOrder(orderformList,i,j);
				}
			}
		}
	}
	

	/**  
	  * @Description <b>processItemOrder</b>(this module for the second sort).<br>   
	  * @param orderformList
	  * @param i mainItem 
	  * @param j compareItem
	*/
	private void processItemOrder(
			List<IpAttackTimeTopNForm> orderformList, int i, int j) {
		//--ruler 1,zoneIp
		if(orderformList.get(i).getZoneIp().compareTo(orderformList.get(j).getZoneIp()) > 0)
		{
			IpAttackTimeTopNForm temp = new IpAttackTimeTopNForm();
			temp = orderformList.get(i);
			orderformList.set(i, orderformList.get(j));
			orderformList.set(j,temp);
		}
		//--ruler 2,zoneId
		else if(orderformList.get(i).getZoneIp().equals(orderformList.get(j).getZoneIp()))
		{
			if(orderformList.get(i).getZoneId() > orderformList.get(j).getZoneId())
			{
				IpAttackTimeTopNForm temp = new IpAttackTimeTopNForm();
				temp = orderformList.get(i);
				orderformList.set(i, orderformList.get(j));
				orderformList.set(j, temp);
			}
		}
	}

	/**
	 * @return the zoneIp
	 */
	public String getZoneIp() {
		return zoneIp;
	}

	/**
	 * @param zoneIp the zoneIp to set
	 */
	public void setZoneIp(String zoneIp) {
		// Takes effect only if set before prepareData, because getConditionForm reads it there.
		this.zoneIp = zoneIp;
	}

	/**
	 * @return the dataList
	 */
	public List<IpAttackTimeTopN> getDataList() {
		return dataList;
	}

	/**
	 * @param dataList the dataList to set
	 */
	public void setDataList(List<IpAttackTimeTopN> dataList) {
		// Replaces the rows that fetchData and getAllCount read, until the next prepareData
		// overwrites or clears them.
		this.dataList = dataList;
	}
}
