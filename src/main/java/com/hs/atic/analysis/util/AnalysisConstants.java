/*
 * Holds shared constants for the analysis and reporting code: numeric and string codes for device
 * service types, traffic units, protocol and business types, time spans, sort-column mappings,
 * attack-type groupings and chart colours. The lookup tables are plain HashMaps and ArrayLists
 * filled once by static initializer blocks when the class is first loaded, and no code in this
 * class writes them afterwards. They are public and mutable, so any caller can change them for
 * every other reader. The static blocks run in textual order, and the large block near the end
 * also assigns the blank final lists and the non-final TWO_THOUSAND field. Two fields, reportType
 * and reportTypeIpsReport, are reassignable shared state rather than constants.
 */
package com.hs.atic.analysis.util;

import com.security.logserver.module.condition.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * No constructor is declared, so Java supplies a public no-argument one; every member is static
 * and is read through the class name.
 */
public class AnalysisConstants {
    // 部分国际化key常量
    public static final String DEVICE_TYPE_CLEAN_I18N = "atic.bis.datastat.flowcompare.device.type.clean";
    public static final String DEVICE_TYPE_DETECT_I18N = "atic.bis.datastat.flowcompare.device.type.detect";

    // 统计图表中单位后缀
    public static final Map<Integer, String> UNIT_COMB_MAP = new HashMap<>();
    // 流量单位（报表中时PPS 界面为PPS/KBPS）
    public static final int REPORT_IP_FLUX_PPS = 1;
    /**
     * KBPS is 0 and PPS is 1 here, the reverse of REPORT_FLUX_UNIT_PPS and REPORT_FLUX_UNIT_KBPS
     * further down, so codes from the two groups must not be mixed.
     */
    public static final int REPORT_IP_FLUX_KBPS = 0;
    /**
     * QPS has no entry in UNIT_COMB_MAP, so looking up 2 there returns null.
     */
    public static final int REPORT_IP_FLUX_QPS = 2;
    static {
        // Runs once at class load and leaves exactly two entries; for example, a lookup of
        // REPORT_IP_FLUX_KBPS (0) yields "KBPS".
        UNIT_COMB_MAP.put(REPORT_IP_FLUX_PPS, "PPS");
        UNIT_COMB_MAP.put(REPORT_IP_FLUX_KBPS, "KBPS");
    }
    /**
     * These direction codes reuse the values 1 and 2 of REPORT_IP_FLUX_PPS and REPORT_IP_FLUX_QPS,
     * so what a 1 or 2 means depends on which field it is compared with.
     */
    public static final int REPORT_IP_FLUX_IN = 1;    //流量策略 流入流量
    public static final int REPORT_IP_FLUX_DROP = 2; //流量策略 丢弃流量


    //流量最大、平均、攻击时平均
    public static final int FLUX_MAX = 1;
    public static final int FLUX_AVG = 2;
    public static final int FLUX_ATTACK_AVG = 3;
    //自定义服务IP
    public static final int USED_DEFINED_TYPE = 2;

    /**
     * 清洗设备服务类型
     */
    public static final int DEVICE_SERVICE_TYPE_CLEAN = 0;
    /**
     * 检测设备服务类型
     */
    public static final int DEVICE_SERVICE_TYPE_DETECT = 1;

    /**
     * 清洗和检测的并联设备（sig的采集器）
     */
    public static final int DEVICE_SERVICE_TYPE_CLEAN_ADD_DETECT = 2;

    /**
     * SIG9800的采集器
     */
    public static final int DEVICE_SERVICE_TYPE_SIG9800 = 4;
    /**
     * 采集器离线状态
     */
    public static final int COLLECTOR_STATUS_OFFLINE = 2;

    /**
     * 全部设备，既包含清洗设备，也包含检测设备的service类型
     */
    public static final int DEVICE_SERVICE_TYPE_ALL = 3;

    /**
     * 设备名称 长度
     */
    public static final int SUB_ZONENAME = 30;


    /**
     * Zero and the two negative values below are distinct selector codes, so a selector can tell
     * all devices (0), all cleaning devices (-1) and all detection devices (-2) apart.
     */
    public static final int ALL_DEVICE = 0;

    /**
     * 全部清洗设备
     */
    public static final int ALL_CLEAN_DEVICE_SELECT_ALL = -1;

