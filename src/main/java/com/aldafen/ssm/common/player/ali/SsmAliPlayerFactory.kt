/*
 * Supplies the Aliyun-backed player pieces: each create call builds a new AliPlayerKernel, and
 * each createPreloader call builds a new AliPreloader without using the context.
 */
package com.aldafen.ssm.common.player.ali

import android.content.Context
import com.aldafen.ssm.common.player.IPlayerFactory
import com.aldafen.ssm.common.player.IPlayerKernel
import com.aldafen.ssm.common.player.IPlayerPreloader

/**
 * 内核工厂：[create] / [createPreloader] 返回阿里云的具体实现。
 */
class SsmAliPlayerFactory : IPlayerFactory {

    override fun create(context: Context): IPlayerKernel =
        AliPlayerKernel(context)

    override fun createPreloader(context: Context): IPlayerPreloader =
        AliPreloader()
}
