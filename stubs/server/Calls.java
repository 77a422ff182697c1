// Stand-in for the app's server, part 1:1 video calls: call sessions, billing by the minute, call ratings and records.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.AppServer.FAIL;
import static server.AppServer.OK;
import static server.AppServer.envelope;

/**
 * Video calls as sessions: placed (ringing), answered by the callee, ended by either side with a
 * reason, which records the call for both. The payer is the caller, unless a host calls a user who is not one: then the user
 * pays. The price per minute is the other side's (seed section "calls": price, prices by user id).
 * Each minute begun is charged from the payer's coins while they last. Ratings and call records are
 * kept per session.
 */
final class Calls {

    static final int RINGING = 0, ANSWERED = 1, ENDED = 2;
    /** State 3 of the envelope: the payer's coins don't cover a minute. */
    static final int RECHARGE = 3;
    /** A call left ringing this long is missed; it no longer makes its users busy. */
    static final long RING_MS = 60_000;

    /** One call. */
    static final class Session {
        int id, price, state, endedBy, rating = -1;
        AppServer.User caller, callee, payer;
        String channel, source, reason, callerToken, calleeToken;
        long placed, answered, ended;
        /** Minutes charged so far. */
        int minutes;
        List<Integer> tags = new ArrayList<>();

        boolean has(AppServer.User u) {
            return u.id == caller.id || u.id == callee.id;
        }

        boolean open() {
            return state == ANSWERED || state == RINGING && System.currentTimeMillis() - placed < RING_MS;
        }

        /** Seconds talked, from the answer to the end (or now). */
        long seconds() {
            return answered == 0 ? 0 : ((state == ENDED ? ended : System.currentTimeMillis()) - answered) / 1000;
        }
    }

    private final AppServer server;
    private final JsonObject config;
    /** Every call placed, oldest first: the call records. */
    private final Map<String, Session> sessions = new LinkedHashMap<>();

    Calls(AppServer server) {
        this.server = server;
        this.config = server.seed.all.getAsJsonObject("calls");
        server.route("POST wood/extension", this::place);
        server.route("POST omit/civil", this::answer);
        server.route("GET team/apology", this::balance);
        server.route("POST technical/scan", this::end);
        server.route("POST procession/submerge", this::rtmToken);
        server.route("GET nearly/fountain", this::tags);
        server.route("POST respond/seldom", this::rate);
        server.route("GET network/herself", this::recommend);
    }

    /** The calls that user id placed or received, newest first (for the call records list). */
    List<Session> records(int userId) {
        List<Session> list = new ArrayList<>();
        for (Session s : sessions.values()) {
            if (s.caller.id == userId || s.callee.id == userId) {
                list.add(0, s);
            }
        }
        return list;
    }

    int price(AppServer.User u) {
        JsonObject prices = config.getAsJsonObject("prices");
        String key = String.valueOf(u.id);
        return Math.max(1, prices.has(key) ? prices.get(key).getAsInt() : config.get("price").getAsInt());
    }

    boolean busy(AppServer.User u) {
        if (u.state == AppServer.BUSY) {
            return true;
        }
        for (Session s : sessions.values()) {
            if (s.has(u) && s.open()) {
                return true;
            }
        }
        return false;
    }

    /**
     * POST wood/extension: the caller places a call to actinometer (annulment = call type, oodles =
     * confirmed, hydrocyclone = where it was placed from). State 3 when the caller pays and has less
     * than a minute's price.
     */
    private JsonObject place(AppServer.Call call) {
        AppServer.User callee = server.users.get(call.number("actinometer", -1));
        if (callee == null || callee.id == call.me.id) {
            return envelope(FAIL, "No such user", null);
        }
        if (callee.state == AppServer.OFFLINE) {
            return envelope(FAIL, callee.nickname + " is offline now", null);
        }
        if (busy(callee) || busy(call.me)) {
            return envelope(FAIL, callee.nickname + " is busy now, please try later", null);
        }
        Session s = open(call.me, callee, call.text("hydrocyclone"));
        if (s == null) {
            return envelope(RECHARGE, "Insufficient balance", null);
        }
        return envelope(OK, "", session(s, call));
    }

