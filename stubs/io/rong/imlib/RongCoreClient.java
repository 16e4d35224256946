// Stand-in for RongCloud IM (io.rong.imlib): the core client; with no IM server nothing arrives but what the API
// stand-in delivers (receive), handed to the receive listeners.
package io.rong.imlib;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.TextMessage;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class RongCoreClient {
    private static final RongCoreClient INSTANCE = new RongCoreClient();
    private static final List<OnReceiveMessageWrapperListener> listeners = new CopyOnWriteArrayList<>();

    // The API stand-in may run in another class loader (the start tool starts it before the app's sandbox): it hands a
    // room message over through this JDK logger as (chat room id, text); the latest app's client takes it.
    private static final Logger BRIDGE = Logger.getLogger("io.rong.imlib.receive");

    static {
        BRIDGE.setUseParentHandlers(false);
        for (Handler h : BRIDGE.getHandlers()) BRIDGE.removeHandler(h);
        BRIDGE.addHandler(new Handler() {
            @Override public void publish(LogRecord r) { receive((String) r.getParameters()[0], (String) r.getParameters()[1]); }
            @Override public void flush() { }
            @Override public void close() { }
        });
    }

    public static RongCoreClient getInstance() { return INSTANCE; }

    public static boolean addOnReceiveMessageListener(OnReceiveMessageWrapperListener l) {
        return l != null && !listeners.contains(l) && listeners.add(l);
    }

    public static boolean removeOnReceiveMessageListener(OnReceiveMessageWrapperListener l) {
        return listeners.remove(l);
    }

    /** A text message the service delivers to a chat room, as the IM server hands it to each receive listener. */
    public static void receive(String chatRoomId, String text) {
        Message m = Message.obtain(chatRoomId, Conversation.ConversationType.CHATROOM, TextMessage.obtain(text));
        for (OnReceiveMessageWrapperListener l : listeners) l.onReceivedMessage(m, new ReceivedProfile(0, false));
    }
}
