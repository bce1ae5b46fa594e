/*
 * Static helpers for the ATIC business layer. Most methods fetch a service by its registered name
 * from a service context. Some go through AticUtil.getServiceContext() and throw
 * LegoCheckedException(570506L) when the lookup yields null. Others use
 * ServiceContext.getInstance() and return the lookup result without throwing; some of these first
 * test the context for null. A second group turns numeric codes and status strings into localized
 * text through AticUtil.getText, as maps, as bracketed option strings for drop-down lists, or as
 * export column headers. The rest read a properties resource from the classpath to reach the HA
 * manager over local RMI, and create directories; the only static state is the HA logger.
 */
package com.hs.atic.bis.util;

import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.bis.service.FaultSeverityRuleService;
import com.hs.atic.sdk.bis.service.IAticCommonUtilService;
import com.hs.atic.sdk.bis.service.ICloudCleanConfigService;
import com.hs.atic.sdk.bis.service.ICloudCleanService;
import com.hs.atic.sdk.bis.service.IConfigBlackholeService;
import com.hs.atic.sdk.bis.service.IDefendGroupService;
import com.hs.atic.sdk.bis.service.IDivertBlackholeService;
import com.hs.atic.sdk.bis.service.IDivertTacticsLogService;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.bis.service.IGlobeDeployStatusService;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.atic.sdk.bis.service.ILocationIpService;
import com.hs.atic.sdk.bis.service.IMonitorDeviceFlowService;
import com.hs.atic.sdk.bis.service.IPacketFileService;
import com.hs.atic.sdk.bis.service.IPacketTaskService;
import com.hs.atic.sdk.res.service.ICollectorDeviceService;
import com.hs.atic.sdk.syslog.service.IDevSyslogService;
import com.hs.atic.sdk.syslog.service.INfaAnomalyService;
import com.hs.atic.sdk.syslog.service.ISyslogServerService;
import com.hs.atic.sdk.system.service.ICascadeControlService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.ha.rmi.ManageService;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.vsm.collector.ICollectorService;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.ICommonUtilService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IFWDefenceAbnormalService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpSession;
import com.hs.atic.util.AticConstants;

/**
 * Declared final with a private constructor, so it serves only as a holder of static members and
 * is never instantiated or subclassed.
 */
public final class BisUtil {
	private BisUtil() {
		// 禁止实例化
	}
	
