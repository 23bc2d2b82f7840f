package backend;

import com.netease.next.tvgame.proto.Apk;
import com.netease.next.tvgame.proto.AppContext;
import com.netease.next.tvgame.proto.CommunicationError;
import com.netease.next.tvgame.proto.CommunicationReq;
import com.netease.next.tvgame.proto.CommunicationRes;
import com.netease.next.tvgame.proto.ControllerApkReq;
import com.netease.next.tvgame.proto.ControllerApkRes;
import com.netease.next.tvgame.proto.ErrorType;
import com.netease.next.tvgame.proto.InitControllerRes;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okio.ByteString;

/**
 * Stand-in for the controller backend (not part of this project): an HTTP server on 127.0.0.1
 * that speaks the app's Wire protocol. POST /init answers InitControllerRes with the address of
 * its own APK-info route; POST /apk answers ControllerApkRes with the newest APK published for the
 * package named in the request's AppContext (ControllerApkReq.version "latest", or a version code
 * as text); GET /files/NAME serves a published APK file. Requests it cannot answer get an error
 * code, and so does /init while failInit is set.
 */
public class ControllerBackend {
    private final HttpServer server;
    private final Map<String, Apk> latest = new ConcurrentHashMap<>();
    private final Map<String, File> files = new ConcurrentHashMap<>();
    /** The path of each request served, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public volatile boolean failInit;

    public ControllerBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/init", exchange -> answer(exchange, init()));
        server.createContext("/apk", exchange -> answer(exchange, apk(read(exchange))));
        server.createContext("/files/", this::file);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** What ControllerApi.initUrl is set to in runs and tests. */
    public String initUrl() {
        return baseUrl() + "/init";
    }

    /** Offers apk as the newest version of packageName. */
    public void publish(String packageName, long versionCode, String versionName, File apk) {
        files.put(apk.getName(), apk);
        latest.put(packageName, new Apk.Builder().apkId(packageName + "-" + versionCode)
                .packageName(packageName).versionCode(versionCode).versionName(versionName)
                .downloadUrl(baseUrl() + "/files/" + apk.getName()).apkFileSize(apk.length()).build());
    }

    public void stop() {
        server.stop(0);
    }

    private CommunicationRes init() {
        if (failInit) {
            return error(ErrorType.Code.SERVER_ERROR, "init refused");
        }
        return ok(new InitControllerRes.Builder().controllerApkInfoUrl(baseUrl() + "/apk").build());
    }

    private CommunicationRes apk(CommunicationReq req) throws IOException {
        AppContext app = req.appCtx;
        if (app == null || req.body == null) {
            return error(ErrorType.Code.REQUEST_ERROR, "no app context or body");
        }
        ControllerApkReq apkReq = new Wire().parseFrom(req.body.toByteArray(), ControllerApkReq.class);
        Apk apk = latest.get(Wire.get(app.packageName, AppContext.DEFAULT_PACKAGENAME));
        String version = Wire.get(apkReq.version, ControllerApkReq.DEFAULT_VERSION);
        if (apk == null || !(version.equals("latest") || version.equals(String.valueOf(apk.versionCode)))) {
            return error(ErrorType.Code.REQUEST_ERROR, "no apk " + version + " for " + app.packageName);
        }
        return ok(new ControllerApkRes.Builder().controllerApk(apk).build());
    }

    private static CommunicationRes ok(Message body) {
        return new CommunicationRes.Builder().body(ByteString.of(body.toByteArray()))
                .err(new CommunicationError.Builder().errCode((long) ErrorType.Code.SUCCESS.getValue()).build())
                .build();
    }

    private static CommunicationRes error(ErrorType.Code code, String message) {
        return new CommunicationRes.Builder()
                .err(new CommunicationError.Builder().errCode((long) code.getValue()).errMsg(message).build())
                .build();
    }

    private CommunicationReq read(HttpExchange exchange) throws IOException {
        return new Wire().parseFrom(exchange.getRequestBody().readAllBytes(), CommunicationReq.class);
    }

    private void answer(HttpExchange exchange, CommunicationRes res) throws IOException {
        requests.add(exchange.getRequestURI().getPath());
        send(exchange, 200, res.toByteArray());
    }

    private void file(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestURI().getPath());
        File file = files.get(exchange.getRequestURI().getPath().substring("/files/".length()));
        if (file == null) {
            send(exchange, 404, new byte[0]);
        } else {
            send(exchange, 200, Files.readAllBytes(file.toPath()));
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
