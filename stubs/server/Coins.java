// Stand-in for the app's server, its coins part: coin packs, Play orders, VIP, coin records, levels' privileges, mounts and the offer.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The coins of each user are User.coins; every change is kept as a coin record (change). Play
 * purchases come to oms/pay/google with their product id (the app's package name, ".vip" for the
 * subscription, then the pack's or the plan's id) and purchase token: each token is credited once.
 * Seed: the "coins" section of seed.json.
 */
final class Coins {
    static final int RECHARGE = 3;
    private static final Map<AppServer, Coins> OF = new IdentityHashMap<>();
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    private final AppServer server;
    private final Seed seed;
    /** Purchase tokens already credited. */
    private final Map<String, Integer> orders = new HashMap<>();
    private final Map<Integer, List<Change>> records = new HashMap<>();
    private final Map<Integer, Long> vipUntil = new HashMap<>();
    /** Mounts owned by user: mount id to the time it runs out. */
    private final Map<Integer, Map<Integer, Long>> mounts = new HashMap<>();
    private final Map<Integer, Integer> equipped = new HashMap<>();
    /** Users who have bought coins; they are offered the limited-time pack. */
    private final Set<Integer> payers = new HashSet<>();
    /** When each user was first offered the limited-time pack; the offer ends after its seconds or once bought. */
    private final Map<Integer, Long> offeredAt = new HashMap<>();
    private int nextRecord = 1;

    Coins(AppServer server) {
        this.server = server;
        seed = AppServer.GSON.fromJson(server.seed.all.get("coins"), Seed.class);
        OF.put(server, this);
        server.route("GET priest/widely", this::packs);
        server.route("POST oms/pay/google", this::verify);
        server.route("GET deed/headmaster", this::vipPlan);
        server.route("GET huge/dumb", this::records);
        server.route("GET trumpet/suffer", this::levels);
        server.route("GET sleepy/distinct", c -> mountList(c, false));
        server.route("GET music/altitude", c -> mountList(c, true));
        server.route("POST communication/positive", this::buyMount);
        server.route("POST style/promising", this::equip);
        server.route("GET terrible/stewardess", this::offer);
        server.route("GET ums/user/coins", this::summary);
    }

    /**
     * Adds amount (negative: takes) to the user's coins and keeps the record under title; earning marks
     * what the user earned (gifts, calls received), listed apart. For the other endpoints that move coins.
     */
    static void change(AppServer server, AppServer.User user, int amount, String title, boolean earning) {
        OF.get(server).change(user, amount, title, earning);
    }

    private void change(AppServer.User user, int amount, String title, boolean earning) {
        user.coins += amount;
        Change c = new Change();
        c.id = nextRecord++;
        c.amount = amount;
        c.title = title;
        c.earning = earning;
        c.time = System.currentTimeMillis();
        records.computeIfAbsent(user.id, k -> new ArrayList<>()).add(0, c);
    }

    // ---------------------------------------------------------------- recharge and VIP

    /** GET priest/widely: the coin packs (the offer first while it runs, the VIP entry as site) and the balance. */
    private JsonObject packs(AppServer.Call call) {
        JsonArray rows = new JsonArray();
        long left = offerLeft(call.me);
        if (left > 0) {
            rows.add(packRow(seed.offer, left, call.base));
        }
        for (Pack p : seed.packs) {
            rows.add(packRow(p, 0, call.base));
        }
        JsonObject vip = packRow(new Pack(), 0, call.base);
        vip.addProperty("tanghan", seed.vip.id);
        vip.addProperty("schmoll", seed.vip.coins);
        vip.addProperty("ungenerosity", seed.vip.price);
        vip.addProperty("ambulant", seed.vip.name);
        vip.addProperty("site", true);
        rows.add(vip);
        JsonObject data = AppServer.page(rows, rows.size());
        data.addProperty("deterge", call.me.coins);
        return AppServer.envelope(AppServer.OK, "", data);
    }

    private static JsonObject packRow(Pack p, long offerSeconds, String base) {
        JsonObject row = new JsonObject();
        row.addProperty("tanghan", p.id);
        row.addProperty("schmoll", p.coins);
        row.addProperty("faintingly", p.bonus);
        row.addProperty("reinstitution", offerSeconds > 0);
        row.addProperty("snark", p.hot);
        row.addProperty("site", false);
        row.addProperty("ambulant", p.name == null ? p.coins + " coins" : p.name);
        row.addProperty("rakehelly", p.link == null ? "" : p.link.contains("://") ? p.link : base + p.link);
        row.addProperty("ungenerosity", p.price);
        row.addProperty("kg", offerSeconds);
        row.addProperty("annulment", 1);
        return row;
    }

