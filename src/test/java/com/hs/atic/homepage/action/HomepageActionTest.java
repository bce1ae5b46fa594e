/*
 * Exercises the home page actions. Items are added through addHomePageEntity, listed, shown as
 * portals, and their report data is fetched with a passcode. setUp first deletes every existing
 * item of users 1 and 2 through the home page service, so each test starts from an empty list. It
 * then writes three devices, two interfaces of device 1, and zone 7 holding devices 1 and 3.
 * Helpers set flat name/value parameters, run an action, and read its text result, its error code
 * from the value stack, or the action object itself.
 */
package com.hs.atic.homepage.action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.hs.atic.JobTestCase;
import com.hs.atic.bis.action.PacketTaskAction;
import com.hs.atic.homepage.vo.HomePageView;
import com.hs.atic.sdk.homepage.form.HomePageEntityForm;
import com.hs.atic.sdk.homepage.form.HomePagePortalForm;
import com.hs.atic.sdk.homepage.service.IHomePageService;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.opensymphony.xwork2.ActionProxy;

/**
 * Home page: items added with their checks, listed and deleted; the portals and their places;
 * interface traffic, zone traffic summed over the cleaning devices and alarms as the portals'
 * data; the device, interface and zone pickers of the add page.
 */
public class HomepageActionTest extends JobTestCase {
    @Override
    protected void setUp() throws Exception {
        super.setUp();
        IHomePageService service = (IHomePageService) ServiceContext.getInstance().lookup("AticAnalysis/homePageServiceImpl");
        // Clears users 1 and 2 one at a time, passing each user's own id to the batch delete.
        for (long userId = 1; userId <= 2; userId++) {
            Map<String, String> user = new HashMap<String, String>();
            user.put("userId", String.valueOf(userId));
            List<BatchOperation> all = new ArrayList<BatchOperation>();
            for (Object form : service.getAllHomePageEntity(user, 0, 0).getData()) {
                BatchOperation operation = new BatchOperation();
                operation.setTargetId(((HomePageEntityForm) form).getId());
                all.add(operation);
            }
            service.batchDelHomePageEntity(all, userId);
        }
        // ddosType 0, 1 and 2 make fw-clean a cleaning device, fw-detect a detecting one and
        // fw-both both, as the zone device picker shows.
        writeData("devices", "moId,name,ipAddress,ddosType,deviceType",
                "1,fw-clean,10.0.0.1,0,1", "2,fw-detect,10.0.0.2,1,1", "3,fw-both,10.0.0.3,2,1");
        writeData("deviceInterfaces", "moId,ifIndex,ifDescr", "1,1,eth0", "1,2,eth1");
        // Zone 7 has object id 507, which is how alarms carrying zoneMoId 507 are matched to it.
        writeData("zones", "zoneId,moId,zoneName,zoneDesc,zoneType", "7,507,web,Web servers,2");
        writeData("zoneDevices", "zoneId,deviceId,vpnName", "7,1,", "7,3,");
        signIn("admin");
    }

    /**
     * Expected texts are built from localized strings, so the assertions hold in any locale.
     */
    private static String text(String key) {
        return LocaleUtil.INSTANCE.getText(key);
    }

    private void setParameters(String... namesAndValues) {
        for (int i = 0; i < namesAndValues.length; i += 2) {
            request.setParameter(namesAndValues[i], namesAndValues[i + 1]);
        }
    }

    private String run(String action, String... params) throws Exception {
        setParameters(params);
        return call("/atic/homepage/" + action + ".do");
    }

    /** Runs an action that fails and gives its error code. */
    private long error(String action, String... params) throws Exception {
        setParameters(params);
        ActionProxy proxy = getActionProxy("/atic/homepage/" + action + ".do");
        assertEquals("legoError", proxy.execute());
        nextRequest();
        return ((LegoCheckedException) proxy.getInvocation().getStack().findValue("exception")).getErrorCode();
    }

    private String addInterface(String ifIndex, String ifName) throws Exception {
        return run("addHomePageEntity", "flowTypeValue", "1", "deviceId", "1", "ifIndex", ifIndex,
                "ifName", ifName, "flowUnitValue", "1");
    }

