/*
 * Builds the connection comparison series in two calls that must come in order. prepareData turns
 * the report query into a condition form, a collector-to-devices map and a form for the authority
 * check. fetchData then queries each collector and sums rows that share a log time. It stores a
 * sorted ConnCompare copy per session in TransmitConnCompareData and returns the merged forms. On
 * failure it removes that session's stored list and returns an empty list.
 */
package com.hs.atic.analysis.report.flux.conncompare;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.analysis.form.ConnCompareForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareConditionForm;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.hs.atic.util.AticConstants;

/**
 * 连接对比图表数据集: the average current and new connections of the chosen devices and zone over the
 * time range, by log time, handed on to ConnCompareTableDataSet through TransmitConnCompareData.
 */
public class ConnCompareChartDataSet extends IJavaDataSource {
    private static final CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_flux", AticConstants.ATIC_REPORT_FLOW_LOG_ID);
    /**
     * 采集器与设备的属性表。
     */
    private Map<String, List<String>> collectorDeviceMap = new HashMap<String, List<String>>();
    /**
     * 查询表单。
     */
    private FlowCompareConditionForm connCompareConditionForm;
    /**
     * 保存queryCond参数信息。
     */
    private Map<?, ?> queryCond4Security;
    /**
     * 用于权限校验的查询表单。
     */
    private DataStatConditionForm datastatConditionForm = new DataStatConditionForm();

    /**
     * Must run before fetchData, which reads the form and the collector map filled here.
     * LegoCheckedException is rethrown; any other failure is only logged, which leaves
     * connCompareConditionForm unchanged (null on a first run). Returns 0 either way.
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        try {
            this.queryCond4Security = queryCond;
            this.connCompareConditionForm = processQueryCondition(queryCond);
        } catch (LegoCheckedException legoException) {
            logger.error("ConnCompareChartDataSet prepareData() unknow exception", legoException);
            throw legoException;
        } catch (Exception e) {
            logger.error("ConnCompareChartDataSet prepareData() unknow exception", e);
        }
        return 0;
    }

    /**
     * The page, size and sort arguments are not used; the whole merged list is returned.
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        List<ConnCompareForm> resultList = new ArrayList<ConnCompareForm>();
        try {
            resultList = queryConnCompare();
            List<ConnCompare> tableList = new ArrayList<ConnCompare>();
            for (ConnCompareForm connCompareForm : resultList) {
                tableList.add((ConnCompare) AnalysisUtil.copyProperties(connCompareForm, new ConnCompare()));
            }
            Collections.sort(tableList, new ConnComparator("logTime", "ASC"));
            TransmitConnCompareData.getInstance().addConnDataList(tableList, sessionId);
        } catch (LegoCheckedException legoException) {
            // Removing the session entry means no list from an earlier run stays stored for this
            // session.
            TransmitConnCompareData.getInstance().removeConnData(sessionId);
            resultList.clear();
            logger.error("ConnCompareChartDataSet fetchData() LegoCheckedException :" + legoException.getErrorCode());
        } catch (Exception e) {
            TransmitConnCompareData.getInstance().removeConnData(sessionId);
            resultList.clear();
            logger.error("ConnCompareChartDataSet fetchData() unknow exception", e);
        }
        return resultList;
    }

    /**
     * 查询各采集器的连接数，同一时间的结果相加，按时间排序。
     */
    private List<ConnCompareForm> queryConnCompare() {
        List<ConnCompareForm> allList = new ArrayList<ConnCompareForm>();
        // If the user may not see the chosen devices or zone, no collector is queried and the
        // result is empty.
        if (!AnalysisUtil.checkDeviceAuthority(this.queryCond4Security, this.datastatConditionForm)
                || !AnalysisUtil.checkZoneAuthority(this.queryCond4Security, this.datastatConditionForm)) {
            return allList;
        }
        // The shared form is changed on each pass to hold only that collector's devices. A
        // collector that throws is logged and skipped, so the result may cover only some
        // collectors.
        for (Map.Entry<String, List<String>> entry : collectorDeviceMap.entrySet()) {
            connCompareConditionForm.setDeviceIpList(entry.getValue());
            try {
                allList.addAll(AnalysisUtil.getDataStatService().queryConnCompare(connCompareConditionForm,
                        entry.getKey()));
            } catch (Exception e) {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey(),
                             e);
            }
        }
        // The merge below compares each row only with the last kept row, so rows of equal time
        // must be next to each other.
        Collections.sort(allList, new ConnFormComparator("logTime"));
        List<ConnCompareForm> result = new ArrayList<ConnCompareForm>();
        for (ConnCompareForm connCompareForm : allList) {
            // Example: collector A returns (time 100, current 5, new 2) and collector B returns
            // (100, 3, 1) and (160, 4, 0). The result is (100, 8, 3) and (160, 4, 0). The first
            // row of each time is kept and summed in place.
            ConnCompareForm last = result.isEmpty() ? null : result.get(result.size() - 1);
            if (null != last && last.getLogTime() == connCompareForm.getLogTime()) {
                last.setCurrentConn(last.getCurrentConn() + connCompareForm.getCurrentConn());
                last.setIncreaseConn(last.getIncreaseConn() + connCompareForm.getIncreaseConn());
            } else {
                result.add(connCompareForm);
            }
        }
        return result;
    }

    /**
     * 处理查询条件：设备、安全区域、时间范围。
     */
    private FlowCompareConditionForm processQueryCondition(Map<?, ?> queryCond) {
        FlowCompareConditionForm conditionForm = new FlowCompareConditionForm();
        // Only the first combobox item is used; get(0) throws on an empty list, which prepareData
        // logs without rethrowing.
        String deviceId = AnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox").get(0).getValue();
        List<AticDevice> firewallList = AnalysisUtil.processDeviceParam(deviceId, conditionForm,
                AnalysisUtil.getCurrentLogUserId(queryCond));
        // With no devices the collector map is not filled here, so fetchData sends no query.
        if (firewallList.isEmpty()) {
            logger.error("query conncompare error, no devices exist!");
        } else {
            AnalysisUtil.generateCollectorDeviceMap(deviceId, firewallList, collectorDeviceMap);
        }
        // The zone goes into both forms: the query form and the one checked for authority in
        // queryConnCompare.
        Long zoneId = Long.parseLong(AnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox").get(0).getValue());
        conditionForm.setZoneId(zoneId);
        AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        datastatConditionForm.setZoneId(zoneId);
        AnalysisUtil.processTimeParams(queryCond, conditionForm);
        return conditionForm;
    }

    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
                                                        long sessionId) {
        return AnalysisUtil.getPrepareParasMap(queryCond);
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // Always 0; no row count is given for paging.
        return 0;
    }
}
