/*
 * Exercises custom IP locations through the actions, with the location service used directly to
 * clear and seed records. setUp deletes every stored location, seeds two anti-DDoS devices and
 * signs in. add() posts a location and returns the reply text, either "success" or a localized
 * message, so the error() helpers build the expected message from the same resource key and fill
 * in its parameter. stored() finds a location by name through the list action, and the undeploy
 * test polls the refresh action of the library-file action until it reports completion.
 */
package com.hs.atic.bis.action;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.hs.atic.JobTestCase;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.opensymphony.xwork2.ActionProxy;

/**
 * Custom IP locations: add with its checks, list, view and edit, delete, and deployment to the
 * anti-DDoS devices, batched or one location with its undeploy result.
 */
public class LocationCustomActionTest extends JobTestCase {
    private ILocationCustomService service;

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        service = (ILocationCustomService) ServiceContext.getInstance().lookup("AticBis/locationCustomService");
        List<BatchOperation> all = new ArrayList<BatchOperation>();
        for (Object form : service.queryByPage(new HashMap<String, String>(), 0, Integer.MAX_VALUE).getData()) {
            BatchOperation operation = new BatchOperation();
            operation.setTargetId(((LocationCustomForm) form).getPkId());
            all.add(operation);
        }
        service.batchDelLocationCustom(all);
        writeData("devices", "moId,name,ipAddress,deviceModel,ddosType,status",
                "1,fw1,10.0.0.1,E1000,2,0", "2,fw2,10.0.0.2,E1000,2,0");
        signIn("admin");
    }

    /**
     * Id 0 creates a new location, and an existing id makes the same call edit that location.
     */
    private String add(long locationId, String name, String ipString) throws Exception {
        request.setParameter("locationId", String.valueOf(locationId));
        request.setParameter("locationName", name);
        request.setParameter("description", "office");
        request.setParameter("ipString", ipString);
        return call("/atic/business/addLocationCustom.do");
    }

    private String error(String code) {
        return LocaleUtil.INSTANCE.getText("lego.err." + code);
    }

    private String error(String code, String param) {
        return MessageFormat.format(error(code), param);
    }

    private LocationCustomForm stored(String name) throws Exception {
        ActionProxy proxy = getActionProxy("/atic/business/listLocationCustom.do");
        assertEquals("list", proxy.execute());
        nextRequest();
        // Returns null when no listed location has that name.
        for (LocationCustomForm form : ((LocationCustomAction) proxy.getAction()).getLocCustomList()) {
            if (form.getLocationName().equals(name)) {
                return form;
            }
        }
        return null;
    }

    public void testAddedLocationIsListedShownAndEdited() throws Exception {
        assertEquals("add", getActionProxy("/atic/business/showAddLocationCustom.do").execute());
        nextRequest();
        // Two lines: a /24 block and an address range.
        assertEquals("success", add(0, "Office", "10.1.0.0/24\n10.2.0.1-10.2.0.9"));
        LocationCustomForm form = stored("Office");
        assertEquals("undeployed", form.getDeployStatus());

        request.setParameter("locationId", String.valueOf(form.getPkId()));
        ActionProxy proxy = getActionProxy("/atic/business/viewLocationCustom.do");
        assertEquals("list", proxy.execute());
        // The view lists the lines in reverse of their entry order, each ended by a newline.
        assertEquals("10.2.0.1-10.2.0.9\n10.1.0.0/24\n", ((LocationCustomAction) proxy.getAction()).getIpString());
        nextRequest();

        // Posting with the stored id replaces the location's lines with the single /16 block.
        assertEquals("success", add(form.getPkId(), "Office", "10.3.0.0/16"));
        request.setParameter("locationId", String.valueOf(form.getPkId()));
        proxy = getActionProxy("/atic/business/showEditLocationCustom.do");
        assertEquals("list", proxy.execute());
        assertEquals("10.3.0.0/16\n", ((LocationCustomAction) proxy.getAction()).getIpString());
    }

    public void testAddChecksNameLinesAndOverlaps() throws Exception {
        assertEquals("success", add(0, "Lab", "10.1.0.0/24"));
        // A second location with the same name is refused.
        assertEquals(error("571908"), add(0, "Lab", "10.9.0.0/24"));
        // The octet 300 is out of range, and the reply names the bad line.
        assertEquals(error("571913", "10.5.0.300/24"), add(0, "Bad", "10.5.0.300/24"));
        // A bare address with no mask or range is refused the same way.
        assertEquals(error("571913", "10.5.0.1"), add(0, "Bad", "10.5.0.1"));
        assertEquals(error("571909", "10.6.0.5-10.6.0.9"), add(0, "Bad", "10.6.0.0/24\n10.6.0.5-10.6.0.9"));
        assertEquals(error("571909", "10.1.0.128/25"), add(0, "Bad", "10.1.0.128/25"));
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < 51; i++) {
            lines.append("10.7.").append(i).append(".0/24\n");
        }
        assertEquals(error("571907"), add(0, "Bad", lines.toString()));
        // None of the refused adds left a record behind.
        assertNull(stored("Bad"));
    }

    public void testNoMoreThanSixtyFourLocations() throws Exception {
        // Sixty-four locations saved straight through the service make the add page return
        // legoError.
        for (int i = 0; i < 64; i++) {
            LocationCustomForm form = new LocationCustomForm();
            form.setLocationName("L" + i);
            service.saveLocationCustom(form);
        }
        ActionProxy proxy = getActionProxy("/atic/business/showAddLocationCustom.do");
        assertEquals("legoError", proxy.execute());
    }

    public void testDelete() throws Exception {
        assertEquals("success", add(0, "Gone", "10.1.0.0/24"));
        long id = stored("Gone").getPkId();
        // Delete takes parallel id and name lists.
        request.setParameter("locIdList", String.valueOf(id));
        request.setParameter("locNameList", "Gone");
        assertEquals("success", call("/atic/business/delLocationCustom.do"));
        assertNull(stored("Gone"));
    }

    public void testBatchDeployAndUndeploy() throws Exception {
        // These first calls send no locIdList, and their replies aren't checked.
        call("/atic/business/batchDoDeploy.do");
        call("/atic/business/batchDoUnDeploy.do");
        assertEquals("success", add(0, "Branch", "10.1.0.0/24"));
        long id = stored("Branch").getPkId();
        request.setParameter("locIdList", String.valueOf(id));
        // With ids, a batch call replies with empty text, and the outcome shows in the location's
        // deploy status.
        assertEquals("", call("/atic/business/batchDoDeploy.do"));
        assertEquals("success", stored("Branch").getDeployStatus());

        request.setParameter("locIdList", String.valueOf(id));
        assertEquals("", call("/atic/business/batchDoUnDeploy.do"));
        assertEquals("undeployed", stored("Branch").getDeployStatus());
    }

    public void testUndeployOneLocationIsPolled() throws Exception {
        assertEquals("success", add(0, "Shop", "10.1.0.0/24"));
        long id = stored("Shop").getPkId();
        request.setParameter("libId", String.valueOf(id));
        // libId and libType are reused for a location, with the type Location_Custom.
        request.setParameter("libType", "Location_Custom");
        assertEquals("success", getActionProxy("/atic/business/listLocCusUnDeployResult.do").execute());
        nextRequest();

        // Refreshing is served by LibraryFileAction, polled up to 50 times 100 ms apart until it
        // says the interval can be cleared; each poll sets its parameters again in a new request.
        LibraryFileAction polled = null;
        for (int i = 0; i < 50 && (null == polled || !polled.isNeedClearInterval()); i++) {
            Thread.sleep(100);
            request.setParameter("libId", String.valueOf(id));
            request.setParameter("libType", "Location_Custom");
            ActionProxy proxy = getActionProxy("/atic/business/refreshDeployStatus.do");
            assertEquals("success", proxy.execute());
            polled = (LibraryFileAction) proxy.getAction();
            nextRequest();
        }
        assertTrue(polled.isNeedClearInterval());
        assertEquals("undeployed", polled.getObjDeployList().get(0).getDeployStatus());
        assertEquals("undeployed", stored("Shop").getDeployStatus());
    }
}
