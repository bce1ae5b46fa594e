/*
 * Builds the rows of a paged attack-log report for one device, which the report engine consumes
 * through prepareData, fetchData and getAllCount. prepareData must run first: it turns the
 * query-condition map into a DataStatConditionForm and keeps the raw map for later authority
 * checks. fetchData then applies paging and asks the device's collector for attack-log records and
 * their total count. It turns each record into a display AttackLog with localized status, zone
 * name, domain, time and type text, plus a drill-down link. For TopN queries it keeps only the top
 * rows and disables drill-down. Zone names and resource texts are cached per instance across
 * calls.
 */
package com.hs.atic.analysis.report.attack.log;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AttackLogForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.zone.form.IpDomainForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IIpDomainService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.collector.ICollectorService;
import com.hs.vsm.collector.entity.CollectorInfo;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

/**
 * Report data source; one instance keeps the conditions from prepareData and the rows and count
 * from the last fetchData.
 */
public class AttackLogDataSet extends IJavaDataSource {

	/**
	 * Logs timing and failures of each fetch.
	 */
	private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_attack", AticConstants.ATIC_REPORT_ATTACK_LOG_ID);
	/**
	 * Holds the rows of the last fetch; fetchData replaces it, and getTopnData may swap it for a
	 * truncated copy.
	 */
	private List<AttackLog> dataList = null;
	/**
	 * Holds the count returned by the collector in getSingleDeviceData and reported by
	 * getAllCount; if the count call fails, it keeps the previous value.
	 */
	private Integer total = 0;
	/**
	 * Caches localized texts by resource key, so each key is looked up at most once per instance.
	 */
	private Map<String, String> resMap = new HashMap<String, String>();
	/**
	 * Caches display names by zone id, for known zones and for unknown ones alike.
	 */
	private Map<Long, String> zoneInfoMap = new HashMap<Long, String>();
	private IDataStatService dataStatService;
	private IZoneService zoneService;
	/**
	 * Built by prepareData; fetchData sets paging on it, and the other methods read device, type
	 * and TopN values from it.
	 */
	private DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
	/**
	 * Raw query conditions kept from prepareData; fetchData passes them to the device and zone
	 * authority checks.
	 */
	private Map<?, ?> queryCond4Security;
	private Long currentLogUserId;
	/**
	 * Line separator for multi-line cells, set by fetchData. With "<br>" the cells are HTML and
	 * toMarkupText escapes values; with "\n" they are plain text and values pass through
	 * unchanged.
	 */
	private String nextLineStr = "<br>";
	
	public AttackLogDataSet() {}

	/**
	 * Sorts the given list in place by a bean property through BeanComparator, and returns the
	 * same list. Only the exact string "DESC" reverses the order; any other sortType gives
	 * ascending order.
	 */
	public List<AttackLog> sortListByField(List<AttackLog> beSortedList, String sortField, String sortType) throws IllegalArgumentException {
		Comparator<AttackLog> comparator = new BeanComparator(sortField);
		if (sortType.equals("DESC")) {
			comparator = new ReverseComparator(comparator);
		}
		Collections.sort(beSortedList, comparator);
		return beSortedList;
	}

	/**
	 * Resolves a zone id to its display name through the zone service and caches the result. A
	 * zone the service cannot find gets the localized unknown-zone text followed by the id, so
	 * zone 7 would show that text followed by "7".
	 */
	private String processZoneName(Long zoneId) {
		String res = "";
		if (!zoneInfoMap.containsKey(zoneId)) {
			ZoneInfoForm zoneForm = zoneService.getById(zoneId);
			if (null == zoneForm) {
				if (!resMap.containsKey("atic.analysis.common.unknownZone")) {
					resMap.put("atic.analysis.common.unknownZone", AticUtil.getText("atic.analysis.common.unknownZone"));
				}
				res = resMap.get("atic.analysis.common.unknownZone") + zoneId;
			} else {
				res = zoneForm.getZoneDesc();
			}
			zoneInfoMap.put(zoneId, res);
		} else {
			res = zoneInfoMap.get(zoneId);
		}
		return res;
	}