    /**
     * 全部检测设备
     */
    public static final int ALL_DETECT_DEVICE_SELECT_ALL = -2;

    //流量攻防对比页面 TCP UDP ICMP 流量类型
    public static final int TOTAL = 0;
    /**
     * Same numbers as the string codes PROTCO_TYPE_TCP to PROTCO_TYPE_OTHER ("1" to "4"), but as
     * ints.
     */
    public static final int TCP = 1;
    public static final int UDP = 2;
    public static final int ICMP = 3;
    public static final int OTHER = 4;

    public static final int DNS_TOPN_REQUEST_TYPE_DNS = 0;
    public static final int DNS_TOPN_REQUEST_TYPE_IP = 1;

    //检测设备服务详情------------------------------------------------------------------------------------
    // 流量 七层流量(各流量类型的包速率)筛选条件
    public static final String BIZ_TYPE_ALL = "-1";
    /**
     * BIZ_TYPE_ALL ("-1") has no key in BIZ_STR_TO_ID or BIZ_TO_ID, so it cannot be reached by
     * name lookup, while DEFAULT maps to "0".
     */
    public static final String BIZ_TYPE_DEFAULT = "0";

    /**
     * Business type codes are Strings, so comparisons need equals; "5" and "6" keep DNS over TCP
     * apart from DNS over UDP.
     */
    public static final String BIZ_TYPE_TCP = "1";
    public static final String BIZ_TYPE_UDP = "2";
    public static final String BIZ_TYPE_HTTP = "3";
    public static final String BIZ_TYPE_HTTPS = "4";
    public static final String BIZ_TYPE_TCP_DNS_NUM = "5";
    public static final String BIZ_TYPE_UDP_DNS_NUM = "6";
    public static final String BIZ_TYPE_SIP = "7";
    public static final String BIZ_TYPE_OTHER = "8";

    /**
     * Maps a business type name to its string code; keys are case-sensitive, so "Other" matches
     * but "OTHER" returns null.
     */
    public static final Map<String, String> BIZ_STR_TO_ID = new HashMap<>();

    static {
        BIZ_STR_TO_ID.put("DEFAULT", BIZ_TYPE_DEFAULT);
        BIZ_STR_TO_ID.put("TCP", BIZ_TYPE_TCP);
        BIZ_STR_TO_ID.put("UDP", BIZ_TYPE_UDP);
        BIZ_STR_TO_ID.put("HTTP", BIZ_TYPE_HTTP);
        BIZ_STR_TO_ID.put("HTTPS", BIZ_TYPE_HTTPS);
        BIZ_STR_TO_ID.put("TCP_DNS", BIZ_TYPE_TCP_DNS_NUM);
        BIZ_STR_TO_ID.put("UDP_DNS", BIZ_TYPE_UDP_DNS_NUM);
        BIZ_STR_TO_ID.put("SIP", BIZ_TYPE_SIP);
        // This key is mixed-case "Other", the same spelling as PROTOCOL_OTHER_Type, not
        // PROTOCOL_OTHER.
        BIZ_STR_TO_ID.put("Other", BIZ_TYPE_OTHER);
    }

    /**
     * ArrayList keeps insertion order, so the (code, label) pairs come out with codes "11" to "15"
     * in the order added.
     */
    public static final List<Pair<String, String>> PROTOCOL_V1_LIST = new ArrayList<>();

    static {
        PROTOCOL_V1_LIST.add(new Pair("11","HTTP"));
        PROTOCOL_V1_LIST.add(new Pair("12","HTTPS"));
        // The DNS and SIP labels have two spaces between words, so any match on them must use the
        // same spacing.
        PROTOCOL_V1_LIST.add(new Pair("13","DNS  REQUEST"));
        PROTOCOL_V1_LIST.add(new Pair("14","DNS  REPLY"));
        PROTOCOL_V1_LIST.add(new Pair("15","SIP  INVITE"));
    }

    /**
     * Holds the same nine entries as BIZ_STR_TO_ID, but as a separate map object, so a change to
     * one is not seen in the other.
     */
    public static final Map<String, String> BIZ_TO_ID = new HashMap<>();

