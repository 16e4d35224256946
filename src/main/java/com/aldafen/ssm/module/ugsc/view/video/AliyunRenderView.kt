/*
 * Hosts one video surface for a shared player kernel: a TextureView sits inside an
 * AspectRatioFrameLayout, and bindVideo, bindUrl or bindMusicUrl give the kernel a PlaySource and
 * start asynchronous preparation. Kernel callbacks arrive at kernelListener, which records play
 * state, adjusts the frame's aspect ratio and forwards each event to the PlayerListener, passing
 * -1 wherever a first integer argument is taken. The TextureView's surface listener wraps a new
 * Surface and attaches it to the kernel when the texture becomes available, and detaches and
 * releases it when the texture is destroyed. Surface creation and preparation may finish in either
 * order, and the flags mHasCreateSurface and mHasPrepared let whichever finishes second seek to
 * zero. release() tears down the kernel, surface, listener and flags, after which calls through
 * aliPlayer do nothing until bindVideo binds a kernel again.
 */
package com.aldafen.ssm.module.ugsc.view.video

import android.content.Context
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.text.TextUtils
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.ui.AspectRatioFrameLayout
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.blankj.utilcode.util.LogUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.VideoPlaybackDebugMetrics
import com.aldafen.ssm.common.manage.VideoPlayerManager
import com.aldafen.ssm.common.player.IPlayerKernel
import com.aldafen.ssm.common.player.PlaySource
import com.aldafen.ssm.common.player.PlayerKernelListener
import com.aldafen.ssm.common.ui.widget.PlayerListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class AliyunRenderView(context: Context) {

    companion object {
        /**
         * Tag on every videoDiag line, so the diagnostic trail can be filtered apart from other
         * logs.
         */
        private const val PLAY_DIAG_PREFIX = "AUI_PLAY_DIAG"
        /**
         * Values written to mPlayerState by onPlayStateChanged. The initial and post-release value
         * 0 matches neither, so isPlaying and isPause both report false in that state.
         */
        private const val STATE_STARTED = 3
        private const val STATE_PAUSED = 4
    }

    /**
     * Each line carries this instance's identity hash, so logs from several render views in one
     * process can be told apart.
     */
    private fun videoDiag(message: String) {
        L.i("$PLAY_DIAG_PREFIX render=${System.identityHashCode(this)} $message")
    }

    /**
     * Kernel currently driving this view. bindVideo sets it and release clears it. Every call on
     * it is a safe call, so a null kernel turns those calls into no-ops.
     */
    var aliPlayer: IPlayerKernel? = null
    var videoBean: VideoDetailsBean? = null
        private set

    /**
     * Opaque so the TextureView is not blended with content beneath it. It fills its
     * AspectRatioFrameLayout parent.
     */
    val realTextureView = TextureView(context).apply {
        isOpaque = true
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
    }

    /**
     * This is the view that callers insert into their layouts. It starts in zoom mode, and
     * applyVideoAspectRatio switches it between fit and zoom once a width and height are known.
     */
    val textureViewOnly: AspectRatioFrameLayout = AspectRatioFrameLayout(context).apply {
        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        addView(realTextureView)
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
    }

    /**
     * Surface wrapped around the TextureView's SurfaceTexture. It is created in
     * onSurfaceTextureAvailable, and released and nulled by the destroyed callback, detachSurface
     * and release.
     */
    var currentSurface: Surface? = null
    /**
     * mHasCreateSurface and mHasPrepared are the two halves of the condition in invokeSeekTo. Both
     * are cleared once the seek fires, so it happens once per surface and prepare pair.
     */
    private var mHasCreateSurface = false
    private var mHasPrepared = false
    private var mOnPlayerListener: PlayerListener? = null
    private val mCoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var mPlayerState = 0
    private var prepareJob: Job? = null
    /**
     * This is set only to zero: here, in onRenderingStart and in release. While it is above zero,
     * onPrepared takes the retry branch instead of the normal path.
     */
    private var errorTryCount = 0
    /**
     * These scale and height values are stored by setLandscapeScaleState and setCancelScale. They
     * are read back only by the threshold and getter methods near the end of the class.
     */
    private var smallScale = 0f
    private var cancelScale = 0f
    private var realVideoHeight = 0

    /**
     * Set to true once bindVideo has given the kernel a source, and back to false only in release.
     */
    var isBind = false

    /**
     * Example: 1920x1080 gives a ratio of about 1.78 and RESIZE_MODE_FIT, and 720x1280 gives
     * 0.5625 and RESIZE_MODE_ZOOM. A square 1000x1000 counts as landscape and fits. A zero or
     * negative dimension leaves the layout untouched.
     */
    private fun applyVideoAspectRatio(videoW: Int, videoH: Int) {
        if (videoW <= 0 || videoH <= 0) return

        val ratio = videoW.toFloat() / videoH.toFloat()

        textureViewOnly.setAspectRatio(ratio)

        // Landscape video fits, portrait video zooms (crops) to fill
        textureViewOnly.resizeMode =
            if (videoW >= videoH) {
                AspectRatioFrameLayout.RESIZE_MODE_FIT
            } else {
                AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            }
    }

    /**
     * A single listener instance is reused across binds. bindKernelListener installs it on
     * whatever kernel aliPlayer holds at the time.
     */
    private val kernelListener = object : PlayerKernelListener {
        override fun onPrepared(durationMs: Long) {
            L.i("onPrepared ---> [${this@AliyunRenderView}]")
            videoDiag(
                "onPrepared duration=$durationMs media=${videoBean?.let { stableMediaId(it) }} postId=${videoBean?.postId} kernel=${kernelDebugId()} hasSurface=$mHasCreateSurface hasPrepared=$mHasPrepared visible=${isViewVisibleOnScreen(textureViewOnly)} errorTryCount=$errorTryCount",
            )
            // Retry path: the prepared stream is started only if it still belongs to the video
            // VideoPlayerManager has selected and the frame is on screen. mHasPrepared is not set
            // and the PlayerListener gets no onPrepared, so the seek-to-zero handshake is skipped.
            if (errorTryCount > 0) {
                if (VideoPlayerManager.currentSelectVideoId == videoBean?.video?.videoId) {
                    if (isViewVisibleOnScreen(textureViewOnly)) {
                        aliPlayer?.start()
                    }
                }
                return
            }
            // Marks preparation as done. invokeSeekTo then seeks to zero only if the surface
            // already exists; otherwise onSurfaceTextureAvailable completes the pair later.
            mHasPrepared = true
            invokeSeekTo()
            mOnPlayerListener?.onPrepared(-1)
        }

        override fun onRenderingStart() {
            // The first rendered frame ends any retry sequence, so the next onPrepared goes
            // through the normal path.
            errorTryCount = 0
            L.i("onRenderingStart ---> [${this@AliyunRenderView}]")
            videoDiag(
                "onRenderingStart media=${videoBean?.let { stableMediaId(it) }} postId=${videoBean?.postId} kernel=${kernelDebugId()} state=$mPlayerState visible=${isViewVisibleOnScreen(textureViewOnly)} surface=${System.identityHashCode(currentSurface)}",
            )
            // Without a bound bean, neither the metrics nor the PlayerListener are told that
            // rendering started.
            val bean = videoBean ?: return
            val duration = aliPlayer?.getDurationMs() ?: 0L
            VideoPlaybackDebugMetrics.renderingStart(
                "AliyunRenderView",
                stableMediaId(bean),
                aliPlayer,
                duration,
            )
            mOnPlayerListener?.onRenderingStart(-1, duration, bean)
        }

        override fun onPlayStateChanged(isPlaying: Boolean) {
            // isPlaying and isPause read this value. The listener receives the inverse as a paused
            // flag.
            mPlayerState = if (isPlaying) STATE_STARTED else STATE_PAUSED
            videoDiag(
                "onPlayStateChanged isPlaying=$isPlaying media=${videoBean?.let { stableMediaId(it) }} kernel=${kernelDebugId()}",
            )
            mOnPlayerListener?.onPlayStateChanged(-1, !isPlaying)
        }

        override fun onPositionUpdate(positionMs: Long, durationMs: Long) {
            // The position is forwarded twice: as onVideoPosition with the bean, and as an
            // InfoBean with code CurrentPosition. With no bean, neither is sent.
            val bean = videoBean ?: return
            mOnPlayerListener?.onVideoPosition(positionMs, durationMs, bean)
            val cp = InfoBean().apply {
                code = InfoCode.CurrentPosition
                extraValue = positionMs
            }
            mOnPlayerListener?.onInfo(-1, cp)
        }

        override fun onBufferUpdate(bufferedPositionMs: Long, durationMs: Long) {
            // The buffered position goes out only through onInfo. Unlike position updates, it does
            // not require a bound bean.
            val bp = InfoBean().apply {
                code = InfoCode.BufferedPosition
                extraValue = bufferedPositionMs
            }
            mOnPlayerListener?.onInfo(-1, bp)
        }

        override fun onCompletion() {
            // Returns without notifying anyone when no bean is bound.
            val bean = videoBean?.apply { L.e("onCompletion title=${title}") } ?: return
            videoDiag(
                "onCompletion media=${stableMediaId(bean)} postId=${bean.postId} kernel=${kernelDebugId()}",
            )
            mOnPlayerListener?.onCompletion(-1, bean)
        }

        override fun onError(code: Int, message: String?) {
            L.e("视频播放失败 code=$code msg=$message")
            videoDiag(
                "onError code=$code msg=$message media=${videoBean?.let { stableMediaId(it) }} postId=${videoBean?.postId} kernel=${kernelDebugId()} state=$mPlayerState visible=${isViewVisibleOnScreen(textureViewOnly)}",
            )
            // Errors are counted and forwarded only when a bean is bound. The kernel is not
            // stopped or prepared again here.
            videoBean?.let {
                VideoPlaybackDebugMetrics.playbackError("AliyunRenderView", stableMediaId(it))
                mOnPlayerListener?.onError(it)
            }
        }

        override fun onVideoSizeChanged(width: Int, height: Int) {
            videoDiag(
                "onVideoSizeChanged width=$width height=$height media=${videoBean?.let { stableMediaId(it) }} kernel=${kernelDebugId()}",
            )
            // The real decoded size replaces the cover-image estimate that bindVideo may have
            // applied.
            applyVideoAspectRatio(width, height)
            mOnPlayerListener?.onVideoSizeChanged(width, height)
        }
    }

    /**
     * Called by bindVideo and reprepareCurrentVideo, so the current kernel reports to
     * kernelListener and the TextureView's surface events reach this instance. A TextureView holds
     * one surface listener, so the new object replaces the previous one.
     */
    private fun bindKernelListener() {
        aliPlayer?.setListener(kernelListener)
        realTextureView.surfaceTextureListener =
            object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    surfaceTexture: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    // The flag is set before invokeSeekTo, so that if the kernel was already
                    // prepared, the seek to zero fires now.
                    mHasCreateSurface = true
                    videoDiag(
                        "surfaceAvailable size=${width}x${height} media=${videoBean?.let { stableMediaId(it) }} kernel=${kernelDebugId()}",
                    )
                    invokeSeekTo()
                    // A new Surface is created for each available texture and given to the kernel
                    // as its output.
                    currentSurface = Surface(surfaceTexture)
                    aliPlayer?.attachSurface(currentSurface)
                }

                override fun onSurfaceTextureSizeChanged(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    videoDiag(
                        "surfaceSizeChanged size=${width}x${height} media=${videoBean?.let { stableMediaId(it) }} kernel=${kernelDebugId()}",
                    )
                }

                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    videoDiag(
                        "surfaceDestroyed media=${videoBean?.let { stableMediaId(it) }} kernel=${kernelDebugId()} surface=${System.identityHashCode(currentSurface)}",
                    )
                    // The kernel is detached before the Surface is released, so it is no longer
                    // pointed at a released Surface.
                    aliPlayer?.attachSurface(null)
                    currentSurface?.release()
                    currentSurface = null
                    // Returning true tells TextureView to release the SurfaceTexture itself.
                    return true
                }

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                }
            }
    }

    /**
     * Detaches textureViewOnly from any current parent and returns it. The caller can then add it
     * to a new container without the already-has-parent failure from ViewGroup.addView.
     */
    fun initTextureView(): View? {
        videoDiag(
            "initTextureView media=${videoBean?.let { stableMediaId(it) }} parent=${textureViewOnly.parent != null} kernel=${kernelDebugId()}",
        )
        removeTextureView()
        return textureViewOnly
    }

    fun removeTextureView() {
        // Does nothing when the frame has no parent; otherwise the parent is cast to ViewGroup.
        if (textureViewOnly.parent != null) {
            videoDiag(
                "removeTextureView media=${videoBean?.let { stableMediaId(it) }} parent=${textureViewOnly.parent?.javaClass?.simpleName}",
            )
            (textureViewOnly.parent as ViewGroup).removeView(textureViewOnly)
        }
    }

    fun resetTextureViewScale() {
        // Restores unit scale and puts the vertical pivot at the top edge.
        setTextureViewScale(1f, 1f, 0f)
    }

    fun setTextureViewScale(scaleX: Float, scaleY: Float = scaleX, pivotY: Float? = null) {
        // The horizontal pivot is centred only once the view has a measured width; before layout
        // the existing pivot is kept. pivotY changes only when a value is passed.
        if (textureViewOnly.width > 0) {
            textureViewOnly.pivotX = textureViewOnly.width.toFloat() / 2.toFloat()
        }
        textureViewOnly.scaleX = scaleX
        textureViewOnly.scaleY = scaleY
        if (pivotY != null) {
            textureViewOnly.pivotY = pivotY
        }
    }

    /**
     * Any size other than MATCH_PARENT in both dimensions switches to RESIZE_MODE_FILL, so the
     * video stretches to the given box. Passing MATCH_PARENT twice leaves the resize mode as it
     * was. The cast expects FrameLayout.LayoutParams, the type assigned when the frame is built.
     */
    fun setTextureViewSize(width : Int,height : Int){
        val lp = textureViewOnly.layoutParams as ViewGroup.LayoutParams
        (lp as FrameLayout.LayoutParams).gravity = Gravity.CENTER
        lp.width = width
        lp.height = height
        textureViewOnly.layoutParams = lp
        if (width != ViewGroup.LayoutParams.MATCH_PARENT || height != ViewGroup.LayoutParams.MATCH_PARENT) {
            textureViewOnly.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        }
    }

    /**
     * setTextureViewSize with MATCH_PARENT does not undo RESIZE_MODE_FILL, so this method
     * reapplies the aspect ratio and the fit or zoom mode from the kernel's video size. If the
     * kernel reports no size yet, the frame stays in fill mode.
     */
    fun resetTextureViewSize() {
        textureViewOnly.translationY = 0f

        setTextureViewSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)

        val videoWidth = aliPlayer?.getVideoWidth() ?: 0
        val videoHeight = aliPlayer?.getVideoHeight() ?: 0

        if (videoWidth > 0 && videoHeight > 0) {
            applyVideoAspectRatio(videoWidth, videoHeight)
        }

    }

    fun setTextureViewY(y: Float) {
        textureViewOnly.y = y
    }

    fun getTextureViewY(): Float = textureViewOnly.y

    fun getTextureViewScaleX(): Float = textureViewOnly.scaleX

    fun setTextureViewTag(tag: Any?) {
        textureViewOnly.tag = tag
    }

    fun getTextureViewTag(): Any? = textureViewOnly.tag

    fun clearTextureViewTag() {
        textureViewOnly.tag = null
    }

    fun textureViewWidth(): Int = textureViewOnly.width

    fun textureViewHeight(): Int = textureViewOnly.height

    /**
     * Runs only when both the surface and preparation are done, in whichever order they arrive. It
     * restarts playback from position 0 and clears both flags.
     */
    private fun invokeSeekTo() {
        if (mHasCreateSurface && mHasPrepared) {
            videoDiag(
                "invokeSeekTo media=${videoBean?.let { stableMediaId(it) }} kernel=${kernelDebugId()}",
            )
            aliPlayer?.seekTo(0)
            mHasCreateSurface = false
            mHasPrepared = false
        }
    }

    /**
     * Stores the bean before resolving a source, so videoBean changes even when no URL is found
     * and the method returns without touching the kernel. Unlike bindVideo, it neither rebinds
     * listeners nor sets isBind.
     */
    fun bindUrl(bean: VideoDetailsBean) {
        videoBean = bean
        val source =
            toPlaySource(bean) ?: run {
                // Fallback: a locally cached upload path, stored under the post id as a string.
                val uploadUrl =
                    bean.postId?.let { SpManager.getUploadVideoPathCache(it.toString()) }
                if (!uploadUrl.isNullOrEmpty()) {
                    PlaySource.Progressive(uploadUrl)
                } else {
                    return
                }
            }
        L.i("[BIND_URL] [$this][${urlOf(source)}]")
        videoDiag(
            "bindUrl media=${stableMediaId(bean)} postId=${bean.postId} source=${urlOf(source)} kernel=${kernelDebugId()}",
        )
        aliPlayer?.setDataSource(source)
        aliPlayer?.prepareAsync()
    }

    /**
     * Plays the bean's background music through the same kernel. A null bean or an empty music URL
     * stops the kernel instead of preparing it.
     */
    fun bindMusicUrl(bean: VideoDetailsBean?) {
        LogUtils.e("绑定图文里面的音乐")
        videoBean = bean
        val musicUrl = bean?.musicDto?.url
        if (!TextUtils.isEmpty(musicUrl)) {
            videoDiag(
                "bindMusicUrl media=${bean?.let { stableMediaId(it) }} postId=${bean?.postId} url=${musicUrl} kernel=${kernelDebugId()}",
            )
            aliPlayer?.setDataSource(PlaySource.Progressive(musicUrl!!))
            aliPlayer?.prepareAsync()
        } else {
            videoDiag(
                "bindMusicUrl stop reason=emptyUrl media=${bean?.let { stableMediaId(it) }} postId=${bean?.postId} kernel=${kernelDebugId()}",
            )
            aliPlayer?.stop()
        }
    }

    fun openLoopPlay(openLoopPlay: Boolean) {
    }

    /**
     * A null kernel or bean leaves all state unchanged. Otherwise the steps run in this order:
     * adopt the bean and kernel, install listeners, pre-size from the cover image, apply the
     * global mute flag, set the source and start asynchronous preparation.
     */
    fun bindVideo(kernel: IPlayerKernel?, bean: VideoDetailsBean?) {
        val t0 = System.currentTimeMillis()
        if (kernel == null || bean == null) {
            videoDiag(
                "bindVideo skip kernel=${System.identityHashCode(kernel)} bean=${bean?.let { stableMediaId(it) }}",
            )
            return
        }
        videoBean = bean
        aliPlayer = kernel
        videoDiag(
            "bindVideo start media=${stableMediaId(bean)} postId=${bean.postId} kernel=${kernelDebugId()} sourceVideo=${bean.video?.videoUrl} sourceFlv=${bean.video?.flvUrl} live=${bean.liveShowUrl}",
        )
        VideoPlaybackDebugMetrics.bindStart("AliyunRenderView", stableMediaId(bean), kernel)
        bindKernelListener()
        // The cover image dimensions give an aspect ratio before the decoder reports the real
        // size. Missing or zero values leave the current layout as it is.
        val imageWidth = bean.video?.image?.width ?: 0
        val imageHeight = bean.video?.image?.height ?: 0

        if (imageWidth > 0 && imageHeight > 0) {
            applyVideoAspectRatio(imageWidth, imageHeight)
        }


        // The mute state comes from VideoPlayerManager, not from the bean.
        kernel.setMuted(VideoPlayerManager.isMute)
        val source =
            toPlaySource(bean) ?: run {
                val uploadUrl =
                    bean.postId?.let { SpManager.getUploadVideoPathCache(it.toString()) }
                if (!uploadUrl.isNullOrEmpty()) PlaySource.Progressive(uploadUrl) else null
            }
        // With no source, the kernel is stopped and neither prepareAsync nor isBind is reached.
        if (source != null) {
            L.i("[BIND] [$this][${urlOf(source)}]")
            videoDiag(
                "bindVideo source media=${stableMediaId(bean)} source=${urlOf(source)} kernel=${kernelDebugId()}",
            )
            kernel.setDataSource(source)
        } else {
            videoDiag(
                "bindVideo noSource media=${stableMediaId(bean)} postId=${bean.postId} kernel=${kernelDebugId()}",
            )
            kernel.stop()
            return
        }
        L.e("TimeTrack ->bindVideo:${System.currentTimeMillis() - t0}")
        isBind = true
        prepareJob?.cancel()
        prepareJob = null
        videoDiag(
            "bindVideo prepare media=${stableMediaId(bean)} cost=${System.currentTimeMillis() - t0}ms kernel=${kernelDebugId()}",
        )
        kernel.prepareAsync()
    }

    /**
     * Prepares the current kernel again with the bean's source: stop() -> setDataSource() -> prepareAsync().
     * Returns false when there is no kernel or no playable source.
     */
    fun reprepareCurrentVideo(bean: VideoDetailsBean): Boolean {
        // Unlike bindVideo, this keeps the kernel that is already bound and fails when none is
        // bound.
        val kernel = aliPlayer ?: run {
            videoDiag(
                "reprepare skip reason=noKernel media=${stableMediaId(bean)} postId=${bean.postId}",
            )
            return false
        }
        videoBean = bean
        VideoPlaybackDebugMetrics.bindStart("AliyunRenderViewRecover", stableMediaId(bean), kernel)
        bindKernelListener()

        val source =
            toPlaySource(bean) ?: run {
                val uploadUrl =
                    bean.postId?.let { SpManager.getUploadVideoPathCache(it.toString()) }
                if (!uploadUrl.isNullOrEmpty()) PlaySource.Progressive(uploadUrl) else null
            }
        if (source == null) {
            videoDiag(
                "reprepare skip reason=noSource media=${stableMediaId(bean)} postId=${bean.postId} kernel=${kernelDebugId()}",
            )
            return false
        }

        videoDiag(
            "reprepare media=${stableMediaId(bean)} postId=${bean.postId} source=${urlOf(source)} kernel=${kernelDebugId()}",
        )
        mHasPrepared = false
        // When a surface already exists, the texture-available callback has already run for it, so
        // the flag is taken from currentSurface. The next onPrepared then completes the pair and
        // seeks to zero.
        mHasCreateSurface = currentSurface != null
        kernel.stop()
        kernel.setDataSource(source)
        kernel.prepareAsync()
        return true
    }

    /**
     * Pauses and then stops the kernel but keeps it bound, along with the surface, the bean and
     * the listeners.
     */
    fun unbind() {
        L.i("[UNBIND] [$this]")
        videoDiag(
            "unbind media=${videoBean?.let { stableMediaId(it) }} kernel=${kernelDebugId()}",
        )
        aliPlayer?.pause()
        aliPlayer?.stop()
    }

    /**
     * Releases this view's surface and clears the surface flag, so a later onPrepared waits for a
     * fresh onSurfaceTextureAvailable before seeking. The frame is also taken out of its parent.
     */
    fun detachSurface() {
        videoDiag(
            "detachSurface media=${videoBean?.let { stableMediaId(it) }} kernel=${kernelDebugId()} surface=${System.identityHashCode(currentSurface)}",
        )
        aliPlayer?.attachSurface(null)
        currentSurface?.release()
        currentSurface = null
        mHasCreateSurface = false
        removeTextureView()
    }

    fun setIsMute(b :Boolean){
        aliPlayer?.setMuted(b)
    }

    fun setSpeed(speed: Float) {
        aliPlayer?.setSpeed(speed)
    }

    /**
     * Compares by identity. It returns false when no kernel is bound, even if null is passed.
     */
    fun isBoundTo(kernel: IPlayerKernel?): Boolean {
        return aliPlayer != null && aliPlayer === kernel
    }

    fun kernelDebugId(): String = aliPlayer?.let { System.identityHashCode(it).toString() } ?: "null"

    /**
     * Only stores the values; the threshold methods below read them.
     */
    fun setLandscapeScaleState(smallScale: Float, realVideoHeight: Int) {
        this.smallScale = smallScale
        this.realVideoHeight = realVideoHeight
    }

    fun setCancelScale(cancelScale: Float) {
        this.cancelScale = cancelScale
    }

    fun resetStartY(): Float = smallScale

    fun cancelStartY(): Float = cancelScale

    fun shouldResetTextureViewSize(containerHeight: Int): Boolean {
        // Example: containerHeight 2000 and realVideoHeight 600 give a threshold of 1000 - 300 =
        // 700. A cancelScale of 750 returns true and 650 returns false.
        return cancelScale >= containerHeight / 2f - realVideoHeight / 2f
    }

    /**
     * For example, a cancelScale of 300 against a smallScale of 250 returns true.
     */
    fun shouldResetTextureViewOnCancel(): Boolean = cancelScale >= smallScale

    fun scaleStateLog(): String = "$cancelScale:$smallScale"

    fun getVideoWidth(): Int = aliPlayer?.getVideoWidth() ?: 0

    fun getVideoHeight(): Int = aliPlayer?.getVideoHeight() ?: 0

    /**
     * Both results come from the last onPlayStateChanged. Before any callback, or after release,
     * both are false.
     */
    fun isPlaying(): Boolean = mPlayerState == STATE_STARTED

    fun isPause(): Boolean = mPlayerState == STATE_PAUSED

    /**
     * The steps run in a set order. The listener is removed before the kernel is stopped and
     * released, and the surface is detached from the kernel before it is released. The coroutine
     * scope is cancelled for good, and the flags and bean state return to their initial values.
     */
    fun release() {
        videoDiag(
            "release media=${videoBean?.let { stableMediaId(it) }} kernel=${kernelDebugId()} surface=${System.identityHashCode(currentSurface)}",
        )
        prepareJob?.cancel()
        prepareJob = null

        mCoroutineScope.cancel()
        aliPlayer?.setListener(null)
        aliPlayer?.attachSurface(null)
        aliPlayer?.stop()
        aliPlayer?.release()
        aliPlayer = null

        // With the surface listener removed, a later texture create or destroy does not reach the
        // released Surface or the cleared kernel.
        realTextureView.surfaceTextureListener = null
        currentSurface?.release()
        currentSurface = null
        removeTextureView()

        mOnPlayerListener = null
        videoBean = null
        mPlayerState = 0

        mHasPrepared = false
        mHasCreateSurface = false
        errorTryCount = 0
        isBind = false
    }

    fun setOnPlayerListener(playerListener: PlayerListener?) {
        mOnPlayerListener = playerListener
    }

    fun playerListenerIsNull(): Boolean = mOnPlayerListener == null

    /**
     * Starts only when the frame is shown and at least part of it is on screen. Otherwise the
     * request is logged and dropped, not deferred.
     */
    fun start() {
        L.i("start video ---> [$this]")
        val visible = isViewVisibleOnScreen(textureViewOnly)
        videoDiag(
            "start request media=${videoBean?.let { stableMediaId(it) }} postId=${videoBean?.postId} kernel=${kernelDebugId()} visible=$visible isShown=${textureViewOnly.isShown} state=$mPlayerState surface=${System.identityHashCode(currentSurface)}",
        )
        if (visible) {
            aliPlayer?.start()
        } else {
            videoDiag(
                "start skip reason=notVisible media=${videoBean?.let { stableMediaId(it) }} kernel=${kernelDebugId()}",
            )
        }
    }

    fun pause() {
        L.i("pause video ---> [$this]")
        videoDiag(
            "pause media=${videoBean?.let { stableMediaId(it) }} kernel=${kernelDebugId()} state=$mPlayerState",
        )
        aliPlayer?.pause()
    }

    /**
     * reset, clearScreen and stop all just stop the kernel; they differ only in their log text.
     */
    fun reset() {
        L.i("reset video ---> [$this]")
        videoDiag(
            "reset media=${videoBean?.let { stableMediaId(it) }} kernel=${kernelDebugId()} state=$mPlayerState",
        )
        aliPlayer?.stop()
    }

    fun clearScreen() {
        L.i("clearScreen ---> [$this]")
        videoDiag(
            "clearScreen media=${videoBean?.let { stableMediaId(it) }} kernel=${kernelDebugId()} state=$mPlayerState",
        )
        aliPlayer?.stop()
    }

    fun stop() {
        L.i("stop video ---> [$this]")
        videoDiag(
            "stop media=${videoBean?.let { stableMediaId(it) }} kernel=${kernelDebugId()} state=$mPlayerState",
        )
        aliPlayer?.stop()
    }

    /**
     * The position goes straight to the kernel. invokeSeekTo uses the same call with 0.
     */
    fun seekTo(progress: Long) {
        aliPlayer?.seekTo(progress)
    }

    /**
     * isShown requires this view and all its ancestors to be visible and attached.
     * getGlobalVisibleRect then returns false if none of the view lies within the visible screen
     * area.
     */
    private fun isViewVisibleOnScreen(view: View?): Boolean {
        if (view == null || !view.isShown) return false
        val rect = Rect()
        return view.getGlobalVisibleRect(rect)
    }
    /**
     * Used only to log the chosen URL.
     */
    private fun urlOf(source: PlaySource): String =
        when (source) {
            is PlaySource.Progressive -> source.url
            is PlaySource.Hls -> source.url
            is PlaySource.LiveStream -> source.url
        }

    /**
     * Priority order: live beans use liveShowUrl as a LiveStream. Other beans use video.videoUrl
     * as progressive, then video.flvUrl, which becomes Hls when it contains .m3u8 in any letter
     * case (for example a path ending in .M3U8) and progressive otherwise. A live bean with no
     * live URL returns null without trying the video URLs.
     */
    private fun toPlaySource(bean: VideoDetailsBean): PlaySource? {
        return if (bean.isLiveType()) {
            val liveUrl = bean.liveShowUrl
            if (!liveUrl.isNullOrEmpty()) PlaySource.LiveStream(liveUrl) else null
        } else {
            val httpVideoUrl = bean.video?.videoUrl
            if (!httpVideoUrl.isNullOrEmpty()) {
                PlaySource.Progressive(httpVideoUrl)
            } else {
                val fallbackUrl = bean.video?.flvUrl
                if (!fallbackUrl.isNullOrEmpty()) {
                    if (fallbackUrl.contains(".m3u8", ignoreCase = true)) {
                        PlaySource.Hls(fallbackUrl)
                    } else {
                        PlaySource.Progressive(fallbackUrl)
                    }
                } else {
                    null
                }
            }
        }
    }
}
