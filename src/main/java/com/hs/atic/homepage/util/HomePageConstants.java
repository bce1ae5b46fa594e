/*
 * String and numeric constants for the home page: request-type names, report and data-source
 * identifiers, chart type names, time ranges, device types, parameter-map keys and option codes.
 * Each of the five base request types has a clean and a detect variant. The report IDs and
 * data-source IDs pair up by the shared suffix of their constant names. Many option codes are
 * small strings such as "0", "1" and "2" that repeat across groups, so a code only has meaning
 * together with the key it is stored under.
 */
package com.hs.atic.homepage.util;

public class HomePageConstants {


	/**
	 * Each of these five base request types has _CLEAN and _DETECT counterparts below. Their
	 * values append "Clean" or "Detect" to the base value, the capitalised forms of
	 * DEVICETYPE_CLEAN and DEVICETYPE_DETECT.
	 */
	public static final String REQUESTTYPE_TRAFFICCOMPARISON = "trafficComparison";
	public static final String REQUESTTYPE_ZONETRAFFICTOPN = "zoneTrafficTopN";
	public static final String REQUESTTYPE_IPTRAFFICTOPN = "ipTrafficTopN";
	public static final String REQUESTTYPE_TOPNREQUESTTREND = "topNRequestTrend";
	public static final String REQUESTTYPE_RESOLUTIONSUCCESSRATIO= "resolutionSuccessRatio";

	public static final String REQUESTTYPE_TRAFFICCOMPARISON_CLEAN = "trafficComparisonClean";
	public static final String REQUESTTYPE_TRAFFICCOMPARISON_DETECT = "trafficComparisonDetect";
	/**
	 * This request type has no base, clean or detect split, unlike the others in this group.
	 */
	public static final String REQUESTTYPE_SINGLEATTACKLOGFLOW = "singleAttackLogFlow";
	public static final String REQUESTTYPE_ZONETRAFFICTOPN_CLEAN = "zoneTrafficTopNClean";
	public static final String REQUESTTYPE_ZONETRAFFICTOPN_DETECT = "zoneTrafficTopNDetect";
	public static final String REQUESTTYPE_IPTRAFFICTOPN_CLEAN = "ipTrafficTopNClean";
	public static final String REQUESTTYPE_IPTRAFFICTOPN_DETECT = "ipTrafficTopNDetect";
	public static final String REQUESTTYPE_TOPNREQUESTTREND_CLEAN = "topNRequestTrendClean";
	public static final String REQUESTTYPE_TOPNREQUESTTREND_DETECT = "topNRequestTrendDetect";
	public static final String REQUESTTYPE_RESOLUTIONSUCCESSRATIO_CLEAN= "resolutionSuccessRatioClean";
	public static final String REQUESTTYPE_RESOLUTIONSUCCESSRATIO_DETECT= "resolutionSuccessRatioDetect";
	
	/**
	 * Each report ID has a DATASOURCEID_ constant with the same name suffix. For example,
	 * REPORTID_ZONEFLUXTOPN "zoneFluxTopN" pairs with DATASOURCEID_ZONEFLUXTOPN "mysqlZoneTopN".
	 * The pairing exists only by name, so rename both together.
	 */
	public static final String REPORTID_FLOWCOMPARE = "flowCompare";
	public static final String REPORTID_SINGLEATTACK = "singleAttackExactFlow";
	public static final String REPORTID_ZONEFLUXTOPN = "zoneFluxTopN";
	public static final String REPORTID_IPFLUXTOPN = "ipFluxTopNOne";
	public static final String REPORTID_DNSTOPN = "dnsTopN";
	public static final String REPORTID_ANALYZESUCCESSRATE = "analyzeSuccessRate";
	
	public static final String DATASOURCEID_SINGLEATTACK = "attackExactFlowData";
	public static final String DATASOURCEID_FLOWCOMPARE = "flowCompareChartDS";
	public static final String DATASOURCEID_ZONEFLUXTOPN = "mysqlZoneTopN";
	public static final String DATASOURCEID_IPFLUXTOPN = "mysqlIpTopAvg";
	public static final String DATASOURCEID_DNSTOPN = "mysqlDnsGraph";
	public static final String DATASOURCEID_ANALYZESUCCESSRATE = "analyzeSuccessRateChartDS";
	
