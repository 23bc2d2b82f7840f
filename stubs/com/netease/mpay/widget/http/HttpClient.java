package com.netease.mpay.widget.http;

import com.netease.mpay.widget.EncodingUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Stand-in for the payment/sign-in SDK's HTTP client, on HttpURLConnection. Method 0 is GET, with
 * the parameters in the query; 1 is POST, with them as a form body. Every status comes back as a
 * Response; failures throw HttpException with the type that ServerApi maps to its texts.
 * <p>
 * Setting: the system property mpay.server ("host:port") sends every request to that address
 * over plain HTTP, path and query kept. Runs and tests set it to the stand-in server
 * (stubs/payserver), so that the SDK's hosts and the literal hosts in ServerApi stay on this
 * machine.
 */
public final class HttpClient {
	public static final class Response {
		public int status;
		public byte[] body;
	}

	public static final class HttpException extends Exception {
		private final int type;

		HttpException(int type, Throwable cause) {
			super(cause);
			this.type = type;
		}

		public int getType() {
			return type;
		}
	}

	static final int SERVER_STATUS = 2;
	static final int SERVER_READ = 3;
	static final int CLIENT_PROTOCOL = 4;
	static final int REQUEST_METHOD = 5;
	static final int NO_PEER_CERTIFICATE = 6;
	static final int INVALID_URL = 7;
	static final int CERTIFICATE_DATE = 8;
	static final int ILLEGAL_PARAM = 9;

	public static Response request(int method, String url, HashMap headers, ArrayList params,
			int connectTimeout, int readTimeout) throws HttpException {
		if (method != 0 && method != 1) {
			throw new HttpException(REQUEST_METHOD, null);
		}
		String form = params == null ? "" : EncodingUtils.joinParams(params);
		HttpURLConnection connection;
		try {
			String address = redirect(url);
			if (method == 0 && !form.isEmpty()) {
				address += (address.contains("?") ? "&" : "?") + form;
			}
			connection = (HttpURLConnection) new URL(address).openConnection();
			connection.setRequestMethod(method == 1 ? "POST" : "GET");
			connection.setConnectTimeout(connectTimeout);
			connection.setReadTimeout(readTimeout);
			if (headers != null) {
				for (Map.Entry<String, String> header : ((HashMap<String, String>) headers).entrySet()) {
					connection.setRequestProperty(header.getKey(), header.getValue());
				}
			}
		} catch (MalformedURLException | ClassCastException e) {
			throw new HttpException(INVALID_URL, e);
		} catch (IllegalArgumentException e) {
			throw new HttpException(ILLEGAL_PARAM, e);
		} catch (IOException e) {
			throw new HttpException(CLIENT_PROTOCOL, e);
		}

		boolean answered = false;
		try {
			if (method == 1) {
				connection.setDoOutput(true);
				try (OutputStream out = connection.getOutputStream()) {
					out.write(form.getBytes(StandardCharsets.UTF_8));
				}
			}
			Response response = new Response();
			response.status = connection.getResponseCode();
			answered = true;
			if (response.status < 0) {
				throw new HttpException(SERVER_STATUS, null);
			}
			InputStream in = response.status >= 400 ? connection.getErrorStream()
					: connection.getInputStream();
			response.body = in == null ? new byte[0] : readAll(in);
			return response;
		} catch (SSLPeerUnverifiedException e) {
			throw new HttpException(NO_PEER_CERTIFICATE, e);
		} catch (SSLHandshakeException e) {
			throw new HttpException(isDateError(e) ? CERTIFICATE_DATE : NO_PEER_CERTIFICATE, e);
		} catch (IOException e) {
			throw new HttpException(answered ? SERVER_READ : CLIENT_PROTOCOL, e);
		} finally {
			connection.disconnect();
		}
	}

	private static String redirect(String url) throws MalformedURLException {
		String server = System.getProperty("mpay.server");
		if (server == null || server.isEmpty()) {
			return url;
		}
		URL original = new URL(url);
		return "http://" + server + original.getFile();
	}

	private static boolean isDateError(Throwable e) {
		for (Throwable cause = e; cause != null; cause = cause.getCause()) {
			if (cause instanceof CertificateExpiredException
					|| cause instanceof CertificateNotYetValidException) {
				return true;
			}
		}
		return false;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try (InputStream stream = in) {
			return stream.readAllBytes();
		}
	}
}
