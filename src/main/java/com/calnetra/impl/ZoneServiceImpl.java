/*
 * Exposes zone update and deletion as a SOAP endpoint, forwarding the XML argument to a backend
 * zone service resolved under the AticBis prefix and returning its reply. Unlike the other
 * endpoints, it logs each incoming payload at info level and logs nothing when the lookup fails.
 */
package com.calnetra.impl;

import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.calnetra.ISoapZoneService;
import com.calnetra.ZoneService;

import javax.jws.WebService;
import com.hs.atic.util.AticConstants;

@WebService(endpointInterface = "com.calnetra.ZoneService", serviceName = "ZoneService")
public class ZoneServiceImpl implements ZoneService {
    private ISoapZoneService soapZoneService;

    private CodeLog logger = FELogFactory.getInstance("vsm_atic_soap", AticConstants.ATIC_SOAP_LOG_ID);

    @Override
    public String deleteZone(String zoneIdXML) {
        // The whole XML argument is written to the log on entry, so each log entry grows with the
        // size of the payload.
        logger.info("enter deleteZone,zoneIdXML:"+zoneIdXML);
        soapZoneService = (ISoapZoneService) ServiceContext.getInstance().lookup("AticBis/soapZoneService");
        String result = "";
        // With no else branch, a null lookup yields an empty string without any error being
        // logged.
        if (null != soapZoneService) {
            try {
                result = soapZoneService.deleteZone(zoneIdXML);
            } catch (Exception e) {
                logger.error("deleteZone in the UI failed."+ "Exception: ", e);
            }
        }
        return result;
    }

    @Override
    public String updateZone(String zoneXML) {
        logger.info("enter updateZone,zoneXML:"+zoneXML);
        soapZoneService = (ISoapZoneService) ServiceContext.getInstance().lookup("AticBis/soapZoneService");
        String result = "";
        if (null != soapZoneService) {
            try {
                result = soapZoneService.updateZone(zoneXML);
            } catch (Exception e) {
                logger.error("updateZone in the UI failed."+ "Exception: ", e);
            }
        }
        return result;
    }

}
