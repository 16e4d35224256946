/*
 * Preloads progressive and HLS sources through the shared MediaLoader and skips live streams.
 * Every loader call runs on one background thread, so the calls run in the order they were
 * submitted. The tracked URL set is guarded by its own lock. Callers add or remove URLs from it,
 * and the loader's status callbacks remove them. clear() cancels only the URLs still tracked.
 */
package com.aldafen.ssm.common.player.ali

import com.aliyun.loader.MediaLoader
import com.aliyun.player.AliPlayerGlobalSettings
import com.aliyun.player.bean.ErrorInfo
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.player.IPlayerPreloader
import com.aldafen.ssm.common.player.PlaySource
import java.util.concurrent.Executors

/** 阿里 MediaLoader 预加载实现。 */
class AliPreloader : IPlayerPreloader {

    companion object {
        private const val PRELOAD_DURATION_MS = 5_000L
    }

    private val mediaLoader: MediaLoader = MediaLoader.getInstance()
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Holds the URLs requested but not yet reported as completed, failed or canceled. Because it
     * is a set, preloading the same URL twice keeps one entry.
     */
    private val tracked = mutableSetOf<String>()

    init {
        AliPlayerGlobalSettings.enableNetworkBalance(true)
        // Each of the three statuses removes the URL, so clear() later skips loads that have
        // already ended.
        mediaLoader.setOnLoadStatusListener(object : MediaLoader.OnLoadStatusListener {
            override fun onCompleted(url: String) {
                L.i("AliPreloader onCompleted url=$url")
                synchronized(tracked) { tracked.remove(url) }
            }

            override fun onErrorV2(url: String, info: ErrorInfo?) {
                L.e("AliPreloader onError url=$url code=${info?.code?.name} msg=${info?.msg}")
                synchronized(tracked) { tracked.remove(url) }
            }

            override fun onCanceled(url: String) {
                L.i("AliPreloader onCanceled url=$url")
                synchronized(tracked) { tracked.remove(url) }
            }
        })
    }

    override fun preload(source: PlaySource, priority: Int) {
        val url = preloadableUrl(source) ?: return
        // The URL is recorded before the load is queued, so a clear() that follows right away
        // still sees it and queues a cancel after that load.
        synchronized(tracked) { tracked.add(url) }
        executor.execute {
            mediaLoader.load(url, PRELOAD_DURATION_MS)
        }
    }

    override fun cancel(source: PlaySource) {
        val url = preloadableUrl(source) ?: return
        synchronized(tracked) { tracked.remove(url) }
        executor.execute { mediaLoader.cancel(url) }
    }

    override fun moveToFront(source: PlaySource) {
        val url = preloadableUrl(source) ?: return
        executor.execute {
            mediaLoader.cancel(url)
            mediaLoader.load(url, PRELOAD_DURATION_MS)
            // Here the URL is re-tracked on the executor thread, after the cancel and reload calls
            // have been made.
            synchronized(tracked) { tracked.add(url) }
        }
    }

    override fun clear() {
        val urls: List<String>
        synchronized(tracked) {
            // The list is copied under the lock, so the cancels run later on the executor without
            // holding it.
            urls = tracked.toList()
            tracked.clear()
        }
        executor.execute {
            urls.forEach { url -> mediaLoader.cancel(url) }
        }
    }

    /** 提取可预加载的 URL；LiveStream 不支持预加载，返回 null */
    private fun preloadableUrl(source: PlaySource): String? = when (source) {
        is PlaySource.Progressive -> source.url
        is PlaySource.Hls -> source.url
        is PlaySource.LiveStream -> null
    }
}
