/*
 * Builds the time series for the DNS normal/abnormal chart and hands a Top-N copy of the same rows
 * to the table data set. prepareData parses the report conditions into a condition form and,
 * through processDeviceParam, fills the firewall list, the all-devices flag and the
 * collector-to-device-IP map. fetchData depends on that state, so prepareData must run first on
 * the same instance. fetchData then queries each collector, merges rows by log time, stores the
 * Top-N rows under the session id in TransmitNormalAbnormalData, pads missing time points and
 * copies each row into a NormalAbnormalView.
 */
package com.hs.atic.analysis.report.dns.normalandexception;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.NormalAbnormalConditionForm;
import com.hs.atic.sdk.analysis.form.NormalAbnormalForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import com.hs.atic.util.AticConstants;

public class NormalAbnormalChartDataSet extends IJavaDataSource {

    private static final CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_dns",
            AticConstants.ATIC_REPORT_DNS_LOG_ID);

    private NormalAbnormalConditionForm normalAndExceptionConditionForm;

    private List<AticDevice> firewallList;

    /**
     * Maps a collector id to the device IPs queried on that collector. processDeviceParam fills
     * it, and queryNormalAndException runs one query per entry.
     */
    private Map<String, List<String>> collectorDeviceMap = new HashMap<>();

    /**
     * True when the device parameter selects all devices. Rows from each firewall IP group are
     * then reduced before being merged by time.
     */
    private boolean isAllDetect;

    /**
     * Raw conditions kept from prepareData, so the device and zone authority checks can run later
     * inside fetchData.
     */
    private Map<?, ?> queryCond4Security;

    /**
     * Filled with the selected device and zone in processQueryCondition and passed only to the
     * authority checks.
     */
    private DataStatConditionForm datastatConditionForm = new DataStatConditionForm();

    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId,
                                                        Map<?, ?> queryCond, long sessionId) {
        return AnalysisUtil.getPrepareParasMap(queryCond);
    }

    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        try {
            queryCond4Security = queryCond;
            normalAndExceptionConditionForm = beforeQuery(queryCond, sessionId);
        } catch (LegoCheckedException legoException) {
            logger.error("FlowCompareChartDataSet prepareData() unknow exception", legoException);
            // Checked exceptions are rethrown to the report engine. Any other exception, such as a
            // condition that does not parse, is logged and reported as invalid parameters.
            throw legoException;
        } catch (Exception e) {
            logger.error("FlowCompareChartDataSet prepareData() unknow exception", e);
            // Inputs that end here include an empty combobox list hit by get(0), or a zone id or
            // TOPN value that Long.parseLong or Integer.parseInt rejects.
            throw new LegoCheckedException(570505L);
        }
        return 0;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId,
                             long sessionId) {
        logger.info("start NormalAbnormalChartDataSet fetchData");
        List<NormalAbnormalView> resultList = new ArrayList<>();
        try {
            // Each row is copied into a fresh NormalAbnormalView. If anything throws, the catch
            // blocks clear the partial list, so the engine gets an empty chart rather than a
            // truncated one.
            List<NormalAbnormalForm> allList = queryNormalAndException(
                    normalAndExceptionConditionForm, sessionId);
            for (NormalAbnormalForm normalAndExceptionForm : allList) {
                resultList.add((NormalAbnormalView) AnalysisUtil.copyProperties(normalAndExceptionForm,
                        new NormalAbnormalView()));
            }
        } catch (LegoCheckedException legoException) {
            resultList.clear();
            logger.error("NormalAbnormalChartDataSet fetchData() LegoCheckedException :"
                    + legoException.getErrorCode());
        } catch (Exception e) {
            resultList.clear();
            logger.error("NormalAbnormalChartDataSet fetchData() unknow exception", e);
        }
        logger.info("end NormalAbnormalChartDataSet fetchData");
        return resultList;
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // The chart is not paged, so no count is reported here; the table data set reports its
        // own.
        return 0;
    }

    private List<NormalAbnormalForm> queryNormalAndException(
            NormalAbnormalConditionForm normalAndExceptionConditionForm, long sessionId) {
        // The parameter is the same form as the field when called from fetchData. setDeviceIpList
        // changes it per collector, so after the loop it holds the last collector's IP list. A
        // failed authority check, or a session id with an empty zone list, returns early with an
        // empty pool. It still goes through processResult, so the session's table entry is written
        // as an empty list.
        IDataStatService dataStatService = AnalysisUtil.getDataStatService();
        List<NormalAbnormalForm> normalAndExceptionFormList = new ArrayList<>();
        List<NormalAbnormalForm> allList = new ArrayList<>();
        // 设备权限
        if (!AnalysisUtil.checkDeviceAuthority(queryCond4Security, datastatConditionForm)) {
            return processResult(AnalysisUtil.getRedunFirewallIpList(firewallList), allList,
                    normalAndExceptionConditionForm.getTimeSpanType(), sessionId);
        }
        // 域权限
        if (!AnalysisUtil.checkZoneAuthority(queryCond4Security, datastatConditionForm)) {
            return processResult(AnalysisUtil.getRedunFirewallIpList(firewallList), allList,
                    normalAndExceptionConditionForm.getTimeSpanType(), sessionId);
        }
        // 会话安全策略
        if (null != normalAndExceptionConditionForm.getSessionId()
                && normalAndExceptionConditionForm.getZoneIdList().isEmpty()) {
            return processResult(AnalysisUtil.getRedunFirewallIpList(firewallList), allList,
                    normalAndExceptionConditionForm.getTimeSpanType(), sessionId);
        }

        for (Map.Entry<String, List<String>> entry : collectorDeviceMap.entrySet()) {
            normalAndExceptionConditionForm.setDeviceIpList(entry.getValue());
            try {
                normalAndExceptionFormList = dataStatService.queryNormalAndException(
                        normalAndExceptionConditionForm, entry.getKey());
            } catch (Exception e) {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = "
                        + entry.getKey(), e);
                // A failure on one collector counts as no rows from it, so rows from the other
                // collectors are still returned.
                normalAndExceptionFormList = new ArrayList<>();
            }
            logger.info("query normalAndException chart result size : "
                    + normalAndExceptionFormList.size());
            allList.addAll(normalAndExceptionFormList);
        }
        // 对数据进行处理
        return processResult(AnalysisUtil.getRedunFirewallIpList(firewallList), allList,
                normalAndExceptionConditionForm.getTimeSpanType(), sessionId);

    }

    /**
     * Reduces the pooled rows to one per log time, publishes the table copy and then pads the
     * chart series. The table copy is taken before fillContinuousTime, so padded empty points
     * never reach the table.
     */
    private List<NormalAbnormalForm> processResult(List<List<String>> firewallIpList,
                                                   List<NormalAbnormalForm> allList, int timeType, long sessionId) {
        // 对数据进行处理
        List<NormalAbnormalForm> result;
        // With all devices selected, rows of each firewall IP group are first cut to the highest
        // total per time. Otherwise rows at the same time are simply summed.
        if (isAllDetect)
            result = processRedundancyAndAdd(firewallIpList, allList);
        else
            result = processAdd(allList);

        List<NormalAbnormalForm> resultForTable;
        // 处理TOPN
        if (null == normalAndExceptionConditionForm.getTopn()) {
            resultForTable = result;
        } else {
            // Sorting a copy keeps result in time order for the chart, while the table gets rows
            // by total, largest first. Example: topn 5 with 3 rows keeps all 3; topn 2 keeps the
            // two largest totals.
            ArrayList<NormalAbnormalForm> tempList = new ArrayList<>(result);
            Collections.sort(tempList, NormalAbnormalComparator.getComparatorByFieldName(
                    "total", "desc"));
            int length = normalAndExceptionConditionForm.getTopn();
            if (tempList.size() <= normalAndExceptionConditionForm.getTopn())
                length = tempList.size();
            resultForTable = tempList.subList(0, length);
        }
        // The subList view is copied before being stored under sessionId.
        // NormalAbnormalTableDataSet reads that entry and removes it.
        TransmitNormalAbnormalData.getInstance().addDataList(new ArrayList<>(resultForTable), sessionId);
        // 填充连续时间点
        fillContinuousTime(result, 0, 1, AnalysisUtil.getGapTime(timeType));
        return result;
    }

    /**
     * 
     * 进行设备去重，添加
     * 
     * @param ipList
     * @param flowCompareFormList
     * @return
     */
    public List<NormalAbnormalForm> processRedundancyAndAdd(List<List<String>> ipList,
                                                            List<NormalAbnormalForm> flowCompareFormList) {
        List<NormalAbnormalForm> result = new ArrayList<>();
        // For each IP group, the rows that retainAll keeps are removed from flowCompareFormList,
        // so the caller's list is changed. Those rows are then reduced to the highest-total row
        // per log time. Rows matched by no group are appended unchanged, and processAdd finally
        // sums everything per time.
        for (List<String> ips : ipList) {
            // 取交集
            List<NormalAbnormalForm> allList = new ArrayList<>(flowCompareFormList);
            allList.retainAll(ips);
            // 从原始集合中将与本次交集相关的防火墙数据移除
            flowCompareFormList.removeAll(allList);
            // 按时间对交集进行排序，相同时间则取总流量最大的一个
            result.addAll(processRedundancy0(allList));
        }
        // 最后加上原始集合中剩余的不相关的数据
        result.addAll(flowCompareFormList);
        // 按时间进行添加
        return processAdd(result);
    }

    private List<NormalAbnormalForm> processRedundancy0(List<NormalAbnormalForm> allList) {
        // Sorts allList in place by log time and keeps, for each run of equal times, the row with
        // the highest total. startIndex and endIndex bound the current run, and endIndex is
        // inclusive. Example: time/total pairs (10,5), (10,9), (20,3) give (10,9) and then (20,3).
        List<NormalAbnormalForm> result = new ArrayList<>();

        Collections.sort(allList, NormalAbnormalComparator.getComparatorByFieldName(
                "logTime", "asc"));

        ListIterator<NormalAbnormalForm> iter = allList.listIterator();

        List<NormalAbnormalForm> subList;
        int endIndex = 0;
        // 如果集合一直到最后都没有与cur.logtime()相等则进入结果集
        while (iter.hasNext()) {
            NormalAbnormalForm first = iter.next();
            int startIndex = endIndex;
            // A lone last element is its own run and is kept as is.
            if (!iter.hasNext())
                result.add(first);
            // 判断下一位元素是否和当前元素相同
            while (iter.hasNext()) {
                boolean isEqual = (iter.next().getLogTime() == first.getLogTime());
                // 是否相同
                if (isEqual) {
                    endIndex++;
                    // 迭代器点位和最后一位是否相同
                    if (iter.hasNext())
                        continue;
                }
                // 如果已经找到最后一个停止位置
                subList = allList.subList(startIndex, endIndex + 1);
                Collections.sort(subList, NormalAbnormalComparator.getComparatorByFieldName(
                        "total", "desc"));
                result.add(subList.get(0));
                // 不相等的时候，更改迭代器的位置
                if (!isEqual) {
                    // endIndex moves to the index of the differing row, which the next outer pass
                    // uses as startIndex. The rebuilt iterator returns that row again from next().
                    endIndex++;
                    iter = allList.listIterator(iter.previousIndex());
                }
                break;
            }// end while
        }

        return result;
    }

    /**
     * Validation only logs, even for a null map, so bad conditions surface as exceptions from
     * processQueryCondition and are handled in prepareData.
     */
    private NormalAbnormalConditionForm beforeQuery(Map<?, ?> queryCond, Long sessionId) {
        // 校验参数
        valiateParams(queryCond);
        // 处理查询条件
        return processQueryCondition(queryCond, sessionId);
    }

    private void valiateParams(Map<?, ?> queryCond) {
        logger.info("begin to validate normalAndException params.");
        if (null == queryCond)
            logger.error("map is empty !");
        logger.info("validate normalAndException params successfully");
    }

    /**
     * 按照时间升序排列，并合并相同时间的数据
     * 
     * @param normalAndExceptionFormList
     * @return
     */
    private List<NormalAbnormalForm> processAdd(List<NormalAbnormalForm> normalAndExceptionFormList) {
        // Merges each run into its first row, summing total, ilegal, large, normal and ttlDenied
        // and removing the rest, so the same list object comes back with one row per time.
        // Example: times 10, 10, 20 with totals 4, 6, 1 become 10 with total 10 and 20 with total
        // 1.
        Collections.sort(normalAndExceptionFormList, NormalAbnormalComparator.getComparatorByFieldName(
                "logTime", "asc"));
        ListIterator<NormalAbnormalForm> iter = normalAndExceptionFormList.listIterator();
        while (iter.hasNext()) {
            NormalAbnormalForm first = iter.next();
            while (iter.hasNext()) {
                NormalAbnormalForm next = iter.next();
                if (next.getLogTime() == first.getLogTime()) {
                    first.setTotal(first.getTotal() + next.getTotal());
                    first.setIlegal(first.getIlegal() + next.getIlegal());
                    first.setLarge(first.getLarge() + next.getLarge());
                    first.setNormal(first.getNormal() + next.getNormal());
                    first.setTtlDenied(first.getTtlDenied() + next.getTtlDenied());
                    iter.remove();
                } else {
                    // previousIndex is the index of the row with the new time. A fresh iterator
                    // there makes that row the next first.
                    iter = normalAndExceptionFormList.listIterator(iter.previousIndex());
                    break;
                }
            }
        }
        return normalAndExceptionFormList;
    }

    /**
     * 填充连续的时间
     * 
     * @param normalAndExceptionFormList
     * @param first
     * @param next
     * @param timeSpan
     */
    protected void fillContinuousTime(List<NormalAbnormalForm> normalAndExceptionFormList, int first,
                                      int next, int timeSpan) {
        // Inserts rows with only logTime set, so that neighbours are at most timeSpan apart.
        // Example: times 0 and 300 with timeSpan 60 give timeGap 300; the loop runs i=1..4 and
        // inserts 60, 120, 180, 240 at index 1. A gap of 150 inserts only 60, and a gap equal to
        // timeSpan inserts nothing. Each call advances one pair, so recursion depth grows with the
        // list length.
        if (next < normalAndExceptionFormList.size()) {
            NormalAbnormalForm firstForm = normalAndExceptionFormList.get(first);
            NormalAbnormalForm nextForm = normalAndExceptionFormList.get(next);
            long timeGap = nextForm.getLogTime() - firstForm.getLogTime();
            if (timeGap > timeSpan) {
                NormalAbnormalForm normalAndExceptionFormGap;
                List<NormalAbnormalForm> gapForms = new ArrayList<>();
                for (int i = 1; i < timeGap / timeSpan; i++) {
                    normalAndExceptionFormGap = new NormalAbnormalForm();
                    normalAndExceptionFormGap.setLogTime(firstForm.getLogTime() + timeSpan);
                    firstForm = normalAndExceptionFormGap;
                    gapForms.add(normalAndExceptionFormGap);
                }
                normalAndExceptionFormList.addAll(next, gapForms);
                first++;
                // first now points at the first inserted row; adding the inserted count gives the
                // old next row's index, 5 in the example.
                int nextIndex = first + gapForms.size();
                // 重新填充
                fillContinuousTime(normalAndExceptionFormList, nextIndex, nextIndex + 1, timeSpan);
            } else {
                first++;
                next++;
                fillContinuousTime(normalAndExceptionFormList, first, next, timeSpan);
            }
        }

    }

    /**
     * 
     * 查询条件包括：
     * 1)设备；
     * 2)域；
     * 3)业务系统；
     * 4)安全域IP地址；
     * 5)开始时间+结束时间；
     * 6）topn
     * 
     * @param queryCond
     * @param sessionId
     * @return
     */
    private NormalAbnormalConditionForm processQueryCondition(Map<?, ?> queryCond, Long sessionId) {
        logger.info("start to process query condition for normalAndException.");
        // Each condition is the first JsonValueItem of its combobox list. A new form is built per
        // call, while datastatConditionForm is a field reused across calls.
        NormalAbnormalConditionForm normalAndExceptionConditionForm = new NormalAbnormalConditionForm();
        // 1)设备参数
        String deviceId = ((JsonValueItem) AnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox")
                .get(0)).getValue();
        Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);
        // Also sets firewallList, isAllDetect and collectorDeviceMap, which fetchData reads later.
        processDeviceParam(currentLogUserId, deviceId, normalAndExceptionConditionForm);
        // 2)处理域参数
        Long zoneId = Long.parseLong(((JsonValueItem) AnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox")
                .get(0)).getValue());
        normalAndExceptionConditionForm.setZoneId(zoneId);
        AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        datastatConditionForm.setZoneId(zoneId);
        // 安全策略
        if (0L == normalAndExceptionConditionForm.getZoneId()) {
            AnalysisUtil.addZoneSecurityToQueryCondition(queryCond, deviceId,
                    normalAndExceptionConditionForm, sessionId);
        }
        // 3)业务系统
        String bizId = ((JsonValueItem) AnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox").get(0))
                .getValue();
        AnalysisUtil.processServiceCond(normalAndExceptionConditionForm, bizId);
        // 4)安全域IP地址
        String zoneIp = ((JsonValueItem) AnalysisUtil.getJsonValueItemList(queryCond, "zone_ip").get(0))
                .getValue();
        normalAndExceptionConditionForm.setZoneIp(AticUtil.isNull(zoneIp) ? null : zoneIp);
        // 5)处理时间参数
        AnalysisUtil.processTimeParams(queryCond, normalAndExceptionConditionForm);
        // 6)处理TOPN参数
        String topn = String.valueOf(((JsonValueItem) AnalysisUtil.getJsonValueItemList(queryCond, "TOPN").get(0))
                .getValue());
        // Without a TOPN value, getTopn stays null and processResult passes every row to the
        // table.
        if (!AticUtil.isNull(topn))
            normalAndExceptionConditionForm.setTopn(Integer.parseInt(topn));
        logger.info("process query condition for normalAndException sucessfully.");
        return normalAndExceptionConditionForm;
    }

    public void processDeviceParam(Long currentLogUserId, String deviceId,
                                   NormalAbnormalConditionForm normalAndExceptionConditionForm) {

        // firewallList and isAllDetect are replaced on each call. collectorDeviceMap is filled by
        // generateCollectorDeviceMap, which runs only when at least one device was found.
        firewallList = AnalysisUtil.processDeviceParam4DnsAnalysis(deviceId,
                normalAndExceptionConditionForm, currentLogUserId);
        // 如果收集器选择为所有设备
        isAllDetect = AnalysisUtil.isAllDetect(deviceId);

        if (firewallList.isEmpty())
            logger.error("query normalAndExceptin error, no devices exist!");
        else
            AnalysisUtil
                    .generateCollectorDeviceMap(deviceId, firewallList, collectorDeviceMap);
    }

}
