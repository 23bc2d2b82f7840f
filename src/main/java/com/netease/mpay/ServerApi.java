/*
 * Wraps the game server's payment, login, message and config endpoints, plus an account service
 * and two third-party token endpoints, as blocking calls that return small result holders or throw
 * ServerApiException subtypes. Most game-server calls start from buildCommonParams and send with
 * buildHeaders. checkResponse then turns any non-200/201 body into a typed exception, and the
 * method copies JSON fields into a result. Account-service calls instead encrypt their fields with
 * a caller key, post with buildFormHeaders, and map a string result code through checkResultCode,
 * which reports unknown codes via ErrorReporter. HttpClient.HttpException becomes
 * NetworkErrorException through getErrorMessage. The constructor fills resources, config, the
 * error table and the app version before any call.
 */
package com.netease.mpay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.netease.mpay.model.QrcodeInfo;
import com.netease.mpay.social.WeiboFriend;
import com.netease.mpay.widget.DeviceUtils;
import com.netease.mpay.widget.EncodingUtils;
import com.netease.mpay.widget.ErrorReportManager;
import com.netease.mpay.widget.NetworkUtils;
import com.netease.mpay.widget.R;
import com.netease.mpay.widget.http.HttpClient;
import com.netease.mpay.widget.http.NameValuePair;
import com.netease.mpay.widget.http.Param;

import java.net.HttpURLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Each instance serves one game: gameId goes into most URLs or is sent as game_id, and resources
 * supplies the localized error strings. The shown text is therefore mostly the device-language
 * string picked by code, and only some paths pass a server-provided reason or body through
 * unchanged.
 */
public class ServerApi
{
	// 上报账号接口的错误，敏感参数不上报
	private class ErrorReporter
	{
		/**
		 * Only a label handed to the report; this class never sends a request to it.
		 */
		private String url;
		/**
		 * Seeded with "id" (callers pass their device id) and extended by addParams. HashMap.put
		 * replaces on duplicate names, so a later field called id would overwrite the seeded
		 * value.
		 */
		private HashMap params;
		/**
		 * Exact, case-sensitive field names that addParams must not copy into params.
		 */
		private HashSet ignoredKeys;

		/**
		 * Passed through unchanged to ErrorReportManager. Callers here pass 0, except
		 * checkMobileRegistered, which passes 1.
		 */
		private int type;
		private String account;
		/**
		 * Stays "" unless setCode runs. Callers set it to the HTTP status on a non-200/201 reply.
		 * checkResultCode leaves it empty and puts the result code into message instead.
		 */
		private String code;
		private String message;

		/**
		 * Matching is exact, so "pass" and "password" are dropped while a field named
		 * "passwordLevel" is still copied.
		 */
		private void initIgnoredKeys()
		{
			ignoredKeys = new HashSet();
			ignoredKeys.add("token");
			ignoredKeys.add("pass");
			ignoredKeys.add("password");
		}

		/**
		 * ignoredKeys must exist before addParams reads it, so it is built first. code and message
		 * start as empty strings, so report() has non-null values even if neither setter runs.
		 */
		public ErrorReporter(String url, String account, String id, int type)
		{
			initIgnoredKeys();
			params = new HashMap();
			params.put("id", id);

			this.url = url;
			this.account = account;
			this.type = type;
			this.code = "";
			this.message = "";
		}

		/**
		 * Returns this so callers can write setCode(status).report(). For example, an HTTP 503 is
		 * stored as the text "503".
		 */
		public ErrorReporter setCode(int code)
		{
			this.code = String.valueOf(code);
			return this;
		}

		public ErrorReporter setMessage(String message)
		{
			this.message = message;
			return this;
		}

		/**
		 * Reads the list without changing it, so the caller can build its encrypted payload from
		 * the same list before or after this call. Example: fields token, pass and passwordLevel
		 * leave only passwordLevel plus the seeded id in params.
		 */
		public ErrorReporter addParams(ArrayList paramList)
		{
			for (NameValuePair i : (ArrayList<NameValuePair>) paramList) {
				if (!ignoredKeys.contains(i.getName())) {
					params.put(i.getName(), i.getValue());
				}
			}

			return this;
		}

		/**
		 * The check reads appConfig.errorReportEnabled on each call. When it is false, nothing is
		 * handed to ErrorReportManager and the collected data is dropped.
		 */
		public void report()
		{
			if (appConfig.errorReportEnabled) {
				ErrorReportManager.getInstance(context, Constants.REPORT_URL).report(context,
						url, account, type, params, code, message);
			}
		}
	}

