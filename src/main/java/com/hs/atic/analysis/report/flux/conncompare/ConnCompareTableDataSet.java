/*
 * Feeds the connection comparison table to the report engine. prepareData takes the session's
 * ConnCompare list from the TransmitConnCompareData singleton and keeps, in dataList, the rows
 * with a positive increase or current count. fetchData and getAllCount see rows only after it has
 * run. fetchData sorts dataList in place by a bean property and cuts one page from it.
 */
package com.hs.atic.analysis.report.flux.conncompare;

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
 * 连接详细对比
 */
public class ConnCompareTableDataSet extends IJavaDataSource
{
    private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_flux",
            AticConstants.ATIC_REPORT_FLOW_LOG_ID);
    /**
     * 结果集
     */
    private List<ConnCompare> dataList;

    /**
     * 构造函数，初始化结果集
     */
    public ConnCompareTableDataSet()
    {
        dataList = new ArrayList<ConnCompare>();
    }
    
    /**
     * 排序功能
     * @param beSortedList 要排序的结果集
     * @param sortField 排序字段
     * @param sortType 排序升降序
     * @return 返回排序后的列表
     * @throws IllegalArgumentException
     */
    @SuppressWarnings("unchecked")
    public List<ConnCompare> sortListByField(List<ConnCompare> beSortedList, String sortField, String sortType)
            throws IllegalArgumentException
    {
        // BeanComparator reads the property named by sortField through its ConnCompare getter, so
        // the name must match a bean property.
        Comparator<ConnCompare> comparator = new BeanComparator(sortField);
        // Only the exact string "DESC" reverses; any other value, lowercase "desc" included, sorts
        // ascending.
        if (sortType.equals("DESC"))
        {
            comparator = new ReverseComparator(comparator);
        }
        // Sorts in place and returns the same list, so fetchData leaves dataList reordered for
        // later calls.
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }
    
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList,
            String dataSourceId, long sessionId)
    {
        List<ConnCompare> orderedList = null;

        //排序
        if (null == sortList)
        {
            orderedList = dataList;
        }
        else
        {
            OrderInfo order = sortList;
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        }
        
        //分页
        if (pageIndex == 0 && pageSize == 0)
        {
            //不分页
            return orderedList;
        }

        // Pages are numbered from 1. With 25 rows and pageSize 10, page 2 covers indexes 10 to 19,
        // and page 3 starts at 20 with its end clamped to 25, giving 5 rows.
        List<ConnCompare> list = new ArrayList<ConnCompare>();
        // 确定分页数据在结果集的截取范围        
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        // A negative start (page 0 with a nonzero size) or a start past the end becomes the size,
        // giving an empty page.
        if (startIndex < 0 || startIndex >= orderedList.size())
        {
            startIndex = orderedList.size();
        }
        
        int endIndex = (int) (pageIndex * pageSize);
        
        if (endIndex < startIndex || endIndex >= orderedList.size())
        {
            endIndex = orderedList.size();
        }
        
        // 截取分页数据
        if (!orderedList.isEmpty())
        {
            // On an empty list startIndex and endIndex are both 0, so this check only skips an
            // empty copy.
            list.addAll(orderedList.subList(startIndex, endIndex));            
            return list;
        }
        // 无数据时返回空集合
        else
        {
            return list;
        }

    }

    /**
     * 准备用于生成报表的数据。
     * 
     * @param reportId 报表Id
     * @param dataSourceId 数据集ID
     */
    public int prepareData(String reportId,
            String dataSourceId, Map<?, ?> queryCond, long sessionId)
    {
        logger.info("begin prepareData !");
        
        try
        {
            List<ConnCompare> connTableData = TransmitConnCompareData.getInstance()
                    .getConnDataList(sessionId);// 获取连接对比表格数据
            TransmitConnCompareData.getInstance().removeConnData(sessionId);
            
            if (null == connTableData)
            {
                logger.info("getConnCompareData is null !");
                
                // Every path returns 0; the row count comes from getAllCount instead.
                return 0;
            }
            
            //不需要填充的数据不放到dataList
            for (ConnCompare connCompare : connTableData)
            {
                // Rows whose increase and current counts are both zero or less are dropped:
                // increase 0 with current 3 is kept, while 0 and 0 is not.
                if (connCompare.getIncreaseConn() > 0 || connCompare.getCurrentConn() > 0)
                {
                    // dataList is not cleared beforehand, so a second prepareData on the same
                    // instance appends to the earlier rows.
                    dataList.add(connCompare);
                }
            }
            
        }
        catch (LegoCheckedException legoException)
        {
            // Partially added rows are dropped before the checked exception is passed on.
            dataList.clear();
            
            throw legoException;
        }
        catch (Exception e)
        {
            // Other failures also empty the table but are only logged.
            dataList.clear();
            
            logger.error("ConnCompareTableDataSet prepareData happened exception !", e);
        }
       
        return 0;
    }
    
    @Override
    public long getAllCount(String dataSourceId, long sessionId)
    {
        return dataList.size();
    }

}
