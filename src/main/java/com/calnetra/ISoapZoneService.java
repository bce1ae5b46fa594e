package com.calnetra;

/**
 * 后台防护域服务接口，由SOAP防护域服务调用（"AticBis/soapZoneService"）。
 */
public interface ISoapZoneService {

    /**
     * 新增或修改防护域
     * @param zoneXML 防护域消息
     * @return 处理结果
     */
    String updateZone(String zoneXML);

    /**
     * 删除防护域
     * @param zoneIdXML 防护域id消息
     * @return 处理结果
     */
    String deleteZone(String zoneIdXML);
}
