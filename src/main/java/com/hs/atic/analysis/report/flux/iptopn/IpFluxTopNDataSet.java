/*
 * Builds a paged, sortable report dataset of the destination IPs with the most traffic. Query
 * parameters are read into a DataStatConditionForm. Per-IP flux rows are fetched from one or more
 * collectors through IDataStatService. The rows are then merged, ranked by bandwidth or packet
 * rate and cut to the requested top N. prepareData must run first: it fills dataList, which
 * fetchData pages and sorts and getAllCount counts. Rows that share an IP get a counted display
 * label, and each row gets a zone name and a domain looked up afterwards.
 */
package com.hs.atic.analysis.report.flux.iptopn;

import com.hs.atic.analysis.report.TopNcomparator;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.IpTopNForm;
import com.hs.atic.sdk.analysis.form.TopNForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.bis.form.DefendGroupForm;
import com.hs.atic.sdk.zone.form.IpDomainForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IIpDomainService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.base.ServiceContext;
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
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

public class IpFluxTopNDataSet extends IJavaDataSource {
	/**
	 * Log channel shared by every method here for request tracing and for collector failures.
	 */
	private CodeLog logger = FELogFactory.getInstance(
            "vsm_atic_ui_analysis_flux", AticConstants.ATIC_REPORT_FLOW_LOG_ID);

    //排过序的数据
    private List<IpFluxTopN> dataList = new ArrayList<IpFluxTopN>();

    /**
     * Reassigned from AnalysisUtil just before each remote getIPFlux call, so it always holds the
     * most recently obtained service.
     */
    private IDataStatService dataStatService;

    /**
     * Sorts the given list in place by a bean property name and returns that same list, so sorting
     * dataList reorders the dataset itself for later calls.
     */
    private List<IpFluxTopN> sortListByField(List<IpFluxTopN> beSortedList, String sortField, String sortType)
            throws IllegalArgumentException
    {
        // The display value carries a "(n)" suffix for repeated IPs, so sorting uses the raw
        // zoneIp property instead.
        if(sortField.equalsIgnoreCase("displayZoneIp")) //$NON-NLS-1$s
            sortField = "zoneIp"; //$NON-NLS-1$
        // BeanComparator reads the named property through its getter, so an unknown field name
        // fails at sort time.
        Comparator<IpFluxTopN> comparator = new BeanComparator(sortField);
        // Only the exact string "DESC" reverses the order; any other value, including "desc",
        // sorts ascending.
        if(sortType.equals("DESC")) //$NON-NLS-1$
            comparator = new ReverseComparator(comparator);
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * Returns one page of dataList with a 1-based pageIndex, sorted first when an OrderInfo is
     * given.
     */
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        List<IpFluxTopN> orderedList = null;
        if(sortList != null)
        {
            OrderInfo order = sortList;
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        } else
        {
            orderedList = dataList;
        }

        // Both arguments zero means no paging: the whole list is returned, and it is dataList
        // itself rather than a copy.
        if(pageIndex == 0L && pageSize == 0L) {
            return orderedList;
        } else {
            List<IpFluxTopN> list = new ArrayList<IpFluxTopN>();

		    // Example: 25 rows, pageSize 10, pageIndex 3 gives startIndex 20; pageIndex 4 gives
		    // 30, which is past the end and yields an empty page. A pageIndex of 0 with a nonzero
		    // size gives a negative start and an empty page.
		    int startIndex = (int)((pageIndex - 1L) * pageSize);
		    // A start outside the list gives an empty page.
		    if(startIndex < 0 || startIndex >= orderedList.size())
			    return list;

            // Example: pageIndex 3 and pageSize 10 give endIndex 30, which is clamped to 25, so
            // rows 20 to 24 are returned.
            int endIndex = (int)(pageIndex * pageSize);
            if(endIndex < 0 || endIndex >= orderedList.size())
                endIndex = orderedList.size();

            // The result is copied out of subList so later changes to dataList do not show through
            // the returned page.
            if(!orderedList.isEmpty())
                list.addAll(orderedList.subList(startIndex, endIndex));

            return list;
        }
    }

    /**
     * Counts the rows prepareData produced; it is not limited by any page.
     */
    public long getAllCount(String dataSourceId, long sessionId) {
        return dataList.size();
    }

    /**
     * Reads the query conditions, checks device and zone access, and gathers per-collector data.
     * It then reduces that data to the top N rows and appends the resulting IpFluxTopN rows to
     * dataList. It always returns 0; dataList is cleared only on failure.
     */
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
    	logger.info("start IpFluxTopNDataSet prepareData");
    	
