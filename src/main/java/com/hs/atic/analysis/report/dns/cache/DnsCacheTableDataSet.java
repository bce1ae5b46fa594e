/*
 * Serves a report table of DNS cache rows that prepareData takes out of the TransmitData singleton
 * by session id. prepareData folds rows that share a domain name into the first of them and sums
 * their pps. It then divides that sum by one plus the number of non-zero pps rows that were added,
 * and sorts the result by pps in descending order. fetchData re-sorts that same list in place when
 * an order is given, and returns either all rows or one page; getAllCount reports the merged row
 * count. prepareData must run first, since the other two read only the list it leaves in
 * dnsCacheList.
 */
package com.hs.atic.analysis.report.dns.cache;

import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;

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
* DNS缓存表格DataSet<br/>.
* 内部接口,供报表框架调用
*/
public class DnsCacheTableDataSet extends IJavaDataSource {
	private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_dns",
			AticConstants.ATIC_REPORT_DNS_LOG_ID);
	/**
	 * Starts empty so fetchData and getAllCount see no rows before prepareData; prepareData
	 * replaces it with the session's list and shrinks that list in place while merging.
	 */
	private List<DnsCache> dnsCacheList = new ArrayList<DnsCache>();
	
	/**
	 * 对ArrayList进行排序
	 * @return List<DnsCache> 排序后的ArrayList
	 */
	public List<DnsCache> sortListByField(List<DnsCache> beSortedList, String sortField, String sortType)
		throws IllegalArgumentException{
	    
	    // BeanComparator reads the named bean property by reflection, so sortField must match a
	    // DnsCache getter; the raw type needs the warning suppression.
	    @SuppressWarnings({ "rawtypes", "unchecked" })
	    Comparator<DnsCache> comparator = new BeanComparator(sortField);

	    // Only the exact text "DESC" reverses the order; any other sort type, including "desc",
	    // sorts ascending, and a null sort type throws NullPointerException.
	    if (sortType.equals("DESC")){
	        comparator = new ReverseComparator(comparator);
	    }

	    // Sorts the given list itself and returns that same list, not a copy.
	    Collections.sort(beSortedList, comparator);
	    return beSortedList;
	}

	/**
	 * 查询数据列表
	 * @return List<?> DnsCache列表
	 */
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId,
			long sessionId) {
	    
	    List<DnsCache> orderedList = null;
	    
	    // With an order, dnsCacheList itself is re-sorted, so the new order also holds for later
	    // calls that pass no order.
	    if (null != sortList){
	        orderedList = sortListByField(dnsCacheList,sortList.getOrderField(),sortList.getOrderType());}
	    else{
	        orderedList = dnsCacheList;
	    }
	    
	    //生成报表不需要分页
	    if (pageIndex == 0 && pageSize == 0) {
		return orderedList;
	    }
	    
	    List<DnsCache> list = new ArrayList<DnsCache>();
	    // 分页
	    int startIndex = (int) ((pageIndex - 1) * pageSize);
	    // Pages are 1-based: pageIndex 2 and pageSize 10 give startIndex 10. Each of these yields
	    // an empty page: a start past the end, any start on an empty list, or a negative start
	    // from pageIndex 0 with a non-zero pageSize.
	    if (startIndex < 0 || startIndex >= orderedList.size()) {
		return list;
	    }
	    int endIndex = (int) (pageIndex * pageSize);
	    // The last page is cut at the list end: with 15 rows, pageIndex 2 and pageSize 10 give
	    // endIndex 20, lowered to 15, so rows 10 to 14 are returned.
	    if (endIndex < 0 || endIndex >= orderedList.size()) {
		endIndex = orderedList.size();
	    }
	    // An empty list already returned an empty page above; this check also returns an empty
	    // page for it.
	    if (!orderedList.isEmpty()) {
	        // The page is copied into a new list, so the caller does not hold a subList view over
	        // dnsCacheList.
	        list.addAll(orderedList.subList(startIndex, endIndex));
	        return list;
	    }

	    return list;
	}

	/**
	 * 获取DnsCache列表总数
	 * @return number of all datas
	 */
	public long getAllCount(String dataSourceId, long sessionId) {
	    // Counts rows after prepareData merged duplicate domains, so it matches what fetchData can
	    // page through.
	    return dnsCacheList.size();
	}

	/**
	 * 执行查询操作和初始化列表数据
	 */
	public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond,
			long sessionId) {
	    try {
	        // The session's entry is removed right after it is read, so each session's list is
	        // consumed by one prepareData call.
	        dnsCacheList = TransmitData.getInstance().getDataList().get(
	    	        sessionId);
	    	TransmitData.getInstance().removeData(sessionId);
	    	
	    	// A missing or empty list is swapped for a new empty list so fetchData and getAllCount
	    	// work on it without null checks.
	    	if (null == dnsCacheList || dnsCacheList.isEmpty()) {
			logger.info("dnsCacheList is null or empty");
			dnsCacheList = new ArrayList<DnsCache>();
			return 0;
		}
	    	
	        // 域名出现次数
	        Map<String, Integer> countMap = new HashMap<String, Integer>();
	        
	        // 合并相同域名的信息
	        for (int i=0;i<dnsCacheList.size();i++) {
	            DnsCache di = dnsCacheList.get(i);
	            // Resets the count to 1 for the row at i, which counts itself; fillCountMap then
	            // raises it for each later duplicate with non-zero pps.
	            countMap.put(di.getDnsName(), 1);
	            
	            // Walks backward from the end so removing row j does not shift the rows still to
	            // be visited; rows up to i never move, so i stays valid while the list shrinks.
	            for (int j=dnsCacheList.size()-1;j>i;j--) {
	        	fillCountMap(di, j, countMap); 
	            }
                }
	        
	        // 流量取平均值
                for (int i=0;i<dnsCacheList.size();i++) {
                    DnsCache di = dnsCacheList.get(i);
                    int times = 1;
                    if (!countMap.isEmpty()) {
                        // Every remaining name was put into countMap by the loop above, so the
                        // lookup finds it whenever the list has rows.
                        times = countMap.get(di.getDnsName());
                    }
                    
                    // 计算流量平均值
                    if (times > 1) {
                        // Integer division truncates: rows with pps 10 and 25, merged to 35 with
                        // count 2, give 17.
                        long packets = di.getPps()/times;
                        //取整
                        di.setPps(packets);
                    }
                }
	    	
	    } catch (LegoCheckedException legoException) {//捕获异常信息
	    	// Drops partly merged rows before handing the checked error back to the report
	    	// framework.
	    	dnsCacheList.clear();
			throw legoException;
	    } catch (Exception e) {
	    	// Other errors are only logged; the emptied list is still sorted below and 0 is
	    	// returned as on success.
	    	dnsCacheList.clear();
		logger.error("DnsCacheTableDataSet prepareData happened exception !",
			e);
	    }
	    
	    // 默认按照流量降序排序
            Comparator<DnsCache> comparator = new BeanComparator("pps");
            // Reversing the pps comparator puts the largest traffic first.
            comparator = new ReverseComparator(comparator);
            Collections.sort(dnsCacheList, comparator);
            
	    logger.info("end prepareDate");
	    return 0;
	}
	
	/**
	 * Merges row j into di when both have the same domain name. A non-zero pps is added to di and
	 * counted in countMap, while a zero-pps duplicate is removed without being counted, so it does
	 * not lower the average. Row j is removed on every match. Example: for rows A(10), A(20), A(0)
	 * with di the first, j=2 removes A(0) and j=1 adds 20, giving pps 30 and count 2, so 15 after
	 * averaging.
	 */
	private void fillCountMap(DnsCache di, int j, Map<String, Integer> countMap) {
	    DnsCache dj = dnsCacheList.get(j);
	    if (di.getDnsName().equals(dj.getDnsName())) {
        	String dnsName = di.getDnsName();
        	if (0 != dj.getPps()) {
        	    di.setPps(di.getPps()+dj.getPps());
        	    if (countMap.containsKey(dnsName)) {
        		int times = countMap.get(dnsName);
        		times++;
        		countMap.remove(dnsName);
        		countMap.put(dnsName, times);
        	    } else {
        		countMap.put(dnsName, 1);
        	    }
        	}
        	dnsCacheList.remove(j);
	    }
	}

}
