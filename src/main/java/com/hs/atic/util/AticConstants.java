/*
 * Holds shared constants for the ATIC modules: numeric log IDs and logger names per module, page
 * result keys, status and level codes, data hold types, length limits, and library file names and
 * prefixes. Most are primitive or String compile-time constants. The zone-type i18n map and the
 * location file list are filled once by the static block when the class is initialized. SystemUtil
 * uses ATIC_REPORT_DEFAULT_LOG_ID for its logger and uses the DATA_HOLD_* codes as switch labels,
 * so those codes must stay int constants. ONE_YEAR counts 365 days (31536000), while
 * getDataKeepTime counts a year as 366 days (31622400), a gap of 86400 seconds.
 */
package com.hs.atic.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AticConstants class.
 *
 */
public class AticConstants {


    /**
     * ATIC UI INFO 日志区间.
     */
    public static final long ATIC_UI_LOG_ID = 55555L;

    /**
     * 牵引模块日志区间.
     */
    public static final long ATIC_DIVERT_LOG_ID = 653110176252160L;


    /**
     * 抓包模块日志区间.
     */
    public static final long ATIC_PCAP_LOG_ID = 653110176252416L;


    /**
     * DNS报表模块日志区间.
     */
    public static final long ATIC_REPORT_DNS_LOG_ID = 653110176252672L;


    /**
     * 流量报表模块日志区间.
     */
    public static final long ATIC_REPORT_FLOW_LOG_ID = 653110176252928L;

    /**
     * 攻击报表模块日志区间.
     */
    public static final long ATIC_REPORT_ATTACK_LOG_ID = 653110176253184L;

    /**
     * 系统报表模块日志区间.
     */
    public static final long ATIC_REPORT_SYSTEM_LOG_ID = 653110176253440L;


    /**
     * 定制报表模块日志区间.
     */
    public static final long ATIC_REPORT_TASK_LOG_ID = 653110176253696L;


    /**
     * 防护组模块日志区间.
     */
    public static final long ATIC_DEFENDGROUP_LOG_ID = 653110176253952L;


    /**
     * 默认报表模块日志区间.
     */
    public static final long ATIC_REPORT_DEFAULT_LOG_ID = 653110176254208L;


    /**
     * HA事件模块日志区间.
     */
    public static final long VSM_HA_LOG_ID = 653110176254464L;


    /**
     * 首页模块日志区间.
     */
    public static final long VSM_HOMEPAGE_LOG_ID = 653110176254720L;

    /**
     * syslog模块日志区间.
     */
    public static final long ATIC_SYSLOG_LOG_ID = 653110176254976L;

    /**
     * 备份模块日志区间.
     */
    public static final long ATIC_BACKUP_LOG_ID = 653110176255232L;

    /**
     * 黑洞牵引模块日志区间.
     */
    public static final long ATIC_BLACKHOLE_DIVERT_LOG_ID = 653110176255488L;

    /**
     * 云端清洗模块日志区间.
     */
    public static final long ATIC_CLOUD_CLEAN_LOG_ID = 653110176255632L;

    /**
     * 告警模块模块日志区间.
     */
    public static final long ATIC_ALARM_LOG_ID = 653110176255744L;

    /**
     * SOAP模块程序日志ID.
     */
    public static final long ATIC_SOAP_LOG_ID = 653110176256000L;

    /**
     * REST模块程序日志ID.
     */
    public static final long ATIC_REST_LOG_ID = 653110176256256L;

    /**
     * LIB库导入导出日志ID.
     */
    public static final long ATIC_LIB_LOCUTIOIN_LOG_ID = 653110176260096L;

    /**
     * atic告警分析专用日志.
     */
    public static final String ATIC_ALARM_LOGGER = "vsm_atic_ui_alarm";

    /**
     * 流量分析专用日志内容.
     */
    public static final String FLUX_ANALYSIS_LOGGER = "vsm_atic_ui_analysis_flux";

    /**
     * 攻击分析专用日志内容.
     */
    public static final String ATTACK_ANALYSIS_LOGGER = "vsm_atic_ui_analysis_attack";

