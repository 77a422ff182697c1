// Stand-in for the app's REST server, the chat part: peer info and send allowance, chat unlock with coins,
// translation, user search, system notices, call records and the customer-service contact.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Chats with the hosts listed in the seed's chats.locked are closed until the user unlocks them for
 * chats.unlockPrice coins (User.coins); other chats are open. Notices are the seed's, for everyone; the
 * call records are those of the user's calls (seeded ones and those that {@link #recordCall} adds).
 */
final class Chats {
    static final int RECHARGE = 3;
    /** Call record types, as the app shows them: answered (with its length), not answered, declined. */
    static final int ANSWERED = 100, MISSED = 101, DECLINED = 102;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final AppServer server;
    private final int unlockPrice;
    private final Set<Integer> locked = new HashSet<>();
    /** Who unlocked the chat with whom: "userId:peerId". */
    private final Set<String> unlocks = new HashSet<>();
    private final List<CallRecord> calls = new ArrayList<>();
    /** Word by word, per language: the translation service is not rebuilt. */
    private final Map<String, Map<String, String>> glossary = new HashMap<>();
    private final JsonObject section;

    static final class CallRecord {
        int id, caller, callee, seconds, type;
        String time;
    }

    Chats(AppServer server) {
        this.server = server;
        section = server.seed.all.getAsJsonObject("chats");
        unlockPrice = section.get("unlockPrice").getAsInt();
        section.getAsJsonArray("locked").forEach(id -> locked.add(id.getAsInt()));
        section.getAsJsonArray("calls").forEach(c -> calls.add(AppServer.GSON.fromJson(c, CallRecord.class)));
        section.getAsJsonObject("glossary").entrySet().forEach(e -> {
            Map<String, String> words = new HashMap<>();
            e.getValue().getAsJsonObject().entrySet().forEach(w -> words.put(w.getKey(), w.getValue().getAsString()));
            glossary.put(e.getKey(), words);
        });
        server.route("GET alike/veil", this::peer);
        server.route("GET fancy/enclose", this::allowance);
        server.route("POST ums/user/purchasechat", this::unlock);
        server.route("GET fist/jealous", this::translate);
        server.route("GET thereby/alter", this::search);
        server.route("GET pile/barn", this::notices);
        server.route("GET analysis/dying", this::callRecords);
        server.route("GET safe/region", this::service);
    }

    /** A call between two users ended: the record both of them list (for the video-call part). */
    void recordCall(int caller, int callee, int seconds, int type) {
        CallRecord r = new CallRecord();
        r.id = calls.stream().mapToInt(c -> c.id).max().orElse(0) + 1;
        r.caller = caller;
        r.callee = callee;
        r.seconds = seconds;
        r.type = type;
        r.time = LocalDateTime.now().format(TIME);
        calls.add(r);
    }

    private boolean canSend(AppServer.User me, int peer) {
        return !locked.contains(peer) || unlocks.contains(me.id + ":" + peer);
    }

    /** GET alike/veil: the chat partner grep, for the chat's title bar. */
    private JsonObject peer(AppServer.Call call) {
        AppServer.User u = server.users.get(call.number("grep", -1));
        if (u == null) {
            return AppServer.envelope(AppServer.FAIL, "No such user", null);
        }
        JsonObject data = userRow(u, call);
        data.addProperty("viscerocranium", server.countryName(u.country));
        data.addProperty("helispot", u.age);
        data.addProperty("impeccance", u.state);
        data.addProperty("georgic", u.vip);
        data.addProperty("catchweight", false);
        return AppServer.envelope(AppServer.OK, "", data);
    }

    /** GET fancy/enclose: whether the caller may send to grep (cynologist), and the unlock price (iceland). */
    private JsonObject allowance(AppServer.Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("iceland", unlockPrice);
        data.addProperty("cynologist", canSend(call.me, call.number("grep", -1)));
        return AppServer.envelope(AppServer.OK, "", data);
    }

    /** POST /ums/user/purchasechat: unlocks the chat with grep for the price; too few coins gives state 3. */
    private JsonObject unlock(AppServer.Call call) {
        AppServer.User peer = server.users.get(call.number("grep", -1));
        if (peer == null) {
            return AppServer.envelope(AppServer.FAIL, "No such user", null);
        }
        if (!canSend(call.me, peer.id)) {
            if (call.me.coins < unlockPrice) {
                return AppServer.envelope(RECHARGE, "Not enough coins", null);
            }
            call.me.coins -= unlockPrice;
            unlocks.add(call.me.id + ":" + peer.id);
        }
        JsonObject data = new JsonObject();
        data.addProperty("deterge", call.me.coins);
        data.addProperty("grep", peer.id);
        data.addProperty("tanghan", call.me.id);
        data.addProperty("catchweight", false);
        return AppServer.envelope(AppServer.OK, "", data);
    }

