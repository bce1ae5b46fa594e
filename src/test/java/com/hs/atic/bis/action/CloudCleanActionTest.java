/*
 * Drives the cloud-cleaning policy actions of CloudCleanAction end to end through their ".do"
 * URIs, with one firewall seeded and an admin signed in before each test. Each test that saves
 * policies first stores a provider with the provider helper. The save, selected and page helpers
 * fill the shared request with the fields a form would post and run the URI. The page helper also
 * demands "success", calls nextRequest and hands back the action so its getters can be checked.
 * Later steps read ids from earlier listings, so the calls within a test must stay in order.
 */
package com.hs.atic.bis.action;

import java.util.List;

import com.hs.atic.JobTestCase;
import com.hs.atic.sdk.bis.form.CloudCleanForm;
import com.hs.atic.sdk.bis.form.DeviceIpTopN;
import com.opensymphony.xwork2.ActionProxy;

/**
 * Cloud cleaning policies: creating them for the configured provider, listing (also sorted),
 * editing, enabling, disabling and deleting them, and a device's top IP flows.
 */
public class CloudCleanActionTest extends JobTestCase {
    @Override
    protected void setUp() throws Exception {
        super.setUp();
        writeData("devices", "moId,name,ipAddress,ddosType,status", "101,fwA,10.1.1.1,0,0");
        signIn("admin");
    }

    public void testPolicyIsCreatedListedSortedAndEdited() throws Exception {
        // With no provider saved yet the check returns an empty result; an empty provider then
        // gives "error" and "HW" gives "success".
        assertEquals("", call("/atic/business/checkCloudCleanSp.do"));
        provider("");
        assertEquals("error", call("/atic/business/checkCloudCleanSp.do"));
        provider("HW");
        assertEquals("success", call("/atic/business/checkCloudCleanSp.do"));
        CloudCleanAction add = page("addCloudClean", null);
        assertEquals("HW", add.getCloudCleanForm().getSP());
        // HW offers two defend actions on the add page.
        assertEquals(2, add.getDefendActionList().size());

        assertEquals("success", save("saveCloudClean", null, "HW", "10.0.9.0/24", "clean", null));
        assertEquals("success", save("saveCloudClean", null, "HW", "10.0.1.5/32", "block", null));
        CloudCleanAction list = page("viewCloudClean", null);
        // A new policy starts disabled and records the signed-in user as its operator.
        assertEquals(2, list.getStaticToal());
        assertEquals("disable", list.getCloudCleanFormList().get(0).getStatus());
        assertEquals("admin", list.getCloudCleanFormList().get(0).getOperator());

        request.setParameter("sortField", "ipMask");
        request.setParameter("sortType", "asc");
        List<CloudCleanForm> sorted = page("viewCloudClean", null).getCloudCleanFormList();
        assertEquals("10.0.1.5/32", sorted.get(0).getIpMask());
        assertEquals("10.0.9.0/24", sorted.get(1).getIpMask());

        String id = sorted.get(1).getId().toString();
        assertEquals("10.0.9.0/24", page("editCloudClean", id).getCloudCleanForm().getIpMask());
        assertEquals("success", save("saveEditCloudClean", id, "HW", "10.0.8.0/22", "clean", null));
        assertEquals("exist", save("saveEditCloudClean", id, "HW", "10.0.1.5/32", "block", null));
        assertEquals("10.0.8.0/22", page("editCloudClean", id).getCloudCleanForm().getIpMask());
    }

    public void testPolicyMustBeNewAndFitTheProvider() throws Exception {
        provider("HW");
        assertEquals("success", save("saveCloudClean", null, "HW", "10.0.1.5/32", "block", null));
        // Saving the same provider, mask and action a second time gives "exist" rather than
        // "error".
        assertEquals("exist", save("saveCloudClean", null, "HW", "10.0.1.5/32", "block", null));
        // HW accepted "clean" for a /24 in the first test but refuses it here for a /32 and for a
        // /8, so the mask length limits which action is allowed.
        assertEquals("error", save("saveCloudClean", null, "HW", "10.0.2.5/32", "clean", null));
        assertEquals("error", save("saveCloudClean", null, "HW", "10.0.0.0/8", "clean", null));
        // For CTCC a /24 is refused even with scope 1, scope 5 is refused for a /32, and scope 2
        // passes.
        assertEquals("error", save("saveCloudClean", null, "CTCC", "10.0.3.0/24", "block", "1"));
        assertEquals("error", save("saveCloudClean", null, "CTCC", "10.0.3.1/32", "block", "5"));
        assertEquals("success", save("saveCloudClean", null, "CTCC", "10.0.3.1/32", "clean", "2"));
        // Index 1 is the CTCC policy, listed after the HW one; its posted "clean" was stored as
        // "block".
        CloudCleanForm ctcc = page("viewCloudClean", null).getCloudCleanFormList().get(1);
        assertEquals("block", ctcc.getDefendAction());
        assertEquals(Integer.valueOf(2), ctcc.getDefendScope());
    }

