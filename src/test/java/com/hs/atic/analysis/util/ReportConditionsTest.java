package com.hs.atic.analysis.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.hs.atic.analysis.AnalysisTestCase;
import com.security.ireport.engine.ReportRunner.Table;
import com.security.ireport.web.ReportAction;
import com.security.logserver.module.condition.util.Pair;

/**
 * What the report conditions offer (DataSourceStub) and allow: device checks (570502), collector
 * checks (570504), and a user's devices and zones.
 */
public class ReportConditionsTest extends AnalysisTestCase {

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        writeInventory();
        writeData("attackEvent", EVENTS,
                "7,10.1.1.1,0,2,203.0.113.10,1,192.0.2.7,11,0,1,80,-7200,-7100,-5400,100,800,0,50000,10000",
                "8,10.1.1.1,0,1,198.51.100.7,0,192.0.2.9,11,0,1,443,-1800,-1700,-1000,30,500,0,30000,10000",
                "9,10.1.1.2,1,3,198.51.100.53,4,192.0.2.10,22,0,2,53,-3600,0,-3000,0,0,0,8000,5000");
    }

    public void testDeviceListsOfferTheDevicesOnCollectors() throws Exception {
        signIn("admin");
        report("/reportPage.do", "reportId=attackTopN");
        // attackTopN offers two extra entries, -1 and -2, before the devices. attackLogAnalysis
        // offers only the devices.
        assertEquals(Arrays.asList("-1", "-2", "101_0", "102_1"), options("netDevice_combobox"));
        report("/reportPage.do", "reportId=attackLogAnalysis");
        assertEquals(Arrays.asList("101_0", "102_1"), options("netDevice_combobox"));
    }

    public void testUnknownDeviceAndOfflineCollectorStopTheReport() throws Exception {
        signIn("admin");
        // 999 matches no device in the inventory.
        assertEquals(570502L, reportError("/reportPage.do", "reportId=dropTrend", "netDevice_combobox=999"));
        // Device 103 belongs to collector 2, which is written with status 2. The report then stops
        // with 570504.
        writeData("devices", "moId,name,ipAddress,ddosType,deviceType,status,collectorId", "103,far,10.1.1.3,0,1,0,2");
        writeData("collectors", "id,ipAddress,status", "2,10.3.0.2,2");
        assertEquals(570504L, reportError("/reportPage.do", "reportId=dropTrend", "netDevice_combobox=103"));
    }

    public void testUserSeesOnlyHisDevicesAndZones() throws Exception {
        signIn("operator");
        // The operator gets no rows for device 102.
        assertEquals(0, report("/reportPage.do", "reportId=attackTopN", "netDevice_combobox=102")
                .get("ipAttackCount").getTotal());
        Map<String, Table> own = report("/reportPage.do", "reportId=attackTopN", "netDevice_combobox=101");
        // Device 101 has two events, but the operator sees only the one for 203.0.113.10.
        assertEquals(Arrays.asList("203.0.113.10"), column(own.get("ipAttackCount"), "disIp"));
    }

    private List<String> options(String field) {
        // Reads the condition fields of the last report run and returns the option keys of the
        // named field, in the order offered. A field that is not found fails the test with its
        // name.
        for (ReportAction.Field each : lastReport.getFields()) {
            if (field.equals(each.getName())) {
                List<String> keys = new ArrayList<String>();
                for (Pair<String, String> option : each.getOptions()) {
                    keys.add(option.getKey());
                }
                return keys;
            }
        }
        throw new AssertionError(field);
    }
}
