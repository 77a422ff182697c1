// Stand-in for Agora RTM's RtmClient (io.agora.rtm:rtm-sdk 1.x): no RTM cloud; login and peer messages succeed, and reach a peer logged in within this process.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Results and received messages are delivered on the main thread after the call returns. A
 * message to a peer that is logged in with another client of this process reaches that client's
 * listener; a message to anyone else goes nowhere, and the send still succeeds.
 */
public class RtmClient {
    private static final Map<String, RtmClient> loggedIn = new ConcurrentHashMap<>();

    private final RtmClientListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        return new RtmClient(listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (this.userId != null) loggedIn.remove(this.userId, this);
        this.userId = userId;
        if (userId != null) loggedIn.put(userId, this);
        if (callback != null) mainHandler.post(() -> callback.onSuccess(null));
    }

    public void logout(ResultCallback<Void> callback) {
        if (userId != null) loggedIn.remove(userId, this);
        userId = null;
        if (callback != null) mainHandler.post(() -> callback.onSuccess(null));
    }

    public void release() {
        logout(null);
    }

    /**
     * The other user's side, not an SDK call (tests and the README's run call it; the app never does): user
     * senderId sends text to peerId, which receives it when logged in with a client of this process.
     */
    public static void deliverFromOtherUser(String senderId, String peerId, String text) {
        RtmClient peer = peerId == null ? null : loggedIn.get(peerId);
        if (peer == null || peer.listener == null) return;
        RtmMessage received = new RtmMessage();
        received.setText(text);
        peer.mainHandler.post(() -> peer.listener.onMessageReceived(received, senderId));
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, ResultCallback<Void> callback) {
        RtmClient peer = peerId == null ? null : loggedIn.get(peerId);
        String senderId = userId;
        if (peer != null && peer.listener != null) {
            RtmMessage received = new RtmMessage();
            received.setText(message.getText());
            mainHandler.post(() -> peer.listener.onMessageReceived(received, senderId));
        }
        if (callback != null) mainHandler.post(() -> callback.onSuccess(null));
    }
}
