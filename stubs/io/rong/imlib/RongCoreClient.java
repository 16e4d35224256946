// Stand-in for RongCloud IM (io.rong.imlib): the core client; with no IM server nothing arrives,
// receive listeners are only kept.
package io.rong.imlib;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongCoreClient {
    private static final RongCoreClient INSTANCE = new RongCoreClient();
    private static final List<OnReceiveMessageWrapperListener> listeners = new CopyOnWriteArrayList<>();

    public static RongCoreClient getInstance() { return INSTANCE; }

    public static boolean addOnReceiveMessageListener(OnReceiveMessageWrapperListener l) {
        return l != null && !listeners.contains(l) && listeners.add(l);
    }

    public static boolean removeOnReceiveMessageListener(OnReceiveMessageWrapperListener l) {
        return listeners.remove(l);
    }
}
