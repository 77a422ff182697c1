// Stand-in for the app's server, voice party rooms: rooms with owners, seats, members, bans, labels and the level gate.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import server.AppServer.Call;
import server.AppServer.User;

import static server.AppServer.FAIL;
import static server.AppServer.GSON;
import static server.AppServer.OK;
import static server.AppServer.envelope;
import static server.AppServer.page;

/**
 * The voice rooms. Seats are kept here and published to the room's chat room as the key-values SEAT01
 * (seats 1-8) and SEAT02 (seats 9-16), with ROOM for the room's name and MUSIC for what it plays, as the IM cloud's server API does.
 * Room ids start at 900001, apart from the ids of live streams, which share interview/deal and glitter/wireless.
 */
final class Rooms {

    /** Seat actions of attraction/tradition (liven). */
    static final int TAKE = 1, LEAVE = 2, LOCK = 3, UNLOCK = 4, MIC_ON = 5, MIC_OFF = 6;

    static final class Label {
        int id;
        String name;
    }

    static final class Seat {
        int user;
        boolean mic = true, locked;
    }

    static final class Track {
        int id, seconds;
        String title, singer, file;
    }

    static final class Room {
        int id, owner, label, seatCount, track, play, volume = 50;
        String title, language = "";
        List<Seat> seats = new ArrayList<>();
        Set<Integer> members = new LinkedHashSet<>(), banned = new LinkedHashSet<>();
        Map<Integer, Long> kickedUntil = new LinkedHashMap<>();

        String channel() {
            return "voice_" + id;
        }
    }

    private final AppServer server;
    private final int gate, kickSeconds;
    private final List<Label> labels;
    private final List<Track> tracks;
    private final Map<Integer, Set<Integer>> favourites = new LinkedHashMap<>();
    private final Map<Integer, Room> rooms = new LinkedHashMap<>();

    Rooms(AppServer server) {
        this.server = server;
        JsonObject seed = server.seed.all.getAsJsonObject("rooms");
        gate = seed.get("levelGate").getAsInt();
        kickSeconds = seed.get("kickSeconds").getAsInt();
        labels = GSON.fromJson(seed.get("labels"), new TypeToken<List<Label>>() { }.getType());
        tracks = GSON.fromJson(seed.get("music"), new TypeToken<List<Track>>() { }.getType());
        List<Room> seeded = GSON.fromJson(seed.get("rooms"), new TypeToken<List<Room>>() { }.getType());
        for (Room r : seeded) {
            resize(r, r.seatCount);
            r.seats.get(0).user = r.owner;
            r.members.add(r.owner);
            rooms.put(r.id, r);
        }
        server.route("GET era/university", this::list);
        server.route("GET sys/label/12", this::labels);
        server.route("GET ums/live/filter", this::filter);
        server.route("GET thing/funny", this::mine);
        server.route("POST fifth/medicine", this::create);
        server.route("POST specific/lightly", this::edit);
        server.route("GET interview/deal", this::enter);
        server.route("GET attraction/tradition", this::seat);
        server.route("GET glitter/wireless", this::online);
        server.route("GET primitive/instruct", this::kick);
        server.route("POST oceania/nearly", this::ban);
        server.route("GET linen/european", this::blacklist);
        server.route("GET moment/occasion", this::music);
        server.route("GET pool/neighbour", this::searchMusic);
        server.route("POST connection/payment", this::favourite);
        server.route("POST coach/interpret", this::playMusic);
        server.route("GET thirsty/collective", this::card);
        new RoomStats(server, rooms::get);
    }

    /**
     * GET era/university: the open rooms, most members first (annulment 1), filtered by label ids
     * (purger, a JSON list of numbers) and by the owner's country (squabbish, a JSON list of codes).
     */
    private JsonObject list(Call call) {
        if (call.number("annulment", 1) != 1) {
            return envelope(FAIL, "Unknown room list " + call.text("annulment"), null);
        }
        List<Integer> byLabel = jsonList(call.text("purger"), Integer.class);
        List<String> byCountry = jsonList(call.text("squabbish"), String.class);
        List<Room> found = rooms.values().stream()
                .filter(r -> byLabel.isEmpty() || byLabel.contains(r.label))
                .filter(r -> byCountry.isEmpty() || byCountry.stream().anyMatch(c -> c.equalsIgnoreCase(server.users.get(r.owner).country)))
                .sorted(Comparator.comparingInt((Room r) -> -r.members.size()).thenComparingInt(r -> -r.id))
                .collect(Collectors.toList());
        JsonArray rows = new JsonArray();
        for (Room r : call.pageOf(found)) {
            rows.add(bucket(r, call));
        }
        return envelope(OK, "", rows);
    }

