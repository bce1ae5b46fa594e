/*
 * Holds shared numeric codes, service path strings, limits and lookup tables that are built once
 * in static initialisers. Several HashMaps pair a numeric code with a message key, so a stored
 * number is turned into display text by looking up that key. The COMB_ buffers hold nested-array
 * text of the form [['value','label'],...] for option lists. Static blocks run in source order on
 * first class initialisation. COMB_DIVERT_STATUS resolves its labels through AticUtil.getText at
 * that moment, so those labels stay fixed afterwards. All maps and buffers are public, mutable and
 * shared by every caller.
 */
package com.hs.atic.bis.util;

import com.hs.atic.util.AticUtil;

import java.util.HashMap;
import java.util.Map;

public class BisConstants {
	public static final int DEFEND_GROUP_NET_MODE_BACKWARD = 1;
	public static final int DEFEND_GROUP_NET_MODE_UPWARD = 2;
	/**
	 * Holds the keys for codes 1 and 2 only, so get returns null for any other net mode.
	 */
	public static final Map<Integer, String> DEFEND_GROUP_NET_MODE_I18N_MAP = new HashMap<Integer, String>();
	static {
		DEFEND_GROUP_NET_MODE_I18N_MAP.put(DEFEND_GROUP_NET_MODE_BACKWARD,
				"atic.bis.defend.group.netmode.backward");
		DEFEND_GROUP_NET_MODE_I18N_MAP.put(DEFEND_GROUP_NET_MODE_UPWARD,
				"atic.bis.defend.group.netmode.upward");
	}
	/**
	 * The detect-mode codes and the clean enable/disable codes reuse 0 and 1, so each needs its
	 * own map below even though the keys overlap.
	 */
	public static final int DEFEND_GROUP_DETECT_MODE_REDUNDANCY = 0;
	public static final int DEFEND_GROUP_DETECT_MODE_BALANCED = 1;
	public static final int DEFEND_GROUP_CLEAN_ENABLE = 1;
	public static final int DEFEND_GROUP_CLEAN_DISABLE = 0;
	public static final Map<Integer, String> DEFEND_GROUP_DETECT_MODE_I18N_MAP = new HashMap<Integer, String>();
	public static final Map<Integer, String> DEFEND_GROUP_CLEAN_MODE_I18N_MAP = new HashMap<Integer, String>();
	static {
		DEFEND_GROUP_DETECT_MODE_I18N_MAP
				.put(DEFEND_GROUP_DETECT_MODE_REDUNDANCY,
						"atic.bis.defend.group.detect.mode.redundancy");
		DEFEND_GROUP_DETECT_MODE_I18N_MAP
				.put(DEFEND_GROUP_DETECT_MODE_BALANCED,
						"atic.bis.defend.group.detect.mode.balanced");

		DEFEND_GROUP_CLEAN_MODE_I18N_MAP
				.put(DEFEND_GROUP_CLEAN_DISABLE,
						"atic.bis.defend.group.clean.mode.disable");
		DEFEND_GROUP_CLEAN_MODE_I18N_MAP
				.put(DEFEND_GROUP_CLEAN_ENABLE,
						"atic.bis.defend.group.clean.mode.enable");

	}

	// PACKET FILE TYPE
	public static final int PACKET_PCAP_TYPE_ALL_DISCARD = 0;
	/**
	 * Pcap file types run 0 to 3, with the discard-all type at 0. They share the numbers of the
	 * packet task types further down: global 0, ACL 1, attack 2, abnormal 3.
	 */
	public static final int PACKET_PCAP_TYPE_ACL = 1;
	public static final int PACKET_PCAP_TYPE_ATTACK = 2;
	public static final int PACKET_PCAP_TYPE_EXCEPTION = 3;

	// PACKET STATUS
	public static final int PACKET_STATUS_LEARNED = 0;
	public static final int PACKET_STATUS_WRITING = 1;
	/**
	 * Maps learned (0) and writing (1) to their message keys; any other status gets null.
	 */
	public static final Map<Integer, String> MAP_PACKET_FILE_STATUS = new HashMap<Integer, String>();
	static {
		MAP_PACKET_FILE_STATUS.put(PACKET_STATUS_LEARNED,
				"atic.bis.packet.file.status.learned");
		MAP_PACKET_FILE_STATUS.put(PACKET_STATUS_WRITING,
				"atic.bis.packet.file.status.writing");
	}

	// LEGO SERVICE NAME
	public static final String LEGO_DEFNED_GROUP_SERVICE_NAME = "AticBis/defendGroupService";
	public static final String LEGO_DIVERT_BLACKHOLE_SERVICE_NAME = "AticBis/divertBlackholeService";
	public static final String LIBRARYFILE_SERVICE_NAME = "AticBis/libraryFileService";
	public static final String LOCATION_CUSTOM_SERVICE_NAME = "AticBis/locationCustomService";
	public static final String LOCATION_IP_SERVICE_NAME = "AticBis/locationIpService";
	public static final String GLOBE_DEPLOY_STATUS_SERVICE_NAME = "AticBis/globeDeployStatusService";

