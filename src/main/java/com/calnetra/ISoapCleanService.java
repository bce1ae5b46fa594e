package com.calnetra;

/**
 * 后台手动清洗服务接口，由SOAP清洗服务调用（"ddosApp/soapCleanService"）。
 */
public interface ISoapCleanService {

    /**
     * 启动清洗
     * @param cleanXML 清洗消息
     * @return 处理结果
     */
    String startClean(String cleanXML);

    /**
     * 停止清洗
     * @param cleanXML 清洗消息
     * @return 处理结果
     */
    String stopClean(String cleanXML);
}
