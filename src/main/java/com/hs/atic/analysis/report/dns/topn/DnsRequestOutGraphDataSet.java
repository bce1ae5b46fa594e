/*
 * Builds the rows of a DNS trend chart for the report engine. prepareData reads the report
 * conditions from the query map into a DataStatConditionForm and looks up the top-N DNS entries.
 * It fetches each entry's time series from one device's collector or from every collector serving
 * the user's devices, merges duplicate rows, and pads missing time points with zero pps. It then
 * appends one DnsGraph per row to dataList, which fetchData sorts and pages and getAllCount
 * counts. The flags isSrcIp, isIn, reportType and topnType4InteReport must be set before
 * prepareData, and isDNSType, set while conditions are read, changes how rows are matched and
 * named later.
 */
package com.hs.atic.analysis.report.dns.topn;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.analysis.util.TopNPara4ReportPrepareObj;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DnsGraphForm;
import com.hs.atic.sdk.analysis.form.DnsTopNForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.bis.form.DefendGroupForm;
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
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

public class DnsRequestOutGraphDataSet extends IJavaDataSource
{	
    private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_dns", AticConstants.ATIC_REPORT_DNS_LOG_ID);
    
    /**
     * Rows produced by processFinalData; fetchData sorts this list in place, so a sort order
     * persists across later calls.
     */
    private List<DnsGraph> dataList = new ArrayList<DnsGraph>();
    
    /**
     * Returned by prepareData's empty-zone early exit; nothing in this class changes it from 0.
     */
    private int success = 0;
    
    /**
     * Passed with reportType to AnalysisUtil.processTopnType when the top-N type is resolved.
     */
    private Boolean isIn = false;
    
    private int reportType = 1;
    
    /**
     * When true, getConditionForm forces attack type 1 (statistics by source IP), and the flag is
     * also handed to the top-N lookup.
     */
    private Boolean isSrcIp = false;
    
    /**
     * Replaces the "topnType" condition only when the query's isInteReport value is "true" and
     * this string is non-blank.
     */
    private String topnType4InteReport = "";
    
    
    /**
     * Set to true by getConditionForm when request types are selected; the row identity then
     * becomes "name-requestType" in deduplication, padding and display names.
     */
    private Boolean isDNSType = false;
    
    /**
     * Fetched from AnalysisUtil each time one of the two collection methods runs, before its
     * remote calls.
     */
    private IDataStatService dataStatService;
    
    /**
     * BeanComparator reads the property named by sortField from each DnsGraph through its getter;
     * any sortType other than "DESC" gives ascending order. The given list is sorted in place and
     * returned as is.
     */
    public List<DnsGraph> sortListByField(List<DnsGraph> beSortedList, String sortField, String sortType) throws IllegalArgumentException
    {
        Comparator<DnsGraph> comparator = new BeanComparator(sortField);
        
        if (sortType.equals("DESC"))
        {
            comparator = new ReverseComparator(comparator);
        }
        
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }
    
