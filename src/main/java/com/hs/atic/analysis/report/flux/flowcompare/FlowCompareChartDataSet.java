/*
 * Supplies the rows for a report chart that compares flow series over time, as an IJavaDataSource
 * that the report engine drives with prepareData first and fetchData second. prepareData reads the
 * combobox values in the query map into a FlowCompareConditionForm. While doing so it fills the
 * instance state that fetchData relies on: the device list, the collector-to-device map, the dedup
 * flag, the permission form and the bps flag. fetchData checks device and zone permission, asks
 * the data stat service once per collector, merges the rows so each log time appears once, pads
 * missing time slots with zero rows and turns the rows into FlowCompareView objects. Before the
 * padding, a copy of the merged rows is handed to TransmitFlowCompareData under the session id,
 * and that entry is removed again when fetching fails.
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
 * iReport的FlowCompareChartDataSet接口实现类<br>
 * 
 */
public class FlowCompareChartDataSet extends IJavaDataSource {
    /**
     * Every error path in this class logs through this logger; only a LegoCheckedException from
     * prepareData is rethrown, and all other failures are logged and absorbed.
     */
    private static final CodeLog logger = FELogFactory
            .getInstance("vsm_atic_ui_analysis_flux", AticConstants.ATIC_REPORT_FLOW_LOG_ID);
    /**
     * 查询设备列表
     */
    private List<AticDevice> firewallList;
    /**
     * 采集器与设备的属性表。
     */
    private Map<String, List<String>> collectorDeviceMap = new HashMap<String, List<String>>();
    /**
     * 表单对象。
     */
    private FlowCompareConditionForm flowCompareConditionForm;
    /**
     * 保存queryCond参数信息。
     */
    private java.util.Map<?, ?> queryCond4Security;
    /**
     * 是否对查询结果做去重处理
     */
    private boolean isAllDetect;
    /**
     * 用于权限校验的查询表单。
     */
    private DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
    /**
     * 表格数据的时间跨度
     */
    private Integer timeSpanType;

    /**
     * 是否为bps
     */
    private boolean isBPS = false;

    /**
     * 从Map中获取查询条件，准备数据。
     */
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        // queryCond is kept for the permission checks that fetchData runs later, and the form
        // built here, together with the fields filled while building it, is what fetchData queries
        // with, so this method must run before fetchData for each query.
        try {
            this.queryCond4Security = queryCond;
            this.flowCompareConditionForm = beforeQuery(queryCond, sessionId);
        } catch (LegoCheckedException legoException) {
            logger.error("FlowCompareChartDataSet prepareData() unknow exception", legoException);
            // A LegoCheckedException is passed on to the report engine after logging.
            throw legoException;
        } catch (Exception e) {
            // Any other exception is only logged: the form field keeps whatever value it had
            // before, and the method still returns normally.
            logger.error("FlowCompareChartDataSet prepareData() unknow exception", e);
        }

