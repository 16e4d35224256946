/*
 * Lazily builds one process-wide SimpleCache in the app's cache directory, capped at 256 MiB with
 * least-recently-used eviction, and returns that same instance to every caller.
 */
package com.aldafen.ssm.common.player.media3

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

internal object Media3CacheHolder {
    const val CACHE_DIR_NAME = "media3_video_cache"
    private const val MAX_CACHE_BYTES = 256L * 1024 * 1024

    @Volatile
    private var cache: SimpleCache? = null

    fun get(context: Context): SimpleCache {
        // Double-checked locking: the volatile read skips the lock once the cache is set, and the
        // second check inside synchronized ensures only one SimpleCache is ever built for the
        // folder.
        return cache ?: synchronized(this) {
            cache ?: run {
                val cacheDir = File(context.applicationContext.cacheDir, CACHE_DIR_NAME)
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs()
                }

                SimpleCache(
                    cacheDir,
                    LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES),
                    StandaloneDatabaseProvider(context.applicationContext),
                ).also { cache = it }
            }
        }
    }
}
