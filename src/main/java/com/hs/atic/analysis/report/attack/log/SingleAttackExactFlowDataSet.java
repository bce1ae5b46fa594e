/*
 * Builds the rows of a single-IP exact attack flow report for the iReport engine. prepareData
 * reads the filter values from the query map into a DataStatConditionForm, writes the start and
 * end times back into the "dateRange" item, asks the data-stat service for the flows of one
 * collector, and converts each result into an AttackExactFlow with display text for the zone, the
 * target and the attack type. The converted rows live in dataList, which getAllCount and fetchData
 * only read, so prepareData must run before either of them. fetchData sorts that list in place and
 * cuts a page from it.
 */
package com.hs.atic.analysis.report.attack.log;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.sdk.analysis.form.AttackExactFlowForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

public class SingleAttackExactFlowDataSet extends IJavaDataSource {

	private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_attack", AticConstants.ATIC_REPORT_ATTACK_LOG_ID);
	/**
	 * Holds the rows for the current query. prepareData clears it at the start of every call, and
	 * fetchData and getAllCount read it.
	 */
	private List<AttackExactFlow> dataList = new ArrayList<AttackExactFlow>();
	private IDataStatService dataStatService;

	// sort
	public List<AttackExactFlow> sortListByField(List<AttackExactFlow> beSortedList, String sortField, String sortType)
			throws IllegalArgumentException {
		// BeanComparator compares rows by the bean property whose name is sortField, so the field
		// must name a readable property of AttackExactFlow.
		Comparator<AttackExactFlow> comparator = new BeanComparator(sortField);
		// Only the exact string "DESC" reverses the order, and any other sort type sorts
		// ascending. A null sort type throws a NullPointerException here.
		if (sortType.equals("DESC")) {
			comparator = new ReverseComparator(comparator);
		}
		// The list passed in is sorted in place and returned itself, so a sort requested through
		// fetchData reorders dataList for all later pages too.
		Collections.sort(beSortedList, comparator);

		return beSortedList;
	}

	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
		List<AttackExactFlow> orderedList = null;
		// 排序
		if (sortList != null) {
			OrderInfo order = sortList;
			orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
		} else {
			orderedList = dataList;
		}

		// 导出不分页，pageIndex和pageSize给0即可
		if (pageIndex == 0 && pageSize == 0)
			return orderedList;

		// 分页
		List<AttackExactFlow> list = new ArrayList<AttackExactFlow>();
		// Pages are numbered from 1. With 15 rows and pageSize 10, page 2 gives start 10 and end
		// 20; the end is clamped to 15, so rows 10 to 14 are returned.
		int startIndex = (int) ((pageIndex - 1) * pageSize);
		// A start before the list or past its end is moved to the size, so subList(size, size)
		// yields an empty page instead of throwing. Page 3 of the example gives start 20, which is
		// moved to 15.
		if (startIndex < 0 || startIndex >= orderedList.size())
			startIndex = orderedList.size();
		int endIndex = (int) (pageIndex * pageSize);
		// Clamping the end keeps the last, partial page within bounds.
		if (endIndex < 0 || endIndex >= orderedList.size())
			endIndex = orderedList.size();

		// An empty list returns an empty page without calling subList.
		if (!orderedList.isEmpty()) {
			list.addAll(orderedList.subList(startIndex, endIndex));
		} else {
			return list;
		}

