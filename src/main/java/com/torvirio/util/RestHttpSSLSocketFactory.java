/*
 * Supplies TLS sockets to commons-httpclient through its SecureProtocolSocketFactory interface.
 * All four createSocket variants take their factory from one SSLContext, built lazily on first use
 * and then reused. That context uses the nested TrustAnyTrustManager, whose check methods are
 * empty, so no chain is rejected.
 */
package com.torvirio.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.httpclient.ConnectTimeoutException;
import org.apache.commons.httpclient.params.HttpConnectionParams;
import org.apache.commons.httpclient.protocol.SecureProtocolSocketFactory;

/**
 * SSL sockets for the https calls of RestUtil. The peer certificate is not checked, so the
 * self-signed certificates of the devices and servers are accepted.
 */
public class RestHttpSSLSocketFactory implements SecureProtocolSocketFactory {

	private SSLContext sslContext = null;

	/**
	 * Synchronized so concurrent first calls build only one context; the field is assigned only
	 * after init succeeds, so a failure leaves it null and the next call retries.
	 */
	private synchronized SSLContext getSSLContext() throws IOException {
		if (null == sslContext) {
			try {
				SSLContext context = SSLContext.getInstance("TLS");
				// Null key managers mean no client certificate is offered; the SecureRandom feeds
				// the handshake.
				context.init(null, new TrustManager[] {new TrustAnyTrustManager()}, new SecureRandom());
				sslContext = context;
			} catch (GeneralSecurityException e) {
				throw new IOException("SSL context can not be created", e);
			}
		}
		return sslContext;
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localAddress, int localPort)
			throws IOException, UnknownHostException {
		return getSSLContext().getSocketFactory().createSocket(host, port, localAddress, localPort);
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localAddress, int localPort,
			HttpConnectionParams params) throws IOException, UnknownHostException, ConnectTimeoutException {
		// A connect timeout of 0 means no timeout, so that case uses the plain variant, which
		// connects at once.
		if (null == params) {
			throw new IllegalArgumentException("Parameters may not be null");
		}
		int timeout = params.getConnectionTimeout();
		if (timeout == 0) {
			return createSocket(host, port, localAddress, localPort);
		}
		// An unconnected socket lets bind and connect run separately, so connect can honour the
		// timeout; it throws SocketTimeoutException when the time runs out.
		Socket socket = getSSLContext().getSocketFactory().createSocket();
		SocketAddress localAddr = new InetSocketAddress(localAddress, localPort);
		// The host name is resolved here; an unresolved address makes connect throw
		// UnknownHostException.
		SocketAddress remoteAddr = new InetSocketAddress(host, port);
		socket.bind(localAddr);
		socket.connect(remoteAddr, timeout);
		return socket;
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
		return getSSLContext().getSocketFactory().createSocket(host, port);
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
			throws IOException, UnknownHostException {
		// Layers TLS over an already open socket; autoClose decides whether closing the TLS socket
		// also closes the one beneath.
		return getSSLContext().getSocketFactory().createSocket(socket, host, port, autoClose);
	}

	@Override
	public boolean equals(Object obj) {
		// Instances hold nothing that differs, so any two of this exact class are equal; a
		// subclass never is, since the class is compared exactly.
		return null != obj && obj.getClass().equals(RestHttpSSLSocketFactory.class);
	}

	@Override
	public int hashCode() {
		return RestHttpSSLSocketFactory.class.hashCode();
	}

	/**
	 * Accepts every certificate chain.
	 */
	private static class TrustAnyTrustManager implements X509TrustManager {

		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType) {
		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType) {
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			// An empty array advertises no accepted issuers.
			return new X509Certificate[0];
		}
	}
}
