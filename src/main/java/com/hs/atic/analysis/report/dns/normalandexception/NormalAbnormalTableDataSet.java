/*
 * Serves the table beside the DNS normal/abnormal chart from the Top-N rows that
 * NormalAbnormalChartDataSet stored under the session id, then sorts and pages them. The rows are
 * taken out of TransmitNormalAbnormalData on the first fetch and kept in cacheForTable, so later
 * pages and getAllCount work from that copy. The chart's fetchData must therefore run first for
 * the session, and prepareData does no work.
 */
package com.hs.atic.analysis.report.dns.normalandexception;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.sdk.analysis.form.NormalAbnormalForm;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import com.hs.atic.util.AticConstants;

public class NormalAbnormalTableDataSet extends IJavaDataSource {
    
    /**
     * Holds the rows received most recently and is replaced only when a new entry exists for the
     * session.
     */
    private List<NormalAbnormalForm> cacheForTable = new ArrayList<>();

    private CodeLog log = FELogFactory.getInstance("vsm_atic_ui_analysis_dns", AticConstants.ATIC_REPORT_DNS_LOG_ID);
    
    @SuppressWarnings("rawtypes")
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        log.info("start NormalAbnormalTableDataSet fetchData");
        List<NormalAbnormalView> result = new ArrayList<>();
        try{
            // 获取表格数据
            getNormalAbnormalTableData(sessionId);
            List<NormalAbnormalForm> resultList = new ArrayList<>();
            
            // 排序
            processOrder(sortList);
            
            // 分页
            processPaging(pageIndex, pageSize, resultList);
            for (NormalAbnormalForm normalAndExceptionForm : resultList) {
                result.add((NormalAbnormalView) AnalysisUtil.copyProperties(normalAndExceptionForm, new NormalAbnormalView()));
            }
        } catch (LegoCheckedException legoException) {
            result.clear();
            log.error("NormalAbnormalTableDataSet fetchData() LegoCheckedException :" + legoException.getErrorCode());
        } catch (Exception e) {
            result.clear();
            log.error("NormalAbnormalTableDataSet fetchData() unknow exception", e);
        }
        log.info("end NormalAbnormalTableDataSet fetchDate");
        return result;
    }

    private void getNormalAbnormalTableData(long sessionId){
        List<NormalAbnormalForm> tableData = TransmitNormalAbnormalData.getInstance().getDataList(sessionId);
        // Removing the entry means a second fetch for this session finds null and keeps the cached
        // rows.
        TransmitNormalAbnormalData.getInstance().removeData(sessionId);
        if (null != tableData)
            cacheForTable = tableData;
    }
    
    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // Reflects the rows of the most recent fetchData.
        return cacheForTable.size();
    }
    
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        return 0;
    }
    
    private void processPaging(long pageIndex, long pageSize, List<NormalAbnormalForm> resultList){
        // pageIndex is 1-based. Example: 15 cached rows with page 2 of size 10 give startIndex 10,
        // and since 15 < 20, rows 10 to 14 are returned. Both zero returns every row, and a single
        // zero returns none. A start past the cache size makes subList throw, and fetchData then
        // returns an empty list.
        if (0 != pageIndex && 0 != pageSize) {
            int startIndex = (int) ((pageIndex - 1) * pageSize);
            if (cacheForTable.size() >= startIndex + pageSize) {
                resultList.addAll(cacheForTable.subList(startIndex, startIndex + (int) pageSize));
            } else {
                resultList.addAll(cacheForTable.subList(startIndex, cacheForTable.size()));
            }
        }
        if (0 == pageIndex && 0 == pageSize) {
            resultList.addAll(cacheForTable);
        }
    }
    
    private void processOrder(OrderInfo sortList) {
        // With no sortList the rows keep the chart's order: total descending when TOPN was set,
        // otherwise log time ascending.
        if (null != sortList) {
            Collections.sort(cacheForTable, NormalAbnormalComparator.getComparatorByFieldName(sortList.getOrderField(), sortList.getOrderType()));
        }
    }
}