	// FIELD LENGTH
	public static final int NAME_LENGTH_64 = 64;
	/**
	 * Remarks allow up to 256 characters. The device-list pattern two declarations below accepts a
	 * single positive integer without leading zeros, such as "12", or a comma list with optional
	 * spaces, such as "1, 23,4". It rejects "0", "01" and "1,,2".
	 */
	public static final int DEFEND_GROUP_REMARK_LENGTH = 256;

	// NUMBER OF DEFEND GROUP
	public static final int MAX_NUM_DEFEND_GROUP = 50;

	// DEFEND DEVICES REGEX
	public static final String DEFEND_DEVICES_REGEX = "(^[1-9]\\d*$)|([1-9]\\d*\\s*\\,\\s*)+[1-9]\\d*$";

	// LEGO SERVICE NAME
	public static final String LEGO_ZONE_SERVICE_NAME = "AticZone/zoneService";
	public static final String LEGO_FIREWALL_SERVICE_NAME = "neGlobalApp/aticDeviceService";
	public static final String LEGO_COLLECTOR_SERVICE_NAME = "collectorApp/collectorService";
	public static final String LEGO_ZONEDEVICE_SERVICE_NAME = "ddosApp/zoneDeviceService";
	public static final String LEGO_ZONESERVICE_SERVICE_NAME = "ddosApp/zoneServiceService";
	public static final String LEGO_COLLECTOR_DEVICE_SERVICE_NAME = "collectorApp/collectorDeviceService";
	public static final String LEGO_PACKET_TASK_SERVICE_NAME = "AticBis/packetTaskService";
	public static final String LEGO_NOTIFY_RULE_SERVICE_NAME = "AticBis/notifyRuleService";
	public static final String LEGO_DIVERT_TACTICS_SERVICE_NAME = "AticBis/divertTacticsService";
	public static final String LEGO_DIVERT_TACTICS_LOG_SERVICE_NAME = "AticBis/divertTacticsLogService";

	// PACKET TASK STATE:
	public static final int PACKET_TASK_STATE_START = 1;
	public static final int PACKET_TASK_STATE_STOP = 0;
	// PACKET TASK TYPE:
	public static final int PACKET_TASK_TYPE_GLOBAL = 0;
	public static final int PACKET_TASK_TYPE_ACL = 1;
	public static final int PACKET_TASK_TYPE_ATTACK = 2;
	public static final int PACKET_TASK_TYPE_ABNORMAL = 3;
	/**
	 * The keys cover the four task types 0 to 3. They are inserted in the order 1, 0, 2, 3, which
	 * makes no difference to a HashMap.
	 */
	public static final Map<Integer, String> MAP_PACKET_TASK_TYPE = new HashMap<Integer, String>();
	static {
		MAP_PACKET_TASK_TYPE.put(PACKET_TASK_TYPE_ACL,
				"atic.bis.pcap.task.type.acl");
		MAP_PACKET_TASK_TYPE.put(PACKET_TASK_TYPE_GLOBAL,
				"atic.bis.pcap.task.type.global");
		MAP_PACKET_TASK_TYPE.put(PACKET_TASK_TYPE_ATTACK,
				"atic.bis.pcap.task.type.attack");
		MAP_PACKET_TASK_TYPE.put(PACKET_TASK_TYPE_ABNORMAL,
				"atic.bis.pcap.task.type.abnormal");
	}
	// PACKET TASK SAMPLING
	public static final int PACKET_TASK_SAMPLING_ID = 0;
	/**
	 * Holds the sixteen sampling options 0 to 15. For each i, Math.scalb(1, i) gives 2 to the
	 * power i as a float, cast to int for the label. Thus i = 0 gives ['0','1:1'], i = 3 gives
	 * ['3','8:1'] and i = 15 gives ['15','32768:1'].
	 */
	public static final StringBuffer COMB_PACKET_TASK_SAMPLING = new StringBuffer();
	static {
		for (int i = PACKET_TASK_SAMPLING_ID; i < 16; i++) {
			// Only the first entry opens the outer bracket and only i = 15 closes it, giving
			// [['0','1:1'],['1','2:1'],...,['15','32768:1']]. Changing the loop bound of 16 means
			// changing the 15 check too, or the brackets no longer match.
			if (i == PACKET_TASK_SAMPLING_ID) {
				COMB_PACKET_TASK_SAMPLING.append("[['").append(i).append("','")
						.append(String.valueOf((int) Math.scalb(1, i)))
						.append(":1'],");

			} else if (i == 15) {
				COMB_PACKET_TASK_SAMPLING.append("['").append(i).append("','")
						.append(String.valueOf((int) Math.scalb(1, i)))
						.append(":1']]");
			} else {
				COMB_PACKET_TASK_SAMPLING.append("['").append(i).append("','")
						.append(String.valueOf((int) Math.scalb(1, i)))
						.append(":1'],");
			}
		}
	}

