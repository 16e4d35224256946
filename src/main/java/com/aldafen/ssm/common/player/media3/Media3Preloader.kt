/*
 * Fills the Media3 disk cache with the first bytes of progressive and HLS sources. Each preload
 * builds a CacheWriter, wraps it in a FutureTask and runs it on a three-thread pool, and records
 * the pair in a map keyed by URL. While an entry exists, further preload or moveToFront calls for
 * that URL do nothing.
 */
package com.aldafen.ssm.common.player.media3

import android.content.Context
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.player.IPlayerPreloader
import com.aldafen.ssm.common.player.PlaySource
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

@UnstableApi
class Media3Preloader(
    context: Context,
) : IPlayerPreloader {
    private val appContext = context.applicationContext
    private val executor: ExecutorService = Executors.newFixedThreadPool(MAX_PARALLEL)
    /**
     * Entries are removed by runWriter when it ends, or by cancel and clear.
     */
    private val tasks = ConcurrentHashMap<String, PreloadTask>()

    override fun preload(
        source: PlaySource,
        priority: Int,
    ) {
        val url = preloadableUrl(source) ?: return
        if (tasks.containsKey(url)) return

        val writer = buildWriter(url)
        val future =
            FutureTask<Unit> {
                runWriter(writer, url)
            }
        // The entry is stored before the task is queued, so a cancel that arrives right away can
        // still find and stop it.
        tasks[url] = PreloadTask(writer, future)
        executor.execute(future)
    }

    override fun cancel(source: PlaySource) {
        val url = preloadableUrl(source) ?: return
        tasks.remove(url)?.cancel()
    }

    override fun moveToFront(source: PlaySource) {
        val url = preloadableUrl(source) ?: return
        // A task that is already queued or running keeps its place.
        if (tasks.containsKey(url)) return
        preload(source)
    }

    override fun clear() {
        tasks.values.forEach { it.cancel() }
        tasks.clear()
    }

    private fun buildWriter(url: String): CacheWriter {
        // FLAG_IGNORE_CACHE_ON_ERROR makes reads bypass the cache after a cache error instead of
        // failing.
        val dataSource =
            CacheDataSource
                .Factory()
                .setCache(Media3CacheHolder.get(appContext))
                .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                .createDataSource()

        // Covers bytes 0 to 819199, because 800 × 1024 = 819200.
        val dataSpec =
            DataSpec
                .Builder()
                .setUri(url)
                .setPosition(0L)
                .setLength(PRELOAD_BYTES)
                .build()

        // A null buffer lets CacheWriter allocate its own, and the progress listener ignores all
        // updates.
        return CacheWriter(dataSource, dataSpec, null) { _, _, _ -> }
    }

    private fun runWriter(
        writer: CacheWriter,
        url: String,
    ) {
        try {
            writer.cache()
        } catch (error: Exception) {
            L.e("Media3Preloader cache failed url=$url err=${error.message}")
        } finally {
            // Runs after success, failure or cancellation, so a later preload of the URL can start
            // again.
            tasks.remove(url)
        }
    }

    // Live streams are never preloaded.
    private fun preloadableUrl(source: PlaySource): String? =
        when (source) {
            is PlaySource.Progressive -> source.url
            is PlaySource.Hls -> source.url
            is PlaySource.LiveStream -> null
        }

    private class PreloadTask(
        private val writer: CacheWriter,
        private val future: Future<*>,
    ) {
        /**
         * writer.cancel makes a running cache() throw, and runWriter logs that error;
         * future.cancel(true) stops a task that is still waiting in the queue.
         */
        fun cancel() {
            writer.cancel()
            future.cancel(true)
        }
    }

    companion object {
        private const val MAX_PARALLEL = 3
        private const val PRELOAD_BYTES = 800L * 1024L
    }
}