        // The return value is a constant 0 and carries no count.
        return 0;
    }

    /**
     * fetchData.
     * 
     * @param pageIndex
     *            - 分页起始索引
     * @param pageSize
     *            - 每页条数
     * @param sortList
     *            - 排序参数
     * @param dataSourceId
     *            - 数据源ID
     * @return 查询结果列表
     */
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {

        logger.info("start flowCompare fetchData");
        // Map中查询的结果数据给结果集合
        List<FlowCompareView> resultList = new ArrayList<FlowCompareView>();
        try {
            // 查询
            List<FlowCompareForm> allList = queryFlowCompare(this.flowCompareConditionForm, sessionId);

            // Each merged, gap-filled row becomes one view row. With isBPS set, the flow values
            // are multiplied by 1000, so an inFlow of 12 becomes 12000; otherwise the view is
            // filled by copying the same-named properties.
            for (FlowCompareForm flowCompareForm : allList) {
                if (isBPS) {
                    FlowCompareView temp = new FlowCompareView();
                    temp.setLogTime(flowCompareForm.getLogTime());
                    temp.setInFlow(flowCompareForm.getInFlow() * 1000);
                    temp.setAttackFlow(flowCompareForm.getAttackFlow() * 1000);
                    temp.setMaxInFlow(flowCompareForm.getMaxInFlow() * 1000);
                    temp.setMaxAttackFlow(flowCompareForm.getMaxAttackFlow() * 1000);

                    // Rebound and reply fields can be null after processAdd, so they are defaulted
                    // to 0 before the multiplication; the in, attack and max fields are multiplied
                    // without such a check.
                    temp.setReboundFlow((flowCompareForm.getReboundFlow() == null ? 0 : flowCompareForm.getReboundFlow())
                            * 1000);
                    temp.setReplyAttackFlow((flowCompareForm.getReplyAttackFlow() == null ? 0 : flowCompareForm
                            .getReplyAttackFlow()) * 1000);
                    temp.setReplyInFlow((flowCompareForm.getReplyInFlow() == null ? 0 : flowCompareForm.getReplyInFlow()) * 1000);
                    temp.setReplyMaxAttackFlow((flowCompareForm.getReplyMaxAttackFlow() == null ? 0 : flowCompareForm.getReplyMaxAttackFlow()) * 1000);
                    temp.setReplyMaxInFlow((flowCompareForm.getReplyMaxInFlow()== null ? 0 : flowCompareForm.getReplyMaxInFlow()) * 1000);
                    temp.setReplyReboundFlow((flowCompareForm.getReplyReboundFlow()== null ? 0 : flowCompareForm.getReplyReboundFlow()) * 1000);
                    resultList.add(temp);
                } else {
                    resultList.add((FlowCompareView) AnalysisUtil.copyProperties(flowCompareForm, new FlowCompareView()));
                }
            }
        } catch (LegoCheckedException legoException) {
            // On any failure the entry stored for this session is discarded and the caller gets an
            // empty list, so neither the chart nor the stored data keeps a partial result from
            // this call.
            TransmitFlowCompareData.getInstance().removeData(sessionId);
            resultList.clear();
            logger.error("FlowCompareChartDataSet fetchData() LegoCheckedException :" + legoException.getErrorCode());
        }catch (Exception e) {
            TransmitFlowCompareData.getInstance().removeData(sessionId);
            resultList.clear();
            logger.error("FlowCompareChartDataSet fetchData() unknow exception", e);
        }
        logger.info("end flowCompare fetchData");
        return resultList;
    }

    /**
     * 查询出所有结果
     * 
     * @param flowCompareConditionForm
     *            表单对象
     * @param sessionId
     *            登陆session
     * @return 设备结果
     */
    private List<FlowCompareForm> queryFlowCompare(FlowCompareConditionForm flowCompareConditionForm, long sessionId) {
        // 调用IDataStatService接口
        IDataStatService dataStatService = AnalysisUtil.getDataStatService();
        // flowCompareList holds one collector's answer at a time, and allList gathers the answers
        // of all collectors.
        List<FlowCompareForm> flowCompareList = new ArrayList<FlowCompareForm>();
        List<FlowCompareForm> allList = new ArrayList<FlowCompareForm>();
        // When device or zone permission fails, or checkNeedQuery says no query is needed, no
        // service call is made and processResult runs on the empty list, so the session still gets
        // an empty stored entry and the caller gets an empty chart.
        if (!AnalysisUtil.checkDeviceAuthority(this.queryCond4Security, this.datastatConditionForm)) {
            return processResult(AnalysisUtil.getRedunFirewallIpList(this.firewallList), allList,
                                 flowCompareConditionForm.getTimeSpanType(), sessionId);
        }
        if (!AnalysisUtil.checkZoneAuthority(this.queryCond4Security, this.datastatConditionForm)) {
            return processResult(AnalysisUtil.getRedunFirewallIpList(this.firewallList), allList,
                                 flowCompareConditionForm.getTimeSpanType(), sessionId);
        }
        Boolean needQuery = checkNeedQuery(flowCompareConditionForm);
        if (!needQuery) {
            return processResult(AnalysisUtil.getRedunFirewallIpList(this.firewallList), allList,
                                 flowCompareConditionForm.getTimeSpanType(), sessionId);
        }
        // One service call is made per collector. The form's device IP list is overwritten with
        // that collector's devices before each call, so after the loop the form holds the last
        // collector's list. A collector that throws is logged and skipped, so the result covers
        // only the collectors that answered.
        for (Map.Entry<String, List<String>> entry : collectorDeviceMap.entrySet()) {
            // 设置采集器查询表单的设备ID
            flowCompareConditionForm.setDeviceIpList(entry.getValue());
            try {
                flowCompareList = dataStatService.queryFlowCompare(flowCompareConditionForm, entry.getKey());
                allList.addAll(flowCompareList);
            } catch (Exception e) {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey(),
                             e);
            }
        }
        return processResult(AnalysisUtil.getRedunFirewallIpList(this.firewallList), allList,
                             flowCompareConditionForm.getTimeSpanType(), sessionId);
    }

    /**
     * checkNeedQuery.
     * 
     * @param flowCompareConditionForm
     *            - 表单对象
     * @return 是否需要查询
     */
    private Boolean checkNeedQuery(FlowCompareConditionForm flowCompareConditionForm) {
        // A device-type query always proceeds; for other types the query is skipped only when the
        // form has a session id and an empty zone id list.
        Boolean queryTypeIsDevice = chekcQueryTypeIsDevice(flowCompareConditionForm);
        if (!queryTypeIsDevice) {
            if ((null != flowCompareConditionForm.getSessionId()) && flowCompareConditionForm.getZoneIdList().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * chekcQueryTypeIsDevice.
     * 
     * @param flowCompareConditionForm
     *            - 表单对象
     * @return 是否为设备
     */
    private Boolean chekcQueryTypeIsDevice(FlowCompareConditionForm flowCompareConditionForm) {
        // True only when zone id is 0, zone IP is null and business type is -1; any other
        // combination counts as not a device query.
        Boolean queryTypeDevice = false;
        if (0 == flowCompareConditionForm.getZoneId() && null == flowCompareConditionForm.getZoneIp()
            && -1 == flowCompareConditionForm.getBizType()) {
            queryTypeDevice = true;
        }
        return queryTypeDevice;
    }

    /**
     * 处理查询结果。
     * 
     * @param firewallIpList
     *            设备列表
     * @param allList
     *            全部设备列表
     * @param timeType
     *            时间跨度类型
     * @param sessionId
     *            登陆session
     * @return 查询结果
     */
    private List<FlowCompareForm> processResult(List<List<String>> firewallIpList, List<FlowCompareForm> allList,
                                                int timeType, long sessionId) {
        List<FlowCompareForm> result;
        // With isAllDetect, the rows of each redundant device group are first reduced to one row
        // per time and then everything is summed per time; otherwise the rows of all devices are
        // simply summed per time.
        if (this.isAllDetect) {
            // 对查询的结果做去重处理
            result = processRedundancyAndAdd(firewallIpList, allList);
        } else {
            // 对查询的结果不做去重处理
            result = processAdd(allList);
        }
        List<FlowCompareForm> resultForTable = result;

        // The stored copy is taken before fillContinuousTime, so it holds only the merged rows and
        // not the zero rows inserted for gaps; being a new ArrayList, it does not see those
        // insertions, though it shares the row objects with result.
        TransmitFlowCompareData.getInstance().addDataList(new ArrayList<FlowCompareForm>(resultForTable), sessionId);
        // Gap filling starts with the pair at indices 0 and 1 and uses the slot length that
        // AnalysisUtil.getGapTime returns for the time span type.
        fillContinuousTime(result, 0, 1, AnalysisUtil.getGapTime(timeType));
        return result;
    }

    /**
     * 去重处理查询结果。
     * 
     * @param ipList
     *            待处理列表
     * @param flowCompareFormList
     *            待处理列表
     * @return 综数据处理的数据
     */
    public List<FlowCompareForm> processRedundancyAndAdd(List<List<String>> ipList,
                                                         List<FlowCompareForm> flowCompareFormList) {

        // Each inner list of ipList is one redundant group whose rows are reduced separately by
        // processRedundancy0; rows that no group claims are appended unchanged, and processAdd
        // then sums all rows that share a log time, so redundant devices count once while
        // independent devices add up.
        List<FlowCompareForm> result = new ArrayList<FlowCompareForm>();
        for (List<String> ips : ipList) {

            // A fresh copy is made for each group because retainAll narrows it; retainAll keeps a
            // row only when ips.contains reports it, so which rows stay depends on how
            // FlowCompareForm.equals treats an IP string.
            List<FlowCompareForm> allList = new ArrayList<FlowCompareForm>(flowCompareFormList);
            // 将该IP对应设备的数据拿出来
            allList.retainAll(ips);
            // 在原始数据进去除当前ip对应设备的数据
            flowCompareFormList.removeAll(allList);
            // Removing the group's rows from the input list keeps them out of later groups and
            // leaves only unclaimed rows for the addAll below; it also changes the list the caller
            // passed in.
            result.addAll(processRedundancy0(allList));
        }
        result.addAll(flowCompareFormList);
        result = processAdd(result);
        return result;
    }

    /**
     * 去重。
     * 
     * @param allList
     *            待处理列表
     * @return 去重的数据
     */
    private List<FlowCompareForm> processRedundancy0(List<FlowCompareForm> allList) {
        List<FlowCompareForm> result = new ArrayList<FlowCompareForm>();
        // Rows are sorted by log time, and each run of rows with the same log time is replaced by
        // its row with the highest inFlow; startIndex and endIndex mark the current run in
        // allList. Example: times 10,10,20 with inFlow 5,8,3 give the run 0..1, whose row with
        // inFlow 8 is kept. The iterator then steps back before index 2, and the lone 20 row is
        // added by the single-element branch, so the result has two rows.
        Collections.sort(allList, FlowCompareComparator.getComparatorByFieldName("logTime", "asc"));
        ListIterator<FlowCompareForm> iter = allList.listIterator();
        int endIndex = 0;

        while (iter.hasNext()) {
            FlowCompareForm first = iter.next();

            int startIndex = endIndex;
            // Taken when the row just read is the last one, including a list of a single row.
            if (!iter.hasNext()) {
                // 只有一个元素
                result.add(first);
            }
            while (iter.hasNext()) {
                boolean isEqual = iter.next().getLogTime() == first.getLogTime();
                // A run ends at a row with a different time or at the end of the list; when the
                // list ends on an equal row, endIndex is advanced so that the subList includes
                // that row.
                if (!isEqual || !iter.hasNext()) {
                    if (isEqual) {
                        // 最后一个元素
                        endIndex++;
                    }
                    // subList is a view, so sorting it reorders that range of allList in place and
                    // puts the highest inFlow at position 0.
                    List<FlowCompareForm> subList = allList.subList(startIndex, endIndex + 1);
                    Collections.sort(subList, FlowCompareComparator.getComparatorByFieldName("inFlow", "desc"));
                    result.add(subList.get(0));
                    if (!isEqual) {
                        // 前一个元素不相同，另起下一个循环
                        iter = allList.listIterator(iter.previousIndex());
                        endIndex++;
                    }
                    break;
                }
                // 当前元素相同
                endIndex++;
            }

        }
        return result;
    }

    /**
     * 按时间合并相同时间点的流量数据。
     * 
     * @param flowCompareList
     *            待处理的list
     * @return 处理后的list
     */
    private List<FlowCompareForm> processAdd(List<FlowCompareForm> flowCompareList) {
        // After sorting by log time, each run of equal times is folded into its first row: the
        // values of the later rows are added to it and those rows are removed. The list and its
        // rows are changed in place, and the same list is returned. Example: times 5,5,10 with
        // inFlow 1,2,4 give two rows, time 5 with inFlow 3 and time 10 with inFlow 4.
        Collections.sort(flowCompareList, FlowCompareComparator.getComparatorByFieldName("logTime", "asc"));
        ListIterator<FlowCompareForm> iter = flowCompareList.listIterator();
        while (iter.hasNext()) {
            FlowCompareForm first = iter.next();
            while (iter.hasNext()) {

                FlowCompareForm next = iter.next();
                if (next.getLogTime() != first.getLogTime()) {
                    // A new iterator is placed before the row with the new time so that this row
                    // becomes the next first; the removals made so far are already reflected in
                    // the index.
                    iter = flowCompareList.listIterator(iter.previousIndex());
                    break;
                }
                first.setAttackFlow(first.getAttackFlow() + next.getAttackFlow());
                first.setInFlow(first.getInFlow() + next.getInFlow());
                first.setMaxAttackFlow(first.getMaxAttackFlow() + next.getMaxAttackFlow());
                first.setMaxInFlow(first.getMaxInFlow() + next.getMaxInFlow());
                first.setOutFlow(first.getOutFlow() + next.getOutFlow());
                // Rebound and reply values are summed only when the target row already holds them;
                // a row without reboundFlow adds nothing to it. For the whole reply group,
                // replyAttackFlow alone decides.
                if ((null != first.getReboundFlow()) && (null != next.getReboundFlow())) {
                    first.setReboundFlow(first.getReboundFlow() + next.getReboundFlow());
                }
                if (null != first.getReplyAttackFlow()) {
                    first.setReplyAttackFlow(first.getReplyAttackFlow() + next.getReplyAttackFlow());
                    first.setReplyInFlow(first.getReplyInFlow() + next.getReplyInFlow());
                    first.setReplyMaxAttackFlow(first.getReplyMaxAttackFlow() + next.getReplyMaxAttackFlow());
                    first.setReplyMaxInFlow(first.getReplyMaxInFlow() + next.getReplyMaxInFlow());
                    first.setReplyOutFlow(first.getReplyOutFlow() + next.getReplyOutFlow());
                    first.setReplyReboundFlow(first.getReplyReboundFlow() + next.getReplyReboundFlow());
                }
                // Removing through the iterator keeps the iterator valid for the next row of this
                // run.
                iter.remove();
            }
        }
        return flowCompareList;
    }

    /**
     * @param flowCompareFormList
     *            待处理的list
     * @param first
     *            第1个元素
     * @param next
     *            第2个元素
     * @param timeSpan
     *            跨度
     */
    protected void fillContinuousTime(List<FlowCompareForm> flowCompareFormList, int first, int next, int timeSpan) {
        // Walks the sorted list by pairs of neighbouring indices, recursing once per step, and
        // inserts zero-valued rows wherever two neighbours are more than timeSpan apart. A gap g
        // inserts g/timeSpan - 1 rows (integer division). Example: times 0 and 300 with timeSpan
        // 60 get rows at 60, 120, 180 and 240, while times 0 and 150 get one row at 60 and the
        // rest of the gap stays. Lists of zero or one row are left unchanged.
        if (next < flowCompareFormList.size()) {
            FlowCompareForm firstForm = flowCompareFormList.get(first);
            FlowCompareForm nextForm = flowCompareFormList.get(next);
            long timeGap = nextForm.getLogTime() - firstForm.getLogTime();
            if (timeGap > timeSpan) {
                List<FlowCompareForm> flowCompareFormListGap = new ArrayList<FlowCompareForm>();
                for (int i = 1; i < timeGap / timeSpan; i++) {
                    FlowCompareForm flowCompareFormGap = new FlowCompareForm();
                    flowCompareFormGap.setLogTime(firstForm.getLogTime() + timeSpan);
                    flowCompareFormGap.setInFlow(0L);
                    flowCompareFormGap.setOutFlow(0L);
                    flowCompareFormGap.setAttackFlow(0L);
                    flowCompareFormGap.setMaxInFlow(0L);
                    flowCompareFormGap.setMaxAttackFlow(0L);
                    flowCompareFormGap.setReboundFlow(0L);
                    flowCompareFormGap.setReplyReboundFlow(0L);
                    flowCompareFormGap.setReplyAttackFlow(0L);
                    flowCompareFormGap.setReplyInFlow(0L);
                    flowCompareFormGap.setReplyMaxAttackFlow(0L);
                    flowCompareFormGap.setReplyMaxInFlow(0L);
                    flowCompareFormGap.setReplyOutFlow(0L);
                    // Each new row becomes the base for the next one, so the inserted times step
                    // by timeSpan from the left neighbour.
                    firstForm = flowCompareFormGap;
                    flowCompareFormListGap.add(flowCompareFormGap);
                }
                flowCompareFormList.addAll(next, flowCompareFormListGap);
                // After the insertion, the old right neighbour sits at first + 1 + the inserted
                // count, and recursion resumes from that row and the next; in the 0 to 300 example
                // it resumes at indices 5 and 6. This relies on next being first + 1, which every
                // call in this class keeps.
                first++;
                next = first + flowCompareFormListGap.size();
                fillContinuousTime(flowCompareFormList, next, next + 1, timeSpan);
            } else {
                first++;
                next++;
                fillContinuousTime(flowCompareFormList, first, next, timeSpan);
            }
        }
    }

    /**
     * 记录数.
     * 
     * @param dataSourceId
     *            - 数据源ID
     * @return 记录数
     */
    public long getAllCount(String dataSourceId, long sessionId) {
        // Always 0; the rows come only from fetchData.
        return 0;
    }

    /**
     * 查询前的填充工作。
     * 
     * @param queryCond
     *            参数
     * @param sessionId
     *            登陆session
     * @return 表单对象
     */
    private FlowCompareConditionForm beforeQuery(Map<?, ?> queryCond, Long sessionId) {

        // 验证参数
        valiateParams(queryCond);

        // 处理查询条件
        return processQueryCondition(queryCond, sessionId);
    }

    /**
     * 处理查询条件。
     * 
     * @param queryCond
     *            参数
     * @param sessionId
     *            登陆session
     * @return 返回查询条件
     */
    @SuppressWarnings({ "unchecked" })
    private FlowCompareConditionForm processQueryCondition(Map<?, ?> queryCond, Long sessionId) {

        // Each parameter is read as the value of the first JsonValueItem under its key in
        // queryCond. The order matters: processBizParam reads the protocol, so it runs after
        // setProtocol, and the device-type check near the end reads zone id, zone IP and business
        // type from the form, so it runs after those steps.
        FlowCompareConditionForm flowCompareConditionForm = new FlowCompareConditionForm();

        // 设置查询条件：
        // 1.设备id
        String deviceId = ((JsonValueItem) AnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox").get(0))
                .getValue();

        // The user id goes to processDeviceParam, which fills firewallList, isAllDetect and
        // collectorDeviceMap for fetchData.
        Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);

        // 处理设备参数
        processDeviceParam(deviceId, flowCompareConditionForm, currentLogUserId);

        // 2.安全区域
        Long zoneId = Long.parseLong((((JsonValueItem) AnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox")
                .get(0)).getValue()));
        flowCompareConditionForm.setZoneId(zoneId);
        // The same device and zone go into datastatConditionForm, which is used only for the
        // device and zone permission checks in queryFlowCompare.
        AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        datastatConditionForm.setZoneId(zoneId);

        String bizId = ((JsonValueItem) AnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox").get(0)).getValue();
        // An empty business id becomes "0". A plain positive id gets the suffix "_service", so
        // "12" becomes "12_service", while ids that already contain an underscore, and "0", are
        // passed as they are.
        if (AticUtil.isNull(bizId)) {
            bizId = "0";
        }
        if (!bizId.contains("_") && Long.parseLong(bizId) > 0) {// 服务
            bizId += "_" + "service";
        }
        AnalysisUtil.processServiceCond(flowCompareConditionForm, bizId);
        // 4.安全域ip
        String zoneIp = ((JsonValueItem) AnalysisUtil.getJsonValueItemList(queryCond, "zone_ip").get(0)).getValue();
        // An empty zone IP or "0" is stored as null, which the device-type check reads as no zone
        // IP.
        flowCompareConditionForm.setZoneIp(AticUtil.isNull(zoneIp) || "0".equals(zoneIp) ? null : zoneIp);
        // 5.开始时间---结束时间
        AnalysisUtil.processTimeParams(queryCond, flowCompareConditionForm);
        // The span type is kept in a field for getTimeSpanType; fetchData itself reads it from the
        // form.
        timeSpanType = flowCompareConditionForm.getTimeSpanType();
        // 6.协议
        int protocol = Integer.parseInt("0");
        // Protocol stays 0 when the combobox value is empty, and processBizParam then leaves the
        // service map alone.
        if (!AticUtil.isNull(((JsonValueItem) AnalysisUtil.getJsonValueItemList(queryCond, "protocol_combobox")
                .get(0)).getValue())) {
            protocol = Integer.parseInt((((JsonValueItem) AnalysisUtil.getJsonValueItemList(queryCond,
                                                                                            "protocol_combobox").get(0))
                    .getValue()));
        }
        flowCompareConditionForm.setProtocol(protocol);

        // 7.业务类型
        processBizParam(deviceId, flowCompareConditionForm);
        // 8.单位
        int unit = Integer.parseInt("1");
        // Unit stays 1 when no value is given.
        if (!AticUtil.isNull(((JsonValueItem) AnalysisUtil.getJsonValueItemList(queryCond, "unit").get(0)).getValue())) {
            unit = Integer.parseInt((((JsonValueItem) AnalysisUtil.getJsonValueItemList(queryCond, "unit").get(0))
                    .getValue()));
        }
        flowCompareConditionForm.setUnit(unit);
        // TOPN
        String topn = String.valueOf((((JsonValueItem) AnalysisUtil.getJsonValueItemList(queryCond, "TOPN").get(0))
                .getValue()));
        // TOPN is set only when present; otherwise the form keeps its own value.
        if (!AticUtil.isNull(topn)) {
            flowCompareConditionForm.setTopn(Integer.parseInt(topn));
        }
        // 查询类型是否为设备或者安全域
        Boolean queryTypeIsDevice = chekcQueryTypeIsDevice(flowCompareConditionForm);
        // 针对安全域所有分组，组织查询实体对象的zoneIdList参数。
        if ((0 == flowCompareConditionForm.getZoneId()) && !queryTypeIsDevice) {
            // With zone id 0 and a query that is not device-type, the zone id list is filled
            // through AnalysisUtil using the device id and session; checkNeedQuery later skips the
            // query if that list is empty and the form has a session id.
            AnalysisUtil.addZoneSecurityToQueryCondition(queryCond, deviceId, flowCompareConditionForm, sessionId);
        }
        String isBPSStr = String.valueOf((((JsonValueItem) AnalysisUtil.getJsonValueItemList(queryCond, "isBPS").get(0)).getValue()));
        // isBPS is set on every query, so a later query on the same instance without "true"
        // clears the earlier value.
        isBPS = !AticUtil.isNull(isBPSStr) && isBPSStr.equalsIgnoreCase("true");
        return flowCompareConditionForm;
    }

    /**
     * 校验设备是否为V1版本。
     * 
     * @param deviceId
     *            设备id
     * @return 是否为V1版本
     */
    private Boolean checkDeviceIsV1(String deviceId) {
        // 设备id带有下划线时，只取下划线前的部分
        if (!AticUtil.isNull(deviceId) && deviceId.contains("_")) {
            // Only the part before the first underscore is parsed, so "15_2" is read as 15; an id
            // that is not numeric makes Long.parseLong throw.
            String dev[] = deviceId.split("_");
            deviceId = dev[0];
        }
        Long deviceIdLong = Long.parseLong(deviceId);
        Boolean v1 = false;

        // Ids of 0 or below are never looked up and count as not V1.
        if (deviceIdLong > 0) {
            AticDevice firewall = BisUtil.getIFirewallService().getDeviceByMoid(deviceIdLong);
            v1 = AnalysisUtil.isV1(firewall);
        }
        return v1;
    }

    /**
     * 处理查询业务表单项。
     * 
     * @param deviceId
     *            设备id
     * @param flowCompareConditionForm
     *            表单对象
     */
    private void processBizParam(String deviceId, FlowCompareConditionForm flowCompareConditionForm) {

        int protocol = flowCompareConditionForm.getProtocol();
        // Protocol 0, the default when the combobox is empty, leaves the service map untouched.
        if ((0) == protocol) {
            return;
        }
        // Filtering applies only to service groups with a non-empty serviceIds map; the keys are
        // gathered by getRemoveKey while it loops over getServiceIds() and are removed only after
        // that loop has ended.
        if (null != flowCompareConditionForm.getIsServiceGroup() && flowCompareConditionForm.getIsServiceGroup()) {

            Map<String, List<Long>> serviceIds = new HashMap<String, List<Long>>();
            serviceIds = flowCompareConditionForm.getServiceIds();
            if (null != serviceIds && !serviceIds.isEmpty()) {
                // 检验设备是否为V1版本
                Boolean v1 = checkDeviceIsV1(deviceId);
                List<String> removeKeyList = new ArrayList<String>();
                removeKeyList = getRemoveKey(v1, flowCompareConditionForm);
                for (String key : removeKeyList) {

                    if (serviceIds.containsKey(key)) {
                        serviceIds.remove(key);
                    }

                }
            }

        }

    }

    /**
     * 获取要删除的Map的Key。
     * 
     * @param v1
     *            是否为V1版本
     * @param flowCompareConditionForm
     *            表单对象
     * @return 要删除的Key列表
     */
    private List<String> getRemoveKey(Boolean v1, FlowCompareConditionForm flowCompareConditionForm) {
        // For each service key, a list of (protocol id, name) pairs is built, and the key is
        // marked for removal when that list is non-empty and lacks the selected protocol as a
        // string; keys with an empty list are kept. Example: with protocol 3, a key whose pairs
        // carry ids "1" and "2" is removed, and a key with a pair carrying "3" stays.
        List<String> removeKeyList = new ArrayList<String>();
        String protocol = flowCompareConditionForm.getProtocol().toString();
        String zoneId = flowCompareConditionForm.getZoneId().toString();
        String displayZoneIp = null == flowCompareConditionForm.getZoneIp() ? "" : flowCompareConditionForm
                .getZoneIp();
        for (Map.Entry<String, List<Long>> entry : flowCompareConditionForm.getServiceIds().entrySet()) {
            List<Pair<String, String>> temp = new ArrayList<Pair<String, String>>();
            // "DEFAULT" in any case gets its pairs from processDafaultBizPro with the V1 flag,
            // zone id and zone IP, where an absent zone IP is passed as the empty string. Other
            // keys are mapped to an id through BIZ_TO_ID: for V1 devices that id with the key
            // forms a single pair, and otherwise the pairs come from the business-to-protocol map
            // for that id.
            if ("DEFAULT".equalsIgnoreCase(entry.getKey())) {
                temp = AnalysisUtil.processDafaultBizPro(v1, zoneId, displayZoneIp);

            } else {
                if (v1) {
                    temp.add(new Pair<String, String>(AnalysisConstants.BIZ_TO_ID.get(entry.getKey()), entry.getKey()));
                } else {
                    temp = AnalysisUtil.getBizType2ProtocolTypeMap(v1).get(
                                                                           AnalysisConstants.BIZ_TO_ID.get(entry
                                                                                   .getKey()));
                }
            }
            List<String> protocolList = new ArrayList<String>();
            for (Pair<String, String> pair : temp) {
                protocolList.add(pair.getKey());
            }
            if (!protocolList.isEmpty()) {
                // 如果查询协议不在该业务下的协议中，就应该删除
                if (!protocolList.contains(protocol)) {
                    removeKeyList.add(entry.getKey());
                }

            }
        }
        return removeKeyList;
    }

    /**
     * 准备参数。<br>
     * 用于准备预索引参数(prepare.param.idx)。
     * 
     * @param reportId
     *            - report id
     * @param dataSourceId
     *            - the form id
     * @param queryCond
     *            - 查询条件
     * @return 返回的索引参数，索引名和索引值用逗号分隔，以下请参照格式。 <code>{idx1=aaa,bbb,ccc,ddd, idx2=aaa,bbb,ccc },...}</code>
     */
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
                                                        long sessionId) {
        // The prepare index parameters come straight from AnalysisUtil and depend on no state of
        // this instance.
        return AnalysisUtil.getPrepareParasMap(queryCond);
    }

    /**
     * 参数验证。
     */
    private void valiateParams(Map<?, ?> queryCond) {
        // A null map is only logged, and processQueryCondition still runs with it.
        if (null == queryCond) {
            logger.error("map is empty !");
        }
    }

    /**
     * 处理查询设备条件。
     * 
     * @param deviceId
     *            设备id
     * @param flowCompareConditionForm
     *            表单对象
     * @param currentLogUserId
     *            当前登陆用户的id
     */
    public void processDeviceParam(String deviceId, FlowCompareConditionForm flowCompareConditionForm,
                                   Long currentLogUserId) {
        // fetchData works from these fields: firewallList yields the redundant IP groups,
        // isAllDetect turns deduplication on, and collectorDeviceMap maps each collector id to the
        // device IP list sent to it.
        this.firewallList = AnalysisUtil.processDeviceParam(deviceId, flowCompareConditionForm, currentLogUserId);
        this.isAllDetect = AnalysisUtil.isAllDetect(deviceId);
        // With no devices, this call adds nothing to collectorDeviceMap, so fetchData queries only
        // collectors whose entries remain from an earlier call on this instance.
        if (this.firewallList.isEmpty()) {
            logger.error("query flowcompare error, no devices exist!");
        } else {
            AnalysisUtil.generateCollectorDeviceMap(deviceId, firewallList, collectorDeviceMap);
        }
    }

    public Integer getTimeSpanType() {
        // Holds the span type copied from the form in processQueryCondition; fetchData does not
        // read this field.
        return timeSpanType;
    }

    public void setTimeSpanType(Integer timeSpanType) {
        // Setting this has no effect on the query, which uses the form's own span type.
        this.timeSpanType = timeSpanType;
    }

}
