// Stand-in for the QQ open SDK (com.tencent.tauth): with no QQ client here, a login reports an error to its listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    private static boolean permissionGranted;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String appId;

    private Tencent(String appId) { this.appId = appId; }

    public static void setIsPermissionGranted(boolean granted) { permissionGranted = granted; }

    public static Tencent createInstance(String appId, Context context) { return new Tencent(appId); }

    /** No session is kept, so there is none to end. */
    public void logout(Context context) { }

    public int login(Activity activity, String scope, IUiListener listener) {
        if (listener != null) main.post(() -> listener.onError(new UiError(-1, "QQ client not available", "appId=" + appId)));
        return -1;
    }

    /** Results come back through login's listener only, so no activity result is ours to handle. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
