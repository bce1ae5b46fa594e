package com.calnetra;

/**
 * 后台防护域策略服务接口，由SOAP防护域策略服务调用（"ddosApp/soapZonePolicyService"）。
 */
public interface ISoapZonePolicyService {

    /**
     * 设置防护域策略
     * @param zoneId 防护域id
     * @param policyXML 策略消息
     * @return 处理结果
     */
    String setZonePolicy(String zoneId, String policyXML);

    /**
     * 设置防护域黑名单
     * @param zoneId 防护域id
     * @param blacklistXML 黑名单消息
     * @return 处理结果
     */
    String setZoneBlackList(String zoneId, String blacklistXML);

    /**
     * 设置防护域白名单
     * @param zoneId 防护域id
     * @param whitelistXML 白名单消息
     * @return 处理结果
     */
    String setZoneWhiteList(String zoneId, String whitelistXML);

    /**
     * 设置防护域流量限制
     * @param zoneId 防护域id
     * @param trafficLimitXML 流量限制消息
     * @return 处理结果
     */
    String setZoneTrafficLimit(String zoneId, String trafficLimitXML);
}
