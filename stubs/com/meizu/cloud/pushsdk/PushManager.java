// Stand-in for Meizu push (com.meizu.cloud.pushsdk): no Flyme push service here; register/unregister report a failed status to the app's receiver.
package com.meizu.cloud.pushsdk;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Nothing is contacted in this stub: register and unRegister broadcast failure code "-1" to the
 * app's receiver, switchPush does nothing and getPushId gives null.
 */
public class PushManager {
    public static final String ERROR_SERVICE_UNAVAILABLE = "-1";

    public static boolean isBrandMeizu() {
        return "meizu".equalsIgnoreCase(Build.BRAND) || "meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static void register(Context context, String appId, String appKey) {
        feedback(context, MzPushMessageReceiver.ACTION_REGISTER);
    }

    public static void unRegister(Context context, String appId, String appKey) {
        feedback(context, MzPushMessageReceiver.ACTION_UNREGISTER);
    }

    public static void switchPush(Context context, String appId, String appKey, String pushId, boolean on) {}

    public static String getPushId(Context context) { return null; }

    public static void clearNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    private static void feedback(Context context, String action) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName())
                .putExtra(MzPushMessageReceiver.EXTRA_CODE, ERROR_SERVICE_UNAVAILABLE));
    }
}
