/*
 * Serves the source-IP DNS request trend by reusing DnsRequestOutGraphDataSet. prepareData
 * configures that data set with isIn and isSrcIp set and report type 1, runs it, and copies its
 * rows into dataList. fetchData and getAllCount then sort, page and count that copy.
 */
package com.hs.atic.analysis.report.dns.topn;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

/**
 * @ClassName: DnsRequestSrcIpInGraphDataSet.java
 * @Description: DNS请求源IP流量粒度趋势布局
 */

public class DnsRequestSrcIpInGraphDataSet extends IJavaDataSource {

    private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_dns", AticConstants.ATIC_REPORT_DNS_LOG_ID);

    /**
     * Replaced only when the delegate returns rows, so an empty result keeps rows from an earlier
     * call.
     */
    private List<DnsGraph> dataList = new ArrayList<DnsGraph>();

    /**
     * Sorts in place by the named bean property; only the exact string "DESC" reverses the order.
     */
    public List<DnsGraph> sortListByField(List<DnsGraph> beSortedList, String sortField,
            String sortType) throws IllegalArgumentException {

        Comparator<DnsGraph> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }

        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList,
            String dataSourceId, long sessionId) {

        List<DnsGraph> orderedList = null;

        if (null != sortList) {
            
            OrderInfo order = (OrderInfo) sortList;
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        } else {
            
            orderedList = dataList;
        }

        // Page index 0 with page size 0 returns the whole ordered list unpaged.
        if (pageIndex == 0 && pageSize == 0) {
            
            return orderedList;
        }

        List<DnsGraph> list = new ArrayList<DnsGraph>();

        // Pages are 1-based: with 25 rows, page 3 of size 10 gives rows 20 to 24, while page 4
        // starts at 30, which is moved to 25, so that page is empty.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if (startIndex < 0 || startIndex >= orderedList.size()) {
            
            startIndex = startIndex < 0 ? orderedList.size() - 1 : orderedList.size();
        }
        int endIndex = (int) (pageIndex * pageSize);
        if (endIndex < 0 || endIndex >= orderedList.size()) {
            
            endIndex = orderedList.size();
        }

        if (!orderedList.isEmpty()) {
            
            // The page is copied, so callers do not hold a view of dataList.
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        }

        return list;
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {

        return dataList.size();
    }
    
    @Override
    public Map<String,List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId){
        
        // Parameter extraction is left to AnalysisUtil.
        return AnalysisUtil.getPrepareParasMap(queryCond);
    }

    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond,
            long sessionId) {
        
        try {
            
            // When AnalysisUtil reports no query is needed for "SrcIpRequestTopN", nothing is
            // fetched and dataList keeps its earlier rows.
            boolean needQuery4InteReport = AnalysisUtil.checkNeedQuery4InteReport(queryCond, "SrcIpRequestTopN");
            
            if(!needQuery4InteReport){
            	
            	return 0;
            }
            
            DnsRequestOutGraphDataSet dataset = new DnsRequestOutGraphDataSet();
            dataset.setIsIn(true);
            dataset.setReportType(1);
            dataset.setIsSrcIp(true);
            
            // Rows are copied only when the delegate returns 0 and has data.
            if (0 == dataset.prepareData(reportId, dataSourceId, queryCond, sessionId)) {
          
            	List<DnsGraph> data = dataset.getDataList();
                if (null != data && !data.isEmpty()) {
                    
                    dataList.clear();
                    dataList.addAll(data);
                }
            }
        } catch (LegoCheckedException legoException) {

            // A LegoCheckedException from the delegate clears the rows and is rethrown; any other
            // exception also clears them but is only logged, and 0 is still returned.
            dataList.clear();
            throw legoException;
        } catch (Exception e) {
            
            dataList.clear();
            logger.error("DnsGraphDataSet prepareData() unknow exception", e);
        }
        
        return 0;
    }
}
