/*
 * Stand-in for the vendor's online update server of the security libraries (outside code; the real
 * server cannot be had). It runs in this program on 127.0.0.1, on a free port, and speaks the
 * protocol that SecDownLoadUtil speaks at /sec/deviceOnlineUpdate.do:
 *  ?type=0, body encrypted with the public key: getSecurityCode opens a channel (answer
 *      resCode=200&jsessionid=..&securityCode=<32 hex>), relSesRsr releases it; answers are
 *      encrypted with the private key;
 *  ;jsessionid=<id>?type=1, body AES-CRC encrypted with the channel's security code: the real
 *      server checks the device's licence here; this one has no licence for any device, so every
 *      library request (updateSdb, downloadSdb, with p2sType=1 the IPS rule library) is refused
 *      with resCode 401 (MessageCode11.NO_LICENSE) whatever the serial; any other request type
 *      gets 454;
 * every answer is preceded by a 12-byte header (the text "SCP1", the request type and the length of
 * what follows, 4 bytes each). The encryption is done by the native library behind ObneNor, the
 * private-key calls on this side.
 */
package standin.secupdate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.hs.atic.bis.lus.util.AESEncrypter;
import com.hs.atic.bis.lus.util.EncryptionUtil;
import com.hs.atic.bis.lus.util.MessageCode11;
import com.hs.atic.bis.lus.util.ParmUtil;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * The update server.
 */
public final class SecUpdateServer {
    private static final CodeLog LOG = FELogFactory.getInstance("standin_sec_update", 0L);

    private static final String HOST = "127.0.0.1";

    private static final String ROOT = "/sec/deviceOnlineUpdate.do";

    private static final String SESSION = ";jsessionid=";

    private static final int HEADER_LENGTH = 12;

    private static SecUpdateServer instance;

    private final SecureRandom random = new SecureRandom();

    /** Security code of each open channel. */
    private final Map<String, String> channels = new ConcurrentHashMap<String, String>();

    private final HttpServer http;

    private SecUpdateServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(HOST, 0), 0);
        http.createContext(ROOT, this::handle);
        http.start();
        LOG.info("update server stand-in: http port " + getHttpPort());
    }

    /**
     * The running server, started on first use.
     *
     * @return server
     */
    public static synchronized SecUpdateServer getInstance() {
        if (null == instance) {
            try {
                instance = new SecUpdateServer();
            } catch (IOException e) {
                throw new IllegalStateException("update server stand-in can not start", e);
            }
        }
        return instance;
    }

    public int getHttpPort() {
        return http.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] answer = new byte[0];
        String type = String.valueOf(ParmUtil.getParmMap(exchange.getRequestURI().getRawQuery()).get("type"));
        try {
            byte[] body = read(exchange.getRequestBody());
            if ("0".equals(type)) {
                Map<String, String> request = ParmUtil.getParmMap(new String(EncryptionUtil.decrypt(body)));
                answer = EncryptionUtil.encrypt(channel(request));
            } else if ("1".equals(type)) {
                String path = exchange.getRequestURI().getRawPath();
                String code = path.contains(SESSION)
                        ? channels.get(path.substring(path.indexOf(SESSION) + SESSION.length())) : null;
                if (null != code) {
                    byte[] key = AESEncrypter.securityCodeToBytes(code);
                    Map<String, String> request = ParmUtil.getParmMap(EncryptionUtil.decryptAesCrc(key, body));
                    answer = EncryptionUtil.encryptAesCrc(service(request), key);
                }
            }
        } catch (RuntimeException e) {
            LOG.error("update server stand-in: request failed", e);
            answer = new byte[0];
        }
        if (null == answer || 0 == answer.length) {
            exchange.sendResponseHeaders(200, -1);
        } else {
            byte[] reply = ByteBuffer.allocate(HEADER_LENGTH + answer.length).put("SCP1".getBytes(StandardCharsets.US_ASCII))
                    .putInt("1".equals(type) ? 1 : 0).putInt(answer.length).put(answer).array();
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        }
        exchange.close();
    }

    /**
     * A request on the key-pair channel: open or release a channel.
     */
    private String channel(Map<String, String> request) {
        String reqType = request.get("reqType");
        if ("getSecurityCode".equals(reqType)) {
            String jsessionid = hex(16);
            String securityCode = hex(16);
            channels.put(jsessionid, securityCode);
            return "resCode=200&jsessionid=" + jsessionid + "&securityCode=" + securityCode;
        }
        if ("relSesRsr".equals(reqType) && null != channels.remove(request.get("jsessionid"))) {
            return "resCode=200&jsessionid=" + request.get("jsessionid");
        }
        return "resCode=" + ("relSesRsr".equals(reqType) ? 421 : 454);
    }

    /**
     * A request on an open channel: no licence for any device, so every library request is refused.
     */
    private String service(Map<String, String> request) {
        String reqType = request.get("reqType");
        boolean library = "updateSdb".equals(reqType) || "downloadSdb".equals(reqType);
        return "<response><resCode>" + (library ? MessageCode11.NO_LICENSE : 454) + "</resCode>" + devInfo(request)
                + "</response>";
    }

    private static String devInfo(Map<String, String> request) {
        return "<devInfo><prdName>" + request.get("prdName") + "</prdName><prdVer>" + request.get("prdVer")
                + "</prdVer><sdbName>" + request.get("sdbName") + "</sdbName></devInfo>";
    }

    private String hex(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        StringBuilder text = new StringBuilder();
        for (byte b : value) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int length;
        while ((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
        return out.toByteArray();
    }

}
