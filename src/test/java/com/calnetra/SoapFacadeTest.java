/*
 * Runs the SOAP endpoints end to end over real HTTP. setUp writes device and zone tables, signs in
 * as admin and saves cascade settings whose inferior SOAP account is down/downSecret. It then
 * starts an embedded Tomcat on a free loopback port, with the CXF servlet mapped under /services/.
 * Each test builds a JAX-WS proxy per service interface through client and checks the reply text,
 * whose result code prefix tells success or failure. It then reads the back-end state directly
 * through lookup, and tearDown stops Tomcat before the base class tears down.
 */
package com.calnetra;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.catalina.Engine;
import org.apache.catalina.Host;
import org.apache.catalina.Lifecycle;
import org.apache.catalina.Wrapper;
import org.apache.catalina.core.StandardContext;
import org.apache.catalina.startup.Embedded;
import org.apache.cxf.headers.Header;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.apache.ws.security.WSConstants;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.hs.atic.JobTestCase;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlacklistForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;

import standin.aticzone.ZoneStore;

/**
 * The SOAP facade over HTTP: the SOAP servlet as web.xml declares it, with the endpoints of
 * WEB-INF/cxf-soap-servlet.xml, in an embedded Tomcat; clients send a WS-Security UsernameToken
 * for the inferior SOAP account saved through the cascade settings.
 */
public class SoapFacadeTest extends JobTestCase {
    /**
     * Success prefix of the replies checked here; the malformed and unknown-zone cases below
     * expect code 1 and code 2 instead.
     */
    private static final String OK = "<result code=\"0\">";

    /**
     * Created and started in setUp and stopped in tearDown, so each test gets its own server and
     * port.
     */
    private Embedded tomcat;

    private String services;

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        writeData("devices", "moId,name,ipAddress,ddosType,status", "101,clean-1,10.1.1.1,0,0", "102,detect-1,10.1.1.2,1,0");
        writeData("zones", "zoneId,zoneName,zoneDesc,zoneType", "1,default,Default zone,1", "2,web,Web servers,2");
        writeData("zoneIps", "zoneId,zoneIp,mask", "2,203.0.113.0,24");
        writeData("zoneDevices", "zoneId,deviceId,vpnName", "2,101,", "2,102,");
        // The cascade save needs the signed-in admin session; the SOAP name and password saved
        // here are the credentials the passing client calls send.
        signIn("admin");
        request.setParameter("cascadeControlForm.status", "0");
        request.setParameter("cascadeControlForm.inferiorSoapName", "down");
        request.setParameter("cascadeControlForm.inferiorSoapPwd", "downSecret");
        assertEquals("success", call("/atic/system/saveCascade.do"));