    /**
     * POST oms/pay/google: verifies a Play purchase (germany = product id, pr = 1 for the VIP
     * subscription, sodwork = purchase token). A new token credits the pack's coins (or starts or
     * extends VIP); a token seen before credits nothing and answers the balance as it is.
     */
    private JsonObject verify(AppServer.Call call) {
        String product = call.text("germany");
        String token = call.text("sodwork");
        boolean vip = call.text("pr").equals("1");
        int id = -1;
        try {
            id = Integer.parseInt(product.replaceAll(".*?(\\d+)$", "$1"));
        } catch (NumberFormatException e) {
            // not a product of this app
        }
        if (token.isEmpty()) {
            return AppServer.envelope(AppServer.FAIL, "No purchase token", null);
        }
        Pack pack = vip ? (id == seed.vip.id ? seed.vip : null) : pack(id);
        if (pack == null || product.contains(".vip") != vip) {
            return AppServer.envelope(AppServer.FAIL, "Unknown product " + product, null);
        }
        AppServer.User me = call.me;
        Integer buyer = orders.get(token);
        if (buyer != null && buyer != me.id) {
            return AppServer.envelope(AppServer.FAIL, "This purchase belongs to another account", null);
        }
        int credited = 0;
        if (buyer == null) {
            orders.put(token, me.id);
            credited = pack.coins;
            if (vip) {
                long now = System.currentTimeMillis();
                vipUntil.put(me.id, Math.max(now, vipUntil.getOrDefault(me.id, 0L)) + pack.days * DAY);
                me.vip = 1;
            }
            if (!vip) {
                payers.add(me.id);
            }
            if (pack == seed.offer) {
                offeredAt.put(me.id, 0L);
            }
            change(me, pack.coins, vip ? "VIP " + seed.vip.name : "Recharge " + pack.coins + " coins", false);
        }
        JsonObject data = new JsonObject();
        data.addProperty("gravely", pack.id);
        data.addProperty("ungenerosity", pack.price);
        data.addProperty("education", buyer == null);
        data.addProperty("deterge", me.coins);
        data.addProperty("hearten", credited);
        data.addProperty("georgic", vipNow(me));
        data.addProperty("sober", seed.reportAbove);
        data.addProperty("milieu", level(me));
        return AppServer.envelope(AppServer.OK, "", data);
    }

    private Pack pack(int id) {
        for (Pack p : seed.packs) {
            if (p.id == id) {
                return p;
            }
        }
        return seed.offer != null && seed.offer.id == id ? seed.offer : null;
    }

    /** The user's VIP state, ended once its time has passed. */
    private int vipNow(AppServer.User u) {
        Long until = vipUntil.get(u.id);
        if (until != null && until < System.currentTimeMillis()) {
            vipUntil.remove(u.id);
            u.vip = 0;
        }
        return u.vip;
    }