    /** GET sys/label/12: the room labels. */
    private JsonObject labels(Call call) {
        JsonArray rows = new JsonArray();
        for (Label l : labels) {
            JsonObject row = new JsonObject();
            row.addProperty("overproud", "");
            row.addProperty("tanghan", l.id);
            row.addProperty("umbo", "");
            row.addProperty("ambulant", l.name);
            rows.add(row);
        }
        return envelope(OK, "", page(rows, rows.size()));
    }

    /** GET ums/live/filter: the owners' countries to filter by; the one with the most rooms is hot. */
    private JsonObject filter(Call call) {
        Map<String, Integer> count = new LinkedHashMap<>();
        for (Room r : rooms.values()) {
            String c = server.users.get(r.owner).country;
            if (!c.isEmpty()) count.merge(c, 1, Integer::sum);
        }
        int most = count.values().stream().mapToInt(Integer::intValue).max().orElse(0);
        JsonArray rows = new JsonArray();
        count.forEach((code, n) -> {
            JsonObject row = new JsonObject();
            row.addProperty("invitational", n == most);
            row.addProperty("tanghan", code);
            row.addProperty("ambulant", server.countryName(code));
            rows.add(row);
        });
        return envelope(OK, "", rows);
    }

    /** GET thing/funny: the caller's room (tanghan, 0: none), level (milieu) and the level gate (bergamasca). */
    private JsonObject mine(Call call) {
        Room own = ownRoom(call.me);
        JsonObject data = new JsonObject();
        data.addProperty("proof", 0);
        data.addProperty("tanghan", own == null ? 0 : own.id);
        data.addProperty("milieu", level(call.me));
        data.addProperty("appeasement", gate);
        data.addProperty("bergamasca", gate);
        data.addProperty("ambulant", "");
        data.addProperty("unman", level(call.me));
        return envelope(OK, "", data);
    }

    /**
     * POST fifth/medicine: a new room of the caller (ambulant = title of 5 characters or more, reversion =
     * 8, 12 or 16 seats, intercede = JSON list of label ids, stinkstone = language); the owner sits on seat 1.
     */
    private JsonObject create(Call call) {
        if (level(call.me) < gate) {
            return envelope(FAIL, "Your level is too low to open a room", null);
        }
        if (ownRoom(call.me) != null) {
            return envelope(FAIL, "You already have a room", null);
        }
        Room r = new Room();
        String refused = describe(r, call);
        if (refused != null) {
            return envelope(FAIL, refused, null);
        }
        r.id = rooms.keySet().stream().mapToInt(Integer::intValue).max().orElse(900000) + 1;
        r.owner = call.me.id;
        r.language = call.text("stinkstone");
        r.seats.get(0).user = r.owner;
        rooms.put(r.id, r);
        join(r, call.me);
        publish(r, call);
        return envelope(OK, "", bucket(r, call));
    }

    /** POST specific/lightly: the owner changes the room's title, seat count and label (odour = room). */
    private JsonObject edit(Call call) {
        Room r = rooms.get(call.number("odour", -1));
        if (r == null || r.owner != call.me.id) {
            return envelope(FAIL, "Only the owner can edit the room", null);
        }
        String refused = describe(r, call);
        if (refused != null) {
            return envelope(FAIL, refused, null);
        }
        publish(r, call);
        return envelope(OK, "", poller(r));
    }

    /** Title, seats and label from the call into r, or why they are refused. */
    private String describe(Room r, Call call) {
        String title = call.text("ambulant");
        int seats = call.number("reversion", 8);
        if (title.length() < 5) return "The title needs 5 characters or more";
        if (seats != 8 && seats != 12 && seats != 16) return "A room has 8, 12 or 16 seats";
        List<Integer> chosen = jsonList(call.text("intercede"), Integer.class);
        if (!chosen.isEmpty()) {
            if (labels.stream().noneMatch(l -> l.id == chosen.get(0))) return "Unknown label";
            r.label = chosen.get(0);
        } else if (r.label == 0) {
            r.label = labels.get(0).id;
        }
        r.title = title;
        resize(r, seats);
        return null;
    }

