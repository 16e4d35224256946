/*
 * Configures the Aliyun player's global local cache, creating a default cache directory under the
 * app cache when none is set, then applying the enable flag, memory size, directory and clear
 * rules from GlobalSettings.
 */
package com.aldafen.ssm.module.ugsc.view.video

import android.content.Context
import com.aliyun.player.AliPlayerGlobalSettings
import com.aldafen.ssm.base.BaseApplication
import java.io.File

/**
 * 阿里云播放器本地缓存全局配置。
 */
object AliPlayerCacheSettings {

    /** 根据 GlobalSettings 初始化阿里云本地缓存能力。 */
    fun ensure(context: Context = BaseApplication.application) {
        initCacheDir(context)
        // The memory size is multiplied by 1024 before it is passed on; a setting of 64 becomes
        // 65536.
        AliPlayerGlobalSettings.enableLocalCache(
            GlobalSettings.CACHE_IS_ENABLE,
            GlobalSettings.CACHE_MEMORY_SIZE * 1024,
            GlobalSettings.CACHE_DIR
        )
        // The expiry time is scaled by 1440, so a setting of 7 is passed as 10080.
        AliPlayerGlobalSettings.setCacheFileClearConfig(
            GlobalSettings.CACHE_EXPIRED_TIME * 1440,
            GlobalSettings.CACHE_SIZE,
            GlobalSettings.CACHE_FREE_STORAGE_SIZE
        )
    }

    private fun initCacheDir(context: Context) {
        // The path is filled in only when none is configured, so later calls reuse the stored
        // directory.
        if (GlobalSettings.CACHE_DIR.isEmpty()) {
            val cacheDir = File(context.cacheDir, "ali_video_cache")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            GlobalSettings.CACHE_DIR = cacheDir.absolutePath
        }
    }
}
