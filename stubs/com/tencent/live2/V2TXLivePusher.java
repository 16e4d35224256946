// Stand-in for the Tencent LiteAV live SDK (com.tencent.live2): the pusher interface.
package com.tencent.live2;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public interface V2TXLivePusher {
    void setObserver(V2TXLivePusherObserver observer);

    int setRenderView(TXCloudVideoView view);

    int startCamera(boolean frontCamera);

    int stopCamera();

    int startMicrophone();

    int stopMicrophone();

    int stopVirtualCamera();

    int startPush(String url);

    int stopPush();

    int isPushing();

    int setEncoderMirror(boolean mirror);

    int setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality quality);

    int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param);

    TXDeviceManager getDeviceManager();

    TXBeautyManager getBeautyManager();

    void release();
}