	/**
	 * Asks for payment data for an existing order with pay_method "unionpay" and returns
	 * order.serial. Failure mapping is shared by most methods below: HttpException becomes
	 * NetworkErrorException, a non-200/201 reply becomes checkResponse's typed exception, a body
	 * that is not a JSON object becomes the data-parsing message, and a missing order or serial
	 * becomes the generic server-error message.
	 */
	public String fetchUnionpaySerial(String urs, String token, String orderId)
			throws ServerApiException
	{
		String url = String.format("%s/games/%s/orders/%s/payments", Constants.SERVER_URL,
				gameId, orderId);

		// Common fields go first, then the method's own. id carries the urs argument and token the
		// caller's token.
		ArrayList paramList = buildCommonParams();
		paramList.add(new Param("pay_method",
				"unionpay"));
		paramList.add(new Param("id", urs));
		paramList.add(new Param("token", token));

		String parseErr = resources
				.getString(R.string.netease_mpay__login_network_err_data_parsing);
		try {
			HttpClient.Response rsp = HttpClient.request(0,
					url, buildHeaders(), paramList, 30000, 30000);
			// Must run before parsing. Error bodies have a different shape (code and reason) and
			// would otherwise reach the order lookup and surface only as the server-error text
			// instead of a typed exception.
			checkResponse(rsp);

			JSONTokener jsonParser = new JSONTokener(new String(rsp.body));
			JSONObject jsonBody;
			try {
				// nextValue returns whatever the first JSON value is. A top-level array or bare
				// string fails the cast, and both that cast failure and malformed text become the
				// data-parsing message.
				jsonBody = (JSONObject) jsonParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(parseErr);
			} catch (JSONException e) {
				throw new ServerApiException(parseErr);
			}

			try {
				JSONObject orderInfo = jsonBody.getJSONObject("order");
				// A JSONException from either lookup is caught by the empty handler below, so
				// control falls through to the server-error throw.
				return orderInfo.getString("serial");
			} catch (JSONException e) {
			}

			throw new ServerApiException(
					resources
							.getString(R.string.netease_mpay__login_network_err_server));

		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * Same URL, headers and failure mapping as fetchUnionpaySerial. Only pay_method differs
	 * ("alipay"), and the result is order.alipay_params, returned as an unparsed string.
	 */
	public String fetchAlipayParams(String urs, String token, String orderId)
			throws ServerApiException
	{
		String url = String.format("%s/games/%s/orders/%s/payments", Constants.SERVER_URL,
				gameId, orderId);

		ArrayList paramList = buildCommonParams();
		paramList.add(new Param("pay_method", "alipay"));
		paramList.add(new Param("id", urs));
		paramList.add(new Param("token", token));

		String parseErr = resources
				.getString(R.string.netease_mpay__login_network_err_data_parsing);
		try {
			HttpClient.Response rsp = HttpClient.request(0,
					url, buildHeaders(), paramList, 30000, 30000);
			checkResponse(rsp);

			JSONTokener jsonParser = new JSONTokener(new String(rsp.body));
			JSONObject jsonBody;
			try {
				jsonBody = (JSONObject) jsonParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(parseErr);
			} catch (JSONException e) {
				throw new ServerApiException(parseErr);
			}

			try {
				JSONObject orderInfo = jsonBody.getJSONObject("order");
				return orderInfo.getString("alipay_params");
			} catch (JSONException e) {
			}

			throw new ServerApiException(
					resources
							.getString(R.string.netease_mpay__login_network_err_server));

		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * Uses the channel-specific payments/alitvpay path with no pay_method field. It builds an
	 * AlitvOrder only after id, goods_name, price and notify_url have all been read. If any one is
	 * missing, no partial order escapes and the server-error message is thrown.
	 */
	public AlitvOrder fetchAlitvOrder(String urs, String token, String orderId)
			throws ServerApiException
	{
		String url = String.format("%s/games/%s/orders/%s/payments/alitvpay",
				Constants.SERVER_URL, gameId, orderId);
		ArrayList paramList = buildCommonParams();
		paramList.add(new Param("id", urs));
		paramList.add(new Param("token", token));

		String parseErr = resources
				.getString(R.string.netease_mpay__login_network_err_data_parsing);
		try {
			HttpClient.Response rsp = HttpClient.request(0,
					url, buildHeaders(), paramList, 30000, 30000);
			checkResponse(rsp);

			JSONTokener jsonParser = new JSONTokener(new String(rsp.body));
			JSONObject jsonBody;
			try {
				jsonBody = (JSONObject) jsonParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(parseErr);
			} catch (JSONException e) {
				throw new ServerApiException(parseErr);
			}

			try {
				JSONObject orderInfo = jsonBody.getJSONObject("order");
				AlitvOrder order = new AlitvOrder();
				order.orderId = orderInfo.getString("id");
				order.goodsName = orderInfo.getString("goods_name");
				order.price = orderInfo.getString("price");
				order.notifyUrl = orderInfo.getString("notify_url");
				return order;
			} catch (JSONException e) {
			}

			throw new ServerApiException(
					resources
							.getString(R.string.netease_mpay__login_network_err_server));

		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * Loads the data a checkout needs: game name, order price and discount, and one PayChannel per
	 * pay_methods entry, kept in server order. Besides the usual mapping, a ClassCastException
	 * anywhere in the outer try also ends in the data-parsing message.
	 */
	public PayInfo fetchPayInfo(String urs, String token, String orderId)
			throws ServerApiException
	{
		String url = String.format("%s/games/%s/orders/%s/init", Constants.SERVER_URL,
				gameId, orderId);
		ArrayList paramList = buildCommonParams();
		paramList.add(new Param("id", urs));
		paramList.add(new Param("token", token));

		String parseErr = resources
				.getString(R.string.netease_mpay__login_network_err_data_parsing);
		try {
			HttpClient.Response rsp = HttpClient.request(0,
					url, buildHeaders(), paramList, 30000, 30000);
			checkResponse(rsp);

			JSONTokener jsonParser = new JSONTokener(new String(rsp.body));
			JSONObject jsonBody;
			try {
				jsonBody = (JSONObject) jsonParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(parseErr);
			} catch (JSONException e) {
				throw new ServerApiException(parseErr);
			}

			try {
				PayInfo payInfo = new PayInfo();
				// game.name and every order field below use getString, so each must be present,
				// including discount_price and discount_reason on the order.
				payInfo.gameName = jsonBody.getJSONObject("game").getString("name");

				JSONObject orderInfo = jsonBody.getJSONObject("order");
				payInfo.goodsName = orderInfo.getString("goods_name");
				payInfo.price = orderInfo.getString("price");
				payInfo.discountPrice = orderInfo.getString("discount_price");
				payInfo.discountReason = orderInfo.getString("discount_reason");

				// getJSONArray throws instead of returning null when pay_methods is missing, which
				// ends in the server-error message. An empty array yields an empty payChannels
				// list rather than an error.
				JSONArray payMethods = jsonBody.getJSONArray("pay_methods");
				payInfo.payChannels = new ArrayList();
				if (payMethods != null && payMethods.length() > 0) {
					for (int i = 0; i < payMethods.length(); i++) {
						JSONObject method = payMethods.getJSONObject(i);
						PayChannel channel = new PayChannel();
						// Every channel starts from the order price. Only enabled channels get
						// their own discountPrice below.
						channel.price = payInfo.price; // 原价

						String type = method.getString("key");
						// The server key is translated for PayChannel.key: for example,
						// "mobilecard" becomes "mcard" and "unionpay" becomes "uppay". An
						// unrecognised key leaves key null, but the channel is still added.
						channel.key = toPayChannelKey(type);

						// enabled decides which fields are required. An enabled channel must carry
						// discount_price, and its discount_reason is optional (optString gives
						// ""). A disabled channel must carry reason instead.
						channel.enabled = method.getBoolean("enabled");
						if (channel.enabled) {
							channel.discountPrice = method.getString("discount_price");
							channel.discountReason = method.optString("discount_reason");
						} else {
							channel.reason = method.getString("reason");
						}
						// hot is required for every channel. status is optional and becomes 0 when
						// absent.
						channel.hot = method.getBoolean("hot");
						channel.status = method.optInt("status");
						// Extra data is read only for enabled channels, matched on the raw server
						// key rather than the translated one. An ecard entry must have an int
						// balance, and a mobilecard entry must have a select_amounts string. Other
						// channels keep balance 0 and selectAmounts null.
						if (channel.enabled) {
							if ("ecard".equals(type)) {
								channel.balance = method.getInt("balance");
							}
							else if ("mobilecard".equals(type)) {
								channel.selectAmounts = method.getString("select_amounts");
							}
						}

						payInfo.payChannels.add(channel);
					}
				}

				return payInfo;
			} catch (JSONException e) {
			}
			throw new ServerApiException(
					resources
							.getString(R.string.netease_mpay__login_network_err_server));

		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		} catch (ClassCastException e) {
			throw new ServerApiException(parseErr);
		}
	}

	/**
	 * Returns order.status as the server's integer. A missing status, or one getInt can't coerce,
	 * gives the server-error message.
	 */
	public int fetchOrderStatus(String urs, String token, String orderId)
			throws ServerApiException
	{
		String url = String.format("%s/games/%s/orders/%s.json", Constants.SERVER_URL,
				gameId, orderId);
		ArrayList paramList = buildCommonParams();
		paramList.add(new Param("id", urs));
		paramList.add(new Param("token", token));

		String parseErr = resources
				.getString(R.string.netease_mpay__login_network_err_data_parsing);
		try {
			HttpClient.Response rsp = HttpClient.request(0,
					url, buildHeaders(), paramList, 30000, 30000);
			checkResponse(rsp);

			JSONTokener jsonParser = new JSONTokener(new String(rsp.body));
			JSONObject jsonBody;
			try {
				jsonBody = (JSONObject) jsonParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(parseErr);
			} catch (JSONException e) {
				throw new ServerApiException(parseErr);
			}
			try {
				return jsonBody.getJSONObject("order").getInt("status");
			} catch (JSONException e) {
			}
			throw new ServerApiException(
					resources
							.getString(R.string.netease_mpay__login_network_err_server));

		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * Creates a deposit order for the given price and returns the new order.id. The price string
	 * is sent exactly as passed, with no reformatting, unlike queryEcardBalance.
	 */
	public String createDepositOrder(String urs, String token, String price)
			throws ServerApiException
	{
		String url = String.format("%s/games/%s/deposit/orders", Constants.SERVER_URL, gameId);
		ArrayList paramList = buildCommonParams();
		paramList.add(new Param("id", urs));
		paramList.add(new Param("token", token));
		paramList.add(new Param("price", price));

		String parseErr = resources
				.getString(R.string.netease_mpay__login_network_err_data_parsing);
		try {
			HttpClient.Response rsp = HttpClient.request(1,
					url, buildHeaders(), paramList, 30000, 30000);
			checkResponse(rsp);

			JSONTokener jsonParser = new JSONTokener(new String(rsp.body));
			JSONObject jsonBody;
			try {
				jsonBody = (JSONObject) jsonParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(parseErr);
			} catch (JSONException e) {
				throw new ServerApiException(parseErr);
			}
			try {
				return jsonBody.getJSONObject("order").getString("id");
			} catch (JSONException e) {
			}
			throw new ServerApiException(
					resources
							.getString(R.string.netease_mpay__login_network_err_server));

		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * Sends the card number and card password with the id and token. The reply's info object must
	 * hold status, remain, pts and pts_type, even when the deposit did not succeed.
	 */
	public EcardDepositResult depositEcard(String urs, String token, String cardNo, String cardPass)
			throws ServerApiException
	{
		String url = String.format("%s/games/%s/deposit/ecard", Constants.SERVER_URL, gameId);
		ArrayList paramList = buildCommonParams();
		paramList.add(new Param("id", urs));
		paramList.add(new Param("token", token));
		paramList.add(new Param("cardno", cardNo));
		paramList.add(new Param("cardpass", cardPass));

		String parseErr = resources
				.getString(R.string.netease_mpay__login_network_err_data_parsing);
		try {
			HttpClient.Response rsp = HttpClient.request(1,
					url, buildHeaders(), paramList, 30000, 30000);
			checkResponse(rsp);

			JSONTokener jsonParser = new JSONTokener(new String(rsp.body));
			JSONObject jsonBody;
			try {
				jsonBody = (JSONObject) jsonParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(parseErr);
			} catch (JSONException e) {
				throw new ServerApiException(parseErr);
			}

			try {
				JSONObject info = jsonBody.getJSONObject("info");
				EcardDepositResult r = new EcardDepositResult();
				// success is true only for the exact, case-sensitive status "OK"; "ok" or "FAIL"
				// both give false.
				r.success = "OK".equals(info.getString("status"));
				r.remain = info.getInt("remain");
				r.points = info.getInt("pts");
				r.pointsType = info.getString("pts_type");
				return r;
			} catch (JSONException e) {
			}
			throw new ServerApiException(
					resources
							.getString(R.string.netease_mpay__login_network_err_server));

		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * Submits an amount and two card numbers for an order. It returns normally only when the
	 * reply's order.status is exactly 1.
	 */
	public void payByMobileCard(String urs, String token, String orderId,
			String selectAmount, String cardNum1, String cardNum2, String cardType)
			throws ServerApiException
	{
		String url = String.format("%s/games/%s/orders/%s/payments/mobilecard",
				Constants.SERVER_URL, gameId, orderId);
		ArrayList paramList = buildCommonParams();
		paramList.add(new Param("id", urs));
		paramList.add(new Param("token", token));
		paramList.add(new Param("select_amount", selectAmount));
		paramList.add(new Param("cardnum1", cardNum1));
		paramList.add(new Param("cardnum2", cardNum2));

		String parseErr = resources
				.getString(R.string.netease_mpay__login_network_err_data_parsing);
		try {
			HttpClient.Response rsp = HttpClient.request(1,
					url, buildHeaders(), paramList, 30000, 30000);
			checkResponse(rsp);

			JSONTokener jsonParser = new JSONTokener(new String(rsp.body));
			JSONObject jsonBody;
			try {
				jsonBody = (JSONObject) jsonParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(parseErr);
			} catch (JSONException e) {
				throw new ServerApiException(parseErr);
			}

			try {
				// The ServerApiException thrown here is not a JSONException, so it leaves the
				// method directly with the data-parsing message instead of reaching the
				// server-error throw below.
				if (jsonBody.getJSONObject("order").getInt("status") != 1) {
					throw new ServerApiException(parseErr);
				}
				return;
			} catch (JSONException e) {
			}
			throw new ServerApiException(
					resources
							.getString(R.string.netease_mpay__login_network_err_server));

		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * Maps the five pay_methods keys to PayChannel keys: ecard, alipay and epay pass through
	 * unchanged, mobilecard becomes mcard and unionpay becomes uppay. Any other name, including
	 * null, returns null, because every equals test is made on the literal.
	 */
	private String toPayChannelKey(String name) {
		String key = null;

		if ("ecard".equals(name)) {
			key = "ecard";
		} else if ("alipay".equals(name)) {
			key = "alipay";
		} else if ("mobilecard".equals(name)) {
			key = "mcard";
		} else if ("unionpay".equals(name)) {
			key = "uppay";
		} else if ("epay".equals(name)) {
			key = "epay";
		}

		return key;
	}

	/**
	 * What parseResponseError produces: the server's numeric error code and reason. When the body
	 * can't be read, code is -1 and message is the caller's fallback text, which sends
	 * checkResponse to its default branch.
	 */
	private class ParsedError
	{
		public int code;
		public String message;

		public ParsedError(int c, String m)
		{
			code = c;
			message = m;
		}
	}

	/**
	 * Boxed HttpException type numbers mapped to localized strings, filled once in the
	 * constructor.
	 */
	private HashMap errorMessages;
	/**
	 * Used for any type number that has no entry in errorMessages.
	 */
	private String defaultError;

	/**
	 * Loads the strings for HttpException types 1 through 9. It reads the resources field, which
	 * is why the constructor assigns resources before calling it.
	 */
	@SuppressLint("UseSparseArrays")
	private void initErrorMessages(Context context)
	{
		errorMessages = new HashMap();
		errorMessages
				.put(4,
						resources
								.getString(R.string.netease_mpay__login_network_err_client_protocol));
		errorMessages
				.put(5,
						resources
								.getString(R.string.netease_mpay__login_network_err_request_method));
		errorMessages
				.put(2,
						resources
								.getString(R.string.netease_mpay__login_network_err_server_status));
		errorMessages
				.put(3,
						resources
								.getString(R.string.netease_mpay__login_network_err_server_read));
		errorMessages
				.put(1,
						resources
								.getString(R.string.netease_mpay__login_network_err_param_encoding));
		errorMessages
				.put(6,
						resources
								.getString(R.string.netease_mpay__login_network_err_no_perr_certificate));
		errorMessages
				.put(8,
						resources
								.getString(R.string.netease_mpay__login_network_err_no_perr_certificate_date_error));
		errorMessages
				.put(7,
						resources
								.getString(R.string.netease_mpay__login_network_err_invalid_url_address));
		errorMessages
				.put(9,
						resources
								.getString(R.string.netease_mpay__login_network_err_illegal_param));

		defaultError = resources
				.getString(R.string.netease_mpay__login_network_err_fetchurl_others);
	}

	/**
	 * Turns an HttpException type into user-facing text. For example, type 7 gives its invalid-URL
	 * string, and an unmapped type such as 12 returns defaultError at once, skipping the cmwap
	 * check. Type 3 or 4 on a cmwap connection gives the cmwap bad-network string instead of the
	 * table entry.
	 */
	private String getErrorMessage(int type)
	{
		// The int is autoboxed, so it matches the Integer keys put into the map.
		String msg = (String) errorMessages.get(type);
		if (msg == null)
			return defaultError;

		// cmwap 网络下的协议和读取错误给出单独提示
		if (type == 4 || type == 3) {
			if (NetworkUtils.isCmwap(context)) {
				msg = resources
						.getString(R.string.netease_mpay__login_network_err_cmwap_bad_network);
			}
		}
		return msg;
	}

	/**
	 * Uses parseResponseError's own fallback, the data-parsing text, when the error body can't be
	 * read.
	 */
	private void checkResponse(HttpClient.Response rsp)
			throws ServerApiException
	{
		checkResponse(rsp, null);
	}

	/**
	 * Returns for 200 and 201; any other status always throws, and the HTTP status never picks the
	 * subclass. For example, a 403 with {"code":"1312","reason":"expired"} throws
	 * TokenInvalidException("expired"). An HTML error page gives code -1 and ends as a plain
	 * ServerApiException carrying defaultMsg.
	 */
	private void checkResponse(HttpClient.Response rsp, String defaultMsg)
			throws ServerApiException
	{
		if (rsp.status == HttpURLConnection.HTTP_OK
				|| rsp.status == HttpURLConnection.HTTP_CREATED) {
			return;
		}

		ParsedError e;
		// null means "use the data-parsing text". fetchGameConfig passes its own config-specific
		// text instead.
		if (defaultMsg == null) {
			e = parseResponseError(new String(rsp.body));
		} else {
			e = parseResponseError(new String(rsp.body), defaultMsg);
		}

		// Each case is one of the SC_ constants declared near the end of the class. Code -1 and
		// every unlisted code fall to default.
		switch (e.code) {
		case SC_NEED_CAPTCHA:
			throw new NeedCaptchaException(e.message);

		case SC_TOKEN_INVALID:
			throw new TokenInvalidException(e.message);

		case SC_NO_PERMISSION:
			throw new NoPermissionException(e.message);

		case SC_SERVICE_UNAVAILABLE:
			throw new ServiceUnavailableException(e.message);

		case SC_NEED_VERIFICATION:
			throw new NeedVerificationException(e.message);

		case SC_RISK_CONTROL:
			throw new RiskControlException(e.message);

		case SC_PASSWORD_WRONG:
			throw new PasswordWrongException(e.message);

		case SC_ACCOUNT_LOCKED:
			throw new AccountLockedException(e.message);

		case SC_BIND_REQUIRED:
			throw new BindRequiredException(e.message);

		case SC_SESSION_EXPIRED:
			throw new SessionExpiredException(e.message);

		default:
			throw new ServerApiException(e.message);
		}
	}

	// 账号接口的通用返回码
	private void checkResultCode(String resultCode, ErrorReporter reporter)
			throws ServerApiException
	{
		// Covers the result codes shared by every account-service call: 601 to 609 and 422 all
		// throw. 602 becomes BindRequiredException, 608 and 609 become RiskControlException, 422
		// becomes SessionExpiredException, and the rest become plain ServerApiException with their
		// own string. Any other code is reported with the code as message, and then the method
		// returns.
		if (resultCode.equals("601")) {
			throw new ServerApiException(
					resources
							.getString(R.string.netease_mpay__login_mobile_common_err_601));
		} else if (resultCode.equals("602")) {
			throw new BindRequiredException(
					resources
							.getString(R.string.netease_mpay__login_mobile_common_err_602));
		} else if (resultCode.equals("603")) {
			throw new ServerApiException(
					resources
							.getString(R.string.netease_mpay__login_mobile_common_err_603));
		} else if (resultCode.equals("604")) {
			throw new ServerApiException(
					resources
							.getString(R.string.netease_mpay__login_mobile_common_err_604));
		} else if (resultCode.equals("605")) {
			throw new ServerApiException(
					resources
							.getString(R.string.netease_mpay__login_mobile_common_err_605));
		} else if (resultCode.equals("606")) {
			throw new ServerApiException(
					resources
							.getString(R.string.netease_mpay__login_mobile_common_err_606));
		} else if (resultCode.equals("607")) {
			throw new ServerApiException(
					resources
							.getString(R.string.netease_mpay__login_mobile_common_err_607));
		} else if (resultCode.equals("609") || resultCode.equals("608")) {
			throw new RiskControlException(
					resources
							.getString(R.string.netease_mpay__login_mobile_common_err_608));
		} else if (resultCode.equals("422")) {
			throw new SessionExpiredException(
					resources
							.getString(R.string.netease_mpay__login_mobile_common_err_422));
		} else {
			// Returning here is what callers rely on. Each caller then applies its own per-code
			// strings and throws. For example, sendSmsCode turns "412" into its 412 message after
			// this report, so even codes the caller handles specially, such as 427, are reported.
			reporter.setMessage(resultCode).report();
		}
	}

    /**
     * The fallback passed on is the data-parsing text.
     */
    private ParsedError parseResponseError(String rspText) {
        return parseResponseError(rspText, resources
                .getString(R.string.netease_mpay__login_network_err_data_parsing));
    }

    /**
     * Example: {"code":"1306","reason":"captcha"} gives (1306, "captcha"). {"code":"abc"} fails
     * Integer.valueOf and gives (-1, defaultMsg). A body with a valid code but no reason also
     * gives (-1, defaultMsg), because reason is read after the code and its failure discards both.
     */
    private ParsedError parseResponseError(String rspText, String defaultMsg) {
        JSONObject jsonBody;
        try {
            JSONTokener jsonParser = new JSONTokener(new String(rspText));
            jsonBody = (JSONObject) jsonParser.nextValue();
        } catch (ClassCastException e) {
            return new ParsedError(-1, defaultMsg);
        } catch (JSONException e) {
            return new ParsedError(-1, defaultMsg);
        }

        try {
            int errCode = Integer.valueOf(jsonBody.getString("code"));
            return new ParsedError(errCode, jsonBody.getString("reason"));
        } catch (JSONException e) {
        } catch (NumberFormatException e) {
        }
        return new ParsedError(-1, defaultMsg);
    }

    /**
     * Builds the Accept-Language value as lower-case language-country: zh_TW gives "zh-tw" and
     * en_US gives "en-us". A locale with an empty language or country, such as plain "en", falls
     * back to "zh-cn".
     */
    @SuppressLint("DefaultLocale")
	private String getLocaleTag()
    {
    	Locale locale = Locale.getDefault();
    	String defaultTag = "zh-cn";

    	if (locale == null) {
    		return defaultTag;
    	}
    	String language = locale.getLanguage();
    	String country = locale.getCountry();
    	if (language == null || country == null) {
    		return defaultTag;
    	}

    	// toLowerCase without an explicit Locale is what the DefaultLocale lint suppression above
    	// covers.
    	language = language.trim().toLowerCase();
    	country = country.trim().toLowerCase();
    	if (language.equals("") || country.equals("")) {
    		return defaultTag;
    	}

    	return language + "-" + country;
    }

    /**
     * Headers for game-server calls: form content type, the locale tag, and a User-agent made of
     * appName/versionCode, the fixed SDK token, then (model;sdkInt). For example, package
     * com.example.demo at versionCode 12 on model Pixel with SDK 30 starts "demo/12" and ends
     * "(Pixel;30)".
     */
    private HashMap buildHeaders()
    {
        HashMap headers = new HashMap();
        headers.put("Content-type", "application/x-www-form-urlencoded");
        headers.put("Accept-Language", getLocaleTag());
        try {
            String model = Build.MODEL;
            String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);

            String appNameVersion = appName + "/" + versionCode;
            String sdkNameVersion = "PlaySdk" + "/" + "a1.14.4";
            // Models longer than 50 characters are cut to their first 50, the same limit
            // registerDevice applies to device_type.
            String deviceInfo = "(" + ((model.length() > 50) ? model.substring(0, 50) : model)
                    + ";" + sdkVersion + ")";
            headers.put("User-agent", appNameVersion + " " + sdkNameVersion + " " + deviceInfo);
        } catch (Exception e) {
            // Any exception while building the full string, for example a null Build.MODEL failing
            // length(), leaves only the SDK token as User-agent.
            headers.put("User-agent", "PlaySdk/a1.14.4");
        }
        return headers;
    }

    private String extractAccountName(String account) {
    	if (account == null || account.indexOf("@") == -1) {
    		return null;
    	}
    	String[] names = account.split("@");
    	return names[0];
    }

    /**
     * Returns a new list on each call, so callers can append their own fields. gv and gvn come
     * from the package info read in the constructor, and cv is the fixed SDK version text also
     * used in buildHeaders.
     */
    private ArrayList buildCommonParams()
    {
        ArrayList paramList = new ArrayList();
        paramList.add(new Param("gv", "" + versionCode));
        paramList.add(new Param("gvn", "" + versionName));
        paramList.add(new Param("cv", "a1.14.4"));
        return paramList;
    }

	/**
	 * Filled by registerDevice. key holds the bytes EncodingUtils.decode produced from the reply's
	 * key string, the same byte[] form the encrypting methods here take as their key argument.
	 */
	public static final class DeviceInfo {
		public byte[] key;
		public String deviceId;
		public String ursDeviceId;
	}

	/**
	 * Filled by loginByUsername, bindAccount, loginByWeibo and loginByQq. bindUserId stays null
	 * when the reply omits it, and loginByUsername and bindAccount leave displayUsername null.
	 */
	public static final class UserLoginResult {
		public String token;
		public String userId;
		public int loginType;
		public String bindUserId = null;
		public String extUserId;
		public String extAccessToken;
		public String displayUsername = null;
	}

	/**
	 * These defaults are what checkUser returns when a captcha is required: needCaptcha true,
	 * hasToken false, needBind -1 and null strings.
	 */
	public static final class UserCheckResult {
		public boolean needCaptcha = false;
		public boolean hasToken = false;

        /**
         * -1 marks that the reply had no need_bind.
         */
        public int needBind = -1;
        public String token;
        public String avatar;
        public String nickname;
	}

	/**
	 * Filled by loginByMobile. The three helpers answer false when verifyStatus is null instead of
	 * failing.
	 */
	public class UserQueryResult {
		public String userId;
		public String token;
		public int loginType;
		public String bindUserId;
		public String displayUsername;
		public VerifyStatus verifyStatus;

		public boolean isSmsRequired() {
			return (verifyStatus == null) ? false : verifyStatus.isSmsRequired();
		}

		public boolean isPasswordRequired() {
			return (verifyStatus == null) ? false : verifyStatus.isPasswordRequired();
		}

		public boolean isEmailRequired() {
			return (verifyStatus == null) ? false : verifyStatus.isEmailRequired();
		}
	}

	/**
	 * needBind is -1 when the guest login reply omits need_bind.
	 */
	public static final class GuestLoginResult {
		public String displayUsername;
		public String userId;
		public String token;
		public String udid;
		public int loginType;
		public int needBind;
	}

	/**
	 * The mobile login methods append the account domain to ssn when it is missing. loginByToken
	 * keeps the token it was given, while the SMS and password logins take token from the
	 * decrypted reply.
	 */
	public static final class MobileLoginResult {
		public String ydAccount;
		public String ssn;
		public String token;
	}

	/**
	 * Filled by checkMobileRegistered; when registered is false, passwordSet is false too.
	 */
	public class MobileRegisterState {
		public boolean registered;
		public boolean passwordSet;
	}

	/**
	 * When sent is false, upstreamCode and upstreamNumber carry the code and number from the 411
	 * reply. Otherwise both stay null.
	 */
	public class SmsCodeResult {
		public boolean sent;
		public String upstreamCode;
		public String upstreamNumber;
	}

	/**
	 * email is null when the service returns a blank or whitespace-only address, and trimmed
	 * otherwise.
	 */
	public class SecurityStatus {
		public String ydAccount;
		public String ssn;
		public boolean passwordSet;
		public String email;
		public boolean emailActive;
	}

	/**
	 * nextRefresh is the server's next_refresh copied as a long without conversion.
	 */
	public static final class WeixinRefreshResult {
		public String displayUsername;
		public String userId;
		public String token;
		public String extAccessToken;
		public String bindUserId;
		public long nextRefresh;
		public int loginType;
	}

	/**
	 * Like WeixinRefreshResult, plus extUserId and extRefreshToken, which only the initial
	 * authorization returns.
	 */
	public static final class WeixinLoginResult {
		public String displayUsername;
		public String userId;
		public String token;
		public String extUserId;
		public String extAccessToken;
		public String extRefreshToken;
		public String bindUserId;
		public long nextRefresh;
		public int loginType;
	}

	public static final class ThirdpartyLoginResult {
		public String displayUsername;
		public String userId;
		public String token;
		public int loginType;
	}

	/**
	 * Package-private fields; fetchUserProfile sets each to "" when the server leaves it out.
	 */
	public static final class UserProfile {
		String nickname;
		String avatar;
	}

	public class FriendSuggestion {
		public String weiboUid;
		public String userId;
	}

	/**
	 * Package-private fields filled by fetchAlitvOrder; all four are required in the reply.
	 */
	public class AlitvOrder {
		String orderId;
		String goodsName;
		String price;
		String notifyUrl;
	}

	/**
	 * success stays false unless the reply's status is exactly "OK".
	 */
	public class EcardDepositResult {
		int remain;
		int points;
		String pointsType;
		boolean success = false;
	}

	/**
	 * emailWebUrls holds GameStore.EmailWebUrl items in the order the server lists them.
	 */
	public class CommonConfig {
		public long timeout;
		ArrayList emailWebUrls;
	}

	public static class PayInfo {
		public String gameName;
		public String goodsName;
		public String price;
		public String discountPrice;
		public String discountReason;
		/**
		 * Holds PayChannel items, one per pay_methods entry.
		 */
		public ArrayList payChannels;
	}

	/**
	 * Parcelable form of one payment option. The Parcel constructor must read fields in exactly
	 * the order writeToParcel writes them: key, enabled, reason, price, discountPrice,
	 * discountReason, hot, status, balance, selectAmounts. Changing one side without the other
	 * shifts every later field.
	 */
	public static class PayChannel implements Parcelable {
		/**
		 * Android looks up this public static field by the name CREATOR when it rebuilds the
		 * object from a Parcel.
		 */
		public static final Parcelable.Creator CREATOR = new PayChannelCreator();
		public String key;
		public boolean enabled;
		public String reason;
		public String price;
		public String discountPrice;
		public String discountReason;
		public boolean hot;
		public int status;
		public int balance;
		public String selectAmounts;

		public PayChannel() {}

		/**
		 * Booleans travel as ints, and only the value 1 reads back as true.
		 */
		public PayChannel(Parcel parcel) {
			key = parcel.readString();
			enabled = parcel.readInt() == 1;
			reason = parcel.readString();
			price = parcel.readString();
			discountPrice = parcel.readString();
			discountReason = parcel.readString();
			hot = parcel.readInt() == 1;
			status = parcel.readInt();
			balance = parcel.readInt();
			selectAmounts = parcel.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel parcel, int flags) {
			parcel.writeString(key);
			// Writes 1 or 0 so the == 1 reads in the Parcel constructor restore the same flags.
			parcel.writeInt(enabled ? 1 : 0);
			parcel.writeString(reason);
			parcel.writeString(price);
			parcel.writeString(discountPrice);
			parcel.writeString(discountReason);
			parcel.writeInt(!hot ? 0 : 1);
			parcel.writeInt(status);
			parcel.writeInt(balance);
			parcel.writeString(selectAmounts);
		}
	}

	/**
	 * Downloads the per-game config, sending device_udid, and flattens it into GameConfig. Every
	 * failure uses config-specific text: errStr for unreadable error bodies, non-objects and
	 * missing required fields, and the config network texts for HttpException.
	 */
	public GameConfig fetchGameConfig() throws ServerApiException
	{
		String url = String.format("%s/games/%s/config", Constants.SERVER_URL, gameId);
		String errStr = resources
				.getString(R.string.netease_mpay__login_fetch_config_server_error);

		ArrayList paramList = buildCommonParams();
		paramList.add(new Param("device_udid",
				DeviceUtils.getUdid(context)));

		try {
			HttpClient.Response rsp = HttpClient.request(0,
					url, buildHeaders(), paramList, 30000, 30000);
			// Passing errStr makes an error body without a readable code surface as the config
			// server-error text rather than the generic data-parsing one.
			checkResponse(rsp, errStr);

			try {
				JSONTokener jsonParser = new JSONTokener(
						new String(rsp.body));
				JSONObject jsonBody = (JSONObject) jsonParser
						.nextValue();
				// game.config and its five children cv_info, updates, modules, payments and
				// deposits are all required. Missing any one fails the whole config with errStr.
				JSONObject config = jsonBody.getJSONObject("game")
						.getJSONObject("config");

				GameConfig c = new GameConfig();
				c.expireTime = config.getLong("expire_time");
				c.gameAlias = config.getString("game_alias");
				c.ursPid = config.getString("urs_pid");

		        JSONObject cvInfo = config.getJSONObject("cv_info");
				JSONObject updates = config.getJSONObject("updates");
				JSONObject modules = config.getJSONObject("modules");
				JSONObject payments = config.getJSONObject("payments");
				JSONObject deposits = config.getJSONObject("deposits");

				JSONObject forumModule = modules.getJSONObject("forum");
				c.forumEnabled = forumModule.getBoolean("enabled");
				// Status rule used by the modules below: an enabled module is forced to status 1,
				// and "status" is read, and required, only for a disabled one. For example,
				// {"enabled":false,"status":3} gives 3, and {"enabled":true} gives 1.
				c.forumStatus = (c.forumEnabled) ? 1 : forumModule.getInt("status");
				c.forumReason = forumModule.optString("reason");
				c.forumTitle = forumModule.optString("title");
				c.forumUrl = forumModule.optString("url");

				JSONObject scoreModule = modules.getJSONObject("points");
				c.pointsEnabled = scoreModule.getBoolean("enabled");
				c.pointsStatus = (c.pointsEnabled) ? 1 : scoreModule.getInt("status");
				c.pointsReason = scoreModule.optString("reason");
				c.pointsRuleUrl = scoreModule.optString("rule_url");
				c.pointsGuestRuleUrl = scoreModule.optString("guest_rule_url");

				JSONObject shareModule = modules.getJSONObject("share");
				c.shareEnabled = shareModule.getBoolean("enabled");
				c.shareStatus = (c.shareEnabled) ? 1 : shareModule.getInt("status");
				c.shareReason = shareModule.optString("reason");

                JSONObject mallModule = modules.getJSONObject("mall");
                c.mallEnabled = mallModule.getBoolean("enabled");
                c.mallStatus = (c.mallEnabled) ? 1 : mallModule.getInt("status");
                c.mallReason = mallModule.optString("reason");

                JSONObject taskModule = modules.getJSONObject("task");
                c.taskEnabled = taskModule.getBoolean("enabled");
                c.taskStatus = (c.taskEnabled) ? 1 : taskModule.getInt("status");
                c.taskReason = taskModule.optString("reason");

                JSONObject gameModule = modules.getJSONObject("gamecenter");
                c.gamecenterEnabled = gameModule.getBoolean("enabled");
                c.gamecenterStatus = (c.gamecenterEnabled) ? 1 : gameModule.getInt("status");
                c.gamecenterReason = gameModule.optString("reason");

                JSONObject messageModule = modules.getJSONObject("mail");
				c.mailEnabled = messageModule.getBoolean("enabled");
				c.mailStatus = (c.mailEnabled) ? 1 : messageModule.getInt("status");
				c.mailReason = messageModule.optString("reason");
				// Defaults to -1 when expire_time is absent, so an explicit 0 stays
				// distinguishable.
				c.mailExpireTime = messageModule.optLong("expire_time", -1);

                JSONObject paymentModule = modules.getJSONObject("payment");
				c.paymentEnabled = paymentModule.getBoolean("enabled");
				c.paymentStatus = (c.paymentEnabled) ? 1 : paymentModule.getInt("status");
				c.paymentReason = paymentModule.optString("reason");

                JSONObject depositModule = modules.getJSONObject("deposit");
				c.depositEnabled = depositModule.getBoolean("enabled");
				c.depositStatus = (c.depositEnabled) ? 1 : depositModule.getInt("status");
				c.depositReason = depositModule.optString("reason");

                JSONObject nicknameModule = modules.getJSONObject("nickname_and_avatar");
				c.nicknameAvatarEnabled = nicknameModule.getBoolean("enabled");
				c.nicknameAvatarSettingUrl = nicknameModule.optString("setting_url");

                JSONObject loginWeibo = modules.getJSONObject("login.weibo");
                c.weiboLoginEnabled = loginWeibo.getBoolean("enabled");
				// Only enabled is required for this module; an absent hot flag reads as false.
				c.weiboLoginHot = loginWeibo.optBoolean("hot");

				JSONObject exitPopupModule = modules.getJSONObject("exit.popup");
				c.exitPopupEnabled = exitPopupModule.getBoolean("enabled");

				// login.urs is the only login module read with optJSONObject. When it is absent,
				// ursLoginHot is false instead of the whole config failing.
				JSONObject loginUrs = modules.optJSONObject("login.urs");
				final String KEY_HOT = "hot";
        		c.ursLoginHot = loginUrs == null ? false : loginUrs.optBoolean(KEY_HOT);

				JSONObject loginGuest = modules.getJSONObject("login.guest");
        		c.guestLoginEnabled = loginGuest.getBoolean("enabled");
        		// remind_from, remind_interval and remind_if_pay are required. guest_bind_tips
        		// becomes null, not "", when absent.
        		c.guestRemindFrom = loginGuest.getInt("remind_from");
        		c.guestRemindInterval = loginGuest.getInt("remind_interval");
        		c.guestRemindIfPay = loginGuest.getBoolean("remind_if_pay");
        		c.guestBindTips = loginGuest.optString("guest_bind_tips", null);
        		c.guestLoginHot = loginGuest.optBoolean(KEY_HOT);

        		JSONObject loginMobile = modules.getJSONObject("login.mobile");
        		c.mobileLoginEnabled = loginMobile.getBoolean("enabled");
        		c.mobileLoginHot = loginMobile.optBoolean(KEY_HOT);

        		JSONObject loginWeixin = modules.getJSONObject("login.weixin");
        		c.weixinLoginEnabled = loginWeixin.getBoolean("enabled");
        		c.weixinLoginHot = loginWeixin.optBoolean(KEY_HOT);

        		JSONObject loginQQ = modules.getJSONObject("login.qq");
        		c.qqLoginEnabled = loginQQ.getBoolean("enabled");
        		c.qqLoginHot = loginQQ.optBoolean(KEY_HOT);

        		JSONObject loginQrcode = modules.getJSONObject("login.qrcode");
        		c.qrcodeLoginEnabled = loginQrcode.getBoolean("enabled");
        		// reason is required for the qrcode module even when it is enabled.
        		c.qrcodeLoginReason = loginQrcode.getString("reason");

                JSONObject mobileReg = modules.getJSONObject("register.mobile");
        		c.mobileRegisterUrl = mobileReg.getString("url");

                JSONObject ursReg = modules.getJSONObject("register.urs");
        		c.ursRegisterUrl = ursReg.getString("url");

        		JSONObject stats = modules.getJSONObject("stats");
        		// Absent stats keys default to: enabled false, yd_account false, wifi_only true,
        		// online_report true, role_info_report true, upload_interval 0.
        		c.statsEnabled = stats.optBoolean("enabled", false);
        		c.statsYdAccount = stats.optBoolean("yd_account");
        		c.statsWifiOnly = stats.optBoolean("wifi_only", true);
        		c.statsOnlineReport = stats.optBoolean("online_report", true);
        		c.statsRoleInfoReport = stats.optBoolean("role_info_report", true);
        		c.statsUploadInterval = stats.optInt("upload_interval");

        		JSONObject friends = modules.getJSONObject("friends");
        		c.friendsEnabled = friends.optBoolean("enabled", false);
        		// Absent friends keys default to: batch_limit 200, resync_nonsdk_interval 172800
        		// (2*24*60*60, two days of seconds) and resync_all_interval 1209600 (two weeks of
        		// seconds).
        		c.friendsBatchLimit = friends.optInt("batch_limit", 200);
        		c.friendsResyncNonsdkInterval = friends.optLong("resync_nonsdk_interval", 2 * 24 * 60 * 60);
        		c.friendsResyncAllInterval = friends.optLong("resync_all_interval", 2 * 7 * 24 * 60 * 60);

                // Each payments and deposits entry must be an object with a boolean enabled, and
                // ecard also needs only_urs. The other keys fall back to false, "" or 0 when
                // absent.
                JSONObject epay = payments.getJSONObject("epay");
				c.epayPaymentEnabled = epay.getBoolean("enabled");
				c.epayPaymentHot = epay.optBoolean(KEY_HOT);

                JSONObject ecard = payments.getJSONObject("ecard");
		        c.ecardPaymentEnabled = ecard.getBoolean("enabled");
		        c.ecardPaymentHot = ecard.optBoolean(KEY_HOT);
		        c.ecardPaymentOnlyUrs = ecard.getBoolean("only_urs");
		        c.ecardPaymentReason = ecard.optString("reason");

				JSONObject mcard = payments.getJSONObject("mobilecard");
				c.mobilecardPaymentEnabled = mcard.getBoolean("enabled");
				c.mobilecardPaymentHot = mcard.optBoolean(KEY_HOT, false);
				c.mobilecardDepositBalance = mcard.optBoolean("deposit_balance", false);

                JSONObject upay = payments.getJSONObject("unionpay");
				c.unionpayPaymentEnabled = upay.getBoolean("enabled");
				c.unionpayPaymentHot = upay.optBoolean(KEY_HOT, false);

                JSONObject apay = payments.getJSONObject("alipay");
				c.alipayPaymentEnabled = apay.getBoolean("enabled");
				c.alipayPaymentHot = apay.optBoolean(KEY_HOT, false);
				c.alipayPaymentVerifyUrl = apay.optString("verify_url");
				c.alipayPaymentLimitTime = apay.optInt("limit_time");
				c.alipayPaymentLimitAmount = apay.optInt("limit_amount");

				JSONObject ptemp = deposits.getJSONObject("epay");
				c.epayDepositEnabled = ptemp.getBoolean("enabled");
				c.epayDepositHot = ptemp.optBoolean(KEY_HOT);

                JSONObject etemp = deposits.getJSONObject("ecard");
		        c.ecardDepositEnabled = etemp.getBoolean("enabled");
		        c.ecardDepositHot = etemp.optBoolean(KEY_HOT);
		        c.ecardDepositOnlyUrs = etemp.getBoolean("only_urs");
		        c.ecardDepositReason = etemp.optString("reason");

                JSONObject mtemp = deposits.getJSONObject("mobilecard");
				c.mobilecardDepositEnabled = mtemp.getBoolean("enabled");
				c.mobilecardDepositHot = mtemp.optBoolean(KEY_HOT, false);

				JSONObject utemp = deposits.getJSONObject("unionpay");
				c.unionpayDepositEnabled = utemp.getBoolean("enabled");
				c.unionpayDepositHot = utemp.optBoolean(KEY_HOT, false);

                JSONObject atemp = deposits.getJSONObject("alipay");
				c.alipayDepositEnabled = atemp.getBoolean("enabled");
				c.alipayDepositHot = atemp.optBoolean(KEY_HOT, false);
				c.alipayDepositVerifyUrl = atemp.optString("verify_url");
				c.alipayDepositLimitTime = atemp.optInt("limit_time");
				c.alipayDepositLimitAmount = atemp.optInt("limit_amount");

                // Both cv_info keys are optional: verify_status defaults to false and warning_text
                // to "".
                c.cvVerifyStatus = cvInfo.optBoolean("verify_status", false);
                c.cvWarningText = cvInfo.optString("warning_text");

                // Each updates entry must exist as an object, but its keys are optional, so {}
                // gives enabled false, version 0 and expire_time 0.
                JSONObject darenUpdate = updates.getJSONObject("daren");
				c.darenUpdateEnabled = darenUpdate.optBoolean("enabled");
				c.darenUpdateVersion = darenUpdate.optLong("version");
				c.darenUpdateExpireTime = darenUpdate.optInt("expire_time");

                JSONObject shareUpdate = updates.getJSONObject("share");
				c.shareUpdateEnabled = shareUpdate.optBoolean("enabled");
				c.shareUpdateVersion = shareUpdate.optLong("version");

                JSONObject mallUpdate = updates.getJSONObject("mall");
				c.mallUpdateEnabled = mallUpdate.optBoolean("enabled");
				c.mallUpdateVersion = mallUpdate.optLong("version");

                JSONObject taskUpdate = updates.getJSONObject("task");
				c.taskUpdateEnabled = taskUpdate.optBoolean("enabled");
				c.taskUpdateVersion = taskUpdate.optLong("version");

                JSONObject gamecenterUpdates = updates.getJSONObject("gamecenter");
				c.gamecenterUpdateEnabled = gamecenterUpdates.optBoolean("enabled");
				c.gamecenterUpdateVersion = gamecenterUpdates.optLong("version");

                JSONObject forumUpdates = updates.getJSONObject("forum");
				c.forumUpdateEnabled = forumUpdates.optBoolean("enabled");
				c.forumUpdateVersion = forumUpdates.optLong("version");

                JSONObject depositUpdates = updates.getJSONObject("deposit");
				c.depositUpdateEnabled = depositUpdates.optBoolean("enabled");
				c.depositUpdateVersion = depositUpdates.optLong("version");

				return c;
			} catch (ClassCastException e) {
				throw new ServerApiException(errStr);
			} catch (JSONException e) {
				throw new ServerApiException(errStr);
			}
		} catch (HttpClient.HttpException e) {
			String networkErrStr = resources
					.getString(R.string.netease_mpay__login_fetch_config_network_error);
			// Only HttpException types 6 and 8 get their own config text. Every other type gets
			// the generic config network text, and getErrorMessage, with its cmwap substitution,
			// is not used here.
			switch (e.getType()) {
			case 6:
				networkErrStr = resources
						.getString(R.string.netease_mpay__login_fetch_config_https_error);
				break;

			case 8:
				networkErrStr = resources
						.getString(R.string.netease_mpay__login_fetch_config_https_date_error);
				break;

			default:
				break;
			}
			throw new NetworkErrorException(networkErrStr);

		} catch (ClassCastException e) {
			throw new ServerApiException(errStr);
		}
	}

	/**
	 * Reads the game-independent common.json with no query fields. timeout and every email_web_url
	 * item's pattern and url are required, so one bad item fails the whole call with the
	 * data-parsing message.
	 */
	public CommonConfig fetchCommonConfig() throws ServerApiException
	{
		String url = Constants.SERVER_URL + "/config/common.json";
		String parseErr = resources
				.getString(R.string.netease_mpay__login_network_err_data_parsing);
		try {
			HttpClient.Response rsp = HttpClient.request(0,
					url, buildHeaders(), null, 30000, 30000);
			checkResponse(rsp);

			try {
				CommonConfig config = new CommonConfig();
				JSONObject jsonBody = (JSONObject) new JSONTokener(new String(rsp.body)).nextValue();
				config.timeout = jsonBody.getLong("timeout");
				JSONArray urls = jsonBody.getJSONArray("email_web_url");
				config.emailWebUrls = new ArrayList();
				for (int i = 0; i < urls.length(); i++) {
					JSONObject item = urls.getJSONObject(i);
					GameStore.EmailWebUrl webUrl = new GameStore.EmailWebUrl();
					webUrl.pattern = item.getString("pattern");
					webUrl.url = item.getString("url");
					config.emailWebUrls.add(webUrl);
				}
				return config;
			} catch (ClassCastException e) {
				throw new ServerApiException(parseErr);
			} catch (JSONException e) {
				throw new ServerApiException(parseErr);
			}
		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		} catch (ClassCastException e) {
			throw new ServerApiException(parseErr);
		}
	}

	/**
	 * Only the content type is set. The third-party and account-service calls use this, so they
	 * send no Accept-Language or User-agent from buildHeaders.
	 */
	private HashMap buildFormHeaders() {
		HashMap headers = new HashMap();
		headers.put("Content-type", "application/x-www-form-urlencoded");
		return headers;
	}

	// 解析 callback( ... ); 格式的返回，失败时抛出 NullPointerException
	private JSONObject parseJsonpCallback(String rspText) {
		// Example: '  callback( {"openid":"x"} );' is trimmed, stripped of both wrappers, trimmed
		// again and parsed to {"openid":"x"}. After trimming the text must start exactly with the
		// prefix, so "callback (" with a space fails. "callback();" leaves "", which JSONTokener
		// rejects, again ending in NullPointerException.
		if (rspText == null) {
			throw new NullPointerException();
		}

		JSONObject json = null;

		String data = rspText.trim();
		final String PREFIX = "callback(";
		final String SUFFIX = ");";

		if (!data.startsWith(PREFIX) || !data.endsWith(SUFFIX)) {
			throw new NullPointerException();
		}

		try {
			data = data.substring(PREFIX.length(), data.length() - SUFFIX.length());
			// A JSON array or other non-object inside the parentheses fails the cast and is
			// reported the same way.
			json = (JSONObject) new JSONTokener(data.trim()).nextValue();
		} catch (IndexOutOfBoundsException e) {
			throw new NullPointerException();
		} catch (JSONException e) {
			throw new NullPointerException();
		} catch (ClassCastException e) {
			throw new NullPointerException();
		}

		return json;
	}

	/**
	 * Decides which QQ error codes become NeedCaptchaException. Both ends of the range are
	 * inclusive: -1, 100000 and 100031 match, while 0, 110 and 100032 do not.
	 */
	private static final class ErrorCodeChecker
    {
		// 100000 ~ 100031
		private static final int OTHER_ERRORS_MIN = 100000;
		private static final int OTHER_ERRORS_MAX = 100031;

        public static boolean isErrorCodeInRange(int c) {
        	return (c < 0 || (c >= OTHER_ERRORS_MIN && c <= OTHER_ERRORS_MAX));
		}
    }

	/**
	 * Asks the QQ graph endpoint for the openid behind an access token. A non-200/201 status
	 * throws ServerApiException whose message is the raw response body. The body is JSONP and goes
	 * through parseJsonpCallback, whose failures become the data-parsing message.
	 */
	public String fetchQqOpenid(String accessToken) throws ServerApiException {
		final String PARSE_ERR = resources.getString(R.string.netease_mpay__login_network_err_data_parsing);

		try {
			ArrayList params = new ArrayList();
			params.add(new Param("access_token", accessToken));

			HttpClient.Response rsp = HttpClient.request(
					0, "https://graph.qq.com/oauth2.0/me", buildFormHeaders(),
					params, 30000, 30000);
			if (rsp.status != HttpURLConnection.HTTP_OK && rsp.status != HttpURLConnection.HTTP_CREATED) {
				throw new ServerApiException(new String(rsp.body));
			}

			JSONObject json;
			try {
				json = parseJsonpCallback(new String(rsp.body));
			} catch (NullPointerException e) {
				throw new ServerApiException(PARSE_ERR);
			}

			// When both error and error_description are present, the call always throws:
			// NeedCaptchaException for codes in ErrorCodeChecker's range, plain ServerApiException
			// otherwise, each carrying the description. Those exceptions are not JSONException, so
			// the handler below doesn't catch them. A missing field, or an error that isn't an
			// int, falls through to the openid read.
			try {
				int errorCode = json.getInt("error");
				String description = json.getString("error_description");

				if (ErrorCodeChecker.isErrorCodeInRange(errorCode)) {
					throw new NeedCaptchaException(description);
				} else {
					throw new ServerApiException(description);
				}
			} catch (JSONException e) {
				// 没有 error 字段
			}

			try {
				// A reply with neither a usable error pair nor openid ends in the server-error
				// message.
				return json.getString("openid");
			} catch (JSONException e) {
				throw new ServerApiException(
						resources.getString(R.string.netease_mpay__login_network_err_server));
			}
		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
   		}
	}

    /**
     * Asks the WeChat auth endpoint whether an access token and openid still match. It returns
     * true only when errcode is 0 and false for any other integer. A missing errcode gives the
     * server-error message, and a non-200/201 status throws with the raw body as message.
     */
    public boolean checkWeixinAuthResult(String accessToken, String openid) throws ServerApiException {
    	final String PARSE_ERR = resources.getString(
    			R.string.netease_mpay__login_network_err_data_parsing);

    	try {
    		ArrayList params = new ArrayList();
    		params.add(new Param("access_token", accessToken));
    		params.add(new Param("openid", openid));

    		HttpClient.Response rsp = HttpClient.request(
    				0, "https://api.weixin.qq.com/sns/auth", buildFormHeaders(),
    				params, 30000, 30000);
    		if (rsp.status != HttpURLConnection.HTTP_OK && rsp.status != HttpURLConnection.HTTP_CREATED) {
    			throw new ServerApiException(new String(rsp.body));
    		}

    		JSONTokener jsonParser = new JSONTokener(new String(rsp.body));
    		JSONObject json;
    		try {
    			json = (JSONObject) jsonParser.nextValue();
    		} catch (ClassCastException e) {
    			throw new ServerApiException(PARSE_ERR);
    		} catch (JSONException e) {
    			throw new ServerApiException(PARSE_ERR);
    		}

    		try {
    			return (json.getInt("errcode") == 0);
    		} catch (JSONException e) {
    			throw new ServerApiException(
    					resources
    					.getString(R.string.netease_mpay__login_network_err_server));
    		}

    	} catch (HttpClient.HttpException e) {
    		throw new NetworkErrorException(getErrorMessage(e.getType()));
    	}
    }

	/**
	 * Refreshes a WeChat-based session from a stored refresh token, sending game_id as a field
	 * rather than in the path. Every user field except bind_user_id is required, and bind_user_id
	 * becomes null when absent.
	 */
	public WeixinRefreshResult refreshWeixinLogin(String deviceId, String userId, String refreshToken)
			throws ServerApiException {
    	String url = String.format("%s/api/users/login/weixin/refresh" , Constants.SERVER_URL);
    	String parseErr = resources.getString(R.string.netease_mpay__login_network_err_data_parsing);

        ArrayList paramList = buildCommonParams();
        paramList.add(new Param("game_id", this.gameId));
        paramList.add(new Param("device_id", deviceId));
        paramList.add(new Param("user_id", userId));
        paramList.add(new Param("refresh_token", refreshToken));
        try {
    		HttpClient.Response rsp = HttpClient.request(1, url,
    				buildHeaders(), paramList, 30000, 30000);
    		checkResponse(rsp);

    		JSONTokener jsonParser = new JSONTokener(new String(rsp.body));
    		JSONObject jsonBody;
    		try {
    			jsonBody = (JSONObject) jsonParser.nextValue();
    		} catch (ClassCastException e) {
    			throw new ServerApiException(parseErr);
    		} catch (JSONException e) {
    			throw new ServerApiException(parseErr);
    		}

            // Declared outside the try so the JSONException handler can throw, and only a fully
            // filled result reaches the return.
            WeixinRefreshResult r;
        	try {
            	r = new WeixinRefreshResult();
                JSONObject userInfo = jsonBody.getJSONObject("user");
                r.userId = userInfo.getString("id");
                r.token = userInfo.getString("token");
                r.loginType = userInfo.getInt("login_type");
                r.bindUserId = userInfo.optString("bind_user_id", null);
                r.displayUsername = userInfo.getString("display_username");
                r.extAccessToken = userInfo.getString("ext_access_token");
                r.nextRefresh = userInfo.getLong("next_refresh");
            } catch (JSONException e) {
            	throw new ServerApiException(resources.getString(R.string.netease_mpay__login_network_err_server));
            }
        	return r;
        } catch (HttpClient.HttpException e) {
    		throw new NetworkErrorException(getErrorMessage(e.getType()));
        }
	}

    /**
     * Exchanges a WeChat authorization code for a game session. Besides the usual user fields, the
     * reply must carry ext_user_id, ext_access_token, ext_refresh_token and next_refresh, or the
     * server-error message is thrown.
     */
    public WeixinLoginResult loginWeixin(String deviceId, String code)
    		throws ServerApiException {
    	String url = String.format("%s/api/users/login/weixin/auth" , Constants.SERVER_URL);
    	String parseErr = resources.getString(R.string.netease_mpay__login_network_err_data_parsing);

    	ArrayList paramList = buildCommonParams();
    	paramList.add(new Param("game_id", gameId));
    	paramList.add(new Param("device_id", deviceId));
    	paramList.add(new Param("code", code));

    	try {
    		HttpClient.Response rsp = HttpClient.request(1, url, buildHeaders(), paramList, 30000, 30000);
    		checkResponse(rsp);

    		JSONTokener jsonParser = new JSONTokener(new String(rsp.body));
    		JSONObject jsonBody;
    		try {
    			jsonBody = (JSONObject) jsonParser.nextValue();
    		} catch (ClassCastException e) {
    			throw new ServerApiException(parseErr);
    		} catch (JSONException e) {
    			throw new ServerApiException(parseErr);
    		}

    		try {
                WeixinLoginResult r = new WeixinLoginResult();
                JSONObject userInfo = jsonBody.getJSONObject("user");
                r.userId = userInfo.getString("id");
                r.token = userInfo.getString("token");
                r.loginType = userInfo.getInt("login_type");
                r.bindUserId = userInfo.optString("bind_user_id", null);
                r.displayUsername = userInfo.getString("display_username");
                r.extUserId = userInfo.getString("ext_user_id");
                r.extAccessToken = userInfo.getString("ext_access_token");
                r.extRefreshToken = userInfo.getString("ext_refresh_token");
                r.nextRefresh = userInfo.getLong("next_refresh");
                return r;
    		} catch (JSONException e) {
    		}

    		throw new ServerApiException(
    				resources.getString(R.string.netease_mpay__login_network_err_server));
    	} catch (HttpClient.HttpException e) {
    		throw new NetworkErrorException(getErrorMessage(e.getType()));
   		}
    }

    /**
     * Signs in with Weibo credentials on a path that embeds both game and device ids.
     * display_username is required, and bind_user_id becomes null when absent.
     */
    public UserLoginResult loginByWeibo(String deviceId, String extUserId, String extAccessToken)
    		throws ServerApiException {
    	String parseErr = resources.getString(R.string.netease_mpay__login_network_err_data_parsing);
    	String url = String.format("%s/games/%s/devices/%s/users/by_oauth/weibo",
    			Constants.SERVER_URL, gameId, deviceId);

    	ArrayList paramList = buildCommonParams();
    	paramList.add(new Param("ext_user_id", extUserId));
    	paramList.add(new Param("ext_access_token", extAccessToken));

    	try {
    		HttpClient.Response rsp = HttpClient.request(1, url, buildHeaders(), paramList, 30000, 30000);
    		checkResponse(rsp);

    		JSONTokener jsonParser = new JSONTokener(new String(rsp.body));
    		JSONObject jsonBody;
    		try {
    			jsonBody = (JSONObject) jsonParser.nextValue();
    		} catch (ClassCastException e) {
    			throw new ServerApiException(parseErr);
    		} catch (JSONException e) {
    			throw new ServerApiException(parseErr);
    		}

    		try {
    			UserLoginResult r = new UserLoginResult();
    			JSONObject userInfo = jsonBody.getJSONObject("user");
    			r.userId = userInfo.getString("id");
    			r.token = userInfo.getString("token");
    			r.loginType = userInfo.getInt("login_type");
    			r.bindUserId = userInfo.optString("bind_user_id", null);
    			r.displayUsername = userInfo.getString("display_username");
    			return r;
    		} catch (JSONException e) {
    		}

    		throw new ServerApiException(
    				resources.getString(R.string.netease_mpay__login_network_err_server));
    	} catch (HttpClient.HttpException e) {
    		throw new NetworkErrorException(getErrorMessage(e.getType()));
    	}
    }

    /**
     * Same result shape and rules as loginByWeibo, but it uses a shared login path and sends
     * game_id and device_id as form fields.
     */
    public UserLoginResult loginByQq(String deviceId, String extUserId, String extAccessToken)
    		throws ServerApiException {
    	String url = String.format("%s/api/users/login/qq", Constants.SERVER_URL);
    	String parseErr = resources.getString(R.string.netease_mpay__login_network_err_data_parsing);

    	ArrayList paramList = buildCommonParams();
    	paramList.add(new Param("game_id", gameId));
    	paramList.add(new Param("device_id", deviceId));
    	paramList.add(new Param("ext_user_id", extUserId));
    	paramList.add(new Param("ext_access_token", extAccessToken));

    	try {
    		HttpClient.Response rsp = HttpClient.request(1, url, buildHeaders(), paramList, 30000, 30000);
    		checkResponse(rsp);

    		JSONTokener jsonParser = new JSONTokener(new String(rsp.body));
    		JSONObject jsonBody;
    		try {
    			jsonBody = (JSONObject) jsonParser.nextValue();
    		} catch (ClassCastException e) {
    			throw new ServerApiException(parseErr);
    		} catch (JSONException e) {
    			throw new ServerApiException(parseErr);
    		}

    		try {
    			UserLoginResult r = new UserLoginResult();
    			JSONObject userInfo = jsonBody.getJSONObject("user");
    			r.userId = userInfo.getString("id");
    			r.token = userInfo.getString("token");
    			r.loginType = userInfo.getInt("login_type");
    			r.bindUserId = userInfo.optString("bind_user_id", null);
    			r.displayUsername = userInfo.getString("display_username");
    			return r;
    		} catch (JSONException e) {
    		}

    		throw new ServerApiException(
    				resources.getString(R.string.netease_mpay__login_network_err_server));
    	} catch (HttpClient.HttpException e) {
    		throw new NetworkErrorException(getErrorMessage(e.getType()));
    	}
    }

	/**
	 * Requests an outgoing link for this user and device and returns outgoing.url. params is an
	 * &-separated list whose pairs become extra fields; for example, "page=2&tab=news" adds page=2
	 * and tab=news.
	 */
	public String fetchOutgoingUrl(String userId, String deviceId,
			String token, String outgoingId, String params)
			throws ServerApiException {
		String url = String.format("%s/games/%s/devices/%s/users/%s/outgoings/%s", Constants.SERVER_URL, gameId, deviceId, userId, outgoingId);

		String errorMsg = resources.getString(R.string.netease_mpay__login_network_err_data_parsing);
		ArrayList paramList = buildCommonParams();
		paramList.add(new Param("token", token));

		try {
			// Splitting runs before any request, so a malformed params string fails without
			// network traffic. A trailing "&" is harmless because split drops trailing empty
			// pieces.
			String[] args = params.split("&");
			for (String s : args) {
				int index = s.indexOf("=");
				// Each piece is split at its first "=" only: "a=b=c" gives name a and value "b=c",
				// and "x=" gives value "". A piece with no "=" makes indexOf return -1, and
				// substring(0, -1) throws into the handler below. An empty params string does the
				// same, because split returns one empty piece.
				paramList.add(new Param(s.substring(0, index), s.substring(index + 1)));
			}
		} catch (NullPointerException e) {
			// 没有额外参数
		} catch (IndexOutOfBoundsException e) {
			throw new ServerApiException(errorMsg);
		}

		try {
			HttpClient.Response resp = HttpClient.request(0, url, buildHeaders(), paramList, 30000, 30000);
			checkResponse(resp);
			JSONTokener jsonParser = new JSONTokener(new String(resp.body));
			JSONObject out;
			try {
				out = (JSONObject) jsonParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(errorMsg);
			} catch (JSONException e) {
				throw new ServerApiException(errorMsg);
			}
			try {
				// Unlike most methods, a missing outgoing or url gives the data-parsing message
				// here, not the server-error one.
				return out.getJSONObject("outgoing").getString("url");
			} catch (JSONException e) {
				throw new ServerApiException(errorMsg);
			}
		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		} catch (ClassCastException e) {
			throw new ServerApiException(errorMsg);
		}
	}

	@SneakyThrows
	public UserLoginResult loginByUsername(String deviceId, byte[] key,
			String username, String passwordHash, String fromType, int level)
	{
		String url = String.format("%s/games/%s/devices/%s/users", Constants.SERVER_URL,
				this.gameId, deviceId);
		String errStr = resources
				.getString(R.string.netease_mpay__login_network_err_data_parsing);

		JSONObject param = new JSONObject();
		try {
			param.put("username", username);
			param.put("password", passwordHash);
			param.put("unique_id", fromType);
			// password_level is sent only for 0 or higher, so callers pass a negative level, for
			// example -1, to leave it out.
			if (level >= 0) {
				param.put("password_level", level);
			}
		} catch (JSONException e) {
			throw new ServerApiException(errStr);
		}

		// getBytes uses the platform default charset, which is UTF-8 on Android.
		byte[] encryptedParams = Crypto.encrypt(param.toString().getBytes(), key);
		String encodedParams = EncodingUtils.encode(encryptedParams);

		ArrayList paramList = buildCommonParams();
		paramList
				.add(new Param("params", encodedParams));

		try {
			HttpClient.Response rsp = HttpClient.request(1,
					url, buildHeaders(), paramList, 30000, 30000);
			checkResponse(rsp);

			JSONTokener jsonParser = new JSONTokener(new String(rsp.body));
			JSONObject jsonBody;
			try {
				jsonBody = (JSONObject) jsonParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(errStr);
			} catch (JSONException e) {
				throw new ServerApiException(errStr);
			}

			try {
				UserLoginResult r = new UserLoginResult();
				JSONObject userInfo = jsonBody.getJSONObject("user");
				r.userId = userInfo.getString("id");
				r.token = userInfo.getString("token");
				r.loginType = userInfo.getInt("login_type");
				// The nested catch makes bind_user_id optional, so its absence doesn't fail the
				// whole login.
				try {
					r.bindUserId = userInfo.getString("bind_user_id");
				} catch (JSONException e) {
					r.bindUserId = null;
				}
				return r;
			} catch (JSONException e) {
			}

			throw new ServerApiException(
					resources
							.getString(R.string.netease_mpay__login_network_err_server));

		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * Same endpoint and encryption as loginByUsername, but password_level is always sent, along
	 * with bind_user_id and bind_token for the account being bound. The reply must include
	 * bind_user_id, or the server-error message is thrown.
	 */
	public UserLoginResult bindAccount(String deviceId, byte[] key,
			String username, String password, String type, int level,
			String user_id, String token) throws ServerApiException
	{
		String url = String.format("%s/games/%s/devices/%s/users", Constants.SERVER_URL,
				this.gameId, deviceId);
		String errStr = resources
				.getString(R.string.netease_mpay__login_network_err_data_parsing);

		JSONObject param = new JSONObject();
		try {
			param.put("username", username);
			param.put("password", password);
			param.put("unique_id", type);
			param.put("password_level", level);
			param.put("bind_user_id", user_id);
			param.put("bind_token", token);
		} catch (JSONException e) {
			throw new ServerApiException(errStr);
		}

		byte[] encryptedParams = Crypto.encrypt(param.toString().getBytes(), key);
		String encodedParams = EncodingUtils.encode(encryptedParams);

		ArrayList paramList = buildCommonParams();
		paramList
				.add(new Param("params", encodedParams));

		try {
			HttpClient.Response rsp = HttpClient.request(1,
					url, buildHeaders(), paramList, 30000, 30000);
			checkResponse(rsp);

			JSONTokener jsonParser = new JSONTokener(new String(rsp.body));
			JSONObject jsonBody;
			try {
				jsonBody = (JSONObject) jsonParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(errStr);
			} catch (JSONException e) {
				throw new ServerApiException(errStr);
			}

			try {
				UserLoginResult r = new UserLoginResult();
				JSONObject userInfo = jsonBody.getJSONObject("user");
				r.userId = userInfo.getString("id");
				r.token = userInfo.getString("token");
				r.loginType = userInfo.getInt("login_type");
				r.bindUserId = userInfo.getString("bind_user_id");
				return r;
			} catch (JSONException e) {
			}

			throw new ServerApiException(
					resources
							.getString(R.string.netease_mpay__login_network_err_server));

		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * Returns the e-card balance for a price, or null. It never throws ServerApiException:
	 * HttpException, JSONException and ClassCastException all end in null, and only the JSON case
	 * is logged.
	 */
	public Integer queryEcardBalance(String urs, String token, String price) {
		final String url = String.format("%s/games/%s/pay_methods", Constants.SERVER_URL, this.gameId);
		final ArrayList paramList = buildCommonParams();

		paramList.add(new Param("id", urs));
		paramList.add(new Param("token", token));
		// The price is reformatted with two decimals, so "5" becomes "5.00" and "0.5" becomes
		// "0.50". A null or non-numeric price throws out of Double.valueOf before any request is
		// made.
		paramList.add(new Param("price", new DecimalFormat("#0.00").format(Double.valueOf(price))));

		// Only the content type is set here, not the buildHeaders set.
		HashMap headers = new HashMap();
		headers.put("Content-type", "application/x-www-form-urlencoded");

		try {
			HttpClient.Response rsp = HttpClient.request(0,
					url, headers, paramList, 30000, 30000);
			// Only 200 counts. A 201, which checkResponse accepts elsewhere, returns null here,
			// and error bodies are not parsed.
			if (rsp.status != 200) {
				return null;
			}

			JSONTokener jsonParser = new JSONTokener(new String(rsp.body));
			JSONObject jsonBody = (JSONObject) jsonParser.nextValue();
			JSONObject methods = jsonBody.getJSONObject("pay_methods");
			JSONObject ecardInfo = methods.getJSONObject("ecard");
			// opt returns null for a missing balance, so an enabled e-card without a balance also
			// yields null. A balance the parser stored as something other than Integer, such as a
			// Double for 1.5 or a Long for a value beyond int range, fails the cast and yields
			// null too.
			return ecardInfo.getBoolean("enabled") ? (Integer) ecardInfo.opt("balance") : null;
		} catch (HttpClient.HttpException e) {
		} catch (JSONException e) {
			Logger.log(e.getMessage());
		} catch (ClassCastException e) {
		}

		return null;
	}

	/**
	 * Fetches which extra checks the user needs. verifyOptions decides which of need_email,
	 * need_passwd and need_sms are read at all, and a disabled option forces 0 whatever the server
	 * says. next_verify is always required.
	 */
	@SneakyThrows
	public VerifyStatus fetchVerifyStatus(String userId, String token, String verifyOptions) {
		String url = String.format("%s/games/%s/users/%s/verify_status", Constants.SERVER_URL, this.gameId, userId);
        ArrayList paramList = buildCommonParams();
        paramList.add(new Param("token", token));

		String errStr = resources.getString(R.string.netease_mpay__login_network_err_data_parsing);
    	try {
			HttpClient.Response rsp = HttpClient.request(0, url, buildHeaders(), paramList, 30000, 30000);
			checkResponse(rsp);
			JSONTokener jsonParser = new JSONTokener(new String(rsp.body));
			JSONObject jsonBody;
			try {
				jsonBody = (JSONObject) jsonParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(errStr);
			} catch (JSONException e) {
				throw new ServerApiException(errStr);
			}
			try {
				JSONObject status = jsonBody.getJSONObject("verify_status");
				VerifyStatus r = new VerifyStatus();
				// Example: with only SMS enabled in verifyOptions and a reply of need_email 1,
				// need_passwd 1, need_sms 1, the result has needSms 1 and the other two 0. Keys
				// for disabled options may be absent.
				r.needEmail = GameStore.VerifyOptions.isEmailVerifyEnabled(verifyOptions) ? status.getInt("need_email") : 0;
				r.needPassword = GameStore.VerifyOptions.isPasswordVerifyEnabled(verifyOptions) ? status.getInt("need_passwd") : 0;
				r.needSms = GameStore.VerifyOptions.isSmsVerifyEnabled(verifyOptions) ? status.getInt("need_sms") : 0;
				r.nextVerify = status.getLong("next_verify");
				return r;
			} catch (JSONException e) {
			}
			throw new ServerApiException(
					resources.getString(R.string.netease_mpay__login_network_err_server));
		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
    	}
	}

	/**
	 * Any nonzero value counts as required, so 2 or -1 both give true.
	 */
	public class VerifyStatus {
		public int needPassword;
		public int needEmail;
		public int needSms;
		public long nextVerify;

		public boolean isSmsRequired() {
			return (needSms != 0);
		}
		public boolean isPasswordRequired() {
			return (needPassword != 0);
		}
		public boolean isEmailRequired() {
			return (needEmail != 0);
		}
	}

	/**
	 * Logs into the game with credentials from the mobile account service and returns user and
	 * verify status together. The verify_status object is required even when verifyOptions
	 * disables every check, because getJSONObject runs unconditionally. bind_user_id becomes null
	 * when absent.
	 */
	@SneakyThrows
	public UserQueryResult loginByMobile(String ursDeviceId, String ursSsn, String ursToken, String verifyOptions) {
		String url = String.format("%s/games/%s/users/by_mobile", Constants.SERVER_URL, this.gameId);
		ArrayList paramList = buildCommonParams();
		paramList.add(new Param("urs_device_id", ursDeviceId));
		paramList.add(new Param("urs_ssn", ursSsn));
		paramList.add(new Param("urs_token", ursToken));

		String errStr = resources.getString(R.string.netease_mpay__login_network_err_data_parsing);
		try {
			HttpClient.Response rsp = HttpClient.request(1, url, buildHeaders(), paramList, 30000, 30000);
			checkResponse(rsp);
			JSONTokener jsonParser = new JSONTokener(new String(rsp.body));
			JSONObject jsonBody;
			try {
				jsonBody = (JSONObject) jsonParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(errStr);
			} catch (JSONException e) {
				throw new ServerApiException(errStr);
			}
			try {
				JSONObject userInfo = jsonBody.getJSONObject("user");
				JSONObject status = jsonBody.getJSONObject("verify_status");
				UserQueryResult r = new UserQueryResult();
				r.userId = userInfo.getString("id");
				r.token = userInfo.getString("token");
				r.loginType = userInfo.getInt("login_type");
				r.bindUserId = userInfo.optString("bind_user_id", null);
				r.displayUsername = userInfo.getString("display_username");
				r.verifyStatus = new VerifyStatus();
				r.verifyStatus.needEmail = GameStore.VerifyOptions.isEmailVerifyEnabled(verifyOptions) ? status.getInt("need_email") : 0;
				r.verifyStatus.needPassword = GameStore.VerifyOptions.isPasswordVerifyEnabled(verifyOptions) ? status.getInt("need_passwd") : 0;
				r.verifyStatus.needSms = GameStore.VerifyOptions.isSmsVerifyEnabled(verifyOptions) ? status.getInt("need_sms") : 0;
				r.verifyStatus.nextVerify = status.getLong("next_verify");
				return r;
			} catch (JSONException e) {
			}
			throw new ServerApiException(
					resources.getString(R.string.netease_mpay__login_network_err_server));
		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * Fetches one page of messages from the message server. It doesn't use buildCommonParams, so
	 * of the common fields only cv, added below, is sent. cursors is sent only when non-null, and
	 * the reply's cursors string is kept in the result.
	 */
	public MessageList fetchMessages(String userId, String deviceId, String token, int type, String cursors)
			throws ServerApiException {
		String url = Constants.MESSAGE_SERVER_URL + "/fetch_list";

		String errStr = resources.getString(R.string.netease_mpay__login_network_err_data_parsing);
		ArrayList paramList = new ArrayList();
		paramList.add(new Param("game_id", this.gameId));
		paramList.add(new Param("user_id", userId));
		paramList.add(new Param("device_id", deviceId));

		paramList.add(new Param("token", token));
		// fetch_type is the caller's int as decimal text.
		paramList.add(new Param("fetch_type", String.valueOf(type)));
		if (cursors != null) {
			paramList.add(new Param("cursors", cursors));
		}
		paramList.add(new Param("cv", "a1.14.4"));
		try {
			HttpClient.Response rsp = HttpClient.request(0, url, buildHeaders(), paramList, 30000, 30000);
			checkResponse(rsp);
			JSONTokener jsonParser = new JSONTokener(new String(rsp.body));
			JSONObject jsonBody;
			try {
				jsonBody = (JSONObject) jsonParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(errStr);
			} catch (JSONException e) {
				throw new ServerApiException(errStr);
			}

			try {
				MessageList mess = new MessageList();
				mess.remind = jsonBody.getBoolean("remind");
				mess.cursors = jsonBody.getString("cursors");
				mess.messages = new ArrayList();
				JSONArray messArray = jsonBody.getJSONArray("messages");
				for(int i = 0; i < messArray.length(); i++){
					JSONObject messageJson = messArray.getJSONObject(i);
					JSONObject infoJson = messageJson.getJSONObject("info");
					GameStore.Message m = new GameStore.Message();
					m.id = messageJson.getString("id");
					m.title = messageJson.getString("title");
					m.summary = messageJson.getString("abstract");
					// image and shared_content become null when absent. Every other message field
					// is required, so one incomplete message fails the whole fetch with the
					// server-error message.
					m.image = messageJson.optString("image", null);
					m.status = messageJson.getInt("status");
					m.url = infoJson.getString("url");
					m.needTicket = infoJson.getBoolean("need_ticket");
					m.sharedContent = infoJson.optString("shared_content", null);
					// For example, 1700000000 becomes 1700000000000; the multiply is done on a
					// long.
					m.createTime = messageJson.getLong("create_time") * 1000; //转换成ms
					m.updateTime = messageJson.getLong("update_time") * 1000; //转换成ms
					mess.messages.add(m);
				}
				// Sorts with GameStore.Message's natural ordering, so the server's order isn't
				// kept.
				Collections.sort(mess.messages);
				return mess;
			} catch (JSONException e) {
			}
			throw new ServerApiException(
					resources.getString(R.string.netease_mpay__login_network_err_server));
		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * messages starts as an empty list; fetchMessages replaces it with the parsed list.
	 */
	public static class MessageList {
		public boolean remind;
		public String cursors;
		public ArrayList messages = new ArrayList();
	}

	/**
	 * Uses its own gameId argument, which shadows the field, so the ticket can name a game other
	 * than this instance's. It returns the reply's top-level ticket string.
	 */
	public String createPayTicket(String gameId, String deviceId, String userId, String token)
			throws ServerApiException {
		String url = String.format("%s/api/users/create_ticket" , Constants.SERVER_URL);
		ArrayList paramList = buildCommonParams();
		paramList.add(new Param("game_id", gameId));
		paramList.add(new Param("device_id", deviceId));
		paramList.add(new Param("user_id", userId));
		paramList.add(new Param("token", token));

		String parseErr = resources.getString(
				R.string.netease_mpay__login_network_err_data_parsing);

		try {
			HttpClient.Response rsp = HttpClient.request(1, url, buildHeaders(), paramList, 30000, 30000);
			checkResponse(rsp);

			JSONTokener jsonParser = new JSONTokener(new String(rsp.body));
			JSONObject jsonBody;
			try {
				jsonBody = (JSONObject) jsonParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(parseErr);
			} catch (JSONException e) {
				throw new ServerApiException(parseErr);
			}

			try {
				return jsonBody.getString("ticket");
			} catch (JSONException e) {
				throw new ServerApiException(resources.getString(
						R.string.netease_mpay__login_network_err_server));
			}

		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * Logs in through a third-party channel. The encrypted payload carries uid, channelid (the
	 * thirdpartyName argument) and display_username, and every field of the result is required in
	 * the reply.
	 */
	public ThirdpartyLoginResult loginByThirdparty(String deviceId, byte[] key, String uid,
			String username, String thirdpartyName) throws ServerApiException {
		String url = String.format("%s/games/%s/devices/%s/users/by_thirdparty", Constants.SERVER_URL, gameId, deviceId);

		String errStr = resources
				.getString(R.string.netease_mpay__login_network_err_data_parsing);
		ArrayList paramList = buildCommonParams();
		JSONObject param = new JSONObject();
		try {
			param.put("uid", uid);
			param.put("channelid", thirdpartyName);
			param.put("display_username", username);
		} catch (JSONException e) {
			throw new ServerApiException(errStr);
		}

		byte[] encryptedParams = Crypto.encrypt(param.toString().getBytes(), key);
        String encodedParams = EncodingUtils.encode(encryptedParams);
		paramList.add(new Param("params", encodedParams));
	    try {
			HttpClient.Response rsp = HttpClient.request(1, url, buildHeaders(), paramList, 30000, 30000);
			checkResponse(rsp);

			JSONTokener jsonParser = new JSONTokener(new String(rsp.body));
			JSONObject jsonBody;
			try {
				jsonBody = (JSONObject) jsonParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(errStr);
			} catch (JSONException e) {
				throw new ServerApiException(errStr);
			}

			try {
				ThirdpartyLoginResult r = new ThirdpartyLoginResult();
				JSONObject userInfo = jsonBody.getJSONObject("user");
				r.userId = userInfo.getString("id");
				r.token = userInfo.getString("token");
				r.loginType = userInfo.getInt("login_type");
				r.displayUsername = userInfo.getString("display_username");
				return r;
			} catch (JSONException e) {
			}

			throw new ServerApiException(resources.getString(R.string.netease_mpay__login_network_err_server));
		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
 		}
	}

	/**
	 * Logs in as a guest. The udid is sent only when non-null; otherwise the encrypted payload is
	 * the empty object "{}". The reply's udid is required and returned, so a call without one gets
	 * the server's value back.
	 */
	@SneakyThrows
	public GuestLoginResult loginByGuest(String deviceId, byte[] key, String udid)
	{
		String url = String.format("%s/games/%s/devices/%s/users/by_guest", Constants.SERVER_URL, this.gameId, deviceId);

		String errStr = resources
				.getString(R.string.netease_mpay__login_network_err_data_parsing);
		ArrayList paramList = buildCommonParams();

		JSONObject param = new JSONObject();
		try {
			if(udid != null){
				param.put("udid", udid);
			}
		} catch (JSONException e) {
			throw new ServerApiException(errStr);
		}

		byte[] encryptedParams = Crypto.encrypt(param.toString().getBytes(), key);
		String encodedParams = EncodingUtils.encode(encryptedParams);
		paramList.add(new Param("params", encodedParams));

		try {
			HttpClient.Response rsp = HttpClient.request(1, url, buildHeaders(), paramList, 30000, 30000);
			checkResponse(rsp);

			JSONTokener jsonParser = new JSONTokener(new String(rsp.body));
			JSONObject jsonBody;
			try {
				jsonBody = (JSONObject) jsonParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(errStr);
			} catch (JSONException e) {
				throw new ServerApiException(errStr);
			}

			try {
				GuestLoginResult r = new GuestLoginResult();
				JSONObject userInfo = jsonBody.getJSONObject("user");
				r.userId = userInfo.getString("id");
				r.token = userInfo.getString("token");
				r.udid = userInfo.getString("udid");
				r.displayUsername = userInfo.getString("display_username");
				r.loginType = userInfo.getInt("login_type");
				// -1 marks that the reply had no need_bind.
				r.needBind = userInfo.optInt("need_bind", -1);
				return r;
			} catch (JSONException e) {
			}

			throw new ServerApiException(resources.getString(R.string.netease_mpay__login_network_err_server));
		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * Registers this device for the game and returns its ids plus the byte key from the reply.
	 * device_type is limited to 50 characters, and a null deviceType throws NullPointerException
	 * from length() before any request.
	 */
	@SneakyThrows
	public DeviceInfo registerDevice(int protocolVersion,
			String macAddress,
			String deviceType,
			int systemVersion,
			String resolution,
			String uidUrs)
	{
		String url = String.format("%s/games/%s/devices",
				Constants.SERVER_URL, this.gameId);

		ArrayList paramList = buildCommonParams();
		paramList.add(new Param("version", String.valueOf(protocolVersion)));
		paramList.add(new Param("device_type", (deviceType.length() > 50) ? deviceType.substring(0, 50) : deviceType));
		paramList.add(new Param("system_name", "android"));
		paramList.add(new Param("system_version", String.valueOf(systemVersion)));
		paramList.add(new Param("resolution", resolution));
		paramList.add(new Param("mac", macAddress));
		paramList.add(new Param("unique_id", uidUrs));

		String parseErr = resources
				.getString(R.string.netease_mpay__login_network_err_data_parsing);
		try {
			HttpClient.Response rsp = HttpClient.request(1,
					url, buildHeaders(), paramList, 30000, 30000);
			checkResponse(rsp);

			JSONTokener jsonParser = new JSONTokener(new String(rsp.body));
			JSONObject jsonBody;
			try {
				jsonBody = (JSONObject) jsonParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(parseErr);
			} catch (JSONException e) {
				throw new ServerApiException(parseErr);
			}

			try {
				DeviceInfo r = new DeviceInfo();
				JSONObject deviceInfo = jsonBody.getJSONObject("device");
				r.deviceId = deviceInfo.getString("id");
				r.ursDeviceId = deviceInfo.getString("urs_device_id");
				// The reply's key string is turned into bytes by EncodingUtils.decode; id and
				// urs_device_id are required too.
				r.key = EncodingUtils.decode(deviceInfo.getString("key"));
				return r;
			} catch (JSONException e) {
			}

			throw new ServerApiException(
					resources
							.getString(R.string.netease_mpay__login_network_err_server));

		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * Checks a stored session. A captcha requirement comes back as needCaptcha in the result
	 * rather than as an exception; every other exception from checkResponse still propagates.
	 */
	@SneakyThrows
	public UserCheckResult checkUser(String userId, String deviceId, String token, String username, int loginType)
	{
		String url = String.format("%s/games/%s/devices/%s/users/%s", Constants.SERVER_URL,
				this.gameId, deviceId, userId);
		ArrayList paramList = buildCommonParams();
		paramList.add(new Param("token", token));
		// Only loginType 1 asks for nickname and avatar and sends the username. Other types get ""
		// for both unless the server sends them anyway.
		if (loginType == 1) {
			paramList.add(new Param("opt_fields", "nickname,avatar"));
			paramList.add(new Param("username", username));
		}

		String errStr = resources.getString(R.string.netease_mpay__login_network_err_data_parsing);
		try {
			HttpClient.Response rsp = HttpClient.request(0, url, buildHeaders(), paramList, 30000, 30000);
			UserCheckResult r = new UserCheckResult();
			try {
				checkResponse(rsp);
			} catch (NeedCaptchaException e) {
				r.needCaptcha = true;
				return r;
			}

			JSONTokener jsonParser = new JSONTokener(new String(rsp.body));
			JSONObject jsonBody;
			try {
				jsonBody = (JSONObject) jsonParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(errStr);
			} catch (JSONException e) {
				throw new ServerApiException(errStr);
			}

			try {
				JSONObject userInfo = jsonBody.getJSONObject("user");
				r.needBind = userInfo.optInt("need_bind", -1);
				r.token = userInfo.optString("token");
				// optString returns "" for a missing token, so hasToken is false both when token
				// is absent and when it is empty.
				r.hasToken = !r.token.equals("");
				r.nickname = userInfo.optString("nickname", "");
				r.avatar = userInfo.optString("avatar", "");
				return r;
			} catch (JSONException e) {
				// A missing user object gives the data-parsing message here rather than the
				// server-error one.
				throw new ServerApiException(errStr);
			}
		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		} catch (ClassCastException e) {
			throw new ServerApiException(errStr);
		}
	}

	/**
	 * Looks up a scanned QR code by uuid. action, uuid and the game's id and name are read outside
	 * the nested tries, so a missing one reaches the outer JSONException handler and the
	 * data-parsing message.
	 */
	public QrcodeInfo scanQrcode(String uuid) throws ServerApiException
	{
		String url = Constants.SERVER_URL + "/api/qrcode/scan";
		String errStr = resources.getString(R.string.netease_mpay__login_network_err_data_parsing);
		ArrayList paramList = buildCommonParams();
		paramList.add(new Param("game_id", gameId));
		paramList.add(new Param("uuid", uuid));

		try {
			HttpClient.Response rsp = HttpClient.request(0, url, buildHeaders(), paramList, 30000, 30000);
			checkResponse(rsp);

			JSONTokener jsonParser = new JSONTokener(new String(rsp.body));
			JSONObject jsonBody;
			try {
				jsonBody = (JSONObject) jsonParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(errStr);
			} catch (JSONException e) {
				throw new ServerApiException(errStr);
			}

			QrcodeInfo info = new QrcodeInfo();
			JSONObject qrcodeInfo = jsonBody.getJSONObject("qrcode_info");
			// The int is converted by QrcodeInfo.Action.fromValue, which decides how unknown
			// values are handled.
			info.action = QrcodeInfo.Action.fromValue(qrcodeInfo.getInt("action"));
			info.uuid = qrcodeInfo.getString("uuid");
			JSONObject game = qrcodeInfo.getJSONObject("game");
			info.gameId = game.getString("id");
			info.gameName = game.getString("name");

			// user 和 order 字段可能不存在
			try {
				// A user without username keeps username null. For loginType 7 the name is cut to
				// its part before "@" via extractAccountName, so "name@host" gives "name" and a
				// name without "@" gives null.
				JSONObject userInfo = qrcodeInfo.getJSONObject("user");
				// User is an inner class of QrcodeInfo, so it is created through the info
				// instance.
				QrcodeInfo.User user = info.new User();
				user.id = userInfo.getString("id");
				user.loginType = userInfo.getInt("login_type");
				try {
					String username = userInfo.getString("username");
					if (user.loginType == 7) {
						user.username = extractAccountName(username);
					} else {
						user.username = username;
					}
				} catch (JSONException e) {
					user.username = null;
				}
				info.user = user;
			} catch (JSONException e) {
				info.user = null;
			}

			try {
				info.orderId = qrcodeInfo.getJSONObject("order").getString("id");
			} catch (JSONException e) {
				// Like user, a missing order just leaves orderId null rather than failing the
				// scan.
				info.orderId = null;
			}
			return info;
		} catch (JSONException e) {
			throw new ServerApiException(errStr);
		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * Uploads Weibo friends, each tagged with the same opType, and returns the server's friend
	 * suggestions. A null friends list sends the empty array "[]".
	 */
	public ArrayList syncWeiboFriends(String deviceId, String userId, String token,
			ArrayList friends, int opType) throws ServerApiException
	{
		String url = Constants.SERVER_URL + "/api/friends/sync/sina_weibo";
		ArrayList paramList = buildCommonParams();
		paramList.add(new Param("game_id", gameId));
		paramList.add(new Param("device_id", deviceId));
		paramList.add(new Param("user_id", userId));
		paramList.add(new Param("token", token));

		JSONArray friendsData = new JSONArray();
		if (friends != null) {
			for (WeiboFriend friend : (ArrayList<WeiboFriend>) friends) {
				try {
					JSONObject item = new JSONObject();
					item.put("sina_weibo_uid", friend.uid);
					item.put("fans_type", friend.fansType);
					// user_id is added only for friends that report one, so the server can tell
					// known accounts apart.
					if (friend.hasUserId()) {
						item.put("user_id", friend.userId);
					}
					item.put("op_type", opType);
					friendsData.put(item);
				} catch (JSONException e) {
					// A friend whose item can't be built is skipped after its stack trace is
					// printed, and the remaining friends are still sent.
					e.printStackTrace();
				}
			}
		}
		paramList.add(new Param("friends_data", friendsData.toString()));

		String errStr = resources.getString(R.string.netease_mpay__login_network_err_data_parsing);
		try {
			HttpClient.Response rsp = HttpClient.request(1, url, buildHeaders(), paramList, 30000, 30000);
			checkResponse(rsp);

			JSONTokener jsonParser = new JSONTokener(new String(rsp.body));
			JSONObject jsonBody;
			try {
				jsonBody = (JSONObject) jsonParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(errStr);
			} catch (JSONException e) {
				throw new ServerApiException(errStr);
			}

			try {
				JSONArray suggestions = jsonBody.getJSONArray("friend_suggestions");
				int len = suggestions.length();
				ArrayList suggestionList = new ArrayList();
				for (int i = 0; i < len; i++) {
					FriendSuggestion suggestion = new FriendSuggestion();
					JSONObject item = suggestions.getJSONObject(i);
					suggestion.weiboUid = item.getString("sina_weibo_uid");
					// sina_weibo_uid is required; user_id becomes "" when absent.
					suggestion.userId = item.optString("user_id");
					suggestionList.add(suggestion);
				}
				return suggestionList;
			} catch (JSONException e) {
			}
			throw new ServerApiException(
					resources.getString(R.string.netease_mpay__login_network_err_server));
		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * Uploads role info encrypted with the key and returns the server's echo of role_info as a
	 * name to string map.
	 */
	public Map uploadRoleInfo(String userId, String deviceId, byte[] key, String token, Map roleInfo)
			throws ServerApiException
	{
		String url = Constants.SERVER_URL + "/api/data/upload";
		String errStr = resources.getString(R.string.netease_mpay__login_network_err_data_parsing);
		ArrayList paramList = buildCommonParams();
		paramList.add(new Param("user_id", userId));
		paramList.add(new Param("device_id", deviceId));
		paramList.add(new Param("game_id", gameId));
		paramList.add(new Param("token", token));

		// A null roleInfo sends no params field at all; the other fields still go out.
		if (roleInfo != null) {
			JSONObject roleJson = new JSONObject();
			Set keys = roleInfo.keySet();
			try {
				for (String name : (Set<String>) keys) {
					// Entries whose value is null are left out. The loop casts the keys to String.
					if (roleInfo.get(name) != null) {
						roleJson.put(name, roleInfo.get(name));
					}
				}
				JSONObject param = new JSONObject();
				param.put("type", "role_info");
				param.put("role_info", roleJson);
				String encodedParams = EncodingUtils.encode(Crypto.encrypt(param.toString().getBytes(), key));
				paramList.add(new Param("params", encodedParams));
			} catch (JSONException e) {
				throw new ServerApiException(errStr);
			}
		}

		try {
			HttpClient.Response rsp = HttpClient.request(1, url, buildHeaders(), paramList, 30000, 30000);
			checkResponse(rsp);

			JSONTokener jsonParser = new JSONTokener(new String(rsp.body));
			JSONObject jsonBody;
			try {
				jsonBody = (JSONObject) jsonParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(errStr);
			} catch (JSONException e) {
				throw new ServerApiException(errStr);
			}

			try {
				// The result string is decoded and decrypted with the same key, then parsed. Each
				// role_info value becomes a string via optString, so 12 becomes "12".
				byte[] result = Crypto.decrypt(EncodingUtils.decode(jsonBody.getString("result")), key);
				JSONObject uploaded = ((JSONObject) new JSONTokener(new String(result)).nextValue())
						.getJSONObject("role_info");
				Map resultMap = new HashMap();
				Iterator iterator = uploaded.keys();
				while (iterator.hasNext()) {
					String name = iterator.next().toString();
					resultMap.put(name, uploaded.optString(name, null));
				}
				return resultMap;
			} catch (ClassCastException e) {
				// A decrypted payload that isn't a JSON object gives the data-parsing message. A
				// missing result or role_info gives the server-error message.
				throw new ServerApiException(errStr);
			} catch (JSONException e) {
				throw new ServerApiException(
						resources.getString(R.string.netease_mpay__login_network_err_server));
			}
		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * Trades a mobile token for a ticket at the account service. Unlike the other account calls,
	 * success is retCode "200" in a "retCode" field, and the ticket comes back encrypted with the
	 * same key.
	 */
	public String exchangeTicket(String deviceId, byte[] key, String token, String account)
			throws ServerApiException {
		final String errStr = resources.getString(R.string.netease_mpay__login_network_err_data_parsing);
		ArrayList paramList = new ArrayList();
		paramList.add(new Param("token", token));

		// Built from a list that holds only token, which is filtered out, so the report carries
		// just the seeded device id.
		ErrorReporter reporter = new ErrorReporter(
				"https://reg.account.example/interfaces/mobileapp/exchangeTicketByMobToken.do",
				account, deviceId, 0).addParams(paramList);

		// The joined form fields are encrypted and encoded into one value. Only id and params are
		// sent as separate fields.
		String msg = EncodingUtils.encode(Crypto.encrypt(EncodingUtils.joinParams(paramList).getBytes(), key));
		ArrayList params = new ArrayList();
		params.add(new Param("id", deviceId));
		params.add(new Param("params", msg));

		try {
			HttpClient.Response rsp = HttpClient.request(0,
					"https://reg.account.example/interfaces/mobileapp/exchangeTicketByMobToken.do", buildFormHeaders(), params, 30000, 30000);
			// On HTTP failure the status is reported first. The body is then parsed like a
			// game-server error body only for its reason. The exception is always plain
			// ServerApiException, whatever code the body holds.
			if (rsp.status != HttpURLConnection.HTTP_OK && rsp.status != HttpURLConnection.HTTP_CREATED) {
				reporter.setCode(rsp.status).report();
				throw new ServerApiException(
						parseResponseError(new String(rsp.body)).message);
			}

			JSONObject json;
			try {
				JSONTokener responseParser = new JSONTokener(new String(rsp.body));
				json = (JSONObject) responseParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(errStr);
			} catch (JSONException e) {
				throw new ServerApiException(errStr);
			}

			try {
				String retCode = json.getString("retCode");
				if (!retCode.equals("200")) {
					// Shared codes throw inside checkResultCode; for the rest it reports and
					// returns. Then 400 and 420 become NeedCaptchaException with their own
					// strings, 401, 500 and 503 get their own messages, and anything else gets the
					// generic mobile-error text.
					checkResultCode(retCode, reporter);
					int msgID = R.string.netease_mpay__login_mobile_error;
					if (retCode.equals("400")) {
						throw new NeedCaptchaException(
								resources.getString(R.string.netease_mpay__login_urs_token_exchange_ticket_400));
					}
					if (retCode.equals("420")) {
						throw new NeedCaptchaException(
								resources.getString(R.string.netease_mpay__login_urs_token_exchange_ticket_420));
					}
					if (retCode.equals("401")) {
						msgID = R.string.netease_mpay__login_urs_token_exchange_ticket_401;
					}
					else if (retCode.equals("500")) {
						msgID = R.string.netease_mpay__login_urs_token_exchange_ticket_500;
					}
					else if (retCode.equals("503")) {
						msgID = R.string.netease_mpay__login_urs_token_exchange_ticket_503;
					}
					throw new ServerApiException(resources.getString(msgID));
				}
				// The decrypted bytes are turned into a String with the platform default charset.
				return new String(Crypto.decrypt(EncodingUtils.decode(json.getString("ticket")), key));
			} catch (JSONException e) {
				throw new ServerApiException(resources.getString(
						R.string.netease_mpay__login_network_err_server));
			}
		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * Verifies a mobile token with the account service. Success is "201" in the "result" field,
	 * and the encrypted msg holds ydAccount and ssn.
	 */
	@SneakyThrows
	public MobileLoginResult loginByToken(String deviceId, byte[] key, String token, String account)
	{
		final String errStr = resources.getString(R.string.netease_mpay__login_network_err_data_parsing);

		ArrayList paramList = new ArrayList();
		paramList.add(new Param("token", token));

		ErrorReporter reporter = new ErrorReporter(
				"https://reg.account.example/interfaces/yd/checkToken.do",
				account, deviceId, 0).addParams(paramList);

		String msg = EncodingUtils.encode(Crypto.encrypt(EncodingUtils.joinParams(paramList).getBytes(), key));
		ArrayList params = new ArrayList();
		params.add(new Param("id", deviceId));
		params.add(new Param("params", msg));

		try {
			HttpClient.Response rsp = HttpClient.request(0,
					"https://reg.account.example/interfaces/yd/checkToken.do", buildFormHeaders(), params, 30000, 30000);
			if (rsp.status != HttpURLConnection.HTTP_OK && rsp.status != HttpURLConnection.HTTP_CREATED) {
				reporter.setCode(rsp.status).report();
				throw new ServerApiException(
						parseResponseError(new String(rsp.body)).message);
			}

			JSONObject json;
			try {
				JSONTokener responseParser = new JSONTokener(new String(rsp.body));
				json = (JSONObject) responseParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(errStr);
			} catch (JSONException e) {
				throw new ServerApiException(errStr);
			}

			try {
				String retCode = json.getString("result");
				if (!retCode.equals("201")) {
					checkResultCode(retCode, reporter);
					int msgID = R.string.netease_mpay__login_mobile_error;
					if (retCode.equals("401")) {
						msgID = R.string.netease_mpay__login_mobile_token_login_err_401;
					}
					else if (retCode.equals("500")) {
						msgID = R.string.netease_mpay__login_mobile_token_login_err_500;
					}
					else if (retCode.equals("427")) {
						// 427 and 411 throw their own subtypes, but only after checkResultCode has
						// already reported them.
						throw new NeedVerificationException(
								resources.getString(R.string.netease_mpay__login_mobile_token_login_err_427));
					}
					else if (retCode.equals("411")) {
						throw new NeedCaptchaException(
								resources.getString(R.string.netease_mpay__login_mobile_token_login_err_411));
					}
					throw new ServerApiException(resources.getString(msgID));
				}

				MobileLoginResult lr = new MobileLoginResult();
				// The decrypted msg is split into name/value pairs by EncodingUtils.parseParams,
				// and ydAccount and ssn are taken from that map.
				HashMap result = EncodingUtils.parseParams(new String(Crypto.decrypt(
						EncodingUtils.decode(json.getString("msg")), key)));
				lr.ydAccount = (String) result.get("ydAccount");
				lr.ssn = (String) result.get("ssn");
				// Appends the account domain when ssn lacks it, so callers always see the full
				// form.
				if (!lr.ssn.endsWith("@account.example")) {
					lr.ssn += "@account.example";
				}
				// The reply carries no token, so the one passed in is returned.
				lr.token = token;
				return lr;
			} catch (JSONException e) {
				throw new ServerApiException(resources.getString(
						R.string.netease_mpay__login_network_err_server));
			}
		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * Sends message operations, each an id and a type, plus the cursors to the message server.
	 * Only the HTTP status is checked and the body is ignored. Like fetchMessages, it adds cv by
	 * hand instead of using buildCommonParams.
	 */
	public void updateMessagesStatus(String userId, String deviceId, String token,
			String cursors, ArrayList messages) throws ServerApiException{

		String url = Constants.MESSAGE_SERVER_URL + "/update_messages_status";
		String parseErr = resources.getString(R.string.netease_mpay__login_network_err_data_parsing);
		ArrayList paramList = new ArrayList();
		paramList.add(new Param("game_id", this.gameId));
		paramList.add(new Param("user_id", userId));
		paramList.add(new Param("device_id", deviceId));
		paramList.add(new Param("token", token));
		paramList.add(new Param("cursors", cursors));
		paramList.add(new Param("cv", "a1.14.4"));
		JSONArray json = new JSONArray();
		// A null or empty list sends "[]" as operations.
		if (messages != null && messages.size() > 0) {
			for (GameStore.MessageOperation r : (ArrayList<GameStore.MessageOperation>) messages) {
				JSONObject messageJson = new JSONObject();
				try {
					messageJson.put("id", r.id);
					messageJson.put("type", r.type);
				} catch (JSONException e) {
					throw new ServerApiException(parseErr);
				}
				json.put(messageJson);
			}
		}
		paramList.add(new Param("operations", json.toString()));
		try {
			HttpClient.Response rsp = HttpClient.request(1, url, buildHeaders(), paramList, 30000, 30000);
			checkResponse(rsp);
		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * Ends a session. The token is wrapped as {"token": ...} through JSONObject's Map constructor,
	 * encrypted with the key and sent as params. A 200 or 201 returns silently, and any other
	 * status throws through checkResponse.
	 */
	public void logout(String deviceId, byte[] key, String token, String userId)
			throws ServerApiException{
		String url = String.format("%s/games/%s/devices/%s/users/%s/logout",
				Constants.SERVER_URL, this.gameId, deviceId, userId);
		HashMap parameter = new HashMap();
		parameter.put("token", token);

		JSONObject param = new JSONObject(parameter);
		byte[] encryptedParams = Crypto.encrypt(param.toString().getBytes(), key);
		String encodedParams = EncodingUtils.encode(encryptedParams);
		ArrayList paramList = buildCommonParams();
		paramList.add(new Param("params", encodedParams));

		try {
			HttpClient.Response resp = HttpClient.request(1, url,
					buildHeaders(), paramList, 30000, 30000);
			checkResponse(resp);
		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * Sets the account password. token, pass and passwordLevel are encrypted into params. The
	 * reporter drops token and pass, so only passwordLevel and the device id are reported.
	 */
	@SneakyThrows
	public void setPassword(String deviceId, byte[] key, String token,
			String password, int passwordLevel, String account) {
		final String errStr = resources.getString(R.string.netease_mpay__login_network_err_data_parsing);

		ArrayList paramList = new ArrayList();
		paramList.add(new Param("token", token));
		paramList.add(new Param("pass", password));
		paramList.add(new Param("passwordLevel", String.valueOf(passwordLevel)));
		String msg = EncodingUtils.encode(Crypto.encrypt(EncodingUtils.joinParams(paramList).getBytes(), key));

		ErrorReporter reporter = new ErrorReporter(
				"https://reg.account.example/interfaces/yd/setPass.do",
				account, deviceId, 0).addParams(paramList);

		ArrayList params = new ArrayList();
		params.add(new Param("id", deviceId));
		params.add(new Param("params", msg));

		try {
			HttpClient.Response rsp = HttpClient.request(0,
					"https://reg.account.example/interfaces/yd/setPass.do", buildFormHeaders(), params, 30000, 30000);
			if (rsp.status != HttpURLConnection.HTTP_OK && rsp.status != HttpURLConnection.HTTP_CREATED) {
				reporter.setCode(rsp.status).report();
				throw new ServerApiException(
						parseResponseError(new String(rsp.body)).message);
			}

			JSONObject json;
			try {
				JSONTokener responseParser = new JSONTokener(new String(rsp.body));
				json = (JSONObject) responseParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(errStr);
			} catch (JSONException e) {
				throw new ServerApiException(errStr);
			}

			try {
				String retCode = json.getString("result");
				// Success is "201" and nothing is returned. Otherwise, after the shared codes,
				// 401, 420 and 500 get their own messages, 411 throws NeedCaptchaException and 427
				// throws NeedVerificationException.
				if (!retCode.equals("201")) {
					checkResultCode(retCode, reporter);
					int msgID = R.string.netease_mpay__login_mobile_error;
					if (retCode.equals("401")) {
						msgID = R.string.netease_mpay__login_mobile_set_password_err_401;
					}
					else if (retCode.equals("420")) {
						msgID = R.string.netease_mpay__login_mobile_set_password_err_420;
					}
					else if (retCode.equals("500")) {
						msgID = R.string.netease_mpay__login_mobile_set_password_err_500;
					}
					else if (retCode.equals("411")) {
						throw new NeedCaptchaException(
								resources.getString(R.string.netease_mpay__login_mobile_set_password_err_411));
					}
					else if (retCode.equals("427")) {
						throw new NeedVerificationException(
								resources.getString(R.string.netease_mpay__login_mobile_set_password_err_427));
					}

					throw new ServerApiException(resources.getString(msgID));
				}
			} catch (JSONException e) {
				throw new ServerApiException(resources.getString(
						R.string.netease_mpay__login_network_err_server));
			}
		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * Confirms a QR login using the game id and uuid taken from the scanned QrcodeInfo. It returns
	 * true or throws; false is never returned.
	 */
	public boolean confirmQrcodeLogin(QrcodeInfo qr_info, String deviceId, String token) throws ServerApiException{
		String url = Constants.SERVER_URL + "/api/qrcode/confirm_login";

		ArrayList paramList = buildCommonParams();
		paramList.add(new Param("game_id",qr_info.gameId));
		paramList.add(new Param("uuid",qr_info.uuid));
		paramList.add(new Param("device_id",deviceId));
		paramList.add(new Param("token",token));

		try {
			HttpClient.Response rsp = HttpClient.request(1,
					url, buildHeaders(), paramList, 30000, 30000);
			checkResponse(rsp);
			return true;
		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}

	}

	/**
	 * Completes an SMS-code login. The mobile number is both a payload field and the reporter's
	 * account.
	 */
	@SneakyThrows
	public MobileLoginResult loginBySmsCode(String deviceId, byte[] key,
			String account, String smsCode) {

		final String errStr = resources.getString(R.string.netease_mpay__login_network_err_data_parsing);

		ArrayList paramList = new ArrayList();
		paramList.add(new Param("smscode", smsCode));
		paramList.add(new Param("mobile", account));

		String msg = EncodingUtils.encode(Crypto.encrypt(EncodingUtils.joinParams(paramList).getBytes(), key));
		ErrorReporter reporter = new ErrorReporter(
				"https://reg.account.example/interfaces/yd/login2.do",
				account, deviceId, 0).addParams(paramList);

		ArrayList params = new ArrayList();
		params.add(new Param("id", deviceId));
		params.add(new Param("params", msg));

		try {
			HttpClient.Response rsp = HttpClient.request(0,
					"https://reg.account.example/interfaces/yd/login2.do", buildFormHeaders(), params, 30000, 30000);
			if (rsp.status != HttpURLConnection.HTTP_OK && rsp.status != HttpURLConnection.HTTP_CREATED) {
				reporter.setCode(rsp.status).report();
				throw new ServerApiException(
						parseResponseError(new String(rsp.body)).message);
			}

			JSONObject json;
			try {
				JSONTokener responseParser = new JSONTokener(new String(rsp.body));
				json = (JSONObject) responseParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(errStr);
			} catch (JSONException e) {
				throw new ServerApiException(errStr);
			}

			try {
				MobileLoginResult lr = new MobileLoginResult();
				String retCode = json.getString("result");

				// 0 is only a starting value; the failure branch always assigns a real string id
				// before use.
				int msgID = 0;
				if (retCode.equals("201")) {
					String msgEnc = json.getString("msg");
					byte[] encryptedMsg = EncodingUtils.decode(msgEnc);
					byte[] decryptedMsg = Crypto.decrypt(encryptedMsg, key);

					String plainMsg = new String(decryptedMsg);
					HashMap result = EncodingUtils.parseParams(plainMsg);
					lr.ydAccount = (String) result.get("ydAccount");
					lr.ssn = (String) result.get("ssn");
					if (!lr.ssn.endsWith("@account.example")) {
						lr.ssn += "@account.example";
					}

					// Unlike loginByToken, the token here comes from the decrypted reply.
					lr.token = (String) result.get("token");

					return lr;
				}
				else {
					// After the shared codes, 401, 420, 412, 415, 413 and 500 get their own
					// messages, 427 throws NeedVerificationException, and anything else gets the
					// generic mobile-error text.
					checkResultCode(retCode, reporter);
					msgID = R.string.netease_mpay__login_mobile_error;
					if (retCode.equals("401")) {
						msgID = R.string.netease_mpay__login_mobile_sms_login_err_401;
					}
					else if (retCode.equals("420")) {
						msgID = R.string.netease_mpay__login_mobile_sms_login_err_420;
					}
					else if (retCode.equals("412")) {
						msgID = R.string.netease_mpay__login_mobile_sms_login_err_412;
					}
					else if (retCode.equals("415")) {
						msgID = R.string.netease_mpay__login_mobile_sms_login_err_415;
					}
					else if (retCode.equals("413")) {
						msgID = R.string.netease_mpay__login_mobile_sms_login_err_413;
					}
					else if (retCode.equals("500")) {
						msgID = R.string.netease_mpay__login_mobile_sms_login_err_500;
					}
					else if (retCode.equals("427")) {
						throw new NeedVerificationException(
								resources.getString(R.string.netease_mpay__login_mobile_sms_login_err_427));
					}

					throw new ServerApiException(resources.getString(msgID));
				}
			} catch (JSONException e) {
				throw new ServerApiException(resources.getString(
						R.string.netease_mpay__login_network_err_server));
			}
		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * Logs in with mobile number and password. The reporter drops the password field, so it
	 * carries the mobile number and the device id.
	 */
	@SneakyThrows
	public MobileLoginResult loginByMobilePassword(String deviceId, byte[] key,
			String account, String password) {

		final String errStr = resources.getString(R.string.netease_mpay__login_network_err_data_parsing);

		ArrayList paramList = new ArrayList();
		paramList.add(new Param("password", password));
		paramList.add(new Param("mobile", account));

		String msg = EncodingUtils.encode(Crypto.encrypt(EncodingUtils.joinParams(paramList).getBytes(), key));
		ErrorReporter reporter = new ErrorReporter(
				"https://reg.account.example/interfaces/yd/pwdlogin.do",
				account, deviceId, 0).addParams(paramList);

		ArrayList params = new ArrayList();
		params.add(new Param("id", deviceId));
		params.add(new Param("params", msg));

		try {
			HttpClient.Response rsp = HttpClient.request(0,
					"https://reg.account.example/interfaces/yd/pwdlogin.do", buildFormHeaders(), params, 30000, 30000);
			if (rsp.status != HttpURLConnection.HTTP_OK && rsp.status != HttpURLConnection.HTTP_CREATED) {
				reporter.setCode(rsp.status).report();
				throw new ServerApiException(
						parseResponseError(new String(rsp.body)).message);
			}

			JSONObject json;
			try {
				JSONTokener responseParser = new JSONTokener(new String(rsp.body));
				json = (JSONObject) responseParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(errStr);
			} catch (JSONException e) {
				throw new ServerApiException(errStr);
			}

			try {
				String retCode = json.getString("result");
				// After the shared codes, 401, 412 to 420, 433 and 500 each get their own message,
				// and 427 throws NeedVerificationException. Here 420 is an error, while
				// checkMobileRegistered treats 420 as "not registered".
				if (!retCode.equals("201")) {
					checkResultCode(retCode, reporter);
					int msgID = R.string.netease_mpay__login_mobile_error;
					if (retCode.equals("401")) {
						msgID = R.string.netease_mpay__login_mobile_password_login_err_401;
					}
					else if (retCode.equals("412")) {
						msgID = R.string.netease_mpay__login_mobile_password_login_err_412;
					}
					else if (retCode.equals("413")) {
						msgID = R.string.netease_mpay__login_mobile_password_login_err_413;
					}
					else if (retCode.equals("414")) {
						msgID = R.string.netease_mpay__login_mobile_password_login_err_414;
					}
					else if (retCode.equals("415")) {
						msgID = R.string.netease_mpay__login_mobile_password_login_err_415;
					}
					else if (retCode.equals("416")) {
						msgID = R.string.netease_mpay__login_mobile_password_login_err_416;
					}
					else if (retCode.equals("417")) {
						msgID = R.string.netease_mpay__login_mobile_password_login_err_417;
					}
					else if (retCode.equals("418")) {
						msgID = R.string.netease_mpay__login_mobile_password_login_err_418;
					}
					else if (retCode.equals("419")) {
						msgID = R.string.netease_mpay__login_mobile_password_login_err_419;
					}
					else if (retCode.equals("420")) {
						msgID = R.string.netease_mpay__login_mobile_password_login_err_420;
					}
					else if (retCode.equals("433")) {
						msgID = R.string.netease_mpay__login_mobile_password_login_err_433;
					}
					else if (retCode.equals("500")) {
						msgID = R.string.netease_mpay__login_mobile_password_login_err_500;
					}
					else if (retCode.equals("427")) {
						throw new NeedVerificationException(
								resources.getString(R.string.netease_mpay__login_mobile_password_login_err_427));
					}

					throw new ServerApiException(resources.getString(msgID));
				}

				MobileLoginResult lr = new MobileLoginResult();
				HashMap result = EncodingUtils.parseParams(new String(Crypto.decrypt(
						EncodingUtils.decode(json.getString("msg")), key)));
				lr.ydAccount = (String) result.get("ydAccount");
				lr.ssn = (String) result.get("ssn");
				if (!lr.ssn.endsWith("@account.example")) {
					lr.ssn += "@account.example";
				}
				// As in loginBySmsCode, the returned token is the one in the decrypted reply.
				lr.token = (String) result.get("token");
				return lr;
			} catch (JSONException e) {
				throw new ServerApiException(resources.getString(
						R.string.netease_mpay__login_network_err_server));
			}
		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * Asks the account service to send a login code to a mobile number. There are three outcomes:
	 * "201" marks it sent, "411" returns an upstream code and number, and anything else throws.
	 */
	@SneakyThrows
	public SmsCodeResult sendSmsCode(String deviceId, byte[] key, String account) {
		final String errStr = resources.getString(R.string.netease_mpay__login_network_err_data_parsing);

		ArrayList paramList = new ArrayList();
		paramList.add(new Param("mobile", account));
		String msg = EncodingUtils.encode(Crypto.encrypt(EncodingUtils.joinParams(paramList).getBytes(), key));

		ErrorReporter reporter = new ErrorReporter(
				"https://reg.account.example/interfaces/yd/login1.do",
				account, deviceId, 0).addParams(paramList);

		ArrayList params = new ArrayList();
		params.add(new Param("id", deviceId));
		params.add(new Param("params", msg));

		try {
			HttpClient.Response rsp = HttpClient.request(0,
					"https://reg.account.example/interfaces/yd/login1.do", buildFormHeaders(), params, 30000, 30000);
			if (rsp.status != HttpURLConnection.HTTP_OK && rsp.status != HttpURLConnection.HTTP_CREATED) {
				reporter.setCode(rsp.status).report();
				throw new ServerApiException(
						parseResponseError(new String(rsp.body)).message);
			}

			JSONObject json;
			try {
				JSONTokener responseParser = new JSONTokener(new String(rsp.body));
				json = (JSONObject) responseParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(errStr);
			} catch (JSONException e) {
				throw new ServerApiException(errStr);
			}

			try {
				SmsCodeResult r = new SmsCodeResult();
				String retCode = json.getString("result");
				if (retCode.equals("201")) {
					r.sent = true;
				}
				else if (retCode.equals("411")) {
					// 需要用户上行短信
					r.sent = false;
					// Both code and number are required in a 411 reply; without them the
					// server-error message is thrown.
					r.upstreamCode = json.getString("code");
					r.upstreamNumber = json.getString("number");
				}
				else {
					// After the shared codes, 401, 412 to 419, 433 and 500 get their own messages,
					// 427 throws NeedVerificationException, and the rest get the generic
					// mobile-error text.
					checkResultCode(retCode, reporter);
					int msgID = R.string.netease_mpay__login_mobile_error;
					if (retCode.equals("401")) {
						msgID = R.string.netease_mpay__login_mobile_send_sms_err_401;
					}
					else if (retCode.equals("412")) {
						msgID = R.string.netease_mpay__login_mobile_send_sms_err_412;
					}
					else if (retCode.equals("413")) {
						msgID = R.string.netease_mpay__login_mobile_send_sms_err_413;
					}
					else if (retCode.equals("414")) {
						msgID = R.string.netease_mpay__login_mobile_send_sms_err_414;
					}
					else if (retCode.equals("415")) {
						msgID = R.string.netease_mpay__login_mobile_send_sms_err_415;
					}
					else if (retCode.equals("416")) {
						msgID = R.string.netease_mpay__login_mobile_send_sms_err_416;
					}
					else if (retCode.equals("417")) {
						msgID = R.string.netease_mpay__login_mobile_send_sms_err_417;
					}
					else if (retCode.equals("418")) {
						msgID = R.string.netease_mpay__login_mobile_send_sms_err_418;
					}
					else if (retCode.equals("419")) {
						msgID = R.string.netease_mpay__login_mobile_send_sms_err_419;
					}
					else if (retCode.equals("433")) {
						msgID = R.string.netease_mpay__login_mobile_send_sms_err_433;
					}
					else if (retCode.equals("500")) {
						msgID = R.string.netease_mpay__login_mobile_send_sms_err_500;
					}
					else if (retCode.equals("427")) {
						throw new NeedVerificationException(
								resources.getString(R.string.netease_mpay__login_mobile_send_sms_err_427));
					}

					throw new ServerApiException(resources.getString(msgID));
				}

				return r;
			} catch (JSONException e) {
				throw new ServerApiException(resources.getString(
						R.string.netease_mpay__login_network_err_server));
			}
		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * Reads the account's security state. On "201" the fields sit at the top level of the plain
	 * reply rather than in an encrypted msg. ydAccount, ssn, passSet and the secuEmail object with
	 * email and active are all required.
	 */
	@SneakyThrows
	public SecurityStatus fetchSecurityStatus(String deviceId, byte[] key, String token, String account) {
		final String errStr = resources.getString(R.string.netease_mpay__login_network_err_data_parsing);

		ArrayList paramList = new ArrayList();
		paramList.add(new Param("token", token));
		String msg = EncodingUtils.encode(Crypto.encrypt(EncodingUtils.joinParams(paramList).getBytes(), key));

		ErrorReporter reporter = new ErrorReporter(
				"https://reg.account.example/interfaces/yd/queryYdAccountStateForClient.do",
				account, deviceId, 0).addParams(paramList);

		ArrayList params = new ArrayList();
		params.add(new Param("id", deviceId));
		params.add(new Param("params", msg));

		try {
			HttpClient.Response rsp = HttpClient.request(0,
					"https://reg.account.example/interfaces/yd/queryYdAccountStateForClient.do", buildFormHeaders(), params, 30000, 30000);
			if (rsp.status != HttpURLConnection.HTTP_OK && rsp.status != HttpURLConnection.HTTP_CREATED) {
				reporter.setCode(rsp.status).report();
				throw new ServerApiException(
						parseResponseError(new String(rsp.body)).message);
			}

			JSONObject json;
			try {
				JSONTokener responseParser = new JSONTokener(new String(rsp.body));
				json = (JSONObject) responseParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(errStr);
			} catch (JSONException e) {
				throw new ServerApiException(errStr);
			}

			try {
				String retCode = json.getString("result");
				if (!retCode.equals("201")) {
					checkResultCode(retCode, reporter);
					int msgID = R.string.netease_mpay__login_mobile_error;
					if (retCode.equals("401")) {
						msgID = R.string.netease_mpay__login_mobile_get_security_status_err_401;
					}
					else if (retCode.equals("420")) {
						msgID = R.string.netease_mpay__login_mobile_get_security_status_err_420;
					}
					else if (retCode.equals("500")) {
						msgID = R.string.netease_mpay__login_mobile_get_security_status_err_500;
					}
					else if (retCode.equals("411")) {
						throw new NeedCaptchaException(
								resources.getString(R.string.netease_mpay__login_mobile_get_security_status_err_411));
					}

					// Codes not listed above fall to the generic mobile-error text.
					throw new ServerApiException(resources.getString(msgID));
				}

				SecurityStatus status = new SecurityStatus();
				status.ydAccount = json.getString("ydAccount");
				status.ssn = json.getString("ssn");
				if (!status.ssn.endsWith("@account.example")) {
					status.ssn += "@account.example";
				}
				status.passwordSet = json.getBoolean("passSet");
				JSONObject secuEmail = json.getJSONObject("secuEmail");
				// Trimmed before the blank test, so "  " becomes null and " x " becomes "x".
				String email = secuEmail.getString("email").trim();
				status.email = email == null || email.equals("") ? null : email;
				status.emailActive = secuEmail.getBoolean("active");
				return status;
			} catch (JSONException e) {
				throw new ServerApiException(resources.getString(
						R.string.netease_mpay__login_network_err_server));
			}
		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * Asks whether a mobile number has an account. "420" is a normal answer here (not registered),
	 * "201" means registered and passSet is then required, and anything else throws. The reporter
	 * type is 1 here, unlike the other account calls.
	 */
	@SneakyThrows
	public MobileRegisterState
			checkMobileRegistered(final String deviceId, final byte[] key,
					final String account) {
		final String errStr = resources.getString(R.string.netease_mpay__login_network_err_data_parsing);

		ArrayList paramList = new ArrayList();
		paramList.add(new Param("mobile", account));
		String msg = EncodingUtils.encode(Crypto.encrypt(EncodingUtils.joinParams(paramList).getBytes(), key));

		ErrorReporter reporter = new ErrorReporter(
				"https://reg.account.example/interfaces/yd/checkAccountState.do",
				account, deviceId, 1).addParams(paramList);

		ArrayList params = new ArrayList();
		params.add(new Param("id", deviceId));
		params.add(new Param("params", msg));

		try {
			HttpClient.Response rsp = HttpClient.request(1,
					"https://reg.account.example/interfaces/yd/checkAccountState.do", buildFormHeaders(), params, 30000, 30000);
			if (rsp.status != HttpURLConnection.HTTP_OK && rsp.status != HttpURLConnection.HTTP_CREATED) {
				reporter.setCode(rsp.status).report();
				throw new ServerApiException(
						parseResponseError(new String(rsp.body)).message);
			}

			JSONObject json;
			try {
				JSONTokener responseParser = new JSONTokener(new String(rsp.body));
				json = (JSONObject) responseParser.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(errStr);
			} catch (JSONException e) {
				throw new ServerApiException(errStr);
			}

			try {
				MobileRegisterState mrs = new MobileRegisterState();
				String retCode = json.getString("result");
				if (retCode.equals("420")) {
					mrs.registered = false;
					mrs.passwordSet = false;
				}
				else if (retCode.equals("201")) {
					mrs.registered = true;
					mrs.passwordSet = json.getBoolean("passSet");
				}
				else {
					checkResultCode(retCode, reporter);
					// Only 401 and 500 have their own strings; other codes get the generic
					// mobile-error text.
					int msgID = R.string.netease_mpay__login_mobile_error;
					if (retCode.equals("401")) {
						msgID = R.string.netease_mpay__login_mobile_is_mobile_register_err_401;
					}
					else if (retCode.equals("500")) {
						msgID = R.string.netease_mpay__login_mobile_is_mobile_register_err_500;
					}

					throw new ServerApiException(resources.getString(msgID));
				}

				return mrs;
			} catch (JSONException e) {
				throw new ServerApiException(resources.getString(
						R.string.netease_mpay__login_network_err_server));
			}
		} catch (HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * Reads VIP data through the user info endpoint, asking for vip_info, credit, nickname and
	 * avatar; loginType 1 also sends the username. Unlike most methods, a missing required field
	 * ends in the data-parsing message, not the server-error one.
	 */
	public VipUserInfo fetchUserVipInfo(String userId, String deviceId, String token, String username, int loginType)
			throws ServerApiException{
		String url = String.format("%s/games/%s/devices/%s/users/%s/info", Constants.SERVER_URL, this.gameId, deviceId, userId);
		ArrayList paramList = buildCommonParams();
		paramList.add(new Param("token", token));
		paramList.add(new Param("opt_fields", "vip_info,credit,nickname,avatar"));
		if (loginType == 1) {
			paramList.add(new Param("username", username));
		}

		String errStr = resources.getString(R.string.netease_mpay__login_network_err_data_parsing);
		try {
			HttpClient.Response resp = HttpClient.request(0, url, buildHeaders(), paramList, 30000, 30000);
			checkResponse(resp);
			JSONTokener jback = new JSONTokener(new String(resp.body));
			JSONObject json;
			try {
				json = (JSONObject) jback.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(errStr);
			} catch (JSONException e) {
				throw new ServerApiException(errStr);
			}
			try {
				JSONObject uRet = json.getJSONObject("user");
				VipUserInfo userInfo = new VipUserInfo();
				userInfo.nickname = uRet.optString("nickname", "");
				userInfo.avatar = uRet.optString("avatar", "");
				// credit becomes "" when absent; nickname and avatar default to "" explicitly.
				userInfo.credit = uRet.optString("credit");
				JSONObject vipInfo = uRet.getJSONObject("vip_info");
				userInfo.vipGrade = vipInfo.getInt("vip_grade");
				userInfo.vipScore = vipInfo.getInt("vip_score");
				userInfo.icon = vipInfo.getString("icon");
				// range must hold at least two ints. [100, 500] gives rangeMin 100 and rangeMax
				// 500, while a shorter array fails the whole call.
				JSONArray r = vipInfo.getJSONArray("range");
				userInfo.rangeMin = r.getInt(0);
				userInfo.rangeMax = r.getInt(1);
				return userInfo;
			} catch (JSONException e) {
			}
			throw new ServerApiException(errStr);
		}catch(HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		} catch (ClassCastException e) {
			throw new ServerApiException(errStr);
		}
	}

	/**
	 * Same info endpoint as fetchUserVipInfo, asking only for nickname and avatar. Both default to
	 * "", so only a missing user object fails, with the data-parsing message.
	 */
	public UserProfile fetchUserProfile(String userId, String deviceId, String token)
			throws ServerApiException{
		String url = String.format("%s/games/%s/devices/%s/users/%s/info", Constants.SERVER_URL, this.gameId, deviceId, userId);
		ArrayList paramList = buildCommonParams();
		paramList.add(new Param("token", token));
		paramList.add(new Param("opt_fields", "nickname,avatar"));

		String errStr = resources.getString(R.string.netease_mpay__login_network_err_data_parsing);
		try {
			HttpClient.Response resp = HttpClient.request(0, url, buildHeaders(), paramList, 30000, 30000);
			checkResponse(resp);
			JSONTokener jback = new JSONTokener(new String(resp.body));
			JSONObject json;
			try {
				json = (JSONObject) jback.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(errStr);
			} catch (JSONException e) {
				throw new ServerApiException(errStr);
			}
			try {
				JSONObject uRet = json.getJSONObject("user");
				UserProfile profile = new UserProfile();
				profile.nickname = uRet.optString("nickname", "");
				profile.avatar = uRet.optString("avatar", "");
				return profile;
			} catch (JSONException e) {
			}
			throw new ServerApiException(errStr);
		}catch(HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		} catch (ClassCastException e) {
			throw new ServerApiException(errStr);
		}
	}

	/**
	 * Package-private fields filled by fetchUserVipInfo.
	 */
	public static final class VipUserInfo {
		int vipGrade;
		int vipScore;
		int rangeMin;
		int rangeMax;
		String credit;
		String icon;
		String nickname;
		String avatar;
	}

	/**
	 * Same info endpoint again, asking for exit_popup_info, and returns at most two ExitAd entries
	 * in server order.
	 */
	public ArrayList fetchExitPopupAds(String userId, String deviceId, String token) throws ServerApiException{
		String url = String.format("%s/games/%s/devices/%s/users/%s/info", Constants.SERVER_URL, this.gameId, deviceId, userId);
		ArrayList paramList = buildCommonParams();
		paramList.add(new Param("token", token));
		paramList.add(new Param("opt_fields", "exit_popup_info"));

		String errStr = resources.getString(R.string.netease_mpay__login_network_err_data_parsing);
		try {
			HttpClient.Response resp = HttpClient.request(0, url, buildHeaders(), paramList, 30000, 30000);
			checkResponse(resp);
			JSONTokener jback = new JSONTokener(new String(resp.body));
			JSONObject json;
			try {
				json = (JSONObject) jback.nextValue();
			} catch (ClassCastException e) {
				throw new ServerApiException(errStr);
			} catch (JSONException e) {
				throw new ServerApiException(errStr);
			}
			try {
				JSONObject uRet = json.getJSONObject("user");
				JSONArray arr = uRet.getJSONObject("exit_popup_info").getJSONArray("ad");
				int len = arr.length();
	 			ArrayList exitAdList = new ArrayList();
	 			final int MAX_POPUP_COUNT = 2;
				// The loop stops at two, so with five ads only the first two are read, and a
				// malformed third item can't fail the call.
				for (int i = 0; i < len && i < MAX_POPUP_COUNT; i++) {
					JSONObject item = arr.getJSONObject(i);
					ExitAd exitAd = new ExitAd();
					exitAd.gameUrl = item.getString("game_url");
					exitAd.picUrl = item.getString("pic_url");
					exitAd.product = item.getString("product");
					exitAd.expireTime = item.getLong("expire_time");
					exitAdList.add(exitAd);
				}
				return exitAdList;
			} catch (JSONException e) {
			}
			throw new ServerApiException(
					resources.getString(R.string.netease_mpay__login_network_err_server));
		}catch(HttpClient.HttpException e) {
			throw new NetworkErrorException(getErrorMessage(e.getType()));
		}
	}

	/**
	 * Every field is required in each ad item; expireTime is copied as-is.
	 */
	public class ExitAd {
		public String gameUrl;
		public String picUrl;
		public String product;
		public long expireTime;
	}

	/**
	 * Thrown only by addSecuEmail for result "423"; isRetryable returns false for it.
	 */
	public static final class EmailLimitException extends ServerApiException
	{
		public EmailLimitException(String msg)
		{
			super(msg);
		}
	}

    /**
     * Adds or replaces the security email. force is always "true", and success is "201" with
     * nothing returned.
     */
    @SneakyThrows
    public void addSecuEmail(String deviceId, byte[] key, String token,
            String email, String account) {
        final String errStr = resources
                .getString(R.string.netease_mpay__login_network_err_data_parsing);

        ArrayList paramList = new ArrayList();
        paramList.add(new Param("email", email));
        paramList.add(new Param("token", token));
        paramList.add(new Param("force", String
                .valueOf(true)));
        String msg = EncodingUtils.encode(Crypto.encrypt(EncodingUtils.joinParams(paramList).getBytes(), key));

        ErrorReporter reporter = new ErrorReporter(
                "https://reg.account.example/interfaces/yd/addSecuEmail.do",
                account, deviceId, 0).addParams(paramList);

        ArrayList params = new ArrayList();
        params.add(new Param("id", deviceId));
        params.add(new Param("params", msg));

        try {
            HttpClient.Response rsp = HttpClient.request(
                    0, "https://reg.account.example/interfaces/yd/addSecuEmail.do",
                    buildFormHeaders(), params, 30000, 30000);
            if (rsp.status != HttpURLConnection.HTTP_OK
                    && rsp.status != HttpURLConnection.HTTP_CREATED) {
                reporter.setCode(rsp.status).report();
                throw new ServerApiException(parseResponseError(
                        new String(rsp.body)).message);
            }

            JSONObject json;
            try {
                JSONTokener responseParser = new JSONTokener(new String(rsp.body));
                json = (JSONObject) responseParser.nextValue();
            } catch (ClassCastException e) {
                throw new ServerApiException(errStr);
            } catch (JSONException e) {
                throw new ServerApiException(errStr);
            }

            try {
                String retCode = json.getString("result");
                if (!retCode.equals("201")) {
                    // After the shared codes, 401, 420 and 500 get their own messages, 411 throws
                    // NeedCaptchaException, 423 throws EmailLimitException and 427 throws
                    // NeedVerificationException.
                    checkResultCode(retCode, reporter);
                    int msgID = R.string.netease_mpay__login_mobile_error;
                    if (retCode.equals("401")) {
                        msgID = R.string.netease_mpay__login_mobile_set_email_err_401;
                    } else if (retCode.equals("420")) {
                        msgID = R.string.netease_mpay__login_mobile_set_email_err_420;
                    } else if (retCode.equals("500")) {
                        msgID = R.string.netease_mpay__login_mobile_set_email_err_500;
                    } else if (retCode.equals("411")) {
                        throw new NeedCaptchaException(
                                resources
                                        .getString(R.string.netease_mpay__login_mobile_set_email_err_411));
                    } else if (retCode.equals("423")) {
                        throw new EmailLimitException(
                                resources
                                        .getString(R.string.netease_mpay__login_mobile_set_email_err_423));
                    } else if (retCode.equals("427")) {
                        throw new NeedVerificationException(
                                resources
                                        .getString(R.string.netease_mpay__login_mobile_set_email_err_427));
                    }
                    throw new ServerApiException(resources.getString(msgID));
                }
            } catch (JSONException e) {
                throw new ServerApiException(
                        resources.getString(R.string.netease_mpay__login_network_err_server));
            }
        } catch (HttpClient.HttpException e) {
            throw new NetworkErrorException(getErrorMessage(e.getType()));
        }
    }

    /**
     * Order matters: resources must be set before initErrorMessages reads it, and the config and
     * package fields must be filled before any request builds headers or parameters.
     */
    public ServerApi(Context context, String gameId) {
		this.context = context;
		this.gameId = gameId;
		resources = this.context.getResources();
		// Loaded once per instance; ErrorReporter reads errorReportEnabled from this copy.
		appConfig = new GameStore(context, gameId).loadConfig();
		initErrorMessages(context);

		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			// appName is the last dot-separated part of the package name: "com.example.demo" gives
			// "demo", and a name with no dot is kept whole because lastIndexOf returns -1.
			appName = packageInfo.packageName.substring(packageInfo.packageName
					.lastIndexOf(".") + 1);
			versionCode = String.valueOf(packageInfo.versionCode);
			versionName = String.valueOf(packageInfo.versionName);
		} catch (Exception e) {
			// If the package lookup fails, appName and versionCode fall back to "", so the
			// User-agent and gv still get a value.
			appName = "";
			versionCode = "";
		}
	}

	private String appName;
	private String versionCode;
	private String versionName;

	private Context context;
	private Resources resources;
	private String gameId;
	private GameStore.Config appConfig;

	// 服务器返回的错误码
	private static final int SC_SESSION_EXPIRED = 1304;
	private static final int SC_NEED_CAPTCHA = 1306;
	private static final int SC_NEED_VERIFICATION = 1311;
	private static final int SC_TOKEN_INVALID = 1312;
	private static final int SC_NO_PERMISSION = 1314;
	private static final int SC_RISK_CONTROL = 1340;
	private static final int SC_PASSWORD_WRONG = 1341;
	private static final int SC_ACCOUNT_LOCKED = 1342;
	private static final int SC_BIND_REQUIRED = 1343;
	private static final int SC_SERVICE_UNAVAILABLE = 1700;

	public static final class SessionExpiredException extends ServerApiException {
		public SessionExpiredException(String msg) { super(msg); }
	}

	public static final class BindRequiredException extends ServerApiException {
		public BindRequiredException(String msg) { super(msg); }
	}

	public static final class AccountLockedException extends ServerApiException {
		public AccountLockedException(String msg) { super(msg); }
	}

	public static final class PasswordWrongException extends ServerApiException {
		public PasswordWrongException(String msg) { super(msg); }
	}

	public static final class RiskControlException extends ServerApiException {
		public RiskControlException(String msg) { super(msg); }
	}

	public static final class NeedCaptchaException extends ServerApiException
	{
		public NeedCaptchaException(String msg)
		{
			super(msg);
		}
	}

	public static final class NeedVerificationException extends ServerApiException
	{
		public NeedVerificationException(String msg)
		{
			super(msg);
		}
	}

	/**
	 * Base of every exception thrown here. The text given to the constructor is stored as errCode,
	 * so callers read the message through getErrorCode rather than getMessage.
	 */
	public static class ServerApiException extends Exception
	{
		private String errCode;

		public ServerApiException(String msg)
		{
			errCode = msg;
		}

		public String getErrorCode()
		{
			return errCode;
		}

		/**
		 * True for exactly seven subtypes: captcha, verification, no-permission, invalid-token,
		 * account-locked, wrong-password and risk-control. It is false for the base class and for
		 * NetworkErrorException, ServiceUnavailableException, SessionExpiredException,
		 * BindRequiredException and EmailLimitException.
		 */
		public boolean isRetryable() {
			return ((this instanceof NeedCaptchaException)
					|| (this instanceof NeedVerificationException)
					|| (this instanceof NoPermissionException)
					|| (this instanceof TokenInvalidException)
					|| (this instanceof AccountLockedException)
					|| (this instanceof PasswordWrongException)
					|| (this instanceof RiskControlException));
		}
	}

	public static final class ServiceUnavailableException extends ServerApiException {
		public ServiceUnavailableException(String msg) { super(msg); }
	}

	public static final class NoPermissionException extends ServerApiException {
		public NoPermissionException(String msg) { super(msg); }
	}

	public static final class TokenInvalidException extends ServerApiException {
		public TokenInvalidException(String msg) { super(msg); }
	}

	/**
	 * Thrown for every HttpClient.HttpException; its text comes from getErrorMessage, or from the
	 * config network strings in fetchGameConfig.
	 */
	public static final class NetworkErrorException extends ServerApiException
	{
		public NetworkErrorException(String msg)
		{
			super(msg);
		}
	}

    /**
     * Flattened result of fetchGameConfig. Each *Status is 1 when its module is enabled and
     * otherwise the server's status. Hot flags are false when absent, optional strings "" except
     * guestBindTips, which is null.
     */
    public class GameConfig {
        public long expireTime;
        public String gameAlias;
        public String ursPid;

        public boolean forumEnabled;
        public int forumStatus;
        public String forumReason;
        public String forumUrl;
        public String forumTitle;

        public boolean pointsEnabled;
        public int pointsStatus;
        public String pointsReason;
        public String pointsRuleUrl;
        public String pointsGuestRuleUrl;

        public boolean shareEnabled;
        public int shareStatus;
        public String shareReason;

        public boolean mallEnabled;
        public int mallStatus;
        public String mallReason;

        public boolean taskEnabled;
        public int taskStatus;
        public String taskReason;

        public boolean gamecenterEnabled;
        public int gamecenterStatus;
        public String gamecenterReason;

        public boolean mailEnabled;
        public int mailStatus;
        public String mailReason;
        /**
         * -1 when the mail module gives no expire_time.
         */
        public long mailExpireTime;

        public boolean paymentEnabled;
        public int paymentStatus;
        public String paymentReason;

        public boolean depositEnabled;
        public int depositStatus;
        public String depositReason;


        public boolean nicknameAvatarEnabled;
        public String nicknameAvatarSettingUrl;

        public boolean ursLoginHot;
        public boolean guestLoginEnabled;
        public boolean guestLoginHot;
        public int guestRemindFrom;
        public int guestRemindInterval;
        public boolean guestRemindIfPay;
        public String guestBindTips;
        public boolean weiboLoginEnabled;
        public boolean weiboLoginHot;

        public boolean mobileLoginEnabled;
        public boolean mobileLoginHot;
        public boolean weixinLoginEnabled;
        public boolean weixinLoginHot;
        public boolean qqLoginEnabled;
        public boolean qqLoginHot;
        public boolean qrcodeLoginEnabled;
        public String qrcodeLoginReason;
        public boolean exitPopupEnabled;

        public String mobileRegisterUrl;
        public String ursRegisterUrl;

        public boolean epayPaymentEnabled;
        public boolean epayPaymentHot;

        public boolean mobilecardPaymentEnabled;
        public boolean mobilecardPaymentHot;
        public boolean mobilecardDepositBalance;

        public boolean unionpayPaymentEnabled;
        public boolean unionpayPaymentHot;

        public boolean alipayPaymentEnabled;
        public boolean alipayPaymentHot;
        public String alipayPaymentVerifyUrl;
        public int alipayPaymentLimitTime;
        public int alipayPaymentLimitAmount;

        public boolean ecardPaymentEnabled;
        public boolean ecardPaymentHot;
        public boolean ecardPaymentOnlyUrs;
        public String ecardPaymentReason;

        public boolean epayDepositEnabled;

        public boolean epayDepositHot;
        public boolean mobilecardDepositEnabled;
        public boolean mobilecardDepositHot;
        public boolean unionpayDepositEnabled;
        public boolean unionpayDepositHot;
        public boolean alipayDepositEnabled;
        public boolean alipayDepositHot;
        public String alipayDepositVerifyUrl;
        public int alipayDepositLimitTime;
        public int alipayDepositLimitAmount;

        public boolean ecardDepositEnabled;
        public boolean ecardDepositHot;
        public boolean ecardDepositOnlyUrs;
        public String ecardDepositReason;

        public boolean cvVerifyStatus;
        public String cvWarningText;

        public boolean darenUpdateEnabled;
        public long darenUpdateVersion;
        public int darenUpdateExpireTime;

        public boolean shareUpdateEnabled;
        public long shareUpdateVersion;

        public boolean mallUpdateEnabled;
        public long mallUpdateVersion;

        public boolean taskUpdateEnabled;
        public long taskUpdateVersion;

        public boolean gamecenterUpdateEnabled;
        public long gamecenterUpdateVersion;

        public boolean forumUpdateEnabled;
        public long forumUpdateVersion;

        public boolean depositUpdateEnabled;
        public long depositUpdateVersion;

        public boolean statsEnabled;
        public boolean statsYdAccount;
        public boolean statsWifiOnly;
        public boolean statsOnlineReport;
        public boolean statsRoleInfoReport;
        /**
         * 0 when the stats module omits upload_interval.
         */
        public int statsUploadInterval;

        public boolean friendsEnabled;
        /**
         * Defaults to 200 when absent.
         */
        public int friendsBatchLimit;
        /**
         * Seconds; defaults to 172800 (two days) when absent.
         */
        public long friendsResyncNonsdkInterval;
        /**
         * Seconds; defaults to 1209600 (two weeks) when absent.
         */
        public long friendsResyncAllInterval;
    }
}