	// 变量类型用NUMBER 1000
	public static final int ONE_THOUSAND = 1000;

	// Divert mode;
	public static final int DIVERT_MODE_MANUAL = 1;
	/**
	 * Manual is 1, automatic 0 and static 2, so the numbers do not follow declaration order.
	 */
	public static final int DIVERT_MODE_AUTO = 0;
	public static final int DIVERT_MODE_STATIC = 2;

	// Logs OPER TYPE:
	public static final Integer DIVERT_LOG_OPER_TYPE_CREATE = 0,
			DIVERT_LOG_OPER_TYPE_START = 1, DIVERT_LOG_OPER_TYPE_STOP = 2,
			DIVERT_LOG_OPER_TYPE_DELETE = 3;
	// Divert status:
	public static final int DIVERT_STATUS_START = 1;
	public static final int DIVERT_STATUS_STOP = 0;
	// Divert Logs result:
	public static final int DIVERT_LOG_RESULT_SUCCESS = 1;
	/**
	 * The divert status options built next put a query-all entry before started (1) and stopped
	 * (0). Each label is resolved once, when the class is initialised.
	 */
	public static final int DIVERT_LOG_RESULT_FAIL = 0;

	// Divert start or stop:
	public static final StringBuffer COMB_DIVERT_STATUS = new StringBuffer();
	static {
		// add all(started or stoped) combox item
		COMB_DIVERT_STATUS.append("[['").append("").append("','")
				.append(AticUtil.getText("atic.public.query.all")).append("'],");
		// add started combox item
		COMB_DIVERT_STATUS.append("['").append(DIVERT_STATUS_START).append("','")
				.append(AticUtil.getText("atic.bis.divert.tactics.divert.status.start"))
				.append("'],");
		// add stoped combox item
		COMB_DIVERT_STATUS.append("['").append(DIVERT_STATUS_STOP).append("','")
				.append(AticUtil.getText("atic.bis.divert.tactics.divert.status.stop"))
				.append("']]");

	}

	// PACKET TASK samplingPercent
	public static final Map<Integer, String> MAP_PACKET_TASK_PRECENT = new HashMap<Integer, String>();
	static {
		// Covers the same keys 0 to 15 as the sampling options above. Each maps to a message key
		// ending in its own number, so 4 maps to atic.bis.pcap.task.samplingpercent.4.
		for (int i = PACKET_TASK_SAMPLING_ID; i < 16; i++) {
			MAP_PACKET_TASK_PRECENT.put(i,
					"atic.bis.pcap.task.samplingpercent." + i);
		}

	}
	// PACKET TASK ACL TYPE:
	public static final StringBuffer COMB_PACKET_TASK_ACL_TYPE = new StringBuffer();
	static {
		// Each option uses the same text as value and label. Only the final entry closes the outer
		// bracket, so a new option has to go before it or take over the closing bracket.
		COMB_PACKET_TASK_ACL_TYPE.append("[['").append("IP").append("','")
				.append("IP").append("'],");
		COMB_PACKET_TASK_ACL_TYPE.append("['").append("TCP").append("','")
				.append("TCP").append("'],");
		COMB_PACKET_TASK_ACL_TYPE.append("['").append("UDP").append("','")
				.append("UDP").append("'],");
		COMB_PACKET_TASK_ACL_TYPE.append("['").append("ICMP").append("','")
				.append("ICMP").append("']]");

	}

	// PACKET TASK IP TYPE:
	public static final StringBuffer COMB_PACKET_TASK_ACL_IPTYPE = new StringBuffer();
	static {
		// Follows the same bracket rule: the IPV6 entry is last and closes the array.
		COMB_PACKET_TASK_ACL_IPTYPE.append("[['").append("IPV4").append("','")
				.append("IPV4").append("'],");
		COMB_PACKET_TASK_ACL_IPTYPE.append("['").append("IPV6").append("','")
				.append("IPV6").append("']]");

	}

	public static final int ATTR_ACL_RULE_CORRECT_LENGTH = 7;
	public static final String STR_ATTR_ACL_RULE_SPLIT = "/";