	public static final String CHARTTYPE_TIMESERIESCHART = "TimeSeriesChart";
	public static final String CHARTTYPE_PERCENT_TIMESERIESCHART = "PercentTimeSeriesChart";
	public static final String CHARTTYPE_BARCHART3D = "BarChart3D";
	public static final String CHARTTYPE_BARCHART = "BarChart";
	
	/**
	 * The time-type values split a range at one day, the same span that TIME_1DAY gives in
	 * seconds.
	 */
	public static final String TIMETYPE_LESS_1_DAY = "less1day";
	public static final String TIMETYPE_MORE_THAN_1_DAY = "morethan1day";
	public static final String DEVICETYPE_CLEAN = "clean";
	public static final String DEVICETYPE_DETECT = "detect";
	
	/**
	 * Unit, aggregation, flux and DNS request codes are strings, so compare them with equals()
	 * rather than ==. "1" appears here and again in STATTYPE_FLOW_MAX, STATTYPE_DNS_AVG,
	 * TYPE_FLUX_IN, TYPE_DNSREQUEST_IP and TIMELEVEL_MINUTE.
	 */
	public static final String UNITTYPE_PPS = "1";
	
	/**
	 * This one is an int, unlike the string-coded options around it.
	 */
	public static final int CONSTANT_ALL_ZONE_SELECT_ALL = 0;
	//流量排行聚合方式：最大值
	public static final String STATTYPE_FLOW_MAX = "1";
	//流量排行聚合方式：平均值
	public static final String STATTYPE_FLOW_AVG = "2";
	//域名解析统计方式（按次，按IP）
	public static final String STATTYPE_DNS_AVG = "1";
	
	//报表中的流量类型：出口流量
	public static final String TYPE_FLUX_IN = "1";
	public static final String TYPE_FLUX_ATTACK = "2";//流量清洗
	
	//域名失败看按域名
	public static final String TYPE_DNSREQUEST_NAME = "0";
	//域名失败看按IP
	public static final String TYPE_DNSREQUEST_IP = "1";
	
	/**
	 * These are keys for a map of query options. MAPKEY_DATERANGE has the same value, "dateRange",
	 * as JSONVALUEOBJTYPE_DATERANGE, so the two are told apart only by where they are used.
	 */
	public static final String MAPKEY_DEVICE = "netDevice_combobox";
	public static final String MAPKEY_ZONE = "zone_combobox";
	
	public static final String MAPKEY_BIS = "bis_combobox";
	public static final String MAPKEY_PROTOCOL = "protocol_combobox";
	public static final String MAPKEY_DATERANGE = "dateRange";
	public static final String MAPKEY_STATTYPE = "type_combobox";//聚合方式
	public static final String MAPKEY_UNIT = "unit";
	public static final String MAPKEY_SWITCHOPTION = "switchOption";
	public static final String MAPKEY_IP = "zone_ip";
	public static final String MAPKEY_TYPE = "type";//数据类型
	public static final String MAPKEY_TOPN = "TOPN";//TOPN
	public static final String TIMELEVEL_MINUTE = "1";
	
	/**
	 * Durations in seconds: 5*60 = 300 and 24*3600 = 86400. Compare them with second-based
	 * timestamps, not milliseconds.
	 */
	public static final long TIME_5MINUTES = 5*60;
	public static final long TIME_1DAY = 24*3600;
	
	/**
	 * The TOPN count is held as the string "10", not as a number.
	 */
	public static final String TOPN_TOP10 = "10";
	
	/**
	 * "0" is the all-selection code for business and protocol.
	 */
	public static final String BIS_ALL = "0";
	public static final String PROTOCOL_ALL = "0";
	public static final String IP_ALL = "";
	
	
	
	/**
	 * Type markers for JSON value objects. The "dateRange" marker has the same value as
	 * MAPKEY_DATERANGE.
	 */
	public static final String JSONVALUEOBJTYPE_HIDDEN = "hidden";
	public static final String JSONVALUEOBJTYPE_DATERANGE = "dateRange";

	

	
	
}
