package com.calnetra;

import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * SOAP服务 清扫对接上游系统
 */
@WebService
public interface ManCleanService {

    /**
     * 启动清扫
     * @param zoneId 区域
     * @return
     */
    @WebResult(targetNamespace = "http://calnetra.com/")
    public String startClean(String zoneId);

    /**
     * 停止清扫
     * @param zoneId 区域
     * @return
     */
    @WebResult(targetNamespace = "http://calnetra.com/")
    public String stopClean(String zoneId);
}
