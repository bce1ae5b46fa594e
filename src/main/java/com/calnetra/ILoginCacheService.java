package com.calnetra;

import com.calnetra.util.LoginCache;

/**
 * 上级系统登录缓存服务接口（"AticBis/loginCacheService"），由级联登录使用。
 */
public interface ILoginCacheService {

    /**
     * 查找上级系统登记的会话
     * @param sessionId 上级系统的会话id
     * @return 登录缓存，未登记时为null
     */
    LoginCache getSuper(String sessionId);

    /**
     * 标记会话已用于登录
     * @param sessionId 上级系统的会话id
     */
    void loginSuccess(String sessionId);
}
