/*
 * Passes the caller's Boolean to updateShortVideoClearPlay on the binding's clearScreen layer.
 * Unlike the show and hide wrappers, it passes no fromType.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.module.ugsc.view.video.updateShortVideoClearPlay

/** 转发 updateShortVideoClearPlay 更新清屏层 */
internal class UpdateClearScreenOverlay(
    private val view: MixedListView,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = view.binding.clearScreen.updateShortVideoClearPlay(p1)
}
