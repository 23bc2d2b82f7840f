package com.netease.mpay.widget;

import android.content.Context;

import com.netease.mpay.Logger;
import com.netease.mpay.widget.http.HttpClient;
import com.netease.mpay.widget.http.Param;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the payment/sign-in SDK's error reports: each report is POSTed as a form to the
 * report URL, with the failed interface's url, the account, the type, code and message, and the
 * reported parameters. A report that cannot be sent is logged and dropped.
 */
public final class ErrorReportManager {
	private static ErrorReportManager instance;
	private final String reportUrl;

	private ErrorReportManager(String reportUrl) {
		this.reportUrl = reportUrl;
	}

	public static synchronized ErrorReportManager getInstance(Context context, String reportUrl) {
		if (instance == null || !instance.reportUrl.equals(reportUrl)) {
			instance = new ErrorReportManager(reportUrl);
		}
		return instance;
	}

	public void report(Context context, String url, String account, int type, HashMap params,
			String code, String message) {
		ArrayList form = new ArrayList();
		form.add(new Param("url", url));
		form.add(new Param("account", account));
		form.add(new Param("type", String.valueOf(type)));
		form.add(new Param("code", code));
		form.add(new Param("message", message));
		for (Map.Entry<String, String> param : ((HashMap<String, String>) params).entrySet()) {
			form.add(new Param(param.getKey(), param.getValue()));
		}
		HashMap headers = new HashMap();
		headers.put("Content-type", "application/x-www-form-urlencoded");
		try {
			HttpClient.request(1, reportUrl, headers, form, 30000, 30000);
		} catch (HttpClient.HttpException e) {
			Logger.log("error report not sent: " + e.getType());
		}
	}
}
