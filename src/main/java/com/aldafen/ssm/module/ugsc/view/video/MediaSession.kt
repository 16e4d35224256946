/*
 * Drives playback for a paged list of video holders. Page callbacks record the selected position,
 * start or pause the holder through the player host, and feed the preload engine. Every start path
 * checks both the isVisible flag and the optional startPolicy. Each successful start stores the
 * holder's video id in VideoPlayerManager. Watch time is measured from startTime, which the first
 * page selection or resetExposeTime sets and each trackPlayTime report moves forward.
 */
package com.aldafen.ssm.module.ugsc.view.video

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.VideoPlayerManager
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MediaSession<VH : IBaseMediaViewHolder>(
    private val playerHost: PlayerHost<VH>,
    private val trackEnable: Boolean = true,
    private val resetOnPageRelease: Boolean = true,
    private val startOnPrepared: Boolean = false,
    private val startPolicy: (() -> Boolean)? = null,
    private val onBlockedStart: ((VH, Boolean?) -> Unit)? = null,
    private val updateCurrentVideoId: Boolean = true
) {
    /** 当前页是否处于用户可见状态。 */
    var isVisible = false
    private var currentPosition: Int = 0
    /**
     * Read once at construction, so a later change to VideoPreloadEngines.current does not reach
     * this session.
     */
    private val preloadCoordinator: VideoPreloadEngine = VideoPreloadEngines.current

    private var startTime = 0L
    private var lastSeenHolder: VH? = null
    /**
     * Limits updateBufferPosition to one preload per selected page; onPageSelected clears it.
     */
    private var isPreloading: Boolean = false

    companion object {
        /**
         * Minimum buffer value before the next entry is preloaded.
         */
        private const val BUFFER_POSITION: Int = 5000
        private val dateFormatter: SimpleDateFormat by lazy {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)
        }
    }

    fun loadSources(videoList: List<VideoDetailsBean>?) {
        preloadCoordinator.setSources(videoList)
    }

    fun addSource(videoBeanList: List<VideoDetailsBean>?) {
        preloadCoordinator.addSources(videoBeanList)
    }

    fun addSourceToStart(videoBeanList: List<VideoDetailsBean>?) {
        preloadCoordinator.addSourcesToStart(videoBeanList)
    }

    fun addSource(videoBean: VideoDetailsBean, isFirst: Boolean = false) {
        preloadCoordinator.addSource(videoBean, isFirst)
    }

    fun remove(pos: Int) {
        preloadCoordinator.remove(pos)
    }

    fun updateBufferPosition(position: Int, buffer: Long) {
        // E.g. with page 3 selected, a report of (3, 6000) calls moveTo(3), which preloads the
        // next entry after 3. Later reports, and reports for other pages, are ignored until a new
        // page is selected.
        if (isPreloading.not() && position == currentPosition && buffer >= BUFFER_POSITION) {
            preloadCoordinator.moveTo(position)
            isPreloading = true
        }
    }

    fun onPrepared(position: Int, viewHolder: VH?) {
        // Only sessions built with startOnPrepared act here, and only if the prepared item is
        // still the selected page, visible and allowed to start.
        if (startOnPrepared.not() || viewHolder == null) return
        if (currentPosition != position || !isVisible || !canStart()) return
        playerHost.start(viewHolder)
        updateCurrentVideoId(viewHolder)
    }

    fun onPageSelected(position: Int, viewHolder: VH?) {
        currentPosition = position
        isPreloading = false
        // Drops any preload for the newly selected entry, even when the holder is null.
        preloadCoordinator.cancel(position)

        viewHolder ?: return

        lastSeenHolder = viewHolder
        viewHolder.startExpandAnim()

        playerHost.setSpeed(viewHolder, VideoPlayerManager.speed)
        // If the page is invisible but starting is allowed, the holder is left as it is. If
        // startPolicy refuses, the holder is paused regardless of visibility.
        if (isVisible && canStart()) {
            playerHost.startInnerPlayer(viewHolder)
            updateCurrentVideoId(viewHolder)
        } else if (!canStart()) {
            playerHost.pause(viewHolder)
        }

        // Only the first selection starts the clock; later pages count on from wherever
        // trackPlayTime last moved it.
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
    }

    fun onPageHideHalf(position: Int, viewHolder: VH?) {
        viewHolder ?: return

        playerHost.pause(viewHolder)
        viewHolder.showPlayIcon(false)
    }

    fun onPageRelease(position: Int, viewHolder: VH?) {
        viewHolder ?: return

        playerHost.pause(viewHolder)
        if (resetOnPageRelease) {
            playerHost.reset(viewHolder)
        }

        viewHolder.resetNewIdea()

        // Kept so trackPlayTime reports this holder's expose data.
        lastSeenHolder = viewHolder

        trackPlayTime()
    }

    fun trackPlayTime() {
        // Nothing is reported without expose data or before the clock has started.
        val expose = lastSeenHolder?.getRealExpose() ?: return

        if (startTime == 0L) return

        val endTime = System.currentTimeMillis()
        expose.startTime = dateFormatter.format(Date(startTime))
        // E.g. if startTime was 12500 ms ago, playTime is 12500. startTime then moves to now, so
        // the next report counts from here.
        expose.playTime = (endTime - startTime).toInt()
        startTime = endTime

        // The expose fields are filled even when sending is disabled.
        if (trackEnable) {
            SensorsAnalyticsAPI.getInstance().track(
                "VIDEO_LOOK_EVENT", expose.postId
            )
        }
    }

    fun resetExposeTime() {
        startTime = System.currentTimeMillis()
    }

    fun releasePreload() {
        preloadCoordinator.release()
    }

    fun seekTo(progress: Long, viewHolder: VH?) {
        viewHolder?.seekTo(progress)
    }

    fun playOrStop(viewHolder: VH?, isPlay: Boolean? = null, callback: ((Boolean) -> Unit)? = null) {
        viewHolder ?: return

        // A tap pauses if the host reports playing. Otherwise it starts only when visible and
        // allowed; a refused start does nothing, not even the callback.
        if (playerHost.isPlaying(viewHolder, isPlay)) {
            playerHost.pause(viewHolder)
            viewHolder.showPlayIcon(true)
            callback?.invoke(false)
            trackStopClick(viewHolder)
        } else if (isVisible && canStart()) {
            L.e("视频开始播放------->>>>>>>")
            playerHost.start(viewHolder)
            viewHolder.showPlayIcon(false)
            callback?.invoke(true)
            updateCurrentVideoId(viewHolder)
            trackPlayClick(viewHolder)
        }
    }

    fun stopPlay(viewHolder: VH?, isShowPauseIcon: Boolean? = true) {
        viewHolder ?: return

        playerHost.pause(viewHolder)
        viewHolder.showPlayIcon(isShowPauseIcon ?: true)
    }

    fun pause(viewHolder: VH?) {
        viewHolder ?: return
        playerHost.pause(viewHolder)
    }

    fun setMute(viewHolder: VH?, mute: Boolean) {
        viewHolder ?: return
        playerHost.setMute(viewHolder, mute)
    }

    fun startPlay(viewHolder: VH?, isShowPauseIcon: Boolean? = true) {
        viewHolder ?: return
        L.e("视频开始播放------->>>>>>>")
        // When startPolicy refuses, the holder is paused. If onBlockedStart is given, it replaces
        // the default icon handling.
        if (!canStart()) {
            playerHost.pause(viewHolder)
            onBlockedStart?.invoke(viewHolder, isShowPauseIcon)
                ?: viewHolder.showPlayIcon(isShowPauseIcon ?: true)
            return
        }
        // An invisible page is not started but still hides the play icon.
        if (isVisible) {
            playerHost.start(viewHolder)
            updateCurrentVideoId(viewHolder)
        }
        viewHolder.showPlayIcon(false)
    }

    fun recoverPlay(viewHolder: VH?, videoInfo: VideoDetailsBean) {
        viewHolder ?: return

        if (isVisible && canStart()) {
            playerHost.recover(viewHolder, videoInfo)
            updateCurrentVideoId(viewHolder)
            viewHolder.showPlayIcon(false)
        }
    }

    fun isPlaying(viewHolder: VH?): Boolean {
        viewHolder ?: return false
        return playerHost.isPlaying(viewHolder)
    }

    fun destroy(viewHolder: VH?) {
        viewHolder ?: return
        playerHost.release(viewHolder)
    }

    fun setSpeed(viewHolder: VH?, speed: Float) {
        viewHolder ?: return
        playerHost.setSpeed(viewHolder, speed)
    }

    /**
     * Without a policy, starting is always allowed.
     */
    private fun canStart(): Boolean = startPolicy?.invoke() ?: true

    private fun updateCurrentVideoId(viewHolder: VH) {
        if (updateCurrentVideoId.not()) return
        // A null id returns early, leaving the stored id unchanged.
        VideoPlayerManager.currentSelectVideoId = playerHost.currentVideoId(viewHolder) ?: return
    }

    private fun trackStopClick(viewHolder: VH) {
        if (playerHost.shouldTrackPlayClick(viewHolder)) {
            SensorsAnalyticsAPI.getInstance().track(
                "VIDEO_STOP_CLICK",
                viewHolder.getRealExpose()?.postId
            )
        }
    }

    private fun trackPlayClick(viewHolder: VH) {
        if (playerHost.shouldTrackPlayClick(viewHolder)) {
            SensorsAnalyticsAPI.getInstance().track(
                "VIDEO_PLAY_CLICK",
                viewHolder.getRealExpose()?.postId
            )
        }
    }
}
