// Stands in for RongCloud IMLib's io.rong.message.ImageMessage: a picture message.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MediaMessageContent;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MediaMessageContent {
    /**
     * Only the full flag is kept beside the media paths, while the SDK's ImageMessage also carries
     * a thumbnail.
     */
    private boolean full;

    private ImageMessage() {
    }

    /** isFull: send the original picture rather than a compressed one. */
    public static ImageMessage obtain(Uri localPath, boolean isFull) {
        ImageMessage message = new ImageMessage();
        message.setLocalPath(localPath);
        message.full = isFull;
        return message;
    }

    /** Where the picture is kept in the cloud once sent. */
    public Uri getRemoteUri() {
        return getMediaUrl();
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("full", full);
        } catch (JSONException e) {
            return null;
        }
        return encodeMedia(json);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeMedia(dest);
        dest.writeInt(full ? 1 : 0);
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            ImageMessage message = new ImageMessage();
            message.readMedia(source);
            message.full = source.readInt() == 1;
            return message;
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
