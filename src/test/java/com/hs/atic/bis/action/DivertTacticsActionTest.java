package com.hs.atic.bis.action;

import java.util.List;

import com.hs.atic.JobTestCase;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.opensymphony.xwork2.ActionProxy;

/**
 * Divert tactics: the panel, the list, adding one or several, start, stop, delete, the on-line
 * check, the zone's addresses and pickers, the subnet split and the anomaly detail.
 */
public class DivertTacticsActionTest extends JobTestCase {
    @Override
    protected void setUp() throws Exception {
        super.setUp();
        writeData("devices", "moId,name,ipAddress,ddosType,status", "101,fwA,10.1.1.1,0,0", "102,fwB,10.1.1.2,0,-1");
        writeData("zones", "zoneId,zoneName,zoneDesc,zoneType", "1,default,Default zone,1", "2,web,Web servers,2");
        writeData("zoneIps", "zoneId,zoneIp,mask", "2,203.0.113.0,24");
        writeData("zoneDevices", "zoneId,deviceId,vpnName", "1,101,", "2,101,", "2,102,");
        signIn("admin");
    }

    public void testPanelShowsTheListOrThePolicyView() throws Exception {
        // Without showDivertType the panel gives "list"; "policy" switches it to "listforpolicy".
        assertEquals("list", getActionProxy("/atic/business/showDivertPanel.do").execute());
        nextRequest();
        request.setParameter("showDivertType", "policy");
        assertEquals("listforpolicy", getActionProxy("/atic/business/showDivertPanel.do").execute());
    }

    public void testAddedTacticIsListedWithItsNamesAndAnExistingOneIsRefused() throws Exception {
        ActionProxy page = getActionProxy("/atic/business/showAddDivertTactics.do");
        assertEquals("add", page.execute());
        String token = ((DivertTacticsAction) page.getAction()).getSubmitToken();
        nextRequest();
        assertEquals("success", add(token, 101, 2, "203.0.113.77", 25, "true"));
        assertEquals(571204L, error("/atic/business/addDivertTactics.do", addParams("other", 101, 2, "203.0.113.1", 25)));

        List<DivertTacticsForm> rows = list();
        assertEquals(1, rows.size());
        assertEquals("203.0.113.0", rows.get(0).getDivertIp());
        assertEquals("fwA", rows.get(0).getDeviceName());
        // The list fills in the device name and the zone's description from their ids.
        assertEquals("Web servers", rows.get(0).getZoneDesc());
        // Status 1 because creatStart was true.
        assertEquals(Integer.valueOf(1), rows.get(0).getDivertStatus());
    }

    public void testZoneNotBoundToTheDeviceIsRefused() throws Exception {
        // Zone 1 is bound only to device 101, so pairing it with 102 fails with 571213.
        assertEquals(571213L, error("/atic/business/addDivertTactics.do", addParams("t", 102, 1, "198.51.100.0", 24)));
    }

    public void testQueryWithoutZoneFiltersByTheOtherFields() throws Exception {
        add("t1", 101, 2, "203.0.113.0", 26, "false");
        add("t2", 101, 2, "203.0.113.64", 26, "false");
        // The query names no zone and still narrows the list to the one tactic at .64; with
        // creatStart false its status is 0.
        request.setParameter("queryBean.divertIp", "203.0.113.64");
        List<DivertTacticsForm> rows = list();
        assertEquals(1, rows.size());
        assertEquals(Integer.valueOf(0), rows.get(0).getDivertStatus());
    }

    public void testBatchAddGivesAResultPerSubnet() throws Exception {
        // Each subnet is posted in names as "101;fwA;ip;mask", with its index as the id.
        assertEquals("success", batchAdd("b1", "203.0.113.0;26", "203.0.113.64;26"));
        assertEquals(2, list().size());
        assertEquals("failure", batchAdd("b2", "203.0.113.128;26", "203.0.113.64;26"));
        BatchOperationResult result = (BatchOperationResult) request.getSession().getAttribute(BaseAction.BATCH_RESULT);
        assertEquals(1, result.getFailCount());
        assertEquals(571211L, result.getResult().get(1).getErrorCode());
        assertEquals("success", getActionProxy("/batchOper.do").execute());
    }

