/*
 * Turns one session's stored inbound flow rows into a five-row table (TOTAL, then TCP, UDP, ICMP
 * and OTHER) and serves it to the report engine. prepareData takes the session's rows from
 * TransmitFluxDistributeData and removes them there. getInFluxDisOfAllType then files each row
 * under its protocol, sums flow and percent, and corrects one percent so the protocols add up to
 * the total. fetchData and getAllCount read the shared dataList, which is sorted in place when an
 * order is given.
 */
package com.hs.atic.analysis.report.flux.fluxdistribute;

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

public class InTabFluxDistributeDataSet extends IJavaDataSource {
	
	//自定义日志输出
    private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_flux", AticConstants.ATIC_REPORT_FLOW_LOG_ID);
    
    /**
     * Rows served by fetchData and counted by getAllCount; getInFluxDisOfAllType appends to it,
     * and prepareData clears it only when an exception occurs.
     */
    private List<FluxDistribute> dataList = new ArrayList<FluxDistribute>();
    
    /**
     * 根据字段名对结果集进行排序
     * @param beSortedList
     * @param sortField
     * @param sortType
     * @return List<FluxDistribute>
     */
    public List<FluxDistribute> sortListByField(List<FluxDistribute> beSortedList, String sortField, String sortType)
            throws IllegalArgumentException {
        // BeanComparator reads the named bean property from each row, so sortField must name a
        // FluxDistribute property; "DESC" reverses the order, any other sortType sorts ascending,
        // and a null sortType throws.
        Comparator<FluxDistribute> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        // The list is sorted in place, and fetchData passes dataList itself, so the stored order
        // changes for every later page as well.
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }
    
    /**
     * 页面显示数据接口，按页返回数据。
     */
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
    	List<FluxDistribute> orderedList = null;
        if (null != sortList) {
            orderedList = sortListByField(dataList, sortList.getOrderField(), sortList.getOrderType());
        } else {
            orderedList = dataList;
        }

        // Both values zero means no paging, and the whole list is returned as is, not a copy.
        if (pageIndex == 0 && pageSize == 0) {
            return orderedList;
        }

