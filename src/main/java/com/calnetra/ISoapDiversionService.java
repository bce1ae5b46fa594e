package com.calnetra;

/**
 * 后台引流服务接口，由SOAP引流服务调用（"AticBis/soapDiversionService"）。
 */
public interface ISoapDiversionService {

    /**
     * 启动引流
     * @param diversionXML 引流消息
     * @return 处理结果
     */
    String addDiversion(String diversionXML);

    /**
     * 启动引流
     * @param departmentId 部门id
     * @param currUserId 当前用户id
     * @return 处理结果
     */
    String addDiversion(Integer departmentId, Long currUserId);

    /**
     * 删除引流
     * @param diversionXML 引流消息
     * @return 处理结果
     */
    String deleteDiversion(String diversionXML);

    /**
     * 停止引流
     * @param departmentId 部门id
     * @param currUserId 当前用户id
     * @return 处理结果
     */
    String deleteDiversion(Integer departmentId, Long currUserId);
}
