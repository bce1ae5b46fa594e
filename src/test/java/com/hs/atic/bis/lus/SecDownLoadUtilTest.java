package com.hs.atic.bis.lus;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import com.hs.atic.JobTestCase;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;

import standin.system.SysLogService;

/**
 * The automatic update: downloadSecLibFile saves what the update server has that is new, and
 * logs it as the system.
 */
public class SecDownLoadUtilTest extends JobTestCase {
    public void testAutomaticDownloadSavesAndLogsTheNewLibraries() throws Exception {
        writeData("updatePackages", "sdbName,version,file,engVer", "AM_H10010000,2024070101,AM_H10010000_2024070101.sdb,");
        File packages = new File(dataDir, "updateServer");
        packages.mkdir();
        Files.write(new File(packages, "AM_H10010000_2024070101.sdb").toPath(), "bot".getBytes());
        ILibraryFileService service = (ILibraryFileService) ServiceContext.getInstance().lookup("AticBis/libraryFileService");

        new SecDownLoadUtil().downloadSecLibFile();

        assertTrue(service.isExists("AM_H10010000_2024070101.sdb"));
        List<SysOptLog> logs = ((SysLogService) ServiceContext.getInstance().lookup("system/sysLogService")).getLogs();
        SysOptLog saved = null;
        for (SysOptLog log : logs) {
            if ("AM_H10010000_2024070101.sdb".equals(log.getTarget())) {
                saved = log;
            }
        }
        assertEquals("atic.bis.libraryFile.autosecdownload.success", saved.getDetail());
        assertEquals("system", saved.getOperator());
    }
}
