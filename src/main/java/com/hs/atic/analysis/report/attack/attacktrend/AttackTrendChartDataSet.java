/*
 * Builds the rows of an attack-trend chart report. prepareData turns the report query into a
 * DataStatConditionForm and checks device and zone authority. It then asks one collector (single
 * device) or each collector serving the user's devices (multi device) for lists of AttackTrendForm
 * points, keyed by device IP. Points with the same time and attack type are merged, by summing or
 * by a defence group's detect mode. Filter-rule types get names, empty time slots are zero-filled,
 * and the result is appended to dataList as AttackTrend rows, which fetchData and getAllCount
 * serve without paging.
 */
package com.hs.atic.analysis.report.attack.attacktrend;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.report.util.ReportConditionUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AttackTrendForm;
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
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.hs.atic.util.AticConstants;

public class AttackTrendChartDataSet extends IJavaDataSource{
    
	private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_attack",AticConstants.ATIC_REPORT_ATTACK_LOG_ID);
    
    /**
     * Filled only by prepareData; fetchData hands out the whole list and getAllCount reports its
     * size.
     */
    private List<com.hs.atic.analysis.report.attack.attacktrend.AttackTrend> dataList;
    
    /**
     * Reassigned from AnalysisUtil before every remote getAttackTrend call.
     */
    private IDataStatService dataStatService;
    
    public AttackTrendChartDataSet(){
        dataList = new ArrayList<com.hs.atic.analysis.report.attack.attacktrend.AttackTrend>();
    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        return this.dataList;
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        return this.dataList.size();
    }

	@Override
	public Map<String, List<String>> getPrepareParasMap(String reportId,
			String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		return AnalysisUtil.getPrepareParasMap(queryCond);
	}

    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {

    	logger.info("start AttackTrendChartDataSet prepareData()");
        List<AttackTrendForm> attackTrendFormList = new ArrayList<AttackTrendForm>();
        Map<String, List<AttackTrendForm>> allCollectorAttackTypeForm = new HashMap<String, List<AttackTrendForm>>();
        
        try{
        	boolean needQuery4InteReport = AnalysisUtil.checkNeedQuery4InteReport(queryCond,"AttackTrend");
        	//综合报表无需查询时直接返回
        	if (!needQuery4InteReport) {
        		return 0;
        	}
        	
        	DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
            getConditionForm(queryCond, datastatConditionForm,sessionId);
            
            // 检查设备权限
          	boolean devStatus = AnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm);
          	if (!devStatus) {
          		return 0;
          	}
          	
          	// 检查域权限
          	boolean zoneStatus = AnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm);
          	if (!zoneStatus) {
          		return 0;
          	}
          	
          	// 用户：检查域
      		if (null!=datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()) {
      			return 0;
      		}
          	
            // Only a positive id names a single device; zero and negative ids, including the -2
            // handled in processData4Collect, take the multi-device path.
            if(datastatConditionForm.getDeviceId() > 0){//单设备查询
        		allCollectorAttackTypeForm = getSingleDeviceData(datastatConditionForm);
            }else{//多设备查询
            	allCollectorAttackTypeForm = getMultDeviceData(queryCond,datastatConditionForm);
            }
            
            attackTrendFormList = processData4Collect(datastatConditionForm,allCollectorAttackTypeForm);
            IFilterService filterService = BisUtil.getFilterService();
            for(AttackTrendForm form : attackTrendFormList){
            	// Codes above 2000 are filter rules, and the rule number is the code minus 2000.
            	// For example, code 2005 is looked up as rule 5, and if no name is found it
            	// becomes "unknownFilter5".
            	if(form.getAttackType()>FILTER_ATTACK_TYPE_INIT){
            		if(null != filterService){
            			FilterForm filterForm = filterService.queryFilterName(form.getAttackType()-FILTER_ATTACK_TYPE_INIT);
                		if(null != filterForm && null != filterForm.getFilterName()){
                			form.setAttackTypeName(filterForm.getFilterName());
                		}else{
                			//过滤规则如果未获取到规则名，
                			//则用unknownFilter + 规则号来作为规则名
                			form.setAttackTypeName("unknownFilter"+(form.getAttackType()-FILTER_ATTACK_TYPE_INIT));
                		}
            		}else{
            			// Without the filter service the form keeps whatever name the collector
            			// returned.
            			logger.error("get filter service failed. filter attack type : " + form.getAttackType());
            		}
            		
            	}
            }