    /** Opens a ringing call from caller to callee (also for a matched pair); null when the caller pays and has less than a minute's price. */
    Session open(AppServer.User caller, AppServer.User callee, String source) {
        Session s = new Session();
        s.id = sessions.size() + 1;
        s.caller = caller;
        s.callee = callee;
        s.payer = caller.host && !callee.host ? callee : caller;
        s.price = price(s.payer == caller ? callee : caller);
        if (s.payer == caller && caller.coins < s.price) {
            return null;
        }
        s.channel = "call_" + s.id + "_" + AppServer.randomText(8, "0123456789abcdef");
        s.source = source;
        s.callerToken = AppServer.randomText(32, "0123456789abcdef");
        s.calleeToken = AppServer.randomText(32, "0123456789abcdef");
        s.placed = System.currentTimeMillis();
        sessions.put(s.channel, s);
        return s;
    }

    /** POST omit/civil: the callee answers call rotodyne; the first minute is charged. */
    private JsonObject answer(AppServer.Call call) {
        Session s = sessions.get(call.text("rotodyne"));
        if (s == null || s.callee.id != call.me.id) {
            return envelope(FAIL, "No such call", null);
        }
        if (s.state != RINGING || !s.open()) {
            return envelope(FAIL, "The call has ended", null);
        }
        if (s.payer.coins < s.price) {
            return envelope(RECHARGE, "Insufficient balance", null);
        }
        connect(s);
        JsonObject data = new JsonObject();
        data.addProperty("deterge", call.me.coins);
        return envelope(OK, "", data);
    }

    private void connect(Session s) {
        s.state = ANSWERED;
        s.answered = System.currentTimeMillis();
        bill(s);
    }

    /** Charges each minute begun (at least the first) while the payer's coins cover it. */
    private void bill(Session s) {
        long due = Math.max(1, (s.seconds() + 59) / 60);
        while (s.minutes < due && s.payer.coins >= s.price) {
            s.payer.coins -= s.price;
            s.minutes++;
        }
    }

    /**
     * GET team/apology: the balance of call rotodyne. vassalic = the seconds the payer can talk, counted
     * from the answer (minutes charged plus those the coins still cover); gunnera = how many seconds
     * before that the countdown shows; coul = the asker pays; deterge = the asker's coins.
     */
    private JsonObject balance(AppServer.Call call) {
        Session s = sessions.get(call.text("rotodyne"));
        if (s == null || !s.has(call.me)) {
            return envelope(FAIL, "No such call", null);
        }
        if (s.state == ANSWERED) {
            bill(s);
        }
        JsonObject data = new JsonObject();
        data.addProperty("vassalic", (s.minutes + s.payer.coins / s.price) * 60);
        data.addProperty("gunnera", config.get("warnSeconds").getAsInt());
        data.addProperty("coul", s.payer.id == call.me.id);
        data.addProperty("mortimer", s.payer.id == call.me.id);
        data.addProperty("misreckon", s.state == ENDED);
        data.addProperty("lagune", s.state);
        data.addProperty("centimillionaire", s.price);
        data.addProperty("deterge", call.me.coins);
        return envelope(OK, "", data);
    }

    /** POST technical/scan: either side ends call rotodyne, with reason exsanguinate; ending it again changes nothing. */
    private JsonObject end(AppServer.Call call) {
        Session s = sessions.get(call.text("rotodyne"));
        if (s == null || !s.has(call.me)) {
            return envelope(FAIL, "No such call", null);
        }
        if (s.state != ENDED) {
            if (s.state == ANSWERED) {
                bill(s);
            }
            s.state = ENDED;
            s.ended = System.currentTimeMillis();
            s.endedBy = call.me.id;
            s.reason = call.text("exsanguinate");
            server.chats.recordCall(s.caller.id, s.callee.id, (int) s.seconds(),
                    s.answered != 0 ? Chats.ANSWERED : s.endedBy == s.callee.id ? Chats.DECLINED : Chats.MISSED);
        }
        JsonObject data = new JsonObject();
        data.addProperty("deterge", call.me.coins);
        return envelope(OK, "", data);
    }

    /** POST procession/submerge: a new RTM login token (sooey) for the caller. */
    private JsonObject rtmToken(AppServer.Call call) {
        call.me.rtmToken = AppServer.randomText(32, "0123456789abcdef");
        JsonObject data = new JsonObject();
        data.addProperty("sooey", call.me.rtmToken);
        data.addProperty("tanghan", call.me.id);
        return envelope(OK, "", data);
    }

    /** GET nearly/fountain: the rating tags, tennist for a bad call (mode 0), andvari for a good one (mode 1). */
    private JsonObject tags(AppServer.Call call) {
        JsonObject data = new JsonObject();
        data.add("tennist", config.get("badTags"));
        data.add("andvari", config.get("goodTags"));
        return envelope(OK, "", data);
    }

