package com.hs.jspPages;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.catalina.core.StandardContext;
import org.apache.catalina.Engine;
import org.apache.catalina.Host;
import org.apache.catalina.Wrapper;
import org.apache.catalina.servlets.DefaultServlet;
import org.apache.catalina.startup.Embedded;

import com.hs.atic.JobTestCase;

/**
 * A precompiled grid page rendered through its action by Tomcat 6, with the program's web.xml (and
 * the container's default servlet): the
 * zone picker (/atic/business/getZone.do, getZoneList.jsp) shows the zones of the data folder.
 */
public class PageRenderTest extends JobTestCase {
    public void testGridPageShowsTheRowsOfItsAction() throws Exception {
        writeData("devices", "moId,name,ipAddress,ddosType,status", "101,clean-1,10.1.1.1,0,0");
        writeData("zones", "zoneId,zoneName,zoneDesc,zoneType", "7,zone-seven,Web servers,2");
        writeData("zoneDevices", "zoneId,deviceId", "7,101");
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        File home = Files.createTempDirectory("page-tomcat").toFile();
        Embedded tomcat = new Embedded();
        tomcat.setCatalinaHome(home.getPath());
        Engine engine = tomcat.createEngine();
        engine.setDefaultHost("localhost");
        Host host = tomcat.createHost("localhost", home.getPath());
        engine.addChild(host);
        StandardContext context = (StandardContext) tomcat.createContext("", new File("src/main/webapp").getAbsolutePath());
        context.setParentClassLoader(PageRenderTest.class.getClassLoader());
        context.setDelegate(true);
        host.addChild(context);
        Wrapper defaultServlet = context.createWrapper();
        defaultServlet.setName("default");
        defaultServlet.setServletClass(DefaultServlet.class.getName());
        context.addChild(defaultServlet);
        context.addServletMapping("/", "default");
        tomcat.addEngine(engine);
        tomcat.addConnector(tomcat.createConnector("127.0.0.1", port, false));
        tomcat.start();
        try {
            String base = "http://127.0.0.1:" + port;
            HttpURLConnection login = (HttpURLConnection) new URL(base
                + "/cbb/admin/directLogin.do?userName=admin&password=admin").openConnection();
            login.setInstanceFollowRedirects(false);
            assertEquals(302, login.getResponseCode());
            String cookie = login.getHeaderField("Set-Cookie").split(";")[0];

            HttpURLConnection page = (HttpURLConnection) new URL(base + "/atic/business/getZone.do").openConnection();
            page.setRequestProperty("Cookie", cookie);
            assertEquals(200, page.getResponseCode());
            String html = read(page.getInputStream());
            assertTrue(html, html.contains("zone-seven") && html.contains("Web servers"));
            assertTrue(html, html.contains("WEB_ROOT_ABS_PATH"));
        } finally {
            tomcat.stop();
        }
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
