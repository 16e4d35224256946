// Stand-in for the Tencent LiteAV live SDK (com.tencent.live2): the player interface.
package com.tencent.live2;

import android.view.SurfaceView;

import com.tencent.rtmp.ui.TXCloudVideoView;

public interface V2TXLivePlayer {
    void setObserver(V2TXLivePlayerObserver observer);

    int setRenderView(TXCloudVideoView view);

    int setRenderView(SurfaceView view);

    int startLivePlay(String url);

    int stopPlay();

    int isPlaying();

    int pauseAudio();

    int resumeAudio();

    int pauseVideo();

    int resumeVideo();
}