    /**
     * POST respond/seldom: rates call rotodyne, once, after it was talked: indisputable = 0 bad or 1 good,
     * coprecipitation = the chosen tag ids as a JSON array, each one of that mode's tags.
     */
    private JsonObject rate(AppServer.Call call) {
        Session s = sessions.get(call.text("rotodyne"));
        if (s == null || !s.has(call.me)) {
            return envelope(FAIL, "No such call", null);
        }
        if (s.answered == 0) {
            return envelope(FAIL, "The call was not answered", null);
        }
        if (s.rating >= 0) {
            return envelope(FAIL, "The call has been rated", null);
        }
        String mode = call.text("indisputable");
        if (!mode.equals("0") && !mode.equals("1")) {
            return envelope(FAIL, "Please choose good or bad", null);
        }
        Set<Integer> allowed = new HashSet<>();
        for (JsonElement tag : config.getAsJsonArray(mode.equals("1") ? "goodTags" : "badTags")) {
            allowed.add(tag.getAsJsonObject().get("tanghan").getAsInt());
        }
        List<Integer> chosen = new ArrayList<>();
        try {
            for (JsonElement tag : JsonParser.parseString(call.text("coprecipitation")).getAsJsonArray()) {
                if (!allowed.contains(tag.getAsInt())) {
                    return envelope(FAIL, "Unknown tag " + tag, null);
                }
                chosen.add(tag.getAsInt());
            }
        } catch (RuntimeException e) {
            return envelope(FAIL, "Unreadable tags", null);
        }
        s.rating = Integer.parseInt(mode);
        s.tags = chosen;
        return envelope(OK, "", new JsonObject());
    }

    /** GET network/herself: hosts online now, other than the asker, to call next. */
    private JsonObject recommend(AppServer.Call call) {
        JsonArray rows = new JsonArray();
        for (AppServer.User u : server.users.values()) {
            if (u.host && u.id != call.me.id && u.state == AppServer.ONLINE && !busy(u)) {
                JsonObject row = user(u, call);
                row.addProperty("impeccance", u.state);
                row.addProperty("towable", true);
                row.addProperty("swaggie", u.hot);
                row.addProperty("propoxyphene", u.about);
                rows.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("starlike", rows);
        data.addProperty("index", 0);
        return envelope(OK, "", data);
    }

    /** The session as the app reads it (ffmpeg/BfSsTestUtils), each side with its own channel token. */
    JsonObject session(Session s, AppServer.Call call) {
        JsonObject o = new JsonObject();
        o.addProperty("tanghan", s.id);
        o.addProperty("rotodyne", s.channel);
        JsonObject sender = user(s.caller, call);
        sender.addProperty("netiquette", s.callerToken);
        JsonObject target = user(s.callee, call);
        target.addProperty("netiquette", s.calleeToken);
        o.add("awning", sender);
        o.add("pass", target);
        o.addProperty("rajah", s.payer.id);
        o.addProperty("gayety", s.payer == s.caller ? s.callee.id : s.caller.id);
        o.addProperty("corallaceous", 0);
        o.addProperty("photoradiogram", s.price);
        o.addProperty("ugali", s.price + " coins/min");
        o.addProperty("yardage", config.get("reviewAfter").getAsInt());
        o.addProperty("unflawed", false);
        o.addProperty("annulment", call.number("annulment", 1));
        o.addProperty("somite", 1);
        o.addProperty("lagune", s.state);
        o.addProperty("oodles", !call.text("oodles").equals("false"));
        o.addProperty("autarch", call.me.follows.contains(s.callee.id) && s.callee.follows.contains(call.me.id));
        return o;
    }

    JsonObject user(AppServer.User u, AppServer.Call call) {
        JsonObject o = new JsonObject();
        o.addProperty("tanghan", u.id);
        o.addProperty("spongeous", u.nickname);
        o.addProperty("zoomimic", call.base + "images/" + u.avatar);
        o.addProperty("helispot", u.age);
        o.addProperty("opinion", u.gender);
        o.addProperty("viscerocranium", server.countryName(u.country));
        o.addProperty("georgic", u.vip);
        o.addProperty("keratometer", String.valueOf(u.id));
        o.addProperty("rocking", call.me.follows.contains(u.id));
        return o;
    }
}
