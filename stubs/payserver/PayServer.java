/*
 * Every request reaches the one synchronized serve method, which takes its parameters from the
 * query on GET and from the form body otherwise, and hands them to route: fixed paths are matched
 * first, paths under /interfaces/ go to the account handler, and the rest are matched segment by
 * segment with is(), where "*" stands for any one segment. Handlers end a request early by
 * throwing a Reply, built by error() from an HTTP status and a {code, reason} body, and any other
 * JSONException or RuntimeException becomes a 500 reply. Encrypted params and replies use the key
 * of the device that registerDevice stored under both its id and its urs id, through Crypto and
 * EncodingUtils. The test helpers that read or change state share serve's lock. tick() gives
 * message times that rise by at least one per call, and fetchMessages uses these times as its
 * cursor.
 */
package payserver;

import com.netease.mpay.Crypto;
import com.netease.mpay.widget.EncodingUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the payment and sign-in servers (not part of this project): one plain HTTP server
 * on 127.0.0.1 that answers every route ServerApi calls, from the state it keeps in memory:
 * devices and their keys, game users and their tokens, mobile accounts, orders, messages, QR
 * codes and error reports. Point the SDK at it with the system property mpay.server set to
 * address() (see HttpClient); the game server, message server, account server, report server
 * and the QQ and Weixin routes are then all this one server, told apart by path.
 * <p>
 * Its rules: a username logs in with the password hash it first used (a new name registers);
 * a guest is kept per udid; mobile accounts log in with the last SMS code sent to them
 * (lastSmsCode) or their password once set; each login gives a new token, valid until the
 * next login or logout of the same user or account. Orders are never paid: every order stays at
 * status 0, mobile cards and e-cards are refused. An error is a non-2xx reply {code, reason} on
 * the game server, and a result code on the account server (retCode for the ticket exchange).
 */
public class PayServer {
    static final int LOGIN_USERNAME = 1, LOGIN_GUEST = 2, LOGIN_WEIBO = 3, LOGIN_QQ = 4,
            LOGIN_WEIXIN = 5, LOGIN_THIRDPARTY = 6, LOGIN_MOBILE = 7;
    static final String SSN_SUFFIX = "@account.example";

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, Qrcode> qrcodes = new HashMap<>();
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final Map<String, String> qqOpenids = new HashMap<>();
    private final List<JSONObject> exitAds = new ArrayList<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    private long clock;

    public PayServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** "127.0.0.1:port", the value of the mpay.server setting. */
    public String address() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The SMS code last sent to mobile, or null. */
    public synchronized String lastSmsCode(String mobile) {
        Account account = accounts.get(mobile);
        return account == null ? null : account.smsCode;
    }

    /** Puts a new unread message in the user's mailbox; returns its id. */
    public synchronized String postMessage(String userId, String title, String summary, String url) {
        Message message = new Message();
        message.id = newId();
        message.title = title;
        message.summary = summary;
        message.url = url;
        message.createTime = message.updateTime = tick();
        messages.computeIfAbsent(userId, k -> new ArrayList<>()).add(message);
        return message.id;
    }

    /** A QR code the TV shows: to log in, or to pay orderId when it is not null. */
    public synchronized String newQrcode(String gameId, String orderId) {
        Qrcode qrcode = new Qrcode();
        qrcode.uuid = newId();
        qrcode.gameId = gameId;
        qrcode.orderId = orderId;
        qrcodes.put(qrcode.uuid, qrcode);
        return qrcode.uuid;
    }

    /** An ad of the exit pop-up of every game. */
    public synchronized void addExitAd(String gameUrl, String picUrl, String product) {
        exitAds.add(object("game_url", gameUrl, "pic_url", picUrl, "product", product,
                "expire_time", System.currentTimeMillis() / 1000 + 86400));
    }

    /** The error reports received, each as its form fields. */
    public synchronized List<Map<String, String>> reports() {
        return new ArrayList<>(reports);
    }

    private static final class Device {
        String id, ursId;
        byte[] key;
    }

