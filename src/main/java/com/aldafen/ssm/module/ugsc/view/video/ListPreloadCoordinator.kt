package com.aldafen.ssm.module.ugsc.view.video

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.player.IPlayerPreloader
import com.aldafen.ssm.common.player.PlaySource

/**
 * Holds the feed's beans and preloads at most one item, the first one after the played page that
 * has a preload URL. currentPosition is the preloaded index, or -1 when nothing is preloaded.
 */
class ListPreloadCoordinator(
    private val preloader: IPlayerPreloader?
) : VideoPreloadEngine {

    private val sources = mutableListOf<VideoDetailsBean?>()
    private var currentPosition = -1
    private var isLive = false

    override fun setSources(data: List<VideoDetailsBean>?) {
        sources.clear()
        currentPosition = -1
        if (data != null) sources.addAll(data)
    }

    override fun addSources(videoBeanList: List<VideoDetailsBean>?) {
        if (videoBeanList != null) sources.addAll(videoBeanList)
    }

    override fun addSourcesToStart(videoBeanList: List<VideoDetailsBean>?) {
        val toAdd = videoBeanList.orEmpty()
        if (toAdd.isEmpty()) return
        sources.addAll(0, toAdd)
        // Keeps currentPosition on the same bean after a prepend, and -1 stays -1. For example,
        // current 2 with 3 beans prepended becomes 5.
        if (currentPosition >= 0) {
            currentPosition += toAdd.size
        }
    }

    override fun addSource(videoBean: VideoDetailsBean?, isFirst: Boolean) {
        if (isFirst) {
            sources.add(0, videoBean)
            if (currentPosition >= 0) currentPosition++
        } else {
            sources.add(videoBean)
        }
    }

    override fun remove(pos: Int) {
        if (pos !in sources.indices) return
        if (pos == currentPosition) {
            sources[pos]?.toPlaySource()?.let { preloader?.cancel(it) }
            currentPosition = -1
        } else if (pos < currentPosition) {
            currentPosition--
        }
        sources.removeAt(pos)
    }

    /**
     * Ignored while live. The previously preloaded item is cancelled before the next one starts,
     * so at most one preload is ever requested.
     */
    override fun moveTo(position: Int) {
        if (isLive) return
        val prevSource = sources.getOrNull(currentPosition)
        if (prevSource != null) {
            prevSource.toPlaySource()?.let { preloader?.cancel(it) }
        }

        val nextPosition = nextPreloadablePosition(position)
        if (nextPosition >= 0) {
            sources[nextPosition]?.toPlaySource()?.let { preloader?.preload(it) }
        }
        // Stores the preloaded index, not position, so the next moveTo cancels exactly what was
        // preloaded.
        currentPosition = nextPosition
    }

    override fun cancel(position: Int) {
        if (isLive) return
        val source = sources.getOrNull(position)?.toPlaySource() ?: return
        preloader?.cancel(source)
    }

    override fun setLive(isLive: Boolean) {
        this.isLive = isLive
    }

    override fun release() {
        preloader?.clear()
        sources.clear()
        currentPosition = -1
    }

    private fun nextPreloadablePosition(from: Int): Int {
        // Skips null beans and beans without a preload URL. From 3, with index 4 lacking a URL,
        // this returns 5.
        for (index in from + 1 until sources.size) {
            if (sources[index]?.toPlaySource() != null) return index
        }
        return -1
    }

    private fun VideoDetailsBean.toPlaySource(): PlaySource? {
        val url = VideoPreloadPolicy.videoPreloadUrl(this) ?: return null
        // Any URL containing ".m3u8" is treated as HLS; everything else is progressive.
        return if (url.contains(".m3u8")) PlaySource.Hls(url) else PlaySource.Progressive(url)
    }
}
