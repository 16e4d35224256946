/*
 * Collects debug counters and timings for short-video playback: player create and release, view
 * holder attach, detach and recycle, and the time from bind to first rendered frame. Every public
 * hook returns at once unless enabled is true, and verbose-only events log only when
 * verboseEnabled is also true. Counters are atomics and bind times sit in a ConcurrentHashMap, so
 * hooks can be called from several threads; summaries of all counters are rate-limited by
 * SAMPLE_INTERVAL_MS. bindStart must run before renderingStart for the same mediaId for a
 * first-frame cost to be logged.
 */
package com.aldafen.ssm.common.manage

import android.os.SystemClock
import com.blankj.utilcode.util.LogUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object VideoPlaybackDebugMetrics {
    private const val TAG = "ShortVideoMetric"
    private const val SAMPLE_INTERVAL_MS = 1000L

    var enabled: Boolean = false
    var verboseEnabled: Boolean = false

    /**
     * Bind time per media id; an entry is removed only by renderingStart for the same id.
     */
    private val bindStartTimes = ConcurrentHashMap<String, Long>()
    private val playerCreateCount = AtomicInteger()
    private val playerReleaseCount = AtomicInteger()
    /**
     * Incremented on create and decremented on release, never below zero.
     */
    private val activePlayerCount = AtomicInteger()
    private val holderAttachCount = AtomicInteger()
    private val holderDetachCount = AtomicInteger()
    private val holderRecycleCount = AtomicInteger()

    @Volatile
    private var currentMediaId: String? = null

    @Volatile
    private var lastSummaryLogTime = 0L

    private fun logVerbose(message: String) {
        if (!verboseEnabled) return
        LogUtils.d("$TAG $message")
    }

    /**
     * Uses elapsedRealtime, which is unaffected by wall-clock changes, for the interval check.
     */
    private fun logSummaryIfNeeded(reason: String) {
        val now = SystemClock.elapsedRealtime()
        // Skips unless a full interval has passed since the last summary: with the last at 5000
        // ms, an event at 5600 ms is skipped and one at 6000 ms logs.
        if (now - lastSummaryLogTime < SAMPLE_INTERVAL_MS) return
        lastSummaryLogTime = now
        LogUtils.d(
            "$TAG summary reason=$reason active=${activePlayerCount.get()} created=${playerCreateCount.get()} released=${playerReleaseCount.get()} attach=${holderAttachCount.get()} detach=${holderDetachCount.get()} recycle=${holderRecycleCount.get()} current=$currentMediaId"
        )
    }

    fun playerCreate(key: String, player: Any?) {
        if (!enabled) return
        val created = playerCreateCount.incrementAndGet()
        val active = activePlayerCount.incrementAndGet()
        LogUtils.d("$TAG playerCreate key=$key player=$player created=$created active=$active")
        logSummaryIfNeeded("playerCreate")
    }

    /**
     * Reuse changes no counter and is logged only in verbose mode.
     */
    fun playerReuse(key: String, player: Any?) {
        if (!enabled) return
        logVerbose("playerReuse key=$key player=$player active=${activePlayerCount.get()}")
    }

    fun playerRelease(player: Any?) {
        if (!enabled) return
        val released = playerReleaseCount.incrementAndGet()
        // Clamps at zero: a release with no counted create, for example one made before enabled
        // was set, leaves active at 0 instead of going negative.
        val active = activePlayerCount.updateAndGet { current -> (current - 1).coerceAtLeast(0) }
        LogUtils.d("$TAG playerRelease player=$player released=$released active=$active")
        logSummaryIfNeeded("playerRelease")
    }

    fun holderAttach(source: String, position: Int, mediaId: String?) {
        if (!enabled) return
        val count = holderAttachCount.incrementAndGet()
        logVerbose("holderAttach source=$source position=$position mediaId=$mediaId count=$count")
        logSummaryIfNeeded("holderAttach")
    }

    fun holderDetach(source: String, position: Int, mediaId: String?) {
        if (!enabled) return
        val count = holderDetachCount.incrementAndGet()
        logVerbose("holderDetach source=$source position=$position mediaId=$mediaId count=$count")
        logSummaryIfNeeded("holderDetach")
    }

    fun holderRecycle(source: String, position: Int, mediaId: String?) {
        if (!enabled) return
        val count = holderRecycleCount.incrementAndGet()
        logVerbose("holderRecycle source=$source position=$position mediaId=$mediaId count=$count")
        logSummaryIfNeeded("holderRecycle")
    }

    fun bindStart(source: String, mediaId: String, player: Any?) {
        if (!enabled) return
        currentMediaId = mediaId
        // A repeated bind for the same mediaId overwrites the earlier time, so the cost is
        // measured from the latest bind.
        bindStartTimes[mediaId] = SystemClock.elapsedRealtime()
        logVerbose("bindStart source=$source mediaId=$mediaId player=$player")
    }

    fun renderingStart(source: String, mediaId: String, player: Any?, duration: Long) {
        if (!enabled) return
        currentMediaId = mediaId
        // Removing the entry means only the first render after a bind gets a cost; later renders,
        // or one with no recorded bind, log -1. E.g. a bind at 12000 ms and a render at 12350 ms
        // log firstFrameCost=350ms.
        val bindTime = bindStartTimes.remove(mediaId)
        val cost = bindTime?.let { SystemClock.elapsedRealtime() - it } ?: -1L
        LogUtils.d("$TAG renderingStart source=$source mediaId=$mediaId player=$player duration=$duration firstFrameCost=${cost}ms")
        logSummaryIfNeeded("renderingStart")
    }

    fun coverShow(source: String, mediaId: String?) {
        if (!enabled) return
        logVerbose("coverShow source=$source mediaId=$mediaId current=$currentMediaId")
    }

    fun coverHide(source: String, mediaId: String?) {
        if (!enabled) return
        logVerbose("coverHide source=$source mediaId=$mediaId current=$currentMediaId")
    }

    fun playbackError(source: String, mediaId: String?) {
        if (!enabled) return
        LogUtils.d("$TAG playbackError source=$source mediaId=$mediaId current=$currentMediaId")
    }
}
