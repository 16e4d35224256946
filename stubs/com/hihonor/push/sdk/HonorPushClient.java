// Stand-in for Honor Push (com.hihonor.push.sdk): no Honor push service here; supported only on Honor devices, and token calls report a failure.
package com.hihonor.push.sdk;

import android.content.Context;
import android.os.Build;

public class HonorPushClient {
    public static final int ERROR_SERVICE_UNAVAILABLE = -1;
    private static final HonorPushClient INSTANCE = new HonorPushClient();

    public static HonorPushClient getInstance() { return INSTANCE; }

    public boolean checkSupportHonorPush(Context context) { return "honor".equalsIgnoreCase(Build.BRAND); }

    public void init(Context context, boolean autoInit) {}

    public void getPushToken(HonorPushCallback<String> callback) {
        callback.onFailure(ERROR_SERVICE_UNAVAILABLE, "push service unavailable");
    }

    public void deletePushToken(HonorPushCallback<Void> callback) {
        callback.onFailure(ERROR_SERVICE_UNAVAILABLE, "push service unavailable");
    }

    public void turnOnNotificationCenter(HonorPushCallback<Void> callback) {
        callback.onFailure(ERROR_SERVICE_UNAVAILABLE, "push service unavailable");
    }

    public void turnOffNotificationCenter(HonorPushCallback<Void> callback) {
        callback.onFailure(ERROR_SERVICE_UNAVAILABLE, "push service unavailable");
    }
}