        List<FluxDistribute> list = new ArrayList<FluxDistribute>();
        // Pages are 1-based. With 5 rows and pageSize 2, page 2 takes indexes 2 to 4, exclusive.
        // Page 4 starts past the end, so it is empty.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if ((startIndex < 0) || (startIndex >= orderedList.size())) {
            return list;
        }

        // An end past the list is clipped to its size: with 5 rows and pageSize 2, page 3 computes
        // an end of 6, clipped to 5, and returns one row.
        int endIndex = (int) (pageIndex * pageSize);
        if ((endIndex < 0) || (endIndex >= orderedList.size())) {
            endIndex = orderedList.size();
        }

        if (!orderedList.isEmpty()) {
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        }
        return list;
    }

    /**
     * 查询总条数接口，前台分页条件所依赖条数参数
     */
    public long getAllCount(String dataSourceId, long sessionId) {
        // Counts every prepared row whatever the arguments are, so the page count matches the full
        // list fetchData holds.
        return dataList.size();
    }
    
    /**
     * 获取传递的入向流量分布数据，并汇总处理
     * @param reportId
     * @param dataSourceId
     * @param queryCond
     * @return int
     */
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
    	logger.info("begin prepareData !");
        
    	List<FluxDistribute> tableFlowList = null;

        try {
			//获取传递数据
	    	tableFlowList = TransmitFluxDistributeData.getInstance().getInFluxDataList(sessionId);
	    	// The stored rows are dropped from TransmitFluxDistributeData right after they are
	    	// read, so this call consumes them.
	    	TransmitFluxDistributeData.getInstance().removeInFluxData(sessionId);
	    	
	    	getInFluxDisOfAllType(tableFlowList);
	    	
        } catch (LegoCheckedException legoException) {
        	dataList.clear();
			throw legoException;
        } catch (Exception e) {
        	dataList.clear();
            logger.error("InTabFluxDistributeDataSet prepareData happened exception !", e);
        }
        
        return 0;
    }
    
    /** 
     * @Title: getInFluxDisOfAllType
     * @Description: 处理流量分布各类型数据
     * @param tableFlowList
     */
    private void getInFluxDisOfAllType(List<FluxDistribute> tableFlowList) {
    	
    	// Null or empty input leaves dataList unchanged.
    	if (null == tableFlowList || tableFlowList.isEmpty()) {
    		logger.info("getInFlowTableData is empty!");
    		return ;
    	}
    	
		long totalFlow = 0;
		double totalPercent = 0;
		FluxDistribute total = new FluxDistribute();
		FluxDistribute tcp = new FluxDistribute();
		FluxDistribute udp = new FluxDistribute();
		FluxDistribute icmp = new FluxDistribute();
		FluxDistribute other = new FluxDistribute();
		
		// Every row adds to both totals, even when its protocol type matches none of the four
		// buckets; a later row with the same type replaces that bucket's display strings.
		for(FluxDistribute flux : tableFlowList){
			
			totalFlow += flux.getFlow();
			totalPercent += flux.getPercent();
        	
            if ("TCP".equalsIgnoreCase(flux.getProtocolType())) {
            	AnalysisUtil.copyProperties(flux,tcp);
            	tcp.setFlowStr(String.valueOf(flux.getFlow()));
            	tcp.setPercentStr(flux.getPercent()+"%");
            } else if ("UDP".equalsIgnoreCase(flux.getProtocolType())) {
            	AnalysisUtil.copyProperties(flux,udp);
            	udp.setFlowStr(String.valueOf(flux.getFlow()));
            	udp.setPercentStr(flux.getPercent()+"%");
            } else if ("ICMP".equalsIgnoreCase(flux.getProtocolType())) {
            	AnalysisUtil.copyProperties(flux,icmp);
            	icmp.setFlowStr(String.valueOf(flux.getFlow()));
            	icmp.setPercentStr(flux.getPercent()+"%");
            } else if ("OTHER".equalsIgnoreCase(flux.getProtocolType())) {
            	AnalysisUtil.copyProperties(flux,other);
            	other.setFlowStr(String.valueOf(flux.getFlow()));
            	other.setPercentStr(flux.getPercent()+"%");
            }
        }
        //所有流量为0，则不做处理
        if(totalFlow == 0){
        	return ;
        }
        //对流量分布百分比进行修正处理
        processDataPercentContent(other, icmp, udp, tcp, totalPercent);
        
        total.setProtocolType("TOTAL");
        total.setFlow(totalFlow);
        total.setFlowStr(String.valueOf(totalFlow));
        // formatPercent(1.0) computes round(1000) / 10 = 100.0, so the TOTAL row shows 100.0%.
        total.setPercent(formatPercent(1.0));
        total.setPercentStr(formatPercent(1.0)+"%");
        
        // Rows are appended in the fixed order TOTAL, TCP, UDP, ICMP, OTHER, and a bucket that no
        // input row matched is still added with its default values.
        dataList.add(total);
        dataList.add(tcp);
        dataList.add(udp);
        dataList.add(icmp);
        dataList.add(other);
	}
    
    /**
     * 根据不同协议类型，对流量分布百分比进行修正处理
     * @param other
     * @param icmp
     * @param udp
     * @param tcp
     * @param totalPercent
     */
    private void processDataPercentContent(FluxDistribute other, FluxDistribute icmp, FluxDistribute udp,
    		FluxDistribute tcp, double totalPercent ){
    	//对分布占比进行校验，总数必须为100%
    	double percent = 0;
    	// The first positive bucket, checked in the order OTHER, ICMP, UDP, TCP, absorbs the
    	// rounding gap: its new percent is 100 plus its old percent minus totalPercent. For
    	// example, TCP 60.1, UDP 30.0, ICMP 5.0 and OTHER 5.0 sum to 100.1, and OTHER becomes
    	// round((1 + (5.0 - 100.1) / 100) * 1000) / 10 = 4.9, so the four add to 100.0. If no
    	// bucket is positive, nothing changes.
    	if (other.getPercent() > 0) {
    		percent = formatPercent(1 + ((other.getPercent() - totalPercent) / 100));
    		other.setPercent(percent);
    		other.setPercentStr(percent+"%");
    	}else if (icmp.getPercent() > 0) {
    		percent = formatPercent(1 + ((icmp.getPercent() - totalPercent) / 100));
    		icmp.setPercent(percent);
    		icmp.setPercentStr(percent+"%");
    	}else if (udp.getPercent() > 0) {
    		percent = formatPercent(1 + ((udp.getPercent() - totalPercent) / 100));
    		udp.setPercent(percent);
    		udp.setPercentStr(percent+"%");
    	}else if (tcp.getPercent() > 0) {
    		percent = formatPercent(1 + ((tcp.getPercent() - totalPercent) / 100));
    		tcp.setPercent(percent);
    		tcp.setPercentStr(percent+"%");
    	}
    }
    
    /**
     * 求百分比并保留一位小数
     * @param percent
     * @return double
     */
    private double formatPercent(double percent){
    	// Turns a fraction into a percent with one decimal: 0.1234 gives round(123.4) = 123, then
    	// 12.3.
    	long tmp = Math.round(percent*1000);
        double base = 10.0;
		return tmp/base;
    }

}
