/*
 * Drives the zone endpoints through a full life cycle, a threshold lookup and their error
 * statuses. setUp writes one device row, one zone template and a zone 50 whose five thresholds
 * match the query in testZoneByThresholds, and then signs in. Tests create zones under distinct
 * names and ranges in the shared server.
 */
package com.torvirio.impl;

import com.torvirio.RestTestCase;

/**
 * The zone endpoints of /rest/openapi/ddos: zone, zone/{zone_name}, allzone, zone?thresholds,
 * zone_ip and zone_ip/{zone_ip}.
 */
public class RestZoneServiceImplTest extends RestTestCase {
    /**
     * A fresh token is fetched in setUp for each test.
     */
    private String token;

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        writeData("devices", "moId,name,ipAddress,ddosType,status", "401,ddos-a,10.1.4.1,2,0");
        writeData("zoneTemplates", "pkid,templateName,serviceName,protocol,port", "7,General-Server,web,HTTP,80");
        writeData("zones", "zoneId,zoneName,zoneDesc,zoneType,mbps,pps,newConn,currConn,httpQps",
            "50,policyZone,policy zone,2,100,2000,300,400,500");
        token = token();
    }

    public void testZoneLifecycle() throws Exception {
        assertEquals(201, http("POST", "ddos/zone", "{\"zone_name\": \"zoneA\", \"zone_ip\": [\"10.40.0.0/24\"]}", token).status);
        Reply zone = http("GET", "ddos/zone/zoneA", null, token);
        assertEquals(200, zone.status);
        // The body is matched as text, so the exact spacing of "zone_name": "zoneA" is part of the
        // check.
        assertTrue(zone.body, zone.body.contains("\"zone_name\": \"zoneA\"") && zone.body.contains("[\"10.40.0.0/24\"]"));

        // PUT replaces the zone's list: the allzone check below no longer finds 10.40.0.0.
        assertEquals(200, http("PUT", "ddos/zone/zoneA", "{\"zone_ip\": [\"10.41.0.0/24\"]}", token).status);
        // a range the zone already holds is no conflict with itself
        assertEquals(200, http("PUT", "ddos/zone/zoneA", "{\"zone_ip\": [\"10.41.0.0/24\"]}", token).status);
        // zone_ip adds a range to the zone's existing list rather than replacing it.
        assertEquals(200, http("POST", "ddos/zone_ip", "{\"zone_name\": \"zoneA\", \"zone_ip\": [\"10.42.0.0/24\"]}",
            token).status);
        Reply all = http("GET", "ddos/allzone", null, token);
        assertEquals(200, all.status);
        // The list contains policyZone from setUp beside zoneA, and it starts with no space after
        // the colon, unlike the single-zone answers.
        assertTrue(all.body, all.body.startsWith("{\"zones\":[") && all.body.contains("policyZone")
            && all.body.contains("10.41.0.0/24") && all.body.contains("10.42.0.0/24") && !all.body.contains("10.40.0.0"));

        assertEquals(200, http("DELETE", "ddos/zone_ip/10.42.0.9", null, token).status);
        assertFalse(http("GET", "ddos/zone/zoneA", null, token).body.contains("10.42.0.0/24"));
        assertEquals(404, http("DELETE", "ddos/zone_ip/10.42.0.9", null, token).status);

        assertEquals(200, http("DELETE", "ddos/zone/zoneA", null, token).status);
        assertEquals(404, http("GET", "ddos/zone/zoneA", null, token).status);
        assertEquals(404, http("DELETE", "ddos/zone/zoneA", null, token).status);
    }

    public void testZoneByThresholds() throws Exception {
        // Each of the five thresholds must equal the stored zone's values exactly: Mbps=101 on the
        // next lines gives 404.
        Reply found = http("GET", "ddos/zone?Mbps=100&pps=2000&new_conn=300&curr_conn=400&http_qps=500", null, token);
        assertEquals(200, found.status);
        assertEquals("{\"zone_id\": \"50\" ,\"zone_name\": \"policyZone\" ,\"zone_desc\": \"policy zone\"}", found.body);
        assertEquals(404, http("GET", "ddos/zone?Mbps=101&pps=2000&new_conn=300&curr_conn=400&http_qps=500", null, token).status);
        // Leaving out three of the five parameters gives 400 rather than 404.
        assertEquals(400, http("GET", "ddos/zone?Mbps=100&pps=2000", null, token).status);
    }

    public void testZoneErrors() throws Exception {
        assertEquals(201, http("POST", "ddos/zone", "{\"zone_name\": \"zoneB\", \"zone_ip\": [\"10.43.0.0/24\"]}", token).status);
        assertEquals(409, http("POST", "ddos/zone", "{\"zone_name\": \"zoneB\", \"zone_ip\": [\"10.44.0.0/24\"]}", token).status);
        assertEquals(409, http("POST", "ddos/zone", "{\"zone_name\": \"zoneC\", \"zone_ip\": [\"10.43.0.128/25\"]}", token).status);
        // Adding an address already covered by the same zone gives 409. This differs from the PUT
        // in the life-cycle test, where repeating the zone's own range is accepted.
        assertEquals(409, http("POST", "ddos/zone_ip", "{\"zone_name\": \"zoneB\", \"zone_ip\": [\"10.43.0.5/32\"]}", token).status);
        // A name containing "/" is refused with 400.
        assertEquals(400, http("POST", "ddos/zone", "{\"zone_name\": \"a/b\", \"zone_ip\": [\"10.45.0.0/24\"]}", token).status);
        Reply badJson = http("PUT", "ddos/zone/zoneB", "[\"10.45.0.0/24\"", token);
        assertEquals(400, badJson.status);
        assertEquals("json format error", badJson.body);
        assertEquals(404, http("PUT", "ddos/zone/none", "{\"zone_ip\": [\"10.45.0.0/24\"]}", token).status);
        assertEquals(404, http("POST", "ddos/zone_ip", "{\"zone_name\": \"none\", \"zone_ip\": [\"10.45.0.0/24\"]}", token).status);
        assertEquals(404, http("DELETE", "ddos/zone_ip/10.46.0.1", null, token).status);
        assertEquals(412, http("DELETE", "ddos/zone/zoneB", null, "bad").status);
        // A bad token gives 412 even when the list of ranges is empty.
        assertEquals(412, http("POST", "ddos/zone_ip", "{\"zone_name\": \"zoneB\", \"zone_ip\": []}", "bad").status);

        // a device that does not take the policy: the zone is saved, the answer is 507
        writeData("devices", "moId,name,ipAddress,ddosType,status", "401,ddos-a,10.1.4.1,2,-1");
        // The device row from setUp is rewritten with a different status value before this
        // request.
        Reply notDeployed = http("POST", "ddos/zone", "{\"zone_name\": \"zoneD\", \"zone_ip\": [\"10.47.0.0/24\"]}", token);
        assertEquals(507, notDeployed.status);
        assertTrue(notDeployed.body, notDeployed.body.startsWith("createZone. deploy failed. zoneName is zoneD"));
    }
}
