/*
 * Exercises CloudCleanConfigAction: the configuration page before and after a save, the device
 * picker views, saving the provider with per-device flow thresholds, and the connection test to a
 * provider platform. Three devices that differ in status, category and owner are seeded. The save
 * helper posts one device threshold through the FLOW_JSON template, and the tests read the page
 * back to see what was stored.
 */
package com.hs.atic.bis.action;

import com.hs.atic.JobTestCase;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.opensymphony.xwork2.ActionProxy;

/**
 * Cloud cleaning configuration: the page with its defaults, the device picker, saving the
 * parameters with the device flow thresholds, and trying the provider platform.
 */
public class CloudCleanConfigActionTest extends JobTestCase {
    /**
     * The two %s take the device id and its threshold; 101 and 500 give deviceId 101 with
     * devFlowValue "500".
     */
    private static final String FLOW_JSON = "[{\"id\":7,\"deviceId\":%s,\"deviceName\":\"fw\",\"deviceIp\":\"10.1.1.1\",\"devFlowValue\":\"%s\"}]";

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        // 102 has status -1 and ddosType 1, and 104 is the only sig9800 device.
        writeData("devices", "moId,name,ipAddress,ddosType,status,category,userIds",
            "101,fwA,10.1.1.1,0,0,ddos,2", "102,fwB,10.1.1.2,1,-1,ddos,", "104,nfa,10.2.0.9,1,0,sig9800,");
        signIn("admin");
    }

    public void testUnconfiguredPageShowsNoProvider() throws Exception {
        CloudCleanConfigAction page = page("showConfigCloudClean");
        assertEquals("nothing", page.getServiceProvider());
        assertEquals("None", page.getSpDefault());
        assertEquals("auto", page.getConfigForm().getMode());
        // Three providers are offered even before one is chosen.
        assertEquals(3, page.getServiceProviderList().size());

        // Saving with an empty provider still succeeds, and the default stays shown as "None".
        assertEquals("success", save("", "101", "500"));
        page = page("showConfigCloudClean");
        assertEquals("None", page.getSpDefault());
        assertEquals("Whole network", page.getDefendScopeDf());
    }

    public void testDevicePickerListsTheAntiDDoSDevices() throws Exception {
        // Only two of the three seeded devices are offered.
        assertEquals(2, page("selectDeviceView").getDeviceList().size());
        assertEquals("fwA", page("findDeviceViewList").getDeviceList().get(0).getName());
        page("addDevFlowConfig");
    }

    public void testSavedParametersAndFlowsAreShown() throws Exception {
        request.setParameter("configForm.url", "https://cloud.example.net/api");
        request.setParameter("configForm.ipFlowTopn", "10");
        request.setParameter("defaultPolicy", "3");
        assertEquals("success", save("CTCC", "101", "500"));
        CloudCleanConfigAction page = page("showConfigCloudClean");
        // CTCC is shown as "China Telecom" and defaultPolicy 3 as "Other foreign service
        // providers"; the action reads "clean" though none was posted.
        assertEquals("China Telecom", page.getSpDefault());
        assertEquals("Other foreign service providers", page.getDefendScopeDf());
        assertEquals("clean", page.getConfigForm().getDefendAction());
        assertEquals("https://cloud.example.net/api", page.getConfigForm().getUrl());
        assertEquals("500", page.getConfigForm().getCloudCleanConfigDevFlows().get(0).getDevFlowValue());

        // Device 102 and the non-numeric threshold "much" both fail with the same code, and the
        // threshold saved before keeps its 500.
        assertEquals("lego.err.631052", save("CTCC", "102", "800"));
        assertEquals("lego.err.631052", save("CTCC", "101", "much"));
        assertEquals("500", page("showConfigCloudClean").getConfigForm().getCloudCleanConfigDevFlows().get(0).getDevFlowValue());
    }

    public void testPlatformIsTriedWithTheGivenAccess() throws Exception {
        // With provider "nothing" the test passes even with an empty URL and keys.
        assertEquals("success", test("nothing", "", ""));
        assertEquals("success", test("HW", "https://cloud.example.net/api", "key"));
        request.setParameter("serviceProvider", "HW");
        request.setParameter("url", "not a url");
        request.setParameter("publicKey", "key");
        request.setParameter("privateKey", "key");
        ActionProxy proxy = getActionProxy("/atic/business/testCloudCleanConfig.do");
        assertEquals("legoError", proxy.execute());
        // The code is read from the exception the action leaves on the value stack.
        assertEquals(570505L, ((LegoCheckedException) proxy.getInvocation().getStack().findValue("exception")).getErrorCode());
    }

    private String save(String provider, String deviceId, String threshold) throws Exception {
        request.setParameter("configForm.mode", "auto");
        request.setParameter("serviceProvider", provider);
        request.setParameter("selectedJsonItems", String.format(FLOW_JSON, deviceId, threshold));
        request.setParameter("devEdit", "true");
        request.setParameter("isChangeFlowValue", "true");
        return call("/atic/business/saveCloudCleanConfig.do");
    }

    private String test(String provider, String url, String key) throws Exception {
        request.setParameter("serviceProvider", provider);
        request.setParameter("url", url);
        request.setParameter("publicKey", key);
        request.setParameter("privateKey", key);
        return call("/atic/business/testCloudCleanConfig.do");
    }

    /**
     * Demands "success" and returns the action so its getters can be checked.
     */
    private CloudCleanConfigAction page(String action) throws Exception {
        ActionProxy proxy = getActionProxy("/atic/business/" + action + ".do");
        assertEquals("success", proxy.execute());
        nextRequest();
        return (CloudCleanConfigAction) proxy.getAction();
    }
}
