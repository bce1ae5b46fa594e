/*
 * Tests RestAuthUtil.isLegalToken by filling its static token map directly and checking headers on
 * the JobTestCase request. setUp swaps in an empty map and tearDown restores the saved one, so
 * tokens held elsewhere in the JVM are neither seen nor lost.
 */
package com.torvirio.util;

import java.util.HashMap;
import java.util.Map;

import com.hs.atic.JobTestCase;
import com.torvirio.model.RestAuthInfo;

/**
 * RestAuthUtil.isLegalToken: expired tokens are dropped while the others are looked at, and a token
 * holds only for the address it was issued to.
 */
public class RestAuthUtilTest extends JobTestCase {
    private Map<String, RestAuthInfo> saved;

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        saved = RestAuthUtil.restAuths;
        RestAuthUtil.restAuths = new HashMap<String, RestAuthInfo>();
    }

    @Override
    protected void tearDown() throws Exception {
        RestAuthUtil.restAuths = saved;
        super.tearDown();
    }

    private static void issue(String clientIp, String token, long authTime) {
        RestAuthInfo info = new RestAuthInfo();
        info.setClientIp(clientIp);
        info.setUsername("admin");
        info.setToken(token);
        info.setAuthTime(authTime);
        RestAuthUtil.restAuths.put(clientIp + "_admin", info);
    }

    /**
     * Sets the remote address and token header on the current request, checks it, and moves on to
     * the next request.
     */
    private boolean check(String clientIp, String token) {
        request.setRemoteAddr(clientIp);
        request.addHeader(RestConstants.X_AUTH_TOKEN, token);
        boolean legal = RestAuthUtil.isLegalToken(request);
        nextRequest();
        return legal;
    }

    public void testExpiredTokensAreDroppedWhileChecking() {
        issue("10.0.0.5", "old1", 0L);
        issue("10.0.0.6", "old2", 0L);
        issue("10.0.0.7", "valid", System.currentTimeMillis());
        // Checking an unknown token still removes both entries with time 0, leaving only the one
        // for 10.0.0.7.
        assertFalse(check("10.0.0.7", "unknown"));
        assertEquals(1, RestAuthUtil.restAuths.size());
        assertTrue(check("10.0.0.7", "valid"));
        // old1 was removed by the earlier check, so it is refused.
        assertFalse(check("10.0.0.5", "old1"));
    }

    public void testTokenHoldsOnlyForItsAddress() {
        issue("10.0.0.11", "t11", System.currentTimeMillis());
        assertFalse(check("10.0.0.1", "t11"));
        assertTrue(check("10.0.0.11", "t11"));
    }
}