	/**
	 * Shared logger for HA-related failures; in this class only openPropertyFile writes to it,
	 * when a resource cannot be found, read or closed.
	 */
	private static CodeLog haLogger = FELogFactory.getInstance("vsm_atic_ha", AticConstants.VSM_HA_LOG_ID);
/**
 * 获取防护组服务接口。
 * 
 * @return 防护组服务接口
 */
public static IDefendGroupService getDefendGroupService() {

	// Looks the service up by registered name, and a null result becomes
	// LegoCheckedException(570506L). No throws clause is declared, so that exception type must be
	// unchecked. Every getter below with the same lookup-then-throw shape follows this rule, so
	// its callers never receive null from it.
	IDefendGroupService defendGroupService = (IDefendGroupService) AticUtil.getServiceContext().lookup("AticBis/defendGroupService");
	if (null == defendGroupService) {
		throw new LegoCheckedException(570506L);
	}

	return defendGroupService;
}

/**
 * 获取防护策略服务接口。
 * @return 防护策略服务接口
 */
public static IDivertTacticsService getDivertTacticsService() {

	IDivertTacticsService divertTacticsService = (IDivertTacticsService) AticUtil.getServiceContext().lookup("AticBis/divertTacticsService");
	if (divertTacticsService == null) {
		throw new LegoCheckedException(570506L);
	}

	return divertTacticsService;
}

/**
 * 获取特征文件服务接口。
 * @return 特征库服务接口
 */
public static ILibraryFileService getLibraryFileService() {

	ILibraryFileService libraryFileService = (ILibraryFileService) AticUtil.getServiceContext().lookup("AticBis/libraryFileService");
	if (null == libraryFileService) {
		throw new LegoCheckedException(570506L);
	}

	return libraryFileService;
}

/**
 * 自定义地址定位服务接口。
 * @return 地址定位服务接口
 */
public static ILocationCustomService getLocationCustomService() {

	ILocationCustomService locationCustomService = (ILocationCustomService) AticUtil.getServiceContext().lookup("AticBis/locationCustomService");
	if (null == locationCustomService) {
		throw new LegoCheckedException(570506L);
	}

	return locationCustomService;
}

/**
 * 地址定位服务接口。
 * @return 地址定位服务接口
 */
public static ILocationIpService getLocationIpService() {

	ILocationIpService locationIpService = (ILocationIpService) AticUtil.getServiceContext().lookup("AticBis/locationIpService");
	if (null == locationIpService) {
		throw new LegoCheckedException(570506L);
	}

	return locationIpService;
}

/**
 * 获取部署集服务接口。
 * @return 部署集服务接口
 */
public static IGlobeDeployStatusService getGlobeDeployStatusService() {

	// Same throw-on-null rule as the other AticBis getters; the split call layout does not change
	// behaviour.
	IGlobeDeployStatusService globeDeployStatusService = (IGlobeDeployStatusService) AticUtil
			.getServiceContext().lookup(
					"AticBis/globeDeployStatusService");
	if (null == globeDeployStatusService) {
		throw new LegoCheckedException(570506L);
	}
	return globeDeployStatusService;
}

/**
 * 获取防护策略应用服务，向下发送防护策略。
 * 
 * @return 防护策略应用服务
 */
public static IZonePolicyApplyService getZonePolicyService() {
	// Unlike the AticBis getters, this uses ServiceContext.getInstance() directly and returns the
	// lookup result with no null handling of its own. Callers must check the value themselves.
	ServiceContext serviceContext = ServiceContext.getInstance();
	IZonePolicyApplyService zonePolicyApplyService = (IZonePolicyApplyService) serviceContext
			.lookup("ddosApp/zonePolicyApplyService");

	return zonePolicyApplyService;
}

/**
 * 获取防护策略操作日志服务接口。
 * 
 * @return 策略操作日志服务
 */
public static IDivertTacticsLogService getDivertTacticsLogService() {

	IDivertTacticsLogService divertTacticsLogService = (IDivertTacticsLogService) AticUtil
			.getServiceContext().lookup(
					"AticBis/divertTacticsLogService");
	if (divertTacticsLogService == null) {
		throw new LegoCheckedException(570506L);
	}

	return divertTacticsLogService;
}

/**
 * 获取数据包任务服务接口
 * 
 * @return 数据包任务服务接口
 */
public static IPacketTaskService getPacketTaskService() {

	IPacketTaskService packetTaskService = (IPacketTaskService) AticUtil
			.getServiceContext().lookup("AticBis/packetTaskService");
	if (packetTaskService == null) {
		throw new LegoCheckedException(570506L);
	}

	return packetTaskService;
}

/**
 * Resolved from the AticZone registry rather than AticBis, but it keeps the throw-on-null rule, so
 * a missing service raises LegoCheckedException(570506L).
 */
public static IZoneService getZoneService() {
	IZoneService zoneService =(IZoneService) AticUtil.getServiceContext().lookup("AticZone/zoneService");
	if (zoneService == null) {
		throw new LegoCheckedException(570506L);
	}

	return zoneService;
}

/**
 * 获取IFirewallService接口
 * @return IFirewallService接口
 */
public static IAticDeviceService getIFirewallService() {
	// Looks up the ATIC device service under neGlobalApp and returns it as IAticDeviceService.
	// getAllDdosFirewall relies on this getter to list anti-DDoS devices.
	IAticDeviceService firewallService = (IAticDeviceService) AticUtil.getServiceContext().lookup("neGlobalApp/aticDeviceService");
	if (firewallService == null) {
		throw new LegoCheckedException(570506L);
	}
	return firewallService;
}

/**
 * 
 * 方法说明:  获取采集器服务接口；
 *
 * @return ICollectorService  返回类型
 */
public static ICollectorService getICollectorService() {
	// Resolved from the collectorApp registry; it still throws instead of returning null when
	// nothing is found.
	ICollectorService collectorService = (ICollectorService) AticUtil.getServiceContext().lookup("collectorApp/collectorService");
	if (collectorService == null) {
		throw new LegoCheckedException(570506L);
	}
	return collectorService;
}

/**
 * 
 * 方法说明:  获取采集器设备服务接口；
 *
 * @return ICollectorDeviceService  返回类型
 */
public static ICollectorDeviceService getICollectorDeviceService() {
	ICollectorDeviceService iCollectorDeviceService = (ICollectorDeviceService) AticUtil.getServiceContext().lookup("collectorApp/collectorDeviceService");
	if (iCollectorDeviceService == null) {
		throw new LegoCheckedException(570506L);
	}
	return iCollectorDeviceService;
}
/**
 * 获取数据包文件服务接口
 * 
 * @return 数据包文件服务接口
 */
public static IPacketFileService getPacketFileService() {
	IPacketFileService packetFileService = (IPacketFileService) AticUtil.getServiceContext().lookup("AticBis/packetFileService");
	if (null == packetFileService) {
		throw new LegoCheckedException(570506L);
	}
	return packetFileService;
}
/**
 * 获取防护策略安全管理服务提供的北向接口
 * 
 * @return 防护区域北向服务接口。
 */
public static IZoneMgrNorthSerice getZoneMgrNorthSerice() {

	// Taken from the ddosApp registry, unlike most throwing getters, yet it keeps the
	// throw-on-null rule.
	IZoneMgrNorthSerice zoneMgrNorthSerice = (IZoneMgrNorthSerice) AticUtil
			.getServiceContext().lookup("ddosApp/zoneMgrNorthSerice");
	if (null == zoneMgrNorthSerice) {
		throw new LegoCheckedException(570506L);
	}

	return zoneMgrNorthSerice;
}
/**
 * 获取防护异常服务接口
 * 
 * @return 防护异常服务接口
 */
public static IFWDefenceAbnormalService getIFWDefenceAbnormalService() {
	IFWDefenceAbnormalService defenceAbnormalService = (IFWDefenceAbnormalService) AticUtil.getServiceContext().lookup("neGlobalApp/fwDefenceAbnormalService");
	if (null == defenceAbnormalService) {
		throw new LegoCheckedException(570506L);
	}

	return defenceAbnormalService;
}

/**
 * 获取用户管理服务接口
 * 
 * @return 用户管理服务接口
 */
public static IUserMgr getIUserMgrService() {
	IUserMgr userMgr = (IUserMgr) AticUtil.getServiceContext().lookup("user/usermgr");
	if (null == userMgr) {
		throw new LegoCheckedException(570506L);
	}

	return userMgr;
}

/**
 * 生成Excel文件的标题
 * @return String[] 标题的字符串数组
 */
public static String[] generateDivertExportTitles() {
	// Each header text is looked up on every call, so titles follow the current locale resources.
	// The position of each key in the array is its column position, so reordering keys changes
	// which header sits over which column.
	return new String[] {
			AticUtil.getText("atic.bis.divert.tactics.device"),
			AticUtil.getText("atic.bis.divert.choose.zone"),
			AticUtil.getText("atic.bis.divert.tactics.ip"),
			AticUtil.getText("atic.bis.divert.tactics.mask"),
			AticUtil.getText("atic.bis.divert.tactics.log.operate.time"),
			AticUtil.getText("atic.bis.divert.tactics.log.operate.type"),
			AticUtil.getText("atic.bis.divert.tactics.log.result"),
			AticUtil.getText("atic.bis.divert.tactics.divert.mode"),
			AticUtil.getText("atic.bis.divert.tactics.log.level"),
			AticUtil.getText("atic.bis.divert.tactics.log.remark") 
	};
}

/**
 *  生成设备日志Excel文件的标题
 * @return 标题的字符串数组
 */
public static String[] generateDevSyslogExportTitles() {
	// Nine device-log columns in fixed order; the same position rule applies as for the divert
	// export headers.
	return new String[]{
			AticUtil.getText("atic.system.devsyslog.logTime"),
			AticUtil.getText("atic.system.devsyslog.devTime"),
			AticUtil.getText("atic.system.devsyslog.devIp"),
			AticUtil.getText("atic.system.devsyslog.terminalIp"),
			AticUtil.getText("atic.system.devsyslog.task"),
			AticUtil.getText("atic.system.devsyslog.user"),
			AticUtil.getText("atic.system.devsyslog.vrf"),
			AticUtil.getText("atic.system.devsyslog.command"),
			AticUtil.getText("atic.system.devsyslog.detail") 
	};
}

/**
 * 生成连通在性日志Excel文件的标题
 * @return String[] 标题的字符串数组
 */
public static String[] generateSysLinkExportTitles() {
	// Reuses three of the device-log keys (log time, device IP, detail), so these headers match
	// the wording of the device-log export.
	return new String[] {
			AticUtil.getText("atic.system.devsyslog.logTime"),
			AticUtil.getText("atic.system.devsyslog.devIp"),
			AticUtil.getText("atic.system.devsyslog.detail") 
	};
}

/**
 * 获取ha服务的rmi服务
 * @return ha的远程服务
 */
public static ManageService getHaService() throws RemoteException, NotBoundException {
    Registry registry = null;
    /* 获取与HA交互的远程端口 */
    Properties properties = openPropertyFile("/atic.conf");
    // If the resource is missing, openPropertyFile returns an empty Properties object. getProperty
    // then yields null and parseInt throws NumberFormatException. A non-numeric HAPORT fails the
    // same way, so this method can throw that unchecked exception besides the declared RMI ones.
    int port =Integer.parseInt(properties.getProperty("HAPORT"));
    /* 建立本地RMI注册 */
    registry = LocateRegistry.getRegistry("127.0.0.1", port);
    
    ManageService manageService = null;
    manageService  = (ManageService) registry.lookup("manageService");
    
    return manageService;
}

/**
 * 获取目的端口，如果目的端口大于0，则取真实的目的端口，否则取0值
 * @param destinationPort  目的端口
 * @return  目的端口
 */
public static int getDestinationPort(int destinationPort){
	// Clamps non-positive values to zero: -1 gives 0, 0 gives 0 and 8080 gives 8080. No upper
	// bound is applied, so 70000 passes through unchanged.
	if(destinationPort > 0){
		return destinationPort;
	}
	return 0;
}

/**
 * 打开配置文件
 * @param relativeFileName 文件的相对路径名称
 * @return 配置文件对象
 */
public static Properties openPropertyFile(String relativeFileName) {
	InputStream inputStream = null;
	Properties prop =  new Properties();
    try {
		/* 获取配置文件的输入流 */
		inputStream = BisUtil.class.getResourceAsStream(relativeFileName);
		// A leading slash in the name makes Class.getResourceAsStream resolve from the classpath
		// root. A null stream means no such resource, and it is routed to the
		// FileNotFoundException handler below.
		if (null == inputStream) {
			throw new FileNotFoundException(relativeFileName);
		}
		// Properties.load(InputStream) reads key=value lines as ISO 8859-1 text.
		prop.load(inputStream);
		
	} catch (FileNotFoundException e) {
		// Errors are logged and swallowed, so callers always get a Properties object back. It is
		// empty when the resource is absent and can be partly filled if reading broke midway, so
		// callers cannot tell a failure from an empty file.
		haLogger.error("execute BisUtil.openPropertyFile() failed! ", e);
	} catch (IOException e) {
		haLogger.error("execute BisUtil.openPropertyFile() failed! ", e);
	} finally {
		// Closed in finally so the stream is released on every path; a close failure is only
		// logged and does not change the returned object.
		if (null != inputStream) {
			try {
				inputStream.close();
			} catch (IOException e) {
				haLogger.error("execute BisUtil.openPropertyFile() failed! ", e);
			}
		}
	}
	
	return prop;
}

/**
 * 数据包任务类型下拉框
 * 
 * @param isAll 是否包含“全部”选项。 true--包含。 false--不包含。
 * 
 * @return 数据包任务类型下拉框数组
 */
public static String getPcapTypeCombData(boolean isAll) {
	// Builds a string shaped like an array of [code, label] pairs for a combo box. With isAll
	// false the result is [['1','<acl>'],['0','<global>'],['2','<attack>'],['3','<abnormal>']].
	// With isAll true, a first pair with no code and the all label is added, and its trailing
	// comma joins it to the fixed list. Labels go between single quotes exactly as getText returns
	// them.
	StringBuffer combData = new StringBuffer();
	combData.append('[');
	if(isAll){
		combData.append("['")
		.append("")
		.append("','")
		.append(AticUtil.getText("atic.bis.packet.task.all"))
		.append("'],");
	}
	// The order 1, 0, 2, 3 is the order shown in the list, not numeric order. getPcapTypeString
	// handles the same four codes when turning stored values back into text.
	combData.append("['")
		.append(1)
		.append("','")
		.append(AticUtil.getText("atic.bis.pcap.task.type.acl"))
		.append("'],")
		.append("['")
		.append(0)
		.append("','")
		.append(AticUtil.getText("atic.bis.pcap.task.type.global"))
		.append("'],")
		.append("['")
		.append(2)
		.append("','")
		.append(AticUtil.getText("atic.bis.pcap.task.type.attack"))
		.append("'],")
		.append("['")
		.append(3)
		.append("','")
		.append(AticUtil.getText("atic.bis.pcap.task.type.abnormal"))
		.append("']]");

	return combData.toString();
}

/**
 * 数据包状态下拉框
 * 
 * @return 数据包状态下拉框数组
 */
public static String getPacketTaskStateCombData() {
	StringBuffer combData = new StringBuffer();
	// Always starts with the all entry, then codes 1 and 0, giving
	// [['','<all>'],['1','<start>'],['0','<stop>']].
	combData.append("[['").append("")
		.append("','").append(AticUtil.getText("atic.bis.packet.task.all")).append("'],")
		.append("['").append(1)
			.append("','").append(AticUtil.getText("atic.bis.packet.task.state.start")).append("'],")
		.append("['").append(0)
			.append("','").append(AticUtil.getText("atic.bis.packet.task.state.stop")).append("']]");
	
	return combData.toString();
}

/**
 * 数据包文件状态下拉框
 * 
 * @return 数据包文件状态下拉框数组
 */
public static String getPacketFileStatusCombData() {
	StringBuffer combData = new StringBuffer();
	// The opening [[' is followed directly by ',' so the first pair has no code between its
	// quotes, the same shape the other builders get from appending nothing. Result:
	// [['','<all>'],['0','<learned>'],['1','<writing>']].
	combData.append("[['")
			.append("','").append(AticUtil.getText("atic.bis.packet.file.all")).append("'],")
		.append("['").append(0)
			.append("','").append(AticUtil.getText("atic.bis.packet.file.status.learned")).append("'],")
		.append("['").append(1)
			.append("','").append(AticUtil.getText("atic.bis.packet.file.status.writing")).append("']]");
	
	return combData.toString();
}

/**
 * 检测方式下拉框
 * 
 * @return 检测方式下拉框数组
 */
public static String getDefendGroupDetectModeCombData() {
	StringBuffer combData = new StringBuffer();
	// Only two options and no all entry, because a defend group always has one detect mode:
	// [['1','<balanced>'],['0','<redundancy>']].
	combData.append("[['")
		.append(1)
			.append("','").append(AticUtil.getText("atic.bis.defend.group.detect.mode.balanced")).append("'],")
		.append("['").append(0)
			.append("','").append(AticUtil.getText("atic.bis.defend.group.detect.mode.redundancy")).append("']]");
	
	return combData.toString();
}

/**
 * 防护组网络模式下拉框
 * 
 * @return 网络模式下拉框数组
 */
public static String getDefendGroupNetModeCombData() {
	StringBuffer combData = new StringBuffer();
	
	// Codes 1 and 2 only; there is no entry for 0 and no all entry, so the list offers exactly the
	// two network modes.
	combData.append("[['")
	.append(1)
		.append("','").append(AticUtil.getText("atic.bis.defend.group.netmode.backward")).append("'],")
	.append("['").append(2)
		.append("','").append(AticUtil.getText("atic.bis.defend.group.netmode.upward")).append("']]");
	
	return combData.toString();
}

/**
 * 引流方式combData
 * @return 引流方式下拉框数组
 */
public static String getDivertModeCombData() {
	StringBuffer combData = new StringBuffer();
	// After the all entry it lists codes 1, 0 and 2, which are the same codes and texts that
	// getDivertModeMap uses to render stored values.
	combData.append("[['")
		.append("")
		.append("','").append(AticUtil.getText("atic.bis.divert.tactics.log.query.all")).append("'],")
		.append("['").append(1)
		.append("','").append(AticUtil.getText("atic.bis.divert.tactics.divert.mode.manually")).append("'],")
		.append("['").append(0)
		.append("','").append(AticUtil.getText("atic.bis.divert.tactics.divert.mode.auto")).append("'],")
		.append("['").append(2)
		.append("','").append(AticUtil.getText("atic.bis.divert.tactics.divert.mode.static")).append("']]");
			
	return combData.toString();
}

/**
 * 引流状态combData
 */
public static String getDivertStatusCombData() {
	StringBuffer combData = new StringBuffer();
	// The all label comes from the shared atic.public.query.all key, not the divert-log key used
	// by the neighbouring builders.
	combData.append("[['")
		.append("")
		.append("','").append(AticUtil.getText("atic.public.query.all")).append("'],")
		.append("['").append(1)
		.append("','").append(AticUtil.getText("atic.bis.divert.tactics.divert.status.start")).append("'],")
		.append("['").append(0)
		.append("','").append(AticUtil.getText("atic.bis.divert.tactics.divert.status.stop")).append("']]");
	
	return combData.toString();
}

/**
 * 日志级别
 * 
 * @return 日志级别
 */
public static String getDivertLogCombData() {
	StringBuffer combData = new StringBuffer();
	// The order 1, 3, 2, 4 puts the warning level (3) before the general level (2) in the list.
	// getLogLevelMap holds the same four codes for turning stored levels back into text.
	combData.append("[['")
		.append("")
		.append("','").append(AticUtil.getText("atic.bis.divert.tactics.log.query.all")).append("'],")
		.append("['").append(1)
		.append("','").append(AticUtil.getText("atic.bis.divert.tactics.log.level.danger")).append("'],")
		.append("['").append(3)
		.append("','").append(AticUtil.getText("atic.bis.divert.tactics.log.level.warning")).append("'],")
		.append("['").append(2)
		.append("','").append(AticUtil.getText("atic.bis.divert.tactics.log.level.general")).append("'],")
		.append("['").append(4)
		.append("','").append(AticUtil.getText("atic.bis.divert.tactics.log.level.info")).append("']]");
			
	return combData.toString();
}

/**
 * 
 * 方法说明: 防护策略操作类型map；
 *
 * @return Map<Integer,String>  返回类型
 */
public static Map<Integer, String> getDiveretLogOperTypeMap() {
	
	// Keys come from BisConstants; if any two of those constants share a value, the later put
	// replaces the earlier text in this HashMap.
	Map<Integer, String> data = new HashMap<Integer, String>();
	data.put(BisConstants.DIVERT_LOG_OPER_TYPE_CREATE,
			AticUtil.getText("atic.bis.divert.tactics.operate.type.create"));
	data.put(BisConstants.DIVERT_LOG_OPER_TYPE_START,
			AticUtil.getText("atic.bis.divert.tactics.operate.type.start"));
	data.put(BisConstants.DIVERT_LOG_OPER_TYPE_STOP,
			AticUtil.getText("atic.bis.divert.tactics.operate.type.stop"));
	data.put(BisConstants.DIVERT_LOG_OPER_TYPE_DELETE,
			AticUtil.getText("atic.bis.divert.tactics.operate.type.delete"));
	
	return data;
}

/**
 * 
 * 方法说明: 操作结果对应描述
 *
 * @return Map<Integer,String>  返回类型
 */
public static Map<Integer, String> getDiveretLogResultsMap() {
	
	Map<Integer, String> data = new HashMap<Integer, String>();
	// Only 0 and 1 are mapped, so get on any other result code returns null, and callers must
	// supply their own fallback.
	data.put(0, 
			AticUtil.getText("atic.bis.divert.tactics.log.result.fail"));
	data.put(1, 
			AticUtil.getText("atic.bis.divert.tactics.log.result.success"));
	
	return data;
}

/**
 * 引流方式
 * 
 * @return  引流方式
 */
public static Map<Integer, String> getDivertModeMap() {

	// Holds the same three codes as getDivertModeCombData, without the all option, for rendering a
	// stored mode.
	Map<Integer, String> data = new HashMap<Integer, String>();
	data.put(1,
			AticUtil.getText("atic.bis.divert.tactics.divert.mode.manually"));
	data.put(0,
			AticUtil.getText("atic.bis.divert.tactics.divert.mode.auto"));
	data.put(2,
			AticUtil.getText("atic.bis.divert.tactics.divert.mode.static"));
	return data;
}

/**
 * 
 * 方法说明: 防护策略状态代码对应描述；
 *
 * @return Map<Integer,String>  返回类型
 */
public static Map<Integer, String> getDivertStateMap() {
	
	// Only 1 (started) and 0 (stopped) are present; other state codes look up to null.
	Map<Integer, String> data = new HashMap<Integer, String>();
	data.put(1,
			AticUtil.getText("atic.bis.divert.tactics.divert.status.start"));
	data.put(0, 
			AticUtil.getText("atic.bis.divert.tactics.divert.status.stop"));	
	
	return data;
}

/**
 * 
 * 方法说明:  防护策略日志级别对应描述
 *
 * @return Map<Integer,String>  返回类型
 */
public static Map<Integer, String> getLogLevelMap() {
	
	// Keys are inserted in numeric order, but HashMap keeps no order, so iterate over a sorted
	// copy if the display order matters.
	Map<Integer, String> data = new HashMap<Integer, String>();
	data.put(1,
			AticUtil.getText("atic.bis.divert.tactics.log.level.danger"));
	data.put(2, 
			AticUtil.getText("atic.bis.divert.tactics.log.level.general"));	
	data.put(3,
			AticUtil.getText("atic.bis.divert.tactics.log.level.warning"));
	data.put(4, 
			AticUtil.getText("atic.bis.divert.tactics.log.level.info"));
	
	return data;
}

/**
 * 获取数据包类型的国际化文本
 * @param pcapType 数据包类型   1=acl文件, 0=丢包文件, 2=攻击关键文件, 3=异常文件
 * 
 * @return 数据包类型国际化文本
 */
public static String getPcapTypeString(int pcapType){
	// Starts as "-", which is returned unchanged for any code outside 0 to 3, such as 7 or -1.
	String pcapTypeName = "-";
	if (0 == pcapType) {// 丢包文件
		pcapTypeName = AticUtil.getText("atic.bis.packet.file.pcaptype.discard");
	} else if (1 == pcapType) {// ACL文件
		pcapTypeName = AticUtil.getText("atic.bis.packet.file.pcaptype.acl");
	} else if (2 == pcapType) {// 攻击关键文件
		pcapTypeName = AticUtil.getText("atic.bis.packet.file.pcaptype.attack");
	} else if(3 == pcapType)  { // 异常文件
		pcapTypeName = AticUtil.getText("atic.bis.packet.file.pcaptype.exception");
	}
	
	return pcapTypeName;
}

/**
 * 获取协议类型的字符串
 * @param protocol 协议类型
 * 
 * @return 协议字符串
 */

public static String getProtocolString(int protocol){
	// Unknown codes, including 0, yield an empty string rather than the "-" used by
	// getPcapTypeString. For example, 2 gives UDP and 4 gives nothing.
	String protocolString = "";
	if(1 == protocol){
		protocolString = "TCP";
	}else if(2 == protocol){
		protocolString = "UDP";
	}else if(3 == protocol){
		protocolString = "HTTP";
	}
	
	return protocolString;
}


/**
 * 获取IZoneDeviceService接口
 * @return IZoneDeviceService接口
 */
public static IZoneDeviceService getIZoneDeviceService() {
	IZoneDeviceService zoneDeviceService = (IZoneDeviceService) AticUtil.getServiceContext().lookup("ddosApp/zoneDeviceService");
	if (zoneDeviceService == null) {
		throw new LegoCheckedException(570506L);
	}
	return zoneDeviceService;
}

/**
 * 获取IZoneServiceService接口
 * @return IZoneServiceService接口
 */
public static IZoneServiceService getIZoneServiceService() {
	IZoneServiceService zoneServiceService = (IZoneServiceService) AticUtil.getServiceContext().lookup("ddosApp/zoneServiceService");
	if (zoneServiceService == null) {
		throw new LegoCheckedException(570506L);
	}
	return zoneServiceService;
}

/**
 * 获取攻击状态的描述
 * @param attackStatus 攻击状态
 * @return 攻击状态 描述
 */
public static String getDsipalyAttackStatus(int attackStatus){
	// Codes 0, 1 and 2 map to the stopped, exception and attacking texts; any other value returns
	// "-".
	String attackStatusString = "-";
	if(0 == attackStatus){
		attackStatusString = AticUtil.getText("atic.bis.packet.file.event.attack.status.stop");
	}else if(1 == attackStatus){
		attackStatusString = AticUtil.getText("atic.bis.packet.file.event.attack.status.exception");
	}else if(2 == attackStatus){
		attackStatusString = AticUtil.getText("atic.bis.packet.file.event.attack.status.attacking");
	}

	return attackStatusString;
}

/**
 * 
 * 方法说明:  获取ICommonUtilService接口
 *
 * @return ICommonUtilService  公共服务接口
 */
public static ICommonUtilService getICommonUtilService() {
	ICommonUtilService commonUtilService = (ICommonUtilService) AticUtil.getServiceContext().lookup("ddosApp/commonUtilService");
	if (null == commonUtilService) {
		throw new LegoCheckedException(570506L);
	}

	return commonUtilService;
}

/**
 * 
 * 方法说明:  获取IAticCommonUtilService接口
 *
 * @return IAticCommonUtilService  公共服务接口
 */
public static IAticCommonUtilService getAticCommonUtilService(){
	// Null-tolerant pattern that never throws. When ServiceContext.getInstance() gives null, or
	// the lookup yields null, the caller receives null and must check it. The configBlackhole,
	// devSyslog, cascade control, fault severity, syslog server, zone policy manager and cloud
	// clean config getters use the same shape.
	ServiceContext context = ServiceContext.getInstance();
	IAticCommonUtilService service = null;
	if ( context != null){
		service = (IAticCommonUtilService)context.lookup("AticBis/aticCommonUtilService");
	}
	return service;
}
/**
 * Returns null when there is no service context; otherwise returns whatever
 * AticBis/configBlackholeService resolves to.
 */
public static IConfigBlackholeService getConfigBlackholeService(){
	ServiceContext context = ServiceContext.getInstance();
	IConfigBlackholeService service = null;
	if ( context != null){
		service = (IConfigBlackholeService)context.lookup("AticBis/configBlackholeService");
	}
	return service;
}

/**
 * Same null-tolerant lookup, under AticBis/devSyslogService.
 */
public static IDevSyslogService getDevSyslogService(){
	ServiceContext context = ServiceContext.getInstance();
	IDevSyslogService service = null;
	if ( context != null){
		service = (IDevSyslogService)context.lookup("AticBis/devSyslogService");
	}
	return service;
}

/**
 * 
 * 方法说明:  获取INfaAnomalyService接口
 *
 * @return INfaAnomalyService  网络流量异常服务
 */
public static INfaAnomalyService getNfaAnomalyService() {
	// Throw-on-null getter: a missing anomaly service surfaces as LegoCheckedException(570506L),
	// not as null.
	INfaAnomalyService nfaAnomalyService = (INfaAnomalyService) AticUtil.getServiceContext().lookup("AticBis/nfaAnomalyService");
	if (nfaAnomalyService == null) {
		throw new LegoCheckedException(570506L);
	}

	return nfaAnomalyService;
}

/**
 * 获取黑洞引流服务接口。
 * @return 黑洞引流服务接口
 */
public static IDivertBlackholeService getDivertBlackholeService() {

	IDivertBlackholeService divertBlackholeService = (IDivertBlackholeService) AticUtil
			.getServiceContext().lookup("AticBis/divertBlackholeService");
	if (null == divertBlackholeService) {
		throw new LegoCheckedException(570506L);
	}

	return divertBlackholeService;
}

/**
 * 获取级联管控服务接口。
 * @return 级联管控接口
 */
public static ICascadeControlService getCascadeControlService(){
	// Looked up under logHoldTimeApp rather than AticBis, and null-tolerant like the other
	// ServiceContext.getInstance() getters.
	ServiceContext context = ServiceContext.getInstance();
	ICascadeControlService service = null;
	if ( context != null){
		service = (ICascadeControlService)context.lookup("logHoldTimeApp/cascadeControlService");
	}
	return service;
}
	/**
	 * 创建文件目录
	 * 
	 * @param importPath 目录路径
	 * @return 返回创建是否成功
	 */
	public static boolean createFile(String importPath) {
		// File.mkdir creates only the last path element, so for /a/b/c with /a/b missing it
		// returns false. An existing path returns true even when it is a regular file rather than
		// a directory.
		boolean ret = false;
		File file = new File(importPath);
		if (!file.exists()) {
			ret = file.mkdir();
			return ret;
		} else {
			return true;
		}
	}
	
