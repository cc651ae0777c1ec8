// Stand-in backend: the app's own server (unnamed.ApiService and unnamed.AuthApi) is not available here, so this
// small server on 127.0.0.1 answers their paths with in-memory state seeded from stubs/src/main/resources/backend/*.json.
// start(port) (0 = a free port) also writes a copy of backend/settings.json whose base URLs point at it and names
// that copy in the system property read by the Firebase Realtime Database stand-in; main(args) does the same by hand.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class BackendServer {
    public static final String SETTINGS_PROPERTY = "backend.settings";
    public static final String SEED_DIR_PROPERTY = "backend.seed.dir";
    public static final String SEED_DIR = "stubs/src/main/resources/backend";
    private static final Gson GSON = new GsonBuilder().serializeNulls().setPrettyPrinting().create();
    private static final byte[] PIXEL_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");
    private static final int REFERRAL_OWNER_COINS = 500;
    private static final int REFERRAL_NEW_USER_COINS = 50;

    private final HttpServer server;
    private final String base;
    private final JsonObject settings;
    private final JsonObject prices;
    private final JsonObject banners;
    private final JsonObject ads;
    private final JsonObject blog;
    private final JsonObject diet;
    private final JsonArray music;
    private final JsonObject apps;
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonObject> byToken = new LinkedHashMap<>();
    private final Map<String, Map<String, Integer>> clicks = new LinkedHashMap<>();
    private final JsonArray ratings = new JsonArray();
    private final JsonArray feedback = new JsonArray();
    private final JsonArray devices = new JsonArray();
    private int nextId = 1;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        settings = seed("settings.json").getAsJsonObject();
        prices = seed("prices.json").getAsJsonObject();
        banners = seed("banners.json").getAsJsonObject();
        ads = seed("ads.json").getAsJsonObject();
        blog = seed("blog.json").getAsJsonObject();
        diet = seed("diet.json").getAsJsonObject();
        music = seed("music.json").getAsJsonArray();
        apps = seed("apps.json").getAsJsonObject();
        for (JsonElement e : blog.getAsJsonArray("categories")) e.getAsJsonObject().add("followers", new JsonArray());
        for (JsonElement e : blog.getAsJsonArray("posts")) {
            JsonObject post = e.getAsJsonObject();
            post.add("likedBy", new JsonArray());
            post.add("comments", new JsonArray());
            post.addProperty("views", 0);
            post.addProperty("shares", 0);
            post.addProperty("timeSpent", 0);
        }
        for (JsonElement e : seed("players.json").getAsJsonArray()) {
            JsonObject player = newUser(e.getAsJsonObject());
            byToken.remove(get(player, "token"));
            player.addProperty("token", "");
        }
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        }));
    }

    /**
     * Starts the server on the port (0 = any free one), writes the settings for it to a temporary file and sets
     * the system property "backend.settings" to that file.
     */
    public static BackendServer start(int port) throws IOException {
        File file = File.createTempFile("backend-settings", ".json");
        file.deleteOnExit();
        return start(port, file);
    }

    public static BackendServer start(int port, File settingsFile) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        Files.write(settingsFile.toPath(), GSON.toJson(backend.settings).getBytes(StandardCharsets.UTF_8));
        System.setProperty(SETTINGS_PROPERTY, settingsFile.getAbsolutePath());
        return backend;
    }

    /**
     * By hand: BackendServer [port [settings-file]]; port 8077 and target/backend-settings.json by default.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8077;
        File file = new File(args.length > 1 ? args[1] : "target/backend-settings.json");
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        BackendServer backend = start(port, file);
        System.out.println("Stand-in backend on " + backend.getBaseUrl());
        System.out.println("Settings: -D" + SETTINGS_PROPERTY + "=" + file.getAbsolutePath());
    }

    public String getBaseUrl() {
        return base;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * A copy of the whole state: users, blog categories and posts, click counters, ratings, feedback, devices.
     */
    public synchronized JsonObject state() {
        JsonObject state = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject u : users) list.add(u.deepCopy());
        state.add("users", list);
        state.add("blog", blog.deepCopy());
        state.add("clicks", GSON.toJsonTree(clicks));
        state.add("ratings", ratings.deepCopy());
        state.add("feedback", feedback.deepCopy());
        state.add("devices", devices.deepCopy());
        state.add("ads", ads.deepCopy());
        state.add("banners", banners.deepCopy());
        return state;
    }

    private JsonElement seed(String name) throws IOException {
        return JsonParser.parseString(seedText(name).replaceAll("http://127\\.0\\.0\\.1:\\d+/", base));
    }

    /** A seed file's text: the resource backend/NAME, or NAME in -Dbackend.seed.dir (the billing stand-in reads prices.json). */
    public static String seedText(String name) throws IOException {
        String dir = System.getProperty(SEED_DIR_PROPERTY);
        InputStream in = dir == null ? BackendServer.class.getClassLoader().getResourceAsStream("backend/" + name) : null;
        if (in != null) {
            try (InputStream stream = in) {
                return new String(readAll(stream), StandardCharsets.UTF_8);
            }
        }
        return new String(Files.readAllBytes(new File(dir == null ? SEED_DIR : dir, name).toPath()), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- request plumbing ----

    private static final class Request {
        String method;
        String[] path;
        JsonObject body = new JsonObject();
        JsonObject user;
        String token;

        String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        long num(String key) {
            String s = str(key).replaceAll("[^0-9.\\-]", "");
            try {
                return s.isEmpty() ? 0 : (long) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        String seg(int i) {
            return i < path.length ? path[i] : "";
        }
    }

    private static final class Reply {
        final int code;
        final String type;
        final byte[] bytes;

        Reply(int code, String type, byte[] bytes) {
            this.code = code;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request req = parse(exchange);
            synchronized (this) {
                reply = route(req);
            }
        } catch (Exception e) {
            reply = json(500, error(String.valueOf(e)));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    private Request parse(HttpExchange exchange) throws IOException {
        Request req = new Request();
        req.method = exchange.getRequestMethod();
        String rawPath = exchange.getRequestURI().getRawPath();
        List<String> parts = new ArrayList<>();
        for (String p : rawPath.split("/")) if (!p.isEmpty()) parts.add(URLDecoder.decode(p, "UTF-8"));
        req.path = parts.toArray(new String[0]);
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) putForm(req.body, query);
        String header = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String type = header.toLowerCase(Locale.ROOT);
        String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/form-data")) {
            putMultipart(req.body, text, header.substring(type.indexOf("boundary=") + 9));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            putForm(req.body, text);
        } else if (!text.isEmpty()) {
            JsonElement json = JsonParser.parseString(text);
            // A String body sent through the Gson converter arrives as a JSON string holding the JSON.
            if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) {
                json = JsonParser.parseString(json.getAsString());
            }
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) req.body.add(e.getKey(), e.getValue());
            }
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null) {
            req.token = auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth.trim();
            synchronized (this) {
                req.user = byToken.get(req.token);
            }
        }
        return req;
    }

    private static void putForm(JsonObject into, String form) throws IOException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void putMultipart(JsonObject into, String text, String boundary) {
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(head + 4);
            into.addProperty(key, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
    }

    private static Reply json(int code, JsonElement body) {
        return new Reply(code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply ok(JsonElement body) {
        return json(200, body);
    }

    private static Reply text(String body) {
        return new Reply(200, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject status(boolean status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }

    private Reply route(Request req) {
        String top = req.seg(0);
        String sub = req.seg(1);
        if (top.equals("images")) {
            return new Reply(200, "image/png", PIXEL_PNG);
        }
        if (top.equals("music") && !sub.equals("displayMusic")) {
            return new Reply(200, "audio/mpeg", new byte[0]);
        }
        switch (top) {
            case "login":
                return login(req);
            case "register":
                return register(req);
            case "registerDevice":
                return registerDevice(req);
            case "feedback":
                return sendFeedback(req);
            case "blogs":
                return fetchBlogs();
            case "appstore":
                return sub.equals("categories") ? storeCategories() : storeSubcategories(req);
            case "rating":
                return rating(req);
            case "music":
                return ok(music);
            case "clickEvent":
                return clickEvent(req, sub);
            case "ad":
                return ad(req, sub);
            case "banner":
            case "bannerPlan":
                return banner(req, top.equals("bannerPlan") ? "getPlan" : sub);
            case "dietPlan":
            case "diet":
                return diet(req, sub);
            case "appList":
                return appList(req, sub);
            case "price":
                return price(req.user);
            default:
                break;
        }
        if (top.equals("user") && sub.isEmpty()) return saveUser(req);
        if (top.equals("blog") && req.method.equals("GET") && post(sub) != null) return postPage(post(sub));
        if (req.user == null) {
            return json(401, error("unknown or missing token"));
        }
        switch (top) {
            case "user":
                return user(req, sub);
            case "purchase":
                return purchase(req, sub);
            case "blog":
                return blog(req, sub);
            default:
                return json(404, error("no such path: " + String.join("/", req.path)));
        }
    }

    // ---- users ----

    private JsonObject newUser(JsonObject profile) {
        JsonObject u = new JsonObject();
        int n = nextId++;
        u.addProperty("id", n);
        u.addProperty("_id", String.format(Locale.ROOT, "65a0c0de%016x", n));
        u.addProperty("user_key", "user" + n);
        String token = UUID.randomUUID().toString().replace("-", "");
        u.addProperty("token", token);
        u.addProperty("referral_code", String.format(Locale.ROOT, "LEG%04d%s", n, token.substring(0, 2).toUpperCase(Locale.ROOT)));
        u.addProperty("referred_by", "");
        u.addProperty("referred_count", 0);
        u.addProperty("coin", 0);
        u.addProperty("coinDays", 0);
        u.addProperty("badge", 0);
        u.addProperty("workout_time", 0);
        u.addProperty("day_time", 0);
        u.addProperty("day", today());
        u.addProperty("all_exercise", 0);
        u.addProperty("total_kcal", 0);
        u.addProperty("created_date", now());
        u.add("goal", new JsonArray());
        u.add("purchases", new JsonArray());
        u.add("notifications", new JsonArray());
        applyProfile(u, profile);
        users.add(u);
        byToken.put(token, u);
        return u;
    }

    private static void applyProfile(JsonObject u, JsonObject profile) {
        for (Map.Entry<String, JsonElement> e : profile.entrySet()) {
            String key = e.getKey().equals("langauge") ? "language" : e.getKey();
            if (key.equals("goal")) {
                u.add("goal", goals(e.getValue()));
            } else if (key.equals("coin") || key.equals("workout_time")) {
                if (e.getValue().isJsonPrimitive() && !e.getValue().getAsString().isEmpty()) u.add(key, e.getValue());
            } else if (!key.equals("token") && !key.equals("id") && !key.equals("_id") && !key.equals("referral_code")) {
                u.add(key, e.getValue());
            }
        }
    }

    private static JsonArray goals(JsonElement value) {
        JsonArray out = new JsonArray();
        JsonElement v = value;
        if (v.isJsonPrimitive()) {
            String s = v.getAsString().trim();
            if (s.startsWith("[")) {
                v = JsonParser.parseString(s);
            } else {
                for (String g : s.split(",")) if (!g.trim().isEmpty()) out.add(g.trim());
                return out;
            }
        }
        if (v.isJsonArray()) for (JsonElement g : v.getAsJsonArray()) out.add(g.getAsString());
        return out;
    }

    private JsonObject findUser(String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject u : users) {
            if (u.has(key) && value.equals(u.get(key).getAsString()) && !u.get("token").getAsString().isEmpty()) return u;
        }
        return null;
    }

    private static String get(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int getInt(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(get(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double parseDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String name(JsonObject u) {
        String nick = get(u, "nickname");
        return !nick.isEmpty() ? nick : (get(u, "first_name") + " " + get(u, "last_name")).trim();
    }

    /**
     * POST user: with a known token it updates that user; otherwise it finds the user by device_id or creates one.
     */
    private Reply saveUser(Request req) {
        JsonObject u = req.user != null ? req.user : findUser("device_id", req.str("device_id"));
        if (u == null) {
            u = newUser(req.body);
        } else {
            applyProfile(u, req.body);
        }
        return ok(usertoken(u));
    }

    private JsonObject usertoken(JsonObject u) {
        JsonObject docs = new JsonObject();
        docs.addProperty("_id", get(u, "_id"));
        docs.addProperty("f_name", get(u, "first_name"));
        docs.addProperty("l_name", get(u, "last_name"));
        docs.addProperty("nickname", get(u, "nickname"));
        docs.addProperty("email", get(u, "email"));
        docs.addProperty("weight", get(u, "weight"));
        docs.addProperty("height", get(u, "height"));
        docs.addProperty("age", get(u, "age"));
        docs.addProperty("gender", get(u, "gender"));
        docs.addProperty("country", get(u, "country"));
        docs.addProperty("state", get(u, "state"));
        docs.addProperty("city", get(u, "city"));
        docs.addProperty("google", get(u, "google"));
        docs.addProperty("created_date", get(u, "created_date"));
        docs.add("goal", u.get("goal"));
        docs.addProperty("coin", getInt(u, "coin"));
        docs.addProperty("coinDays", getInt(u, "coinDays"));
        docs.addProperty("badge", getInt(u, "badge"));
        docs.addProperty("workout_time", getInt(u, "workout_time"));
        docs.add("category", followedNames(u));
        JsonObject referral = new JsonObject();
        referral.addProperty("code", get(u, "referral_code"));
        referral.addProperty("referred_By", get(u, "referred_by"));
        referral.addProperty("referredCount", getInt(u, "referred_count"));
        docs.add("referral", referral);
        if (u.has("default_diet_plan")) docs.add("default_diet_plan", u.get("default_diet_plan"));
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", "ok");
        o.addProperty("token", get(u, "token"));
        o.add("docs", docs);
        return o;
    }

    private Reply user(Request req, String sub) {
        JsonObject u = req.user;
        switch (sub) {
            case "isExist": {
                JsonObject user = new JsonObject();
                user.addProperty("id", getInt(u, "id"));
                user.addProperty("user_id", get(u, "_id"));
                user.addProperty("user_key", get(u, "user_key"));
                user.addProperty("coins", getInt(u, "coin"));
                user.addProperty("progress", getInt(u, "all_exercise"));
                user.addProperty("all_exercise", getInt(u, "all_exercise"));
                user.addProperty("total_kcal", getInt(u, "total_kcal"));
                user.addProperty("timestamp", System.currentTimeMillis());
                JsonObject referral = new JsonObject();
                referral.addProperty("code", get(u, "referral_code"));
                referral.addProperty("count", getInt(u, "referred_count"));
                user.add("referral", referral);
                JsonObject o = status(true);
                o.addProperty("token", get(u, "token"));
                o.add("user", user);
                return ok(o);
            }
            case "updateLocation": {
                JsonObject o = status(true);
                for (String key : new String[]{"country", "state", "city"}) {
                    u.addProperty(key, req.str(key));
                    o.addProperty(key, req.str(key));
                }
                return ok(o);
            }
            case "setReminder":
                u.addProperty("t_date", req.str("t_date"));
                u.addProperty("u_date", req.str("u_date"));
                return ok(status(true));
            case "changeLang": {
                u.addProperty("language", req.str("language"));
                JsonObject o = status(true);
                o.addProperty("data", req.str("language"));
                return ok(o);
            }
            case "addLastTime": {
                u.addProperty("last_time", req.str("last_time"));
                JsonObject o = status(true);
                o.addProperty("last_time", req.str("last_time"));
                return ok(o);
            }
            case "coin": {
                u.addProperty("coin", req.num("coin"));
                JsonObject o = new JsonObject();
                o.addProperty("_id", get(u, "_id"));
                o.addProperty("coin", String.valueOf(getInt(u, "coin")));
                o.addProperty("coinDays", getInt(u, "coinDays"));
                o.addProperty("badge", getInt(u, "badge"));
                o.addProperty("f_name", get(u, "first_name"));
                o.addProperty("email", get(u, "email"));
                o.addProperty("gender", get(u, "gender"));
                o.addProperty("created_date", get(u, "created_date"));
                return ok(o);
            }
            case "badge": {
                long time = req.num("time");
                if (!today().equals(get(u, "day"))) {
                    u.addProperty("day", today());
                    u.addProperty("day_time", 0);
                }
                u.addProperty("day_time", getInt(u, "day_time") + Math.max(0, time - getInt(u, "workout_time")));
                u.addProperty("workout_time", time);
                u.addProperty("all_exercise", req.num("exercise"));
                u.addProperty("total_kcal", req.num("cal"));
                u.addProperty("badge", badgeFor(req.num("exercise")));
                JsonObject o = new JsonObject();
                o.addProperty("badge", getInt(u, "badge"));
                return ok(o);
            }
            case "getBadge": {
                JsonObject o = new JsonObject();
                o.addProperty("badge", getInt(u, "badge"));
                return ok(o);
            }
            case "leaderBoard":
                return ok(leaderboard(u, "workout_time"));
            case "lBDay":
                return ok(leaderboard(u, "day_time"));
            case "verify_code":
                return ok(verifyCode(u, req.str("referral_code").trim()));
            default:
                return json(404, error("no such path: user/" + sub));
        }
    }

    /**
     * Badge level 0 to 7 from the number of exercises done.
     */
    private static int badgeFor(long exercises) {
        int[] steps = {1, 5, 10, 20, 40, 70, 100};
        int badge = 0;
        for (int step : steps) if (exercises >= step) badge++;
        return badge;
    }

    private JsonObject leaderboard(JsonObject me, String scoreKey) {
        String day = today();
        List<JsonObject> board = new ArrayList<>(users);
        board.sort((a, b) -> {
            int byScore = Long.compare(score(b, scoreKey, day), score(a, scoreKey, day));
            return byScore != 0 ? byScore : Integer.compare(getInt(b, "coin"), getInt(a, "coin"));
        });
        JsonArray entries = new JsonArray();
        int myRank = 0;
        for (int i = 0; i < board.size(); i++) {
            JsonObject u = board.get(i);
            JsonObject e = new JsonObject();
            e.addProperty("rank", i + 1);
            e.addProperty("name", name(u));
            e.addProperty("avatar", get(u, "user_image"));
            e.addProperty("coins", getInt(u, "coin"));
            e.addProperty("workout_time", score(u, scoreKey, day));
            entries.add(e);
            if (u == me) myRank = i + 1;
        }
        JsonObject o = new JsonObject();
        o.addProperty("rank", myRank);
        o.addProperty("username", name(me));
        o.addProperty("coins", getInt(me, "coin"));
        o.addProperty("workout_time", score(me, scoreKey, day));
        o.add("entries", entries);
        return o;
    }

    private static long score(JsonObject u, String key, String day) {
        if (key.equals("day_time") && u.has("day") && !day.equals(get(u, "day"))) return 0;
        return getInt(u, key);
    }

    private JsonObject verifyCode(JsonObject u, String code) {
        JsonObject owner = null;
        for (JsonObject other : users) if (get(other, "referral_code").equalsIgnoreCase(code)) owner = other;
        JsonObject o = new JsonObject();
        boolean ok = owner != null && owner != u && get(u, "referred_by").isEmpty();
        if (ok) {
            owner.addProperty("coin", getInt(owner, "coin") + REFERRAL_OWNER_COINS);
            owner.addProperty("referred_count", getInt(owner, "referred_count") + 1);
            u.addProperty("referred_by", get(owner, "referral_code"));
            u.addProperty("coin", getInt(u, "coin") + REFERRAL_NEW_USER_COINS);
        }
        o.addProperty("success", ok);
        o.addProperty("coin", ok ? REFERRAL_NEW_USER_COINS : 0);
        o.addProperty("coinDays", getInt(u, "coin"));
        o.addProperty("message", ok ? "code accepted" : owner == null ? "no such code" : "code cannot be used");
        return o;
    }

    // ---- price and purchase ----

    /**
     * Prices for the user's country (from user/updateLocation), else the default ones; no token gives the default.
     */
    private Reply price(JsonObject u) {
        JsonObject o = prices.getAsJsonObject("default").deepCopy();
        String country = u == null ? "" : get(u, "country");
        for (Map.Entry<String, JsonElement> e : prices.entrySet()) {
            if (e.getKey().equalsIgnoreCase(country)) {
                for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) o.add(f.getKey(), f.getValue());
            }
        }
        o.addProperty("status", true);
        o.addProperty("message", "ok");
        o.addProperty("country", country);
        o.addProperty("server_day", today());
        return ok(o);
    }

    private Reply purchase(Request req, String sub) {
        JsonObject entry = req.body.deepCopy();
        entry.addProperty("date", now());
        if (sub.equals("addPurchase")) {
            req.user.getAsJsonArray("purchases").add(entry);
            return ok(status(true));
        }
        req.user.getAsJsonArray("notifications").add(entry);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("reason", req.str("reason"));
        return ok(o);
    }

    // ---- ads, banners, clicks, rating ----

    private Reply ad(Request req, String sub) {
        String app = req.str("app_no");
        if (sub.equals("getStatus")) {
            JsonElement on = ads.getAsJsonObject("enabled").get(app);
            return ok(status(on != null && on.getAsBoolean()));
        }
        JsonArray shown = new JsonArray();
        for (JsonElement e : ads.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject();
            boolean forApp = app.isEmpty() || ad.getAsJsonArray("app_number").contains(new JsonPrimitive(req.num("app_no")));
            if (sub.equals("displayAds") && forApp && get(ad, "ad_type").equals(req.seg(2))) {
                ad.addProperty("viewCount", getInt(ad, "viewCount") + 1);
                shown.add(ad);
            } else if (sub.equals("adClick") && (forApp || app.equals(get(ad, "_id"))) && (req.str("id").isEmpty() || req.str("id").equals(get(ad, "_id")))) {
                ad.addProperty("ad_click", getInt(ad, "ad_click") + 1);
                shown.add(ad);
            }
        }
        if (sub.equals("displayAds")) {
            JsonObject o = new JsonObject();
            o.add("ads", shown);
            return ok(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", shown.size() > 0);
        o.add("ad_docs", shown);
        o.addProperty("message", shown.size() + " ad click(s) counted");
        return ok(o);
    }

    private Reply banner(Request req, String sub) {
        switch (sub) {
            case "getBanner": {
                JsonArray out = new JsonArray();
                for (JsonElement e : banners.getAsJsonArray("banners")) {
                    JsonObject b = e.getAsJsonObject();
                    boolean app = req.str("anum").isEmpty() || b.getAsJsonArray("app_number").contains(new JsonPrimitive((int) req.num("anum")));
                    boolean mode = req.str("mode").isEmpty() || get(b, "mode").equals(req.str("mode"));
                    boolean type = req.str("user_type").isEmpty() || get(b, "user_type").equals("all") || get(b, "user_type").equals(req.str("user_type"));
                    if (app && mode && type) {
                        JsonObject copy = b.deepCopy();
                        copy.addProperty("status", true);
                        out.add(copy);
                    }
                }
                return ok(out);
            }
            case "add_click": {
                int total = 0;
                for (JsonElement e : banners.getAsJsonArray("banners")) {
                    JsonObject b = e.getAsJsonObject();
                    if (req.str("id").isEmpty() || get(b, "_id").equals(req.str("id"))) {
                        b.addProperty("clicks", getInt(b, "clicks") + 1);
                        total += getInt(b, "clicks");
                    }
                }
                JsonObject o = status(true);
                o.addProperty("clicks", total);
                return ok(o);
            }
            case "one_popup":
                return ok(banners.getAsJsonObject("popup"));
            default: {
                JsonArray out = new JsonArray();
                for (JsonElement e : banners.getAsJsonArray("focus")) {
                    if (get(e.getAsJsonObject(), "name").equalsIgnoreCase(req.str("plan"))) out.add(e);
                }
                return ok(out);
            }
        }
    }

    private Reply clickEvent(Request req, String event) {
        Map<String, Integer> perApp = clicks.computeIfAbsent(event, k -> new LinkedHashMap<>());
        String key = req.str("app_no") + (req.str("plan").isEmpty() ? "" : "/" + req.str("plan"));
        perApp.merge(key, 1, Integer::sum);
        JsonObject o = status(true);
        o.addProperty("count", perApp.get(key));
        return ok(o);
    }

    private Reply rating(Request req) {
        JsonObject r = req.body.deepCopy();
        r.addProperty("_id", "r" + (ratings.size() + 1));
        r.addProperty("date", now());
        ratings.add(r);
        return ok(r);
    }

    // ---- blog ----

    private JsonArray categories() {
        return blog.getAsJsonArray("categories");
    }

    private JsonObject category(String nameOrId) {
        for (JsonElement e : categories()) {
            JsonObject c = e.getAsJsonObject();
            if (get(c, "name").equalsIgnoreCase(nameOrId) || get(c, "_id").equals(nameOrId)) return c;
        }
        return null;
    }

    private JsonObject post(String id) {
        for (JsonElement e : blog.getAsJsonArray("posts")) if (get(e.getAsJsonObject(), "_id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static boolean follows(JsonObject category, JsonObject u) {
        return category.getAsJsonArray("followers").contains(new JsonPrimitive(get(u, "_id")));
    }

    private JsonArray followedNames(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : categories()) if (follows(e.getAsJsonObject(), u)) out.add(get(e.getAsJsonObject(), "name"));
        return out;
    }

    private List<JsonObject> feed(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : blog.getAsJsonArray("posts")) {
            JsonObject c = category(get(e.getAsJsonObject(), "category"));
            if (c != null && follows(c, u)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private int likes(JsonObject post) {
        return getInt(post, "likes") + post.getAsJsonArray("likedBy").size();
    }

    private JsonObject categoryRow(JsonObject c, JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", get(c, "_id"));
        o.addProperty("name", get(c, "name"));
        o.addProperty("title", get(c, "title"));
        o.addProperty("image", get(c, "image"));
        o.addProperty("followers", c.getAsJsonArray("followers").size());
        o.addProperty("status", follows(c, u));
        return o;
    }

    /**
     * A post's link: the page the reading screen's WebView opens.
     */
    private static Reply postPage(JsonObject p) {
        String html = "<html><head><title>" + get(p, "title") + "</title></head><body><h1>" + get(p, "title") + "</h1>"
                + get(p, "description") + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Reply blog(Request req, String sub) {
        JsonObject u = req.user;
        String arg = req.seg(2);
        switch (sub) {
            case "displayBlog": {
                List<JsonObject> feed = feed(u);
                int limit = req.num("limit") > 0 ? (int) req.num("limit") : feed.size();
                int from = Math.min(feed.size(), (int) Math.max(0, req.num("page") - 1) * limit);
                JsonArray out = new JsonArray();
                for (JsonObject p : feed.subList(from, Math.min(feed.size(), from + limit))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("_id", get(p, "_id"));
                    o.addProperty("name", get(p, "category"));
                    o.addProperty("title", get(p, "title"));
                    o.addProperty("description", get(p, "description"));
                    o.addProperty("link", get(p, "link"));
                    o.addProperty("image", get(p, "image"));
                    o.addProperty("slug", get(p, "slug"));
                    o.addProperty("createdAt", get(p, "createdAt"));
                    o.addProperty("likes", likes(p));
                    o.addProperty("liked", p.getAsJsonArray("likedBy").contains(new JsonPrimitive(get(u, "_id"))));
                    JsonArray images = new JsonArray();
                    for (JsonElement i : p.getAsJsonArray("images")) {
                        JsonObject image = new JsonObject();
                        image.addProperty("image_name", i.getAsString());
                        image.addProperty("image_link", base + "images/blog/" + i.getAsString());
                        images.add(image);
                    }
                    o.add("images", images);
                    out.add(o);
                }
                if (!req.str("format").equals("data")) return ok(out);
                JsonObject o = status(true);
                o.add("data", out);
                return ok(o);
            }
            case "like": {
                JsonObject p = post(arg);
                if (p == null) return json(404, error("no such post"));
                JsonArray likedBy = p.getAsJsonArray("likedBy");
                JsonPrimitive me = new JsonPrimitive(get(u, "_id"));
                likedBy.remove(me);
                if (Boolean.parseBoolean(req.str("update"))) likedBy.add(me);
                JsonObject o = new JsonObject();
                o.addProperty("likes", likes(p));
                o.addProperty("liked", likedBy.contains(me));
                return ok(o);
            }
            case "addComment": {
                JsonObject p = post(arg);
                if (p == null) return json(404, error("no such post"));
                JsonObject c = new JsonObject();
                c.addProperty("name", name(u));
                c.addProperty("text", req.str("comment"));
                c.addProperty("image", get(u, "user_image"));
                c.addProperty("user", get(u, "_id"));
                c.addProperty("createdAt", now());
                p.getAsJsonArray("comments").add(c);
                JsonObject o = status(true);
                o.addProperty("message", "comment added");
                o.add("data", c);
                return ok(o);
            }
            case "getComment": {
                JsonObject p = post(arg);
                JsonObject o = new JsonObject();
                o.add("comments", p == null ? new JsonArray() : p.getAsJsonArray("comments"));
                return ok(o);
            }
            case "share": {
                JsonObject p = post(arg.isEmpty() || post(arg) == null ? req.str("id") : arg);
                if (p != null) p.addProperty("shares", getInt(p, "shares") + 1);
                JsonObject o = status(p != null);
                o.addProperty("message", p == null ? "no such post" : "shared");
                o.addProperty("data", p == null ? 0 : getInt(p, "shares"));
                return ok(o);
            }
            case "time": {
                JsonObject p = post(req.str("id"));
                if (p == null) return json(404, error("no such post"));
                p.addProperty("timeSpent", getInt(p, "timeSpent") + req.num("timeSpent"));
                p.addProperty("views", getInt(p, "views") + 1);
                JsonObject o = status(true);
                o.addProperty("timeSpent", getInt(p, "timeSpent"));
                return ok(o);
            }
            case "addFollow": {
                JsonObject c = category(req.str("cat"));
                if (c != null) {
                    JsonArray followers = c.getAsJsonArray("followers");
                    JsonPrimitive me = new JsonPrimitive(get(u, "_id"));
                    if (!followers.remove(me)) followers.add(me);
                }
                JsonArray out = new JsonArray();
                for (JsonElement e : categories()) {
                    if (follows(e.getAsJsonObject(), u)) {
                        JsonObject f = new JsonObject();
                        f.addProperty("category", get(e.getAsJsonObject(), "name"));
                        f.addProperty("category_id", get(e.getAsJsonObject(), "_id"));
                        out.add(f);
                    }
                }
                return ok(out);
            }
            case "allUserCat": {
                JsonArray out = new JsonArray();
                for (JsonElement e : categories()) out.add(categoryRow(e.getAsJsonObject(), u));
                JsonObject o = new JsonObject();
                o.add("categories", out);
                return ok(o);
            }
            case "fCategory": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : categories()) if (follows(e.getAsJsonObject(), u)) rows.add(categoryRow(e.getAsJsonObject(), u));
                rows.sort((a, b) -> Integer.compare(getInt(b, "followers"), getInt(a, "followers")));
                JsonArray out = new JsonArray();
                for (JsonObject r : rows) out.add(r);
                return ok(out);
            }
            case "searchBCat":
            case "searchUCat": {
                String term = req.str("term").toLowerCase(Locale.ROOT);
                JsonArray out = new JsonArray();
                for (JsonElement e : categories()) {
                    JsonObject c = e.getAsJsonObject();
                    boolean match = (get(c, "name") + " " + get(c, "title")).toLowerCase(Locale.ROOT).contains(term);
                    if (!match || !(sub.equals("searchBCat") || follows(c, u))) continue;
                    JsonObject row = categoryRow(c, u);
                    // The explore search reads a row's _id as the category name (rows grouped by category).
                    if (sub.equals("searchBCat")) row.addProperty("_id", get(c, "name"));
                    out.add(row);
                }
                return ok(out);
            }
            case "catBlogList": {
                JsonObject c = category(arg);
                JsonArray out = new JsonArray();
                for (JsonElement e : blog.getAsJsonArray("posts")) {
                    JsonObject p = e.getAsJsonObject();
                    if (c == null || !get(p, "category").equals(get(c, "name"))) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("_id", get(p, "_id"));
                    o.addProperty("title", get(p, "title"));
                    o.addProperty("name", get(p, "category"));
                    o.addProperty("description", get(p, "description"));
                    o.addProperty("link", get(p, "link"));
                    o.addProperty("image", get(p, "image"));
                    o.add("images", p.getAsJsonArray("images"));
                    o.addProperty("likes", likes(p));
                    o.addProperty("like", p.getAsJsonArray("likedBy").contains(new JsonPrimitive(get(u, "_id"))));
                    o.addProperty("views", getInt(p, "views"));
                    o.addProperty("time", get(p, "createdAt"));
                    o.addProperty("blog_ids", get(p, "_id"));
                    o.add("comments", p.getAsJsonArray("comments"));
                    o.addProperty("followerCount", c.getAsJsonArray("followers").size());
                    o.addProperty("status", follows(c, u));
                    JsonObject follower = new JsonObject();
                    follower.addProperty("name", get(c, "name"));
                    follower.addProperty("followerCount", c.getAsJsonArray("followers").size());
                    follower.addProperty("followed", follows(c, u));
                    JsonArray followers = new JsonArray();
                    followers.add(follower);
                    o.add("followers", followers);
                    out.add(o);
                }
                return ok(out);
            }
            case "getCount": {
                JsonObject o = new JsonObject();
                o.addProperty("count", feed(u).size());
                return ok(o);
            }
            default:
                return json(404, error("no such path: blog/" + sub));
        }
    }

    // ---- diet ----

    private Reply diet(Request req, String sub) {
        JsonArray foods = diet.getAsJsonArray("foods");
        switch (sub) {
            case "defaultPlan1": {
                double weight = req.num("weight"), height = req.num("height"), age = req.num("age");
                if (weight <= 0 || height <= 0 || age <= 0) return json(400, error("height, weight and age are required"));
                double bmr = 10 * weight + 6.25 * height - 5 * age + (req.str("gender").toLowerCase(Locale.ROOT).startsWith("m") ? 5 : -161);
                double[] factors = {1.2, 1.375, 1.55, 1.725, 1.9};
                int level = (int) Math.min(factors.length - 1, Math.max(0, req.num("phy_activity") - 1));
                // The app sends the activity multiplier itself (1.0, 1.375 ...); a level 1-5 is read as the usual factor.
                double multiplier = parseDouble(req.str("phy_activity"));
                double daily = bmr * (multiplier >= 1 && multiplier < 2.5 ? multiplier : factors[level]);
                JsonObject o = new JsonObject();
                o.addProperty("bmr", Math.round(bmr));
                o.addProperty("w1", Math.round(daily - 1000));
                o.addProperty("w5", Math.round(daily - 500));
                o.addProperty("w25", Math.round(daily - 250));
                if (req.user != null) req.user.add("default_diet_plan", o.deepCopy());
                return ok(o);
            }
            case "defaultPlan2": {
                int meals = (int) Math.max(1, req.num("meals")), days = (int) Math.max(1, req.num("days"));
                long perMeal = req.num("calories") / meals;
                JsonArray dayList = new JsonArray();
                for (int d = 0; d < days; d++) {
                    JsonArray mealList = new JsonArray();
                    for (int m = 0; m < meals; m++) {
                        JsonObject food = foods.get((d * meals + m) % foods.size()).getAsJsonObject();
                        JsonObject meal = new JsonObject();
                        meal.addProperty("name", get(food, "name"));
                        meal.addProperty("calories", perMeal);
                        mealList.add(meal);
                    }
                    JsonObject day = new JsonObject();
                    day.add("meals", mealList);
                    dayList.add(day);
                }
                JsonObject plan = new JsonObject();
                plan.add("days", dayList);
                JsonArray plans = new JsonArray();
                plans.add(plan);
                JsonObject o = new JsonObject();
                o.add("plans", plans);
                return ok(o);
            }
            case "autocomplete":
            case "catFood": {
                String term = req.str("term").toLowerCase(Locale.ROOT);
                JsonArray out = new JsonArray();
                for (JsonElement e : foods) {
                    JsonObject f = e.getAsJsonObject();
                    boolean match = sub.equals("catFood") ? get(f, "category").equals(req.seg(2))
                            : get(f, "name").toLowerCase(Locale.ROOT).contains(term);
                    if (!match) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("_id", get(f, "_id"));
                    o.addProperty("name", get(f, "name"));
                    o.addProperty("description", get(f, "description"));
                    o.addProperty("image", get(f, "image"));
                    JsonObject nutrition = new JsonObject();
                    nutrition.addProperty("calories", getInt(f, "calories"));
                    o.add("nutrition", nutrition);
                    out.add(o);
                }
                return ok(out);
            }
            case "addNewFood": {
                JsonObject f = req.body.deepCopy();
                f.addProperty("_id", "f" + (foods.size() + 1));
                foods.add(f);
                JsonObject o = status(true);
                o.addProperty("_id", get(f, "_id"));
                o.addProperty("name", get(f, "name"));
                return ok(o);
            }
            default:
                return json(404, error("no such path: diet/" + sub));
        }
    }

    // ---- app list and store ----

    private Reply appList(Request req, String sub) {
        switch (sub) {
            case "getStatus": {
                // The app sends the store version it scraped as lVersion and its own as uVersion.
                return ok(status(compareVersions(get(apps, "latest"), req.str("uVersion")) > 0));
            }
            case "getPart": {
                JsonArray out = new JsonArray();
                for (JsonElement e : apps.getAsJsonArray("parts")) if (get(e.getAsJsonObject(), "category").equals(req.seg(2))) out.add(e);
                return ok(out);
            }
            case "getApp": {
                JsonObject o = status(true);
                o.add("data", appsOf(req.seg(2)));
                return ok(o);
            }
            default: {
                String counter = sub.equals("addClick") ? "clicks" : "downloads";
                boolean found = false;
                for (JsonElement e : apps.getAsJsonArray("apps")) {
                    JsonObject a = e.getAsJsonObject();
                    if (get(a, "_id").equals(req.str("id")) || get(a, "_id").equals(req.str("app_id"))) {
                        a.addProperty(counter, getInt(a, counter) + 1);
                        found = true;
                    }
                }
                return ok(status(found));
            }
        }
    }

    private JsonArray appsOf(String part) {
        JsonArray out = new JsonArray();
        for (JsonElement e : apps.getAsJsonArray("apps")) if (get(e.getAsJsonObject(), "part").equals(part)) out.add(e);
        return out;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private Reply storeCategories() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "true");
        o.add("data", apps.getAsJsonArray("categories"));
        return ok(o);
    }

    private Reply storeSubcategories(Request req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : apps.getAsJsonArray("parts")) {
            JsonObject part = e.getAsJsonObject();
            if (!get(part, "category").equals(req.str("cat_id"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("subcat_id", get(part, "_id"));
            o.addProperty("subcat_name", get(part, "name"));
            o.add("subcat_data", appsOf(get(part, "_id")));
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "true");
        o.add("data", out);
        return ok(o);
    }

    // ---- AuthApi: login, register, device, feedback, blogs ----

    private JsonObject account(JsonObject u) {
        JsonObject d = new JsonObject();
        d.addProperty("id", get(u, "_id"));
        for (String key : new String[]{"first_name", "last_name", "email", "gender", "age", "height", "weight", "nickname",
                "google", "facebook", "user_type_id", "paid_status", "device_id", "country_id", "state_id", "city_id"}) {
            d.addProperty(key, get(u, key));
        }
        d.addProperty("meal_type", get(u, "user_type_id"));
        d.addProperty("diet_type", get(u, "user_type_id"));
        d.addProperty("is_activated", "1");
        d.addProperty("insert_datetime", get(u, "created_date"));
        d.addProperty("coin", String.valueOf(getInt(u, "coin")));
        d.addProperty("badge", String.valueOf(getInt(u, "badge")));
        d.addProperty("totaltime", String.valueOf(getInt(u, "workout_time")));
        d.addProperty("referral_code", get(u, "referral_code"));
        d.addProperty("reffer_code", get(u, "referred_by"));
        return d;
    }

    private Reply login(Request req) {
        JsonObject u = findUser("email", req.str("email"));
        if (u == null) u = findUser("google", req.str("google_id"));
        if (u == null) u = findUser("facebook", req.str("facebook_id"));
        JsonObject o = new JsonObject();
        o.addProperty("status", u == null ? "false" : "true");
        o.addProperty("messsge", u == null ? "no account for this login" : "logged in");
        if (u != null) {
            u.addProperty("fcm_token", req.str("fcm_token"));
            o.add("data", account(u));
        } else {
            JsonObject d = new JsonObject();
            d.addProperty("email", req.str("email"));
            d.addProperty("first_name", "");
            d.addProperty("last_name", "");
            o.add("data", d);
        }
        return ok(o);
    }

    private Reply register(Request req) {
        JsonObject u = findUser("device_id", req.str("device_id"));
        if (u == null) u = findUser("email", req.str("email"));
        if (u == null) {
            u = newUser(req.body);
        } else {
            applyProfile(u, req.body);
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "true");
        o.addProperty("messsge", "registered");
        o.add("data", account(u));
        return ok(o);
    }

    private Reply registerDevice(Request req) {
        JsonObject d = req.body.deepCopy();
        d.addProperty("date", now());
        devices.add(d);
        JsonObject u = findUser("device_id", req.str("device_id"));
        if (u != null) u.addProperty("device_token", req.str("device_token"));
        return text("device registered");
    }

    private Reply sendFeedback(Request req) {
        JsonObject f = req.body.deepCopy();
        f.addProperty("date", now());
        feedback.add(f);
        return text("feedback saved");
    }

    private Reply fetchBlogs() {
        JsonArray out = new JsonArray();
        for (JsonElement e : blog.getAsJsonArray("posts")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("_id", get(p, "_id"));
            o.addProperty("title", get(p, "title"));
            o.addProperty("description", get(p, "description"));
            o.addProperty("image", get(p, "image"));
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("blogs", out);
        return ok(o);
    }

    // ---- time ----

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    private static String today() {
        return now().substring(0, 10);
    }
}
