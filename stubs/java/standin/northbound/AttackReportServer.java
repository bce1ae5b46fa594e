/*
 * Stand-in for the northbound attack-report server (outside system) that com.torvirio.util.RestUtil
 * reports attacks to. A JDK HTTP server on 127.0.0.1, started by a test or from the command line
 * ("java standin.northbound.AttackReportServer <port> [<user> <password>]": with a user it speaks
 * https, with a self-signed certificate made by the JDK's keytool, and asks for a token; without,
 * it speaks plain http and asks for none):
 *  POST /plat/ssm/v1/oauth/token {"grantType": "password", "userName": .., "value": ..}: for the
 *      server's user and password 200 {"accessSession": "<id>", "roaRand": "<random>", "expires": 1800},
 *      else 401 {"error": "..."};
 *  POST /rest/openapi/netmatrix/attacks: keeps the body as a new attack report (201);
 *  PUT /rest/openapi/netmatrix/attacks/<ip>: keeps the body as the report of that address (200);
 *  GET /rest/openapi/netmatrix/attacks: the reports as a JSON array (200).
 * With a token asked for, POST and PUT need ?roarand=<roaRand> and GET the cookie
 * JSESSIONID=<accessSession> of an issued token, else 401. Reports and tokens are kept in memory.
 */
package standin.northbound;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import net.sf.json.JSONObject;

import com.hs.lego.core.sdk.util.AESUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * The attack-report server.
 */
public final class AttackReportServer {
    private static final String TOKEN_PATH = "/plat/ssm/v1/oauth/token";

    private static final String ATTACKS_PATH = "/rest/openapi/netmatrix/attacks";

    private static final char[] STORE_PASSWORD = "attack-report".toCharArray();

    private final HttpServer server;

    /** user and password that get a token; null: no token is asked for */
    private final String user;

    private final String password;

    /** issued tokens: roaRand to accessSession */
    private final Map<String, String> tokens = new LinkedHashMap<String, String>();

    /** the reports, by number (POST) or address (PUT) */
    private final Map<String, String> reports = new LinkedHashMap<String, String>();

    private AttackReportServer(int port, String user, String password) throws IOException {
        this.user = user;
        this.password = password;
        InetSocketAddress address = new InetSocketAddress("127.0.0.1", port);
        if (null == user) {
            server = HttpServer.create(address, 0);
        } else {
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            server = https;
        }
        server.createContext(TOKEN_PATH, this::token);
        server.createContext(ATTACKS_PATH, this::attacks);
        server.start();
    }

    /**
     * Starts a server.
     *
     * @param port port (0: a free one)
     * @param user user that gets a token (null: plain http, no token asked for)
     * @param password his password
     * @return the running server
     * @throws IOException when it cannot listen
     */
    public static AttackReportServer start(int port, String user, String password) throws IOException {
        return new AttackReportServer(port, user, password);
    }

    public static void main(String[] args) throws IOException {
        AttackReportServer server = start(Integer.parseInt(args[0]), args.length > 2 ? args[1] : null,
            args.length > 2 ? args[2] : null);
        System.out.println("attack-report server on 127.0.0.1:" + server.getPort());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * @return a copy of the reports: by number for the posted ones, by address for the put ones
     */
    public synchronized Map<String, String> getReports() {
        return new LinkedHashMap<String, String>(reports);
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void token(HttpExchange exchange) throws IOException {
        JSONObject body;
        try {
            body = JSONObject.fromObject(read(exchange));
        } catch (RuntimeException e) {
            body = new JSONObject();
        }
        if (null == user || !"POST".equals(exchange.getRequestMethod()) || !user.equals(body.optString("userName"))
            || !password.equals(body.optString("value"))) {
            reply(exchange, 401, "{\"error\": \"user name or password is wrong\"}");
            return;
        }
        String roaRand = random();
        String accessSession = random();
        tokens.put(roaRand, accessSession);
        reply(exchange, 200, "{\"accessSession\": \"" + accessSession + "\", \"roaRand\": \"" + roaRand
            + "\", \"expires\": 1800}");
    }

    private synchronized void attacks(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String rest = exchange.getRequestURI().getPath().substring(ATTACKS_PATH.length());
        String body = read(exchange);
        if (null != user && !authorized(exchange)) {
            reply(exchange, 401, "{\"error\": \"no valid token\"}");
        } else if ("POST".equals(method) && rest.isEmpty()) {
            reports.put(String.valueOf(reports.size() + 1), body);
            reply(exchange, 201, "");
        } else if ("PUT".equals(method) && rest.length() > 1) {
            reports.put(rest.substring(1), body);
            reply(exchange, 200, "");
        } else if ("GET".equals(method) && rest.isEmpty()) {
            reply(exchange, 200, "[" + String.join(",", reports.values()) + "]");
        } else {
            reply(exchange, 404, "");
        }
    }

    /**
     * Whether the request carries an issued token: roarand in the query (POST, PUT) or the session
     * cookie (GET).
     */
    private boolean authorized(HttpExchange exchange) {
        if ("GET".equals(exchange.getRequestMethod())) {
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            return null != cookie && cookie.startsWith("JSESSIONID=")
                && tokens.containsValue(cookie.substring("JSESSIONID=".length()));
        }
        String query = exchange.getRequestURI().getQuery();
        if (null != query) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("roarand=") && tokens.containsKey(pair.substring("roarand=".length()))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String random() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        return AESUtil.parseByte2HexStr(bytes);
    }

    private static String read(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /**
     * A TLS context with a self-signed certificate for 127.0.0.1, made by keytool in a temporary
     * key store.
     */
    private static SSLContext sslContext() throws IOException {
        File store = File.createTempFile("attack-report", ".p12");
        store.delete();
        store.deleteOnExit();
        String pass = new String(STORE_PASSWORD);
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
            "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=127.0.0.1", "-validity", "30",
            "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", pass, "-keypass", pass)
            .redirectErrorStream(true).start();
        keytool.getInputStream().transferTo(OutputStream.nullOutputStream());
        try {
            if (0 != keytool.waitFor()) {
                throw new IOException("keytool failed");
            }
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keyStore.load(in, STORE_PASSWORD);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, STORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("no TLS context for the attack-report server", e);
        }
    }
}
