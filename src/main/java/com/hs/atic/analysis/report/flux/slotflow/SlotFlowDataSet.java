/*
 * Report data source that loads per-slot flow records for one device from the collector assigned
 * to that device. It pads gaps in the time series with zero rows and serves the result sorted and
 * paged. prepareData must run first: it parses the query, checks device and zone authority, loads
 * records through getSingleDeviceSlotFlow, and processSlotFlowDisplay turns each record into a
 * SlotFlow appended to dataList. fetchData and getAllCount then read that same list, and fetchData
 * sorts it in place when an order is given. dataList is cleared only when prepareData catches an
 * exception, so rows from successful calls on one instance add up.
 */
package com.hs.atic.analysis.report.flux.slotflow;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.SlotFlowForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.vsm.collector.ICollectorService;
import com.hs.vsm.collector.entity.CollectorInfo;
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

public class SlotFlowDataSet extends IJavaDataSource {
    private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_flux", AticConstants.ATIC_REPORT_FLOW_LOG_ID);
    /**
     * Shared state between prepareData, which fills it, and fetchData and getAllCount, which read
     * it.
     */
    private List<SlotFlow> dataList = new ArrayList<SlotFlow>();
    /** datastat service */
    private IDataStatService dataStatService;
    /**
     * 比较函数排序方式
     * 
     * @param beSortedList  要排序的待选List
     * @param sortField     排序的域字段
     * @param sortType      升序/降序
     * @return
     * @throws IllegalArgumentException
     */
    public List<SlotFlow> sortListByField(List<SlotFlow> beSortedList, String sortField, String sortType) throws IllegalArgumentException {
        // BeanComparator reads the named property through each SlotFlow getter, so sortField must
        // be a SlotFlow property name.
        Comparator<SlotFlow> comparator = new BeanComparator(sortField);
        // Only the exact text "DESC" reverses the order; any other value sorts ascending, and a
        // null sortType throws NullPointerException.
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }

