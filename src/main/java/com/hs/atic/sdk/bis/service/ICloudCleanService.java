package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.CloudCleanConfigDevFlowForm;
import com.hs.atic.sdk.bis.form.CloudCleanConfigForm;
import com.hs.atic.sdk.bis.form.CloudCleanForm;
import com.hs.atic.sdk.bis.form.DeviceIpTopN;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * Cloud cleaning policies, and their hand-over to the provider platforms CTCC and HW
 * ("AticBis/cloudCleanService").
 */
public interface ICloudCleanService {
    /**
     * @return the number of static policies (created by hand)
     */
    int getByStaticPolicy();

    /**
     * One page of policies.
     *
     * @param condition filter and sort: sortName, sortType, currentUserId, currentUserIsAdmin
     * @param start first row
     * @param pageSize rows per page
     * @return rows (CloudCleanForm) and the count of all matching rows
     */
    Paging queryByPage(Map<String, String> condition, int start, int pageSize);

    /**
     * @return the cloud cleaning parameters, null when never saved
     */
    CloudCleanConfigForm getCloudCleanConf();

    /**
     * @param ipMask "ip/mask"
     * @param sp provider
     * @param policyType "static"
     * @return the matching policy, null when none
     */
    CloudCleanForm getByIpMaskAndPolicyType(String ipMask, String sp, String policyType);

    void saveCloudClean(CloudCleanForm form);

    void updateCloudClean(CloudCleanForm form);

    /**
     * @param id policy id
     * @return the policy, null when none
     */
    CloudCleanForm getById(Long id);

    /**
     * Deletes the policies.
     *
     * @param forms policies
     */
    void deteleByForm(List<CloudCleanForm> forms);

    void enableCloudClean4CTCC(List<CloudCleanForm> forms);

    void enableCloudClean4HW(List<CloudCleanForm> forms);

    void disableCloudClean4CTCC(List<CloudCleanForm> forms);

    void disableCloudClean4HW(List<CloudCleanForm> forms);

    /**
     * The top IPs by flow on a device.
     *
     * @param moId device (MO) id
     * @param condition deviceIp, ipStatus, ipFlowValue, topn, ipVersion, ipWhiteList
     * @return the IPs, largest flow first
     */
    List<DeviceIpTopN> getTopNIPFlow(Long moId, Map<String, String> condition);

    /**
     * @param moId device (MO) id
     * @return the device's flow threshold, null when none
     */
    CloudCleanConfigDevFlowForm getCloudCleanConfDevByDeviceId(Long moId);
}
