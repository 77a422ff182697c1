// Stands in for RongCloud IMLib's io.rong.imlib.RongCoreClient: init and media download against the local IM cloud.
package io.rong.imlib;

import android.content.Context;
import io.rong.imlib.model.DownloadInfo;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.MediaMessageContent;
import io.rong.imlib.model.Message;

public final class RongCoreClient {
    private static final RongCoreClient INSTANCE = new RongCoreClient();
    static Context context;
    private static String appKey;
    private static InitOption initOption;

    private RongCoreClient() {
    }

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey, InitOption option) {
        RongCoreClient.context = context == null ? null : context.getApplicationContext();
        RongCoreClient.appKey = appKey;
        RongCoreClient.initOption = option;
    }

    /**
     * The media of the local cloud is already a file on this device: a message without a local
     * path gets its media URL as one. Reports progress 100, then success; fails for a message
     * with no media file.
     */
    public void downloadMediaMessage(Message message, IRongCoreCallback.IDownloadMediaMessageCallback callback) {
        MediaMessageContent media = message.getContent() instanceof MediaMessageContent
                ? (MediaMessageContent) message.getContent() : null;
        if (media != null && media.getLocalPath() == null) media.setLocalPath(media.getMediaUrl());
        if (media == null || media.getLocalPath() == null) {
            RongIMClient.post(() -> callback.onError(message, IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR));
            return;
        }
        RongIMClient.post(() -> {
            callback.onProgress(message, 100);
            callback.onSuccess(message);
        });
    }

    /** messageId: the local id as a string. The info names the media URL and the local file. */
    public void getDownloadInfo(String messageId, IRongCoreCallback.ResultCallback<DownloadInfo> callback) {
        Message message;
        try {
            message = RongIMClient.getInstance().find(Integer.parseInt(messageId));
        } catch (NumberFormatException e) {
            message = null;
        }
        MediaMessageContent media = message != null && message.getContent() instanceof MediaMessageContent
                ? (MediaMessageContent) message.getContent() : null;
        if (media == null || media.getLocalPath() == null) {
            RongIMClient.post(() -> callback.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR));
            return;
        }
        String local = media.getLocalPath().toString();
        DownloadInfo info = new DownloadInfo(media.getMediaUrl() == null ? local : media.getMediaUrl().toString(), local);
        RongIMClient.post(() -> callback.onSuccess(info));
    }
}
