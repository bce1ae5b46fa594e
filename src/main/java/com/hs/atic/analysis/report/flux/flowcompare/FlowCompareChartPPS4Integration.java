/*
 * Builds packets-per-second flow comparison data for a report engine data source. prepareData
 * turns the report query map into a FlowCompareConditionForm and stores the device list, collector
 * map, redundancy flag and permission form in instance fields, so fetchData must follow it on the
 * same instance. fetchData queries every collector through IDataStatService, skips collectors that
 * fail, and copies the rows into FlowCompareView objects. Rows are reduced per redundant firewall
 * group when needed, then summed per logTime, stored for the session in
 * TransmitFlowCompareDataPPS4Integration, and padded with zero rows so the timeline has no gaps.
 */
package com.hs.atic.analysis.report.flux.flowcompare;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.logserver.module.condition.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import com.hs.atic.util.AticConstants;

/**
 * 流量对比(PPS单位) 集成用
 */
public class FlowCompareChartPPS4Integration extends IJavaDataSource {
    private static final CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_flux", AticConstants.ATIC_REPORT_FLOW_LOG_ID);

    /**
     * Devices resolved by processDeviceParam; processResult turns them into the redundant firewall
     * IP groups used when isAllDetect is set.
     */
    private List<AticDevice> firewallList;
    /**
     * Collector id to device IP list, filled by AnalysisUtil.generateCollectorDeviceMap;
     * queryFlowCompare issues one remote query per entry, with that list set on the form.
     */
    private Map<String, List<String>> collectorDeviceMap = new HashMap();
    /**
     * Condition built by prepareData and read by fetchData; it keeps its earlier value (null on
     * first use) when building fails with an exception other than LegoCheckedException.
     */
    private FlowCompareConditionForm flowCompareConditionForm;
    /**
     * Decides whether processResult removes redundant rows before summing.
     */
    private boolean isAllDetect;
    /**
     * Raw report query map kept for the device and zone authority checks in queryFlowCompare.
     */
    private Map<?, ?> queryCond4Security;
    /**
     * Separate condition used only for the authority checks; processQueryCondition fills its
     * device info and zone id.
     */
    private DataStatConditionForm datastatConditionForm = new DataStatConditionForm();

