// Stand-in for the app's server, its gifts part: the gift list of each scene with prices in coins, and sending gifts.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Gifts (seed section "gifts"): each has a price in coins and the scenes (fink) that list it: 1 = chat and
 * calls, 3 = live, 4 = voice room. A sent gift takes its price from the sender's coins (state 3 when they are
 * too few) and adds it to the receiver's coins as earnings; both sides keep it as a coin record.
 */
final class Gifts {
    private final AppServer server;
    private final List<Gift> gifts = new ArrayList<>();

    Gifts(AppServer server) {
        this.server = server;
        for (JsonElement e : server.seed.all.getAsJsonArray("gifts")) {
            gifts.add(AppServer.GSON.fromJson(e, Gift.class));
        }
        server.route("GET sack/submarine", this::list);
        server.route("POST anything/setting", this::sendToOne);
        server.route("POST empty/trail", this::sendToSeats);
    }

    /** GET sack/submarine: the gifts of scene fink and the caller's coins. */
    private JsonObject list(AppServer.Call call) {
        JsonArray rows = new JsonArray();
        for (Gift g : gifts) {
            if (g.scenes.contains(call.number("fink", 1))) {
                JsonObject row = new JsonObject();
                row.addProperty("tanghan", g.id);
                row.addProperty("ambulant", g.name);
                row.addProperty("ungenerosity", g.price);
                row.addProperty("overproud", call.base + "images/gift_" + g.id + ".png");
                row.addProperty("gulf", call.base + "images/gift_" + g.id + ".svga");
                rows.add(row);
            }
        }
        JsonObject data = AppServer.page(rows, rows.size());
        data.addProperty("deterge", call.me.coins);
        return AppServer.envelope(AppServer.OK, "", data);
    }

    /** POST anything/setting: gift ambury to user watermanship (chat, call, live). */
    private JsonObject sendToOne(AppServer.Call call) {
        List<AppServer.User> to = new ArrayList<>();
        to.add(server.users.get(call.number("watermanship", -1)));
        return send(call, to);
    }

    /**
     * POST empty/trail: gift ambury to each user of the JSON list myopia (voice-room seats), once each; the
     * room hypotonicity's chat room then gets the gift as a type 2 room message, as the IM cloud's server API sends it.
     */
    private JsonObject sendToSeats(AppServer.Call call) {
        List<AppServer.User> to = new ArrayList<>();
        try {
            for (JsonElement id : AppServer.GSON.fromJson(call.text("myopia"), JsonArray.class)) {
                to.add(server.users.get(id.getAsInt()));
            }
        } catch (RuntimeException e) {
            to.clear();
        }
        JsonObject reply = send(call, to);
        if (reply.get("bubbleheaded").getAsInt() == AppServer.OK) {
            JsonObject message = new JsonObject();
            message.addProperty("type", 2);
            message.addProperty("channel", "voice_" + call.number("hypotonicity", 0));
            message.add("user", roomUser(call, call.me));
            Gift gift = gift(call);
            JsonObject g = new JsonObject();
            g.addProperty("id", gift.id);
            g.addProperty("name", gift.name);
            g.addProperty("icon", call.base + "images/gift_" + gift.id + ".png");
            g.addProperty("price", gift.price);
            g.addProperty("anim", call.base + "images/gift_" + gift.id + ".svga");
            message.add("gift", g);
            message.addProperty("count", 1);
            JsonArray targets = new JsonArray();
            to.forEach(u -> targets.add(roomUser(call, u)));
            message.add("targetUser", targets);
            io.rong.imlib.RongIMClient.deliverFromOtherUser(String.valueOf(call.me.id),
                    io.rong.imlib.model.Conversation.ConversationType.CHATROOM, message.get("channel").getAsString(),
                    io.rong.message.TextMessage.obtain(message.toString()));
        }
        return reply;
    }

    private static JsonObject roomUser(AppServer.Call call, AppServer.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar", call.base + "images/" + u.avatar);
        o.addProperty("vip", u.vip);
        return o;
    }

    private Gift gift(AppServer.Call call) {
        return gifts.stream().filter(g -> g.id == call.number("ambury", -1)).findFirst().orElse(null);
    }

    private JsonObject send(AppServer.Call call, List<AppServer.User> to) {
        Gift gift = gift(call);
        if (gift == null) {
            return AppServer.envelope(AppServer.FAIL, "No such gift", null);
        }
        if (to.isEmpty() || to.contains(null) || to.contains(call.me)) {
            return AppServer.envelope(AppServer.FAIL, "No such receiver", null);
        }
        if (call.me.coins < gift.price * to.size()) {
            return AppServer.envelope(Coins.RECHARGE, "Not enough coins", null);
        }
        for (AppServer.User u : to) {
            Coins.change(server, call.me, -gift.price, "Gift " + gift.name + " to " + u.nickname, false);
            Coins.change(server, u, gift.price, "Gift " + gift.name + " from " + call.me.nickname, true);
        }
        JsonObject data = new JsonObject();
        data.addProperty("deterge", call.me.coins);
        return AppServer.envelope(AppServer.OK, "", data);
    }

    static final class Gift {
        int id, price;
        String name;
        List<Integer> scenes = new ArrayList<>();
    }
}