    private HomepageAction render(String action, String... params) throws Exception {
        setParameters(params);
        ActionProxy proxy = getActionProxy("/atic/homepage/" + action + ".do");
        assertEquals("success", proxy.execute());
        nextRequest();
        return (HomepageAction) proxy.getAction();
    }

    private List<HomePageView> items() throws Exception {
        return render("listHomePageConfig").getHomePageList();
    }

    private String reportData(long entityId) throws Exception {
        // The report page hands out the session id as passcode, and the data action is called with
        // it.
        String passcode = render("showHomePageReport", "homePageEntityId", String.valueOf(entityId)).getCurrentPassCode();
        assertEquals(request.getSession().getId(), passcode);
        return run("getHomePageReportData", "homePageEntityId", String.valueOf(entityId), "passcode", passcode);
    }

    public void testPortalsAreShownAndPlacedByTheirOwner() throws Exception {
        assertEquals("success", addInterface("1", "eth0"));
        long entityId = items().get(0).getId();
        HomePagePortalForm portal = render("showHomePage").getListHomePagePortal().get(0);
        // The portal links to its report page by item id, with the flow type and portal number as
        // further query parameters.
        assertEquals("showHomePageReport.do?homePageEntityId=" + entityId + "&flowType4Interval=1&portalNum=1",
                portal.getUrl());
        assertTrue(portal.getTitle().contains("eth0"));

        // portalIds reads as id-x-y-collapsed. The admin places the portal at 2,3 collapsed, and
        // the operator's save of 0,0 open leaves the admin's placement untouched.
        assertEquals("success", run("saveHomePagePortal", "portalIds", portal.getId() + "-2-3-true"));
        signIn("operator");
        assertEquals("success", run("saveHomePagePortal", "portalIds", portal.getId() + "-0-0-false"));
        signIn("admin");
        portal = render("showHomePage").getListHomePagePortal().get(0);
        assertEquals(Integer.valueOf(2), portal.getX());
        assertEquals(Integer.valueOf(3), portal.getY());
        assertEquals(Boolean.TRUE, portal.getCollapsed());
    }

    public void testInterfaceTrafficIsSortedByTime() throws Exception {
        // Interface 1's rows are written out of time order, and one row belongs to interface 2.
        // The reply lists only interface 1, ordered by time: in 10 then 30, out 5 then 6.
        writeData("interfaceTraffic", "deviceIp,ifIndex,monitorTime,inKbps,inPps,outKbps,outPps",
                "10.0.0.1,1,2000,30,300,6,60", "10.0.0.1,1,1000,10,100,5,50", "10.0.0.1,2,1000,99,99,99,99");
        assertEquals("success", addInterface("1", "eth0"));
        long entityId = items().get(0).getId();
        String unit = " (kbit/s)";
        // Series are joined by #. With flowUnitValue 1 the kbps columns are shown, and the times
        // stay as written.
        assertEquals("{label: '" + text("atic.homepage.common.in") + unit + "', color: 'rgb(77,130,249)', "
                + "data: [[1000,10],[2000,30]]}#{label: '" + text("atic.homepage.common.out") + unit
                + "', color: 'rgb(94,237,79)', data: [[1000,5],[2000,6]]}", reportData(entityId));

        // A wrong passcode yields an empty reply.
        assertEquals("", run("getHomePageReportData", "homePageEntityId", String.valueOf(entityId), "passcode", "x"));
    }

    public void testZoneTrafficIsSummedOverTheCleaningDevices() throws Exception {
        // Only deviceType 0 rows count. At log time 100 the cleaning devices give 500+300=800 pps
        // in and 100+200=300 dropped. At 160 they give 400 in and 100 dropped. Times come out
        // multiplied by 1000.
        writeData("zoneCompareTraffic", "deviceIp,deviceType,zoneId,zoneIp,logTime,inKbps,inPps,dropKbps,dropPps",
                "10.0.0.1,0,7,,100,0,500,0,100", "10.0.0.3,0,7,,100,0,300,0,200", "10.0.0.3,0,7,,160,0,400,0,100",
                "10.0.0.3,1,7,,100,0,9999,0,0", "10.0.0.2,1,7,,100,0,9999,0,0");
        assertEquals("success", run("addHomePageEntity", "flowTypeValue", "2", "zoneDeviceId", "-1", "zoneId", "7",
                "flowUnitValue", "2"));
        String data = reportData(items().get(0).getId());
        assertTrue(data, data.contains("data: [[100000,800],[160000,400]]}#"));
        // The last series is in minus dropped: 800-300=500 and 400-100=300.
        assertTrue(data, data.endsWith("data: [[100000,500],[160000,300]]}"));
    }

