// Stand-in for the Tencent LiteAV live SDK (com.tencent.live2): pusher events; every callback does nothing unless overridden.
package com.tencent.live2;

import android.os.Bundle;

public abstract class V2TXLivePusherObserver {
    public void onError(int code, String msg, Bundle extraInfo) {
    }

    public void onWarning(int code, String msg, Bundle extraInfo) {
    }

    public void onGLContextCreated() {
    }

    public void onProcessAudioFrame(V2TXLiveDef.V2TXLiveAudioFrame frame) {
    }

    public void onGLContextDestroyed() {
    }
}
