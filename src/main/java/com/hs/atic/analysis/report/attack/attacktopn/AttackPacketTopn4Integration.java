/*
 * Turns attack top-N rows into two-column text rows for an integrated report. prepareData first
 * checks that the integrated report needs this query and that the user may see the chosen device
 * and zone. It then runs a fresh AttackPacketTopnDataSet when the device service type is 0, or an
 * AttackTimeTopnDataSet otherwise, and hands that data set's rows to processFinalData.
 * processFinalData rebuilds dataList, which fetchData sorts and pages and getAllCount counts, so
 * prepareData must run before either. On failure dataList is cleared: a LegoCheckedException is
 * rethrown and any other exception is only logged.
 */
package com.hs.atic.analysis.report.attack.attacktopn;

import com.hs.atic.analysis.report.integration.MulColumnView;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.security.ireport.engine.dataset.IFlexTableData;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

/**
 * 
 * <p>
 * Title: 历次攻击丢包TOP N的 DataSet源<br/>
 * </p>
 * 
 */
public class AttackPacketTopn4Integration extends IJavaDataSource {

	private CodeLog logger = FELogFactory
			.getInstance("vsm_atic_ui_analysis_attack",
					AticConstants.ATIC_REPORT_ATTACK_LOG_ID);

	/**
	 * Rows from the last prepareData call; replaced by processFinalData, cleared on failure and
	 * reordered in place when fetchData sorts.
	 */
	private List<MulColumnView> dataList = new ArrayList<MulColumnView>();

	@Override
	public List<IFlexTableData> getFlexTableHeader() {
		return null;
	}