    /**
     * 准备数据，进行一些预处理
     * 
     * @param reportId
     *            String
     * @param dataSourceId
     *            String
     * @param queryCond
     *            Map
     * @param sessionId
     *            long
     * @return int
     */
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        // LegoCheckedException is logged and rethrown to the engine, while any other exception is
        // only logged; the method returns 0 in every case.
        try {
            queryCond4Security = queryCond;
            flowCompareConditionForm = beforeQuery(queryCond, sessionId);
        }
        catch (LegoCheckedException legoException) {
            logger.error("FlowCompareChartDataSet prepareData() unknow exception", legoException);
            throw legoException;
        }
        catch (Exception e) {
            logger.error("FlowCompareChartDataSet prepareData() unknow exception", e);
        }
        return 0;
    }

    /**
     * 查询流量对比数据并转换为视图对象
     * 
     * @param sessionId
     *            long
     * @return List
     */
    @SuppressWarnings("unchecked")
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        logger.info("start flowCompare fetchData");

        // The paging and sort arguments are not read; the whole processed list is returned at
        // once.
        List<FlowCompareView> resultList = new ArrayList();
        try {
            List<FlowCompareForm> allList = queryFlowCompare(flowCompareConditionForm, sessionId);

            for (FlowCompareForm flowCompareForm : allList) {
                // Each FlowCompareForm is copied property by property into a new view object for
                // the report.
                resultList.add((FlowCompareView) AnalysisUtil.copyProperties(flowCompareForm, new FlowCompareView()));
            }
        }
        catch (LegoCheckedException legoException) {
            // On failure the rows already stored for this session are dropped and the list is
            // emptied, so that the session holds no stored rows while the chart gets an empty
            // list.
            TransmitFlowCompareDataPPS4Integration.getInstance().removeData(sessionId);
            resultList.clear();
            logger.error("FlowCompareChartDataSet fetchData() LegoCheckedException :" + legoException.getErrorCode());
        }
        catch (Exception e) {
            TransmitFlowCompareDataPPS4Integration.getInstance().removeData(sessionId);
            resultList.clear();
            logger.error("FlowCompareChartDataSet fetchData() unknow exception", e);
        }
        logger.info("end flowCompare fetchData");
        return resultList;
    }

    @SuppressWarnings("unchecked")
    private List<FlowCompareForm> queryFlowCompare(FlowCompareConditionForm flowCompareConditionForm, long sessionId) {
        IDataStatService dataStatService = AnalysisUtil.getDataStatService();
        List<FlowCompareForm> flowCompareList = new ArrayList();
        List<FlowCompareForm> allList = new ArrayList();

        // 无设备或安全域权限时不查询，直接处理空结果
        if (!(AnalysisUtil.checkDeviceAuthority(queryCond4Security, datastatConditionForm))) {
            // Both failed checks take the empty-result path, so processResult still runs and
            // stores an empty list for the session.
            return processResult(AnalysisUtil.getRedunFirewallIpList(firewallList), allList,
                    flowCompareConditionForm.getTimeSpanType(), sessionId);
        }
        if (!(AnalysisUtil.checkZoneAuthority(queryCond4Security, datastatConditionForm))) {
            return processResult(AnalysisUtil.getRedunFirewallIpList(firewallList), allList,
                    flowCompareConditionForm.getTimeSpanType(), sessionId);
        }
        // A zone-restricted query that resolves to no zones is also answered with an empty result
        // instead of a remote query.
        Boolean needQuery = checkNeedQuery(flowCompareConditionForm);

        if (!needQuery) {
            return processResult(AnalysisUtil.getRedunFirewallIpList(firewallList), allList,
                    flowCompareConditionForm.getTimeSpanType(), sessionId);
        }

        // Each collector is queried with its own device IPs by resetting the shared form's device
        // list before the call; a failing collector is logged and its rows are left out while the
        // rows of the others are still merged.
        for (Map.Entry<String, List<String>> entry : collectorDeviceMap.entrySet()) {
            flowCompareConditionForm.setDeviceIpList(entry.getValue());

            try {
                flowCompareList = dataStatService.queryFlowCompare(flowCompareConditionForm, entry.getKey());

                allList.addAll(flowCompareList);
            }
            catch (Exception e) {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey(), e);
            }
        }

        // 冗余检测处理
        return processResult(AnalysisUtil.getRedunFirewallIpList(firewallList), allList,
                flowCompareConditionForm.getTimeSpanType(), sessionId);
    }

    /**
     * 非全网设备查询、sessionId不为空且安全域列表为空时，返回false（不查询）
     * 
     * @return
     */
    private Boolean checkNeedQuery(FlowCompareConditionForm flowCompareConditionForm) {
        // 当前查询条件中，设备是否选择的是全网设备
        Boolean queryTypeIsDevice = chekcQueryTypeIsDevice(flowCompareConditionForm);
        // Only a query that is not whole-network can be skipped, and only when the form carries a
        // session id and its zone id list is empty; a null session id always leads to a query.
        if (!queryTypeIsDevice) {
            if (null != flowCompareConditionForm.getSessionId()) {
                if (flowCompareConditionForm.getZoneIdList().isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 当前查询条件中，设备是否选择的是全网设备，以下三个值都为全部，则认为选择的是全网设备
     * 
     * @return
     */
    private Boolean chekcQueryTypeIsDevice(FlowCompareConditionForm flowCompareConditionForm) {
        Boolean queryTypeDevice = false;
        // Whole-network means zone id 0, no zone IP and business type -1; changing any one of
        // these makes this return false.
        if ((0 == flowCompareConditionForm.getZoneId()) && (null == flowCompareConditionForm.getZoneIp())
                && (-1 == flowCompareConditionForm.getBizType())) {
            queryTypeDevice = true;
        }
        return queryTypeDevice;
    }

    /**
     * 进行冗余检测、汇聚处理、后续填充等动作
     * 
     * @param firewallIpList
     *            防火墙冗余列表
     * @param allList
     *            查询到的数据列表
     * @param timeType
     *            采样类型
     * @return
     */
    private List<FlowCompareForm> processResult(List<List<String>> firewallIpList, List<FlowCompareForm> allList,
            int timeType, long sessionId) {
        List<FlowCompareForm> result;
        // Redundancy removal has to run before summing because it needs the separate rows of each
        // group; without it every row of a group would be summed instead of only the one with the
        // largest inFlow per logTime.
        if (isAllDetect) {
            result = processRedundancyAndAdd(firewallIpList, allList);
        }
        else {
            result = processAdd(allList);
        }
        List<FlowCompareForm> resultForTable = result;
        // The copy is stored for the session before gap filling, so the stored rows hold only real
        // logTimes, while the returned list also gets the zero rows that fillContinuousTime
        // inserts using the gap time for this time span type.
        TransmitFlowCompareDataPPS4Integration.getInstance().addDataList(new ArrayList(resultForTable), sessionId);

        // for chart continuous time
        fillContinuousTime(result, 0, 1, AnalysisUtil.getGapTime(timeType));

        // Returns the same list instance that was padded in place.
        return result;
    }

    /**
     * 重复数据需要筛选出入流量最大的一个，再进行汇聚
     * 
     * @param ipList
     * @param flowCompareFormList
     * @return
     */
    public List<FlowCompareForm> processRedundancyAndAdd(List<List<String>> ipList,
            List<FlowCompareForm> flowCompareFormList) {
        List<FlowCompareForm> result = new ArrayList();
        for (List<String> ips : ipList) {
            List<FlowCompareForm> allList = new ArrayList(flowCompareFormList);

            // retainAll asks the group list whether it contains each row, so which rows match
            // depends on how FlowCompareForm defines equals against a String.
            allList.retainAll(ips);

            // Matched rows are removed from the caller's list, which both changes that list and
            // keeps a row from being handled by a later group.
            flowCompareFormList.removeAll(allList);
            result.addAll(processRedundancy0(allList));
        }
        // Rows that belong to no group pass through unchanged, and the combined list is then
        // summed per logTime.
        result.addAll(flowCompareFormList);
        return processAdd(result);
    }

    /**
     * 冗余检测 每个logTime只保留入流量最大的一条
     * 
     * @param allList
     */
    private List<FlowCompareForm> processRedundancy0(List<FlowCompareForm> allList) {
        List<FlowCompareForm> result = new ArrayList();
        // logTime 升序排序
        Collections.sort(allList, FlowCompareComparator.getComparatorByFieldName("logTime", "asc"));

        // Works on the list sorted by logTime: startIndex and endIndex bound the current run of
        // equal logTime values, and for each run only the row with the largest inFlow is kept.
        // Example: logTimes 10,10,20 with inFlow 5,7,3 give the rows 10/7 and 20/3.
        ListIterator<FlowCompareForm> iter = allList.listIterator();
        int endIndex = 0; // 当前相同logTime分组的末尾下标
        while (iter.hasNext()) {
            FlowCompareForm first = iter.next();
            int startIndex = endIndex;
            // A last element that starts its own run has nothing to compare with and is kept
            // directly.
            if (!iter.hasNext()) {
                result.add(first);
            }
            while (iter.hasNext()) {
                boolean isEqual = iter.next().getLogTime() == first.getLogTime();
                if (isEqual) {
                    // Equal logTime extends the run; at the end of the list control falls through
                    // so that the final run is still reduced.
                    endIndex++;
                    if (iter.hasNext()) {
                        continue;
                    }
                }
                // Sorting the sub list reorders only this run's range inside allList, so the
                // indexes of other runs stay valid.
                List<FlowCompareForm> subList = allList.subList(startIndex, endIndex + 1);
                Collections.sort(subList, FlowCompareComparator.getComparatorByFieldName("inFlow", "desc"));
                result.add(subList.get(0));
                // For a different logTime the run ended one index earlier; the iterator is
                // recreated at the index of the row just read so the outer loop starts the next
                // run with that row.
                if (!isEqual) {
                    endIndex++;
                    // 回退一步，外层循环从不同logTime的元素重新开始
                    iter = allList.listIterator(iter.previousIndex());
                }
                break;
            }
        }
        
        return result;
    }

    /**
     * 进行汇聚计算 将相同logTime的流量累加为一条
     * 
     * @param flowCompareList
     */
    private List<FlowCompareForm> processAdd(List<FlowCompareForm> flowCompareList) {
        // 排序
        Collections.sort(flowCompareList, FlowCompareComparator.getComparatorByFieldName("logTime", "asc"));
        
        // Sums consecutive rows with the same logTime into the first row of the run and removes
        // the others, so the first row objects are changed in place. Example: logTimes 10,10,20
        // with inFlow 1,2,4 become 10/3 and 20/4.
        ListIterator<FlowCompareForm> iter = flowCompareList.listIterator();
        while (iter.hasNext()) {
            FlowCompareForm first = iter.next();
            while (iter.hasNext()) {
                FlowCompareForm next = iter.next();
                // A new logTime ends the run; a fresh iterator at that row's index makes the outer
                // loop take it as the next first row.
                if (next.getLogTime() != first.getLogTime()) {
                    // 对外层循环回退一步
                    iter = flowCompareList.listIterator(iter.previousIndex());
                    break;
                }

                // The max fields are summed in the same way as the totals.
                first.setAttackFlow(first.getAttackFlow() + next.getAttackFlow());
                first.setInFlow(first.getInFlow() + next.getInFlow());
                first.setMaxAttackFlow(first.getMaxAttackFlow() + next.getMaxAttackFlow());
                first.setMaxInFlow(first.getMaxInFlow() + next.getMaxInFlow());
                first.setOutFlow(first.getOutFlow() + next.getOutFlow());
                // reboundFlow is only summed when the first row of the group has one; otherwise it
                // stays null. A row without reboundFlow adds nothing to it.
                if ((null != first.getReboundFlow()) && (null != next.getReboundFlow())) {
                    first.setReboundFlow(first.getReboundFlow() + next.getReboundFlow());
                }
                // Removing through the iterator deletes the row just merged while keeping the
                // iteration valid.
                iter.remove();
            }
        }

        return flowCompareList;
    }

    /**
     * 填充不连续的时间段
     * 
     * @param flowCompareFormList
     * @param first
     * @param next
     * @param timeSpan
     */
    protected void fillContinuousTime(List<FlowCompareForm> flowCompareFormList, int first, int next, int timeSpan) {
        // Expects rows sorted ascending by logTime and a positive timeSpan, since the gap is
        // divided by it; it recurses once per step through the list, so stack depth grows with the
        // list size.
        if (next < flowCompareFormList.size()) {
            FlowCompareForm firstForm = flowCompareFormList.get(first);
            FlowCompareForm nextForm = flowCompareFormList.get(next);
            long timeGap = nextForm.getLogTime() - firstForm.getLogTime();
            if (timeGap > timeSpan) {
                List<FlowCompareForm> flowCompareFormListGap = new ArrayList();
                // Inserts timeGap / timeSpan - 1 rows, each timeSpan after the previous one.
                // Example: logTimes 0 and 30 with timeSpan 10 add rows at 10 and 20; a gap of 25
                // adds only one row at 10 because of integer division.
                for (int i = 1; i < timeGap / timeSpan; i++) {
                    FlowCompareForm flowCompareFormGap = new FlowCompareForm();
                    flowCompareFormGap.setLogTime(firstForm.getLogTime() + timeSpan);
                    flowCompareFormGap.setInFlow(0l);
                    flowCompareFormGap.setOutFlow(0l);
                    flowCompareFormGap.setAttackFlow(0l);
                    flowCompareFormGap.setMaxInFlow(0l);
                    flowCompareFormGap.setMaxAttackFlow(0l);
                    flowCompareFormGap.setReboundFlow(0l);
                    firstForm = flowCompareFormGap;
                    flowCompareFormListGap.add(flowCompareFormGap);
                }
                // Inserting at next places the fillers between the two rows; first++ then points
                // at the old next index and adding the filler count gives that row's new position,
                // where checking resumes. In the 0/30 example the row 30 moves to index 3.
                flowCompareFormList.addAll(next, flowCompareFormListGap);
                first++;
                next = first + flowCompareFormListGap.size();
                fillContinuousTime(flowCompareFormList, next, next + 1, timeSpan);
            }
            else {
                // Gaps no larger than timeSpan, including zero or negative ones, need no filler,
                // so the pair just moves one step.
                fillContinuousTime(flowCompareFormList, ++first, ++next, timeSpan);
            }
        }
    }

    /**
     * 获取当前dataSet中的所有数据的总数
     * 
     * @param dataSourceId
     *            String
     * @param sessionId
     *            long
     * @return long
     */
    public long getAllCount(String dataSourceId, long sessionId) {
        // Always reports 0 instead of counting rows.
        return 0;
    }

    /**
     * 处理查询参数
     * 
     * @param queryCond
     * @return
     */
    private FlowCompareConditionForm beforeQuery(Map<?, ?> queryCond, Long sessionId) {
        // valiateParams only logs a null map and does not stop processing.
        valiateParams(queryCond);
        return processQueryCondition(queryCond, sessionId);
    }

    /**
     * 处理查询参数
     * 
     * @param queryCond
     * @return
     */
    @SuppressWarnings("unchecked")
    private FlowCompareConditionForm processQueryCondition(Map<?, ?> queryCond, Long sessionId) {
        FlowCompareConditionForm flowCompareConditionForm = new FlowCompareConditionForm();

        // 参数列表
        String deviceId = ((JsonValueItem) AnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox")
                .get(0)).getValue();
        Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);
        // This call sets firewallList, isAllDetect and collectorDeviceMap, which the fetchData
        // path relies on later.
        processDeviceParam(deviceId, flowCompareConditionForm, currentLogUserId); // 防火墙设备
        String zoneIdTemp = ((JsonValueItem) AnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox")
                .get(0)).getValue();
        // The zone value must be numeric; otherwise NumberFormatException is thrown, which
        // prepareData only logs.
        Long zoneId = Long.parseLong(zoneIdTemp); // 安全区域

        flowCompareConditionForm.setZoneId(zoneId);

        // 权限校验所用datastat
        AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        // The permission form gets the same device and zone so the authority checks match the
        // query.
        datastatConditionForm.setZoneId(zoneId);

        String bizId = ((JsonValueItem) AnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox").get(0))
                .getValue(); // 业务系统
        // An empty business system selection is treated as "0".
        if (AticUtil.isNull(bizId)) {
            bizId = "0";
        }
        AnalysisUtil.processServiceCond(flowCompareConditionForm, bizId);
        String zoneIp = ((JsonValueItem) AnalysisUtil.getJsonValueItemList(queryCond, "zone_ip").get(0))
                .getValue(); // ip
        // An empty zone IP or "0" becomes null, which chekcQueryTypeIsDevice reads as no zone IP.
        flowCompareConditionForm.setZoneIp((AticUtil.isNull(zoneIp) || "0".equals(zoneIp)) ? null : zoneIp);
        AnalysisUtil.processTimeParams(queryCond, flowCompareConditionForm); // 时间

        // 协议
        int protocol = Integer.parseInt("0");
        // Protocol defaults to 0 when the combobox is empty, and processBizParam treats 0 as no
        // protocol filter.
        if (!AticUtil
                .isNull(((JsonValueItem) AnalysisUtil.getJsonValueItemList(queryCond, "protocol_combobox")
                        .get(0)).getValue())) {
            protocol = Integer
                    .parseInt(((JsonValueItem) AnalysisUtil.getJsonValueItemList(queryCond, "protocol_combobox")
                            .get(0)).getValue());
        }
        flowCompareConditionForm.setProtocol(protocol);

        // 业务参数处理（协议 业务名称）
        processBizParam(deviceId, flowCompareConditionForm);

        // PPS单位
        flowCompareConditionForm.setUnit(1);

        
        //topN
        String topn = String.valueOf(((JsonValueItem) AnalysisUtil.getJsonValueItemList(queryCond, "TOPN").get(0)).getValue());
        if (!AticUtil.isNull(topn)) {
            flowCompareConditionForm.setTopn(Integer.parseInt(topn));
        }
       
        
        // The whole-network test runs only here, after zone id, zone IP and the service condition
        // are on the form.
        Boolean queryTypeIsDevice = chekcQueryTypeIsDevice(flowCompareConditionForm);
        // For all zones on a query that is not whole-network, zone security data is added using
        // the session id; checkNeedQuery later skips the query when the form's zone id list is
        // empty.
        if ((0 == flowCompareConditionForm.getZoneId()) && (!queryTypeIsDevice)) { // 安全域为全部但不是全网设备查询
            AnalysisUtil.addZoneSecurityToQueryCondition(queryCond, deviceId, flowCompareConditionForm, sessionId);
        }
        
        return flowCompareConditionForm;
    }

    private Boolean checkDeviceIsV1(String deviceId) {
        if (!AticUtil.isNull(deviceId)) {
            // Only the part before the first underscore is used as the device id, and it must
            // parse as a long.
            if (deviceId.contains("_")) {
                String[] dev = deviceId.split("_");
                deviceId = dev[0];
            }
        }
        Long deviceIdLong = Long.parseLong(deviceId);
        Boolean v1 = false;
        // Ids of zero or below skip the device lookup and count as not V1.
        if (deviceIdLong > 0) {
            AticDevice firewall = BisUtil.getIFirewallService().getDeviceByMoid(deviceIdLong);
            v1 = AnalysisUtil.isV1(firewall);
        }
        return v1;
    }

    private void processBizParam(String deviceId, FlowCompareConditionForm flowCompareConditionForm) {
        int protocol = flowCompareConditionForm.getProtocol();
        // Protocol 0 leaves every service id in place.
        if (0 == protocol) {
            return;
        }
        // Only service groups are filtered: entries whose protocols exclude the selected one are
        // removed from the map returned by getServiceIds.
        if ((null != flowCompareConditionForm.getIsServiceGroup()) && flowCompareConditionForm.getIsServiceGroup()) {
            Map<String, List<Long>> serviceIds = new HashMap();
            serviceIds = flowCompareConditionForm.getServiceIds();
            if ((null != serviceIds) && !serviceIds.isEmpty()) {
                // The V1 result decides how getRemoveKey maps each business key to protocols.
                Boolean v1 = checkDeviceIsV1(deviceId);
                List<String> removeKeyList = new ArrayList();
                removeKeyList = getRemoveKey(v1, flowCompareConditionForm);
                for (String key : removeKeyList) {
                    if (serviceIds.containsKey(key)) {
                        serviceIds.remove(key);
                    }
                }
            }
        }
    }

    private List<String> getRemoveKey(Boolean v1, FlowCompareConditionForm flowCompareConditionForm) {
        List<String> removeKeyList = new ArrayList();
        // The protocol is compared as a string against the Pair keys collected below.
        String protocol = flowCompareConditionForm.getProtocol().toString();
        String zoneId = flowCompareConditionForm.getZoneId().toString();
        String displayZoneIp = null == flowCompareConditionForm.getZoneIp() ? ""
                : flowCompareConditionForm.getZoneIp();
        for (Map.Entry<String, List<Long>> entry : flowCompareConditionForm.getServiceIds().entrySet()) {
            List<Pair<String, String>> temp = new ArrayList();
            // The "DEFAULT" key, in any letter case, gets its protocol pairs from
            // processDafaultBizPro using the zone id and the zone IP, or an empty string when
            // there is none.
            if ("DEFAULT".equalsIgnoreCase(entry.getKey())) {
                temp = AnalysisUtil.processDafaultBizPro(v1, zoneId, displayZoneIp);
            }
            else {
                // For V1 devices a key maps to one pair built from BIZ_TO_ID; otherwise the pairs
                // come from the business-type-to-protocol map for that id.
                if (v1) {
                    temp.add(new Pair(AnalysisConstants.BIZ_TO_ID.get(entry.getKey()), entry.getKey()));
                }
                else {
                    temp = (List) AnalysisUtil.getBizType2ProtocolTypeMap(v1).get(AnalysisConstants.BIZ_TO_ID.get(entry
                            .getKey()));
                }
            }
            List<String> protocolList = new ArrayList();
            for (Pair<String, String> pair : temp) {
                protocolList.add(pair.getKey());
            }
            // A key is removed only when it has known protocols and none equals the selected one;
            // an empty list keeps it. Example: selected protocol 3 with protocols 5 and 7 removes
            // the key, while protocols 3 and 5 keep it.
            if ((!protocolList.isEmpty()) && (!protocolList.contains(protocol))) {
                removeKeyList.add(entry.getKey());
            }

        }
        return removeKeyList;
    }

    /**
     * 获取请求参数的Map对象 key:参数名称
     * 
     * @param reportId
     *            String
     * @param dataSourceId
     *            String
     * @param queryCond
     *            Map
     * @param sessionId
     *            long
     * @return Map
     */
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
            long sessionId) {
        // Delegates entirely to AnalysisUtil.getPrepareParasMap.
        return AnalysisUtil.getPrepareParasMap(queryCond);
    }

    private void valiateParams(Map<?, ?> queryCond) {
        if (null == queryCond) {
            logger.error("map is empty !");
        }
    }

    /**
     * 获取所有设备，并将防火墙设备组装成map
     * 
     * @param deviceId
     * @param flowCompareConditionForm
     * @param currentLogUserId
     */
    public void processDeviceParam(String deviceId, FlowCompareConditionForm flowCompareConditionForm,
            Long currentLogUserId) {
        firewallList = AnalysisUtil.processDeviceParam(deviceId, flowCompareConditionForm, currentLogUserId);
        // isAllDetect is derived from deviceId alone.
        isAllDetect = AnalysisUtil.isAllDetect(deviceId);
        // With no devices the collector map is not filled for this request, so queryFlowCompare
        // gets no collector entries from it.
        if (firewallList.isEmpty()) {
            logger.error("query flowcompare error, no devices exist!");
        }
        else {
            AnalysisUtil.generateCollectorDeviceMap(deviceId, firewallList, collectorDeviceMap);
        }
    }
}
