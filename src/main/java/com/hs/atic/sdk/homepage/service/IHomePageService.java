package com.hs.atic.sdk.homepage.service;

import com.hs.atic.sdk.homepage.form.HomePageEntityForm;
import com.hs.atic.sdk.homepage.form.HomePagePortalForm;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * Home page items and their places ("AticAnalysis/homePageServiceImpl"). Every query map holds
 * the user: isAdmin ("true"/"false") and userId.
 */
public interface IHomePageService {
    /**
     * @param queryMap the user
     * @return the places of the user's items
     */
    List<HomePagePortalForm> getAllPortal(Map<String, String> queryMap);

    /**
     * @param id item id
     * @param queryMap the user
     * @return the item, or null if the user has no such item
     */
    HomePageEntityForm findById(Long id, Map<String, String> queryMap);

    /**
     * One page of the user's items.
     *
     * @param queryMap the user
     * @param start index of the first row
     * @param pageSize rows per page
     * @return the rows (HomePageEntityForm) and the total count
     */
    Paging getAllHomePageEntity(Map<String, String> queryMap, int start, int pageSize);

    /**
     * @param form an item
     * @return whether the user already has an item showing the same
     */
    boolean isExists(HomePageEntityForm form);

    /**
     * Stores a new item and gives it a place.
     *
     * @param form the item
     * @return the new id, 0 or less if it was not stored
     */
    Long saveHomePageEntity(HomePageEntityForm form);

    /**
     * Deletes items of a user with their places.
     *
     * @param operations one per item, target id = item id
     * @param userId the user
     * @return one result per item
     */
    BatchOperationResult batchDelHomePageEntity(List<BatchOperation> operations, long userId);

    /**
     * Stores new places (x, y, collapsed) of items, by place id.
     *
     * @param portals the places
     */
    void updataPortal(List<HomePagePortalForm> portals);
}
