package com.calnetra;

import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * SOAP服务 下发安全策略
 */
@WebService
public interface ZonePolicyService {

    /**
     * 设置网络访问策略
     * @param departmentId 部门名称
     * @param policyState 策略是否启用true=启动；false=不启动
     * @return
     */
    @WebResult(targetNamespace = "http://calnetra.com/")
    public String setZonePolicy(String departmentId, String policyState);

    /**
     * 设置黑名单/灰名单
     * @param departmentId 部门名称
     * @param blackGreyList 黑名单/灰名单字符串
     * @return
     */
    @WebResult(targetNamespace = "http://calnetra.com/")
    public String setZoneBlackList(String departmentId, String blackGreyList);

    /**
     * 设置白名单
     * @param departmentId 部门名称
     * @param whiteList 白名单字符串
     * @return
     */
    @WebResult(targetNamespace = "http://calnetra.com/")
    public String setZoneWhiteList(String departmentId, String whiteList);

    /**
     * 设置网络访问限制
     * @param departmentId 部门名称
     * @param trafficState 网络访问限制状态true=打开;false=关闭;
     * @return
     */
    @WebResult(targetNamespace = "http://calnetra.com/")
    public String setZoneTrafficLimit(String departmentId, String trafficState);
}
