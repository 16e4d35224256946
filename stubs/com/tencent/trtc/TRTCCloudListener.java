// Stand-in for the Tencent TRTC SDK (com.tencent.trtc): room event callbacks, all empty by default.
package com.tencent.trtc;

import android.os.Bundle;

public abstract class TRTCCloudListener {
    public void onEnterRoom(long result) {}
    public void onExitRoom(int reason) {}
    public void onError(int errCode, String errMsg, Bundle extraInfo) {}
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {}
    public void onRemoteUserLeaveRoom(String userId, int reason) {}
    public void onUserExit(String userId, int reason) {}
    public void onConnectionLost() {}
}