        // Stays empty if no reduction branch runs, so getFinalData then adds nothing.
        List<IpTopNForm> ipTopNFormList = new ArrayList<IpTopNForm>();
        Map<String, List<IpTopNForm>> allCollectorIpTopNForm = new HashMap<String, List<IpTopNForm>>();
        try {
            // Filled in place by getConditionForm and then shared by every later fetch and
            // reduction step.
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
            // 获取参数
            getConditionForm(queryCond, datastatConditionForm, sessionId);

            // Any failed authority check, or a session with no permitted zones, ends the method
            // early with dataList unchanged.
            if(!AnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm))
                return 0;
            else if(!AnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm))
                return 0;
            else if(null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty())
                return 0;

            // 获取device列表
            Map<Long, List<AticDevice>> collectDevMap = new HashMap<Long, List<AticDevice>>();
            // 根据设备获取不同Collector数据
            if (datastatConditionForm.getDeviceId() > 0) {
                // 单台设备
                allCollectorIpTopNForm = getSingleDeviceData(collectDevMap, datastatConditionForm);
            } else {
                // 多台设备
                Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);
                // The multi-device path fills collectDevMap with collector-to-device groups, which
                // getMaxData later reuses to query each collector again.
                allCollectorIpTopNForm = getMultiDeviceData(currentLogUserId, collectDevMap, datastatConditionForm);
                // Only the multi-device path stops on an empty result; the single-device path
                // continues with an empty map and produces no rows.
                if (null == allCollectorIpTopNForm || allCollectorIpTopNForm.isEmpty()) {
                    // 未选择清/检流日志
                    return 0;
                }
            }

            // 清流量获取最大数据
            if (datastatConditionForm.getAppType() == 1) {
                // An app type of 1 takes the peak path: per-time totals are found first and then
                // the maximum across times is kept.
                ipTopNFormList = getMaxData(allCollectorIpTopNForm, collectDevMap, datastatConditionForm);
            } else {
                // A device id of -2 groups rows by defend group before merging; any other id
                // merges all rows directly.
                if(-2 == datastatConditionForm.getDeviceId()) {
                    ipTopNFormList = getAllDetectTopNForm(allCollectorIpTopNForm, datastatConditionForm.getTopn(), datastatConditionForm.getUnit(), false);
                }
                else {
                    ipTopNFormList = getTopNForm(allCollectorIpTopNForm, datastatConditionForm.getTopn(), datastatConditionForm.getUnit(), false);
                }
            }

            // Turns the ranked forms into display rows appended to dataList; this must come before
            // processDomainCompare, which reads dataList.
            getFinalData(ipTopNFormList);
            
            // Attaches domains to the rows just built, using one batched lookup.
            this.processDomainCompare();
        } catch(LegoCheckedException legoException) {
            // Clearing before rethrowing keeps a half-built dataset from being paged by the
            // caller.
            dataList.clear();

            throw legoException;
        } catch (Exception e) {
            // Other failures, including NumberFormatException from bad parameters, are logged and
            // swallowed, so the report shows no rows.
            dataList.clear();
            logger.error("ZoneFluxTopNDataSet prepareData() unknow exception", e); //$NON-NLS-1$
        }
        
        logger.info("start IpFluxTopNDataSet prepareData");

        // The return value carries no count; callers get the size from getAllCount.
        return 0;
    }
    
    /**
     * Sets each row's ipDomain by matching its zoneIp against domain records fetched for all rows
     * in one call.
     */
    private void processDomainCompare() {
    	// Builds a comma-separated list of the row IPs with no trailing comma, for example "a,b,c"
    	// for three rows.
    	StringBuffer zoneIp = new StringBuffer();
    	for(int i = 0; i<dataList.size(); i++){
    		if(i == dataList.size()-1){
    			zoneIp.append(dataList.get(i).getZoneIp());
    		}else{
    			zoneIp.append(dataList.get(i).getZoneIp()).append(',');
    		}
    	}
    	
    	// The IP-domain service is found by name through the ServiceContext registry.
    	ServiceContext serviceContext = ServiceContext.getInstance();
    	IIpDomainService service = (IIpDomainService) serviceContext.lookup("AticZone/ipDomainService");
    	List<IpDomainForm> ipDomainForms = service.getByIps(zoneIp.toString());
    	
    	// Each row takes the domain of the first record whose IP matches it; rows with no match
    	// keep their existing ipDomain.
    	for(IpFluxTopN topn : dataList) {
    		for(IpDomainForm form : ipDomainForms){
				// Both sides are expanded to complete form, so a compressed IP and its full form
				// are treated as equal.
				if(IPUtil4Atic.convert2CompleteIp(topn.getZoneIp()).equals(IPUtil4Atic.convert2CompleteIp(form.getDestIp()))){
					topn.setIpDomain(form.getDomain());
					break;
				}
    		}
    	}
    }
    /**
     * Converts ranked forms into IpFluxTopN rows in the same order, with a zone name and a display
     * IP that numbers repeats.
     */
    private void getFinalData(List<IpTopNForm> ipTopNFormList) {
        // First pass: counts how many forms share each disIp.
        Map<String, Integer> sameIpNameNum = new HashMap<String, Integer>();
        for (IpTopNForm form : ipTopNFormList) {
            if (sameIpNameNum.containsKey(form.getDisIp())) {
                int newNum = sameIpNameNum.get(form.getDisIp()) + 1;
                sameIpNameNum.put(form.getDisIp(), newNum);
            } else {
                sameIpNameNum.put(form.getDisIp(), 1);
            }
        }
        // IPs seen only once are dropped from the map, so only repeated IPs get a numbered label.
        Set<Map.Entry<String, Integer>> set = sameIpNameNum.entrySet();
        Iterator<Map.Entry<String, Integer>> iter = set.iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Integer> entry = iter.next();
            Integer num = entry.getValue();
            // Removal goes through the iterator because removing from the map while looping over
            // its entry set would break the loop.
            if (num <= 1) {
                iter.remove();
            }
        }

        // Each row triggers one zone lookup by its zone id.
        IZoneService zoneService = BisUtil.getZoneService();
        for (int i = 0; i < ipTopNFormList.size(); i++) {
            IpFluxTopN data = new IpFluxTopN();
            data.setKbps(ipTopNFormList.get(i).getKbps());
            data.setPps(ipTopNFormList.get(i).getPps());
            // 处理域ID与域名对应
            ZoneInfoForm zoneForm = zoneService.getById(ipTopNFormList.get(i).getZoneId());
            // A missing zone or an empty description falls back to the localized unknown-zone text
            // followed by the zone id.
            if (null != zoneForm && !"".equals(zoneForm.getZoneDesc())) {
                data.setZoneName(zoneForm.getZoneDesc());
            } else {
                data.setZoneName(AticUtil.getText("atic.analysis.common.unknownZone") + ipTopNFormList.get(i).getZoneId()); 
            }
            // 处理目标IP与别名匹配情况
            String key = ipTopNFormList.get(i).getDisIp();
            // Counts run down as rows are emitted: an IP that appears three times is labelled
            // "(3)", "(2)" and "(1)" in list order. After that its count is 0 and fails the check.
            if (sameIpNameNum.containsKey(key) && sameIpNameNum.get(key) > 0) {
                int tempNum = sameIpNameNum.get(key);
                // The label uses the compressed IP form, while zoneIp keeps the raw value used for
                // sorting and domain matching.
                data.setDisplayZoneIp(IPUtil4Atic.compressIP(key) + "(" + tempNum + ")");
                sameIpNameNum.put(key, tempNum - 1);
            } else {
                data.setDisplayZoneIp(IPUtil4Atic.compressIP(ipTopNFormList.get(i).getDisIp()));
            }
            data.setZoneIp(ipTopNFormList.get(i).getZoneIp());
            dataList.add(data);
        }
    }


    /**
     * Reads each report parameter from the first JsonValueItem under its key and stores it on the
     * condition form. A missing item or a non-numeric value throws, which prepareData turns into
     * an empty report.
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId) {
        List<JsonValueItem> jsonValueItem = null;

        // 获取设备参数
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        // The device id is handed to AnalysisUtil as a string, which decides how the form records
        // the device selection.
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        // 获取域参数
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setZoneId(Long.parseLong(zoneId));
        // Zone id 0 adds the session's zone restrictions to the query instead of a single zone.
        if (0 == datastatConditionForm.getZoneId()) {
            AnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
        }

        // 获取业务组参数
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
        String bisId = String.valueOf(jsonValueItem.get(0).getValue());
        AnalysisUtil.processServiceCond(datastatConditionForm, bisId);

        // 获取时间参数
        AnalysisUtil.setDateRange(queryCond, datastatConditionForm);


        // 获取类型参数---检测异常流量/事件
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "type");
        String type = String.valueOf(jsonValueItem.get(0).getValue());
        // Parsed with Integer.parseInt, so a non-integer value throws NumberFormatException.
        datastatConditionForm.setAttackType(Integer.parseInt(type));

        // 获取类型参数---清/检
        String statType = null;
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "type_combobox");
        statType = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setAppType(Integer.parseInt(statType));

        // 获取协议参数
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "protocol_combobox");
        String protocol = String.valueOf(jsonValueItem.get(0).getValue());

        // Only an all-digit protocol is stored as a number; any other value, such as a service
        // key, is stored as -1.
        if (protocol.matches("^[\\d]+$")) { //$NON-NLS-1$
        	datastatConditionForm.setProtocol(Integer.parseInt(protocol));
        } else {
            datastatConditionForm.setProtocol(-1);
        }
        // Receives the raw protocol string, not the parsed value, so non-numeric keys can still
        // select a service group.
        processBizParam(protocol, datastatConditionForm);

        // 获取单位参数
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "unit");
        String unit = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setUnit(Integer.parseInt(unit));

        // 获取TopN参数
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
        String topn = String.valueOf(jsonValueItem.get(0).getValue());
        // topn is later used by processData4Topn and getTopNForm as the number of rows to keep.
        datastatConditionForm.setTopn(Integer.parseInt(topn));
    }

    /**
     * When a service group is selected and it has service ids, narrows those ids to the ones
     * matching the chosen protocol.
     */
    private void processBizParam(String protocol, DataStatConditionForm datastatConditionForm)
    {
        // 处理选择的业务组参数
        if (null != datastatConditionForm.getIsServiceGroup() && datastatConditionForm.getIsServiceGroup())
        {
            // 所有的业务
            Map<String, List<Long>> serviceIds = new HashMap<String, List<Long>>();
            serviceIds = datastatConditionForm.getServiceIds();
            if (null != serviceIds && !serviceIds.isEmpty())
            {
                processServiceIds(datastatConditionForm, protocol, serviceIds);
            }
        }
    }

	/**
	 * Replaces the form's service ids with only the TCP and DEFAULT entries that exist. The
	 * replacement happens even if neither exists, which leaves an empty map.
	 */
	private void processTCP(Map<String, List<Long>> serviceIds, DataStatConditionForm datastatConditionForm,
			Map<String, List<Long>> temp) {
		if (serviceIds.containsKey("TCP"))
		{
		    temp.put("TCP", serviceIds.get("TCP"));
		}
		// 设置默认业务组的参数
		if (serviceIds.containsKey("DEFAULT"))
		{
		    temp.put("DEFAULT", serviceIds.get("DEFAULT"));
		}
		// Reached on every call, so the original service id map is always replaced here.
		datastatConditionForm.setServiceIds(temp);
	}
	
	/**
	 * Keeps only the UDP and DEFAULT entries that exist, the same way processTCP does for TCP.
	 */
	private void processUDP(Map<String, List<Long>> serviceIds, DataStatConditionForm datastatConditionForm,
			Map<String, List<Long>> temp) {
		if (serviceIds.containsKey("UDP"))
		{
		    temp.put("UDP", serviceIds.get("UDP"));
		}
		// 设置默认业务组的参数
		if (serviceIds.containsKey("DEFAULT"))
		{
		    temp.put("DEFAULT", serviceIds.get("DEFAULT"));
		}
		datastatConditionForm.setServiceIds(temp);
	}
	
	/**
	 * Keeps only the ICMP and DEFAULT entries that exist, the same way processTCP does for TCP.
	 */
	private void processICMP(Map<String, List<Long>> serviceIds, DataStatConditionForm datastatConditionForm,
			Map<String, List<Long>> temp) {
		if (serviceIds.containsKey("ICMP"))
		{
		    temp.put("ICMP", serviceIds.get("ICMP"));
		}
		// 设置默认业务组的参数
		if (serviceIds.containsKey("DEFAULT"))
		{
		    temp.put("DEFAULT", serviceIds.get("DEFAULT"));
		}
		datastatConditionForm.setServiceIds(temp);
	}
	
	/**
	 * Keeps the OTHER, Other and DEFAULT entries that exist; both spellings are checked because
	 * map keys are case-sensitive.
	 */
	private void processOTHER(Map<String, List<Long>> serviceIds, DataStatConditionForm datastatConditionForm,
			Map<String, List<Long>> temp) {
		if (serviceIds.containsKey("OTHER"))
		{
		    temp.put("OTHER", serviceIds.get("OTHER"));
		}
		if (serviceIds.containsKey("Other"))
		{
		    temp.put("Other", serviceIds.get("Other"));
		}
		
		// 设置默认业务组的参数
		if (serviceIds.containsKey("DEFAULT"))
		{
		    temp.put("DEFAULT", serviceIds.get("DEFAULT"));
		}
		datastatConditionForm.setServiceIds(temp);
	}

    /**
     * Maps protocol "1" to TCP, "2" to UDP, "3" to ICMP and "4" to OTHER, each of which keeps
     * DEFAULT as well.
     */
    private void processServiceIds(DataStatConditionForm datastatConditionForm, String protocol, Map<String, List<Long>> serviceIds)
    {
        Map<String, List<Long>> temp = new HashMap<String, List<Long>>();
        if (protocol.equals("1"))
        {
        	processTCP(serviceIds, datastatConditionForm, temp);
        }
        else if (protocol.equals("2"))
        {
        	processUDP(serviceIds, datastatConditionForm, temp);
        }
        else if (protocol.equals("3"))
        {
        	processICMP(serviceIds, datastatConditionForm, temp);
        }
        else if (protocol.equals("4"))
        {
        	processOTHER(serviceIds, datastatConditionForm, temp);
        }
        else
        {
        	// 其他默认业务组的参数
        	if(serviceIds.containsKey(protocol))
        	{
        		// Any other protocol string is used directly as a key. Only when that key exists
        		// are the ids narrowed to it alone; otherwise the service ids stay unchanged.
        		temp.put(protocol, serviceIds.get(protocol));
        		datastatConditionForm.setServiceIds(temp);
        	}
        }
    }

    /**
     * Looks up the selected device and its collector and fetches that collector's IP flux data. It
     * records the single collector-to-device pair in collectDevMap for later use.
     */
    private Map<String, List<IpTopNForm>> getSingleDeviceData(Map<Long, List<AticDevice>> collectDevMap, DataStatConditionForm datastatConditionForm) {
        // The device must exist and have an IP address; otherwise error 570502 is thrown.
        IAticDeviceService firewallService = BisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null != firewall && (null != firewall.getIpAddress())) {
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());

            ICollectorService collectorService = ResActionUtil.getCollectorService();
            // A device with no collector id, or a collector id with no collector info, raises
            // 570512.
            Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
            if (null == collectorId) {
                logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId()); 
                throw new LegoCheckedException(570512L);
            }

            CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId.longValue());
            if(null == collectorInfo) {
                logger.error("no collector exist,collectorId = " + collectorId); 
                throw new LegoCheckedException(570512L);
            }

            // A collector status of 2 is logged as offline and raises 570504 before any remote
            // call.
            if(2 == collectorInfo.getStatus()) {
                logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + collectorInfo.getIpAddress());
                throw new LegoCheckedException(570504L);
            }

            // 获取collector RMI服务
            dataStatService = AnalysisUtil.getDataStatService();

            // getMaxData needs this one-entry map to query the same collector again.
            List<AticDevice> tempList = new ArrayList<AticDevice>();
            tempList.add(firewall);
            collectDevMap.put(collectorInfo.getId(), tempList);

            Map<String, List<IpTopNForm>> allCollectorIpTopNForm = new HashMap<String, List<IpTopNForm>>();
            // A failed remote call is logged and leaves the empty map, so one unreachable
            // collector yields an empty report instead of an error.
            try{
                allCollectorIpTopNForm = dataStatService.getIPFlux(datastatConditionForm, collectorInfo.getIpAddress());
            }catch (Exception e) {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId, e);
            }
            return allCollectorIpTopNForm;
        } else {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
    }

    /**
     * Queries every collector that serves the user's clean or detect devices and merges their
     * results by key. Lists under a key already present are appended to the first list stored for
     * it.
     */
    private Map<String, List<IpTopNForm>> getMultiDeviceData(Long currentLogUserId, Map<Long, List<AticDevice>> collectDevMap, DataStatConditionForm datastatConditionForm) {
        Map<String, List<IpTopNForm>> allCollectorIpTopNForm = new HashMap<String, List<IpTopNForm>>();

        // 获取firewall列表
        List<AticDevice> firewallList = AnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
        // A null device list returns an empty map, which prepareData treats as nothing to report.
        if(null == firewallList) {
            logger.error("firewallList is null! devId:" + datastatConditionForm.getDeviceId());
            return allCollectorIpTopNForm;
        }
        // 填充调用方传入的collector与设备映射
        collectDevMap.putAll(AnalysisUtil.getCollectDevMap(firewallList));
        // 遍历所有collector
        for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
            // Collectors with no info are skipped silently.
            CollectorInfo collector = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey());

            if(null != collector) {
				String collectorIp = collector.getIpAddress();

				// The device IP list is reset for each collector, so each query only covers the
				// devices behind that collector.
				datastatConditionForm.setDeviceIpList(new ArrayList<String>());
				for (AticDevice firewall : entry.getValue()) {
					if (null == datastatConditionForm.getDeviceIpList()) {
						datastatConditionForm.setDeviceIpList(new ArrayList<String>());
					}
					datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
				}

				// 获取collector RMI服务
				dataStatService = AnalysisUtil.getDataStatService();
				// Stays empty when the remote call fails, so that collector adds nothing to the
				// merge.
				Map<String, List<IpTopNForm>> tempMap = new HashMap<String, List<IpTopNForm>>();
				try{
				    tempMap = dataStatService.getIPFlux(datastatConditionForm, collectorIp);
                }catch (Exception e) {
				    logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey(), e);
                }

				// Example: collector A returns key k with 2 forms and collector B returns k with 3
				// forms; the merged entry holds all 5.
				for (Map.Entry<String, List<IpTopNForm>> entryTemp : tempMap.entrySet()) {
					if (allCollectorIpTopNForm.containsKey(entryTemp.getKey())) {
						allCollectorIpTopNForm.get(entryTemp.getKey()).addAll(entryTemp.getValue());
					} else {
						allCollectorIpTopNForm.put(entryTemp.getKey(), entryTemp.getValue());
					}
				}
            }
        }

        return allCollectorIpTopNForm;
    }

    /**
     * Finds peak values. Rows from the first fetch are deduplicated into a reference list and sent
     * back to every collector to get matching detail. The replies are merged and reduced in max
     * mode.
     */
    private List<IpTopNForm> getMaxData(Map<String, List<IpTopNForm>> allCollectorIpTopNForm, Map<Long, List<AticDevice>> collectDevMap, DataStatConditionForm datastatConditionForm) {
        List<IpTopNForm> distinctForm = new ArrayList<IpTopNForm>();
        for (Map.Entry<String, List<IpTopNForm>> entry : allCollectorIpTopNForm.entrySet()) {
            distinctForm.addAll(entry.getValue());
        }
        // One form per zone IP, zone id and log time is kept as the reference set sent to the
        // collectors.
        distinctForm = getDistinctMaxForm(distinctForm);

        // 获取所有数据
        Map<String, List<IpTopNForm>> maxAllForm = new HashMap<String, List<IpTopNForm>>();
        // Each collector in collectDevMap is queried again, one per collector, the same way as in
        // getMultiDeviceData.
        for (Long collectorId : collectDevMap.keySet()) {
            CollectorInfo collector = ResActionUtil.getCollectorService().getCollectorInfo(collectorId);
            if(null != collector) {
				String collectorIp = collector.getIpAddress();

				// 获取collector RMI服务
				dataStatService = AnalysisUtil.getDataStatService();

				// Each multi-device query carries only the devices behind this collector.
				if (datastatConditionForm.getDeviceId() <= 0) {
					// For a single device (id above 0) the device IP list is not set, and the
					// query uses the device IP stored on the form earlier.
					List<String> deviceIpList = new ArrayList<String>();
					for (AticDevice firewall : collectDevMap.get(collectorId)) {
						deviceIpList.add(firewall.getIpAddress());
					}
					datastatConditionForm.setDeviceIpList(deviceIpList);
				}

				Map<String, List<IpTopNForm>> temp = new HashMap<String, List<IpTopNForm>>();
				try{
				    // This overload also passes the reference forms, so the collector answers for
				    // those IPs and times.
				    temp = dataStatService.getIPFlux(datastatConditionForm, collectorIp, distinctForm);
				}catch (Exception e) {
				    logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId, e);
                }
				// A failed or empty reply is skipped, and the merge loop is not entered for it.
				if (temp.isEmpty()) {
					continue;
				}

				for (Map.Entry<String, List<IpTopNForm>> entryTemp : temp.entrySet()) {
					if (maxAllForm.containsKey(entryTemp.getKey())) {
						maxAllForm.get(entryTemp.getKey()).addAll(entryTemp.getValue());
					} else {
						maxAllForm.put(entryTemp.getKey(), entryTemp.getValue());
					}
				}
            }
        }

		List<IpTopNForm> ipTopNFormList = new ArrayList<IpTopNForm>();
		// The same -2 split as in prepareData, but with isMax true, so per-time totals are
		// followed by a maximum across times.
		if (-2 == datastatConditionForm.getDeviceId()) {
			ipTopNFormList = getAllDetectTopNForm(maxAllForm, datastatConditionForm.getTopn(),
					datastatConditionForm.getUnit(), true);
		} else {
			ipTopNFormList = getTopNForm(maxAllForm, datastatConditionForm.getTopn(),
					datastatConditionForm.getUnit(), true);
		}
        return ipTopNFormList;
    }

    /**
     * Removes later forms that repeat the zone IP, zone id and log time of an earlier one, keeping
     * the first. The list passed in is changed and returned.
     */
    private List<IpTopNForm> getDistinctMaxForm(List<IpTopNForm> allForm) {
        for (int i = 0; i < allForm.size(); i++) {
            // j runs downward so removing the form at j does not shift forms that have not been
            // checked yet.
            for (int j = allForm.size() - 1; j > i; j--) {
                if (allForm.get(i).getZoneIp().equals(allForm.get(j).getZoneIp())
                        && allForm.get(i).getZoneId().equals(allForm.get(j).getZoneId())
                        && allForm.get(i).getLogTime().equals(allForm.get(j).getLogTime())) {
                    allForm.remove(j);
                }
            }
        }
        return allForm;
    }

    /**
     *  对数据进行处理，获得所有的检测数据
     *  @param inputMap
     *  @param topn
     *  @param unit
     *  @param isMax
     *  @return List<IpTopNForm>
     */
	private List<IpTopNForm> getAllDetectTopNForm(Map<String, List<IpTopNForm>> inputMap, int topn,
			int unit, boolean isMax) {
		// Collects the merged forms for every defend group, plus any forms whose keys belong to no
		// group.
		List<IpTopNForm> distinctForm = new ArrayList<IpTopNForm>();
		List<DefendGroupForm> listDefendGroupForm = BisUtil.getDefendGroupService()
				.getAll();
		IAticDeviceService firewallService = BisUtil.getIFirewallService();
		// The inputMap keys are device IPs, formatted the same way as devIp below.
		for (DefendGroupForm dgForm : listDefendGroupForm) {
			List<IpTopNForm> listForm = new ArrayList<IpTopNForm>();
			// Groups with no device list contribute nothing.
			if (AticUtil.isNull(dgForm.getDevices())) {
				continue;
			}
			// Device ids are comma separated; a non-numeric id throws from Long.parseLong and ends
			// prepareData with an empty report.
			String[] devIds = dgForm.getDevices().split(",");
			for (String devId : devIds) {
				AticDevice firewall = firewallService.getDeviceByMoid(Long.parseLong(devId));
				if (null != firewall) {
					String devIp = firewall.getIpAddress();
					devIp = AticUtil.formatIpAddress(devIp);
					// Only devices whose formatted IP is a key in inputMap contribute rows.
					if (inputMap.containsKey(devIp)) {
						listForm.addAll(inputMap.get(devIp));
						// The key is removed so these rows are not added a second time by the loop
						// over the remaining entries below.
						inputMap.remove(devIp);
					}
				}
			}
			if (!listForm.isEmpty()) {
				// Within a group, rows are combined using the group's detect mode as netMode: 0
				// keeps the larger row and 1 sums. Any other mode merges nothing.
				distinctForm.addAll(isMax? getSameTimeDistinctForm(listForm, dgForm.getDetectMode(),
								unit):
									getDistinctForm(listForm, dgForm.getDetectMode(),
								unit));
			}
		}

		// Rows from devices outside every defend group are added without group merging.
		for (Map.Entry<String, List<IpTopNForm>> entry : inputMap.entrySet()) {
			distinctForm.addAll(entry.getValue());
		}
		// Non-max mode sums all remaining rows with the same IP and zone.
		if(!isMax){
			distinctForm = getDistinctForm(distinctForm, 1, unit);
		}else{
			// Max mode sums rows with the same IP, zone and time first, then keeps the largest
			// time slot per IP and zone.
			distinctForm = getSameTimeDistinctForm(distinctForm, 1, unit);
			distinctForm = getDistinctForm(distinctForm, 0, unit);
		}
		// 进行排序
		Comparator<TopNForm> comp = new TopNcomparator(unit);
		// TopNcomparator(unit) orders by the metric chosen by unit before ties are ordered by IP.
		Collections.sort(distinctForm, comp);

		List<IpTopNForm> orderformList = new ArrayList<IpTopNForm>();
        // Works on distinctForm in place when it is not empty; an empty list comes back as a new
        // empty list.
        orderformList = processDataSortByIp(distinctForm, unit);
        // Cuts the ranked list to topn rows.
        processData4Topn(orderformList, topn);

		return orderformList;
	}

    /**
     * Removes rows from the end until at most topn remain, for example 12 rows and a topn of 10
     * remove indexes 11 and 10. A topn of 0 or less removes every row.
     */
    private void processData4Topn(List<IpTopNForm> orderformList, int topn)
    {
        if (orderformList.size() > topn)
        {
            for (int i = orderformList.size() - 1; i >= topn; i--)
            {
                orderformList.remove(i);
            }
        }
    }

    /**
     * Merges every pair of forms with the same zone IP and zone id into the earlier one, using
     * dealWithSame with the given netMode. It returns the same list.
     */
    private List<IpTopNForm> getDistinctForm(List<IpTopNForm> allForm, int netMode, int unit) {
        // 处理IP相同的
        for (int i = 0; i < allForm.size(); i++) {
            // Iterating j downward keeps indexes valid when dealWithSame removes the form at j.
            for (int j = allForm.size() - 1; j > i; j--) {
                if (allForm.get(i).getZoneIp().equals(allForm.get(j).getZoneIp())
                       && allForm.get(i).getZoneId().equals(allForm.get(j).getZoneId())) {
                    dealWithSame(allForm, netMode, unit, i, j);
                }
            }
        }
        return allForm;
    }
    /**
     * 处理相同时间的。
     * @param allForm
     * @param netMode
     * @param unit
     * @return
     */
    private List<IpTopNForm> getSameTimeDistinctForm(List<IpTopNForm> allForm, int netMode, int unit) {
    	// 处理IP相同的
    	for (int i = 0; i < allForm.size(); i++) {
    		// The same downward scan as getDistinctForm, but pairs must also share a log time.
    		for (int j = allForm.size() - 1; j > i; j--) { 
    			//相同IP／相同域／相同时间的才会去掉。
    			if (allForm.get(i).getZoneIp().equals(allForm.get(j).getZoneIp())
    					&& allForm.get(i).getZoneId().equals(allForm.get(j).getZoneId())
    					&& allForm.get(i).getLogTime().equals(allForm.get(j).getLogTime())) {
    				dealWithSame(allForm, netMode, unit, i, j);
    			}
    		}
    	}
    	return allForm;
    }

    /**
     * Folds form j into form i and removes j, but only for netMode 0 or 1. Any other netMode
     * leaves both forms in place.
     */
    private void dealWithSame(List<IpTopNForm> allForm, int netMode, int unit, int i, int j)
    {
        // netMode 0 keeps the kbps and pps of whichever form has the larger value in the chosen
        // unit; on a tie, j's values are taken.
        if(netMode == 0) //合并检流中的流量信息，取最大流量的流量值
        {
            if(unit == 0) //带宽--bps
            {
                // Example with unit 0: i has 100 kbps and 5 pps, j has 80 kbps and 9 pps, so i
                // keeps 100 and 5. With unit 1, i becomes 80 and 9.
                if(allForm.get(i).getKbps() > allForm.get(j).getKbps())
                {
                    allForm.get(i).setKbps(allForm.get(i).getKbps());
                    allForm.get(i).setPps(allForm.get(i).getPps());
                } else
                {
                    allForm.get(i).setKbps(allForm.get(j).getKbps());
                    allForm.get(i).setPps(allForm.get(j).getPps());
                }
            } else //包速率--pps
            if(allForm.get(i).getPps() > allForm.get(j).getPps())
            {
                allForm.get(i).setKbps(allForm.get(i).getKbps());
                allForm.get(i).setPps(allForm.get(i).getPps());
            } else
            {
                allForm.get(i).setKbps(allForm.get(j).getKbps());
                allForm.get(i).setPps(allForm.get(j).getPps());
            }
            // j is removed only after its values have been read.
            allForm.remove(j);
        } else
        if(netMode == 1) //检测日志中的流量信息，求和
        {
            // netMode 1 adds the two forms, so the example above gives 180 kbps and 14 pps.
            allForm.get(i).setKbps(allForm.get(i).getKbps() + allForm.get(j).getKbps());
            allForm.get(i).setPps(allForm.get(i).getPps() + allForm.get(j).getPps());
            allForm.remove(j);
        }
    }


    /**
     * Flattens all collector results and merges them by zone IP and zone id. It then sorts by the
     * unit's metric, orders ties by IP and keeps the first topn rows.
     */
    private List<IpTopNForm> getTopNForm(Map<String, List<IpTopNForm>> inputMap, int topn, int unit, boolean isMax) {
        List<IpTopNForm> formList = new ArrayList<IpTopNForm>();
        List<IpTopNForm> orderformList = new ArrayList<IpTopNForm>();

        // Lists from different keys are combined; the key itself is not used here.
        for (Map.Entry<String, List<IpTopNForm>> entry : inputMap.entrySet()) {
            formList.addAll(entry.getValue());
        }
        // In max mode, devices reporting the same IP in the same time slot are summed first. For
        // example, 50 and 30 at one time give 80, and 60 at another time gives 60. The larger
        // total, 80, is then kept.
        if(!isMax){
        	formList = getDistinctForm(formList, 1, unit);
        }else{
        	formList = getSameTimeDistinctForm(formList, 1, unit);
        	formList = getDistinctForm(formList, 0, unit);
        }

        // 进行排序
        Comparator<TopNForm> comp = new TopNcomparator(unit);
        // Sorting must come before processDataSortByIp, which only orders rows whose metric values
        // are equal.
        Collections.sort(formList, comp);

        // The tie ordering is done in place on the sorted list.
        orderformList = processDataSortByIp(formList, unit);

        // The same truncation rule as processData4Topn.
        if (orderformList.size() > topn) {
            for (int i = orderformList.size() - 1; i >= topn; i--) {
                orderformList.remove(i);
            }
        }

        return orderformList;
    }

    /**
     * Calls the tie ordering that matches unit: 0 for kbps and any other value for pps. The list
     * passed in is returned, unless it is null or empty, in which case a new empty list is
     * returned.
     */
    private List<IpTopNForm> processDataSortByIp(List<IpTopNForm> formList, int unit)
    {
        List<IpTopNForm> orderformList = new ArrayList<IpTopNForm>();
        // An empty or null input gives a new empty list instead of the caller's list.
        if (null != formList && !formList.isEmpty())
        {
            // The same list object is changed, not a copy.
            orderformList = formList;
            if (unit == 0)
            {
                processData4Kbps(orderformList);
            }
            else
            {
                processData4Pps(orderformList);
            }
        }
        return orderformList;
    }

    /**
     * For every pair of rows with equal kbps, swaps them when the later row's zoneIp sorts lower.
     * Equal rates therefore end up in ascending IP string order.
     */
    private void processData4Kbps(List<IpTopNForm> orderformList)
    {
        for (int i = 0; i < orderformList.size(); i++)
        {
            for (int j = i + 1; j < orderformList.size(); j++)
            {
                // The rates are compared with equals, so they are compared by value rather than by
                // reference.
                if ((orderformList.get(i).getKbps()).equals(orderformList.get(j).getKbps()))
                {
                    if (orderformList.get(i).getZoneIp().compareTo(orderformList.get(j).getZoneIp()) > 0)
                    {
                        IpTopNForm temp = new IpTopNForm();
                        temp = orderformList.get(i);
                        orderformList.set(i, orderformList.get(j));
                        orderformList.set(j, temp);
                    }
                }
            }
        }
    }

    /**
     * The same tie ordering as processData4Kbps, applied to rows with equal pps.
     */
    private void processData4Pps(List<IpTopNForm> orderformList)
    {
        for (int i = 0; i < orderformList.size(); i++)
        {
            for (int j = i + 1; j < orderformList.size(); j++)
            {
                if ((orderformList.get(i).getPps()).equals(orderformList.get(j).getPps()))
                {
                    if (orderformList.get(i).getZoneIp().compareTo(orderformList.get(j).getZoneIp()) > 0)
                    {
                        IpTopNForm temp = new IpTopNForm();
                        temp = orderformList.get(i);
                        orderformList.set(i, orderformList.get(j));
                        orderformList.set(j, temp);
                    }
                }
            }
        }
    }

    /**
     * The logo and name entries for the report come entirely from AnalysisUtil, based on the query
     * conditions.
     */
    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        return AnalysisUtil.getLogoAndNameMap(queryCond);
    }

    /**
     * Returns the live list, so changes made by the caller affect what fetchData and getAllCount
     * see.
     */
    public List<IpFluxTopN> getDataList() {
        return dataList;
    }
}
