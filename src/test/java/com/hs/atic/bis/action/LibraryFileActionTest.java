/*
 * Checks library-file handling through the actions, with the library service used directly to
 * clear, seed and inspect stored records. setUp deletes every stored record, finds the folder the
 * files live in, seeds two anti-DDoS devices and signs in. upload() hands a local file to the
 * upload action in place of a multipart request and returns the response body, and stored() looks
 * a record up by library name. Deployment finishes later than its request, so the deploy test
 * polls the refresh action until it says polling can stop.
 */
package com.hs.atic.bis.action;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.hs.atic.JobTestCase;
import com.hs.atic.bis.model.LibFileSync;
import com.hs.atic.sdk.bis.form.GlobeDeployStatusForm;
import com.hs.atic.sdk.bis.form.LibraryFileForm;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.opensymphony.xwork2.ActionProxy;

/**
 * Library files: the first-install load, upload and its checks, delete, download, the deployment
 * to the anti-DDoS devices with its status polling, and the online update that the update server
 * refuses for want of a licence.
 */
public class LibraryFileActionTest extends JobTestCase {
    private ILibraryFileService service;

    private File libFolder;

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        service = (ILibraryFileService) ServiceContext.getInstance().lookup("AticBis/libraryFileService");
        List<BatchOperation> all = new ArrayList<BatchOperation>();
        // Page 0 with size Integer.MAX_VALUE returns every record in one page, so each one gets a
        // delete operation.
        for (Object form : service.queryByPage(new HashMap<String, String>(), 0, Integer.MAX_VALUE).getData()) {
            BatchOperation operation = new BatchOperation();
            operation.setTargetId(((LibraryFileForm) form).getPkId());
            all.add(operation);
        }
        service.batchDelLibraryFile(all);
        libFolder = new File(service.getLibFilePath());
        // Both devices have ddosType 2; the deploy test expects success on fw1, with status 0, and
        // failure on fw2, with status -1.
        writeData("devices", "moId,name,ipAddress,deviceModel,ddosType,status",
                "1,fw1,10.0.0.1,E1000,2,0", "2,fw2,10.0.0.2,E1000,2,-1");
        signIn("admin");
    }

    /**
     * Files.write creates or overwrites, so reusing a name such as upload.tmp replaces the earlier
     * content.
     */
    private File file(File folder, String name, String content) throws Exception {
        File file = new File(folder, name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private String upload(File file, String libName) throws Exception {
        ActionProxy proxy = getActionProxy("/atic/business/uploadLibFile.do");
        // The action is taken from the proxy before execute, so the file and name set on it are
        // the ones the upload uses.
        LibraryFileAction action = (LibraryFileAction) proxy.getAction();
        action.setLibFile(file);
        action.setLibName(libName);
        proxy.execute();
        // The reply is the response body, read before nextRequest replaces the request and
        // response.
        String reply = response.getContentAsString();
        nextRequest();
        return reply;
    }

    private LibraryFileForm stored(String libName) {
        for (Object form : service.queryByPage(new HashMap<String, String>(), 0, Integer.MAX_VALUE).getData()) {
            if (((LibraryFileForm) form).getLibName().equals(libName)) {
                return (LibraryFileForm) form;
            }
        }
        return null;
    }

    public void testFirstListLoadsTheLibraryFolder() throws Exception {
        file(libFolder, "AM_H10010000_2024010101.sdb", "bot");
        file(libFolder, "location_sdb_2024010100.zip", "location");
        // readme.txt matches no library name pattern, so only two records are loaded.
        file(libFolder, "readme.txt", "not a library");

        ActionProxy proxy = getActionProxy("/atic/business/listLibraryFile.do");
        assertEquals("list", proxy.execute());
        LibraryFileAction action = (LibraryFileAction) proxy.getAction();
        assertEquals(2, action.getTotal());
        // The type follows from the name's prefix, and files found in the folder are recorded with
        // import type Upload.
        assertEquals("Lib_Location", stored("location_sdb_2024010100.zip").getLibType());
        assertEquals("Lib_BOT", stored("AM_H10010000_2024010101.sdb").getLibType());
        assertEquals("Upload", stored("AM_H10010000_2024010101.sdb").getImportType());
    }

    public void testImportPage() throws Exception {
        assertEquals("success", getActionProxy("/atic/business/importLibFile.do").execute());
    }

    public void testUploadedFileIsStoredAndCanBeDownloadedAndDeleted() throws Exception {
        File upload = file(dataDir, "upload.tmp", "bot library");
        // The record takes the given library name, not the temporary file's name, and the file
        // lands in the library folder under that name.
        assertEquals("success", upload(upload, "AM_H10010000_2024020101.sdb"));
        LibraryFileForm form = stored("AM_H10010000_2024020101.sdb");
        assertEquals("Lib_BOT", form.getLibType());
        assertEquals("undeployed", form.getDeployStatus());
        assertEquals("e7b5f3c1e02aaf3dce85197b5f989bb7", form.getMd5Code());
        assertTrue(new File(libFolder, "AM_H10010000_2024020101.sdb").isFile());

        request.setParameter("libId", String.valueOf(form.getPkId()));
        assertEquals("bot library", call("/atic/business/downloadLibFile.do"));

        // Delete takes parallel id and name lists and removes both the record and the file.
        request.setParameter("libIdList", String.valueOf(form.getPkId()));
        request.setParameter("libNameList", form.getLibName());
        assertEquals("success", call("/atic/business/delLibraryFile.do"));
        assertNull(stored("AM_H10010000_2024020101.sdb"));
        assertFalse(new File(libFolder, "AM_H10010000_2024020101.sdb").exists());
    }

    public void testUploadChecksTypeDuplicateNameAndSize() throws Exception {
        File upload = file(dataDir, "upload.tmp", "location library");
        // A name matching no library pattern gets the file-type tip, and so does a name that
        // carries a path.
        assertEquals("atic.bis.libraryFile.fileType.tip", upload(upload, "other_2024.zip"));
        assertEquals("atic.bis.libraryFile.fileType.tip", upload(upload, "IPS_H../x.zip"));
        assertEquals("success", upload(upload, "location_sdb_2024030100.zip"));
        // The same name a second time is refused with another error key.
        assertEquals("lego.err.571901", upload(upload, "location_sdb_2024030100.zip"));

        File big = new File(dataDir, "big.tmp");
        try (RandomAccessFile out = new RandomAccessFile(big, "rw")) {
            // setLength makes a 20 MiB file, 20,971,520 bytes, without writing its bytes, and that
            // size is refused; only the one accepted upload remains.
            out.setLength(20L * 1024 * 1024);
        }
        assertEquals("lego.err.571912", upload(big, "CNC_H20011000_2024010100.zip"));
        assertEquals(1, service.getLibFileCount());
    }

    public void testUploadRefusesTheFortyFirstFile() throws Exception {
        for (int i = 0; i < 40; i++) {
            LibraryFileForm form = new LibraryFileForm();
            // The suffix runs from 10 to 49, keeping the forty names distinct.
            form.setLibName("location_sdb_20240101" + (10 + i) + ".zip");
            form.setLibType("Lib_Location");
            service.saveLibraryFile(form);
        }
        // With forty records stored, the next upload is refused even with a valid name.
        assertEquals("lego.err.571903", upload(file(dataDir, "upload.tmp", "x"), "IPRPU_H20011000_2024010100.zip"));
    }

    public void testDeployGoesToEveryAntiDdosDeviceAndIsPolled() throws Exception {
        assertEquals("success", upload(file(dataDir, "upload.tmp", "cnc"), "CNC_H20011000_2024010100.zip"));
        LibraryFileForm form = stored("CNC_H20011000_2024010100.zip");

        request.setParameter("libId", String.valueOf(form.getPkId()));
        request.setParameter("libType", "Lib_CNC");
        // Listing the deploy result starts the deployment and shows one row per anti-DDoS device.
        ActionProxy proxy = getActionProxy("/atic/business/listLibDeployResult.do");
        assertEquals("success", proxy.execute());
        assertEquals(2, ((LibraryFileAction) proxy.getAction()).getObjDeployList().size());
        nextRequest();

        LibraryFileAction polled = null;
        // Up to 50 polls 100 ms apart, about five seconds, stopping once the action says the
        // interval can be cleared; the parameters are set again because each poll runs in a new
        // request.
        for (int i = 0; i < 50 && (null == polled || !polled.isNeedClearInterval()); i++) {
            Thread.sleep(100);
            request.setParameter("libId", String.valueOf(form.getPkId()));
            request.setParameter("libType", "Lib_CNC");
            proxy = getActionProxy("/atic/business/refreshDeployStatus.do");
            assertEquals("success", proxy.execute());
            polled = (LibraryFileAction) proxy.getAction();
            nextRequest();
        }
        assertTrue(polled.isNeedClearInterval());
        List<GlobeDeployStatusForm> states = polled.getObjDeployList();
        assertEquals("success", states.get(0).getDeployStatus());
        assertEquals("failure", states.get(1).getDeployStatus());
        // One success and one failure leave the library marked part_suc.
        assertEquals("part_suc", stored("CNC_H20011000_2024010100.zip").getDeployStatus());
    }

    public void testSyncShowsTheLicenceRefusalForEachLibrary() throws Exception {
        ActionProxy proxy = getActionProxy("/atic/business/listSyncLibFile.do");
        assertEquals("success", proxy.execute());
        List<LibFileSync> rows = ((LibraryFileAction) proxy.getAction()).getSyncLibFileList();
        // Five rows, each with the licence refusal, and the refusal adds no record.
        assertEquals(5, rows.size());
        for (LibFileSync row : rows) {
            assertEquals("No license is available.", row.getRemoteLibFileStatus4Jsp());
        }
        assertEquals(0, service.getLibFileCount());
    }
}
