/*
 * Summarises one session's flow samples into average and peak rows for a flow comparison table.
 * prepareData must run first: it stores the time granularity from the timeLevel parameter and the
 * device service type resolved from the selected network device. fetchData takes and removes the
 * session's samples from the TransmitFlowCompareDataPPS4Integration singleton and reduces them.
 * getTimeNum sorts the samples newest first and counts the time slots that the totals are averaged
 * over. A device type of 1 yields a single inbound row; any other type yields inbound, attack and
 * outbound rows.
 */
package com.hs.atic.analysis.report.flux.flowcompare;

import com.hs.atic.analysis.report.integration.AvgAndMaxView;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareForm;
import com.hs.atic.util.AticUtil;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 流量对比图数据集
 */
public class FlowCompareTablePPS4Integration extends IJavaDataSource {

    /**
     * Returned as is when the session has no data, so a repeated fetch gets the rows built by the
     * last successful one, or an empty list at first.
     */
    private List<AvgAndMaxView> resultList = new ArrayList<>();

    /**
     * 时间间隔 1代表5分钟,2代表1小时,3代表1天
     */
    private Long timeSpan = 1L;

    /**
     * 设备类型
     */
    private int deviceType;

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        List<FlowCompareForm> tableData = TransmitFlowCompareDataPPS4Integration.getInstance().getDataList(sessionId);
        TransmitFlowCompareDataPPS4Integration.getInstance().removeData(sessionId);
        //平均最大值数据处理
        if (null != tableData) {
            resultList = processAvgAndMaxData4Table(tableData);
        }
        return resultList;
    }

    private List<AvgAndMaxView> processAvgAndMaxData4Table(List<FlowCompareForm> tableData) {

        List<AvgAndMaxView> resultList = new ArrayList<>();
        if (null == tableData || tableData.isEmpty()) {
            return resultList;
        } else {
            // Must run before the seeds below are read, because it sorts tableData in place. The
            // first element is then the newest sample, and with the strict < tests in the loop,
            // ties for a peak keep the newest time.
            Long timeNum = getTimeNum(tableData);
            //入流量
            Long totalInFlow = tableData.get(0).getInFlow();
            Long maxInFlow = tableData.get(0).getInFlow();
            Long maxInFlowTime = tableData.get(0).getLogTime();
            //攻击流量
            Long totalDropFlow = tableData.get(0).getAttackFlow();
            Long maxDropFlow = tableData.get(0).getAttackFlow();
            Long maxDropFlowTime = tableData.get(0).getLogTime();
            //出流量
            Long totalOutFlow = tableData.get(0).getOutFlow();
            Long maxOutFlow = tableData.get(0).getOutFlow();
            Long maxOutFlowTime = tableData.get(0).getLogTime();
            // Counter used only to skip the first sample, which already seeded the totals and
            // peaks.
            int i = 0;
            for (FlowCompareForm form : tableData) {
                //第一个数据已在初始化时处理
                if (i > 0) {
                    totalInFlow += form.getInFlow();
                    // The time is updated before the peak: once the next line raises maxInFlow,
                    // the same test would no longer pass and the time of the new peak would be
                    // lost.
                    maxInFlowTime = maxInFlow < form.getInFlow().longValue() ? form.getLogTime() : maxInFlowTime;
                    maxInFlow = maxInFlow < form.getInFlow().longValue() ? form.getInFlow() : maxInFlow;
                    totalDropFlow += form.getAttackFlow();
                    // Attack and, below, outbound flow use the same order; a null flow value in
                    // any sample throws NullPointerException when unboxed.
                    maxDropFlowTime = maxDropFlow < form.getAttackFlow() ? form.getLogTime() : maxDropFlowTime;
                    maxDropFlow = maxDropFlow < form.getAttackFlow() ? form.getAttackFlow() : maxDropFlow;
                    totalOutFlow += form.getOutFlow();
                    maxOutFlowTime = maxOutFlow < form.getOutFlow().longValue() ? form.getLogTime() : maxOutFlowTime;
                    maxOutFlow = maxOutFlow < form.getOutFlow().longValue() ? form.getOutFlow() : maxOutFlow;
                }
                i++;
            }

            if (deviceType == 1) {
                AvgAndMaxView inFlow = new AvgAndMaxView();
                inFlow.setNameColor(AnalysisUtil.getFontColor("77,130,249"));
                inFlow.setName(AticUtil.getText("atic.analysis.common.flux.detect"));

                // Integer division over time slots, not over sample count: 13 slots and a total of
                // 1300 give 100, and any remainder is dropped.
                inFlow.setAvgValue(totalInFlow / timeNum);
                inFlow.setMaxValue(maxInFlow);
                inFlow.setLogTime(maxInFlowTime);
                resultList.add(inFlow);
            } else {
                AvgAndMaxView inFlow = new AvgAndMaxView();
                inFlow.setNameColor(AnalysisUtil.getFontColor("77,130,249"));
                inFlow.setName(AticUtil.getText("atic.analysis.common.flux.in"));
                inFlow.setAvgValue(totalInFlow / timeNum);
                inFlow.setMaxValue(maxInFlow);
                inFlow.setLogTime(maxInFlowTime);
                resultList.add(inFlow);

                AvgAndMaxView dropFlow = new AvgAndMaxView();
                dropFlow.setNameColor(AnalysisUtil.getFontColor("209,78,57"));
                dropFlow.setName(AticUtil.getText("atic.analysis.common.flux.attack"));
                dropFlow.setAvgValue(totalDropFlow / timeNum);
                dropFlow.setMaxValue(maxDropFlow);
                dropFlow.setLogTime(maxDropFlowTime);
                resultList.add(dropFlow);

                AvgAndMaxView outFlow = new AvgAndMaxView();
                outFlow.setNameColor(AnalysisUtil.getFontColor("94,237,79"));
                outFlow.setName(AticUtil.getText("atic.analysis.common.flux.out"));
                outFlow.setAvgValue(totalOutFlow / timeNum);
                outFlow.setMaxValue(maxOutFlow);
                outFlow.setLogTime(maxOutFlowTime);
                resultList.add(outFlow);
            }
        }
        return resultList;
    }

    /**
     * Example at 5-minute granularity: samples spanning one hour are 3,600,000 ms apart, which
     * divided by 300,000 gives 12, plus 1 for the first slot makes 13. After the descending sort
     * the span is not negative, so the result is at least 1.
     */
    private Long getTimeNum(List<FlowCompareForm> tableData) {
        if (null == tableData || tableData.isEmpty()) {
            return 1L;
        }
        Collections.sort(tableData,
                FlowCompareComparator.getComparatorByFieldName("logTime", "desc"));
        Long endTime = tableData.get(0).getLogTime();
        Long startTime = tableData.get(tableData.size() - 1).getLogTime();
        Long returnTimeNum = 1L;
        //小时粒度
        if (timeSpan.equals(2L)) {
            returnTimeNum = (endTime - startTime) / (3600 * 1000) + 1;
        } else if (timeSpan.equals(3L)) {
            returnTimeNum = (endTime - startTime) / (3600 * 24 * 1000) + 1;
        } else {
            // Granularity 1, and any value other than 2 or 3, falls through to 5-minute slots.
            returnTimeNum = (endTime - startTime) / (5 * 60 * 1000) + 1;
        }

        return returnTimeNum;
    }


    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // Reports zero rows regardless of the data held.
        return 0;
    }

    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {

        Map<String, List<String>> timeSpanMap = AnalysisUtil.getPrepareParasMap(queryCond);
        // Throws if the timeLevel parameter is absent or empty, and parseLong rejects non-numeric
        // text.
        String timeSpanStr = timeSpanMap.get("timeLevel").get(0);
        this.timeSpan = Long.parseLong(timeSpanStr);

        List<JsonValueItem> jsonValueItem = null;
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        // Fills the condition form from the device id; only its service type is kept, and that
        // decides whether processAvgAndMaxData4Table builds one row or three.
        AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        this.deviceType = datastatConditionForm.getDevSerType();
        return 0;

    }

    @Override
    public boolean splitTask(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId){
        return true;

    }

}
