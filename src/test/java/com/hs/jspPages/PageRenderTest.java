/*
 * Starts an embedded Tomcat serving src/main/webapp on a free local port, signs in through
 * directLogin to keep the session cookie, then fetches pages over HTTP with that cookie. Each test
 * writes its data before calling start(), and tearDown stops the server only if one was started.
 * The home page test adds three portals, reads their ids from the rendered markup, saves new
 * positions and checks how the page shows them.
 */
package com.hs.jspPages;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.catalina.core.StandardContext;
import org.apache.catalina.Engine;
import org.apache.catalina.Host;
import org.apache.catalina.Wrapper;
import org.apache.catalina.servlets.DefaultServlet;
import org.apache.catalina.startup.Embedded;

import com.hs.atic.JobTestCase;

/**
 * Pages rendered through their actions by Tomcat 6, with the program's web.xml (and the container's
 * default servlet and *.jsp mapping): the precompiled zone picker (/atic/business/getZone.do,
 * getZoneList.jsp) shows the zones of the data folder; the home page shows the signed-in user's portals.
 */
public class PageRenderTest extends JobTestCase {
    /**
     * Stays null until start() runs, which tearDown checks before stopping.
     */
    private Embedded tomcat;

    private String base;

    /**
     * Only the name=value part of the sign-in Set-Cookie header, sent back on every page request.
     */
    private String cookie;

    /** Starts Tomcat 6 on a free port with the program's web.xml and signs in as admin. */
    private void start() throws Exception {
        int port;
        // Port 0 lets the system choose a free port, and the socket is closed so Tomcat can bind
        // it.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // The temporary directory serves as both the Catalina home and the host's app base.
        File home = Files.createTempDirectory("page-tomcat").toFile();
        tomcat = new Embedded();
        tomcat.setCatalinaHome(home.getPath());
        Engine engine = tomcat.createEngine();
        engine.setDefaultHost("localhost");
        Host host = tomcat.createHost("localhost", home.getPath());
        engine.addChild(host);
        // The root context path "" makes the action paths resolve directly under base.
        StandardContext context = (StandardContext) tomcat.createContext("", new File("src/main/webapp").getAbsolutePath());
        // the test class path as URLs, so that Jasper finds the tag libraries of the jars, as in WEB-INF/lib
        List<URL> classPath = new ArrayList<URL>();
        // Requires the surefire.test.class.path property, which the Maven Surefire runner sets.
        for (String entry : System.getProperty("surefire.test.class.path").split(File.pathSeparator)) {
            classPath.add(new File(entry).toURI().toURL());
        }
        context.setParentClassLoader(new URLClassLoader(classPath.toArray(new URL[0]), PageRenderTest.class.getClassLoader()));
        // Delegation makes the context load classes through its parent first, that is, from the
        // test class path.
        context.setDelegate(true);
        host.addChild(context);
        // The default servlet is mapped to "/" so that requests no other mapping takes are still
        // answered.
        Wrapper defaultServlet = context.createWrapper();
        defaultServlet.setName("default");
        defaultServlet.setServletClass(DefaultServlet.class.getName());
        context.addChild(defaultServlet);
        context.addServletMapping("/", "default");
        tomcat.addEngine(engine);
        tomcat.addConnector(tomcat.createConnector("127.0.0.1", port, false));
        tomcat.start();
        // Added once the context has started, pointing *.jsp at the servlet named jsp.
        context.addServletMapping("*.jsp", "jsp");
        base = "http://127.0.0.1:" + port;
        HttpURLConnection login = (HttpURLConnection) new URL(base
            + "/cbb/admin/directLogin.do?userName=admin&password=admin").openConnection();
        // Without following the redirect, the 302 and its Set-Cookie header are seen directly.
        login.setInstanceFollowRedirects(false);
        assertEquals(302, login.getResponseCode());
        // Keeps the text before the first ";", dropping attributes such as the cookie path.
        cookie = login.getHeaderField("Set-Cookie").split(";")[0];
    }

    @Override
    protected void tearDown() throws Exception {
        if (null != tomcat) {
            tomcat.stop();
        }
        super.tearDown();
    }

