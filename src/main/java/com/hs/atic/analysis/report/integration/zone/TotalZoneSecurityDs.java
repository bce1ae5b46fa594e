/*
 * Builds the data for a zone summary report: getPrepareParasMap fills a map of single-element
 * string lists with titles, author, date range, the flags for which sub-reports to show, a
 * five-point overview text, a summary and chapter headings; prepareData stores the time
 * granularity and the totals map; fetchData turns one session's flow rows into average and peak
 * rows. The fields locale and deviceType are set in getPrepareParasMap, and timeSpan and dataList
 * are set in prepareData. fetchData and the text builders read these fields, so what they produce
 * depends on which of those calls has already run on the same instance. Several inputs come from
 * per-session singleton stores that are read and then removed. A deviceType of 1 gives a single
 * flow row and abnormal-event wording, and any other value gives inbound, attack and outbound rows
 * with attack wording.
 */
package com.hs.atic.analysis.report.integration.zone;

import com.hs.atic.analysis.report.attack.attacktype.AtackTypeDistribute;
import com.hs.atic.analysis.report.flux.flowcompare.FlowCompareChartDataSet;
import com.hs.atic.analysis.report.flux.flowcompare.FlowCompareComparator;
import com.hs.atic.analysis.report.flux.flowcompare.FlowCompareView;
import com.hs.atic.analysis.report.flux.flowcompare.TransmitFlowCompareData;
import com.hs.atic.analysis.report.integration.AvgAndMaxView;
import com.hs.atic.analysis.report.integration.TotalData4InteDataSource;
import com.hs.atic.analysis.report.integration.TransmitAttackData;
import com.hs.atic.analysis.report.integration.TransmitZoneOrIpTopNViewData;
import com.hs.atic.analysis.report.integration.ZoneOrIpTopNView;
import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareForm;
import com.hs.atic.util.AticUtil;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TotalZoneSecurityDs extends IJavaDataSource {

	/**
	 * Rows last built by fetchData. If a later session has no stored data, fetchData returns this
	 * list again; it is empty until a call has filled it.
	 */
	private List<AvgAndMaxView> resultList = new ArrayList<AvgAndMaxView>();
	/**
	 * Granularity code parsed from "timeLevel" in prepareData. Here 2 means hourly, 3 means daily,
	 * and anything else, including this default of 1, means five-minute points in getTimeNum.
	 */
	private Long timeSpan = (long) 1;
	/**
	 * Copied from DataStatConditionForm.getDevSerType() in getPrepareParasMap. The value 1 picks
	 * the single-flow layout and abnormal-event texts, and every other value picks the three-flow
	 * layout and attack texts.
	 */
	private int deviceType;
	private String schedule;
	/**
	 * Totals from TotalData4InteDataSource, keyed "abnormalCount", "ipCount" and "attackCount".
	 * Each reader treats a missing key as 0.
	 */
	private Map<String, Integer> dataList = new HashMap<String, Integer>();
	/**
	 * Static, so the latest prepareData call on any instance overwrites it for all instances.
	 */
	public static Integer totalAbnormalCount = 0;
	/**
	 * Null until getPrepareParasMap runs, and every text lookup in this class passes it through.
	 */
	private Locale locale;
	private static final String TAB_SPACE = "   ";
	
	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
		
		// Reading the session's rows and removing them straight away means this session's data is
		// consumed once; the next fetch finds nothing stored unless something stores it again.
		List<FlowCompareForm> tableData = TransmitFlowCompareData.getInstance().getDataList(sessionId);
		// 清禁子报表详情-带宽-入口流量、出口流量KPI折线图数据：列表数据传递完毕后，删除前台传递的条件Map
		TransmitFlowCompareData.getInstance().removeData(sessionId);
		if( null != tableData ){
			resultList =  processAvgAndMaxData4Table(tableData);	
		}
		return resultList;
	}

	/**
	 * Walks the rows once, keeping a running sum and a running peak with its logTime for inbound,
	 * attack and outbound flow. Each value is scaled by 1000, and averages divide the sum by the
	 * number of time points. For example, inbound values 10, 30 and 20 over 3 points give an
	 * average of 60*1000/3 = 20000 and a peak of 30000 at the second row's logTime.
	 */
	private List<AvgAndMaxView> processAvgAndMaxData4Table(List<FlowCompareForm> tableData) {
		List<AvgAndMaxView> resultList = new ArrayList<AvgAndMaxView>();
		
		//表格数据取启动报表页面带宽数据中表格数据   多天的数据为累加，最大值为多天中最大
		if ( null != tableData && !tableData.isEmpty()) {
			// This call must come before the reads of index 0, because it sorts tableData in
			// place, newest logTime first. The seed values therefore come from the latest row.
			Long timeNum = getTimeNum(tableData);
			Long totalInFlow = tableData.get(0).getMaxInFlow();
			Long maxInFlow = tableData.get(0).getMaxInFlow();
			Long maxInFlowTime = tableData.get(0).getLogTime();
			Long totalDropFlow = tableData.get(0).getMaxAttackFlow();
			Long maxDropFlow = tableData.get(0).getMaxAttackFlow();
			Long maxDropFlowTime = tableData.get(0).getLogTime();
			Long totalOutFlow = tableData.get(0).getMaxOutFlow();
			Long maxOutFlow = tableData.get(0).getMaxOutFlow();
			Long maxOutFlowTime = tableData.get(0).getLogTime();
			
			int i = 0; 
			for (FlowCompareForm form : tableData) {
				// Row 0 already seeded the sums and peaks, so it is skipped here; adding it again
				// would double-count it.
				if (i > 0) {
					totalInFlow += form.getMaxInFlow();
					// The time is updated before the peak on purpose, since both compare against
					// the old peak. Because the comparison is strict, a tie keeps the earlier row
					// in the sorted list, which is the later logTime.
					maxInFlowTime = maxInFlow < form.getMaxInFlow() ? form.getLogTime() : maxInFlowTime;
					maxInFlow = maxInFlow < form.getMaxInFlow() ? form.getMaxInFlow() : maxInFlow; 
					totalDropFlow += form.getMaxAttackFlow();
					maxDropFlowTime = maxDropFlow < form.getMaxAttackFlow() ? form.getLogTime() : maxDropFlowTime;
					maxDropFlow = maxDropFlow < form.getMaxAttackFlow() ? form.getMaxAttackFlow() : maxDropFlow; 
					totalOutFlow += form.getMaxOutFlow();
					maxOutFlowTime = maxOutFlow < form.getMaxOutFlow() ? form.getLogTime() : maxOutFlowTime;
					maxOutFlow = maxOutFlow < form.getMaxOutFlow() ? form.getMaxOutFlow() : maxOutFlow; 
				}
				i++;
			}
			
			// Only the inbound row is built for type 1, labelled with the detect text.
			if (deviceType == 1) {
				// 流量值乘以1000后作为平均值和峰值
				AvgAndMaxView inFlow = new AvgAndMaxView();
				inFlow.setNameColor(AnalysisUtil.getFontColor("77,130,249"));
				inFlow.setName(AticUtil.getText("atic.analysis.common.flux.detect", locale));
				// timeNum is at least 1, because the list is sorted newest first and so its end
				// minus start is never negative; this division cannot divide by zero.
				inFlow.setAvgValue(totalInFlow * 1000 / timeNum);
				inFlow.setMaxValue(maxInFlow * 1000);
				inFlow.setLogTime(maxInFlowTime);
				resultList.add(inFlow);
			} else {
				// 流量值乘以1000后作为平均值和峰值
				AvgAndMaxView inFlow = new AvgAndMaxView();
				inFlow.setNameColor(AnalysisUtil.getFontColor("77,130,249"));
				inFlow.setName(AticUtil.getText("atic.analysis.common.flux.in", locale));
				inFlow.setAvgValue(totalInFlow * 1000 / timeNum);
				inFlow.setMaxValue(maxInFlow * 1000);
				inFlow.setLogTime(maxInFlowTime);
				resultList.add(inFlow);

				AvgAndMaxView dropFlow = new AvgAndMaxView();
				dropFlow.setNameColor(AnalysisUtil.getFontColor("209,78,57"));
				dropFlow.setName(AticUtil.getText("atic.analysis.common.flux.attack", locale));
				dropFlow.setAvgValue(totalDropFlow * 1000 / timeNum);
				dropFlow.setMaxValue(maxDropFlow * 1000);
				dropFlow.setLogTime(maxDropFlowTime);
				resultList.add(dropFlow);
				
				AvgAndMaxView outFlow = new AvgAndMaxView();
				outFlow.setNameColor(AnalysisUtil.getFontColor("94,237,79"));
				outFlow.setName(AticUtil.getText("atic.analysis.common.flux.out", locale));
				// 出口平均流量 = 入口平均流量 - 攻击平均流量
				outFlow.setAvgValue(inFlow.getAvgValue()-dropFlow.getAvgValue());
				outFlow.setMaxValue(maxOutFlow * 1000);
				outFlow.setLogTime(maxOutFlowTime);
				resultList.add(outFlow);
			}
			return resultList;
		}
		return resultList;
	}

	/**
	 * Counts the time points between the oldest and newest row as the span divided by one step,
	 * plus 1, with the step chosen from timeSpan. The divisors treat logTime as milliseconds. For
	 * example, a 3-hour span of 10,800,000 gives 4 points when hourly and 37 at five-minute steps.
	 */
	private Long getTimeNum(List<FlowCompareForm> tableData) {
		if ( null != tableData && !tableData.isEmpty()) {
			// List按照时间戳进行排序
			Collections.sort(tableData, FlowCompareComparator.getComparatorByFieldName("logTime", "desc"));
			
			// 最晚的时间
	        Long endTime = tableData.get(0).getLogTime();  
	        // 最早的时间
	        Long startTime = tableData.get(tableData.size() -1).getLogTime();
	        
	        // 按时间粒度（小时、天、5分钟）计算时间点个数
	        Long returnTimeNum = 1L;
	        if (timeSpan.equals(2L)) {
	        	returnTimeNum = (endTime - startTime) / (3600l * 1000L) + 1;
			} else if (timeSpan.equals(3L)) {
				returnTimeNum = (endTime - startTime) / (3600l * 1000L * 24l) + 1;
			} else {
	        	returnTimeNum = (endTime - startTime) / (5 * 60l * 1000L) + 1;
	        }
	        
	        return returnTimeNum;
		}
		// Empty or null input counts as one point, so callers can always divide by the result.
		return 1L;
	}
	
	
	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		 return 0;
	}

	@Override
	public int prepareData(final String reportId, final String dataSourceId, final Map<?, ?> queryCond,
			final long sessionId) {
		
		//时间粒度
		Map<String, List<String>> timeSpanMap = AnalysisUtil.getPrepareParasMap(queryCond);
		// The first value under "timeLevel" must be numeric text, or Long.parseLong throws
		// NumberFormatException.
		String timeSpanStr = timeSpanMap.get("timeLevel").get(0);
		timeSpan = Long.parseLong(timeSpanStr);
		
		// 获取总的异常事件次数，攻击IP总数，攻击流量折线图数据
		TotalData4InteDataSource totalData4Inte = new TotalData4InteDataSource();
		// Replaces dataList wholesale. Later reads in getPrepareParasMap and its helpers see these
		// totals only if this has already run.
		dataList = totalData4Inte.processTotalData(queryCond, sessionId);	
		
		totalAbnormalCount = (dataList.get("abnormalCount") == null ? 0 : dataList.get("abnormalCount"));
		
		return 0;
	}

	@Override
	public boolean splitTask(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		return true;
	}
	
	@Override
	public Map<String, List<String>> getPrepareParasMap(final String reportId, final String dataSourceId, final Map<?, ?> queryCond,
			final long sessionId) {	
		// 获取当前用户信息中的Locale值
		locale = AnalysisUtil.getCurrentUserLocale4Report(queryCond);

		Map<String, List<String>> map = new HashMap<String, List<String>>();
		List<JsonValueItem> jsonValueItem = null;
		
		// 声明对象
		DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
		// 设备厂商、型号(拼接)
		String deviceName = AnalysisUtil.processDeviceType4SysAndZoneReport(queryCond, datastatConditionForm, map);
		// The condition form is filled by the call above, so deviceType must be read after it.
		deviceType = datastatConditionForm.getDevSerType();
		
		// 公司名称和Logo
		AnalysisUtil.processCompNameAndLogo4SysAndZoneReport(map, locale, "zone");
		// 二级标题：区域概要报表
		List<String> zoneReportName = new ArrayList<String>();
		zoneReportName.add( AticUtil.getText("report.total.zone.summary.zoneReport", locale) );
		map.put("tableTitle", zoneReportName);
		
		// 区域名称 String
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
		// String.valueOf turns a null text into the literal "null" rather than throwing. The zone
		// name feeds the cover title, the plain name entry and the HTML-trimmed table entry.
		String zoneName = String.valueOf(jsonValueItem.get(0).getText());
		// 封面标题： 区域概要报表-区域名称
		List<String> coverTitle = new ArrayList<String>();
		coverTitle.add( AticUtil.getText("report.total.zone.summary.zoneReport", locale) + "-" + zoneName );
		map.put("coverTitle", coverTitle);
		// 区域名称（目前是单个区域）
		List<String> zoneNameList = new ArrayList<String>();
		zoneNameList.add(zoneName);
		map.put("zoneName", zoneNameList);
		// 区域名称（表格用，经HTML处理）
		List<String> zoneNameList4Table = new ArrayList<String>();
		String zoneNameTemp = AnalysisUtil.getStrContent4HtmlFile(zoneName, AnalysisConstants.HTML_CONTENT_LENGHT);
		zoneNameList4Table.add(zoneNameTemp);
		map.put("zoneName4Table", zoneNameList4Table);
		
		// 作者 authorName
		List<String> authorName = new ArrayList<String>();
		String userName = AnalysisUtil.getCurrentLogUserName(queryCond);      // String
		userName = AnalysisUtil.getStrContent4HtmlFile(userName, AnalysisConstants.HTML_CONTENT_LENGHT);
		authorName.add(userName);
		map.put("authorName", authorName);
		
		// 报表类型
		List<String> reportTypes = new ArrayList<String>();
		reportTypes.add( AnalysisUtil.getReportType(queryCond, locale) );
		map.put("reportType", reportTypes);
		
		// 数据所属时间
		AnalysisUtil.setDateRange(queryCond, datastatConditionForm);
		List<String> datesOfData = new ArrayList<String>();
		String startDatesOfDataStr = AticUtil.convertTimeLong(datastatConditionForm.getStartTime());  // String
		String endDatesOfDataStr = AticUtil.convertTimeLong(datastatConditionForm.getEndTime());      // String
		String datesOfDataStr = "";
		// A single date is shown when start and end format the same. Otherwise the text is "start
		// to end", using the localized joining word.
		if (startDatesOfDataStr.equalsIgnoreCase(endDatesOfDataStr)) {
			datesOfDataStr = startDatesOfDataStr;
		} else {
			datesOfDataStr = startDatesOfDataStr + " " + AticUtil.getText("atic.report.common.to4Report", locale) + " " + endDatesOfDataStr;
		}
		datesOfData.add(datesOfDataStr);
		map.put("datesOfData", datesOfData);
		
		// 创建时间 createTime
		List<String> createTimes = new ArrayList<String>();
		// The current time is passed as whole seconds, not milliseconds.
		createTimes.add( AticUtil.convertTimeLong(System.currentTimeMillis() / 1000L) );  // String
		map.put("createTime", createTimes);
		
		// 设备型号  logCollector
		List<String> deviceNameList = new ArrayList<String>();
		deviceNameList.add(deviceName);                                   // String
		map.put("logCollector", deviceNameList);
		
		// 任务调度 
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "schedule");
		schedule = jsonValueItem.get(0).getText();   //一级报表 调度描述 String
		List<String> scheduleList = new ArrayList<String>();
		// The report template receives "true" or "false" as text under "showSchedule", depending
		// on whether AticUtil.isNull judges the schedule text empty.
		if (!AticUtil.isNull(schedule)) {
			scheduleList.add("true");
			map.put("showSchedule", scheduleList);
		} else {
			scheduleList.add("false");
			map.put("showSchedule", scheduleList);
		}
		
		// 勾选的报表ids以及TopN值s
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "reportIds");
		String reportIds = jsonValueItem.get(0).getText();             // String Ids
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "reportTopns");
		String reportTopns = jsonValueItem.get(0).getText();
		
		// The id list and the TopN list are read by the same index, so topNValueStr needs at least
		// as many entries as reportIdStr. For example, ids "A,SipSrcTopN,B" with TopNs "0,10,5"
		// give showA and showB set to ["true"], and BTOPN set to ["5"]. No ATOPN is added because
		// its value is "0", and the SIP id is skipped entirely.
		String[] reportIdStr = reportIds.split(",");
		String[] topNValueStr = reportTopns.split(",");
		List<String> reportShowList = new ArrayList<String>();
		// One list object is shared as the value of every "show..." key.
		reportShowList.add("true");
		// 跳过SIP相关的TopN报表
		for (int i = 0; i < reportIdStr.length ; i++) {
			if (reportIdStr[i].equalsIgnoreCase("SipSrcTopN") || reportIdStr[i].equalsIgnoreCase("SipCallerTopN")) {
				continue;
			}
			map.put("show"+reportIdStr[i], reportShowList);
			// 非 0 
			if (!topNValueStr[i].equals("0")) {
				List<String> reportShowTopNList = new ArrayList<String>();
				reportShowTopNList.add(topNValueStr[i]);
				map.put(reportIdStr[i]+"TOPN", reportShowTopNList);
			}
		}
		
		// 总体情况 totalSecurityText
		List<String> totalSecurityTextList = new ArrayList<String>();
		// The overview is one string with five numbered points separated by newlines. Point 1 is
		// indented by TAB_SPACE only, and points 2 to 5 by TAB_SPACE plus one space.
		StringBuffer totalSecurityText = new StringBuffer(TAB_SPACE);   
		
		// 1) 数据时间和区域名称
		totalSecurityText.append("1) ");
		String dataTimeAndZoneStr = AticUtil.getText("report.total.zone.summary.dataTimeAndZoneName", locale);
		Object[] dataTimeAndZoneObjs = {datesOfDataStr, zoneName  };
		dataTimeAndZoneStr = MessageFormat.format(dataTimeAndZoneStr, dataTimeAndZoneObjs);
		totalSecurityText.append(dataTimeAndZoneStr);
		totalSecurityText.append('\n');

		// 2)
		totalSecurityText.append(TAB_SPACE);
		totalSecurityText.append(' ');
		totalSecurityText.append("2) ");
		// 攻击IP总数
		int ipCount = (dataList.get("ipCount") == null ? 0 : dataList.get("ipCount"));
		String attackIpCountStr = AticUtil.getText("report.total.zone.summary.attackIpCount", locale);
		Object[] ipCountObjs = {ipCount};
		attackIpCountStr = MessageFormat.format(attackIpCountStr, ipCountObjs);
		totalSecurityText.append(attackIpCountStr);
		
		// 调用带宽数据源
		FlowCompareChartDataSet flowCompareChartDataSet = new FlowCompareChartDataSet();
		flowCompareChartDataSet.prepareData(reportId, dataSourceId, queryCond, sessionId);
		// 获取流量折线图数据
		@SuppressWarnings("unchecked")
		List<FlowCompareView> flowCompareViewList = (List<FlowCompareView>)flowCompareChartDataSet.fetchData(
					0, 0, null, dataSourceId, sessionId);
		
		// 3) 异常事件数、攻击事件数及拦截流量
		totalSecurityText.append('\n');
		totalSecurityText.append(TAB_SPACE);
		totalSecurityText.append(' ');
		totalSecurityText.append("3) "); 
		String attackCountStr = processAttackDataFormat4ThirdSummary(queryCond, flowCompareViewList );
		totalSecurityText.append(attackCountStr);

		
		// 4) 主要攻击类型及其占比
		totalSecurityText.append('\n');
		totalSecurityText.append(TAB_SPACE);
		totalSecurityText.append(' ');
		totalSecurityText.append("4) ");
		// Point 4 consumes and removes this session's attack-type data, and point 5 does the same
		// with the top-IP data.
		String attackTypeFormat = processAttackDataFormat4FourthSummary(sessionId);
		totalSecurityText.append(attackTypeFormat);

		// 5) 流量峰值、攻击时间及最大攻击IP
		totalSecurityText.append('\n');
		totalSecurityText.append(TAB_SPACE);
		totalSecurityText.append(' ');
		totalSecurityText.append("5) ");
		String attackDataFormat = processAttackDataFormat4FiveSummary(sessionId, flowCompareViewList, datastatConditionForm);
		totalSecurityText.append(attackDataFormat);
		
		totalSecurityText.append('\n');
		totalSecurityTextList.add(totalSecurityText.toString());
		map.put("totalSecurityText", totalSecurityTextList);
		
		// This is the same key as totalAbnormalCount, read from dataList directly; it decides
		// whether the summary has two points or the "no abnormal" line.
		Integer abnormalCount = (dataList.get("abnormalCount") == null ? 0 : dataList.get("abnormalCount"));
		
		// 主题总结 summaryDetail
		processSummary(map, abnormalCount);
		
		// 章节下方内容
		processChapterContent(map, reportIds);
		
		return map;
	}

	/**
	 * Joins the names of up to three entries in their stored order, each followed by a comma, and
	 * sums their counts. It then expresses that sum as a percentage, rounded to one decimal place,
	 * of abnormalCount for type 1 or attackCount otherwise.
	 */
	private String processAttackDataFormat4FourthSummary(long sessionId) {
		// 信息概览中的：“xx攻击类型” 及其占比
		List<AtackTypeDistribute> dataListTemp = new ArrayList<AtackTypeDistribute>();
		dataListTemp = TransmitAttackData.getInstance().getDataList(sessionId);
		TransmitAttackData.getInstance().removeData(sessionId);
		
		// top3
		int topnTemp = dataListTemp.size() <3 ? dataListTemp.size() : 3;
		String attackTypeStr = "";
		Long countNum = 0L;  // top3 的总次数
		for (int i=0; i< topnTemp; i++) {
			// 攻击类型
			attackTypeStr += dataListTemp.get(i).getAttackTypeName() + ",";
			countNum += dataListTemp.get(i).getCount();
		}
		
		// 计算百分比
		String percenet = "0%";
		Integer abnormalCount = (dataList.get("abnormalCount") == null ? 0 : dataList.get("abnormalCount"));
		Integer attackCount = (dataList.get("attackCount") == null ? 0 : dataList.get("attackCount"));
		// 1级报表
		if (deviceType == 1) {
			if (abnormalCount > 0) {
				double factor = Math.pow(10, 1);
				// The rounding works by multiplying by 10, adding 0.5, flooring and dividing by
				// 10. For example, 37 of 120 gives 30.8333... → 308.333 → 308 → "30.8%". A zero
				// denominator leaves "0%".
				percenet = Math.floor((double)countNum/(double)abnormalCount * 100 * factor + 0.5)/factor + "%";
			}
		// 2级报表
		} else {
			if (attackCount > 0) {
				double factor = Math.pow(10, 1);
				percenet = Math.floor((double)countNum/(double)attackCount * 100 * factor + 0.5)/factor + "%";
			}
		}
		// An empty name string means there were no entries, so the "no abnormal" text replaces the
		// percentage sentence.
		if (AticUtil.isNull(attackTypeStr)) {
			return AticUtil.getText("report.total.zone.summary.noabnormal", locale);
		} else {
			String attackTypeFormat = AticUtil.getText("report.total.zone.summary.attackTypeCount", locale);
			Object[] attackTypeObjs = {attackTypeStr, percenet };
			attackTypeFormat = MessageFormat.format(attackTypeFormat, attackTypeObjs);
			return attackTypeFormat;
		}
	}

	/**
	 * For type 1 the text carries only the abnormal-event count. Otherwise it carries the abnormal
	 * count, the attack count and the total attack volume, computed from the chart's attackFlow
	 * rates.
	 */
	private String processAttackDataFormat4ThirdSummary(Map<?, ?> queryCond, List<FlowCompareView> 
																flowCompareViewList) {
		// 异常事件数，攻击事件数和总流量
		// 1级报表异常事件数
		Integer abnormalCount = (dataList.get("abnormalCount") == null ? 0 : dataList.get("abnormalCount"));
		// 2级报表攻击事件数
		Integer attackCount = (dataList.get("attackCount") == null ? 0 : dataList.get("attackCount"));
		
		// 时间跨度类型
		FlowCompareConditionForm flowCompareConditionForm = new FlowCompareConditionForm();
		AnalysisUtil.processTimeParams(queryCond, flowCompareConditionForm);
		Integer timeSpanType = flowCompareConditionForm.getTimeSpanType();
		
		Long totalDropBps = 0L;
		Long maxInFlow = 0L;
		Long maxAttackFlow = 0L;
		for (FlowCompareView temp : flowCompareViewList) {
			// Each point's rate is summed and later multiplied by the seconds one point covers.
			totalDropBps += temp.getAttackFlow();   // 比特
			
			// 峰值
			maxInFlow = maxInFlow < temp.getMaxInFlow() ? temp.getMaxInFlow() : maxInFlow;
			maxAttackFlow = maxAttackFlow < temp.getMaxAttackFlow() ? temp.getMaxAttackFlow() : maxAttackFlow;
		}
		// The seconds per point follow the form's time-span type: 300 for under a day, 3600 for
		// under seven days, and 86400 otherwise.
		if (timeSpanType.equals(AnalysisConstants.LESS_THAN_ONE_DAY)) {
			totalDropBps = totalDropBps * 5 * 60;
		} else if (timeSpanType.equals(AnalysisConstants.LESS_THAN_SEVEN_DAYS)) {
			totalDropBps = totalDropBps * 60 * 60;
		} else {
			totalDropBps = totalDropBps * 60 * 60 * 24;
		}
		// KB 比特
		totalDropBps = totalDropBps / 1000L ; // 跟1024不同，为1000的关系
		
		// 总流量 字节KB/MB/GB
		String flowUnit = "KB";
		// Below 8388608 the value is divided by 8 and labelled KB. Up to 8589934592 it is divided
		// by 8192 (8*1024) and labelled MB, so 10,000,000 becomes 1220MB after integer division.
		// From there it is divided by 8388608 (8*1024*1024) and labelled GB.
		if (totalDropBps < 8388608L) {   // 1024 * 1024 * 8
			totalDropBps = totalDropBps / 8;
		} else if (8388608L <= totalDropBps && totalDropBps < 8589934592L) {   // 小于1024GB时
			flowUnit = "MB";
			totalDropBps = totalDropBps / 8192; 
		} else if (8589934592L <= totalDropBps) {
			flowUnit = "GB";
			totalDropBps = totalDropBps / 8388608; 
		}
		
		// 1级报表
		if (deviceType == 1) {
			String abnormalCountStr = AticUtil.getText("report.total.zone.summary.abnormalEventCount", locale);
			Object[] abnormalCountObjs = {abnormalCount};
			abnormalCountStr = MessageFormat.format(abnormalCountStr, abnormalCountObjs);
			return abnormalCountStr;
		} else {
			String attackCountStr = AticUtil.getText("report.total.zone.summary.attackEventCount", locale);
			// The volume is joined to its unit as a string first, so MessageFormat inserts it
			// without number grouping.
			Object[] attackCountObjs = {abnormalCount, attackCount, totalDropBps + flowUnit };
			attackCountStr = MessageFormat.format(attackCountStr, attackCountObjs);
			return attackCountStr;
		}
	}
	
	
	/**
	 * Finds the peak inbound and peak attack rates over the chart points and scales each to bps,
	 * Kbps or Mbps. It then picks one of four texts: the inbound-peak-only text for type 1, a full
	 * text when a top IP is present, a flow-only text when there is neither an IP nor an attack
	 * time, and a text with the attack time but no IP otherwise.
	 */
	private String processAttackDataFormat4FiveSummary(long sessionId , List<FlowCompareView> flowCompareViewList,
									DataStatConditionForm datastatConditionForm) {
		// 清洗设备：本期拦截成功**次攻击事件，最高拦截**bps</br>  攻击IP。
		// 检测设备： 入口流量峰值
		Long maxInFlow = 0L;
		Long maxAttackFlow = 0L;
		for (FlowCompareView temp : flowCompareViewList) {
			// 峰值
			maxInFlow = maxInFlow < temp.getMaxInFlow() ? temp.getMaxInFlow() : maxInFlow;
			maxAttackFlow = maxAttackFlow < temp.getMaxAttackFlow() ? temp.getMaxAttackFlow() : maxAttackFlow;
		}
		// Ip拦截数
		List<ZoneOrIpTopNView> zoneOrIpTopNViewTemp = new ArrayList<ZoneOrIpTopNView>();
		// This consumes and removes this session's top zone/IP rows; index 0 supplies the IP,
		// duration and attack count.
		zoneOrIpTopNViewTemp = TransmitZoneOrIpTopNViewData.getInstance().getDataList(sessionId);
		// 数据取出后，删除传递的数据
		TransmitZoneOrIpTopNViewData.getInstance().removeData(sessionId);
		
		// 单位统一
		String inUnit = "bps";
		// Values below 1048576 stay in bps, values up to 1073741824 are divided by 1024 into Kbps,
		// and values above that are divided by 1048576 into Mbps. For example, 5,000,000 becomes
		// 4882Kbps.
		if ( 1048576L <= maxInFlow && maxInFlow < 1073741824L) {  // 1024* 1024
			 inUnit = "Kbps";
			 maxInFlow = maxInFlow / 1024;
		} else if (1073741824L <= maxInFlow) {   // 1024* 1024 * 1024
			inUnit = "Mbps";
			maxInFlow = maxInFlow / 1048576;
		}
		String attackUnit = "bps";
		if ( 1048576L <= maxAttackFlow && maxAttackFlow < 1073741824L) {  // 1024* 1024
			attackUnit = "Kbps";
			maxAttackFlow = maxAttackFlow / 1024;
		} else if (1073741824L <= maxAttackFlow) {   // 1024* 1024 * 1024
			attackUnit = "Mbps";
			maxAttackFlow = maxAttackFlow / 1048576;
		}
		
		// 检测设备
		if (deviceType == 1) {
			// “未发现有攻击事件数据，入口流量峰值为**bps”；
			String attackDataFormat = AticUtil.getText("report.total.zone.summary.noAttackData", locale);
			Object[] attackDataObjs = {maxInFlow + inUnit};
			attackDataFormat = MessageFormat.format(attackDataFormat, attackDataObjs);
			return attackDataFormat;
		}
		
		String attackDataFormat = "";
		
		// 最高拦截流量开始时间 和 次数
		String attackTimeAndCountStr = AnalysisUtil.getAttackTime4SysAndZoneReport(sessionId, datastatConditionForm, locale);
		String attackTime = "";
		String attackCount = "";
		if (!AticUtil.isNull(attackTimeAndCountStr)) {
			// Only index 0 and index 1 are read, so any further "#" sections are ignored.
			attackTime = attackTimeAndCountStr.split("#")[0];
			attackCount = attackTimeAndCountStr.split("#")[1];
		}
		
		if (null != zoneOrIpTopNViewTemp && !zoneOrIpTopNViewTemp.isEmpty()) {
			attackDataFormat = AticUtil.getText("report.total.zone.summary.attackData", locale);
			String attackIp = zoneOrIpTopNViewTemp.get(0).getName();             // xxx ip
			String attackDuraData = zoneOrIpTopNViewTemp.get(0).getDisTotalDate(); // xx 攻击时长
			Long ipAttackCount = zoneOrIpTopNViewTemp.get(0).getAttackTimes();    // xx TopN攻击次数
			Object[] attackDataObjs = {maxInFlow + inUnit, maxAttackFlow + attackUnit, 
					attackTime, attackCount, attackIp, ipAttackCount, attackDuraData};
			attackDataFormat = MessageFormat.format(attackDataFormat, attackDataObjs);
		}  else if (AticUtil.isNull(attackTimeAndCountStr)) {
			// 无攻击IP且无攻击时间，仅展示流量
			attackDataFormat = AticUtil.getText("report.total.zone.summary.attackDataOnlyFlow", locale);
			Object[] attackDataObjs = {maxInFlow + inUnit, maxAttackFlow + attackUnit};
			attackDataFormat = MessageFormat.format(attackDataFormat, attackDataObjs);
		} else {
			attackDataFormat = AticUtil.getText("report.total.zone.summary.attackDataNoAttackIp", locale);
			Object[] attackDataObjs = {maxInFlow + inUnit, maxAttackFlow + attackUnit, 
					attackTime, attackCount};
			attackDataFormat = MessageFormat.format(attackDataFormat, attackDataObjs);
		}
	
		return attackDataFormat;
	}

	/**
	 * With a positive count the summary has two numbered localized sentences, each ending in a
	 * newline. Otherwise it is a single "no abnormal" sentence with no trailing newline.
	 */
	private void processSummary(Map<String, List<String>> map, Integer abnormalCount) {
		StringBuffer summaryText = new StringBuffer(TAB_SPACE);
		summaryText.append("1) ");
		// 有异常事件时展示总结
		if (abnormalCount > 0) {
			summaryText.append(AticUtil.getText("report.total.zone.summary1", locale));
			summaryText.append('\n');
			summaryText.append(TAB_SPACE);
			summaryText.append(' ');
			summaryText.append("2) ");
			summaryText.append(AticUtil.getText("report.total.zone.summary2", locale));
			summaryText.append('\n');
		} else {
			// 本期未发现异常事件
			summaryText.append(AticUtil.getText("report.total.zone.summary.noAbnormal", locale));
		}
		List<String> summaryTextList = new ArrayList<String>();
		summaryTextList.add(summaryText.toString());
		map.put("summaryDetail", summaryTextList);
	}

	/**
	 * Each id from reportIds is passed to every chapter helper together with its own number,
	 * starting at 2. The summary chapter takes the next number, so three ids get chapters 2, 3 and
	 * 4, and the summary is numbered "5.".
	 */
	private void processChapterContent(Map<String, List<String>> map, String reportIds) {
		int chartStart = 2;
		String[] reportIdStr = reportIds.split(",");
		for (int i = 0; i < reportIdStr.length; i++) {
			AnalysisUtil.processFlowCompareChapter(reportIdStr[i], chartStart, map, locale);
			AnalysisUtil.processAppFlowDisChapter(reportIdStr[i], chartStart, map, locale);
			AnalysisUtil.processAttackDisCountChapter(reportIdStr[i], chartStart, map, locale, deviceType);
			AnalysisUtil.processAttackDisPacketChapter(reportIdStr[i], chartStart, map, locale, deviceType);
			AnalysisUtil.processAttackTrendChapter(reportIdStr[i], chartStart, map, locale, deviceType);
			AnalysisUtil.processAttackCountChapter(reportIdStr[i], chartStart, map, locale, deviceType);
			AnalysisUtil.processAttackCountCompareChapter(reportIdStr[i], chartStart, map, locale, deviceType);
			AnalysisUtil.processAttackEventTopNChapter(reportIdStr[i], chartStart, map, locale, deviceType);
			AnalysisUtil.processIpAttackCountTopNChapter(reportIdStr[i], chartStart, map, locale, deviceType);
			AnalysisUtil.processTopNChapter(reportIdStr[i], chartStart, map, locale);
			chartStart ++;
		}
		
		List<String> summary = new ArrayList<String>();
		List<String> attackCountHeader = new ArrayList<String>();
		List<String> attackDurationHeader = new ArrayList<String>();
		// Both branches use the same summary text; only the two header texts differ, detect versus
		// clean.
		if (deviceType == 1) {
			summary.add(chartStart + "." + AticUtil.getText("report.clean.summary", locale));
			attackCountHeader.add(AticUtil.getText("report.detect.attackCountHeader", locale));
			attackDurationHeader.add(AticUtil.getText("report.detect.attackDurationHeader", locale));
		} else {
			summary.add(chartStart + "." + AticUtil.getText("report.clean.summary", locale));
			attackCountHeader.add(AticUtil.getText("report.clean.attackCountHeader", locale));
			attackDurationHeader.add(AticUtil.getText("report.clean.attackDurationHeader", locale));
		}
		map.put("summary", summary);
		map.put("attackCountHeader", attackCountHeader);
		map.put("attackDurationHeader", attackDurationHeader);
	}

	public String getSchedule() {
		return schedule;
	}

	public void setSchedule(String schedule) {
		this.schedule = schedule;
	}
		
}
