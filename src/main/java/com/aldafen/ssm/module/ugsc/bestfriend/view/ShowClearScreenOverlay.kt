/*
 * Shows the clear-screen layer in the view's binding. It passes the current fromType first, then
 * both caller flags in their given order.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.module.ugsc.view.video.showShortVideoClearScreen

/** 转发 showShortVideoClearScreen 显示清屏层 */
internal class ShowClearScreenOverlay(
    private val view: MixedListView,
) : (Boolean, Boolean) -> Unit {
    override fun invoke(p1: Boolean, p2: Boolean) =
        view.binding.clearScreen.showShortVideoClearScreen(view.fromType, p1, p2)
}
