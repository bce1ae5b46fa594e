package com.hs.atic.sdk.system.service;

import java.util.List;

import com.hs.atic.sdk.system.form.LogHoldTimeForm;

/**
 * 日志保留参数服务 ("logHoldTimeApp/logHoldTimeService").
 */
public interface ILogHoldTimeService {
    /**
     * The stored settings; the first row is the one in force.
     *
     * @return rows
     */
    List<LogHoldTimeForm> findLogHoldTime();

    /**
     * Saves the settings.
     *
     * @param logHoldTime settings
     * @return whether they were saved
     */
    Boolean saveLogHoldTime(LogHoldTimeForm logHoldTime);
}
