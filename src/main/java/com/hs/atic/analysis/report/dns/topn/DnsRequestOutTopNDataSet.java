/*
 * Builds a ranked DNS request table for a report engine. prepareData reads the query conditions
 * into a DataStatConditionForm and checks device and zone authority. It then queries one collector
 * for a single device, or every collector linked to the user's firewalls, and gets DNS forms keyed
 * by firewall IP. Those lists are merged, duplicates are folded together, and the result is
 * sorted, cut to the top N, stored through AnalysisUtil by session and turned into DnsTopN rows in
 * dataList, which fetchData and getAllCount serve sorted and paged. The isSrcIp, isIn, reportType
 * and topnType4InteReport settings are read during prepareData, so their setters must run before
 * it.
 */
package com.hs.atic.analysis.report.dns.topn;

import com.hs.atic.analysis.report.TopNcomparator;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DnsTopNForm;
import com.hs.atic.sdk.analysis.form.TopNForm;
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

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

/**
 * @ClassName: DnsRequestOutTopNDataSet.java
 * @Description: DNS请求外发流量排行布局
 */

public class DnsRequestOutTopNDataSet extends IJavaDataSource {

	private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_dns", AticConstants.ATIC_REPORT_DNS_LOG_ID);

	/**
	 * Rows built by prepareData and served by fetchData; processFinalData appends to it, and any
	 * exception in prepareData clears it.
	 */
	private List<DnsTopN> dataList = new ArrayList<DnsTopN>();
	
	/**
	 * Returned by prepareData on every path that does not throw; nothing in this class assigns it,
	 * so callers always get 0.
	 */
	private int success = 0;
	
	/**
	 * Set to true by getConditionForm when type 0 comes with at least one non-blank dnsType value;
	 * it makes duplicates match on request type as well as name, and makes each row's label
	 * name-requestType.
	 */
	private Boolean isDNSType = false;
	
	/**
	 * Passed with reportType to AnalysisUtil.processTopnType when the topn type is settled.
	 */
	private Boolean isIn = false;
	
	private int reportType = 1;
	
	/**
	 * When true, the attack type is forced to 1 so rows carry source IPs; it is also passed to the
	 * static-data save and delete calls.
	 */
	private Boolean isSrcIp = false;
	
	/**
	 * Replaces the requested topnType when the query's isInteReport value is "true" and this value
	 * is not blank.
	 */
	private String topnType4InteReport = "9";
	
	/**
	 * Fetched from AnalysisUtil just before each collector call, not at construction.
	 */
	private IDataStatService dataStatService;
	
    /**
     * Sorts the given list in place by the bean property named sortField and returns that same
     * list; only the exact string "DESC" reverses the order, and any other value sorts ascending.
     */
    public List<DnsTopN> sortListByField(List<DnsTopN> beSortedList, String sortField, String sortType)
            throws IllegalArgumentException {

        Comparator<DnsTopN> comparator = new BeanComparator(sortField);
        if(sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
	    
	    List<DnsTopN> orderedList = null;

        if (null != sortList) {
            OrderInfo order = (OrderInfo) sortList;
            // The sort runs on dataList itself, so the order stays in place for later calls made
            // without a sort.
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        } else {
            orderedList = dataList;
        }

        // Page index 0 with page size 0 means no paging, so the whole ordered list is returned.
        if (pageIndex == 0 && pageSize == 0) {
            return orderedList;
        }
		
		List<DnsTopN> list = new ArrayList<DnsTopN>();
		// Pages are 1-based: pageIndex 2 with pageSize 10 gives start 10 and end 20, and with 15
		// rows the end is clipped to 15, so rows 10 to 14 are returned.
		int startIndex = (int) ((pageIndex-1) * pageSize);
		// A start outside the list gives an empty page.
		if (startIndex < 0 || startIndex >= orderedList.size()) {
			return list;
		}
		int endIndex = (int) (pageIndex * pageSize);
		if (endIndex < 0 || endIndex >= orderedList.size()) {
		    
			endIndex = orderedList.size();
		}
		
		// An empty list has already returned an empty page above.
		if(!orderedList.isEmpty()) {
		    
		    // The sublist is copied into a new list, so callers do not hold a view of dataList.
		    list.addAll(orderedList.subList(startIndex, endIndex));
		    return list;
		}
		return list;
	}

	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
	    
		// Counts the rows from the last prepareData, before any paging.
		return dataList.size();
	}