	// LEGO SERVICE NAME
	public static final String LEGO_PACKET_FILE_SERVICE_NAME = "AticBis/packetFileService";
	// LEGO SERVICE NAME
	public static final String LEGO_ZONE_NORTH_SERVICE_NAME = "ddosApp/zoneMgrNorthSerice";
	public static final String LEGO_NEGLOBAL_DEFENDABNORMAL_SERVICE_NAME = "neGlobalApp/fwDefenceAbnormalService";
	public static final String LEGO_USER_MANAGE_SERVICE_NAME = "user/usermgr";
	public static final String LEGO_DEVICE_VERSION_SERVICE_NAME = "ddosApp/commonUtilService";
	public static final String LEGO_NOTIFY_DEVCHANGED_SERVICE_NAME = "AticBis/notifyDevChangedService";

	public static final int FACTOR_ONE = 1;
	/**
	 * These three values make up a download response: the header name, the content type, and a
	 * header value that fixes the attachment name to zoneInfo.xls.
	 */
	public static final String CONTENT_DISPOSITION = "Content-Disposition";
	public static final String DOWNLOAD_CONTENT_TYPE = "application/x-download";
	public static final String DOWNLOAD_ATTACHMENT = "attachment;filename=zoneInfo.xls";
	// 变量类型用NUMBER
	public static final int NUMBER_ZERO = 0;
	public static final int NUMBER_ONE = 1;
	public static final int NUMBER_TWO = 2;
	public static final int NUMBER_THREE = 3;
	public static final int NUMBER_FOUR = 4;
	public static final int NUMBER_FIVE = 5;
	public static final int NUMBER_SIX = 6;
	public static final int NUMBER_SEVEN = 7;
	public static final int NUMBER_EIGHT = 8;
	public static final int NUMBER_NINE = 9;
	public static final int NUMBER_TEN = 10;
	public static final int NUMBER_ELEVEN = 11;
	public static final int NUMBER_EIGHTTEEN = 18;
	public static final int PCAP_STATE_START = 1;
	public static final int PCAP_STATE_STOP = 0;
	public static final Long ADD_DIVERT_ZONE_ID = -1L;
	public static final Long ADD_DIVERT_DEFAULT_ZONE_ID = -2L;
	public static final String MID_LINE = "--";
	public static final int CONSTANT_ZERO = 0;
	public static final int PROTOCOL_DATA_1 = 1;
	public static final int PROTOCOL_DATA_2 = 2;
	public static final int PROTOCOL_DATA_3 = 3;
	public static final String PROTOCOL_TCP = "TCP";
	public static final String PROTOCOL_UDP = "UDP";
	public static final String PROTOCOL_HTTP = "HTTP";
	// prdType数值类型
	public static final int ZONE_TYPE_CUSTOM = 2;
	// zoneServiceType默认类型名称
	public static final String SERVICE_TYPE_OF_DEFAULT = "DEFAULT";
	// zoneServiceType默认类型数值
	public static final int ZONE_SERVICE_TYPE_DEFAULT = 0;
	// 事件状态
	public static final int EVENT_ATTACK_STATUS_STOP = 0;
	public static final int EVENT_ATTACK_STATUS_EXCEPTION = 1;
	public static final int EVENT_ATTACK_STATUS_ATTACKING = 2;
	public static final String PROTOCOL_OTHER = "OTHER";
	public static final String PROTOCOL_ALL = "ALL";
	public static final String PROTOCOL_ICMP = "ICMP";
	public static final String PROTOCOL_IP = "IP";
	public static final String PROTOCOL_IPv4 = "IPv4";

	// ddos显示版本号
	public static final String DDOS_VERSION_EUDEMON8000E = "1";
	public static final String DDOS_VERSION_DDOS_CBB_R1 = "2";
	public static final String DDOS_VERSION_EUDEMON8000E_X = "4";
	// DNS异常请求事件X
	public static final String DNS_NO_SUCH_NAME = "DNS(No Such Name)";
	public static final String DNS_N = "DNS_N";

	/**
	 * These hold the scheme prefix and the port-with-slash suffix, with no host between them, plus
	 * the pcap file extension.
	 */
	public static final String DOWNLOAD_FILE_PORT_INFO = ":10324/";
	public static final String DOWNLOAD_FILE_HTTP_INFO = "http://";
	public static final String PCAP_FILE_POSTFIX_NAME = ".pcap";

	// 语言、状态
	public static final int RULE_LANGUAGE_ENGLISH = 1;
	/**
	 * Chinese is 0 and English 1. Severities rise from 1 (warning) to 4 (critical). Rule status
	 * uses 1 for enabled and 0 for disabled.
	 */
	public static final int RULE_LANGUAGE_CHINESE = 0;
	public static final int RULE_MINSEVERITY_WARNING = 1;
	public static final int RULE_MINSEVERITY_MINOR = 2;
	public static final int RULE_MINSEVERITY_MAJOR = 3;
	public static final int RULE_MINSEVERITY_CIRTICAL = 4;
	public static final int RULE_STATUS_ENABLE = 1;
	public static final int RULE_STATUS_DISABLE = 0;
}
