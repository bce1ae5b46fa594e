/*
 * Stand-in for the anti-DDoS server's zone service (business) service ("ddosApp/zoneServiceService"):
 * the program only looks it up; the services of zones are given by ddosApp/zoneMgrNorthSerice.
 */
package standin.ddosapp;

import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;

/**
 * Nothing is called on it.
 */
public class ZoneServiceService implements IZoneServiceService {
}
