/*
 * Holds the description of one downloadable feature file: its version, URL, MD5, size text and
 * type.
 */
package com.hs.atic.bis.lus.model;

public class FeatureModel {
    private String featureVersion;
    private String featureUrl;
    private String featureMd5;
    private String featureFileSize;
    private Integer fileType;

    public String getFeatureFileSize() {
        return featureFileSize;
    }

    /**
     * Parses the size text after removing thousands separators, so "1,048,576" gives 1048576.0.
     * featureFileSize must be set and numeric, or a NullPointerException or NumberFormatException
     * is thrown.
     */
    public double getFileSize() {
        return Double.parseDouble(featureFileSize.replace(",", ""));
    }

    public void setFeatureFileSize(String featureFileSize) {
        this.featureFileSize = featureFileSize;
    }

    public String getFeatureVersion() {
        return featureVersion;
    }

    public void setFeatureVersion(String featureVersion) {
        this.featureVersion = featureVersion;
    }

    public String getFeatureUrl() {
        return featureUrl;
    }

    public void setFeatureUrl(String featureUrl) {
        this.featureUrl = featureUrl;
    }

    public String getFeatureMd5() {
        return featureMd5;
    }

    public void setFeatureMd5(String featureMd5) {
        this.featureMd5 = featureMd5;
    }

    public Integer getFileType() {
        return fileType;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }

}
