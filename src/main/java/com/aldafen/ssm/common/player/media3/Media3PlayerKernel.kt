/*
 * Wraps an ExoPlayer behind IPlayerKernel so callers can drive playback from any thread: each
 * command is forwarded to the main thread, and stop and release wait for it to finish. A single
 * Exo listener turns player events into PlayerKernelListener callbacks. While playing, a
 * main-thread ticker also reports position and buffered position. Each PlaySource becomes a Media3
 * media source: progressive and HLS media are read through the shared cache, and live streams are
 * read from the network. Callers set the source, prepare, then start, and onRenderingStart fires
 * once per source.
 */
package com.aldafen.ssm.common.player.media3

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Surface
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.aldafen.ssm.common.manage.VideoPlayerManager
import com.aldafen.ssm.common.player.IPlayerKernel
import com.aldafen.ssm.common.player.PlaySource
import com.aldafen.ssm.common.player.PlayerKernelListener
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Media3 播放内核实现。
 */
class Media3PlayerKernel(context: Context) : IPlayerKernel {

    /**
     * Loops the current item and starts with the mute state and speed held by VideoPlayerManager,
     * so a new kernel matches those global settings.
     */
    private val exo: ExoPlayer = ExoPlayer.Builder(context).build().apply {
        repeatMode = Player.REPEAT_MODE_ONE
        volume = if (VideoPlayerManager.isMute) 0f else 1f
        playbackParameters = PlaybackParameters(VideoPlayerManager.speed)
    }

    /** Reads from the network; live streams read from it alone, so a replay gets the current broadcast. */
    private val upstreamFactory = DefaultDataSource.Factory(
        context,
        DefaultHttpDataSource.Factory()
    )

    /**
     * Media other than live streams is read through the shared disk cache. If the cache fails, the
     * rest of that request is read from upstream instead.
     */
    private val dataSourceFactory = CacheDataSource.Factory()
        .setCache(Media3CacheHolder.get(context.applicationContext))
        .setUpstreamDataSourceFactory(upstreamFactory)
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

    /**
     * Main-thread handler used both to move commands onto the player's thread and to schedule the
     * position ticker.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private var listener: PlayerKernelListener? = null

    /**
     * Last reported video size; both stay 0 until the first onVideoSizeChanged.
     */
    private var videoW: Int = 0
    private var videoH: Int = 0
    /**
     * The ticker runnable currently scheduled, kept so it can be removed; null when not ticking.
     */
    private var positionTicker: Runnable? = null
    /**
     * Set once onRenderingStart has been sent for the current source, and cleared by
     * setDataSource.
     */
    private var hasReportedRendering = false

    init {
        bindExoListener()
    }

