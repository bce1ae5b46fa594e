/*
 * Stand-in for the host product's zone service (business) service interface (outside code).
 */
package com.hs.vsm.secservice.sdk.module.ddos.service;

/**
 * Services (businesses) of zones ("ddosApp/zoneServiceService"). The project only looks it up.
 */
public interface IZoneServiceService {
}
