/*
 * Stand-in for the platform fault bundle's alarm service interface (outside code).
 */
package com.hs.lego.cbb.fault.sdk.service;

import com.hs.lego.cbb.fault.sdk.model.FaultQueryCondition;
import com.hs.lego.core.sdk.comm.Paging;

/**
 * The alarms ("fault/faultService").
 */
public interface FaultService {
    /**
     * One page of the alarms that match the condition (data: Fault), with the count of all that
     * match.
     */
    Paging listFault(FaultQueryCondition condition);
}
