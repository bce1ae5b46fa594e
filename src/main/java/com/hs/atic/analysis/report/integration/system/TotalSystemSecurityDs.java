/*
 * Report data source for a whole-system security summary: it fills the report header, a five-point
 * security text, a summary and chapter headings, and produces one or three average/peak flow rows.
 * prepareData reads the time granularity into timeSpan and loads per-session counts into dataList.
 * getPrepareParasMap sets locale and deviceType and builds a map of string lists keyed by report
 * field, reading dataList and consuming per-session attack, top-N and flow-compare data. fetchData
 * later takes the session's flow-compare rows and reduces them through processAvgAndMaxData4Table.
 * Each Transmit* singleton is read and then cleared for the session, so every hand-off can be
 * consumed once only.
 */
package com.hs.atic.analysis.report.integration.system;

import com.hs.atic.analysis.report.attack.attacktype.AtackTypeDistribute;
import com.hs.atic.analysis.report.flux.flowcompare.FlowCompareChartDataSet;
import com.hs.atic.analysis.report.flux.flowcompare.FlowCompareComparator;
import com.hs.atic.analysis.report.flux.flowcompare.FlowCompareView;
import com.hs.atic.analysis.report.flux.flowcompare.TransmitFlowCompareData;
import com.hs.atic.analysis.report.integration.AvgAndMaxView;
import com.hs.atic.analysis.report.integration.TotalData4InteDataSource;
import com.hs.atic.analysis.report.integration.TransmitAttackData;
import com.hs.atic.analysis.report.integration.TransmitZoneOrIpTopNViewData;
import com.hs.atic.analysis.report.integration.ZoneOrIpTopNView;
import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareForm;
import com.hs.atic.util.AticUtil;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * <p>Title: hs-atic</p>
 * <p>Description: 数据源类</p>
 */
public class TotalSystemSecurityDs extends IJavaDataSource {

    /**
     * 主查询报表数据
     */
    private List<AvgAndMaxView> resultList = new ArrayList<AvgAndMaxView>();

    /**
     * Granularity code parsed from "timeLevel" in prepareData; getTimeNum treats 2 as hourly
     * points, 3 as daily points and any other value, including this default of 1, as 5-minute
     * points.
     */
    private Long timeSpan = 1L;

    /**
     * Taken from DataStatConditionForm.getDevSerType in getPrepareParasMap; the value 1 selects
     * the single-row, detect-style wording everywhere, and any other value selects the
     * in/attack/out wording.
     */
    private int deviceType;

    /**
     * Text of the "schedule" query item; non-empty text turns "showSchedule" on.
     */
    private String schedule;

    /**
     * Counts keyed "abnormalCount", "attackCount" and "ipCount", replaced whole by prepareData;
     * every reader treats a missing key as 0.
     */
    private Map<String, Integer> dataList = new HashMap<String, Integer>();

    /**
     * Static, so one value is shared by every instance; each prepareData call overwrites it with
     * that session's abnormal count.
     */
    public static Integer totalAbnormalCount = 0;

    /**
     * Set at the start of getPrepareParasMap and used for every text lookup, including the row
     * names built in fetchData, so it is null until that method has run.
     */
    private Locale locale;

    /**
     * Indent placed before each numbered line; items after the first add one extra space after it.
     */
    private static final String TAB_SPACE = "   ";

    /**
     * @Title fetchData
     * @Description 读取流量对比数据，计算平均值和最大值
     */

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {

        //获取流量对比数据
        List<FlowCompareForm> tableData = TransmitFlowCompareData.getInstance().getDataList(sessionId);
        //置空table数据
        TransmitFlowCompareData.getInstance().removeData(sessionId);

        // The data was already removed from the transmitter, so a second call for the same session
        // sees null and returns the previous resultList unchanged.
        if (null != tableData) {
            resultList = processAvgAndMaxData4Table(tableData);
        }

        return resultList;
    }