    /**
     * GET deed/headmaster: the VIP plan (fink 1, the purchase page: its name) or the caller's VIP
     * (fink 3: its end date), with the plan's benefits.
     */
    private JsonObject vipPlan(AppServer.Call call) {
        String page = call.text("fink");
        if (!page.equals("1") && !page.equals("3")) {
            return AppServer.envelope(AppServer.FAIL, "Unknown VIP page " + page, null);
        }
        JsonArray benefits = new JsonArray();
        for (Benefit b : seed.vip.benefits) {
            JsonObject row = new JsonObject();
            row.addProperty("overproud", call.base + "images/" + b.icon);
            row.addProperty("podiatry", b.text);
            row.add("laevulin", new JsonArray());
            benefits.add(row);
        }
        String name = seed.vip.name;
        if (page.equals("3")) {
            name = vipEnd(call.me);
            if (name.isEmpty()) {
                return AppServer.envelope(AppServer.FAIL, "You are not VIP", null);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("aymaran", name);
        data.addProperty("tanghan", seed.vip.id);
        data.addProperty("ungenerosity", seed.vip.price);
        data.add("oxidizable", benefits);
        data.addProperty("count", benefits.size());
        return AppServer.envelope(AppServer.OK, "", data);
    }

    /** The end date of the user's VIP ("-" for a seeded VIP, whose end is not kept), empty when he is not VIP. */
    private String vipEnd(AppServer.User u) {
        if (vipNow(u) == 0) {
            return "";
        }
        Long until = vipUntil.get(u.id);
        return until == null ? "-" : new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(until));
    }

    /** GET ums/user/coins: the caller's coins, his VIP's end (vipInfo, empty when not VIP) and the VIP plan's price, for a live's audience sheet. */
    private JsonObject summary(AppServer.Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("coins", call.me.coins);
        data.addProperty("vipInfo", vipEnd(call.me));
        data.addProperty("price", seed.vip.price);
        return AppServer.envelope(AppServer.OK, "", data);
    }

    // ---------------------------------------------------------------- records and levels

    /** GET huge/dumb: the caller's coin records, newest first (annulment 0 all, 3 what was earned), paged. */
    private JsonObject records(AppServer.Call call) {
        String type = call.text("annulment");
        if (!type.equals("0") && !type.equals("3")) {
            return AppServer.envelope(AppServer.FAIL, "Unknown record type " + type, null);
        }
        List<Change> found = new ArrayList<>();
        for (Change c : records.getOrDefault(call.me.id, List.of())) {
            if (type.equals("0") || c.earning) {
                found.add(c);
            }
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        JsonArray rows = new JsonArray();
        for (Change c : call.pageOf(found)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", c.id);
            row.addProperty("annulment", c.amount >= 0 ? 1 : 2);
            row.addProperty("podiatry", c.title);
            row.addProperty("predigest", format.format(new Date(c.time)));
            row.addProperty("galenist", Math.abs(c.amount));
            rows.add(row);
        }
        return AppServer.envelope(AppServer.OK, "", AppServer.page(rows, found.size()));
    }

    /** The user's level from the experience thresholds (seed levels), as audience/import counts it. */
    private int level(AppServer.User u) {
        int level = 0;
        while (level + 1 < server.seed.levels.size() && u.exp >= server.seed.levels.get(level + 1)) {
            level++;
        }
        return level;
    }

    /**
     * GET trumpet/suffer: one card per level (from 1) with every privilege; a privilege is opened at
     * its own level (milieu), which the app compares with the card's.
     */
    private JsonObject levels(AppServer.Call call) {
        JsonArray cards = new JsonArray();
        for (int level = 1; level < server.seed.levels.size(); level++) {
            JsonArray privileges = new JsonArray();
            for (Privilege p : seed.privileges) {
                JsonObject row = new JsonObject();
                row.addProperty("fastidiously", call.base + "images/" + p.icon);
                row.addProperty("dehiscent", call.base + "images/locked_" + p.icon);
                row.addProperty("milieu", p.level);
                row.addProperty("ambulant", p.name);
                row.addProperty("selectLevel", level);
                privileges.add(row);
            }
            JsonObject card = new JsonObject();
            card.addProperty("gulf", "");
            card.add("tartarize", privileges);
            card.addProperty("overproud", call.base + "images/level_" + level + ".png");
            card.addProperty("milieu", level);
            card.addProperty("ambulant", "Lv." + level);
            cards.add(card);
        }
        return AppServer.envelope(AppServer.OK, "", cards);
    }

    // ---------------------------------------------------------------- mounts

    private JsonObject mountRow(AppServer.Call call, Mount m, AppServer.User owner) {
        Long until = mounts.getOrDefault(owner.id, Map.of()).get(m.id);
        long now = System.currentTimeMillis();
        boolean owned = until != null && until > now;
        JsonObject row = new JsonObject();
        row.addProperty("gulf", m.anim == null || m.anim.isEmpty() ? "" : call.base + "images/" + m.anim);
        row.addProperty("eyeable", owned ? (int) ((until - now + DAY - 1) / DAY) : m.days);
        row.addProperty("etiolation", m.days);
        row.addProperty("adjudicate", 0);
        row.addProperty("digitation", 0);
        row.addProperty("overproud", call.base + "images/" + m.icon);
        row.addProperty("tanghan", m.id);
        row.addProperty("milieu", m.level);
        row.addProperty("ambulant", m.name);
        row.addProperty("ungenerosity", m.price);
        row.addProperty("prussiate", owned);
        row.addProperty("gallinipper", owned && Integer.valueOf(m.id).equals(equipped.get(owner.id)));
        row.addProperty("neutrodyne", m.audio == null || m.audio.isEmpty() ? "" : call.base + "images/" + m.audio);
        return row;
    }

    /** GET sleepy/distinct (all mounts) and music/altitude (the caller's, while they last). */
    private JsonObject mountList(AppServer.Call call, boolean mine) {
        JsonArray rows = new JsonArray();
        for (Mount m : seed.mounts) {
            JsonObject row = mountRow(call, m, call.me);
            if (!mine || row.get("prussiate").getAsBoolean()) {
                rows.add(row);
            }
        }
        return AppServer.envelope(AppServer.OK, "", rows);
    }

    /**
     * POST communication/positive: buys mount tanghan for the caller, or for user cypripedium; the
     * price is taken from the caller's coins (state 3 when they are too few) and the days are added.
     */
    private JsonObject buyMount(AppServer.Call call) {
        Mount mount = mount(call.number("tanghan", -1));
        if (mount == null) {
            return AppServer.envelope(AppServer.FAIL, "No such mount", null);
        }
        AppServer.User owner = call.me;
        if (!call.text("cypripedium").isEmpty()) {
            owner = server.users.get(call.number("cypripedium", -1));
            if (owner == null) {
                return AppServer.envelope(AppServer.FAIL, "No such user", null);
            }
        }
        if (call.me.coins < mount.price) {
            return AppServer.envelope(RECHARGE, "Not enough coins", null);
        }
        change(call.me, -mount.price, owner == call.me ? "Mount " + mount.name : "Mount " + mount.name + " for " + owner.nickname, false);
        long now = System.currentTimeMillis();
        mounts.computeIfAbsent(owner.id, k -> new LinkedHashMap<>())
                .merge(mount.id, now + mount.days * DAY, (old, added) -> Math.max(old, now) + mount.days * DAY);
        JsonObject data = new JsonObject();
        data.add("unease", mountRow(call, mount, owner));
        data.addProperty("position", seed.mounts.indexOf(mount));
        return AppServer.envelope(AppServer.OK, "", data);
    }

    private Mount mount(int id) {
        for (Mount m : seed.mounts) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    /** POST style/promising: equips (liven 1) or takes off (2) mount tanghan, which the caller must own. */
    private JsonObject equip(AppServer.Call call) {
        int id = call.number("tanghan", -1);
        Long until = mounts.getOrDefault(call.me.id, Map.of()).get(id);
        if (until == null || until <= System.currentTimeMillis()) {
            return AppServer.envelope(AppServer.FAIL, "You do not own this mount", null);
        }
        switch (call.text("liven")) {
            case "1": equipped.put(call.me.id, id); break;
            case "2": equipped.remove(call.me.id, id); break;
            default: return AppServer.envelope(AppServer.FAIL, "Unknown action", null);
        }
        return AppServer.envelope(AppServer.OK, "", null);
    }

    // ---------------------------------------------------------------- offer

    /**
     * Seconds the caller's offer still runs: a user who has bought coins is offered the pack from the
     * first ask on, until its time is up or it is bought.
     */
    private long offerLeft(AppServer.User u) {
        if (seed.offer == null || !payers.contains(u.id)) {
            return 0;
        }
        long start = offeredAt.computeIfAbsent(u.id, k -> System.currentTimeMillis());
        return start == 0 ? 0 : Math.max(0, seed.offer.seconds - (System.currentTimeMillis() - start) / 1000);
    }

    /** GET terrible/stewardess: the limited-time pack while it runs for the caller (none: a failure with no message to show). */
    private JsonObject offer(AppServer.Call call) {
        long left = offerLeft(call.me);
        if (left <= 0) {
            return AppServer.envelope(AppServer.FAIL, "", null);
        }
        Pack o = seed.offer;
        JsonObject data = new JsonObject();
        data.addProperty("faintingly", o.bonus);
        data.addProperty("tanghan", o.id);
        data.addProperty("reinstitution", true);
        data.addProperty("ambulant", String.valueOf(o.coins));
        data.addProperty("benedictus", o.original);
        data.addProperty("ungenerosity", o.price);
        data.addProperty("kg", left);
        data.addProperty("annulment", 1);
        return AppServer.envelope(AppServer.OK, "", data);
    }

    // ---------------------------------------------------------------- seed (names as in seed.json)

    static final class Seed {
        List<Pack> packs = new ArrayList<>();
        Pack offer;
        Vip vip;
        double reportAbove;
        List<Privilege> privileges = new ArrayList<>();
        List<Mount> mounts = new ArrayList<>();
    }

    static class Pack {
        int id, coins, bonus, days;
        long seconds;
        double price, original;
        boolean hot;
        String name, link;
    }

    static final class Vip extends Pack {
        List<Benefit> benefits = new ArrayList<>();
    }

    static final class Benefit {
        String icon, text;
    }

    static final class Privilege {
        int level;
        String name, icon;
    }

    static final class Mount {
        int id, price, days, level;
        String name, icon, anim, audio;
    }

    private static final class Change {
        int id, amount;
        String title;
        boolean earning;
        long time;
    }
}