    public void testUnclearedAlarmsAreShownMostSevereFirst() throws Exception {
        // Only uncleared faults of zone object 507 count: 61004 is cleared, 61005 belongs to 508
        // and 61006 has no zone.
        writeData("faults", "faultDefineId,severity,briefParams,modTime,clearStatus,sourceType,zoneMoId",
                "61001,3,web,2026-12-16 09:40:00,0,6,507", "61002,4,web,2026-12-16 10:15:00,0,6,507",
                "61003,2,web,2026-12-16 10:20:00,0,6,507", "61004,4,web,2026-12-16 10:25:00,1,6,507",
                "61005,4,dns,2026-12-16 10:30:00,0,6,508", "61006,4,collector,2026-12-16 10:35:00,0,-1,");
        assertEquals("success", run("addHomePageEntity", "flowTypeValue", "3", "alarmType", "1", "alarmZoneId", "7",
                "severity", "3"));
        // With minimum severity 3, fault 61003 (severity 2) drops out. 61002 (4, critical) comes
        // before 61001 (3, major). Records are joined by ## and fields by #, with the time shown
        // as month-day and clock time.
        String[] alarms = reportData(items().get(0).getId()).split("##");
        assertEquals(2, alarms.length);
        assertTrue(alarms[0], alarms[0].startsWith("4#" + text("lego.fault.severity.critical") + "#12-16 10:15:00#"));
        assertTrue(alarms[1], alarms[1].startsWith("3#" + text("lego.fault.severity.major") + "#12-16 09:40:00#"));
    }

    public void testItemsAreListedWithWhatTheyShow() throws Exception {
        // ifIndex -1 with the name All picks every interface of the device.
        assertEquals("success", addInterface("-1", "All"));
        assertEquals("success", run("addHomePageEntity", "flowTypeValue", "3", "alarmType", "2", "severity", "4"));
        List<HomePageView> items = items();
        assertEquals(2, items.size());
        assertEquals(text("atic.homepage.common.flowType.interface"), items.get(0).getHomePageContent());
        assertTrue(items.get(0).getParameter().contains("All"));
        // An alarm item of type 2 names no zone and is listed with zone id 0.
        assertEquals(Long.valueOf(0), items.get(1).getZoneId());
        assertTrue(items.get(1).getParameter().contains(text("lego.fault.severity.critical")));
    }

    public void testTwelveItemsAtMostAndNoDuplicate() throws Exception {
        // Before each of the twelve adds the count check answers true. Once twelve items exist it
        // answers false, and the next adds are refused with 571702 for ifIndex 0 and 571704 for
        // ifIndex 1.
        for (int i = 0; i < 12; i++) {
            assertEquals("true", run("checkHomePageEntityNum"));
            assertEquals("success", addInterface(String.valueOf(i), "All"));
        }
        assertEquals("false", run("checkHomePageEntityNum"));
        assertEquals(571702L, error("addHomePageEntity", "flowTypeValue", "1", "deviceId", "1", "ifIndex", "0",
                "ifName", "All", "flowUnitValue", "1"));
        assertEquals(571704L, error("addHomePageEntity", "flowTypeValue", "1", "deviceId", "1", "ifIndex", "1",
                "ifName", "eth0", "flowUnitValue", "1"));
    }

    public void testUnmonitoredInterfaceAndBadZoneIpAreRefused() throws Exception {
        assertEquals(570505L, error("addHomePageEntity", "flowTypeValue", "1", "deviceId", "1", "ifIndex", "9",
                "ifName", "eth9", "flowUnitValue", "1"));
        assertEquals(570505L, error("addHomePageEntity", "flowTypeValue", "2", "zoneDeviceId", "3_0", "zoneId", "7",
                "zoneIp", "10.0.0.300", "flowUnitValue", "1"));
        assertEquals(0, items().size());
    }

