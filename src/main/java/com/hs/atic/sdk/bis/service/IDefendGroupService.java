package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.DefendGroupForm;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * Defend groups ("AticBis/defendGroupService").
 */
public interface IDefendGroupService {
    /**
     * One page of groups.
     *
     * @param condition filter and sort: sortName, sortType, isAdmin, userId
     * @param start first row
     * @param pageSize rows per page
     * @return rows (DefendGroupForm) and the count of all matching rows
     */
    Paging queryByPage(Map<String, String> condition, int start, int pageSize);

    /**
     * @param id group id
     * @return the group, null when none
     */
    DefendGroupForm findById(Long id);

    /**
     * @return every group
     */
    List<DefendGroupForm> getAll();

    /**
     * @return the number of groups
     */
    int getCounts();

    /**
     * Whether another group (not the one with this id) has this name.
     *
     * @param id id of the group being saved, null for a new one
     * @param groupName name
     * @return true when the name is taken
     */
    boolean isExists(Long id, String groupName);

    /**
     * The devices that belong to groups other than the given one.
     *
     * @param id group id, null for a new group
     * @return device ids as a comma list, empty when none
     */
    String getDevicesNotBelongMe(Long id);

    /**
     * Inserts the group when its id is null, otherwise updates it.
     *
     * @param form group
     */
    void saveDefendGroup(DefendGroupForm form);

    /**
     * Deletes groups.
     *
     * @param batchOpList operations, group id in targetId
     * @return result per operation
     */
    BatchOperationResult batchDelDefendGroup(List<BatchOperation> batchOpList);
}
