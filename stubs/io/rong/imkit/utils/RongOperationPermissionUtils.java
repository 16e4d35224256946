// Stand-in for RongCloud IM (io.rong.imkit.utils): whether camera/microphone use is free. Only
// an audio/video call would hold them, and there is no call SDK here, so they always are.
package io.rong.imkit.utils;

import android.content.Context;

public class RongOperationPermissionUtils {
    public static boolean isMediaOperationPermit(Context context) { return !isOnRequestHardwareResource(); }

    public static boolean isOnRequestHardwareResource() { return false; }
}
