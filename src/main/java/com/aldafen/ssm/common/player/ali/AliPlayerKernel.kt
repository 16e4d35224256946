/*
 * Wraps an Aliyun AliPlayer behind IPlayerKernel and translates its callbacks into
 * PlayerKernelListener events. Construction configures the player, applies the mute and speed
 * values cached from VideoPlayerManager, and registers every callback once. setDataSource records
 * the source and resets the retry counter before the caller prepares and starts playback. When the
 * player reports a retryable error, the same URL is loaded and prepared again up to a fixed limit;
 * only after that is the error passed to the listener.
 */
package com.aldafen.ssm.common.player.ali

import android.content.Context
import android.view.Surface
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorCode
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.aldafen.ssm.common.manage.VideoPlayerManager
import com.aldafen.ssm.common.player.IPlayerKernel
import com.aldafen.ssm.common.player.PlaySource
import com.aldafen.ssm.common.player.PlayerKernelListener

/** 阿里云播放器内核实现。 */
class AliPlayerKernel(context: Context) : IPlayerKernel {

    /**
     * Created and configured once per kernel: looping is on, and aspect-fit is only the starting
     * scale mode, which the video-size callback later replaces.
     */
    private val aliPlayer: AliPlayer = AliPlayerFactory.createAliPlayer(context).also { player ->
        player.config = player.config.apply {
            mClearFrameWhenStop = true
            mPositionTimerIntervalMs = 200
            mStartBufferLimit = 10_000
            mEnableLocalCache = true
        }
        player.isLoop = true
        player.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT
        player.setMaxAccurateSeekDelta(120000)
    }

    /**
     * Null until setListener is called; every callback forwards through a null-safe call, so
     * events before that or after release are dropped.
     */
    private var listener: PlayerKernelListener? = null
    /**
     * Kept so the error handler can build a new UrlSource and prepare again without the caller
     * doing anything.
     */
    private var lastSource: PlaySource? = null
    /**
     * Counts retryable errors for the current source; setDataSource and rendering start reset it,
     * so only failures with no successful render between them count toward MAX_RETRY.
     */
    private var errorRetryCount = 0
    /**
     * Mute and speed are seeded from VideoPlayerManager and cached here; the getters return these
     * cached values rather than reading them back from the player.
     */
    private var mutedInternal = VideoPlayerManager.isMute
    private var speedInternal = VideoPlayerManager.speed

    /**
     * Pushes the cached mute and speed into the new player before any source is set, then
     * registers the callbacks.
     */
    init {
        aliPlayer.isMute = mutedInternal
        aliPlayer.speed = speedInternal
        bindAliCallbacks()
    }

    override fun attachSurface(surface: Surface?) {
        aliPlayer.setSurface(surface)
        // surfaceChanged is called only for a non-null surface; passing null just detaches the
        // player from its surface.
        surface?.let { aliPlayer.surfaceChanged() }
    }

    override fun setDataSource(source: PlaySource) {
        lastSource = source
        errorRetryCount = 0
        aliPlayer.setDataSource(UrlSource().apply { setUri(url(source)) })
    }

    override fun prepareAsync() {
        aliPlayer.prepare()
    }

    override fun start() { aliPlayer.start() }

    override fun pause() { aliPlayer.pause() }

    override fun stop() { aliPlayer.stop() }

    /**
     * The listener is cleared first so callbacks raised while stopping do not reach the owner; the
     * surface is detached before stop and release.
     */
    override fun release() {
        listener = null
        aliPlayer.setSurface(null)
        aliPlayer.stop()
        aliPlayer.release()
    }

    override fun seekTo(positionMs: Long) {
        aliPlayer.seekTo(positionMs, IPlayer.SeekMode.Accurate)
    }

    override fun isMuted(): Boolean = mutedInternal
    override fun setMuted(value: Boolean) {
        mutedInternal = value
        aliPlayer.isMute = value
    }

    override fun getSpeed(): Float = speedInternal
    override fun setSpeed(value: Float) {
        speedInternal = value
        aliPlayer.speed = value
    }

