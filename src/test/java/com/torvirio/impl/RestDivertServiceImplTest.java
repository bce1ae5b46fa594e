/*
 * Exercises divert creation and deletion over HTTP against three device rows written before each
 * test. The checks cover overlap (409), malformed input (400) and token (412) errors, and show
 * that a refused list is refused as a whole.
 */
package com.torvirio.impl;

import com.torvirio.RestTestCase;

/**
 * POST /rest/openapi/ddos/divert and DELETE /rest/openapi/ddos/divert/{zone_ip}.
 */
public class RestDivertServiceImplTest extends RestTestCase {

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        writeData("devices", "moId,name,ipAddress,ddosType,status", "201,clean-a,10.1.2.1,0,0", "202,clean-b,10.1.2.2,2,0",
            "203,detect-a,10.1.2.3,1,0");
    }

    public void testCreateAndDeleteDivert() throws Exception {
        String token = token();
        // Divert accepts both a /32 and a /24 range in one list.
        assertEquals(201, http("POST", "ddos/divert", "{\"zone_ip\": [\"10.20.0.5/32\", \"10.20.1.0/24\"]}", token).status);
        // A range is deleted by its bare base address. Repeating the delete gives 404.
        assertEquals(200, http("DELETE", "ddos/divert/10.20.0.5", null, token).status);
        assertEquals(404, http("DELETE", "ddos/divert/10.20.0.5", null, token).status);
    }

    public void testDivertErrors() throws Exception {
        String token = token();
        assertEquals(201, http("POST", "ddos/divert", "{\"zone_ip\": [\"10.21.0.0/24\"]}", token).status);
        assertEquals(409, http("POST", "ddos/divert", "{\"zone_ip\": [\"10.21.0.0/16\"]}", token).status);
        Reply badJson = http("POST", "ddos/divert", "{\"zone_ip\": [", token);
        assertEquals(400, badJson.status);
        assertEquals("json format error", badJson.body);
        // Unlike blackhole, divert refuses a bare address without a prefix.
        assertEquals(400, http("POST", "ddos/divert", "{\"zone_ip\": [\"10.22.0.1\"]}", token).status);
        // a list refused for a later entry deploys none of its entries
        assertEquals(400, http("POST", "ddos/divert", "{\"zone_ip\": [\"10.22.1.0/24\", \"10.22.2.1\"]}", token).status);
        assertEquals(400, http("POST", "ddos/divert", "{\"zone_ip\": [\"10.22.1.0/24\", \"10.22.3.0/x\"]}", token).status);
        assertEquals(201, http("POST", "ddos/divert", "{\"zone_ip\": [\"10.22.1.0/24\"]}", token).status);
        // The token "bad" gives 412 for both create and delete.
        assertEquals(412, http("POST", "ddos/divert", "{\"zone_ip\": [\"10.23.0.1/32\"]}", "bad").status);
        assertEquals(412, http("DELETE", "ddos/divert/10.21.0.0", null, "bad").status);
    }
}
