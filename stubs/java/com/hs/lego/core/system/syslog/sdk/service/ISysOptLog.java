/*
 * Stand-in for the platform's operation log service interface (outside code).
 */
package com.hs.lego.core.system.syslog.sdk.service;

import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;

/**
 * Keeps the operation log ("system/sysLogService").
 */
public interface ISysOptLog {
    void writeOptLog(SysOptLog optLog);
}
