// Stand-in for the Aliyun player SDK (com.aliyun.player): the player contract, its states and callbacks.
package com.aliyun.player;

import android.view.Surface;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public interface IPlayer {
    int idle = 0, initalized = 1, prepared = 2, started = 3, paused = 4, stopped = 5, completion = 6, error = 7;

    /**
     * The SDK's ScaleMode also has SCALE_TO_FILL and its SeekMode also has Inaccurate; this stub
     * keeps only the constants listed.
     */
    enum ScaleMode { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL }
    enum SeekMode { Accurate }
    enum AlphaRenderMode { RENDER_MODE_ALPHA_AT_RIGHT }

    interface OnPreparedListener { void onPrepared(); }
    interface OnCompletionListener { void onCompletion(); }
    interface OnErrorListener { void onError(ErrorInfo errorInfo); }
    interface OnInfoListener { void onInfo(InfoBean infoBean); }
    interface OnStateChangedListener { void onStateChanged(int newState); }
    interface OnRenderingStartListener { void onRenderingStart(); }
    interface OnVideoSizeChangedListener { void onVideoSizeChanged(int width, int height); }
    interface OnLoadingStatusListener {
        void onLoadingBegin();
        void onLoadingProgress(int percent, float netSpeed);
        void onLoadingEnd();
    }

    void setDataSource(UrlSource source);
    void prepare();
    void start();
    void pause();
    void stop();
    void reset();
    void release();
    void seekTo(long positionMs);
    void seekTo(long positionMs, SeekMode mode);
    void setSurface(Surface surface);
    void surfaceChanged();
    void clearScreen();
    void setLoop(boolean loop);
    boolean isLoop();
    void setAutoPlay(boolean autoPlay);
    boolean isAutoPlay();
    void setMute(boolean mute);
    boolean isMute();
    void setSpeed(float speed);
    float getSpeed();
    long getDuration();
    int getVideoWidth();
    int getVideoHeight();
    void setScaleMode(ScaleMode mode);
    ScaleMode getScaleMode();
    void setConfig(PlayerConfig config);
    PlayerConfig getConfig();
    void setMaxAccurateSeekDelta(int deltaMs);
    int getMaxAccurateSeekDelta();
    void setAlphaRenderMode(AlphaRenderMode mode);
    AlphaRenderMode getAlphaRenderMode();

    void setOnPreparedListener(OnPreparedListener l);
    void setOnCompletionListener(OnCompletionListener l);
    void setOnErrorListener(OnErrorListener l);
    void setOnInfoListener(OnInfoListener l);
    void setOnStateChangedListener(OnStateChangedListener l);
    void setOnRenderingStartListener(OnRenderingStartListener l);
    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l);
    void setOnLoadingStatusListener(OnLoadingStatusListener l);
}
