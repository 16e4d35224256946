// Stand-in for the Tencent LiteAV live SDK (com.tencent.live2): there is no streaming service here, so startPush fails and reports the error to the observer.
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePusherImpl implements V2TXLivePusher {
    public static final int ERROR_FAILED = -1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private V2TXLivePusherObserver observer;
    private TXCloudVideoView renderView;

    public V2TXLivePusherImpl(Context context, V2TXLiveDef.V2TXLiveMode mode) {
    }

    @Override
    public void setObserver(V2TXLivePusherObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        // The view is kept, but nothing is rendered into it, unlike the LiteAV SDK.
        renderView = view;
        return 0;
    }

    @Override
    public int startCamera(boolean frontCamera) {
        // Only records the camera choice; no camera opens, unlike the LiteAV SDK.
        deviceManager.switchCamera(frontCamera);
        return 0;
    }

    @Override
    public int stopCamera() {
        return 0;
    }

    @Override
    public int startMicrophone() {
        return 0;
    }

    @Override
    public int stopMicrophone() {
        return 0;
    }

    @Override
    public int stopVirtualCamera() {
        return 0;
    }

    @Override
    public int startPush(String url) {
        // Always fails: posts onError to the main thread and returns -1, where the LiteAV SDK
        // starts pushing.
        handler.post(() -> {
            if (observer != null) {
                observer.onError(ERROR_FAILED, "live streaming is not available: " + url, new Bundle());
            }
        });
        return ERROR_FAILED;
    }

    @Override
    public int stopPush() {
        return 0;
    }

    @Override
    public int isPushing() {
        return 0;
    }

    @Override
    public int setEncoderMirror(boolean mirror) {
        return 0;
    }

    @Override
    public int setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality quality) {
        return 0;
    }

    @Override
    public int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param) {
        return 0;
    }

    @Override
    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    @Override
    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        observer = null;
        renderView = null;
    }
}
