/*
 * Runs the zone picker and the IP-location picker, each through run, which expects the list view
 * and starts the next request. Tests then check the action's list, selection and total.
 */
package com.hs.atic.analysis.action;

import com.hs.atic.analysis.AnalysisTestCase;
import com.opensymphony.xwork2.ActionProxy;

/**
 * The zone picker and the IP-location picker of the report conditions.
 */
public class GetReportZoneActionTest extends AnalysisTestCase {

    public void testZonePickerListsTheZonesOfTheDevice() throws Exception {
        writeInventory();
        signIn("admin");
        // Device 102 has only zone 3 in the inventory, so exactly one row comes back.
        request.setParameter("deviceId", "102_1");
        request.setParameter("selectZoneId", "3");
        GetReportZoneAction action = run("/atic/analysis/getReportZoneList.do");
        assertEquals(1, action.getQueryZoneFormList().size());
        assertEquals(Long.valueOf(3), action.getQueryZoneFormList().get(0).getZoneId());
        assertEquals(",0,", action.getListZoneSel());
    }

    public void testIpLocationPickerPagesTheLibrary() throws Exception {
        writeData("ipLocations", "id,shortName,locationNameZh,locationNameEn,locationType", "1,CN,中国,China,Lib_Location",
                "2,US,美国,United States,Lib_Location", "3,LAB,实验室,Lab,Custom");
        signIn("admin");
        request.setParameter("pageSize", "2");
        assertEquals(2, run("/atic/analysis/getIpLocaList.do").getQueryZoneFormList().size());
        // With three locations, start 4 lies past the end: the page is empty while the total still
        // counts all 3.
        request.setParameter("start", "4");
        request.setParameter("pageSize", "2");
        GetReportZoneAction beyond = run("/atic/analysis/getIpLocaList.do");
        assertTrue(beyond.getQueryZoneFormList().isEmpty());
        assertEquals(3, beyond.getTotal());
    }

    public void testIpLocationWithoutShortNameIsListed() throws Exception {
        writeData("ipLocations", "id,locationNameZh,locationNameEn,locationType", "1,中国,China,Lib_Location");
        signIn("admin");
        // A row with no shortName column is still listed, with zoneDesc "location".
        assertEquals("location", run("/atic/analysis/getIpLocaList.do").getQueryZoneFormList().get(0).getZoneDesc());
    }

    private GetReportZoneAction run(String uri) throws Exception {
        ActionProxy proxy = getActionProxy(uri);
        assertEquals("list", proxy.execute());
        nextRequest();
        return (GetReportZoneAction) proxy.getAction();
    }
}
