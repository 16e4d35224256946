// Stand-in for HMS Push Kit (com.huawei.hms): keeps the app's push on/off choice; no HMS Core delivers anything here.
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {
    private static final HmsMessaging INSTANCE = new HmsMessaging();
    private boolean on = true;

    public static HmsMessaging getInstance(Context context) { return INSTANCE; }

    public void turnOnPush() { on = true; }

    public void turnOffPush() { on = false; }
}
