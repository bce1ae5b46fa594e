/*
 * Stand-in for the platform fault bundle's page-size setting interface (outside code).
 */
package com.hs.lego.cbb.fault.sdk.service;

/**
 * The page size of the fault pages ("fault/pageSizeConfigService").
 */
public interface PageSizeConfigService {
    void saveSysValue(String value);
}
