// Stands in for RongCloud IMLib's io.rong.message.SightMessage: a short video message.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MediaMessageContent;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISCOUNTED)
public class SightMessage extends MediaMessageContent {
    /**
     * Only the duration is kept beside the media paths, while the SDK's SightMessage also carries
     * a thumbnail, a size and a name.
     */
    private int duration;

    private SightMessage() {
    }

    /** duration in seconds. */
    public static SightMessage obtain(Uri localPath, int duration) {
        SightMessage message = new SightMessage();
        message.setLocalPath(localPath);
        message.duration = duration;
        return message;
    }

    /** Length of the video in seconds. */
    public int getDuration() {
        return duration;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("duration", duration);
        } catch (JSONException e) {
            return null;
        }
        return encodeMedia(json);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeMedia(dest);
        dest.writeInt(duration);
    }

    public static final Creator<SightMessage> CREATOR = new Creator<SightMessage>() {
        @Override
        public SightMessage createFromParcel(Parcel source) {
            SightMessage message = new SightMessage();
            message.readMedia(source);
            message.duration = source.readInt();
            return message;
        }

        @Override
        public SightMessage[] newArray(int size) {
            return new SightMessage[size];
        }
    };
}
