// Stand-in for the app's REST server, its profile part: follows, blocks (the blacklist) and reports of users.
package server;

import static server.AppServer.FAIL;
import static server.AppServer.OK;
import static server.AppServer.envelope;
import static server.AppServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.AppServer.Call;
import server.AppServer.User;

/**
 * Follow and unfollow (the follows live in User.follows), block and unblock, the caller's blacklist in
 * pages, and reports. Each user's blocks are kept here, by user id, newest last.
 */
final class Profiles {

    private final AppServer server;
    private final Map<Integer, Set<Integer>> blocks = new HashMap<>();
    /** The reports, in the order they came: who sent them and the fields sent. */
    final List<Report> reports = new ArrayList<>();

    static final class Report {
        int reporter;
        Map<String, String> fields;
    }

    Profiles(AppServer server) {
        this.server = server;
        server.route("POST cheek/connect", this::follow);
        server.route("POST severe/tuition", this::block);
        server.route("GET linen/european", this::blacklist);
        server.route("POST something/density", this::report);
    }

    /** The ids the user blocks. */
    Set<Integer> blocks(User u) {
        return blocks.computeIfAbsent(u.id, id -> new LinkedHashSet<>());
    }

    /** POST cheek/connect: the caller follows user grep (rocking "1") or no longer follows them (any other). */
    private JsonObject follow(Call call) {
        User u = server.users.get(call.number("grep", -1));
        if (u == null || u == call.me) {
            return envelope(FAIL, "No such user", null);
        }
        boolean follow = call.text("rocking").equals("1");
        if (follow) {
            call.me.follows.add(u.id);
        } else {
            call.me.follows.remove(u.id);
        }
        JsonObject data = new JsonObject();
        data.addProperty("grep", u.id);
        data.addProperty("rocking", follow);
        return envelope(OK, "", data);
    }

    /** POST severe/tuition: blocks user grep, or unblocks them when blocked already; catchweight tells which. */
    private JsonObject block(Call call) {
        User u = server.users.get(call.number("grep", -1));
        if (u == null || u == call.me) {
            return envelope(FAIL, "No such user", null);
        }
        Set<Integer> mine = blocks(call.me);
        boolean blocked = mine.add(u.id);
        if (!blocked) {
            mine.remove(u.id);
        }
        JsonObject data = new JsonObject();
        data.addProperty("grep", u.id);
        data.addProperty("catchweight", blocked);
        return envelope(OK, "", data);
    }

    /**
     * GET linen/european: a page (zoogeographical from 1, tucker rows) of the users the caller blocks. With a
     * room (odour) it is the room's list, which the rooms part answers.
     */
    private JsonObject blacklist(Call call) {
        if (!call.text("odour").isEmpty()) {
            return null;
        }
        List<Integer> ids = new ArrayList<>(blocks(call.me));
        JsonArray rows = new JsonArray();
        for (int id : call.pageOf(ids)) {
            User u = server.users.get(id);
            JsonObject row = new JsonObject();
            row.addProperty("tanghan", u.id);
            row.addProperty("spongeous", u.nickname);
            row.addProperty("zoomimic", call.base + "images/" + u.avatar);
            row.addProperty("helispot", u.age);
            row.addProperty("opinion", u.gender);
            row.addProperty("keratometer", String.valueOf(u.id));
            row.addProperty("georgic", u.vip);
            row.addProperty("slurp", true);
            rows.add(row);
        }
        return envelope(OK, "", page(rows, ids.size()));
    }

    /** POST something/density: keeps a report with the fields the app sends. */
    private JsonObject report(Call call) {
        Report r = new Report();
        r.reporter = call.me.id;
        r.fields = new HashMap<>(call.params);
        reports.add(r);
        JsonObject data = new JsonObject();
        data.addProperty("tanghan", reports.size());
        return envelope(OK, "", data);
    }
}