    /**
     * GET interview/deal: enter room odour; null when it is no voice room. A banned user is refused; a
     * kicked one gets the room with cg, the time until which he may not enter.
     */
    private JsonObject enter(Call call) {
        Room r = rooms.get(call.number("odour", -1));
        if (r == null) {
            return null;
        }
        if (r.banned.contains(call.me.id)) {
            return envelope(FAIL, "You are banned from this room", null);
        }
        JsonObject data = bucket(r, call);
        long until = r.kickedUntil.getOrDefault(call.me.id, 0L);
        if (until > System.currentTimeMillis() / 1000) {
            data.addProperty("cg", until);
            return envelope(OK, "", data);
        }
        join(r, call.me);
        publish(r, call);
        return envelope(OK, "", bucket(r, call));
    }

    /**
     * GET attraction/tradition: a seat action (liven) in room odour on seat folk: 1 take (a free seat when
     * folk is absent), 2 leave (the owner may clear another's seat), 3 lock and 4 unlock (owner), 5 mic on,
     * 6 mic off (one's own seat, or the owner on any). Answers the RTC token (netiquette).
     */
    private JsonObject seat(Call call) {
        Room r = rooms.get(call.number("odour", -1));
        if (r == null || !r.members.contains(call.me.id)) {
            return envelope(FAIL, "You are not in this room", null);
        }
        int action = call.number("liven", 0);
        boolean owner = r.owner == call.me.id;
        Seat own = seatOf(r, call.me.id);
        int n = call.number("folk", 0);
        Seat chosen = n >= 1 && n <= r.seats.size() ? r.seats.get(n - 1) : null;
        switch (action) {
            case TAKE:
                if (chosen == null) {
                    chosen = r.seats.stream().filter(s -> s.user == 0 && !s.locked).findFirst().orElse(null);
                }
                if (chosen == null || chosen.user != 0 || chosen.locked) return envelope(FAIL, "This seat is not free", null);
                if (own != null) own.user = 0;
                chosen.user = call.me.id;
                chosen.mic = true;
                break;
            case LEAVE:
                Seat left = chosen != null && chosen.user != 0 && (owner || chosen.user == call.me.id) ? chosen : own;
                if (left == null) return envelope(FAIL, "You are not on a seat", null);
                left.user = 0;
                break;
            case LOCK:
            case UNLOCK:
                if (!owner || chosen == null) return envelope(FAIL, "Only the owner can lock a seat", null);
                if (action == LOCK && chosen.user != 0) return envelope(FAIL, "This seat is taken", null);
                chosen.locked = action == LOCK;
                break;
            case MIC_ON:
            case MIC_OFF:
                Seat target = chosen != null && chosen.user != 0 && (owner || chosen.user == call.me.id) ? chosen : own;
                if (target == null) return envelope(FAIL, "You are not on a seat", null);
                target.mic = action == MIC_ON;
                break;
            default:
                return envelope(FAIL, "Unknown seat action " + action, null);
        }
        publish(r, call);
        return envelope(OK, "", poller(r));
    }

    /** GET glitter/wireless: the members of room odour, a page (zoogeographical, tucker); null when it is no voice room. */
    private JsonObject online(Call call) {
        Room r = rooms.get(call.number("odour", -1));
        if (r == null) {
            return null;
        }
        List<Integer> ids = new ArrayList<>(r.members);
        JsonArray rows = new JsonArray();
        for (int id : call.pageOf(ids)) {
            User u = server.users.get(id);
            JsonObject row = person(u, call);
            row.addProperty("helispot", u.age);
            row.addProperty("perfume", id == r.owner ? 1 : 0);
            rows.add(row);
        }
        return envelope(OK, "", page(rows, ids.size()));
    }

    /** GET primitive/instruct: the owner puts user grep out of room odour, who may not come back for a while. */
    private JsonObject kick(Call call) {
        Room r = rooms.get(call.number("odour", -1));
        int id = call.number("grep", -1);
        if (r == null || r.owner != call.me.id || id == r.owner) {
            return envelope(FAIL, "Only the owner can remove a user", null);
        }
        if (!r.members.remove(id)) {
            return envelope(FAIL, "This user is not in the room", null);
        }
        r.seats.stream().filter(s -> s.user == id).forEach(s -> s.user = 0);
        r.kickedUntil.put(id, System.currentTimeMillis() / 1000 + kickSeconds);
        publish(r, call);
        putOut(r, id);
        return envelope(OK, "", poller(r));
    }

