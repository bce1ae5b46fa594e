/*
 * SOAP login endpoint taking a user name and password and returning a string result.
 */
package com.calnetra;

import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * SOAP服务 登录接口
 */
@WebService
public interface LoginService {

    @WebResult(targetNamespace = "http://calnetra.com/")
    public String login(String userName,String password);

}
