/*
 * Builds the time series for an attack-count trend chart and serves it to the report engine as a
 * Java data source. prepareData turns the query-condition map into a DataStatConditionForm, checks
 * device and zone permissions, then asks either the single chosen device's collector or each
 * collector in a collector-to-firewall map for trend lists keyed by device IP. Those lists are
 * merged so each timestamp appears once, sorted by time, padded with zero-count points at an hour
 * or day step, and appended to dataList with millisecond timestamps. fetchData and getAllCount
 * only read dataList, so they show whatever prepareData has appended.
 */
package com.hs.atic.analysis.report.attack.attackcounttrend;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.report.util.ReportConditionUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AttackIpCountTrendForm;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

/**
 * 攻击趋势图.
 */
public class AttackIpCountTrendChartDataSet extends IJavaDataSource {
    /**
     * Every log line from this data source goes through this logger, tagged with the report-attack
     * log id.
     */
    private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_attack", AticConstants.ATIC_REPORT_ATTACK_LOG_ID);

    // 报表最终展示数据
    private List<AttackIpCountTrend> dataList = new ArrayList<AttackIpCountTrend>();
    /**
     * Set from AnalysisUtil.getDataStatService() just before each remote call in
     * getSingleDeviceData and getAllCollectorIpTopNForm, so it stays null until prepareData
     * reaches one of them.
     */
    private IDataStatService dataStatService;

    /**
     * 列表排序.
     * @param beSortedList 待排序数据
     * @param sortField  排序字段
     * @param sortType   排序类型
     */
    public List<AttackIpCountTrendForm> sortListByField(
            List<AttackIpCountTrendForm> beSortedList,
            String sortField, String sortType) {

        // BeanComparator compares the named bean property, so sortField must be a readable
        // property of AttackIpCountTrendForm such as "dateTime". Any sortType other than exactly
        // "DESC" (case-sensitive) sorts ascending, and sortType must be non-null because equals is
        // called on it. The list is sorted in place and the same instance is returned.
        Comparator<AttackIpCountTrendForm> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * Ignores paging, ordering and ids and returns the whole list prepareData filled, so the chart
     * receives every point at once.
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        return dataList;
    }

