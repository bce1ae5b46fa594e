/*
 * Tests RestUtil's attack-report calls against a local AttackReportServer started on a free port,
 * and its syslog sending to a UDP socket named by system properties. tearDown stops the server and
 * clears both properties so no later test inherits them. The server's getReports() map shows what
 * each request stored.
 */
package com.torvirio.util;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.hs.atic.JobTestCase;

import standin.northbound.AttackReportServer;

/**
 * RestUtil's attack reports (tataPost, tataPut, tataGet) to the northbound attack-report server
 * stand-in on this machine, and sendSyslog to the receiver of its settings.
 */
public class RestUtilTest extends JobTestCase {
    /**
     * The body posted as a new attack report.
     */
    private static final String ATTACK = "{\"ip\": \"10.60.0.1\", \"type\": \"SYN flood\"}";

    /**
     * The body sent by PUT to update the report for 10.60.0.1.
     */
    private static final String UPDATE = "{\"ip\": \"10.60.0.1\", \"status\": \"over\"}";

    private AttackReportServer server;

    @Override
    protected void tearDown() throws Exception {
        if (null != server) {
            server.stop();
        }
        System.clearProperty("restUtil.syslogHost");
        System.clearProperty("restUtil.syslogPort");
        super.tearDown();
    }

    public void testReportsWithoutAuthentication() throws Exception {
        // Port 0 lets the server pick a free port, and getPort() returns it. Null credentials mean
        // no authentication.
        server = AttackReportServer.start(0, null, null);
        RestUtil client = new RestUtil("127.0.0.1", server.getPort(), null, null, false);
        assertEquals(201, client.tataPost(ATTACK));
        assertEquals(200, client.tataPut("10.60.0.1", UPDATE));
        assertEquals(200, client.tataGet());
        Map<String, String> reports = server.getReports();
        // The posted report is stored under "1" and the PUT body under the address given to
        // tataPut.
        assertEquals(ATTACK, reports.get("1"));
        assertEquals(UPDATE, reports.get("10.60.0.1"));
    }

    public void testReportsWithAuthentication() throws Exception {
        server = AttackReportServer.start(0, "rest_user", "S3cret");
        RestUtil client = new RestUtil("127.0.0.1", server.getPort(), "rest_user", "S3cret", true);
        assertEquals(201, client.tataPost(ATTACK));
        assertEquals(200, client.tataPut("10.60.0.1", UPDATE));
        assertEquals(200, client.tataGet());
        // With matching credentials the server holds the same two reports as in the
        // unauthenticated test.
        assertEquals(2, server.getReports().size());

        RestUtil intruder = new RestUtil("127.0.0.1", server.getPort(), "rest_user", "wrong", true);
        // A wrong password makes each call return -1 instead of a status, and the unchanged count
        // of 2 shows nothing was stored.
        assertEquals(-1, intruder.tataPost(ATTACK));
        assertEquals(-1, intruder.tataPut("10.60.0.1", UPDATE));
        assertEquals(-1, intruder.tataGet());
        assertEquals(2, server.getReports().size());
    }

    public void testSyslogGoesToTheReceiverOfTheSettings() throws Exception {
        try (DatagramSocket receiver = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
            // A five-second timeout makes receive() throw instead of hanging if no packet arrives.
            receiver.setSoTimeout(5000);
            System.setProperty("restUtil.syslogHost", "127.0.0.1");
            System.setProperty("restUtil.syslogPort", String.valueOf(receiver.getLocalPort()));
            // The host and port given to RestUtil are not the syslog target here; the packet goes
            // to the address set in the two properties.
            new RestUtil("127.0.0.1", 0, null, null, false).sendSyslog();
            DatagramPacket packet = new DatagramPacket(new byte[4096], 4096);
            receiver.receive(packet);
            String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
            // By the syslog priority rule (facility × 8 + severity), <4> means facility 0 with
            // severity 4.
            assertTrue(text, text.startsWith("<4>") && text.contains("NTP Flooding"));
        }
    }
}
