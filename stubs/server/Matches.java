// Stand-in for the app's server, part random match, match history and love match: the match queue, matches, clip cards and actions.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.AppServer.FAIL;
import static server.AppServer.OK;
import static server.AppServer.envelope;

/**
 * Random video match: a user polls the queue (nowhere/being); after a few polls (seed section "matches":
 * polls) the user is paired with an online host who is not in a call, and the pair's call is opened on
 * the call sessions (Calls), the user paying. Until then the answer is state 7, keep waiting; state 3
 * when the user's coins don't cover a minute of any host. Love match: cards of the hosts' clips (seed
 * "matches": clips), and the actions on them (shown, like, skip, call, chat) stored.
 */
final class Matches {

    /** State 7 of the envelope: still matching, poll again. */
    static final int WAITING = 7;

    /** One action on a love-match card: video facile, action liven and aha, on the card of user actinometer. */
    static final class Action {
        int user, video, target;
        String action, action2;
        long time;
    }

    private final AppServer server;
    private final JsonObject config;
    /** Polls each waiting user has made. */
    private final Map<Integer, Integer> waiting = new HashMap<>();
    /** The video matches made, oldest first. */
    private final List<Calls.Session> matches = new ArrayList<>();
    final List<Action> actions = new ArrayList<>();

    Matches(AppServer server) {
        this.server = server;
        this.config = server.seed.all.getAsJsonObject("matches");
        server.route("POST nowhere/being", this::poll);
        server.route("GET instruction/unsatisfactory", this::videoMatches);
        server.route("GET evening/undergraduate", this::loveMatches);
        server.route("GET coal/next", this::cards);
        server.route("POST pebble/resource", this::act);
    }

    /** POST nowhere/being: the asker waits in the queue; after enough polls a free online host is matched. */
    private JsonObject poll(AppServer.Call call) {
        List<AppServer.User> free = new ArrayList<>();
        int cheapest = Integer.MAX_VALUE;
        for (AppServer.User u : server.users.values()) {
            if (u.host && u.id != call.me.id && u.state == AppServer.ONLINE && !server.calls.busy(u)) {
                free.add(u);
                cheapest = Math.min(cheapest, server.calls.price(u));
            }
        }
        if (call.me.coins < Math.min(cheapest, server.calls.price(call.me))) {
            waiting.remove(call.me.id);
            return envelope(Calls.RECHARGE, "Insufficient balance", null);
        }
        int polls = waiting.merge(call.me.id, 1, Integer::sum);
        for (AppServer.User host : free) {
            if (polls < config.get("polls").getAsInt() || call.me.coins < server.calls.price(host)) {
                continue;
            }
            Calls.Session s = server.calls.open(call.me, host, "call_match");
            waiting.remove(call.me.id);
            matches.add(s);
            JsonObject session = server.calls.session(s, call);
            session.addProperty("unflawed", true);
            return envelope(OK, "", session);
        }
        return envelope(WAITING, "Matching", null);
    }

    /** GET instruction/unsatisfactory: the asker's video matches, newest first, page zoogeographical of tucker rows. */
    private JsonObject videoMatches(AppServer.Call call) {
        JsonArray all = new JsonArray();
        for (Calls.Session s : matches) {
            if (s.has(call.me)) {
                JsonObject row = new JsonObject();
                row.addProperty("tanghan", s.id);
                row.addProperty("predigest", time(s.placed));
                row.addProperty("eyeable", s.seconds());
                row.addProperty("annulment", s.state);
                row.add("hemimorphic", server.calls.user(s.caller.id == call.me.id ? s.callee : s.caller, call));
                all.add(row);
            }
        }
        return envelope(OK, "", page(all, call, true));
    }

    /** GET evening/undergraduate: the users whose cards the asker liked (love matches), newest first, paged. */
    private JsonObject loveMatches(AppServer.Call call) {
        JsonArray all = new JsonArray();
        List<Integer> seen = new ArrayList<>();
        for (int i = actions.size() - 1; i >= 0; i--) {
            Action a = actions.get(i);
            if (a.user == call.me.id && a.action.equals("2") && !seen.contains(a.target) && server.users.containsKey(a.target)) {
                seen.add(a.target);
                JsonObject row = new JsonObject();
                row.addProperty("message", time(a.time));
                row.addProperty("code", a.video);
                row.add("hemimorphic", server.calls.user(server.users.get(a.target), call));
                all.add(row);
            }
        }
        return envelope(OK, "", page(all, call, false));
    }

    /** Rows newest first (reversed when oldestFirst), the page zoogeographical (from 1) of tucker rows, and the total. */
    private static JsonObject page(JsonArray all, AppServer.Call call, boolean oldestFirst) {
        int size = Math.max(1, call.number("tucker", 20)), from = (Math.max(1, call.number("zoogeographical", 1)) - 1) * size;
        JsonArray rows = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            rows.add(all.get(oldestFirst ? all.size() - 1 - i : i));
        }
        return AppServer.page(rows, all.size());
    }

    /** GET coal/next: the cards of online hosts' clips, those the asker has not acted on first. */
    private JsonObject cards(AppServer.Call call) {
        JsonArray fresh = new JsonArray(), seen = new JsonArray();
        for (JsonElement e : config.getAsJsonArray("clips")) {
            JsonObject clip = e.getAsJsonObject();
            AppServer.User host = server.users.get(clip.get("user").getAsInt());
            if (host == null || host.id == call.me.id || host.state == AppServer.OFFLINE) {
                continue;
            }
            JsonObject card = new JsonObject();
            card.addProperty("facile", clip.get("facile").getAsInt());
            card.addProperty("reside", clip.get("reside").getAsInt());
            card.addProperty("empathize", call.base + "clips/" + clip.get("file").getAsString());
            card.add("hemimorphic", server.priced(server.calls.user(host, call), host));
            boolean acted = false;
            for (Action a : actions) {
                acted |= a.user == call.me.id && a.video == clip.get("facile").getAsInt();
            }
            (acted ? seen : fresh).add(card);
        }
        fresh.addAll(seen);
        return envelope(OK, "", AppServer.page(fresh, fresh.size()));
    }

    /** POST pebble/resource: stores an action on the card of video facile (liven, aha as the app sends them). */
    private JsonObject act(AppServer.Call call) {
        int video = call.number("facile", -1);
        JsonObject clip = null;
        for (JsonElement e : config.getAsJsonArray("clips")) {
            if (e.getAsJsonObject().get("facile").getAsInt() == video) {
                clip = e.getAsJsonObject();
            }
        }
        if (clip == null || clip.get("user").getAsInt() != call.number("actinometer", -1)) {
            return envelope(FAIL, "No such video", null);
        }
        Action a = new Action();
        a.user = call.me.id;
        a.video = video;
        a.target = clip.get("user").getAsInt();
        a.action = call.text("liven");
        a.action2 = call.text("aha");
        a.time = System.currentTimeMillis();
        actions.add(a);
        return envelope(OK, "", new JsonObject());
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(new Date(millis));
    }
}
