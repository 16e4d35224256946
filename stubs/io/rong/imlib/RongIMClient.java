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

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> c : types) {
            MessageTag tag = c.getAnnotation(MessageTag.class);
            if (tag != null) messageTypes.put(tag.value(), c);
        }
    }

    public enum ErrorCode {
        RC_NET_UNAVAILABLE(30002, "network unavailable, not connected to the IM server"),
        PARAMETER_ERROR(33003, "parameter error");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) { this.code = code; this.msg = msg; }

        public int getValue() { return code; }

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
