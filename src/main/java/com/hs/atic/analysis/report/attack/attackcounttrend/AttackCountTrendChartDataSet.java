/*
 * Builds the attack-count trend series behind a report chart. prepareData turns the query
 * conditions into a DataStatConditionForm and stops if the device, zone or address-segment checks
 * fail. It then fetches per-device trend forms, either from the one selected device's collector or
 * from every collector that owns a permitted firewall. Entries with the same time and attack type
 * are merged, and zero-count points are added for missing type and slot pairs. The result is
 * converted into AttackCountTrend rows in dataList, which fetchData and getAllCount return, so
 * prepareData must run before them.
 */
package com.hs.atic.analysis.report.attack.attackcounttrend;

import com.hs.atic.analysis.report.integration.TransmitAttackCountTrendData;
import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.report.util.ReportConditionUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AttackCountTrendForm;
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
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import com.hs.atic.util.AticConstants;

public class AttackCountTrendChartDataSet extends IJavaDataSource {
   
    //工具类资源
    private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_attack", AticConstants.ATIC_REPORT_ATTACK_LOG_ID);

    /**
     * Rows for the chart, filled only by prepareData and read unchanged by fetchData and
     * getAllCount; it is cleared when prepareData catches an exception.
     */
    private List<AttackCountTrend> dataList = new ArrayList<AttackCountTrend>();
    