    static {
        BIZ_TO_ID.put("DEFAULT", BIZ_TYPE_DEFAULT);
        BIZ_TO_ID.put("TCP", BIZ_TYPE_TCP);
        BIZ_TO_ID.put("UDP", BIZ_TYPE_UDP);
        BIZ_TO_ID.put("HTTP", BIZ_TYPE_HTTP);
        BIZ_TO_ID.put("HTTPS", BIZ_TYPE_HTTPS);
        BIZ_TO_ID.put("TCP_DNS", BIZ_TYPE_TCP_DNS_NUM);
        BIZ_TO_ID.put("UDP_DNS", BIZ_TYPE_UDP_DNS_NUM);
        BIZ_TO_ID.put("SIP", BIZ_TYPE_SIP);
        BIZ_TO_ID.put("Other", BIZ_TYPE_OTHER);
    }

    /**
     * Codes for three ranges of a time span, whose edges in seconds are given by ONE_DAY_BY_SECOND
     * and SEVEN_DAY_BY_SECOND.
     */
    public static final Integer LESS_THAN_ONE_DAY = 0;
    public static final Integer LESS_THAN_SEVEN_DAYS = 1;
    public static final Integer MORE_THAN_SEVEN_DAYS = 2;
    /**
     * 60*60*24 = 86400 and 86400*7 = 604800, both well within int range; as boxed Integers above
     * the small-value cache, two instances should be compared with equals or unboxed rather than
     * with ==.
     */
    public static final Integer ONE_DAY_BY_SECOND = 60 * 60 * 24;
    public static final Integer SEVEN_DAY_BY_SECOND = 60 * 60 * 24 * 7;
    //////////////检测设备服务详情--结束----------------------------------------------------------------------------------------

    public static final int GAP_TIME_FIVE_MINUTE_IN_MILLISECOND = 5 * 60*1000; //5分钟的毫秒
    public static final int GAP_TIME_ONE_HOUR_IN_MILLISECOND = 60 * 60*1000; //1小时的毫秒
    /**
     * These spans are int: 24*60*60*1000 = 86,400,000 fits, but multiplying the one-day value by
     * 25 or more in int arithmetic passes Integer.MAX_VALUE (2,147,483,647) and wraps, so longer
     * spans need long arithmetic.
     */
    public static final int GAP_TIME_ONE_DAY_MILLISECOND = 24 * 60 * 60*1000; //1天的毫秒


    /**
     * 解析成功率相关分析结果排序对应字段
     */
    public static final Map<String, String> ANALYZE_SUCCESS_RATE_SORT_FIELD_MAP = new HashMap<>();

    /**
     * Both sort maps turn a request field name into an upper-case column name, and a key missing
     * from a map returns null; for example, "total" is only in this map and "replyPps" is only in
     * the other.
     */
    public static final Map<String, String> NORMAL_AND_EXCEPTION_SORT_FIELD_MAP = new HashMap<>();

    static {
        ANALYZE_SUCCESS_RATE_SORT_FIELD_MAP.put("replyPps", "REPLY_PPS");
        ANALYZE_SUCCESS_RATE_SORT_FIELD_MAP.put("requestPps", "REQUEST_PPS");
        ANALYZE_SUCCESS_RATE_SORT_FIELD_MAP.put("logTime", "LOG_TIME");
        ANALYZE_SUCCESS_RATE_SORT_FIELD_MAP.put("successRatePercent", "SUCCESS_RATE");

        NORMAL_AND_EXCEPTION_SORT_FIELD_MAP.put("total", "TOTAL_PPS");
        // The key is spelled "ilegal" with one l, so a request sending "illegal" finds no column.
        NORMAL_AND_EXCEPTION_SORT_FIELD_MAP.put("ilegal", "ILEGAL_PPS");
        NORMAL_AND_EXCEPTION_SORT_FIELD_MAP.put("large", "LARGE_PPS");
        NORMAL_AND_EXCEPTION_SORT_FIELD_MAP.put("logTime", "LOG_TIME");
    }