    /**
     * DNS分析专用日志内容.
     */
    public static final String DNS_ANALYSIS_LOGGER = "vsm_atic_ui_analysis_dns";

    /**
     * 默认分析专用日志内容.
     */
    public static final String DEFAULT_ANALYSIS_LOGGER = "vsm_atic_ui_analysis_default";

    /**
     * 抓包取证专用日志内容.
     */
    public static final String PACKET_TASK_FILE_LOGGER = "vsm_atic_ui_pcap";

    /**
     * 防护组专用日志内容.
     */
    public static final String DEFENDGROUP_LOGGER = "vsm_atic_ui_defendGroup";

    /**
     * 牵引专用日志内容.
     */
    public static final String DIVERT_LOGGER = "vsm_atic_ui_divert";

    /**
     * 系统报表专用日志内容.
     */
    public static final String SYSTEM_REPORT_LOGGER = "vsm_atic_ui_systemReport";

    /**
     * 定制报表专用日志内容.
     */
    public static final String TASK_REPORT_LOGGER = "vsm_atic_ui_reportTask";

    /**
     * HA专用日志内容.
     */
    public static final String VSM_HA_LOGGER = "vsm_atic_ha";

    /**
     * 首页专用日志内容.
     */
    public static final String VSM_HOMEPAGE_LOGGER = "vsm_atic_ui_homepage";

    /**
     * syslog专用日志内容.
     */
    public static final String ATIC_SYSLOG_LOGGER = "vsm_atic_ui_syslog";

    /**
     * 备份模块日志.
     */
    public static final String ATIC_BACKUP_LOGGER = "vsm_atic_ui_backup";

    /**
     * Blackhole模块日志.
     */
    public static final String ATIC_BLACKHOLE_DIVERT_LOGGER = "vsm_atic_ui_blackhole_divert";

    /**
     * 云端清洗模块日志.
     */
    public static final String ATIC_CLOUD_CLEAN_LOGGER = "vsm_atic_ui_cloud_clean";

    /**
     * SOAP专用日志.
     */
    public static final String ATIC_SOAP_LOGGER = "vsm_atic_soap";

    /**
     * REST专用日志.
     */
    public static final String ATIC_REST_LOGGER = "vsm_atic_rest";

    /**
     * LIB文件导入、导出日志.
     */
    public static final String LIB_LOCAION_LOGGER = "vsm_atic_ui_lib_location";

    /**
     * 添加ip时, 判断ip是否存在.IP存在
     */
    public static final int IP_EXIST = 0;
    /**
     * 添加ip时, 判断ip是否存在.IP不存在标识
     */
    public static final int IP_NOT_EXIST = 1;

    /**
     * 列表页返回.
     */
    public static final String RESULT_LIST = "list";

    /**
     * 用于策略中的列表页返回.
     */
    public static final String RESULT_LIST_POLICY = "listforpolicy";

    /**
     * 用于策略中的增加页返回.
     */
    public static final String RESULT_ADD_POLICY = "addforpolicy";

    /**
     * 增加页返回.
     */
    public static final String RESULT_ADD = "add";

    /**
     * 编辑页返回.
     */
    public static final String RESULT_EDIT = "edit";

    /**
     * 查看页返回.
     */
    public static final String RESULT_VIEW = "view";

    /**
     * 导出页面返回.
     */
    public static final String RESULT_EXPORT = "export";

    /**
     * 导入页面返回.
     */
    public static final String RESULT_IMPORT = "import";

    /**
     * 在线.
     */
    public static final int ON_LINE = 1;

    /**
     * 离线.
     */
    public static final int OFF_LINE = 2;

    /**
     * 每页分页条数.
     */
    public static final String PAGE_SIZE = "pageSize";

    /**
     * 一年的秒数：365 * 24 * 60 * 60 = 31536000.
     */
    public static final Long ONE_YEAR = 31536000L;

    /**
     * 报表导出HTML.
     */
    public static final String REPORT_TYPE_HTML = "html";

    /**
     * 报表导出excel.
     */
    public static final String REPORT_TYPE_EXCEL = "excel";

