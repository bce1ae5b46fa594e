package com.hs.atic.sdk.bis.service;

/**
 * Facts about the ATIC server ("AticBis/aticCommonUtilService", also "AticAnalysis/aticCommonUtilService").
 */
public interface IAticCommonUtilService {
    /**
     * @return the address of this server
     */
    String getServerIp();
}