	/**
	 * Maps a status code to a resource key through AnalysisUtil.getLogAttackStatus, then returns
	 * the localized text for that key, cached in resMap.
	 */
	private String processStatus(String status) {
		String statusKey = AnalysisUtil.getLogAttackStatus().get(status);
		if (!resMap.containsKey(statusKey)) {
			resMap.put(statusKey, AticUtil.getText(statusKey));
		}
		return resMap.get(statusKey);
	}

	/**
	 * Returns one page of display rows, or an empty list when an authority check fails or any step
	 * throws. The exception is logged and dataList is cleared, so a partly built page is never
	 * returned.
	 */
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
		logger.info("fetch----DeviceData :" + new SimpleDateFormat("yyyyMMdd-HH-mm-ss").format(new Date()));
		// More than 100 rows per page, or page 0 with size 0, is treated as a bulk fetch and gets
		// plain-text line breaks; smaller pages get HTML breaks.
		if (pageSize > 100l || ((0 == pageIndex) && (0 == pageSize))) {
			nextLineStr = "\n";
		} else {
			nextLineStr = "<br>";
		}
		List<AttackLogForm> attackLogFormList = new ArrayList<AttackLogForm>();
		if (!AnalysisUtil.checkDeviceAuthority(queryCond4Security, datastatConditionForm)) {
			return new ArrayList<Object>();
		}
		if (!AnalysisUtil.checkZoneAuthority(queryCond4Security, datastatConditionForm)) {
			return new ArrayList<Object>();
		}

