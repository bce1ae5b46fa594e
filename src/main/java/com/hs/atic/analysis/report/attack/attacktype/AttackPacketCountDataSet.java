/*
 * Builds a report dataset of attack packet counts per attack type. getPrepareParasMap turns the
 * query map into a condition form and fetches per-type packet distributions, either from one
 * device's collector or from every collector serving the user's cleaning or detecting devices. It
 * then merges entries of the same type, computes one-decimal percentages, sorts by count and
 * stores the rows in dataList. fetchData and getAllCount serve that stored list, sorted and paged,
 * so getPrepareParasMap must run first on the same instance. It also returns chart title and
 * company name and logo parameters.
 */
package com.hs.atic.analysis.report.attack.attacktype;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AttackTypeDistributeForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.vsm.collector.ICollectorService;
import com.hs.vsm.collector.entity.CollectorInfo;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.security.ireport.engine.dataset.IFlexTableData;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

public class AttackPacketCountDataSet extends IJavaDataSource{

	private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_attack", AticConstants.ATIC_REPORT_ATTACK_LOG_ID);	
	
	/**
	 * Rows from the last getPrepareParasMap call. fetchData sorts this list in place and pages it,
	 * getAllCount reports its size, and it is cleared when preparation throws.
	 */
	private List<AtackTypeDistribute> dataList = new ArrayList<AtackTypeDistribute>();
	
	/**
	 * Assigned from AnalysisUtil each time a fetch path runs.
	 */
	private IDataStatService dataStatService;
	
	@SuppressWarnings("rawtypes")
	@Override
	public List<IFlexTableData> getFlexTableHeader() {  
		return null;		
	}
	
