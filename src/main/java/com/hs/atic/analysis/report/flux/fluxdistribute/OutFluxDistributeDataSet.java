/*
 * Builds the outbound protocol flow table for a report. prepareData reads the query form values
 * and checks device and zone authority. It then fetches flow distribution through the data stat
 * service, either for one device or for every authorized device grouped by collector, and sums the
 * results into four rows (TCP, UDP, ICMP and OTHER) with flow and percent. A copy of the rows is
 * stored in TransmitFluxDistributeData under the session id, while fetchData and getAllCount serve
 * the instance's dataList. A new DataStatConditionForm is created for each call and is filled,
 * then changed further, as it passes through the query helpers.
 */
package com.hs.atic.analysis.report.flux.fluxdistribute;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.FlowDistributeForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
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
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

public class OutFluxDistributeDataSet extends IJavaDataSource {
	
	//自定义日志输出
    private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_flux", AticConstants.ATIC_REPORT_FLOW_LOG_ID);
    
    /**
     * Each prepareData empties this list, and a successful one replaces it wholesale.
     */
    private List<FluxDistribute> dataList = new ArrayList<FluxDistribute>();
    
    /**
     * Service handle fetched from AnalysisUtil right before each remote query and reassigned on
     * each of those calls.
     */
    private IDataStatService dataStatService;
    
    /**
     * 根据字段名对结果集进行排序
     * @param beSortedList
     * @param sortField
     * @param sortType
     * @return List<FluxDistribute>
     */
    public List<FluxDistribute> sortListByField(List<FluxDistribute> beSortedList, String sortField, String sortType)
            throws IllegalArgumentException {
        // Same rule as the inbound set: sorts by the property named in sortField, descending only
        // for "DESC", ascending otherwise, and sorts dataList in place.
        Comparator<FluxDistribute> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }
    
    /**
     * 页面显示数据接口，按页返回数据。
     */
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
    	List<FluxDistribute> orderedList = null;
        if (null != sortList) {
            orderedList = sortListByField(dataList, sortList.getOrderField(), sortList.getOrderType());
        } else {
            orderedList = dataList;
        }

        // Both values zero returns the full list uncut, not a copy.
        if (pageIndex == 0 && pageSize == 0) {
            return orderedList;
        }

