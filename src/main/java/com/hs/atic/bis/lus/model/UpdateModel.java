/*
 * Collects the device, product and library details for an update session and builds the form-style
 * request strings sent for it. Each builder starts with version=1.1 and a reqType. createChannel
 * is the only builder that takes no session id, while the download, release and report requests
 * all carry the jsessionid passed in. The FTP, HTTP and feature data are only stored here.
 */
package com.hs.atic.bis.lus.model;

import java.util.Map;

public class UpdateModel {
    private String lac;
    private String esn;
    private String productName;
    private String productVersion;
    private String modeName;
    private Map<String, FeatureModel> featureMap;
    private FtpModel ftpModel;
    private HttpModel httpModel;
    private String messageCode;
    private String sdbActIndex;
    private String activeCode;
    private String globalSign;

    private String curVer;
    /**
     * Starts as false until a caller sets it.
     */
    private boolean downLoad = false;

    /**
     * Builds the request parameters for a full download, or for an update
     * from the current version when the mode name has an "_H" or "_E" part.
     */
    public String downloadAction(String jsessionid) {
        StringBuilder sb = new StringBuilder();
        sb.append("version=1.1&reqType=");
        // modeName must not be null here. For example, modeName "ABC_H", curVer " 2.0 " and
        // session "s1" give version=1.1&reqType=updateSdb&sdbVer=2.0&jsessionid=s1&prdName=…; a
        // modeName without _H or _E gives reqType=downloadSdb and no sdbVer.
        if (modeName.contains("_H") || modeName.contains("_E")) {
            sb.append("updateSdb&sdbVer=");
            // A missing current version sends an empty sdbVer instead of the text "null".
            sb.append(curVer == null ? "" : curVer.trim());
        } else {
            sb.append("downloadSdb");
        }
        // Values are appended as they are, so a null field appears as the text "null".
        sb.append("&jsessionid=").append(jsessionid);
        sb.append("&prdName=").append(productName);
        sb.append("&prdVer=").append(productVersion);
        sb.append("&sdbName=").append(modeName);
        sb.append("&devEsn=").append(esn);
        return sb.toString();
    }

    public String createChannel() {
        StringBuilder sb = new StringBuilder();
        sb.append("version=1.1&reqType=getSecurityCode");
        sb.append("&prdName=").append(productName);
        sb.append("&prdVer=").append(productVersion);
        // Sends only the first four characters of the ESN, so "ABCD5678" gives devIndex=ABCD. An
        // ESN shorter than four characters throws StringIndexOutOfBoundsException.
        sb.append("&devIndex=").append(esn.substring(0, 4));
        return sb.toString();
    }

    public String releaseChannel(String jsessionid) {
        StringBuilder sb = new StringBuilder();
        sb.append("version=1.1&reqType=relSesRsr");
        // Releasing needs only the session id.
        sb.append("&jsessionid=").append(jsessionid);
        return sb.toString();
    }

    public String postResult(String jsessionid) {
        // Identifies the report by session, product and device ESN, like downloadAction but
        // without the mode name or version fields.
        StringBuilder sb = new StringBuilder();
        sb.append("version=1.1&reqType=postReport");
        sb.append("&jsessionid=").append(jsessionid);
        sb.append("&prdName=").append(productName);
        sb.append("&prdVer=").append(productVersion);
        sb.append("&devEsn=").append(esn);
        return sb.toString();
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public void setProductVersion(String productVersion) {
        this.productVersion = productVersion;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public Map<String, FeatureModel> getFeatureMap() {
        return featureMap;
    }

    public void setFeatureMap(Map<String, FeatureModel> featureMap) {
        this.featureMap = featureMap;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public String getActiveCode() {
        return activeCode;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public String getGlobalSign() {
        return globalSign;
    }

    public void setGlobalSign(String globalSign) {
        this.globalSign = globalSign;
    }

    public FtpModel getFtpModel() {
        return ftpModel;
    }

    public void setFtpModel(FtpModel ftpModel) {
        this.ftpModel = ftpModel;
    }

    public HttpModel getHttpModel() {
        return httpModel;
    }

    public void setHttpModel(HttpModel httpModel) {
        this.httpModel = httpModel;
    }

    public String getLac() {
        return lac;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public String getSdbActIndex() {
        return sdbActIndex;
    }

    public void setSdbActIndex(String sdbActIndex) {
        this.sdbActIndex = sdbActIndex;
    }

    public String getCurVer() {
        return curVer;
    }

    public void setCurVer(String curVer) {
        this.curVer = curVer;
    }

    public boolean isDownLoad() {
        return downLoad;
    }

    public void setDownLoad(boolean downLoad) {
        this.downLoad = downLoad;
    }

    /**
     * This value is only stored; none of the request builders here reads it.
     */
    private String libFileType;

    public String getLibFileType() {
        return libFileType;
    }

    public void setLibFileType(String libFileType) {
        this.libFileType = libFileType;
    }

}
