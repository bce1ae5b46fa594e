package com.hs.atic.bis.action;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipFile;

import com.hs.atic.JobTestCase;
import com.hs.atic.bis.model.LibFileSync;
import com.hs.atic.sdk.bis.form.LibraryFileForm;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.opensymphony.xwork2.ActionProxy;
import com.solrano.fds.util.FileUtil;

/**
 * The online update now: listSyncLibFile fetches the newer libraries from the update server
 * stand-in, the IPS engine and rule library packed into an offline package.
 */
public class LibraryFileActionSyncTest extends JobTestCase {
    private ILibraryFileService service;

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        service = (ILibraryFileService) ServiceContext.getInstance().lookup("AticBis/libraryFileService");
        List<BatchOperation> all = new ArrayList<BatchOperation>();
        for (Object form : service.queryByPage(new HashMap<String, String>(), 0, Integer.MAX_VALUE).getData()) {
            BatchOperation operation = new BatchOperation();
            operation.setTargetId(((LibraryFileForm) form).getPkId());
            all.add(operation);
        }
        service.batchDelLibraryFile(all);
        Files.copy(new File("stubs/data/updatePackages.csv").toPath(), new File(dataDir, "updatePackages.csv").toPath());
        File packages = new File(dataDir, "updateServer");
        packages.mkdir();
        for (File file : new File("stubs/data/updateServer").listFiles()) {
            Files.copy(file.toPath(), new File(packages, file.getName()).toPath());
        }
        signIn("admin");
    }

    private LibraryFileForm stored(String libName) {
        for (Object form : service.queryByPage(new HashMap<String, String>(), 0, Integer.MAX_VALUE).getData()) {
            if (((LibraryFileForm) form).getLibName().equals(libName)) {
                return (LibraryFileForm) form;
            }
        }
        return null;
    }

    private List<LibFileSync> sync() throws Exception {
        ActionProxy proxy = getActionProxy("/atic/business/listSyncLibFile.do");
        assertEquals("success", proxy.execute());
        nextRequest();
        return ((LibraryFileAction) proxy.getAction()).getSyncLibFileList();
    }

    public void testNewerLibrariesAreFetchedFromTheUpdateServer() throws Exception {
        LibraryFileForm old = new LibraryFileForm();
        old.setLibName("AM_H10010000_2024010101.sdb");
        old.setLibType("Lib_BOT");
        service.saveLibraryFile(old);
        File libFolder = new File(service.getLibFilePath());

        List<LibFileSync> rows = sync();
        assertEquals(5, rows.size());
        assertEquals("AM_H10010000_2024010101.sdb", rows.get(0).getCurrentLibFileName());
        assertEquals("AM_H10010000_2024060101.sdb", rows.get(0).getRemoteLibFileName());
        assertEquals("success", rows.get(0).getRemoteLibFileStatus());
        byte[] bot = Files.readAllBytes(new File(libFolder, "AM_H10010000_2024060101.sdb").toPath());
        assertEquals(FileUtil.md5(bot), stored("AM_H10010000_2024060101.sdb").getMd5Code());
        assertEquals("Update", stored("AM_H10010000_2024060101.sdb").getImportType());
        assertEquals("Lib_Location", stored("location_sdb_2024060100.zip").getLibType());
        assertNull(rows.get(3).getRemoteLibFileName());

        assertEquals("IPS_H20011000_2024060100_offline.zip", rows.get(2).getRemoteLibFileName());
        assertEquals("Lib_IPS", stored("IPS_H20011000_2024060100_offline.zip").getLibType());
        assertFalse(new File(libFolder, "IPS_E20011000_2024060100.zip").exists());
        try (ZipFile offline = new ZipFile(new File(libFolder, "IPS_H20011000_2024060100_offline.zip"))) {
            assertNotNull(offline.getEntry("IPS_H20011000_2024060100.zip"));
            assertNotNull(offline.getEntry("IPS_E20011000_2024060100.zip"));
            String ini = new String(offline.getInputStream(offline.getEntry("IPS_H20011000_2024060100_offline.ini"))
                    .readAllBytes(), StandardCharsets.UTF_8);
            String signed = ini.substring(0, ini.indexOf("sign="));
            assertTrue(signed.contains("engineFile=IPS_ips_engine_2024060100.bin,"));
            assertTrue(signed.contains("sdbFile=IPS_H20011000_2024060100.sdb,"));
            assertTrue(ini.contains("sign=" + FileUtil.md5((signed + "engine").getBytes())));
        }

        rows = sync();
        assertEquals("AM_H10010000_2024060101.sdb", rows.get(0).getCurrentLibFileName());
        assertNull(rows.get(0).getRemoteLibFileStatus());
        assertEquals(4, service.getLibFileCount());
    }
}