    /**
     * 功能描述：计算入流量、攻击流量、出流量的平均值和最大值
     *
     * @return
     */
    private List<AvgAndMaxView> processAvgAndMaxData4Table(List<FlowCompareForm> tableData) {

        // Local list that shadows the field; fetchData stores it into the field.
        List<AvgAndMaxView> resultList = new ArrayList<AvgAndMaxView>();
        if (null == tableData || tableData.isEmpty()) {
            return resultList;
        }
        // getTimeNum sorts tableData in place by logTime descending, so element 0 used to seed the
        // totals below is the newest row; with the strict < comparisons an equal later peak keeps
        // the newer time.
        Long timeNum = getTimeNum(tableData);
        //初始化in
        Long totalInFlow = tableData.get(0).getMaxInFlow();
        Long maxInFlow = tableData.get(0).getMaxInFlow();
        Long maxInFlowTime = tableData.get(0).getLogTime();
        //drop
        Long totalDropFlow = tableData.get(0).getMaxAttackFlow();
        Long maxDropFlow = tableData.get(0).getMaxAttackFlow();
        Long maxDropFlowTime = tableData.get(0).getLogTime();
        //out
        Long totalOutFlow = tableData.get(0).getMaxOutFlow();
        Long maxOutFlow = tableData.get(0).getMaxOutFlow();
        Long maxOutFlowTime = tableData.get(0).getLogTime();
        // The counter skips element 0, whose values already seeded the totals and maxima.
        int i = 0;
        for (FlowCompareForm form : tableData) {
            if (i > 0) {
                //求总数
                totalInFlow = totalInFlow + form.getMaxInFlow();
                // The time is chosen before the maximum is updated, because both compare against
                // the old maximum; swapping the two lines would never move the time.
                maxInFlowTime = (maxInFlow < form.getMaxInFlow()) ? form.getLogTime() : maxInFlowTime;
                maxInFlow = (maxInFlow < form.getMaxInFlow()) ? form.getMaxInFlow() : maxInFlow;
                //drop
                totalDropFlow = totalDropFlow + form.getMaxAttackFlow();
                maxDropFlowTime = (maxDropFlow < form.getMaxAttackFlow()) ? form.getLogTime() : maxDropFlowTime;
                maxDropFlow = (maxDropFlow < form.getMaxAttackFlow()) ? form.getMaxAttackFlow() : maxDropFlow;
                //out
                totalOutFlow = totalOutFlow + form.getMaxOutFlow();
                maxOutFlowTime = (maxOutFlow < form.getMaxOutFlow()) ? form.getLogTime() : maxOutFlowTime;
                maxOutFlow = (maxOutFlow < form.getMaxOutFlow()) ? form.getMaxOutFlow() : maxOutFlow;
            }
            i++;
        }
        // Device type 1 gets a single detect-flow row; other types get in, attack and out rows.
        if (deviceType == 1) {
            AvgAndMaxView inFlow = new AvgAndMaxView();
            inFlow.setNameColor(AnalysisUtil.getFontColor("77,130,249"));
            inFlow.setName(AticUtil.getText("atic.analysis.common.flux.detect", locale));
            // Integer average per time point, scaled by 1000 like the peak: a total of 3000 over 3
            // points gives 3000*1000/3 = 1,000,000.
            inFlow.setAvgValue(totalInFlow * 1000 / timeNum);
            inFlow.setMaxValue(maxInFlow * 1000);
            inFlow.setLogTime(maxInFlowTime);
            resultList.add(inFlow);
        } else {
            AvgAndMaxView inFlow = new AvgAndMaxView();
            inFlow.setNameColor(AnalysisUtil.getFontColor("77,130,249"));
            inFlow.setName(AticUtil.getText("atic.analysis.common.flux.in", locale));
            inFlow.setAvgValue(totalInFlow * 1000 / timeNum);
            inFlow.setMaxValue(maxInFlow * 1000);
            inFlow.setLogTime(maxInFlowTime);
            resultList.add(inFlow);

            AvgAndMaxView dropFlow = new AvgAndMaxView();
            dropFlow.setNameColor(AnalysisUtil.getFontColor("209,78,57"));
            dropFlow.setName(AticUtil.getText("atic.analysis.common.flux.attack", locale));
            dropFlow.setAvgValue(totalDropFlow * 1000 / timeNum);
            dropFlow.setMaxValue(maxDropFlow * 1000);
            dropFlow.setLogTime(maxDropFlowTime);
            resultList.add(dropFlow);

            AvgAndMaxView outFlow = new AvgAndMaxView();
            outFlow.setNameColor(AnalysisUtil.getFontColor("94,237,79"));
            outFlow.setName(AticUtil.getText("atic.analysis.common.flux.out", locale));
            // The out average is derived as in minus attack rather than from totalOutFlow:
            // averages of 1,000,000 and 200,000 give 800,000; the peak still comes from
            // maxOutFlow.
            outFlow.setAvgValue(inFlow.getAvgValue() - dropFlow.getAvgValue());
            outFlow.setMaxValue(maxOutFlow * 1000);
            outFlow.setLogTime(maxOutFlowTime);

            resultList.add(outFlow);
        }
        return resultList;
    }

