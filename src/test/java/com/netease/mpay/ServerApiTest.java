/*
 * Drives ServerApi, the account and payment client, against a PayServer started anew for each
 * test. setUp points the mpay.server system property at that server, builds a client for one game
 * and registers a device whose ids and key most later calls pass along. Each test chains real
 * calls, feeding tokens, user ids and order ids from one reply into the next, and checks both the
 * replies and the typed exceptions that error replies become. Some expected error codes are
 * localized resource texts, so they are read through the Robolectric application context.
 */
package com.netease.mpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.netease.mpay.model.QrcodeInfo;
import com.netease.mpay.social.WeiboFriend;
import com.netease.mpay.widget.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import payserver.PayServer;

/** ServerApi, the payment-server client, against the stand-in server (stubs/payserver). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerApiTest {
    /**
     * Game alias given to ServerApi; the server echoes it in the game config, the QR code info and
     * the pay info game name.
     */
    private static final String GAME = "g42";
    private PayServer server;
    private Context context;
    private ServerApi api;
    private ServerApi.DeviceInfo device;

    @Before
    public void setUp() throws Exception {
        server = new PayServer();
        // The property is set before the client is built, so every client made in a test talks to
        // this test's server.
        System.setProperty("mpay.server", server.address());
        context = RuntimeEnvironment.getApplication();
        api = new ServerApi(context, GAME);
        // Registration runs once per test; the plain device id serves the game login calls and
        // ursDeviceId the mobile account calls.
        device = api.registerDevice(1, "02:00:00:00:00:00", "Robolectric", 35, "1080*1920", "uid-1");
    }

    @After
    public void tearDown() {
        // Clearing the property and stopping the server keep one test's state out of the next.
        System.clearProperty("mpay.server");
        server.stop();
    }

    @Test
    public void registersTheDeviceAndFetchesTheConfigs() throws Exception {
        // One registration is expected to yield a 16-byte key and two distinct device ids.
        assertEquals(16, device.key.length);
        assertNotEquals(device.deviceId, device.ursDeviceId);

        // Needs no login, only the registered client; the flags and numbers asserted are what this
        // server returns for the game.
        ServerApi.GameConfig config = api.fetchGameConfig();
        assertEquals(GAME, config.gameAlias);
        assertTrue(config.forumEnabled);
        assertEquals(1, config.forumStatus);
        assertFalse(config.gamecenterEnabled);
        assertEquals(2, config.gamecenterStatus);
        assertEquals(3, config.guestRemindFrom);
        assertEquals(200, config.friendsBatchLimit);
        assertTrue(config.ursLoginHot);

        ServerApi.CommonConfig common = api.fetchCommonConfig();
        assertEquals(30, common.timeout);
        assertEquals(1, common.emailWebUrls.size());
    }

    @Test
    public void guestsAndUsernamesLogInAndAGuestBindsToAnAccount() throws Exception {
        // A first guest login passes null for the udid and needs binding; passing the returned
        // udid again finds the same user with a new token.
        ServerApi.GuestLoginResult guest = api.loginByGuest(device.deviceId, device.key, null);
        assertEquals(1, guest.needBind);
        ServerApi.GuestLoginResult again = api.loginByGuest(device.deviceId, device.key, guest.udid);
        assertEquals(guest.userId, again.userId);
        assertNotEquals(guest.token, again.token);

        // The last argument is -1 here and 2 on the next login, and both reach the same user; a
        // plain username login has loginType 1 and no bound user.
        ServerApi.UserLoginResult user = api.loginByUsername(device.deviceId, device.key, "alice", "h1", "m", -1);
        assertEquals(1, user.loginType);
        assertNull(user.bindUserId);
        assertEquals(user.userId, api.loginByUsername(device.deviceId, device.key, "alice", "h1", "m", 2).userId);
        // A wrong password becomes PasswordWrongException carrying the server's error text.
        assertEquals("wrong password", assertThrows(ServerApi.PasswordWrongException.class,
                () -> api.loginByUsername(device.deviceId, device.key, "alice", "wrong", "m", -1)).getErrorCode());

        // Binding the guest's id and token to the username account keeps the account's user id and
        // records the guest as bindUserId; afterwards a guest login with that udid no longer needs
        // binding.
        ServerApi.UserLoginResult bound = api.bindAccount(device.deviceId, device.key, "alice", "h1", "m", 0,
                again.userId, again.token);
        assertEquals(user.userId, bound.userId);
        assertEquals(again.userId, bound.bindUserId);
        assertEquals(0, api.loginByGuest(device.deviceId, device.key, guest.udid).needBind);
    }

    @Test
    public void thirdPartyWeiboQqAndWeixinLogIn() throws Exception {
        // Each login kind reports its own loginType: 6 for the third-party login and 3 for
        // loginByWeibo.
        ServerApi.ThirdpartyLoginResult third = api.loginByThirdparty(device.deviceId, device.key, "u7", "Bob", "shop");
        assertEquals("Bob", third.displayUsername);
        assertEquals(6, third.loginType);

        assertEquals(3, api.loginByWeibo(device.deviceId, "wb1", "at").loginType);

        // The openid for one access token is the same on every call and becomes the display name
        // of the loginByQq result.
        String openid = api.fetchQqOpenid("qq-token");
        assertEquals(openid, api.fetchQqOpenid("qq-token"));
        ServerApi.UserLoginResult qq = api.loginByQq(device.deviceId, openid, "qq-token");
        assertEquals(openid, qq.displayUsername);
        // An empty access token is rejected as NeedCaptchaException with the text asserted.
        assertEquals("access token check failed", assertThrows(ServerApi.NeedCaptchaException.class,
                () -> api.fetchQqOpenid("")).getErrorCode());

        ServerApi.WeixinLoginResult wx = api.loginWeixin(device.deviceId, "code1");
        assertTrue(api.checkWeixinAuthResult(wx.extAccessToken, wx.extUserId));
        // A refresh keeps the user id but issues a new session token and a new external access
        // token: the old access token then fails checkWeixinAuthResult and the new one passes.
        ServerApi.WeixinRefreshResult refreshed = api.refreshWeixinLogin(device.deviceId, wx.userId, wx.extRefreshToken);
        assertEquals(wx.userId, refreshed.userId);
        assertNotEquals(wx.token, refreshed.token);
        assertFalse(api.checkWeixinAuthResult(wx.extAccessToken, wx.extUserId));
        assertTrue(api.checkWeixinAuthResult(refreshed.extAccessToken, wx.extUserId));
        // An unknown refresh token raises SessionExpiredException, which is not retryable.
        assertFalse(assertThrows(ServerApi.SessionExpiredException.class,
                () -> api.refreshWeixinLogin(device.deviceId, wx.userId, "stale")).isRetryable());
    }

    @Test
    public void mobileAccountsLogInBySmsTokenAndPassword() throws Exception {
        // The code that was sent is read back from the server with lastSmsCode; a wrong code fails
        // with the err_412 resource text.
        assertTrue(api.sendSmsCode(device.ursDeviceId, device.key, "13800000001").sent);
        assertEquals(text(R.string.netease_mpay__login_mobile_sms_login_err_412), assertThrows(ServerApi.ServerApiException.class,
                () -> api.loginBySmsCode(device.ursDeviceId, device.key, "13800000001", "bad")).getErrorCode());
        ServerApi.MobileLoginResult sms = api.loginBySmsCode(device.ursDeviceId, device.key, "13800000001",
                server.lastSmsCode("13800000001"));
        assertEquals("13800000001", sms.ydAccount);
        assertEquals("13800000001@account.example", sms.ssn);

        // Asking about "password,sms" after an SMS-only login, the test expects a password to be
        // required and an email not to be.
        ServerApi.UserQueryResult user = api.loginByMobile(device.ursDeviceId, sms.ssn, sms.token, "password,sms");
        assertEquals(7, user.loginType);
        assertTrue(user.isPasswordRequired());
        assertFalse(user.isEmailRequired());
        // loginByToken with the SMS token resolves to the same ssn.
        assertEquals(sms.ssn, api.loginByToken(device.ursDeviceId, device.key, sms.token, "13800000001").ssn);

        // Once a password is set, a password login reaches the same ssn with a new token, and a
        // later verify-status query no longer requires a password.
        api.setPassword(device.ursDeviceId, device.key, sms.token, "pw", 2, "13800000001");
        ServerApi.MobileLoginResult byPassword =
                api.loginByMobilePassword(device.ursDeviceId, device.key, "13800000001", "pw");
        assertEquals(sms.ssn, byPassword.ssn);
        assertNotEquals(sms.token, byPassword.token);
        assertFalse(api.fetchVerifyStatus(user.userId, user.token, "password,email").isPasswordRequired());
    }

    @Test
    public void checksAndDescribesTheUserUntilLogout() throws Exception {
        ServerApi.UserLoginResult user = api.loginByUsername(device.deviceId, device.key, "carol", "h", "m", 0);
        // These calls all use a live token; at the end logout invalidates it and checkUser raises
        // a retryable TokenInvalidException.
        ServerApi.UserCheckResult check = api.checkUser(user.userId, device.deviceId, user.token, "carol", 1);
        assertTrue(check.hasToken);
        assertEquals("carol", check.nickname);
        assertFalse(api.fetchVerifyStatus(user.userId, user.token, "password,email,sms").isPasswordRequired());
        assertEquals(0, api.fetchUserVipInfo(user.userId, device.deviceId, user.token, "carol", 1).rangeMin);
        assertEquals("carol", api.fetchUserProfile(user.userId, device.deviceId, user.token).nickname);
        // Three exit ads are registered on the server, but the client is expected to return two,
        // the first in registration order.
        for (String product : new String[] {"a", "b", "c"}) {
            server.addExitAd("http://127.0.0.1/" + product, "http://127.0.0.1/p.png", product);
        }
        ArrayList ads = api.fetchExitPopupAds(user.userId, device.deviceId, user.token);
        assertEquals(2, ads.size());
        assertEquals("a", ((ServerApi.ExitAd) ads.get(0)).product);
        assertNotNull(api.createPayTicket(GAME, device.deviceId, user.userId, user.token));
        // The outgoing URL is expected to carry a ticket and to end with the extra query string
        // unchanged, including the equals sign inside a value.
        String url = api.fetchOutgoingUrl(user.userId, device.deviceId, user.token, "forum", "a=1&b=x=y");
        assertTrue(url, url.contains("/outgoings/forum?ticket=") && url.endsWith("&a=1&b=x=y"));

        // A raw Map as the API takes it; the null guild is expected to be dropped and the integer
        // level to come back as the string "12", leaving two entries.
        Map role = new HashMap();
        role.put("level", 12);
        role.put("name", "Hero");
        role.put("guild", null);
        Map uploaded = api.uploadRoleInfo(user.userId, device.deviceId, device.key, user.token, role);
        assertEquals("12", uploaded.get("level"));
        assertEquals(2, uploaded.size());

        // A second account logged in with Weibo uid wb-9 is expected as the first suggestion when
        // that uid is synced as a friend of the first user.
        ServerApi.UserLoginResult fan = api.loginByWeibo(device.deviceId, "wb-9", "at");
        WeiboFriend friend = new WeiboFriend();
        friend.uid = "wb-9";
        ArrayList suggestions = api.syncWeiboFriends(device.deviceId, user.userId, user.token,
                new ArrayList(List.of(friend)), 1);
        assertEquals(fan.userId, ((ServerApi.FriendSuggestion) suggestions.get(0)).userId);

        api.logout(device.deviceId, device.key, user.token, user.userId);
        assertTrue(assertThrows(ServerApi.TokenInvalidException.class,
                () -> api.checkUser(user.userId, device.deviceId, user.token, "carol", 1)).isRetryable());
    }

    @Test
    public void aScannedQrcodeLogsTheTvIn() throws Exception {
        // A code made with no order is a login code; scanned before confirmation it shows no user
        // and no order id.
        String uuid = server.newQrcode(GAME, null);
        QrcodeInfo info = api.scanQrcode(uuid);
        assertEquals(QrcodeInfo.Action.LOGIN, info.action);
        assertEquals(GAME, info.gameId);
        assertNull(info.user);
        assertNull(info.orderId);

        // Confirming with a mobile account's token ties that user to the code, so a second scan
        // shows its user id and its mobile number as username.
        ServerApi.MobileLoginResult sms = smsLogin("13800000002");
        ServerApi.UserQueryResult user = api.loginByMobile(device.ursDeviceId, sms.ssn, sms.token, null);
        assertTrue(api.confirmQrcodeLogin(info, device.deviceId, user.token));
        QrcodeInfo confirmed = api.scanQrcode(uuid);
        assertEquals(user.userId, confirmed.user.id);
        assertEquals("13800000002", confirmed.user.username);
    }

    @Test
    public void ordersShowTheirPayChannelsAndStayUnpaid() throws Exception {
        ServerApi.UserLoginResult user = api.loginByUsername(device.deviceId, device.key, "dave", "h", "m", 0);
        // The price is a string and comes back unchanged in both the pay info and the Alitv order.
        String orderId = api.createDepositOrder(user.userId, user.token, "6.00");

        ServerApi.PayInfo info = api.fetchPayInfo(user.userId, user.token, orderId);
        assertEquals("Game " + GAME, info.gameName);
        assertEquals("6.00", info.price);
        List<String> keys = new ArrayList<>();
        for (Object each : info.payChannels) {
            keys.add(((ServerApi.PayChannel) each).key);
        }
        // The channels are expected in the order the server lists them; the ecard channel is
        // disabled with a reason and the third channel lists fixed amounts.
        assertEquals(Arrays.asList("ecard", "alipay", "mcard", "uppay", "epay"), keys);
        ServerApi.PayChannel ecard = (ServerApi.PayChannel) info.payChannels.get(0);
        assertFalse(ecard.enabled);
        assertEquals("balance too low", ecard.reason);
        assertEquals("10,20,30,50,100", ((ServerApi.PayChannel) info.payChannels.get(2)).selectAmounts);

        // The serial is the order id with a "UP" prefix, and the params string carries the order
        // id as out_trade_no.
        assertEquals("UP" + orderId, api.fetchUnionpaySerial(user.userId, user.token, orderId));
        assertTrue(api.fetchAlipayParams(user.userId, user.token, orderId).contains("out_trade_no=" + orderId));
        ServerApi.AlitvOrder alitv = api.fetchAlitvOrder(user.userId, user.token, orderId);
        assertEquals(orderId, alitv.orderId);
        assertEquals("6.00", alitv.price);
        // The test expects payByMobileCard to fail with the data-parsing resource text.
        assertEquals(text(R.string.netease_mpay__login_network_err_data_parsing), assertThrows(ServerApi.ServerApiException.class,
                () -> api.payByMobileCard(user.userId, user.token, orderId, "10", "1234", "5678", "cm")).getErrorCode());
        // The order stays unpaid with status 0; a stale token makes queryEcardBalance return null
        // instead of throwing, and depositEcard reports failure.
        assertEquals(0, api.fetchOrderStatus(user.userId, user.token, orderId));
        assertEquals(Integer.valueOf(0), api.queryEcardBalance(user.userId, user.token, "6"));
        assertNull(api.queryEcardBalance(user.userId, "stale", "6"));
        assertFalse(api.depositEcard(user.userId, user.token, "card", "pass").success);
    }

    @Test
    public void messagesComeNewestFirstAndCanBeMarkedRead() throws Exception {
        ServerApi.UserLoginResult user = api.loginByUsername(device.deviceId, device.key, "erin", "h", "m", 0);
        // Two messages are posted in order; the first fetch is expected to list the newer one
        // first, with remind set.
        String first = server.postMessage(user.userId, "Hello", "first", "http://127.0.0.1/1");
        String second = server.postMessage(user.userId, "Again", "second", "http://127.0.0.1/2");

        // A first fetch passes 0 and null cursors; the cursors it returns are passed back both to
        // mark messages read and to fetch again with 1.
        ServerApi.MessageList list = api.fetchMessages(user.userId, device.deviceId, user.token, 0, null);
        assertTrue(list.remind);
        assertEquals(second, ((GameStore.Message) list.messages.get(0)).id);
        assertEquals("first", ((GameStore.Message) list.messages.get(1)).summary);

        // The operation named read uses type 1; the refetch then returns only that message, now
        // with status 1.
        GameStore.MessageOperation read = new GameStore.MessageOperation();
        read.id = first;
        read.type = 1;
        api.updateMessagesStatus(user.userId, device.deviceId, user.token, list.cursors, new ArrayList(List.of(read)));
        ServerApi.MessageList changed = api.fetchMessages(user.userId, device.deviceId, user.token, 1, list.cursors);
        assertEquals(1, changed.messages.size());
        assertEquals(1, ((GameStore.Message) changed.messages.get(0)).status);
        assertTrue(changed.remind);
    }

    @Test
    public void accountSecurityOfAMobileAccount() throws Exception {
        // Before any SMS login the number is not registered; the SMS login registers it without a
        // password.
        assertFalse(api.checkMobileRegistered(device.ursDeviceId, device.key, "13800000003").registered);
        ServerApi.MobileLoginResult sms = smsLogin("13800000003");
        ServerApi.MobileRegisterState state = api.checkMobileRegistered(device.ursDeviceId, device.key, "13800000003");
        assertTrue(state.registered);
        assertFalse(state.passwordSet);

        api.setPassword(device.ursDeviceId, device.key, sms.token, "pw", 1, "13800000003");
        // The email is sent with a leading space and the security status is expected to return it
        // trimmed.
        api.addSecuEmail(device.ursDeviceId, device.key, sms.token, " me@example.com", "13800000003");
        ServerApi.SecurityStatus status = api.fetchSecurityStatus(device.ursDeviceId, device.key, sms.token, "13800000003");
        assertTrue(status.passwordSet);
        assertEquals("me@example.com", status.email);
        assertEquals("13800000003@account.example", status.ssn);
        assertTrue(api.checkMobileRegistered(device.ursDeviceId, device.key, "13800000003").passwordSet);
        // A valid token exchanges for a non-empty ticket; with a stale token both this call and
        // fetchSecurityStatus fail, each with its own 401 resource text.
        assertFalse(api.exchangeTicket(device.ursDeviceId, device.key, sms.token, "13800000003").isEmpty());
        assertEquals(text(R.string.netease_mpay__login_mobile_get_security_status_err_401), assertThrows(ServerApi.ServerApiException.class,
                () -> api.fetchSecurityStatus(device.ursDeviceId, device.key, "stale", "13800000003")).getErrorCode());
        assertEquals(text(R.string.netease_mpay__login_urs_token_exchange_ticket_401), assertThrows(ServerApi.ServerApiException.class,
                () -> api.exchangeTicket(device.ursDeviceId, device.key, "stale", "13800000003")).getErrorCode());
    }

    @Test
    public void errorRepliesBecomeTheirExceptions() throws Exception {
        // A bad token maps to TokenInvalidException; an unknown device or QR code maps to the base
        // ServerApiException, checked by exact class in the device case.
        assertEquals("token invalid", assertThrows(ServerApi.TokenInvalidException.class,
                () -> api.checkUser("nobody", device.deviceId, "stale", null, 0)).getErrorCode());
        ServerApi.ServerApiException unknownDevice = assertThrows(ServerApi.ServerApiException.class,
                () -> api.logout("no-device", device.key, "t", "u"));
        assertEquals(ServerApi.ServerApiException.class, unknownDevice.getClass());
        assertEquals("no such device", unknownDevice.getErrorCode());
        assertEquals("no such qrcode", assertThrows(ServerApi.ServerApiException.class,
                () -> api.scanQrcode("unknown")).getErrorCode());
        // With the server stopped, both config fetches raise NetworkErrorException, each with its
        // own resource text.
        server.stop();
        assertEquals(text(R.string.netease_mpay__login_network_err_client_protocol),
                assertThrows(ServerApi.NetworkErrorException.class, () -> api.fetchCommonConfig()).getErrorCode());
        assertEquals(text(R.string.netease_mpay__login_fetch_config_network_error),
                assertThrows(ServerApi.NetworkErrorException.class, () -> api.fetchGameConfig()).getErrorCode());
    }

    @Test
    public void failedAccountCallsAreReportedOnlyWhenTheStoredConfigSaysSo() throws Exception {
        // With default settings a failed setPassword leaves the server's report list empty.
        assertEquals(text(R.string.netease_mpay__login_mobile_set_password_err_401), assertThrows(ServerApi.ServerApiException.class,
                () -> api.setPassword(device.ursDeviceId, device.key, "stale", "pw", 1, "13800000004")).getErrorCode());
        assertTrue(server.reports().isEmpty());

        // Writes error_report_enabled into the mpay_game_ preferences file for this game, then
        // builds a new client after the write and uses that one.
        context.getSharedPreferences("mpay_game_" + GAME, Context.MODE_PRIVATE).edit()
                .putBoolean("error_report_enabled", true).commit();
        ServerApi reporting = new ServerApi(context, GAME);
        assertThrows(ServerApi.ServerApiException.class,
                () -> reporting.setPassword(device.ursDeviceId, device.key, "stale", "pw", 1, "13800000004"));
        assertEquals(1, server.reports().size());
        Map<String, String> report = server.reports().get(0);
        // The report holds "401" as message, the account, the urs device id as id and the password
        // level, but neither the token nor the password.
        assertEquals("401", report.get("message"));
        assertEquals("13800000004", report.get("account"));
        assertEquals(device.ursDeviceId, report.get("id"));
        assertEquals("1", report.get("passwordLevel"));
        assertFalse(report.containsKey("token"));
        assertFalse(report.containsKey("pass"));
    }

    /**
     * Sends a code and logs in with the one the server recorded, for tests that just need a mobile
     * account session.
     */
    private ServerApi.MobileLoginResult smsLogin(String mobile) {
        api.sendSmsCode(device.ursDeviceId, device.key, mobile);
        return api.loginBySmsCode(device.ursDeviceId, device.key, mobile, server.lastSmsCode(mobile));
    }

    /**
     * Resource text in the test's locale, for comparing with error codes that carry localized
     * messages.
     */
    private String text(int id) {
        return context.getString(id);
    }
}
