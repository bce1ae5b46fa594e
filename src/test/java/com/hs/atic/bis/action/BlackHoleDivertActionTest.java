/*
 * Exercises the black-hole route actions under /atic/business with two devices: 101 with status 0
 * and 102 with status -1. Routes are created through createBlackholeDivert.do and found again
 * through blackHoleDivertList or simpleQuery. They are switched or removed through batch actions
 * that take ids and names. In these tests creation succeeds only after nextHop.do has set a next
 * hop. Failing actions go through error(), which expects the legoError result and reads the
 * LegoCheckedException code from the value stack.
 */
package com.hs.atic.bis.action;

import java.util.List;

import com.hs.atic.JobTestCase;
import com.hs.atic.sdk.bis.form.DivertBlackholeForm;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.opensymphony.xwork2.ActionProxy;

/**
 * Black-hole routes: creating them (after a next hop is set), listing and finding them, enabling,
 * disabling and deleting one or several, and the diversion parameters.
 */
public class BlackHoleDivertActionTest extends JobTestCase {
    @Override
    protected void setUp() throws Exception {
        super.setUp();
        // Device 102 has status -1 and is the device the off-line cases below fail on.
        writeData("devices", "moId,name,ipAddress,ddosType,status", "101,fwA,10.1.1.1,0,0", "102,fwB,10.1.1.2,0,-1");
        signIn("admin");
    }

    public void testCreatedRouteIsListedAndFoundOnceANextHopIsSet() throws Exception {
        ActionProxy page = getActionProxy("/atic/business/showCteatePage.do");
        assertEquals("success", page.execute());
        // Both devices are offered as id and name pairs.
        assertEquals("[['101','fwA'],['102','fwB']]", ((BlackHoleDivertAction) page.getAction()).getStrListDeviceSearchComb());
        nextRequest();
        // Without a next hop, creation answers the string null.
        assertEquals("null", create("101", "2001:db8::1", "128", "true"));
        assertEquals("success", getActionProxy("/atic/business/nextHopPage.do").execute());
        nextRequest();
        request.setParameter("nexthopIP", "192.0.2.254");
        assertEquals("success", call("/atic/business/nextHop.do"));
        // The same request succeeds once the next hop is set.
        assertEquals("success", create("101", "2001:db8::1", "128", "true"));

        DivertBlackholeForm route = list("blackHoleDivertList").get(0);
        assertEquals("2001:db8::1", route.getBlackIP());
        assertEquals("192.0.2.254", route.getNexthopIP());
        // autoAvailble=true stores the route as enabled, status 1.
        assertEquals(Integer.valueOf(1), route.getEnableStatus());
        // A longer spelling of the same IPv6 address still finds the route stored as 2001:db8::1.
        request.setParameter("ip", "2001:0db8:0:0::1");
        List<DivertBlackholeForm> found = list("simpleQuery");
        assertEquals(1, found.size());
        assertEquals("2001:db8::1", found.get(0).getBlackIP());

        request.setParameter("ip", "192.168.1.77");
        request.setParameter("mask", "24");
        assertEquals("192.168.1.0", call("/atic/business/validateIPMask.do"));
    }

    public void testRouteNeedsAKnownDeviceAndAnAddress() throws Exception {
        request.setParameter("deviceId", "999");
        // An unknown device gives 571811.
        assertEquals(571811L, error("/atic/business/createBlackholeDivert.do"));
        request.setParameter("deviceId", "101");
        request.setParameter("ip", "192.0.2.300");
        // An address with a last octet above 255 gives 570505.
        assertEquals(570505L, error("/atic/business/createBlackholeDivert.do"));
    }

    public void testEnableDisableAndDeleteOneOrSeveral() throws Exception {
        // Creates two disabled routes on device 101.
        String[] ids = routes("101", "101");
        assertEquals("success", selected("enableBlackholeDivert", ids[0]));
        assertEquals(Integer.valueOf(1), list("blackHoleDivertList").get(0).getEnableStatus());
        // ids holds both routes, so one call disables both.
        assertEquals("success", selected("disableBlackholeDivert", ids));
        assertEquals(Integer.valueOf(0), list("blackHoleDivertList").get(0).getEnableStatus());
        assertEquals("success", selected("deleteBlackholeDivert", ids[1]));
        // Each delete takes one id; once both are deleted the list is empty.
        assertEquals("success", selected("deleteBlackholeDivert", ids[0]));
        assertEquals(0, list("blackHoleDivertList").size());
    }

