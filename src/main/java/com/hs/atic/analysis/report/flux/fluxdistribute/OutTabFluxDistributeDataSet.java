/*
 * Builds the outbound flux-distribution table of a report. prepareData reads the session's rows
 * from TransmitFluxDistributeData, removes them there, and appends a TOTAL, TCP, UDP, ICMP and
 * OTHER row to dataList. Before those rows are added, one protocol's percentage is shifted so the
 * parts add up to 100.0. fetchData and getAllCount serve that same dataList, so they return
 * nothing until prepareData has filled it. fetchData may sort dataList in place and then slice out
 * a 1-based page.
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

/**
 * @Description:报表-统计分析-流量分析-流量分布-流量类型
 */
public class OutTabFluxDistributeDataSet extends IJavaDataSource {
	/**
	 * 日志对象
	 */
	private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_flux", AticConstants.ATIC_REPORT_FLOW_LOG_ID);
	
	/**
	 * 报表数据对象
	 */
	private List<FluxDistribute> dataList = new ArrayList<FluxDistribute>();
	
	/**
	 * Sorts the list in place by the bean property named sortField, read through its getter, and
	 * returns that same list; only the exact string "DESC" reverses the order, and any other
	 * sortType sorts ascending.
	 */
	@SuppressWarnings("rawtypes")
	public List<FluxDistribute> sortListByField(List<FluxDistribute> beSortedList, String sortField, String sortType)
			throws IllegalArgumentException {

		Comparator comparator = new BeanComparator(sortField);
		if (sortType.equals("DESC")) {
			comparator = new ReverseComparator(comparator);
		}
		// The sort is stable, so rows with equal keys keep their previous relative order.
		Collections.sort(beSortedList, comparator);
		// 返回排序后的结果
		return beSortedList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
		List<FluxDistribute> orderedList = null;
		if (null != sortList) {
			OrderInfo order = sortList;
			// dataList itself is sorted, so this order persists into later calls that pass no
			// sortList.
			orderedList = this.sortListByField(this.dataList, order.getOrderField(), order.getOrderType());
		}else {
			orderedList = this.dataList;
		}
		
		if (pageIndex == 0 && pageSize == 0) {
			// Both zero means the whole live dataList, not a copy.
			return orderedList;
		}
		
		List<FluxDistribute> list = new ArrayList<FluxDistribute>();
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        // A start before the first row or past the end gives an empty page.
        if (startIndex < 0 || startIndex >= orderedList.size()) {
            return list;
        }
        // Example: 25 rows, pageIndex 3 and pageSize 10 give start 20 and end 30, which the next
        // check clamps to 25, so rows 20 to 24 come back.
        int endIndex = (int) (pageIndex * pageSize);
        if (endIndex < 0 || endIndex >= orderedList.size()) {
            endIndex = orderedList.size();
        }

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
	public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		this.logger.info("begin prepareData !");
		// 获取静态变量中的表格数据,同时清理静态变量数据
		List<FluxDistribute> tableFlowList = null;
		try {
			tableFlowList = TransmitFluxDistributeData.getInstance().getOutFluxDataList(sessionId);
			// The session's list is removed right after it is read so the holder does not keep it.
			TransmitFluxDistributeData.getInstance().removeOutFluxData(sessionId);

			// 计算各协议类型的流量分布数据
			getOutFluxDisOfAllType(tableFlowList);
			
		}catch(LegoCheckedException legoException) {
			// Only a LegoCheckedException drops the rows and propagates; any other exception is
			// logged and swallowed, leaving rows already added, and 0 is still returned.
			this.dataList.clear();
			throw legoException;
		}catch(Exception e) {
			this.logger.error("OutTabFluxDistributeDataSet prepareData happened exception !", e);
		}
		return 0;
	}
	
