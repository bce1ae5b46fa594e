/*
 * Exposes the start and stop of cleaning as a SOAP endpoint, passing the XML payload through
 * unchanged to a backend clean service resolved by name under the ddosApp prefix. Both methods
 * look the service up anew per call, forward the payload and return the backend's string reply.
 */
package com.calnetra.impl;

import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.calnetra.ISoapCleanService;
import com.calnetra.ManCleanService;

import javax.jws.WebService;
import com.hs.atic.util.AticConstants;

/**
 * 清洗服务soap接口实现类，调用后台的清洗服务接口。
 */

@WebService(endpointInterface = "com.calnetra.ManCleanService", serviceName = "ManCleanService")
public class ManCleanServiceImpl implements ManCleanService {

    private ISoapCleanService soapCleanService;

    private CodeLog logger = FELogFactory.getInstance("vsm_atic_soap", AticConstants.ATIC_SOAP_LOG_ID);

    @Override
    public String startClean(String cleanXML) {
        // A fresh lookup per call lets a backend that registers later become reachable without
        // restarting this endpoint; until then the method logs an error and returns an empty
        // string.
        soapCleanService = (ISoapCleanService) ServiceContext.getInstance().lookup("ddosApp/soapCleanService");
        String result = "";
        if (null != soapCleanService) {
            try {
                result = soapCleanService.startClean(cleanXML);
            } catch (Exception e) {
                // Any exception from the backend is logged and swallowed here, leaving result
                // empty.
                logger.error("startclean in the UI bundle failed."+ "Exception: ", e);
            }
        } else {
            logger.error("cannot get the ISoapCleanService instance.");
        }
        return result;
    }

    @Override
    public String stopClean(String cleanXML) {
        soapCleanService = (ISoapCleanService) ServiceContext.getInstance().lookup("ddosApp/soapCleanService");
        String result = "";
        if (null != soapCleanService) {
            try {
                result = soapCleanService.stopClean(cleanXML);
            } catch (Exception e) {
                logger.error("stopclean in the UI bundle failed."+ "Exception: ", e);
            }
        } else {
            logger.error("cannot get the ISoapCleanService instance.");
        }
        return result;
    }

}
