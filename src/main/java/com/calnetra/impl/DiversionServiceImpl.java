/*
 * Exposes diversion add and delete operations as a SOAP endpoint by forwarding each call to a
 * backend service found by name in the ServiceContext registry. Each of the four methods repeats
 * the same steps: look the backend up, call the matching method with the arguments unchanged, and
 * return its string reply. A failed lookup or any exception thrown by the backend is logged and
 * turned into an empty string, so callers receive no exception from those cases.
 */
package com.calnetra.impl;

import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.calnetra.DiversionService;
import com.calnetra.ISoapDiversionService;

import javax.jws.WebService;
import com.hs.atic.util.AticConstants;

/**
 * 牵引服务soap接口实现类，调用后台的牵引服务接口。
 * <br/> <p> Title: 流量牵引辅助策略soap服务 </p>
 */

@WebService(endpointInterface = "com.calnetra.DiversionService", serviceName = "DiversionService")
public class DiversionServiceImpl implements DiversionService {

    /**
     * Reassigned by a fresh lookup on every call rather than cached, so a backend registered or
     * replaced after startup is picked up by the next request; it only ever holds the most recent
     * lookup result.
     */
    private ISoapDiversionService diversionService;

    private CodeLog logger = FELogFactory.getInstance("vsm_atic_soap", AticConstants.ATIC_SOAP_LOG_ID);

    @Override
    public String addDiversion(String diversionXML) {
        // The lookup name uses the AticBis prefix, unlike the clean and zone policy endpoints,
        // which resolve their backends under ddosApp.
        diversionService = (ISoapDiversionService) ServiceContext.getInstance().lookup("AticBis/soapDiversionService");
        // Default reply: stays empty when the lookup returns null or the backend throws; a null
        // returned by the backend itself is passed through unchanged.
        String result = "";
        if (null != diversionService) {
            try {
                result = diversionService.addDiversion(diversionXML);
            } catch (Exception e) {
                logger.error("addDiversion in the UI bundle failed."+ "Exception: ", e);
            }
        } else {
            logger.error("cannot get the ISoapDiversionService instance.");
        }
        return result;
    }

    @Override
    public String addDiversion(Integer nodeId, Long zoneId) {
        diversionService = (ISoapDiversionService) ServiceContext.getInstance().lookup("AticBis/soapDiversionService");
        String result = "";
        if (null != diversionService) {
            try {
                result = diversionService.addDiversion(nodeId,zoneId);
            } catch (Exception e) {
                logger.error("addDiversion in the UI bundle failed."+ "Exception: ", e);
            }
        } else {
            logger.error("cannot get the ISoapDiversionService instance.");
        }
        return result;
    }

    @Override
    public String deleteDiversion(String diversionXML) {
        diversionService = (ISoapDiversionService) ServiceContext.getInstance().lookup("AticBis/soapDiversionService");
        String result = "";
        if (null != diversionService) {
            try {
                result = diversionService.deleteDiversion(diversionXML);
            } catch (Exception e) {
                logger.error("deleteDiversion in the UI bundle failed."+ "Exception: ", e);
            }
        } else {
            logger.error("cannot get the ISoapDiversionService instance.");
        }
        return result;
    }

    @Override
    public String deleteDiversion(Integer nodeId, Long zoneId) {
        diversionService = (ISoapDiversionService) ServiceContext.getInstance().lookup("AticBis/soapDiversionService");
        String result = "";
        if (null != diversionService) {
            try {
                result = diversionService.deleteDiversion(nodeId,zoneId);
            } catch (Exception e) {
                logger.error("deleteDiversion in the UI bundle failed."+ "Exception: ", e);
            }
        } else {
            logger.error("cannot get the ISoapDiversionService instance.");
        }
        return result;
    }

}