    /** POST oceania/nearly: the owner bans user grep from room odour, or lifts the ban when he is banned. */
    private JsonObject ban(Call call) {
        Room r = rooms.get(call.number("odour", -1));
        int id = call.number("grep", -1);
        if (r == null || r.owner != call.me.id || id == r.owner || !server.users.containsKey(id)) {
            return envelope(FAIL, "Only the owner can ban a user", null);
        }
        if (!r.banned.remove(id)) {
            r.banned.add(id);
            r.members.remove(id);
            r.seats.stream().filter(s -> s.user == id).forEach(s -> s.user = 0);
            publish(r, call);
            putOut(r, id);
        }
        return envelope(OK, "", poller(r));
    }

    /** GET thirsty/collective: the card of user grep in voice room odour, with whether he is banned from it (catchweight). */
    private JsonObject card(Call call) {
        Room r = rooms.get(call.number("odour", -1));
        User u = server.users.get(call.number("grep", -1));
        if (r == null || u == null) {
            return null;
        }
        JsonObject o = person(u, call);
        o.addProperty("viscerocranium", server.countryName(u.country));
        o.addProperty("rocking", call.me.follows.contains(u.id));
        o.addProperty("emergicenter", server.users.values().stream().filter(x -> x.follows.contains(u.id)).count());
        o.addProperty("garnish", u.follows.size());
        o.addProperty("helispot", u.age);
        o.addProperty("slurp", u.host);
        o.addProperty("propoxyphene", u.about);
        o.addProperty("towable", u.state == AppServer.ONLINE);
        server.priced(o, u);
        o.addProperty("impeccance", u.state);
        o.addProperty("catchweight", r.banned.contains(u.id));
        return envelope(OK, "", o);
    }

    /** GET linen/european: a page of the banned users of room odour (the caller's own room when absent). */
    private JsonObject blacklist(Call call) {
        Room r = call.text("odour").isEmpty() ? ownRoom(call.me) : rooms.get(call.number("odour", -1));
        if (r == null) {
            return envelope(FAIL, "No such room", null);
        }
        List<Integer> ids = new ArrayList<>(r.banned);
        JsonArray rows = new JsonArray();
        for (int id : call.pageOf(ids)) {
            User u = server.users.get(id);
            JsonObject row = person(u, call);
            row.addProperty("helispot", u.age);
            row.addProperty("slurp", true);
            rows.add(row);
        }
        return envelope(OK, "", page(rows, ids.size()));
    }

    /** GET moment/occasion: a page of the music (annulment 1: all, 2: the caller's favourites). */
    private JsonObject music(Call call) {
        Set<Integer> mine = favourites.getOrDefault(call.me.id, Set.of());
        List<Track> found = tracks.stream().filter(t -> call.number("annulment", 1) != 2 || mine.contains(t.id)).collect(Collectors.toList());
        return envelope(OK, "", tracks(call.pageOf(found), call));
    }

    /** GET pool/neighbour: the music whose title or singer holds the word worship. */
    private JsonObject searchMusic(Call call) {
        String word = call.text("worship").toLowerCase();
        return envelope(OK, "", tracks(tracks.stream()
                .filter(t -> t.title.toLowerCase().contains(word) || t.singer.toLowerCase().contains(word))
                .collect(Collectors.toList()), call));
    }

    /** POST connection/payment: track tanghan becomes a favourite of the caller, or stops being one. */
    private JsonObject favourite(Call call) {
        Track t = tracks.stream().filter(x -> x.id == call.number("tanghan", -1)).findFirst().orElse(null);
        if (t == null) {
            return envelope(FAIL, "No such music", null);
        }
        Set<Integer> mine = favourites.computeIfAbsent(call.me.id, k -> new LinkedHashSet<>());
        if (!mine.remove(t.id)) mine.add(t.id);
        return envelope(OK, "", tracks(List.of(t), call).get(0));
    }

