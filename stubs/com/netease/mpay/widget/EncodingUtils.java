package com.netease.mpay.widget;

import com.netease.mpay.widget.http.NameValuePair;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the payment/sign-in SDK's text encodings: bytes as lower-case hex text, and
 * name/value lists as URL-encoded "a=1&b=2" text.
 */
public final class EncodingUtils {
	private static final char[] HEX = "0123456789abcdef".toCharArray();

	public static String encode(byte[] data) {
		char[] text = new char[data.length * 2];
		for (int i = 0; i < data.length; i++) {
			text[2 * i] = HEX[(data[i] >> 4) & 0xf];
			text[2 * i + 1] = HEX[data[i] & 0xf];
		}
		return new String(text);
	}

	/** Throws IllegalArgumentException when text is not hex of whole bytes. */
	public static byte[] decode(String text) {
		if (text.length() % 2 != 0) {
			throw new IllegalArgumentException("odd hex length");
		}
		byte[] data = new byte[text.length() / 2];
		for (int i = 0; i < data.length; i++) {
			int high = Character.digit(text.charAt(2 * i), 16);
			int low = Character.digit(text.charAt(2 * i + 1), 16);
			if (high < 0 || low < 0) {
				throw new IllegalArgumentException("not hex: " + text);
			}
			data[i] = (byte) ((high << 4) | low);
		}
		return data;
	}

	/** A null value is sent as an empty one. */
	public static String joinParams(ArrayList params) {
		StringBuilder text = new StringBuilder();
		for (NameValuePair pair : (ArrayList<NameValuePair>) params) {
			if (text.length() > 0) {
				text.append('&');
			}
			String value = pair.getValue() == null ? "" : pair.getValue();
			text.append(urlEncode(pair.getName())).append('=').append(urlEncode(value));
		}
		return text.toString();
	}

	/** A piece without '=' maps to an empty value. */
	public static HashMap parseParams(String text) {
		HashMap params = new HashMap();
		for (String piece : text.split("&")) {
			if (piece.isEmpty()) {
				continue;
			}
			int index = piece.indexOf('=');
			String name = index < 0 ? piece : piece.substring(0, index);
			String value = index < 0 ? "" : piece.substring(index + 1);
			params.put(urlDecode(name), urlDecode(value));
		}
		return params;
	}

	private static String urlEncode(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String urlDecode(String text) {
		try {
			return URLDecoder.decode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