    private static final class User {
        String id, gameId, token, displayUsername, username, password, udid, boundTo, bindUserId;
        String extUserId, extAccessToken, extRefreshToken, mobile;
        int loginType;
        int balance;
        Map<String, String> roleInfo = new HashMap<>();
        List<String> weiboFriends = new ArrayList<>();
    }

    private static final class Account {
        String mobile, smsCode, password, token, email;
    }

    private static final class Order {
        String id, gameId, userId, goodsName, price;
    }

    private static final class Qrcode {
        String uuid, gameId, orderId, userId;
    }

    private static final class Message {
        String id, title, summary, url;
        int status;
        long createTime, updateTime;
    }

    /** A reply that ends the request: a status and a body. */
    private static final class Reply extends Exception {
        final int status;
        final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            String query = exchange.getRequestURI().getRawQuery();
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> params = EncodingUtils.parseParams(
                    "GET".equals(exchange.getRequestMethod()) ? (query == null ? "" : query) : form);
            String path = exchange.getRequestURI().getPath();
            body = route(path, path.substring(1).split("/"), params,
                    "http://" + exchange.getRequestHeaders().getFirst("Host"));
        } catch (Reply reply) {
            status = reply.status;
            body = reply.body;
        } catch (JSONException | RuntimeException e) {
            status = 500;
            body = object("code", 500, "reason", String.valueOf(e)).toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String route(String path, String[] s, Map<String, String> p, String base)
            throws Reply, JSONException {
        if (path.startsWith("/interfaces/")) {
            return account(s[s.length - 1], p);
        }
        switch (path) {
            case "/config/common.json":
                return object("timeout", 30, "email_web_url", new JSONArray().put(
                        object("pattern", "@example\\.com$", "url", base + "/mail"))).toString();
            case "/report":
                reports.add(new HashMap<>(p));
                return "{}";
            case "/oauth2.0/me":
                return qqOpenid(p.get("access_token"));
            case "/sns/auth":
                return weixinAuth(p.get("access_token"), p.get("openid"));
            case "/messages/fetch_list":
                return fetchMessages(user(p.get("user_id"), p.get("token")), p.get("cursors"));
            case "/messages/update_messages_status":
                return updateMessages(user(p.get("user_id"), p.get("token")), p.get("operations"));
            case "/api/users/login/qq":
                return reply(extLogin(p.get("game_id"), LOGIN_QQ, p.get("ext_user_id"),
                        p.get("ext_access_token")));
            case "/api/users/login/weixin/auth":
                return weixinLogin(p.get("game_id"), p.get("code"));
            case "/api/users/login/weixin/refresh":
                return weixinRefresh(p.get("user_id"), p.get("refresh_token"));
            case "/api/users/create_ticket":
                user(p.get("user_id"), p.get("token"));
                return object("ticket", newId()).toString();
            case "/api/qrcode/scan":
                return scanQrcode(p.get("uuid"));
            case "/api/qrcode/confirm_login":
                qrcode(p.get("uuid")).userId = user(null, p.get("token")).id;
                return "{}";
            case "/api/friends/sync/sina_weibo":
                return syncWeiboFriends(user(p.get("user_id"), p.get("token")), p.get("friends_data"));
            case "/api/data/upload":
                return uploadRoleInfo(user(p.get("user_id"), p.get("token")),
                        device(p.get("device_id")), p.get("params"));
            default:
        }
        if (s.length < 3 || !"games".equals(s[0])) {
            throw error(404, 1404, "no route " + path);
        }
        String gameId = s[1];
        if (is(s, "games", "*", "devices")) {
            return registerDevice(p);
        } else if (is(s, "games", "*", "config")) {
            return gameConfig(gameId, base, p.get("device_udid"));
        } else if (is(s, "games", "*", "devices", "*", "users")) {
            return usernameLogin(gameId, decrypt(device(s[3]), p.get("params")));
        } else if (is(s, "games", "*", "devices", "*", "users", "by_guest")) {
            return guestLogin(gameId, decrypt(device(s[3]), p.get("params")));
        } else if (is(s, "games", "*", "devices", "*", "users", "by_thirdparty")) {
            JSONObject q = decrypt(device(s[3]), p.get("params"));
            User user = extLogin(gameId, LOGIN_THIRDPARTY, q.getString("channelid") + ":" + q.getString("uid"), null);
            user.displayUsername = q.getString("display_username");
            return reply(user);
        } else if (is(s, "games", "*", "devices", "*", "users", "by_oauth", "weibo")) {
            return reply(extLogin(gameId, LOGIN_WEIBO, p.get("ext_user_id"), p.get("ext_access_token")));
        } else if (is(s, "games", "*", "devices", "*", "users", "*")) {
            return checkUser(user(s[5], p.get("token")), p.get("opt_fields"));
        } else if (is(s, "games", "*", "devices", "*", "users", "*", "info")) {
            return userInfo(user(s[5], p.get("token")), p.get("opt_fields"));
        } else if (is(s, "games", "*", "devices", "*", "users", "*", "logout")) {
            user(s[5], decrypt(device(s[3]), p.get("params")).getString("token")).token = null;
            return "{}";
        } else if (is(s, "games", "*", "devices", "*", "users", "*", "outgoings", "*")) {
            user(s[5], p.get("token"));
            p.remove("token");
            p.remove("gv");
            p.remove("gvn");
            p.remove("cv");
            String extra = p.isEmpty() ? "" : "&" + joinSorted(p);
            return object("outgoing", object("url", base + "/outgoings/" + s[7] + "?ticket=" + newId() + extra)).toString();
        } else if (is(s, "games", "*", "users", "*", "verify_status")) {
            return object("verify_status", verifyStatus(user(s[3], p.get("token")))).toString();
        } else if (is(s, "games", "*", "users", "by_mobile")) {
            return mobileLogin(gameId, p);
        } else if (is(s, "games", "*", "pay_methods")) {
            User user = user(p.get("id"), p.get("token"));
            return object("pay_methods", object("ecard", object("enabled", true, "balance", user.balance))).toString();
        } else if (is(s, "games", "*", "deposit", "orders")) {
            Order order = newOrder(gameId, user(p.get("id"), p.get("token")), "deposit", p.get("price"));
            return object("order", object("id", order.id)).toString();
        } else if (is(s, "games", "*", "deposit", "ecard")) {
            User user = user(p.get("id"), p.get("token"));
            return object("info", object("status", "CARD_INVALID", "remain", user.balance, "pts", 0,
                    "pts_type", "ecard")).toString();
        } else if (s.length >= 4 && "orders".equals(s[2])) {
            return order(s, p, base);
        }
        throw error(404, 1404, "no route " + path);
    }

    private String order(String[] s, Map<String, String> p, String base) throws Reply, JSONException {
        boolean status = s.length == 4 && s[3].endsWith(".json");
        Order order = orders.get(status ? s[3].substring(0, s[3].length() - 5) : s[3]);
        User user = user(p.get("id"), p.get("token"));
        if (order == null || !order.userId.equals(user.id)) {
            throw error(404, 1404, "no such order");
        }
        JSONObject info = object("id", order.id, "goods_name", order.goodsName, "price", order.price,
                "status", 0);
        if (status) {
            return object("order", info).toString();
        } else if (is(s, "games", "*", "orders", "*", "init")) {
            return payInfo(order, user);
        } else if (is(s, "games", "*", "orders", "*", "payments")) {
            if ("unionpay".equals(p.get("pay_method"))) {
                info.put("serial", "UP" + order.id);
            } else if ("alipay".equals(p.get("pay_method"))) {
                info.put("alipay_params", "out_trade_no=" + order.id + "&subject=" + order.goodsName
                        + "&total_fee=" + order.price);
            } else {
                throw error(400, 1400, "no such pay method");
            }
        } else if (is(s, "games", "*", "orders", "*", "payments", "alitvpay")) {
            info.put("notify_url", base + "/notify/alitv/" + order.id);
        } else if (!is(s, "games", "*", "orders", "*", "payments", "mobilecard")) {
            throw error(404, 1404, "no route");
        }
        return object("order", info).toString();
    }

    private String payInfo(Order order, User user) throws JSONException {
        JSONArray methods = new JSONArray();
        for (String key : new String[] {"ecard", "alipay", "mobilecard", "unionpay", "epay"}) {
            boolean enabled = !"ecard".equals(key) || user.balance >= Double.parseDouble(order.price);
            JSONObject method = object("key", key, "enabled", enabled, "hot", "alipay".equals(key),
                    "status", enabled ? 1 : 0);
            if (!enabled) {
                method.put("reason", "balance too low");
            } else {
                method.put("discount_price", order.price).put("discount_reason", "");
                if ("ecard".equals(key)) {
                    method.put("balance", user.balance);
                } else if ("mobilecard".equals(key)) {
                    method.put("select_amounts", "10,20,30,50,100");
                }
            }
            methods.put(method);
        }
        return object("game", object("name", "Game " + order.gameId),
                "order", object("goods_name", order.goodsName, "price", order.price,
                        "discount_price", order.price, "discount_reason", ""),
                "pay_methods", methods).toString();
    }

    private String registerDevice(Map<String, String> p) throws Reply, JSONException {
        for (String name : new String[] {"device_type", "system_version", "resolution", "unique_id"}) {
            if (p.get(name) == null || p.get(name).isEmpty()) {
                throw error(400, 1400, "missing " + name);
            }
        }
        Device device = new Device();
        device.id = newId();
        device.ursId = newId();
        device.key = new byte[16];
        random.nextBytes(device.key);
        devices.put(device.id, device);
        devices.put(device.ursId, device);
        return object("device", object("id", device.id, "urs_device_id", device.ursId,
                "key", EncodingUtils.encode(device.key))).toString();
    }

    private String usernameLogin(String gameId, JSONObject q) throws Reply, JSONException {
        String username = q.getString("username");
        User user = find(gameId, LOGIN_USERNAME, username);
        if (user == null) {
            user = newUser(gameId, LOGIN_USERNAME);
            user.username = user.displayUsername = username;
            user.password = q.getString("password");
        } else if (!user.password.equals(q.getString("password"))) {
            throw error(400, 1341, "wrong password");
        }
        if (q.has("bind_user_id")) {
            User guest = user(q.getString("bind_user_id"), q.getString("bind_token"));
            guest.boundTo = user.id;
            user.bindUserId = guest.id;
        }
        user.token = newId();
        return reply(user);
    }

    private String guestLogin(String gameId, JSONObject q) throws JSONException {
        User user = null;
        for (User each : users.values()) {
            if (each.loginType == LOGIN_GUEST && each.gameId.equals(gameId) && each.udid.equals(q.optString("udid"))) {
                user = each;
            }
        }
        if (user == null) {
            user = newUser(gameId, LOGIN_GUEST);
            user.udid = q.optString("udid", newId());
            user.displayUsername = "guest" + user.id.substring(0, 6);
        }
        user.token = newId();
        return object("user", userObject(user).put("udid", user.udid)
                .put("need_bind", user.boundTo == null ? 1 : 0)).toString();
    }

    private User extLogin(String gameId, int type, String extUserId, String extAccessToken) throws Reply {
        if (extUserId == null || extUserId.isEmpty()) {
            throw error(400, 1400, "missing ext_user_id");
        }
        User user = find(gameId, type, extUserId);
        if (user == null) {
            user = newUser(gameId, type);
            user.extUserId = user.username = user.displayUsername = extUserId;
        }
        user.extAccessToken = extAccessToken;
        user.token = newId();
        return user;
    }

    private String weixinLogin(String gameId, String code) throws Reply, JSONException {
        User user = extLogin(gameId, LOGIN_WEIXIN, code == null ? null : "wx-" + code, newId());
        user.extRefreshToken = newId();
        return object("user", weixinUser(user).put("ext_user_id", user.extUserId)
                .put("ext_refresh_token", user.extRefreshToken)).toString();
    }

    private String weixinRefresh(String userId, String refreshToken) throws Reply, JSONException {
        User user = users.get(userId);
        if (user == null || user.extRefreshToken == null || !user.extRefreshToken.equals(refreshToken)) {
            throw error(401, 1304, "refresh token expired");
        }
        user.extAccessToken = newId();
        user.token = newId();
        return object("user", weixinUser(user)).toString();
    }

    private JSONObject weixinUser(User user) throws JSONException {
        return userObject(user).put("ext_access_token", user.extAccessToken)
                .put("next_refresh", System.currentTimeMillis() / 1000 + 7200);
    }

    private String weixinAuth(String accessToken, String openid) throws JSONException {
        for (User user : users.values()) {
            if (user.loginType == LOGIN_WEIXIN && user.extUserId.equals(openid)
                    && user.extAccessToken.equals(accessToken)) {
                return object("errcode", 0, "errmsg", "ok").toString();
            }
        }
        return object("errcode", 40001, "errmsg", "invalid credential").toString();
    }

    private String qqOpenid(String accessToken) throws JSONException {
        JSONObject json;
        if (accessToken == null || accessToken.isEmpty()) {
            json = object("error", 100016, "error_description", "access token check failed");
        } else {
            json = object("client_id", "stand-in", "openid",
                    qqOpenids.computeIfAbsent(accessToken, k -> newId()));
        }
        return "callback( " + json + " );";
    }

    private String checkUser(User user, String optFields) throws JSONException {
        JSONObject json = object("id", user.id, "token", user.token,
                "need_bind", user.loginType == LOGIN_GUEST && user.boundTo == null ? 1 : 0);
        if (optFields != null && optFields.contains("nickname")) {
            json.put("nickname", user.displayUsername).put("avatar", "");
        }
        return object("user", json).toString();
    }

    private String userInfo(User user, String optFields) throws JSONException {
        JSONObject json = object("id", user.id);
        for (String field : (optFields == null ? "" : optFields).split(",")) {
            if ("nickname".equals(field)) {
                json.put("nickname", user.displayUsername);
            } else if ("avatar".equals(field)) {
                json.put("avatar", "");
            } else if ("credit".equals(field)) {
                json.put("credit", String.valueOf(user.balance));
            } else if ("vip_info".equals(field)) {
                int grade = user.balance / 100;
                json.put("vip_info", object("vip_grade", grade, "vip_score", user.balance, "icon", "",
                        "range", new JSONArray().put(grade * 100).put(grade * 100 + 99)));
            } else if ("exit_popup_info".equals(field)) {
                json.put("exit_popup_info", object("ad", new JSONArray(exitAds)));
            }
        }
        return object("user", json).toString();
    }

    private JSONObject verifyStatus(User user) throws JSONException {
        Account account = user.mobile == null ? null : accounts.get(user.mobile);
        return object("need_email", account == null || account.email != null ? 0 : 1,
                "need_passwd", account == null || account.password != null ? 0 : 1,
                "need_sms", 0, "next_verify", System.currentTimeMillis() / 1000 + 86400);
    }

    private String mobileLogin(String gameId, Map<String, String> p) throws Reply, JSONException {
        device(p.get("urs_device_id"));
        Account account = accountByToken(p.get("urs_token"));
        if (account == null || !(account.mobile + SSN_SUFFIX).equals(p.get("urs_ssn"))) {
            throw error(401, 1312, "token invalid");
        }
        User user = find(gameId, LOGIN_MOBILE, account.mobile + SSN_SUFFIX);
        if (user == null) {
            user = newUser(gameId, LOGIN_MOBILE);
            user.username = account.mobile + SSN_SUFFIX;
            user.displayUsername = account.mobile;
            user.mobile = account.mobile;
        }
        user.token = newId();
        return object("user", userObject(user), "verify_status", verifyStatus(user)).toString();
    }

    private String scanQrcode(String uuid) throws Reply, JSONException {
        Qrcode qrcode = qrcode(uuid);
        JSONObject info = object("action", qrcode.orderId == null ? 1 : 2, "uuid", qrcode.uuid,
                "game", object("id", qrcode.gameId, "name", "Game " + qrcode.gameId));
        User user = qrcode.userId == null ? null : users.get(qrcode.userId);
        if (user != null) {
            info.put("user", object("id", user.id, "login_type", user.loginType, "username", user.username));
        }
        if (qrcode.orderId != null) {
            info.put("order", object("id", qrcode.orderId));
        }
        return object("qrcode_info", info).toString();
    }

    private Qrcode qrcode(String uuid) throws Reply {
        Qrcode qrcode = qrcodes.get(uuid);
        if (qrcode == null) {
            throw error(404, 1404, "no such qrcode");
        }
        return qrcode;
    }

    private String syncWeiboFriends(User user, String friendsData) throws JSONException {
        JSONArray friends = new JSONArray(friendsData);
        JSONArray suggestions = new JSONArray();
        for (int i = 0; i < friends.length(); i++) {
            JSONObject friend = friends.getJSONObject(i);
            String uid = friend.getString("sina_weibo_uid");
            user.weiboFriends.add(uid);
            User player = find(user.gameId, LOGIN_WEIBO, uid);
            if (player != null && !friend.has("user_id")) {
                suggestions.put(object("sina_weibo_uid", uid, "user_id", player.id));
            }
        }
        return object("friend_suggestions", suggestions).toString();
    }

    private String uploadRoleInfo(User user, Device device, String params) throws Reply, JSONException {
        if (params != null) {
            JSONObject roleInfo = decrypt(device, params).getJSONObject("role_info");
            for (Iterator<String> names = roleInfo.keys(); names.hasNext(); ) {
                String name = names.next();
                user.roleInfo.put(name, roleInfo.getString(name));
            }
        }
        String result = object("role_info", new JSONObject(user.roleInfo)).toString();
        return object("result", EncodingUtils.encode(Crypto.encrypt(result.getBytes(StandardCharsets.UTF_8),
                device.key))).toString();
    }

    private String fetchMessages(User user, String cursors) throws JSONException {
        long after = cursors == null || cursors.isEmpty() ? -1 : Long.parseLong(cursors);
        long newest = Math.max(after, 0);
        boolean remind = false;
        JSONArray list = new JSONArray();
        for (Message message : messages.getOrDefault(user.id, new ArrayList<>())) {
            remind |= message.status == 0;
            newest = Math.max(newest, message.updateTime);
            if (message.updateTime > after) {
                list.put(object("id", message.id, "title", message.title, "abstract", message.summary,
                        "status", message.status, "create_time", message.createTime,
                        "update_time", message.updateTime,
                        "info", object("url", message.url, "need_ticket", false)));
            }
        }
        return object("remind", remind, "cursors", String.valueOf(newest), "messages", list).toString();
    }

    /** Operation type 1 marks a message read, 2 deletes it. */
    private String updateMessages(User user, String operations) throws Reply, JSONException {
        JSONArray list = new JSONArray(operations);
        for (int i = 0; i < list.length(); i++) {
            JSONObject operation = list.getJSONObject(i);
            List<Message> box = messages.getOrDefault(user.id, new ArrayList<>());
            Message message = box.stream().filter(m -> m.id.equals(operation.optString("id")))
                    .findFirst().orElseThrow(() -> error(404, 1404, "no such message"));
            int type = operation.getInt("type");
            if (type == 2) {
                box.remove(message);
            } else {
                message.status = 1;
                message.updateTime = tick();
            }
        }
        return "{}";
    }

    /** The account server: id names the device, params holds the encrypted form. */
    private String account(String action, Map<String, String> p) throws Reply, JSONException {
        Device device = device(p.get("id"));
        Map<String, String> q;
        try {
            q = EncodingUtils.parseParams(new String(Crypto.decrypt(EncodingUtils.decode(p.get("params")),
                    device.key), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw error(400, 1400, "params not readable");
        }
        String mobile = q.get("mobile");
        Account account = mobile == null ? accountByToken(q.get("token")) : accounts.get(mobile);
        switch (action) {
            case "login1.do":
                if (account == null) {
                    account = new Account();
                    account.mobile = mobile;
                    accounts.put(mobile, account);
                }
                account.smsCode = String.format("%06d", random.nextInt(1000000));
                return result("201");
            case "login2.do":
                if (account == null || account.smsCode == null || !account.smsCode.equals(q.get("smscode"))) {
                    return result("412");
                }
                account.smsCode = null;
                return loggedIn(account, device, true);
            case "pwdlogin.do":
                if (account == null || account.password == null) {
                    return result("420");
                }
                return account.password.equals(q.get("password")) ? loggedIn(account, device, true) : result("412");
            case "checkAccountState.do":
                return account == null ? result("420") : object("result", "201", "passSet", account.password != null).toString();
            default:
        }
        if (account == null) {
            return action.equals("exchangeTicketByMobToken.do") ? object("retCode", "401").toString() : result("401");
        }
        switch (action) {
            case "checkToken.do":
                return loggedIn(account, device, false);
            case "setPass.do":
                account.password = q.get("pass");
                return result("201");
            case "addSecuEmail.do":
                account.email = q.get("email");
                return result("201");
            case "queryYdAccountStateForClient.do":
                return object("result", "201", "ydAccount", account.mobile, "ssn", account.mobile,
                        "passSet", account.password != null,
                        "secuEmail", object("email", account.email == null ? "" : account.email, "active", false)).toString();
            case "exchangeTicketByMobToken.do":
                return object("retCode", "200", "ticket", EncodingUtils.encode(Crypto.encrypt(
                        newId().getBytes(StandardCharsets.UTF_8), device.key))).toString();
            default:
                throw error(404, 1404, "no such interface");
        }
    }

    private String loggedIn(Account account, Device device, boolean newToken) throws JSONException {
        if (newToken) {
            account.token = newId();
        }
        String msg = "ydAccount=" + account.mobile + "&ssn=" + account.mobile + "&token=" + account.token;
        return object("result", "201", "msg", EncodingUtils.encode(Crypto.encrypt(
                msg.getBytes(StandardCharsets.UTF_8), device.key))).toString();
    }

    private Account accountByToken(String token) {
        for (Account account : accounts.values()) {
            if (account.token != null && account.token.equals(token)) {
                return account;
            }
        }
        return null;
    }

    private static String result(String code) throws JSONException {
        return object("result", code).toString();
    }

    private Device device(String id) throws Reply {
        Device device = id == null ? null : devices.get(id);
        if (device == null) {
            throw error(404, 1404, "no such device");
        }
        return device;
    }

    private JSONObject decrypt(Device device, String params) throws Reply {
        try {
            return new JSONObject(new String(Crypto.decrypt(EncodingUtils.decode(params), device.key),
                    StandardCharsets.UTF_8));
        } catch (JSONException | RuntimeException e) {
            throw error(400, 1400, "params not readable");
        }
    }

    /** The user with this token; with a null userId, any user. */
    private User user(String userId, String token) throws Reply {
        User user = null;
        for (User each : users.values()) {
            if (each.token != null && each.token.equals(token) && (userId == null || each.id.equals(userId))) {
                user = each;
            }
        }
        if (user == null) {
            throw error(401, 1312, "token invalid");
        }
        return user;
    }

    private User find(String gameId, int type, String username) {
        for (User user : users.values()) {
            if (user.loginType == type && user.gameId.equals(gameId) && username.equals(user.username)) {
                return user;
            }
        }
        return null;
    }

    private User newUser(String gameId, int type) {
        User user = new User();
        user.id = newId();
        user.gameId = gameId;
        user.loginType = type;
        users.put(user.id, user);
        return user;
    }

    private Order newOrder(String gameId, User user, String goodsName, String price) throws Reply {
        try {
            Double.parseDouble(price);
        } catch (RuntimeException e) {
            throw error(400, 1400, "bad price");
        }
        Order order = new Order();
        order.id = newId();
        order.gameId = gameId;
        order.userId = user.id;
        order.goodsName = goodsName;
        order.price = price;
        orders.put(order.id, order);
        return order;
    }

    private String reply(User user) throws JSONException {
        return object("user", userObject(user)).toString();
    }

    private static JSONObject userObject(User user) throws JSONException {
        JSONObject json = object("id", user.id, "token", user.token, "login_type", user.loginType,
                "display_username", user.displayUsername);
        if (user.bindUserId != null) {
            json.put("bind_user_id", user.bindUserId);
        }
        return json;
    }

    private String gameConfig(String gameId, String base, String udid) throws Reply {
        if (udid == null || udid.isEmpty()) {
            throw error(400, 1400, "missing device_udid");
        }
        return CONFIG.replace("GAME", gameId).replace("BASE", base)
                .replace("EXPIRE", String.valueOf(System.currentTimeMillis() / 1000 + 86400));
    }

    private static String joinSorted(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        params.keySet().stream().sorted().forEach(name ->
                text.append(text.length() == 0 ? "" : "&").append(name).append('=').append(params.get(name)));
        return text.toString();
    }

    private static boolean is(String[] segments, String... pattern) {
        if (segments.length != pattern.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (!"*".equals(pattern[i]) && !pattern[i].equals(segments[i])) {
                return false;
            }
        }
        return true;
    }

    private static Reply error(int status, int code, String reason) {
        return new Reply(status, object("code", code, "reason", reason).toString());
    }

    private static JSONObject object(Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                json.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    private String newId() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    private long tick() {
        clock = Math.max(clock + 1, System.currentTimeMillis() / 1000);
        return clock;
    }

    /** Every game's config: all modules on, guests reminded to bind from their third login. */
    private static final String CONFIG = """
            {"game": {"config": {"expire_time": EXPIRE, "game_alias": "GAME", "urs_pid": "pid-GAME",
              "cv_info": {"verify_status": true, "warning_text": ""},
              "modules": {
                "forum": {"enabled": true, "title": "Forum", "url": "BASE/forum/GAME"},
                "points": {"enabled": true, "rule_url": "BASE/points/rule", "guest_rule_url": "BASE/points/guest"},
                "share": {"enabled": true}, "mall": {"enabled": true}, "task": {"enabled": true},
                "gamecenter": {"enabled": false, "status": 2, "reason": "closed"},
                "mail": {"enabled": true, "expire_time": 2592000},
                "payment": {"enabled": true}, "deposit": {"enabled": true},
                "nickname_and_avatar": {"enabled": true, "setting_url": "BASE/profile"},
                "login.weibo": {"enabled": true}, "exit.popup": {"enabled": true},
                "login.urs": {"enabled": true, "hot": true},
                "login.guest": {"enabled": true, "remind_from": 3, "remind_interval": 2,
                  "remind_if_pay": true, "guest_bind_tips": "Bind your guest account"},
                "login.mobile": {"enabled": true, "hot": true}, "login.weixin": {"enabled": true},
                "login.qq": {"enabled": true}, "login.qrcode": {"enabled": true, "reason": ""},
                "register.mobile": {"url": "BASE/register/mobile"}, "register.urs": {"url": "BASE/register/urs"},
                "stats": {"enabled": true, "upload_interval": 300}, "friends": {"enabled": true}},
              "payments": {"epay": {"enabled": true}, "ecard": {"enabled": true, "only_urs": false},
                "mobilecard": {"enabled": true}, "unionpay": {"enabled": true}, "alipay": {"enabled": true, "hot": true}},
              "deposits": {"epay": {"enabled": true}, "ecard": {"enabled": true, "only_urs": true},
                "mobilecard": {"enabled": true}, "unionpay": {"enabled": true}, "alipay": {"enabled": true}},
              "updates": {"daren": {}, "share": {}, "mall": {}, "task": {}, "gamecenter": {}, "forum": {}, "deposit": {}}}}}
            """;
}
