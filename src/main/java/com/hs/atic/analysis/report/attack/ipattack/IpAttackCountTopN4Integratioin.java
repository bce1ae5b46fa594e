/*
 * Builds the IP-attack TopN rows for the combined report. prepareData runs
 * IpAttackCountTopNDataSet, turns each row into a ZoneOrIpTopNView holding the compressed
 * destination IP, the count and a total date found through IpAttackTimeTopNDataSet, and stores the
 * rows in dataList. When the query asks for it, it also caches a copy per session in
 * TransmitZoneOrIpTopNViewData. fetchData and getAllCount only read dataList, so prepareData must
 * run first.
 */
package com.hs.atic.analysis.report.attack.ipattack;

import com.hs.atic.analysis.report.integration.TransmitZoneOrIpTopNViewData;
import com.hs.atic.analysis.report.integration.ZoneOrIpTopNView;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

/**
 * IP受攻击排行 TopN数据源(综合报表使用)
 */
public class IpAttackCountTopN4Integratioin extends IJavaDataSource {
	private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_attack", AticConstants.ATIC_REPORT_ATTACK_LOG_ID); 
	/**
	 * Replaced on each prepareData call; sortListByField reorders this same list in place.
	 */
	private List<ZoneOrIpTopNView> dataList = new ArrayList<ZoneOrIpTopNView>();
	/**
	 * Kept from prepareData so getAttackTotalDate can pass the same ids to the time dataset.
	 */
	private String reportId;
	private String dataSourceId;
	/**
	 * <p>Description: 根据字段对list排序</p>
	 * @param beSortedList
	 * @param sortField
	 * @param sortType
	 * @return 排序后的list
	 * @throws IllegalArgumentException
	 */
	public List<ZoneOrIpTopNView> sortListByField(List<ZoneOrIpTopNView> beSortedList, String sortField, String sortType) throws IllegalArgumentException {
		// Compares rows by the value of the getter named by sortField.
		Comparator<ZoneOrIpTopNView> comparator = new BeanComparator(sortField);
		// Only the exact string "DESC" reverses the order; "desc" or any other value sorts
		// ascending, and a null sortType throws here.
		if (sortType.equals("DESC"))
		{
			comparator = new ReverseComparator(comparator);
		}
		// Sorts the given list in place and returns that same reference, so dataList keeps the new
		// order.
		Collections.sort(beSortedList, comparator);
		return beSortedList;
	}
	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {

		List<ZoneOrIpTopNView> orderedList = null;
		// 排序
		if (sortList != null) {
			OrderInfo order = sortList;
			orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
		}
		else {
			orderedList = dataList;
		}
		
		// Both zero means no paging: the whole list is returned.
		if (pageIndex == 0L && pageSize == 0L)
		{
			return orderedList;
		}

		List<ZoneOrIpTopNView> list = new ArrayList<ZoneOrIpTopNView>();
		// pageIndex is 1-based: page 2 of size 10 starts at 10; pageIndex 0 gives a negative start
		// and so an empty page.
		int startIndex =(int) ((pageIndex - 1) * pageSize);
		if (startIndex < 0 || startIndex >= orderedList.size())
		{
			return list;
		}
		int endIndex = (int) (pageIndex * pageSize);
		// With 15 rows, page 2 of size 10 has end 20, which is clamped to 15, giving rows 10 to
		// 14.
		if (endIndex < 0 || endIndex >= orderedList.size())
		{
			endIndex = orderedList.size();
		}
		if (!orderedList.isEmpty())
		{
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
	public int prepareData(String reportId, String dataSourceId,
			Map<?, ?> queryCond, long sessionId) {
		this.reportId = reportId;
		this.dataSourceId = dataSourceId;
		// A fresh list so rows from an earlier call never carry over.
		dataList = new ArrayList<ZoneOrIpTopNView>();
		
		IpAttackCountTopNDataSet zoneAttackCountTopNDataSet = new IpAttackCountTopNDataSet();
		try {
			int res = zoneAttackCountTopNDataSet.prepareData(reportId, dataSourceId, queryCond, sessionId);
			// 只有当List对象中数据已准备完毕时，其他数据源才会访问dataList对象以获取相关数据
			if(0 == res){
				List<IpAttackCountTopN> tempZoneAttackTopnData = zoneAttackCountTopNDataSet.getDataList();
				processFinalData(tempZoneAttackTopnData, queryCond, sessionId);
				
				// 准备要传递的数据，并缓存
				String isNeedTransmitChartData = String.valueOf(((JsonValueItem) AnalysisUtil
						.getJsonValueItemList(queryCond, "isNeedTransmitChartData").get(0)).getValue());
				if (!AticUtil.isNull(isNeedTransmitChartData)
						&& isNeedTransmitChartData.equalsIgnoreCase("true")) {
					// The copy keeps the cached list's order unchanged when fetchData later sorts
					// dataList.
					TransmitZoneOrIpTopNViewData.getInstance().addDataList(
							new ArrayList(dataList), sessionId);
				}
			}
		} catch (LegoCheckedException legoException) {			
			// Rows are cleared before LegoCheckedException is rethrown; other exceptions are only
			// logged.
			dataList.clear();
			
			throw legoException;			
		} catch (Exception e) {
			dataList.clear();
			
			logger.error("ZoneAttackCountTopN4Integratioin prepareData() unknow exception", e);
		}
		
		logger.info("end ZoneAttackCountTopN4Integratioin prepareData");
		return 0;
	}

	/**
	 * 此方法用于将中间结果整合成最终结果
	 * @param tempZoneAttackTopnData
	 * @param queryCond
	 * @param sessionId
	 */
    private void processFinalData(List<IpAttackCountTopN> tempZoneAttackTopnData, Map<?, ?> queryCond, long sessionId){
    	// Null or empty input leaves dataList empty.
    	if(null == tempZoneAttackTopnData || tempZoneAttackTopnData.isEmpty()){
    		dataList = new ArrayList<ZoneOrIpTopNView>();
    		return;  		
    	}
    	// One instance is reused for every row; getAttackTotalDate resets its zoneIp each time.
    	IpAttackTimeTopNDataSet zoneAttackTimeTopNDataSet = new IpAttackTimeTopNDataSet();
    	for(IpAttackCountTopN temp : tempZoneAttackTopnData){
    		ZoneOrIpTopNView zoneOrIpTopNView = new ZoneOrIpTopNView();
    		zoneOrIpTopNView.setName(IPUtil4Atic.compressIP(temp.getDisIp()));
    		String zoneIp = temp.getZoneIp();
    		zoneOrIpTopNView.setAttackTimes(temp.getAttackTimes());
    		// Runs one time-dataset query per row, so N rows cost N queries.
    		zoneOrIpTopNView.setDisTotalDate(getAttackTotalDate(zoneAttackTimeTopNDataSet, zoneIp, queryCond, sessionId));
    		dataList.add(zoneOrIpTopNView);
    	}
    	
    }
    
	/**
	 * 此方法用于获取时间
	 * @param zoneAttackTimeTopNDataSet
	 * @param zoneIp
	 * @param queryCond
	 * @param sessionId
	 */
    private String getAttackTotalDate(IpAttackTimeTopNDataSet zoneAttackTimeTopNDataSet, String zoneIp, Map<?, ?> queryCond, long sessionId){
    	// Must be set before prepareData so the query targets this row's IP.
    	zoneAttackTimeTopNDataSet.setZoneIp(zoneIp);
    	int res = zoneAttackTimeTopNDataSet.prepareData(reportId, dataSourceId, queryCond, sessionId);
    	if(0 == res){
            List<IpAttackTimeTopN>  tempZoneAttackTopnData = zoneAttackTimeTopNDataSet.getDataList();
       	 	for(IpAttackTimeTopN zoneAttackTimeTopN:tempZoneAttackTopnData){
       	 		// Compressed forms are compared so different spellings of the same address match;
       	 		// the first match wins.
       	 		if(IPUtil4Atic.compressIP(zoneAttackTimeTopN.getZoneIp()).equals(IPUtil4Atic.compressIP(zoneIp))){
	    	 		return zoneAttackTimeTopN.getDisTotalDate();
	    	 	}	    	 		
	    	} 
    	}
    	// Empty when the query fails or no row matches.
    	return "";
    }
}
