package com.hs.atic.sdk.bis.service;

import com.hs.lego.core.sdk.comm.Paging;

import java.util.Map;

/**
 * Deployment state of the libraries per target device ("AticBis/globeDeployStatusService").
 */
public interface IGlobeDeployStatusService {
    /**
     * One page of states.
     *
     * @param condition libId and libType of the library
     * @param start first row
     * @param pageSize rows per page
     * @return rows (GlobeDeployStatusForm, one per device) and their count
     */
    Paging queryByPage(Map<String, String> condition, int start, int pageSize);
}