    public void testStartStopDeleteAndDeleteAll() throws Exception {
        add("t1", 101, 2, "203.0.113.0", 26, "false");
        add("t2", 101, 2, "203.0.113.64", 26, "false");
        List<DivertTacticsForm> rows = list();
        // The same first row is used throughout, so the start and stop checks read index 0 again.
        String id = rows.get(0).getId().toString();
        assertEquals("success", selected("startDivertTactics", id));
        assertEquals(Integer.valueOf(1), list().get(0).getDivertStatus());
        assertEquals("success", selected("stopDivertTactics", id));
        assertEquals(Integer.valueOf(0), list().get(0).getDivertStatus());
        assertEquals("success", selected("deleteDivertTactics", id));
        assertEquals(1, list().size());
        // deleteAllDivertTactics removes the tactic that is left.
        assertEquals("success", call("/atic/business/deleteAllDivertTactics.do"));
        assertEquals(0, list().size());
    }

    public void testCommandToAnOffLineDeviceFailsAndIsReported() throws Exception {
        add("t1", 102, 2, "203.0.113.0", 26, "false");
        String id = list().get(0).getId().toString();
        // For a tactic on the off-line fwB, isDevOnLine answers with the device name instead of
        // "success".
        assertEquals("fwB", selected("isDevOnLine", id));
        assertEquals("failure", selected("startDivertTactics", id));
        // Starting it fails, and the code 571813 is kept in the batch result in the session.
        assertEquals(571813L, ((BatchOperationResult) request.getSession().getAttribute(BaseAction.BATCH_RESULT))
            .getResult().get(0).getErrorCode());
        add("t2", 101, 2, "203.0.113.64", 26, "false");
        // Filtering by device 101 picks the t2 tactic on the on-line fwA.
        request.setParameter("queryBean.deviceId", "101");
        assertEquals("success", selected("isDevOnLine", list().get(0).getId().toString()));
    }

    public void testZoneAddressesAndWhetherASubnetLiesInTheZone() throws Exception {
        request.setParameter("zoneId", "2");
        // The addresses come back as text in the form {data : [...]}, each entry followed by a
        // comma.
        assertEquals("{data : [{ip : \"203.0.113.0\",mask : \"24\"},]}", call("/atic/business/getIpByZoneId.do"));
        // The unknown zone id 9 fails with 570609.
        assertEquals(570609L, error("/atic/business/getIpByZoneId.do", "zoneId", "9"));
        assertEquals("success", validate("2", "203.0.113.128", "25"));
        assertEquals("notzone", validate("2", "203.0.112.0", "23"));
        assertEquals("success", validate("1", "198.51.100.0", "24"));
    }

    public void testSplitOfASubnet() throws Exception {
        request.setParameter("ip", "203.0.113.0");
        request.setParameter("mask", "24");
        assertEquals("add", getActionProxy("/atic/business/showSplitIp.do").execute());
        nextRequest();
        request.setParameter("mask", "24");
        // getBitByMask answers with 24 for mask 24.
        assertEquals("24", call("/atic/business/getBitByMask.do"));
        // Splitting a /24 into /25 gives two halves of 128 addresses, at .0 and .128; the "/24"
        // suffix on the ip is accepted.
        assertEquals("{data : [{ip : \"203.0.113.0\",mask : \"25\"},{ip : \"203.0.113.128\",mask : \"25\"},]}",
            split("203.0.113.0/24", "24", "25"));
        // A target mask equal to the current one, or past 32, gives "failure".
        assertEquals("failure", split("203.0.113.0", "24", "24"));
        assertEquals("failure", split("203.0.113.0", "24", "33"));
    }

    public void testZonePickers() throws Exception {
        // Device 0 lists both zones, 102 is connected only to zone 2, all zones for 101 are two,
        // and as a cleaning device 101 sees only the default zone.
        assertEquals(2, zones("getZoneByDevId", "0").size());
        assertEquals(1, zones("queryConnectZoneByDevId", "102").size());
        assertEquals(2, zones("queryAllZone", "101").size());
        List<ZoneInfoForm> defaults = zones("queryZoneByCleanDevId", "101");
        assertEquals(1, defaults.size());
        assertEquals("default", defaults.get(0).getZoneName());
    }

