package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.PacketTaskForm;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * Packet capture tasks ("AticBis/packetTaskService"). Batch operations carry the task id in
 * targetId and the collector address in optDetail.
 */
public interface IPacketTaskService {
    /**
     * One page of tasks.
     *
     * @param condition filter and sort: pcapDeviceId, pcapTaskState, pcapType, zoneId, taskName,
     *            sortName, sortType, currentUserId, currentUserIsAdmin
     * @param start first row
     * @param pageSize rows per page
     * @return rows (PacketTaskForm) and the count of all matching rows
     */
    Paging queryByPage(Map<String, String> condition, int start, int pageSize);

    /**
     * @param id task id
     * @return the task, null when none
     */
    PacketTaskForm findById(Long id);

    /**
     * @param taskName task name
     * @return whether a task with a name like it exists
     */
    boolean isTaskExistByFuzzyQuery(String taskName);

    /**
     * Saves a task and sends it to its devices.
     *
     * @param form task
     * @param userId id of the user asking
     * @param isAdmin whether that user is an administrator
     * @param terminalIp address the user asks from
     * @param userName name of the user
     */
    void deployPacketTask(PacketTaskForm form, long userId, Boolean isAdmin, String terminalIp,
            String userName);

    BatchOperationResult batchStartPacketTask(List<BatchOperation> batchOpList);

    /**
     * @param batchOpList operations
     * @param forceStop "yes" to stop even when the collector is offline
     * @return result per operation
     */
    BatchOperationResult batchStopPacketTask(List<BatchOperation> batchOpList, String forceStop);

    /**
     * @param batchOpList operations
     * @param northbound true when the northbound interface asks
     * @param forceDelete "yes" to delete even when the collector is offline
     * @return result per operation
     */
    BatchOperationResult batchDelPacketTask(List<BatchOperation> batchOpList, boolean northbound,
            String forceDelete);

    /**
     * @return the devices that have capture tasks
     */
    List<Long> getAllDeployDevice();
}
