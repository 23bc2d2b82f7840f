package com.netease.mpay.widget;

/**
 * Stand-in for the payment/sign-in SDK's resource class: the ids of its texts, which ship in
 * res/values/mpay_strings.xml and are pinned to these values in res/values/public.xml.
 */
public final class R {
	public static final class string {
		public static final int netease_mpay__login_fetch_config_https_date_error = 0x7f050006;
		public static final int netease_mpay__login_fetch_config_https_error = 0x7f050007;
		public static final int netease_mpay__login_fetch_config_network_error = 0x7f050008;
		public static final int netease_mpay__login_fetch_config_server_error = 0x7f050009;
		public static final int netease_mpay__login_mobile_common_err_422 = 0x7f05000a;
		public static final int netease_mpay__login_mobile_common_err_601 = 0x7f05000b;
		public static final int netease_mpay__login_mobile_common_err_602 = 0x7f05000c;
		public static final int netease_mpay__login_mobile_common_err_603 = 0x7f05000d;
		public static final int netease_mpay__login_mobile_common_err_604 = 0x7f05000e;
		public static final int netease_mpay__login_mobile_common_err_605 = 0x7f05000f;
		public static final int netease_mpay__login_mobile_common_err_606 = 0x7f050010;
		public static final int netease_mpay__login_mobile_common_err_607 = 0x7f050011;
		public static final int netease_mpay__login_mobile_common_err_608 = 0x7f050012;
		public static final int netease_mpay__login_mobile_error = 0x7f050013;
		public static final int netease_mpay__login_mobile_get_security_status_err_401 = 0x7f050014;
		public static final int netease_mpay__login_mobile_get_security_status_err_411 = 0x7f050015;
		public static final int netease_mpay__login_mobile_get_security_status_err_420 = 0x7f050016;
		public static final int netease_mpay__login_mobile_get_security_status_err_500 = 0x7f050017;
		public static final int netease_mpay__login_mobile_is_mobile_register_err_401 = 0x7f050018;
		public static final int netease_mpay__login_mobile_is_mobile_register_err_500 = 0x7f050019;
		public static final int netease_mpay__login_mobile_password_login_err_401 = 0x7f05001a;
		public static final int netease_mpay__login_mobile_password_login_err_412 = 0x7f05001b;
		public static final int netease_mpay__login_mobile_password_login_err_413 = 0x7f05001c;
		public static final int netease_mpay__login_mobile_password_login_err_414 = 0x7f05001d;
		public static final int netease_mpay__login_mobile_password_login_err_415 = 0x7f05001e;
		public static final int netease_mpay__login_mobile_password_login_err_416 = 0x7f05001f;
		public static final int netease_mpay__login_mobile_password_login_err_417 = 0x7f050020;
		public static final int netease_mpay__login_mobile_password_login_err_418 = 0x7f050021;
		public static final int netease_mpay__login_mobile_password_login_err_419 = 0x7f050022;
		public static final int netease_mpay__login_mobile_password_login_err_420 = 0x7f050023;
		public static final int netease_mpay__login_mobile_password_login_err_427 = 0x7f050024;
		public static final int netease_mpay__login_mobile_password_login_err_433 = 0x7f050025;
		public static final int netease_mpay__login_mobile_password_login_err_500 = 0x7f050026;
		public static final int netease_mpay__login_mobile_send_sms_err_401 = 0x7f050027;
		public static final int netease_mpay__login_mobile_send_sms_err_412 = 0x7f050028;
		public static final int netease_mpay__login_mobile_send_sms_err_413 = 0x7f050029;
		public static final int netease_mpay__login_mobile_send_sms_err_414 = 0x7f05002a;
		public static final int netease_mpay__login_mobile_send_sms_err_415 = 0x7f05002b;
		public static final int netease_mpay__login_mobile_send_sms_err_416 = 0x7f05002c;
		public static final int netease_mpay__login_mobile_send_sms_err_417 = 0x7f05002d;
		public static final int netease_mpay__login_mobile_send_sms_err_418 = 0x7f05002e;
		public static final int netease_mpay__login_mobile_send_sms_err_419 = 0x7f05002f;
		public static final int netease_mpay__login_mobile_send_sms_err_427 = 0x7f050030;
		public static final int netease_mpay__login_mobile_send_sms_err_433 = 0x7f050031;
		public static final int netease_mpay__login_mobile_send_sms_err_500 = 0x7f050032;
		public static final int netease_mpay__login_mobile_set_email_err_401 = 0x7f050033;
		public static final int netease_mpay__login_mobile_set_email_err_411 = 0x7f050034;
		public static final int netease_mpay__login_mobile_set_email_err_420 = 0x7f050035;
		public static final int netease_mpay__login_mobile_set_email_err_423 = 0x7f050036;
		public static final int netease_mpay__login_mobile_set_email_err_427 = 0x7f050037;
		public static final int netease_mpay__login_mobile_set_email_err_500 = 0x7f050038;
		public static final int netease_mpay__login_mobile_set_password_err_401 = 0x7f050039;
		public static final int netease_mpay__login_mobile_set_password_err_411 = 0x7f05003a;
		public static final int netease_mpay__login_mobile_set_password_err_420 = 0x7f05003b;
		public static final int netease_mpay__login_mobile_set_password_err_427 = 0x7f05003c;
		public static final int netease_mpay__login_mobile_set_password_err_500 = 0x7f05003d;
		public static final int netease_mpay__login_mobile_sms_login_err_401 = 0x7f05003e;
		public static final int netease_mpay__login_mobile_sms_login_err_412 = 0x7f05003f;
		public static final int netease_mpay__login_mobile_sms_login_err_413 = 0x7f050040;
		public static final int netease_mpay__login_mobile_sms_login_err_415 = 0x7f050041;
		public static final int netease_mpay__login_mobile_sms_login_err_420 = 0x7f050042;
		public static final int netease_mpay__login_mobile_sms_login_err_427 = 0x7f050043;
		public static final int netease_mpay__login_mobile_sms_login_err_500 = 0x7f050044;
		public static final int netease_mpay__login_mobile_token_login_err_401 = 0x7f050045;
		public static final int netease_mpay__login_mobile_token_login_err_411 = 0x7f050046;
		public static final int netease_mpay__login_mobile_token_login_err_427 = 0x7f050047;
		public static final int netease_mpay__login_mobile_token_login_err_500 = 0x7f050048;
		public static final int netease_mpay__login_network_err_client_protocol = 0x7f050049;
		public static final int netease_mpay__login_network_err_cmwap_bad_network = 0x7f05004a;
		public static final int netease_mpay__login_network_err_data_parsing = 0x7f05004b;
		public static final int netease_mpay__login_network_err_fetchurl_others = 0x7f05004c;
		public static final int netease_mpay__login_network_err_illegal_param = 0x7f05004d;
		public static final int netease_mpay__login_network_err_invalid_url_address = 0x7f05004e;
		public static final int netease_mpay__login_network_err_no_perr_certificate = 0x7f05004f;
		public static final int netease_mpay__login_network_err_no_perr_certificate_date_error = 0x7f050050;
		public static final int netease_mpay__login_network_err_param_encoding = 0x7f050051;
		public static final int netease_mpay__login_network_err_request_method = 0x7f050052;
		public static final int netease_mpay__login_network_err_server = 0x7f050053;
		public static final int netease_mpay__login_network_err_server_read = 0x7f050054;
		public static final int netease_mpay__login_network_err_server_status = 0x7f050055;
		public static final int netease_mpay__login_urs_token_exchange_ticket_400 = 0x7f050056;
		public static final int netease_mpay__login_urs_token_exchange_ticket_401 = 0x7f050057;
		public static final int netease_mpay__login_urs_token_exchange_ticket_420 = 0x7f050058;
		public static final int netease_mpay__login_urs_token_exchange_ticket_500 = 0x7f050059;
		public static final int netease_mpay__login_urs_token_exchange_ticket_503 = 0x7f05005a;
	}
}
