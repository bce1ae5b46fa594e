package com.hs.atic.sdk.bis.form;

import java.io.Serializable;
import java.util.List;

/**
 * One custom IP location, deployed to the devices as a "Location_Custom" library.
 */
public class LocationCustomForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** record id */
    private Long pkId;

    /** location name */
    private String locationName;

    /** description */
    private String description;

    /** the address ranges of the location */
    private List<LocationIpForm> locationIpList;

    /** undeployed, deploying, success, failure or part_suc */
    private String deployStatus;

    /** deploy time in seconds */
    private Long deployTime;

    /** display text of the deploy state */
    private String deployStatus4Jsp;

    /** display text of the deploy time */
    private String deployTime4Jsp;

    public Long getPkId() {
        return pkId;
    }

    public void setPkId(Long pkId) {
        this.pkId = pkId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<LocationIpForm> getLocationIpList() {
        return locationIpList;
    }

    public void setLocationIpList(List<LocationIpForm> locationIpList) {
        this.locationIpList = locationIpList;
    }

    public String getDeployStatus() {
        return deployStatus;
    }

    public void setDeployStatus(String deployStatus) {
        this.deployStatus = deployStatus;
    }

    public Long getDeployTime() {
        return deployTime;
    }

    public void setDeployTime(Long deployTime) {
        this.deployTime = deployTime;
    }

    public String getDeployStatus4Jsp() {
        return deployStatus4Jsp;
    }

    public void setDeployStatus4Jsp(String deployStatus4Jsp) {
        this.deployStatus4Jsp = deployStatus4Jsp;
    }

    public String getDeployTime4Jsp() {
        return deployTime4Jsp;
    }

    public void setDeployTime4Jsp(String deployTime4Jsp) {
        this.deployTime4Jsp = deployTime4Jsp;
    }
}
