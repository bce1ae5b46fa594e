package com.torvirio.model;

/**
 * This is a bean which describe the credentials sent to the restful authentication interface,
 * {"username": "...", "password": "..."}.
 */
public class RestAuthUser {

    private String username;

    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
