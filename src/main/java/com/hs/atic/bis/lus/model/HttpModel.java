/*
 * Plain holder of five text settings: address, port, user name, password and file path. Nothing is
 * parsed, defaulted or validated here, so unset values read as null.
 */
package com.hs.atic.bis.lus.model;

/**
 * HTTP connection settings: the update center's address, or an HTTP download channel.
 */
public class HttpModel {
    private String httpUrl;
    /**
     * The port is kept as text, so parsing it and checking its range fall to whoever uses it.
     */
    private String httpPort;
    private String httpUserName;
    private String httpPassword;
    private String httpFilePath;

    public String getHttpUrl() {
        return httpUrl;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public String getHttpPort() {
        return httpPort;
    }

    public void setHttpPort(String httpPort) {
        this.httpPort = httpPort;
    }

    public String getHttpUserName() {
        return httpUserName;
    }

    public void setHttpUserName(String httpUserName) {
        this.httpUserName = httpUserName;
    }

    public String getHttpPassword() {
        return httpPassword;
    }

    public void setHttpPassword(String httpPassword) {
        this.httpPassword = httpPassword;
    }

    public String getHttpFilePath() {
        return httpFilePath;
    }

    public void setHttpFilePath(String httpFilePath) {
        this.httpFilePath = httpFilePath;
    }

}
