/*
 * Drives the divert-tactics log actions through the request helpers of JobTestCase and checks what
 * they show. setUp seeds two devices and two zones, adds tactic t1 on device 101 started at
 * creation and t2 on device 102 left stopped, then tries to start t2, which fails, so every test
 * begins with three log entries. Tests read the log through list(), which runs the list action and
 * then moves to a new request, so a filter set just before it applies to that one listing.
 */
package com.hs.atic.bis.action;

import java.io.File;
import java.util.List;

import org.springframework.mock.web.MockHttpSession;

import com.hs.atic.JobTestCase;
import com.hs.atic.sdk.bis.form.DivertTacticsLogForm;
import com.opensymphony.xwork2.ActionProxy;

/**
 * Divert operation log: the entries the tactics' operations write, their remarks, the export and
 * its download, and the zone picker.
 */
public class DivertTacticsLogActionTest extends JobTestCase {
    @Override
    protected void setUp() throws Exception {
        super.setUp();
        writeData("devices", "moId,name,ipAddress,ddosType,status", "101,fwA,10.1.1.1,0,0", "102,fwB,10.1.1.2,0,-1");
        writeData("zones", "zoneId,zoneName,zoneDesc,zoneType", "1,default,Default zone,1", "2,web,Web servers,2");
        writeData("zoneIps", "zoneId,zoneIp,mask", "2,203.0.113.0,24");
        writeData("zoneDevices", "zoneId,deviceId,vpnName", "2,101,", "2,102,");
        signIn("admin");
        add("t1", "101", "203.0.113.0", "true");
        add("t2", "102", "203.0.113.64", "false");
        // Filtered to device 102 the tactics list holds only t2, so its first entry gives the id
        // to start.
        request.setParameter("queryBean.deviceId", "102");
        ActionProxy tactics = getActionProxy("/atic/business/listDivertTactics.do");
        tactics.execute();
        // The new request keeps the listing's filter out of the start call.
        nextRequest();
        request.setParameter("ids", ((DivertTacticsAction) tactics.getAction()).getDivertTacticsFormList().get(0).getId().toString());
        request.setParameter("names", "t2");
        // The start is expected to fail, and that failed operation is the entry the level filter
        // finds in the first test.
        assertEquals("failure", call("/atic/business/startDivertTactics.do"));
    }

    public void testEachOperationIsLoggedAndAFailureShowsItsReason() throws Exception {
        // Three entries in all: the device filter below finds one for device 101, so two belong to
        // device 102.
        assertEquals(3, list().getDivertTacticsLogFormList().size());
        request.setParameter("queryBean.deviceId", "101");
        List<DivertTacticsLogForm> fwA = list().getDivertTacticsLogFormList();
        assertEquals(1, fwA.size());
        assertEquals("fwA", fwA.get(0).getDeviceName());
        // The zone description is zone 2's zoneDesc, reached through the tactic's zone.
        assertEquals("Web servers", fwA.get(0).getZoneDesc());

        // The device filter is no longer in effect here, since the failed entry belongs to device
        // 102 and still comes back.
        request.setParameter("queryBean.level", "3");
        DivertTacticsLogAction action = list();
        DivertTacticsLogForm failed = action.getDivertTacticsLogFormList().get(0);
        assertEquals(1, action.getDivertTacticsLogFormList().size());
        assertEquals(Integer.valueOf(1), failed.getOperType());
        assertEquals(Integer.valueOf(0), failed.getResult());
        // The remark is the localized text of the error key, not the key itself.
        assertEquals(action.getText("lego.err.571813"), failed.getRemark());

        request.setParameter("logId", failed.getId().toString());
        ActionProxy remark = getActionProxy("/atic/business/viewDivertLogRemark.do");
        assertEquals("success", remark.execute());
        assertEquals(failed.getRemark(), ((DivertTacticsLogAction) remark.getAction()).getDivertLogRemark());
    }

    public void testExportOfTheSelectedEntriesIsDownloaded() throws Exception {
        request.setParameter("queryBean.deviceId", "101");
        list();
        ActionProxy page = getActionProxy("/atic/business/showExportDivertTacticsLog.do");
        assertEquals("export", page.execute());
        // The export page reports the device filter and total of the preceding listing although
        // its own request sets neither.
        assertEquals(Long.valueOf(101), ((DivertTacticsLogAction) page.getAction()).getQueryBean().getDeviceId());
        assertEquals(1, ((DivertTacticsLogAction) page.getAction()).getTotal());
        nextRequest();

        // idStr is a comma-separated id list, and a trailing comma is accepted.
        request.setParameter("idStr", list().getDivertTacticsLogFormList().get(0).getId() + ",");
        // The reply is the generated file name, divertLog_ then digits then .xls, and the file is
        // written under export/ in the web root.
        String name = call("/atic/business/exportDivertTacticsLog.do");
        assertTrue(name.matches("divertLog_[0-9]+\\.xls"));
        assertTrue(new File(servletContext.getRealPath(""), "export/" + name).isFile());

        request.setParameter("downFileName", name);
        // The stored file is sent under the fixed name divertLog.xls, not its generated name.
        executeAction("/atic/business/downloadNameFile.do");
        assertEquals("attachment;filename=divertLog.xls", response.getHeader("Content-Disposition"));
        assertEquals((byte) 0xD0, response.getContentAsByteArray()[0]);
    }

    public void testDownloadOfAPathEndsTheSession() throws Exception {
        // The requested name climbs out of the export folder with a parent-directory path.
        request.setParameter("downFileName", "../WEB-INF/web.xml");
        // The session is taken before the call so it can still be checked once invalidated.
        MockHttpSession session = (MockHttpSession) request.getSession();
        assertEquals("", executeAction("/atic/business/downloadNameFile.do"));
        assertTrue(session.isInvalid());
    }

    public void testZonePicker() throws Exception {
        ActionProxy proxy = getActionProxy("/atic/business/getZoneForDivertLog.do");
        assertEquals("list", proxy.execute());
        assertEquals(2, ((DivertTacticsLogAction) proxy.getAction()).getQueryZoneFormList().size());
    }

    private void add(String token, String device, String ip, String start) throws Exception {
        request.setParameter("submitToken", token);
        request.setParameter("divertTacticsForm.deviceId", device);
        request.setParameter("divertTacticsForm.zoneId", "2");
        request.setParameter("divertTacticsForm.divertIp", ip);
        request.setParameter("divertTacticsForm.mask", "26");
        request.setParameter("creatStart", start);
        assertEquals("success", call("/atic/business/addDivertTactics.do"));
    }

    private DivertTacticsLogAction list() throws Exception {
        // A page size of 10 exceeds every log count here, so each listing fits on one page.
        request.setParameter("pageSize", "10");
        ActionProxy proxy = getActionProxy("/atic/business/listDivertTacticsLog.do");
        assertEquals("list", proxy.execute());
        nextRequest();
        return (DivertTacticsLogAction) proxy.getAction();
    }
}
