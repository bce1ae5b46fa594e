/*
 * A client for a REST server built on Apache Commons HttpClient. The tata methods post, put or get
 * the attacks resource. By needAuth they choose between plain HTTP to host and port and an HTTPS
 * route that first fetches a token through initTokenMap. Each rest* helper builds a fresh request
 * and client, and returns the HTTP status, or -1 when it skips the send or the send throws. The
 * HTTPS helpers register RestHttpSSLSocketFactory as the process-wide https protocol and bind the
 * client to host and port, so the tata methods can pass a bare path. main runs a fixed sequence of
 * zone, divert and blackhole calls, and sendSyslog sends one sample syslog line over UDP.
 */
package com.torvirio.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Properties;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.SimpleHttpConnectionManager;
import org.apache.commons.httpclient.cookie.CookiePolicy;
import org.apache.commons.httpclient.methods.DeleteMethod;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.PutMethod;
import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.commons.httpclient.protocol.ProtocolSocketFactory;

public class RestUtil {

	/**
	 * Status codes are ignored, so a failing step does not stop the later ones. needAuth is false
	 * and no token is fetched, so the empty tokenMap passes the checks in the with-auth helpers.
	 */
	public static void main(String[] args) {
		try {
			// These calls run in order, so each zone exists before its divert or update call and
			// is deleted last.
			// The server is named by the settings restUtil.host and restUtil.port.
			RestUtil ru = new RestUtil(setting("restUtil.host"), Integer.parseInt(setting("restUtil.port")), "rest_user",
					"<password>", false);
			String base = "https://" + ru.host + ":" + ru.port;

			// 创建防护域
			String postJson = "{\"zone_name\": \"zone_1\" ,\"zone_ip\":[\"12.12.12.13/32\",\"33.33.34.0/24\"]}";
			ru.restPostWithAuth(base + "/rest/openapi/ddos/zone", postJson);
			
			//创建牵引
			String postDivertJson = "{\"zone_ip\":[\"12.12.12.13/32\",\"33.33.34.2/32\"]}";
			ru.restPostWithAuth(base + "/rest/openapi/ddos/divert", postDivertJson);
			
			
			// 创建防护域
			postJson = "{\"zone_name\": \"zone_2\" ,\"zone_ip\":[\"133.12.12.13/32\",\"133.33.34.0/24\"]}";
			ru.restPostWithAuth(base + "/rest/openapi/ddos/zone", postJson);
			
			//更新防护域
			String updateJson = "{\"zone_ip\":[\"21.21.21.21/32\",\"99.99.99.99/24\"]}";
			ru.restPutWithAuth(base + "/rest/openapi/ddos/zone/zone_1", updateJson);
			
			
			//删除牵引
			ru.restDelWithAuth(base + "/rest/openapi/ddos/divert/33.33.34.2");
			ru.restDelWithAuth(base + "/rest/openapi/ddos/divert/12.12.12.13");
			
			//创建黑洞牵引
			String postBlackholeJson = "{\"zone_ip\":[\"12.12.12.13/32\",\"33.33.34.2/32\"]}";
			ru.restPostWithAuth(base + "/rest/openapi/ddos/blackhole", postBlackholeJson);
			
			//删除黑洞牵引
			ru.restDelWithAuth(base + "/rest/openapi/ddos/blackhole/33.33.34.2");
			ru.restDelWithAuth(base + "/rest/openapi/ddos/blackhole/12.12.12.13");
			
			// 删除防护域     
			ru.restDelWithAuth(base + "/rest/openapi/ddos/zone/zone_1");
			
			ru.restDelNoAuth(base + "/rest/openapi/ddos/zone/zone_2");
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String host = "";
	/**
	 * The default of 443 is always replaced by the constructor argument.
	 */
	private int port = 443;
	private boolean needAuth = false;
	private String username;
	private String password;
	/**
	 * Holds the key/value pairs parsed from the last token reply. An "error" key marks a failed
	 * token request and makes the post, put and get with-auth helpers return -1 without sending.
	 */
	private HashMap<String, String> tokenMap = new HashMap<String, String>();
	
	/**
	 * These are paths only: the HTTPS helpers supply host and port through the client's host
	 * configuration.
	 */
	private static String tokenUrl = "/plat/ssm/v1/oauth/token";
	private static String attackUrl = "/rest/openapi/netmatrix/attacks";

	public RestUtil(String host, int port, String username, String password, boolean needAuth) {
		this.host = host;
		this.port = port;
		this.username = username;
		this.password = password;
		this.needAuth = needAuth;
	}

	/**
	 * With auth, it fetches a fresh token and adds the roaRand value as the roarand query
	 * parameter; if the reply had no roaRand, string concatenation puts the text null there.
	 */
	public int tataPost(String json) {
		if (this.needAuth) {
			initTokenMap();
			String roaRand = this.tokenMap.get("roaRand");
			String url = attackUrl + "?roarand=" + roaRand;
			return restPostWithAuth(url, json);
		} else {
			String url = "http://" + this.host + ":" + this.port + attackUrl;
			return restPostNoAuth(url, json);
		}
	}

	public int tataPut(String ip,String json) {
		if (this.needAuth) {
			initTokenMap();
			String roaRand = this.tokenMap.get("roaRand");
			String url = attackUrl +"/"+ ip +"?roarand=" + roaRand;
			return restPutWithAuth(url, json);
		} else {
			String url = "http://" + this.host + ":" + this.port + attackUrl +"/"+ ip;
			return restPutNoAuth(url, json);
		}
	}
	
	/**
	 * The authenticated GET sends no roarand parameter; restGetWithAuth sends the accessSession
	 * value as a cookie instead.
	 */
	public int tataGet() {
		if (this.needAuth) {
			initTokenMap();
			String url = attackUrl;
			return restGetWithAuth(url);
		} else {
			String url = "http://" + this.host + ":" + this.port + attackUrl;
			return restGetNoAuth(url);
		}
	}

	/**
	 * Any exception, including a refused connection, is swallowed and leaves -1.
	 */
	private int restPostNoAuth(String url, String json) {
		int statusCode = -1;
		try {
			PostMethod postMethod = new PostMethod(url);
			// Server cookies are ignored, so no session carries over between calls; only
			// restGetWithAuth sends a cookie, and it sets that one by hand.
			postMethod.getParams().setCookiePolicy(CookiePolicy.IGNORE_COOKIES);
			postMethod.getParams().setParameter("http.protocol.content-charset", "utf-8");
			postMethod.setRequestHeader("Content-type", "application/json");
			InputStream in = new ByteArrayInputStream(json.getBytes());
			postMethod.setRequestBody(in);
			// With alwaysClose set to true, SimpleHttpConnectionManager closes the connection
			// after each request instead of keeping it alive.
			HttpClient httpclient = new HttpClient(new SimpleHttpConnectionManager(true));
			httpclient.executeMethod(postMethod);
			statusCode = postMethod.getStatusCode();
			System.out.println("restPostHttp, StatusCode = " + statusCode);
			String result = postMethod.getResponseBodyAsString();
			System.out.println("restPostHttp, result = " + result);
			in.close();
		} catch (Exception ignore) {
		}
		return statusCode;
	}
	
	/**
	 * Returns -1 without sending when tokenMap is null or holds an "error" entry; the finally
	 * block releases the connection even when the send throws.
	 */
	private int restPostWithAuth(String url, String json) {
		int statusCode = -1;
		if (this.tokenMap == null || this.tokenMap.containsKey("error")) {
			return statusCode;
		}
		PostMethod postMethod = null;
		try {
			postMethod = new PostMethod(url);
			postMethod.getParams().setCookiePolicy(CookiePolicy.IGNORE_COOKIES);
			postMethod.getParams().setParameter("http.protocol.content-charset", "utf-8");
			postMethod.setRequestHeader("Content-type", "application/json");
			// 创建 SSL Socket factory
			// 创建 Protocol
			ProtocolSocketFactory mysocket = new RestHttpSSLSocketFactory();
			Protocol myhttps = new Protocol("https", mysocket, this.port);
			// registerProtocol replaces the https entry for the whole process, so every later
			// HttpClient lookup of the https scheme uses this factory, with this port as its
			// default.
			Protocol.registerProtocol("https", myhttps);
			// 属性注入（设置 ssl 协议）
			HttpClient httpclient = new HttpClient(new SimpleHttpConnectionManager(true));
			// Binding the host configuration to host, port and this protocol lets a bare path in
			// url reach the configured server.
			httpclient.getHostConfiguration().setHost(this.host, this.port, myhttps);
			InputStream in = new ByteArrayInputStream(json.getBytes());
			postMethod.setRequestBody(in);
			httpclient.executeMethod(postMethod);
			statusCode = postMethod.getStatusCode();
			System.out.println("restPostHttps, StatusCode = " + statusCode);
			String result = postMethod.getResponseBodyAsString();
			System.out.println("restPostHttps, result = " + result);
			in.close();
		} catch (Exception ignore) {
		} finally {
			if (postMethod != null) {
				postMethod.releaseConnection();
			}
		}
		return statusCode;
	}
	
	/**
	 * Unlike the post helper, it uses the default connection manager with a 2 000 ms connection
	 * timeout, which limits only the connect step, not the wait for a reply.
	 */
	private int restPutNoAuth(String url, String json) {
		int statusCode = -1;
		try {
			System.out.println("restPutNoAuth, json="+json);
			PutMethod putMethod = new PutMethod(url);
			putMethod.getParams().setCookiePolicy(CookiePolicy.IGNORE_COOKIES);
			putMethod.getParams().setParameter("http.protocol.content-charset", "utf-8");
			putMethod.setRequestHeader("Content-type", "application/json");
			
			InputStream in = new ByteArrayInputStream(json.getBytes());
			putMethod.setRequestBody(in);
			
			HttpClient httpclient = new HttpClient();
			httpclient.getHttpConnectionManager().getParams().setConnectionTimeout(2000);
			httpclient.executeMethod(putMethod);
			
			statusCode = putMethod.getStatusCode();
			String result = putMethod.getResponseBodyAsString();
			System.out.println("restPutNoAuth, StatusCode = " + statusCode);
			System.out.println("restPutHttp, result = " + result);
			in.close();
		} catch (Exception ignore) {
		}
		return statusCode;
	}
	
	/**
	 * Sends no body, although the JSON content type header is set; failures are printed, not
	 * thrown.
	 */
	private int restDelNoAuth(String url) {
		int statusCode = -1;
		try {
			DeleteMethod delMethod = new DeleteMethod(url);
			delMethod.getParams().setCookiePolicy(CookiePolicy.IGNORE_COOKIES);
			delMethod.getParams().setParameter("http.protocol.content-charset", "utf-8");
			delMethod.setRequestHeader("Content-type", "application/json");
			
			HttpClient httpclient = new HttpClient();
			httpclient.getHttpConnectionManager().getParams().setConnectionTimeout(2000);
			httpclient.executeMethod(delMethod);
			
			statusCode = delMethod.getStatusCode();
			String result = delMethod.getResponseBodyAsString();
			System.out.println("restDelNoAuth, StatusCode = " + statusCode);
			System.out.println("restDelNoAuth, result = " + result);
		} catch (Exception e) {
			System.out.println("restPutNoAuth error, "+e);
		}
		return statusCode;
	}
	
	/**
	 * Unlike the other with-auth helpers, it does not check tokenMap, so it still sends after a
	 * failed token request.
	 */
	private int restDelWithAuth(String url) {
		int statusCode = -1;
		try {
			DeleteMethod delMethod = new DeleteMethod(url);
			delMethod.getParams().setCookiePolicy(CookiePolicy.IGNORE_COOKIES);
			delMethod.getParams().setParameter("http.protocol.content-charset", "utf-8");
			delMethod.setRequestHeader("Content-type", "application/json");
			// 创建 SSL Socket factory
			// 创建 Protocol
			ProtocolSocketFactory mysocket = new RestHttpSSLSocketFactory();
			Protocol myhttps = new Protocol("https", mysocket, this.port);
			Protocol.registerProtocol("https", myhttps);
			// 属性注入（设置 ssl 协议）
			HttpClient httpclient = new HttpClient();
			
			httpclient.getHostConfiguration().setHost(this.host, this.port, myhttps);
			httpclient.executeMethod(delMethod);
			statusCode = delMethod.getStatusCode();
			
			System.out.println("restDelHttps, StatusCode = " + delMethod.getStatusCode());
			String result = delMethod.getResponseBodyAsString();
			System.out.println("restDelHttps, result = " + result);
		} catch (Exception ignore) {
		}
		return statusCode;
	}
	
	/**
	 * Exceptions are printed instead of swallowed. getDoAuthentication reports HttpClient's own
	 * flag for handling authentication challenges, not whether the server accepted the call.
	 */
	private int restPutWithAuth(String url, String json) {
		int statusCode = -1;
		if (this.tokenMap == null || this.tokenMap.containsKey("error")) {
			return statusCode;
		}
		try {
			PutMethod putMethod = new PutMethod(url);
			putMethod.getParams().setCookiePolicy(CookiePolicy.IGNORE_COOKIES);
			putMethod.getParams().setParameter("http.protocol.content-charset", "utf-8");
			putMethod.setRequestHeader("Content-type", "application/json");

			
			ProtocolSocketFactory mysocket = new RestHttpSSLSocketFactory();
			Protocol myhttps = new Protocol("https", mysocket, this.port);
			Protocol.registerProtocol("https", myhttps);
			// 属性注入（设置 ssl 协议）
			HttpClient httpclient = new HttpClient();
			
			httpclient.getHostConfiguration().setHost(this.host, this.port, myhttps);
			InputStream in = new ByteArrayInputStream(json.getBytes());
			putMethod.setRequestBody(in);
			
			httpclient.executeMethod(putMethod);
			statusCode = putMethod.getStatusCode();
			System.out.println("restPutHttps, StatusCode = " + putMethod.getStatusCode());

			String result = putMethod.getResponseBodyAsString();
			System.out.println("restPutHttps, result = " + result);
			boolean auth = putMethod.getDoAuthentication();

			System.out.println("restPutHttps, auth = " + auth);
			in.close();
		} catch (Exception e) {
			System.out.println("restPutWithAuth error, "+e);
		}
		return statusCode;
	}
	
	private int restGetWithAuth(String url) {
		int statusCode = -1;
		if (this.tokenMap == null || this.tokenMap.containsKey("error")) {
			return statusCode;
		}
		try {
			// If the token reply had no accessSession entry, the cookie reads JSESSIONID=null.
			String accessSession = this.tokenMap.get("accessSession");
			GetMethod getMethod = new GetMethod(url);
			getMethod.getParams().setCookiePolicy(CookiePolicy.IGNORE_COOKIES);
			getMethod.getParams().setParameter("http.protocol.content-charset", "utf-8");
			getMethod.setRequestHeader("Cookie", "JSESSIONID=" + accessSession);
			// 创建 SSL Socket factory
			// 创建 Protocol
			ProtocolSocketFactory mysocket = new RestHttpSSLSocketFactory();
			Protocol myhttps = new Protocol("https", mysocket, this.port);
			Protocol.registerProtocol("https", myhttps);
			// 属性注入（设置 ssl 协议）
			HttpClient httpclient = new HttpClient();
			httpclient.getHostConfiguration().setHost(this.host, this.port, myhttps);

			httpclient.executeMethod(getMethod);
			statusCode = getMethod.getStatusCode();
			// Reading the body drains the response; its content is not used.
			getMethod.getResponseBodyAsString();
		} catch (Exception ignore) {
		}
		return statusCode;
	}
	
	/**
	 * Plain HTTP with the default connection manager and no timeout; only the status code is kept.
	 */
	private int restGetNoAuth(String url) {
		int statusCode = -1;
		try {
			GetMethod getMethod = new GetMethod(url);
			getMethod.getParams().setCookiePolicy(CookiePolicy.IGNORE_COOKIES);
			getMethod.getParams().setParameter("http.protocol.content-charset", "utf-8");

			HttpClient httpclient = new HttpClient();
			httpclient.executeMethod(getMethod);
			statusCode = getMethod.getStatusCode();
			getMethod.getResponseBodyAsString();

		} catch (Exception ignore) {
		}
		return statusCode;
	}
	

	/**
	 * 请求token接口，并将返回的JSON（如 {"token": "...", "roaRand": "...", "sessionId": "...", ...}）
	 * 按键值对解析存入tokenMap
	 */
	private void initTokenMap() {
		// escapeJson keeps the body valid JSON when the credentials contain a quote or a
		// backslash; for example, the password a"b is sent as a\"b.
		String json = "{\"grantType\": \"password\", \"userName\": \"" + escapeJson(this.username) + "\", \"value\": \""
				+ escapeJson(this.password) + "\"}";
		try {
			PostMethod postMethod = new PostMethod(tokenUrl);
			ProtocolSocketFactory mysocket = new RestHttpSSLSocketFactory();
			Protocol myhttps = new Protocol("https", mysocket, this.port);
			Protocol.registerProtocol("https", myhttps);
			// 属性注入（设置 ssl 协议）
			HttpClient httpclient = new HttpClient(new SimpleHttpConnectionManager(true));
			httpclient.getHostConfiguration().setHost(this.host, this.port, myhttps);
			InputStream in = new ByteArrayInputStream(json.getBytes());
			postMethod.setRequestBody(in);
			httpclient.executeMethod(postMethod);
			String result = postMethod.getResponseBodyAsString();
			// A null body keeps the previous tokenMap contents, so the older token stays in use.
			if (result == null) {
				return;
			}
			// The map is cleared only after a reply body has arrived, so pairs from the old reply
			// never mix with the new ones.
			this.tokenMap.clear();
			// This assumes a flat object with no comma or colon inside a key or value; blanks
			// around them are dropped. For example, {"roaRand": "abc", "expires": 1800} gives
			// roaRand=abc and expires=1800. A pair without a colon throws, the exception is
			// swallowed, and only the pairs before it are kept.
			result = result.trim();
			// Strips the outer braces; a trimmed reply shorter than two characters throws here and
			// leaves tokenMap empty.
			result = result.substring(1, result.length() - 1);
			String[] tmp = result.split(",");
			for (String v : tmp) {
				String[] keyValue = v.trim().split("\\s*:\\s*");
				// Drops the first and last characters of the key, which are taken to be its
				// quotes.
				keyValue[0] = keyValue[0].substring(1, keyValue[0].length() - 1);
				// Only quoted values are unquoted; a bare true is stored as the text true.
				if (keyValue[1].startsWith("\"")) {
					keyValue[1] = keyValue[1].substring(1, keyValue[1].length() - 1);
				}
				this.tokenMap.put(keyValue[0], keyValue[1]);
			}
		} catch (IOException e) {
			this.tokenMap.clear();
			this.tokenMap.put("error", String.valueOf(e));
		} catch (Exception ignore) {
		}

	}
	
	// 转义JSON字符串中的反斜杠和双引号
	private static String escapeJson(String value) {
		// A null value becomes the text null, so a missing username is sent as the JSON string
		// "null".
		if (value == null) {
			return String.valueOf(value);
		}
		// Backslashes must be doubled first: in the other order, a"b would first become a\"b and
		// then a\\"b, and that quote would end the string early.
		return value.replace("\\", "\\\\").replace("\"", "\\\"");
	}
	
	/**
	 * A setting of the runs: the system property of that name, else the entry of restUtil.properties
	 * on the class path.
	 */
	private static String setting(String key) {
		// A system property of the same name overrides the file. On a miss, the file is read again
		// on each call, and a key absent from both sources gives null.
		String value = System.getProperty(key);
		if (null != value) {
			return value;
		}
		Properties settings = new Properties();
		try {
			InputStream in = RestUtil.class.getResourceAsStream("/restUtil.properties");
			// A missing file makes getResourceAsStream return null, load then throws, and the
			// caller sees an IllegalStateException.
			settings.load(in);
			in.close();
		} catch (Exception e) {
			throw new IllegalStateException("restUtil.properties can not be read", e);
		}
		return settings.getProperty(key);
	}

	/**
	 * This sends one UDP datagram to the syslog receiver of the settings restUtil.syslogHost and
	 * restUtil.syslogPort (514 is the syslog port). <4> is the syslog priority field. A UDP send
	 * gives no delivery confirmation, so "sendSyslog ok" only means the packet was handed to the
	 * socket.
	 */
	public void sendSyslog() {
		// The message is a fixed sample; host and port are read from the settings again on each
		// call.
		String log = "<4>Nov  3 19:46:31 ATM_6365 %NM-4-NM-trigger: Anomaly ID: 602; Creation Time: Mon Nov  3 19:46:30 2014; Update Time: Mon Nov  3 19:46:30 2014; Type: Application Anomaly; Sub-type: NTP Flooding; Severity:Yellow; Status:Ongoing; Direction:Incoming; Resource:HOME; Resource ID:1; Importance:Regular; Current:68266.7; Threshold:100; Unit:bps; DIP1:203.0.113.7; DIP2:; DIP3:; DPort1:123; DPort2:; SIP1:203.0.113.216; SIP2:; SIP3:; SPort1:170; SPort2:; Protocol:17; URL to Link the Report: \"<a href=http://203.0.113.114/atm_popup_anomaly?anomaly_info=MSwyMDE0MTEsNCw2MDI=>anomaly report: 602(Application Anomaly)</a>\"; ";
		String syslogHost = setting("restUtil.syslogHost");
		try {  
            // getBytes encodes with the platform default charset.
            byte[] content = log.getBytes();  
            // A missing or non-numeric restUtil.syslogPort throws NumberFormatException, which the
            // catch below prints; a null host makes InetAddress.getByName resolve to the loopback
            // address.
            DatagramPacket packet = new DatagramPacket(content, content.length, InetAddress.getByName(syslogHost),
            		Integer.parseInt(setting("restUtil.syslogPort")));  
            // The socket binds to an ephemeral local port, and the finally block closes it even
            // when send throws.
            DatagramSocket socket = new DatagramSocket();  
            try {
            	socket.send(packet);
            } finally {
            	socket.close();
            }
            System.out.println("sendSyslog ok");
        } catch (Exception e) {  
            e.printStackTrace();
        }
		
	}
}
