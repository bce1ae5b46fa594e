/*
 * Exposes per-zone policy settings (blacklist, whitelist, traffic limit and general policy) as a
 * SOAP endpoint backed by a service resolved by name under the ddosApp prefix. Each of the four
 * methods takes a zone ID and an XML document as strings, looks the backend up for that call,
 * forwards both arguments in the same order, and returns the backend's string reply. No argument
 * is checked or parsed here; both strings pass through exactly as received.
 */
package com.calnetra.impl;

import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.calnetra.ISoapZonePolicyService;
import com.calnetra.ZonePolicyService;

import javax.jws.WebService;
import com.hs.atic.util.AticConstants;

/**
 * 区域策略服务soap接口实现类，调用后台的区域策略服务接口。
 */

@WebService(endpointInterface = "com.calnetra.ZonePolicyService", serviceName = "ZonePolicyService")
public class ZonePolicyServiceImpl implements ZonePolicyService {

    /**
     * Holds the result of the latest lookup; each method assigns it before reading it.
     */
    private ISoapZonePolicyService soapZonepolicyService;

    private CodeLog logger = FELogFactory.getInstance("vsm_atic_soap", AticConstants.ATIC_SOAP_LOG_ID);

    @Override
    public String setZoneBlackList(String zoneId, String blacklistXML) {
        soapZonepolicyService = (ISoapZonePolicyService) ServiceContext.getInstance().lookup("ddosApp/soapZonePolicyService");
        // Stays empty if the lookup returns null or the backend throws; both cases are logged, so
        // an empty reply is how the caller sees either failure. For example, a blacklist update
        // whose backend call throws returns an empty string.
        String result = "";
        if (null != soapZonepolicyService) {
            try {
                // The zone ID goes first and the XML second, matching this method's own parameter
                // order.
                result = soapZonepolicyService.setZoneBlackList(zoneId,blacklistXML);
            } catch (Exception e) {
                logger.error("setZoneBlackList in the UI bundle failed."+ "Exception: ", e);
            }
        } else {
            logger.error("cannot get the ISoapZonePolicyService instance.");
        }
        return result;
    }

    @Override
    public String setZonePolicy(String zoneId, String policyXML) {
        soapZonepolicyService = (ISoapZonePolicyService) ServiceContext.getInstance().lookup("ddosApp/soapZonePolicyService");
        String result = "";
        if (null != soapZonepolicyService) {
            try {
                // Same pass-through as the blacklist call; only the backend method and the log
                // message differ.
                result = soapZonepolicyService.setZonePolicy(zoneId,policyXML);
            } catch (Exception e) {
                logger.error("setZonePolicy in the UI bundle failed."+ "Exception: ", e);
            }
        } else {
            logger.error("cannot get the ISoapZonePolicyService instance.");
        }
        return result;
    }

    @Override
    public String setZoneTrafficLimit(String zoneId, String trafficLimitXML) {
        soapZonepolicyService = (ISoapZonePolicyService) ServiceContext.getInstance().lookup("ddosApp/soapZonePolicyService");
        String result = "";
        if (null != soapZonepolicyService) {
            try {
                result = soapZonepolicyService.setZoneTrafficLimit(zoneId,trafficLimitXML);
            } catch (Exception e) {
                logger.error("setZoneTrafficLimit in the UI bundle failed."+ "Exception: ", e);
            }
        } else {
            logger.error("cannot get the ISoapZonePolicyService instance.");
        }
        return result;
    }

    @Override
    public String setZoneWhiteList(String zoneId, String whitelistXML) {
        soapZonepolicyService = (ISoapZonePolicyService) ServiceContext.getInstance().lookup("ddosApp/soapZonePolicyService");
        String result = "";
        if (null != soapZonepolicyService) {
            try {
                result = soapZonepolicyService.setZoneWhiteList(zoneId,whitelistXML);
            } catch (Exception e) {
                logger.error("setZoneWhiteList in the UI bundle failed."+ "Exception: ", e);
            }
        } else {
            logger.error("cannot get the ISoapZonePolicyService instance.");
        }
        return result;
    }

}