    //6层业务类型（日志入库的有区分 TCP、UDP 应用层协议）
    public static final String CONN_BIZ_TYPE_TCP = "TCP";
    public static final String CONN_BIZ_TYPE_DEFAULT = "DEFAULT";
    public static final String CONN_BIZ_TYPE_HTTP = "HTTP";
    public static final String CONN_BIZ_TYPE_HTTPS = "HTTPS";
    /**
     * BIZ_TYPE_TCP_DNS is the name "TCP_DNS", while BIZ_TYPE_TCP_DNS_NUM above is its code "5";
     * BIZ_STR_TO_ID links the two.
     */
    public static final String BIZ_TYPE_TCP_DNS = "TCP_DNS";
    public static final String BIZ_TYPE_UDP_DNS = "UDP_DNS";
    /**
     * Gets four entries, in the order TCP, HTTP, HTTPS, TCP_DNS; CONN_BIZ_TYPE_DEFAULT and
     * BIZ_TYPE_UDP_DNS are not added, so contains returns false for them.
     */
    public static final List<String> CONN_BIZ_TYPE_LIST = new ArrayList<>();

    static {
        CONN_BIZ_TYPE_LIST.add(CONN_BIZ_TYPE_TCP);
        CONN_BIZ_TYPE_LIST.add(CONN_BIZ_TYPE_HTTP);
        CONN_BIZ_TYPE_LIST.add(CONN_BIZ_TYPE_HTTPS);
        CONN_BIZ_TYPE_LIST.add(BIZ_TYPE_TCP_DNS);
    }

    public static final long BIZ_SELECT_ALL = 0;

    // 时间粒度（秒）
    public static final Long FIVE_MIN = 300L;
    /**
     * ONE_HOUR is 12 × FIVE_MIN and ONE_DAY is 24 × ONE_HOUR, so the finer granularities divide
     * the coarser ones evenly; as boxed Longs they should be compared with equals.
     */
    public static final Long ONE_HOUR = 3600L;
    public static final Long ONE_DAY = 86400L;
    public static final Long ONE_WEEK = 604800L;
    /**
     * 365 × 86400 = 31,536,000, so this year value has no leap day.
     */
    public static final Long ONE_YEAR = 31536000L;


    /**
     * 设备名称
     */
    public static final String E8000E = "Eudemon8000E";
    public static final String USG9300 = "USG9300";
    public static final String Eudemon1000E = "Eudemon1000E";
    public static final String USG5300 = "USG5300";
    public static final String V_100_R_001 = "VSP1.20 V100R001C00SPC400";


    public static final String UNDER_LINE = "_";

    /**
     * Not final: either of these two can be reassigned by any code, and the new value then applies
     * to every later reader in the JVM.
     */
    public static String reportType = "atic";
    public static Boolean reportTypeIpsReport = false;

    public static final int ATTACK_TYPE_NOT_CUSTOMER_INIT = 10;

    public static final String SERVICE_TYPE_SINGLE = "service";
    public static final String REPORT_TYPE4BIZ_COMMON = "common";
    public static final String REPORT_TYPE4BIZ_DNS = "dns";
    public static final String REPORT_TYPE4BIZ_UDP_DNS = "udp_dns";
    public static final String REPORT_TYPE4BIZ_CONN = "conn";
    public static final int ATTACK_TIME_TOPN = 0;
    public static final int ATTACK_PACKET_TOPN = 1;

    public static final String PROTOCOL_TCP = "TCP";
    public static final String PROTOCOL_UDP = "UDP";
    public static final String PROTOCOL_ICMP = "ICMP";
    public static final String PROTOCOL_OTHER = "OTHER";
    /**
     * PROTOCOL_OTHER is upper-case "OTHER", while PROTOCOL_OTHER_Type is "Other", the spelling
     * used as a key in BIZ_STR_TO_ID, BIZ_TO_ID and ATTACK_TYPE_COLOR.
     */
    public static final String PROTOCOL_OTHER_Type = "Other";

    public static final String PROTOCOL_DEFAULT = "DEFAULT";

    public static final int FLOW_DIS_BEFORE_CLEAN = 1;
    public static final int FLOW_DIS_AFTER_CLEAN = 2;

    public static final String LEGO_ANALYSIS_SERVICE_NAME = "ireport/reportEmailInfoService";

    public static final String DEVICE_MODEL_FIREWALL = "0";
    public static final String DEVICE_MODEL_SECNESIGSAS = "1";
    public static final String DEFAULT_DISPLAY_LINE = "-";

