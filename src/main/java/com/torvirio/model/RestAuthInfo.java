package com.torvirio.model;

/**
 * A token issued through the restful interface: who it was issued to, from which address, and
 * when it was issued or last used (milliseconds).
 */
public class RestAuthInfo {

    private String username;

    private String clientIp;

    private String token;

    private long authTime;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getAuthTime() {
        return authTime;
    }

    public void setAuthTime(long authTime) {
        this.authTime = authTime;
    }

}
