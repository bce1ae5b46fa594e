/*
 * Builds the rows for a chart that compares attack counts in the chosen schedule period (day,
 * week, month or year) with the period just before it. prepareData first fills a
 * DataStatConditionForm from the report query, which also records the period start and schedule
 * type in fields. It then fetches per-device attack lists from one collector or from every
 * collector, merges entries that share a timestamp, sorts them by time, inserts zero-count points
 * where times are missing, and turns each point into a labelled AttackCountCompare row. fetchData
 * and getAllCount only read the resulting dataList, so prepareData must run before them.
 */
package com.hs.atic.analysis.report.attack.attackcounttrend;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AttackCountCompareForm;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

/**
 * 攻击次数历史同期对比datasource
 */
public class AttackCountCompareChartDataSet extends IJavaDataSource {
    
    /**
     * Logger shared by all methods; the error branches log the collector or device id before
     * throwing or skipping.
     */
    private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_attack",
            AticConstants.ATIC_REPORT_ATTACK_LOG_ID);
    
    /**
     * Output rows built by processDataItem, possibly replaced by processYearSchedule, and emptied
     * when prepareData fails; fetchData hands this list out as is.
     */
    private List<AttackCountCompare> dataList = new ArrayList<AttackCountCompare>();
    
    /**
     * 接口
     */
    private IDataStatService dataStatService;
    
    /**
     * 起始时间，用于判断数据类型
     */
    private long startTime4schedule;
    
    /**
     * 调度周期类型
     */
    private String schedule;
    
    /**
     * Keys follow the values of Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, so
     * processDataItem can look up the weekday label directly.
     */
    private static final Map<Integer, String> DAY_OF_WEEk = new HashMap<Integer, String>();
    
    static {
        DAY_OF_WEEk.put(1, "Sun");
        DAY_OF_WEEk.put(2, "Mon");
        DAY_OF_WEEk.put(3, "Tue");
        DAY_OF_WEEk.put(4, "Wed");
        DAY_OF_WEEk.put(5, "Thu");
        DAY_OF_WEEk.put(6, "Fri");
        DAY_OF_WEEk.put(7, "Sat");
    }
    
    /**
     * Keys follow Calendar.MONTH, which counts from 0 for January, so the lookup in
     * processDataItem needs no offset.
     */
    private static final Map<Integer, String> MONTH_OF_YEAR;
    
    static {
        MONTH_OF_YEAR = new HashMap<Integer, String>();
        MONTH_OF_YEAR.put(0, "Jan");
        MONTH_OF_YEAR.put(1, "Feb");
        MONTH_OF_YEAR.put(2, "Mar");
        MONTH_OF_YEAR.put(3, "Apr");
        MONTH_OF_YEAR.put(4, "May");
        MONTH_OF_YEAR.put(5, "Jun");
        MONTH_OF_YEAR.put(6, "Jul");
        MONTH_OF_YEAR.put(7, "Aug");
        MONTH_OF_YEAR.put(8, "Sep");
        MONTH_OF_YEAR.put(9, "Oct");
        MONTH_OF_YEAR.put(10, "Nov");
        MONTH_OF_YEAR.put(11, "Dec");
    }
    
    /**
     * 根据对象pojo的字段名进行集合排序
     * 
     * @param beSortedList 要排序的集合
     * @param sortField 要排序的字段
     * @param sortType ASC -升序；DESC -降序
     * @return 排序后的集合
     */
    public List<AttackCountCompareForm> sortListByField(
            List<AttackCountCompareForm> beSortedList, String sortField,
            String sortType) {
        // 对象类型不能是JSONObject, 否则BeanComparator排序不起作用
        Comparator<AttackCountCompareForm> comparator = new BeanComparator(sortField);
        // Only the exact upper-case string "DESC" reverses the order; any other value, including
        // "desc", leaves the ascending property comparison in place.
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        // Sorts the caller's list in place, so the returned reference is the same list that was
        // passed in.
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }
    
    /**
     * fetch data 接口实现
     *
     * @param pageIndex 页索引
     * @param pageSize 页大小
     * @param sortList 排序
     * @param dataSourceId 数据源ID
     * @param sessionId 会话ID
     * @return 数据列表
     * @see com.security.ireport.engine.dataset.IJavaDataSource#fetchData(long, long, com.security.ireport.engine.dataset.OrderInfo, java.lang.String, long)
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList,
            String dataSourceId, long sessionId) {
        
        // Paging, sort and id arguments are ignored; the whole list built by prepareData is
        // returned in one piece.
        return dataList;
    }
    
    /**
     * 获取总条数
     * 
     * @param dataSourceId
     *            数据源ID
     * @param sessionId
     *            sessionId
     * @return long 返回总条数
     */
    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // Total equals the row count prepareData produced, consistent with fetchData returning
        // every row.
        return dataList.size();
    }
    
    /**
     * 获取实际参数
     *
     * @param reportId 报表ID
     * @param dataSourceId 数据源ID
     * @param queryCond 查询条件
     * @param sessionId 会话ID
     * @return key为form field id，值为列表
     * @see com.security.ireport.engine.dataset.IJavaDataSource#getPrepareParasMap(java.lang.String, java.lang.String, java.util.Map, long)
     */
    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId,
            String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        // Delegates unchanged to the shared helper, so this data set has no parameter handling of
        // its own.
        return AnalysisUtil.getPrepareParasMap(queryCond);
    }
    
    /**
     * 获取数据
     * 
     * @param reportId
     *            报表ID
     * @param dataSourceId
     *            数据源ID
     * @param queryCond
     *            查询条件
     * @param sessionId
     *            sessionId
     * @return int 固定返回0
     */
    @Override
    public int prepareData(String reportId, String dataSourceId,
            Map<?, ?> queryCond, long sessionId) {
        logger.info("start AttackCountCompareChartDataSet prepareData()");
        List<AttackCountCompareForm> attackTrendFormList = new ArrayList<AttackCountCompareForm>();
        Map<String, List<AttackCountCompareForm>> allCollectorAttackTypeForm = new HashMap<String, List<AttackCountCompareForm>>();
        try {
            // 填充子报表，判断当前执行的报表是否为联合报表
            boolean needQuery4InteReport = AnalysisUtil.checkNeedQuery4InteReport(
                    queryCond, "AttackCountCompare");
            // When the combined-report check says this sub-report needs no query, nothing is
            // fetched and dataList keeps its current contents.
            if (!needQuery4InteReport) {
                return 0;
            }
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
            // 获取查询条件
            getConditionForm(queryCond, datastatConditionForm, sessionId);
            // An empty schedule type leaves no way to label periods, so the method stops before
            // any remote query.
            if (AticUtil.isNull(datastatConditionForm.getSchedule())) {
                return 0;
            }
            // Returns quietly when the device in the query fails the authority check rather than
            // raising an error.
            if (!AnalysisUtil.checkDeviceAuthority(queryCond,
                    datastatConditionForm)) {
                return 0;
            }
            // Same quiet exit when the selected zone fails the authority check.
            if (!AnalysisUtil
                    .checkZoneAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            // A session with an empty zone list has no zones to report on, so there is nothing to
            // query.
            if (null != datastatConditionForm.getSessionId()
                    && datastatConditionForm.getZoneIdList().isEmpty()) {
                return 0;
            }
            // A positive device id means one chosen device; any other value (for example the -2
            // checked in processData4Collect) takes the all-devices path.
            if (datastatConditionForm.getDeviceId() > 0) {
                allCollectorAttackTypeForm = getSingleDeviceData(datastatConditionForm);
                
            } else {
                Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);
                List<AticDevice> firewallList = AnalysisUtil.getFireWallOfCleanOrDetect(
                        datastatConditionForm, currentLogUserId);
                Map<Long, List<AticDevice>> collectDevMap = new HashMap<Long, List<AticDevice>>();
                // A null device list ends the run with no rows; an empty list still goes on and
                // simply yields no collectors.
                if (null == firewallList) {
                    return 0;
                }
                collectDevMap = AnalysisUtil.getCollectDevMap(firewallList);
                allCollectorAttackTypeForm = getAllCollectorIpTopNForm(
                        collectDevMap, datastatConditionForm);
            }
            // Collapses the per-IP lists into one list with a single entry per timestamp in the
            // normal cases.
            attackTrendFormList = processData4Collect(allCollectorAttackTypeForm,
                    datastatConditionForm);
            // 升序排序
            attackTrendFormList = sortListByField(attackTrendFormList,
                    "dateTime", "ASC");
            // Starts the gap filling at the first pair (0, 1); the step from getGapTime is divided
            // by 1000 to match the second-based dateTime values, so an hour step of 3600000
            // becomes 3600.
            fillContinuousTime(
                    attackTrendFormList,
                    0,
                    1,
                    getGapTime(AnalysisUtil.getTimeSpanType(
                            datastatConditionForm.getEndTime(),
                            datastatConditionForm.getStartTime())) / 1000);
            // Converts the merged, gap-free points into chart rows in dataList.
            getAttackTrendFormData(attackTrendFormList);
        } catch (LegoCheckedException legoException) {
            // A checked platform error clears partial rows and is rethrown so the report engine
            // can show its error code.
            dataList.clear();
            logger.error("AttackCountCompareChartDataSet prepareData() exception"
                    + legoException.getErrorCode(), legoException);
            throw legoException;
        } catch (Exception e) {
            // Any other failure also clears partial rows but is only logged, so the report renders
            // empty and prepareData still returns 0.
            dataList.clear();
            logger.error(
                    "AttackCountCompareChartDataSet prepareData() unknow exception",
                    e);
        }
        logger.info("end AttackCountCompareChartDataSet prepareData()");
        return 0;
    }
    
    /**
     * 合并各采集器返回的攻击次数对比数据
     * 
     * @param allCollectorAttackTypeForm
     *            collectorIp与AttackCountCompareForm的Map集合
     * @param datastatConditionForm
     *            查询条件
     * @return List
     */
    private List<AttackCountCompareForm> processData4Collect(
            Map<String, List<AttackCountCompareForm>> allCollectorAttackTypeForm,
            DataStatConditionForm datastatConditionForm) {
        // Device id -2 selects defend-group aware merging; any other value sums counts that share
        // a timestamp across all IPs.
        List<AttackCountCompareForm> attackTrendFormList = new ArrayList<AttackCountCompareForm>();
        // 判断是单一设备还是全部设备
        if (-2L == datastatConditionForm
                .getDeviceId().longValue()) {
            attackTrendFormList = getAllDetectTopNForm(allCollectorAttackTypeForm);
        } else {
            List<AttackCountCompareForm> allForm = new ArrayList<AttackCountCompareForm>();
            // Concatenates every IP's list before merging, so IP keys no longer matter after this
            // loop.
            for (Map.Entry<String, List<AttackCountCompareForm>> entry : allCollectorAttackTypeForm.entrySet()) {
                allForm.addAll(entry.getValue());
            }
            // Mode 1 makes dealWithSame add counts of equal timestamps, e.g. 3 and 5 at the same
            // time become 8.
            attackTrendFormList = getTopNForm(allForm, 1);
        }
        
        return attackTrendFormList;
    }
    
    /**
     * 时间转换为字符串，格式为“04”
     * 
     * @param time
     *            时间
     * @return String
     */
    private String convertTime2MonthString(long time) {
        // The input is in seconds; zero or negative yields an empty string, which Integer.parseInt
        // in the month branch would reject.
        if (time <= 0) {
            return "";
        }
        // "MM" always gives two digits, so March comes out as "03" and matches the padded
        // previous-month label.
        SimpleDateFormat formate = new SimpleDateFormat("MM");
        return formate.format(new Date(time * 1000));
    }
    
    /**
     * 时间转换为字符串，格式为“2013”
     * 
     * @param time
     *            时间
     * @return String
     */
    private String convertTime2YearString(long time) {
        // Same seconds-based rule as the month converter; a non-positive time yields an empty
        // string.
        if (time <= 0) {
            return "";
        }
        SimpleDateFormat formate = new SimpleDateFormat("yyyy");
        return formate.format(new Date(time * 1000));
    }
    
    /**
     * 生成报表数据
     * 
     * @param attackTrendFormList
     *            数据列表
     */
    private void getAttackTrendFormData(List<AttackCountCompareForm> attackTrendFormList) {
        // Without a schedule type the rows cannot be labelled, so dataList is left unchanged.
        if (AticUtil.isNull(schedule)) {
            return;
        }
        String lastDataType = "";
        String thisDataType = "";
        if (schedule.equalsIgnoreCase("day")) {
            // Day schedule: the current label is the start day, and the previous label is the day
            // string one day (86400 seconds) before that day's midnight.
            thisDataType = AticUtil.convertTime2DayString(startTime4schedule);
            String temp = thisDataType + " 00:00:00";
            long tempTime = AticUtil.convertTimeString(temp) - 86400L;
            lastDataType = AticUtil.convertTime2DayString(tempTime);
        } else if (schedule.equalsIgnoreCase("week")) {
            
            // Week schedule: labels are built from day strings anchored at midnight of the start
            // day.
            String startStr = AticUtil.convertTime2DayString(startTime4schedule);
            // 为保证处理方式相同，设置上周的开始和结束时间
            String temp = startStr + " 00:00:00";
            // The previous week ends on the day before the start day.
            long tempTime = AticUtil.convertTimeString(temp)
                    - 86400L;
            String lastScheduleEndStr = AticUtil.convertTime2DayString(tempTime);
            // The previous week starts seven days (604800 seconds) before the start day.
            String lastScheduleStartStr = AticUtil.convertTime2DayString(AticUtil.convertTimeString(temp)
                    - 604800L);
            // The current week ends six days (518400 seconds) after the start day, giving a
            // seven-day span.
            String endStr = AticUtil.convertTime2DayString(AticUtil.convertTimeString(temp)
                    + 518400L);
            // Both week labels join their start and end day strings with "-".
            thisDataType = startStr + "-" + endStr;
            lastDataType = lastScheduleStartStr + "-" + lastScheduleEndStr;
        } else if (schedule.equalsIgnoreCase("month")) {
            String yearStr = convertTime2YearString(startTime4schedule);
            String monthStr = convertTime2MonthString(startTime4schedule);
            // Parsing removes the leading zero, so "03" becomes 3 for the previous-month
            // arithmetic.
            int monthInt = Integer.parseInt(monthStr);
            int yearInt = Integer.parseInt(yearStr);
            String returnStr = "";
            // The previous month label is zero-padded like the current one. A start in March 2013
            // gives "2013-03" and "2013-02"; January 2013 gives "2013-01" and "2012-12".
            if (monthInt - 1 > 0) {
                returnStr = yearStr + "-" + String.format("%02d", monthInt - 1);
            } else {
                returnStr = (yearInt - 1) + "-" + 12;
            }
            thisDataType = yearStr + "-" + monthStr;
            lastDataType = returnStr;
            
        } else if (schedule.equalsIgnoreCase("year")) {
            // Year schedule: labels are four-digit years, and the previous one is the parsed year
            // minus 1, so 2013 gives "2012".
            thisDataType = convertTime2YearString(startTime4schedule);
            lastDataType = (Integer.parseInt(thisDataType) - 1) + "";
        }
        // If the schedule matches none of the four types, both labels stay empty and rows get no
        // display label.
        processDataItem(attackTrendFormList, thisDataType, lastDataType);
        
        // Must run after processDataItem because it merges the rows that call has just added.
        processYearSchedule();
    }
    
    /**
     * 生成AttackCountCompare列表
     * 
     * @param attackTrendFormList
     *            数据列表
     * @param thisDataType
     *            本周期标识
     * @param lastDataType
     *            上个周期标识
     */
    private void processDataItem(List<AttackCountCompareForm> attackTrendFormList,
            String thisDataType, String lastDataType) {
        // One row per point, including the zero-count points added by fillContinuousTime.
        for (AttackCountCompareForm form : attackTrendFormList) {
            AttackCountCompare data = new AttackCountCompare();
            // Form times are seconds; rows carry milliseconds, as the multiplication by 1000
            // shows.
            data.setDateTime(form.getDateTime() * 1000);
            data.setAttackCount(form.getAttackCount());
            // Points at or after the period start belong to the current period, earlier ones to
            // the previous period; a point equal to startTime4schedule counts as current.
            if (form.getDateTime() >= startTime4schedule) {
                data.setDataType(thisDataType);
            } else {
                data.setDataType(lastDataType);
            }
            // The display label uses the default time zone, so the same instant can land on a
            // different hour or day elsewhere.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(form.getDateTime() * 1000);
            if (schedule.equalsIgnoreCase("day")) {
                // Day rows show the hour, 0 to 23, so points from both days share the same x-axis
                // labels.
                data.setDisDateTime(calendar.get(Calendar.HOUR_OF_DAY) + "");
            } else if (schedule.equalsIgnoreCase("week")) {
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                // Week rows show a weekday name, so the two weeks line up by weekday.
                data.setDisDateTime(DAY_OF_WEEk.get(dayOfWeek));
            } else if (schedule.equalsIgnoreCase("month")) {
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                data.setDisDateTime(dayOfMonth + "");
            } else if (schedule.equalsIgnoreCase("year")) {
                int monthOfYear = calendar.get(Calendar.MONTH);
                // Year rows show a month name; several daily points then share one label, which
                // processYearSchedule merges.
                data.setDisDateTime(MONTH_OF_YEAR.get(monthOfYear));
            }
            dataList.add(data);
        }
    }
    
    /**
     * 按年的情况处理数据
     */
    private void processYearSchedule() {
        // Only the year schedule needs merging, because only there many points share one label.
        if (schedule.equalsIgnoreCase("year")) {
            // Works on a copy so dataList can be cleared and then replaced by the merged list.
            List<AttackCountCompare> temp = new ArrayList<AttackCountCompare>(
                    dataList);
            dataList.clear();
            
            // Rows with the same period label and month label are summed into the earliest one;
            // e.g. three January 2013 rows with counts 5, 7 and 0 become one row of 12.
            for (int i = 0; i < temp.size(); i++) {
                // Walking j downwards lets remove(j) shrink the list without skipping rows not yet
                // compared.
                for (int j = temp.size() - 1; j > i; j--) {
                    if (temp.get(i).getDataType().equals(temp.get(j).getDataType())
                            && temp.get(i).getDisDateTime()
                                    .equals(temp.get(j).getDisDateTime())) {
                        temp.get(i).setAttackCount(
                                temp.get(i).getAttackCount()
                                        + temp.get(j).getAttackCount());
                        temp.remove(j);
                    }
                }
            }
            // The merged copy replaces dataList, keeping the first row's date for each month.
            dataList = temp;
        }
    }
    
    /**
     * 获取单一设备攻击次数对比数据
     * 
     * @param datastatConditionForm
     *            查询条件
     * @return Map<String, List<attackCountCompareForm>>
     */
    private Map<String, List<AttackCountCompareForm>> getSingleDeviceData(
            DataStatConditionForm datastatConditionForm) {
        // Throws LegoCheckedException on every failure path, unlike the all-devices path, so
        // prepareData rethrows it to the report.
        IAticDeviceService firewallService = BisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        // A device that is missing or has no IP address leads to error 570502 in the else branch.
        if (null != firewall && null != firewall.getIpAddress()) {
            // The device IP goes into the condition form, which is then sent to the collector with
            // the query.
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());
            ICollectorService collectorService = ResActionUtil.getCollectorService();
            
            Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(
                    firewall.getMoId());
            // A device with no assigned collector fails with 570512.
            if (null == collectorId) {
                logger.error("no collector exist,firewall.getMoId() = "
                        + firewall.getMoId());
                throw new LegoCheckedException(570512L);
            }
            
            CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
            // Unknown collector info uses the same 570512 code as a missing collector id.
            if (null == collectorInfo) {
                logger.error("no collector exist,collectorId = " + collectorId);
                throw new LegoCheckedException(570512L);
            } else if (2 == collectorInfo.getStatus()) {
                logger.error("collector Status is offLine, collectorId: "
                        + collectorId + ",collectorIp: "
                        + collectorInfo.getIpAddress());
                throw new LegoCheckedException(
                        570504L);
            }
            
            dataStatService = AnalysisUtil.getDataStatService();
            Map<String, List<AttackCountCompareForm>> allCollectorAttackTypeForm = new HashMap<String, List<AttackCountCompareForm>>();
            try {
                // The returned map is keyed by device IP strings, as getAllDetectTopNForm looks
                // entries up by formatted device IP.
                allCollectorAttackTypeForm = dataStatService.getAttackCountCompare(
                        datastatConditionForm, collectorInfo.getIpAddress());
            } catch (Exception e) {
                logger.error(
                        "rmi service error, Failed to connect to the collector,collectorId = "
                                + collectorId, e);
                // A failed remote call is reported with the offline code 570504, so callers cannot
                // tell it from an offline collector.
                throw new LegoCheckedException(570504L);
            }
            
            return allCollectorAttackTypeForm;
        } else {
            logger.error("no device exist,deviceId = "
                    + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
    }
    
    /**
     * 获取查询条件
     * 
     * @param queryCond
     *            查询条件
     * @param datastatConditionForm
     *            待填充的查询条件
     * @param sessionId
     *            sessionId
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void getConditionForm(Map<?, ?> queryCond,
            DataStatConditionForm datastatConditionForm, Long sessionId) {
        List<JsonValueItem> jsonValueItem = null;
        // 获取选中设备
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,
                "netDevice_combobox");
        // Each filter combobox is read from its first item only; a missing or empty item list
        // makes get(0) throw, which prepareData catches and logs.
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        
        // 获取选中的域
        String zoneId = null;
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,
                "zone_combobox");
        zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        // Zone "0" means no single zone is selected.
        if (!"0".equals(zoneId)) {
            datastatConditionForm.setZoneId(Long.parseLong(zoneId));
        } else {
            // Zone security is added unless the report runs in IPS mode with the IPS report flag
            // set.
            if (!AnalysisConstants.reportType.equalsIgnoreCase("ips")
                    || !AnalysisConstants.reportTypeIpsReport) {
                // 安全域为0时，根据用户权限查询open和ips设备
                AnalysisUtil.addZoneSecurityToQueryCondition(queryCond,
                        datastatConditionForm, sessionId);
            }
        }
        // 获取业务安全列表
        String bisId = null;
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,
                "bis_combobox");
        bisId = String.valueOf(jsonValueItem.get(0).getValue());
        // An empty business selection is treated as "0" before the service conditions are
        // extracted.
        if (AticUtil.isNull(bisId)) {
            bisId = "0";
        }
        // 提取业务安全的条件
        AnalysisUtil.processServiceCond(datastatConditionForm, bisId);
        
        // 获取安全域IP
        String zoneIp = null;
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,
                "zone_ip");
        zoneIp = String.valueOf(jsonValueItem.get(0).getValue());
        // A blank zone IP leaves the form's zone IP unset.
        if (!AticUtil.isNull(zoneIp)) {
            datastatConditionForm.setZoneIp(zoneIp);
        }
        
        // 获取时间范围
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,
                "startTime");
        // Start and end times come from the item text, not its value; a null text leaves that
        // bound unset, while non-numeric text throws NumberFormatException.
        String startTimeStr = jsonValueItem.get(0).getText();
        Long startTime = (startTimeStr == null) ? null
                : Long.valueOf(Long.parseLong(startTimeStr));
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,
                "endTime");
        String endTimeStr = jsonValueItem.get(0).getText();
        Long endTime = (endTimeStr == null) ? null
                : Long.valueOf(Long.parseLong(endTimeStr));
        
        // When both bounds are given, they overwrite the first two dateRange items (value and
        // formatted text) so that setDateRange reads these times instead of the preset range.
        if (null != startTime && null != endTime
                && queryCond.containsKey("dateRange")) {
            JsonValueObj dateObj = (JsonValueObj) queryCond.get("dateRange");
            ((JsonValueItem) dateObj.getValueList().get(0))
                    .setValue(String.valueOf(startTime));
            ((JsonValueItem) dateObj.getValueList().get(0))
                    .setText(AticUtil.convertTimeLong(startTime));
            ((JsonValueItem) dateObj.getValueList().get(1))
                    .setValue(String.valueOf(endTime));
            ((JsonValueItem) dateObj.getValueList().get(1))
                    .setText(AticUtil.convertTimeLong(endTime));
            
        }
        // Must run after the dateRange rewrite, because this call fills the form's start and end
        // times from it.
        AnalysisUtil.setDateRange(queryCond, datastatConditionForm);
        
        // Read only after setDateRange, so the period split in processDataItem uses the resolved
        // start time.
        startTime4schedule = datastatConditionForm.getStartTime();
        // 获取调度周期类型
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,
                "schedule");
        // The schedule text is kept in the field for labelling and copied into the form for the
        // collector query.
        schedule = jsonValueItem.get(0).getText();
        datastatConditionForm.setSchedule(schedule);
        
    }
    
    /**
     * 根据增加的防护组设备来对数据进行合并、排序、取TOP N
     * 
     * @param inputMap
     *            设备IP与攻击次数对比数据的Map集合
     * @return 合并基于防护组设备取TOP N
     */
    private List<AttackCountCompareForm> getAllDetectTopNForm(
            Map<String, List<AttackCountCompareForm>> inputMap) {
        // The caller's map is changed here: entries used by a group are removed so that each
        // device's data is counted only once, in the first group containing it.
        List<AttackCountCompareForm> distinctForm = new ArrayList<AttackCountCompareForm>();
        List<DefendGroupForm> listDefendGroupForm = BisUtil.getDefendGroupService().getAll();
        IAticDeviceService firewallService = BisUtil.getIFirewallService();
        for (DefendGroupForm dgForm : listDefendGroupForm) {
            List<AttackCountCompareForm> listForm = new ArrayList<AttackCountCompareForm>();
            // Groups with no device list are skipped and their devices, if any data exists, fall
            // through to the leftover merge.
            if (null == dgForm.getDevices() || ("").equals(dgForm.getDevices())) {
                continue;
            }
            // 获取防护组下设备ID列表
            String[] devIds = dgForm.getDevices().split(",");
            // 获取设备IP
            for (String devId : devIds) {
                // The group's device string is a comma-separated list of numeric ids; a
                // non-numeric id throws NumberFormatException.
                AticDevice firewall = firewallService.getDeviceByMoid(Long.parseLong(devId));
                if (null != firewall) {
                    String devIp = firewall.getIpAddress();
                    // The IP is formatted before lookup so that it matches the keys the collector
                    // returned.
                    devIp = AticUtil.formatIpAddress(devIp);
                    if (inputMap.containsKey(devIp)) {
                        listForm.addAll(inputMap.get(devIp));
                        inputMap.remove(devIp);
                    }
                    
                }
            }
            // Members are merged by the group's mode: 0 keeps the larger count per timestamp, 1
            // adds them.
            if (!listForm.isEmpty()) {
                distinctForm.addAll(getTopNForm(listForm,
                        dgForm.getDetectMode()));
            }
            
        }
        
        // 对剩余的数据合并起来计算TopN
        for (Map.Entry<String, List<AttackCountCompareForm>> entry : inputMap.entrySet()) {
            distinctForm.addAll(entry.getValue());
        }
        // The final pass sums everything per timestamp, so group results and ungrouped devices add
        // together.
        distinctForm = getTopNForm(distinctForm, 1);
        return distinctForm;
    }
    
    /**
     * 为缺失的时间点补充攻击次数为0的数据，使时间连续
     * @param flowCompareFormList 攻击次数对比数据
     * @param first    规定周期内起点数量
     * @param next    规定周期内终点数量
     * @param timeSpan 规定周期 （小时或天）
     */
    protected void fillContinuousTime(
            List<AttackCountCompareForm> flowCompareFormList, int first, int next, int timeSpan) {
        // Needs at least two points; empty or single-element lists are returned unchanged. Each
        // call advances one pair, so recursion depth grows with list length.
        if (next < flowCompareFormList.size()) {
            AttackCountCompareForm firstForm = flowCompareFormList.get(first);
            AttackCountCompareForm nextForm = flowCompareFormList.get(next);
            
            // Gap in seconds between neighbours, which the earlier ascending sort keeps
            // non-negative.
            long timeGap = nextForm.getDateTime() - firstForm.getDateTime();
            if (timeGap > timeSpan) {
                List<AttackCountCompareForm> flowCompareFormListGap = new ArrayList<AttackCountCompareForm>();
                // Adds gap/step - 1 zero points, each one step after the last; with step 3600,
                // times 0 and 10800 get points at 3600 and 7200.
                for (int i = 1; i < timeGap / timeSpan; i++) {
                    AttackCountCompareForm flowCompareFormGap = new AttackCountCompareForm();
                    flowCompareFormGap.setDateTime(firstForm.getDateTime() + timeSpan);
                    // 攻击次数设置为0
                    flowCompareFormGap.setAttackCount(0L);
                    // Chaining from the new point makes each inserted time one step later than the
                    // one before.
                    firstForm = flowCompareFormGap;
                    flowCompareFormListGap.add(flowCompareFormGap);
                }
                // Inserted just before the later point, keeping the list in time order.
                flowCompareFormList.addAll(next, flowCompareFormListGap);
                first = first + 1;
                // Skips over the inserted points so the next comparison starts at the original
                // later point; in the example it resumes at index 3 (10800).
                int nextIndex = first + flowCompareFormListGap.size();
                fillContinuousTime(flowCompareFormList, nextIndex, nextIndex + 1, timeSpan);
            } else {
                first = first + 1;
                next = next + 1;
                fillContinuousTime(flowCompareFormList, first, next, timeSpan);
            }
        }
    }
    
    /**
     * Chooses the filling step from the query's time span: the hour constant for spans under a
     * day, otherwise the day constant, both in milliseconds as their names say.
     */
    public static int getGapTime(int spanTimeType) {
        if (spanTimeType == AnalysisConstants.LESS_THAN_ONE_DAY) {
            return AnalysisConstants.GAP_TIME_ONE_HOUR_IN_MILLISECOND;
        } else {
            return AnalysisConstants.GAP_TIME_ONE_DAY_MILLISECOND;
        }
    }
    
    /**
     * 设备按Collector分组，按Collector获取攻击次数对比数据
     * 
     * @param collectDevMap collectorId与设备集合的Map集合
     * @param datastatConditionForm 查询条件
     * @return Map<String, List<attackCountCompareForm>>
     */
    private Map<String, List<AttackCountCompareForm>> getAllCollectorIpTopNForm(
            Map<Long, List<AticDevice>> collectDevMap,
            DataStatConditionForm datastatConditionForm) {
        // Collector-level failures here are logged and skipped instead of thrown, so a partial
        // chart is still drawn.
        Map<String, List<AttackCountCompareForm>> allCollectorRequestTrendForm = new HashMap<String, List<AttackCountCompareForm>>();
        for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
            CollectorInfo collectorInfo = ResActionUtil.getCollectorService().getCollectorInfo(
                    entry.getKey());
            if (null == collectorInfo) {
                logger.error("no collector exist,collectorId = " + entry.getKey());
                continue;
            }
            String collectorIp = collectorInfo.getIpAddress();
            // The shared condition form is reused for each collector, so its IP list is reset to
            // hold only this collector's devices.
            datastatConditionForm.setDeviceIpList(new ArrayList<String>());
            for (AticDevice firewall : entry.getValue()) {
                if (null == datastatConditionForm.getDeviceIpList()) {
                    datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                }
                datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
            }
            dataStatService = AnalysisUtil.getDataStatService();
            Map<String, List<AttackCountCompareForm>> tempMap = new HashMap<String, List<AttackCountCompareForm>>();
            try {
                // On failure tempMap stays empty, so this collector adds nothing.
                tempMap = dataStatService.getAttackCountCompare(
                        datastatConditionForm, collectorIp);
            } catch (Exception e) {
                logger.error(
                        "rmi service error, Failed to connect to the collector,collectorId = "
                                + entry.getKey(), e);
            }
            // Results are combined by key; a device IP returned by two collectors keeps the later
            // collector's list.
            allCollectorRequestTrendForm.putAll(tempMap);
        }
        return allCollectorRequestTrendForm;
    }
    
    /**
     * AttackCountCompareForm取TOP N
     * 
     * @param allForm
     *            已经加载好的防护组设备的TOP N
     * @param netMode
     *            防护组设备合并模式
     * @return 防护组设备合并基于TOP N
     */
    private List<AttackCountCompareForm> getTopNForm(
            List<AttackCountCompareForm> allForm, int netMode) {
        // Each later entry with the same timestamp as entry i is folded into i by dealWithSame;
        // e.g. times t1:3, t2:4, t1:5 give t1:8, t2:4 in mode 1 and t1:5, t2:4 in mode 0.
        for (int i = 0; i < allForm.size(); i++) {
            // Walking j downwards lets the removal in dealWithSame drop entries without skipping
            // any that remain.
            for (int j = allForm.size() - 1; j > i; j--) {
                if (allForm.get(i).getDateTime().equals(allForm.get(j).getDateTime())) {
                    dealWithSame(allForm, netMode, i, j);
                }
                
            }
        }
        // The same list is returned, merged in place and still keeping each timestamp's first
        // position; it is not cut to any size.
        return allForm;
    }
    
    /**
     * 处理相同时间点的数据合并
     * 
     * @param allForm
     *            已经加载好的防护组设备的TOP N
     * @param netMode
     *            防护组设备合并模式
     * @param i
     *            list索引
     * @param j
     *            list索引
     */
    private void dealWithSame(List<AttackCountCompareForm> allForm, int netMode,
            int i, int j) {
        // 取较大值合并
        if (netMode == 0) {
            // Mode 0 keeps the larger count in entry i; on a tie i takes j's equal count.
            if (allForm.get(i).getAttackCount() > allForm.get(j)
                    .getAttackCount()) {
                allForm.get(i).setAttackCount(
                        allForm.get(i).getAttackCount());
            } else {
                allForm.get(i).setAttackCount(
                        allForm.get(j).getAttackCount());
            }
            // The merged entry j is removed so each timestamp appears once.
            allForm.remove(j);
            // 累加合并
        } else if (netMode == 1) {
            // Mode 1 adds j's count into entry i.
            allForm.get(i).setAttackCount(
                    allForm.get(i).getAttackCount()
                            + allForm.get(j).getAttackCount());
            // Modes other than 0 and 1 change nothing, so duplicate timestamps remain in the list.
            allForm.remove(j);
        }
    }
}