    /**
     * Counts the time points from the oldest to the newest logTime inclusive, at the granularity
     * in timeSpan; it reorders the caller's list as a side effect, and an empty or null list gives
     * 1.
     */
    private Long getTimeNum(List<FlowCompareForm> tableData) {

        if (null == tableData || tableData.isEmpty()) {
            return 1L;
        }
        // Sorting newest first makes index 0 the end and the last index the start, so the
        // difference is never negative and the count is at least 1, which keeps the division in
        // the caller from hitting zero.
        Collections.sort(tableData, FlowCompareComparator.getComparatorByFieldName("logTime", "desc"));
        Long endTime = tableData.get(0).getLogTime();
        Long startTime = tableData.get(tableData.size() - 1).getLogTime();
        Long returnTimeNum = 1L;
        // 按时间粒度（小时/天/5分钟）计算时间点个数
        if (timeSpan.equals(2L)) {
            // The divisors are hour, day and 5-minute spans in milliseconds: a span of 7,200,000
            // at hourly granularity gives 7,200,000/3,600,000 + 1 = 3 points.
            returnTimeNum = (endTime - startTime) / 3600000L + 1;
        } else if (timeSpan.equals(3L)) {
            returnTimeNum = (endTime - startTime) / 86400000L + 1;
        } else {
            returnTimeNum = (endTime - startTime) / 300000L + 1;
        }
        return returnTimeNum;
    }