    /**
     * Declared final with no initializer, so Java requires each of these lists to be assigned
     * exactly once in a static block; the large block below does this before outside code can read
     * them.
     */
    public static final List<Integer > NIP_NOT_CONTAIN_ATTACK_TYPE;
    public static final List<Integer > ALL_DISCARD_RELATE_ATTACK_TYPE;
    /**
     * The range runs from 0 to 2000; TWO_THOUSAND holds the same number but is not final and is
     * only set at the end of the static block.
     */
    public static final int ATTACKTYPE_FROMNUM = 0;
    public static final int ATTACKTYPE_ENDNUM = 2000;
    /**
     * Not a compile-time constant: it reads 0 until the static block assigns it, and being public
     * and non-final it can be reassigned afterwards.
     */
    public static int TWO_THOUSAND;
    public static final List<Integer> NOT_REPORT_ATTACKTYPE;

    /**
     *  攻击类型分类标识
     */
    public static final String WORM = "Worm";
    public static final String BOT_NET = "Botnet";
    public static final String DDOS = "DDoS";

    /**
     * String forms of the same numbers as the int constants TCP to OTHER above.
     */
    public static final String PROTCO_TYPE_TCP = "1";
    public static final String PROTCO_TYPE_UDP = "2";
    public static final String PROTCO_TYPE_ICMP = "3";
    public static final String PROTCO_TYPE_OTHER = "4";

    public static final String IS_INTE_REPORT = "isInteReport";
    public static final String IS_NEED_TRANS_CHART_DATA = "isNeedTransmitChartData";
    public static final String IP_COUNT_KEY = "ipCount";
    public static final String ABNORMAL_COUNT_KEY = "abnormalCount";
    public static final String ATTACK_COUNT_KEY = "attackCount";

    /**
     * COLOR_POOL is keyed by the integers 1 to 20 and holds hex colours, while ATTACK_TYPE_COLOR
     * maps an attack type label to an "r,g,b" string.
     */
    public static final Map<Integer, String> COLOR_POOL = new HashMap<>();

    public static final Map<String, String> ATTACK_TYPE_COLOR = new HashMap<>();

