/*
 * Hides the clear-screen layer in the view's binding, passing the view's fromType and the caller's
 * Boolean flag. fromType is read on each call, not captured when the object is built.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.module.ugsc.view.video.hideShortVideoClearScreen

/** 转发 hideShortVideoClearScreen 隐藏清屏层 */
internal class HideClearScreenOverlay(
    private val view: MixedListView,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) =
        view.binding.clearScreen.hideShortVideoClearScreen(view.fromType, p1)
}
