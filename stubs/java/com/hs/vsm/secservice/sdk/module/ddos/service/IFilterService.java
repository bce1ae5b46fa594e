/*
 * Stand-in for the host product's filter rule service interface (outside code).
 */
package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;

/**
 * Filter rules ("ddosApp/filterService").
 */
public interface IFilterService {
    /**
     * @param filterId rule id
     * @return the rule, or null when it does not exist
     */
    FilterForm queryFilterName(long filterId);
}
