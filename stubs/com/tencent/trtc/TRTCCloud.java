// Stand-in for the Tencent TRTC SDK (com.tencent.trtc): one shared instance, released on request.
package com.tencent.trtc;

import android.content.Context;

public class TRTCCloud {
    private static TRTCCloud shared;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (shared == null) {
            shared = new TRTCCloud();
        }
        return shared;
    }

    public static synchronized void destroySharedInstance() {
        shared = null;
    }
}
