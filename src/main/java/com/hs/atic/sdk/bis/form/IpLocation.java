/*
 * Holds one entry of the IP location library as a serializable bean of four strings, each with a
 * getter and a setter that stores the value unchecked.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * One location of the IP location library.
 */
public class IpLocation implements Serializable {
    /**
     * Java serialization checks this value when reading stored instances.
     */
    private static final long serialVersionUID = 1L;

    /** short name */
    private String shortName;

    /** Chinese name */
    private String locationNameZh;

    /** English name */
    private String locationNameEn;

    /** library type, "Lib_Location" for the standard library */
    private String locationType;

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getLocationNameZh() {
        return locationNameZh;
    }

    public void setLocationNameZh(String locationNameZh) {
        this.locationNameZh = locationNameZh;
    }

    public String getLocationNameEn() {
        return locationNameEn;
    }

    public void setLocationNameEn(String locationNameEn) {
        this.locationNameEn = locationNameEn;
    }

    public String getLocationType() {
        return locationType;
    }

    /**
     * Stored as given with no check, so case and spacing are kept exactly as passed.
     */
    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }
}
