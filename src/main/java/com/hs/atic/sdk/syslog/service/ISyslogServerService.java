package com.hs.atic.sdk.syslog.service;

import com.hs.atic.syslog.entity.SyslogServerEntity;

/**
 * The syslog server ATIC forwards logs to ("AticBis/syslogServerService").
 */
public interface ISyslogServerService {
    /**
     * @return the stored settings
     */
    SyslogServerEntity getSyslogServer();

    /**
     * Stores the settings.
     *
     * @param entity the settings
     * @return whether they were stored
     */
    boolean modifySyslogServer(SyslogServerEntity entity);
}
