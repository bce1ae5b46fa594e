/*
 * Posts blackhole routes over HTTP and then checks the stored routes by asking
 * IDivertBlackholeService inside the same JVM. That works because the server shares the test class
 * loader. Each test starts with one device row written by writeData.
 */
package com.torvirio.impl;

import java.util.Collections;
import java.util.List;

import com.hs.atic.sdk.bis.form.DivertBlackholeForm;
import com.hs.atic.sdk.bis.service.IDivertBlackholeService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.torvirio.RestTestCase;

/**
 * POST /rest/openapi/ddos/blackhole and DELETE /rest/openapi/ddos/blackhole/{zone_ip}.
 */
public class RestBlackholeDivertServiceImplTest extends RestTestCase {

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        writeData("devices", "moId,name,ipAddress,ddosType,status", "301,clean-c,10.1.3.1,0,0");
    }

    /**
     * Looks up every route whose blackIP equals ip: page 0 with Integer.MAX_VALUE as size returns
     * all matches.
     */
    @SuppressWarnings("unchecked")
    private static List<DivertBlackholeForm> routes(String ip) {
        IDivertBlackholeService service = (IDivertBlackholeService) ServiceContext.getInstance().lookup(
            "AticBis/divertBlackholeService");
        return service.queryByPage(Collections.singletonMap("blackIP", ip), 0, Integer.MAX_VALUE).getData();
    }

    public void testCreateAndDeleteBlackhole() throws Exception {
        String token = token();
        // Mixes a /32 range, a bare IPv4 address and a bare IPv6 address in one request.
        assertEquals(201, http("POST", "ddos/blackhole", "{\"zone_ip\": [\"10.30.0.7/32\", \"10.30.0.8\", \"2001:db8::7\"]}",
            token).status);
        // A bare IPv4 address is stored with the prefix /32; the IPv6 checks below show a bare
        // IPv6 address gets /128.
        assertEquals("10.30.0.8/32", routes("10.30.0.8").get(0).getBlackIPAndMask());
        DivertBlackholeForm ipv6 = routes("2001:db8::7").get(0);
        assertEquals(Integer.valueOf(128), ipv6.getBlackMask());
        assertEquals("2001:db8::7/128", ipv6.getBlackIPAndMask());
        assertEquals(200, http("DELETE", "ddos/blackhole/10.30.0.7", null, token).status);
        assertTrue(routes("10.30.0.7").isEmpty());
        assertEquals(404, http("DELETE", "ddos/blackhole/10.30.0.7", null, token).status);
    }

    public void testBlackholeErrors() throws Exception {
        String token = token();
        assertEquals(201, http("POST", "ddos/blackhole", "{\"zone_ip\": [\"10.31.0.1\"]}", token).status);
        // The same address written as /32 conflicts with the bare one posted just before.
        assertEquals(409, http("POST", "ddos/blackhole", "{\"zone_ip\": [\"10.31.0.1/32\"]}", token).status);
        // A /24 range is refused here, although the divert endpoint accepts one.
        assertEquals(400, http("POST", "ddos/blackhole", "{\"zone_ip\": [\"10.31.0.0/24\"]}", token).status);
        assertEquals(400, http("POST", "ddos/blackhole", "zone_ip", token).status);
        // A missing token gives 412 for both POST and DELETE.
        assertEquals(412, http("POST", "ddos/blackhole", "{\"zone_ip\": [\"10.31.0.2\"]}", null).status);
        assertEquals(412, http("DELETE", "ddos/blackhole/10.31.0.1", null, null).status);
    }
}
