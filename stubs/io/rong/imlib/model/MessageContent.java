// Stands in for RongCloud IMLib's io.rong.imlib.model.MessageContent: base of every message content type.
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {
    private String extra;
    private UserInfo userInfo;

    /** The content as UTF-8 JSON, as it goes over the wire. */
    public abstract byte[] encode();

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** The attached user as {"id", "name", "portrait"}, or null when there is none. */
    public JSONObject getJsonUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) return null;
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            json.put("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) json.put("portrait", userInfo.getPortraitUri().toString());
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    /** Reads what getJsonUserInfo writes; a missing key gives null for that field. */
    public UserInfo parseJsonToUserInfo(JSONObject json) {
        if (json == null) return null;
        String portrait = json.has("portrait") ? json.optString("portrait") : null;
        return new UserInfo(json.has("id") ? json.optString("id") : null,
                json.has("name") ? json.optString("name") : null,
                portrait == null ? null : Uri.parse(portrait));
    }

    /** Adds the extra and user to a content's JSON and encodes it, for the SDK's own content types. */
    protected byte[] encodeJson(JSONObject json) {
        try {
            json.putOpt("extra", extra);
            json.putOpt("user", getJsonUserInfo());
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
