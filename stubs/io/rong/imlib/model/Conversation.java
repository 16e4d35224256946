// Stand-in for RongCloud IM (io.rong.imlib.model): a conversation and its types.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        /**
         * Fewer types than the RongCloud SDK, which also has PUBLIC_SERVICE and PUSH_SERVICE.
         */
        NONE(0), PRIVATE(1), DISCUSSION(2), GROUP(3), CHATROOM(4), CUSTOMER_SERVICE(5), SYSTEM(6);

        private final int value;

        ConversationType(int value) { this.value = value; }

        public int getValue() { return value; }

        public String getName() { return name().toLowerCase(java.util.Locale.ROOT); }
    }

    private ConversationType conversationType;
    private String targetId;

    public ConversationType getConversationType() { return conversationType; }

    public void setConversationType(ConversationType type) { this.conversationType = type; }

    public String getTargetId() { return targetId; }

    public void setTargetId(String targetId) { this.targetId = targetId; }
}