        List<FluxDistribute> list = new ArrayList<FluxDistribute>();
        // Paging is 1-based as in the inbound set, and a start past the end gives an empty page.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if ((startIndex < 0) || (startIndex >= orderedList.size())) {
            return list;
        }

        // Example: with 4 rows and pageSize 3, page 2 starts at 3, and its end of 6 is clipped to
        // 4, so it holds one row.
        int endIndex = (int) (pageIndex * pageSize);
        if ((endIndex < 0) || (endIndex >= orderedList.size())) {
            endIndex = orderedList.size();
        }

        if (!orderedList.isEmpty()) {
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        }
        return list;
    }

    /**
     * 查询总条数接口，前台分页条件所依赖条数参数
     */
    public long getAllCount(String dataSourceId, long sessionId) {
        // Counts every prepared row whatever the arguments are.
        return dataList.size();
    }
    
    /**
     * 判断是否只查询设备（未指定安全域及安全域IP）
     * @param datastatConditionForm
     * @return Boolean
     */
    private Boolean isQueryDevice(DataStatConditionForm datastatConditionForm){
    	Boolean isQueryDevice = false;
    	// Device-only means getConditionForm set neither a zone id nor a zone IP; a zone value of
    	// "0" leaves zoneId null, so it counts as no zone.
    	if (null == datastatConditionForm.getZoneId() && null == datastatConditionForm.getZoneIp()){
    		isQueryDevice = true;
    	}
    	return isQueryDevice;
    }
    
    /**
     * 获取界面查询条件，并转换数据，获取后台查询数据
     * @param reportId
     * @param dataSourceId
     * @param queryCond
     * @return int
     */
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
    	
    	DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
    	// The state is reset before anything else, so an early return or a failure never serves
    	// the previous query's rows.
    	dataList.clear();
    	TransmitFluxDistributeData.getInstance().removeOutFluxData(sessionId);

        try {
			//1.填充查询条件
        	getConditionForm(queryCond, datastatConditionForm, sessionId);

        	//2.查询权限校验
        	if (!AnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)){
			    // Early returns leave dataList and the stored session rows empty.
			    return 0 ;
            }
        	//3.安全域权限校验
            if (!AnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)){
                return 0 ;
            }
            //查询设备，则不作是否拥有任一安全域判断
            if (!isQueryDevice(datastatConditionForm) 
            		&& null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()){
            	// A zone-based query whose session has no permitted zone ids gives an empty table,
            	// and a device-only query skips this check.
            	return 0;
            }
        	
        	//4.获取结果-后台
			List<FlowDistributeForm> flowDistributeFormList = new ArrayList<FlowDistributeForm>();
			// A positive device id selects one device; otherwise the query covers the devices
			// AnalysisUtil returns for the current user.
			if (datastatConditionForm.getDeviceId() > 0) {
				//获取单个设备数据
				flowDistributeFormList = getSingleDeviceOutFlow(datastatConditionForm);
			} else {
				//返回已授权的抗攻击防火墙/入侵防御设备
				Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);
				flowDistributeFormList = getMultiDeviceOutFlow(currentLogUserId, datastatConditionForm);
			}
			//5.数据格式转换
			dataList = getFluxDisList(flowDistributeFormList);
	    	//6.存放数据
            TransmitFluxDistributeData.getInstance().addOutFluxDataList(new ArrayList<FluxDistribute>(dataList),sessionId);
        	
        } catch (LegoCheckedException legoException) {
        	dataList.clear();
			throw legoException;
        } catch (Exception e) {
        	dataList.clear();
        	TransmitFluxDistributeData.getInstance().removeOutFluxData(sessionId);
            logger.error("OutFluxDistributeDataSet prepareData happened exception !", e);
        }
        
        return 0;
    }
    
    /**
    * @Title: getPrepareParasMap
    * @Description: 获取调用IDataSource.prepareData前传递额外的数据
    * @param reportId
    * @param dataSourceId
    * @param queryCond
    * @return  Map<String,List<String>>
    * 
    */ 
    public Map<String,List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
    	
        // The extra parameters passed before prepareData are built by AnalysisUtil from queryCond
        // alone.
        return AnalysisUtil.getLogoAndNameMap(queryCond);
    }
    
    /**
     * 获取查询界面相关数据，封装在查询条件类
     * @param queryCond
     * @param datastatConditionForm
     * @param sessionId
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId){
        List<JsonValueItem> jsonValueItemList = null;
        
		//获取查询框value值
		jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond,"switchOption");
		jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond,"netDevice_combobox");
		// Each combobox value comes from the first JsonValueItem, so the list for each key must
		// hold at least one item.
		String deviceId = String.valueOf(jsonValueItemList.get(0).getValue());
		AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
		// A devSerType of 1 maps to isClean 1 and every other value maps to 2; a null devSerType
		// throws on intValue.
		if (1 == datastatConditionForm.getDevSerType().intValue()) {
			datastatConditionForm.setIsClean(1);
		}else{
			datastatConditionForm.setIsClean(2);
		}
		Object zoneObj = null;
		String zoneId = null;
		jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond,"zone_combobox");
		zoneObj = jsonValueItemList.get(0).getValue();
		zoneId = String.valueOf(zoneObj);
		// "0" stands for no zone selection and leaves zoneId null; any other value must parse as a
		// long.
		if (!"0".equals(zoneId)) {
			datastatConditionForm.setZoneId(Long.parseLong(zoneId));
		}
		
		jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond,"zone_ip");
		Object zoneIpObj = jsonValueItemList.get(0).getValue();
		String zoneIp = String.valueOf(zoneIpObj);
		// An IP string that AticUtil.isNull treats as empty leaves zoneIp null.
		if(!AticUtil.isNull(zoneIp)){
			datastatConditionForm.setZoneIp(zoneIp);
		}
				
		//设置起始时间和结束时间
		AnalysisUtil.setDateRange(queryCond,datastatConditionForm);

		jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond,"unit");
		Object unitObj = jsonValueItemList.get(0).getValue();
		String unit= String.valueOf(unitObj);
		// The unit value must be an integer string, or parseInt throws.
		datastatConditionForm.setUnit(Integer.parseInt(unit));
		
    	//是否只查询设备
    	Boolean isQueryDevice = isQueryDevice(datastatConditionForm);
		//获取会话的安全域id列表
        if (!isQueryDevice && null == datastatConditionForm.getZoneId()){
        	AnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
        }

	}
    
    /** 
     * @Title: getSingleDeviceOutFlow
     * @Description: 获取单个设备的的协议流量
     * @param datastatConditionForm
     * @return  List<FlowDistributeForm>
     */
    private List<FlowDistributeForm> getSingleDeviceOutFlow(DataStatConditionForm datastatConditionForm){
    	
    	List<FlowDistributeForm> outFormList = new ArrayList<FlowDistributeForm>();
		
    	IAticDeviceService firewallService = BisUtil.getIFirewallService();
    	AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
		// A missing device or device IP is logged and gives an empty list, so prepareData shows an
		// empty table rather than an error.
		if (null == firewall || null == firewall.getIpAddress()) {
			logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
			return outFormList;
		}
		// The device IP is written into the form, which getFlowDis then receives.
		datastatConditionForm.setDeviceIp(firewall.getIpAddress());

		ICollectorService collectorService = ResActionUtil.getCollectorService();
		Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
		// Unlike a missing device, a missing collector id, missing collector info or an offline
		// collector throws LegoCheckedException, which prepareData rethrows after clearing its
		// table.
		if (null == collectorId) {
			logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
			throw new LegoCheckedException(570512L);
		}
		CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
		if (null == collectorInfo) {
			logger.error("no collector exist,collectorId = " + collectorId);
			throw new LegoCheckedException(570512L);
		}
		
		// Status 2 is the value the log message reports as offline.
		if (2 == collectorInfo.getStatus()) {
			logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + collectorInfo.getIpAddress());
			throw new LegoCheckedException(570504L);
		}
		
		dataStatService = AnalysisUtil.getDataStatService();
		
		try {
			// A failed remote call is logged and leaves the empty list, so a collector error shows
			// as no data.
			outFormList = dataStatService.getFlowDis(datastatConditionForm, collectorInfo.getIpAddress());
		} catch (Exception e) {
			logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId, e);
		}
    	return outFormList;
    }
    
    /** 
     * @Title: getMultiDeviceOutFlow
     * @Description: 获取多个设备的协议流量
     * @param currentLogUserId
     * @param datastatConditionForm
     * @return  List<FlowDistributeForm>
     */
    private List<FlowDistributeForm> getMultiDeviceOutFlow(Long currentLogUserId, DataStatConditionForm datastatConditionForm){
    	
    	List<FlowDistributeForm> formList = new ArrayList<FlowDistributeForm>();

		List<AticDevice> firewallList = null;
		//返回已授权的抗攻击防火墙/入侵防御设备
		firewallList = AnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
		
		if (null == firewallList) {
			logger.error("Get AllCleanDevice or allDetectDevice are null,error code:570502");
			return formList;
		}
		
		// Devices are grouped by collector id, so each collector is queried once with all of its
		// device IPs.
		Map<Long, List<AticDevice>> collectDevMap = AnalysisUtil.getCollectDevMap(firewallList);
		
		if (null == collectDevMap) {
			logger.info("CollectDevMap is null, devices no associated Collector!");
			return formList;
		}
		
		for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
			// Collectors with no info are skipped, and their devices add nothing.
			CollectorInfo collector = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey());
			if (null == collector) {
				continue;
			}
			List<String> deviceIpList = new ArrayList<String>();
			for (AticDevice firewall : entry.getValue()) {
				deviceIpList.add(firewall.getIpAddress());
			}
			// The form's device IP list is replaced for each collector, so after the loop it holds
			// only the last queried collector's IPs.
			datastatConditionForm.setDeviceIpList(deviceIpList);
			List<FlowDistributeForm> tempFormList = new ArrayList<FlowDistributeForm>();
			dataStatService = AnalysisUtil.getDataStatService();
			try {
				tempFormList = dataStatService.getFlowDis(datastatConditionForm, collector.getIpAddress());
			} catch (Exception e) {
				logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey(), e);
			}
			// A failed collector leaves tempFormList empty, so its share is missing from the sums.
			formList.addAll(tempFormList);
		}
		return formList;
    }
    
    /** 
     * @Title: getFluxDisList
     * @Description: 获取流量分布查询结果
     * @param flowDisFormList
     * @return  List<FluxDistribute>
     */
    private List<FluxDistribute> getFluxDisList(List<FlowDistributeForm> flowDisFormList) {
    	
    	List<FluxDistribute> fluxDisList = new ArrayList<FluxDistribute>();
    	//无查询结果，返回空列表
    	if (null == flowDisFormList || flowDisFormList.isEmpty()) {
    		return fluxDisList;
    	}
    	
    	FluxDistribute tcp = new FluxDistribute();
    	FluxDistribute udp = new FluxDistribute();
    	FluxDistribute icmp = new FluxDistribute();
    	FluxDistribute other = new FluxDistribute();
		
    	double initTcpFlow=0,initUdpFlow=0,initIcmpFlow=0,initOtherFlow=0,flow=0;
		// Protocol codes 1 to 4 are summed into TCP, UDP, ICMP and OTHER; any other code is
		// ignored and left out of the total, and a null protocol throws when unboxed for the
		// switch.
		for(FlowDistributeForm flowForm : flowDisFormList){
			Integer protocol = flowForm.getProtocol();
			flow = flowForm.getFlow();
			switch (protocol){
				case 1 :
					initTcpFlow += flow;
					break;
				case 2 :
					initUdpFlow += flow;
					break;
				case 3 :
					initIcmpFlow += flow;
					break;
				case 4 :
					initOtherFlow += flow;
					break;

			}
		}
		
		// Each sum is rounded to a whole number before totalling, so the total equals the sum of
		// the four flows shown.
		long tcpFlow = Math.round(initTcpFlow);
		long udpFlow = Math.round(initUdpFlow);
		long icmpFlow = Math.round(initIcmpFlow);
		long otherFlow = Math.round(initOtherFlow);
		long totalFlow = tcpFlow + udpFlow + icmpFlow + otherFlow;
        //所有流量为0，则不做处理
        if(0 == totalFlow){
        	return fluxDisList;
        }
        double base=1.0; 
        tcp.setProtocolType("TCP");
        tcp.setFlow(tcpFlow);
        // Example: flows 600, 300, 50 and 50 give a total of 1000 and percents 60.0, 30.0, 5.0 and
        // 5.0. Each share is rounded on its own, so the four need not add to 100.0: flows 1, 1, 1
        // and 0 give 33.3, 33.3, 33.3 and 0.0, which is 99.9 in all. Flow and percent strings are
        // not set here.
        tcp.setPercent(formatPercent(tcpFlow*base/totalFlow));
        // Rows are added in the order TCP, UDP, ICMP, OTHER, including protocols whose flow is
        // zero.
        fluxDisList.add(tcp);
        
        udp.setProtocolType("UDP");
        udp.setFlow(udpFlow);
        udp.setPercent(formatPercent(udpFlow*base/totalFlow));
        fluxDisList.add(udp);
        
        icmp.setProtocolType("ICMP");
        icmp.setFlow(icmpFlow);
        icmp.setPercent(formatPercent(icmpFlow*base/totalFlow));
        fluxDisList.add(icmp);
        
        other.setProtocolType("OTHER");
        other.setFlow(otherFlow);
        other.setPercent(formatPercent(otherFlow*base/totalFlow));
        fluxDisList.add(other);
        
        return fluxDisList;
	}
    
    /**
     * 求百分比并保留一位小数
     * @param percent
     * @return double
     */
    private double formatPercent(double percent){
    	// Turns a fraction into a percent with one decimal: 0.1234 gives round(123.4) = 123, then
    	// 12.3.
    	long tmp = Math.round(percent*1000);
        double base = 10.0;
		return tmp/base;
    }

}