	/**
	 * 判断字符串是否是错误码
	 * 
	 * @param deployStatus 部署状态
	 * @return 部署状态是否是错误码
	 */
	public static boolean checkIsErrorCode(String deployStatus) {
		// Only the text before the first comma is tested, so "123,disk full" checks "123". A
		// string counts as an error code only if AticUtil.isNum accepts it and the lego.err.<code>
		// lookup returns something other than the key itself, which the code treats as a real
		// entry. deployStatus must not be null, since contains is called on it first.
		String deployErrorCode = deployStatus;
		if(deployStatus.contains(",")){
			 deployErrorCode = deployErrorCode.split(",")[0];
		}
		if (AticUtil.isNum(deployErrorCode)) {
			String resource = AticUtil.getText("lego.err." + deployErrorCode);
			if (!resource.equals("lego.err." + deployErrorCode)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 获得部署的状态描述。
	 * 
	 * @param deployStatus 部署状态
	 * @param unDeploy  true 取消部署 ， false 是否为取消部署状态。
	 * @return 部署状态描述
	 */
	public static String getDeployStatus4Jsp(String deployStatus , boolean unDeploy) {
		String deployStatusJsp = "";
		// Literal statuses are matched before checkIsErrorCode, so a known word never reaches the
		// error-code path. equals is called on deployStatus, so a null argument throws
		// NullPointerException.
		if (deployStatus.equals("undeployed")) {
			deployStatusJsp = AticUtil.getText("atic.bis.libraryFile.deployStatus.undeployed");
		} else if (deployStatus.equals("failure")) {
			deployStatusJsp = AticUtil.getText("atic.bis.libraryFile.deployStatus.failure");
		} else if (deployStatus.equals("success")) {
			// unDeploy reverses the meaning of success: a successful undeploy is shown with the
			// undeployed text.
			if(unDeploy){
				deployStatusJsp = AticUtil.getText("atic.bis.libraryFile.deployStatus.undeployed");
			}else{
				deployStatusJsp = AticUtil.getText("atic.bis.libraryFile.deployStatus.success");
			}
		} else if (deployStatus.equals("deploying")) {
			deployStatusJsp = AticUtil.getText("atic.bis.libraryFile.deployStatus.deploying");
		} else if(deployStatus.equals("part_suc")){
		    deployStatusJsp = AticUtil.getText("atic.bis.libraryFile.deployStatus.partSuccess");
		}else if(checkIsErrorCode(deployStatus)){
			if(deployStatus.contains(",")){
				
				// Worked case: "123,disk full" splits into code "123" and detail "disk full",
				// rendered as the lego.err.123 text followed by (disk full). substring after the
				// first comma keeps any later commas, so "123,a,b" shows (a,b).
				String deployErrorCode = deployStatus.split(",")[0];
				String errorInfo = deployStatus.substring(deployStatus.indexOf(",")+1);
				
				deployStatusJsp =  AticUtil.getText("lego.err." + deployErrorCode)+"("+errorInfo+")";
			}else{
				deployStatusJsp =  AticUtil.getText("lego.err." + deployStatus);
			}
		} else {
			// Any other value, such as an unrecognized word or a number with no lego.err text,
			// falls back to the undeployed text.
			deployStatusJsp = AticUtil.getText("atic.bis.libraryFile.deployStatus.undeployed");
		}
		return deployStatusJsp;
	}

	/**
	 * 获得所有DDOS设备的下拉列表
	 * 
	 * @param httpSession HTTP会话
	 * @return DDOS设备下拉列表
	 */
	public static List<AticDevice> getAllDdosFirewall(HttpSession httpSession) {
		// getIFirewallService throws LegoCheckedException(570506L) when the device service is
		// missing, so getAntiDDoSDevice is never called on null. The list is returned as the
		// service provides it.
		IAticDeviceService firewallService = getIFirewallService();
		/* 用于存放查询到的防火墙设备的列表 */
		List<AticDevice> allDdosFirewall = firewallService.getAntiDDoSDevice();

		return allDdosFirewall;
	}

	/**
	 * 获取故障级别规则服务接口
	 * 
	 * @return 故障级别规则服务接口
	 */
	public static FaultSeverityRuleService getFaultSeverityRuleService() {

		// Null-tolerant lookup under AticBis/faultSeverityRuleService; callers must check for
		// null.
		ServiceContext context = ServiceContext.getInstance();
		FaultSeverityRuleService service = null;
		if ( context != null){
			service = (FaultSeverityRuleService)context.lookup("AticBis/faultSeverityRuleService");
		}
		return service;
		
	}
	
	/**
	 * Same null-tolerant shape, under AticBis/syslogServerService.
	 */
	public static ISyslogServerService getSyslogServerService(){
		ServiceContext context = ServiceContext.getInstance();
		ISyslogServerService service = null;
		if ( context != null){
			service = (ISyslogServerService)context.lookup("AticBis/syslogServerService");
		}
		return service;
	}
	
	/**
	 * 获取防护策略服务提供的服务
	 * @return 防护策略服务接口。
	 */
	public static IZonePolicyMgrService getZonePolicyMgrService () {

		// Returns the zone policy management service, which is separate from the apply service
		// that getZonePolicyService returns under ddosApp/zonePolicyApplyService.
		ServiceContext context = ServiceContext.getInstance();
		IZonePolicyMgrService service = null;
		if ( context != null){
			service = (IZonePolicyMgrService) context.lookup("ddosApp/zonePolicyMgrService");
		}
		return service;
	}
	
	/**
	 * 
	 * 方法说明:  获取过滤配置接口；
	 *
	 * @return IFilterService  返回类型
	 */
	public static IFilterService getFilterService() {

		// Returns the lookup result directly with no null handling, so callers check it
		// themselves.
		ServiceContext serviceContext = ServiceContext.getInstance();
		IFilterService filterService = (IFilterService) serviceContext.lookup("ddosApp/filterService");

		return filterService;
	}
	
	/**
	 * Null-tolerant lookup under AticBis/cloudCleanConfigService.
	 */
	public static ICloudCleanConfigService getCloudCleanConfigService(){
		ServiceContext context = ServiceContext.getInstance();
		ICloudCleanConfigService service = null;
		if ( context != null){
			service = (ICloudCleanConfigService)context.lookup("AticBis/cloudCleanConfigService");
		}
		return service;
		
	}
	
	public static ICloudCleanService getCloudCleanService(){
		// Same direct lookup as getFilterService, with no null handling of the context or the
		// result.
		ServiceContext serviceContext = ServiceContext.getInstance();
		ICloudCleanService cloudCleanService = (ICloudCleanService) serviceContext.lookup("AticBis/cloudCleanService");

		return cloudCleanService;
		
	}
	
	public static IMonitorDeviceFlowService getIMonitorDeviceFlowService(){
		// Direct lookup under AticBis/monitorDeviceFlowService; the result is returned unchecked.
		ServiceContext serviceContext = ServiceContext.getInstance();
		IMonitorDeviceFlowService monitorDeviceFlowService = (IMonitorDeviceFlowService) serviceContext.lookup("AticBis/monitorDeviceFlowService");

		return monitorDeviceFlowService;
		
	}
}
