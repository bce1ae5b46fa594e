package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.DivertTacticsLogForm;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * Divert operation log ("AticBis/divertTacticsLogService").
 */
public interface IDivertTacticsLogService {
    /**
     * One page of log entries.
     *
     * @param condition filter and sort: sortName, sortType, deviceId, zoneId, divertIp, startTime, endTime
     *            (seconds as text), divertMode, level, currentUserId, currentUserIsAdmin
     * @param start first row
     * @param pageSize rows per page
     * @return rows (DivertTacticsLogForm) and the count of all matching rows
     */
    Paging queryByPage(Map<String, String> condition, int start, int pageSize);

    /**
     * The entries with the given ids.
     *
     * @param ids entry ids as a comma list, e.g. "1,2,3"
     * @return entries
     */
    List<DivertTacticsLogForm> getLogsByDivertTacticsLogIdS(String ids);

    /**
     * Deletes the entries logged before the given time.
     *
     * @param endTime cutoff in seconds
     * @return number of entries deleted
     */
    int deleteLog(Long endTime);
}
