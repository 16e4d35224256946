package com.aldafen.ssm.common.player

import android.content.Context

/**
 * 播放器工厂
 */
interface IPlayerFactory {
    /**
     * 创建新播放器实例
     */
    fun create(context: Context): IPlayerKernel

    /**
     * 创建预缓冲管理器（可选）
     */
    fun createPreloader(context: Context): IPlayerPreloader?
}
