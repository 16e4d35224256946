// Stand-in for RongCloud IM (io.rong.imlib.model): one message with its content and state.
package io.rong.imlib.model;

import io.rong.imlib.MessageTag;

public class Message {
    public enum MessageDirection { SEND, RECEIVE }

    public enum SentStatus { SENDING, FAILED, SENT, RECEIVED, READ, DESTROYED, CANCELED }

    public static class ReceivedStatus {
        private final int flag;

        public ReceivedStatus(int flag) { this.flag = flag; }

        public int getFlag() { return flag; }
    }

    private boolean canIncludeExpansion;
    private java.util.Map<String, String> expansion;

    public static Message obtain(ConversationIdentifier identifier, MessageContent content) {
        return obtain(identifier.getTargetId(), identifier.getType(), content);
    }

    public boolean getCanIncludeExpansion() { return canIncludeExpansion; }

    public void setCanIncludeExpansion(boolean can) { canIncludeExpansion = can; }

    public java.util.Map<String, String> getExpansion() { return expansion; }

    public void setExpansion(java.util.Map<String, String> map) { expansion = map; }

    private int messageId;
    private String targetId;
    private Conversation.ConversationType conversationType;
    private MessageContent content;
    private MessageDirection messageDirection = MessageDirection.SEND;
    private SentStatus sentStatus = SentStatus.SENDING;
    private String senderUserId;
    private String uId;
    private long sentTime;
    private long receivedTime;
    private String extra;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message m = new Message();
        m.targetId = targetId;
        m.conversationType = type;
        m.content = content;
        m.sentTime = System.currentTimeMillis();
        return m;
    }

    public int getMessageId() { return messageId; }

    public void setMessageId(int messageId) { this.messageId = messageId; }

    public String getTargetId() { return targetId; }

    public void setTargetId(String targetId) { this.targetId = targetId; }

    public Conversation.ConversationType getConversationType() { return conversationType; }

    public void setConversationType(Conversation.ConversationType type) { this.conversationType = type; }

    public MessageContent getContent() { return content; }

    public void setContent(MessageContent content) { this.content = content; }

    public MessageDirection getMessageDirection() { return messageDirection; }

    public void setMessageDirection(MessageDirection direction) { this.messageDirection = direction; }

    public SentStatus getSentStatus() { return sentStatus; }

    public void setSentStatus(SentStatus status) { this.sentStatus = status; }

    public String getSenderUserId() { return senderUserId; }

    public void setSenderUserId(String senderUserId) { this.senderUserId = senderUserId; }

    public String getUId() { return uId; }

    public void setUId(String uId) { this.uId = uId; }

    public long getSentTime() { return sentTime; }

    public void setSentTime(long sentTime) { this.sentTime = sentTime; }

    public long getReceivedTime() { return receivedTime; }

    public void setReceivedTime(long receivedTime) { this.receivedTime = receivedTime; }

    public String getExtra() { return extra; }

    public void setExtra(String extra) { this.extra = extra; }

    /** The type tag of the content, e.g. "RC:TxtMsg". */
    public String getObjectName() {
        // Derives the tag from the content's MessageTag on each call, so content without one, such
        // as UnknownMessage, gives null; the RongCloud Message keeps its own object name field,
        // set through setObjectName.
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }
}
