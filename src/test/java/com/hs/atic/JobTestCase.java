package com.hs.atic;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.servlet.http.HttpSession;

import org.apache.struts2.StrutsTestCase;
import org.apache.struts2.dispatcher.SessionMap;

import com.opensymphony.xwork2.ActionContext;

/**
 * Runs jobs through the actions as struts.xml joins them, in one signed-in session, on stand-in
 * data files the test writes.
 */
public abstract class JobTestCase extends StrutsTestCase {
    /** The stand-ins' data folder of this test. */
    protected File dataDir;

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        dataDir = Files.createTempDirectory("standin-data").toFile();
        System.setProperty("standin.data.dir", dataDir.getPath());
    }

    /** Writes a stand-in data table: a header line, then records. */
    protected void writeData(String table, String... lines) throws IOException {
        Files.write(new File(dataDir, table + ".csv").toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
    }

    /** Signs in as the given user of users.properties, then starts the next request. */
    protected void signIn(String user) throws Exception {
        request.setParameter("userName", user);
        request.setParameter("password", user);
        executeAction("/cbb/admin/directLogin.do");
        nextRequest();
    }

    /** A new request and response in the same session. */
    protected void nextRequest() {
        HttpSession session = request.getSession();
        initServletMockObjects();
        request.setSession(session);
    }

    /** Runs an action URI and returns what it wrote; then starts the next request. */
    protected String call(String uri) throws Exception {
        String result = executeAction(uri);
        nextRequest();
        return result;
    }

    /** The action context's session is the request's session. */
    @Override
    protected void initSession(ActionContext context) {
        context.setSession(new SessionMap<String, Object>(request));
    }
}