    public void testAnomalyDetail() throws Exception {
        writeData("nfaAnomaly", "id,aticTime,devIp,detail", "7,2024-01-02 03:04:05,10.9.9.9,SYN flood to 203.0.113.5");
        request.setParameter("nfaId", "7");
        ActionProxy proxy = getActionProxy("/atic/business/viewDivertDetail.do");
        assertEquals("success", proxy.execute());
        assertEquals("SYN flood to 203.0.113.5", ((DivertTacticsAction) proxy.getAction()).getDivertDetail());
    }

    /**
     * Flat name/value pairs for setParameters; creatStart must stay the last pair because add
     * overwrites the final element with its own value.
     */
    private String[] addParams(String token, long device, long zone, String ip, int mask) {
        return new String[] {"submitToken", token, "divertTacticsForm.deviceId", String.valueOf(device),
            "divertTacticsForm.zoneId", String.valueOf(zone), "divertTacticsForm.divertIp", ip,
            "divertTacticsForm.mask", String.valueOf(mask), "creatStart", "true"};
    }

    private String add(String token, long device, long zone, String ip, int mask, String start) throws Exception {
        String[] params = addParams(token, device, zone, ip, mask);
        // Replaces the "true" of creatStart with the caller's value.
        params[params.length - 1] = start;
        setParameters(params);
        return call("/atic/business/addDivertTactics.do");
    }

    private String batchAdd(String token, String... subnets) throws Exception {
        String[] ids = new String[subnets.length];
        String[] names = new String[subnets.length];
        for (int i = 0; i < subnets.length; i++) {
            ids[i] = String.valueOf(i);
            names[i] = "101;fwA;" + subnets[i];
        }
        // ids and names are parallel arrays: index i of each describes the same subnet.
        request.addParameter("ids", ids);
        request.addParameter("names", names);
        setParameters("zoneId", "2", "neId", "101", "creatStart", "true", "submitToken", token);
        return call("/atic/business/batchAddDivertTactics.do");
    }

    /**
     * Posts one id with a display name built from it.
     */
    private String selected(String action, String id) throws Exception {
        setParameters("ids", id, "names", "tactic " + id);
        return call("/atic/business/" + action + ".do");
    }

    private String validate(String zoneId, String ip, String mask) throws Exception {
        setParameters("zoneId", zoneId, "ip", ip, "mask", mask);
        return call("/atic/business/validateIp.do");
    }

    private String split(String ip, String mask, String maskBit) throws Exception {
        setParameters("ip", ip, "mask", mask, "maskBit", maskBit);
        return call("/atic/business/splitIpByMask.do");
    }

    private List<DivertTacticsForm> list() throws Exception {
        ActionProxy proxy = getActionProxy("/atic/business/listDivertTactics.do");
        assertEquals("list", proxy.execute());
        nextRequest();
        return ((DivertTacticsAction) proxy.getAction()).getDivertTacticsFormList();
    }

    private List<ZoneInfoForm> zones(String action, String device) throws Exception {
        // source "divert" is posted with every zone picker request, and each picker must answer
        // "list".
        setParameters("selDev", device, "source", "divert");
        ActionProxy proxy = getActionProxy("/atic/business/" + action + ".do");
        assertEquals("list", proxy.execute());
        nextRequest();
        return ((DivertTacticsAction) proxy.getAction()).getQueryZoneFormList();
    }

    /** Runs an action that fails and gives its error code. */
    private long error(String uri, String... params) throws Exception {
        // The params go through setParameters, so they must come as name/value pairs.
        setParameters(params);
        ActionProxy proxy = getActionProxy(uri);
        assertEquals("legoError", proxy.execute());
        nextRequest();
        return ((LegoCheckedException) proxy.getInvocation().getStack().findValue("exception")).getErrorCode();
    }

    /**
     * Takes alternating names and values; an odd count throws ArrayIndexOutOfBoundsException on
     * the last name.
     */
    private void setParameters(String... namesAndValues) {
        for (int i = 0; i < namesAndValues.length; i += 2) {
            request.setParameter(namesAndValues[i], namesAndValues[i + 1]);
        }
    }
}