        // Sorting is done on the list passed in and that same list is returned, so fetchData
        // reorders dataList itself.
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        List<SlotFlow> orderedList = null;
        if(null != sortList){
            orderedList = sortListByField(dataList, sortList.getOrderField(), sortList.getOrderType());
        }else{
            orderedList = dataList;
        }
        // Both page values at 0 mean no paging, and the live dataList is returned rather than a
        // copy.
        if(0 == pageIndex && 0 == pageSize){
            return orderedList;
        }else{
            List<SlotFlow> list = new ArrayList<SlotFlow>();
            //起始位置，注：pageIndex从1开始.
            int startIndex = (int) ((pageIndex - 1)*pageSize);
            // Example: pageIndex 2 and pageSize 10 give indexes 10 to 20. With 15 rows the end is
            // clamped to 15, so rows 10 to 14 come back. A start past the end gives an empty page.
            if(startIndex < 0||startIndex>=orderedList.size()){
                return list;
            }
            //结束位置
            int endIndex = (int) (pageIndex*pageSize);
            // A negative end, as when the product cast to int wraps, or an end past the list is
            // clamped to the list size.
            if(endIndex < 0||endIndex>=orderedList.size()){
                endIndex = orderedList.size();
            }
            //返回相应分页的结果集
            if(!orderedList.isEmpty()){
                // subList is a view, so its rows are copied into a new list before returning the
                // page.
                list.addAll(orderedList.subList(startIndex, endIndex));
                return list;
            }else{
                return list;
            }
        }
    }

    /** 获取全部数量
     * @param dataSourceId 数据源ID
     * @param sessionId    会话ID
     * @return
     */
    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // Counts every prepared row, not just the current page.
        return dataList.size();
    }
    
    /**
     * 获取前台传入的查询具体条件
     * @param reportId
     * @param dataSourceId
     * @param queryCond
     * @param sessionId
     * @return
     */
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?,?> queryCond, long sessionId) {
        return AnalysisUtil.getPrepareParasMap(queryCond);
    }
    
    /**
     * 操作数据报表的Slot Flow数据集业务逻辑
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?,?> queryCond, long sessionId) {
        //从前台接收查询具体条件
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        List<SlotFlowForm> slotFlowFormList = null;
        try{
            // The form must be filled first because both authority checks read the device and zone
            // it now holds.
            this.getConditionForm(queryCond, datastatConditionForm);
            //判定所查询的设备是否在用户权限之内
            if(!AnalysisUtil.checkDeviceAuthority(queryCond,datastatConditionForm)){
                return 0;
            }
            //判断所查询的Zone是否在用户的权责之内
            if(!AnalysisUtil.checkZoneAuthority(queryCond,datastatConditionForm)){
                return 0;
            }
            //只获取单设备的流量
            if(datastatConditionForm.getDeviceId()>0){
                slotFlowFormList = this.getSingleDeviceSlotFlow(datastatConditionForm);
            }else{
                logger.info("Slot flow only to single device !");
            }
            //过滤和格式化慢口流量数据，将数据保存到列表中
            processSlotFlowDisplay(slotFlowFormList, datastatConditionForm.getStartTime(), datastatConditionForm.getEndTime());
        }catch (LegoCheckedException legoException){
            dataList.clear();
            throw legoException;
        }catch (Exception e) {
            dataList.clear();
            logger.error("SlotFlow prepareData() unknow exception", e);
        }
        // Returns 0 on every path; the row count comes from getAllCount.
        return 0;
    }

    private void processSlotFlowDisplay(List<SlotFlowForm> slotFlowFormList,Long startTime, Long endTime) {
        if(null != slotFlowFormList && !slotFlowFormList.isEmpty()){
            //填充时间间隔内缺失的时间序列
            slotFlowFormList = this.fillAllTimeData(slotFlowFormList, startTime, endTime);
            for(SlotFlowForm form : slotFlowFormList){
                SlotFlow flow = new SlotFlow();
                //复制转换
                AticUtil.copyProperties(form, flow);
                //将时间由秒转换为毫秒
                flow.setLogTime(form.getLogTime()*1000);
                //处理空值
                if(null == form.getAttackFlow()){
                    flow.setAttackFlow(0L);
                }
                //计算非攻击流量
                flow.setOutFlow(flow.getInFlow()-flow.getAttackFlow());
                //获取慢口名称
                flow.setSlotName("slot_"+form.getSlotId());
                dataList.add(flow);
            }
        }else{
            logger.info("getSlotFlow list isEmpty !");
        }
    }

    private List<SlotFlowForm> getSingleDeviceSlotFlow(
            DataStatConditionForm datastatConditionForm) {
        List<SlotFlowForm> slotFlowFormList = new ArrayList<SlotFlowForm>();
        AticDevice firewall = BisUtil.getIFirewallService().getDeviceByMoid(datastatConditionForm.getDeviceId());
        // A missing device or device IP ends the lookup with an empty list and a log entry, not an
        // exception.
        if(null == firewall || null == firewall.getIpAddress()){
            logger.error("No device exist, deviceId = " + datastatConditionForm.getDeviceId());
            return slotFlowFormList;
        }else if(firewall instanceof AticDevice){
            // The device IP goes into the form so the collector query knows which device to read.
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());
        }else{
            logger.error("SIG device no slot flow. deviceId = " + datastatConditionForm.getDeviceId());
            return slotFlowFormList;
        }
        ICollectorService collectorService = ResActionUtil.getCollectorService();
        //获取device的Collectorid，再获取对应的CollectorInfo
        Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
        if(null == collectorId){
            logger.error("no collector exist,fwId = " + firewall.getMoId());
            // Unlike the device checks, a missing collector throws, and prepareData passes that
            // exception on to its caller.
            throw new LegoCheckedException(570512L);
        }
        //获取当前的Collector实体
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if(null == collectorInfo){
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512L);
        }
        //如果Collector状态为offline，报错。
        if (2 == collectorInfo.getStatus()) {
            logger.error("collector Status is offLine, collectorId: "+collectorId + ",collectorIp: " + collectorInfo.getIpAddress());
            throw new LegoCheckedException(570504L);
        }
        dataStatService = AnalysisUtil.getDataStatService();
        //以ip连接采集器
        try{
            // A failed remote call is logged and the empty list returned, so the report shows no
            // rows rather than an error.
            slotFlowFormList = dataStatService.getSlotFlow(datastatConditionForm, collectorInfo.getIpAddress());   
        }catch (Exception e){
            logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId,e);
        }
        return slotFlowFormList;
    }

    /**
     * 获取前台传入的查询条件
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm) {
        //从前台条件表达式队列中取出单个值作解析
        List<JsonValueItem> jsonValueItemList = null;
        //查询条件：“按所有设备或者具体某一台设备进行查询”
        jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond, "switchOption");
        //查询条件：“按设备”
        jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        // Only the first value of each condition is used; an empty list throws
        // IndexOutOfBoundsException, which prepareData logs and swallows.
        String deviceId = String.valueOf(jsonValueItemList.get(0).getValue());
        AnalysisUtil.processDeviceInfo(datastatConditionForm,deviceId);
        //查询条件：“按协议”
        jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond, "protocol_combobox");
        String protocol = String.valueOf(jsonValueItemList.get(0).getValue());
        // Only all-digit text is parsed, so "6" gives 6 and any other text gives -1.
        if(protocol.matches("^[\\d]+$")){
            datastatConditionForm.setProtocol(Integer.parseInt(protocol));
        }else{
            datastatConditionForm.setProtocol(-1);
        }
        //查询条件：“按统计周期和时间”
        AnalysisUtil.setDateRange(queryCond, datastatConditionForm);
        //查询条件：按“统计粒度”
        jsonValueItemList  =  AnalysisUtil.getJsonValueItemList(queryCond, "unit");
        String unit = String.valueOf(jsonValueItemList.get(0).getValue());
        // unit is parsed without a check; non-numeric text throws NumberFormatException, which
        // prepareData swallows.
        datastatConditionForm.setUnit(Integer.parseInt(unit));
    }

    private List<SlotFlowForm> fillAllTimeData(List<SlotFlowForm> slotFlowFormList,long startTime, long endTime) {
        startTime = AnalysisUtil.getRealStartTime(startTime,endTime) ;
        // The step size follows from the span after the start time has been adjusted, not from the
        // raw start.
        long timeSlot = getTimeSlot(startTime,endTime);
        List<Long> slotIdList = new ArrayList<Long>();
        Long minTime = 0l;
        Long maxTime = 0l;
        // One pass finds the lowest and highest logTime and collects each distinct slot id.
        for(int i=0;i<slotFlowFormList.size();i++){
            SlotFlowForm form = slotFlowFormList.get(i);
            if(i == 0 ){
                minTime = form.getLogTime();
                maxTime = form.getLogTime();
            }else{
                if(form.getLogTime()<minTime){
                    minTime = form.getLogTime();
                }
                if(form.getLogTime()>maxTime){
                    maxTime = form.getLogTime();
                }
            }
            getSlotIdList(form,slotIdList);
        }
        Map<Long, List<SlotFlowForm>> map = new HashMap<Long, List<SlotFlowForm>>();
        // Walks from the lowest to the highest time in steps of timeSlot, grouping records whose
        // logTime equals each tick; with times 0 to 7200 and a step of 3600 the ticks are 0, 3600
        // and 7200. getTimeSlot never returns 0, so the loop always moves forward.
        while(minTime <= maxTime){
            List<SlotFlowForm> tmpList = new ArrayList<SlotFlowForm>();
            for(SlotFlowForm form : slotFlowFormList){
                if(form.getLogTime() == minTime){
                    tmpList.add(form);
                }
            }
            map.put(minTime, tmpList);
            minTime += timeSlot;
        }
        // The tick groups are built before any rows are added, so the zero rows appended here do
        // not change them, and they land at the end of the list rather than in time order.
        for (Map.Entry<Long, List<SlotFlowForm>> entry : map.entrySet()) {
            this.getSlotFormListData(entry, slotIdList,slotFlowFormList);
        }
        // Returns the same list it was given, now longer.
        return slotFlowFormList;
    }
    private long getTimeSlot(long startTime, long endTime) {
        // getTimeSlot passes endTime before startTime to getTimeSpanType.
        int type = AnalysisUtil.getTimeSpanType(endTime, startTime);
        long timeSlot = 0;
        if(type == AnalysisConstants.LESS_THAN_SEVEN_DAYS){
            // A span under seven days steps by 3600 seconds, over seven days by 86400, and any
            // other span type by 300.
            timeSlot = 1*60*60;
        }else if(type == AnalysisConstants.MORE_THAN_SEVEN_DAYS){
            timeSlot = 1*24*60*60;
        }else{
            timeSlot = 1*5*60;
        }
        return timeSlot;
    }
    /**
     * Linear search that adds a slot id only the first time it appears, keeping the order of first
     * sight.
     */
    private void getSlotIdList(SlotFlowForm form, List<Long> slotIdList) {
        boolean hasData = false;
        for(int j=0;j<slotIdList.size();j++){
            if(form.getSlotId()==slotIdList.get(j)){
                hasData = true;
                break;
            }
        }
        if(!hasData){
            slotIdList.add(form.getSlotId());
        }
    }
    /**
     * For each known slot with no record at this tick, appends a row with zero in, attack and out
     * flow; with slots 1 and 2 and only slot 1 at tick 3600, a zero row for slot 2 at 3600 is
     * added.
     */
    private void getSlotFormListData(Map.Entry<Long, List<SlotFlowForm>> entry,List<Long> slotIdList,List<SlotFlowForm> slotFlowFormList) {
        for(int i=0;i<slotIdList.size();i++){
            boolean hasData = false;
            for(SlotFlowForm form : entry.getValue()){
                if(form.getSlotId() == slotIdList.get(i)){
                    hasData = true;
                    break;
                }
            }
            if(!hasData){
                SlotFlowForm form = new SlotFlowForm();
                form.setLogTime(entry.getKey());
                form.setSlotId(slotIdList.get(i));
                form.setInFlow(0l);
                form.setAttackFlow(0l);
                form.setOutFlow(0l);
                slotFlowFormList.add(form);
            }
        }
    }
}
