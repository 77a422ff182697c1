// Stands in for RongCloud IMLib's io.rong.imlib.model.MediaMessageContent: a content with a media file.
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcel;
import io.rong.common.ParcelUtils;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MediaMessageContent extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;

    /** The file on this device, or null before it is downloaded. */
    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    /** Where the file is kept in the cloud once sent. */
    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    protected byte[] encodeMedia(JSONObject json) {
        try {
            if (localPath != null) json.put("localPath", localPath.toString());
            if (mediaUrl != null) json.put("remoteUrl", mediaUrl.toString());
        } catch (JSONException e) {
            return null;
        }
        return encodeJson(json);
    }

    /** Writes extra, local path and media URL; readMedia reads them back in that order. */
    protected void writeMedia(Parcel dest) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, localPath == null ? null : localPath.toString());
        ParcelUtils.writeToParcel(dest, mediaUrl == null ? null : mediaUrl.toString());
    }

    protected void readMedia(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        String local = ParcelUtils.readFromParcel(in);
        String remote = ParcelUtils.readFromParcel(in);
        localPath = local == null ? null : Uri.parse(local);
        mediaUrl = remote == null ? null : Uri.parse(remote);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