    public void testDeletedItemGoesAndUnknownItemFails() throws Exception {
        assertEquals("success", addInterface("1", "eth0"));
        HomePageView item = items().get(0);
        // Deletion takes parallel arrays of ids, flow types, device addresses, interface names and
        // zone ids. The deleted item also disappears from the home page portals.
        String[] params = {"ids", String.valueOf(item.getId()), "flowTypes", "1", "deviceIps", item.getDeviceIp(),
            "ifNames", item.getIfName(), "zoneIds", "0"};
        assertEquals("success", run("deleteHomePageEntity", params));
        assertEquals(0, items().size());
        assertEquals(0, render("showHomePage").getListHomePagePortal().size());
        // Deleting the same item again gives failure, and a request with ids alone fails with
        // 570505.
        assertEquals("failure", run("deleteHomePageEntity", params));
        assertEquals(570505L, error("deleteHomePageEntity", "ids", "1"));
    }

    public void testAddPageListsDevicesAndInterfaces() throws Exception {
        HomepageAction action = render("addHomePageEntityInit");
        // All three devices are offered and the first one is the default. The interface list
        // starts with the -1 All entry.
        assertEquals("[['1','fw-clean'],['2','fw-detect'],['3','fw-both']]", action.getStrListDeviceSearchComb());
        assertEquals("1", action.getDefDeviceId());
        assertEquals("[['-1','All'],['1','eth0'],['2','eth1']]", action.getStrListInterfaceComb());

        // For zone flow the list starts with the -1 and -2 group entries, then one entry per
        // device role written as moId_role. fw-clean appears as cleaning 1_0, and fw-both as
        // cleaning 3_0 and detecting 3_1. fw-detect is not in zone 7.
        action = render("addHomePageEntityInit", "showFlowType", "zoneFlow", "zoneId", "7");
        String clean = text("atic.analysis.common.clean");
        assertEquals("[['-1','" + text("atic.analysis.common.netdevice.clean") + "'],['-2','"
                + text("atic.analysis.common.netdevice.detect") + "'],['1_0','fw-clean" + clean + "'],['3_0','fw-both"
                + clean + "'],['3_1','fw-both" + text("atic.analysis.common.detect") + "']]",
                action.getStrListDeviceSearchComb());
    }

    public void testInterfacesOfADevice() throws Exception {
        assertEquals("[['-1','All'],['1','eth0'],['2','eth1']]", run("getDeviceInterfaceList4Ajax", "deviceId", "1"));
        // Device 2 has no interfaces yet still gets the All entry, whereas device id 0 gives an
        // empty list.
        assertEquals("[['-1','All']]", run("getDeviceInterfaceList4Ajax", "deviceId", "2"));
        assertEquals("[]", run("getDeviceInterfaceList4Ajax", "deviceId", "0"));
    }

    public void testDevicesOfAZone() throws Exception {
        String clean = text("atic.analysis.common.clean");
        assertEquals("[['-1','" + text("atic.analysis.common.netdevice.clean") + "'],['-2','"
                + text("atic.analysis.common.netdevice.detect") + "'],['1_0','fw-clean" + clean + "'],['3_0','fw-both"
                + clean + "'],['3_1','fw-both" + text("atic.analysis.common.detect") + "']]",
                run("getFireWall4AjaxZoneFlowCompare", "zoneId", "7"));
    }

    public void testZonePicker() throws Exception {
        // The homepage namespace uses PacketTaskAction for its zone picker, and the source
        // parameter is echoed back.
        request.setParameter("source", "alarmMonitor");
        ActionProxy proxy = getActionProxy("/atic/homepage/getZone.do");
        assertEquals("list", proxy.execute());
        PacketTaskAction action = (PacketTaskAction) proxy.getAction();
        assertEquals("alarmMonitor", action.getSource());
        assertEquals("web", action.getQueryZoneFormList().get(0).getZoneName());
    }
}
