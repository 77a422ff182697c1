// Stands in for RongCloud IMLib's io.rong.imlib.model.Conversation: a conversation with one target.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        /**
         * Only four conversation types are listed here, while the SDK's ConversationType also has
         * others, such as DISCUSSION and CUSTOMER_SERVICE.
         */
        PRIVATE,
        GROUP,
        CHATROOM,
        SYSTEM
    }

    private final ConversationType conversationType;
    private final String targetId;
    private MessageContent latestMessage;
    private long sentTime;
    private int unreadMessageCount;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public Conversation(ConversationType conversationType, String targetId, MessageContent latestMessage, long sentTime,
            int unreadMessageCount) {
        this(conversationType, targetId);
        this.latestMessage = latestMessage;
        this.sentTime = sentTime;
        this.unreadMessageCount = unreadMessageCount;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public long getSentTime() {
        return sentTime;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }
}
