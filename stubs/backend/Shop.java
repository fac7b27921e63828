/* Stand-in for the shop's backend: its state (users, sessions, SMS codes, shared posts) and the JSON helpers
   the routes share (data files, paging, lookups). Everything lives in memory for the life of the server. */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

final class Shop {

    static final Gson G = new Gson();
    static final SecureRandom RND = new SecureRandom();
    static final Map<String, String> SMS = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> FILES = new HashMap<>();
    private static final Map<String, Integer> TOKENS = new HashMap<>();
    static final Map<Integer, User> USERS = new HashMap<>();
    /** Shared lists everybody sees (posts, comments, live rooms…), copied from the data files on first use. */
    private static final Map<String, JsonArray> SHARED = new HashMap<>();
    private static int seq = 10000;

    private Shop() {
    }

    /** One member and what the app keeps for them. */
    static final class User {
        final int id;
        final JsonObject m;
        String pwd;
        String payPwd;
        double balance;
        int credit;
        private final Map<String, JsonArray> lists = new HashMap<>();

        User(int id, JsonObject m) {
            this.id = id;
            this.m = m;
        }

        /** One of the user's lists (cart, addresses, orders, collects…), made empty on first use. */
        JsonArray l(String name) {
            return lists.computeIfAbsent(name, k -> new JsonArray());
        }

        String mobile() {
            return s(m, "mobile");
        }
    }

    // ---------------------------------------------------------------- users and sessions

    static User session(String token) {
        Integer id = token == null ? null : TOKENS.get(token);
        return id == null ? null : USERS.get(id);
    }

    static User byMobile(String mobile) {
        for (User u : USERS.values()) {
            if (!mobile.isEmpty() && (u.mobile().equals(mobile) || s(u.m, "userName").equals(mobile))) {
                return u;
            }
        }
        return null;
    }

    /** A new member: the profile defaults and starting money come from mine.json, a famous teacher's own profile over them. */
    static User newUser(String mobile) {
        JsonObject def = obj("mine.newUser");
        int id = ++seq;
        JsonObject m = def.getAsJsonObject("member");
        m.addProperty("id", id);
        m.addProperty("mobile", mobile);
        m.addProperty("userName", mobile);
        m.addProperty("nikeName", s(m, "nikeName") + mobile.substring(Math.max(0, mobile.length() - 4)));
        m.addProperty("uuid", UUID.randomUUID().toString().replace("-", ""));
        m.addProperty("registerTime", now());
        JsonObject famous = find(arr("mine.famousMembers"), "mobile", mobile);
        if (famous != null) {
            for (String k : famous.keySet()) {
                m.add(k, famous.get(k));
            }
        }
        User u = new User(id, m);
        u.balance = d(def, "balance");
        u.credit = i(def, "credit");
        USERS.put(id, u);
        return u;
    }

    static String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, u.id);
        return token;
    }

    /** Makes and keeps a random six-digit code for the mobile (read back through ShopServer.lastSmsCode). */
    static String sendCode(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw ShopServer.fail("手机号格式不正确");
        }
        String code = String.format("%06d", RND.nextInt(1000000));
        SMS.put(mobile, code);
        return code;
    }

    static void checkCode(String mobile, String code) {
        String c = SMS.get(mobile);
        if (c == null || !c.equals(code)) {
            throw ShopServer.fail("验证码错误");
        }
    }

    // ---------------------------------------------------------------- data files

    private static JsonObject file(String name) {
        return FILES.computeIfAbsent(name, n -> {
            InputStream in = Shop.class.getResourceAsStream("/backend/data/" + n + ".json");
            if (in == null) {
                throw new IllegalStateException("no data file " + n);
            }
            return whole(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))).getAsJsonObject();
        });
    }

    /** The data with each address of a picture or page the server serves ("/picture/…", "/page/…") made whole. */
    private static JsonElement whole(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
                kv.setValue(whole(kv.getValue()));
            }
        } else if (e.isJsonArray()) {
            for (int k = 0; k < e.getAsJsonArray().size(); k++) {
                e.getAsJsonArray().set(k, whole(e.getAsJsonArray().get(k)));
            }
        } else if (e.isJsonPrimitive() && e.getAsString().matches("/(picture|page)/.*")) {
            return new JsonPrimitive(ShopServer.address(e.getAsString()));
        }
        return e;
    }

    /** A copy of an entry of a data file, "file.key". */
    static JsonElement data(String path) {
        int dot = path.indexOf('.');
        JsonElement e = file(path.substring(0, dot)).get(path.substring(dot + 1));
        if (e == null) {
            throw new IllegalStateException("no data " + path);
        }
        return e.deepCopy();
    }

    static JsonArray arr(String path) {
        return data(path).getAsJsonArray();
    }

    static JsonObject obj(String path) {
        return data(path).getAsJsonObject();
    }

    /** A list everybody shares and the app may add to (the data file's entry, then what was posted). */
    static JsonArray shared(String path) {
        return SHARED.computeIfAbsent(path, Shop::arr);
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k + 1 < kv.length; k += 2) {
            Object v = kv[k + 1];
            o.add((String) kv[k], v instanceof JsonElement ? (JsonElement) v : G.toJsonTree(v));
        }
        return o;
    }

    static JsonArray a(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        return toInt(s(o, k));
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean b(JsonObject o, String k) {
        String v = s(o, k);
        return "true".equals(v) || toInt(v) > 0;
    }

    static int toInt(String v) {
        if (v == null) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static JsonObject find(JsonArray a, String k, Object v) {
        String want = String.valueOf(v);
        for (JsonElement e : a) {
            if (e.isJsonObject() && s(e.getAsJsonObject(), k).equals(want)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject need(JsonArray a, String k, Object v, String what) {
        JsonObject o = find(a, k, v);
        if (o == null) {
            throw ShopServer.fail(what + "不存在");
        }
        return o;
    }

    static JsonArray where(JsonArray a, Predicate<JsonObject> f) {
        JsonArray r = new JsonArray();
        for (JsonElement e : a) {
            if (e.isJsonObject() && f.test(e.getAsJsonObject())) {
                r.add(e);
            }
        }
        return r;
    }

    static boolean remove(JsonArray a, String k, Object v) {
        JsonObject o = find(a, k, v);
        return o != null && a.remove(o);
    }

    static boolean has(JsonObject o, String k, String text) {
        return text == null || text.isEmpty() || s(o, k).contains(text);
    }

    /** Rows of one page (pages count from 1). */
    static JsonArray slice(JsonArray a, int page, int size) {
        JsonArray r = new JsonArray();
        for (int k = (page - 1) * size; k < a.size() && k < page * size; k++) {
            r.add(a.get(k));
        }
        return r;
    }

    /** One page in the BaseModel2 form. */
    static JsonObject page(JsonArray a, int page, int size) {
        JsonArray rows = slice(a, page, size);
        int pages = (a.size() + size - 1) / size;
        return o("content", rows, "totalElements", a.size(), "totalPages", pages, "number", page - 1,
                "size", size, "numberOfElements", rows.size(), "first", page == 1, "last", page >= pages);
    }

    static JsonPrimitive num(Number n) {
        return new JsonPrimitive(n);
    }

    static int nextId() {
        return ++seq;
    }

    /** A new order-like number: prefix, time and a running count. */
    static String no(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