    /**
     * Runs inline when already on the main thread, otherwise posts; posted blocks run in posting
     * order, so setDataSource then prepareAsync from a background thread stay ordered.
     */
    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post { block() }
        }
    }

    /**
     * Off the main thread this waits for the block, but only up to MAIN_HOP_TIMEOUT_MS; after a 2
     * s timeout the call returns and the posted block still runs later. On the main thread it runs
     * inline, so it never waits on itself.
     */
    private fun runOnMainBlocking(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
            return
        }
        val latch = CountDownLatch(1)
        mainHandler.post {
            try {
                block()
            } finally {
                latch.countDown()
            }
        }
        latch.await(MAIN_HOP_TIMEOUT_MS, TimeUnit.MILLISECONDS)
    }

    override fun attachSurface(surface: Surface?) {
        runOnMain {
            exo.setVideoSurface(surface)
        }
    }

    override fun setDataSource(source: PlaySource) {
        runOnMain {
            hasReportedRendering = false
            // Stopping first ends playback of the previous source before the new one is installed;
            // prepareAsync must follow for the new source to load.
            exo.stop()
            exo.setMediaSource(source.toMediaSource())
        }
    }

    override fun prepareAsync() {
        runOnMain {
            exo.prepare()
        }
    }

    override fun start() {
        runOnMain {
            exo.playWhenReady = true
            // Position updates run only after start; pause and stop cancel them.
            startPositionTicker()
        }
    }

    override fun pause() {
        runOnMain {
            exo.playWhenReady = false
            stopPositionTicker()
        }
    }

    override fun stop() {
        runOnMainBlocking {
            exo.stop()
            stopPositionTicker()
        }
    }

    override fun release() {
        runOnMainBlocking {
            // Clearing the listener before teardown means nothing from the release reaches the
            // caller.
            stopPositionTicker()
            listener = null
            exo.setVideoSurface(null)
            exo.release()
        }
    }

    override fun seekTo(positionMs: Long) {
        runOnMain {
            exo.seekTo(positionMs)
        }
    }

    override fun isMuted(): Boolean = exo.volume == 0f

    override fun setMuted(value: Boolean) {
        runOnMain {
            exo.volume = if (value) 0f else 1f
        }
    }

    override fun getSpeed(): Float = exo.playbackParameters.speed

    override fun setSpeed(value: Float) {
        runOnMain {
            exo.playbackParameters = PlaybackParameters(value)
        }
    }

    override fun getCurrentPositionMs(): Long = exo.currentPosition

    /**
     * ExoPlayer reports a negative duration while it is unknown, which becomes 0 here.
     */
    override fun getDurationMs(): Long = exo.duration.coerceAtLeast(0)

    override fun getVideoWidth(): Int = videoW

    override fun getVideoHeight(): Int = videoH

    override fun setListener(listener: PlayerKernelListener?) {
        this.listener = listener
    }

    private fun bindExoListener() {
        exo.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    // READY is reached again after a rebuffer or seek, so onPrepared can fire more
                    // than once per source.
                    Player.STATE_READY -> {
                        listener?.onPrepared(getDurationMs())
                    }

                    Player.STATE_ENDED -> {
                        listener?.onCompletion()
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                listener?.onPlayStateChanged(isPlaying)
                // Only the first switch to playing after a source change counts as rendering
                // start.
                if (isPlaying && !hasReportedRendering) {
                    hasReportedRendering = true
                    listener?.onRenderingStart()
                }
            }

            override fun onVideoSizeChanged(size: VideoSize) {
                videoW = size.width
                videoH = size.height
                listener?.onVideoSizeChanged(size.width, size.height)
            }

            override fun onPlayerError(error: PlaybackException) {
                listener?.onError(error.errorCode, error.message)
            }
        })
    }

    private fun startPositionTicker() {
        // Cancelling first keeps a single chain; otherwise each repeated start call would add
        // another 200 ms loop.
        stopPositionTicker()
        val runnable = object : Runnable {
            override fun run() {
                val duration = getDurationMs()
                listener?.onPositionUpdate(getCurrentPositionMs(), duration)
                // Buffered position is clamped at 0, as duration is.
                listener?.onBufferUpdate(exo.bufferedPosition.coerceAtLeast(0), duration)
                // Reposting the same object is what lets removeCallbacks end the loop; at 200 ms
                // that gives five updates a second.
                mainHandler.postDelayed(this, POSITION_INTERVAL_MS)
            }
        }
        positionTicker = runnable
        mainHandler.post(runnable)
    }

    private fun stopPositionTicker() {
        positionTicker?.let { mainHandler.removeCallbacks(it) }
        positionTicker = null
    }

    /**
     * Progressive and HLS media go through the caching factory, while live streams skip it and use
     * the network factory alone.
     */
    private fun PlaySource.toMediaSource(): MediaSource {
        val mediaItem = MediaItem.fromUri(url())
        return when (this) {
            is PlaySource.Progressive -> {
                ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(mediaItem)
            }

            is PlaySource.LiveStream -> {
                ProgressiveMediaSource.Factory(upstreamFactory)
                    .createMediaSource(mediaItem)
            }

            is PlaySource.Hls -> {
                HlsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(mediaItem)
            }
        }
    }

    /**
     * Each subtype has its own url property, so the when picks it case by case.
     */
    private fun PlaySource.url(): String {
        return when (this) {
            is PlaySource.Progressive -> url
            is PlaySource.Hls -> url
            is PlaySource.LiveStream -> url
        }
    }

    companion object {
        private const val POSITION_INTERVAL_MS = 200L
        /**
         * Upper bound on how long stop and release block a background caller.
         */
        private const val MAIN_HOP_TIMEOUT_MS = 2_000L
    }

}
