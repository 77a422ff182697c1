// Stands in for RongCloud IMLib's io.rong.imlib.RongIMClient: a local IM cloud, messages kept in memory per conversation.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import io.rong.imlib.chatroom.base.RongChatRoomClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MediaMessageContent;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.push.RongPushClient;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Nothing leaves the device: a sent message succeeds at once and is kept in its conversation's
 * store (when its MessageTag flag says it is persisted), where history, delete, recall and the
 * conversation operations find it. Callbacks run on the main thread, as the SDK's do.
 */
public final class RongIMClient {
    public enum ErrorCode {
        UNKNOWN(-1),
        REJECTED_BY_BLACKLIST(405),
        PARAMETER_ERROR(33003),
        NOT_IN_CHATROOM(23406);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED(0),
            UNCONNECTED(2);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }

            public static ConnectionStatus valueOf(int value) {
                for (ConnectionStatus status : values()) {
                    if (status.value == value) return status;
                }
                throw new IllegalArgumentException("No connection status " + value);
            }
        }

        void onChanged(ConnectionStatus status);
    }

    public interface ReadReceiptListener {
        void onReadReceiptReceived(Message message);

        void onMessageReceiptRequest(Conversation.ConversationType type, String targetId, String messageUId);

        void onMessageReceiptResponse(Conversation.ConversationType type, String targetId, String messageUId,
                HashMap<String, Long> respondUserIdList);
    }

    /** One conversation's state in the store of the user who was connected (owner), as the SDK keeps one database per user. */
    private static final class Chat {
        final String owner;
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        int unreadCount;
        boolean top;

        Chat(String owner, Conversation.ConversationType type, String targetId) {
            this.owner = owner;
            this.type = type;
            this.targetId = targetId;
        }
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final List<Class<? extends MessageContent>> messageTypes = new CopyOnWriteArrayList<>();
    private static final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private static ConnectionStatusListener connectionStatusListener;
    private static ReadReceiptListener readReceiptListener;
    private static Handler mainHandler;

    private final Map<String, Chat> chats = new LinkedHashMap<>();
    private final Map<String, List<MessageContent>> sentToOthers = new HashMap<>();
    /** "blockerId|blockedId": a user who put another on their blacklist refuses that user's messages. */
    private final Set<String> blacklists = new HashSet<>();
    private int nextMessageId = 1;
    private String currentUserId;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) {
            if (!messageTypes.contains(type)) messageTypes.add(type);
        }
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        if (!receiveListeners.contains(listener)) receiveListeners.add(listener);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setReadReceiptListener(ReadReceiptListener listener) {
        readReceiptListener = listener;
    }

    /**
     * Connects as the user the token was issued to: the app's server issues it as "<userId>.<secret>", so the
     * user id is the part before the first '.'; a token without one is refused, as the cloud refuses an
     * unknown token.
     */
    public static void connect(String token, ConnectCallback callback) {
        int dot = token == null ? -1 : token.indexOf('.');
        if (dot <= 0) {
            post(() -> callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            return;
        }
        String userId = token.substring(0, dot);
        synchronized (INSTANCE) {
            INSTANCE.currentUserId = userId;
        }
        post(() -> {
            notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
            callback.onSuccess(userId);
        });
    }

    public void logout() {
        synchronized (this) {
            currentUserId = null;
        }
        post(() -> notifyStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED));
    }

    public void sendMessage(Message message, String pushContent, String pushData,
            IRongCallback.ISendMessageCallback callback) {
        send(message, callback, null);
    }

    /** The media stays where it is: its local file is also its address in the local cloud. */
    public void sendMediaMessage(Message message, String pushContent, String pushData,
            IRongCallback.ISendMediaMessageCallback callback) {
        if (message.getContent() instanceof MediaMessageContent) {
            MediaMessageContent media = (MediaMessageContent) message.getContent();
            if (media.getMediaUrl() == null) media.setMediaUrl(media.getLocalPath());
        }
        send(message, callback, callback);
    }

    private void send(Message message, IRongCallback.ISendMessageCallback callback,
            IRongCallback.ISendMediaMessageCallback mediaCallback) {
        if (message.getConversationType() == Conversation.ConversationType.CHATROOM
                && !RongChatRoomClient.getInstance().isJoined(message.getTargetId())) {
            if (callback != null) post(() -> callback.onError(message, ErrorCode.NOT_IN_CHATROOM));
            return;
        }
        synchronized (this) {
            message.setMessageId(nextMessageId++);
            message.setSenderUserId(currentUserId);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentStatus(Message.SentStatus.SENDING);
            message.setSentTime(System.currentTimeMillis());
        }
        boolean refused;
        synchronized (this) {
            refused = message.getConversationType() == Conversation.ConversationType.PRIVATE
                    && blacklists.contains(message.getTargetId() + "|" + currentUserId);
        }
        if (refused) {
            post(() -> {
                if (callback != null) callback.onAttached(message);
                message.setSentStatus(Message.SentStatus.FAILED);
                if (callback != null) callback.onError(message, ErrorCode.REJECTED_BY_BLACKLIST);
            });
            return;
        }
        post(() -> {
            if (callback != null) callback.onAttached(message);
            if (mediaCallback != null) mediaCallback.onProgress(message, 100);
            message.setUId(UUID.randomUUID().toString());
            message.setSentStatus(Message.SentStatus.SENT);
            MessageTag tag = message.getContent() == null ? null
                    : message.getContent().getClass().getAnnotation(MessageTag.class);
            if (tag != null && (tag.flag() & MessageTag.ISPERSISTED) != 0) {
                synchronized (this) {
                    chat(message.getConversationType(), message.getTargetId(), true).messages.add(copy(message));
                }
            }
            if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                synchronized (this) {
                    sentToOthers.computeIfAbsent(message.getTargetId(), id -> new ArrayList<>()).add(message.getContent());
                }
            }
            if (callback != null) callback.onSuccess(message);
        });
    }

    /**
     * The other user's side, not an SDK call (tests and the README's run call it; the app never does): the
     * contents that user userId received from this device in private, oldest first, signals included.
     */
    public static List<MessageContent> receivedByOtherUser(String userId) {
        synchronized (INSTANCE) {
            return new ArrayList<>(INSTANCE.sentToOthers.getOrDefault(userId, new ArrayList<>()));
        }
    }

    /**
     * Newest first: up to count messages older than oldestMessageId, or the newest ones when
     * oldestMessageId is -1 (or 0).
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
            ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (this) {
            Chat chat = chat(type, targetId, false);
            if (chat != null) {
                for (int i = chat.messages.size() - 1; i >= 0 && result.size() < count; i--) {
                    Message message = chat.messages.get(i);
                    if (oldestMessageId <= 0 || message.getMessageId() < oldestMessageId) result.add(copy(message));
                }
            }
        }
        post(() -> callback.onSuccess(result));
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        synchronized (this) {
            for (Chat chat : chats.values()) {
                for (Iterator<Message> it = chat.messages.iterator(); it.hasNext(); ) {
                    int id = it.next().getMessageId();
                    for (int messageId : messageIds) {
                        if (id == messageId) it.remove();
                    }
                }
            }
        }
        if (callback != null) post(() -> callback.onSuccess(true));
    }

    /** Deletes the messages for both sides; here that is the conversation's store. */
    public void deleteRemoteMessages(Conversation.ConversationType type, String targetId, Message[] messages,
            OperationCallback callback) {
        synchronized (this) {
            Chat chat = chat(type, targetId, false);
            if (chat != null) {
                for (Message message : messages) {
                    for (Iterator<Message> it = chat.messages.iterator(); it.hasNext(); ) {
                        if (it.next().getMessageId() == message.getMessageId()) it.remove();
                    }
                }
            }
        }
        if (callback != null) post(callback::onSuccess);
    }

    /** The stored message's content becomes a RecallNotificationMessage, which the callback receives. */
    public void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        RecallNotificationMessage recall;
        synchronized (this) {
            recall = new RecallNotificationMessage(currentUserId, System.currentTimeMillis(), message.getObjectName());
            Message stored = find(message.getMessageId());
            if (stored != null) stored.setContent(recall);
        }
        if (callback != null) post(() -> callback.onSuccess(recall));
    }

    /** The conversations of the given types, each with its newest message and unread count. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        synchronized (this) {
            List<Conversation.ConversationType> wanted = Arrays.asList(types);
            for (Chat chat : chats.values()) {
                if (!wanted.contains(chat.type) || !Objects.equals(chat.owner, currentUserId)) continue;
                Message latest = chat.messages.isEmpty() ? null : chat.messages.get(chat.messages.size() - 1);
                list.add(new Conversation(chat.type, chat.targetId,
                        latest == null ? null : latest.getContent(), latest == null ? 0 : latest.getSentTime(),
                        chat.unreadCount));
            }
        }
        if (callback != null) post(() -> callback.onSuccess(list));
    }

    /** Removes the conversations of the given types, or every conversation when no type is given. */
    public void clearConversations(ResultCallback<Boolean> callback, Conversation.ConversationType... types) {
        synchronized (this) {
            List<Conversation.ConversationType> cleared = Arrays.asList(types);
            chats.values().removeIf(chat -> Objects.equals(chat.owner, currentUserId)
                    && (cleared.isEmpty() || cleared.contains(chat.type)));
        }
        if (callback != null) post(() -> callback.onSuccess(true));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
            ResultCallback<Boolean> callback) {
        synchronized (this) {
            Chat chat = chat(type, targetId, false);
            if (chat != null) chat.unreadCount = 0;
        }
        if (callback != null) post(() -> callback.onSuccess(true));
    }

    /** The unread messages of all conversations. */
    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int total = 0;
        synchronized (this) {
            for (Chat chat : chats.values()) {
                if (Objects.equals(chat.owner, currentUserId)) total += chat.unreadCount;
            }
        }
        int count = total;
        post(() -> callback.onSuccess(count));
    }

    /** needCreate makes the conversation when it has none yet; the result says whether it was set. */
    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
            boolean needCreate, ResultCallback<Boolean> callback) {
        boolean set;
        synchronized (this) {
            Chat chat = chat(type, targetId, needCreate);
            if (chat != null) chat.top = isTop;
            set = chat != null;
        }
        if (callback != null) post(() -> callback.onSuccess(set));
    }

    /**
     * The other user's side, not an SDK call (tests and the README's run call it; the app never does): a
     * message that user senderId sent arrives in the conversation (type, targetId) as the cloud delivers
     * it: kept when its MessageTag says so, counted unread when counted, and handed to the receive
     * listeners on the main thread. In a private conversation the targetId is the sender; a chat room's
     * message reaches this device only while it is in the room.
     */
    public static Message deliverFromOtherUser(String senderId, Conversation.ConversationType type, String targetId,
            MessageContent content) {
        return deliverFromOtherUser(senderId, type, targetId, content, null, null);
    }

    /**
     * The same, sent with push content and push data as sendMessage takes them: while the app is in the
     * background the push reaches the app's push receiver (RongPushClient.arrive), titled with the sender's
     * name (else the app's), its text the push content, or a text message's own text.
     */
    public static Message deliverFromOtherUser(String senderId, Conversation.ConversationType type, String targetId,
            MessageContent content, String pushContent, String pushData) {
        Message message = Message.obtain(targetId, type, content);
        if (type == Conversation.ConversationType.CHATROOM && !RongChatRoomClient.getInstance().isJoined(targetId)) {
            return message; // a chat room's messages reach only its members
        }
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        synchronized (INSTANCE) {
            message.setMessageId(INSTANCE.nextMessageId++);
            message.setUId(UUID.randomUUID().toString());
            message.setSenderUserId(senderId);
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            message.setSentStatus(Message.SentStatus.SENT);
            message.setSentTime(System.currentTimeMillis());
            if (tag != null && (tag.flag() & MessageTag.ISPERSISTED) != 0) {
                Chat chat = INSTANCE.chat(type, targetId, true);
                chat.messages.add(copy(message));
                if (tag.flag() == MessageTag.ISCOUNTED) chat.unreadCount++;
            }
        }
        post(() -> {
            for (OnReceiveMessageWrapperListener listener : receiveListeners) {
                listener.onReceived(message, 0, false, false);
            }
        });
        Context context = RongCoreClient.context;
        if (context != null && tag != null) {
            String title = content.getUserInfo() != null && content.getUserInfo().getName() != null ? content.getUserInfo().getName()
                    : context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            RongPushClient.arrive(context, tag.value(), title, pushContent != null ? pushContent
                    : content instanceof TextMessage ? ((TextMessage) content).getContent() : null, pushData);
        }
        return message;
    }

    /**
     * The other user's side, not an SDK call: user blockerId puts the connected user on their blacklist, so
     * the cloud refuses what the connected user sends them (error 405).
     */
    public static void blacklistedByOtherUser(String blockerId) {
        synchronized (INSTANCE) {
            INSTANCE.blacklists.add(blockerId + "|" + INSTANCE.currentUserId);
        }
    }

    /** The stored message with this id, or null; for RongCoreClient's media look-ups. */
    synchronized Message find(int messageId) {
        for (Chat chat : chats.values()) {
            for (Message message : chat.messages) {
                if (message.getMessageId() == messageId) return message;
            }
        }
        return null;
    }

    private Chat chat(Conversation.ConversationType type, String targetId, boolean create) {
        String key = currentUserId + "|" + type + ":" + targetId;
        Chat chat = chats.get(key);
        if (chat == null && create) {
            chat = new Chat(currentUserId, type, targetId);
            chats.put(key, chat);
        }
        return chat;
    }

    /** What a query returns is a copy, as a database row would be; the content is shared. */
    private static Message copy(Message message) {
        Message copy = Message.obtain(message.getTargetId(), message.getConversationType(), message.getContent());
        copy.setMessageId(message.getMessageId());
        copy.setUId(message.getUId());
        copy.setMessageDirection(message.getMessageDirection());
        copy.setSentStatus(message.getSentStatus());
        copy.setSentTime(message.getSentTime());
        copy.setSenderUserId(message.getSenderUserId());
        return copy;
    }

    private static void notifyStatus(ConnectionStatusListener.ConnectionStatus status) {
        ConnectionStatusListener listener = connectionStatusListener;
        if (listener != null) listener.onChanged(status);
    }

    static synchronized void post(Runnable task) {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(task);
    }
}
