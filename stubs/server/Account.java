// Stand-in for the app's server, the signed-in user's own account: picture upload, profile changes, feedback, sign-out, deletion.
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The endpoints of the me tab's screens: an uploaded picture is kept in memory and served back under
 * images/; a nickname or avatar change is kept on the user; feedback is kept (and shown on the console,
 * where the server's operator reads it); sign-out ends the session; deletion removes the user, so the same
 * device signs in again as a new user.
 */
final class Account {

    /** Feedback as received: the sender's id and the text. */
    final List<String[]> feedback = new ArrayList<>();
    private final AppServer server;
    private int uploads;

    Account(AppServer server) {
        this.server = server;
        server.route("POST barn/soccer", this::upload);
        server.route("POST torrent/taste", this::change);
        server.route("POST debt/insufficient", this::feedback);
        server.route("POST bucket/committee", this::signOut);
        server.route("POST ums/user/deleteaccount", this::delete);
    }

    /**
     * POST barn/soccer, multipart: the picture (part "file") and its kind (part "type", 1 = avatar). Answers
     * the picture's URL as jargonelle.
     */
    private JsonObject upload(AppServer.Call call) {
        Map<String, byte[]> parts = multipart(call);
        byte[] file = parts.get("file");
        if (file == null || file.length == 0) {
            return AppServer.envelope(AppServer.FAIL, "No picture was uploaded", null);
        }
        String name = "upload_" + call.me.id + "_" + (++uploads) + ".jpg";
        server.files.put(name, file);
        JsonObject data = new JsonObject();
        data.addProperty("jargonelle", call.base + "images/" + name);
        data.addProperty("tanghan", call.me.id);
        return AppServer.envelope(AppServer.OK, "", data);
    }

    /** POST torrent/taste: sets one field (archaic: nickname or avatar, an uploaded picture's URL) to worship. */
    private JsonObject change(AppServer.Call call) {
        String value = call.text("worship");
        switch (call.text("archaic")) {
            case "nickname":
                if (value.isEmpty()) {
                    return AppServer.envelope(AppServer.FAIL, "The nickname is empty", null);
                }
                call.me.nickname = value;
                break;
            case "avatar":
                int at = value.lastIndexOf("images/");
                String name = at < 0 ? value : value.substring(at + "images/".length());
                if (!server.files.containsKey(name)) {
                    return AppServer.envelope(AppServer.FAIL, "No such picture", null);
                }
                call.me.avatar = name;
                break;
            default:
                return AppServer.envelope(AppServer.FAIL, "Unknown field " + call.text("archaic"), null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("tanghan", call.me.id);
        return AppServer.envelope(AppServer.OK, "", data);
    }

    /** POST debt/insufficient: the user's feedback text (earthman). */
    private JsonObject feedback(AppServer.Call call) {
        String text = call.text("earthman");
        if (text.isEmpty()) {
            return AppServer.envelope(AppServer.FAIL, "The feedback is empty", null);
        }
        feedback.add(new String[] {String.valueOf(call.me.id), text});
        System.out.println("Feedback from user " + call.me.id + ": " + text);
        return AppServer.envelope(AppServer.OK, "", null);
    }

    /** POST bucket/committee: ends the caller's session; the user stays, offline. */
    private JsonObject signOut(AppServer.Call call) {
        server.sessions.remove(call.me.session);
        call.me.session = null;
        call.me.state = AppServer.OFFLINE;
        return AppServer.envelope(AppServer.OK, "", null);
    }

    /** POST /ums/user/deleteaccount: removes the caller, their session, pictures and the follows of them. */
    private JsonObject delete(AppServer.Call call) {
        int id = call.me.id;
        server.sessions.remove(call.me.session);
        server.users.remove(id);
        server.files.keySet().removeIf(name -> name.startsWith("upload_" + id + "_"));
        for (AppServer.User u : server.users.values()) {
            u.follows.remove(id);
        }
        return AppServer.envelope(AppServer.OK, "", null);
    }

    /** The parts of a multipart/form-data body by name, as bytes. */
    private static Map<String, byte[]> multipart(AppServer.Call call) {
        Map<String, byte[]> parts = new HashMap<>();
        int at = call.bodyType == null ? -1 : call.bodyType.indexOf("boundary=");
        if (at < 0 || call.body == null) {
            return parts;
        }
        byte[] body = call.body;
        byte[] delimiter = ("--" + call.bodyType.substring(at + "boundary=".length()).replace("\"", "").trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersFrom = start + delimiter.length + 2; // after the delimiter's CRLF ("--" ends the body)
            int next = indexOf(body, delimiter, headersFrom);
            int headersTo = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersFrom);
            if (next < 0 || headersTo < 0 || headersTo > next) {
                break;
            }
            String headers = new String(body, headersFrom, headersTo - headersFrom, StandardCharsets.UTF_8);
            int n = headers.indexOf(" name=\"");
            if (n >= 0) {
                String name = headers.substring(n + 7, headers.indexOf('"', n + 7));
                parts.put(name, Arrays.copyOfRange(body, headersTo + 4, next - 2)); // less the CRLF before the delimiter
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
