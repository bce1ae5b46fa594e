package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * Custom IP locations ("AticBis/locationCustomService").
 */
public interface ILocationCustomService {
    /**
     * One page of custom locations.
     *
     * @param condition sort: sortName, sortType
     * @param start first row
     * @param pageSize rows per page
     * @return rows (LocationCustomForm) and the count of all rows
     */
    Paging queryByPage(Map<String, String> condition, int start, int pageSize);

    /**
     * @param pkId location id
     * @return the location, null when none
     */
    LocationCustomForm findById(Long pkId);

    /**
     * @return the number of custom locations
     */
    int getLocCustomCount();

    /**
     * @param locationName name
     * @return whether a location of that name exists
     */
    boolean isExists(String locationName);

    /**
     * Saves a location with its address ranges: inserts it when pkId is unset, otherwise updates it.
     *
     * @param form location
     * @return its id, 0 or less on failure
     */
    long saveLocationCustom(LocationCustomForm form);

    /**
     * Deletes locations.
     *
     * @param batchOpList operations, location id in targetId
     * @return result per operation
     */
    BatchOperationResult batchDelLocationCustom(List<BatchOperation> batchOpList);
}
