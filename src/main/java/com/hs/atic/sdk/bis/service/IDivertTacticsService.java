package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Divert (linkage) tactics: saving them and commanding the devices to divert ("AticBis/divertTacticsService").
 * Batch operations carry the tactic id in targetId, or, for batch adds, the DivertTacticsForm in extTargetId.
 */
public interface IDivertTacticsService {
    /**
     * One page of tactics.
     *
     * @param condition filter and sort: sortName, sortType, deviceId, zoneId, divertIp, startTime, endTime
     *            (seconds as text), divertMode, divertStatus, detail, currentUserId, currentUserIsAdmin
     * @param start first row
     * @param pageSize rows per page
     * @return rows (DivertTacticsForm) and the count of all matching rows
     */
    Paging queryByPage(Map<String, String> condition, int start, int pageSize);

    /**
     * Whether a tactic for the same device and subnet exists.
     *
     * @param form tactic
     * @return true when it exists
     */
    boolean isExist(DivertTacticsForm form);

    /**
     * Saves a tactic without sending it to the device.
     *
     * @param form tactic
     */
    void createDivertTactics(DivertTacticsForm form);

    /**
     * Sends a tactic to its device and saves it.
     *
     * @param form tactic
     * @param isAuto true when the tactic comes from an anomaly rather than from a user
     * @param source who asks: 0 the web pages, 1 the northbound interface
     */
    void deployAndSaveDivertTactics(DivertTacticsForm form, boolean isAuto, int source);

    /**
     * Sends and saves several tactics (DivertTacticsForm in each operation's extTargetId).
     *
     * @param batchOpList operations
     * @return result per operation
     */
    BatchOperationResult batchAddDivertTactics(List<BatchOperation> batchOpList);

    /**
     * Saves several tactics without sending them (DivertTacticsForm in each operation's extTargetId).
     *
     * @param batchOpList operations
     * @return result per operation
     */
    BatchOperationResult batchCreateDivertTactics(List<BatchOperation> batchOpList);

    /**
     * Withdraws the tactics from their devices and deletes them.
     *
     * @param batchOpList operations, tactic id in targetId
     * @param northbound true when the northbound interface asks
     * @return result per operation
     */
    BatchOperationResult deleteDivertTactics(List<BatchOperation> batchOpList, boolean northbound);

    /**
     * Withdraws and deletes every tactic of the given devices.
     *
     * @param batchOpList operations, device id in targetId
     * @return result per operation
     */
    BatchOperationResult deleteAllDivertTactics(List<BatchOperation> batchOpList);

    /**
     * Starts diverting for the tactics.
     *
     * @param batchOpList operations, tactic id in targetId
     * @return result per operation
     */
    BatchOperationResult startDivertTactics(List<BatchOperation> batchOpList);

    /**
     * Stops diverting for the tactics.
     *
     * @param batchOpList operations, tactic id in targetId
     * @return result per operation
     */
    BatchOperationResult stopDivertTactics(List<BatchOperation> batchOpList);

    /**
     * The devices the tactics run on.
     *
     * @param divertIds tactic ids; the single id 0 means every tactic
     * @return device ids
     */
    Set<Long> getDevIdsByDivertIds(Long[] divertIds);

    /**
     * The tactics whose subnet lies within the given address range.
     *
     * @param startIp first address
     * @param endIp last address
     * @return tactics, empty when none
     */
    List<DivertTacticsForm> getDivertTacticsByIp(String startIp, String endIp);
}