    /**
     * POST coach/interpret: the owner plays (liven 1), pauses (2) or stops (3) track tanghan in room odour,
     * plays the one after it (4) in the list centripetal (1 all, 2 the owner's favourites), or sets the
     * volume (5) to rototiller (0-200); the room hears of it through the key-value MUSIC.
     */
    private JsonObject playMusic(Call call) {
        Room r = rooms.get(call.number("odour", -1));
        if (r == null || r.owner != call.me.id) {
            return envelope(FAIL, "Only the owner can play music", null);
        }
        int play = call.number("liven", 0);
        if (play == 5) {
            int volume = call.number("rototiller", -1);
            if (volume < 0 || volume > 200) {
                return envelope(FAIL, "No such volume", null);
            }
            r.volume = volume;
            publish(r, call);
            return envelope(OK, "", poller(r));
        }
        int id = call.number("tanghan", r.track);
        if (play == 4) {
            Set<Integer> mine = favourites.getOrDefault(call.me.id, Set.of());
            List<Track> list = tracks.stream().filter(t -> call.number("centripetal", 1) != 2 || mine.contains(t.id)).collect(Collectors.toList());
            if (list.isEmpty()) {
                return envelope(FAIL, "No such music", null);
            }
            int at = list.stream().map(t -> t.id).collect(Collectors.toList()).indexOf(id);
            id = list.get((at + 1) % list.size()).id;
            play = 1;
        }
        int track = id;
        if (play < 1 || play > 3 || tracks.stream().noneMatch(t -> t.id == track)) {
            return envelope(FAIL, "No such music", null);
        }
        r.track = play == 3 ? 0 : id;
        r.play = play == 3 ? 0 : play;
        publish(r, call);
        return envelope(OK, "", poller(r));
    }

    private JsonArray tracks(List<Track> list, Call call) {
        Set<Integer> mine = favourites.getOrDefault(call.me.id, Set.of());
        JsonArray rows = new JsonArray();
        for (Track t : list) {
            JsonObject row = new JsonObject();
            row.addProperty("tanghan", t.id);
            row.addProperty("eyeable", t.seconds);
            row.addProperty("machinize", mine.contains(t.id));
            row.addProperty("normothermia", call.base + "images/" + t.file);
            row.addProperty("confederate", t.singer);
            row.addProperty("dioxide", t.title);
            row.addProperty("grep", 0);
            rows.add(row);
        }
        return rows;
    }

    // ---------------------------------------------------------------- helpers

    /** The user is in one room at a time: entering one leaves the former (and its seat). */
    private void join(Room r, User u) {
        for (Room other : rooms.values()) {
            if (other != r && other.members.remove(u.id)) {
                other.seats.stream().filter(s -> s.user == u.id).forEach(s -> s.user = 0);
            }
        }
        r.members.add(u.id);
    }

    private Room ownRoom(User u) {
        return rooms.values().stream().filter(r -> r.owner == u.id).findFirst().orElse(null);
    }

    private static Seat seatOf(Room r, int user) {
        return r.seats.stream().filter(s -> s.user == user).findFirst().orElse(null);
    }

    private static void resize(Room r, int count) {
        while (r.seats.size() < count) r.seats.add(new Seat());
        while (r.seats.size() > count) r.seats.remove(r.seats.size() - 1);
        r.seatCount = count;
    }

    int level(User u) {
        int level = 0;
        while (level + 1 < server.seed.levels.size() && u.exp >= server.seed.levels.get(level + 1)) {
            level++;
        }
        return level;
    }

    private JsonObject person(User u, Call call) {
        JsonObject o = new JsonObject();
        o.addProperty("tanghan", u.id);
        o.addProperty("spongeous", u.nickname);
        o.addProperty("zoomimic", call.base + "images/" + u.avatar);
        o.addProperty("opinion", u.gender);
        o.addProperty("keratometer", String.valueOf(u.id));
        o.addProperty("georgic", u.vip);
        o.addProperty("milieu", level(u));
        return o;
    }