    static {
        // contains on these lists compares boxed Integers with equals; for example, contains(43)
        // is true both here and in NOT_REPORT_ATTACKTYPE.
        NIP_NOT_CONTAIN_ATTACK_TYPE = new ArrayList<>();
        NIP_NOT_CONTAIN_ATTACK_TYPE.add(42);
        NIP_NOT_CONTAIN_ATTACK_TYPE.add(43);
        NIP_NOT_CONTAIN_ATTACK_TYPE.add(44);
        NIP_NOT_CONTAIN_ATTACK_TYPE.add(45);
        NIP_NOT_CONTAIN_ATTACK_TYPE.add(46);
        NIP_NOT_CONTAIN_ATTACK_TYPE.add(47);
        NIP_NOT_CONTAIN_ATTACK_TYPE.add(48);
        NIP_NOT_CONTAIN_ATTACK_TYPE.add(49);
        NIP_NOT_CONTAIN_ATTACK_TYPE.add(50);
        NIP_NOT_CONTAIN_ATTACK_TYPE.add(51);
        NIP_NOT_CONTAIN_ATTACK_TYPE.add(56);

        // Six consecutive codes, 34 through 39.
        ALL_DISCARD_RELATE_ATTACK_TYPE = new ArrayList<>();
        ALL_DISCARD_RELATE_ATTACK_TYPE.add(34);
        ALL_DISCARD_RELATE_ATTACK_TYPE.add(35);
        ALL_DISCARD_RELATE_ATTACK_TYPE.add(36);
        ALL_DISCARD_RELATE_ATTACK_TYPE.add(37);
        ALL_DISCARD_RELATE_ATTACK_TYPE.add(38);
        ALL_DISCARD_RELATE_ATTACK_TYPE.add(39);

        // 43 and 51 also appear in NIP_NOT_CONTAIN_ATTACK_TYPE, while 52 and 54 do not.
        NOT_REPORT_ATTACKTYPE = new ArrayList<>();
        NOT_REPORT_ATTACKTYPE.add(43);
        NOT_REPORT_ATTACKTYPE.add(51);
        NOT_REPORT_ATTACKTYPE.add(52);
        NOT_REPORT_ATTACKTYPE.add(54);

        // Keys must match the label exactly, including case and spacing, and an unknown label
        // returns null; colours can repeat, e.g. "TCP Fragment Bandwidth Overflow", "HTTP Flood"
        // and "Port Scanning Attack" all map to "153,153,255".
        ATTACK_TYPE_COLOR.put("Custom Service Bandwidth Overflow", "204,153,255");
        ATTACK_TYPE_COLOR.put("SYN Flood", "228,200,87");
        ATTACK_TYPE_COLOR.put("ACK Flood", "236,162,55");
        ATTACK_TYPE_COLOR.put("SYN-ACK Flood", "236,116,97");
        ATTACK_TYPE_COLOR.put("FIN/RST Flood", "165,165,165");
        ATTACK_TYPE_COLOR.put("Concurrent Connections Flood", "0,102,204");
        ATTACK_TYPE_COLOR.put("New Connections Flood", "169,136,46");
        ATTACK_TYPE_COLOR.put("TCP Fragment Flood", "0,255,0");
        ATTACK_TYPE_COLOR.put("TCP Fragment Bandwidth Overflow", "153,153,255");
        ATTACK_TYPE_COLOR.put("TCP Bandwidth Overflow", "143,81,175");
        ATTACK_TYPE_COLOR.put("UDP Flood", "95,85,70");
        ATTACK_TYPE_COLOR.put("UDP Fragment Flood", "209,78,57");
        ATTACK_TYPE_COLOR.put("UDP Fragment Bandwidth Overflow", "165,141,196");
        ATTACK_TYPE_COLOR.put("UDP Bandwidth Overflow", "94,237,79");
        ATTACK_TYPE_COLOR.put("ICMP Bandwidth Overflow", "249,77,231");
        ATTACK_TYPE_COLOR.put("Other Bandwidth Overflow", "154,255,143");
        ATTACK_TYPE_COLOR.put("Total Bandwidth Overflow", "77,130,249");
        ATTACK_TYPE_COLOR.put("HTTPS Flood", "255,246,0");
        ATTACK_TYPE_COLOR.put("HTTP Flood", "153,153,255");
        ATTACK_TYPE_COLOR.put("DNS Request Flood", "255,0,0");
        ATTACK_TYPE_COLOR.put("DNS Reply Flood", "0,128,128");
        ATTACK_TYPE_COLOR.put("SIP Flood", "128,128,0");
        ATTACK_TYPE_COLOR.put("Blacklist","128,0,0");
        ATTACK_TYPE_COLOR.put("URI Monitor","153,204,0");
        ATTACK_TYPE_COLOR.put("TCP Fragment Abnormal", "51,102,255");
        ATTACK_TYPE_COLOR.put("TCP Abnormal", "0,255,0");
        ATTACK_TYPE_COLOR.put("UDP Fragment Abnormal", "0,128,128");
        ATTACK_TYPE_COLOR.put("UDP Abnormal", "255,128,128");
        ATTACK_TYPE_COLOR.put("ICMP Abnormal", "255,255,0");
        ATTACK_TYPE_COLOR.put("Other Abnormal", "204,204,255");
        ATTACK_TYPE_COLOR.put("Connection Flood", "255,102,0");
        ATTACK_TYPE_COLOR.put("Domain Hijacking", "153,204,0");
        ATTACK_TYPE_COLOR.put("DNS Cache Poisoning", "255,153,0");
        ATTACK_TYPE_COLOR.put("DNS Reflection", "255,204,153");
        ATTACK_TYPE_COLOR.put("DNS Size Abnormal", "0,255,255");
        ATTACK_TYPE_COLOR.put("Source DNS Request Flow Abnormal", "255,153,204");
        ATTACK_TYPE_COLOR.put("Source DNS Reply Flow Abnormal", "255,204,153");
        ATTACK_TYPE_COLOR.put("DNS Request Domain Flow Abnormal", "128,0,128");
        ATTACK_TYPE_COLOR.put("DNS Reply Domain Flow Abnormal", "204,255,255");
        ATTACK_TYPE_COLOR.put("DNS IP TTL Check Fail", "153,51,102");
        ATTACK_TYPE_COLOR.put("DNS Format Error", "153,51,0");
        ATTACK_TYPE_COLOR.put("DNS Cache Match", "102,102,153");
        ATTACK_TYPE_COLOR.put("Port Scanning Attack", "153,153,255");
        ATTACK_TYPE_COLOR.put("TCP Flag Attack", "150,150,150");
        ATTACK_TYPE_COLOR.put("BGP Flood Attack", "128,128,128");
        ATTACK_TYPE_COLOR.put("TCP-authenticated UDP Attack", "0,204,255");
        ATTACK_TYPE_COLOR.put("DNS NO Such Name", "102,0,102");
        ATTACK_TYPE_COLOR.put("Other Flood Attack", "85,176,219");
        ATTACK_TYPE_COLOR.put("Zone Packet Rate Abnormity", "51,153,102");
        // "Other" is an ordinary entry sharing "51,153,102" with the line above; get does not fall
        // back to it for labels that are missing.
        ATTACK_TYPE_COLOR.put("Other","51,153,102");
        ATTACK_TYPE_COLOR.put("Filter Attack", "128,0,0");

        // Keys 1 to 18 hold the first 18 ATTACK_TYPE_COLOR colours in source order, written in
        // hex; for example, #cc99ff is 204,153,255 and #fff600 is 255,246,0.
        COLOR_POOL.put(1,"#cc99ff");
        COLOR_POOL.put(2,"#e4c857");
        COLOR_POOL.put(3,"#eca237");
        COLOR_POOL.put(4,"#ec7461");
        COLOR_POOL.put(5,"#a5a5a5");
        COLOR_POOL.put(6,"#0066cc");
        COLOR_POOL.put(7,"#a9882e");
        COLOR_POOL.put(8, "#00ff00");
        COLOR_POOL.put(9, "#9999ff");
        COLOR_POOL.put(10, "#8f51af");
        COLOR_POOL.put(11, "#5f5546");
        COLOR_POOL.put(12, "#d14e39");
        COLOR_POOL.put(13, "#a58dc4");
        COLOR_POOL.put(14, "#5eed4f");
        COLOR_POOL.put(15, "#f94de7");
        COLOR_POOL.put(16, "#9aff8f");
        COLOR_POOL.put(17, "#4d82f9");
        COLOR_POOL.put(18, "#fff600");
        COLOR_POOL.put(19, "#333333");
        // Keys stop at 20, so a lookup of 0 or 21 returns null; code cycling through the pool must
        // keep the index within 1 to 20, e.g. (i % 20) + 1.
        COLOR_POOL.put(20, "#ff0000");

        // Assigned last in the block, so code inside the block above would still read 0 here.
        TWO_THOUSAND = 2000;
    }
    public static final String lOCAL_LANGUAGE_TYPE = "localLanguageType";
    public static final String COMPANY_NAME = "companyName";
    public static final String COMPANY_LOGO = "companyLogo";
    public static final String COMPANY_NAME_DEFAULT_VALUE = "ATIC";
    public static final String COMPANY_LOGO_DEFAULE_VALUE = "pageHeaderIcon_hw.JPG";

