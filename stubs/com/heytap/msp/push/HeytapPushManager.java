// Stand-in for HeytapPush (com.heytap.msp.push): no Heytap push service here; supported only on OPPO-family brands, and registering reports a failure to the callback.
package com.heytap.msp.push;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.callback.ISetAppNotificationCallBackService;

public class HeytapPushManager {
    public static final int ERROR_SERVICE_UNAVAILABLE = -1;
    private static Context appContext;
    private static ICallBackResultService callback;

    public static boolean isSupportPush(Context context) {
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        return brand.equals("oppo") || brand.equals("oneplus") || brand.equals("realme");
    }

    public static void init(Context context, boolean debug) { appContext = context.getApplicationContext(); }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService service) {
        appContext = context.getApplicationContext();
        callback = service;
        getRegisterID();
    }

    public static void getRegisterID() {
        if (callback != null) callback.onRegister(ERROR_SERVICE_UNAVAILABLE, null, packageName(), null);
    }

    public static void unRegister() {
        if (callback != null) callback.onUnRegister(ERROR_SERVICE_UNAVAILABLE, packageName(), null);
    }

    public static void enableAppNotificationSwitch(ISetAppNotificationCallBackService service) {
        service.onSetAppNotificationSwitch(ERROR_SERVICE_UNAVAILABLE);
    }

    public static void disableAppNotificationSwitch(ISetAppNotificationCallBackService service) {
        service.onSetAppNotificationSwitch(ERROR_SERVICE_UNAVAILABLE);
    }

    public static void clearNotifications() {
        if (appContext != null) ((NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    private static String packageName() { return appContext == null ? null : appContext.getPackageName(); }
}