		// A session-scoped query whose zone list is empty has no zones to show, so it returns no
		// rows.
		if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()) {
			return new ArrayList<Object>();
		}
		// Page 0 with size 0 means all rows: the limit becomes Integer.MAX_VALUE and the start row
		// becomes 0.
		if ((0 == pageIndex) && (0 == pageSize)) {
			pageSize = Integer.MAX_VALUE;
		}
		if (pageIndex < 1) {
			pageIndex = 1;
		}
		// Gives the zero-based start row; for example, page 3 with size 20 gives (3-1)*20 = 40.
		datastatConditionForm.setStartRow((int) ((pageIndex - 1) * pageSize));
		datastatConditionForm.setLimit((int) pageSize);

		dataList = new ArrayList<AttackLog>();
		try {
			attackLogFormList = getSingleDeviceData(datastatConditionForm, sortList);
			logger.info("getSingleDeviceData :" + new SimpleDateFormat("yyyyMMdd-HH-mm-ss").format(new Date()));
			processAttackLogList(attackLogFormList, sessionId);
			logger.info("pocessAttDeviceData :" + new SimpleDateFormat("yyyyMMdd-HH-mm-ss").format(new Date()));
			// TopN selection runs after paging, so it picks from the rows of this page only.
			if (null != datastatConditionForm.getTopn()) {
				getTopnData();
			}
		} catch (LegoCheckedException legoException) {
			dataList.clear();
			logger.error("AttackLogDataSet fetchData() LegoCheckedException:" + legoException.getErrorCode());
		} catch (Exception e) {
			dataList.clear();
			logger.error("AttackLogDataSet fetchData() unknow exception", e);
		}
		logger.info("getSingleDeviceData :" + new SimpleDateFormat("yyyyMMdd-HH-mm-ss").format(new Date()) + ".data size:" + dataList.size());
		return dataList;
	}

	/**
	 * Converts each collector record into an AttackLog row in dataList, then fills in domains and
	 * the composed text cells in one batch.
	 */
	private void processAttackLogList(List<AttackLogForm> attackLogFormList, long sessionId) {
		if (null == attackLogFormList) {
			return;
		}
		// Reads the servlet request from the Struts action context to get the context path for
		// drill-down links; with no request, the links start with an empty path.
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx
				.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		String contextPath = "";
		if (null != request) {
			contextPath = request.getContextPath();
		}
		int ddosType = datastatConditionForm.getDevSerType();
		long deviceId = datastatConditionForm.getDeviceId();

		// Must be set before processZoneNameAndIp, which resolves zone names through
		// processZoneName.
		zoneService = BisUtil.getZoneService();

		AttackLog log = null;
		StringBuffer allZoneIp = new StringBuffer();
		for (AttackLogForm form : attackLogFormList) {
			log = new AttackLog();
			// The display row starts as a property copy of the record; the steps below overwrite
			// the fields that need formatting.
			AticUtil.copyProperties(form, log);

			processZoneNameAndIp(form, log);
			String statusStr = processStatus(form.getStatus());
			log.setStatus(statusStr);
			// Only status "0" keeps its end time; every other status shows "-" as the end time.
			if (!"0".equals(form.getStatus())) {
				log.setEndTime("-");
			}

			log.setDevDdosType(ddosType);
			log.setDeviceId(deviceId);

			String abnormalType = AticUtil.processAttackTypeNum2Str(log.getAbnormalType());
			String attackType = AticUtil.processAttackTypeNum2Str(log.getAttackType());
			log.setAbnormalType(abnormalType);
			log.setAttackType(attackType);

			// Duration must be a numeric string; a non-numeric value makes Long.parseLong throw,
			// and fetchData then returns an empty page.
			log.setDisplayDuration(AnalysisUtil.longTimeToHMS(Long.parseLong(log.getDuration())));
			// Loads the tooltip text before processExactLogLink, which reads it straight from
			// resMap.
			if (!resMap.containsKey("atic.analysis.exact.log.detail")) {
				resMap.put("atic.analysis.exact.log.detail", AticUtil.getText("atic.analysis.exact.log.detail"));
			}
			String bisObjValue = "0";
			String checkExactLog = processExactLogLink(bisObjValue, log, ddosType, sessionId, contextPath);
			log.setCheckExactLog(checkExactLog);
			
			// Collects the zone IPs as a comma-separated list, with a trailing comma, so that one
			// call can fetch all the domains.
			if (!AticUtil.isNull(log.getZoneIp())) {
				allZoneIp.append(log.getZoneIp()).append(',');
			}
			dataList.add(log);
		}
		
		// 根据IP获取域名 List
		processDomainCompare(allZoneIp.toString());
	}

	/**
	 * Removes the trailing comma, fetches the domains for all IPs in one lookup, and then builds
	 * the address, time and type cells of every row.
	 */
	private void processDomainCompare(String zoneIp) {
		if (!AticUtil.isNull(zoneIp) && zoneIp.endsWith(",")) {
			zoneIp = zoneIp.substring(0, zoneIp.length() - 1);
		}
		ServiceContext serviceContext = ServiceContext.getInstance();
		IIpDomainService service = (IIpDomainService) serviceContext.lookup("AticZone/ipDomainService");
		// 根据allZoneIp查询List<IpDomainForm>
		List<IpDomainForm> ipDomainForms = service.getByIps(zoneIp);
		
		for (AttackLog log : this.dataList) {
			// 匹配域名
			for (IpDomainForm form : ipDomainForms) {
				// Compares the expanded forms of both IPs, so that differently written forms of
				// the same address match. The first matching domain wins.
				if (IPUtil4Atic.convert2CompleteIp(log.getZoneIp()).equals(IPUtil4Atic.convert2CompleteIp(form.getDestIp()))) {
					log.setIpDomain(form.getDomain());
					break;
				}
			}
			String ipDomain = "";
			if (!AticUtil.isNull(log.getIpDomain())) {
				ipDomain = "(" + toMarkupText(log.getIpDomain()) + ")";
			}
			// IP地址(域名)，换行后为安全域名称
			log.setAttackLogInfo(AticUtil.getText("atic.analysis.common.ip.address") + toMarkupText(log.getDisplayZoneIp()) + ipDomain + nextLineStr + AticUtil.getText("atic.analysis.common.zone") + toMarkupText(log.getZoneName()));
			// Drops the first five characters of the end time only when it is longer than five, so
			// the "-" placeholder stays as it is. The start time is always cut this way, so it
			// must be at least five characters long.
			String endTime = log.getEndTime().length() > 5 ? log.getEndTime().substring(5) : log.getEndTime();
			log.setAttackLogTimes(AticUtil.getText("atic.analysis.report.time.start") + log.getAbnormalStartTime().substring(5) + nextLineStr + AticUtil.getText("atic.analysis.report.time.end") + endTime);
			// “攻击类型：***类型(对应攻击类型描述);异常类型：***类型(对应攻击类型描述)”
			String abnormalAndAttackTypes = processAbnormalAndAttackType(log.getAbnormalType(), log.getAttackType());
			log.setAbnormalAndAttackTypes(abnormalAndAttackTypes);
		}
	}
	
	/**
	 * HTML-escapes the five markup characters, but only when cells are HTML ("<br>" mode). For
	 * example, a domain a<b becomes a&lt;b. A null value is returned as null.
	 */
	private String toMarkupText(String value) {
		if (null == value || !"<br>".equals(nextLineStr)) {
			return value;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
			switch (c) {
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * URL-encodes a parameter as UTF-8 after String.valueOf, so a null value becomes the text
	 * "null". It returns an empty string only if UTF-8 were unsupported.
	 */
	private static String encodeParam(Object value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	/**
	 * Builds the type cell. An attack type of "-" gives only the abnormal label and types.
	 * Otherwise the attack types come first, then a new line with the abnormal types that are not
	 * also attack types. For example, attack "A; B" and abnormal "A; C; D" give "C; D; ", which
	 * trim turns into "C; D;". The substring then drops the final ";", leaving "C; D".
	 */
	private String processAbnormalAndAttackType(String abnormalType, String attackType) {
		if ("-".equals(attackType)) {
			return AticUtil.getText("atic.analysis.report.time.abnormal") + abnormalType;
		}
		List<String> attackTypes = Arrays.asList(attackType.split("; "));
		String abnormalStr = "";
		String[] abnormalTypes = abnormalType.split("; ");
		for (String abnormalTemp : abnormalTypes) {
			if (!attackTypes.contains(abnormalTemp)) {
				abnormalStr += abnormalTemp + "; ";
			}
		}
		abnormalStr = abnormalStr.trim();
		
		String returnStr = AticUtil.getText("atic.analysis.report.time.attack") + attackType;
		if (!AticUtil.isNull(abnormalStr)) {
			returnStr += nextLineStr + AticUtil.getText("atic.analysis.report.time.abnormal") + abnormalStr.substring(0, abnormalStr.length() - 1);
		}
		return returnStr;
	}

	private String processExactLogLink(String bisObjValue, AttackLog log,
			int ddosType, long sessionId, String contextPath) {
		String checkExactLog = null;
		String reportId = "attackLogDetailAnalysis";
		// The report-type constants pick the drill-down report; non-IPS configurations keep
		// attackLogDetailAnalysis.
		if ("ips".equalsIgnoreCase(AnalysisConstants.reportType)) {
			if (AnalysisConstants.reportTypeIpsReport) {
				reportId = "attackExactLogIpsReport";
			} else {
				reportId = "attackExactLogIps";
			}
		}
		String switchOption = "clean_less1day_pps"; // 清洗
		// Device service type 1 selects the detection option; every other value selects the
		// cleaning option.
		if (1 == ddosType) {
			switchOption = "detect_less1day_pps"; // 检测
		}
		String zoneIpTemp = log.getDisplayZoneIp();
		// IPv6 addresses are passed expanded, because the display value was compressed in
		// processZoneNameAndIp.
		if (IPUtil.isIpv6(zoneIpTemp)) {
			zoneIpTemp = IPUtil4Atic.convert2CompleteIpV6(zoneIpTemp);
		}
		// Builds an anchor that opens the drill-down page in a new window. Record fields are
		// URL-encoded; sessionId and bisObjValue are added as they are. The link is built as HTML
		// in both line-separator modes.
		checkExactLog = "<a style='cursor:pointer' title=\""
				+ resMap.get("atic.analysis.exact.log.detail")
				+ "\"" + " href=\"javascript:window.open('"
				+ contextPath
				+ "/dataDrill.do?reportId="
				+ reportId
				+ "&switchOption="
				+ switchOption
				+ "&attackLogPkid="
				+ encodeParam(log.getPkid())
				+ "&collectorIp="
				+ encodeParam(log.getCollectorIp())
				+ "&reportSessionId="
				+ sessionId
				+ "&netDevice_combobox="
				+ encodeParam(log.getDeviceId())
				+ "_"
				+ encodeParam(log.getDevDdosType())
				+ "&zone_ip="
				+ encodeParam(zoneIpTemp)
				+ "&zone_combobox="
				+ encodeParam(log.getZoneId())
				+ "&bis_combobox="
				+ bisObjValue
				+ "&startTime="
				+ encodeParam(log.getAbnormalTime())
				+ "&endTime="
				+ encodeParam(log.getEndTimeLong())
				+ "&"
				+ "IREPORT_WOS_CODE"
				+ "="
				+ "','_blank');void(0);\" > <img src=\""
				+ contextPath
				+ "/vsm/atic/resource/skins/images/attacklog.gif\" /> </a>";
		return checkExactLog;
	}

	/**
	 * A zone IP of "0" with business id 0 is shown as "-"; any other IP is shown in compressed
	 * form.
	 */
	private void processZoneNameAndIp(AttackLogForm form, AttackLog log) {
		if (form.getZoneIp().equals("0") && form.getBizId() == 0L) {
			log.setDisplayZoneIp("-");
		} else {
			log.setDisplayZoneIp(IPUtil4Atic.compressIP(form.getZoneIp()));
		}
		String zoneName = processZoneName(log.getZoneId());
		log.setZoneName(zoneName);
	}

	/**
	 * 按时长或丢包数排序后保留前N条数据，并设置TopN数据下钻不可用
	 */

	private void getTopnData() {
		// Service type 1 ranks rows by duration, and other types rank them by dropped packets,
		// both descending. For example, 50 rows with TOPN 10 keep 10; with 5 rows, all 5 are kept.
		if (1 == datastatConditionForm.getDevSerType()) {
			Collections.sort(dataList, new AttackLogComparator("duration", "desc"));
		} else {
			Collections.sort(dataList, new AttackLogComparator("dropPackets", "desc"));
		}
		int length = dataList.size();
		if (length > datastatConditionForm.getTopn()) {
			length = datastatConditionForm.getTopn();
		}
		// Copies the sublist into a new list so the kept rows no longer depend on the full list.
		dataList = new ArrayList<AttackLog>(dataList.subList(0, length));
		for (AttackLog attackLog : dataList) {
			// 设置TopN查询后不能下钻
			attackLog.setCheckExactLog("-");
			attackLog.setCheckGraph("-");;
		}
	}

	/**
	 * 获取单个设备的数据，单个设备下一个安全域或全部安全域的数据
	 * 
	 * @param datastatConditionForm
	 * @param sortList
	 */
	private List<AttackLogForm> getSingleDeviceData(
			DataStatConditionForm datastatConditionForm, OrderInfo sortList) {
		List<AttackLogForm> attackLogFormList = new ArrayList<AttackLogForm>();
		// Device, collector and collector-status checks throw LegoCheckedException codes that
		// fetchData logs, turning the result into an empty page. Collector status 2 counts as
		// offline.
		IAticDeviceService firewallService = BisUtil.getIFirewallService();
		AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());

		if (null == firewall || null == firewall.getIpAddress()) {
			logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
			throw new LegoCheckedException(570502L);
		}
		// Puts the device IP on the condition form before the collector queries.
		datastatConditionForm.setDeviceIp(firewall.getIpAddress());
		ICollectorService collectorService = ResActionUtil.getCollectorService();
		Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(datastatConditionForm.getDeviceId());
		if (null == collectorId) {
			logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
			throw new LegoCheckedException(570512L);
		}
		CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
		if (null == collectorInfo) {
			logger.error("no collector exist,collectorId = " + collectorId);
			throw new LegoCheckedException(570512L);
		}
		if (2 == (collectorInfo.getStatus())) {
			logger.error("collector Status is offLine, " + "collectorId: " + collectorId + "," + "collectorIp: " + collectorInfo.getIpAddress());
			throw new LegoCheckedException(570504L);
		}
		dataStatService = AnalysisUtil.getDataStatService();
		// A failure in the remote calls is only logged. The method then returns an empty list, and
		// total keeps its previous value if the count call did not run.
		try {
			// With no sort info, null field and direction are passed, leaving the order to the
			// collector service.
			if (null != sortList) {
				attackLogFormList = dataStatService.getAttackLog(datastatConditionForm, collectorInfo.getIpAddress(), sortList.getOrderField(),sortList.getOrderType());
			} else {
				attackLogFormList = dataStatService.getAttackLog(datastatConditionForm, collectorInfo.getIpAddress(), null, null);
			}
			total = dataStatService.getAttackLogNum(datastatConditionForm, collectorInfo.getIpAddress());
		} catch (Exception e) {
			logger.error("rmi service error, Failed to connect to the collector,"
					+ "collectorId = " + collectorId, e);
		}
		return attackLogFormList;
	}

	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		return total;
	}

	@Override
	public int prepareData(String reportId, String dataSourceId,
			Map<?, ?> queryCond, long sessionId) {

		try {
			queryCond4Security = queryCond;
			List<JsonValueItem> jsonValueItem = null;
			datastatConditionForm = new DataStatConditionForm();

			jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
			String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
			AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

			jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
			String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
			datastatConditionForm.setZoneId(Long.parseLong(zoneId));

			// Zone-security conditions are added only when all zones (id 0) are chosen and the IPS
			// report mode is not active.
			if ((!AnalysisConstants.reportType.equalsIgnoreCase("ips")
					|| !AnalysisConstants.reportTypeIpsReport)
					&& 0 == datastatConditionForm.getZoneId()) {
				AnalysisUtil.addZoneSecurityToQueryCondition(queryCond,
						datastatConditionForm, sessionId);
			}

			jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
			String bisId = String.valueOf(jsonValueItem.get(0).getValue());
			AnalysisUtil.processServiceCond(datastatConditionForm, bisId);

			jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
			String zoneIp = String.valueOf(jsonValueItem.get(0).getValue());
			datastatConditionForm.setZoneIp(zoneIp);

			AnalysisUtil.setDateRange(queryCond, datastatConditionForm);

			jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "logType");
			String type = String.valueOf(jsonValueItem.get(0).getValue());
			datastatConditionForm.setAbnormalType(Integer.parseInt(type));

			currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);

			jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
			String topn = String.valueOf(jsonValueItem.get(0).getValue());
			// TOPN and dropPacket are optional; blank values leave those form fields unset, so
			// fetchData skips TopN selection.
			if (!AticUtil.isNull(topn)) {
				datastatConditionForm.setTopn(Integer.parseInt(topn));
			}
			jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "dropPacket");
			String dropPacket = String.valueOf(jsonValueItem.get(0).getValue());
			if (!AticUtil.isNull(dropPacket)) {
				datastatConditionForm.setDropPacket(Long.parseLong(dropPacket));
			}
			// Checks the collector early, so a missing or offline collector fails the report at
			// preparation time. getSingleDeviceData repeats the check during fetchData.
			ICollectorService collectorService = ResActionUtil.getCollectorService();
			Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(datastatConditionForm.getDeviceId());
			if (null == collectorId) {
				logger.error("no collector exist,firewallId = " + datastatConditionForm.getDeviceId());
				throw new LegoCheckedException(570512L);
			}

			CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
			if (null == collectorInfo) {
				logger.error("no collector exist,collectorId = " + collectorId);
				throw new LegoCheckedException(570512L);
			}
			if (2 == (collectorInfo.getStatus())) {
				logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
						+ collectorInfo.getIpAddress());
				throw new LegoCheckedException(570504L);
			}
		} catch (LegoCheckedException legoException) {
			logger.error("AttackLogDataSet prepareData happened unknow exception :" + legoException.getErrorCode(), legoException);
			throw legoException;
		} catch (Exception e) {
			logger.error("AttackLogDataSet prepareData happened exception !",e);
		}
		return 0;
	}

	/**
	 * Returns the log user id read from the query conditions in prepareData.
	 */
	public Long getCurrentLogUserId() {
		return currentLogUserId;
	}

	public void setCurrentLogUserId(Long currentLogUserId) {
		this.currentLogUserId = currentLogUserId;
	}

}