	/**
	 * @Description: 获取各协议类型(TCP/UDP/ICMP/OTHER)及合计的流量分布数据
	 * @param tableFlowList
	 * @return void
	 */
	private void getOutFluxDisOfAllType(List<FluxDistribute> tableFlowList) {
		if (null != tableFlowList && !tableFlowList.isEmpty()) {
			long totalFlow = 0L;
			double totalPercent = 0;
			FluxDistribute total = new FluxDistribute();
			FluxDistribute tcp = new FluxDistribute();
			FluxDistribute udp = new FluxDistribute();
			FluxDistribute icmp = new FluxDistribute();
			FluxDistribute other = new FluxDistribute();

			// Every input row counts toward totalFlow and totalPercent whatever its type; a type
			// match is case-insensitive and fills that type's row with a flowStr such as "1024"
			// and a percentStr such as "33.2%", and a repeated type's strings overwrite the
			// earlier ones.
			for (FluxDistribute flux : tableFlowList) {
				totalFlow += flux.getFlow();
				totalPercent += flux.getPercent();
				if ("TCP".equalsIgnoreCase(flux.getProtocolType())) {
					AnalysisUtil.copyProperties(flux, tcp);
					tcp.setFlowStr(String.valueOf(flux.getFlow()));
					tcp.setPercentStr(flux.getPercent() + "%");
				} else if ("UDP".equalsIgnoreCase(flux.getProtocolType())) {
					AnalysisUtil.copyProperties(flux, udp);
					udp.setFlowStr(String.valueOf(flux.getFlow()));
					udp.setPercentStr(flux.getPercent() + "%");
				} else if ("ICMP".equalsIgnoreCase(flux.getProtocolType())) {
					AnalysisUtil.copyProperties(flux, icmp);
					icmp.setFlowStr(String.valueOf(flux.getFlow()));
					icmp.setPercentStr(flux.getPercent() + "%");
				}  else if ("OTHER".equalsIgnoreCase(flux.getProtocolType())) {
					AnalysisUtil.copyProperties(flux, other);
					other.setFlowStr(String.valueOf(flux.getFlow()));
					other.setPercentStr(flux.getPercent() + "%");
				}
			}
			
			// With zero total flow nothing is appended and dataList keeps its previous content.
			if (totalFlow == 0L) {
				return;
			}
			
			processDataPercentContent(other, icmp, udp, tcp, totalPercent);
			
			total.setProtocolType("TOTAL");
			total.setFlow(totalFlow);
			total.setFlowStr(String.valueOf(totalFlow));
			// formatPercent(1D) is round(1000) / 10 = 100.0, whatever totalPercent was.
			total.setPercent(formatPercent(1D));
			total.setPercentStr(formatPercent(1D) + "%");
			
			// All five rows are appended even for types with no input row, which stay as
			// constructed above.
			this.dataList.add(total);
			this.dataList.add(tcp);
			this.dataList.add(udp);
			this.dataList.add(icmp);
			this.dataList.add(other);
		} else {
			logger.info("getOutFlowTableData is empty!");
		}
	}

	/**
	 * @Description:修正流量百分比的合计偏差,将与100%的差值补偿到第一个比例大于0的数据项(按other、icmp、udp、tcp顺序)
	 * @param other
	 * @param icmp
	 * @param udp
	 * @param tcp
	 * @param totalPercent
	 * @return void
	 */
	private void processDataPercentContent(FluxDistribute other, FluxDistribute icmp, FluxDistribute udp,
			FluxDistribute tcp, double totalPercent) {
		// Sets the chosen type to 100 minus the sum of all other input percentages. Example: tcp
		// 66.7 and udp 33.2 give totalPercent 99.9; other and icmp are 0, so udp is chosen, and 1
		// + (33.2 - 99.9) / 100 = 0.333 is formatted to 33.3, making the sum 100.0.
		double percent = 0D;
		// Only the first type with a percentage above zero is changed; if all four are zero
		// nothing is.
		if (other.getPercent() > 0) {
			percent = formatPercent(1 + (other.getPercent() - totalPercent) / 100);
			other.setPercent(percent);
			other.setPercentStr(percent + "%");
		}else if (icmp.getPercent() > 0) {
			percent = formatPercent(1 + (icmp.getPercent() - totalPercent) / 100);
			icmp.setPercent(percent);
			icmp.setPercentStr(percent + "%");
		}else if (udp.getPercent() > 0) {
			percent = formatPercent(1 + (udp.getPercent() - totalPercent) / 100);
			udp.setPercent(percent);
			udp.setPercentStr(percent + "%");
		}else if (tcp.getPercent() > 0) {
			percent = formatPercent(1 + (tcp.getPercent() - totalPercent) / 100);
			tcp.setPercent(percent);
			tcp.setPercentStr(percent + "%");
		}
	}

	/**
	 * @Description: 将比例值转换为百分数并四舍五入保留一位小数
	 * @param percent
	 * @return double
	 */
	private double formatPercent(double percent) {
		// Multiplies by 1000, rounds half up to a whole number, then divides by 10 to keep one
		// decimal: 0.12345 becomes 123.45, rounds to 123 and returns 12.3.
		long tmp = Math.round(percent * 1000);
		double base = 10D;
		return tmp / base ;
	}
	
}