	/**
	 * Sorts the given list in place by the bean property named sortField and returns that same
	 * list. Only the exact string DESC reverses the order; any other sortType sorts ascending.
	 * Because fetchData passes dataList itself, the new order stays for later pages.
	 */
	@SuppressWarnings("unchecked")
	public List<AtackTypeDistribute> sortListByField(List<AtackTypeDistribute> beSortedList, String sortField, String sortType) throws IllegalArgumentException {
		Comparator<AtackTypeDistribute> comparator = new BeanComparator(sortField);
		if (sortType.equals("DESC")) {
			comparator = new ReverseComparator(comparator);
		}
		Collections.sort(beSortedList, comparator);
		return beSortedList;
	}
	
	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) { 
		List<AtackTypeDistribute> orderedList = null;
		if (null != sortList) {
			OrderInfo order = (OrderInfo) sortList;
				orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
		} else {
			orderedList = dataList;
		}
		// Both zero means no paging: the whole list is returned as the same object.
		if (pageIndex == 0 && pageSize == 0) {
			return orderedList;
		}
		
		List<AtackTypeDistribute> list = new ArrayList<AtackTypeDistribute>();
		// Pages are 1-based. For 25 rows, pageIndex 3 and pageSize 10 give start 20 and end 30,
		// clamped to 25, so five rows. A start past the end moves to the last row, so pageIndex 4
		// returns only row 24.
		int startIndex = (int) ((pageIndex - 1) * pageSize);
		if (startIndex < 0 || startIndex >= orderedList.size()) {
			startIndex = orderedList.size() -1;
		}
		
		int endIndex = (int) (pageIndex * pageSize);
		if (endIndex <0 || endIndex >= orderedList.size()) {
			endIndex = orderedList.size();
		}
		// On an empty list the start becomes -1, so subList is skipped and an empty list is
		// returned.
		if (!orderedList.isEmpty()) {
			list.addAll(orderedList.subList(startIndex, endIndex));
			return list;
		}
		return list;
	}
	
	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		return dataList.size();
	}

	@Override
	public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond,
			long sessionId) {		
		return 0;
	}
	
	/**
	 * Fills the form from the widget values in queryCond: device, zone, service, zone IP and date
	 * range. The device, service and zone IP entries are read with get(0), so each must be present
	 * and non-empty.
	 */
	private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId){
		List<JsonValueItem> jsonValueItemList = null;
		// 处理switchOption
		jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond,
				"switchOption");
		// 处理netDevice_combobox
		jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond,
				"netDevice_combobox");
		String deviceId = String.valueOf(jsonValueItemList.get(0).getValue());
		AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
		
		String zoneId = null;
		jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond,
				"zone_combobox");
		if (null !=jsonValueItemList &&!jsonValueItemList.isEmpty()) {
			zoneId = String.valueOf(jsonValueItemList.get(0).getValue());
			// Zone value 0 leaves the zone unset, so the next step can apply the session's zone
			// security.
			if (!"0".equals(zoneId)) {
				datastatConditionForm.setZoneId(Long.parseLong(zoneId));
			}
		}
		// Zone security is added only when no zone was chosen and the report is not an IPS report
		// with the IPS flag set.
		if(null == datastatConditionForm.getZoneId() && (!AnalysisConstants.reportType.equalsIgnoreCase("ips") || !AnalysisConstants.reportTypeIpsReport)){
			AnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
		}
		
		// 处理bis_combobox
		jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond,
				"bis_combobox");
		String bisId = String.valueOf(jsonValueItemList.get(0).getValue());
		AnalysisUtil.processServiceCond(datastatConditionForm, bisId);
		
		// 处理 zoneIp
		jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond,
				"zone_ip");
		String zoneIp = String.valueOf(jsonValueItemList.get(0).getValue());
		if (!AticUtil.isNull(zoneIp)) {
			datastatConditionForm.setZoneIp(zoneIp);
		}
		// 处理时间
		AnalysisUtil.setDateRange(queryCond, datastatConditionForm);
	}
	
	/**
	 * Resolves the device IP, finds the device's collector and queries it. A missing device or
	 * device IP only logs and gives an empty map. A missing collector throws LegoCheckedException
	 * 570512, and an offline collector or failed call throws 570504; getPrepareParasMap rethrows
	 * both.
	 */
	private Map<String, List<AttackTypeDistributeForm>> getSingleDevicePacketsDis(DataStatConditionForm datastatConditionForm){		
		Map<String, List<AttackTypeDistributeForm>> formMap = new HashMap<String, List<AttackTypeDistributeForm>>();
		IAticDeviceService firewallService = BisUtil.getIFirewallService();
		AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
		if(null != firewall && null != firewall.getIpAddress()){
			datastatConditionForm.setDeviceIp(firewall.getIpAddress());
		}else {
			logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
			return formMap;
		}
		ICollectorService collectorService = ResActionUtil.getCollectorService();
		Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
		if(null == collectorId){
			logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
			throw new LegoCheckedException(570512L);
		}
		CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
		if(null == collectorInfo){
			logger.error("no collector exist,collectorId = " + collectorId);
			throw new LegoCheckedException(570512L);
		}else if(2 == collectorInfo.getStatus()){//2=离线
			logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + collectorInfo.getIpAddress());
			throw new LegoCheckedException(570504L);
		}
		
		dataStatService = AnalysisUtil.getDataStatService();
		try {
			formMap = dataStatService.getAttackPacketsDis(datastatConditionForm,collectorInfo.getIpAddress());
		} catch (Exception e) {
			logger.error("rmi service error, Failed to connect to the collector,collectorIp = "+collectorInfo.getIpAddress(),e);
			throw new LegoCheckedException(570504L);
		} 

		return formMap;
	}
	
	/**
	 * Groups the permitted devices by collector and makes one call per collector with that
	 * collector's device IPs. A missing collector or failed call is skipped, so the result can be
	 * partial. putAll means a key returned by two collectors keeps the later collector's list.
	 */
	private Map<String,List<AttackTypeDistributeForm>> getMultiDevicePacketsDis(Long currentLogUserId,DataStatConditionForm datastatConditionForm){		
		Map<String, List<AttackTypeDistributeForm>> formMap = new HashMap<String,List<AttackTypeDistributeForm>>();
		
		// 查询所有处于清洗或检测的设备
		List<AticDevice> firewallList = AnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm,currentLogUserId);
		if(null == firewallList){
			logger.error("getAllCleanOrDetectDevice is null");
			return formMap;
		}
		
		dataStatService = AnalysisUtil.getDataStatService();
		Map<Long, List<AticDevice>> collectDevMap =  AnalysisUtil.getCollectDevMap(firewallList);
		for(Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()){			
			CollectorInfo collector = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey().longValue());
			if(null == collector){
				continue;
			}
			String collectorIp = collector.getIpAddress();
			List<String> deviceIpList = new ArrayList<String>();			
			for(AticDevice firewall:entry.getValue()){
				deviceIpList.add(firewall.getIpAddress());
				// The same form is reused for every collector; its device IP list is replaced
				// before each call.
				datastatConditionForm.setDeviceIpList(deviceIpList);
			}
			Map<String, List<AttackTypeDistributeForm>> tempMap  = null;
			try {
				tempMap = dataStatService.getAttackPacketsDis(datastatConditionForm,collectorIp);
			} catch (Exception e) {
				logger.error("rmi service error, Failed to connect to the collector,collectorIp = "+collectorIp,e);
			} 
			if(null != tempMap && !tempMap.isEmpty()){
				formMap.putAll(tempMap);
			}
			
		}
		
		return formMap;
		
	}
	
	/**
	 * Flattens the map values into one list and drops the keys; a null map gives an empty list.
	 */
	private List<AttackTypeDistributeForm> getAttackTypeDisFormList(Map<String, List<AttackTypeDistributeForm>> attackTypeDisFormMap){
		List<AttackTypeDistributeForm> formList = new ArrayList<AttackTypeDistributeForm>();
		if(null != attackTypeDisFormMap){
			for(Map.Entry<String, List<AttackTypeDistributeForm>> entry : attackTypeDisFormMap.entrySet()){
				formList.addAll(entry.getValue());
			}
		}
		
		return formList;
	}
	
	/**
	 * Attack types below 10 are custom and are merged by AttackFormType. Other types are merged by
	 * type number, and their counts are summed into the first form seen, which is modified.
	 * totalCount includes every form and is the denominator for all percentages.
	 */
	private List<AtackTypeDistribute> getAttackTypeDisList(List<AttackTypeDistributeForm> attackTypeDisFormList){
		List<AtackTypeDistribute> attackTypeDisList = new ArrayList<AtackTypeDistribute>();
		
		if(null == attackTypeDisFormList){
			return attackTypeDisList;
		}
		List<AttackTypeDistributeForm> customAttackList = new ArrayList<AttackTypeDistributeForm>();
		Map<Long,AttackTypeDistributeForm> attackTypeDisMap = new HashMap<Long, AttackTypeDistributeForm>();		
		float totalCount = 0;
		for (AttackTypeDistributeForm attackForm : attackTypeDisFormList) {
			Long attackType = attackForm.getAttackType();
			totalCount += (float) attackForm.getCount();
			AttackTypeDistributeForm tempForm = null;
			if(attackType < 10){
				customAttackList.add(attackForm);
				continue;
			}
			if(attackTypeDisMap.containsKey(attackType)){
				long count;
				tempForm = attackTypeDisMap.get(attackType);
				count = tempForm.getCount() + attackForm.getCount();
				tempForm.setCount(count);
				attackTypeDisMap.put(attackType, tempForm);
			}else{
				attackTypeDisMap.put(attackType, attackForm);
			}
		}
		// A zero total returns an empty list and avoids dividing by zero below.
		if( totalCount == 0){
			return attackTypeDisList;
		}
		attackTypeDisList.addAll(getCustomAtackTypeList(customAttackList,totalCount));
		attackTypeDisList.addAll(getCommonAtackTypeList(attackTypeDisMap, totalCount));
		// Sorting comes before processPercent because the rounding remainder goes on the last row,
		// which is then the smallest count.
		Collections.sort(attackTypeDisList, new AttackTypeComparator());
		
		//处理最后一个百分比
		attackTypeDisList = processPercent(attackTypeDisList);	
		
		return attackTypeDisList;
		
	}
	
	// 自定义攻击事件合并逻辑  设备IP   协议   端口
	private List<AtackTypeDistribute> getCustomAtackTypeList(List<AttackTypeDistributeForm> customAttackList,float totalCount){
		List<AtackTypeDistribute> attackTypeList = new ArrayList<AtackTypeDistribute>();
		Map<AttackFormType,AttackTypeDistributeForm> map = new HashMap<AttackFormType, AttackTypeDistributeForm>();
		for (AttackTypeDistributeForm form: customAttackList){
			AttackFormType attackFormType =new AttackFormType(form);
			if(map.containsKey(attackFormType)){
				long count = map.get(attackFormType).getCount();
				map.get(attackFormType).setCount(count + form.getCount());
			}else {
				map.put(attackFormType, form);
			}
		}
		
		for (Map.Entry<AttackFormType, AttackTypeDistributeForm> entry : map.entrySet()) {
			AtackTypeDistribute attack = new AtackTypeDistribute();
			attack.setAttackType(entry.getValue().getAttackType());
			attack.setCount(entry.getValue().getCount());
			attack.setAttackTypeName(AnalysisUtil.getCustomAttackTypeStr(entry.getValue().getZoneId(), entry.getValue().getDeviceIp(), entry.getValue().getProtocol(), entry.getValue().getPort()));
			attack.setPercent(entry.getValue().getCount() / totalCount);
			attack.setCountStr(formatCount(entry.getValue().getCount()));
			
			attackTypeList.add(attack);
		}
		return attackTypeList;
	}
	
	/**
	 * One row per type, with the count, the comma-formatted count and the fraction percent.
	 */
	private List<AtackTypeDistribute> getCommonAtackTypeList(Map<Long,AttackTypeDistributeForm> attackTypeDisMap,float totalCount){
		
		List<AtackTypeDistribute> attackTypeDisList = new ArrayList<AtackTypeDistribute>();
		
		if(null == attackTypeDisMap){
			return attackTypeDisList;
		}
		
		for(Map.Entry<Long,AttackTypeDistributeForm> attackTypeSet:attackTypeDisMap.entrySet()){
			AtackTypeDistribute distribute = new AtackTypeDistribute();
			long counts = attackTypeSet.getValue().getCount();
			float percent = counts / totalCount;
			
			distribute.setAttackType(attackTypeSet.getKey());
			distribute.setCount(counts);
			distribute.setCountStr(formatCount(counts));
			distribute.setPercent(percent);
			if(distribute.getAttackType() >= 10){
				distribute.setAttackTypeName(AnalysisUtil.getDisplayAttackType(String.valueOf(attackTypeSet.getKey())));
			}else{
				distribute.setAttackTypeName(AnalysisUtil.getCustomAttackTypeStr(attackTypeSet.getValue().getZoneId(), attackTypeSet.getValue().getDeviceIp(), attackTypeSet.getValue().getProtocol(), attackTypeSet.getValue().getPort()));
			}
			attackTypeDisList.add(distribute);
		}
		
		return attackTypeDisList;
	}
	
	/**
	 * Turns fractions into one-decimal percentages and corrects the last row so the values add up
	 * to 100. Three rows of 1/3 each become 33.3, for a total of 99.9. The last row becomes (33.3
	 * + 100 - 99.9) / 100 = 0.334, which formats to 33.4. The last row is corrected only if its
	 * percent is above zero.
	 */
	private List<AtackTypeDistribute> processPercent(List<AtackTypeDistribute> attackTypeDisList){
		float totalPercent = 0;
		
		if(null != attackTypeDisList && !attackTypeDisList.isEmpty()){//数据有误，那最后一个百分比值不做处理
			for(AtackTypeDistribute attackTypeDis:attackTypeDisList){
				float percent = formatPercent(attackTypeDis.getPercent());
				totalPercent += percent;
				attackTypeDis.setPercent(percent);
				attackTypeDis.setPercentStr(percent+"%");
			}
			AtackTypeDistribute tempAttackType = attackTypeDisList.get(attackTypeDisList.size()-1);
			if(tempAttackType.getPercent()>0){
				float lastPercent = formatPercent( (tempAttackType.getPercent() + 100- totalPercent)/100);
				tempAttackType.setPercent(lastPercent);
				tempAttackType.setPercentStr(lastPercent+"%");
			}
		}
		
		return attackTypeDisList;
	}
	
	/**
	 * Multiplying by 1000, rounding and dividing by 10 gives a percent with one decimal: 0.12345
	 * becomes 123, then 12.3.
	 */
	private float formatPercent(float percent){
		int tmp = Math.round(percent * 1000);
		float base = 10.0f;
		return tmp / base;
	}
	
	//处理数字格式，3位加逗号
    private String formatCount(long count){
    	String countStr = null;
    	try{
    		countStr = String.valueOf(count);
    	}catch(Exception e){
    		return "";
    	}
    	// Digits are grouped from the right. For 1234567, length is 7, comma is 2 and len is 1,
    	// giving 1, 234 and 567. For 123456, comma is 1 and len is 3, giving 123,456.
    	int comma = 0;
    	StringBuffer buffer = new StringBuffer();
    	
    	int length = countStr.length();
    	if(length % 3 == 0){
    		comma = (length / 3) -1;
    	}else{
    		comma = length / 3;
    	}
    	
    	int len = length - comma * 3;
    	
    	for(int i=0;i<=comma;i++){
    		if(i==0){
    			buffer.append(countStr.substring(0,len));
    			buffer.append(',');
    		}else{
    			buffer.append(countStr.substring(len+(i-1)*3,len+i*3));
    			buffer.append(',');
    		}
    	}
    	// Drops the comma added after the last group.
    	countStr = buffer.substring(0,buffer.length()-1);
    	return countStr;
    }
	
	/**
	 * Loads dataList and returns extra report parameters. It returns an empty map early, without
	 * the company entries, in four cases: the query needs no AttackDisPacket data, device or zone
	 * authority fails, or a session query has no zones. A LegoCheckedException clears dataList and
	 * is rethrown. Any other exception clears dataList and is logged, and the company entries are
	 * still added.
	 */
	@Override
	public Map<String, List<String>> getPrepareParasMap(String reportId,
			String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
		try {	
			
			//判断是否需要查询数据
			boolean needQuery4InteReport = AnalysisUtil.checkNeedQuery4InteReport(queryCond,"AttackDisPacket");
        	if(!needQuery4InteReport){
        		return map;
        	}
        	
			// 转成强类型
			this.getConditionForm(queryCond, datastatConditionForm, sessionId);
			
			//检查设备权限
			if(!AnalysisUtil.checkDeviceAuthority(queryCond,datastatConditionForm)){
				return map;
			}
			
			if(!AnalysisUtil.checkZoneAuthority(queryCond,datastatConditionForm)){
				return map;
			}
			
			if(null != datastatConditionForm.getSessionId()
					&& datastatConditionForm.getZoneIdList().isEmpty()){//兼容zoneId
				return map;
			}
			
			//单一设备
			Map<String, List<AttackTypeDistributeForm>> attackTypeDisFormMap = new HashMap<String, List<AttackTypeDistributeForm>>();
			// A positive device ID queries one device; otherwise the device group path is used.
			if (datastatConditionForm.getDeviceId() > 0) {
				attackTypeDisFormMap = getSingleDevicePacketsDis(datastatConditionForm);
			} else {//设备组
				// 当前登录用户
				Long currentLogUserId = AnalysisUtil
						.getCurrentLogUserId(queryCond);		
					attackTypeDisFormMap = getMultiDevicePacketsDis(currentLogUserId,datastatConditionForm);
			}
			
			//取出list；合并同类型的；计算占比；排序
			dataList = getAttackTypeDisList(getAttackTypeDisFormList(attackTypeDisFormMap));
			
			//处理轴标签
			String isInteReport = String.valueOf(((JsonValueItem) AnalysisUtil.getJsonValueItemList(queryCond,"isInteReport").get(0)).getValue());
			// Axis units and the chart title are set only when isInteReport is true, in any letter
			// case.
			if(!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")){
				map = processRangeAxisLabel(dataList,queryCond);
			}
			
		} catch (LegoCheckedException legoException) {
			dataList.clear();
			throw legoException;
		} catch (Exception e) {
			dataList.clear();
			logger.error("AttackPacketTopnDataSet prepareData happened exception !", e);
		}
		
		//添加公司名称和公司LOGO
		List<String> companyName = new ArrayList<String>(); 
		companyName.add(AnalysisUtil.getCompanyName());
		map.put("companyName", companyName);
		List<String> logUrl = new ArrayList<String>();
		logUrl.add(AnalysisUtil.getCompaneLog());
		map.put("logImageUrl", logUrl);
		
		return map;		
	}


	
	/**
	 * Picks one unit for all counts and adds it to the chart title. A count with more than 17, 14
	 * or 11 digits selects G, M or K, checked from largest to smallest. Since dataList is sorted
	 * with the largest count first, the first row decides: 123456789012 has 12 digits, so the unit
	 * is K and the count becomes 123456789. countStr keeps the full value.
	 */
	private Map<String,List<String>> processRangeAxisLabel(List<AtackTypeDistribute> dataList,Map<?, ?> queryCond){
		//处理轴标签
		String rangeAxisLabel = "";
		//除以1000进行单位转换
		Long unit = 1L;
		for(AtackTypeDistribute atackTypeDistribute :dataList){
			//G单位
			if(AticUtil.isNull(rangeAxisLabel) && String.valueOf(atackTypeDistribute.getCount()).length() > (12 + 5)){
				unit = 1000000000L;
				rangeAxisLabel = "G";
			}
			//M单位
			if(AticUtil.isNull(rangeAxisLabel) && String.valueOf(atackTypeDistribute.getCount()).length() > (9 + 5)){
				unit = 1000000L;
				rangeAxisLabel = "M";
			}
			//K单位
			if(AticUtil.isNull(rangeAxisLabel) && String.valueOf(atackTypeDistribute.getCount()).length() > (6 + 5)){
				unit = 1000L;
				rangeAxisLabel ="K";
			}
			atackTypeDistribute.setCount(atackTypeDistribute.getCount()/unit);
			
		}
		
		//国际化处理
		Locale locale = AnalysisUtil.getCurrentUserLocale4Report(queryCond);
		
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		List<String> chartTitle = new ArrayList<String>();
		if(AticUtil.isNull(rangeAxisLabel)){
			chartTitle.add(AticUtil.getText("atic.analysis.attackDis.packet.chart.title",locale));
		}else{
			chartTitle.add(AticUtil.getText("atic.analysis.attackDis.packet.chart.title",locale)+"("+rangeAxisLabel+")");
		}
			
		map.put("attackDis.packet.chart.title", chartTitle);
			
		
		return map;
	}
	
	
}
