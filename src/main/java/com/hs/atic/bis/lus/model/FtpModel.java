/*
 * Carries the FTP server address, port and account, a list of feature files, one main feature and
 * a remote path. The password is stored as given and decrypted when it is read.
 */
package com.hs.atic.bis.lus.model;

import com.hs.atic.bis.lus.util.AESEncrypter;
import com.hs.atic.bis.lus.util.ConfItemConstantEnum;

import java.util.List;

public class FtpModel {
    private String ftpUrl;
    private String ftpPort;
    private String ftpUserName;
    private String ftpPassword;

    private List<FeatureModel> featureList;

    private FeatureModel majorFeature;

    private String remoteFilePath;

    public String getRemoteFilePath() {
        return remoteFilePath;
    }

    public void setRemoteFilePath(String remoteFilePath) {
        this.remoteFilePath = remoteFilePath;
    }

    public FeatureModel getMajorFeature() {
        return majorFeature;
    }

    public void setMajorFeature(FeatureModel majorFeature) {
        this.majorFeature = majorFeature;
    }

    public List<FeatureModel> getFeatureList() {
        return featureList;
    }

    public void setFeatureList(List<FeatureModel> featureList) {
        this.featureList = featureList;
    }

    /**
     * Exposed through isEnabled() and setIsEnabled(), so the bean property name follows those
     * accessors rather than the field name.
     */
    private boolean isEnabled;

    public String getFtpUrl() {
        return ftpUrl;
    }

    public void setFtpUrl(String ftpUrl) {
        this.ftpUrl = ftpUrl;
    }

    public String getFtpPort() {
        return ftpPort;
    }

    public void setFtpPort(String ftpPort) {
        this.ftpPort = ftpPort;
    }

    public String getFtpUserName() {
        return ftpUserName;
    }

    public void setFtpUserName(String ftpUserName) {
        this.ftpUserName = ftpUserName;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     * Decrypts the stored password with the AES instance for the key named by
     * ConfItemConstantEnum.STRKEY. If decryption throws, the stored text is returned unchanged, so
     * a value stored in plain text still works.
     */
    public String getFtpPassword() {
        String password = null;
        try {
            password =
                    AESEncrypter.getInstance(ConfItemConstantEnum.STRKEY.getName()).decrypt(
                            ftpPassword);
        } catch (Exception e) {
            password = ftpPassword;
        }
        return password;
    }

    /**
     * Stores the value exactly as given; a plain password comes back unchanged through the
     * fallback in getFtpPassword.
     */
    public void setFtpPassword(String ftpPassword) {
        this.ftpPassword = ftpPassword;
    }

}
