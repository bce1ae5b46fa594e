/*
 * Builds the chart rows for a dropped-packet trend report, with one packet rate per drop type per
 * time point. prepareData turns the query into a DataStatConditionForm and checks device and zone
 * access. It then asks one collector (single device) or every collector holding the firewalls in
 * scope for trend records, keyed by device IP. Records with the same time and drop type are
 * merged, missing type/time points are filled with zeros, and the result is converted into
 * DropTrend rows in dataList. fetchData and getAllCount only read that list, so prepareData must
 * run first.
 */
package com.hs.atic.analysis.report.attack.droptrend;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DropTrendForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.bis.form.DefendGroupForm;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import com.hs.atic.util.AticConstants;

public class DropTrendChartDataSet extends IJavaDataSource {

	private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_attack", AticConstants.ATIC_REPORT_ATTACK_LOG_ID);
	
	/**
	 * Chart rows appended by getAttackTrendFormData; prepareData clears it in both of its catch
	 * blocks.
	 */
	private List<DropTrend> dataList = new ArrayList<DropTrend>();
	
	/**
	 * Reassigned from AnalysisUtil before each remote trend request.
	 */
	private IDataStatService dataStatService;	
	
	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
		// Returns the whole prepared list; the paging and sort arguments are not applied.
		return dataList;
	}

	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		return dataList.size();
	}

	@Override
	public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		return AnalysisUtil.getPrepareParasMap(queryCond);
	}

	@Override
	public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		logger.info("start DropTrendChartDataSet prepareData()");
		List<DropTrendForm> attackTrendFormList = new ArrayList<DropTrendForm>();
		Map<String, List<DropTrendForm>> allCollectorAttackTypeForm = new HashMap<String, List<DropTrendForm>>();
		 try{
			DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
			getConditionForm(queryCond, datastatConditionForm, sessionId);
			// A failed device or zone access check returns 0 before anything is added to dataList.
			if(!AnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)){
				return 0;
			}else if(!AnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)){
				return 0;
			}else if((null != datastatConditionForm.getSessionId()) && datastatConditionForm.getZoneIdList().isEmpty()){
				return 0;
			}else {
				// A positive id selects one device; zero or negative ids query every firewall
				// returned for the user and condition.
				if(datastatConditionForm.getDeviceId() > 0){//单个设备
					allCollectorAttackTypeForm = getSingleDeviceData(datastatConditionForm);	
				}else{
					Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);
					List<AticDevice> firewallList = AnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
					Map<Long, List<AticDevice>> collectDevMap = new HashMap<Long, List<AticDevice>>();
					if(null == firewallList){
						return 0;
					}else{
						collectDevMap = AnalysisUtil.getCollectDevMap(firewallList);
						allCollectorAttackTypeForm = getAllCollectorIpTopNForm(collectDevMap, datastatConditionForm);
					}
				}
				// An id of -2 merges records per defend group using each group's mode; otherwise
				// all IPs are flattened and same-time, same-type records are summed (mode 1).
				if(-2 == datastatConditionForm.getDeviceId()){
					attackTrendFormList = getAllDetectTopNForm(allCollectorAttackTypeForm);
				}else{
					List<DropTrendForm> allForm = new ArrayList<DropTrendForm>();
					Iterator<Entry<String, List<DropTrendForm>>> it = allCollectorAttackTypeForm.entrySet().iterator();
					while(it.hasNext()){
						Entry<String, List<DropTrendForm>> entry = it.next();
						allForm.addAll(entry.getValue());
					}
					attackTrendFormList = getTopNForm(allForm, 1);
				}
				// Zero points are filled before conversion so that every drop type has a value at
				// every time slot.
				attackTrendFormList = getAllTimeData(attackTrendFormList,datastatConditionForm.getStartTime(),datastatConditionForm.getEndTime());
				getAttackTrendFormData(attackTrendFormList);
			} 
		}catch(LegoCheckedException  legoException){
			// Coded errors are rethrown so the caller sees the error code; any other exception is
			// only logged, which leaves an empty list and a return of 0.
			dataList.clear();
			logger.error("AttackTrendChartDataSet prepareData() exception" + legoException.getErrorCode(), legoException);
			throw legoException;
		 }catch (Exception e){
			 dataList.clear();
			 logger.error("AttackTrendChartDataSet prepareData() unknow exception", e);
		 }
		 logger.info("end DropTrendChartDataSet  prepareData()");
		
		// Every exit path of this method returns 0; results are delivered only through dataList.
		return 0;
	}
	
	
	/**
	 * 处理丢包集合的输出
	 * @param attackTrendFormList
	 */
	private void getAttackTrendFormData(List<DropTrendForm> attackTrendFormList){
		for(DropTrendForm form : attackTrendFormList){
			DropTrend data = new DropTrend();
			// Form times are in seconds and the chart row takes milliseconds, e.g. 3600 becomes
			// 3600000.
			data.setDateTime(form.getDateTime()*1000L);
			data.setDropTypePackagePps(form.getDropPackagePps());
			data.setDropTypeName(form.getDropTypeName());
			dataList.add(data);
		}
	}
		
	/**
	 * 单个设备
	 * @param datastatConditionForm
	 */
	private Map<String, List<DropTrendForm>> getSingleDeviceData( DataStatConditionForm datastatConditionForm){
		IAticDeviceService firewallService = BisUtil.getIFirewallService();
		AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
		if (null != firewall && null != firewall.getIpAddress()) {
			// Setting the device IP limits the remote query to this firewall before the collector
			// is resolved.
			datastatConditionForm.setDeviceIp(firewall.getIpAddress());
			ICollectorService collectorService = ResActionUtil.getCollectorService();
			Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
			if(null == collectorId){
				logger.error("no collector exist,firewall.getMoId() = "+firewall.getMoId());
				// Error 570512 means the device has no collector mapping or the collector record
				// is missing; 570502 below means the device or its IP is unknown.
				throw new LegoCheckedException(570512L);
			}
			CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
			if(null == collectorInfo){
				logger.error("no collector exist,collectorId = "+collectorId);
				throw new LegoCheckedException(570512L);
			}
			// 状态 2 表示采集器离线
			if (2 == collectorInfo.getStatus()) {
				logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + collectorInfo.getIpAddress());
				throw new LegoCheckedException(570504L);
			}
			dataStatService = AnalysisUtil.getDataStatService();
			Map<String, List<DropTrendForm>> allCollectorAttackTypeForm = new HashMap<String, List<DropTrendForm>>();
			try{
				// Unlike the multi-collector path, a remote failure here aborts the report with
				// 570504, the same code used for an offline collector.
				allCollectorAttackTypeForm = dataStatService.getDropTrend(datastatConditionForm, collectorInfo.getIpAddress());
			}catch(Exception e){
				logger.error("rmi service error, Failed to connect to the collector,collectorId = "+collectorId, e);
				throw new LegoCheckedException(570504L);
			}
			return allCollectorAttackTypeForm;
		}else{
			logger.error("no device exist,deviceId = "+datastatConditionForm.getDeviceId());
			throw new LegoCheckedException(570502L);
		}	
	}

	/**
	 * 处理查询条件
	 * @param queryCond
	 * @param datastatConditionForm
	 * @param sessionId
	 */
	private void getConditionForm(Map<?, ?> queryCond,
			DataStatConditionForm datastatConditionForm, Long sessionId) {
		List<JsonValueItem> jsonValueItem = null; 
		//设备IP  多选
		String deviceId = null;
		// Only the first item of each combobox is used; an empty item list makes get(0) throw,
		// which prepareData's generic catch logs.
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
		deviceId = String.valueOf(jsonValueItem.get(0).getValue());
		AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
		//保护区域
		String zoneId = null;
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
		zoneId = String.valueOf(jsonValueItem.get(0).getValue());
		// A zone value of "0" stands for all zones, so zone restrictions are taken from the
		// session instead of a single zone id.
		if(!"0".equals(zoneId)){
			datastatConditionForm.setZoneId(Long.parseLong(zoneId));
		}else{
			AnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm,sessionId);
		}
		//业务
		String bisId = null;
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
		bisId = String.valueOf(jsonValueItem.get(0).getValue());
		AnalysisUtil.processServiceCond(datastatConditionForm, bisId);
		//区域 IP
		String zoneIp = null;
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
		zoneIp = String.valueOf(jsonValueItem.get(0).getValue());
		// The zone IP filter is set only when AticUtil.isNull rejects the value; otherwise the
		// form keeps its default.
		if(!AticUtil.isNull(zoneIp)){
			datastatConditionForm.setZoneIp(zoneIp);
		}
		//时间
		AnalysisUtil.setDateRange(queryCond, datastatConditionForm);
	}
	
	/**
	 * 按防御组合并同时间的多条记录
	 * @param inputMap
	 */
	private List<DropTrendForm> getAllDetectTopNForm(Map<String, List<DropTrendForm>> inputMap){
		// Device ids in each group are a comma-separated list of moids. The map entry for each
		// matched device IP is moved into the group's list and removed, so the caller's map is
		// changed and an IP in several groups counts only for the first. Group records are merged
		// with the group's detect mode. IPs in no group are appended unchanged, and a final pass
		// sums everything per time and type.
		List<DropTrendForm> distinctForm = new ArrayList<DropTrendForm>();
		List<DefendGroupForm> listDefendGroupForm = BisUtil.getDefendGroupService().getAll();
		IAticDeviceService firewallService = BisUtil.getIFirewallService();
		for(DefendGroupForm dgForm : listDefendGroupForm){
			List<DropTrendForm> listForm = new ArrayList<DropTrendForm>();
			if((null != dgForm.getDevices()) && !"".equals(dgForm.getDevices())){
				String[] devIds = dgForm.getDevices().split(",");
				for(String devId : devIds){
					// A non-numeric id throws NumberFormatException here, which prepareData logs
					// and turns into an empty result.
					AticDevice firewall = firewallService.getDeviceByMoid(Long.parseLong(devId));
					if(null != firewall){
						String devIp = firewall.getIpAddress();
						devIp = AticUtil.formatIpAddress(devIp);
						if(inputMap.containsKey(devIp)){
							listForm.addAll(inputMap.get(devIp));
							inputMap.remove(devIp);
						}
					}
				}
				if(!listForm.isEmpty()){
					distinctForm.addAll(getTopNForm(listForm, dgForm.getDetectMode()));
				}
			}
		}
		Iterator<Entry<String, List<DropTrendForm>>> it = inputMap.entrySet().iterator();
		while(it.hasNext()){
			Entry<String, List<DropTrendForm>> entry = it.next();
			distinctForm.addAll(entry.getValue());
		}
		distinctForm = getTopNForm(distinctForm, 1);
		return distinctForm;
	}
	
	/**
	 * 补充每个时间点的每个攻击类型的点
	 * @param attackTrendFormList
	 * @param startTime
	 * @param endTime
	 */
	private List<DropTrendForm> getAllTimeData(List<DropTrendForm> attackTrendFormList, long startTime, long endTime){
		// The adjusted start time only picks the slot size; the time range walked below comes from
		// the earliest and latest record.
		startTime = AnalysisUtil.getRealStartTime(startTime, endTime);
		long timeSlot = getTimeSlot(startTime, endTime);
		List<String> attackTypeNameList = new ArrayList<String>();
		Long minTime = 0L;
		Long maxTime = 0L;
		// With an empty input, min and max stay 0, one empty slot is built and no type names are
		// found, so nothing is added.
		for(int i=0; i<attackTrendFormList.size(); i++){
			DropTrendForm form = attackTrendFormList.get(i);
			if(i==0){
				minTime = form.getDateTime();
				maxTime = form.getDateTime();
			}else{
				if(form.getDateTime() < minTime){
					minTime =  form.getDateTime();
				}
				if(form.getDateTime() > maxTime){
					maxTime = form.getDateTime();
				}
			}
			getAttackTypeNameList(form, attackTypeNameList);
		}
		Map<Long, List<DropTrendForm>> map = new HashMap<Long, List<DropTrendForm>>();
		// Slots step from the earliest record by timeSlot (always positive), and only records
		// whose time equals a slot exactly land in it. Example: slot 3600, type A at 0 and 7200,
		// type B at 3600 gives keys 0, 3600 and 7200.
		while(minTime <= maxTime){
			List<DropTrendForm> tmpList = new ArrayList<>();
			for(DropTrendForm form : attackTrendFormList){
				if(form.getDateTime().equals(minTime)){
					tmpList.add(form);
				}
			}
			map.put(minTime, tmpList);
			minTime = minTime + timeSlot;
		}
		// Zero points are appended to the end of the input list, so the returned list is not
		// ordered by time.
		getAttackTrendFormList(map, attackTypeNameList, attackTrendFormList);
		return attackTrendFormList;
	}

	/**
	 * 获取每个时间点完整的攻击类型列表
	 * @param map
	 * @param attackTypeNameList
	 * @param attackTrendFormList
	 */
	private void getAttackTrendFormList(
			Map<Long, List<DropTrendForm>> map,
			List<String> attackTypeNameList,
			List<DropTrendForm> attackTrendFormList) {
		Iterator<Entry<Long, List<DropTrendForm>>> it = map.entrySet().iterator();
		while(it.hasNext()){
			Entry<Long, List<DropTrendForm>> entry = it.next();
			//获取每个时间点的攻击类型,如果不完整补0点
			for(int i=0; i<attackTypeNameList.size(); i++){
				boolean hasData = false;
				for(DropTrendForm form : entry.getValue()){
					if(form.getDropTypeName().equals(attackTypeNameList.get(i))){
						hasData = true;
						break;
					}
				}
				if(!hasData){
					DropTrendForm form = new DropTrendForm();
					form.setDateTime(entry.getKey());
					form.setDropPackagePps(0L);
					form.setDropTypeName(attackTypeNameList.get(i));
					attackTrendFormList.add(form);
				}
			}
		}
	}

	/**
	 * 去重复攻击类型列表
	 * @param form
	 * @param attackTypeNameList
	 */
	private void getAttackTypeNameList(DropTrendForm form, List<String> attackTypeNameList) {
		// Linear search keeps type names unique in first-seen order.
		boolean hasData = false;
		for(int j=0; j<attackTypeNameList.size(); j++){
			if(form.getDropTypeName().equals(attackTypeNameList.get(j))){
				hasData = true;
				break;
			}
		}
		if(!hasData){
			attackTypeNameList.add(form.getDropTypeName());
		}
	}
	
	
	/**
	 * 根据时间跨度获取时间间隔
	 * @param startTime
	 * @param endTime
	 */
	private long getTimeSlot(long startTime, long endTime) {
		long timeSlot = 0;
		// Arguments are passed end first. Spans below seven days use hourly points, spans above
		// use daily points, and any other span type uses 5-minute points.
		int type = AnalysisUtil.getTimeSpanType(endTime, startTime);
		if(type == AnalysisConstants.LESS_THAN_SEVEN_DAYS){
			timeSlot = 60*60l;
		}else if(type == AnalysisConstants.MORE_THAN_SEVEN_DAYS){
			timeSlot = 24*60*60l;
		}else{
			timeSlot = 5*60l;
		}
		return timeSlot;
	}

	/**
	 * 获取多个采集器的数据
	 * @param collectDevMap
	 * @param datastatConditionForm
	 */
	private Map<String, List<DropTrendForm>> getAllCollectorIpTopNForm(
			Map<Long, List<AticDevice>> collectDevMap,
			DataStatConditionForm datastatConditionForm) {
		Map<String, List<DropTrendForm>> allCollectorRequestTrendForm= new HashMap<String, List<DropTrendForm>>();
		Iterator<Entry<Long, List<AticDevice>>> it = collectDevMap.entrySet().iterator();
		while(it.hasNext()){
			Entry<Long, List<AticDevice>> entry = it.next();
			// 连接上位机获取device的流量信息列表参数
			String collectorIp = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey()).getIpAddress();
			// The form is shared across collectors, so its device IP list is reset for each
			// collector and holds only that collector's firewalls in its request.
			datastatConditionForm.setDeviceIpList(new ArrayList<String>());
			for(AticDevice firewall : entry.getValue()){
				if(null == datastatConditionForm.getDeviceIpList()){
					datastatConditionForm.setDeviceIpList(new ArrayList<String>());
				}
				datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress()); // 设备IP
			}
			dataStatService = AnalysisUtil.getDataStatService();
			Map<String, List<DropTrendForm>> tempMap = new HashMap<String, List<DropTrendForm>>();
			try{
				// A failed collector is logged and skipped; the empty tempMap adds nothing and the
				// other collectors still contribute.
				tempMap = dataStatService.getDropTrend(datastatConditionForm, collectorIp);
			}catch(Exception e){
				logger.error("rmi service error, Failed to connect to the collector,collectorId = "+entry.getKey(), e);
			}
			// putAll replaces an earlier entry if two collectors return the same device IP key.
			allCollectorRequestTrendForm.putAll(tempMap);
		}
		return allCollectorRequestTrendForm;
	}
	
	/**
	 * 遍历所有采集器历史记录对应时间单位的流量信息(集群模式同时间取多条)
	 * @param allForm
	 * @param netMode
	 */
	private List<DropTrendForm> getTopNForm(List<DropTrendForm> allForm, int netMode) {
		// Pairwise scan in place: j runs down from the end, so removing index j only shifts
		// elements already compared with i. Example with mode 1: [A@5 pps 2, B@5, A@5 pps 3] sums
		// into index 0 (pps 5) and removes index 2.
		for(int i=0; i< allForm.size(); i++){
			for(int j=allForm.size()-1; j > i; j--){
				if(allForm.get(i).getDateTime().equals(allForm.get(j).getDateTime()) 
						&& allForm.get(i).getDropTypeName().equals(allForm.get(j).getDropTypeName())){
					dealWithSame(allForm, netMode, i, j);
				}
			}
		}
		return allForm;
	}
	/**
	 * 同一时间集群多条记录处理(主备模式取最大值，集群模式求和)
	 * @param attackFormList
	 * @param netMode
	 * @param i
	 * @param j
	 */
	private void dealWithSame(List<DropTrendForm> attackFormList, int netMode,
			int i, int j) {
		// Mode 0 keeps the larger rate (on a tie, j's equal value), mode 1 sums the two, and any
		// other mode leaves both records in place.
		if(netMode == 0){
			if(attackFormList.get(i).getDropPackagePps() > attackFormList.get(j).getDropPackagePps()){
				attackFormList.get(i).setDropPackagePps(attackFormList.get(i).getDropPackagePps());
			}else{
				attackFormList.get(i).setDropPackagePps(attackFormList.get(j).getDropPackagePps());
			}
			attackFormList.remove(j);
		}else if(netMode == 1){
			// Example: rates 40 and 60 at the same time and type become one record of 100.
			attackFormList.get(i).setDropPackagePps(attackFormList.get(i).getDropPackagePps()+(attackFormList.get(j).getDropPackagePps()));
			attackFormList.remove(j);
		}
	
	}	 
	 
}