    /** Requests a page of the signed-in session and gives what it shows. */
    private String get(String path) throws Exception {
        HttpURLConnection page = (HttpURLConnection) new URL(base + path).openConnection();
        page.setRequestProperty("Cookie", cookie);
        // Every page fetched through this helper must answer 200.
        assertEquals(200, page.getResponseCode());
        return read(page.getInputStream());
    }

    public void testGridPageShowsTheRowsOfItsAction() throws Exception {
        writeData("devices", "moId,name,ipAddress,ddosType,status", "101,clean-1,10.1.1.1,0,0");
        writeData("zones", "zoneId,zoneName,zoneDesc,zoneType", "7,zone-seven,Web servers,2");
        writeData("zoneDevices", "zoneId,deviceId", "7,101");
        start();
        String html = get("/atic/business/getZone.do");
        assertTrue(html, html.contains("zone-seven") && html.contains("Web servers"));
        // The page must also carry the WEB_ROOT_ABS_PATH marker.
        assertTrue(html, html.contains("WEB_ROOT_ABS_PATH"));
    }

    /** The home page shows the user's portals in their places; the snapshot request opens homepage.jsp. */
    public void testHomePageShowsThePortalsWhereTheUserPutThem() throws Exception {
        writeData("devices", "moId,name,ipAddress,ddosType,deviceType", "1,fw-clean,10.0.0.1,0,1");
        writeData("deviceInterfaces", "moId,ifIndex,ifDescr", "1,1,eth0");
        writeData("zones", "zoneId,moId,zoneName,zoneDesc,zoneType", "7,507,web,Web servers,2");
        writeData("zoneDevices", "zoneId,deviceId,vpnName", "7,1,");
        start();
        String home = "/atic/homepage/";
        // Adds three portals: flow type 1 for interface eth0 of device 1, type 2 for zone 7, and
        // type 3 for an alarm view.
        assertEquals("success", get(home + "addHomePageEntity.do?flowTypeValue=1&deviceId=1&ifIndex=1&ifName=eth0&flowUnitValue=1"));
        assertEquals("success", get(home + "addHomePageEntity.do?flowTypeValue=2&zoneDeviceId=-1&zoneId=7&flowUnitValue=1"));
        assertEquals("success", get(home + "addHomePageEntity.do?flowTypeValue=3&alarmType=2&severity=4"));
        String html = get(home + "showHomePage.do");
        // Splitting on the portal marker gives 4 pieces for 3 portals, because the first piece is
        // the markup before them.
        String[] portals = html.split("class=\"portal\" data-id=\"");
        assertEquals(html, 4, portals.length);
        assertTrue(portals[1], portals[1].contains("eth0") && portals[1].contains("<iframe src=\"showHomePageReport.do"));
        assertTrue(portals[2], portals[2].contains("Web servers"));
        // Each piece begins with the portal's data-id value, so the text up to the first quote is
        // its id.
        String first = portals[1].substring(0, portals[1].indexOf('"'));
        String second = portals[2].substring(0, portals[2].indexOf('"'));
        String third = portals[3].substring(0, portals[3].indexOf('"'));

        // Each portalIds value reads id-x-y-collapsed: the first portal goes to x 1 and y 0, the
        // second to 0, 0 collapsed, and the third to 0, 1.
        assertEquals("success", get(home + "saveHomePagePortal.do?portalIds=" + first + "-1-0-false&portalIds=" + second
            + "-0-0-true&portalIds=" + third + "-0-1-false"));
        html = get(home + "showHomePage.do");
        assertTrue(html, html.contains("data-id=\"" + first + "\" data-x=\"1\" data-y=\"0\" data-collapsed=\"false\""));
        // Cuts the page at the second portal so its attributes can be checked in order from the
        // start.
        String collapsed = html.substring(html.indexOf("data-id=\"" + second + "\""));
        assertTrue(collapsed, collapsed.startsWith("data-id=\"" + second + "\" data-x=\"0\" data-y=\"0\" data-collapsed=\"true\""));
        // Splitting on the tag and subtracting one counts its occurrences; for example, 2 tags
        // give 3 pieces.
        assertEquals(2, html.split("<iframe").length - 1);

        // In snapshot mode the page renders its frames 180 high and full width.
        assertTrue(get(home + "showHomePage.do?isSnap=true").contains("height=\"180\" width=\"100%\""));
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Copies the whole body, then decodes it as UTF-8.
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
