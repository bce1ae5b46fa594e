package com.calnetra;

import javax.jws.WebMethod;
import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * SOAP服务 下发引流消息
 */
@WebService
public interface DiversionService {

    /**
     * 启动引流
     * @param zoneId 区域
     * @return
     */
    @WebResult(targetNamespace = "http://calnetra.com/")
    public String addDiversion(String zoneId);

    /**
     * 删除引流
     * @param zoneId 区域
     * @return
     */
    @WebResult(targetNamespace = "http://calnetra.com/")
    public String deleteDiversion(String zoneId);

    /**
     * 启动引流
     * @param departmentId 部门id
     * @param currUserId 当前用户id
     * @return
     */
    @WebResult(targetNamespace = "http://calnetra.com/")
    @WebMethod(operationName = "startDiversion")
    public String addDiversion(Integer departmentId, Long currUserId);

    /**
     * 停止引流
     * @param departmentId 部门id
     * @param currUserId 当前用户id
     * @return
     */
    @WebResult(targetNamespace = "http://calnetra.com/")
    @WebMethod(operationName = "stopDiversion")
    public String deleteDiversion(Integer departmentId, Long currUserId);
}