    /**
     * 报表导出PDF.
     */
    public static final String REPORT_TYPE_PDF = "pdf";

    /**
     * 日志排序字段.
     */
    public static final String SORT_NAME = "sortName";

    /**
     * 日志排序方式.
     */
    public static final String SORT_TYPE = "sortType";

    /**
     * 逗号.
     */
    public static final String COMMA = ",";

    /**
     * 牵引状态开启.
     */
    public static final int DIVERT_STATUS_ON = 1;

    /**
     * 日志等级危险.
     */
    public static final int LOG_LEVEL_DANGER = 1;

    /**
     * 日志等级一般.
     */
    public static final int LOG_LEVEL_GENERAL = 2;

    /**
     * 日志等级警告.
     */
    public static final int LOG_LEVEL_WARNING = 3;

    /**
     * 日志等级通知.
     */
    public static final int LOG_LEVEL_INFO = 4;

    /**
     * 查询全部的国际化键.
     */
    public static final String QUERY_ALL_I18N = "atic.public.query.all";

    /**
     * 设备ID所有.
     */
    public static final long DEVICE_QUERY_ALL_ID = 0;

    /**
     * 非定制化初始化标识.
     */
    public static final int NOT_CUSTOM_SERVICE_INIT = 10;

    /**
     * 删除成功标识.
     */
    public static final Long DELETE_SUCCESS_CODE = 0L;

    /**
     * 检测设备在线.
     */
    public static final int DETECT_UP = 2;

    /**
     * 清洗设备在线.
     */
    public static final int CLEAN_UP = 1;

    /**
     * 默认区域ID.
     */
    public static final long DEFAULT_ZONE_ID = 1L;

    /**
     * 参数：2.
     */
    public static final int PARANUM_TWO = 2;

    /**
     * 参数：4.
     */
    public static final int PARANUM_FOUR = 4;

    /**
     * 参数：6.
     */
    public static final int PARANUM_SIX = 6;

    /**
     * 参数：ENT，8.
     */
    public static final int PARANUM_ENT = 8;

    /**
     * APPOINTE ZONE IP.
     */
    public static final int APPOINT_IP = 1;

    /**
     * CUSTOM ZONE IP.
     */
    public static final int CUSTOM_ZONE_IP = 2;

    /**
     * ZERO.
     */
    public static final int NUMBER_ZERO = 0;

    /**
     * ONE.
     */
    public static final int NUMBER_ONE = 1;

    /**
     * TWO.
     */
    public static final int NUMBER_TWO = 2;

    /**
     * THREE.
     */
    public static final int NUMBER_THREE = 3;

    /**
     * 当前操作用户的ID.
     */
    public static final String CURRENT_LOGUSER_ID = "currentLogUserId";

    /**
     * 当前操作用户的名称.
     */
    public static final String CURRENT_LOGUSER_NAME = "currentLogUserName";


    /**
     * 报表类型.
     */
    public static final String REPORT_TYPE = "reportType";

    /**
     * 区域类型 默认.
     */
    public static final Integer ZONE_TYPE_DEFAULT = 1;

    /**
     * 客户自定义.
     */
    public static final Integer ZONE_TYPE_CUSTOME = 2;

    /**
     * 特征识别.
     */
    public static final Integer ZONE_TYPE_SIG = 3;

    /**
     * 数据保留类型：日.
     */
    public static final int DATA_HOLD_DAY = 1;

    /**
     * 数据保留类型：月.
     */
    public static final int DATA_HOLD_MONTH = 2;

    /**
     * 数据保留类型：年.
     */
    public static final int DATA_HOLD_YEAR = 3;

    /**
     * 用于资源初始化标识.
     */
    public static final String RESULT_ATIC = "atic";

    /**
     * 用于资源初始化标识.
     */
    public static final String RESULT_IPS = "ips";

    /**
     * IPS报表专用.
     */
    public static final String RESULT_IPS_REPORT = "ipsReport";

    /**
     * 区域类型国际化Map.
     */
    public static final Map<Integer, String> MAP_ZONE_TYPE_I18N = new HashMap<Integer, String>();

