// Stand-in for RongCloud IM (io.rong.imlib): client types and callbacks; the message types the
// app registers are kept by their tag.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new ConcurrentHashMap<>();

    public static RongIMClient getInstance() { return INSTANCE; }

    /** The local conversation store opens with a connection, which the stand-in never makes. */
    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(ErrorCode.RC_NET_UNAVAILABLE));
    }

    /** No conversation is stored without a connection, so nothing is unread. */
    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(0));
    }

    /**
     * The stub keeps these messages in memory only, so they are lost when the process ends, unlike
     * the SDK, which writes inserted messages to its local database and keeps them across
     * restarts.
     */
    private final List<io.rong.imlib.model.Message> localMessages = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.concurrent.atomic.AtomicInteger nextId = new java.util.concurrent.atomic.AtomicInteger(1);
    private MessageBlockListener blockListener;

    public interface MessageBlockListener { void onMessageBlock(Object info); }

    public void setMessageBlockListener(MessageBlockListener listener) { blockListener = listener; }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId,
            io.rong.imlib.model.Message.SentStatus status, MessageContent content,
            ResultCallback<io.rong.imlib.model.Message> callback) {
        insertOutgoingMessage(type, targetId, status, content, System.currentTimeMillis(), callback);
    }

    /** Stores the message locally (there is no server) and hands it back. */
    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId,
            io.rong.imlib.model.Message.SentStatus status, MessageContent content, long sentTime,
            ResultCallback<io.rong.imlib.model.Message> callback) {
        io.rong.imlib.model.Message m = io.rong.imlib.model.Message.obtain(targetId, type, content);
        m.setMessageId(nextId.getAndIncrement());
        m.setSentStatus(status);
        m.setSentTime(sentTime);
        localMessages.add(m);
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(m));
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
            int count, ResultCallback<List<io.rong.imlib.model.Message>> callback) {
        getHistoryMessages(type, targetId, null, oldestMessageId, count, callback);
    }

    /** Newest first, older than oldestMessageId (-1: from the newest), of objectName when given. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, String objectName,
            int oldestMessageId, int count, ResultCallback<List<io.rong.imlib.model.Message>> callback) {
        List<io.rong.imlib.model.Message> out = new java.util.ArrayList<>();
        for (int i = localMessages.size() - 1; i >= 0 && out.size() < count; i--) {
            io.rong.imlib.model.Message m = localMessages.get(i);
            if (m.getConversationType() != type || !m.getTargetId().equals(targetId)) continue;
            if (oldestMessageId > 0 && m.getMessageId() >= oldestMessageId) continue;
            if (objectName != null && !objectName.equals(m.getObjectName())) continue;
            out.add(m);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(out));
    }

    /** Local text messages of the conversation holding keyword, newest first, older than beginTime (0: from the newest). */
    public void searchMessages(Conversation.ConversationType type, String targetId, String keyword, int count,
            long beginTime, ResultCallback<List<io.rong.imlib.model.Message>> callback) {
        List<io.rong.imlib.model.Message> out = new java.util.ArrayList<>();
        for (int i = localMessages.size() - 1; i >= 0 && out.size() < count; i--) {
            io.rong.imlib.model.Message m = localMessages.get(i);
            if (m.getConversationType() != type || !m.getTargetId().equals(targetId)) continue;
            if (beginTime > 0 && m.getSentTime() >= beginTime) continue;
            if (m.getContent() instanceof io.rong.message.TextMessage
                    && String.valueOf(((io.rong.message.TextMessage) m.getContent()).getContent()).contains(keyword)) out.add(m);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(out));
    }

    /** Sight (short video) length limit set on the server, in seconds; 0: none set (no server here). */
    public int getVideoLimitTime() { return 0; }

    public void removeLocalConversation(Conversation.ConversationType type, String targetId) {
        for (io.rong.imlib.model.Message m : localMessages)
            if (m.getConversationType() == type && targetId.equals(m.getTargetId())) localMessages.remove(m);
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> c : types) {
            MessageTag tag = c.getAnnotation(MessageTag.class);
            if (tag != null) messageTypes.put(tag.value(), c);
        }
    }

    /**
     * This stub defines only two error codes, far fewer than the SDK's enum.
     */
    public enum ErrorCode {
        RC_NET_UNAVAILABLE(30002, "network unavailable, not connected to the IM server"),
        PARAMETER_ERROR(33003, "parameter error");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) { this.code = code; this.msg = msg; }

        public int getValue() { return code; }

        public int getCode() { return code; }

        public String getMessage() { return msg; }
    }

    public enum ConnectionErrorCode {
        RC_NET_UNAVAILABLE(30002);

        private final int code;

        ConnectionErrorCode(int code) { this.code = code; }

        public int getValue() { return code; }
    }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus { CONNECTED, CONNECTING, UNCONNECTED, NETWORK_UNAVAILABLE }
    }
}
