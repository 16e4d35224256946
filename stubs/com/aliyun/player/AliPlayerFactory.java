// Stand-in for the Aliyun player SDK (com.aliyun.player): makes players that have no decoder, so prepare fails through onError.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new NoDecoderPlayer();
    }

    /** Keeps the settings and state a real player would; playback fails at prepare for want of a decoder. */
    static final class NoDecoderPlayer implements AliPlayer {
        private final Handler main = new Handler(Looper.getMainLooper());
        private UrlSource source;
        private int state = idle;
        private boolean loop, autoPlay, mute;
        private float speed = 1f;
        private int maxSeekDelta;
        private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
        private AlphaRenderMode alphaMode;
        private PlayerConfig config = new PlayerConfig();
        private Surface surface;
        private int generation;
        private OnPreparedListener onPrepared;
        private OnCompletionListener onCompletion;
        private OnErrorListener onError;
        private OnInfoListener onInfo;
        private OnStateChangedListener onStateChanged;
        private OnRenderingStartListener onRenderingStart;
        private OnVideoSizeChangedListener onVideoSizeChanged;
        private OnLoadingStatusListener onLoadingStatus;

        private void moveTo(int next) {
            if (state == next) return;
            state = next;
            OnStateChangedListener l = onStateChanged;
            if (l != null) l.onStateChanged(next);
        }

        @Override public void setDataSource(UrlSource s) { source = s; generation++; moveTo(initalized); }

        /**
         * Unlike the SDK's player, which loads the source and calls onPrepared, this always moves
         * to error on the main thread and reports it to onError. A later setDataSource, stop or
         * reset bumps generation, which drops the pending report.
         */
        @Override public void prepare() {
            final UrlSource s = source;
            final int g = generation;
            main.post(() -> {
                if (g != generation) return;
                moveTo(error);
                OnErrorListener l = onError;
                if (l == null) return;
                ErrorInfo e = new ErrorInfo();
                if (s == null || s.getUri() == null || s.getUri().isEmpty()) {
                    e.setCode(ErrorCode.ERROR_DEMUXER_OPENURL);
                    e.setMsg("no data source");
                } else {
                    e.setCode(ErrorCode.ERROR_CODEC_UNKNOWN);
                    e.setMsg("no decoder for " + s.getUri());
                }
                l.onError(e);
            });
        }

        @Override public void start() { if (state == prepared || state == paused || state == completion) moveTo(started); }
        @Override public void pause() { if (state == started) moveTo(paused); }
        @Override public void stop() { generation++; if (state != idle && state != initalized) moveTo(stopped); }
        @Override public void reset() { source = null; generation++; moveTo(idle); }
        @Override public void release() {
            reset();
            surface = null;
            onPrepared = null; onCompletion = null; onError = null; onInfo = null; onStateChanged = null;
            onRenderingStart = null; onVideoSizeChanged = null; onLoadingStatus = null;
        }
        /**
         * Seeking does nothing here, and getDuration and the video size always give 0, where the
         * SDK's player seeks and reports the stream's real values.
         */
        @Override public void seekTo(long positionMs) { }
        @Override public void seekTo(long positionMs, SeekMode mode) { }
        @Override public void setSurface(Surface s) { surface = s; }
        @Override public void surfaceChanged() { }
        @Override public void clearScreen() { }
        @Override public void setLoop(boolean v) { loop = v; }
        @Override public boolean isLoop() { return loop; }
        @Override public void setAutoPlay(boolean v) { autoPlay = v; }
        @Override public boolean isAutoPlay() { return autoPlay; }
        @Override public void setMute(boolean v) { mute = v; }
        @Override public boolean isMute() { return mute; }
        @Override public void setSpeed(float v) { speed = v; }
        @Override public float getSpeed() { return speed; }
        @Override public long getDuration() { return 0L; }
        @Override public int getVideoWidth() { return 0; }
        @Override public int getVideoHeight() { return 0; }
        @Override public void setScaleMode(ScaleMode m) { scaleMode = m; }
        @Override public ScaleMode getScaleMode() { return scaleMode; }
        @Override public void setConfig(PlayerConfig c) { if (c != null) config = c; }
        @Override public PlayerConfig getConfig() { return config; }
        @Override public void setMaxAccurateSeekDelta(int v) { maxSeekDelta = v; }
        @Override public int getMaxAccurateSeekDelta() { return maxSeekDelta; }
        @Override public void setAlphaRenderMode(AlphaRenderMode m) { alphaMode = m; }
        @Override public AlphaRenderMode getAlphaRenderMode() { return alphaMode; }

        /**
         * Only the error and state-changed listeners are ever called here; the prepared,
         * completion, info, rendering-start, size and loading listeners are stored but never fire.
         */
        @Override public void setOnPreparedListener(OnPreparedListener l) { onPrepared = l; }
        @Override public void setOnCompletionListener(OnCompletionListener l) { onCompletion = l; }
        @Override public void setOnErrorListener(OnErrorListener l) { onError = l; }
        @Override public void setOnInfoListener(OnInfoListener l) { onInfo = l; }
        @Override public void setOnStateChangedListener(OnStateChangedListener l) { onStateChanged = l; }
        @Override public void setOnRenderingStartListener(OnRenderingStartListener l) { onRenderingStart = l; }
        @Override public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { onVideoSizeChanged = l; }
        @Override public void setOnLoadingStatusListener(OnLoadingStatusListener l) { onLoadingStatus = l; }
    }
}