    public void testCommandToAnOffLineDeviceFails() throws Exception {
        // The first route is on the off-line device 102, the second on 101.
        String[] ids = routes("102", "101");
        request.setParameter("ids", ids[0]);
        request.setParameter("names", "route");
        // A single route on the off-line device fails with 571813.
        assertEquals(571813L, error("/atic/business/enableBlackholeDivert.do"));
        // A batch that contains the off-line route answers failure.
        assertEquals("failure", selected("enableBlackholeDivert", ids));
    }

    public void testParametersAreSavedUnlessADeviceIsOffLine() throws Exception {
        // Rewrites the devices with only 101, so no device is off line.
        writeData("devices", "moId,name,ipAddress,ddosType,status", "101,fwA,10.1.1.1,0,0");
        // No parameters are stored before the first save.
        assertNull(config().getConfigBlackholeForm());
        assertEquals("success", configure("1", "100", "60"));
        assertEquals(Integer.valueOf(100), config().getConfigBlackholeForm().getThreshold());
        request.setParameter("dynamicEnable", "1");
        request.setParameter("threshold", "100");
        request.setParameter("timeout", "0");
        // A timeout of 0 is rejected with 570505.
        assertEquals(570505L, error("/atic/business/configBlackhole.do"));
        writeData("devices", "moId,name,ipAddress,ddosType,status", "101,fwA,10.1.1.1,0,0", "102,fwB,10.1.1.2,0,-1");
        // With 102 back, the save answers offline and the stored values stay unchanged:
        // dynamicEnable is still 1, not 0.
        assertEquals("offline", configure("0", "200", "30"));
        assertEquals(Integer.valueOf(1), config().getConfigBlackholeForm().getDynamicEnable());
    }

    private String create(String device, String ip, String mask, String enable) throws Exception {
        request.setParameter("deviceId", device);
        request.setParameter("ip", ip);
        request.setParameter("mask", mask);
        request.setParameter("autoAvailble", enable);
        return call("/atic/business/createBlackholeDivert.do");
    }

    /** Creates a disabled /32 route on each device and gives their ids. */
    private String[] routes(String... devices) throws Exception {
        // Sets the next hop first, since creation depends on it.
        request.setParameter("nexthopIP", "192.0.2.254");
        call("/atic/business/nextHop.do");
        String[] ids = new String[devices.length];
        for (int i = 0; i < devices.length; i++) {
            assertEquals("success", create(devices[i], "198.51.100." + i, "32", "false"));
            request.setParameter("ip", "198.51.100." + i);
            ids[i] = list("simpleQuery").get(0).getId().toString();
        }
        return ids;
    }

    private String selected(String action, String... ids) throws Exception {
        // The ids double as the names.
        request.setParameter("ids", ids);
        request.setParameter("names", ids);
        return call("/atic/business/" + action + ".do");
    }

    private List<DivertBlackholeForm> list(String action) throws Exception {
        ActionProxy proxy = getActionProxy("/atic/business/" + action + ".do");
        assertEquals("success", proxy.execute());
        nextRequest();
        return ((BlackHoleDivertAction) proxy.getAction()).getBlackHoleList();
    }

    private BlackHoleDivertAction config() throws Exception {
        // showConfigBlackhole loads the saved parameters into the action that is returned.
        ActionProxy proxy = getActionProxy("/atic/business/showConfigBlackhole.do");
        assertEquals("success", proxy.execute());
        nextRequest();
        return (BlackHoleDivertAction) proxy.getAction();
    }

    private String configure(String dynamicEnable, String threshold, String timeout) throws Exception {
        request.setParameter("dynamicEnable", dynamicEnable);
        request.setParameter("threshold", threshold);
        request.setParameter("timeout", timeout);
        return call("/atic/business/configBlackhole.do");
    }

    /** Runs an action that fails and gives its error code. */
    private long error(String uri) throws Exception {
        ActionProxy proxy = getActionProxy(uri);
        assertEquals("legoError", proxy.execute());
        nextRequest();
        // The failing action leaves its exception on the value stack under the name exception.
        return ((LegoCheckedException) proxy.getInvocation().getStack().findValue("exception")).getErrorCode();
    }
}