    /** 定位库相关. */
    public static final int LOCATION_FILE_NUM = 3;


    /**
     * ip 与 ip对象id对应文件.
     */
    public static final String IP_ID_CSV = "ip_id.csv";

    /**
     * 运营商 与 运营商对象id对应文件.
     */
    public static final String INFO_TXT = "info.txt";

    /**
     * IP地址 与 IP地址所在位置对象id对应文件.
     */
    public static final String IP_LOC_CSV = "id_loc.csv";

    /**
     * 库文件集合.
     */
    public static final List<String> LOCATION_FILE_NAME = new ArrayList<String>();

    /** 殭屍網路特徵庫開始字串 */
    public static final String BOT_FILE_START_AM = "AM_H";
    /** 定位库压缩包开始字串. */
    public static final String LOCATION_FILE_START = "location_sdb";

    /** 特徵檔文件類型 */
    public static final String BOT_FILE_TYPE_SDB = ".sdb";
    /** 定位库文件类型. */
    public static final String LIB_FILE_TYPE_ZIP = ".zip";
    /** 传递session Id. */
    public static final String HTTP_SESSION_ID = "httpSessionId";
    /** 连词线. */
    public static final String UNDER_LINE = "_";

    /**
     * 地域库名称的最大长度为63.
     */
    public static final int LOCATION_NAME_LENGTH = 63;
    /**
     * 描述的 长度为255.
     */
    public static final int DESC_LENGTH = 255;

    /**
     * 检测、告警策略名称最大长度为32.
     */
    public static final int NAME_LENGTH_32 = 32;

    /** ips 库文件下载起始字符串 */
    public static final String IPS_FILE_START_IPS = "IPS_H";
    /** 殭屍網路(整包)特徵庫開始字串 */
    public static final String CNC_FILE_START_CNC = "CNC_H";
    /** IP信誠度資訊特庫開始字串 */
    public static final String IPRPU_FILE_START_IPRPU = "IPRPU_H";

    static {
        // The static block must stay below the declarations it reads, because a static initializer
        // cannot read a static field by simple name before that field is declared. It runs once,
        // when the class is first initialized, after the field initializers above have created the
        // empty map and list. The map keys are the Integer constants ZONE_TYPE_DEFAULT (1),
        // ZONE_TYPE_CUSTOME (2) and ZONE_TYPE_SIG (3), and each key is mapped to an i18n key.
        MAP_ZONE_TYPE_I18N.put(ZONE_TYPE_DEFAULT, "atic.user.type.default");
        // A lookup with an int zone type autoboxes it to Integer. HashMap matches keys by equals,
        // so get(2) finds this entry. A type outside 1 to 3 returns null, so callers need their
        // own fallback label.
        MAP_ZONE_TYPE_I18N.put(ZONE_TYPE_CUSTOME, "atic.user.type.custome");
        // HashMap gives no guaranteed iteration order for these three entries. The map and the
        // list are public mutable collections shared by every caller, so anything added or removed
        // at runtime is seen by all users for the life of the class.
        MAP_ZONE_TYPE_I18N.put(ZONE_TYPE_SIG, "atic.user.type.sig");

        // The list holds the location library file names in a fixed order: IP_ID_CSV, INFO_TXT,
        // then IP_LOC_CSV. Its size of 3 matches LOCATION_FILE_NUM, but that count is declared
        // separately, so adding or removing a file here means updating LOCATION_FILE_NUM as well.
        LOCATION_FILE_NAME.add(IP_ID_CSV);
        // INFO_TXT goes to index 1. ArrayList keeps insertion order, so any code that reads this
        // list by index depends on this sequence.
        LOCATION_FILE_NAME.add(INFO_TXT);
        // This adds the value of IP_LOC_CSV, which is the string id_loc.csv, so a search for this
        // file must match that name. Duplicates are not prevented, and a second add of the same
        // name would make the list longer than LOCATION_FILE_NUM.
        LOCATION_FILE_NAME.add(IP_LOC_CSV);
    }

}