    /**
     * pageIndex is 1-based. With 25 rows and pageSize 10, page 2 gives start 10 and end 20 (rows
     * 10 to 19), while page 3 gives start 20, end 30 clamped to 25, so 5 rows. pageIndex 0 with a
     * non-zero size makes start negative and returns an empty page.
     */
    @SuppressWarnings("unchecked")
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId)
    {
        List<DnsGraph> orderedList = null;
        
        if (null != sortList)
        {
        	OrderInfo order = (OrderInfo) sortList;
        	// dataList itself is sorted, so getDataList and later pages see the new order.
        	orderedList = sortListByField(dataList,order.getOrderField(),order.getOrderType());
        }
        else 
        {
        	orderedList = dataList;
		}
        
        // Both zero mean "no paging"; the live list is returned, not a copy.
        if (pageIndex == 0 && pageSize == 0)
        {
            return orderedList;
        }
        
        List<DnsGraph> list = new ArrayList<DnsGraph>();
        // Computed in long arithmetic and then cast, so very large page values can wrap to a
        // negative int and fall into the empty-page check below.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        
        if ((startIndex < 0 || startIndex >= orderedList.size()))
        {
            return list;
        }
        
        int endIndex = (int) (pageIndex * pageSize);
        
        // A last page that runs past the end is cut to the list size.
        if ((endIndex < 0 || endIndex >= orderedList.size()))
        {
            endIndex = orderedList.size();
        }
        
        // An empty list has already returned an empty page above.
        if (!orderedList.isEmpty())
        {
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        }
        else
        {
            return list;
        }
    }

    /**
     * Total row count, independent of paging and sorting.
     */
    public long getAllCount(String dataSourceId, long sessionId)
    {
        return dataList.size();
    }

	/**
	 * Builds the parameter map purely from the query conditions through AnalysisUtil; the report,
	 * data source and session ids are not used.
	 */
	public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId,
		Map<?, ?> queryCond, long sessionId)
	{
		return AnalysisUtil.getPrepareParasMap(queryCond);
	}

    /**
     * Always returns 0; the outcome is carried in dataList. LegoCheckedException is rethrown after
     * dataList is cleared, while any other exception, including NumberFormatException from
     * condition parsing, is logged and leaves dataList empty. Successful rows are appended to what
     * dataList already holds.
     */
    @SuppressWarnings({"unchecked"})
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId)
    {
        // 查询条件
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        List<DnsTopNForm> dnsTopNFormList = new ArrayList<DnsTopNForm>();
        
        try
        {
        	//从jsonConditions中获取查询报表的条件
	        getConditionForm(queryCond,datastatConditionForm,sessionId);
	        
	        // Must follow getConditionForm, because the top-N type and the isSrcIp flag it passes
	        // are resolved there.
	        TopNPara4ReportPrepareObj topNPara4ReportPrepareObj = new TopNPara4ReportPrepareObj();
	        topNPara4ReportPrepareObj.setTopnType(datastatConditionForm.getTopnType());
	        topNPara4ReportPrepareObj.setReportId(reportId);
	        topNPara4ReportPrepareObj.setDataSourceId(dataSourceId);
	        topNPara4ReportPrepareObj.setQueryCond(queryCond);
	        topNPara4ReportPrepareObj.setSessionId(sessionId);
	        topNPara4ReportPrepareObj.setSrcIp(isSrcIp);
			dnsTopNFormList = AnalysisUtil.getDataFromStaticData(topNPara4ReportPrepareObj);        

          	 // The permission checks run after the top-N lookup; on failure the method returns 0
          	 // without touching dataList.
          	 if(!AnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm))
      		{
      			return 0;
      		}
        	
          	if(!AnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm))
				{
					 return 0;
				}

          	// A session with no permitted zones yields no rows.
          	if (null != datastatConditionForm.getSessionId() && (datastatConditionForm.getZoneIdList().isEmpty()))
	        {
	        	return success;
	        }
	        
          	Map<String, List<DnsGraphForm>> allCollectorDnsGraphForm = new HashMap<String, List<DnsGraphForm>>();
          	// getMultiDeviceData builds its own device map from the firewall list, so this map
          	// stays empty here.
          	Map<Long,List<AticDevice>> collectDevMap=new  HashMap<Long,List<AticDevice>>();
          	
          	//如果是指定的某台设备的报表，设备id大于0
	        if(datastatConditionForm.getDeviceId() > 0)
	        {
	        	// A device id greater than 0 selects one device and its single collector.
	        	allCollectorDnsGraphForm = getSingleDeviceData(datastatConditionForm,dnsTopNFormList);
	        }
	        else //如果是所有设备的综合报表或者是一组设备的综合报表
	        {
	        	// Otherwise devices are gathered for the logged-in user, grouped by collector.
	        	Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);
	        	allCollectorDnsGraphForm = getMultiDeviceData(currentLogUserId, collectDevMap,
						datastatConditionForm, dnsTopNFormList);
	        	
	        }
	        
	        List<DnsGraphForm> dnsGraphFormList = new ArrayList<DnsGraphForm>();
			// Device id -2 merges per defend group, each group using its own detect mode; every
			// other case simply sums duplicates.
			if (-2 == datastatConditionForm.getDeviceId()) {
				dnsGraphFormList = getAllDetectTopNForm(allCollectorDnsGraphForm,datastatConditionForm.getAttackType());
			} else {
				dnsGraphFormList = getTopNForm(allCollectorDnsGraphForm,datastatConditionForm.getAttackType());
			}
			// Padding runs after merging so that each name or IP has exactly one row per time slot
			// before conversion.
			dnsGraphFormList = getallTimeData(dnsGraphFormList,
					datastatConditionForm.getStartTime(),datastatConditionForm.getEndTime(),datastatConditionForm.getAttackType());//补全各时间点缺少的数据
			
            processFinalData(dnsGraphFormList,datastatConditionForm);
        }
        catch (LegoCheckedException legoException)
        {
        	// Drops partial rows so the report does not show a half-built chart.
        	dataList.clear();
            throw legoException;
        }
        
        catch (Exception e)
        {
        	dataList.clear();
            logger.error("DnsGraphDataSet prepareData() unknow exception", e);
        }
        
        return 0;
    }
    
    
    /**
     * Converts merged rows into chart rows. Times are stored in seconds and multiplied by 1000 for
     * the chart, so 3600 becomes 3600000. In name mode the name becomes "name-requestType" when
     * request types were selected, otherwise the request type shows "--". In IP mode only the
     * compressed source IP is filled.
     */
    private void processFinalData(List<DnsGraphForm> dnsGraphFormList, DataStatConditionForm datastatConditionForm)
    {
    	for (DnsGraphForm form : dnsGraphFormList)
        {
        	DnsGraph dnsGraph = new DnsGraph();
        	dnsGraph.setDateTime(form.getDateTime()*1000);
        	dnsGraph.setDisDateTime(AticUtil.convertTimeLong(form.getDateTime()));
        	// Attack type 0 means statistics by domain name; any other value means by source IP.
        	if( datastatConditionForm.getAttackType() == 0 )
        	{
        		if(isDNSType)
        		{
        			dnsGraph.setDnsName(form.getDnsName() + "-" + form.getRequestType());
        			dnsGraph.setRequestType(form.getRequestType());
        		}
        		else
        		{
        			dnsGraph.setDnsName(form.getDnsName());
        			dnsGraph.setRequestType("--");
        		}
        		
        	}
        	else
        	{
        		dnsGraph.setDisSrcIp(IPUtil4Atic.compressIP(form.getSrcIp()));
        	}
        	
        	dnsGraph.setPps(form.getPps());
        	
        	dataList.add(dnsGraph);
        }
    }
    
    
    /**
     * Each condition is read as the first item of its key, so every key used here must exist with
     * at least one item. Numeric fields go through parseInt or parseLong, and bad text throws
     * NumberFormatException. isDNSType is set here and read by all later steps.
     */
    private void getConditionForm(Map<?, ?> queryCond,DataStatConditionForm datastatConditionForm,Long sessionId)
    {
    	//设备
        List<JsonValueItem> jsonValueItem = null;
        
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
		// The raw device value may carry a special id such as 0 or -2, which processDeviceInfo
		// stores on the form for prepareData to branch on.
		String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
		
		AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        //安全域
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
		String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
		datastatConditionForm.setZoneId(Long.parseLong(zoneId));
		
		//如果在选取安全域的时候选择所有安全域，那么需要将默认选择的由该用户可以访问的所有安全域定义为安全域
		if(0 == datastatConditionForm.getZoneId())
		{
			AnalysisUtil.addZoneSecurityToQueryCondition(queryCond,datastatConditionForm,sessionId);
		}
    	//设置查询条件中的时间范围
    	AnalysisUtil.setDateRange(queryCond, datastatConditionForm);
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "type");
        String type = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setAttackType(Integer.parseInt(type));
        
        //isSrcIp为true时按源IP统计
        if(isSrcIp)
        {
        	// Applied after "type" has been read, so it overrides whatever the query selected.
        	datastatConditionForm.setAttackType(1);
        }
        
        //dns请求类型
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "dnsType");
        
		List<String> requestTrendType = new ArrayList<String>();
		for(JsonValueItem item :jsonValueItem)
		{
			// Blank request-type values are skipped; if none remain, no request-type filter is set
			// and isDNSType keeps its previous value.
			if(!AticUtil.isNull(item.getValue()))
			     requestTrendType.add(item.getValue());	
		}
		if(null != requestTrendType && !requestTrendType.isEmpty())
		{
			datastatConditionForm.setRequestTrendType(requestTrendType);	
			isDNSType = true;
		}
	
        // 统计类型
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "type_combobox");
        String statType = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setAppType(Integer.parseInt(statType));
        
        // 查询topn
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
        String topn = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setTopn(Integer.parseInt(topn));
        
        
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "topnType");
        String topnType = String.valueOf(jsonValueItem.get(0).getValue());
        
        // An integrated report can substitute topnType4InteReport for the query's own top-N type.
        String isInteReport = String.valueOf(AnalysisUtil.getJsonValueItemList(queryCond, "isInteReport").get(0).getValue());
        if(!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true") && !AticUtil.isNull(topnType4InteReport))
        {
        	topnType = topnType4InteReport;
        }
        
        // Unit is optional: a blank value leaves the form's unit untouched.
        String unit = AnalysisUtil.getJsonValueItemList(queryCond, "unit").get(0).getValue();
		if(!AticUtil.isNull(unit))
		{
			datastatConditionForm.setUnit(Integer.parseInt(unit));
		}
        
        // Receives the final topnType, after any integrated-report substitution.
        AnalysisUtil.processTopnType(datastatConditionForm, topnType, reportType, isIn);
    }
    
    /**
     * 功能描述: 获取单台设备的topn数据
     * @param datastatConditionForm : 查询条件Form
     * @param dnsTopNFormList : topn的dns集合
     * return Map<String,List<DnsGraphForm>> allCollectorDnsGraphForm
     */
    private Map<String,List<DnsGraphForm>> getSingleDeviceData(DataStatConditionForm datastatConditionForm,List<DnsTopNForm> dnsTopNFormList)
    {
    	Map<String,List<DnsGraphForm>> allCollectorDnsGraphForm=new HashMap<String,List<DnsGraphForm>>();
    	
    	// A missing device or one without an IP address ends in LegoCheckedException 570502; a
    	// missing collector id or collector info ends in 570512.
    	IAticDeviceService firewallService = BisUtil.getIFirewallService();
		AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
    	if (null != firewall && null != firewall.getIpAddress())
        {
			datastatConditionForm.setDeviceIp(firewall.getIpAddress());
			ICollectorService collectorService = ResActionUtil.getCollectorService();
			
			Long collectorId =BisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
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
			
			dataStatService = AnalysisUtil.getDataStatService();
			
			// One remote query per top-N entry, all sent to the device's collector IP; any failure
			// aborts the whole report with 570504.
			for(int i = 0;i < dnsTopNFormList.size();i++)
			{
				Map<String,List<DnsGraphForm>> tempMap = new HashMap<String,List<DnsGraphForm>>();
				try
				{
					tempMap = dataStatService.getDnsGraph(datastatConditionForm, dnsTopNFormList.get(i), collectorInfo.getIpAddress());
				}catch(Exception e)
				{
					logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId, e);
					throw new LegoCheckedException(570504L);
				}
				// Lists for a key already present are appended to the first list stored under that
				// key, which is the list object taken from an earlier service result.
				for (Entry<String, List<DnsGraphForm>> entryTemp : tempMap.entrySet())
				{
					if(allCollectorDnsGraphForm.containsKey(entryTemp.getKey()))
					{
						allCollectorDnsGraphForm.get(entryTemp.getKey()).addAll(entryTemp.getValue());
						continue;
					}
					allCollectorDnsGraphForm.put(entryTemp.getKey(), entryTemp.getValue());
				}
			}
        }
    	else
    	{
			logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
			throw new LegoCheckedException(570502L);
        }
    	
    	return allCollectorDnsGraphForm;
    }

    /**
     * 功能描述 : 获取并处理所有设备的数据
     * @return
     */
	private Map<String, List<DnsGraphForm>> getMultiDeviceData(
			Long currentLogUserId, Map<Long, List<AticDevice>> collectDevMap, 
			DataStatConditionForm datastatConditionForm, List<DnsTopNForm> dnsTopNFormList) 
	{
		// A null device list yields an empty map, so the report ends with no rows.
		List<AticDevice> firewallList = AnalysisUtil.getFireWallOfCleanOrDetect4DnsAnalysis(datastatConditionForm, currentLogUserId);
		
		if (null == firewallList)
		{
		    logger.error("firewallList is null! devId:" + datastatConditionForm.getDeviceId());
		    return new HashMap<String,List<DnsGraphForm>>();
		}
		// Groups the devices by collector id, which is the key looked up below.
		collectDevMap = AnalysisUtil.getCollectDevMap(firewallList);
		
		Map<String,List<AticDevice>> colDevMap=new HashMap<String,List<AticDevice>>();
		
		for(Entry<Long, List<AticDevice>> entry:collectDevMap.entrySet())
		{	
			// Collectors with no info are skipped, along with their devices.
			CollectorInfo collector = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey());
			if (null == collector)
			{
			    continue;
			}
			String collectorIp = collector.getIpAddress();
			// Keyed by collector IP; two collector ids sharing an IP keep only the later device
			// list.
			colDevMap.put(collectorIp, entry.getValue());
			
			
			// Reset for each collector; processAllCollectorDnsGraphFormData rebuilds the list
			// again before every remote call.
			datastatConditionForm.setDeviceIpList(new ArrayList<String>());
			for (AticDevice firewall : entry.getValue())
			{
				if(null == datastatConditionForm.getDeviceIpList())
				{
					datastatConditionForm.setDeviceIpList(new ArrayList<String>());	
				}
				datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
			}
		}
		
		return processAllCollectorDnsGraphFormData(datastatConditionForm,dnsTopNFormList ,colDevMap);
	}
	
	/**
	 * 功能描述：依次收集所有collector的dns图形分析的原始数据
	 * 主要流程描述：（1）调用图形分析接口获取各个采集器的原始dns图形分析数据， 
	 *               （2）将各个采集器的图形分析数据合并。
	 * @param datastatConditionForm
	 * @param dnsTopNFormList
	 * @param colDevMap
	 * @return
	 */
	private Map<String, List<DnsGraphForm>> processAllCollectorDnsGraphFormData(
			DataStatConditionForm datastatConditionForm,List<DnsTopNForm> dnsTopNFormList,Map<String, List<AticDevice>> colDevMap)
	{
		Map<String,List<DnsGraphForm>> allCollectorDnsGraphForm=new HashMap<String,List<DnsGraphForm>>();
		dataStatService = AnalysisUtil.getDataStatService();
		// Runs top-N entries in the outer loop and collectors in the inner one, so there are
		// entries × collectors remote calls.
		for(int i = 0;i < dnsTopNFormList.size();i++)
		{
			for(Entry<String, List<AticDevice>> entry:colDevMap.entrySet())
			{
				List<AticDevice> listFirewall = colDevMap.get(entry.getKey());
				// Limits each call's device filter to the devices behind that collector.
				datastatConditionForm.setDeviceIpList(new ArrayList<String>());
				for (AticDevice firewall : listFirewall)
				{
					datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
				}
				
				Map<String,List<DnsGraphForm>> tempMap = new HashMap<String,List<DnsGraphForm>>();
				try
				{
					// A failed call is logged and that collector contributes nothing for this
					// entry; the other collectors still run.
					tempMap = dataStatService.getDnsGraph(datastatConditionForm,dnsTopNFormList.get(i), entry.getKey());
				}catch(Exception e)
				{
					logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey(), e);
				}
				// Same merge as in the single-device path: matching keys have their lists
				// appended.
				for (Entry<String, List<DnsGraphForm>> entryTemp : tempMap.entrySet())
				{
					if(allCollectorDnsGraphForm.containsKey(entryTemp.getKey()))
					{
						allCollectorDnsGraphForm.get(entryTemp.getKey()).addAll(entryTemp.getValue());
						continue;
					}
					allCollectorDnsGraphForm.put(entryTemp.getKey(), entryTemp.getValue());
				}
			}
		}
		return allCollectorDnsGraphForm;
	}
	
	/**
	 * 功能描述 : 处理dns图形分析的全部设备数据
	 * 处理流程:（1）获取配置的全部设备组及其设备，
	 *          （2）处理该设备组下的设备,依次处理inputMap中存在且与设备组中设备match的数据,
	 *              并根据设备组的检测模式合并其中的重复数据
	 *          （3）处理残余数据。该数据是采集器中有dns数据，但未在设备组中设备的数据。
	 *          （4）处理重复数据，叠加pps
	 * @param inputMap : 各个设备dns图形分析数据的集合
	 * @param type ：统计类型（域名、地址）
	 * @return 全部设备dns图形数据集合
	 */
	private List<DnsGraphForm> getAllDetectTopNForm(
			Map<String, List<DnsGraphForm>> inputMap,int type) {
		// Input map keys are expected to be formatted device IPs, matched through
		// AticUtil.formatIpAddress.
		List<DnsGraphForm> distinctForm = new ArrayList<DnsGraphForm>();
		List<DefendGroupForm> listDefendGroupForm = BisUtil.getDefendGroupService().getAll();
		IAticDeviceService firewallService = BisUtil.getIFirewallService();
		for (DefendGroupForm dgForm : listDefendGroupForm) {

			List<DnsGraphForm> listForm = new ArrayList<DnsGraphForm>();
			if (null != dgForm.getDevices()
					&& !"".equals(dgForm.getDevices())) 
			{

				// Devices are stored as comma-separated ids, and each id goes through
				// Long.parseLong.
				String[] devIds = dgForm.getDevices().split(",");
				for (String devId : devIds) {
					AticDevice firewall = firewallService.getDeviceByMoid(Long
							.parseLong(devId));
					if (null != firewall) {
						String devIp = firewall.getIpAddress();

						// 格式化设备IP地址，与inputMap中的key一致
						devIp = AticUtil.formatIpAddress(devIp);
						if (inputMap.containsKey(devIp)) {
							listForm.addAll(inputMap.get(devIp));
							// Removing the key means a device's rows are used only by the first
							// group that lists it, and whatever is left over counts as ungrouped.
							inputMap.remove(devIp);
						}

					}
				}
				// 合并设备组内的重复数据，根据检测模式要么累加pps要么取最大的pps
				if(!listForm.isEmpty())
					distinctForm.addAll(getDistinctForm(listForm,
						dgForm.getDetectMode(),type));
			}
		}
		// Rows from devices in no group are added unmerged, then joined in the final pass.
		if (inputMap.size() > 0) {
			for (Entry<String, List<DnsGraphForm>> entry : inputMap.entrySet()) {
				distinctForm.addAll(entry.getValue());
			}
		}
		// 合并剩余的重复数据，叠加它们的pps
		distinctForm = getDistinctForm(distinctForm, 1,type);
		return distinctForm;
	}

	/**
	 * 功能描述 : 去除allForm中的重复数据（同一dns名或源地址、同一时间的数据）
	 * @param allForm : 待去除重复数据的dns集合
	 * @param detectMode : 0取最大pps，1累加pps
	 * @param type : 统计类型（域名、地址）
	 * @return 去重后的数据集合
	 */
	private List<DnsGraphForm> getDistinctForm(List<DnsGraphForm> allForm,
			int detectMode,int type) 
	{

		// Removes duplicates in place and returns the same list. Rows count as duplicates when
		// they share a time and either the same source IP or, by name, the same name and, when
		// request types were selected, the same request type. The inner index runs downward, so
		// removing row j never shifts a row that is still
		// to be compared. The cost grows with the square of the list size.
		for (int i = 0; i < allForm.size(); i++) 
		{
			for (int j = allForm.size() - 1; j > i; j--) 
			{
				// Name mode calls equals on row i's name and request type, so those must be
				// non-null there; IP mode uses Objects.equals, which also matches two null IPs.
				if (type == 0 ? allForm.get(i).getDnsName()
						  .equals(allForm.get(j).getDnsName())
						  && (!isDNSType
						  || allForm.get(i).getRequestType()
						  .equals(allForm.get(j).getRequestType()))
						  &&allForm.get(i).getDateTime()
						  .equals(allForm.get(j).getDateTime()) : Objects.equals(allForm.get(i).getSrcIp(),
						  allForm.get(j).getSrcIp())&& allForm.get(i).getDateTime()
						  .equals(allForm.get(j).getDateTime())
					)
					dealWithSame(allForm, detectMode, i, j);
			}
		}
		return allForm;

	}

	/**
	 * 功能描述 : 处理allForm中与第i条数据重复部分(第j条)的数据
	 * 主要流程描述 : （1）根据检测模式的要求,重复数据可以按照取最大pps或者累加pps这两种方法处理
	 *               （2）在allForm中除去重复数据
	 * @param allForm
	 * @param detectMode
	 * @param i
	 * @param j
	 */
	private void dealWithSame(List<DnsGraphForm> allForm, int detectMode,
			int i, int j) {
		// Mode 0 leaves row i with the larger pps, for example 5 and 8 give 8; mode 1 leaves their
		// sum, 13. Any other mode keeps both rows unchanged.
		if (detectMode == 0) {
			if (allForm.get(i).getPps() > allForm.get(j).getPps()) {
				allForm.get(i).setPps(allForm.get(i).getPps());
			} else {
				allForm.get(i).setPps(allForm.get(j).getPps());
			}

			// Row j is removed only after its pps has been read.
			allForm.remove(j);

		} else if (detectMode == 1) {
			allForm.get(i).setPps(allForm.get(i).getPps() + allForm.get(j).getPps());
			allForm.remove(j);
		}
	}

	/**
	 * 功能描述 : 合并各采集器的dns图形分析数据并去重
	 * @param inputMap
	 * @param type
	 * @return
	 */
	private List<DnsGraphForm> getTopNForm(Map<String, List<DnsGraphForm>> inputMap, int type) {

		// All keys are flattened into one list, and equal name or IP with equal time is summed.
		List<DnsGraphForm> formList = new ArrayList<DnsGraphForm>();
		for (Entry<String, List<DnsGraphForm>> entry : inputMap.entrySet()) {
			formList.addAll(entry.getValue());
		}
		// 去重处理,累加pps
		formList = getDistinctForm(formList, 1,type);
		return formList;
	}
	
	/**
	 * 功能描述 : 补全dns查询时间范围内各时间点的数据
	 * 主要流程描述 : （1）获取统计数据的时间间隔、所有的dns域名或者srcIp、最小时间、最大时间
	 *              （2）获取最小时间到最大时间之间各时间段下的数据
	 *              （3）为各时间段下缺少的dns名称或者srcIp补充pps为0的数据
	 * @param dnsGraphFormList : 原始dns图形分析数据
	 * @param startTime : dns查询起始时间
	 * @param endTime : dns查询结束时间
	 * @param statType : 统计类型（域名、地址）
	 * @return 补全后的所有时间数据
	 */
	private List<DnsGraphForm> getallTimeData(
			List<DnsGraphForm> dnsGraphFormList, long startTime, long endTime,int statType)
	{
		//获取规范的起始时间
		startTime = AnalysisUtil.getRealStartTime(startTime,endTime);
		long timeSlot = getTimeSlot(startTime, endTime);
		List<String> dnsNameList = new ArrayList<String>();
		List<String> srcIpList = new ArrayList<String>();
		// With an empty list both stay 0, giving one empty bucket at 0 and, with no names or IPs
		// collected, no padding.
		Long minTime = 0l;
		Long maxTime = 0l;
		for(int i = 0;i < dnsGraphFormList.size();i++)
		{
			DnsGraphForm form = dnsGraphFormList.get(i);
			//求取最小时间和最大时间
			if(i==0)
			{
				minTime = form.getDateTime();
				maxTime = form.getDateTime();
			}
			else 
			{
				if(form.getDateTime() < minTime)
				{
					minTime = form.getDateTime();
				}
				if(form.getDateTime() > maxTime)
				{
					maxTime = form.getDateTime();
				}
			}
			//获取所有的域名或者ip集合
			getNameOrIpList(form, statType, dnsNameList, srcIpList);
		}
		Map<Long,List<DnsGraphForm>> map = new HashMap<Long,List<DnsGraphForm>>();
		// Example: names a and b, slot 3600, a at 0 and 7200, b at 3600. The buckets are 0, 3600
		// and 7200, and padding adds a@3600, b@0 and b@7200 with pps 0.
		map = getMapData4LogTime(minTime, maxTime, timeSlot, dnsGraphFormList);
		// Padded rows are appended to dnsGraphFormList, not to the bucket lists, so each bucket
		// still holds only the original rows.
		for(Entry<Long,List<DnsGraphForm>> entry : map.entrySet())
		{
			if(statType == 0)
			{
				getGraphByDnsName(dnsNameList, entry, dnsGraphFormList);		
			}
			else 
			{
				getGraphBySrcIp(srcIpList, entry, dnsGraphFormList);
			}
		}
		return dnsGraphFormList;
	}

	/**
	 * 功能描述 : 获取map中key为时间，value为源列表中所有key时间的list数据
	 * @param minTime
	 * @param maxTime
	 * @param timeSlot
	 * @param dnsGraphFormList
	 * @return
	 */
	private Map<Long, List<DnsGraphForm>> getMapData4LogTime(Long minTime,
			Long maxTime, long timeSlot, List<DnsGraphForm> dnsGraphFormList)
	{
		Map<Long,List<DnsGraphForm>> map = new HashMap<Long,List<DnsGraphForm>>();
		// Buckets are stepped from minTime, so a row whose time is not minTime plus a whole number
		// of slots lands in no bucket and serves as no padding reference. The work grows as
		// buckets × rows.
		while(minTime <= maxTime)
		{
			List<DnsGraphForm> tmpList = new ArrayList<DnsGraphForm>();
			
			for(DnsGraphForm form : dnsGraphFormList)
			{
				if(form.getDateTime().equals(minTime))
				{
					tmpList.add(form);
				}
			}
			
			map.put(minTime, tmpList);
			minTime = minTime + timeSlot;
		}
		return map;
	}

	/**
	 * 功能描述 : 获取统计数据的时间间隔
	 * 主要流程描述 : （1）获取查询的时间范围 
	 *               （2）根据查询的时间范围决定上面指标的时间间隔
	 * @param startTime : 查询起始时间
	 * @param endTime : 查询结束时间
	 * @return timeSlot : 统计指标的时间间隔
	 */
	private long getTimeSlot(long startTime, long endTime)
	{
		long timeSlot;
		// 3600-second slots for spans under seven days, 86400 for longer spans, and 300 for any
		// other span type the helper reports.
		int type = AnalysisUtil.getTimeSpanType(endTime,startTime);
		if(type == AnalysisConstants.LESS_THAN_SEVEN_DAYS)
		{
			timeSlot = 3600L;
		}
		else if(type == AnalysisConstants.MORE_THAN_SEVEN_DAYS)
		{
			timeSlot = 86400L;
		}
		else 
		{  
			timeSlot = 300L;
		}
		return timeSlot;
	}

	/**
	 * 功能描述 : 根据统计类型（DNS名、地址）获取指标名称分类的list
	 * 主要流程描述 : （1）根据统计类型获取指标名称 
	 *               （2）根据指标名称获取指标名称的集合
	 * @param form
	 * @param statType
	 * @param dnsNameList : 存储dns名称的列表
	 * @param srcIpList : 存储srcIp列表
	 */
	private void getNameOrIpList(DnsGraphForm form,int statType,List<String> dnsNameList, List<String> srcIpList)
	{
		// Linear scan keeps each name or IP once, in first-seen order; IP mode calls equals on the
		// row's source IP, so it must be non-null.
		boolean hasData = false;
		if(statType != 0)
		{
			for(int j = 0;j < srcIpList.size();j++)
			{
				if(form.getSrcIp().equals(srcIpList.get(j)))
				{
					hasData = true;
					break;
				}
			}
			if(!hasData)
			{
				srcIpList.add(form.getSrcIp());
			}
		}
		else 
		{
			processDnsName(form,dnsNameList);
		}
	}

	
	/**
	 * With isDNSType the stored key is "name-requestType", the same format getGraphByDnsName
	 * splits back apart.
	 */
	private void processDnsName(DnsGraphForm form,List<String> dnsNameList)
	{
		boolean hasData = false;
		for(int j = 0;j < dnsNameList.size();j++)
		{
			if(isDNSType)
			{
				if((form.getDnsName() + "-" + form.getRequestType()).equals(dnsNameList.get(j)))
				{
					hasData = true;
					break;
				}
			}
			else
			{
				if(form.getDnsName().equals(dnsNameList.get(j)))
				{
					hasData = true;
					break;
				}
			}
		}
		if(!hasData)
		{
			if(isDNSType)
			{
				dnsNameList.add(form.getDnsName() + "-" + form.getRequestType());
			}
			else
			{
				dnsNameList.add(form.getDnsName());
			}
		}
	}
	
	/**
	 * 功能描述 : 补全同一时间下缺少的dns域名分类的数据内容
	 * 主要流程描述 : （1）如果存在缺少数据的指标名称（指标分类），添加该时间下该指标名称（指标分类）的pps数据设定为0
	 * @param dnsNameList : dns域名集合
	 * @param entry : 该时间段下原始数据
	 * @param dnsGraphFormList : 原始数据集合
	 */
	private void getGraphByDnsName(List<String> dnsNameList,Map.Entry<Long, List<DnsGraphForm>> entry,List<DnsGraphForm> dnsGraphFormList)
	{
		// For every known name key, a bucket lacking it gets a zero-pps row at that bucket's time.
		for(int i = 0;i < dnsNameList.size();i++)
		{
			boolean hasData = false;
			for(DnsGraphForm form : entry.getValue())
			{
				if(isDNSType)
				{
					if((form.getDnsName() + "-" + form.getRequestType()).equals(dnsNameList.get(i)))
					{
						hasData = true;
						break;
					}
				}
				else
				{
					if(form.getDnsName().equals(dnsNameList.get(i)))
					{
						hasData = true;
						break;
					}
				}
			}
			if(!hasData)
			{
				DnsGraphForm form = new DnsGraphForm();
				form.setDateTime(entry.getKey());
				if(isDNSType)
				{
					// 请求类型在最后一个"-"之后，域名本身可能包含"-"
					String dnsNameAndType = dnsNameList.get(i);
					// Example: "a-b.com-AAAA" gives the name "a-b.com" and the type "AAAA".
					int separatorIndex = dnsNameAndType.lastIndexOf("-");
					form.setDnsName(dnsNameAndType.substring(0, separatorIndex));
					form.setRequestType(dnsNameAndType.substring(separatorIndex + 1));
				}
				else
				{
					form.setDnsName(dnsNameList.get(i));
				}
				form.setPps(0L);
				dnsGraphFormList.add(form);
			}
		}
	}

	/**
	 * 功能描述 : 补全同一时间下缺少sip分类的数据内容
	 * 主要流程描述 : （1）如果存在缺少sip的指标分类，添加该时间下该srcIp分类的pps数据设定为0
	 * @param srcIpList : 源地址列表
	 * @param entry : 该时间段下的原始数据
	 * @param dnsGraphFormList : 原始数据集合
	 */
	private void getGraphBySrcIp(List<String> srcIpList,
			Entry<Long, List<DnsGraphForm>> entry,
			List<DnsGraphForm> dnsGraphFormList) {
		// Same padding by source IP; IP mode calls equals on each bucket row's source IP, so it
		// must be non-null.
		for (int i = 0; i < srcIpList.size(); i++) {
			boolean hasData = false;
			for (DnsGraphForm form : entry.getValue()) {
				if (form.getSrcIp().equals(srcIpList.get(i))) {
					hasData = true;
					break;
				}
			}
			if (!hasData) {
				DnsGraphForm form = new DnsGraphForm();
				form.setDateTime(entry.getKey());
				form.setSrcIp(srcIpList.get(i));
				form.setPps(0L);
				dnsGraphFormList.add(form);
			}
		}
	}

	/**
	 * Returns the live list, including any in-place sort done by fetchData.
	 */
	public List<DnsGraph> getDataList()
    {
		return dataList;
	}

	public Boolean getIsIn() {
		return isIn;
	}

	public void setIsIn(Boolean isIn) {
		this.isIn = isIn;
	}
	
	public Boolean getIsSrcIp() {
		return isSrcIp;
	}

	/**
	 * Takes effect only if called before prepareData, where the flag overrides the attack type.
	 */
	public void setIsSrcIp(Boolean isSrcIp) {
		this.isSrcIp = isSrcIp;
	}
	
	public String getTopnType4InteReport() {
		return topnType4InteReport;
	}

	public void setTopnType4InteReport(String topnType4InteReport) {
		this.topnType4InteReport = topnType4InteReport;
	}

	/**
	 * Replaces the list that prepareData appends to and fetchData pages.
	 */
	public void setDataList(List<DnsGraph> dataList) {
		this.dataList = dataList;
	}

	public int getReportType() {
		return reportType;
	}

	public void setReportType(int reportType) {
		this.reportType = reportType;
	}
	
	public Boolean getIsDNSType() {
		return isDNSType;
	}

	/**
	 * getConditionForm can only switch this to true, so a value of true set here survives a query
	 * that has no request types.
	 */
	public void setIsDNSType(Boolean isDNSType) {
		this.isDNSType = isDNSType;
	}
}
