/*
 * Runs the analysis action URIs as admin, on the shared inventory plus three services of zone 2 on
 * device 101. Tests check the view name each action returns, the static report-type flags in
 * AnalysisConstants, the chart's drill option and the keys of the JSON condition lists. The json
 * and keys helpers do the request plumbing for those lists. tearDown puts the static flags back,
 * since they outlive a single test.
 */
package com.hs.atic.analysis.action;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import com.hs.atic.analysis.AnalysisTestCase;
import com.hs.atic.analysis.util.AnalysisConstants;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionProxy;

/**
 * The analysis tab pages, the attack drill-down page and the condition lists answered as JSON.
 */
public class AnalysisActionTest extends AnalysisTestCase {

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        writeInventory();
        // Of these rows, pkids 1 and 2 show up as 1_service and 2_service in the business list
        // below; the DEFAULT row is not expected there.
        writeData("zoneServices", "pkid,zoneId,deviceId,serviceName,protocol,port", "1,2,101,web-http,HTTP,80",
                "2,2,101,web-https,HTTPS,443", "3,2,101,any,DEFAULT,0");
        signIn("admin");
    }

    @Override
    protected void tearDown() throws Exception {
        AnalysisConstants.reportType = "atic";
        AnalysisConstants.reportTypeIpsReport = false;
        super.tearDown();
    }

    /**
     * The ipsReport tab switches the statics to ips; after the other tabs, which send no
     * reportType, they are back to atic.
     */
    public void testTabPagesChooseTheirViewAndReportType() throws Exception {
        request.setParameter("reportType", "ipsReport");
        assertEquals("ipsReport", getActionProxy("/atic/analysis/showAttackAnalysisReport.do").execute());
        assertEquals("ips", AnalysisConstants.reportType);
        assertTrue(AnalysisConstants.reportTypeIpsReport);
        // A fresh request, so reportType=ipsReport is not sent to the other tabs.
        nextRequest();
        for (String tab : Arrays.asList("Attack", "Dns", "Bot", "Flux", "Http", "Sip")) {
            assertEquals(tab, "list", getActionProxy("/atic/analysis/show" + tab + "AnalysisReport.do").execute());
            nextRequest();
        }
        assertEquals("atic", AnalysisConstants.reportType);
    }

    /**
     * Device 102 is a detect device and 101_0 names the clean device 101; the spans 1000 and
     * 200000 fall on either side of 86400, the seconds in a day.
     */
    public void testAttackLogChartPicksTheDrillOption() throws Exception {
        assertEquals("detect_less1day_", chart("102", "1000", "2000").getSwitchOption());
        assertEquals("clean_morethan1day_", chart("101_0", "0", "200000").getSwitchOption());
    }

    private AnalysisAction chart(String deviceId, String abnormalTime, String endTimeLong) throws Exception {
        request.setParameter("deviceId", deviceId);
        request.setParameter("abnormalTime", abnormalTime);
        request.setParameter("endTimeLong", endTimeLong);
        // The helper checks that this session id comes back unchanged on the action.
        request.setParameter("reportSessionId", "5");
        ActionProxy proxy = getActionProxy("/atic/analysis/showAttackLogChart.do");
        assertEquals("list", proxy.execute());
        nextRequest();
        assertEquals("5", ((AnalysisAction) proxy.getAction()).getReportSessionId());
        return (AnalysisAction) proxy.getAction();
    }

    public void testConditionListsAnswerJson() throws Exception {
        // Device 103 is not in the inventory, so only the 0 entry remains.
        assertEquals(Arrays.asList("0", "2"), keys("getReportZoneListJson", "deviceId=101"));
        assertEquals(Arrays.asList("0"), keys("getReportZoneListJson", "deviceId=103"));
        assertEquals(Arrays.asList("0", "1_service", "2_service"), keys("getReportBisList", "deviceId=101", "zoneId=2"));
        assertEquals(Arrays.asList("-2", "-3", "-4", "-5"), keys("getReportBisList4App", "deviceId=101"));
        assertEquals(Arrays.asList("1", "0"), keys("getUnit2FlowCompare"));
        assertEquals(Arrays.asList("1"), keys("getUnit2FlowCompare", "isV1Protocl=true"));
        assertEquals(Arrays.asList(AnalysisConstants.BIZ_TO_ID.get("HTTP")),
                keys("getProtocolByBisId", "bisId=1_service", "isV1=true"));
        assertEquals(Arrays.asList("1", "2"), keys("getReportTypeList", "deviceId=101"));
        assertEquals(Arrays.asList("2", "1"), keys("getReportTypeCombList", "deviceId=101_0"));
        assertEquals(1, json("getDeviceTypeByCombId", "deviceId=102").get("data"));
        assertEquals(Boolean.TRUE, json("getBisType", "bisId=-4").get("data"));
    }

    private JSONObject json(String action, String... params) throws Exception {
        // a new action context, so that no parameter of the previous call is seen
        ActionContext.setContext(null);
        // Each pair is split at '=' and set, replacing any earlier value, so a value must not
        // itself hold '='.
        for (String param : params) {
            request.setParameter(param.split("=")[0], param.split("=")[1]);
        }
        return JSONObject.fromObject(call("/atic/analysis/" + action + ".do"));
    }

    /**
     * Collects the key field of each element of the data array, in order.
     */
    private List<String> keys(String action, String... params) throws Exception {
        List<String> keys = new ArrayList<String>();
        JSONArray data = json(action, params).getJSONArray("data");
        for (int i = 0; i < data.size(); i++) {
            keys.add(data.getJSONObject(i).getString("key"));
        }
        return keys;
    }
}