	/**
	 * Fills dataList for one report session. A failed authority check, or a session with an empty
	 * zone list, returns early with dataList unchanged. A device id above 0 queries that device's
	 * collector, and otherwise every collector of the user's firewalls is queried. A
	 * LegoCheckedException clears dataList and the session's stored data and is rethrown, while
	 * any other exception does the same but is only logged, so the report shows no rows.
	 */
	@Override
	public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
	    
	    DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
	    Map<String, List<DnsTopNForm>> allCollectorDnsTopNForm = new HashMap<String, List<DnsTopNForm>>();
	    Map<Long, List<AticDevice>> collectDevMap = new HashMap<Long, List<AticDevice>>();
	    try {
            getConditionForm(queryCond, datastatConditionForm, sessionId);
            if(!AnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)){
                return success;
            }
            if(!AnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)){
                return success;
            }
            // A session with no zones left after the zone checks has nothing to show.
            if(null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()) {
                return success;
            }
            if(datastatConditionForm.getDeviceId() > 0){
                allCollectorDnsTopNForm = getSingleDeviceData(datastatConditionForm);
            }else{
                Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);
                allCollectorDnsTopNForm = getMultiDeviceData(currentLogUserId, collectDevMap, datastatConditionForm);
            }
            // Only the single-device path can yield null here, because the multi-device path
            // returns an empty map when it finds no firewalls.
            if(null == allCollectorDnsTopNForm){
                logger.info("Map is null, no data !");
                return success;
            }
            List<DnsTopNForm> dnsTopNFormList = new ArrayList<DnsTopNForm>();
            // Device id -2 folds the data per defend group; every other id uses the plain merge.
            if(-2L == datastatConditionForm.getDeviceId()){
                dnsTopNFormList = getAllDetectTopNForm(allCollectorDnsTopNForm, datastatConditionForm.getTopn(), datastatConditionForm.getAttackType());
            }else{
                dnsTopNFormList = getTopNForm(allCollectorDnsTopNForm, datastatConditionForm.getTopn(), datastatConditionForm.getAttackType());
            }
            // The top-N forms are handed to AnalysisUtil under this session before they become
            // rows, and the catch blocks call the matching delete with the same session, topn type
            // and isSrcIp.
            AnalysisUtil.processSaveDataToStaticData(dnsTopNFormList, sessionId, datastatConditionForm.getTopnType(), isSrcIp);
            processFinalData(dnsTopNFormList, datastatConditionForm);
        } catch (LegoCheckedException legoException) {
            dataList.clear();
            AnalysisUtil.processDeleteDataToStaticData(sessionId, datastatConditionForm.getTopnType(), isSrcIp);
            throw legoException;
        } catch (Exception e) {
            dataList.clear();
            AnalysisUtil.processDeleteDataToStaticData(sessionId, datastatConditionForm.getTopnType(), isSrcIp);
            logger.error("DnsTopNDataSet prepareData() unknow exception", e);
        }
	    
		return success;
	}
	
	/**
	 * Converts each merged form into a DnsTopN row and appends it to dataList in the sorted order.
	 * For attack type 0 the row holds DNS data: with isDNSType, "a.com" and request type "A" give
	 * the label "a.com-A", and without it the request type shows as "-". For any other attack type
	 * only the source IP is set, compressed by IPUtil4Atic for both the value and its display.
	 */
	private void processFinalData(List<DnsTopNForm> dnsTopNFormList,
            DataStatConditionForm datastatConditionForm) {
	    
	    for (int i = 0; i < dnsTopNFormList.size(); i++) {

            DnsTopN data = new DnsTopN();
            data.setLogTime(dnsTopNFormList.get(i).getLogTime());
            data.setLogtimeString(AticUtil.convertTimeLong(data.getLogTime()));
            data.setPps(dnsTopNFormList.get(i).getPps());
            data.setKbps(dnsTopNFormList.get(i).getKbps());
            
            if (datastatConditionForm.getAttackType() == 0) {
                if (isDNSType) {
                    data.setDnsName(dnsTopNFormList.get(i).getDnsName() + "-"
                            + dnsTopNFormList.get(i).getRequestType());
                    data.setRequestType(dnsTopNFormList.get(i).getRequestType());
                } else {
                    data.setDnsName(dnsTopNFormList.get(i).getDnsName());
                    data.setRequestType("-");
                }

            } else {

                data.setSrcIp(IPUtil4Atic.compressIP(dnsTopNFormList.get(i).getSrcIp()));
                data.setDisplaySrcIp(IPUtil4Atic.compressIP(dnsTopNFormList.get(i).getSrcIp()));
            }

            dataList.add(data);

        }
    }

    /**
     * Reads each report control from queryCond into the form, taking the first value of each list,
     * so every control read here must have at least one item. The device is processed first, and a
     * zone id of 0 adds the user's zone restrictions to the query. The topn type is settled last,
     * after isInteReport and unit, and processTopnValue4Inte reads the type that processTopnType
     * stored.
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId) {
	    
	    List<JsonValueItem> jsonValueItem = null;
	    
	    jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
	    String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
	    AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
	    
	    jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
	    String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
	    // Non-numeric values make parseLong and parseInt throw NumberFormatException, which
	    // prepareData's generic catch logs.
	    datastatConditionForm.setZoneId(Long.parseLong(zoneId));
	    if(0L == datastatConditionForm.getZoneId()) {
            
            AnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
        }
	    
	    //日期
        AnalysisUtil.setDateRange(queryCond, datastatConditionForm);
        
        //类型dns/源 ip
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "type");
        String type = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setAttackType(Integer.parseInt(type));
        // The dnsType branch below tests the raw type string, not this forced value.
        if (isSrcIp) {
            datastatConditionForm.setAttackType(1);
        }
        //DNS类型
        if ("0".equals(type)) {
            jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "dnsType");
            List<String> requestTrendType = new ArrayList<String>();
            for (JsonValueItem item: jsonValueItem) {
                if (!AticUtil.isNull(item.getValue())) {
                    requestTrendType.add(item.getValue());
                }
            }
            // isDNSType turns on only when at least one non-blank DNS type was chosen; with none,
            // no request type list is set on the form.
            if (null != requestTrendType && !requestTrendType.isEmpty()) {
                datastatConditionForm.setRequestTrendType(requestTrendType);
                isDNSType = true;
            }

        }
        
        //包数量/字节数量
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "type_combobox");
        String statType = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setAppType(Integer.parseInt(statType));
        
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
        String topn = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setTopn(Integer.parseInt(topn));
        
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "topnType");
        String topnType = String.valueOf(jsonValueItem.get(0).getValue());
        
        String isInteReport = String.valueOf(AnalysisUtil.getJsonValueItemList(queryCond, "isInteReport").get(0).getValue());
        // An isInteReport of "true", in any letter case, swaps in topnType4InteReport.
        if(!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true") 
        		&& !AticUtil.isNull(topnType4InteReport)){
        	topnType = topnType4InteReport;
        }
        
        String unit = AnalysisUtil.getJsonValueItemList(queryCond, "unit").get(0).getValue();
        // Unit is optional, and a blank value leaves the form's own value.
        if(!AticUtil.isNull(unit)){
        	datastatConditionForm.setUnit(Integer.parseInt(unit));
        }
        
        AnalysisUtil.processTopnType(datastatConditionForm, topnType, reportType,isIn);
        
        AnalysisUtil.processTopnValue4Inte(datastatConditionForm, datastatConditionForm.getTopnType(), queryCond);
	}

    /**
     * 获取单个采集器数据
     */
    private Map<String, List<DnsTopNForm>> getSingleDeviceData(DataStatConditionForm datastatConditionForm) {

        // Throws 570502 when the device or its IP is missing, 570512 when no collector is found,
        // and 570504 when the collector status is 2 or the remote call fails.
        Map<String, List<DnsTopNForm>> allCollectorDnsTopNForm = new HashMap<String, List<DnsTopNForm>>();

        IAticDeviceService firewallService = BisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());

        if (null == firewall || null == firewall.getIpAddress()) {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
        // The form carries this device's IP into the collector call below.
        datastatConditionForm.setDeviceIp(firewall.getIpAddress());
        ICollectorService collectorService = ResActionUtil.getCollectorService();

        Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());

        if (null == collectorId) {
            logger.error("no collector exist,firewallId = " + firewall.getMoId());
            throw new LegoCheckedException(570512L);
        }

        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);

        if (null == collectorInfo) {
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512L);
        }

        if (2 == collectorInfo.getStatus()) {
            logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + collectorInfo.getIpAddress());
            throw new LegoCheckedException(570504L);
        }

        dataStatService = AnalysisUtil.getDataStatService();
        try {
            
            allCollectorDnsTopNForm = dataStatService.getDnsTopN(datastatConditionForm, collectorInfo.getIpAddress());
        } catch (Exception e) {
            logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId, e);
            throw new LegoCheckedException(570504L);
        }

        return allCollectorDnsTopNForm;
    }
    
    /**
     * 获取多个采集器的数据
     */
    private Map<String, List<DnsTopNForm>> getMultiDeviceData(Long currentLogUserId,
                                        Map<Long, List<AticDevice>> collectDevMap,
                                        DataStatConditionForm datastatConditionForm) {
        
        // Starts empty, so callers get an empty map rather than null when no firewall or collector
        // yields data.
        Map<String, List<DnsTopNForm>> allCollectorDnsTopNForm = new HashMap<String, List<DnsTopNForm>>();
        
        List<AticDevice> firewallList = AnalysisUtil.getFireWallOfCleanOrDetect4DnsAnalysis(datastatConditionForm, currentLogUserId);
        
        if (null == firewallList) {
           
           logger.error("firewallList is null! devId:" + datastatConditionForm.getDeviceId());
           return allCollectorDnsTopNForm;
        }
        
        // Groups the firewalls by the collector id they belong to.
        collectDevMap =  AnalysisUtil.getCollectDevMap(firewallList);

        for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()){
           
           CollectorInfo collector =  ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey());
           // Collectors with no info are skipped without a log entry.
           if(null == collector){
               continue;
           }
           String collectorIp = collector.getIpAddress();
           // The form is shared across iterations, so its IP list is reset to just this
           // collector's firewalls before each call.
           datastatConditionForm.setDeviceIpList(new ArrayList<String>());
           for(AticDevice firewall : entry.getValue()){
               datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
           }
           dataStatService = AnalysisUtil.getDataStatService();
           Map<String, List<DnsTopNForm>>  tempMap= new HashMap<String,List<DnsTopNForm>>();
           try {
        	   /**
        	    * 根据采集器ip请求对应采集器所关联的防火墙的情况。
        	    */
               tempMap = dataStatService.getDnsTopN(datastatConditionForm, collectorIp);
           } catch (Exception e) {
               
               // A failed collector is logged and skipped: tempMap stays empty and the other
               // collectors still contribute.
               logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey(), e);
           }
           
           for (Map.Entry<String, List<DnsTopNForm>> entryTemp : tempMap.entrySet()){
            
        	   /**
        	    * 如果取到的map中的key（防火墙的ip）已经存在。将两个list合并。
        	    */
        	   if(allCollectorDnsTopNForm.containsKey(entryTemp.getKey())){
            
        		   // The list stored from an earlier collector is extended in place.
        		   allCollectorDnsTopNForm.get(entryTemp.getKey()).addAll(entryTemp.getValue());
        	   }else{
            
        		   allCollectorDnsTopNForm.put(entryTemp.getKey(), entryTemp.getValue());
               }
           }
       }
       return allCollectorDnsTopNForm;
    }

    /**
     * Merges data for the all-devices case by defend group. Each group's comma-separated device
     * ids are looked up, and their IPs are formatted to match the map keys. Each matching list is
     * pulled out and its key removed from inputMap, so every firewall is counted once. A group's
     * lists are folded with its detect mode, firewalls outside every group are added as they are,
     * and the whole list is then folded again by summing, sorted by TopNcomparator(1) and cut to
     * topn; inputMap is changed by this call.
     */
    private List<DnsTopNForm> getAllDetectTopNForm(
            Map<String, List<DnsTopNForm>> inputMap, int topn, int type) {
        
        List<DnsTopNForm> distinctForm = new ArrayList<DnsTopNForm>();
        List<DefendGroupForm> listDefendGroupForm = BisUtil.getDefendGroupService().getAll();

        
        IAticDeviceService firewallService = BisUtil.getIFirewallService();
        for (DefendGroupForm dgForm : listDefendGroupForm) {

            List<DnsTopNForm> listForm = new ArrayList<DnsTopNForm>();

            // Groups with no devices contribute nothing.
            if (null == dgForm.getDevices() || "".equals(dgForm.getDevices())) {

                continue;
            }
            String[] devIds = dgForm.getDevices().split(",");
            for (String devId : devIds) {

                // A non-numeric id throws NumberFormatException, which reaches prepareData's
                // generic catch.
                AticDevice firewall = firewallService.getDeviceByMoid(Long.parseLong(devId));
                if (null == firewall) {

                    continue;
                }

                String devIp = firewall.getIpAddress();
                devIp = AticUtil.formatIpAddress(devIp);
                if (inputMap.containsKey(devIp)) {
                    
                    listForm.addAll(inputMap.get(devIp));
                    inputMap.remove(devIp);
                }
            }
            if (!listForm.isEmpty()) {
                distinctForm.addAll(getDistinctForm(listForm, dgForm.getDetectMode(), type));
            }
        }
        // Whatever is left in inputMap belongs to firewalls outside every group.
        for (Map.Entry<String, List<DnsTopNForm>> entry : inputMap.entrySet()) {

            distinctForm.addAll(entry.getValue());
        }

        // Groups are summed against each other and against the ungrouped data, so a key found in
        // two groups ends up with the sum of both.
        distinctForm = getDistinctForm(distinctForm, 1, type);

        Comparator<TopNForm> comp = new TopNcomparator(1);
        Collections.sort(distinctForm, comp);

        if (distinctForm.size() > topn) {

            // Removes from the end: with 12 entries and topn 10, indexes 11 and 10 go, and the
            // first 10 are kept.
            for (int i = distinctForm.size() - 1; i >= topn; i--) {

                distinctForm.remove(i);
            }
        }
        return distinctForm;
    }

    /**
     * Folds duplicate entries into the earlier one, in place, and returns the same list. With
     * attack type 0, entries match only when isDNSType is set and both DNS name and request type
     * are equal, so without a DNS type no entries merge. With any other attack type they match on
     * source IP. Each pair is compared once, which takes quadratic time.
     */
    private List<DnsTopNForm> getDistinctForm(List<DnsTopNForm> allForm, int netMode, int attackType) {
        
        for (int i = 0; i < allForm.size(); i++) {

            // j runs from the end down, so removing entry j never shifts an index still to be
            // checked in this pass.
            for (int j = allForm.size() - 1; j > i; j--) {

                if ((0 == attackType) ? (allForm.get(i).getDnsName().equals(allForm.get(j).getDnsName()) 
                        && isDNSType && allForm.get(i).getRequestType().equals(allForm.get(j).getRequestType()))
                        : (allForm.get(i).getSrcIp().equals(allForm.get(j).getSrcIp()))) {
                    dealWithSame(allForm, netMode, i, j);
                }
            }
        }

        return allForm;

    }

    /**
     * Merges entry j into entry i and removes j. Mode 1 sums, so pps 5 and kbps 40 with pps 3 and
     * kbps 90 give 8 and 130. Mode 0 keeps the pps and kbps of the entry with the higher pps, here
     * 5 and 40, and j wins a tie. Any other mode leaves both entries in place.
     */
    private void dealWithSame(List<DnsTopNForm> allForm, int netMode, int i, int j) {
        
        if (netMode == 0) {

            if (allForm.get(i).getPps() > allForm.get(j).getPps()) {

                allForm.get(i).setPps(allForm.get(i).getPps());
                allForm.get(i).setKbps(allForm.get(i).getKbps());
            } else {

                allForm.get(i).setPps(allForm.get(j).getPps());
                allForm.get(i).setKbps(allForm.get(j).getKbps());
            }
            allForm.remove(j);

        } else if (netMode == 1) {

            allForm.get(i).setPps(allForm.get(i).getPps() + allForm.get(j).getPps());
            allForm.get(i).setKbps(allForm.get(i).getKbps() + allForm.get(j).getKbps());
            allForm.remove(j);
        }
    }
    
    /**
     * Merges data from every firewall without grouping: all lists are joined, duplicates summed,
     * and the result sorted by TopNcomparator(1) and cut to the first topn.
     */
    private List<DnsTopNForm> getTopNForm(Map<String, List<DnsTopNForm>> inputMap, int topn, int type) {

        List<DnsTopNForm> formList = new ArrayList<DnsTopNForm>();

        for (Map.Entry<String, List<DnsTopNForm>> entry : inputMap.entrySet()) {

            formList.addAll(entry.getValue());
        }

        formList = getDistinctForm(formList, 1, type);

        Comparator<TopNForm> comp = new TopNcomparator(1);
        Collections.sort(formList, comp);

        // Uses the same trim from the end as the defend-group path.
        if (formList.size() > topn) {

            for (int i = formList.size() - 1; i >= topn; i--) {

                formList.remove(i);
            }
        }

        return formList;
    }

    public List<DnsTopN> getDataList() {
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
	 * Replaces the row list that fetchData and getAllCount read.
	 */
	public void setDataList(List<DnsTopN> dataList) {
        this.dataList = dataList;
    }
    public Boolean getIsDNSType() {
        return isDNSType;
    }
    public void setIsDNSType(Boolean isDNSType) {
        this.isDNSType = isDNSType;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }
}
