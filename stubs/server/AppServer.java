// Stand-in for the app's REST server (the Retrofit interface in mediasource): state in memory, seeded from seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's server on this machine: one HTTP server, handlers for the endpoints the app calls, state in
 * memory. Replies use the app's envelope {"bubbleheaded": state, "sulphisoxazole": message, "hua": data}
 * and the JSON names of the app's models (ffmpeg/Bf*). Requests after sign-in carry
 * "Authorization: Bearer <truthfulness>"; a missing or unknown token gives state 2.
 */
public final class AppServer {

    static final int DEFAULT_PORT = 18080;
    static final int OK = 0, FAIL = 1, LOGIN_LOST = 2;
    /** Online states, as the app reads them (impeccance). */
    static final int OFFLINE = 0, ONLINE = 1, BUSY = 2;
    static final String LOGIN_GUEST = "7", LOGIN_GOOGLE = "4";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    final Seed seed;
    final Map<Integer, User> users = new LinkedHashMap<>();
    /** The endpoints, by "METHOD path"; each part of the app's jobs adds its own (one class each). */
    final Map<String, Endpoint> routes = new HashMap<>();
    /** Follows, blocks and reports. */
    final Profiles profiles;
    final Map<String, Integer> sessions = new HashMap<>();
    /** Pictures that users uploaded, by name, served under images/. */
    final Map<String, byte[]> files = new HashMap<>();
    /** The highest user id given so far: a deleted user's id is not given again. */
    int lastUserId = 100000;
    /** The live streams (tests act as a host through it). */
    public final Lives lives;
    /** The video calls, whose records other parts list. */
    Calls calls;
    /** The chats, which keep the call records. */
    Chats chats;
    /** Random match, match history and love match. */
    Matches matches;
    /** Key of the bootstrap config's encryption, new at each start. */
    private final String configKey = randomText(16, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789");

    private AppServer(int port) throws IOException {
        seed = loadSeed();
        for (User u : seed.users) {
            users.put(u.id, u);
            lastUserId = Math.max(lastUserId, u.id);
        }
        route("GET physical/humid", this::config);
        route("POST develop/squeeze", this::signIn);
        route("GET nephew/refute", this::userPage);
        route("GET ums/banner", this::banners);
        route("GET indirect/ad", this::labels);
        route("GET audience/import", this::userDetail);
        new Coins(this);
        profiles = new Profiles(this);
        new Account(this);
        lives = new Lives(this);
        calls = new Calls(this);
        new Rooms(this);
        chats = new Chats(this);
        new Web(this);
        new Gifts(this);
        matches = new Matches(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(null); // one thread: requests run one at a time, so the state needs no locks
        http.start();
    }

    /** Starts the server on the port (0: any free port) and returns it running. */
    public static AppServer start(int port) {
        try {
            return new AppServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Adds an endpoint to the routes. Where the key has one already, the two share it: the new one answers
     * what the former leaves unanswered (null), as when two kinds of room share one entry endpoint.
     */
    void route(String key, Endpoint endpoint) {
        routes.merge(key, endpoint, (former, added) -> call -> {
            JsonObject reply = former.answer(call);
            return reply != null ? reply : added.answer(call);
        });
    }

    /** Runs the server alone, on port 18080 or args[0], until the process is stopped. */
    public static void main(String[] args) {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("App server on http://127.0.0.1:" + server.port() + "/ (Ctrl-C stops it)");
    }

    // ---------------------------------------------------------------- requests

    interface Endpoint {
        JsonObject answer(Call call);
    }

    /** One request: its query or form values, the signed-in user (null when none is needed) and the base URL. */
    static final class Call {
        Map<String, String> params;
        User me;
        String base;
        /** A POST's body and its Content-Type, for the multipart uploads that params do not hold. */
        byte[] body;
        String bodyType;

        String text(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        int number(String name, int fallback) {
            try {
                return Integer.parseInt(text(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The page of [all] that tucker (its size, 20 by default, 100 at most) and zoogeographical (from 1) ask for. */
        <T> List<T> pageOf(List<T> all) {
            int size = Math.max(1, Math.min(100, number("tucker", 20)));
            int from = (int) Math.min((long) (Math.max(1, number("zoogeographical", 1)) - 1) * size, all.size());
            return all.subList(from, Math.min(from + size, all.size()));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (method.equals("GET") && path.startsWith("images/")) {
                byte[] file = files.get(path.substring("images/".length()));
                send(ex, 200, file != null ? "image/jpeg" : "image/png", file != null ? file : placeholderPng(path.substring("images/".length())));
                return;
            }
            JsonObject pages = seed.all.getAsJsonObject("pages");
            if (method.equals("GET") && pages != null && pages.has(path)) {
                send(ex, 200, "text/html; charset=utf-8", pages.get(path).getAsString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] html = method.equals("GET") ? Web.of(this).page(path) : null;
            if (html != null) {
                send(ex, 200, "text/html; charset=utf-8", html);
                return;
            }
            Endpoint endpoint = routes.get(method + " " + path);
            boolean signedIn = !path.equals("physical/humid") && !path.equals("develop/squeeze");
            if (endpoint == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("No endpoint " + method + " /" + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = new Call();
            call.params = parseForm(ex.getRequestURI().getRawQuery());
            if (method.equals("POST")) {
                call.body = ex.getRequestBody().readAllBytes();
                call.bodyType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (!call.bodyType.startsWith("multipart/")) {
                    call.params.putAll(parseForm(new String(call.body, StandardCharsets.UTF_8)));
                }
            }
            call.base = baseUrl(ex);
            JsonObject reply;
            if (signedIn) {
                call.me = sessionUser(ex.getRequestHeaders().getFirst("Authorization"));
            }
            if (signedIn && call.me == null) {
                reply = envelope(LOGIN_LOST, "Login expired, please sign in again", null);
            } else {
                reply = endpoint.answer(call);
                if (reply == null) {
                    reply = envelope(FAIL, "Not found", null);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private User sessionUser(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        Integer id = sessions.get(authorization.substring("Bearer ".length()).trim());
        return id == null ? null : users.get(id);
    }

    // ---------------------------------------------------------------- endpoints

    /** GET physical/humid: the bootstrap config, each value AES/CBC encrypted with the key sent as participational. */
    private JsonObject config(Call call) {
        Config c = seed.config;
        JsonObject data = new JsonObject();
        data.addProperty("participational", configKey);
        data.addProperty("landfall", encrypt(c.imAppKey));
        data.addProperty("centisecond", encrypt(c.rtcAppId));
        data.addProperty("cryptoclimate", encrypt(call.base + c.statPath));
        data.addProperty("inadmissible", encrypt(c.outBuild));
        data.addProperty("barn", encrypt(call.base + c.naviPath));
        return envelope(OK, "", data);
    }

    /**
     * POST develop/squeeze: sign in by (annulment = type, bubbleheaded = device id or Google id token); an
     * unknown pair makes a new user (name spongeous, gender opinion). Each sign-in issues a new session token, which ends the user's former one.
     */
    private JsonObject signIn(Call call) {
        String type = call.text("annulment");
        String token = call.text("bubbleheaded");
        if (token.isEmpty()) {
            return envelope(FAIL, "Sign-in failed: no account token", null);
        }
        if (!type.equals(LOGIN_GUEST) && !type.equals(LOGIN_GOOGLE)) {
            return envelope(FAIL, "Sign-in failed: unknown sign-in type", null);
        }
        User user = null;
        for (User u : users.values()) {
            if (type.equals(u.loginType) && token.equals(u.loginToken)) {
                user = u;
            }
        }
        boolean created = user == null;
        if (created) {
            user = new User();
            user.id = ++lastUserId;
            String name = call.text("spongeous");
            user.nickname = name.isEmpty() ? "User" + user.id : name;
            user.avatar = seed.avatars.get(user.id % seed.avatars.size());
            user.country = "";
            user.gender = call.number("opinion", 0);
            user.loginType = type;
            user.loginToken = token;
            users.put(user.id, user);
        }
        user.state = ONLINE;
        user.tracker = call.text("stalin");
        sessions.values().remove(user.id);
        user.session = user.id + "." + randomText(32, "0123456789abcdef"); // also the IM token, whose user id comes first
        user.rtmToken = randomText(32, "0123456789abcdef");
        sessions.put(user.session, user.id);

        JsonObject data = new JsonObject();
        data.addProperty("tanghan", user.id);
        data.addProperty("spongeous", user.nickname);
        data.addProperty("zoomimic", call.base + "images/" + user.avatar);
        data.addProperty("opinion", user.gender);
        data.addProperty("keratometer", String.valueOf(user.id));
        data.addProperty("propoxyphene", user.about);
        data.addProperty("georgic", user.vip);
        data.addProperty("cmh", false);
        data.addProperty("unremunerative", created);
        data.addProperty("truthfulness", user.session);
        data.addProperty("sooey", user.rtmToken);
        return envelope(OK, "", data);
    }

    /**
     * GET nephew/refute: a page of the home grid (annulment = tab type, zoogeographical = page from 1,
     * tucker = page size, toolholder = label, a country code or empty). Lists hosts other than the caller:
     * type 1 all, 5 the hot ones, 4 those online or busy, 2 those the caller follows (online first).
     */
    private JsonObject userPage(Call call) {
        String type = call.text("annulment");
        Predicate<User> inTab;
        Comparator<User> order = Comparator.comparingInt((User u) -> stateRank(u.state)).thenComparingInt(u -> u.id);
        switch (type) {
            case "1": inTab = u -> true; break;
            case "5": inTab = u -> u.hot; break;
            case "4": inTab = u -> u.state != OFFLINE; break;
            case "2": inTab = u -> call.me.follows.contains(u.id); break;
            default: return envelope(FAIL, "Unknown list type " + type, null);
        }
        String label = call.text("toolholder");
        List<User> found = users.values().stream()
                .filter(u -> u.host && u.id != call.me.id)
                .filter(u -> label.isEmpty() || label.equalsIgnoreCase(u.country))
                .filter(inTab)
                .sorted(order)
                .collect(Collectors.toList());
        JsonArray rows = new JsonArray();
        for (User u : call.pageOf(found)) {
            JsonObject row = new JsonObject();
            row.addProperty("tanghan", u.id);
            row.addProperty("spongeous", u.nickname);
            row.addProperty("zoomimic", call.base + "images/" + u.avatar);
            row.addProperty("helispot", u.age);
            row.addProperty("viscerocranium", countryName(u.country));
            row.addProperty("impeccance", u.state);
            row.addProperty("towable", u.state == ONLINE);
            row.addProperty("swaggie", u.hot);
            rows.add(row);
        }
        return envelope(OK, "", page(rows, found.size()));
    }

    /** GET /ums/banner: the banners of one place (fink; empty: all). */
    private JsonObject banners(Call call) {
        String place = call.text("fink");
        JsonArray rows = new JsonArray();
        for (Banner b : seed.banners) {
            if (place.isEmpty() || place.equals(b.position)) {
                JsonObject row = new JsonObject();
                row.addProperty("tanghan", b.id);
                row.addProperty("pentahedron", call.base + "images/" + b.image);
                row.addProperty("dioxide", b.title);
                row.addProperty("annuitant", b.link.contains("://") ? b.link : call.base + b.link);
                row.addProperty("multipartite", b.web ? "1" : "0");
                rows.add(row);
            }
        }
        return envelope(OK, "", page(rows, rows.size()));
    }

    /**
     * GET indirect/ad: the labels of the home filter, one per country that has hosts, most hosts first;
     * the countries with the most hosts are flagged hot (invitational).
     */
    private JsonObject labels(Call call) {
        Map<String, Integer> hosts = new HashMap<>();
        for (User u : users.values()) {
            if (u.host && !u.country.isEmpty()) {
                hosts.merge(u.country, 1, Integer::sum);
            }
        }
        int most = hosts.values().stream().mapToInt(Integer::intValue).max().orElse(0);
        JsonArray rows = new JsonArray();
        seed.countries.stream()
                .filter(c -> hosts.containsKey(c.code))
                .sorted(Comparator.comparingInt((Country c) -> -hosts.get(c.code)).thenComparing(c -> c.code))
                .forEach(c -> {
                    JsonObject row = new JsonObject();
                    row.addProperty("tanghan", c.code);
                    row.addProperty("ambulant", c.name);
                    row.addProperty("invitational", hosts.get(c.code) == most);
                    rows.add(row);
                });
        return envelope(OK, "", rows);
    }

    /** GET audience/import: the profile of user grep, or of the caller when grep is absent. */
    private JsonObject userDetail(Call call) {
        User u = call.me;
        if (!call.text("grep").isEmpty()) {
            u = users.get(call.number("grep", -1));
            if (u == null) {
                return envelope(FAIL, "No such user", null);
            }
        }
        int followers = 0;
        for (User other : users.values()) {
            if (other.follows.contains(u.id)) {
                followers++;
            }
        }
        int level = 0;
        while (level + 1 < seed.levels.size() && u.exp >= seed.levels.get(level + 1)) {
            level++;
        }
        JsonObject progress = new JsonObject();
        progress.addProperty("milieu", level);
        progress.addProperty("monanthous", u.exp);
        progress.addProperty("petalon", seed.levels.get(Math.min(level + 1, seed.levels.size() - 1)));
        JsonArray photos = new JsonArray();
        for (String p : u.photos) {
            photos.add(call.base + "images/" + p);
        }
        JsonObject data = new JsonObject();
        data.addProperty("tanghan", u.id);
        data.addProperty("spongeous", u.nickname);
        data.addProperty("zoomimic", call.base + "images/" + u.avatar);
        data.addProperty("helispot", u.age);
        data.addProperty("opinion", u.gender);
        data.addProperty("viscerocranium", countryName(u.country));
        data.addProperty("keratometer", String.valueOf(u.id));
        data.addProperty("propoxyphene", u.about);
        data.addProperty("impeccance", u.state);
        data.addProperty("towable", u.host && u.state == ONLINE);
        data.addProperty("rocking", call.me.follows.contains(u.id));
        data.addProperty("emergicenter", followers);
        data.addProperty("milieu", level);
        data.add("puttie", progress);
        data.addProperty("georgic", u.vip);
        data.addProperty("deterge", u.coins);
        priced(data, u);
        data.add("exclusion", photos);
        data.addProperty("prayerless", u.video.isEmpty() ? "" : call.base + "videos/" + u.video);
        data.addProperty("catchweight", profiles.blocks(call.me).contains(u.id));
        JsonArray languages = new JsonArray();
        for (String name : u.languages) {
            JsonObject language = new JsonObject();
            language.addProperty("tanghan", languages.size() + 1);
            language.addProperty("umbo", "");
            language.addProperty("stinkstone", name);
            languages.add(language);
        }
        data.add("stinkstone", languages);
        // Where the user is now: 1 hosting the live tanghan, 3 in the voice room tanghan.
        JsonArray places = new JsonArray();
        for (int[] place : new int[][] {{u.live, 1}, {u.room, 3}}) {
            if (place[0] != 0) {
                JsonObject o = new JsonObject();
                o.addProperty("tanghan", place[0]);
                o.addProperty("cobwebby", place[1]);
                places.add(o);
            }
        }
        data.add("med", places);
        return envelope(OK, "", data);
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Adds the call prices shown with user u: barege, what Calls bills a minute of a call to u, and delint, a
     * VIP caller's (the same: Calls bills VIPs no differently).
     */
    JsonObject priced(JsonObject o, User u) {
        o.addProperty("barege", calls.price(u));
        o.addProperty("delint", calls.price(u));
        return o;
    }

    static JsonObject envelope(int state, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("bubbleheaded", state);
        o.addProperty("sulphisoxazole", message);
        if (data != null) {
            o.add("hua", data);
        }
        return o;
    }

    /** A page as the app reads it: starlike = the rows, irrotional = the number of all rows. */
    static JsonObject page(JsonArray rows, int total) {
        JsonObject o = new JsonObject();
        o.add("starlike", rows);
        o.addProperty("irrotional", total);
        return o;
    }

    private static int stateRank(int state) {
        return state == ONLINE ? 0 : state == BUSY ? 1 : 2;
    }

    String countryName(String code) {
        for (Country c : seed.countries) {
            if (c.code.equalsIgnoreCase(code)) {
                return c.name;
            }
        }
        return code;
    }

    /** AES/CBC/PKCS5Padding, key bytes = IV bytes = the config key, Base64: the encoding the app decrypts. */
    private String encrypt(String plain) {
        try {
            byte[] key = configKey.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String randomText(int length, String alphabet) {
        StringBuilder b = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            b.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return b.toString();
    }

    private String baseUrl(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = ex.getLocalAddress().getAddress().getHostAddress() + ":" + port();
        }
        return "http://" + host + "/";
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 64x64 PNG of one colour, taken from the name, so each picture the app asks for is told apart. */
    static byte[] placeholderPng(String name) {
        int side = 64;
        int rgb = name.hashCode() | 0x404040; // keep it light enough to see
        byte[] rows = new byte[side * (1 + side * 3)];
        for (int y = 0, i = 0; y < side; y++) {
            rows[i++] = 0; // filter: none
            for (int x = 0; x < side; x++) {
                rows[i++] = (byte) (rgb >> 16);
                rows[i++] = (byte) (rgb >> 8);
                rows[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows);
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            packed.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // width, height, bit depth 8, colour type 2 (RGB), compression, filter, interlace
        pngChunk(png, "IHDR", ByteBuffer.allocate(13).putInt(side).putInt(side).put(new byte[] {8, 2, 0, 0, 0}).array());
        pngChunk(png, "IDAT", packed.toByteArray());
        pngChunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** seed.json beside this class on the class path, or in stubs/server/ of the working directory. */
    private static Seed loadSeed() throws IOException {
        InputStream in = AppServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            in = Files.newInputStream(Path.of("stubs", "server", "seed.json"));
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject all = GSON.fromJson(reader, JsonObject.class);
            Seed seed = GSON.fromJson(all, Seed.class);
            seed.all = all;
            return seed;
        }
    }

    // ---------------------------------------------------------------- state (field names as in seed.json)

    static final class Seed {
        /** The whole file, for the sections that the other endpoint classes read. */
        transient JsonObject all;
        Config config;
        List<Integer> levels = new ArrayList<>();
        List<String> avatars = new ArrayList<>();
        List<Country> countries = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<User> users = new ArrayList<>();
    }

    static final class Config {
        String imAppKey, rtcAppId, outBuild, naviPath, statPath;
    }

    static final class Country {
        String code, name;
    }

    static final class Banner {
        int id;
        String position, image, title, link;
        boolean web;
    }

    static final class User {
        int id, age, gender, state, exp, coins, vip;
        String nickname, avatar, country = "", about = "", video = "";
        boolean host, hot;
        List<String> photos = new ArrayList<>(), languages = new ArrayList<>();
        /** The live the user hosts now and the voice room the user is in (0: none), kept by those parts. */
        int live, room;
        Set<Integer> follows = new LinkedHashSet<>();
        /** Sign-in pair (annulment, bubbleheaded), attribution tracker (stalin), session and RTM tokens. */
        String loginType, loginToken, tracker, session, rtmToken;
    }
}
