/*
 * Drives the packet capture actions through action proxies against table data written in setUp.
 * Each test checks either the result string or the state the action object exposes. Helpers turn
 * flat name/value arrays into request parameters. Each helper that reads an action calls
 * nextRequest after executing it, so parameters set afterwards reach the following call. Tasks are
 * deployed first and then listed, and the list order (fwA first, then fwC) is how the start, stop
 * and delete test tells the task on the on-line collector from the off-line one.
 */
package com.hs.atic.bis.action;

import java.util.List;

import com.hs.atic.JobTestCase;
import com.hs.atic.sdk.bis.form.PacketTaskForm;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.opensymphony.xwork2.ActionProxy;

/**
 * Packet capture tasks: the tab, the add form and its ACL rule dialog, deploying, listing,
 * viewing, start, stop and delete (with off-line collectors), and the zone and device pickers.
 */
public class PacketTaskActionTest extends JobTestCase {
    @Override
    protected void setUp() throws Exception {
        super.setUp();
        // Device 101 (fwA) uses collector 1 and device 103 (fwC) uses collector 2. fwA's last two
        // columns, 3 and 256, are what queryPcapLength and the task view report back as capture
        // mode and length.
        writeData("devices", "moId,name,ipAddress,ddosType,status,collectorId,pcapMode,pcapLength",
            "101,fwA,10.1.1.1,0,0,1,3,256", "103,fwC,10.1.1.3,1,0,2,1,1500");
        writeData("collectors", "id,ipAddress,status", "1,10.3.0.1,1", "2,10.3.0.2,2");
        writeData("zones", "zoneId,zoneName,zoneDesc,zoneType", "1,default,Default zone,1", "2,web,Web servers,2");
        // fwA sits in zones 1 and 2 but fwC only in zone 2, which is why loadZoneByDeviceId for
        // 103 yields just the web zone.
        writeData("zoneDevices", "zoneId,deviceId,vpnName", "1,101,", "2,101,", "2,103,");
        signIn("admin");
    }

    public void testTabAddFormAndAclRuleDialog() throws Exception {
        assertEquals("list", getActionProxy("/atic/business/listPacketTab.do").execute());
        nextRequest();
        ActionProxy add = getActionProxy("/atic/business/addPacketTask.do");
        assertEquals("add", add.execute());
        assertNotNull(((PacketTaskAction) add.getAction()).getSubmitToken());
        nextRequest();
        assertEquals("add", getActionProxy("/atic/business/addAclRule.do").execute());
        nextRequest();
        // In the rule record, the "/" in the source port place comes back as a null source port,
        // while 80 in the destination port place is read as 80.
        request.setParameter("record", "1,TCP,10.0.0.0/8,/,203.0.113.0/24,80,IPV4");
        ActionProxy edit = getActionProxy("/atic/business/editAclRule.do");
        assertEquals("edit", edit.execute());
        PacketTaskAction action = (PacketTaskAction) edit.getAction();
        assertEquals(Integer.valueOf(80), action.getAclRuleForm().getDestPort());
        assertNull(action.getAclRuleForm().getSourcePort());
        nextRequest();
        // A record with only two fields cannot fill the rule form, so the dialog answers error.
        request.setParameter("record", "1,TCP");
        assertEquals("error", getActionProxy("/atic/business/editAclRule.do").execute());
    }

    public void testDeployedTasksAreListedFilteredAndViewed() throws Exception {
        // Zone 2 with both devices gives one task per device, named from the base name plus a
        // running suffix: cap_1 for fwA and cap_2 for fwC.
        assertEquals("success", deploy("t1", "cap", "2", "101,103", "1,10.0.0.0/8,/,/,80,TCP,IPV4"));
        List<PacketTaskForm> rows = list();
        assertEquals(2, rows.size());
        assertEquals("cap_1", rows.get(0).getPcapTaskName());
        assertEquals("fwA", rows.get(0).getPcapDeviceName());
        assertEquals("Web servers", rows.get(0).getZoneName());
        // Filtering on device 103 leaves only fwC's task, cap_2.
        request.setParameter("packetTaskForm.pcapDeviceId", "103");
        assertEquals("cap_2", list().get(0).getPcapTaskName());

        request.setParameter("id", String.valueOf(rows.get(0).getId()));
        ActionProxy view = getActionProxy("/atic/business/viewPacketTask.do");
        assertEquals("view", view.execute());
        PacketTaskAction action = (PacketTaskAction) view.getAction();
        assertEquals(Integer.valueOf(80), action.getPacketTaskForm().getListAclRuleForm().get(0).getDestPort());
        // Capture mode 3 and length 256 come from fwA's device row, not from the deploy
        // parameters.
        assertEquals("Attack packets", action.getCombTypeDisplay());
        assertEquals(Integer.valueOf(256), action.getPcapLength());
        assertEquals(Integer.valueOf(3), action.getCaptureModeValue());
    }

    public void testTaskNameTakenOrMalformedIsRefused() throws Exception {
        // The first deploy takes the name cap. Reusing it under a new submit token is refused with
        // 571501, and bad_name is refused with 570505.
        deploy("t1", "cap", "", "101", "");
        assertEquals(571501L, error("/atic/business/deployPacketTask.do", deployParams("t2", "cap", "", "101", "")));
        assertEquals(570505L, error("/atic/business/deployPacketTask.do", deployParams("t3", "bad_name", "", "101", "")));
    }