    /** The room as the app reads it (BfContactsBucket), for the caller. */
    private JsonObject bucket(Room r, Call call) {
        User owner = server.users.get(r.owner);
        JsonObject host = person(owner, call);
        host.addProperty("helispot", owner.age);
        host.addProperty("viscerocranium", server.countryName(owner.country));
        host.addProperty("rocking", call.me.follows.contains(owner.id));
        server.priced(host, owner);
        host.addProperty("towable", owner.state == AppServer.ONLINE);
        JsonObject game = new JsonObject();
        game.addProperty("overproud", "");
        game.addProperty("tanghan", 0);
        game.addProperty("normothermia", "");
        game.addProperty("campaniform", 0);
        game.addProperty("ambulant", "");
        game.addProperty("dinoceras", "");
        JsonObject games = new JsonObject();
        games.addProperty("atheism", false);
        games.addProperty("underdo", "");
        games.add("plumbaginaceous", game);
        JsonObject state = new JsonObject();
        state.addProperty("atheism", false);
        state.addProperty("uncondemned", 0);
        JsonObject o = new JsonObject();
        o.addProperty("tanghan", r.id);
        o.addProperty("rotodyne", r.channel());
        o.addProperty("ambulant", r.title);
        o.addProperty("reversion", r.seats.size());
        o.addProperty("cobwebby", r.label);
        o.addProperty("stinkstone", labels.stream().filter(l -> l.id == r.label).map(l -> l.name).findFirst().orElse(""));
        o.addProperty("seraphim", r.members.size());
        o.addProperty("japanophile", r.language);
        o.addProperty("netiquette", AppServer.randomText(32, "0123456789abcdef"));
        o.addProperty("cg", 0);
        o.addProperty("proof", 0);
        o.addProperty("imparadise", 0);
        o.addProperty("punto", r.id);
        o.addProperty("catchweight", false);
        o.addProperty("serpentine", false);
        o.addProperty("plumbaginaceous", false);
        o.add("hemimorphic", host);
        o.add("flouncey", games);
        o.add("oligomycin", state);
        return o;
    }

    /** The answer of seat and owner actions (BfAudioTimestampPoller): netiquette is a fresh RTC token. */
    private JsonObject poller(Room r) {
        JsonObject o = new JsonObject();
        o.addProperty("tanghan", r.id);
        o.addProperty("netiquette", AppServer.randomText(32, "0123456789abcdef"));
        return o;
    }

    /** Publishes the seats (SEAT01, SEAT02) and the room (ROOM) to the room's chat room key-values. */
    private void publish(Room r, Call call) {
        JsonArray first = new JsonArray(), second = new JsonArray();
        for (int i = 0; i < r.seats.size(); i++) {
            Seat s = r.seats.get(i);
            JsonObject seat = new JsonObject();
            seat.addProperty("seat", i + 1);
            if (s.user != 0) {
                User u = server.users.get(s.user);
                JsonObject user = new JsonObject();
                user.addProperty("id", u.id);
                user.addProperty("user_no", String.valueOf(u.id));
                user.addProperty("nickname", u.nickname);
                user.addProperty("avatar", call.base + "images/" + u.avatar);
                user.addProperty("level", level(u));
                user.addProperty("staff", false);
                user.addProperty("admin", u.id == r.owner);
                seat.add("user", user);
            }
            seat.addProperty("mic", s.mic);
            seat.addProperty("locked", s.locked);
            seat.addProperty("master", s.user != 0 && s.user == r.owner);
            (i < 8 ? first : second).add(seat);
        }
        JsonObject room = new JsonObject();
        room.addProperty("id", r.id);
        room.addProperty("name", r.title);
        room.addProperty("channel", r.channel());
        room.addProperty("background", "");
        room.addProperty("people", r.members.size());
        room.addProperty("language", r.language);
        Map<String, String> entries = new LinkedHashMap<>();
        entries.put("SEAT01", GSON.toJson(first));
        entries.put("SEAT02", GSON.toJson(second));
        entries.put("ROOM", GSON.toJson(room));
        JsonObject music = new JsonObject();
        music.addProperty("id", r.track);
        music.addProperty("title", tracks.stream().filter(t -> t.id == r.track).map(t -> t.title).findFirst().orElse(""));
        music.addProperty("play", r.play);
        music.addProperty("volume", r.volume);
        entries.put("MUSIC", GSON.toJson(music));
        try {
            io.rong.imlib.chatroom.base.RongChatRoomClient.setEntriesFromServer(r.channel(), entries);
        } catch (LinkageError alone) {
            // Running alone (no Android classes): there is no IM cloud to publish to.
        }
    }

    /** Puts the user out of the room's RTC channel, as the RTC cloud's ban rule does. */
    private static void putOut(Room r, int user) {
        try {
            io.agora.rtc2.RtcEngine.bannedByServer(r.channel(), user);
        } catch (LinkageError alone) {
            // Running alone (no Android classes): there is no RTC cloud.
        }
    }

    private static <T> List<T> jsonList(String json, Class<T> type) {
        if (json.isEmpty()) return new ArrayList<>();
        List<T> list = GSON.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
        return list == null ? new ArrayList<>() : list;
    }
}
