/*
 * Holds one username, set in the constructor and never changed afterwards since no setter exists;
 * toString wraps it in brackets.
 */
package com.calnetra.util;

/**
 * 上级系统登记的一次登录，记录要登录的用户名。
 */
public class LoginCache {
    private String username;

    public LoginCache(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public String toString() {
        return "LoginCache[username=" + username + "]";
    }
}
