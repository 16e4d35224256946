// Stand-in for the Tencent LiteAV live SDK (com.tencent.live2): there is no streaming service here, so startLivePlay fails and reports the error to the observer.
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl implements V2TXLivePlayer {
    public static final int ERROR_FAILED = -1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private V2TXLivePlayerObserver observer;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        return 0;
    }

    @Override
    public int setRenderView(SurfaceView view) {
        return 0;
    }

    @Override
    public int startLivePlay(String url) {
        // Always fails: posts onError to the main thread and returns -1, where the LiteAV SDK
        // starts playing the URL.
        handler.post(() -> {
            if (observer != null) {
                observer.onError(this, ERROR_FAILED, "live playback is not available: " + url, new Bundle());
            }
        });
        return ERROR_FAILED;
    }

    @Override
    public int stopPlay() {
        handler.removeCallbacksAndMessages(null);
        return 0;
    }

    @Override
    public int isPlaying() {
        // Always 0, as playback never starts here.
        return 0;
    }

    @Override
    public int pauseAudio() {
        return 0;
    }

    @Override
    public int resumeAudio() {
        return 0;
    }

    @Override
    public int pauseVideo() {
        return 0;
    }

    @Override
    public int resumeVideo() {
        return 0;
    }
}
