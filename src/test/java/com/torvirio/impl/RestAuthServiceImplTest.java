/*
 * Checks that signing in as admin yields a token that opens ddos/allzone, that bad JSON or a wrong
 * password gives 400, and that an unknown or absent token gives 412.
 */
package com.torvirio.impl;

import com.torvirio.RestTestCase;

/**
 * POST /rest/openapi/ddos/auth, and the token check every other endpoint starts with.
 */
public class RestAuthServiceImplTest extends RestTestCase {

    public void testAuthGivesTokenThatOpensTheEndpoints() throws Exception {
        String token = token();
        // token() accepts hex digits of either case and any length. This test requires exactly 64
        // upper-case digits.
        assertTrue(token, token.matches("[0-9A-F]{64}"));
        assertEquals(200, http("GET", "ddos/allzone", null, token).status);
    }

    public void testAuthErrorsAndBadToken() throws Exception {
        Reply badJson = http("POST", "ddos/auth", "{username", null);
        assertEquals(400, badJson.status);
        assertEquals("json format error", badJson.body);
        assertEquals(400, http("POST", "ddos/auth", "{\"username\": \"admin\", \"password\": \"wrong\"}", null).status);
        // With a valid token issued, the 412s below show that an unknown token is refused even
        // while a real one exists.
        token();
        assertEquals(412, http("GET", "ddos/allzone", null, "0123").status);
        assertEquals(412, http("GET", "ddos/allzone", null, null).status);
    }
}
