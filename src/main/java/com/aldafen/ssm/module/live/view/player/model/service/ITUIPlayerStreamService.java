/*
 * Pushes and plays a stream into a TXCloudVideoView, pauses and resumes audio and video, and tears
 * down. Start and stop methods return an int status, and events go to the listener given to
 * setListener.
 */
package com.aldafen.ssm.module.live.view.player.model.service;

import com.aldafen.ssm.module.live.view.player.model.listener.ITUIPlayerStreamListener;
import com.tencent.rtmp.ui.TXCloudVideoView;

public interface ITUIPlayerStreamService {
    int startPush(String url, boolean useFrontCamera, TXCloudVideoView videoView);

    int stopPush();

    int startPlay(String url, TXCloudVideoView videoView);

    int stopPlay();

    void pauseAudio();

    void resumeAudio();

    void pauseVideo();

    void resumeVideo();

    void destory();

    void setListener(ITUIPlayerStreamListener listener);
}
