/* Stand-in for the shop's backend (the gateway that ApiService calls): a small HTTP server on this machine's
   loopback address, port chosen by the system. It answers the app's Retrofit calls in the envelope that
   BaseModel reads ({"code":"0","msg":…,"data":…}; "1001" = sign in again), from the data files in
   /backend/data/ and from what the app posts (users, cart, addresses, orders, posts…), kept in memory while
   it runs. start() sets the system property mall.baseUrl that the app's URL switch reads. It also serves the
   pictures and web pages the data names: /picture/RRGGBB.png, a plain square of that colour, and
   /page/<name>.html, app.json's webPages entry of that name. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class ShopServer {

    /** The part of every address that ApiRequests.baseUrl ends with. */
    static final String PREFIX = "/app/user/";

    private static HttpServer server;
    private static String baseUrl;

    private ShopServer() {
    }

    /**
     * Starts the server once (later calls return the same address) and sets the system property
     * mall.baseUrl to its base address, which ends like ApiRequests.baseUrl ("…/app/user/").
     */
    public static synchronized String start() {
        if (baseUrl != null) {
            return baseUrl;
        }
        try {
            InetAddress lo = InetAddress.getLoopbackAddress();
            server = HttpServer.create(new InetSocketAddress(lo, 0), 0);
            server.createContext("/", ShopServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "shop-backend");
                t.setDaemon(true);
                return t;
            }));
            // The dispatcher thread takes the daemon flag of the thread that starts it, so a daemon
            // thread starts it and the server never keeps the VM alive.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            String host = lo instanceof Inet6Address ? "[" + lo.getHostAddress() + "]" : lo.getHostAddress();
            baseUrl = "http://" + host + ":" + server.getAddress().getPort() + PREFIX;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
        System.setProperty("mall.baseUrl", baseUrl);
        return baseUrl;
    }

    /** Whether WeChat's server tells this one of each payment it is asked for (tests only; off = unpaid). */
    static volatile boolean wechatPays;

    /**
     * For tests only, with WXAPIFactory.setPayAnswerForTest(0): the stand-in WeChat server reports each
     * payment the app asks it for as paid, as WeChat notifies a merchant's server after the user pays.
     */
    public static void setWechatPaysForTest(boolean pays) {
        wechatPays = pays;
    }

    /** While set (tests only), the gateway is out of service: every API call is answered 503 Service Unavailable. */
    static volatile boolean down;

    public static void setDownForTest(boolean isDown) {
        down = isDown;
    }

    /** While set (tests only), the shops have taken the prizes off their family lucky draws: a draw lists none. */
    static volatile boolean drawPrizesWithdrawn;

    public static void setDrawPrizesWithdrawnForTest(boolean withdrawn) {
        drawPrizesWithdrawn = withdrawn;
    }

    /**
     * For tests only: a store verifies a customer's beauty coupon by its code at the counter (the store's own
     * system, not the app), so the coupon counts as used.
     */
    public static void storeVerifiesForTest(String verificationCode) {
        synchronized (Shop.class) {
            MoreRoutes.verifyTicket(verificationCode);
        }
    }

    /**
     * The IM account the shop's server keeps for a member, whose IM user id is the member's uuid: its nickname
     * and avatar, or null for no such member.
     */
    public static String[] imAccount(String userID) {
        synchronized (Shop.class) {
            for (Shop.User u : Shop.USERS.values()) {
                if (Shop.s(u.m, "uuid").equals(userID)) {
                    return new String[]{Shop.s(u.m, "nikeName"), Shop.s(u.m, "avatarUrl")};
                }
            }
        }
        return null;
    }

    /** The whole address of a picture or page this server serves ("/picture/…", "/page/…"). */
    static String address(String path) {
        return baseUrl.substring(0, baseUrl.length() - PREFIX.length()) + path;
    }

    /** The last SMS code the send-code calls made for this mobile, or null if none was sent. */
    public static String lastSmsCode(String mobile) {
        return Shop.SMS.get(mobile);
    }

    // ---------------------------------------------------------------- routing

    interface H {
        Object a(Q q);
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean login;
        final H h;

        Route(String method, String path, boolean login, H h) {
            this.method = method;
            this.parts = path.split("/", -1);
            this.login = login;
            this.h = h;
        }
    }

    private static final List<Route> ROUTES = new ArrayList<>();

    static {
        MallRoutes.init();
        MoreRoutes.init();
    }

    /** A route that needs a signed-in user ("METHOD path", path as ApiService writes it). */
    static void r(String spec, H h) {
        add(spec, true, h);
    }

    /** A route open without sign-in. */
    static void p(String spec, H h) {
        add(spec, false, h);
    }

    private static void add(String spec, boolean login, H h) {
        int sp = spec.indexOf(' ');
        String path = spec.substring(sp + 1);
        ROUTES.add(new Route(spec.substring(0, sp), path.startsWith("/") ? path.substring(1) : path, login, h));
    }

    /** An answer with its own message. */
    static final class Ans {
        final String msg;
        final Object data;

        Ans(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** A refused call: the app shows msg. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail("500", msg);
    }

    // ---------------------------------------------------------------- one request

    /** One call: its path values, query, JSON body and the user its token names. */
    static final class Q {
        final String method;
        final String path;
        final Map<String, String> p = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        final JsonElement body;
        final String token;

        Q(String method, String path, String rawQuery, String body, String token) {
            this.method = method;
            this.path = path;
            this.token = token;
            if (rawQuery != null) {
                for (String kv : rawQuery.split("&")) {
                    int eq = kv.indexOf('=');
                    if (eq > 0) {
                        query.put(dec(kv.substring(0, eq)), dec(kv.substring(eq + 1)));
                    }
                }
            }
            JsonElement b = JsonNull.INSTANCE;
            if (body != null && !body.trim().isEmpty()) {
                try {
                    b = JsonParser.parseString(body);
                } catch (RuntimeException e) {
                    b = JsonNull.INSTANCE;
                }
            }
            this.body = b;
        }

        String p(String k) {
            return p.get(k);
        }

        int pi(String k) {
            return Shop.toInt(p.get(k));
        }

        double pd(String k) {
            try {
                return Double.parseDouble(p.get(k));
            } catch (RuntimeException e) {
                return 0;
            }
        }

        JsonObject b() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        String bs(String k) {
            return Shop.s(b(), k);
        }

        int bi(String k) {
            return Shop.i(b(), k);
        }

        double bd(String k) {
            return Shop.d(b(), k);
        }

        com.google.gson.JsonArray ba() {
            return body.isJsonArray() ? body.getAsJsonArray() : new com.google.gson.JsonArray();
        }

        /** Page number (from 1) from the path or the body. */
        int page() {
            String v = first(p.get("page"), p.get("pageNo"), bs("pageNo"), bs("page"), bs("pageNum"));
            return Math.max(1, Shop.toInt(v));
        }

        int size() {
            int n = Shop.toInt(first(p.get("size"), p.get("pageSize"), bs("pageSize"), bs("size")));
            return n > 0 ? n : 20;
        }

        /** The signed-in user; an unknown or missing token asks for sign-in (code 1001). */
        Shop.User u() {
            Shop.User u = opt();
            if (u == null) {
                throw new Fail("1001", "请先登录");
            }
            return u;
        }

        Shop.User opt() {
            return Shop.session(token);
        }

        private static String first(String... vs) {
            for (String v : vs) {
                if (v != null && !v.isEmpty()) {
                    return v;
                }
            }
            return null;
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return s;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawPath();
        if (raw.startsWith("/picture/") || raw.startsWith("/page/")) {
            file(ex, raw);
            return;
        }
        if (down) {
            ex.sendResponseHeaders(503, -1);
            ex.close();
            return;
        }
        String out;
        try {
            String path = raw.startsWith(PREFIX) ? raw.substring(PREFIX.length()) : raw.substring(1);
            Q q = new Q(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                    read(ex.getRequestBody()), ex.getRequestHeaders().getFirst("token"));
            out = answer(q);
        } catch (RuntimeException e) {
            out = envelope("500", "服务异常: " + e, null);
        }
        byte[] b = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** A placeholder picture (a square of the colour its name gives) or a page of app.json's webPages; else 404. */
    private static void file(HttpExchange ex, String path) throws IOException {
        byte[] b = null;
        String type = "image/png";
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/picture/([0-9A-Fa-f]{6})\\.png").matcher(path);
        if (m.matches()) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
            int rgb = Integer.parseInt(m.group(1), 16);
            for (int x = 0; x < 120; x++) {
                for (int y = 0; y < 120; y++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", png);
            b = png.toByteArray();
        } else if (path.startsWith("/page/") && path.endsWith(".html")) {
            JsonObject page;
            synchronized (Shop.class) {
                page = Shop.obj("app.webPages").getAsJsonObject(path.substring(6, path.length() - 5));
            }
            type = "text/html;charset=UTF-8";
            b = page == null ? null : ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Shop.s(page, "title")
                    + "</title></head><body><h1>" + Shop.s(page, "title") + "</h1><p>" + Shop.s(page, "text") + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        }
        if (b == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            bo.write(buf, 0, n);
        }
        return new String(bo.toByteArray(), StandardCharsets.UTF_8);
    }

    static String answer(Q q) {
        String[] segs = q.path.split("/", -1);
        Route best = null;
        int bestScore = -1;
        for (Route r : ROUTES) {
            if (!r.method.equals(q.method) || r.parts.length != segs.length) {
                continue;
            }
            int score = 0;
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                if (r.parts[i].startsWith("{")) {
                    ok = !segs[i].isEmpty();
                } else if (r.parts[i].equals(segs[i])) {
                    score++;
                } else {
                    ok = false;
                }
            }
            if (ok && score > bestScore) {
                best = r;
                bestScore = score;
            }
        }
        if (best == null) {
            return envelope("404", "服务暂不支持: " + q.path, null);
        }
        for (int i = 0; i < segs.length; i++) {
            String part = best.parts[i];
            if (part.startsWith("{")) {
                q.p.put(part.substring(1, part.length() - 1), dec(segs[i]));
            }
        }
        try {
            synchronized (Shop.class) {
                if (best.login) {
                    q.u();
                }
                Object data = best.h.a(q);
                if (data instanceof Ans) {
                    return envelope("0", ((Ans) data).msg, ((Ans) data).data);
                }
                return envelope("0", "操作成功", data);
            }
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), null);
        }
    }

    private static String envelope(String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : Shop.G.toJsonTree(data));
        }
        return o.toString();
    }
}