	/**
	 * Sorts the given list in place by the bean property named sortField, read through
	 * BeanComparator, and returns that same list; only the exact string "DESC" reverses the order.
	 */
	public List<MulColumnView> sortListByField(List<MulColumnView> beSortedList,
			String sortField, String sortType) throws IllegalArgumentException {
		Comparator<MulColumnView> comparator = new BeanComparator(sortField);
		if (sortType.equals("DESC")) {
			comparator = new ReverseComparator(comparator);
		}

		Collections.sort(beSortedList, comparator);

		return beSortedList;
	}

	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList,
			String dataSourceId, long sessionId) {
		// Sorting with an OrderInfo reorders dataList itself, so the new order carries into later
		// fetches; without one the rows keep their built order.
		List<MulColumnView> orderedList = null;
		// 获取排序字段列表
		if (null != sortList) {
			OrderInfo order = sortList;
			orderedList = sortListByField(dataList, order.getOrderField(),
					order.getOrderType());
		} else {
			orderedList = dataList;
		}

		// A page index and a page size of both 0 return the whole list instead of a page.
		if (pageIndex == 0 && pageSize == 0) {
			return orderedList;
		}

		List<MulColumnView> list = new ArrayList<MulColumnView>();

		// Pages are 1-based: page 2 of size 10 over 15 rows gives start 10 and an end cut from 20
		// to 15, so rows 10 to 14 are returned; page 3 gives start 20 and end 30, both moved to
		// 15, which yields an empty page.
		int startIndex = (int) ((pageIndex - 1) * pageSize);
		if (startIndex < 0 || startIndex >= orderedList.size()) {
			startIndex = orderedList.size();
		}
		int endIndex = (int) (pageIndex * pageSize);
		if (endIndex < 0 || endIndex >= orderedList.size()) {
			endIndex = orderedList.size();
		}

		// The page is copied into a new list, so the caller does not get a view backed by
		// dataList.
		if (!orderedList.isEmpty()) {
			list.addAll(orderedList.subList(startIndex, endIndex));
			return list;
		} else {
			return list;
		}

	}

	@Override
	public long getAllCount(String dataSourceId, long sessionId) {

		return dataList.size();
	}

	@Override
	public int prepareData(String reportId, String dataSourceId,
			Map<?, ?> queryCond, long sessionId) {
		// Returns 0 on every path, so the outcome shows only in dataList; when the condition map
		// does not call for "AttackEventTopN", nothing is queried and dataList keeps its earlier
		// rows.
		if (!AnalysisUtil.checkNeedQuery4InteReport(queryCond,
				"AttackEventTopN")) {
			return 0;
		}
		DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
		List<JsonValueItem> jsonValueItemList = null;
		// web项目传值的key是netDevice_combobox，而不是deviceId@moid
		jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond,
				"netDevice_combobox");
		// Only the first netDevice_combobox value is used; processDeviceInfo fills the condition
		// form from it before the authority checks and the service-type branch read that form.
		String deviceId = String.valueOf(jsonValueItemList.get(0).getValue());
		AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

		// check用户是否有该清洗设备的权限
		if (!AnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
			return 0;
		}

		// check用户是否有该区域的权限
		if (!AnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
			return 0;
		}

		// 清洗设备
		if (0 == datastatConditionForm
				.getDevSerType().intValue()) {
			// A new data set instance is created on each call, so no rows from an earlier run
			// reach this one.
			AttackPacketTopnDataSet attackPacketTopnDataSet = new AttackPacketTopnDataSet();

			try {
				if (0 == attackPacketTopnDataSet
						.prepareData(reportId, dataSourceId, queryCond,
								sessionId)) {
					// Rows are converted only when the child's prepareData returns 0, and the
					// child gets the same condition map that was checked above.
					List<AttackTopn> tempAttackTopnData = attackPacketTopnDataSet
							.getDataList();
					processFinalData(tempAttackTopnData, queryCond,
							datastatConditionForm.getDevSerType());
				}
			} catch (LegoCheckedException legoException) {
				// 已经有错误码的异常，重新抛出
				dataList.clear();
				// Clearing the list before rethrowing keeps rows from an earlier run out of later
				// fetches.
				throw legoException;
			} catch (Exception e) {
				dataList.clear();
				logger.error("AttackCountDataSet prepareData happened exception !",
						e);
			}

		}// 监测设备
		else {
			// Any non-zero service type uses AttackTimeTopnDataSet, and that type is passed on, so
			// processFinalData leaves out the type-0-only drop lines.
			AttackTimeTopnDataSet attackPacketTopnDataSet = new AttackTimeTopnDataSet();
			try {
				if (0 == attackPacketTopnDataSet
						.prepareData(reportId, dataSourceId, queryCond,
								sessionId)) {
					List<AttackTopn> tempAttackTopnData = attackPacketTopnDataSet
							.getDataList();
					processFinalData(tempAttackTopnData, queryCond,
							datastatConditionForm.getDevSerType());
				}
			} catch (LegoCheckedException legoException) {
				// 已经有错误码的异常，重新抛出
				dataList.clear();
				throw legoException;
			} catch (Exception e) {
				dataList.clear();
				logger.error("AttackCountDataSet prepareData happened exception !",
						e);
			}
		}
		return 0;
	}

	/**
	 * Builds two text columns per row, numbered "Top 1", "Top 2" and so on in input order. Rows
	 * replace the previous contents of dataList.
	 */
	private void processFinalData(List<AttackTopn> tempAttackTopnData,
			Map<?, ?> queryCond, int deviceType) {
		// Null or empty input still replaces dataList with a new empty list, so getAllCount then
		// reports 0.
		if (null == tempAttackTopnData || tempAttackTopnData.isEmpty()) {
			dataList = new ArrayList<MulColumnView>();
			return;
		}

		Locale locale = AnalysisUtil.getCurrentUserLocale4Report(queryCond);
		// The rank follows input order, e.g. the third input row becomes "Top 3".
		int topNum = 1;
		String newLineStr = "\n";
		String topNStr = "Top ";
		String attackTypeStr = AticUtil.getText(
				"atic.report.integration.attackType", locale);
		String attackStartTimeStr = AticUtil.getText(
				"atic.report.integration.attackStartTime", locale);
		String statusStr = AticUtil.getText("atic.report.integration.attackStatus",
				locale);
		String attackIpStr = AticUtil.getText("atic.report.integration.attackIp",
				locale);
		String attackPacketStr = AticUtil.getText(
				"atic.report.integration.dropPacket", locale);
		String maxDropKbpsStr = AticUtil.getText(
				"atic.report.integration.dropMaxKbps", locale);

		String abnormalStartTimeStr = AticUtil.getText(
				"atic.report.integration.abnormalStartTime", locale);
		String attackEndTimeStr = AticUtil.getText(
				"atic.report.integration.attackEndTime", locale);
		String zoneNameStr = AticUtil.getText(
				"atic.report.integration.zoneName", locale);
		String attackDuration = AticUtil.getText(
				"atic.report.integration.attackDuration", locale);
		String limitValueStr = AticUtil.getText(
				"atic.report.integration.limitValue", locale);
		dataList = new ArrayList<MulColumnView>();
		for (AttackTopn attackTopn : tempAttackTopnData) {
			MulColumnView mulColumnView = new MulColumnView();
			mulColumnView.setTopNum(topNStr + topNum);
			// The status label is looked up in the locale's status map by the numeric status as
			// text, e.g. status 0 looks up "0".
			String attackStatus = AnalysisUtil.getExactLogAttackStatus(locale).get(
					String.valueOf(attackTopn.getAttackStatus()));
			String endTime = "";
			// Any non-zero status shows "-" as the end time; only status 0 shows the row's end
			// time string.
			if (0 != attackTopn.getAttackStatus().intValue()) {
				endTime = "-";
			} else {
				endTime = attackTopn.getEndTimeStr();
			}
			String startTimeAttack = "";
			if (AticUtil.isNull(attackTopn.getStartTimeAttackStr())) {
				startTimeAttack = "-";
			} else {
				startTimeAttack = attackTopn.getStartTimeAttackStr();
			}
			// Each part is a localized label followed by its value, joined by "\n"; the first
			// column ends with the duration and no line break, so the drop line adds its own break
			// first.
			String firstColumn = attackTypeStr + attackTopn.getAttackTypeName()
					+ newLineStr + attackStartTimeStr + startTimeAttack + newLineStr
					+ statusStr + attackStatus + newLineStr + attackIpStr
					+ IPUtil4Atic.compressIP(attackTopn.getZoneIpStr()) + newLineStr
					+ attackDuration + attackTopn.getDurationStr();
			String secondColumn = abnormalStartTimeStr
					+ attackTopn.getStartTimeAlertStr() + newLineStr
					+ attackEndTimeStr + endTime + newLineStr + zoneNameStr
					+ attackTopn.getZoneName() + newLineStr;
			// Only type 0 devices add the drop rate line (labelled Kbps) and the dropped packet
			// count. The limit value line always ends the second column.
			if (0 == deviceType) {
				firstColumn = firstColumn + newLineStr + maxDropKbpsStr
						+ attackTopn.getMaxDropKbps() + "Kbps";
				secondColumn = secondColumn + attackPacketStr
						+ attackTopn.getDropPacketsStr() + newLineStr;
			}
			secondColumn = secondColumn + limitValueStr + attackTopn.getLimitDis();
			mulColumnView.setFirstColumn(firstColumn);
			mulColumnView.setSecondColumn(secondColumn);
			dataList.add(mulColumnView);
			topNum++;
		}
	}
}
