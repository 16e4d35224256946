// Stand-in for the Tencent LiteAV SDK (com.tencent.liteav.device): keeps which camera is selected.
package com.tencent.liteav.device;

public class TXDeviceManager {
    private boolean frontCamera = true;

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public int switchCamera(boolean front) {
        frontCamera = front;
        return 0;
    }
}