    override fun getCurrentPositionMs(): Long = 0L
    override fun getDurationMs(): Long = aliPlayer.duration
    override fun getVideoWidth(): Int = aliPlayer.videoWidth
    override fun getVideoHeight(): Int = aliPlayer.videoHeight

    override fun setListener(listener: PlayerKernelListener?) {
        this.listener = listener
    }

    private fun bindAliCallbacks() {
        aliPlayer.setOnPreparedListener {
            listener?.onPrepared(aliPlayer.duration)
        }
        aliPlayer.setOnRenderingStartListener {
            errorRetryCount = 0
            listener?.onRenderingStart()
        }
        aliPlayer.setOnVideoSizeChangedListener { width, height ->
            listener?.onVideoSizeChanged(width, height)
            // Landscape or square frames fit and portrait frames fill: 1920x1080 gives
            // SCALE_ASPECT_FIT, 720x1280 gives SCALE_ASPECT_FILL.
            val mode = if (width >= height) IPlayer.ScaleMode.SCALE_ASPECT_FIT
                       else IPlayer.ScaleMode.SCALE_ASPECT_FILL
            aliPlayer.scaleMode = mode
        }
        aliPlayer.setOnStateChangedListener { state ->
            // 状态 3 视为正在播放
            listener?.onPlayStateChanged(state == 3)
        }
        aliPlayer.setOnInfoListener { infoBean ->
            val code = infoBean.code.value
            // Only position and buffered-position infos are forwarded, each paired with the
            // current duration; all other info codes are ignored.
            when (code) {
                InfoCode.CurrentPosition.value ->
                    listener?.onPositionUpdate(infoBean.extraValue, aliPlayer.duration)
                InfoCode.BufferedPosition.value ->
                    listener?.onBufferUpdate(infoBean.extraValue, aliPlayer.duration)
            }
        }
        aliPlayer.setOnCompletionListener {
            listener?.onCompletion()
        }
        aliPlayer.setOnErrorListener { errorInfo ->
            val code = errorInfo.code
            // The counter is incremented only for retryable codes because && short-circuits. With
            // MAX_RETRY at 3, the first and second retryable errors reload the source and prepare
            // again, and the third reaches the listener.
            val shouldRetry = shouldRetry(code) && ++errorRetryCount < MAX_RETRY
            if (shouldRetry) {
                lastSource?.let {
                    aliPlayer.setDataSource(UrlSource().apply { setUri(url(it)) })
                    aliPlayer.prepare()
                }
                return@setOnErrorListener
            }
            listener?.onError(errorInfo.code.value, errorInfo.msg)
        }
    }

    private fun shouldRetry(code: ErrorCode): Boolean = code in RETRYABLE_ERRORS

    companion object {
        private const val MAX_RETRY = 3

        /** 出错后会重新加载数据源重试的错误码。 */
        private val RETRYABLE_ERRORS = setOf(
            ErrorCode.ERROR_UNKNOWN_ERROR,
            // 连接/打开错误
            ErrorCode.ERROR_DEMUXER_OPENURL,
            ErrorCode.ERROR_DEMUXER_NO_VALID_STREAM,
            ErrorCode.ERROR_DEMUXER_OPENSTREAM,
            // 缓冲错误
            ErrorCode.ERROR_LOADING_TIMEOUT,
            // 解码错误
            ErrorCode.ERROR_DECODE_VIDEO,
            ErrorCode.ERROR_DECODE_AUDIO,
            // 网络错误
            ErrorCode.ERROR_NETWORK_UNKNOWN,
            ErrorCode.ERROR_NETWORK_RESOLVE,
            ErrorCode.ERROR_NETWORK_CONNECT_TIMEOUT,
            ErrorCode.ERROR_NETWORK_COULD_NOT_CONNECT,
            // 解码/编码
            ErrorCode.ERROR_CODEC_UNKNOWN,
            // 其他
            ErrorCode.ERROR_UNKNOWN,
            ErrorCode.ERROR_INERNAL_EXIT
        )
    }

    /** 根据 PlaySource 类型提取播放 URL */
    private fun url(source: PlaySource): String = when (source) {
        is PlaySource.Progressive -> source.url
        is PlaySource.Hls -> source.url
        is PlaySource.LiveStream -> source.url
    }
}