        // The socket binds port 0 so the OS picks a free port, the port is read, and
        // try-with-resources closes the socket so the connector can bind the same number.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // One temporary folder serves as both Catalina home and the host's app base.
        String base = Files.createTempDirectory("tomcat").toString();
        tomcat = new Embedded();
        tomcat.setCatalinaHome(base);
        Engine engine = tomcat.createEngine();
        engine.setDefaultHost("localhost");
        Host host = tomcat.createHost("localhost", base);
        engine.addChild(host);
        // Root context (empty path) serving src/main/webapp, resolved to an absolute path so it
        // does not depend on Tomcat's base folder.
        final StandardContext context = new StandardContext();
        context.setPath("");
        context.setDocBase(new File("src/main/webapp").getAbsolutePath());
        // No configuration listener is added to this context, so this one marks it configured when
        // it starts; without that flag StandardContext treats the start as failed.
        context.addLifecycleListener(event -> {
            if (Lifecycle.START_EVENT.equals(event.getType())) {
                context.setConfigured(true);
            }
        });
        // The servlet is registered by hand; its config-location points CXF at the endpoint
        // definitions, and load-on-startup makes the endpoints exist before the first request
        // arrives.
        Wrapper servlet = context.createWrapper();
        servlet.setName("cxfSoap");
        servlet.setServletClass("org.apache.cxf.transport.servlet.CXFServlet");
        servlet.addInitParameter("config-location", "/WEB-INF/cxf-soap-servlet.xml");
        servlet.setLoadOnStartup(3);
        context.addChild(servlet);
        context.addServletMapping("/services/*", "cxfSoap");
        host.addChild(context);
        tomcat.addEngine(engine);
        tomcat.addConnector(tomcat.createConnector("127.0.0.1", port, false));
        tomcat.start();
        services = "http://127.0.0.1:" + port + "/services/";
    }

    @Override
    protected void tearDown() throws Exception {
        // Tomcat stops first, so no request runs while the base class tears the test down.
        tomcat.stop();
        super.tearDown();
    }

    /**
     * A client of a service that sends a WS-Security UsernameToken with a plain-text password
     * (built here: WSS4J 1.5's sender does not work on the SAAJ 1.5 DOM, its receiver does).
     */
    private <T> T client(Class<T> service, String user, String password) throws Exception {
        // The proxy talks to services plus the interface's simple name, e.g. LoginService at
        // .../services/LoginService.
        JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
        factory.setServiceClass(service);
        factory.setAddress(services + service.getSimpleName());
        T client = service.cast(factory.create());
        // Namespace awareness keeps the wsse elements made with createElementNS in the WS-Security
        // namespace.
        DocumentBuilderFactory builder = DocumentBuilderFactory.newInstance();
        builder.setNamespaceAware(true);
        Document document = builder.newDocumentBuilder().newDocument();
        // Builds Security > UsernameToken > Username and Password, with the password typed as
        // plain text so the server compares it as sent.
        Element security = document.createElementNS(WSConstants.WSSE_NS, "wsse:Security");
        Element token = (Element) security.appendChild(document.createElementNS(WSConstants.WSSE_NS, "wsse:UsernameToken"));
        token.appendChild(document.createElementNS(WSConstants.WSSE_NS, "wsse:Username")).setTextContent(user);
        Element secret = (Element) token.appendChild(document.createElementNS(WSConstants.WSSE_NS, "wsse:Password"));
        secret.setAttribute("Type", WSConstants.PASSWORD_TEXT);
        secret.setTextContent(password);
        ((BindingProvider) client).getRequestContext().put(Header.HEADER_LIST,
            Collections.singletonList(new Header(new QName(WSConstants.WSSE_NS, "Security"), security)));
        // The header list goes into the proxy's request context, so every call through this proxy
        // carries the same token; other credentials need a new client.
        return client;
    }

    /**
     * Reads a back-end service from the shared ServiceContext by name, to check what a SOAP call
     * changed without going through SOAP.
     */
    private static Object lookup(String name) {
        return ServiceContext.getInstance().lookup(name);
    }

    public void testEachServiceReachesItsBackEnd() throws Exception {
        // A login under session id S-7 must leave the operator in the login cache under that id.
        assertTrue(client(LoginService.class, "down", "downSecret").login("operator", "S-7").startsWith(OK));
        assertEquals("operator", ((ILoginCacheService) lookup("AticBis/loginCacheService")).getSuper("S-7").getUsername());

        ZoneService zones = client(ZoneService.class, "down", "downSecret");
        assertTrue(zones.updateZone("<departments><department><name>lab</name><ip>192.0.2.0/24</ip></department>"
            + "</departments>").startsWith(OK));
        IZoneService zoneService = (IZoneService) lookup("AticZone/zoneService");
        Long lab = zoneService.getZoneByName("lab").getZoneId();
        assertEquals("192.0.2.0", zoneService.findIpByZoneId(lab).get(0).getZoneIp());
        assertTrue(zones.deleteZone("<departments><id>" + lab + "</id></departments>").startsWith(OK));
        assertNull(zoneService.getZoneByName("lab"));

        DiversionService diversion = client(DiversionService.class, "down", "downSecret");
        assertTrue(diversion.addDiversion("<diversion><zoneId>2</zoneId></diversion>").startsWith(OK));
        assertTrue(diversion.deleteDiversion(2, 1L).startsWith(OK));
        Map<String, String> condition = new HashMap<String, String>();
        condition.put("zoneId", "2");
        List<?> tactics = ((IDivertTacticsService) lookup("AticBis/divertTacticsService")).queryByPage(condition, 0, 10).getData();
        assertEquals(1, tactics.size());
        DivertTacticsForm tactic = (DivertTacticsForm) tactics.get(0);
        assertEquals("203.0.113.0/24 on clean-1", tactic.getDivertIpAndMask() + " on " + tactic.getDeviceName());
        assertEquals(Integer.valueOf(0), tactic.getDivertStatus());

        // Zone 2 has two devices in zoneDevices, hence "2 of 2"; afterwards the zone's policy
        // defend mode reads 1.
        String cleaning = client(ManCleanService.class, "down", "downSecret").startClean("<clean><zoneId>2</zoneId></clean>");
        assertTrue(cleaning, cleaning.startsWith(OK) && cleaning.contains("deployed on 2 of 2 devices"));
        assertEquals(1, ((IZonePolicyApplyService) lookup("ddosApp/zonePolicyApplyService")).queryByZoneId(2L).getDefendMode());

        assertTrue(client(ZonePolicyService.class, "down", "downSecret").setZoneBlackList("2",
            "<blacklist><ip protocol=\"TCP\" port=\"80\">198.51.100.7</ip></blacklist>").startsWith(OK));
        ZoneBlacklistForm entry = ZoneStore.current().blacklists().get(0);
        assertEquals("198.51.100.7/32 TCP 80", entry.getIpAndMask() + " " + entry.getProtocol() + " " + entry.getPort());
    }

    /**
     * The fault message comes from the server; since no login cache entry appears for S-8, the
     * login itself never ran.
     */
    public void testWrongPasswordGetsAFault() throws Exception {
        try {
            client(LoginService.class, "down", "wrong").login("operator", "S-8");
            fail("no fault");
        } catch (SOAPFaultException e) {
            assertEquals("username or password is wrong!", e.getMessage());
        }
        assertNull(((ILoginCacheService) lookup("AticBis/loginCacheService")).getSuper("S-8"));
    }

    /**
     * An unclosed document and a /33 prefix each give code 1 and create no zone lab; zone 9 is not
     * in the zones table, so cleaning it gives code 2 with the message.
     */
    public void testMalformedOrUnknownRequestGetsAnErrorResult() throws Exception {
        ZoneService zones = client(ZoneService.class, "down", "downSecret");
        assertTrue(zones.updateZone("<departments><department><name>lab</name>").startsWith("<result code=\"1\">"));
        assertTrue(zones.updateZone("<departments><department><name>lab</name><ip>192.0.2.0/33</ip></department>"
            + "</departments>").startsWith("<result code=\"1\">"));
        assertNull(((IZoneService) lookup("AticZone/zoneService")).getZoneByName("lab"));
        assertEquals("<result code=\"2\">the zone 9 does not exist</result>",
            client(ManCleanService.class, "down", "downSecret").startClean("<clean><zoneId>9</zoneId></clean>"));
    }
}