    /**
     * Reads the same dataList as fetchData, so the count always matches the rows returned.
     */
    @SuppressWarnings("rawtypes" )
    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        return dataList.size();
    }

    /**
     * Delegates entirely to AnalysisUtil; no state of this instance is read or changed.
     */
    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        return AnalysisUtil.getPrepareParasMap4OnlyHourDay(queryCond);
    }
    /**
     * Every return here yields 0; the outcome shows only in dataList and, for
     * LegoCheckedException, in the rethrow. Each early return leaves dataList as it was.
     */
    @Override
    public int prepareData(String reportId, String dataSourceId,
            Map<?, ?> queryCond, long sessionId) {
        logger.info("start AttackIpCountTrendChartDataSet prepareData()");
        Map<String, List<AttackIpCountTrendForm>> allCollectorAttackTypeForm = new HashMap<String, List<AttackIpCountTrendForm>>();
        try {
            //不需要查询报表时直接返回
            boolean needQuery4InteReport = AnalysisUtil.checkNeedQuery4InteReport(queryCond, "AttackIpCount");
            if (!needQuery4InteReport) {
                return 0;
            }

            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();

            // 获取用户选择的查询条件
            getConditionForm(queryCond, datastatConditionForm, sessionId);

            //判断防火墙下权
            if (!AnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            //判断区域下权
            if (!AnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            // When a session id is set, an empty zone id list ends the report with no data, before
            // any collector is contacted.
            if (null != datastatConditionForm.getSessionId()
                        && datastatConditionForm.getZoneIdList().isEmpty()) {
                //判断是否拥有区域安全权限
                return 0;
            }
            // A positive device id takes the single-device path; zero and negative ids, including
            // -2, take the multi-device path. getDeviceId is unboxed here, so getConditionForm
            // must leave it non-null.
            if (datastatConditionForm.getDeviceId() > 0) {
                allCollectorAttackTypeForm = getSingleDeviceData(datastatConditionForm);
            } else {
                allCollectorAttackTypeForm = getMultDeviceData(queryCond, datastatConditionForm);
            }

            List<AttackIpCountTrendForm> attackTrendFormList = new ArrayList<AttackIpCountTrendForm>();

            //合并各设备数据后按时间排序
            attackTrendFormList = processCollectorData(datastatConditionForm, allCollectorAttackTypeForm);
            attackTrendFormList = sortListByField(attackTrendFormList, "dateTime", "ASC");
            fillContinuousTime(
                              attackTrendFormList,
                              0,
                              1,
            getGapTime(AnalysisUtil.getTimeSpanType(datastatConditionForm.getEndTime(),
                                                      datastatConditionForm.getStartTime())) / 1000);
            // Converts the padded forms into chart rows only after every step above has succeeded.
            getAttackTrendFormData(attackTrendFormList);

        } catch (LegoCheckedException legoException) {

            // Partial data is dropped and the exception rethrown so the caller gets its error
            // code. Other exceptions are logged and swallowed after the same clearing, so
            // prepareData returns 0 with an empty dataList.
            dataList.clear();
            logger.error("AttackIpCountTrendChartDataSet prepareData() exception"
                                     + legoException.getErrorCode(), legoException);

            throw legoException;
        } catch (Exception e) {
            dataList.clear();
            logger.error("AttackIpCountTrendChartDataSet prepareData() unknow exception", e);
        }
        logger.info("end AttackIpCountTrendChartDataSet prepareData()");
        return 0;
    }

    private Map<String, List<AttackIpCountTrendForm>> getMultDeviceData(Map<?, ?> queryCond,
                                                         DataStatConditionForm datastatConditionForm) {
        Map<String, List<AttackIpCountTrendForm>> allCollectorAttackTypeForm = new HashMap<String, List<AttackIpCountTrendForm>>();
        Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);
        // A null firewall list returns the empty map, which later yields no points because padding
        // an empty list does nothing.
        List<AticDevice> firewallList = AnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
        Map<Long, List<AticDevice>> collectDevMap = new HashMap<Long, List<AticDevice>>();
        if (null == firewallList) {
            return allCollectorAttackTypeForm;
        }
        // Groups the firewalls by collector id; those keys are later passed to getCollectorInfo.
        collectDevMap = AnalysisUtil.getCollectDevMap(firewallList);
        allCollectorAttackTypeForm = getAllCollectorIpTopNForm(
                                collectDevMap, datastatConditionForm);
        return allCollectorAttackTypeForm;
    }

    private List<AttackIpCountTrendForm> processCollectorData(DataStatConditionForm datastatConditionForm,
                        Map<String, List<AttackIpCountTrendForm>> allCollectorAttackTypeForm) {
        List<AttackIpCountTrendForm> attackTrendFormList = new ArrayList<AttackIpCountTrendForm>();
        // -2 表示全部检测设备
        if (-2L == datastatConditionForm.getDeviceId().longValue()) {
            // The all-detection-devices case applies each defend group's own merge rule before the
            // final summing pass.
            attackTrendFormList = getAllDetectTopNForm(allCollectorAttackTypeForm);
        } else {
            List<AttackIpCountTrendForm> allForm = new ArrayList<AttackIpCountTrendForm>();

            for (Map.Entry<String, List<AttackIpCountTrendForm>> entry : allCollectorAttackTypeForm.entrySet()) {
                allForm.addAll(entry.getValue());
            }
            // All devices' points are pooled and counts at the same timestamp are summed (mode 1).
            attackTrendFormList = getTopNForm(allForm, 1);
        }
        return attackTrendFormList;
    }
    /**
     * 获取报表数据.
     * @param attackTrendFormList 查询结果
     */
    private void getAttackTrendFormData(List<AttackIpCountTrendForm> attackTrendFormList) {
        // Form timestamps are seconds and become milliseconds for the chart. Rows are appended
        // without clearing dataList, so they add to any rows already there.
        for (AttackIpCountTrendForm form : attackTrendFormList) {
            AttackIpCountTrend data = new AttackIpCountTrend();
            data.setDateTime(form.getDateTime() * 1000L);
            data.setAttackNum(form.getAttackNum());
            dataList.add(data);
        }
    }

    // 获取单设备情况下的数据
    private Map<String, List<AttackIpCountTrendForm>> getSingleDeviceData(DataStatConditionForm datastatConditionForm) {
        // Resolves the device, then its collector, and queries only that collector. Failures
        // become LegoCheckedException codes: 570502 when the device or its IP is missing, 570512
        // when no collector id or collector info exists, 570504 when the collector is offline or
        // the remote call fails.
        IAticDeviceService firewallService = BisUtil.getIFirewallService();
        AticDevice firewall =  firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null != firewall && null != firewall.getIpAddress()) {
            // The device IP goes into the condition form before the remote call, which receives
            // that form.
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());

            //判断采集代理是否在线
            ICollectorService collectorService = ResActionUtil.getCollectorService();
            Long collectorId =  BisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
            if (null == collectorId) {
                logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
                throw new LegoCheckedException(570512L);
            } else {
                CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
                if (null == collectorInfo) {
                    logger.error("no collector exist,collectorId = " + collectorId);
                    throw new LegoCheckedException(570512L);
                } else {
                    // 状态 2 表示采集代理离线
                    if (2 == collectorInfo.getStatus()) {
                        logger.error("collector Status is offLine, collectorId: "
                                       + collectorId
                                       + ",collectorIp: " + collectorInfo.getIpAddress());
                        throw new LegoCheckedException(570504L);
                    }
                    dataStatService = AnalysisUtil.getDataStatService();
                    Map<String, List<AttackIpCountTrendForm>> allCollectorAttackTypeForm = new HashMap<String, List<AttackIpCountTrendForm>>();
                    // Any exception from the remote call, runtime ones included, is rewrapped as
                    // 570504, so prepareData rethrows it rather than swallowing it.
                    try {
                        allCollectorAttackTypeForm = dataStatService.getAttackIpCountTrend(
                                               datastatConditionForm, collectorInfo.getIpAddress());
                    } catch (Exception e) {
                        logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId, e);
                        throw new LegoCheckedException(570504L);
                    }
                    return allCollectorAttackTypeForm;
                }
            }
        } else {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
    }

    /**
     * 获取用户选择的查询条件.
     * @param queryCond 查询条件
     * @param datastatConditionForm 组装的查询条件form
     * @param sessionId  会话id
     */
    private void getConditionForm(Map<?, ?> queryCond,
                                  DataStatConditionForm datastatConditionForm, Long sessionId) {
        // Every lookup below reads get(0), so queryCond must hold at least one item for
        // netDevice_combobox, zone_combobox, bis_combobox, zone_ip, startTime, endTime and
        // selectAttackType. String.valueOf turns a null value into the text "null" instead of
        // throwing.
        List<JsonValueItem> jsonValueItem = null;
        // 获取设备id
        jsonValueItem = AnalysisUtil.getJsonValueItemList(
                queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem
                .get(0).getValue());
        AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        // 获取区域id
        String zoneId = null;
        jsonValueItem = AnalysisUtil.getJsonValueItemList(
                queryCond, "zone_combobox");
        zoneId = String.valueOf(jsonValueItem
                .get(0).getValue());
        // "0" marks no zone chosen; a chosen zone is parsed with Long.parseLong, so a non-numeric
        // value throws NumberFormatException, which prepareData's generic catch turns into an
        // empty result.
        if (!"0".equals(zoneId)) {
            datastatConditionForm.setZoneId(Long.parseLong(zoneId));
        } else {
            //未选择区域 并且是IPS报表时 不需要添加监测范围条件
            if (!(AnalysisConstants.reportType.equalsIgnoreCase("ips")
                    && AnalysisConstants.reportTypeIpsReport)) {
                // Skipped only when reportType equals "ips" ignoring case and reportTypeIpsReport
                // is true; any other combination adds the zone-security condition.
                AnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
            }
        }

        // 服务
        String bisId = null;
        jsonValueItem = AnalysisUtil.getJsonValueItemList(
                queryCond, "bis_combobox");
        bisId = String.valueOf(jsonValueItem
                .get(0).getValue());
        // A service id that AticUtil.isNull reports as unset falls back to "0" before
        // processServiceCond.
        if (AticUtil.isNull(bisId)) {
            bisId = "0";
        }
        AnalysisUtil.processServiceCond(
                datastatConditionForm, bisId);

        // 获取zoneIp
        String zoneIp = null;
        jsonValueItem = AnalysisUtil.getJsonValueItemList(
                queryCond, "zone_ip");
        zoneIp = String.valueOf(jsonValueItem.get(0)
                .getValue());
        if (!AticUtil.isNull(zoneIp)) {
            datastatConditionForm.setZoneIp(zoneIp);
        }

        // 获取开始时间
        jsonValueItem = AnalysisUtil.getJsonValueItemList(
                queryCond, "startTime");
        // Start and end are read from the item text, not its value. Null text leaves the time null
        // and skips the dateRange rewrite; non-numeric text throws NumberFormatException.
        String startTimeStr = jsonValueItem.get(0).getText();
        Long startTime = null == startTimeStr ? null : Long
                .parseLong(startTimeStr);

        // 获取结束时间
        jsonValueItem = AnalysisUtil.getJsonValueItemList(
                queryCond, "endTime");
        String endTimeStr = jsonValueItem.get(0).getText();
        Long endTime = null == endTimeStr ? null : Long
                .parseLong(endTimeStr);

        // With both times and a dateRange entry, item 0 gets the start and item 1 the end, each as
        // the epoch number in value and formatted text in text, so dateRange must hold at least
        // two items. This rewrite precedes setDateRange, which receives the same queryCond.
        if (null != startTime && null != endTime
                && queryCond.containsKey("dateRange")) {
            JsonValueObj dateObj = (JsonValueObj) queryCond
                    .get("dateRange");
            ((JsonValueItem) dateObj.getValueList().get(0))
                    .setValue(String.valueOf(startTime));
            ((JsonValueItem) dateObj.getValueList().get(0))
                    .setText(AticUtil.convertTimeLong(startTime));
            ((JsonValueItem) dateObj.getValueList().get(1))
                    .setValue(String.valueOf(endTime));
            ((JsonValueItem) dateObj.getValueList().get(1))
                    .setText(AticUtil.convertTimeLong(endTime));
        }
        // 设置开始时间和结束时间
        AnalysisUtil.setDateRange(queryCond, datastatConditionForm);

        // 获取攻击类型
        jsonValueItem = AnalysisUtil.getJsonValueItemList(
                queryCond, "selectAttackType");
        // Keys and display names are filled in step, so index k of both lists describes the same
        // attack type.
        List<String> attackTypeKey = new ArrayList<String>();
        List<String> attackTypeValue = new ArrayList<String>();
        getAttackType(attackTypeKey, attackTypeValue, jsonValueItem);
        datastatConditionForm.setAttackTypeKey(attackTypeKey);
        datastatConditionForm.setAttackTypeValue(attackTypeValue);
    }
    /**
     * 获取攻击类型.
     * @param attackTypeKey 攻击类型key
     * @param attackTypeValue 攻击类型值
     * @param jsonValueItem   json值
     */
    private void getAttackType(List<String> attackTypeKey, List<String> attackTypeValue, List<JsonValueItem> jsonValueItem) {
        // A null value on the first item means no specific selection, so every attack type from
        // ReportConditionUtil is used; otherwise every selected item is taken, not just the first.
        if (jsonValueItem.get(0).getValue() == null) {
            List<JsonValueItem> allSelectType = ReportConditionUtil.getAllAttackType();
            for (JsonValueItem item : allSelectType) {
                attackTypeKey.add(item.getValue());
                attackTypeValue.add(AnalysisUtil
                        .getDisplayAttackType(item.getValue()));
            }
        } else {

            for (JsonValueItem item : jsonValueItem) {
                attackTypeKey.add(item.getValue());
                attackTypeValue.add(AnalysisUtil
                        .getDisplayAttackType(item.getValue()));
            }
        }
    }

    /**
     * For each defend group, pools the trend lists of its devices' IPs and merges equal timestamps
     * with the group's detect mode, then adds IPs no group claimed and sums equal timestamps
     * across everything. Each IP is removed from inputMap once used, so a device listed in several
     * groups counts only toward the first, and the caller's map is changed.
     */
    private List<AttackIpCountTrendForm> getAllDetectTopNForm(Map<String, List<AttackIpCountTrendForm>> inputMap) {
        List<AttackIpCountTrendForm> distinctForm = new ArrayList<AttackIpCountTrendForm>();
        List<DefendGroupForm> listDefendGroupForm = BisUtil.getDefendGroupService().getAll();
        IAticDeviceService firewallService = BisUtil.getIFirewallService();
        for (DefendGroupForm dgForm : listDefendGroupForm) {
            List<AttackIpCountTrendForm> listForm = new ArrayList<AttackIpCountTrendForm>();
            if (null != dgForm.getDevices() && !"".equals(dgForm.getDevices())) {
                // Device ids are comma-separated; a non-numeric entry makes Long.parseLong throw,
                // which prepareData's generic catch turns into an empty result.
                String[] devIds = (dgForm.getDevices()).split(",");
                for (String devId : devIds) {
                    AticDevice firewall =  firewallService.getDeviceByMoid(Long.parseLong(devId));
                    if (null == firewall) {
                        continue;
                    }
                    String devIp = firewall.getIpAddress();
                    // IPs are formatted with AticUtil.formatIpAddress before lookup, so the map
                    // keys must be in the same format to match.
                    devIp = AticUtil.formatIpAddress(devIp);
                    if (inputMap.containsKey(devIp)) {
                        listForm.addAll(inputMap.get(devIp));
                        inputMap.remove(devIp);
                    }
                }
                if (!listForm.isEmpty()) {
                    distinctForm.addAll(getTopNForm(listForm, dgForm.getDetectMode()));
                }
            }
        }
        // Leftovers are IPs that no group claimed; they join the pool unmerged until the final
        // summing pass.
        for (Map.Entry<String, List<AttackIpCountTrendForm>> entry : inputMap.entrySet()) {
            distinctForm.addAll(entry.getValue());
        }
        distinctForm = getTopNForm(distinctForm, 1);
        return distinctForm;
    }

    /**
     * Walks neighbouring pairs of a list sorted by ascending dateTime, one recursive call per
     * step. When a gap exceeds timeSpan it inserts timeGap / timeSpan - 1 zero-count points spaced
     * timeSpan apart. Example, timeSpan 3600: times 0 and 10800 give gap 10800, the loop runs for
     * i = 1 and 2, inserting 3600 and 7200 at index 1. A gap of 9000 inserts only 3600, leaving a
     * 5400 gap. Lists shorter than two are unchanged.
     */
    protected void fillContinuousTime(List<AttackIpCountTrendForm> flowCompareFormList,
                                      int first, int next, int timeSpan) {
        if (next < flowCompareFormList.size()) {
            AttackIpCountTrendForm firstForm = flowCompareFormList.get(first);
            AttackIpCountTrendForm nextForm = flowCompareFormList.get(next);
            long timeGap = nextForm.getDateTime() - firstForm.getDateTime();
            if (timeGap > timeSpan) {
                List<AttackIpCountTrendForm> flowCompareFormListGap = new ArrayList<AttackIpCountTrendForm>();
                for (int i = 1; i < timeGap / timeSpan; i++) {
                    AttackIpCountTrendForm flowCompareFormGap = new AttackIpCountTrendForm();
                    flowCompareFormGap.setDateTime(firstForm.getDateTime() + timeSpan);
                    flowCompareFormGap.setAttackNum(0L);
                    firstForm = flowCompareFormGap;
                    flowCompareFormListGap.add(flowCompareFormGap);
                }
                flowCompareFormList.addAll(next, flowCompareFormListGap);
                first++;
                // After first++ the index points at the first inserted entry, so adding the
                // inserted count lands on the old next entry, which starts the next pair.
                int nextIndex = first + flowCompareFormListGap.size();
                fillContinuousTime(flowCompareFormList, nextIndex, nextIndex + 1, timeSpan);
            } else {
                first++;
                next++;
                fillContinuousTime(flowCompareFormList, first, next, timeSpan);
            }
        }
    }
    /**
     * Maps a span type from AnalysisUtil.getTimeSpanType to a step: the one-hour constant for the
     * less-than-one-day and less-than-seven-days types, the one-day constant for every other
     * value.
     */
    public static int getGapTime(int spanTimeType) {
        if (spanTimeType == AnalysisConstants.LESS_THAN_ONE_DAY.intValue()
                || spanTimeType == AnalysisConstants.LESS_THAN_SEVEN_DAYS.intValue()) {
            return AnalysisConstants.GAP_TIME_ONE_HOUR_IN_MILLISECOND; //1小时
        } else {
            return AnalysisConstants.GAP_TIME_ONE_DAY_MILLISECOND; //1天
        }
    }
    /**
     * Queries each collector in collectDevMap with the condition form limited to that collector's
     * device IPs and merges the returned maps. Because of putAll, a key returned by more than one
     * collector keeps the later collector's list. A collector without info, or one whose remote
     * call fails, is logged and contributes nothing, while the rest are still queried.
     */
    @SuppressWarnings("PMD")
    private Map<String, List<AttackIpCountTrendForm>> getAllCollectorIpTopNForm(Map<Long, List<AticDevice>> collectDevMap,
                                                                    DataStatConditionForm datastatConditionForm) {
        Map<String, List<AttackIpCountTrendForm>> allCollectorRequestTrendForm = new HashMap<String, List<AttackIpCountTrendForm>>();

        for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
            // 获取collectorIp
            CollectorInfo collectorInfo = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey());
            if (null == collectorInfo) {
                logger.error("no collector exist,collectorId = " + entry.getKey());
                continue;
            }
            String collectorIp = collectorInfo.getIpAddress();
            // 循环遍历组合查询条件
            datastatConditionForm.setDeviceIpList(new ArrayList<String>());
            for (AticDevice firewall : entry.getValue()) {
                if (null == datastatConditionForm.getDeviceIpList()) {
                    datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                }
                datastatConditionForm.getDeviceIpList().add(
                        firewall.getIpAddress());
            }
            dataStatService = AnalysisUtil.getDataStatService();
            Map<String, List<AttackIpCountTrendForm>> tempMap = new HashMap<String, List<AttackIpCountTrendForm>>();
            try {
                tempMap = dataStatService.getAttackIpCountTrend(datastatConditionForm, collectorIp);
            } catch (Exception e) {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey(), e);
            }
            allCollectorRequestTrendForm.putAll(tempMap);
        }
        return allCollectorRequestTrendForm;
    }

    /**
     * Merges entries with equal dateTime in place and returns the same list, keeping one entry per
     * timestamp at its first position. For each i, j walks from the end down to i + 1, so removing
     * j never shifts an index still to be visited. Modes other than 0 and 1 leave duplicates in
     * place.
     */
    private List<AttackIpCountTrendForm> getTopNForm(List<AttackIpCountTrendForm> allForm, int netMode) {
        for (int i = 0; i < allForm.size(); i++) {
            for (int j = allForm.size() - 1; j > i; j--) {
                if (allForm.get(i).getDateTime().equals(allForm.get(j).getDateTime())) {
                    dealWithSame(allForm, netMode, i, j);
                }
            }
        }
        return allForm;
    }
    /**
     * Folds entry j into entry i and removes j: with counts 5 and 3, mode 0 keeps the larger, 5,
     * and mode 1 adds them to 8. Other modes neither change counts nor remove entries, so
     * duplicates remain.
     */
    private void dealWithSame(List<AttackIpCountTrendForm> allForm, int netMode, int i, int j) {
        if (netMode == 0) {
            if (allForm.get(i).getAttackNum() > allForm.get(j).getAttackNum()) {
                allForm.get(i).setAttackNum(allForm.get(i).getAttackNum());
            } else {
                allForm.get(i).setAttackNum(allForm.get(j).getAttackNum());
            }
            allForm.remove(j);
        } else if (netMode == 1) {
            allForm.get(i).setAttackNum(allForm.get(i).getAttackNum() + allForm.get(j).getAttackNum());
            allForm.remove(j);
        }
    }
}
