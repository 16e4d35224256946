/*
 * Supplies the Media3-backed player parts: each create call returns a new Media3PlayerKernel, and
 * each createPreloader call returns a new Media3Preloader, both built from the given context.
 */
package com.aldafen.ssm.common.player.media3

import android.content.Context
import com.aldafen.ssm.common.player.IPlayerFactory
import com.aldafen.ssm.common.player.IPlayerKernel
import com.aldafen.ssm.common.player.IPlayerPreloader

class Media3PlayerFactory : IPlayerFactory {
    override fun create(context: Context): IPlayerKernel {
        return Media3PlayerKernel(context)
    }

    override fun createPreloader(context: Context): IPlayerPreloader {
        return Media3Preloader(context)
    }
}