            // Runs on the merged list, so gaps are judged against points already combined by time
            // and type.
            attackTrendFormList = getAllTimeData(attackTrendFormList,datastatConditionForm.getStartTime(),datastatConditionForm.getEndTime());
            getAttackTrendFormData(attackTrendFormList);
            // Only the first item of this condition is read; a case-insensitive "true" turns on
            // the hand-off to TransmitAttackTrendData.
            String isNeedTransmitChartData=String.valueOf(AnalysisUtil.getJsonValueItemList(queryCond,"isNeedTransmitChartData").get(0).getValue());
			
			if (!AticUtil.isNull(isNeedTransmitChartData)) {
				// The hand-off gets a new list, so clearing dataList later does not empty it,
				// though the AttackTrend rows themselves are shared.
				if (isNeedTransmitChartData.equalsIgnoreCase("true")) {
					//TransmitAttackTrendData客户报表联动数据传递
					TransmitAttackTrendData.getInstance().addDataList(new ArrayList<AttackTrend>(this.dataList), sessionId);
				}
			}
        }catch(LegoCheckedException legoException){
        	// Clearing before rethrowing keeps fetchData from serving partial rows.
        	this.dataList.clear();
            logger.error("AttackTrendChartDataSet prepareData() exception" + legoException.getErrorCode(), legoException);
            throw legoException;
        }catch(Exception e){
        	this.dataList.clear();
        	logger.error("AttackTrendChartDataSet prepareData() unknow exception", e);
        }
        logger.info("end AttackTrendChartDataSet prepareData()");
        return 0;

    }
    
    /**
     * Device id -2 merges per defence group with getAllDetectTopNForm. Any other id flattens every
     * device IP's list into one and sums points that share a time and attack type.
     */
    private List<AttackTrendForm> processData4Collect(DataStatConditionForm datastatConditionForm,Map<String, List<AttackTrendForm>> allCollectorAttackTypeForm){
    	List<AttackTrendForm> attackTrendFormList = new ArrayList<AttackTrendForm>();
        if(-2L==(datastatConditionForm.getDeviceId())){
        	attackTrendFormList = getAllDetectTopNForm(allCollectorAttackTypeForm);
        }else{
        	List<AttackTrendForm> allForm = new ArrayList<AttackTrendForm>();
        	for (Map.Entry<String, List<AttackTrendForm>> entry : allCollectorAttackTypeForm.entrySet()) {
        		allForm.addAll(entry.getValue());
                }
        	//1：叠加模式
        	attackTrendFormList = getTopNForm(allForm,1);
        }
        return attackTrendFormList;
    }
    
    /**
     * Looks up the user's firewalls, groups them by collecting collector, and queries each
     * collector once for its own devices.
     */
    private  Map<String, List<AttackTrendForm>> getMultDeviceData(Map<?, ?> queryCond,DataStatConditionForm datastatConditionForm){
    	Map<String, List<AttackTrendForm>> allCollectorRequestTrendForm = new HashMap<String, List<AttackTrendForm>>();
    	// 查询多设备下所有设备IP,根据IP查询具体收集器
        Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);
        
        List<AticDevice> firewallList = AnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm,currentLogUserId);
        Map<Long, List<AticDevice>> collectDevMap = new HashMap<Long, List<AticDevice>>();
        // A null firewall list yields an empty map, so the chart ends up empty rather than
        // failing.
        if(null!=firewallList){
        	collectDevMap = AnalysisUtil.getCollectDevMap(firewallList);
        	allCollectorRequestTrendForm = getAllCollectorIpTopNForm(collectDevMap,datastatConditionForm);
        }
        
        return allCollectorRequestTrendForm;
    }
    
    /**
     * Threshold separating built-in attack type codes from filter-rule codes: above it a code is
     * renamed from the filter service, and from it upward getAttackTypeNameList ignores the type.
     */
    private static int FILTER_ATTACK_TYPE_INIT = 2000;
    
    /**
     * Converts each merged form into an AttackTrend row appended to dataList. The form time is
     * multiplied by 1000, for example 300 becomes 300000, while the numeric attack type is not
     * copied.
     */
    private void getAttackTrendFormData(List<AttackTrendForm> attackTrendFormList){
    	for(AttackTrendForm form : attackTrendFormList){
            com.hs.atic.analysis.report.attack.attacktrend.AttackTrend data = new com.hs.atic.analysis.report.attack.attacktrend.AttackTrend();
            data.setDateTime((long)form.getDateTime() * 1000);
            data.setAttackTypePackagePps(form.getAttackTypePackagePps());
            data.setAttackTypeName(form.getAttackTypeName());
            dataList.add(data);
         }
    }

    /**
     * Throws 570502 when the device or its IP is missing, 570512 when no collector is found, and
     * 570504 when the collector status is 2 (offline) or the remote call fails.
     */
    private  Map<String, List<AttackTrendForm>> getSingleDeviceData(DataStatConditionForm datastatConditionForm){
    	// 查询指定设备的防火墙IP
        IAticDeviceService firewallService = BisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null==firewall||null==firewall.getIpAddress()) {
            // 设备不存在或没有IP
        	logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
        // The remote query reads the device IP from the condition form, so it must be set before
        // getAttackTrend is called.
        datastatConditionForm.setDeviceIp(firewall.getIpAddress());
        
        
        // 查询指定防火墙所在的收集器IP
        ICollectorService collectorService = ResActionUtil.getCollectorService();
        Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
   
        // 如果采集该设备的收集器不存在则提示无对应收集器
		if (null == collectorId) {
			logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
			throw new LegoCheckedException(570512L);
		}
				
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        
        		
        //如果收集器信息不存在则提示无收集器
        if (null == collectorInfo) {
        	logger.error("no collector exist,collectorId = " + collectorId);
        	throw new LegoCheckedException(570512L);
        }
        
		//状态2：收集器离线
		if (2 == collectorInfo.getStatus()) {
			logger.error("collector Status is offLine, collectorId: " + collectorId
					+ ",collectorIp: " + collectorInfo.getIpAddress());
			throw new LegoCheckedException(570504L);
		}
        
     // 获取数据统计服务
     	dataStatService = AnalysisUtil.getDataStatService();
     // 根据查询条件和收集器IP, 调用远程getAttackTrend方法,并返回最终结果:
     	Map<String, List<AttackTrendForm>> allCollectorAttackTypeForm = new HashMap<String, List<AttackTrendForm>>();
     	
		try {
			// Any failure of the remote call is wrapped as 570504, the same code used for an
			// offline collector.
			allCollectorAttackTypeForm = dataStatService.getAttackTrend(datastatConditionForm,collectorInfo.getIpAddress());
		} catch (Exception e) {
			logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId, e);
			throw new LegoCheckedException(570504L);
		}
     	
     	
        return allCollectorAttackTypeForm;
    }
    
    /**
     * Fills the condition form from the report query items in turn: device, zone, business, zone
     * IP, time range and selected attack types. It also writes linked times back into queryCond's
     * dateRange.
     */
    private void getConditionForm(Map<?, ?> queryCond,DataStatConditionForm datastatConditionForm,Long sessionId) {
    	
    	 // 从queryCond解析出查询条件对象DataStatConditionForm
        // 设置防火墙信息
        List<JsonValueItem> jsonValueItem = null;
        //设备联动
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
		String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
		AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
		//域联动
		String zoneId = null;
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
		// A zone id other than "0" narrows the query to that zone; "0" instead adds the user's
		// zone security to the query.
		zoneId = String.valueOf(jsonValueItem.get(0).getValue());
		
		/**
		 * zoneId是长整数
		 */
		if (!"0".equals(zoneId)) {
			datastatConditionForm.setZoneId(Long.parseLong(zoneId));
		} else {
			//判断是不是IPS报表，如果是不需要加过滤
			if(!AnalysisConstants.reportType.equalsIgnoreCase("ips") || !AnalysisConstants.reportTypeIpsReport){
				AnalysisUtil.addZoneSecurityToQueryCondition(queryCond,datastatConditionForm,sessionId);
			}
		}
		//业务联动
		String bisId = null;
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
		bisId = String.valueOf(jsonValueItem.get(0).getValue());
        // An empty business selection is treated as "0" before processServiceCond.
        if(AticUtil.isNull(bisId)){
        	bisId = "0";
        }
        AnalysisUtil.processServiceCond(datastatConditionForm, bisId);
        //域ip联动
        String zoneIp = null;
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
        zoneIp = String.valueOf(jsonValueItem.get(0).getValue());
        if(!AticUtil.isNull(zoneIp)){
            	datastatConditionForm.setZoneIp(zoneIp);
        }
        
     // 时间联动

        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "startTime");
        String startTimeStr =jsonValueItem.get(0).getText();
        
        // The linked times come from the item text, not its value; Long.parseLong throws on
        // non-numeric text, and prepareData's generic catch swallows that.
        Long startTime = (startTimeStr == null) ? null : Long.parseLong(startTimeStr);
        
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "endTime");
        
        String endTimeStr =jsonValueItem.get(0).getText();
    	
    	Long endTime = (endTimeStr == null) ? null : Long.parseLong(endTimeStr);
    	
    	// When both linked times exist, they overwrite the first two dateRange entries: the value
    	// as a number string and the text as formatted time.
    	if(null != startTime 
    			&& null != endTime
    			&& queryCond.containsKey("dateRange")){
    		JsonValueObj dateObj = (JsonValueObj)queryCond.get("dateRange");
    		dateObj.getValueList().get(0).setValue(String.valueOf(startTime));
    		dateObj.getValueList().get(0).setText(AticUtil.convertTimeLong(startTime));
    		
    		dateObj.getValueList().get(1).setValue(String.valueOf(endTime));
    		dateObj.getValueList().get(1).setText(AticUtil.convertTimeLong(endTime));
    	}
    	
    	// Runs after the overwrite, so it is given the linked times rather than the originally
    	// chosen range.
    	AnalysisUtil.setDateRange(queryCond, datastatConditionForm);
    	
    	 jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "selectAttackType");
    	 List<String> attackTypeKey = new ArrayList<String>();
        List<String> attackTypeValue = new ArrayList<String>();
        getAttackType(attackTypeKey,attackTypeValue,jsonValueItem);
   
        datastatConditionForm.setAttackTypeKey(attackTypeKey);
        datastatConditionForm.setAttackTypeValue(attackTypeValue);
    }

	/**
	 * Keys and display names are appended pairwise, so index k of one list matches index k of the
	 * other. A null value on the first selected item means nothing was chosen, and every attack
	 * type from ReportConditionUtil is used.
	 */
	private void getAttackType(List<String> attackTypeKey,
			List<String> attackTypeValue, List<JsonValueItem> jsonValueItem) {
		if(jsonValueItem.get(0).getValue() == null){
        	List<JsonValueItem> allSelectType = ReportConditionUtil.getAllAttackType();
        	for(JsonValueItem item : allSelectType){
        		attackTypeKey.add(item.getValue());
        		attackTypeValue.add(AnalysisUtil.getDisplayAttackType(item.getValue()));
        	}
        }else{
        	for(JsonValueItem item : jsonValueItem){
        		attackTypeKey.add(item.getValue());
        		attackTypeValue.add(AnalysisUtil.getDisplayAttackType(item.getValue()));
        	}
        }
	}

	/**
	 * Merges points per defence group, using the group's detect mode, then merges everything again
	 * by summing. For example, a group in mode 0 with devices A at 10 pps and B at 7 pps for one
	 * time and type keeps 10; an ungrouped device C at 5 pps is then added, giving 15.
	 */
	private List<AttackTrendForm> getAllDetectTopNForm(Map<String, List<AttackTrendForm>> inputMap) {
		List<AttackTrendForm> distinctForm = new ArrayList<AttackTrendForm>();
		
		List<DefendGroupForm> listDefendGroupForm = BisUtil.getDefendGroupService().getAll();
		List<AttackTrendForm> listForm;
		IAticDeviceService firewallService = BisUtil.getIFirewallService();
		for (DefendGroupForm dgForm : listDefendGroupForm) {
			listForm = new ArrayList<AttackTrendForm>();
			// Groups with no device list contribute nothing.
			if(null == dgForm.getDevices() || "".equals(dgForm.getDevices())){
				continue;
			}
			
			String[] devIds = dgForm.getDevices().split(",");
			for (String devId : devIds) {
				AticDevice firewall = firewallService.getDeviceByMoid(Long.parseLong(devId));
				if(null != firewall ){
					String devIp = firewall.getIpAddress();
					// The IP is normalised with formatIpAddress before lookup in inputMap.
					devIp = AticUtil.formatIpAddress(devIp);
					if(inputMap.containsKey(devIp)){
						listForm.addAll(inputMap.get(devIp));
						// Removing the IP means a device listed in several groups is counted only
						// in the first, and what remains afterwards is exactly the ungrouped
						// devices.
						inputMap.remove(devIp);
					}
				}
			}
			
			if(!listForm.isEmpty()){
				distinctForm.addAll(getTopNForm(listForm, dgForm.getDetectMode()));
			}
		}
		
		//list for 不存在于任何防护组中的设备IP的 总检测模式为叠加;
		for (Map.Entry<String, List<AttackTrendForm>> entry : inputMap.entrySet()) {
			distinctForm.addAll(entry.getValue());
        }
		
		// Final pass in summing mode, combining group results with each other and with ungrouped
		// devices.
		distinctForm = getTopNForm(distinctForm,1);
		return distinctForm;
	}

	/**
	 * Zero-fills the trend: the slot size comes from the query span, and points are bucketed from
	 * the earliest to the latest point time. Each non-filter name missing from a bucket gets a
	 * zero-rate point appended to the same list, which is also returned. For example, with a 3600
	 * slot and name A at times 0 and 7200, a zero A point is added at 3600.
	 */
	private List<AttackTrendForm> getAllTimeData(List<AttackTrendForm> attackTrendFormList,long startTime,long endTime) {
		
		// The adjusted start time is used only to choose the slot size.
		startTime = AnalysisUtil.getRealStartTime(startTime, endTime);

		long timeSlot = getTimeSlot(startTime, endTime);
		
		List<String> attackTypeNameList = new ArrayList<String>();
		Long minTime = 0L;
		Long maxTime = 0L;
		// With an empty list, min and max stay 0, a single empty bucket at 0 is made, and the name
		// list is empty, so nothing is added.
		for(int i=0;i < attackTrendFormList.size() ; i++){
			AttackTrendForm form = attackTrendFormList.get(i);
			if(i == 0){
				minTime = form.getDateTime();
				maxTime = form.getDateTime();
			}else{
				if(form.getDateTime() < minTime){
					minTime = form.getDateTime();
				}
				
				if(form.getDateTime() > maxTime){
					maxTime = form.getDateTime();
				}
			}
			getAttackTypeNameList(form,attackTypeNameList);
		}
		
		Map<Long, List<AttackTrendForm>> map = new HashMap<Long, List<AttackTrendForm>>();
		// Bucket keys are min, min plus one slot and so on up to max; a bucket only gathers points
		// whose time equals its key exactly.
		while(minTime <= maxTime){
			List<AttackTrendForm> tmpList = new ArrayList<AttackTrendForm>();
			for(AttackTrendForm form : attackTrendFormList){
				if(form.getDateTime().equals(minTime)){
					tmpList.add(form);
				}
			}
			map.put(minTime, tmpList);
			minTime += timeSlot;
		}
		
		getAttackTrendFormList(map,attackTypeNameList,attackTrendFormList);
		
		return attackTrendFormList;
	}

	/**
	 * For each bucket and each collected name, adds a zero-rate point when no point in the bucket
	 * has that name. The appended points follow HashMap iteration order, so they are not
	 * necessarily in time order.
	 */
	private void getAttackTrendFormList(Map<Long, List<AttackTrendForm>> map,
			List<String> attackTypeNameList, List<AttackTrendForm> attackTrendFormList) {
		for (Map.Entry<Long, List<AttackTrendForm>> entry : map.entrySet()) {
			for(int i = 0; i < attackTypeNameList.size(); i++){
				boolean hasData = false;
				for(AttackTrendForm form : entry.getValue()){
					if(form.getAttackTypeName().equals(attackTypeNameList.get(i))){
						hasData = true;
						break;
					}
				}
				
				if(!hasData){
					AttackTrendForm form = new AttackTrendForm();
					form.setDateTime(entry.getKey());
					form.setAttackTypePackagePps(0L);
					form.setAttackTypeName(attackTypeNameList.get(i));
					attackTrendFormList.add(form);
				}
			}
        }
		
	}

	/**
	 * Collects each distinct name once, in first-seen order; codes from 2000 upward are skipped,
	 * so filter-rule series are never zero-filled.
	 */
	private void getAttackTypeNameList(AttackTrendForm form,List<String> attackTypeNameList) {

		if(form.getAttackType() >= FILTER_ATTACK_TYPE_INIT){
			return;
		}
		boolean hasData = false;
		for(int j = 0; j < attackTypeNameList.size(); j++){
			if(form.getAttackTypeName().equals(attackTypeNameList.get(j))){
				hasData = true;
				break;
			}
		}
		
		if(!hasData){
			attackTypeNameList.add(form.getAttackTypeName());
		}
	}

	/**
	 * Note the end time is passed first to getTimeSpanType. Spans under seven days step hourly
	 * (3600), longer spans daily (24*3600 = 86400), and any other span type every 300.
	 */
	private long getTimeSlot(long startTime, long endTime) {
		long timeSlot = 0;
		int type = AnalysisUtil.getTimeSpanType(endTime, startTime);
 		if(type == AnalysisConstants.LESS_THAN_SEVEN_DAYS){
 			timeSlot = 3600L;
		}else if(type == AnalysisConstants.MORE_THAN_SEVEN_DAYS){
			timeSlot = 24*3600L;
		}else{
			timeSlot = 300L;
		}
		return timeSlot;
	}
	
	/**
	 * Queries each collector with only its own device IPs and merges the per-IP results into one
	 * map.
	 */
	private Map<String, List<AttackTrendForm>> getAllCollectorIpTopNForm(Map<Long, List<AticDevice>> collectDevMap,DataStatConditionForm datastatConditionForm) {

		Map<String, List<AttackTrendForm>> allCollectorRequestTrendForm = new HashMap<String, List<AttackTrendForm>>();
    	for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {

    		String collectorIp = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey()).getIpAddress();
    		// The condition form is shared across collectors, so its device IP list is replaced
    		// for each collector before the call.
    		datastatConditionForm.setDeviceIpList(new ArrayList<String>());
    		for(AticDevice firewall : entry.getValue()){
    			if(null == datastatConditionForm.getDeviceIpList()){
    				datastatConditionForm.setDeviceIpList(new ArrayList<String>());
    			}
    			datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
    		}
    		
    		dataStatService = AnalysisUtil.getDataStatService();
    		//collector ip/request information
    		Map<String, List<AttackTrendForm>> tempMap = new HashMap<String, List<AttackTrendForm>>();
    		try {
				 tempMap = dataStatService.getAttackTrend(datastatConditionForm,collectorIp);
			} catch (Exception e) {
				// A failed collector is only logged; its tempMap stays empty, and the other
				// collectors' data is still returned.
				logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey(), e);
			}
    		
    		// Keys are device IPs; if two collectors return the same key, the later one's list
    		// replaces the earlier.
    		allCollectorRequestTrendForm.putAll(tempMap);
    	}
		return allCollectorRequestTrendForm;
	}
	
	/**
	 * Merges, in place, points with the same time and attack type into the earliest of them, and
	 * returns the same list. For example, three matching points of 4, 6 and 5 pps become one of 15
	 * in mode 1 or 6 in mode 0.
	 */
	private List<AttackTrendForm> getTopNForm(List<AttackTrendForm> allForm,int netMode){
		for (int i = 0; i < allForm.size(); i++) {
            // Scanning j downward means removing index j never shifts the indices still to be
            // visited, which are all below j.
            for (int j = allForm.size() - 1; j > i; j--) {
                // 判断数组中是否有重复元素
                if (allForm.get(i).getDateTime().equals(allForm.get(j).getDateTime())&&allForm.get(i).getAttackType()==allForm.get(j).getAttackType()) {
                	dealWithSame(allForm,netMode,i,j);
                }  
            }
       }
		return allForm;
	}

	/**
	 * Mode 0 keeps the larger rate at i, mode 1 stores the sum at i, and both remove j. Any other
	 * mode changes nothing, so the duplicates remain.
	 */
	private void dealWithSame(List<AttackTrendForm> allForm,int netMode,int i,int j) {
		if(netMode == 0){
			// 如果存在重复数据，那么使用去除流量小的那个数据
            if
            (allForm.get(i).getAttackTypePackagePps() > allForm.get(j).getAttackTypePackagePps()) {
            	allForm.get(i).setAttackTypePackagePps(allForm.get(i).getAttackTypePackagePps());
            } else {
            	//替换原数据
            	allForm.get(i).setAttackTypePackagePps(allForm.get(j).getAttackTypePackagePps());
            }
			allForm.remove(j);
		}else if(netMode == 1){
			// 叠加模式：流量相加
			allForm.get(i).setAttackTypePackagePps(allForm.get(i).getAttackTypePackagePps()+allForm.get(j).getAttackTypePackagePps());
			allForm.remove(j);
		}
	}

}
