package com.netease.mpay.widget.http;

/** Stand-in for the payment/sign-in SDK's request parameter type. */
public interface NameValuePair {
	String getName();

	String getValue();
}