    public static final String IREPORT_WOS_CODE = "IREPORT_WOS_CODE=";

    public static final int HTML_CONTENT_LENGHT = 16;

    public static final long DEFAULT_BIZ_HTTP = -2;

    // 流量单位
    public static final int REPORT_FLUX_UNIT_PPS = 0;
    /**
     * Unlike the REPORT_IP_FLUX group, PPS is 0 and KBPS is 1 here; only QPS (2) has the same
     * value in both groups.
     */
    public static final int REPORT_FLUX_UNIT_KBPS = 1;
    public static final int REPORT_FLUX_UNIT_QPS = 2;
    public static final int REPORT_FLUX_UNIT_BLANK = 3;
    public static final int REPORT_FLUX_UNIT_PER_SENCOND = 4;
    public static final int REPORT_FLUX_UNIT_PERMILLAGE = 5;

    /**
     * Neither "/" nor "#" below is a regex metacharacter, so either can be passed to String.split
     * as is.
     */
    public static final String ATTACKLOG_THRESHOLD_SEPARATOR = "/";

    /**
     * 特征库展示攻击详细  攻击时间 攻击次数  分隔符
     */
    public static final String ATTACK_TIME_AND_COUNT_SPLIT = "#";

    public static final int TIME_NOYEAR = 5;

    /**
     * 导出最大条数
     */
    public static final int MOST_NUM_EXPORT = 100;

    //报表表格换行 操作
    public static final String NEXT_LINE_BR = "<br>";
    /**
     * "<br>" breaks a line in HTML output and "\n" in plain text, so output must use the form that
     * matches its format.
     */
    public static final String NEXT_LINE_N = "\n";
}
