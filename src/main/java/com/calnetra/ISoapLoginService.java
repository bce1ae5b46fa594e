package com.calnetra;

/**
 * 后台登录服务接口，由SOAP登录服务调用（"AticBis/soapLoginService"）。
 * <p>The superior system registers the session of a user here before the browser signs in through
 * the cascade login page.</p>
 */
public interface ISoapLoginService {

    /**
     * 登记上级系统的登录会话
     * @param username 用户名
     * @param sessionID 上级系统的会话id
     * @return 处理结果
     */
    String login(String username, String sessionID);
}
