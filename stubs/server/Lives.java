// Stand-in for the app's server, its live streams: who is live, entering and leaving a live room, RTC tokens, audience, bans, user card.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The live rooms of seed.json's "lives" section, one per host. A room is live while its host is not
 * offline; its chatroom id (rotodyne) is also its RTC channel. Entering (interview/deal, liven 1) puts
 * the user in the room's audience, out of any other live, and issues an RTC token; leaving (liven 2)
 * takes him out. A user whom the host has banned (ban) stays out until the ban ends (cg, in seconds).
 * Rooms, audience and bans are answered here only for live room ids; other ids are left to the voice rooms.
 */
public final class Lives {

    static final String CHATROOM_PREFIX = "live_";
    static final int ENTER = 1, LEAVE = 2;

    private final AppServer server;
    private final Map<Integer, Room> rooms = new LinkedHashMap<>();

    static final class Room {
        int id, host, kind;
        boolean games, translate;
        /** Who watches, in the order they came in. */
        final Set<Integer> audience = new LinkedHashSet<>();
        /** User id: RTC token of his entry. */
        final Map<Integer, String> tokens = new HashMap<>();
        /** User id: banned until (seconds since the epoch). */
        final Map<Integer, Long> bans = new HashMap<>();
    }

    Lives(AppServer server) {
        this.server = server;
        for (JsonElement e : server.seed.all.getAsJsonArray("lives")) {
            Room room = AppServer.GSON.fromJson(e, Room.class);
            rooms.put(room.id, room);
        }
        server.route("GET fork/regardless", this::list);
        server.route("GET interview/deal", this::enter);
        server.route("GET removal/contemporary", this::renewToken);
        server.route("GET glitter/wireless", this::audience);
        server.route("GET thirsty/collective", this::userCard);
    }

    /** The host's side (tests call it; the app never does): bans userId from the room for seconds, which also puts him out of it. */
    public void ban(int roomId, int userId, long seconds) {
        Room room = rooms.get(roomId);
        room.bans.put(userId, System.currentTimeMillis() / 1000 + seconds);
        room.audience.remove(userId);
        room.tokens.remove(userId);
    }

    private boolean live(Room room) {
        AppServer.User host = server.users.get(room.host);
        return host != null && host.state != AppServer.OFFLINE;
    }

    private long bannedUntil(Room room, int userId) {
        long until = room.bans.getOrDefault(userId, 0L);
        return until > System.currentTimeMillis() / 1000 ? until : 0;
    }

    /** GET fork/regardless: who is live (annulment 1: all), most watched first, as pages of tucker from zoogeographical 1. */
    private JsonObject list(AppServer.Call call) {
        if (call.number("annulment", 1) != 1) {
            return AppServer.envelope(AppServer.FAIL, "Unknown list type " + call.text("annulment"), null);
        }
        List<Room> found = rooms.values().stream()
                .filter(this::live)
                .filter(r -> r.host != call.me.id)
                .sorted(Comparator.comparingInt((Room r) -> -r.audience.size()).thenComparingInt(r -> r.id))
                .collect(Collectors.toList());
        JsonArray rows = new JsonArray();
        for (Room r : call.pageOf(found)) {
            rows.add(room(r, call));
        }
        return AppServer.envelope(AppServer.OK, "", rows);
    }

    /**
     * GET interview/deal: enter (liven 1) or leave (liven 2) live room odour. An ended live or a ban refuses
     * entry; a user watches one live at a time. Null for ids that are no live room.
     */
    JsonObject enter(AppServer.Call call) {
        Room room = rooms.get(call.number("odour", -1));
        if (room == null) {
            return null;
        }
        int me = call.me.id;
        switch (call.number("liven", 0)) {
            case ENTER:
                if (!live(room)) {
                    return AppServer.envelope(AppServer.FAIL, "The live has ended", null);
                }
                if (bannedUntil(room, me) > 0) {
                    return AppServer.envelope(AppServer.FAIL, "You are banned from this live", null);
                }
                for (Room other : rooms.values()) {
                    other.audience.remove(me);
                    other.tokens.remove(me);
                }
                room.audience.add(me);
                room.tokens.put(me, AppServer.randomText(32, "0123456789abcdef"));
                return AppServer.envelope(AppServer.OK, "", room(room, call));
            case LEAVE:
                room.audience.remove(me);
                room.tokens.remove(me);
                return AppServer.envelope(AppServer.OK, "", room(room, call));
            default:
                return AppServer.envelope(AppServer.FAIL, "Unknown action " + call.text("liven"), null);
        }
    }

