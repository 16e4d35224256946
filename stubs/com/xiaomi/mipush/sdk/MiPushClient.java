// Stand-in for MiPush (com.xiaomi.mipush.sdk): no MiPush service here; registering reports a failed "register" command to the app's receiver.
package com.xiaomi.mipush.sdk;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

public class MiPushClient {
    public static final long ERROR_SERVICE_UNAVAILABLE = -1L;

    public interface UPSUnRegisterCallBack {
        void onResult(TokenResult result);
    }

    public static class TokenResult {
        private final String token;
        private final long resultCode;

        TokenResult(String token, long resultCode) { this.token = token; this.resultCode = resultCode; }

        public String getToken() { return token; }

        public long getResultCode() { return resultCode; }
    }

    public static void registerPush(Context context, String appId, String appKey) {
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_COMMAND, "register")
                .putExtra(PushMessageReceiver.EXTRA_RESULT_CODE, ERROR_SERVICE_UNAVAILABLE));
    }

    public static void unRegisterToken(Context context, UPSUnRegisterCallBack callBack) {
        callBack.onResult(new TokenResult(null, ERROR_SERVICE_UNAVAILABLE));
    }

    /**
     * Both bodies are empty here, while in MiPush enablePush and disablePush resume and pause push
     * delivery for the app.
     */
    public static void enablePush(Context context) {}

    public static void disablePush(Context context) {}

    /**
     * This stub cancels every notification of the app, including ones not posted by push, while
     * MiPush clears only the notifications it posted.
     */
    public static void clearNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
