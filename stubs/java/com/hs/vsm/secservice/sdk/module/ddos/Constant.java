/*
 * Stand-in for the host product's anti-DDoS constants (outside code).
 */
package com.hs.vsm.secservice.sdk.module.ddos;

/**
 * Constants of the anti-DDoS service.
 */
public final class Constant {
    /** Zone type of a default zone (ZoneInfoForm.zoneType). */
    public static final Integer ZONE_TYPE_OF_DEFAULT = 1;

    /** Zone type of a signature-recognition zone (ZoneInfoForm.zoneType). */
    public static final Integer ZONE_TYPE_SIG = 3;

    private Constant() {
    }
}
