/*
 * Stand-in for the vendor's online update server of the security libraries (outside code; the real
 * server cannot be had). It runs in this program on 127.0.0.1, on free ports, and speaks the
 * protocol that SecDownLoadUtil speaks at /sec/deviceOnlineUpdate.do:
 *  ?type=0, body encrypted with the public key: getSecurityCode opens a channel (answer
 *      resCode=200&jsessionid=..&securityCode=<32 hex>), relSesRsr releases it; answers are
 *      encrypted with the private key;
 *  ;jsessionid=<id>?type=1, body AES-CRC encrypted with the channel's security code: updateSdb
 *      (sdbVer: the version the client has) and downloadSdb answer the newest package of sdbName as
 *      XML (resCode 200, 418 when the server has no package of sdbName, 420 when the client has the
 *      newest), with p2sType=1 the IPS rule library that matches the engine version engVer;
 *      postReport records a download report;
 * every answer is preceded by a 12-byte header (the text "SCP1", the request type and the length of
 * what follows, 4 bytes each). The encryption is done by the native library behind ObneNor, the
 * private-key calls on this side. The packages are handed out over FTP (Apache FtpServer) from the
 * folder updateServer of the stand-in data folder; the FTP password in the answer is encrypted
 * with AESEncrypter and the STRKEY item, as the client expects. The packages are listed in the
 * data table
 *  updatePackages.csv: sdbName (the module name the client asks for), version, file (in the folder
 *      updateServer), engVer (for an IPS rule library: the engine version it is for; else empty).
 */
package standin.secupdate;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.filesystem.nativefs.NativeFileSystemFactory;
import org.apache.ftpserver.ftplet.FileSystemView;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.User;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.ftplet.UserManager;

import com.hs.atic.bis.lus.util.AESEncrypter;
import com.hs.atic.bis.lus.util.ConfItemConstantEnum;
import com.hs.atic.bis.lus.util.EncryptionUtil;
import com.hs.atic.bis.lus.util.ParmUtil;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.solrano.fds.util.FileUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import standin.StandinData;

/**
 * The update server: its HTTP side and its FTP side.
 */
public final class SecUpdateServer {
    private static final CodeLog LOG = FELogFactory.getInstance("standin_sec_update", 0L);

    private static final String HOST = "127.0.0.1";

    private static final String ROOT = "/sec/deviceOnlineUpdate.do";

    private static final String SESSION = ";jsessionid=";

    private static final String FTP_USER = "lus";

    private static final int HEADER_LENGTH = 12;

    private static SecUpdateServer instance;

    private final SecureRandom random = new SecureRandom();

    private final String ftpPassword = hex(16);

    /** Security code of each open channel. */
    private final Map<String, String> channels = new ConcurrentHashMap<String, String>();

    /** The download reports received, as sent. */
    private final List<String> reports = Collections.synchronizedList(new ArrayList<String>());

    private final AtomicLong lastActIndex = new AtomicLong();

    private final HttpServer http;

    private final int ftpPort;

    private SecUpdateServer() throws IOException, FtpException {
        FtpServerFactory ftpFactory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress(HOST);
        listener.setPort(0);
        ftpFactory.addListener("default", listener.createListener());
        UserManager users = new PropertiesUserManagerFactory().createUserManager();
        BaseUser user = new BaseUser();
        user.setName(FTP_USER);
        user.setPassword(ftpPassword);
        user.setHomeDirectory(folder().getAbsolutePath());
        users.save(user);
        ftpFactory.setUserManager(users);
        ftpFactory.setFileSystem(new NativeFileSystemFactory() {
            @Override
            public FileSystemView createFileSystemView(User loggedIn) throws FtpException {
                BaseUser current = new BaseUser(loggedIn);
                current.setHomeDirectory(folder().getAbsolutePath());
                return super.createFileSystemView(current);
            }
        });
        FtpServer ftp = ftpFactory.createServer();
        ftp.start();
        ftpPort = ftpFactory.getListener("default").getPort();

        http = HttpServer.create(new InetSocketAddress(HOST, 0), 0);
        http.createContext(ROOT, this::handle);
        http.start();
        LOG.info("update server stand-in: http port " + getHttpPort() + ", ftp port " + ftpPort);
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
            } catch (IOException | FtpException e) {
                throw new IllegalStateException("update server stand-in can not start", e);
            }
        }
        return instance;
    }

    public int getHttpPort() {
        return http.getAddress().getPort();
    }

    /**
     * The download reports received (postReport), each as its parameters were sent.
     *
     * @return reports
     */
    public List<String> getReports() {
        return new ArrayList<String>(reports);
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
     * A request on an open channel: a package or a download report.
     */
    private String service(Map<String, String> request) {
        String reqType = request.get("reqType");
        if ("postReport".equals(reqType)) {
            reports.add(request.toString());
            return "<response><resCode>200</resCode></response>";
        }
        if (!"updateSdb".equals(reqType) && !"downloadSdb".equals(reqType)) {
            return answer(454, request);
        }
        boolean ruleLibrary = "1".equals(request.get("p2sType"));
        Map<String, String> newest = null;
        for (Map<String, String> row : StandinData.read("updatePackages")) {
            boolean forEngine = !row.getOrDefault("engVer", "").isEmpty();
            if (row.get("sdbName").equals(request.get("sdbName")) && forEngine == ruleLibrary
                    && (!ruleLibrary || row.get("engVer").equals(request.get("engVer")))
                    && (null == newest || row.get("version").compareTo(newest.get("version")) > 0)) {
                newest = row;
            }
        }
        if (null == newest) {
            return answer(418, request);
        }
        String current = request.getOrDefault("sdbVer", "");
        if ("updateSdb".equals(reqType) && !current.isEmpty() && newest.get("version").compareTo(current) <= 0) {
            return answer(420, request);
        }
        File file = new File(folder(), newest.get("file"));
        try {
            byte[] content = Files.readAllBytes(file.toPath());
            String password = AESEncrypter.getInstance(ConfItemConstantEnum.STRKEY.getName()).encrypt(ftpPassword);
            return "<response><resCode>200</resCode><sdbActIndex>" + lastActIndex.incrementAndGet() + "</sdbActIndex>"
                    + devInfo(request) + "<sdbInfo><channel><protocol>FTP</protocol><url>" + HOST + "</url><userName>"
                    + FTP_USER + "</userName><password>" + password + "</password><port>" + ftpPort
                    + "</port><pathIndex>/</pathIndex><majorPackage><package version=\"" + newest.get("version")
                    + "\"><path>/" + file.getName() + "</path><sign>" + FileUtil.md5(content) + "</sign><size>"
                    + content.length + "</size></package></majorPackage></channel></sdbInfo></response>";
        } catch (Exception e) {
            LOG.error("update server stand-in: package " + file + " can not be offered", e);
            return answer(500, request);
        }
    }

    private static String answer(int resCode, Map<String, String> request) {
        return "<response><resCode>" + resCode + "</resCode>" + devInfo(request) + "</response>";
    }

    private static String devInfo(Map<String, String> request) {
        return "<devInfo><prdName>" + request.get("prdName") + "</prdName><prdVer>" + request.get("prdVer")
                + "</prdVer><sdbName>" + request.get("sdbName") + "</sdbName></devInfo>";
    }

    /**
     * The folder of the packages, in the stand-in data folder.
     */
    private static File folder() {
        File folder = new File(StandinData.dir(), "updateServer");
        folder.mkdirs();
        return folder;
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