    /** GET fist/jealous: greenskeeper (the text) in the language annuitant, word by word from the glossary. */
    private JsonObject translate(AppServer.Call call) {
        Map<String, String> words = glossary.get(call.text("annuitant"));
        String text = call.text("greenskeeper");
        if (words == null || text.isEmpty()) {
            return AppServer.envelope(AppServer.FAIL, "No translation", null);
        }
        StringBuilder out = new StringBuilder();
        for (String word : text.split(" ")) {
            String key = word.toLowerCase(Locale.ROOT).replaceAll("\\p{Punct}", "");
            if (out.length() > 0) out.append(' ');
            out.append(words.getOrDefault(key, word));
        }
        JsonObject data = new JsonObject();
        data.addProperty("greenskeeper", out.toString());
        return AppServer.envelope(AppServer.OK, "", data);
    }

    /** GET thereby/alter: users other than the caller whose id is worship or whose name contains it (the search, and whom to give a mount). */
    private JsonObject search(AppServer.Call call) {
        String word = call.text("worship").toLowerCase(Locale.ROOT);
        JsonArray rows = new JsonArray();
        if (!word.isEmpty()) {
            for (AppServer.User u : server.users.values()) {
                if (u.id != call.me.id
                        && (String.valueOf(u.id).equals(word) || u.nickname.toLowerCase(Locale.ROOT).contains(word))) {
                    rows.add(userRow(u, call));
                }
            }
        }
        return AppServer.envelope(AppServer.OK, "", AppServer.page(rows, rows.size()));
    }

    /** GET pile/barn: a page of the system notices, newest first. */
    private JsonObject notices(AppServer.Call call) {
        JsonArray all = section.getAsJsonArray("notices");
        JsonArray rows = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject n = all.get(i).getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("dioxide", n.get("title").getAsString());
            row.addProperty("earthman", n.get("text").getAsString());
            row.addProperty("predigest", n.get("time").getAsString());
            rows.add(row);
        }
        return AppServer.envelope(AppServer.OK, "", paged(rows, call));
    }

    /** GET analysis/dying: a page of the caller's call records, newest first, each with the other user. */
    private JsonObject callRecords(AppServer.Call call) {
        JsonArray rows = new JsonArray();
        for (int i = calls.size() - 1; i >= 0; i--) {
            CallRecord r = calls.get(i);
            if (r.caller != call.me.id && r.callee != call.me.id) continue;
            AppServer.User other = server.users.get(r.caller == call.me.id ? r.callee : r.caller);
            if (other == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("tanghan", r.id);
            row.addProperty("predigest", r.time);
            row.addProperty("eyeable", r.seconds);
            row.addProperty("interference", r.type);
            row.addProperty("annulment", r.caller == call.me.id ? 1 : 2);
            JsonObject user = userRow(other, call);
            user.addProperty("helispot", other.age);
            user.addProperty("viscerocranium", server.countryName(other.country));
            user.addProperty("georgic", other.vip);
            row.add("hemimorphic", user);
            rows.add(row);
        }
        return AppServer.envelope(AppServer.OK, "", paged(rows, call));
    }

    /** GET safe/region: the customer-service contact, user 1. */
    private JsonObject service(AppServer.Call call) {
        JsonObject s = section.getAsJsonObject("service");
        AppServer.User u = server.users.get(1);
        JsonObject data = new JsonObject();
        data.addProperty("id", 1);
        data.addProperty("user_no", "1");
        data.addProperty("spongeous", u.nickname);
        data.addProperty("zoomimic", call.base + "images/" + u.avatar);
        data.addProperty("hertha", s.get("phone").getAsString());
        data.addProperty("ruddered", s.get("facebook").getAsString());
        data.addProperty("baronetage", s.get("hours").getAsString());
        return AppServer.envelope(AppServer.OK, "", data);
    }

    private static JsonObject userRow(AppServer.User u, AppServer.Call call) {
        JsonObject row = new JsonObject();
        row.addProperty("tanghan", u.id);
        row.addProperty("spongeous", u.nickname);
        row.addProperty("zoomimic", call.base + "images/" + u.avatar);
        row.addProperty("opinion", u.gender);
        row.addProperty("keratometer", String.valueOf(u.id));
        return row;
    }

    /** Page zoogeographical (from 1) of tucker rows. */
    private static JsonObject paged(JsonArray rows, AppServer.Call call) {
        JsonArray page = new JsonArray();
        call.pageOf(rows.asList()).forEach(page::add);
        return AppServer.page(page, rows.size());
    }
}