    /**
     * @Title getAllCount
     * @Description 总记录数，不分页，返回0
     */
    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // Returns 0 because the data is not paged.
        return 0;
    }

    /* (non-Javadoc)
     * @see com.security.ireport.engine.dataset.IJavaDataSource#prepareData(java.lang.String, java.lang.String, java.util.Map, long)
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        //获取打印时间段
        Map<String, List<String>> timeSpanMap = AnalysisUtil.getPrepareParasMap(queryCond);
        // Requires a "timeLevel" entry with at least one value; a missing key, an empty list or
        // non-numeric text throws here.
        String timeSpanStr = timeSpanMap.get("timeLevel").get(0);
        timeSpan = Long.parseLong(timeSpanStr);
        TotalData4InteDataSource totalData4Inte = new TotalData4InteDataSource();
        // Replaces the counts that getPrepareParasMap and the summary builders read.
        dataList = totalData4Inte.processTotalData(queryCond, sessionId);
        totalAbnormalCount = dataList.get("abnormalCount") == null ? 0 : dataList.get("abnormalCount");
        // Always reports 0.
        return 0;
    }

    /**
     * Always returns true.
     */
    @Override
    public boolean splitTask(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        return true;
    }

    /*
     * (non-Javadoc)
     * @see com.security.ireport.engine.dataset.IJavaDataSource#getPrepareParasMap(java.lang.String, java.lang.String, java.util.Map, long)
     */
    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
            long sessionId) {

        // Locale is read first because every text lookup below and in fetchData uses it.
        this.locale = AnalysisUtil.getCurrentUserLocale4Report(queryCond);

        Map<String, List<String>> map = new HashMap<String, List<String>>();

        // 设置初始值
        List<JsonValueItem> jsonValueItem = null;
        //先将deviceName参数加入map
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        // The helper fills the condition form and the map and returns the device name; deviceType
        // is only valid after this call.
        String deviceName = AnalysisUtil.processDeviceType4SysAndZoneReport(queryCond, datastatConditionForm, map);
        deviceType = datastatConditionForm.getDevSerType();

        AnalysisUtil.processCompNameAndLogo4SysAndZoneReport(map, locale, "sys");
        //设置报表标题
        List<String> zoneReportName = new ArrayList<String>();
        zoneReportName.add(AticUtil.getText("report.total.sys.summary.sysReport", locale));
        map.put("tableTitle", zoneReportName);
        //设置作者名称
        List<String> authorName = new ArrayList<String>();
        String userName = AnalysisUtil.getCurrentLogUserName(queryCond);
        // The user name is shortened to HTML_CONTENT_LENGHT before display.
        userName = AnalysisUtil.getStrContent4HtmlFile(userName, AnalysisConstants.HTML_CONTENT_LENGHT);
        authorName.add(userName);
        map.put("authorName", authorName);

        //设置报表所属类型,标准报表或者是自定义报表
        List<String> reportTypes = new ArrayList<String>();
        reportTypes.add(AnalysisUtil.getReportType(queryCond, locale));
        map.put("reportType", reportTypes);
        //设置统计的开始结束时间
        AnalysisUtil.setDateRange(queryCond, datastatConditionForm);
        List<String> datesOfData = new ArrayList<String>();
        //将时间戳转换为时间格式
        String startDatesOfDataStr = AticUtil.convertTimeLong(datastatConditionForm.getStartTime());
        String endDatesOfDataStr = AticUtil.convertTimeLong(datastatConditionForm.getEndTime());
        String datesOfDataStr = "";
        // When start and end format identically, one date is shown; otherwise the text is "start
        // <to> end" with the localized joining word.
        if (startDatesOfDataStr.equalsIgnoreCase(endDatesOfDataStr)) {
            datesOfDataStr = startDatesOfDataStr;
        } else {
            datesOfDataStr = startDatesOfDataStr + " " + AticUtil.getText("atic.report.common.to4Report", locale) + " "
                    + endDatesOfDataStr;
        }
        datesOfData.add(datesOfDataStr);
        map.put("datesOfData", datesOfData);
        //设置报表生成时间
        List<String> createTimes = new ArrayList<String>();
        // Passes the current time in seconds, the same way the form's start and end times are
        // passed above.
        createTimes.add(AticUtil.convertTimeLong(System.currentTimeMillis() / 1000));
        map.put("createTime", createTimes);
        //设置对应选择的设备
        List<String> deviceNameList = new ArrayList<String>();
        String deviceNameTemp = AnalysisUtil.getStrContent4HtmlFile(deviceName, AnalysisConstants.HTML_CONTENT_LENGHT);
        deviceNameList.add(deviceNameTemp);
        map.put("logCollector", deviceNameList);
        //设置是否勾选Schedule
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "schedule");
        // Requires a "schedule" item with at least one value; its text decides the "showSchedule"
        // flag.
        this.schedule = jsonValueItem.get(0).getText();
        List<String> scheduleList = new ArrayList<String>();
        if (!AticUtil.isNull(this.schedule)) {
            scheduleList.add("true");
            map.put("showSchedule", scheduleList);
        } else {
            scheduleList.add("false");
            map.put("showSchedule", scheduleList);
        }
        //获取reportIds和对应的topn值
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "reportIds");
        String reportIds = jsonValueItem.get(0).getText();
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "reportTopns");
        String reportTopns = jsonValueItem.get(0).getText();
        // reportIds and reportTopns are parallel comma lists paired by index, so topns needs at
        // least as many entries: "a,b" with "5,0" gives showa and showb set to "true", aTOPN set
        // to ["5"] and no bTOPN key. Every show key shares the one reportShowList instance.
        String[] reportIdStr = reportIds.split(",");
        String[] topNValueStr = reportTopns.split(",");
        List<String> reportShowList = new ArrayList<String>();
        reportShowList.add("true");
        for (int i = 0; i < reportIdStr.length; i++) {
            map.put("show" + reportIdStr[i], reportShowList);
            if (!topNValueStr[i].equals("0")) {
                List<String> reportShowTopNList = new ArrayList<String>();
                reportShowTopNList.add(topNValueStr[i]);
                map.put(reportIdStr[i] + "TOPN", reportShowTopNList);
            }
        }
        List<String> totalSecurityTextList = new ArrayList<String>();
        // The five numbered lines are built into one string, each ending in a newline.
        StringBuffer totalSecurityText = new StringBuffer(TAB_SPACE);
        totalSecurityText.append("1) ");
        String dataTimeAndZoneStr = AticUtil.getText("report.total.sys.summary.dataTimeAndZoneName", locale);
        Object[] dataTimeAndZoneObjs = { datesOfDataStr };
        // Fills placeholder {0} of the localized sentence with the date range built above.
        dataTimeAndZoneStr = MessageFormat.format(dataTimeAndZoneStr, dataTimeAndZoneObjs);
        totalSecurityText.append(dataTimeAndZoneStr);
        totalSecurityText.append('\n');

        totalSecurityText.append(TAB_SPACE);
        totalSecurityText.append(' ');
        totalSecurityText.append("2) ");
        int ipCount = dataList.get("ipCount") == null ? 0 : dataList.get("ipCount");
        String attackIpCountStr = AticUtil.getText("report.total.sys.summary.attackIpCount", locale);
        // MessageFormat formats this Integer as a locale number, so 12345 may appear with
        // grouping, such as "12,345".
        Object[] ipCountObjs = { ipCount };
        attackIpCountStr = MessageFormat.format(attackIpCountStr, ipCountObjs);
        totalSecurityText.append(attackIpCountStr);
        FlowCompareChartDataSet flowCompareChartDataSet = new FlowCompareChartDataSet();
        // The flow-compare chart set is prepared and fetched once here, and its rows feed both
        // item 3 and item 5.
        flowCompareChartDataSet.prepareData(reportId, dataSourceId, queryCond, sessionId);
        List<FlowCompareView> flowCompareViewList = (List<FlowCompareView>) flowCompareChartDataSet.fetchData(0l, 0l, null,
                dataSourceId, sessionId);
        totalSecurityText.append('\n');

        totalSecurityText.append(TAB_SPACE);
        totalSecurityText.append(' ');
        totalSecurityText.append("3) ");
        // Item 3: event counts and, for non-type-1 devices, the attack traffic volume.
        String attackCountStr = processAttackDataFormat4ThirdSummary(queryCond, flowCompareViewList);
        totalSecurityText.append(attackCountStr);
        totalSecurityText.append('\n');

        totalSecurityText.append(TAB_SPACE);
        totalSecurityText.append(' ');
        totalSecurityText.append("4) ");
        // Item 4 consumes the session's attack-type data from TransmitAttackData.
        String attackTypeFormat = processAttackDataFormat4FourthSummary(sessionId);
        totalSecurityText.append(attackTypeFormat);
        totalSecurityText.append('\n');

        totalSecurityText.append(TAB_SPACE);
        totalSecurityText.append(' ');
        totalSecurityText.append("5) ");
        // Item 5 consumes the session's top-N zone or IP data from TransmitZoneOrIpTopNViewData.
        String attackDataFormat = processAttackDataFormat4FiveSummary(sessionId, flowCompareViewList, datastatConditionForm);
        totalSecurityText.append(attackDataFormat);
        totalSecurityText.append('\n');

        // The whole five-line text is stored as a single list entry.
        totalSecurityTextList.add(totalSecurityText.toString());

        map.put("totalSecurityText", totalSecurityTextList);

        // A missing abnormal count counts as 0, which selects the no-abnormal summary.
        Integer abnormalCount = dataList.get("abnormalCount") == null ? 0 : dataList.get("abnormalCount");
        processSummary(map, abnormalCount);

        //New chapter
        processChapterContent(map, reportIds);

        return map;
    }

    /**
     * 功能描述：生成前三种攻击类型及其次数占比的描述
     * 
     * @param sessionId
     * 
     * @return
     */
    private String processAttackDataFormat4FourthSummary(long sessionId) {
        // Joins the names of the first three attack types in the order the transmitter returns
        // them and states what share of all events they make up; getDataList must not return null,
        // because size is called on the result.
        List<AtackTypeDistribute> dataListTemp = new ArrayList<AtackTypeDistribute>();
        dataListTemp = TransmitAttackData.getInstance().getDataList(sessionId);
        TransmitAttackData.getInstance().removeData(sessionId);
        // Takes at most three entries, or fewer when the list is shorter.
        int topnTemp = dataListTemp.size() < 3 ? dataListTemp.size() : 3;
        String attackTypeStr = "";
        Long countNum = 0L;
        for (int i = 0; i < topnTemp; i++) {
            // Each name is followed by a comma, including the last.
            attackTypeStr = attackTypeStr + dataListTemp.get(i).getAttackTypeName() + ",";
            countNum = countNum + dataListTemp.get(i).getCount();
        }
        //攻击次数百分比
        String percenet = "0%";
        Integer abnormalCount = dataList.get("abnormalCount") == null ? 0 : dataList.get("abnormalCount");
        Integer attackCount = dataList.get("attackCount") == null ? 0 : dataList.get("attackCount");
        // The denominator is the abnormal count for device type 1 and the attack count otherwise;
        // a zero denominator leaves the text "0%".
        if (deviceType == 1) {
            if (abnormalCount > 0) {
                double factor = Math.pow(10, 1);
                // Rounds the percentage to one decimal: 37 of 120 gives 30.8333, then
                // floor(308.333 + 0.5) / 10 = 30.8, shown as "30.8%".
                percenet = (Math.floor(countNum / Double.valueOf(abnormalCount) * 100 * factor + 0.5) / factor) + "%";
            }
        } else {
            if (attackCount > 0) {
                double factor = Math.pow(10, 1);
                percenet = (Math.floor(countNum / Double.valueOf(attackCount) * 100 * factor + 0.5) / factor) + "%";
            }
        }
        // When no entry was read, the type string stays empty and this test picks the no-abnormal
        // message instead of the type-and-share sentence.
        if (AticUtil.isNull(attackTypeStr)) {
            return AticUtil.getText("report.total.sys.summary.noabnormal", locale);
        } else {
            String attackTypeFormat = AticUtil.getText("report.total.sys.summary.attackTypeCount", locale);
            Object[] attackTypeObjs = { attackTypeStr, percenet };
            attackTypeFormat = MessageFormat.format(attackTypeFormat, attackTypeObjs);
            return attackTypeFormat;
        }
    }

    /**
     * Builds item 3: for device type 1 only the abnormal event count; otherwise the abnormal
     * count, the attack count and the attack traffic volume, estimated from the flow-compare rows.
     */
    private String processAttackDataFormat4ThirdSummary(Map<?, ?> queryCond, List<FlowCompareView> flowCompareViewList) {
        Integer abnormalCount = dataList.get("abnormalCount") == null ? 0 : dataList.get("abnormalCount");
        Integer attackCount = dataList.get("attackCount") == null ? 0 : dataList.get("attackCount");

        //获取时粒度
        FlowCompareConditionForm flowCompareConditionForm = new FlowCompareConditionForm();
        // The time-span type comes from the query conditions here, separately from the timeSpan
        // field; it must be non-null for the equals checks below.
        AnalysisUtil.processTimeParams(queryCond, flowCompareConditionForm);
        Integer timeSpanType = flowCompareConditionForm.getTimeSpanType();
        Long totalDropBps = 0L;
        Long maxInFlow = 0L;
        Long maxAttackFlow = 0L;
        for (FlowCompareView temp : flowCompareViewList) {
            // The attack rate of each row is summed and then multiplied by the seconds in one time
            // point: 300, 3600 or 86400.
            totalDropBps = totalDropBps + temp.getAttackFlow();
            maxInFlow = (maxInFlow < temp.getMaxInFlow()) ? temp.getMaxInFlow() : maxInFlow;
            maxAttackFlow = (maxAttackFlow < temp.getMaxAttackFlow()) ? temp.getMaxAttackFlow() : maxAttackFlow;
        }
        if (timeSpanType.equals(AnalysisConstants.LESS_THAN_ONE_DAY)) {
            totalDropBps = totalDropBps * 5 * 60;
        } else if (timeSpanType.equals(AnalysisConstants.LESS_THAN_SEVEN_DAYS)) {
            totalDropBps = totalDropBps * 60 * 60;
        } else {
            totalDropBps = totalDropBps * 60 * 60 * 24;
        }
        // bit转换为Kbit
        totalDropBps = totalDropBps / 1000L;
        String flowUnit = "KB";
        
        // Kilobits are divided by 8 for KB, by 8192 for MB and by 8388608 for GB; 3000 stays below
        // 8388608, so it becomes 3000/8 = 375 and shows as "375KB". The last test holds whenever
        // it is reached, so every value gets a unit.
        if (totalDropBps < 8388608L) {
            totalDropBps = totalDropBps / 8;
        } else if (8388608L <= totalDropBps && totalDropBps < 8589934592L) {
            flowUnit = "MB";
            totalDropBps = totalDropBps / 8192L;
        } else if (8589934592L <= totalDropBps) {
            flowUnit = "GB";
            totalDropBps = totalDropBps / 8388608L;
        } 
        if (deviceType == 1) {
            String abnormalCountStr = AticUtil.getText("report.total.sys.summary.abnormalEventCount", locale);
            Object[] abnormalCountObjs = { abnormalCount };
            abnormalCountStr = MessageFormat.format(abnormalCountStr, abnormalCountObjs);
            return abnormalCountStr;
        } else {
            String attackCountStr = AticUtil.getText("report.total.sys.summary.attackEventCount", locale);
            // Appending the unit makes the volume a string, so it is not grouped the way the
            // Integer counts are.
            Object[] attackCountObjs = { abnormalCount, attackCount, totalDropBps + flowUnit };
            attackCountStr = MessageFormat.format(attackCountStr, attackCountObjs);
            return attackCountStr;
        }
    }

    /**
     * 功能描述：生成最大流量及攻击数据的描述
     * 
     * @param sessionId
     * @param flowCompareViewList
     * @param datastatConditionForm
     * 
     * @return
     */
    private String processAttackDataFormat4FiveSummary(long sessionId, List<FlowCompareView> flowCompareViewList,
            DataStatConditionForm datastatConditionForm) {
        // Builds item 5 from the peak inbound and peak attack rates across all flow-compare rows,
        // plus the session's top-ranked zone or IP and its attack time and count.
        Long maxInFlow = 0L;
        Long maxAttackFlow = 0L;
        for (FlowCompareView temp : flowCompareViewList) {
            maxInFlow = (maxInFlow < temp.getMaxInFlow()) ? temp.getMaxInFlow() : maxInFlow;
            maxAttackFlow = (maxAttackFlow < temp.getMaxAttackFlow()) ? temp.getMaxAttackFlow() : maxAttackFlow;
        }
        List<ZoneOrIpTopNView> zoneOrIpTopNViewTemp = new ArrayList<ZoneOrIpTopNView>();
        // The top-N data is read and then removed for this session, so it is consumed once.
        zoneOrIpTopNViewTemp = TransmitZoneOrIpTopNViewData.getInstance().getDataList(sessionId);
        TransmitZoneOrIpTopNViewData.getInstance().removeData(sessionId);
        String inUnit = "bps";
        // Rates stay in bps below 1,048,576; up to 1,073,741,824 they are divided by 1024 and
        // shown in Kbps, and above that divided by 1,048,576 and shown in Mbps. Integer division
        // truncates, so 2,000,000 becomes 1953Kbps.
        if (1048576L <= maxInFlow && maxInFlow < 1073741824L) {
            inUnit = "Kbps";
            maxInFlow = maxInFlow / 1024L;
        } else if (1073741824L <= maxInFlow ) {
            inUnit = "Mbps";
            maxInFlow = maxInFlow / 1048576L;
        }
        String attackUnit = "bps";
        if (1048576L <= maxAttackFlow && maxAttackFlow < 1073741824L) {
            attackUnit = "Kbps";
            maxAttackFlow = maxAttackFlow / 1024L;
        } else if (1073741824L <= maxAttackFlow ) {
            attackUnit = "Mbps";
            maxAttackFlow = maxAttackFlow / 1048576L;
        }
        // Device type 1 reports only the peak inbound rate.
        if (deviceType == 1) {
            String attackDataFormat = AticUtil.getText("report.total.sys.summary.noAttackData", locale);
            Object[] attackDataObjs = { maxInFlow + inUnit };
            attackDataFormat = MessageFormat.format(attackDataFormat, attackDataObjs);
            return attackDataFormat;
        } else {
            String attackDataFormat = "";
            // A non-empty result is split on '#', with the time before it and the count after it,
            // so it must contain at least one '#'.
            String attackTimeAndCountStr = AnalysisUtil.getAttackTime4SysAndZoneReport(sessionId, datastatConditionForm, locale);
            String attackTime = "";
            String attackCount = "";
            if (!AticUtil.isNull(attackTimeAndCountStr)) {
                attackTime = attackTimeAndCountStr.split("#")[0];
                attackCount = attackTimeAndCountStr.split("#")[1];
            }
            // With a top entry the full sentence is used, filling {0} to {6} with the peak in,
            // peak attack, attack time, attack count, the first entry's name, its attack times and
            // its duration; without one, an empty time string gives the flow-only text and
            // otherwise the flow plus time and count.
            if (null != zoneOrIpTopNViewTemp && !zoneOrIpTopNViewTemp.isEmpty()) {
                attackDataFormat = AticUtil.getText("report.total.sys.summary.attackData", locale);
                String attackIp = zoneOrIpTopNViewTemp.get(0).getName();
                String attackDuraData = zoneOrIpTopNViewTemp.get(0).getDisTotalDate();
                Long zoneAttackCount = zoneOrIpTopNViewTemp.get(0).getAttackTimes();
                Object[] attackDataObjs = { maxInFlow + inUnit, maxAttackFlow + attackUnit, attackTime, attackCount,
                        attackIp, zoneAttackCount, attackDuraData };
                attackDataFormat = MessageFormat.format(attackDataFormat, attackDataObjs);
            } else if (AticUtil.isNull(attackTimeAndCountStr)) {
                attackDataFormat = AticUtil.getText("report.total.sys.summary.attackDataOnlyFlow", locale);
                Object[] attackDataObjs = { maxInFlow + inUnit, maxAttackFlow + attackUnit };
                attackDataFormat = MessageFormat.format(attackDataFormat, attackDataObjs);
            } else {
                attackDataFormat = AticUtil.getText("report.total.sys.summary.attackDataNoAttackIp", locale);
                Object[] attackDataObjs = { maxInFlow + inUnit, maxAttackFlow + attackUnit, attackTime, attackCount };
                attackDataFormat = MessageFormat.format(attackDataFormat, attackDataObjs);
            }
            return attackDataFormat;
        }
    }

    /**
     * A positive abnormal count gives two numbered summary lines, each ending in a newline;
     * otherwise a single no-abnormal line with no trailing newline.
     */
    private void processSummary(Map<String, List<String>> map, Integer abnormalCount) {
        //Summary
        StringBuffer summaryText = new StringBuffer(TAB_SPACE);
        summaryText.append("1) ");
        if (abnormalCount > 0) {
            summaryText.append(AticUtil.getText("report.total.system.summary1", locale));
            summaryText.append('\n');
            summaryText.append(TAB_SPACE);
            summaryText.append(' ');
            summaryText.append("2) ");
            summaryText.append(AticUtil.getText("report.total.system.summary2", locale));
            summaryText.append('\n');
        } else {
            summaryText.append(AticUtil.getText("report.total.system.summary.noAbnormal", locale));
        }
        List<String> summaryTextList = new ArrayList<String>();
        summaryTextList.add(summaryText.toString());
        map.put("summaryDetail", summaryTextList);

    }

    /**
     * Report ids get chapter numbers from 2 upward in list order, and every chapter helper
     * receives the same id and number; the closing summary chapter takes the next number, so ids
     * "a,b,c" give chapters 2, 3 and 4 and summary "5.".
     */
    private void processChapterContent(Map<String, List<String>> map, String reportIds) {
        int chartStart = 2;
        String[] reportIdStr = reportIds.split(",");
        for (int i = 0; i < reportIdStr.length; i++) {
            AnalysisUtil.processFlowCompareChapter(reportIdStr[i], chartStart, map, locale);
            AnalysisUtil.processAttackDisCountChapter(reportIdStr[i], chartStart, map, locale, deviceType);
            AnalysisUtil.processAttackDisPacketChapter(reportIdStr[i], chartStart, map, locale, deviceType);
            AnalysisUtil.processAttackTrendChapter(reportIdStr[i], chartStart, map, locale, deviceType);
            AnalysisUtil.processAttackCountChapter(reportIdStr[i], chartStart, map, locale, deviceType);
            AnalysisUtil.processAttackIpCountChapter(reportIdStr[i], chartStart, map, locale, deviceType);
            AnalysisUtil.processAttackCountCompareChapter(reportIdStr[i], chartStart, map, locale, deviceType);
            AnalysisUtil.processAttackEventTopNChapter(reportIdStr[i], chartStart, map, locale, deviceType);
            AnalysisUtil.processZoneAttackCountTopNChapter(reportIdStr[i], chartStart, map, locale, deviceType);
            chartStart++;
        }

        //New chapter
        //标题
        List<String> summary = new ArrayList<String>();
        //攻击次数表头
        List<String> attackCountHeader = new ArrayList<String>();
        //攻击时长
        List<String> attackDurationHeader = new ArrayList<String>();

        // Both branches use the same summary title and differ only in the detect or clean header
        // keys.
        if (deviceType == 1) {
            summary.add(chartStart + "." + AticUtil.getText("report.clean.summary", locale));
            attackCountHeader.add(AticUtil.getText("report.detect.attackCountHeader", locale));
            attackDurationHeader.add(AticUtil.getText("report.detect.attackDurationHeader", locale));
        } else {
            summary.add(chartStart + "." + AticUtil.getText("report.clean.summary", locale));
            attackCountHeader.add(AticUtil.getText("report.clean.attackCountHeader", locale));
            attackDurationHeader.add(AticUtil.getText("report.clean.attackDurationHeader", locale));
        }
        map.put("summary", summary);
        map.put("attackCountHeader", attackCountHeader);
        map.put("attackDurationHeader", attackDurationHeader);
    }

    public String getSchedule() {
        return schedule;
    }

    /**
     * getPrepareParasMap overwrites this value from the query conditions.
     */
    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }
}