    public void testStartStopDeleteWithAnOffLineCollector() throws Exception {
        deploy("t1", "cap", "2", "101,103", "");
        List<PacketTaskForm> rows = list();
        String online = String.valueOf(rows.get(0).getId());
        String offline = String.valueOf(rows.get(1).getId());

        // The batch as a whole answers failure, yet the on-line task still starts (state 1). The
        // second entry, the off-line one, carries 570504 in the batch result kept in the session.
        assertEquals("failure", selected("startPacketTask", "", "", online, offline));
        BatchOperationResult result = (BatchOperationResult) request.getSession().getAttribute(BaseAction.BATCH_RESULT);
        assertEquals(570504L, result.getResult().get(1).getErrorCode());
        assertEquals(Integer.valueOf(1), list().get(0).getPcapTaskState());

        // Without forcing, stop answers with the addresses of the off-line collectors and the
        // on-line task stays in state 1. With forceStop=yes it answers success and that task is
        // back in state 0.
        assertEquals("[10.3.0.2]", selected("stopPacketTask", "forceStop", "no", online, offline));
        assertEquals(Integer.valueOf(1), list().get(0).getPcapTaskState());
        assertEquals("success", selected("stopPacketTask", "forceStop", "yes", online, offline));
        assertEquals(Integer.valueOf(0), list().get(0).getPcapTaskState());

        // Delete follows the same two steps, and after the forced delete only the on-line task is
        // left.
        assertEquals("[10.3.0.2]", selected("deletePacketTask", "forceDelete", "no", offline));
        assertEquals("success", selected("deletePacketTask", "forceDelete", "yes", offline));
        assertEquals(1, list().size());
    }

    public void testZoneAndDevicePickers() throws Exception {
        ActionProxy zones = getActionProxy("/atic/business/getZone.do");
        assertEquals("list", zones.execute());
        assertEquals(2, ((PacketTaskAction) zones.getAction()).getQueryZoneFormList().size());
        nextRequest();
        request.setParameter("devId", "103");
        // Device 103 belongs only to zone 2, so the reply holds a single zone entry.
        assertEquals("{data : [{id : '2',name : 'Web servers'}]}", call("/atic/business/loadZoneByDeviceId.do"));
        request.setParameter("devId", "101");
        assertEquals("3,256", call("/atic/business/queryPcapLength.do"));
        request.setParameter("devId", "102");
        // Device 102 is not in the data, and the reply falls back to 1,0.
        assertEquals("1,0", call("/atic/business/queryPcapLength.do"));

        // Counts follow the ddosType and zone membership from setUp: pcapType 0 gives one device
        // and 1 gives both. pcapType 2 within zone 2 gives one, and 3 across zones 1 and 2 gives
        // both.
        assertEquals(1, devices("0", null).size());
        assertEquals(2, devices("1", null).size());
        List<?> inZone = devices("2", "2");
        assertEquals(1, inZone.size());
        assertEquals(2, devices("3", "1,2").size());
    }

    private String[] deployParams(String token, String name, String zoneIds, String neIds, String acl) {
        return new String[] {"submitToken", token, "addPacketTaskForm.pcapTaskName", name, "addPacketTaskForm.pcapType", "2",
            "addPacketTaskForm.samplingPercent", "1", "addPacketTaskForm.pcapNumber", "1000", "zoneIds", zoneIds,
            "neIds", neIds, "aclRuleInfo", acl, "fingerFilterValue", "1"};
    }

    private String deploy(String token, String name, String zoneIds, String neIds, String acl) throws Exception {
        setParameters(deployParams(token, name, zoneIds, neIds, acl));
        return call("/atic/business/deployPacketTask.do");
    }

    /**
     * Both ids and names receive the task ids. The force flag is sent only when a flag name is
     * given, and start passes none.
     */
    private String selected(String action, String force, String forceValue, String... ids) throws Exception {
        request.addParameter("ids", ids);
        request.addParameter("names", ids);
        if (!force.isEmpty()) {
            request.setParameter(force, forceValue);
        }
        return call("/atic/business/" + action + ".do");
    }

    private List<PacketTaskForm> list() throws Exception {
        ActionProxy proxy = getActionProxy("/atic/business/listPacketTask.do");
        assertEquals("list", proxy.execute());
        nextRequest();
        return ((PacketTaskAction) proxy.getAction()).getPacketTaskFormList();
    }

    private List<?> devices(String pcapType, String zoneId) throws Exception {
        request.setParameter("pcapType", pcapType);
        if (null != zoneId) {
            request.setParameter("zoneId", zoneId);
        }
        ActionProxy proxy = getActionProxy("/atic/business/loadDeviceByPcapType.do");
        assertEquals("list", proxy.execute());
        nextRequest();
        return ((PacketTaskAction) proxy.getAction()).getFirewallList();
    }

    /** Runs an action that fails and gives its error code. */
    private long error(String uri, String... params) throws Exception {
        setParameters(params);
        ActionProxy proxy = getActionProxy(uri);
        assertEquals("legoError", proxy.execute());
        nextRequest();
        // The failing action leaves its LegoCheckedException on the value stack under the name
        // exception, and the tests compare its error code.
        return ((LegoCheckedException) proxy.getInvocation().getStack().findValue("exception")).getErrorCode();
    }

    private void setParameters(String... namesAndValues) {
        // Walks the array two entries at a time, so callers must pass an even number of entries.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            request.setParameter(namesAndValues[i], namesAndValues[i + 1]);
        }
    }
}
