// Stands in for RongCloud IMLib's io.rong.imlib.chatroom.base.RongChatRoomClient: chat room join and quit on the local IM cloud.
package io.rong.imlib.chatroom.base;

import android.os.Handler;
import android.os.Looper;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.JoinChatRoomResponse;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class RongChatRoomClient {
    /** Changes to a chat room's key-value entries. */
    public interface KVStatusListener {
        void onChatRoomKVSync(String roomId);

        void onChatRoomKVUpdate(String roomId, Map<String, String> entry);

        void onChatRoomKVRemove(String roomId, Map<String, String> entry);
    }

    private static final RongChatRoomClient INSTANCE = new RongChatRoomClient();
    private final Set<String> joinedRooms = new CopyOnWriteArraySet<>();
    private Handler mainHandler;
    /** Each chat room's key-value entries, as the app's server set them. */
    private final Map<String, Map<String, String>> entries = new ConcurrentHashMap<>();
    private final Set<KVStatusListener> kvListeners = new CopyOnWriteArraySet<>();

    private RongChatRoomClient() {
    }

    public static RongChatRoomClient getInstance() {
        return INSTANCE;
    }

    /** defMessageCount: how many recent messages to fetch on joining (-1: none). */
    public void joinExistChatRoom(String roomId, int defMessageCount,
            IRongCoreCallback.ResultCallback<JoinChatRoomResponse> callback) {
        if (roomId == null || roomId.isEmpty()) {
            if (callback != null) post(() -> callback.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR));
            return;
        }
        joinedRooms.add(roomId);
        if (callback != null) post(() -> callback.onSuccess(new JoinChatRoomResponse()));
        Map<String, String> all = entries.get(roomId);
        if (all != null) report(roomId, new HashMap<>(all));
    }

    public void addKVStatusListener(KVStatusListener listener) {
        kvListeners.add(listener);
    }

    /**
     * The IM cloud's server side, not an SDK call: the app's server sets entries of a chat room (for a
     * voice room, its seats). Whoever joined the room hears of them on the main thread; a later join
     * gets all entries.
     */
    public static void setEntriesFromServer(String roomId, Map<String, String> changed) {
        INSTANCE.entries.computeIfAbsent(roomId, k -> new ConcurrentHashMap<>()).putAll(changed);
        if (INSTANCE.joinedRooms.contains(roomId)) INSTANCE.report(roomId, new HashMap<>(changed));
    }

    private void report(String roomId, Map<String, String> changed) {
        post(() -> {
            for (KVStatusListener listener : kvListeners) {
                listener.onChatRoomKVSync(roomId);
                listener.onChatRoomKVUpdate(roomId, changed);
            }
        });
    }

    public void quitChatRoom(String roomId, IRongCoreCallback.OperationCallback callback) {
        joinedRooms.remove(roomId);
        if (callback != null) post(callback::onSuccess);
    }

    /** Whether this device is in the chat room: only then are its messages sent and received (RongIMClient; not an SDK call). */
    public boolean isJoined(String roomId) {
        return joinedRooms.contains(roomId);
    }

    private synchronized void post(Runnable task) {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(task);
    }
}
