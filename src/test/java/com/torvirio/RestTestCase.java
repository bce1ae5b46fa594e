/*
 * Boots one embedded Tomcat per JVM and sends JSON requests to it, so each subclass tests the REST
 * facade over real HTTP. setUp runs JobTestCase's setUp and then start(), and start() builds the
 * server only while the static base is still null. http() prefixes every path with base, so it
 * needs setUp to have run first: with base still null the URL becomes "null" + path, which the URL
 * constructor rejects for lack of a protocol. token() signs in as admin through http() and cuts
 * the token out of the JSON answer.
 */
package com.torvirio;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.catalina.Engine;
import org.apache.catalina.Host;
import org.apache.catalina.Lifecycle;
import org.apache.catalina.Wrapper;
import org.apache.catalina.core.StandardContext;
import org.apache.catalina.deploy.FilterDef;
import org.apache.catalina.deploy.FilterMap;
import org.apache.catalina.startup.Embedded;
import org.apache.cxf.transport.servlet.CXFServlet;
import org.apache.struts2.dispatcher.ng.filter.StrutsPrepareAndExecuteFilter;

import com.hs.atic.JobTestCase;

/**
 * Calls the REST facade over HTTP. One Tomcat 6 (from the test class path) runs for all tests, on
 * 127.0.0.1 and a free port, with the two entries of web.xml that the facade rests on: the Struts
 * filter on /* and the REST CXFServlet on /rest/* with /WEB-INF/cxf-rest-servlet.xml of
 * src/main/webapp.
 */
public abstract class RestTestCase extends JobTestCase {
    /**
     * Serves as both the URL prefix and the started flag. It is set only as the last step of
     * start(), so if start() throws it stays null and the next setUp tries again with a new port
     * and directory.
     */
    private static String base;

    /** A status and body of an answer. */
    protected static final class Reply {
        public final int status;
        public final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        start();
    }

    /**
     * Synchronized on the class so that two callers cannot both find base null and boot two
     * servers.
     */
    private static synchronized void start() throws Exception {
        if (null != base) {
            return;
        }
        int port;
        // Port 0 lets the operating system choose a free port. The socket is closed at once so the
        // connector can bind that port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // A fresh empty temporary directory serves as the server's home, base and host appBase.
        File home = Files.createTempDirectory("rest-tomcat").toFile();
        final Embedded tomcat = new Embedded();
        // Turns off JNDI naming, so the server sets up no naming context.
        tomcat.setUseNaming(false);
        tomcat.setCatalinaHome(home.getPath());
        tomcat.setCatalinaBase(home.getPath());
        Engine engine = tomcat.createEngine();
        engine.setDefaultHost("localhost");
        Host host = tomcat.createHost("localhost", home.getPath());
        engine.addChild(host);

        final StandardContext context = new StandardContext();
        context.setPath("");
        // The relative path is resolved against the JVM's working directory, so the tests must run
        // from the project root.
        context.setDocBase(new File("src/main/webapp").getAbsolutePath());
        // With the test class loader as parent and delegation on, the webapp loads classes from
        // the test class path first. Server and tests then share static state such as
        // ServiceContext, which the blackhole test reads directly.
        context.setParentClassLoader(RestTestCase.class.getClassLoader());
        context.setDelegate(true);
        // No ContextConfig is added, so web.xml is not parsed and nothing else marks the context
        // configured. StandardContext does not become available after START_EVENT unless
        // configured is true.
        context.addLifecycleListener(event -> {
            if (Lifecycle.START_EVENT.equals(event.getType())) {
                context.setConfigured(true);
            }
        });
        FilterDef filter = new FilterDef();
        filter.setFilterName("struts2");
        filter.setFilterClass(StrutsPrepareAndExecuteFilter.class.getName());
        context.addFilterDef(filter);
        FilterMap filterMap = new FilterMap();
        filterMap.setFilterName("struts2");
        filterMap.addURLPattern("/*");
        context.addFilterMap(filterMap);
        Wrapper servlet = context.createWrapper();
        servlet.setName("cxfRest");
        servlet.setServletClass(CXFServlet.class.getName());
        // CXFServlet loads this Spring file from the context, which here means
        // src/main/webapp/WEB-INF/cxf-rest-servlet.xml.
        servlet.addInitParameter("config-location", "/WEB-INF/cxf-rest-servlet.xml");
        // Loading at startup makes CXF read its configuration during tomcat.start(), before the
        // first request arrives.
        servlet.setLoadOnStartup(1);
        context.addChild(servlet);
        // The servlet name must equal the one given to the wrapper above, or the mapping points at
        // no servlet.
        context.addServletMapping("/rest/*", "cxfRest");
        host.addChild(context);

        tomcat.addEngine(engine);
        // The connector listens only on the loopback address and without SSL.
        tomcat.addConnector(tomcat.createConnector("127.0.0.1", port, false));
        tomcat.start();
        // The server is shared by all test classes and no tearDown stops it, so it is stopped only
        // when the JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                tomcat.stop();
            } catch (Exception e) {
                // the JVM ends anyway
            }
        }));
        base = "http://127.0.0.1:" + port + "/rest/openapi/";
    }

    /**
     * Sends a request to /rest/openapi/ + path.
     *
     * @param method HTTP method
     * @param path path below /rest/openapi/
     * @param json body, or null
     * @param token X-Auth-Token, or null
     * @return the answer
     */
    protected Reply http(String method, String path, String json, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Accept", "application/json");
        if (null != token) {
            connection.setRequestProperty("X-Auth-Token", token);
        }
        // Only a non-null body turns on output and sets Content-Type. GET and DELETE calls pass
        // null and send no body.
        if (null != json) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Sends the request and waits for the status.
        int status = connection.getResponseCode();
        // From 400 up, getInputStream throws, so the error stream is read instead. That stream can
        // be null when the answer has no body; a bodiless 412, for example, gives Reply(412, "").
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (null != in) {
            in.transferTo(body);
            in.close();
        }
        return new Reply(status, new String(body.toByteArray(), StandardCharsets.UTF_8));
    }

    /**
     * @return a token of the user admin (POST ddos/auth)
     */
    protected String token() throws IOException {
        Reply reply = http("POST", "ddos/auth", "{\"username\": \"admin\", \"password\": \"admin\"}", null);
        // The body is the assertion message, so a failed sign-in shows the server's answer.
        assertEquals(reply.body, 200, reply.status);
        // The whole body is replaced by the hex group: {"token": "AB12"} gives "AB12". The pattern
        // needs exactly one space after each colon. If it does not match, replaceAll returns the
        // body unchanged, and since "." stops at line breaks, a body spanning several lines is not
        // matched.
        return reply.body.replaceAll(".*\"token\": \"([0-9A-Fa-f]+)\".*", "$1");
    }
}