    /** A CTCC policy is saved as block whatever its action, so it needs a scope but no action. */
    public void testCtccPolicyNeedsAScopeButNoAction() throws Exception {
        provider("HW");
        request.setParameter("cloudSp", "CTCC");
        request.setParameter("ipMask", "10.0.3.3/32");
        request.setParameter("defendScope", "3");
        // No defendAction is posted here, and the save still succeeds.
        assertEquals("success", call("/atic/business/saveCloudClean.do"));
        assertEquals("block", page("viewCloudClean", null).getCloudCleanFormList().get(0).getDefendAction());
        // The save helper posts no scope when given null, and without one the CTCC policy is
        // refused.
        assertEquals("error", save("saveCloudClean", null, "CTCC", "10.0.3.2/32", "block", null));
    }

    public void testPoliciesAreEnabledDisabledAndDeleted() throws Exception {
        provider("HW");
        save("saveCloudClean", null, "HW", "10.0.1.5/32", "block", null);
        save("saveCloudClean", null, "CTCC", "10.0.1.6/32", "block", "1");
        List<CloudCleanForm> policies = page("viewCloudClean", null).getCloudCleanFormList();
        String[] ids = {policies.get(0).getId().toString(), policies.get(1).getId().toString()};
        // Both ids go in one batch, and both end up enabled.
        assertEquals("success", selected("enableCloudClean", ids));
        assertEquals("enable", page("editCloudClean", ids[0]).getCloudCleanForm().getStatus());
        assertEquals("enable", page("editCloudClean", ids[1]).getCloudCleanForm().getStatus());
        assertEquals("success", selected("disableCloudClean", ids[1]));
        assertEquals("disable", page("editCloudClean", ids[1]).getCloudCleanForm().getStatus());
        // A batch that names the unknown id 999 gives "NOTEXIST".
        assertEquals("NOTEXIST", selected("deleteCloudClean", ids[0], "999"));
        assertEquals("success", selected("deleteCloudClean", ids[0]));
        assertEquals(1, page("viewCloudClean", null).getCloudCleanFormList().size());
    }

    public void testDetailListsTheDeviceTopAttackedAddresses() throws Exception {
        // Of these six flows, .3 is below the flow value 100, .4 is normal and .5 is white-listed.
        // The IPv6 row at 999 does not appear either, though it would rank first. That leaves .2
        // at 900 and .1 at 300.
        writeData("deviceIpFlow", "moId,ip,ipFlowValue,ipStatus", "101,203.0.113.1,300,attack", "101,203.0.113.2,900,attack",
            "101,203.0.113.3,50,attack", "101,203.0.113.4,700,normal", "101,2001:db8::1,999,attack", "101,203.0.113.5,800,attack");
        request.setParameter("serviceProvider", "HW");
        request.setParameter("configForm.ipStatus", "attack");
        request.setParameter("configForm.ipFlowValue", "100");
        request.setParameter("configForm.ipFlowTopn", "2");
        request.setParameter("configForm.ipWhiteList", "203.0.113.5");
        // The threshold 1000 stored here for device 101 comes back below as the detail's
        // threshold.
        request.setParameter("selectedJsonItems", "[{\"deviceId\":101,\"deviceName\":\"fwA\",\"devFlowValue\":\"1000\"}]");
        request.setParameter("isChangeFlowValue", "true");
        assertEquals("success", call("/atic/business/saveCloudCleanConfig.do"));

        request.setParameter("deviceId", "101");
        CloudCleanAction detail = page("viewDetail", null);
        assertEquals("10.1.1.1", detail.getDeviceIp());
        assertEquals("1000", detail.getThreshold());
        // The inflow adds up all six flows whatever their status, address family or white-listing:
        // 300+900+50+700+999+800 = 3749.
        assertEquals("3749", detail.getInflow());
        List<DeviceIpTopN> top = detail.getDeviceIpTopNList();
        // ipFlowTopn 2 cuts the list to the two largest, .2 (900) then .1 (300).
        assertEquals(2, top.size());
        assertEquals("203.0.113.2", top.get(0).getIp());
        assertEquals("203.0.113.1", top.get(1).getIp());
    }

    /**
     * Saves the provider in auto mode and requires "success".
     */
    private void provider(String sp) throws Exception {
        request.setParameter("serviceProvider", sp);
        request.setParameter("configForm.mode", "auto");
        assertEquals("success", call("/atic/business/saveCloudCleanConfig.do"));
    }

    /**
     * id and scope are optional: null leaves cloudCleanId or defendScope unposted, which the CTCC
     * checks rely on.
     */
    private String save(String action, String id, String sp, String ipMask, String defendAction, String scope) throws Exception {
        if (null != id) {
            request.setParameter("cloudCleanId", id);
        }
        if (null != scope) {
            request.setParameter("defendScope", scope);
        }
        request.setParameter("cloudSp", sp);
        request.setParameter("ipMask", ipMask);
        request.setParameter("defendAction", defendAction);
        return call("/atic/business/" + action + ".do");
    }

    /**
     * Posts all ids under batchCloudCleanId as one multi-valued parameter.
     */
    private String selected(String action, String... ids) throws Exception {
        request.setParameter("batchCloudCleanId", ids);
        return call("/atic/business/" + action + ".do");
    }

    /**
     * Unlike call, this demands "success" and returns the action itself; nextRequest runs after
     * execute and before the caller reads the getters.
     */
    private CloudCleanAction page(String action, String id) throws Exception {
        if (null != id) {
            request.setParameter("cloudCleanId", id);
        }
        ActionProxy proxy = getActionProxy("/atic/business/" + action + ".do");
        assertEquals("success", proxy.execute());
        nextRequest();
        return (CloudCleanAction) proxy.getAction();
    }
}