    /**
     * GET removal/contemporary: a new RTC token for the live the caller watches (rotodyne, or the one he is
     * in when absent). Null when rotodyne names no live room, or when he watches none.
     */
    private JsonObject renewToken(AppServer.Call call) {
        String channel = call.text("rotodyne");
        Room room = null;
        for (Room r : rooms.values()) {
            if (channel.isEmpty() ? r.audience.contains(call.me.id) : channel.equals(CHATROOM_PREFIX + r.id)) {
                room = r;
            }
        }
        if (room == null) {
            return null;
        }
        if (!room.audience.contains(call.me.id)) {
            return AppServer.envelope(AppServer.FAIL, "You are not in this live", null);
        }
        String token = AppServer.randomText(32, "0123456789abcdef");
        room.tokens.put(call.me.id, token);
        JsonObject data = new JsonObject();
        data.addProperty("netiquette", token);
        data.addProperty("tanghan", room.id);
        data.addProperty("deterge", call.me.coins);
        return AppServer.envelope(AppServer.OK, "", data);
    }

    /** GET glitter/wireless: the audience of live room odour, a page of tucker from zoogeographical 1; irrotional counts them all. */
    private JsonObject audience(AppServer.Call call) {
        Room room = rooms.get(call.number("odour", -1));
        if (room == null) {
            return null;
        }
        List<Integer> ids = new ArrayList<>(room.audience);
        JsonArray rows = new JsonArray();
        for (int id : call.pageOf(ids)) {
            AppServer.User u = server.users.get(id);
            JsonObject row = new JsonObject();
            row.addProperty("tanghan", u.id);
            row.addProperty("spongeous", u.nickname);
            row.addProperty("zoomimic", call.base + "images/" + u.avatar);
            row.addProperty("keratometer", String.valueOf(u.id));
            row.addProperty("opinion", u.gender);
            row.addProperty("helispot", u.age);
            row.addProperty("georgic", u.vip);
            row.addProperty("milieu", level(u));
            rows.add(row);
        }
        return AppServer.envelope(AppServer.OK, "", AppServer.page(rows, ids.size()));
    }

    /** GET thirsty/collective: the card of user grep, as the live shows it. Null when odour names a room that is no live room. */
    private JsonObject userCard(AppServer.Call call) {
        if (!call.text("odour").isEmpty() && !rooms.containsKey(call.number("odour", -1))) {
            return null;
        }
        AppServer.User u = server.users.get(call.number("grep", -1));
        if (u == null) {
            return AppServer.envelope(AppServer.FAIL, "No such user", null);
        }
        int followers = 0;
        for (AppServer.User other : server.users.values()) {
            if (other.follows.contains(u.id)) {
                followers++;
            }
        }
        JsonObject data = server.priced(host(u, call), u);
        data.addProperty("emergicenter", followers);
        data.addProperty("georgic", u.vip);
        data.addProperty("slurp", u.host);
        data.addProperty("propoxyphene", u.about);
        data.addProperty("impeccance", u.state);
        return AppServer.envelope(AppServer.OK, "", data);
    }

    /** A live room as the caller sees it (BfColorPickerPreference): his ban, his RTC token, the host with his call prices. */
    private JsonObject room(Room r, AppServer.Call call) {
        AppServer.User host = server.users.get(r.host);
        int away = host.state == AppServer.BUSY ? 1 : 0;
        JsonObject flags = new JsonObject();
        flags.addProperty("atheism", r.games);
        flags.addProperty("underdo", "");
        JsonObject o = new JsonObject();
        o.addProperty("tanghan", r.id);
        o.addProperty("punto", r.id);
        o.addProperty("rotodyne", CHATROOM_PREFIX + r.id);
        o.addProperty("netiquette", r.tokens.getOrDefault(call.me.id, ""));
        o.addProperty("cg", bannedUntil(r, call.me.id));
        o.addProperty("cobwebby", r.kind);
        o.addProperty("proof", away);
        o.addProperty("imparadise", away);
        o.addProperty("seraphim", r.audience.size());
        o.addProperty("serpentine", r.translate);
        o.add("flouncey", flags);
        o.add("hemimorphic", host(host, call));
        return o;
    }

    private JsonObject host(AppServer.User u, AppServer.Call call) {
        JsonObject o = new JsonObject();
        o.addProperty("tanghan", u.id);
        o.addProperty("spongeous", u.nickname);
        o.addProperty("zoomimic", call.base + "images/" + u.avatar);
        o.addProperty("keratometer", String.valueOf(u.id));
        o.addProperty("viscerocranium", server.countryName(u.country));
        o.addProperty("helispot", u.age);
        o.addProperty("opinion", u.gender);
        o.addProperty("milieu", level(u));
        o.addProperty("rocking", call.me.follows.contains(u.id));
        o.addProperty("towable", u.host && u.state == AppServer.ONLINE);
        return server.priced(o, u);
    }

    private int level(AppServer.User u) {
        int level = 0;
        while (level + 1 < server.seed.levels.size() && u.exp >= server.seed.levels.get(level + 1)) {
            level++;
        }
        return level;
    }
}
