package com.netease.mpay;

/**
 * Stand-in for the payment/sign-in SDK's server addresses. The hosts are placeholders; runs and
 * tests point every request at the stand-in server through the setting that HttpClient reads.
 */
public final class Constants {
	public static final String SERVER_URL = "https://mpay.example";
	public static final String MESSAGE_SERVER_URL = "https://message.mpay.example/messages";
	public static final String REPORT_URL = "https://report.mpay.example/report";
}
