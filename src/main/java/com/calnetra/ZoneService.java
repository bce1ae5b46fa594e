package com.calnetra;

import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * SOAP服务 下发部门新增/修改/删除
 */
@WebService
public interface ZoneService {

    /**
     * 新增/修改安全域信息
     * @param departments 部门字符串
     * @return
     */
    @WebResult(targetNamespace = "http://calnetra.com/")
    public String updateZone(String departments);

    /**
     * 删除安全域信息
     * @param departmentId 部门名称
     * @return
     */
    @WebResult(targetNamespace = "http://calnetra.com/")
    public String deleteZone(String departmentId);
}
