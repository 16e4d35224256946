package com.aldafen.ssm.module.ugsc.view.video

import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.common.player.PlayerFactoryProvider

/**
 * 全局唯一的视频预热引擎，生命周期与 Application 一致。
 *
 * 播放器预热器由 [PlayerFactoryProvider] 提供。
 */
object VideoPreloadEngines {

    /**
     * 全局唯一的 [VideoPreloadEngine]，lazy 初始化，
     * 生命周期与 Application 一致。
     */
    val current: VideoPreloadEngine by lazy {
        // Runs once, on first access; Kotlin lazy is synchronized by default, so concurrent
        // callers share one coordinator.
        val app = BaseApplication.application
        val factory = PlayerFactoryProvider.provide()
        val preloader = factory.createPreloader(app)
        ListPreloadCoordinator(preloader)
    }
}
