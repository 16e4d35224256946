// Stand-in for RongCloud IM (io.rong.imkit.notification): quiet hours are kept on the IM
// server, which isn't there, so both calls report a network error.
package io.rong.imkit.notification;

import android.os.Handler;
import android.os.Looper;
import io.rong.imlib.RongIMClient;

public class RongNotificationManager {
    private static final RongNotificationManager INSTANCE = new RongNotificationManager();

    public static RongNotificationManager getInstance() { return INSTANCE; }

    public void setNotificationQuietHours(String startTime, int spanMinutes, RongIMClient.OperationCallback callback) {
        fail(callback);
    }

    public void removeNotificationQuietHours(RongIMClient.OperationCallback callback) { fail(callback); }

    private void fail(RongIMClient.OperationCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE));
        }
    }
}
