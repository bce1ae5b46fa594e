/*
 * Stand-in for the platform's user manager interface (outside code).
 */
package com.hs.lego.cbb.user.sdk.service;

import java.util.List;

import com.hs.lego.cbb.user.sdk.model.User;

/**
 * The users of the program ("user/usermgr").
 */
public interface IUserMgr {
    List<User> getAllUser();

    User getUserInfo(long userId);

    Boolean checkUserIsAdmin(Long userId);

    User loginForRestIf(String clientIp, String userName, String password);

    long getTokenLegalTimeForRestIf();
}
