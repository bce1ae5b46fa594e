package com.hs.atic.sdk.syslog.service;

import com.hs.atic.sdk.syslog.form.DevSendSysLogForm;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * Device command logs received by syslog ("AticBis/devSyslogService").
 */
public interface IDevSyslogService {
    /**
     * One page of logs.
     *
     * @param queryMap conditions: startTime, endTime, devIp, terminalIp, vty, user, vrf, command,
     *        sortName, sortType, currentUserId, currentUserIsAdmin
     * @param start index of the first row
     * @param pageSize rows per page
     * @return the rows (DevSendSysLogForm) and the total count
     */
    Paging queryByPage(Map<String, String> queryMap, int start, int pageSize);

    /**
     * @param ids log ids separated by commas
     * @return those logs
     */
    List<DevSendSysLogForm> getLogsByIdS(String ids);

    /**
     * Deletes the logs received before a time.
     *
     * @param endTime the time, in seconds
     * @return the number of deleted logs
     */
    int delectLog(Long endTime);
}
