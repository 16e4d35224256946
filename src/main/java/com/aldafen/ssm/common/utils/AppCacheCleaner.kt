/*
 * Clears and measures the app's temporary cache through AppCacheUtils, and both calls skip the
 * Media3 video cache directory.
 */
package com.aldafen.ssm.common.utils

import android.content.Context
import com.aldafen.ssm.base.utils.AppCacheUtils

/** 缓存清理入口，跳过 Media3 视频缓存目录。 */
object AppCacheCleaner {

    fun clear(context: Context): AppCacheUtils.ClearResult {
        val skip = setOf(
            "media3_video_cache", // ★ Media3 活动缓存，不能删
        )
        return AppCacheUtils.clearTemporaryCache(context, skip)
    }

    fun getCacheSize(context: Context): Long {
        // This set must match the one in clear so that sizing and clearing skip the same
        // directory.
        val skip = setOf("media3_video_cache")
        return AppCacheUtils.getCacheSize(context, skip)
    }
}
