/*
 * Turns the per-session IP location flow list held by IpLocationTopNStaticData into IpLocationTopN
 * rows for a report table. prepareData takes and removes the session's list, keeps rows with
 * positive flow, scales their time by 1000 and sorts them by dateTime ascending. fetchData and
 * getAllCount then serve that dataList; fetchData may re-sort it in place and slice out a 1-based
 * page.
 */
package com.hs.atic.analysis.report.flux.iplocation;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.sdk.analysis.form.IpLocationTopNForm;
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

public class IpLocationFlowTableDataSet extends IJavaDataSource {
	private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_dns", AticConstants.ATIC_REPORT_DNS_LOG_ID);
	/**
	 * Shared by every method here; prepareData appends to it and the sort calls reorder it in
	 * place.
	 */
	private List<IpLocationTopN> dataList = new ArrayList<IpLocationTopN>();
	
	@SuppressWarnings("rawtypes")
	public List<IpLocationTopN> sortListByField(List<IpLocationTopN> beSortedList, String sortField, String sortType)
			throws IllegalArgumentException {

		// Only the exact string "DESC" reverses; any other value sorts ascending by the named bean
		// property.
		Comparator comparator = new BeanComparator(sortField);
		if (sortType.equals("DESC")) {
			comparator = new ReverseComparator(comparator);
		}
		Collections.sort(beSortedList, comparator);
		// 返回排序后的结果
		return beSortedList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
		List<IpLocationTopN> orderedList = null;
		if (null != sortList) {
			OrderInfo order = sortList;
			orderedList = this.sortListByField(this.dataList, order.getOrderField(), order.getOrderType());
		}else {
			orderedList = this.dataList;
		}
		
		// Both zero returns the live dataList, not a copy.
		if (pageIndex == 0 && pageSize == 0) {
			return orderedList;
		}
		
		List<IpLocationTopN> list = new ArrayList<IpLocationTopN>();
        // Pages are 1-based. A start outside the list gives an empty page.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if (startIndex < 0 || startIndex >= orderedList.size()) {
            return list;
        }
        // Example: 25 rows, pageIndex 3 and pageSize 10 give 20 to 30, with 30 clamped to 25
        // below.
        int endIndex = (int) (pageIndex * pageSize);
        if (endIndex < 0 || endIndex >= orderedList.size()) {
            endIndex = orderedList.size();
        }

        // An empty list has already returned an empty page above.
        if (!orderedList.isEmpty()) {
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        }
		return list;
	}

	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		return this.dataList.size();
	}
	
	@Override
	public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
			long sessionId) {
		return AnalysisUtil.getPrepareParasMap(queryCond);
	}
	
	@Override
	public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		List<IpLocationTopNForm> dnsTopNFormList = new ArrayList<IpLocationTopNForm>();
		try {
			dnsTopNFormList = IpLocationTopNStaticData.getInstance().getDataList(sessionId);
			//清理掉已取出的静态数据
			IpLocationTopNStaticData.getInstance().removeData(sessionId);

			if (null != dnsTopNFormList) {
				for (IpLocationTopNForm form : dnsTopNFormList) {
					// A row with zero or negative flow never reaches dataList, so getAllCount
					// counts only positive-flow rows.
					if (form.getFlowValue() <= 0L) {
						continue;
					}
					
					IpLocationTopN ipLocationTopN = new IpLocationTopN();
					// Multiplying by 1000L yields a long, e.g. 60 becomes 60000.
					ipLocationTopN.setDateTime(form.getDateTime() * 1000L);
					ipLocationTopN.setFlowValue(form.getFlowValue());
					ipLocationTopN.setIpLocationName(form.getIpLocationName());

					this.dataList.add(ipLocationTopN);
				}
			}

			// Ascending dateTime is the table's order when fetchData gets no sortList.
			this.dataList = sortListByField(this.dataList, "dateTime", "ASC");
		} catch (Exception e) {
			// Any failure empties the table and removes the session's data again, since the
			// exception may come before the first removal.
			this.dataList.clear();
			IpLocationTopNStaticData.getInstance().removeData(sessionId);
			logger.error("IpLocationFlowTableDataSet prepareData() unknow exception", e);
		}
		return 0;
	}

	/**
	 * Returns the live list, so a caller's changes affect what fetchData serves.
	 */
	public List<IpLocationTopN> getDataList() {
		return dataList;
	}

	public void setDataList(List<IpLocationTopN> dataList) {
		this.dataList = dataList;
	}
	
}
