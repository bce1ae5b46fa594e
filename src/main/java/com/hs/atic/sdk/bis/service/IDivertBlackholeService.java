package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.DivertBlackholeForm;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * Black-hole diversions ("AticBis/divertBlackholeService"). The single-item methods return the
 * diversion as stored afterwards (with enableStatus and deviceIP) and throw LegoCheckedException
 * when the device command fails. Batch operations carry the diversion id in targetId; each
 * result operation carries the stored DivertBlackholeForm in extTargetId, its error code and,
 * for 571813 (device command failed), the device's text in detailParam[0].
 */
public interface IDivertBlackholeService {
    /**
     * One page of diversions.
     *
     * @param condition filter and sort: sortName, sortType, blackIP (exact), userName, currentUserId,
     *            currentUserIsAdmin
     * @param start first row
     * @param pageSize rows per page
     * @return rows (DivertBlackholeForm) and the count of all matching rows
     */
    Paging queryByPage(Map<String, String> condition, int start, int pageSize);

    DivertBlackholeForm getDivertBlackholeById(Long id);

    DivertBlackholeForm createDivertBlackhole(DivertBlackholeForm form);

    DivertBlackholeForm createAndDeployDivertBlackhole(DivertBlackholeForm form);

    DivertBlackholeForm startDivertBlackhole(DivertBlackholeForm form);

    DivertBlackholeForm stopSingleDivertBlackhole(DivertBlackholeForm form);

    DivertBlackholeForm stopAndDeleteDivertBlackhole(DivertBlackholeForm form);

    BatchOperationResult startDivertBlackholes(List<BatchOperation> batchOpList);

    BatchOperationResult stopDivertBlackholes(List<BatchOperation> batchOpList);

    BatchOperationResult stopAndDeleteDivertBlackholes(List<BatchOperation> batchOpList);
}
