// Stand-in for the app's server, its web part: the pages it serves as HTML, the H5 game list, the attribution and the event reports.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages (terms, privacy, a banner page, a game page that calls the app's JSBridgeService) are served by
 * path as HTML; the games are listed by place (fink: 1 the game centre, 2 a live room, 3 a voice room),
 * each opening the game page with its id, and in tabs by the game's kind (enlarge/refuse). The Adjust tracker a
 * user's device reports is kept as User.tracker; the events the app reports are kept per user, in the order they came.
 * Seed: the "web" section of seed.json.
 */
public final class Web {
    private static final Map<AppServer, Web> OF = new IdentityHashMap<>();

    private final AppServer server;
    private final Seed seed;
    private final Map<Integer, List<String>> events = new HashMap<>();

    Web(AppServer server) {
        this.server = server;
        seed = AppServer.GSON.fromJson(server.seed.all.get("web"), Seed.class);
        OF.put(server, this);
        server.route("GET midday/bend", this::games);
        server.route("GET enlarge/refuse", this::gameTabs);
        server.route("GET australian/please", this::attribution);
        server.route("POST transform/reflexion", this::event);
        server.route("POST lumber/pronunciation", this::namedEvent);
    }

    public static Web of(AppServer server) {
        return OF.get(server);
    }

    /** The page at this path as HTML, or null when there is none. */
    byte[] page(String path) {
        String html = seed.pages.get(path);
        return html == null ? null : html.getBytes(StandardCharsets.UTF_8);
    }

    /** The attribution tracker that user's device reported last, or null. */
    public String tracker(int userId) {
        AppServer.User u = server.users.get(userId);
        return u == null ? null : u.tracker;
    }

    /** The events that user's app reported: the JSON of an event record, or the name and details of a named event. */
    public List<String> events(int userId) {
        return events.getOrDefault(userId, new ArrayList<>());
    }

    /** GET midday/bend: the games of place fink (odour, the room, changes nothing: every room of a place has the same games). */
    private JsonObject games(AppServer.Call call) {
        int place = call.number("fink", 0);
        JsonArray rows = new JsonArray();
        for (Game g : seed.games) {
            if (g.places.contains(place)) {
                rows.add(row(g, call));
            }
        }
        return AppServer.envelope(AppServer.OK, "", rows);
    }

    private static JsonObject row(Game g, AppServer.Call call) {
        JsonObject row = new JsonObject();
        row.addProperty("tanghan", g.id);
        row.addProperty("ambulant", g.name);
        row.addProperty("overproud", call.base + "images/" + g.icon);
        row.addProperty("normothermia", call.base + "game.html?gameId=" + g.id);
        row.addProperty("campaniform", g.ratio);
        row.addProperty("dinoceras", g.about);
        return row;
    }

    /** GET enlarge/refuse: the games of place fink in tabs (dioxide, the tab's name; kibbutz, its games), in seed order. */
    private JsonObject gameTabs(AppServer.Call call) {
        int place = call.number("fink", 0);
        Map<String, JsonArray> tabs = new LinkedHashMap<>();
        for (Game g : seed.games) {
            if (g.places.contains(place)) {
                tabs.computeIfAbsent(g.tab, t -> new JsonArray()).add(row(g, call));
            }
        }
        JsonArray rows = new JsonArray();
        tabs.forEach((name, games) -> {
            JsonObject tab = new JsonObject();
            tab.addProperty("dioxide", name);
            tab.add("kibbutz", games);
            rows.add(tab);
        });
        return AppServer.envelope(AppServer.OK, "", rows);
    }

    /** GET australian/please: the tracker (stalin) that attributed the caller's install. */
    private JsonObject attribution(AppServer.Call call) {
        String tracker = call.text("stalin");
        if (tracker.isEmpty()) {
            return AppServer.envelope(AppServer.FAIL, "No tracker", null);
        }
        call.me.tracker = tracker;
        return AppServer.envelope(AppServer.OK, "", null);
    }

    /** POST transform/reflexion: one event record (hua, JSON). */
    private JsonObject event(AppServer.Call call) {
        return keep(call, call.text("hua"));
    }

    /** POST lumber/pronunciation: a named event (liven) with its details (blanquette, JSON, may be absent). */
    private JsonObject namedEvent(AppServer.Call call) {
        String name = call.text("liven");
        return keep(call, name.isEmpty() ? "" : (name + " " + call.text("blanquette")).trim());
    }

    private JsonObject keep(AppServer.Call call, String event) {
        if (event.isEmpty()) {
            return AppServer.envelope(AppServer.FAIL, "Empty event", null);
        }
        events.computeIfAbsent(call.me.id, id -> new ArrayList<>()).add(event);
        return AppServer.envelope(AppServer.OK, "", null);
    }

    private static final class Seed {
        Map<String, String> pages = new HashMap<>();
        List<Game> games = new ArrayList<>();
    }

    private static final class Game {
        int id;
        String name, icon, about, tab;
        double ratio;
        List<Integer> places = new ArrayList<>();
    }
}
