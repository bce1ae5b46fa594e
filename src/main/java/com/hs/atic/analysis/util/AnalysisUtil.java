package com.hs.atic.analysis.util;

import com.hs.atic.analysis.report.attack.attackcounttrend.AttackCountTrend;
import com.hs.atic.analysis.report.dns.topn.DnsReplyInTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.DnsReplyInTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.DnsRequestInTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.DnsRequestInTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.DnsRequestOutTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.DnsRequestOutTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.DnsRequestSrcIpInTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.DnsRequestSrcIpOutTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.HttpHostInTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.HttpHostInTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.HttpSrcInTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.HttpSrcInTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.HttpSrcOutTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.HttpSrcOutTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.HttpUrlInTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.HttpUrlInTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.HttpsSrcInTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.HttpsSrcInTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.HttpsSrcOutTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.HttpsSrcOutTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.SipCalleeInTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.SipCalleeInTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.SipCallerInTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.SipCallerInTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.SipSrcInTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.SipSrcInTopNStaticData;
import com.hs.atic.analysis.report.integration.TransmitAttackCountTrendData;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AnalyzeSuccessRateConditionForm;
import com.hs.atic.sdk.analysis.form.AttackExactLogForm;
import com.hs.atic.sdk.analysis.form.AttackTopnForm;
import com.hs.atic.sdk.analysis.form.BaseConditionForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DeviceStopTimeForm;
import com.hs.atic.sdk.analysis.form.DeviceWorkTimeForm;
import com.hs.atic.sdk.analysis.form.DnsTopNForm;
import com.hs.atic.sdk.analysis.form.FlowCompareConditionForm;
import com.hs.atic.sdk.analysis.form.NormalAbnormalConditionForm;
import com.hs.atic.sdk.analysis.form.StopTimeQueryForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.bis.form.DefendGroupForm;
import com.hs.atic.sdk.bis.form.IpLocation;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.service.IAticCommonUtilService;
import com.hs.atic.sdk.bis.service.IDefendGroupService;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.atic.sdk.homepage.service.IDevIfTrafficService;
import com.hs.atic.sdk.homepage.service.IHomePageService;
import com.hs.atic.sdk.homepage.service.IZoneCompareTrafficService;
import com.hs.atic.sdk.res.service.ICollectorDeviceService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.vsm.collector.ICollectorService;
import com.hs.vsm.collector.entity.CollectorInfo;
import com.hs.vsm.common.sdk.ireport.service.IReportEmailInfoService;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.ICommonUtilService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportUtil;
import com.security.logserver.module.condition.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import com.hs.atic.util.AticConstants;

public final class AnalysisUtil {
	/**
	 * Shared logger for every helper in the class; several methods log a failure and then return a
	 * fallback value instead of rethrowing.
	 */
	private static CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_default", AticConstants.ATIC_REPORT_DEFAULT_LOG_ID);
	//存储第三方报表数据库信息文件
	private static final String IREPORT_DB_PATH="/vsm_conf/ireport/IreportDB.conf"; 
	//控制只读取IreportDB.conf 一次
	private static Boolean checkReadDBFile=false;
	//数据库驱动类
	private static String driveClass = "";
	//数据库连接URL
	private static String url = "";
	//数据库用户名
	private static String userName = "";
	//数据库密码
	private static String password = "";
	//数据库类型
	private static String iReportDBType = "";
	
	/**
	 * Indices into the comma-split "r,g,b" string parsed by getFontColor.
	 */
	private static final int R = 0;
	private static final int G = 1; 
	private static final int B = 2;
	
	
	/**
	 * 制表符
	 */
	public static final String TAB_SPACE = "   ";
	
	/**
	 * Private constructor: all members are static, so instances are never needed.
	 */
	private AnalysisUtil() {
	}

	// 获取dataStatService服务
	public static IDataStatService getDataStatService() {
		// Both a missing ServiceContext and a missing registration raise the same
		// LegoCheckedException code, so callers cannot tell the two cases apart; the other service
		// getters below follow the same pattern.
		ServiceContext context = ServiceContext.getInstance();
		if (context != null) {
			IDataStatService dataStatService = (IDataStatService) context.lookup("AticAnalysis/dataStatService");
			if (dataStatService != null) {
				return dataStatService;
			}
			throw new LegoCheckedException(570506L);
		}
		throw new LegoCheckedException(570506L);
	}
	public static IUserMgr getUserMgr() {
		// Same lookup-or-throw pattern as getDataStatService, except that both failure paths are
		// logged before throwing.
		ServiceContext context = ServiceContext.getInstance();
		if (context != null) {
			IUserMgr userMgr = (IUserMgr) context.lookup("user/usermgr");
			if (userMgr != null) {
				return userMgr;
			}
			logger.error("get user/usermgr service error");
			throw new LegoCheckedException(570506L);
		}
		logger.error("get user/usermgr service error");
		throw new LegoCheckedException(570506L);
	}

	public static ISysOptLog getSysOptLog() {
		// Lookup-or-throw for the system operation log service; both failure paths are logged
		// before the exception is raised.
		ServiceContext context = ServiceContext.getInstance();
		if (context != null) {
			ISysOptLog sysOptLog = (ISysOptLog) context.lookup("system/sysLogService");
			if (sysOptLog != null) {
				return sysOptLog;
			}
			logger.error("get system/sysLogService service error");
			throw new LegoCheckedException(570506L);
		}
		logger.error("get system/sysLogService service error");
		throw new LegoCheckedException(570506L);
	}
	// 获取zoneMgrNorthSerice服务
	public static IZoneMgrNorthSerice getZoneMgrNorthSerice() {
		// Looked up again on every call with no caching; processBizData4BaseCond and
		// processBizParam call it per business id.
		ServiceContext context = ServiceContext.getInstance();
		if (context != null) {
			IZoneMgrNorthSerice zoneMgrNorthSerice = (IZoneMgrNorthSerice) context
					.lookup("ddosApp/zoneMgrNorthSerice");
			if (zoneMgrNorthSerice != null) {
				return zoneMgrNorthSerice;
			}
			throw new LegoCheckedException(570506L);
		}
		throw new LegoCheckedException(570506L);
	}
	// 获取commonUtilService服务
	public static ICommonUtilService getCommonUtilService() {
		ServiceContext context = ServiceContext.getInstance();
		if (context != null) {
			ICommonUtilService commonUtilService = (ICommonUtilService) context.lookup("ddosApp/commonUtilService");
			if (commonUtilService != null) {
				return commonUtilService;
			}
			throw new LegoCheckedException(570506L);
		}
		throw new LegoCheckedException(570506L);
	}
	// 获取aticCommonUtilService服务
	public static IAticCommonUtilService getAticCommonUtilService() {
		ServiceContext context = ServiceContext.getInstance();
		if (context != null) {
			IAticCommonUtilService aticCommonUtilService = (IAticCommonUtilService) context.lookup("AticAnalysis/aticCommonUtilService");
			if (aticCommonUtilService != null) {
				return aticCommonUtilService;
			}
			throw new LegoCheckedException(570506L);
		}
		throw new LegoCheckedException(570506L);
	}
	
	/**
	 * method description: 中文转iso8859-1编码，支持下载
	 * 
	 * @param s
	 * @return
	 */
	public static String toIsoCode(String s) {
		// Illegal filename characters are replaced before encoding, so the result is both a valid
		// filename and a byte-for-byte string. Encoding to GBK and decoding as ISO-8859-1 keeps
		// every byte as exactly one char, which is how the name travels in a download header. If
		// the encoding is unsupported, an empty name is returned.
		s =changeReportFileName(s) ;
		String name = "";
		try {
			byte[] b = s.getBytes("gbk");
			name = new String(b, "iso-8859-1");
		} catch (UnsupportedEncodingException e) {
			logger.error("toIsoCode error",e);
		}
		return name;
	}
	
	/**
	 * 将报表文件名中的非法字符替换为"-"
	 * 
	 * @param name 
	 * @return  
	 */
	public static String changeReportFileName(String name) {
		// The character class covers / : * ? " < > and |, and each occurrence becomes "-". For
		// example, "a/b:c?" becomes "a-b-c-".
		return name.replaceAll("[/\\:*?\"<>|]","-");
	}
	
	/**
	 * 时间跨度计算
	 * @param endTime
	 * @param startTime
	 * @return
	 */
	public static Integer getTimeSpanType(long endTime, long startTime) {
		// The subtraction is in seconds and sorts the range into three buckets: under one day,
		// from one day up to under seven days, and seven days or more. A negative span lands in
		// the first bucket.
		Long spanTime = endTime - startTime;
		if (spanTime < AnalysisConstants.ONE_DAY_BY_SECOND) {
			return AnalysisConstants.LESS_THAN_ONE_DAY;
		} else if (spanTime < AnalysisConstants.SEVEN_DAY_BY_SECOND && spanTime >= AnalysisConstants.ONE_DAY_BY_SECOND) {
			return AnalysisConstants.LESS_THAN_SEVEN_DAYS;
		} else {
			return AnalysisConstants.MORE_THAN_SEVEN_DAYS;
		}
	}
	
	/**
	 * 根据时间差和时间粒度计算开始时间
	 * @param start
	 * @param end
	 * @return
	 */
	public static long getRealStartTime(long start, long end) {
		// Aligns the start down to the query step for the span. Under a day it uses 300-second
		// steps, so start 1000000 gives 1000000 - 1000000 % 300 = 999900. From a day to a week it
		// uses 3600-second steps, so the same start gives 997200. Seven days or more snaps to
		// local midnight through processStartTime.
		long span = end - start;
		long gra = 0;
		if (span < AnalysisConstants.ONE_DAY_BY_SECOND && span >= 0) {
			gra = 300L;
		} else if (span < AnalysisConstants.SEVEN_DAY_BY_SECOND && span >= AnalysisConstants.ONE_DAY_BY_SECOND) {
			gra = 3600L;
		}else if (span >= AnalysisConstants.SEVEN_DAY_BY_SECOND){
			return processStartTime(start);
		}
		// gra is still 0 here only when span is negative, because the other branches either set it
		// or return.
		return start - start % gra;
	}
    /**
     * 返回传入开始时间所在当天的00:00:00的时间戳
     * @return
     */
    public static long processStartTime(long startTime){
        if (Long.valueOf(startTime) == null){
            return 0;
        }
        long timeLong = 0;
        try{
           // Formats the instant in the JVM default time zone, keeps the date part and parses it
           // back with a 00:00:00 time, so the result is local midnight in epoch seconds. A
           // ParseException is logged and 0 is returned.
           SimpleDateFormat fromate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
           Date date = new Date(startTime * 1000);
           String timeString = fromate.format(date);
           StringBuffer bufferTime = new StringBuffer(timeString.split(" ")[0]);
           bufferTime.append(" 00:00:00");
           Date startDate = fromate.parse(bufferTime.toString().trim());
           timeLong = startDate.getTime() / 1000;
        }catch (ParseException ex ){
            logger.error("Parse time exception to start time !", ex);
        }
        return timeLong;
    }
	/**
	 * 根据攻击类型ID获取攻击类型名称
	 * @param attackType 攻击类型ID(若显示多级攻击类型，则attackType为数字字符串，之间以逗号相连)
	 * @return 攻击类型名称(若显示多级攻击类型，则表现为英文分号隔开)
	 */
	public static String getDisplayAttackType(String attackType) {
		// Null or blank input prints "-". Otherwise the input is split on commas and each entry is
		// parsed as a long; an entry that is not a plain number, including one with spaces such as
		// "1, 2", throws NumberFormatException.
		if (null == attackType || "".equals(attackType.trim())) return "-";
		String[] ats = attackType.split(",");
		StringBuffer returnStr = new StringBuffer();
		for (int i = 0; i < ats.length; i++) {
			String attackTypeStr = "";
			// Ids 0 to 9 all share the text of type 0, ids of at least TWO_THOUSAND are resolved
			// as filter sub-attack names, and any other id uses the key "atic.attack.type.<id>".
			// For example, "3,2005" gives the type-3 text, then ";", then the sub-attack name for
			// 2005.
			if (Long.parseLong(ats[i]) >= 0 && Long.parseLong(ats[i]) < 10) {
				attackTypeStr = AticUtil.getText("atic.attack.type.0");
			} else if (Long.parseLong(ats[i]) >= AnalysisConstants.TWO_THOUSAND) {
				attackTypeStr = AticUtil.processFilterSubAttackName(Long.parseLong(ats[i]));
			} else {
				attackTypeStr = AticUtil.getText("atic.attack.type." + Long.parseLong(ats[i]));
			}
			if(0 ==i) {
				returnStr.append(attackTypeStr);
			} else {
				returnStr.append(";"+attackTypeStr);
			}
		}
		return returnStr.toString();
	}
	
	/**
	 * 秒--->【标准时间，格式：00:00:00】
	 * @param time
	 * @return
	 */
	public static String longTimeToHMS(long time) {
		//秒
		long temp = time % 3600;
		// Whole hours are (time - time % 3600) / 3600, and the remainder is split into minutes and
		// seconds the same way. For example, 3725 gives 1 hour, 125 % 60 = 5 seconds and (125 - 5)
		// / 60 = 2 minutes, so "01:02:05". Hours at or above 100 print with all their digits, for
		// example "100:00:00".
		long H = (time-temp)/3600;
		long temp2 = temp%60;
		long m = (temp -temp2)/60;
		return (H<10?("0"+H):H)+":"+(m<10?("0"+m):m)+":"+(temp2<10?("0"+temp2):temp2);
	}
	
	/**
	 * @param time
	 * @param locale
	 * @return 0小时35分22秒
	 */
	public static String longTimeToTotalHMS(long time,Locale locale) {
		//秒
		long temp = time % 3600;
		long H = (time-temp)/3600;
		long temp2 = temp%60;
		long m = (temp -temp2)/60;
		// Same split as longTimeToHMS, but the hour is not zero-padded and localized unit words
		// follow each part. For example, 2122 seconds gives 0, 35 and 22, which matches the sample
		// in the method's doc comment.
		return H+AticUtil.getText("atic.analysis.report.totalTime.hour", locale)+(m<10?("0"+m):m)+AticUtil.getText("atic.analysis.report.totalTime.minute", locale)+(temp2<10?("0"+temp2):temp2)+AticUtil.getText("atic.analysis.report.totalTime.second", locale);
	}
	/**
	 * 判断某个设备是否为v1版本
	 */
	public static Boolean isV1(AticDevice firewall) {
		if(null == firewall)
			return false;
		// The service lookup runs before the device-type test, so if the lookup throws, the catch
		// returns false even for a device of type 2.
		try {
			ICommonUtilService commonUtilService = getCommonUtilService();
			// Device type 2 counts as V1 without a version query; other devices are V1 only when
			// the DDoS version string for their IP is "1" or "2".
			if (firewall.getDeviceType() == 2)
				return true;
			String versionStr = commonUtilService.getDDoSVersion(firewall.getIpAddress());
			if ("1".equals(versionStr) || "2".equals(versionStr)) {
				return true;
			}
		} catch (Exception e) {
			logger.error("check device version is v1 error",e);
		}
		return false;
	}
	/**
	 * 处理数据类型=0和数据来源的设备=全部设备，数据来源类型=全部的协议类型
	 */
	public static List<Pair<String, String>> processDafaultBizPro(Boolean isV1,String zoneId,String displayZoneIp) {
		List<Pair<String,String>> result = new ArrayList<Pair<String,String>>();
		// zoneId goes through processStr2Long, so a non-numeric id counts as 0. Zone 0 with no
		// display IP gets only the default protocols (ids 0-4). A positive zone with no IP adds
		// the V1 list when isV1 is set. Any display IP gets the full list (ids 0-10), plus V1
		// entries when isV1 is set. A negative zone with no IP falls through to the defaults.
		if(0==AnalysisUtil.processStr2Long(zoneId).longValue() && AticUtil.isNull(displayZoneIp)){
			result.addAll(AnalysisUtil.getDefaultProtocolList());
		}else if(AnalysisUtil.processStr2Long(zoneId)>0 && AticUtil.isNull(displayZoneIp)){
			result.addAll(AnalysisUtil.getDefaultProtocolList());
			if(isV1){
				result.addAll(AnalysisConstants.PROTOCOL_V1_LIST);
			}
		}
		else if(!AticUtil.isNull(displayZoneIp)){
			result.addAll(AnalysisUtil.getProtocolList());
			if(isV1){
				result.addAll(AnalysisConstants.PROTOCOL_V1_LIST);
			}
		}else{
			
			result.addAll(AnalysisUtil.getDefaultProtocolList());
		}
		return result;
	}
	/**
	 * 是否为全部检测设备
	 * @param deviceId
	 * @return
	 */
	public static boolean isAllDetect(String deviceId) {
		// The composite check must come first, because Integer.parseInt would throw on an id such
		// as "12_0".
		return !AnalysisUtil.isMixed(deviceId)&&-2 == Integer.parseInt(deviceId);
	}
	
	/**
	 * 是否为全部清洗设备
	 * @param deviceId
	 * @return
	 */
	public static boolean isAllClean(String deviceId) {
		return !AnalysisUtil.isMixed(deviceId)&&-1 == Integer.parseInt(deviceId);
	}

