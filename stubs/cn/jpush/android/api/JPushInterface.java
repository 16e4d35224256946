// Stand-in for JPush (cn.jpush.android): no JPush server here, so the device never gets a registration id.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

public class JPushInterface {
    private static boolean debug;
    private static boolean stopped;

    public static void setDebugMode(boolean on) { debug = on; }

    public static void init(Context context) { stopped = false; }

    public static String getRegistrationID(Context context) { return ""; }

    public static void stopPush(Context context) { stopped = true; }

    public static void resumePush(Context context) { stopped = false; }

    public static void clearAllNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
