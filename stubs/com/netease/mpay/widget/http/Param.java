package com.netease.mpay.widget.http;

/** Stand-in for the payment/sign-in SDK's request parameter: one name and its value. */
public class Param implements NameValuePair {
	private final String name;
	private final String value;

	public Param(String name, String value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getValue() {
		return value;
	}
}
