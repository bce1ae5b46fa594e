/*
 * Serves the flow-comparison table rows for one report session, one page at a time. prepareData
 * must run first; it records from the type combobox whether rows are filtered on average or on
 * maximum inbound flow. fetchData takes the session's rows from the TransmitFlowCompareData
 * singleton and removes them there. It keeps the matching rows in an instance cache, sorts that
 * cache and copies the requested page into FlowCompareView objects for the template.
 */
package com.hs.atic.analysis.report.flux.flowcompare;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.sdk.analysis.form.FlowCompareForm;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import com.hs.atic.util.AticConstants;

public class FlowCompareTableDataSet extends IJavaDataSource {
    private CodeLog log = FELogFactory.getInstance("vsm_atic_ui_analysis_flux", AticConstants.ATIC_REPORT_FLOW_LOG_ID);

    /**
     * 缓存
     */
    private List<FlowCompareForm> cacheForTable = new ArrayList<FlowCompareForm>();

    /**
     * 界面传入的类型参数, 1为最大值,2为平均值
     */
    private int avgOrMax;


    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        log.info("start fetchData");
        List<FlowCompareView> resultList = new ArrayList<>();
        try {
            getFlowCompareTableData(sessionId);
            List<FlowCompareForm> result = new ArrayList<FlowCompareForm>();
            // Sorting runs on the whole cache before paging, so each page is a slice of one global
            // order.
            processOrder(sortList);
            processPaging(pageIndex, pageSize, result);
            /**
             * 转换为视图对象供模板使用
             */
            for (FlowCompareForm flowCompareForm : result) {
                resultList.add((FlowCompareView)AnalysisUtil.copyProperties(flowCompareForm, new FlowCompareView()));
            }
        } catch (LegoCheckedException legoException) {
            // Any failure, such as a page start past the end of the cache, yields an empty list
            // instead of partial rows.
            resultList.clear();
            log.error("FlowCompareTableDataSet fetchData() LegoCheckedException :" + legoException.getErrorCode());
        } catch (Exception e) {
            resultList.clear();
            log.error("FlowCompareTableDataSet fetchData() unknow exception", e);
        }
        log.info("end fetchData");
        return resultList;
    }

    /**
     * 从缓存中获取数据
     *
     * @param sessionId
     */
    private void getFlowCompareTableData(long sessionId) {
        List<FlowCompareForm> tableData = TransmitFlowCompareData.getInstance().getDataList(sessionId);
        TransmitFlowCompareData.getInstance().removeData(sessionId);
        if (null != tableData) {
            for (FlowCompareForm flowCompareForm : tableData) {
                // Average mode (2) keeps rows with inbound flow above zero on either side,
                // checking replyInFlow for null first. Maximum mode (1) keeps rows with a positive
                // maxInFlow. Any other mode keeps nothing, and only one branch can match, so no
                // row is added twice.
                if (2 == this.avgOrMax && (flowCompareForm.getInFlow() > 0 || (null != flowCompareForm.getReplyInFlow() && flowCompareForm.getReplyInFlow() > 0))) {
                    cacheForTable.add(flowCompareForm);
                }
                if (1 == this.avgOrMax && flowCompareForm.getMaxInFlow() > 0) {
                    cacheForTable.add(flowCompareForm);
                }
            }
        }
    }

    /**
     * 获取总记录条数
     *
     * @param s
     * @param l
     * @return
     */
    @Override
    public long getAllCount(String s, long l) {
        // Counts the whole cache, which grows on every fetchData that finds session data and is
        // not cleared here. The transmit entry is removed on first read, so later page requests
        // for the session sort and page the rows already held.
        return cacheForTable.size();
    }

    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        List<JsonValueItem> jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond, "type_combobox");
        // Only the first selected value is used; a non-numeric value throws NumberFormatException
        // and an empty selection throws IndexOutOfBoundsException.
        this.avgOrMax = Integer.parseInt(jsonValueItemList.get(0).getValue());
        return 0;
    }

    /**
     * 对缓存结果进行分页
     *
     * @param pageIndex
     * @param pageSize
     * @param resultList
     */
    private void processPaging(long pageIndex, long pageSize, List<FlowCompareForm> resultList) {
        if (pageIndex != 0 && pageSize != 0) {
            // pageIndex is 1-based: with pageIndex 3, pageSize 10 and 25 cached rows, startIndex
            // is 20 and the else branch returns rows 20 to 24.
            int startIndex = (int) ((pageIndex - 1) * pageSize);
            if (cacheForTable.size() >= startIndex + pageSize) {
                resultList.addAll(cacheForTable.subList(startIndex, startIndex + (int) pageSize));
            } else {
                resultList.addAll(cacheForTable.subList(startIndex, cacheForTable.size()));
            }
        }
        // A zero index with a nonzero size, or the reverse, returns no rows.
        if (pageIndex == 0 && pageSize == 0) {
            /**
             * 表示所有记录，不进行分页
             */
            resultList.addAll(cacheForTable);
        }
    }

    /**
     * 对缓存记录进行排序
     *
     * @param sortList
     */
    private void processOrder(OrderInfo sortList) {
        if (null != sortList) {
            Collections.sort(cacheForTable,
                    FlowCompareComparator.getComparatorByFieldName(sortList.getOrderField(), sortList.getOrderType()));
        }
    }
}