    /**
     * Reassigned from AnalysisUtil before every remote call, in getSingleDeviceData and in each
     * loop turn of getAllCollectorIpTopNForm, so it is never read while unset.
     */
    private IDataStatService dataStatService;

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        // Paging, sort order and data source id are ignored: the whole prepared list is returned
        // at once.
        return dataList;
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        return dataList.size();
    }

    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
            long sessionId) {
        // Only hour and day granularity parameters are prepared for this chart, which matches the
        // 3600 or 86400 second slots chosen in getTimeSlot.
        return AnalysisUtil.getPrepareParasMap4OnlyHourDay(queryCond);
    }

    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        // Every path returns 0 or rethrows a LegoCheckedException; the count of rows is available
        // only through getAllCount.
        logger.info("start AttackCountTrendChartDataSet prepareData()");
        List<AttackCountTrendForm> attackTrendFormList = new ArrayList<AttackCountTrendForm>();
        Map<String, List<AttackCountTrendForm>> allCollectorAttackTypeForm = new HashMap<String, List<AttackCountTrendForm>>();
        try {
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();

            // Fills the form in place from queryCond; a non-numeric zone id or time text makes
            // Long.parseLong throw, which lands in the generic catch below.
            getConditionForm(queryCond, datastatConditionForm, sessionId);
            //校验设备权限
            if(!AnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            //校验域权限
            if(!AnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            //校验查询网段权限
            if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()) {
                return 0;
            }
            // A positive device id selects one device; zero and negative ids, including the -2
            // case below, fall through to the multi-device path.
            if (datastatConditionForm.getDeviceId() > 0L) {
                allCollectorAttackTypeForm = getSingleDeviceData(datastatConditionForm);

            } else {
                allCollectorAttackTypeForm = getMulDeviceData(queryCond, datastatConditionForm);
            }
            
            // -2 selects merging per defend group, where each group's own detect mode decides
            // whether its devices are combined by maximum or by sum.
            if(-2L == datastatConditionForm.getDeviceId()){
                //所有 防护组
                attackTrendFormList = getAllDetectTopNForm(allCollectorAttackTypeForm);
            }else {
                //全网 + 防护组0
                List<AttackCountTrendForm> allForm = new ArrayList<AttackCountTrendForm>();
                for (Entry<String, List<AttackCountTrendForm>> entry : allCollectorAttackTypeForm.entrySet()) {
                    allForm.addAll(entry.getValue());
                }
                // Mode 1 sums counts of the same time and attack type across all devices, so for
                // example 3 on one firewall and 4 on another at 10:00 become 7.
                attackTrendFormList = getTopNForm(allForm, 1);
            }
            //处理时间轴数据，补齐没有数据的时间轴
            attackTrendFormList = getAllTimeData(attackTrendFormList, datastatConditionForm.getStartTime(), datastatConditionForm.getEndTime());
            getAttackTrendFormData(attackTrendFormList);
            
            //获取传递图表数据参数
            String isNeedTransmitChartData = String.valueOf( AnalysisUtil.getJsonValueItemList(queryCond, "isNeedTransmitChartData")
                    .get(0).getValue());
            if(!AticUtil.isNull(isNeedTransmitChartData) && isNeedTransmitChartData.equalsIgnoreCase("true")){
                //传参，传递图表数据
                TransmitAttackCountTrendData.getInstance().addDataList(new ArrayList<AttackCountTrend>(dataList), sessionId);
            }
        } catch (LegoCheckedException legoException) {
            dataList.clear();
            logger.error("AttackCountTrendChartDataSet prepareData() exception" + legoException.getErrorCode(),
                    legoException);
            // Checked business errors, such as a missing device or an offline collector, are
            // rethrown after clearing; any other exception is only logged and the method returns 0
            // with an empty list.
            throw legoException;
        } catch (Exception e) {
            dataList.clear();
            logger.error("AttackCountTrendChartDataSet prepareData() unknow exception", e);
        }
        logger.info("end AttackCountTrendChartDataSet prepareData()");
        return 0;
    }

    
    /**
     * @param queryCond
     * @param datastatConditionForm
     */
    private Map<String, List<AttackCountTrendForm>> getMulDeviceData(Map<?, ?> queryCond,
            DataStatConditionForm datastatConditionForm) {
        //多个防火墙
        Map<String, List<AttackCountTrendForm>> allCollectorAttackTypeForm = new HashMap<String, List<AttackCountTrendForm>>();
        
        Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);
        // A null firewall list yields an empty map, which later produces an empty chart rather
        // than an error.
        List<AticDevice> firewallList = AnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
        Map<Long, List<AticDevice>> collectDevMap = new HashMap<Long, List<AticDevice>>();
        if(null == firewallList ){
            return allCollectorAttackTypeForm;
        }else{
            //构建collect-firewall映射
            collectDevMap =AnalysisUtil.getCollectDevMap(firewallList);
            allCollectorAttackTypeForm = getAllCollectorIpTopNForm(collectDevMap, datastatConditionForm);
        }
        return allCollectorAttackTypeForm;
    }

    /**
     * @param attackTrendFormList
     */
    private void getAttackTrendFormData(List<AttackCountTrendForm> attackTrendFormList) {
        for(AttackCountTrendForm form :attackTrendFormList){
            AttackCountTrend data = new AttackCountTrend();
            //秒转换为毫秒
            data.setDateTime(form.getDateTime()*1000L);
            data.setAttackTypeCount(form.getAttackTypeCount());
            data.setAttackTypeName(form.getAttackTypeName());
            this.dataList.add(data);
        }
    }

    /**
     * @param datastatConditionForm
     */
    private Map<String, List<AttackCountTrendForm>> getSingleDeviceData(DataStatConditionForm datastatConditionForm) {
        IAticDeviceService firewallService = BisUtil.getIFirewallService();
        // Resolves the selected device id to the firewall whose IP the collector query filters on.
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if(null == firewall || null == firewall.getIpAddress()){
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            // A missing device or one without an IP address gives error 570502, which prepareData
            // rethrows to the report engine.
            throw new LegoCheckedException(570502L);
        }else{
            // The condition form carries the device IP to the remote query.
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());
        }
        ICollectorService collectorService = ResActionUtil.getCollectorService();
        Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
        if(null == collectorId){
            logger.error("no collector exist,firewall.getMoId() = " +  firewall.getMoId());
            throw new LegoCheckedException(570512L);
        }
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if(null == collectorInfo ){
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512L);
        }else if(2 ==  collectorInfo.getStatus()){
            logger.error("collector Status is offLine, collectorId: "+collectorId +",collectorIp: "+collectorInfo.getIpAddress());
            throw new LegoCheckedException(570504L);
        }
        dataStatService = AnalysisUtil.getDataStatService();
        
        Map<String, List<AttackCountTrendForm>> allCollectorAttackTypeForm = new HashMap<String, List<AttackCountTrendForm>>();
        try {
            // The remote call goes to the collector's own IP; any failure, checked or not, is
            // turned into LegoCheckedException 570504.
            allCollectorAttackTypeForm = dataStatService.getAttackCountTrend(datastatConditionForm, collectorInfo.getIpAddress());
        } catch (Exception e) {
            logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId, e);
            throw new LegoCheckedException(570504L);
        }
        return allCollectorAttackTypeForm;
    }

    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId) {
        List<JsonValueItem> jsonValueItem = null;
        // 设备 条件
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        // Only the first selected entry of each combobox is read; the same holds for zone,
        // service, zone IP and times below.
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        
        AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        // 安全域条件
        String zoneId = null;
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        // Zone "0" means no single zone; zone security is then added to the condition unless the
        // report type is "ips" and the IPS report flag is also set.
        if (!"0".equals(zoneId)) {
            datastatConditionForm.setZoneId(Long.parseLong(zoneId));
        } else{
            if(!AnalysisConstants.reportType.equalsIgnoreCase("ips")||!AnalysisConstants.reportTypeIpsReport) {
                AnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
            } 
        }
        // 设置服务条件
        String bisId = null;
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
        bisId = String.valueOf(jsonValueItem.get(0).getValue());
        // An empty service id is treated as "0" before it is handed to processServiceCond.
        if(AticUtil.isNull(bisId) ){
            bisId = "0";
        }
        AnalysisUtil.processServiceCond(datastatConditionForm, bisId);
        // 安全域ip条件
        String zoneIp = null;
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
        zoneIp = String.valueOf(jsonValueItem.get(0).getValue());
        // The zone IP condition is set only when the text is non-empty; otherwise the form keeps
        // its default.
        if(!AticUtil.isNull(zoneIp) ){
            datastatConditionForm.setZoneIp(zoneIp);
        }
        // 开始时间
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "startTime");
        String startTimeStr = jsonValueItem.get(0).getText();
        // Times arrive as numeric text in the item's text field; a missing text leaves the time
        // null, and the dateRange entries are then left as they were.
        Long startTime = startTimeStr == null ? null : Long.parseLong(startTimeStr);

        // 结束时间
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "endTime");
        String endTimeStr = jsonValueItem.get(0).getText();
        Long endTime = endTimeStr == null ? null : Long.parseLong(endTimeStr);
        // 时间区间
        if (startTime != null && endTime != null && queryCond.containsKey("dateRange")) {
            JsonValueObj dateObj = (JsonValueObj) queryCond.get("dateRange");
            dateObj.getValueList().get(0).setValue(String.valueOf(startTime));
            dateObj.getValueList().get(0).setText(AticUtil.convertTimeLong(startTime));
            dateObj.getValueList().get(1).setValue(String.valueOf(endTime));
            dateObj.getValueList().get(1).setText(AticUtil.convertTimeLong(endTime));
        }
        AnalysisUtil.setDateRange(queryCond, datastatConditionForm); 
        
        // 获取攻击类型
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "selectAttackType");
        List<String> attackTypeKey = new ArrayList<String>();
        List<String> attackTypeValue = new ArrayList<String>();
        // Fills the two lists in parallel, so the key and the display name of one attack type
        // share the same index.
        getAttackType(attackTypeKey, attackTypeValue, jsonValueItem);
        
        datastatConditionForm.setAttackTypeKey(attackTypeKey);
        datastatConditionForm.setAttackTypeValue(attackTypeValue);
    }

    /**
     * @param attackTypeKey
     * @param attackTypeValue
     * @param jsonValueItem
     */
    private void getAttackType(List<String> attackTypeKey, List<String> attackTypeValue, List<JsonValueItem> jsonValueItem) {
        // A null first value means no type was chosen, and every known attack type is queried.
        if (jsonValueItem.get(0).getValue() == null) {
            List<JsonValueItem> allSelectType = ReportConditionUtil.getAllAttackType();
            for (JsonValueItem item : allSelectType) {
                attackTypeKey.add(item.getValue());
                attackTypeValue.add(AnalysisUtil.getDisplayAttackType(item.getValue()));
            }
        } else {
            for (JsonValueItem item : jsonValueItem) {
                attackTypeKey.add(item.getValue());
                attackTypeValue.add(AnalysisUtil.getDisplayAttackType(item.getValue()));
            }
        }
    }
    
    /**
     * Top N:防护组(从数据库中获取所有防护组和防护组中的防火墙，涉及到" 防护组0"，在知道所有防护组的情况下，排除已经查找的防护组，然后再将剩余的防火墙的数据也查出来)
     *    获得防护组Top N:
     *    模式0：相同时间，相同攻击类型取最大值
     *    模式1：相同时间，相同攻击类型取求和值
     * @param inputMap
     * @return
     */
    private List<AttackCountTrendForm> getAllDetectTopNForm(Map<String, List<AttackCountTrendForm>> inputMap) {
        List<AttackCountTrendForm> listForm = null;
        List<AttackCountTrendForm> distinctForm = new ArrayList<AttackCountTrendForm>();

        //获取所有的防护组
        List<DefendGroupForm> listDefendGroupForm = BisUtil.getDefendGroupService().getAll();
        IAticDeviceService firewallService = BisUtil.getIFirewallService();
        for(DefendGroupForm dgForm : listDefendGroupForm){
            listForm = new ArrayList<AttackCountTrendForm>();
            if(null != dgForm.getDevices() && !"".equals(dgForm.getDevices())){
                // Device ids are comma-separated; an id that does not parse as a number throws,
                // and prepareData's generic catch clears the data.
                String[] devIds = dgForm.getDevices().split(",");
                for(String devId : devIds){
                    AticDevice firewall = firewallService.getDeviceByMoid(Long.parseLong(devId));
                    if(null != firewall){
                        String devIp = firewall.getIpAddress();
                        // The IP is formatted before lookup because inputMap is keyed by device IP
                        // as returned by the collectors.
                        devIp = AticUtil.formatIpAddress(devIp);
                        if(inputMap.containsKey(devIp)){
                            listForm.addAll(inputMap.get(devIp));
                            // Removing the device from inputMap keeps it from being counted again
                            // among the ungrouped leftovers below, and also stops a device listed
                            // in two groups from being merged twice.
                            inputMap.remove(devIp);
                        }
                    }
                }
                if(!listForm.isEmpty()){
                    // With mode 0, for example, group devices showing 10 and 7 at one time and
                    // type keep 10.
                    distinctForm.addAll(getTopNForm(listForm, dgForm.getDetectMode().intValue()));
                }
            }
        }
        
        // Devices in no group, or in no group that had data, are added unmerged here.
        for(Entry<String, List<AttackCountTrendForm>> entry : inputMap.entrySet()){
            distinctForm.addAll(entry.getValue());
        }
       
        // Group results and leftovers are summed: group max 10 plus an ungrouped device's 5 gives
        // 15.
        distinctForm = getTopNForm(distinctForm, 1);
        return  distinctForm;
        
    }

    /**
     * 此处目的：对于时间轴内 某一天，某一时刻，攻击类型有丰富的值
     * @param attackTrendFormList
     * @param startTime
     * @param endTime
     * @return
     */
    private List<AttackCountTrendForm> getAllTimeData(List<AttackCountTrendForm> attackTrendFormList, long startTime,
            long endTime) {
        //获取开始时间
        startTime=AnalysisUtil.getRealStartTime(startTime,endTime);
        long timeSlot = getTimeSlot(startTime, endTime);
        List<String> attackTypeNameList = new ArrayList<String>();
        Long minTime = 0L;
        Long maxTime = 0L;
        // One pass finds the earliest and latest times and collects the distinct type names in
        // first-seen order.
        for(int i=0;i<attackTrendFormList.size();i++){
            AttackCountTrendForm form = attackTrendFormList.get(i);
            if(i == 0){
                minTime = form.getDateTime();
                maxTime = form.getDateTime();
            }else{
                if(form.getDateTime()<minTime){
                    minTime = form.getDateTime();
                }
                if(form.getDateTime()>maxTime){
                    maxTime = form.getDateTime();
                }
            }
            getAttackTypeNameList(form,attackTypeNameList);
        }
        Map<Long, List<AttackCountTrendForm>> map = new HashMap<Long, List<AttackCountTrendForm>>();
        // Builds one bucket per slot from min to max inclusive: times 7200 and 18000 with a 3600
        // slot give buckets 7200, 10800, 14400 and 18000. An empty input leaves min and max at 0,
        // giving one empty bucket and no added entries.
        while(minTime<=maxTime){
            List<AttackCountTrendForm> tmpList = new ArrayList<AttackCountTrendForm>();
            for(AttackCountTrendForm form :attackTrendFormList){
                // A form whose time is not min plus a whole number of slots lands in no bucket,
                // but it stays in the list unchanged.
                if(form.getDateTime().equals(minTime)){
                    tmpList.add(form);
                }
            }
            map.put(minTime, tmpList);
            minTime += timeSlot;
        }
        // Zero entries are appended to the end of the same list, so the result is not ordered by
        // time.
        getAttackTrendFormList(map, attackTypeNameList, attackTrendFormList);
        
        return attackTrendFormList;
    }

    /**
     * @param map
     * @param attackTypeNameList
     * @param attackTrendFormList
     */
    private void getAttackTrendFormList(Map<Long, List<AttackCountTrendForm>> map, List<String> attackTypeNameList,
            List<AttackCountTrendForm> attackTrendFormList) {
        // Buckets come from a HashMap, so the order of the appended zero entries is unspecified.
        for(Entry<Long, List<AttackCountTrendForm>> entry : map.entrySet()){
            for(int i=0;i<attackTypeNameList.size();i++){
                boolean hasData=false;
                for(AttackCountTrendForm form :entry.getValue() ){
                    // With types A and B and only A at 10800, this adds a B entry with count 0 at
                    // 10800.
                    if(form.getAttackTypeName().equals(attackTypeNameList.get(i))){
                        hasData=true;
                        break;
                    }
                }
                if(!hasData){
                    AttackCountTrendForm form = new  AttackCountTrendForm();
                    form.setDateTime(entry.getKey());
                    form.setAttackTypeCount(0L);
                    form.setAttackTypeName(attackTypeNameList.get(i));
                    attackTrendFormList.add(form);
                }
            }
        }
    }

    /**
     * @param form
     * @param attackTypeNameList
     */
    private void getAttackTypeNameList(AttackCountTrendForm form, List<String> attackTypeNameList) {
        boolean hasData=false;
        // Linear search keeps the list free of duplicates in first-seen order; the number of names
        // is small compared with the forms.
        for(int j=0;j<attackTypeNameList.size();j++){
            if(form.getAttackTypeName().equals(attackTypeNameList.get(j))){
                hasData=true;
                break;
            }
        }
        if(!hasData){
            attackTypeNameList.add(form.getAttackTypeName());
        }
    }

    /**
     * @param startTime
     * @param endTime
     * @return
     */
    private long getTimeSlot(long startTime, long endTime) {
        long timeSlot = 0L;
        // The arguments are passed end first, then start, into getTimeSpanType.
        int type = AnalysisUtil.getTimeSpanType(endTime, startTime);
        // Spans longer than seven days use one-day slots of 86400 seconds; every shorter span uses
        // one-hour slots of 3600 seconds.
        if (type == AnalysisConstants.MORE_THAN_SEVEN_DAYS) {
            timeSlot = 86400L;
        } else {
            timeSlot = 3600L;
        }
        return timeSlot;
    }
    
    /**
     * 设备是防火墙
     *
     * 获取所有collectIp
     * 对每个collectIp :
     *           得到所需数据：AttackCountTrendForm(同一个集合器下，查询的是集合下的每个防火墙)
     *    存储数据：放入一个Map<String, List<AttackCountTrendForm>>
     * @param collectDevMap
     * @param datastatConditionForm
     * @return
     */
    private Map<String, List<AttackCountTrendForm>> getAllCollectorIpTopNForm(Map<Long, List<AticDevice>> collectDevMap, DataStatConditionForm datastatConditionForm){
        Map<String, List<AttackCountTrendForm>> allCollectorRequestTrendForm = new HashMap<String, List<AttackCountTrendForm>>();
        for(Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()){
            // The collector IP is looked up from its id; the remote query is sent to that address.
            String collectorIp = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey()).getIpAddress();
            // The shared condition form is reset for each collector, so each query filters on that
            // collector's firewalls only; after the loop it holds the last collector's IPs.
            datastatConditionForm.setDeviceIpList(new ArrayList<String>());
            for (AticDevice firewall : entry.getValue()) {
                if (null == datastatConditionForm.getDeviceIpList()) {
                    datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                }
                datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
            }
            dataStatService = AnalysisUtil.getDataStatService();
            
            Map<String, List<AttackCountTrendForm>> tempMap = new HashMap<String, List<AttackCountTrendForm>>();
            try {
                tempMap = dataStatService.getAttackCountTrend(datastatConditionForm, collectorIp);
            } catch (Exception e) {
                // A failed collector is logged and skipped, leaving its devices out, so the result
                // may be partial instead of failing the whole report.
                logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey(), e);
            }
            // Keys from later collectors overwrite equal keys from earlier ones.
            allCollectorRequestTrendForm.putAll(tempMap);
        }
        return allCollectorRequestTrendForm;
    }
    
    /**
     * 合并相同时间、相同攻击类型的数据:
     *    模式0：相同时间，相同攻击类型取最大值
     *    模式1：相同时间，相同攻击类型取求和值
     * @param allForm
     * @param netMode
     * @return
     */
    private List<AttackCountTrendForm> getTopNForm(List<AttackCountTrendForm> allForm, int netMode){
       
        //一个时间点的同一type跟多个防火墙进行比较
        for(int i = 0;i < allForm.size();i++){     
            // j runs from the end down to i+1, so removing element j never shifts an index the
            // loop still has to visit.
            for(int j = allForm.size()-1;j > i; j--){
                
                if(allForm.get(i).getDateTime().equals(allForm.get(j).getDateTime()) 
                        && allForm.get(i).getAttackTypeName().equals(allForm.get(j).getAttackTypeName())){
                    
                    // Works in place on allForm: [(t1,A,3),(t2,A,1),(t1,A,4)] with mode 1 becomes
                    // [(t1,A,7),(t2,A,1)].
                    dealWithSame(allForm, netMode, i, j);
                
                }
            }
        }

        return allForm;
        
    }
    
    /**
     * @param allForm
     * @param netMode
     * @param i
     * @param j
     */
    private void dealWithSame( List<AttackCountTrendForm> allForm,  int netMode, int i, int j) {
        // The survivor is always element i; any mode other than 0 or 1 leaves both entries in the
        // list.
        if(netMode == 0){
            if(allForm.get(i).getAttackTypeCount() > allForm.get(j).getAttackTypeCount()){
                // When i already holds the larger count it keeps its value, so i ends holding the
                // maximum of the pair.
                allForm.get(i).setAttackTypeCount(allForm.get(i).getAttackTypeCount());
            }else{
                allForm.get(i).setAttackTypeCount(allForm.get(j).getAttackTypeCount());
            }
            //清除j防火墙的攻击数据
            allForm.remove(j);
        }else if(netMode == 1){
            //相同时间，相同攻击类型取求和值
            allForm.get(i).setAttackTypeCount(allForm.get(i).getAttackTypeCount() + allForm.get(j).getAttackTypeCount());
            //清除j防火墙的攻击数据
            allForm.remove(j);
        }
    }

}