	/**
	 * A composite device id has the form "<device moId>_<service type>", for example "12_0"; any
	 * underscore marks it as composite.
	 */
	public static boolean isMixed(String deviceId) {
		return deviceId.contains("_");
	}
	/**
	 * 处理设备参数
	 * @param deviceId
	 * @param conditionForm
	 * @param currentLogUserId
	 * 
	 * @return
	 */
	public static List<AticDevice> processDeviceParam(String deviceId ,BaseConditionForm conditionForm,Long currentLogUserId) {
		// The service type is recorded on conditionForm: 0 for all clean devices ("-1") and 1 for
		// all detect devices ("-2"). A composite id uses the number after the underscore, and a
		// single id uses the device's own DDoS type.
		IAticDeviceService firewallService = BisUtil.getIFirewallService();
		DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
		List<AticDevice> firewallList = null;
		// For the two "all" selections, datastatConditionForm carries only the negative id, which
		// getFireWallOfCleanOrDetect uses to choose between the clean list and the detect list.
		if(AnalysisUtil.isAllClean(deviceId)){
			conditionForm.setDeviceType(0);
			datastatConditionForm.setDeviceId(Long.parseLong(deviceId));
			firewallList=AnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm,currentLogUserId);
		}else if(AnalysisUtil.isAllDetect(deviceId)){
			conditionForm.setDeviceType(1);
			datastatConditionForm.setDeviceId(Long.parseLong(deviceId));
			firewallList=AnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm,currentLogUserId);
		}else{
			firewallList = new ArrayList<AticDevice>();
			AticDevice firewall = null;
			// The moId before the underscore selects the device, for example "12_1" looks up
			// device 12. The lookup result is added to the list even when it is null.
			if(AnalysisUtil.isMixed(deviceId)){
				datastatConditionForm.setDeviceId(Long.valueOf(deviceId.split("_")[0]));
				firewall = firewallService.getDeviceByMoid(Long.valueOf(deviceId.split("_")[0]));
			}else{
				datastatConditionForm.setDeviceId(Long.parseLong(deviceId));
				firewall = firewallService.getDeviceByMoid(Long.valueOf(deviceId));
			}
			
			firewallList.add(firewall);
			int ddosType = AnalysisUtil.getDeviceDdos(firewall);
			// A composite id overrides the device's stored DDoS type. For "12_1" the type is 1
			// whatever device 12 reports. For a plain id, getDeviceDdos returns 1 when the lookup
			// found nothing.
			conditionForm.setDeviceType(AnalysisUtil.isMixed(deviceId)?Integer.valueOf(deviceId.split("_")[1]):ddosType);
		}
		// Callers always get a list, never null.
		return null==firewallList?new ArrayList<AticDevice>():firewallList;

	}
	
	
	/**
	 * 处理设备参数 - DNS分析查询使用
	 * @param deviceId
	 * @param conditionForm
	 * @param currentLogUserId
	 * 
	 * @return
	 */
	public static List<AticDevice> processDeviceParam4DnsAnalysis(String deviceId ,BaseConditionForm conditionForm,Long currentLogUserId) {
		// Same device-id handling as processDeviceParam, but the "all" selections go through the
		// DNS variant, which for all detect devices keeps only devices with DDoS type 1 or 2.
		IAticDeviceService firewallService = BisUtil.getIFirewallService();
		DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
		List<AticDevice> firewallList = null;
		if(AnalysisUtil.isAllClean(deviceId)){
			conditionForm.setDeviceType(0);
			datastatConditionForm.setDeviceId(Long.parseLong(deviceId));
			firewallList=AnalysisUtil.getFireWallOfCleanOrDetect4DnsAnalysis(datastatConditionForm,currentLogUserId);
		}else if(AnalysisUtil.isAllDetect(deviceId)){
			conditionForm.setDeviceType(1);
			datastatConditionForm.setDeviceId(Long.parseLong(deviceId));
			firewallList=AnalysisUtil.getFireWallOfCleanOrDetect4DnsAnalysis(datastatConditionForm,currentLogUserId);
		}else{
			firewallList = new ArrayList<AticDevice>();
			AticDevice firewall = null;
			if(AnalysisUtil.isMixed(deviceId)){
				datastatConditionForm.setDeviceId(Long.valueOf(deviceId.split("_")[0]));
				firewall = firewallService.getDeviceByMoid(Long.valueOf(deviceId.split("_")[0]));
			}else{
				datastatConditionForm.setDeviceId(Long.parseLong(deviceId));
				firewall = firewallService.getDeviceByMoid(Long.valueOf(deviceId));
			}
			
			firewallList.add(firewall);
			int ddosType = AnalysisUtil.getDeviceDdos(firewall);
			conditionForm.setDeviceType(AnalysisUtil.isMixed(deviceId)?Integer.valueOf(deviceId.split("_")[1]):ddosType);
		}
		return null==firewallList?new ArrayList<AticDevice>():firewallList;

	}
	
	/**
	 * A null device fails the instanceof test, so 1 is the value for an unknown device.
	 */
	public static int getDeviceDdos(AticDevice firewall) {
		int ddosType = 1;
		if(firewall instanceof AticDevice){
			ddosType = firewall.getDdosType();
		}
		
		return ddosType;
	}
	
	
	/**
	 * 根据设备获取采集器ID和设备的对应关系
	 * @param firewallList
	 * @return
	 */
	public static Map<Long,List<AticDevice>> getCollectDevMap(List<AticDevice> firewallList) {
		// Groups devices by collector id. Devices with no collector, or whose collector has no
		// info, are skipped with a warning. A collector with status 2 aborts the whole call with
		// an exception, even if other devices were already grouped.
		ICollectorService collectorService = BisUtil.getICollectorService();
		Map<Long,List<AticDevice>> returnMap=new HashMap<Long, List<AticDevice>>();
		for (AticDevice firewall:firewallList) {
			Long collectorId=BisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
			// getCollectorInfo is called again for the status and IP checks below, so each grouped
			// device costs up to three collector lookups.
			if(null==collectorId||null==collectorService.getCollectorInfo(collectorId)){
					logger.warn("no collector found, device is : "+firewall.getName());
			}else{
				if(2 == collectorService.getCollectorInfo(collectorId).getStatus()){
					logger.error("collector Status is offLine, collectorId: "+collectorId+",collectorIp: "+collectorService.getCollectorInfo(collectorId).getIpAddress());
					throw new LegoCheckedException(570504l);
				}
				
				// The first device seen for a collector creates that collector's list; later
				// devices are appended, keeping the input order within each collector.
				if(null!=returnMap.get(collectorId)){
					returnMap.get(collectorId).add(firewall);
				}else{
					List<AticDevice> tmpList = new ArrayList<AticDevice>();
					tmpList.add(firewall);
					returnMap.put(collectorId, tmpList);
				}
			}
		}
		return returnMap;
		
	}
	/**
	 * 生成采集器和设备IP的对应关系
	 * 
	 * @param deviceId
	 * @param firewallList
	 * @return
	 */
	public static Map<String, List<String>> generateCollectorDeviceMap(String deviceId, List<AticDevice> firewallList,
			Map<String, List<String>> collectorDeviceMap) {
		// Adds to the map passed in and returns that same instance, so callers can build one map
		// over several calls. Keys are collector IPs and values are device IPs without duplicates.
		ICollectorService collectorService = BisUtil.getICollectorService();
		for (AticDevice firewall : firewallList) {
			// When a single device was chosen, a null device from the lookup stops the call with
			// an exception.
			if (!isAllClean(deviceId) && !isAllDetect(deviceId) && null == firewall) {
				logger.error("no device exist,deviceId = " + deviceId);
				throw new LegoCheckedException(570502l);
			}
			CollectorInfo collectorInfo = null;
			//查询设备对应的采集器
			Long collectorId=BisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
			// A missing collector is fatal only for a single-device selection; with all clean or
			// all detect devices, that device is skipped and the loop continues.
			if(null==collectorId||null==(collectorInfo=collectorService.getCollectorInfo(collectorId))){
				logger.warn("no collector found, device is : "+firewall.getName());
				if(!isAllClean(deviceId)&&!isAllDetect(deviceId))
					throw new LegoCheckedException(570512l);
			}else{
				// An offline collector (status 2) aborts the call in every selection mode,
				// including all-device selections.
				if(2 == collectorInfo.getStatus()){
					logger.error("collector Status is offLine, collectorId: "+collectorId+",collectorIp: "+collectorService.getCollectorInfo(collectorId).getIpAddress());
					//提示“采集器不在线”
					throw new LegoCheckedException(570504l);
				}
				List<String> deviceIpList = collectorDeviceMap.get(collectorInfo.getIpAddress());
				if (null == deviceIpList) {
					deviceIpList = new ArrayList<String>();
					collectorDeviceMap.put(collectorInfo.getIpAddress(), deviceIpList);
				}
				// The contains check keeps repeated calls with overlapping device lists from
				// listing an IP twice under one collector.
				if (!deviceIpList.contains(firewall.getIpAddress())) {
					deviceIpList.add(firewall.getIpAddress());
				}
			}
		}
		return collectorDeviceMap;
	}
	
	/**
	 * Returns null when either side is null. When the copy fails, the error is logged and the
	 * target is still returned, possibly partly filled, so a non-null result does not prove the
	 * copy succeeded.
	 */
	public static Object copyProperties(Object source, Object target) {
		if (null ==source || null==target) {
			return null;
		}
		try {
			BeanUtils.copyProperties(source, target);
		} catch (Exception e) {
			logger.error("exception occured in AnalyzeUtil.copyProperties method", e);
		}
		return target;
	}
	
	/**
	 * 获取查询时间粒度
	 * @param start
	 * @param end
	 * @return
	 */
	public static int getGra(Long start, Long end) {
		// Counts the chart points for a range: the start is aligned first and the end is clamped
		// to the current time in seconds, and then span / step + 1 gives the number of points with
		// both ends included.
		Long startTime = AnalysisUtil.getRealStartTime(start, end);
		Date date = new Date();
		Long now = date.getTime();
		if (end > now / 1000) {
			end = now / 1000;
		}
		long span = end - startTime;
		int gra = 1;
		if (span < AnalysisConstants.ONE_DAY && span >= 0) {
			// For example, a span of exactly 12 FIVE_MIN steps gives 13 points. A span of ONE_YEAR
			// or more, or a negative span, leaves the count at 1.
			gra = (int) (span / AnalysisConstants.FIVE_MIN) + 1;
		} else if (span < AnalysisConstants.ONE_WEEK && span >= AnalysisConstants.ONE_DAY) {
			gra = (int) (span / AnalysisConstants.ONE_HOUR) + 1;
		} else if (span < AnalysisConstants.ONE_YEAR && span >= AnalysisConstants.ONE_WEEK) {
			gra = (int) (span / AnalysisConstants.ONE_DAY) + 1;
		}
		return gra;
	}
	
	/**
	 * 获取协议类型列表
	 * @return
	 */
	public static List<Pair<String, String>> getProtocolList() {
		// Full protocol list: id 0 means all, with a localized label, and ids 1-10 cover the base
		// protocols plus TCP flag and fragment types. The ids are what queries carry.
		List<Pair<String, String>> protocolList = new ArrayList<Pair<String, String>>();
		protocolList.add(new Pair<String, String>("0", AticUtil.getText("atic.analysis.common.all")));
		protocolList.add(new Pair<String, String>("1", "TCP"));
		protocolList.add(new Pair<String, String>("2", "UDP"));
		protocolList.add(new Pair<String, String>("3", "ICMP"));
		protocolList.add(new Pair<String, String>("4", "OTHER"));
		protocolList.add(new Pair<String, String>("5", "TCP Fragment"));
		protocolList.add(new Pair<String, String>("6", "UDP Fragment"));
		protocolList.add(new Pair<String, String>("7", "SYN"));
		protocolList.add(new Pair<String, String>("8", "SYN-ACK"));
		protocolList.add(new Pair<String, String>("9", "ACK"));
		protocolList.add(new Pair<String, String>("10", "FIN/RST"));
		return protocolList;
	}
	/**
	 * Only ids 0-4 of the full list, used when no display zone IP narrows the query.
	 */
	public static List<Pair<String, String>> getDefaultProtocolList() {
		List<Pair<String, String>> protocolList = new ArrayList<Pair<String, String>>();
		protocolList.add(new Pair<String, String>("0", AticUtil.getText("atic.analysis.common.all")));
		protocolList.add(new Pair<String, String>("1", "TCP"));
		protocolList.add(new Pair<String, String>("2", "UDP"));
		protocolList.add(new Pair<String, String>("3", "ICMP"));
		protocolList.add(new Pair<String, String>("4", "OTHER"));
		return protocolList;
	}
	/**
	 * 构造拥有业务类型到协议类型之间映射关系的map
	 * @return
	 */
	public static Map<String, List<Pair<String, String>>> getBizType2ProtocolTypeMap(Boolean isV1) {
		// Keys are business type ids as strings, and values are the protocols allowed for that
		// type. In the V1 case, "-1" and "0" map to one shared list holding the full list plus the
		// V1 entries.
		Map<String, List<Pair<String, String>>> resultMap = new HashMap<String, List<Pair<String, String>>>();
		if(isV1){
			List<Pair<String, String>> temp = new ArrayList<Pair<String, String>>();
			temp.addAll(AnalysisUtil.getProtocolList());
			temp.addAll(AnalysisConstants.PROTOCOL_V1_LIST);
			//  业务类型为“全部” 协议为 “全部”
			resultMap.put("-1", temp);
			//  业务类型为"免清洗等级（V1）" 协议全部
			resultMap.put("0", temp);
		}else{
			// 业务类型为"未知(false)" 协议全部
			resultMap.put("-1", AnalysisUtil.getProtocolList());
			// 业务类型为"待学习（true)两个协议都学习完毕" 协议全部
			resultMap.put("0", AnalysisUtil.getProtocolList());
		}
		//业务类型为"TCP(false)"/"HTTP（false）"/"TCP Fragment(false)"协议为 tcp/http/syn/syn-ack/ack/fin-rst
		List<Pair<String, String>> TCP_HTTP_S_LIST = new ArrayList<Pair<String, String>>();
		// This list instance is shared by keys "1", "3", "4" and "5", so changing it through one
		// key changes all four; the UDP list is shared the same way by "2", "6" and "7".
		TCP_HTTP_S_LIST.add(new Pair<String, String>("1", "TCP"));
		TCP_HTTP_S_LIST.add(new Pair<String, String>("7", "SYN"));
		TCP_HTTP_S_LIST.add(new Pair<String, String>("8", "SYN-ACK"));
		TCP_HTTP_S_LIST.add(new Pair<String, String>("9", "ACK"));
		TCP_HTTP_S_LIST.add(new Pair<String, String>("10", "FIN/RST"));
		resultMap.put("1", TCP_HTTP_S_LIST);
		resultMap.put("3", TCP_HTTP_S_LIST);
		resultMap.put("4", TCP_HTTP_S_LIST);
		resultMap.put("5", TCP_HTTP_S_LIST);
		//业务类型为"UDP(false)"/"SIP(false)" /"UDP Fragment(false)"协议为 udp
		List<Pair<String, String>> UDP_SIP = new ArrayList<Pair<String, String>>();
		UDP_SIP.add(new Pair<String, String>("2", "UDP"));
		resultMap.put("2" , UDP_SIP);
		resultMap.put("7" , UDP_SIP);
		resultMap.put("6" , UDP_SIP);
		//业务类型为"其他(false)"/ 协议为 其他
		List<Pair<String, String>> other = new ArrayList<Pair<String, String>>();
		// Business type "8" maps only to protocol id 16.
		other.add(new Pair<String, String>("16", "Other"));
		resultMap.put("8" , other);
		
		
		return resultMap;
	}
	/**
	 * 获取攻击状态
	 */
	public static Map<String, String> getExactLogAttackStatus(Locale locale) {
		// Status codes 0, 1 and 2 map to localized text in the given locale; the overload below
		// uses the default locale of AticUtil.getText.
		Map<String, String> resultMap = new HashMap<String, String>();
		resultMap.put("0", AticUtil.getText("atic.analysis.exact.log.status.end",locale));
		resultMap.put("1", AticUtil.getText("atic.analysis.exact.log.status.abnormal",locale));
		resultMap.put("2", AticUtil.getText("atic.analysis.exact.log.status.attack",locale));
		return resultMap;
	}
	/**
	 * 获取攻击状态
	 */
	public static Map<String, String> getExactLogAttackStatus() {
		// Same status codes as the locale overload, resolved without an explicit locale.
		Map<String, String> resultMap = new HashMap<String, String>();
		resultMap.put("0", AticUtil.getText("atic.analysis.exact.log.status.end"));
		resultMap.put("1", AticUtil.getText("atic.analysis.exact.log.status.abnormal"));
		resultMap.put("2", AticUtil.getText("atic.analysis.exact.log.status.attack"));
		return resultMap;
	}
	
	/**
	 * 获取攻击状态
	 */
	public static Map<String, String> getLogAttackStatus() {
		// Returns the message keys, not the text, so the caller can localize later in whatever
		// locale applies.
		Map<String, String> resultMap = new HashMap<String, String>();
		resultMap.put("0", "atic.analysis.exact.log.status.end");
		resultMap.put("1", "atic.analysis.exact.log.status.abnormal");
		resultMap.put("2", "atic.analysis.exact.log.status.attack");
		return resultMap;
	}
	
	/**
	 * 根据查询时间跨度的不同返回不同的时间间隔长度（单位：毫秒）
	 * @param spanTimeType
	 * @return
	 */
	public static int getGapTime(int spanTimeType) {
		// Span types come from getTimeSpanType. Any value other than the two shorter buckets,
		// including unknown ones, gets the one-day gap.
		if (spanTimeType == AnalysisConstants.LESS_THAN_ONE_DAY) {
			return AnalysisConstants.GAP_TIME_FIVE_MINUTE_IN_MILLISECOND;
		}
		if (spanTimeType == AnalysisConstants.LESS_THAN_SEVEN_DAYS) {
			return AnalysisConstants.GAP_TIME_ONE_HOUR_IN_MILLISECOND;
		}
		return AnalysisConstants.GAP_TIME_ONE_DAY_MILLISECOND;
	}
	
	
	/**
	 * Only defend groups with detect mode 0 are used, and each group that matches at least one
	 * device adds one inner list of formatted IPs. The caller's firewallList loses every matched
	 * device, so a device is counted in at most one group and the list afterwards holds only
	 * unmatched devices.
	 */
	public static List<List<String>> getRedunFirewallIpList(List<AticDevice> firewallList) {
		IDefendGroupService defendGroupService = BisUtil.getDefendGroupService();
		List<List<String>> result=new ArrayList<List<String>>();
		List<DefendGroupForm> defendGroupList = defendGroupService.getAll();
		for (DefendGroupForm form : defendGroupList) {
			if (form.getDetectMode() == 0) {
				List<String> ipList = new ArrayList<String>();
				if(null != firewallList){
					ipList = AnalysisUtil.everyRedunDefendGroupIpList(form,firewallList);
				}
				if(null!=ipList&&!ipList.isEmpty())
					result.add(ipList);
			}
		}
		return result;

	}
	/**
	 * Each group member is looked up by id and compared against the remaining devices; a match is
	 * added and removed through the iterator, which is the only safe way to remove during this
	 * loop.
	 */
	private static List<String> everyRedunDefendGroupIpList(DefendGroupForm form, List<AticDevice> firewallList) {
		IAticDeviceService firewallService = BisUtil.getIFirewallService();
		List<String> ipList = new ArrayList<String>();
		if(null==form)
			return ipList;
		for (Long firewallId : form.getFirewallIds()) {
			AticDevice firewall = firewallService.getDeviceByMoid(firewallId);
			Iterator<AticDevice> iter = firewallList.iterator();
			while (iter.hasNext()) {
				AticDevice fireallLoop = iter.next();
				if (fireallLoop.getMoId() == firewall.getMoId()) {
					String devIp = AticUtil.formatIpAddress(firewall.getIpAddress());
					ipList.add(devIp);
					iter.remove();
				}
			}
		}
		return ipList;
	}
	/**
	 * 根据roleType判断当前登录用户是否有查询相关设备的权限
	 * @param queryCond
	 *            queryCond
	 * @param datastatConditionForm
	 *            datastatConditionForm
	 * @return boolean
	 */
	@SuppressWarnings("unchecked")
	public static boolean checkDeviceAuthority(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm) {
		Boolean checkDeviceAuthority = true;
		// A device id of null, zero or negative (the "all" selections -1 and -2) passes without
		// any check; only a concrete device id is verified.
		if (null != datastatConditionForm.getDeviceId() && datastatConditionForm.getDeviceId() > 0) {
			checkDeviceAuthority = false;
			Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);
			IUserMgr userMgr = AnalysisUtil.getUserMgr();
			Boolean isAdmin = userMgr.checkUserIsAdmin(currentLogUserId);
			// Administrators pass for every device without the device lists being fetched.
			if(isAdmin){
				checkDeviceAuthority = true;
				return checkDeviceAuthority;
			}
			Long deviceId = datastatConditionForm.getDeviceId();
			List<AticDevice> firewallList = new ArrayList<AticDevice>();
			IAticDeviceService firewallService = BisUtil.getIFirewallService();
			List<AticDevice> firewallListClean = firewallService.getCleanDevice(currentLogUserId);
			if (null != firewallListClean && !firewallListClean.isEmpty()) {
				firewallList.addAll(firewallListClean);
			}
			List<AticDevice> firewallListDetect = firewallService.getDetectDevice(currentLogUserId);
			if (null != firewallListDetect && !firewallListDetect.isEmpty()) {
				firewallList.addAll(firewallListDetect);
			}
			// A non-admin passes only if the device appears among that user's clean or detect
			// devices.
			for (AticDevice securityNE : firewallList) {
				if (securityNE.getMoId() == deviceId) {
					checkDeviceAuthority = true;
					break;
				}
			}
		}

		return checkDeviceAuthority;

	}
	
	/**
	 * 根据roleType判断当前登录用户是否有查询相关区域的权限
	 * @param queryCond
	 *            queryCond
	 * @param datastatConditionForm
	 *            datastatConditionForm
	 * @return boolean
	 */
	@SuppressWarnings("unchecked")
	public static boolean checkZoneAuthority(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm) {
		Boolean checkZoneAuthority = true;
		// A zone id of null, zero or negative passes unchecked, and administrators pass outright.
		// Other users must have the zone among those deployed on the selected device or device
		// type.
		if (null != datastatConditionForm.getZoneId() && datastatConditionForm.getZoneId() > 0) {
			checkZoneAuthority = false;
			Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);
			IUserMgr userMgr = AnalysisUtil.getUserMgr();
			Boolean isAdmin = userMgr.checkUserIsAdmin(currentLogUserId);
			if(isAdmin){
				checkZoneAuthority = true;
				return checkZoneAuthority;
			}
			List<ZoneInfoForm> lstZone = new ArrayList<ZoneInfoForm>();
			// Device id -1 lists zones for clean devices (type 0), -2 lists zones for detect
			// devices (type 1), and any other id lists zones of that device only.
			if (datastatConditionForm.getDeviceId() == -1) {
				lstZone = BisUtil.getZoneService().getDeployZoneInfoByDeviceType(currentLogUserId, isAdmin,
						0);
			} else if (datastatConditionForm.getDeviceId() == -2) {
				lstZone = BisUtil.getZoneService().getDeployZoneInfoByDeviceType(currentLogUserId, isAdmin,
						1);
			} else {
				lstZone = BisUtil.getZoneService().getDeployZoneInfoByDeviceId(currentLogUserId, isAdmin,
						datastatConditionForm.getDeviceId());
			}
			Long zoneId = datastatConditionForm.getZoneId();
			for (ZoneInfoForm zoneInfoForm : lstZone) {
				if (zoneInfoForm.getZoneId().equals(zoneId)) {
					checkZoneAuthority = true;
					break;
				}
			}
		}

		return checkZoneAuthority;

	}
	public static List<AticDevice> getFireWallOfCleanOrDetect(
			DataStatConditionForm datastatConditionForm, Long currentLogUserId) {
		List<AticDevice> firewallList = new ArrayList<AticDevice>();
		IAticDeviceService firewallService = BisUtil.getIFirewallService();
		//报表在执行任务中，通过httpsession获取currentLogUserId==null
		ActionContext ctx = ActionContext.getContext();
		// Inside a web request, the session's current user replaces the passed id. Scheduled
		// report tasks run without an ActionContext, so the passed currentLogUserId is used as is.
		if(null != ctx){
			HttpServletRequest request = (HttpServletRequest)ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
			User currentUser = (User)request.getSession().getAttribute("currentUser");
			currentLogUserId = currentUser.getiUserID();
			logger.info("get clean or detect Device by Sessioin,currentUserId = "+currentUser.getiUserID());
		}else{
			logger.info("reportTask get cleanor Detect Device,currentUserId = "+currentLogUserId);
		}
		// -1 selects the user's clean devices; every other id, not only -2, selects the detect
		// devices.
		if (datastatConditionForm.getDeviceId() == -1) {
			List<AticDevice> firewallListTemp = new ArrayList<AticDevice>();
			firewallListTemp = firewallService.getCleanDevice(currentLogUserId);
			if (null != firewallListTemp) {
				firewallList.addAll(firewallListTemp);
			}
		} else {
			firewallList = firewallService.getDetectDevice(currentLogUserId);
		}
		if(null==firewallList)
				firewallList = new ArrayList<AticDevice>();
		return firewallList;
	}
	
	/**
	 *  获取防火墙 - DNS分析查询使用，全部检测时只取ddosType为1或2的设备
	 * @param datastatConditionForm
	 * @param currentLogUserId
	 */
	public static List<AticDevice> getFireWallOfCleanOrDetect4DnsAnalysis(
			DataStatConditionForm datastatConditionForm, Long currentLogUserId) {
		List<AticDevice> firewallList = new ArrayList<AticDevice>();
		IAticDeviceService firewallService = BisUtil.getIFirewallService();
		//报表在执行任务中，通过httpsession获取currentLogUserId==null
		ActionContext ctx = ActionContext.getContext();
		if(null != ctx){
			HttpServletRequest request = (HttpServletRequest)ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
			User currentUser = (User)request.getSession().getAttribute("currentUser");
			currentLogUserId = currentUser.getiUserID();
			logger.info("get clean or detect Device by Sessioin,currentUserId = "+currentUser.getiUserID());
		}else{
			logger.info("reportTask get cleanor Detect Device,currentUserId = "+currentLogUserId);
		}
		if (datastatConditionForm.getDeviceId() == -1) {
			List<AticDevice> firewallListTemp = firewallService.getCleanDevice(currentLogUserId);
			if (null != firewallListTemp) {
				firewallList.addAll(firewallListTemp);
			}
		} else {
			// For the detect selection, all anti-DDoS devices of the user are fetched and only
			// DDoS type 1 or 2 is kept; the clean selection matches getFireWallOfCleanOrDetect.
			List<AticDevice> securityNElListTemp = firewallService.getAntiDDoSDevice(currentLogUserId);
			if(securityNElListTemp!=null){
				for(AticDevice securityNE:securityNElListTemp){
					if(securityNE.getDdosType() == 1 || securityNE.getDdosType() == 2){
						firewallList.add(securityNE);
					}
				}
			}
		}
		if(null==firewallList)
				firewallList = new ArrayList<AticDevice>();
		return firewallList;
	}
	
	/**
	 * 获取当前报表生成任务的创建者的uid
	 * @return
	 */
	public static Long getCurrentLogUserId(Map<?, ?> queryCond) {
		//报表在执行任务中，通过httpsession获取currentLogUserId==null
		ActionContext ctx = ActionContext.getContext();
		// In a web request, the id comes from the session user. Otherwise it is parsed from the
		// value of the first "currentLogUserId" item in queryCond, and 0 is returned when that
		// entry is missing or empty.
		if(null != ctx){
			HttpServletRequest request = (HttpServletRequest)ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
			User currentUser = (User)request.getSession().getAttribute("currentUser");
			return currentUser.getiUserID();
		}else{
			List<JsonValueItem> list = null;
			JsonValueObj obj = (JsonValueObj)queryCond.get("currentLogUserId");
			if(null!=obj && !obj.getValueList().isEmpty()){
				list = obj.getValueList();
				return Long.parseLong(list.get(0).getValue());
			}else{
				list = new ArrayList<JsonValueItem>();
				list.add(new JsonValueItem());
				return 0L;
			}
		}
	}
	/**
	 * 获取当前报表生成任务的创建者的name
	 * @return
	 */
	public static String getCurrentLogUserName(Map<?, ?> queryCond) {
		//报表在执行任务中，通过httpsession获取currentLogUserId==null
		ActionContext ctx = ActionContext.getContext();
		if(null != ctx){
			HttpServletRequest request = (HttpServletRequest)ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
			User currentUser = (User)request.getSession().getAttribute("currentUser");
			return currentUser.getsUserName();
		}else{
			List<JsonValueItem> list = null;
			// The name is read from the text of the same "currentLogUserId" item whose value holds
			// the id; an empty string is returned when there is no entry.
			JsonValueObj obj = (JsonValueObj)queryCond.get("currentLogUserId");
			if(null!=obj && !obj.getValueList().isEmpty()){
				list = obj.getValueList();
				return list.get(0).getText();
			}else{
				list = new ArrayList<JsonValueItem>();
				list.add(new JsonValueItem());
				return "";
			}
		}
	}
	/**
	 * 获取当前报表生成任务的报表生成频率
	 * @param queryCond
	 * @return
	 */
	public static String getReportType(Map<?, ?> queryCond ,Locale locale) {
		List<JsonValueItem> list = null;
		// The first "schedule" value is matched without regard to case against day, week, month
		// and year and turned into localized text. Any other value, or no value, gives "".
		JsonValueObj obj = (JsonValueObj)queryCond.get("schedule");
		if(null!=obj && !obj.getValueList().isEmpty()){
			list = obj.getValueList();
			String reportType = list.get(0).getValue();
			if(AticUtil.isNull(reportType)){
				return "";
			}

			String returnStr = "";
			if(reportType.equalsIgnoreCase("day")){
				returnStr=AticUtil.getText("report.type.day",locale);
			}else if(reportType.equalsIgnoreCase("week")){
				returnStr=AticUtil.getText("report.type.week",locale);
			}else if(reportType.equalsIgnoreCase("month")){
				returnStr=AticUtil.getText("report.type.month",locale);
			}else if(reportType.equalsIgnoreCase("year")){
				returnStr=AticUtil.getText("report.type.year",locale);
			}
			return returnStr;
		}else{
			list = new ArrayList<JsonValueItem>();
			list.add(new JsonValueItem());
			return "";
		}
	}
	/**
	 * 查询添加
	 * @param queryCond
	 */
	public static void addZoneSecurityToQueryCondition(Map<?, ?> queryCond,DataStatConditionForm datastatConditionForm,long sessionId) {
		// Administrators are left unrestricted: the form's zone list and session id are not set at
		// all. Other users get the ids of zones deployed on the selected device or device type,
		// together with the session id.
		Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);
		IUserMgr userMgr = AnalysisUtil.getUserMgr();
		Boolean isAdmin = userMgr.checkUserIsAdmin(currentLogUserId);
		if(!isAdmin){
			List<ZoneInfoForm> lstZone = new ArrayList<ZoneInfoForm>();
			List<Long> zoneIdList = new ArrayList<Long>();
			if (datastatConditionForm.getDeviceId() == -1) {
				lstZone = BisUtil.getZoneService().getDeployZoneInfoByDeviceType(currentLogUserId, isAdmin,
						0);
			} else if (datastatConditionForm.getDeviceId() == -2) {
				lstZone = BisUtil.getZoneService().getDeployZoneInfoByDeviceType(currentLogUserId, isAdmin,
						1);
			} else {
				lstZone = BisUtil.getZoneService().getDeployZoneInfoByDeviceId(currentLogUserId, isAdmin,
						datastatConditionForm.getDeviceId());
			}
			for(ZoneInfoForm zoneInfoForm:lstZone){
				zoneIdList.add(zoneInfoForm.getZoneId());
			}
			datastatConditionForm.setSessionId(sessionId);
			datastatConditionForm.setZoneIdList(zoneIdList);
		}
	}
	
	/**
	 * 查询添加
	 * @param queryCond
	 */
	public static void addZoneSecurityToQueryCondition(Map<?, ?> queryCond,String deviceId,BaseConditionForm conditionForm,
			Long sessionId) {
		// Only the moId part of a composite id matters here, so "12_1" is treated as device 12
		// before the -1/-2 checks below.
		if (deviceId.contains("_")) {
			String[] dev = deviceId.split("_");
			deviceId = dev[0];
		}
		Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);
		IUserMgr userMgr = AnalysisUtil.getUserMgr();
		Boolean isAdmin = userMgr.checkUserIsAdmin(currentLogUserId);
		if(!isAdmin){
			List<ZoneInfoForm> lstZone = new ArrayList<ZoneInfoForm>();
			List<Long> zoneIdList = new ArrayList<Long>();
			if (Long.parseLong(deviceId) == -1) {
				lstZone = BisUtil.getZoneService().getDeployZoneInfoByDeviceType(currentLogUserId, isAdmin,
						0);
			} else if (Long.parseLong(deviceId) == -2) {
				lstZone = BisUtil.getZoneService().getDeployZoneInfoByDeviceType(currentLogUserId, isAdmin,
						1);
			} else {
				lstZone = BisUtil.getZoneService().getDeployZoneInfoByDeviceId(currentLogUserId, isAdmin,
						Long.parseLong(deviceId));
			}
			for(ZoneInfoForm zoneInfoForm:lstZone){
				zoneIdList.add(zoneInfoForm.getZoneId());
			}
			conditionForm.setSessionId(sessionId);
			conditionForm.setZoneIdList(zoneIdList);
		}
	}
	
	/**
	 * 设备冗余 得到采集器ID和采集器对应的设备
	 * 
	 * @param firewallList
	 * @return
	 */
	public static Map<Long, List<RedunDeviceForm>> getRedunFirewallInfoList(List<AticDevice> firewallList) {
		// Keys are defend group ids of detect-mode-0 groups. As in getRedunFirewallIpList, matched
		// devices are removed from the caller's list, so each device ends up under at most one
		// group.
		IDefendGroupService defendGroupService = BisUtil.getDefendGroupService();
		Map<Long, List<RedunDeviceForm>> result = new HashMap<Long, List<RedunDeviceForm>>();
		List<DefendGroupForm> defendGroupList = defendGroupService.getAll();
		for (DefendGroupForm form : defendGroupList) {
			if (form.getDetectMode() == 0) {
				List<RedunDeviceForm> redunDeviceList = new ArrayList<RedunDeviceForm>();
				if (null != firewallList) {
					redunDeviceList = AnalysisUtil.oneRedunDefendGroupInfoList(form, firewallList);
				}
				if (null != redunDeviceList && !redunDeviceList.isEmpty())
					result.put(form.getId(), redunDeviceList);
			}
		}
		return result;
	}

	/**
	 * 设备冗余，一个路径
	 * 
	 * @param form
	 * @param firewallList
	 * @return
	 */
	private static List<RedunDeviceForm> oneRedunDefendGroupInfoList(DefendGroupForm form,
			List<AticDevice> firewallList) {
		// Each matched device becomes a RedunDeviceForm holding its id, formatted IP and collector
		// id. The match is removed from the shared list so that later groups do not claim it
		// again.
		IAticDeviceService firewallService = BisUtil.getIFirewallService();
		ICollectorDeviceService collectorDeviceService = BisUtil.getICollectorDeviceService();
		List<RedunDeviceForm> redunDeviceList = new ArrayList<RedunDeviceForm>();
		if (null == form)
			return redunDeviceList;
		for (Long firewallId : form.getFirewallIds()) {
			AticDevice firewall = firewallService.getDeviceByMoid(firewallId);
			Iterator<AticDevice> iter = firewallList.iterator();
			while (iter.hasNext()) {
				AticDevice fireallLoop = iter.next();
				if (fireallLoop.getMoId() == firewall.getMoId()) {
					RedunDeviceForm redunDeviceInfo = new RedunDeviceForm();
					redunDeviceInfo.setDeviceId(firewall.getMoId());
					String devIp = AticUtil.formatIpAddress(firewall.getIpAddress());
					redunDeviceInfo.setDeviceIp(devIp);
					redunDeviceInfo.setCollectorId(collectorDeviceService.getCollectorIdByDevId(firewall.getMoId()));
					redunDeviceList.add(redunDeviceInfo);
					iter.remove();
				}
			}
		}
		return redunDeviceList;
	}
	
	/**
	 * 获取设备信息
	 * @param redunMap
	 * @return
	 */
	public static List<AticDevice> getRedunFirewallList(Map<Long, List<RedunDeviceForm>> redunMap) {
		// Turns a redundancy map back into device objects with one lookup per entry; the order
		// follows HashMap iteration, not the group order.
		IAticDeviceService firewallService = BisUtil.getIFirewallService();
		List<AticDevice> firewallList=new ArrayList<AticDevice>();
		for(Map.Entry<Long, List<RedunDeviceForm>> redun : redunMap.entrySet()){
			for(RedunDeviceForm info : redun.getValue()){
				AticDevice firewall = firewallService.getDeviceByMoid(info.getDeviceId());
				firewallList.add(firewall);
			}
		}
		return firewallList;
	}
	
	/**
	 * 计算设备工作时长
	 * @param datastatConditionForm
	 * @param redun
	 * @return
	 */
	public static List<DeviceWorkTimeForm> getWorkTimeList(DataStatConditionForm datastatConditionForm,
			Map.Entry<Long, List<RedunDeviceForm>> redun) {
		// An entry or device list that is null gives an empty result after logging.
		List<DeviceWorkTimeForm> workTimeList = new ArrayList<DeviceWorkTimeForm>();
		if (null != redun && null != redun.getValue()) {
			DeviceWrokTimeUtil util = new DeviceWrokTimeUtil();
			ICollectorService collectorService = ResActionUtil.getCollectorService();
			IDataStatService dataStatService = AnalysisUtil.getDataStatService();
			Long startTime = datastatConditionForm.getStartTime();
			Long endTime = datastatConditionForm.getEndTime();
			// Device IPs of one redundancy group are bucketed by collector id, so each collector
			// is queried once for all of its devices.
			Map<Long, List<String>> sameCtrMap = new HashMap<Long, List<String>>();
			for (RedunDeviceForm temp : redun.getValue()) {
				if (sameCtrMap.containsKey(temp.getCollectorId())) {
					sameCtrMap.get(temp.getCollectorId()).add(temp.getDeviceIp());
				} else {
					List<String> list = new ArrayList<String>();
					list.add(temp.getDeviceIp());
					sameCtrMap.put(temp.getCollectorId(), list);
				}
			}
			Map<String, List<DeviceStopTimeForm>> stopMap = new HashMap<String, List<DeviceStopTimeForm>>();
			for (Map.Entry<Long, List<String>> sameMap : sameCtrMap.entrySet()) {
				CollectorInfo collectorInfo = collectorService.getCollectorInfo(sameMap.getKey());
				if (null == collectorInfo) {
					logger.error("collector is null, collectorId= " + sameMap.getKey());
					continue;
				}
				StopTimeQueryForm queryForm = new StopTimeQueryForm();
				queryForm.setDeviceIpList(sameMap.getValue());
				queryForm.setDevSerType(datastatConditionForm.getDevSerType());
				queryForm.setStartTime(startTime);
				queryForm.setEndTime(endTime);
				Map<String, List<DeviceStopTimeForm>> formMap = new HashMap<String, List<DeviceStopTimeForm>>();
				try {
					// A failed remote call is logged and leaves formMap as an empty map, so that
					// collector is skipped by the check that follows.
					formMap = dataStatService.getDeviceStopTimeList(queryForm, collectorInfo.getIpAddress());
				} catch (Exception e) {
					logger.error("rmi service error, Failed to connect to the collector,collectorId = "
							+ collectorInfo.getId(), e);
				}
				if (null == formMap || formMap.isEmpty())
					continue;
				// The first collector whose stop-time map yields a work form decides the result,
				// and the loop stops there. Otherwise its stop times are merged into stopMap,
				// where a later entry with the same key replaces an earlier one.
				DeviceWorkTimeForm workForm = util.getWorkForm(formMap);
				if (null == workForm) {
					stopMap.putAll(formMap);
				} else {
					workForm.setCollectorIp(collectorInfo.getIpAddress());
					workForm.setStartTime(startTime);
					workForm.setEndTime(endTime);
					workTimeList.add(workForm);
					break;
				}
			}
			// When no single collector produced a work form, the work times are derived from the
			// merged stop times of all collectors.
			if (workTimeList.isEmpty()) {
				workTimeList = util.getDeviceWorkTimeList(stopMap, startTime, endTime);
			}
			return workTimeList;
		} else {
			logger.error("get Entry is null Or get RedunDeviceForm list is null !");
		}
		return workTimeList;
	}
	
	/**
	 * 将时间戳转换为 yyyy-MM-dd HH:mm:ss
	 * @param time
	 * @return
	 */
	public static String formateTime(long time) {
		// Zero or negative times print as "". Other values are seconds, multiplied by 1000 for
		// Date, and formatted in the default time zone.
		if (time <= 0) {
			return "";
		}
		SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return formate.format(new Date(time * 1000));
	}
	
	/**
	 * 业务组，服务 筛选条件处理
	 * 
	 * @param datastatConditionForm
	 * @param bisId
	 */
	public static void processServiceCond(DataStatConditionForm datastatConditionForm, String bisId) {
		// "0" (all) stores business id 0. "<id>_service" stores the id and its protocol type from
		// processBizParam. Other underscore forms, and plain non-zero ids, set only the
		// service-group flag.
		datastatConditionForm.setIsServiceGroup(false);
		if (!"0".equals(bisId)) {//0为全部,不进行处理
			// For example, "15_service" stores business id 15 and the protocol string looked up
			// for service 15.
			if (bisId.contains("_")) {// 是业务组还是服务
				Long serviceId = Long.parseLong(bisId.split("_")[0]);
				String serviceType = bisId.split("_")[1];
				if ("service".equalsIgnoreCase(serviceType)) { // 是服务
					datastatConditionForm.setIsServiceGroup(false);
					datastatConditionForm.setBisId(serviceId);
					datastatConditionForm.setBisType(AnalysisUtil.processBizParam(serviceId));
				}
			}
		} else {
			datastatConditionForm.setIsServiceGroup(false);
			datastatConditionForm.setBisId(Long.parseLong(bisId));
		}
	}
	/**
	 * 业务组，服务 筛选条件处理
	 * 
	 * @param conditionForm
	 * @param bisId
	 */
	public static void processServiceCond(BaseConditionForm conditionForm, String bisId) {
		// "0" gives bizType -1 with bizId 0. A plain id such as "15" gives bizId 15 with bizType
		// 0. "<id>_service" is resolved by processBizData4BaseCond.
		try {
			conditionForm.setIsServiceGroup(false);
			if (!"0".equals(bisId)) {//0为全部,不进行处理
				if (bisId.contains("_")) {// 是业务组还是服务
					AnalysisUtil.processBizData4BaseCond(conditionForm,bisId);
				} else {
					conditionForm.setIsServiceGroup(false);
					conditionForm.setBizId(Long.parseLong(bisId));
					conditionForm.setBizType(Integer.parseInt("0"));
				}
			} else {
				conditionForm.setIsServiceGroup(false);
				conditionForm.setBizType(Integer.valueOf("-1"));
				conditionForm.setBizId(Long.parseLong(bisId));
			}
		}catch(Exception e){
			// Any failure, such as a non-numeric id or an unmapped protocol, falls back to bizType
			// -1 with the id before the underscore, or 0 when there is no underscore. For example,
			// "abc" ends as bizId 0. If that prefix is not numeric either, this parse throws out
			// of the method.
			Long serviceId = 0l;
			if (bisId.contains("_")) {
				serviceId = Long.parseLong(bisId.split("_")[0]);
			}
			conditionForm.setIsServiceGroup(false);
			conditionForm.setBizType(Integer.valueOf("-1"));
			conditionForm.setBizId(serviceId);
		}
	}

	private static void processBizData4BaseCond(BaseConditionForm conditionForm, String bisId) {
		if (bisId.contains("_")) {// 是业务组还是服务
			Long serviceId = Long.parseLong(bisId.split("_")[0]);
			String serviceType = bisId.split("_")[1];
			if ("service".equalsIgnoreCase(serviceType)) { // 是服务
				conditionForm.setIsServiceGroup(false);
				conditionForm.setBizId(serviceId);
				IZoneMgrNorthSerice zoneMgrNorthSerice = AnalysisUtil.getZoneMgrNorthSerice();
				// The service's protocol string is mapped to an id through BIZ_STR_TO_ID; a
				// protocol not in that map makes Integer.valueOf throw, which the caller's catch
				// turns into bizType -1.
				Integer bizType = Integer.valueOf(AnalysisConstants.BIZ_STR_TO_ID.get(zoneMgrNorthSerice.getBizTypeById(serviceId).getProtocol()));
				conditionForm.setBizType(bizType);
			}
		}
	}
	
	/**
	 * 根据业务ID查询业务类型
	 * @param bizId
	 * @return
	 */
	public static String processBizParam(Long bizId){
		// Id 0 gives "" without a service call. Any failure, including a null id or a lookup that
		// finds nothing, also gives "" because the catch covers the whole body.
		String bizType = "";
		try{
			if(0L == bizId){
				bizType="";
			}else{
				IZoneMgrNorthSerice zoneMgrNorthSerice = AnalysisUtil.getZoneMgrNorthSerice();
				bizType=zoneMgrNorthSerice.getBizTypeById(bizId).getProtocol();
			}
		}catch(Exception e){
			bizType="";
		}
		return bizType;
	}

	/**
	 * Null or non-numeric input gives 0 after logging, because Long.parseLong throws
	 * NumberFormatException for both; callers therefore cannot tell "0" from a bad value.
	 */
	public static Long processStr2Long(String strValue) {
		Long returnLongValue = 0L;
		try {
			returnLongValue = Long.parseLong(strValue);
		} catch (NumberFormatException e) {
			logger.error("processStr2Integer formate string to Long error");
		}
		return returnLongValue;
	}
	/**
	 * Same fallback as processStr2Long: null or non-numeric input gives 0.
	 */
	public static Integer processStr2Integer(String strValue) {
		Integer returnLongValue = 0;
		try {
			returnLongValue = Integer.parseInt(strValue);
		} catch (NumberFormatException e) {
			logger.error("processStr2Integer formate string to Integer error");
		}
		return returnLongValue;
	}
	
	/**
	 * 获取 报表计划任务服务
	 * @return
	 */
	public static IReportEmailInfoService getReportEmailInfoService() {
		// Uses AticUtil's service context rather than ServiceContext.getInstance, and throws the
		// same exception code when the service is missing.
		IReportEmailInfoService reportEmailInfoService = (IReportEmailInfoService) AticUtil.getServiceContext().lookup(
				"ireport/reportEmailInfoService");
		if (reportEmailInfoService == null) {
			throw new LegoCheckedException(570506L);
		}
		return reportEmailInfoService;
	}
	
	/**
	 * Opens a new connection on every call and does not pool it, so the caller owns the connection
	 * and must close it. Any failure, including an unreadable settings file, returns null after
	 * logging.
	 */
	public static Connection getDbConnection2Report(){
		Connection conn = null;
		try {
			readDBFile();
			Class.forName(driveClass);
			// The driver class must be loaded first so that DriverManager can find a driver for
			// the configured URL.
			conn = DriverManager.getConnection(url,userName,password);
			logger.info("end getDbConnection2Report");
			return conn;
		} catch (Exception e) {
			logger.error("getDbConnection2Report error",e);
		}
		return null;
	}
	/**
	 * 读取报表数据库连接文件IreportDB.conf中的数据库连接信息
	 */
	private static void readDBFile() {
		InputStream inStream = null;
		Properties properties = null;
		try {
			// The file is parsed only until one load succeeds; after that the cached static fields
			// are reused.
			if(!checkReadDBFile){
				// 得到配置文件的路径.
				int index=(IReportUtil.getRealPath().lastIndexOf("\\")); 
				int indexOther=(IReportUtil.getRealPath().lastIndexOf("/"));
				// Takes whichever separator appears last, so both Windows and Unix paths work. The
				// directory part is kept, so "/opt/app/web" becomes "/opt/app" and "/opt/app/web/"
				// becomes "/opt/app/web". A path with neither separator makes substring fail,
				// which the generic catch logs.
				int realIndex = index>indexOther?index:indexOther;
				String appPath = IReportUtil.getRealPath().substring(0, realIndex);
				String fileName = appPath +IREPORT_DB_PATH;
				// 创建一个Properties.
				File file = new File(fileName);
				properties = new Properties();
				inStream = new FileInputStream(file);
				// 载入文件数据.
				properties.load(inStream);
				driveClass = properties.getProperty("driverClass");
				url = properties.getProperty("url");
				userName = properties.getProperty("username");
				password = properties.getProperty("password");
				String temp = properties.getProperty("dbtype");
				// The dbtype value is matched without regard to case. An unrecognized value leaves
				// iReportDBType as it was, empty on the first load, and that value is still
				// written to the report config.
				if (!AticUtil.isNull(temp) && temp.equalsIgnoreCase("MySQL")) {
					iReportDBType = "mysql";
				} else if (!AticUtil.isNull(temp) && temp.equalsIgnoreCase("MicroSoft SQL Server")) {
					iReportDBType = "sqlserver";
				}
				// 设置数据库类型的参数
				IReportConfigUtil.getInstance().setConfig("ireport.db.type", iReportDBType);
				logger.info("load IreportDB.conf success, driveClass:"+driveClass+", url:"+url+", userName:"+userName+", iReportDBType:"+iReportDBType);
				// Reached only after every property was read and pushed to the config, so any
				// exception above leaves the flag false.
				checkReadDBFile=true;
			}
		} catch (IOException e) {
			logger.error("load IreportDB.conf error",e);
		} catch (Exception e1) {
			logger.error("load IreportDB.conf unknow exception",e1);
		}  finally {
			try {
				if (null != inStream) {
					inStream.close();
				}
			} catch (IOException e) {
				logger.error("Close param.properties error", e);
			}
		}
	}
	/**
	 * 设备信息处理
	 * 
	 * @param datastatConditionForm
	 * @param deviceId
	 */
	public static void processDeviceInfo(DataStatConditionForm datastatConditionForm, String deviceId) {
		// "12_0" gives device 12 with service type 0 (clean); "-2" keeps -2 with type 1; "-1"
		// keeps -1 with type 0. Any other id is looked up, and getDeviceDdos gives 1 when no
		// device is found.
		if (deviceId.contains("_")) {// 混合设备
			datastatConditionForm.setDeviceId(Long.parseLong(deviceId.split("_")[0]));
			datastatConditionForm.setDevSerType(Integer.parseInt(deviceId.split("_")[1])); // 0：清洗，1：检测
		} else {
			if (-2 == Long.parseLong(deviceId)) {// 全部检测，1表示检测
				datastatConditionForm.setDeviceId(Long.parseLong(deviceId));
				datastatConditionForm.setDevSerType(1);
			} else if (-1 == Long.parseLong(deviceId)) {// 全部清洗，0表示清洗
				datastatConditionForm.setDeviceId(Long.parseLong(deviceId));
				datastatConditionForm.setDevSerType(0);
			} else {// 是防火墙ID
				datastatConditionForm.setDeviceId(Long.parseLong(deviceId));
				AticDevice firewall = BisUtil.getIFirewallService().getDeviceByMoid(Long.parseLong(deviceId));
				datastatConditionForm.setDevSerType(AnalysisUtil.getDeviceDdos(firewall));
			}
		}
	}
	
	/**
	 * 获取自定义服务攻击类型名称
	 * @param zoneId
	 * @param deviceIp
	 * @param protocol	整形
	 * @param port		整形
	 * @return
	 */
	public static String getCustomAttackTypeStr(Long zoneId,String deviceIp,Integer protocol,Integer port){
		// Builds a label from the custom-service text: the service name in brackets when the zone
		// has a service on that protocol and port, otherwise the protocol name and port. A failed
		// lookup is logged and treated as no service.
		String attackTypeName = "";
		ZoneServiceForm zoneService = null;
		try {
			zoneService= BisUtil.getZoneMgrNorthSerice().getZoneServiceFormByProtocolAndPort(zoneId, deviceIp, protocol, port);
		}catch(Exception e) {
			logger.error("getZoneServiceForm happened error !",e);
		}
		if(null != zoneService) {
			attackTypeName=AticUtil.getText("atic.attack.type.0")+"("+zoneService.getServiceName()+")";
		}else {
			// The protocol integer is shown through BisUtil's protocol-name mapping, and the port
			// is printed as given.
			attackTypeName=AticUtil.getText("atic.attack.type.0")+"(protocol:"+BisUtil.getProtocolString(protocol)+",port:"+port+")";//自定义服务（协议:**，端口：**）;
		}
		return attackTypeName;
	}
	
	/**
	 * 比较查询条件中的开始时间或结束时间是否大于当前系统的时间，如果大于则按照当前系统时间处理
	 * @param time
	 * @return
	 */
	private static Long compareSystemCurrentTime(Long time) {
		// Times are epoch seconds; a time after the current second is replaced by the current
		// second, so a range never extends into the future.
		Date date = new Date();
		Long currentTime = date.getTime() / 1000;
		if (time > currentTime) {
			return currentTime;
		} else {
			return time;
		}
	}
	
	/**
	 * 获取公司名称
	 * 
	 * @return
	 */
	public static String getCompanyName() {
		// Falls back to a fixed default name when the report config has no companyName.
		Map<String, String> parameter = AnalysisUtil.getDataStatService().getReportConfig();
		String companyName = parameter.get("companyName");
		if (AticUtil.isNull(companyName)) {
			companyName = "ATIC";
		}
		return companyName;
	}
	
	/**
	 * 构造iReport LOGO
	 * 
	 * @return
	 */
	public static String getCompaneLog() {
		// The configured logo is used only if the file exists and is non-empty under the report
		// template directory of the web root; otherwise the default logo file name is returned.
		Map<String, String> parameter = AnalysisUtil.getDataStatService().getReportConfig();
		String companyLogo = parameter.get("companyLogo");
		if (AticUtil.isNull(companyLogo)) {
			companyLogo = "pageHeaderIcon_hw.JPG";
		} else {
			String picPathTemp = "/iReport/iReportBiz/jasperTemplete/" + companyLogo;
			String realPath = IReportUtil.getRealPath();
			File file = new File(realPath + picPathTemp);
			if ((file.exists() && file.length() <= 0) || !file.exists()) {
				companyLogo = "pageHeaderIcon_hw.JPG";
			}
		}
		return companyLogo;
	}

	/**
	 * 构造用户参数
	 * 
	 * @param queryCond
	 * @return
	 */
	public static Map<String, List<String>> getPrepareParasMap(Map<?, ?> queryCond) {
		// Builds the report's user parameters. Each value is a one-element list, which is the
		// shape the report engine's parameter map takes.
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		Long endTime = 0l;
		Long startTime = 0l;
		List<JsonValueItem> jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond, "dateRange");
		// A dateRange with at least two items holds formatted time text, converted by
		// AticUtil.convertTimeString. Otherwise startTime and endTime are read as epoch seconds in
		// text form.
		if (null != jsonValueItemList && jsonValueItemList.size() > 1) {
			endTime = AnalysisUtil.compareSystemCurrentTime(AticUtil.convertTimeString(AnalysisUtil.getJsonValueItemList(queryCond,
					"dateRange").get(1).getText()));
			Long startTimeTemp = AnalysisUtil.compareSystemCurrentTime(AticUtil.convertTimeString(AnalysisUtil.getJsonValueItemList(queryCond,
					"dateRange").get(0).getText()));
			// Both ends are first clamped to now, then the start is capped at the end, and then it
			// is aligned by getRealStartTime. A start later than the end therefore becomes a
			// zero-length range at the end time.
			startTimeTemp= startTimeTemp>endTime?endTime:startTimeTemp;
			startTime = AnalysisUtil.getRealStartTime(startTimeTemp, endTime);
		} else {
			endTime = AnalysisUtil.compareSystemCurrentTime(Long.parseLong(AnalysisUtil.getJsonValueItemList(queryCond,
					"endTime").get(0).getText()));
			Long startTimeTemp = AnalysisUtil.compareSystemCurrentTime(Long.parseLong(AnalysisUtil.getJsonValueItemList(queryCond,
					"startTime").get(0).getText()));
			startTimeTemp= startTimeTemp>endTime?endTime:startTimeTemp;
			startTime = AnalysisUtil.getRealStartTime(startTimeTemp, endTime);
		}

		Integer timeSpan = AnalysisUtil.getTimeSpanType(endTime, startTime);
		long timeSpanKey = 0l;
		// timeLevel is 1 for under a day, 2 for under seven days and 3 otherwise, based on the
		// aligned start.
		if (timeSpan.equals(AnalysisConstants.LESS_THAN_ONE_DAY)) {
			timeSpanKey = 1l;
		} else if (timeSpan.equals(AnalysisConstants.LESS_THAN_SEVEN_DAYS)) {
			timeSpanKey = 2L;
		} else {
			timeSpanKey = 3L;
		}
		
		List<String> value = new ArrayList<String>();
		value.add(String.valueOf(timeSpanKey));
		map.put("timeLevel", value);
		List<String> companyName = new ArrayList<String>();
		companyName.add(AnalysisUtil.getCompanyName());
		map.put("companyName", companyName);
		List<String> logUrl = new ArrayList<String>();
		logUrl.add(AnalysisUtil.getCompaneLog());
		map.put("logImageUrl", logUrl);
		return map;
	}
	
	/**
	 * 构造名称和LOGO
	 * 
	 * @param queryCond
	 * @return
	 */
	public static Map<String, List<String>> getLogoAndNameMap(Map<?, ?> queryCond) {
		// queryCond is not read; only the company name and logo are returned, in the same
		// list-valued form as getPrepareParasMap.
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		List<String> companyName = new ArrayList<String>();
		companyName.add(AnalysisUtil.getCompanyName());
		map.put("companyName", companyName);
		List<String> logUrl = new ArrayList<String>();
		logUrl.add(AnalysisUtil.getCompaneLog());
		map.put("logImageUrl", logUrl);
		return map;
	}
	
	/**
	 * 构造用户参数,查询时间小时或天
	 * ,只有时间粒度小于7天的才合并导出
	 * 
	 * @param queryCond
	 * @return
	 */
	public static Map<String, List<String>> getPrepareParasMap4OnlyHourDay(Map<?, ?> queryCond) {
		// Same time handling as getPrepareParasMap, without company data.
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		Long endTime = 0l;
		Long startTime = 0l;
		List<JsonValueItem> jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond, "dateRange");
		if (null != jsonValueItemList && jsonValueItemList.size() > 1) {
			endTime = AnalysisUtil.compareSystemCurrentTime(AticUtil.convertTimeString(AnalysisUtil.getJsonValueItemList(queryCond,
					"dateRange").get(1).getText()));
			Long startTimeTemp = AnalysisUtil.compareSystemCurrentTime(AticUtil.convertTimeString(AnalysisUtil.getJsonValueItemList(queryCond,
					"dateRange").get(0).getText()));
			startTimeTemp= startTimeTemp>endTime?endTime:startTimeTemp;
			startTime = AnalysisUtil.getRealStartTime(startTimeTemp, endTime);
		} else {
			endTime = AnalysisUtil.compareSystemCurrentTime(Long.parseLong(AnalysisUtil.getJsonValueItemList(queryCond,
					"endTime").get(0).getText()));
			Long startTimeTemp = AnalysisUtil.compareSystemCurrentTime(Long.parseLong(AnalysisUtil.getJsonValueItemList(queryCond,
					"startTime").get(0).getText()));
			startTimeTemp= startTimeTemp>endTime?endTime:startTimeTemp;
			startTime = AnalysisUtil.getRealStartTime(startTimeTemp, endTime);
		}

		Integer timeSpan = AnalysisUtil.getTimeSpanType(endTime, startTime);
		long timeSpanKey = 0l;
		// Ranges under a day get level 2 just like ranges under seven days, so only hourly or
		// daily levels come out.
		if (timeSpan.equals(AnalysisConstants.LESS_THAN_ONE_DAY)) {
			timeSpanKey = 2l;
		} else if (timeSpan.equals(AnalysisConstants.LESS_THAN_SEVEN_DAYS)) {
			timeSpanKey = 2L;
		} else {
			timeSpanKey = 3L;
		}
		
		List<String> value = new ArrayList<String>();
		value.add(String.valueOf(timeSpanKey));
		map.put("timeLevel", value);
		return map;
	}
	
	/**
	 * 获取listMap
	 * @param queryCond
	 * @param queryKey
	 * @return
	 */
	public static List<JsonValueItem> getJsonValueItemList(Map<?, ?> queryCond,String queryKey){
		// Never returns null or an empty list: a missing or empty entry gives a list with one
		// blank JsonValueItem, so callers can always call get(0). get(1) still needs a real
		// two-item entry.
		List<JsonValueItem> list = null;
		JsonValueObj obj = (JsonValueObj) queryCond.get(queryKey);
		if (null != obj && !obj.getValueList().isEmpty()) {
			list = obj.getValueList();
			return list;
		} else {
			list = new ArrayList<JsonValueItem>();
			list.add(new JsonValueItem());
			return list;
		}
	}
	

	/**
	 * 设置查询条件中的开始时间和结束时间
	 * 
	 * @param queryCond
	 * @param datastatConditionForm
	 * @return
	 */
	public static void setDateRange(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm) {
		//处理时间参数
		List<JsonValueItem> jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond, "dateRange");
		// Unlike the processTimeParams overloads, this only clamps both ends to now: the start is
		// neither capped at the end nor aligned.
		if (null != jsonValueItemList && jsonValueItemList.size() > 1) {
			long startTime = AnalysisUtil.compareSystemCurrentTime(AticUtil.convertTimeString(jsonValueItemList.get(0).getText()));
			datastatConditionForm.setStartTime(startTime);
			long endTime = AnalysisUtil.compareSystemCurrentTime(AticUtil.convertTimeString(jsonValueItemList.get(1).getText()));
			datastatConditionForm.setEndTime(endTime);
		} else {
			long startTime = AnalysisUtil.compareSystemCurrentTime(Long.parseLong(AnalysisUtil.getJsonValueItemList(queryCond,
					"startTime").get(0).getText()));
			datastatConditionForm.setStartTime(startTime);
			long endTime = AnalysisUtil.compareSystemCurrentTime(Long.parseLong(AnalysisUtil.getJsonValueItemList(queryCond,
					"endTime").get(0).getText()));
			datastatConditionForm.setEndTime(endTime);
		}
	}
	/**
	 * 从queryCond获取时间参数
	 * @param queryCond
	 * @param analyzeSuccessRateConditionForm
	 * @return
	 */
	public static void processTimeParams(Map<?, ?> queryCond, AnalyzeSuccessRateConditionForm analyzeSuccessRateConditionForm) {
		// This overload reads only dateRange. When that entry is missing, the placeholder list has
		// one item and get(1) throws IndexOutOfBoundsException.
		Long endTime = AnalysisUtil.compareSystemCurrentTime(AticUtil.convertTimeString(AnalysisUtil.getJsonValueItemList(queryCond,
				"dateRange").get(1).getText()));
		Long startTimeTemp = AnalysisUtil.compareSystemCurrentTime(AticUtil.convertTimeString(AnalysisUtil.getJsonValueItemList(queryCond,
				"dateRange").get(0).getText()));
		startTimeTemp= startTimeTemp>endTime?endTime:startTimeTemp;
		Long startTime = AnalysisUtil.getRealStartTime(startTimeTemp, endTime);
		analyzeSuccessRateConditionForm.setStartTime(startTime);
		analyzeSuccessRateConditionForm.setEndTime(endTime);
		analyzeSuccessRateConditionForm.setTimeSpanType(AnalysisUtil.getTimeSpanType(endTime, startTime));
	}

	/**
	 * 从queryCond获取时间参数
	 * 优先使用开始时间和结束时间，否则使用时间范围
	 * @param queryCond
	 * @param flowCompareConditionForm
	 * @return
	 */
	public static void processTimeParams(Map<?, ?> queryCond,FlowCompareConditionForm flowCompareConditionForm) {
		// startTime and endTime win when both texts are non-null; otherwise a two-item dateRange
		// is used.
		List<JsonValueItem> jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond, "dateRange");
		List<JsonValueItem> endTimeItemList = AnalysisUtil.getJsonValueItemList(queryCond, "endTime");
		List<JsonValueItem> startTimeItemList = AnalysisUtil.getJsonValueItemList(queryCond, "startTime");
		Long endTime = 0l;
		Long startTime = 0l;
		if (null != endTimeItemList.get(0).getText() && null != startTimeItemList.get(0).getText()) {
			endTime = AnalysisUtil.compareSystemCurrentTime(Long.parseLong(AnalysisUtil.getJsonValueItemList(queryCond,
					"endTime").get(0).getText()));
			Long startTimeTemp = AnalysisUtil.compareSystemCurrentTime(Long.parseLong(AnalysisUtil.getJsonValueItemList(queryCond,
					"startTime").get(0).getText()));
			startTimeTemp= startTimeTemp>endTime?endTime:startTimeTemp;
			startTime = AnalysisUtil.getRealStartTime(startTimeTemp, endTime);
		} else if (null != jsonValueItemList && jsonValueItemList.size() > 1) {
			endTime = AnalysisUtil.compareSystemCurrentTime(AticUtil.convertTimeString(AnalysisUtil.getJsonValueItemList(queryCond,
					"dateRange").get(1).getText()));
			Long startTimeTemp = AnalysisUtil.compareSystemCurrentTime(AticUtil.convertTimeString(AnalysisUtil.getJsonValueItemList(queryCond,
					"dateRange").get(0).getText()));
			startTimeTemp= startTimeTemp>endTime?endTime:startTimeTemp;
			startTime = AnalysisUtil.getRealStartTime(startTimeTemp, endTime);
		}
		// When neither source is present, both times stay 0 and the span type is computed for a
		// zero-length range.
		flowCompareConditionForm.setStartTime(startTime);
		flowCompareConditionForm.setEndTime(endTime);
		flowCompareConditionForm.setTimeSpanType(AnalysisUtil.getTimeSpanType(endTime, startTime));
	}
	
	/**
	 * 从queryCond获取时间参数
	 * @param queryCond
	 * @param normalAndExceptionConditionForm
	 * @return
	 */
	public static void processTimeParams(Map<?, ?> queryCond, NormalAbnormalConditionForm normalAndExceptionConditionForm) {
		// Same dateRange-only rule as the success-rate overload, including the exception when the
		// entry is missing.
		Long endTime = AnalysisUtil.compareSystemCurrentTime(AticUtil.convertTimeString(AnalysisUtil.getJsonValueItemList(queryCond,
				"dateRange").get(1).getText()));
		Long startTimeTemp = AnalysisUtil.compareSystemCurrentTime(AticUtil.convertTimeString(AnalysisUtil.getJsonValueItemList(queryCond,
				"dateRange").get(0).getText()));
		startTimeTemp= startTimeTemp>endTime?endTime:startTimeTemp;
		Long startTime = AnalysisUtil.getRealStartTime(startTimeTemp, endTime);
		normalAndExceptionConditionForm.setStartTime(startTime);
		normalAndExceptionConditionForm.setEndTime(endTime);
		normalAndExceptionConditionForm.setTimeSpanType(AnalysisUtil.getTimeSpanType(endTime, startTime));
	}
	
	/**
	 * rgb转16进制颜色
	 * @param rgbString  字符串形式 例如128,128,196
	 * @return String   例如 #8080c4
	 */
	public static String getFontColor(String rgbString){
		// Each component is trimmed, parsed and written as two lowercase hex digits, so
		// "128,128,196" gives "#8080c4". Any parse failure or missing component gives "#000000".
		try {
			String[] rgbStringArray = rgbString.split(",");
			String hexString  = toHexString(Integer.valueOf(rgbStringArray[R].trim()))+toHexString(Integer.valueOf(rgbStringArray[G].trim()))+toHexString(Integer.valueOf(rgbStringArray[B].trim()));
			return "#"+hexString;
		} catch (Exception e) {
			return "#000000" ;
		}
	}
	
	/**
	 * Pads single-digit hex to two characters, so 5 gives "05". Values above 255 are not clipped,
	 * so 256 gives "100".
	 */
	private static String toHexString(int r){
		String result = Integer.toHexString(r);
		if(1==result.length()){
			result = "0"+result;
		}
		return result;
	}

	/**
	 * Same rules as processDeviceInfo, but only returns the service type: the number after "_", 1
	 * for "-2", 0 for "-1", otherwise the device's DDoS type.
	 */
	public static Integer getDeviceType(String deviceId) {
		if(deviceId.contains("_")){//混合设备
			return Integer.parseInt(deviceId.split("_")[1]);
		}else 
		if(-2l == Long.parseLong(deviceId)){//全部检测，1表示检测
			return 1;
		}else if(-1l == Long.parseLong(deviceId)){//全部清洗，0表示清洗
			return 0;
		}else{//防火墙ID
			AticDevice firewall = BisUtil.getIFirewallService().getDeviceByMoid(Long.parseLong(deviceId));
			return AnalysisUtil.getDeviceDdos(firewall);
		}
	}
	
	
	public static Locale getCurrentUserLocale4Report(Map<?, ?> queryCond){
		// Starts from the current user's locale, which is replaced only when the query carries a
		// non-empty "localLanguageType".
		Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();
		List<JsonValueItem> jsonValueItem = null;
        jsonValueItem =AnalysisUtil.getJsonValueItemList(queryCond, "localLanguageType");
        String localLanguageType = String.valueOf(jsonValueItem.get(0).getValue());
        if(!AticUtil.isNull(localLanguageType)){
        	// "zh_CN" becomes language "zh" with country "CN"; a value without an underscore sets
        	// only the language.
        	if(localLanguageType.contains("_")){//语言_国家
    			locale = new Locale(localLanguageType.split("_")[0],localLanguageType.split("_")[1]);
    		}else{
    			locale = new Locale(localLanguageType);
    		}
        }
        logger.info("localLanguageType is "+localLanguageType +",and now locale is:"+locale.toString());
		return locale;
	}
	
	/**
	 * 格式化输出字符到html文件中
	 * @param content
	 * @return
	 */
	public static String getStrContent4HtmlFile(String content,int printHtmlLength) {
		// Characters outside these two classes, such as spaces or CJK characters, break a run, so
		// only unbroken runs of letters, digits and the listed punctuation are wrapped.
		final String BASECHART = "[a-zA-Z0-9]";
		final String PUNCHART = "[\"#$&'*+,./:;<=>@^_`|~-]|\\(|\\)|\\[|\\]|\\{|\\}|\\!|\\?|\\%";// 匹配大部分的字符
		// The pattern matches exactly printHtmlLength consecutive allowed characters, and find()
		// moves past each match, so runs longer than the limit are split into pieces of that
		// length.
		Pattern htmlKeyPattern = Pattern.compile(("(" + BASECHART + "|" + PUNCHART + "){" + printHtmlLength + "}"));
		Matcher macher = null;
		if( null != content){
			macher = htmlKeyPattern.matcher(content);
		}
		StringBuffer sb = new StringBuffer();
		String tempLend = content;
		if (tempLend != null && tempLend.length() > 0) {// 添加正则表达式将每printHtmlLength个字符换行
			macher.reset(content);
			sb.delete(0, sb.length());
			int startIndex = 0;
			int endIndex = 0;
			int tempIndex = 0;
			// Text between matches is copied unchanged and each match gets a trailing '\r'. For a
			// length of 3, "abcdefg h" gives "abc\rdef\rg h", since "g h" has no run of three.
			while (macher.find()) {
				startIndex = macher.start();
				endIndex = macher.end();
				sb.append(tempLend.substring(tempIndex, startIndex));
				sb.append(tempLend.substring(startIndex, endIndex)).append('\r');
				tempIndex = endIndex;
			}
			// Copies the tail after the last match; endIndex stays 0 when nothing matched, so the
			// whole text is kept. Null or empty input is returned unchanged.
			sb.append(tempLend.substring(endIndex));
			tempLend = sb.toString();
		}
		return tempLend;
	}
	
	/**
	 * 获取 IDevIfTrafficService服务
	 * @return
	 */
	public static IDevIfTrafficService getIDevIfTrafficService(){
		// Same lookup-or-throw pattern as the other service getters.
		ServiceContext context = ServiceContext.getInstance();
		if (context != null) {
			IDevIfTrafficService dataStatService = (IDevIfTrafficService) context.lookup("AticAnalysis/devIfTrafficServiceImpl");
			if (dataStatService != null) {
				return dataStatService;
			}
			throw new LegoCheckedException(570506L);
		}
		throw new LegoCheckedException(570506L);
	}
	
	/**
	 * 获取 iHomePageService服务
	 * @return
	 */
	public static IHomePageService getIHomePageService(){
		ServiceContext context = ServiceContext.getInstance();
		if (context != null) {
			IHomePageService iHomePageService = (IHomePageService) context.lookup("AticAnalysis/homePageServiceImpl");
			if (iHomePageService != null) {
				return iHomePageService;
			}
			throw new LegoCheckedException(570506L);
		}
		throw new LegoCheckedException(570506L);
	}
	
	/**
	 * 获取 zoneCompareTrafficService服务
	 * @return
	 */
	public static IZoneCompareTrafficService getZoneCompareTrafficService(){
		ServiceContext context = ServiceContext.getInstance();
		if (context != null) {
			IZoneCompareTrafficService zoneCompareTrafficService = (IZoneCompareTrafficService) context.lookup("AticAnalysis/zoneCompareTrafficServiceImpl");
			if (zoneCompareTrafficService != null) {
				return zoneCompareTrafficService;
			}
			throw new LegoCheckedException(570506L);
		}
		throw new LegoCheckedException(570506L);
	}
	
	/**
	 * 综合报表topn区数据赋值
	 * @param datastatConditionForm
	 */
	public static void processTopnValue4Inte(DataStatConditionForm datastatConditionForm,int topnType,Map<?, ?> queryCond){
		List<JsonValueItem> jsonValueItem = null;
        // Applies only to integrated reports. Each top-N type reads its count from the queryCond
        // key for its chapter, and a blank value leaves the form's topn unchanged.
        String isInteReport = String.valueOf(AnalysisUtil.getJsonValueItemList(queryCond, "isInteReport").get(0).getValue());
		if(!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")){
			// Types 8 and 9 use the DNS request key, 6 and 7 the source IP key, 1 and 2 the HTTP
			// source key, 14 the URL key, 11 the SIP source key and 12 the caller key. Other types
			// are left alone.
			if(8 == topnType || 9 ==topnType){
        		jsonValueItem =AnalysisUtil.getJsonValueItemList(queryCond, "DnsRequestTopNTOPN");
        		 String topn = String.valueOf(jsonValueItem.get(0).getValue());
        		 if(!AticUtil.isNull(topn)){
        			 datastatConditionForm.setTopn(Integer.parseInt(topn));
        		 }
        	}else if(6 == topnType || 7 ==topnType){
        		jsonValueItem =AnalysisUtil.getJsonValueItemList(queryCond, "SrcIpRequestTopNTOPN");
       		 String topn = String.valueOf(jsonValueItem.get(0).getValue());
       		 if(!AticUtil.isNull(topn)){
       			 datastatConditionForm.setTopn(Integer.parseInt(topn));
       		 }
        	}else if(1 == topnType || 2 ==topnType){
        		jsonValueItem =AnalysisUtil.getJsonValueItemList(queryCond, "HttpSrcTopNTOPN");
        		 String topn = String.valueOf(jsonValueItem.get(0).getValue());
        		 if(!AticUtil.isNull(topn)){
        			 datastatConditionForm.setTopn(Integer.parseInt(topn));
        		 }
        	}else if(14 == topnType ){
        		jsonValueItem =AnalysisUtil.getJsonValueItemList(queryCond, "HttpURlTopNTOPN");
        		 String topn = String.valueOf(jsonValueItem.get(0).getValue());
        		 if(!AticUtil.isNull(topn)){
        			 datastatConditionForm.setTopn(Integer.parseInt(topn));
        		 }
        	}else if(11 == topnType ){
        		jsonValueItem =AnalysisUtil.getJsonValueItemList(queryCond, "SipSrcTopNTOPN");
       		 	String topn = String.valueOf(jsonValueItem.get(0).getValue());
       		 	if(!AticUtil.isNull(topn)){
       			 	datastatConditionForm.setTopn(Integer.parseInt(topn));
       		 	}
        	}else if(12 == topnType ){
        		jsonValueItem =AnalysisUtil.getJsonValueItemList(queryCond, "SipCallerTopNTOPN");
       		 	String topn = String.valueOf(jsonValueItem.get(0).getValue());
       		 	if(!AticUtil.isNull(topn)){
       			 	datastatConditionForm.setTopn(Integer.parseInt(topn));
       		 	}
        	}
		}
	}
	
	/**
	 * 处理topnType
	 * @param datastatConditionForm
	 * @param topnType 综合报表前台传入的topn值，非综合报表时null
	 * @param reportType
	 * @param isIn
	 */
	public static void processTopnType(DataStatConditionForm datastatConditionForm,String topnType,int reportType,Boolean isIn){
		// An explicit topnType from an integrated report is parsed and wins. Otherwise attack type
		// 1 derives the type from the report type, direction and unit, attack type 0 gives 8 for
		// inbound or 9 for outbound, and any other attack type gives 0.
		if(AticUtil.isNull(topnType)){
        	int topnTypeInt = 0;
        	if(1==datastatConditionForm.getAttackType()){
        		topnTypeInt = AnalysisUtil.processSrcIp4TopnType(reportType, isIn,datastatConditionForm.getUnit());
        	}else if( 0 == datastatConditionForm.getAttackType()){
        		if(isIn){
        			topnTypeInt = 8;
        		}else{
        			topnTypeInt = 9;
        		}
        	}
        	datastatConditionForm.setTopnType(topnTypeInt);
        }else{
        	datastatConditionForm.setTopnType(Integer.parseInt(topnType));
        }
	}
	
	/**
	 * 处理topntype
	 * @param reportType
	 * @param isIn
	 * @return
	 */
	private static int processSrcIp4TopnType(int reportType,Boolean isIn,Integer unit){
		// Report type 1 gives 6 or 7. Report type 2 gives 1 or 2, or 16 or 17 when unit is 2.
		// Report type 3 gives 3 or 4. Any other report type gives 0. The first number of each pair
		// is inbound.
		int topnTypeInt = 0;
		if(1 == reportType){
    		if(isIn){
        		topnTypeInt = 6;
        	}else{
        		topnTypeInt = 7;
        	}
    	}else if(2 == reportType){
    		if(isIn){
    			if(unit == 2){
    				topnTypeInt = 16;
    			}else{
    				topnTypeInt = 1;
    			}
    		}else{
    			if(unit == 2){
    				topnTypeInt = 17;
    			}else{
    				topnTypeInt = 2;
    			}
    		}	
    	}else if(3 == reportType){
    		if(isIn){
        		topnTypeInt = 3;
        	}else{
        		topnTypeInt = 4;
        	}
    	}
		return topnTypeInt;
	}
	
	/**
	 * Each of the three dispatchers ignores types that are not its own, so at most one store
	 * receives the data. Type 5 and unknown types are stored nowhere.
	 */
	public static void processSaveDataToStaticData(List<DnsTopNForm> dnsTopNFormList,long sessionId,int topnType,boolean isSrcIp){
		processDnsSaveData(dnsTopNFormList,sessionId,topnType,isSrcIp);
		processHttpSaveData(dnsTopNFormList,sessionId,topnType);
		processSipSaveData(dnsTopNFormList,sessionId,topnType);
	}
	
	/**
	 * Stores a shallow copy under the session id, so later changes to the caller's list do not
	 * change the stored one.
	 */
	private static void processSipSaveData(List<DnsTopNForm> dnsTopNFormList,long sessionId,int topnType){
		//11对应SIP源IP 12对应主叫 13对应被叫
		if(11 == topnType){
			SipSrcInTopNStaticData.getInstance().addDataList(new ArrayList<DnsTopNForm>(dnsTopNFormList),sessionId);
		}else if(12 == topnType){
			SipCallerInTopNStaticData.getInstance().addDataList(new ArrayList<DnsTopNForm>(dnsTopNFormList),sessionId);
		}else if(13 == topnType){
			SipCalleeInTopNStaticData.getInstance().addDataList(new ArrayList<DnsTopNForm>(dnsTopNFormList),sessionId);
		}
	}
	
	/**
	 * 16 and 17 share the HTTP source stores with 1 and 2, because they are the same chapters
	 * queried with unit 2. 14 stores URL data and 15 stores host data.
	 */
	private static void processHttpSaveData(List<DnsTopNForm> dnsTopNFormList,long sessionId,int topnType){
		//1和2对应HTTP源IP流入流出 3和4对应HTTPS源IP流入流出 16和17为unit为2时对应的HTTP源IP流入流出
		if(1 == topnType || 16 == topnType){
			HttpSrcInTopNStaticData.getInstance().addDataList(new ArrayList<DnsTopNForm>(dnsTopNFormList),sessionId);
		}else if(2 == topnType || 17 == topnType){
			HttpSrcOutTopNStaticData.getInstance().addDataList(new ArrayList<DnsTopNForm>(dnsTopNFormList),sessionId);
		}else if(3 == topnType ){
			HttpsSrcInTopNStaticData.getInstance().addDataList(new ArrayList<DnsTopNForm>(dnsTopNFormList),sessionId);
		}else if(4 == topnType ){
			HttpsSrcOutTopNStaticData.getInstance().addDataList(new ArrayList<DnsTopNForm>(dnsTopNFormList),sessionId);
		}else if(14 == topnType ){
			HttpUrlInTopNStaticData.getInstance().addDataList(new ArrayList<DnsTopNForm>(dnsTopNFormList),sessionId);
		}else if(15 == topnType ){
			HttpHostInTopNStaticData.getInstance().addDataList(new ArrayList<DnsTopNForm>(dnsTopNFormList),sessionId);
		}
	}
	
	/**
	 * isSrcIp picks the source-IP store instead of the plain DNS request store for both
	 * directions; type 10 always goes to the reply store.
	 */
	private static void processDnsSaveData(List<DnsTopNForm> dnsTopNFormList,long sessionId,int topnType,boolean isSrcIp){
		//8和9对应dns请求 6和7对应安全服务源IP
		if(6 == topnType || 8 == topnType){
			if(isSrcIp){
				DnsRequestSrcIpInTopNStaticData.getInstance().addDataList(new ArrayList<DnsTopNForm>(dnsTopNFormList),sessionId);
			}else{
				DnsRequestInTopNStaticData.getInstance().addDataList(new ArrayList<DnsTopNForm>(dnsTopNFormList),sessionId);
			}
		}else if(7 == topnType || 9 == topnType){
			if(isSrcIp){
				DnsRequestSrcIpOutTopNStaticData.getInstance().addDataList(new ArrayList<DnsTopNForm>(dnsTopNFormList),sessionId);
			}else{
				DnsRequestOutTopNStaticData.getInstance().addDataList(new ArrayList<DnsTopNForm>(dnsTopNFormList),sessionId);
			}
		}else if(10 == topnType ){
			DnsReplyInTopNStaticData.getInstance().addDataList(new ArrayList<DnsTopNForm>(dnsTopNFormList),sessionId);
		}
	}
	
	/**
	 * Removes the session's entry from the store that the save dispatch would have used for the
	 * same type and isSrcIp flag.
	 */
	public static void processDeleteDataToStaticData(long sessionId,int topnType,boolean isSrcIp){
		processDnsQueryAndReplyDelData(sessionId,topnType,isSrcIp);
		processHttpDelData(sessionId,topnType);
		processSipDelData(sessionId,topnType);
	}
	
	private static void processSipDelData(long sessionId,int topnType){
		//11对应SIP源IP 12对应主叫 13对应被叫
		if(11 == topnType){
			SipSrcInTopNStaticData.getInstance().removeData(sessionId);
		}else if(12 == topnType){
			SipCallerInTopNStaticData.getInstance().removeData(sessionId);
		}else if(13 == topnType){
			SipCalleeInTopNStaticData.getInstance().removeData(sessionId);
		}
	}
	
	private static void processHttpDelData(long sessionId,int topnType){
		//1和2对应HTTP源IP流入流出 3和4对应HTTPS源IP流入流出 16和17为unit为2时对应的HTTP源IP流入流出
		if(1 == topnType || 16 == topnType){
			HttpSrcInTopNStaticData.getInstance().removeData(sessionId);
		}else if(2 == topnType || 17 == topnType){
			HttpSrcOutTopNStaticData.getInstance().removeData(sessionId);
		}else if(3 == topnType ){
			HttpsSrcInTopNStaticData.getInstance().removeData(sessionId);
		}else if(4 == topnType ){
			HttpsSrcOutTopNStaticData.getInstance().removeData(sessionId);
		}else if(14 == topnType ){
			HttpUrlInTopNStaticData.getInstance().removeData(sessionId);
		}else if(15 == topnType ){
			HttpHostInTopNStaticData.getInstance().removeData(sessionId);
		}
	}
	
	private static void processDnsQueryAndReplyDelData(long sessionId,int topnType,boolean isSrcIp){
		//8和9对应dns请求 6和7对应安全服务源IP
		if(6 == topnType || 8 == topnType){
			if(isSrcIp){
				DnsRequestSrcIpInTopNStaticData.getInstance().removeData(sessionId);
			}else{
				DnsRequestInTopNStaticData.getInstance().removeData(sessionId);
			}
		}else if(7 == topnType || 9 == topnType){
			if(isSrcIp){
				DnsRequestSrcIpOutTopNStaticData.getInstance().removeData(sessionId);
			}else{
				DnsRequestOutTopNStaticData.getInstance().removeData(sessionId);
			}
		}else if(10 == topnType ){
			DnsReplyInTopNStaticData.getInstance().removeData(sessionId);
		}
	}
	
	/**
	 * 从静态数据中取值
	 * 
	 */
	public static List<DnsTopNForm> getDataFromStaticData(TopNPara4ReportPrepareObj topNPara4ReportPrepareObj) {
		// 8和9对应dns请求  6和7对应安全服务源IP
		int topnType = topNPara4ReportPrepareObj.getTopnType();
		// Every per-type helper is called, but only the one matching topnType does any work, so at
		// most one store is read and consumed. The others return empty lists.
		String reportId = topNPara4ReportPrepareObj.getReportId();
		String dataSourceId = topNPara4ReportPrepareObj.getDataSourceId();
		Map<?, ?> queryCond = topNPara4ReportPrepareObj.getQueryCond();
		long sessionId = topNPara4ReportPrepareObj.getSessionId();
		Map<Integer,List<DnsTopNForm>> dataMap4TopnType = new HashMap<Integer, List<DnsTopNForm>>();
		List<DnsTopNForm> dnsTopNHttpSrcIpIn = processHttpSrcIpInData(topnType,reportId, dataSourceId, queryCond,sessionId);
		dataMap4TopnType.put(1, dnsTopNHttpSrcIpIn);
		dataMap4TopnType.put(16, dnsTopNHttpSrcIpIn);
		List<DnsTopNForm> dnsTopNHttpSrcIpOut = processHttpSrcIpOutData(topnType,reportId, dataSourceId, queryCond, sessionId);
		dataMap4TopnType.put(2, dnsTopNHttpSrcIpOut);
		dataMap4TopnType.put(17, dnsTopNHttpSrcIpOut);
		List<DnsTopNForm> dnsTopNHttpsSrcIpIn = processHttpsSrcIpInData(topnType, reportId, dataSourceId, queryCond, sessionId);
		dataMap4TopnType.put(3, dnsTopNHttpsSrcIpIn);
		List<DnsTopNForm> dnsTopNHttpsSrcIpOut = processHttpsSrcIpOutData(topnType, reportId, dataSourceId, queryCond, sessionId);
		dataMap4TopnType.put(4, dnsTopNHttpsSrcIpOut);
		List<DnsTopNForm> dnsTopNDnsQueryIn = processDnsQueryInData(topNPara4ReportPrepareObj);
		dataMap4TopnType.put(6, dnsTopNDnsQueryIn);
		dataMap4TopnType.put(8, dnsTopNDnsQueryIn);
		List<DnsTopNForm> dnsTopNDnsQueryOut = processDnsQueryOutData(topNPara4ReportPrepareObj);
		dataMap4TopnType.put(7, dnsTopNDnsQueryOut);
		dataMap4TopnType.put(9, dnsTopNDnsQueryOut);
		List<DnsTopNForm> dnsTopNDnsReplyIn = processDnsReplyInData(topnType, reportId, dataSourceId, queryCond, sessionId);
		dataMap4TopnType.put(10, dnsTopNDnsReplyIn);
		List<DnsTopNForm> dnsTopNSipSrcIpIn = processSipSrcIpInData(topnType, reportId, dataSourceId, queryCond, sessionId);
		dataMap4TopnType.put(11, dnsTopNSipSrcIpIn);
		List<DnsTopNForm> dnsTopNSipCallerIn = processSipCallerInData(topnType, reportId, dataSourceId, queryCond, sessionId);
		dataMap4TopnType.put(12, dnsTopNSipCallerIn);
		List<DnsTopNForm> dnsTopNSipCalleeIn = processSipCalleeInData(topnType, reportId, dataSourceId, queryCond, sessionId);
		dataMap4TopnType.put(13, dnsTopNSipCalleeIn);
		List<DnsTopNForm> dnsTopNHttpUrlIn = processHttpUrlInData(topnType, reportId, dataSourceId, queryCond, sessionId);
		dataMap4TopnType.put(14, dnsTopNHttpUrlIn);
		List<DnsTopNForm> dnsTopNHttpHostIn = processHttpHostInData(topnType, reportId, dataSourceId, queryCond, sessionId);
		dataMap4TopnType.put(15, dnsTopNHttpHostIn);
		// Types with no helper, such as 5, give an empty list rather than null.
		if(dataMap4TopnType.containsKey(topnType)){
			return dataMap4TopnType.get(topnType);
		}else{
			return new ArrayList<DnsTopNForm>();
		}
		
	}
	
	/**
	 * @param topnType
	 * @param reportId
	 * @param dataSourceId
	 * @param queryCond
	 * @param sessionId
	 * @return
	 */
	private static List<DnsTopNForm> processSipCalleeInData(int topnType, String reportId,
			String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		// For type 13, a list already stored for the session is used. Otherwise prepareData runs,
		// and the code relies on it to store its result under the same session id; if it stores
		// nothing, the result is null. The other store readers below follow the same pattern.
		List<DnsTopNForm> dnsTopNFormList = new ArrayList<DnsTopNForm>();
		if(13 == topnType){
			Map<Long,List<DnsTopNForm>> map = SipCalleeInTopNStaticData.getInstance().getDataList();
			if(map.containsKey(sessionId)){
				dnsTopNFormList = map.get(sessionId);
			}else{
				SipCalleeInTopNDataSet sipCalleeInTopNDataSet = new SipCalleeInTopNDataSet();
				sipCalleeInTopNDataSet.prepareData(reportId, dataSourceId, queryCond,sessionId);
				dnsTopNFormList = SipCalleeInTopNStaticData.getInstance().getDataList().get(sessionId);
			}
			// The entry is removed after reading, so each stored result serves one read, and the
			// next read for the session runs prepareData again.
			SipCalleeInTopNStaticData.getInstance().removeData(sessionId);
		}
		return dnsTopNFormList;
	}

	/**
	 * @param topnType
	 * @param reportId
	 * @param dataSourceId
	 * @param queryCond
	 * @param sessionId
	 * @return
	 */
	private static List<DnsTopNForm> processSipCallerInData(int topnType, String reportId,
			String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		List<DnsTopNForm> dnsTopNFormList = new ArrayList<DnsTopNForm>();
		if(12 == topnType){
			Map<Long,List<DnsTopNForm>> map = SipCallerInTopNStaticData.getInstance().getDataList();
			if(map.containsKey(sessionId)){
				dnsTopNFormList = map.get(sessionId);
			}else{
				SipCallerInTopNDataSet sipCallerInTopNDataSet = new SipCallerInTopNDataSet();
				sipCallerInTopNDataSet.prepareData(reportId, dataSourceId, queryCond,sessionId);
				dnsTopNFormList = SipCallerInTopNStaticData.getInstance().getDataList().get(sessionId);
			}
			SipCallerInTopNStaticData.getInstance().removeData(sessionId);
		}
		return dnsTopNFormList;
	}

	/**
	 * @param topnType
	 * @param reportId
	 * @param dataSourceId
	 * @param queryCond
	 * @param sessionId
	 * @return
	 */
	private static List<DnsTopNForm> processSipSrcIpInData(int topnType, String reportId, String dataSourceId,
				Map<?, ?> queryCond, long sessionId) {
		List<DnsTopNForm> dnsTopNFormList = new ArrayList<DnsTopNForm>();
		if(11 == topnType){
			Map<Long,List<DnsTopNForm>> map = SipSrcInTopNStaticData.getInstance().getDataList();
			if(map.containsKey(sessionId)){
				dnsTopNFormList = map.get(sessionId);
			}else{
				SipSrcInTopNDataSet sipSrcInTopNDataSet = new SipSrcInTopNDataSet();
				sipSrcInTopNDataSet.prepareData(reportId, dataSourceId, queryCond,sessionId);
				dnsTopNFormList = SipSrcInTopNStaticData.getInstance().getDataList().get(sessionId);
			}
			SipSrcInTopNStaticData.getInstance().removeData(sessionId);
		}
		return dnsTopNFormList;
	}
	/**
	 * @param topnType
	 * @param reportId
	 * @param dataSourceId
	 * @param queryCond
	 * @param sessionId
	 * @return
	 */
	private static List<DnsTopNForm> processHttpHostInData(int topnType,
			String reportId, String dataSourceId, Map<?, ?> queryCond,
			long sessionId) {
		List<DnsTopNForm> dnsTopNFormList = new ArrayList<DnsTopNForm>();
		if(15 == topnType ){
			Map<Long,List<DnsTopNForm>> map = HttpHostInTopNStaticData.getInstance().getDataList();
			if(map.containsKey(sessionId)){
				dnsTopNFormList = map.get(sessionId);
			}else{
				HttpHostInTopNDataSet httpHostInTopNDataSet = new HttpHostInTopNDataSet();
				httpHostInTopNDataSet.prepareData(reportId, dataSourceId, queryCond,sessionId);
				dnsTopNFormList = HttpHostInTopNStaticData.getInstance().getDataList().get(sessionId);
			}
			HttpHostInTopNStaticData.getInstance().removeData(sessionId);
		}
		return dnsTopNFormList;
	}

	/**
	 * @param topnType
	 * @param reportId
	 * @param dataSourceId
	 * @param queryCond
	 * @param sessionId
	 * @return
	 */
	private static List<DnsTopNForm> processHttpUrlInData(int topnType,
			String reportId, String dataSourceId, Map<?, ?> queryCond,
			long sessionId) {
		List<DnsTopNForm> dnsTopNFormList = new ArrayList<DnsTopNForm>();
		if(14 == topnType ){
			Map<Long,List<DnsTopNForm>> map = HttpUrlInTopNStaticData.getInstance().getDataList();
			if(map.containsKey(sessionId)){
				dnsTopNFormList = map.get(sessionId);
			}else{
				HttpUrlInTopNDataSet httpUrlInTopNDataSet = new HttpUrlInTopNDataSet();
				httpUrlInTopNDataSet.prepareData(reportId, dataSourceId, queryCond,sessionId);
				dnsTopNFormList = HttpUrlInTopNStaticData.getInstance().getDataList().get(sessionId);
			}
			HttpUrlInTopNStaticData.getInstance().removeData(sessionId);
		}
		return dnsTopNFormList;
	}

	/**
	 * @param topnType
	 * @param reportId
	 * @param dataSourceId
	 * @param queryCond
	 * @param sessionId
	 * @return
	 */
	private static List<DnsTopNForm> processHttpsSrcIpOutData(int topnType,
				String reportId, String dataSourceId, Map<?, ?> queryCond,
				long sessionId) {
		List<DnsTopNForm> dnsTopNFormList = new ArrayList<DnsTopNForm>();
		if(4 == topnType ){
			Map<Long,List<DnsTopNForm>> map = HttpsSrcOutTopNStaticData.getInstance().getDataList();
			if(map.containsKey(sessionId)){
				dnsTopNFormList = map.get(sessionId);
			}else{
				HttpsSrcOutTopNDataSet httpsSrcOutTopNDataSet = new HttpsSrcOutTopNDataSet();
				httpsSrcOutTopNDataSet.prepareData(reportId, dataSourceId, queryCond,sessionId);
				dnsTopNFormList = HttpsSrcOutTopNStaticData.getInstance().getDataList().get(sessionId);
			}
			HttpsSrcOutTopNStaticData.getInstance().removeData(sessionId);
		}
		return dnsTopNFormList;
	}
	
	/**
	 * @param topnType
	 * @param reportId
	 * @param dataSourceId
	 * @param queryCond
	 * @param sessionId
	 * @return
	 */
	private static List<DnsTopNForm> processHttpsSrcIpInData(int topnType,
			String reportId, String dataSourceId, Map<?, ?> queryCond,
			long sessionId) {
		List<DnsTopNForm> dnsTopNFormList = new ArrayList<DnsTopNForm>();
		if(3 == topnType ){
			Map<Long,List<DnsTopNForm>> map = HttpsSrcInTopNStaticData.getInstance().getDataList();
			if(map.containsKey(sessionId)){
				dnsTopNFormList = map.get(sessionId);
			}else{
				HttpsSrcInTopNDataSet httpsSrcInTopNDataSet = new HttpsSrcInTopNDataSet();
				httpsSrcInTopNDataSet.prepareData(reportId, dataSourceId, queryCond,sessionId);
				dnsTopNFormList = HttpsSrcInTopNStaticData.getInstance().getDataList().get(sessionId);
			}
			HttpsSrcInTopNStaticData.getInstance().removeData(sessionId);
		}
		return dnsTopNFormList;
	}
	
	/**
	 * @param topnType
	 * @param reportId
	 * @param dataSourceId
	 * @param queryCond
	 * @param sessionId
	 * @return
	 */
	private static List<DnsTopNForm> processHttpSrcIpOutData(int topnType,
			String reportId, String dataSourceId, Map<?, ?> queryCond,
			long sessionId) {
		List<DnsTopNForm> dnsTopNFormList = new ArrayList<DnsTopNForm>();
		if(2 == topnType || 17 == topnType){
			Map<Long,List<DnsTopNForm>> map = HttpSrcOutTopNStaticData.getInstance().getDataList();
			if(map.containsKey(sessionId)){
				dnsTopNFormList = map.get(sessionId);
			}else{
				HttpSrcOutTopNDataSet httpSrcOutTopNDataSet = new HttpSrcOutTopNDataSet();
				httpSrcOutTopNDataSet.prepareData(reportId, dataSourceId, queryCond,sessionId);
				dnsTopNFormList = HttpSrcOutTopNStaticData.getInstance().getDataList().get(sessionId);
			}
			HttpSrcOutTopNStaticData.getInstance().removeData(sessionId);
		}
		return dnsTopNFormList;
	}
	
	/**
	 * @param topnType
	 * @param reportId
	 * @param dataSourceId
	 * @param queryCond
	 * @param sessionId
	 * @return
	 */
	private static List<DnsTopNForm> processHttpSrcIpInData(int topnType,
			String reportId, String dataSourceId, Map<?, ?> queryCond,
			long sessionId) {
		List<DnsTopNForm> dnsTopNFormList = new ArrayList<DnsTopNForm>();
		if(1 == topnType || 16 == topnType){
			Map<Long,List<DnsTopNForm>> map = HttpSrcInTopNStaticData.getInstance().getDataList();
			if(map.containsKey(sessionId)){
				dnsTopNFormList = map.get(sessionId);
			}else{
				HttpSrcInTopNDataSet httpSrcInTopNDataSet = new HttpSrcInTopNDataSet();
				httpSrcInTopNDataSet.prepareData(reportId, dataSourceId, queryCond,sessionId);
				dnsTopNFormList = HttpSrcInTopNStaticData.getInstance().getDataList().get(sessionId);
			}
			HttpSrcInTopNStaticData.getInstance().removeData(sessionId);
		}
		return dnsTopNFormList;
	}
	
	/**
	 * @param topnType
	 * @param reportId
	 * @param dataSourceId
	 * @param queryCond
	 * @param sessionId
	 */
	private static List<DnsTopNForm> processDnsReplyInData(int topnType,
			String reportId, String dataSourceId, Map<?, ?> queryCond,
			long sessionId) {
		List<DnsTopNForm> dnsTopNFormList = new ArrayList<DnsTopNForm>();
		if(10 == topnType ){
			Map<Long,List<DnsTopNForm>> map = DnsReplyInTopNStaticData.getInstance().getDataList();
			if(map.containsKey(sessionId)){
				dnsTopNFormList = map.get(sessionId);
			}else{
				DnsReplyInTopNDataSet dnsReplyInTopNDataSet = new DnsReplyInTopNDataSet();
				dnsReplyInTopNDataSet.prepareData(reportId, dataSourceId, queryCond,sessionId);
				dnsTopNFormList = DnsReplyInTopNStaticData.getInstance().getDataList().get(sessionId);
			}
			DnsReplyInTopNStaticData.getInstance().removeData(sessionId);
		}
		return dnsTopNFormList;
	}
	
	/**
	 * @param topNPara4ReportPrepareObj
	 */
	private static List<DnsTopNForm> processDnsQueryOutData(TopNPara4ReportPrepareObj topNPara4ReportPrepareObj) {
		// Types 7 and 9 share one outbound reader. isSrcIp selects the source-IP store, and in
		// that case the DataSet is switched to source-IP mode before prepareData so that it fills
		// that store.
		int topnType = topNPara4ReportPrepareObj.getTopnType();
		String reportId = topNPara4ReportPrepareObj.getReportId();
		String dataSourceId = topNPara4ReportPrepareObj.getDataSourceId();
		Map<?, ?> queryCond = topNPara4ReportPrepareObj.getQueryCond();
		long sessionId = topNPara4ReportPrepareObj.getSessionId();
		boolean isSrcIp = topNPara4ReportPrepareObj.isSrcIp();
		List<DnsTopNForm> dnsTopNFormList = new ArrayList<DnsTopNForm>();
		if(7 == topnType || 9 == topnType){
			if(isSrcIp){
				Map<Long,List<DnsTopNForm>> map = DnsRequestSrcIpOutTopNStaticData.getInstance().getDataList();
				if(map.containsKey(sessionId)){
					dnsTopNFormList = map.get(sessionId);
				}else{
					DnsRequestOutTopNDataSet dnsRequestOutTopNDataSet = new DnsRequestOutTopNDataSet();
					dnsRequestOutTopNDataSet.setIsSrcIp(true);
					dnsRequestOutTopNDataSet.prepareData(reportId, dataSourceId, queryCond,sessionId);
					dnsTopNFormList = DnsRequestSrcIpOutTopNStaticData.getInstance().getDataList().get(sessionId);
				}
				DnsRequestSrcIpOutTopNStaticData.getInstance().removeData(sessionId);
			}else{
				Map<Long,List<DnsTopNForm>> map = DnsRequestOutTopNStaticData.getInstance().getDataList();
				if(map.containsKey(sessionId)){
					dnsTopNFormList = map.get(sessionId);
				}else{
					DnsRequestOutTopNDataSet dnsRequestOutTopNDataSet = new DnsRequestOutTopNDataSet();
					dnsRequestOutTopNDataSet.prepareData(reportId, dataSourceId, queryCond,sessionId);
					dnsTopNFormList = DnsRequestOutTopNStaticData.getInstance().getDataList().get(sessionId);
				}
				DnsRequestOutTopNStaticData.getInstance().removeData(sessionId);
			}
		}
		return dnsTopNFormList;
	}
	
	/**
	 * @param topNPara4ReportPrepareObj
	 */
	private static List<DnsTopNForm> processDnsQueryInData(TopNPara4ReportPrepareObj topNPara4ReportPrepareObj) {
		// Inbound counterpart of processDnsQueryOutData for types 6 and 8, with the same store
		// choice by isSrcIp.
		int topnType = topNPara4ReportPrepareObj.getTopnType();
		String reportId = topNPara4ReportPrepareObj.getReportId();
		String dataSourceId = topNPara4ReportPrepareObj.getDataSourceId();
		Map<?, ?> queryCond = topNPara4ReportPrepareObj.getQueryCond();
		long sessionId = topNPara4ReportPrepareObj.getSessionId();
		boolean isSrcIp = topNPara4ReportPrepareObj.isSrcIp();
		List<DnsTopNForm> dnsTopNFormList = new ArrayList<DnsTopNForm>();
		if(6 == topnType || 8 == topnType){
			if(isSrcIp){
				Map<Long,List<DnsTopNForm>> map = DnsRequestSrcIpInTopNStaticData.getInstance().getDataList();
				if(map.containsKey(sessionId)){
					dnsTopNFormList = map.get(sessionId);
				}else{
					DnsRequestInTopNDataSet dnsRequestInTopN = new DnsRequestInTopNDataSet();
					dnsRequestInTopN.setIsSrcIp(true);
					dnsRequestInTopN.prepareData(reportId, dataSourceId, queryCond,sessionId);
					dnsTopNFormList = DnsRequestSrcIpInTopNStaticData.getInstance().getDataList().get(sessionId);
				}
				DnsRequestSrcIpInTopNStaticData.getInstance().removeData(sessionId);
			}else{
				Map<Long,List<DnsTopNForm>> map = DnsRequestInTopNStaticData.getInstance().getDataList();
				if(map.containsKey(sessionId)){
					dnsTopNFormList = map.get(sessionId);
				}else{
					DnsRequestInTopNDataSet dnsRequestInTopN = new DnsRequestInTopNDataSet();
					dnsRequestInTopN.prepareData(reportId, dataSourceId, queryCond,sessionId);
					dnsTopNFormList = DnsRequestInTopNStaticData.getInstance().getDataList().get(sessionId);
				}
				DnsRequestInTopNStaticData.getInstance().removeData(sessionId);
			}
		}
		return dnsTopNFormList;
	}
	
    /** 
     * 返回传过来的int类型的ppsOrKbps相对应的单位
     */
    public static String getUnitFromIntType(int ppsOrKbps){
    	// 0 is pps, 1 kbps, 2 qps and 5 per mille. Codes 3 and 4 (connection counts) and any
    	// unknown code have no unit.
    	if(ppsOrKbps == 0){
			return "pps";
		}else if(ppsOrKbps == 1){
			return "kbps";
		}else if(ppsOrKbps == 2){
			return "qps";
		}else if(ppsOrKbps == 3){ //#起始：资源允许范围（连接数）#
			return "";
		}else if(ppsOrKbps == 4){ //#起始：资源允许范围（新建连接数）#
			return "";
		} else if (ppsOrKbps == 5) {	//控制范围（丢包率）
			return "‰";
		}else{
			return "";
		}
    }
	
	/**
	 * 获取当前值字符串
	 * @return
	 */
	public static String getCurrentDis(AttackExactLogForm form){
		// A zero value prints "-" without a unit. A multi-value form appends "/" and the second
		// value with its own unit, so 500 pps with a zero second value gives "500pps/-".
		String unit = AnalysisUtil.getUnitFromIntType(form.getPpsOrKbps());
		String currentValue = form.getCurrent() == 0L ? "-" : form.getCurrent() + unit;
		if(form.isMultiCurrent()) {
			unit = AnalysisUtil.getUnitFromIntType(form.getPpsOrKbps1());
			currentValue = currentValue+"/" + (form.getCurrent1() == 0L ? "-" : form.getCurrent1() + unit);
		}
		return currentValue;
	}
	
	/**
	 * 获取当前门限字符串
	 * @return
	 */
	public static String getLimitDis(AttackExactLogForm form){
		// Same format as getCurrentDis, applied to the limit and the second limit.
		String unit = AnalysisUtil.getUnitFromIntType(form.getPpsOrKbps());
		String limitValue = form.getLimit() == 0L ? "-" :form.getLimit() + unit;
		if(form.isMultiCurrent()) {
			unit = AnalysisUtil.getUnitFromIntType(form.getPpsOrKbps1());
			limitValue = limitValue + "/"+(form.getLimit1() == 0L ? "-" : form.getLimit1() + unit);
			
		}
		return limitValue;
	}
	
	/**
	 * AttackTopnForm overload with the same limit format.
	 */
	public static String getLimitDis(AttackTopnForm form){
		String unit = AnalysisUtil.getUnitFromIntType(form.getPpsOrKbps());
		String limitValue = form.getLimit() == 0L ? "-" :form.getLimit() + unit;
		if(form.isMultiCurrent()) {
			unit = AnalysisUtil.getUnitFromIntType(form.getPpsOrKbps1());
			limitValue = limitValue + "/"+(form.getLimit1() == 0L ? "-" : form.getLimit1() + unit);
			
		}
		return limitValue;
	}
	
	/**
	 * 检查综合报表是否需要query
	 * @param queryCond
	 * @param reportId
	 * @return
	 */
	public static boolean checkNeedQuery4InteReport(Map<?, ?> queryCond,String reportId){
		// Reports that are not integrated always query. An integrated report queries only when
		// reportId appears, without regard to case, in the comma-separated "reportIds"; a missing
		// list means no query.
		String isInteReport = String.valueOf(AnalysisUtil.getJsonValueItemList(queryCond, "isInteReport").get(0).getValue());
		if(!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")){
			boolean needQuery = false;
			String reportIds = String.valueOf(AnalysisUtil.getJsonValueItemList(queryCond, "reportIds").get(0).getValue());
			if(!AticUtil.isNull(reportIds)){
				String[] reportIdStr = reportIds.split(",");
				for(int i=0;i<reportIdStr.length;i++){
					if(reportId.equalsIgnoreCase(reportIdStr[i])){
						needQuery = true;
						break;
					}
				}
				return needQuery;
			}
			return needQuery;
		}
		return true;
	}
	
	/**
	 * 处理流量对比章节
	 * @param reportId
	 * @param chartStart
	 * @param map
	 * @param locale
	 */
	public static void processFlowCompareChapter(String reportId,int chartStart,Map<String, List<String>> map,Locale locale){
		// Each chapter helper writes "<chartStart>.<localized title>" under its own key only when
		// reportId matches, so chartStart 3 gives titles like "3.<title>".
		if(reportId.equalsIgnoreCase("FluxCompareBPS")){
			List<String> fluxCompareBPS = new ArrayList<String>();
			fluxCompareBPS.add(chartStart+"."+AticUtil.getText("report.cleanAndDetect.flowCompare",locale));
			map.put("fluxCompareBPS", fluxCompareBPS);
		}
	}
	
	/**
	 * 处理应用流量分布章节
	 * @param reportId
	 * @param chartStart
	 * @param map
	 * @param locale
	 */
	public static void processAppFlowDisChapter(String reportId,int chartStart,Map<String, List<String>> map,Locale locale){
		if(reportId.equalsIgnoreCase("AppFlowDis")){
			List<String> appFluxDis = new ArrayList<String>();
			appFluxDis.add(chartStart+"."+AticUtil.getText("report.cleanAndDetect.appFluxDis",locale));
			map.put("appFluxDis", appFluxDis);
		}
	}
	
	/**
	 * 处理攻击分布-攻击统计章节
	 * @param reportId
	 * @param chartStart
	 * @param map
	 * @param locale
	 * @param deviceType
	 */
	public static void processAttackDisCountChapter(String reportId,int chartStart,Map<String, List<String>> map,Locale locale,int deviceType){
		// Device type 1 uses detect wording; every other type uses clean wording, for both the
		// chapter title and the chart name.
		if(reportId.equalsIgnoreCase("AttackDisCount")){
			List<String> attackDisCount = new ArrayList<String>();
			List<String> attackDisCountChartName = new ArrayList<String>();
			if(deviceType == 1){
				attackDisCount.add(chartStart+"."+AticUtil.getText("report.detect.attackDis",locale));
				attackDisCountChartName.add(AticUtil.getText("report.detect.attackDisChartName",locale));
			}else{
				attackDisCount.add(chartStart+"."+AticUtil.getText("report.clean.attackDis",locale));
				attackDisCountChartName.add(AticUtil.getText("report.clean.attackDisChartName",locale));
			}
			map.put("attackDisCount", attackDisCount);
			map.put("attackDisCountChartName", attackDisCountChartName);
		}
	}
	
	/**
	 * 处理攻击分布-丢包统计章节
	 * @param reportId
	 * @param chartStart
	 * @param map
	 * @param locale
	 * @param deviceType
	 */
	public static void processAttackDisPacketChapter(String reportId,int chartStart,Map<String, List<String>> map,Locale locale,int deviceType){
		// The key is always set when reportId matches, but the list stays empty unless the device
		// type is 0, so non-clean reports get an empty title.
		if(reportId.equalsIgnoreCase("AttackDisPacket")){
			List<String> attackDisPacket = new ArrayList<String>();
			if(deviceType == 0){
				attackDisPacket.add(chartStart+"."+AticUtil.getText("report.clean.attackDisPacket",locale));
			}
			map.put("attackDisPacket", attackDisPacket);
		}
	}
	
	/**
	 * 处理攻击趋势
	 * @param reportId
	 * @param chartStart
	 * @param map
	 * @param locale
	 * @param deviceType
	 */
	public static void processAttackTrendChapter(String reportId,int chartStart,Map<String, List<String>> map,Locale locale,int deviceType){
		// Same rule as the packet chapter: a title appears only for device type 0, with an empty
		// list otherwise.
		if(reportId.equalsIgnoreCase("AttackTrend")){
			List<String> attackTrend = new ArrayList<String>();
			if(deviceType == 0){
				attackTrend.add(chartStart+"."+AticUtil.getText("report.clean.attackTrend",locale));
			}
			map.put("attackTrend", attackTrend);
		}
	}
	
	/**
	 * 处理攻击次数章节
	 * @param reportId
	 * @param chartStart
	 * @param map
	 * @param locale
	 * @param deviceType
	 */
	public static void processAttackCountChapter(String reportId,int chartStart,Map<String, List<String>> map,Locale locale,int deviceType){
		if(reportId.equalsIgnoreCase("AttackCount")){
			List<String> attackCountList = new ArrayList<String>();
			List<String> attackCountChartName = new ArrayList<String>();
			if(deviceType == 1){
				attackCountList.add(chartStart+"."+AticUtil.getText("report.detect.attackCount",locale));
				attackCountChartName.add(AticUtil.getText("report.detect.attackCountChartName",locale));
			}else{
				attackCountList.add(chartStart+"."+AticUtil.getText("report.clean.attackCount",locale));
				attackCountChartName.add(AticUtil.getText("report.clean.attackCountChartName",locale));
			}
			map.put("attackCount", attackCountList);
			map.put("attackCountChartName", attackCountChartName);
		}
	}
	
	/**
	 * 处理攻击次数对比 章节
	 * @param reportId
	 * @param chartStart
	 * @param map
	 * @param locale
	 * @param deviceType
	 */
	public static void processAttackCountCompareChapter(String reportId,int chartStart,Map<String, List<String>> map,Locale locale,int deviceType){
		if(reportId.equalsIgnoreCase("AttackCountCompare")){
			List<String> attackCountCompare = new ArrayList<String>();
			List<String> attackCountCompareChartName = new ArrayList<String>();
			if(deviceType == 1){
				attackCountCompare.add(chartStart+"."+AticUtil.getText("report.detect.attackCountCompare",locale));
				attackCountCompareChartName.add(AticUtil.getText("report.detect.attackCountCompareChartName",locale));
			}else{
				attackCountCompare.add(chartStart+"."+AticUtil.getText("report.clean.attackCountCompare",locale));
				attackCountCompareChartName.add(AticUtil.getText("report.clean.attackCountCompareChartName",locale));
			}
			map.put("attackCountCompare", attackCountCompare);
			map.put("attackCountCompareChartName", attackCountCompareChartName);
		}
	}
	
	/**
	 * 处理攻击事件topn章节
	 * @param reportId
	 * @param chartStart
	 * @param map
	 * @param locale
	 * @param deviceType
	 */
	public static void processAttackEventTopNChapter(String reportId,int chartStart,Map<String, List<String>> map,Locale locale,int deviceType){
		if(reportId.equalsIgnoreCase("AttackEventTopN")){
			List<String> attackEventTopN = new ArrayList<String>();
			if(deviceType == 1){
				attackEventTopN.add(chartStart+"."+AticUtil.getText("report.detect.attackEventTopN",locale));
			}else{
				attackEventTopN.add(chartStart+"."+AticUtil.getText("report.clean.attackEventTopN",locale));
			}
			map.put("attackEventTopN", attackEventTopN);
		}
	}
	
	/**
	 * 综合报表处理ip攻击总数top20章节
	 * @param reportId
	 * @param chartStart
	 * @param map
	 * @param locale
	 * @param deviceType
	 */
	public static void processIpAttackCountTopNChapter(String reportId,int chartStart,Map<String, List<String>> map,Locale locale,int deviceType){
		if(reportId.equalsIgnoreCase("IpAttackCountTopN")){
			List<String> zoneAttackCountTopN = new ArrayList<String>();
			if(deviceType == 1){
				zoneAttackCountTopN.add(chartStart+"."+AticUtil.getText("report.detect.ipAttackCountTopN",locale));
			}else{
				zoneAttackCountTopN.add(chartStart+"."+AticUtil.getText("report.clean.ipAttackCountTopN",locale));
			}
			map.put("ipAttackCountTopN", zoneAttackCountTopN);
		}

	}
	
	/**
	 * 综合报表处理topn章节
	 * @param reportId
	 * @param chartStart
	 * @param map
	 * @param locale
	 */
	public static void processTopNChapter(String reportId,int chartStart,Map<String, List<String>> map,Locale locale){
		// The six checks are independent, but the report ids differ even without regard to case,
		// so at most one key is written per call.
		if(reportId.equalsIgnoreCase("DnsRequestTopN")){
			List<String> requestDomainTopN = new ArrayList<String>();
			requestDomainTopN.add(chartStart+"."+AticUtil.getText("report.cleanAndDetect.dnsNameRequest",locale));
			map.put("requestDomainTopN", requestDomainTopN);
		}
		if(reportId.equalsIgnoreCase("SrcIpRequestTopN")){
			List<String> requestSrcIpTopN = new ArrayList<String>();
			requestSrcIpTopN.add(chartStart+"."+AticUtil.getText("report.cleanAndDetect.srcIpRequest",locale));
			map.put("requestSrcIpTopN", requestSrcIpTopN);
		}
		if(reportId.equalsIgnoreCase("HttpSrcTopN")){
			List<String> httpSrcIpTopN = new ArrayList<String>();
			httpSrcIpTopN.add(chartStart+"."+AticUtil.getText("atic.analysis.report.tab.http.src.topn",locale));
			map.put("httpSrcIpTopN", httpSrcIpTopN);
		}
		if(reportId.equalsIgnoreCase("HttpURlTopN")){
			List<String> httpUrlTopN = new ArrayList<String>();
			httpUrlTopN.add(chartStart+"."+AticUtil.getText("atic.analysis.report.tab.http.url.topn",locale));
			map.put("httpUrlTopN", httpUrlTopN);
		}
		if(reportId.equalsIgnoreCase("SipSrcTopN")){
			List<String> sipSrcTopN = new ArrayList<String>();
			sipSrcTopN.add(chartStart+"."+AticUtil.getText("atic.analysis.report.tab.sip.src.topn",locale));
			map.put("sipSrcTopN", sipSrcTopN);
		}
		if(reportId.equalsIgnoreCase("SipCallerTopN")){
			List<String> sipCallerTopN = new ArrayList<String>();
			sipCallerTopN.add(chartStart+"."+AticUtil.getText("atic.analysis.report.tab.sip.caller.topn",locale));
			map.put("sipCallerTopN", sipCallerTopN);
		}
	}
	
	
	/**
	 * 综合报表攻击IP统计章节处理
	 * @param reportId
	 * @param chartStart
	 * @param map
	 * @param locale
	 * @param deviceType
	 */
	public static void processAttackIpCountChapter(String reportId,int chartStart,Map<String, List<String>> map,Locale locale,int deviceType){
		if(reportId.equalsIgnoreCase("AttackIpCount")){
			List<String> attackIpCount = new ArrayList<String>();
			if(deviceType == 1){
				attackIpCount.add(chartStart+"."+AticUtil.getText("report.detect.attackIpCount",locale));
			}else{
				attackIpCount.add(chartStart+"."+AticUtil.getText("report.clean.attackIpCount",locale));
			}
			map.put("attackIpCount", attackIpCount);
		}

	}
	
	/**
	 * 处理区域攻击次数top20
	 * @param reportId
	 * @param chartStart
	 * @param map
	 * @param locale
	 * @param deviceType
	 */
	public static void processZoneAttackCountTopNChapter(String reportId,int chartStart,Map<String, List<String>> map,Locale locale,int deviceType){
		if(reportId.equalsIgnoreCase("ZoneAttackCountTopN")){
			List<String> zoneAttackCountTopN = new ArrayList<String>();
			if(deviceType == 1){
				zoneAttackCountTopN.add(chartStart+"."+AticUtil.getText("report.detect.zoneAttackCountTopN",locale));
			}else{
				zoneAttackCountTopN.add(chartStart+"."+AticUtil.getText("report.clean.zoneAttackCountTopN",locale));
			}
			map.put("zoneAttackCountTopN", zoneAttackCountTopN);
		}
		
	}
	
	/**
	 * 处理设备种类
	 * @param queryCond
	 * @param datastatConditionForm
	 * @param map
	 * @return deviceName
	 */
	public static String processDeviceType4SysAndZoneReport(Map<?, ?> queryCond,DataStatConditionForm datastatConditionForm,Map<String, List<String>> map){
		// Reads the chosen device from "netDevice_combobox". The display name is replaced by the
		// localized all-devices text when "isSelectAllDevice" is true, and it is then wrapped for
		// HTML.
		List<JsonValueItem> jsonValueItem = null;
		jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        String deviceName = String.valueOf(jsonValueItem.get(0).getText());
  	  	jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "isSelectAllDevice");
  	  	// Boolean.valueOf treats any value other than "true", ignoring case, as false.
  	  	boolean isSelectAddDevice = Boolean.valueOf(jsonValueItem.get(0).getValue());
  	  	if(isSelectAddDevice){
  	  		deviceName = AticUtil.getText("ips.analysis.common.netdevice.all", AnalysisUtil.getCurrentUserLocale4Report(queryCond));
  	  	}
  	  	deviceName = AnalysisUtil.getStrContent4HtmlFile(deviceName, AnalysisConstants.HTML_CONTENT_LENGHT);
        //处理设备参数
  	  	AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
  	  	int deviceType = datastatConditionForm.getDevSerType();
  	  	List<String> deviceTypeList = new ArrayList<String>();
  	  	// processDeviceInfo has just filled devSerType; type 1 marks the report as "detect" and
  	  	// any other type as "clean".
  	  	if(deviceType == 1){
  	  		deviceTypeList.add("detect");
  	  	}else{
  	  		deviceTypeList.add("clean");
  	  	}
  	  	map.put("isCleanDevice", deviceTypeList);
		return deviceName;
	}
	
	/**
	 * 处理公司logo和报表名称
	 * @param map
	 * @param locale
	 * @param reportType
	 */
	public static void processCompNameAndLogo4SysAndZoneReport(Map<String, List<String>> map,Locale locale,String reportType){
		/**公司名称**/
        String companyName = AnalysisUtil.getCompanyName();
        // The company name fills placeholder {0} of both the title and description patterns; "sys"
        // picks the system report title and any other value the zone title.
        String companyLogo = AnalysisUtil.getCompaneLog();
        String reportTileFormat = "";
        if(reportType.equalsIgnoreCase("sys")){
        	reportTileFormat = AticUtil.getText("report.total.sys.summary.sysReport.title", locale);
        }else{
        	reportTileFormat = AticUtil.getText("report.total.zone.summary.zoneReport.title", locale);
        }
		Object[] reportTileObjs = {companyName};
		reportTileFormat = MessageFormat.format(reportTileFormat, reportTileObjs);
		List<String> reportTile = new ArrayList<String>();
		reportTile.add(reportTileFormat);
		map.put("reportName", reportTile);
		String reportDescFormat = AticUtil.getText("report.total.summary.desc", locale);
		Object[] reportDescObjs = {companyName};
		reportDescFormat = MessageFormat.format(reportDescFormat, reportDescObjs);
		List<String> reportDesc = new ArrayList<String>();
		// The description is indented with TAB_SPACE before it is stored.
		reportDesc.add(TAB_SPACE+reportDescFormat);
		map.put("reportDesc", reportDesc);
		List<String> logUrl = new ArrayList<String>();
		logUrl.add(companyLogo);
		map.put("logImageUrl", logUrl);
		
	}
	
	/**
	 * 获取攻击次数最多的时间段，格式为“开始时间 至 结束时间#攻击次数”
	 * @param sessionId
	 * @param datastatConditionForm
	 * @param locale
	 * @return
	 */
	public static String getAttackTime4SysAndZoneReport(Long sessionId,DataStatConditionForm datastatConditionForm,Locale locale){
		// Reads and then removes the trend data sent for this session, so a second call for the
		// same session no longer finds that data.
		List<AttackCountTrend> dataListTemp = new ArrayList<AttackCountTrend>();
    	dataListTemp = TransmitAttackCountTrendData.getInstance().getDataList(sessionId);
    	TransmitAttackCountTrendData.getInstance().removeData(sessionId);
    	Map<Long,Long> timeAttackCount = new HashMap<Long,Long>();
    	// Counts from items with the same timestamp are summed, for example (t1, 2), (t1, 3) and
    	// (t2, 4) give t1 = 5 and t2 = 4.
    	for(AttackCountTrend item : dataListTemp){
    		if(timeAttackCount.containsKey(item.getDateTime())){
    			Long attackCount = timeAttackCount.get(item.getDateTime());
    			attackCount += item.getAttackTypeCount() ;
    			timeAttackCount.put(item.getDateTime(), attackCount);
    		}else{
    			timeAttackCount.put(item.getDateTime(), item.getAttackTypeCount());
    		}
    	}
    	Long maxAttackCount = 0L;
    	Long maxAttackTime = 0L;
    	for(Map.Entry<Long,Long> entry : timeAttackCount.entrySet()){
    		// Using >= means that among equal totals, whichever comes later in HashMap iteration
    		// wins, so the chosen slot on a tie is not fixed.
    		if(entry.getValue() >= maxAttackCount){
    			maxAttackCount = entry.getValue();
    			maxAttackTime = entry.getKey();
    		}
    	}
    	// No data, or only zero counts, gives an empty string.
    	if(maxAttackCount == 0L){
    		return "";
    	}
    	Integer timeSpan = AnalysisUtil.getTimeSpanType(datastatConditionForm.getEndTime(), datastatConditionForm.getStartTime());
    	Long maxAttackTimeEnd = 0L;
    	// Trend timestamps are in milliseconds and are turned into seconds; the slot is one day
    	// long for ranges of seven days or more, and one hour long otherwise.
    	maxAttackTime = maxAttackTime/1000;
    	if(timeSpan.equals(AnalysisConstants.MORE_THAN_SEVEN_DAYS)){
			maxAttackTimeEnd=maxAttackTime + 86400;
		}else{
			maxAttackTimeEnd=maxAttackTime + 3600;
		}
    	// The slot end is clamped to the query end. For example, a peak at 3600000 ms in a short
    	// range gives 3600 to 7200 seconds, unless the query ends sooner.
    	if(maxAttackTimeEnd>datastatConditionForm.getEndTime()){
    		maxAttackTimeEnd = datastatConditionForm.getEndTime();
    	}
    	// The output is "<start> <to> <end>#<count>", with the localized "to" text; callers split
    	// it at "#".
    	String returnStr = AticUtil.convertTimeLong(maxAttackTime)+" "+AticUtil.getText("atic.report.common.to4Report",locale)+" "+AticUtil.convertTimeLong(maxAttackTimeEnd);
    	returnStr = returnStr+"#"+maxAttackCount;
		return returnStr;
	}
	

	/**
	 * 获取ip地址区域名字
	 * @param ipLocationId
	 * @return
	 */
	public static String getIpLocationName(int ipLocationId) { 
		// Library locations are named in Chinese when the current user's language is "zh" and in
		// English otherwise. Ids of 3000 or more that are not in the library are looked up as
		// custom locations. Anything else is shown as the unknown-location text followed by the
		// id.
		ILibraryFileService libraryFileService = BisUtil.getLibraryFileService();
		Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();
		String language = locale.getLanguage();
		IpLocation ipLocation = libraryFileService.getIpLocationMap().get((long) ipLocationId);
		String ipLocationName = "";
		if (null != ipLocation) {
			ipLocationName = language.equalsIgnoreCase("zh") ? ipLocation.getLocationNameZh() : ipLocation.getLocationNameEn();
		} else if(ipLocationId >= 3000){
			ILocationCustomService locationCustomService = BisUtil.getLocationCustomService();
			LocationCustomForm locationCustomForm = locationCustomService.findById((long) ipLocationId);
			if(null != locationCustomForm){
				ipLocationName = locationCustomForm.getLocationName();
			}else{
				ipLocationName = AticUtil.getText("atic.bis.location.unknownLoc")+ipLocationId;
			}
		} else {
			ipLocationName = AticUtil.getText("atic.bis.location.unknownLoc")+ipLocationId;
		}
		return ipLocationName;
	}
	
	
	/**
	 * 获取ip地址区域简称
	 * @param ipLocationId
	 * @return
	 */
	public static String getIpLocationShortName(int ipLocationId) { 
		// Only library locations have a short name; custom or unknown ids give "".
		ILibraryFileService libraryFileService = BisUtil.getLibraryFileService();
		IpLocation ipLocation = libraryFileService.getIpLocationMap().get((long) ipLocationId);
		String shortName = "";
		if (null != ipLocation) {
			shortName = ipLocation.getShortName();
		}
		return shortName;
	}
}
