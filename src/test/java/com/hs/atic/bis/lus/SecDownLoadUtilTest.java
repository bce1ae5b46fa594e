package com.hs.atic.bis.lus;

import com.hs.atic.JobTestCase;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;

import standin.system.SysLogService;

/**
 * The automatic update: the update server refuses every library for want of a licence, and
 * downloadSecLibFile logs the refusal as the system.
 */
public class SecDownLoadUtilTest extends JobTestCase {
    public void testAutomaticDownloadLogsTheLicenceRefusal() throws Exception {
        new SecDownLoadUtil().downloadSecLibFile();

        int refused = 0;
        for (SysOptLog log : ((SysLogService) ServiceContext.getInstance().lookup("system/sysLogService")).getLogs()) {
            if ("atic.bis.libraryFile.sync.error.401".equals(log.getDetail())) {
                assertEquals("system", log.getOperator());
                refused++;
            }
        }
        assertEquals(5, refused);
        assertEquals(0, ((ILibraryFileService) ServiceContext.getInstance().lookup("AticBis/libraryFileService")).getLibFileCount());
    }
}
