/*
 * Builds a zone attack top-N view for integration by reusing two other report data sets.
 * prepareData runs ZoneAttackCountTopNDataSet to get the ranked zones and their attack counts. For
 * each zone it then runs ZoneAttackTimeTopNDataSet with that zone's id to fill in the total attack
 * time text, and it stores the results as ZoneOrIpTopNView rows. When the query asks for it, a
 * copy of the rows is handed to the TransmitZoneOrIpTopNViewData singleton under the session id.
 * fetchData and getAllCount only read the rows, so prepareData must run first.
 */
package com.hs.atic.analysis.report.attack.zoneattack;

import com.hs.atic.analysis.report.integration.TransmitZoneOrIpTopNViewData;
import com.hs.atic.analysis.report.integration.ZoneOrIpTopNView;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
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

public class ZoneAttackCountTopN4Integratioin extends IJavaDataSource {

	private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_attack", AticConstants.ATIC_REPORT_ATTACK_LOG_ID);
	private List<ZoneOrIpTopNView> dataList = new ArrayList<ZoneOrIpTopNView>();
	/**
	 * prepareData saves this and dataSourceId so that getAttackTotalDate can pass the same ids to
	 * the per-zone time query.
	 */
	private String reportId;
	private String dataSourceId;

	// sort
	public List<ZoneOrIpTopNView> sortListByField(List<ZoneOrIpTopNView> beSortedList, String sortField, String sortType)
			throws IllegalArgumentException {
		// Rows are compared by the bean property named sortField. Only "DESC" reverses the order.
		Comparator<ZoneOrIpTopNView> comparator = new BeanComparator(sortField);
		if (sortType.equals("DESC")) {
			comparator = new ReverseComparator(comparator);
		}
		// When called from fetchData, this sorts dataList itself in place.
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
		} else {
			orderedList = dataList;
		}

		// 导出不分页，pageIndex和pageSize给0即可
		if (pageIndex == 0 && pageSize == 0) {
			return orderedList;
		}

		// 分页
		List<ZoneOrIpTopNView> list = new ArrayList<ZoneOrIpTopNView>();
		int startIndex = (int) ((pageIndex - 1) * pageSize);
		// A start before the list or past its end returns an empty page at once. With 15 rows and
		// pageSize 10, page 3 gives start 20 and so an empty page.
		if (startIndex < 0 || startIndex >= orderedList.size()) {
			return list;
		}
		int endIndex = (int) (pageIndex * pageSize);
		// Page 2 of that example gives end 20, which is clamped to 15, so rows 10 to 14 are
		// returned.
		if (endIndex < 0 || endIndex >= orderedList.size()) {
			endIndex = orderedList.size();
		}

		if (!orderedList.isEmpty()) {
			list.addAll(orderedList.subList(startIndex, endIndex));
		} else {
			return list;
		}

		return list;
	}

	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		return dataList.size();
	}

	@Override
	public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		this.reportId = reportId;
		this.dataSourceId = dataSourceId;
		// The list is replaced rather than cleared, so a caller still holding the previous list,
		// as returned by an unpaged fetchData, keeps its rows.
		dataList = new ArrayList<ZoneOrIpTopNView>();

		// step1: 调用ZoneAttackCountTopNDataSet获取数据
		ZoneAttackCountTopNDataSet zoneAttackCountTopNDataSet = new ZoneAttackCountTopNDataSet();
		try {
			// Rows are built only when the count data set returns 0. Any other return value leaves
			// the list empty.
			if (0 == (zoneAttackCountTopNDataSet.prepareData(reportId, dataSourceId, queryCond, sessionId))) {
				// step2: 从prepareData的ZoneAttackCountTopNDataSet获取dataList数据
				List<ZoneAttackCountTopN> tempZoneAttackTopnData = zoneAttackCountTopNDataSet.getDataList();
				// step3: transform
				// 处理数据，用来显示
				processFinalData(tempZoneAttackTopnData, queryCond, sessionId);

				// step4: 按条件传递图表数据
				String isNeedTransmitChartData = String.valueOf(
						AnalysisUtil.getJsonValueItemList(queryCond, "isNeedTransmitChartData").get(0).getValue());
				// The chart data is sent only when the value is "true", in any letter case. The
				// copy keeps later changes to dataList, such as an in-place sort, out of the
				// cached rows.
				if (!AticUtil.isNull(isNeedTransmitChartData) && isNeedTransmitChartData.equalsIgnoreCase("true")) {
					// 缓存dataList的副本
					TransmitZoneOrIpTopNViewData.getInstance().addDataList(new ArrayList<>(dataList),
							sessionId);
				}

			}
		} catch (LegoCheckedException legoException) {
			dataList.clear();
			throw legoException;
		} catch (Exception e) {
			// Other failures are logged and leave an empty list, and prepareData still returns 0.
			dataList.clear();
			logger.error("ZoneAttackCountTopN4Integratioin prepareData() unknow exception", e);
		}

		logger.info("end ZoneAttackCountTopN4Integratioin prepareData");

		// 正常返回0,以让报表认为数据IO正常
		return 0;
	}

	// 处理数据用来显示
	private void processFinalData(List<ZoneAttackCountTopN> tempZoneAttackTopnData, Map<?, ?> queryCond, long sessionId) {
		// 无数据时置为空列表
		if (null == tempZoneAttackTopnData || tempZoneAttackTopnData.isEmpty()) {
			dataList = new ArrayList<ZoneOrIpTopNView>();
			return;
		}

		// One time data set serves every zone, and its zone id is reset before each query.
		ZoneAttackTimeTopNDataSet zoneAttackTimeTopNDataSet = new ZoneAttackTimeTopNDataSet();

		for (ZoneAttackCountTopN temp : tempZoneAttackTopnData) {
			// 初始化
			ZoneOrIpTopNView zoneOrIpTopNView = new ZoneOrIpTopNView();
			zoneOrIpTopNView.setName(temp.getZoneName());
			Long zoneId = temp.getZoneId();
			zoneOrIpTopNView.setAttackTimes(temp.getAttackTimes());

			// Each zone runs its own time query, so N ranked zones cost N extra prepareData calls.
			String attackTime = getAttackTotalDate(zoneAttackTimeTopNDataSet, zoneId, queryCond, sessionId);
			zoneOrIpTopNView.setDisTotalDate(attackTime);

			dataList.add(zoneOrIpTopNView);
		}
	}

	// 根据区域id获取攻击时间
	private String getAttackTotalDate(ZoneAttackTimeTopNDataSet zoneAttackTimeTopNDataSet,
			Long  zoneId, Map<?, ?> queryCond, long sessionId) {
		zoneAttackTimeTopNDataSet.setZoneId(zoneId);
		// Returns the total date text of the first row whose zone id equals the requested one. If
		// the query does not return 0, or no row matches, the result is an empty string.
		if (0 == zoneAttackTimeTopNDataSet.prepareData(reportId, dataSourceId, queryCond, sessionId)) {
			List<ZoneAttackTimeTopN> tempZoneAttackTopnData = zoneAttackTimeTopNDataSet.getDataList();
			for(ZoneAttackTimeTopN zoneAttackTimeTopN : tempZoneAttackTopnData) {
				// equals is used because zoneId is a boxed Long, and == would compare references.
				if(zoneAttackTimeTopN.getZoneId().equals(zoneId)) {
					return zoneAttackTimeTopN.getDisTotalDate();
				}
			}
		}
		return "";
	}
}