		return list;
	}

	@Override
	public long getAllCount(String arg0, long arg1) {
		return dataList.size();
	}

	@Override
	public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		// 一开始就清空将要与iReport平台交互的数据，防止重复查询导致数据被重复添加
		dataList.clear();

		// query conditions build
		DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
		// Each condition below uses only the first item of its list. The numbers are parsed before
		// the try block, so a non-numeric value throws NumberFormatException out of prepareData
		// instead of leading to a return of 0.
		List<JsonValueItem> jsonValueItem = null;

		// 设备IP
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "deviceIp");
		String deviceIp = String.valueOf(jsonValueItem.get(0).getValue());
		datastatConditionForm.setDeviceIp(deviceIp);

		// 设备类型
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "deviceType");
		String deviceType = String.valueOf(jsonValueItem.get(0).getValue());
		datastatConditionForm.setDevSerType(Integer.parseInt(deviceType));

		// 区域
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
		String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
		datastatConditionForm.setZoneId(Long.parseLong(zoneId));

		// 业务
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
		String bizId = String.valueOf(jsonValueItem.get(0).getValue());
		datastatConditionForm.setBisId(Long.parseLong(bizId));

		// 区域、业务 ip
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
		String zoneIp = String.valueOf(jsonValueItem.get(0).getValue());
		datastatConditionForm.setZoneIp(zoneIp);

		// 高级搜索时间
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "startTime");
		String startTime = jsonValueItem.get(0).getValue();
		datastatConditionForm.setStartTime(Long.parseLong(startTime));
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "endTime");
		String endTime = jsonValueItem.get(0).getValue();
		datastatConditionForm.setEndTime(Long.parseLong(endTime));

		// 攻击类型
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "attackType");
		// Attack type, protocol and port are read from the item's text, not from its value as the
		// conditions above are.
		String attackType = jsonValueItem.get(0).getText();
		datastatConditionForm.setAttackType(Integer.parseInt(attackType));

		// 协议类型
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "protocol");
		String protocol = jsonValueItem.get(0).getText();
		datastatConditionForm.setProtocol(Integer.parseInt(protocol));

		// 端口
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "port");
		String port = jsonValueItem.get(0).getText();
		datastatConditionForm.setPort(Integer.parseInt(port));

		// collectorIp
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "collectorIp");
		// The collector IP is not put into the condition form; it is passed to the service call as
		// a separate argument.
		String collectorIp = String.valueOf(jsonValueItem.get(0).getValue());

		List<AttackExactFlowForm> attackExactFlowFormList = new ArrayList<AttackExactFlowForm>();
		try {
			// 将startTime和endTime设置进dateRange菜单
			if (queryCond.containsKey("dateRange")) {
				// Item 0 receives the start time and item 1 the end time; value holds the
				// seconds and text holds the formatted time.
				JsonValueObj dateObj = (JsonValueObj) queryCond.get("dateRange");
				// value为秒数，text为格式化后的时间串
				((JsonValueItem) dateObj.getValueList().get(0))
						.setValue(startTime);
				((JsonValueItem) dateObj.getValueList().get(0)).setText(AticUtil.convertTimeLong(Long.parseLong(startTime)));

				((JsonValueItem) dateObj.getValueList().get(1))
						.setValue(endTime);
				((JsonValueItem) dateObj.getValueList().get(1)).setText(AticUtil.convertTimeLong(Long.parseLong(endTime)));
			}

			// The service is looked up again on every prepareData call and kept in the field.
			dataStatService = AnalysisUtil.getDataStatService();
			// 调用单IP精确攻击流量接口
			try {
				attackExactFlowFormList = dataStatService.getSingleAttackExactFlow(datastatConditionForm, collectorIp);
			} catch (Exception e) {
				logger.error("rmi service error, Failed to connect to the collector,collectorIp = " + collectorIp, e);
				// Any failure of the service call becomes this checked exception, not only a
				// failed connection. The outer catch rethrows it after clearing the rows.
				throw new LegoCheckedException(570504L);
			}

			// A null result leaves dataList empty, and the method still returns 0.
			if (null != attackExactFlowFormList) {
				processDataToDisplay(attackExactFlowFormList);
			}

		} catch (LegoCheckedException legoException) {
			// Clearing before rethrowing drops the rows already converted when the failure
			// happened, so fetchData never sees a partial result.
			dataList.clear();
			throw legoException;
		} catch (Exception e) {
			// Other exceptions, such as a failure while converting rows, are only logged. The rows
			// are cleared and prepareData still returns 0, so the report shows an empty table.
			dataList.clear();
			logger.error("SingleAttackExactFlowDataSet prepareData happened exception !", e);
		}

		// 正常返回0,以让报表认为数据IO正常
		return 0;
	}

	@Override
	public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
			long sessionId) {
		// The logo and name parameters come from the query map alone; the rows held by this data
		// set are not used.
		return AnalysisUtil.getLogoAndNameMap(queryCond);
	}

	// 处理查询到的数据用来显示
	private void processDataToDisplay(List<AttackExactFlowForm> attackExactFlowFormList) {
		IZoneService zoneService = BisUtil.getZoneService();
		for (AttackExactFlowForm form : attackExactFlowFormList) {
			AttackExactFlow flow = new AttackExactFlow();
			// Copies the matching properties from the service form. The log time is then replaced
			// by the form's value times 1000, so 1700 becomes 1700000.
			AticUtil.copyProperties(form, flow);
			// 格式转换
			flow.setLogTime(form.getLogTime() * 1000L);
			flow.setDispalyDeviceIp(form.getDeviceIp());
			// 区域名称
			ZoneInfoForm zoneForm = zoneService.getById(form.getZoneId());
			// When no zone has this id, the name is the localized unknown-zone text followed by
			// the id, so unknown zones can still be told apart.
			if (null == zoneForm) {
				flow.setZoneName(AticUtil.getText("atic.analysis.common.unknownZone") + form.getZoneId());
			}
			else {
				flow.setZoneName(zoneForm.getZoneDesc());
			}
			// 攻击对象
			if (form.getZoneIp().equals("0") && form.getBizId().longValue() == 0) {
				// A target with zone IP "0" and business id 0 is shown as "-". Any other target
				// shows its zone IP in compressed form.
				flow.setDisplayZoneIp("-");
			}
			else {
				flow.setDisplayZoneIp(IPUtil4Atic.compressIP(form.getZoneIp()));
			}
			// 攻击事件
			if (form.getAttackType() >= 10) {
				// Attack types of 10 and above are looked up by their code. Lower values build
				// their label from the zone id, device IP, protocol and port instead.
				flow.setDisplayAttackType(AnalysisUtil.getDisplayAttackType(String.valueOf(form.getAttackType())));
			}
			else {
				flow.setDisplayAttackType(AnalysisUtil.getCustomAttackTypeStr(form.getZoneId(), form.getDeviceIp(),
						form.getProtocol(), form.getPort()));
			}

			// Rows are added in the order the service returned them; they are sorted only later,
			// in fetchData.
			dataList.add(flow);
		}
	}

}
