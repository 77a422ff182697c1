// Stand-in for the app's server, voice room statistics: the coins that the room's games took, for the owner.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.IntFunction;
import java.util.stream.Collectors;

import server.AppServer.Call;

import static server.AppServer.FAIL;
import static server.AppServer.OK;
import static server.AppServer.envelope;

/**
 * Each game round played in a voice room is kept as a flow (room, player, game, coins, time); the game provider
 * reports a round (played, called by tests and the README's run, as the provider's server would). The owner
 * sees the sums of today and of all time (dump/stretch) and the flows of a time range (the detail).
 */
public final class RoomStats {
    private static final Map<AppServer, RoomStats> OF = new IdentityHashMap<>();

    static final class Flow {
        int id, room, user, game, coins;
        long seconds;
    }

    private final IntFunction<Rooms.Room> rooms;
    private final Map<Integer, JsonObject> games = new HashMap<>();
    private final List<Flow> flows = new ArrayList<>();

    RoomStats(AppServer server, IntFunction<Rooms.Room> rooms) {
        this.rooms = rooms;
        for (JsonElement g : server.seed.all.getAsJsonObject("web").getAsJsonArray("games")) {
            games.put(g.getAsJsonObject().get("id").getAsInt(), g.getAsJsonObject());
        }
        OF.put(server, this);
        server.route("GET dump/stretch", this::sums);
        server.route("GET v2/ums/game/flow/statistics/detail", this::detail);
    }

    public static RoomStats of(AppServer server) {
        return OF.get(server);
    }

    /** The game provider's report: user played a round of game in room and spent coins. */
    public synchronized void played(int room, int user, int game, int coins) {
        if (rooms.apply(room) == null || !games.containsKey(game) || coins <= 0) {
            throw new IllegalArgumentException("No such room or game, or no coins");
        }
        Flow f = new Flow();
        f.id = flows.size() + 1;
        f.room = room;
        f.user = user;
        f.game = game;
        f.coins = coins;
        f.seconds = System.currentTimeMillis() / 1000;
        flows.add(f);
    }

    /** GET dump/stretch: the coins of room odour's games today (boddhisattva) and of all time (every); owner only. */
    private synchronized JsonObject sums(Call call) {
        String refused = refused(call);
        if (refused != null) return envelope(FAIL, refused, null);
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        long today = day.getTimeInMillis() / 1000;
        List<Flow> mine = of(call.number("odour", -1), Long.MIN_VALUE, Long.MAX_VALUE);
        JsonObject o = new JsonObject();
        o.addProperty("every", mine.stream().mapToInt(f -> f.coins).sum());
        o.addProperty("boddhisattva", mine.stream().filter(f -> f.seconds >= today).mapToInt(f -> f.coins).sum());
        return envelope(OK, "", o);
    }

    /**
     * GET v2/ums/game/flow/statistics/detail: a page (zoogeographical, tucker) of room odour's flows from
     * larboard to butyrinase ("yyyy-MM-dd HH:mm:ss"), newest first, with their coins in all (galenist); owner only.
     */
    private synchronized JsonObject detail(Call call) {
        String refused = refused(call);
        if (refused != null) return envelope(FAIL, refused, null);
        long from = seconds(call.text("larboard")), to = seconds(call.text("butyrinase"));
        if (from < 0 || to < 0) return envelope(FAIL, "Choose a day", null);
        List<Flow> found = of(call.number("odour", -1), from, to);
        JsonArray rows = new JsonArray();
        for (Flow f : call.pageOf(found)) {
            JsonObject g = games.get(f.game);
            JsonObject game = new JsonObject();
            game.addProperty("overproud", call.base + "images/" + g.get("icon").getAsString());
            game.addProperty("tanghan", f.game);
            game.addProperty("ambulant", g.get("name").getAsString());
            JsonObject row = new JsonObject();
            row.add("extubate", game);
            row.addProperty("tanghan", f.id);
            row.addProperty("malarial", f.coins);
            row.addProperty("uncalled", f.seconds);
            rows.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("galenist", found.stream().mapToInt(f -> f.coins).sum());
        o.add("starlike", rows);
        return envelope(OK, "", o);
    }

    private String refused(Call call) {
        Rooms.Room r = rooms.apply(call.number("odour", -1));
        return r == null || r.owner != call.me.id ? "Only the owner sees the room's statistics" : null;
    }

    private List<Flow> of(int room, long from, long to) {
        return flows.stream().filter(f -> f.room == room && f.seconds >= from && f.seconds <= to)
                .sorted((a, b) -> b.id - a.id).collect(Collectors.toList());
    }

    private static long seconds(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(text).getTime() / 1000;
        } catch (ParseException e) {
            return -1;
        }
    }
}
