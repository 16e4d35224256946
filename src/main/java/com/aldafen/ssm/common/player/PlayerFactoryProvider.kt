/*
 * Hands out a new Media3PlayerFactory on every call, with nothing cached.
 */
package com.aldafen.ssm.common.player

import com.aldafen.ssm.common.player.media3.Media3PlayerFactory

/**
 * 播放器工厂提供者
 */
object PlayerFactoryProvider {
    fun provide(): IPlayerFactory = Media3PlayerFactory()
}
