// Stand-in for RongCloud IM (io.rong.imkit): the kit's entry. There is no IM server: connecting
// ends with a network-unavailable status and error, sending with an error callback; callbacks are
// posted to the main thread as the SDK does.
package io.rong.imkit;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Message;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IMCenter {
    /** Target id of the customer-service conversation. */
    public static final String CUSTOMER_ID = "customer_service";
    /** JSON of the user shown to customer service, put in the extra of messages sent there. */
    public static String USER_INFO;

    private static final IMCenter INSTANCE = new IMCenter();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<RongIMClient.ConnectionStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private Context context;

    public static IMCenter getInstance() { return INSTANCE; }

    public static void init(Application application, String appKey, InitOption option) {
        // Only the application is kept here, and appKey and option are ignored, while RongCloud's
        // init sets up the IM client with that app key.
        INSTANCE.context = application;
    }

    public boolean isInitialized() { return context != null; }

    public Context getContext() { return context; }

    public void addConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        if (listener != null && !statusListeners.contains(listener)) statusListeners.add(listener);
    }

    /**
     * The token is ignored in this stub.
     */
    void connect(String token, RongIMClient.ConnectCallback callback) {
        main.post(() -> {
            setStatus(ConnectionStatus.CONNECTING);
            setStatus(ConnectionStatus.NETWORK_UNAVAILABLE);
            if (callback != null) callback.onError(RongIMClient.ConnectionErrorCode.RC_NET_UNAVAILABLE);
        });
    }

    void disconnect() { main.post(() -> setStatus(ConnectionStatus.UNCONNECTED)); }

    private void setStatus(ConnectionStatus s) {
        for (RongIMClient.ConnectionStatusListener l : statusListeners) l.onChanged(s);
    }

    private MessageInterceptor messageInterceptor;

    public enum VoiceMessageType { Ordinary, HighQuality }

    public void setMessageInterceptor(MessageInterceptor interceptor) { messageInterceptor = interceptor; }

    /**
     * No upload takes place here and onProgress is never called, while RongCloud uploads the media
     * first and reports its progress.
     */
    public void sendMediaMessage(Message message, String pushContent, String pushData,
            IRongCallback.ISendMediaMessageCallback callback) {
        sendMessage(message, pushContent, pushData, callback);
    }

    public void sendLocationMessage(Message message, String pushContent, String pushData,
            IRongCallback.ISendMessageCallback callback) {
        sendMessage(message, pushContent, pushData, callback);
    }

    public void removeConversation(io.rong.imlib.model.Conversation.ConversationType type, String targetId,
            RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeLocalConversation(type, targetId);
        if (callback != null) main.post(() -> callback.onSuccess(true));
    }

    public void sendMessage(Message message, String pushContent, String pushData,
            IRongCallback.ISendMessageCallback callback) {
        if (messageInterceptor != null && messageInterceptor.interceptOnSendMessage(message)) return;
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(Message.SentStatus.SENDING);
        main.post(() -> {
            if (callback != null) callback.onAttached(message);
            message.setSentStatus(Message.SentStatus.FAILED);
            if (callback != null) callback.onError(message, RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
        });
    }
}
