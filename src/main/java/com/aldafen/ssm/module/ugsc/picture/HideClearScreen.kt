/*
 * Hides the clear-screen overlay in the view's binding, passing the view's fromType first and then
 * the caller's triggerClear flag.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.module.ugsc.view.video.hideShortVideoClearScreen

internal class HideClearScreen(
    private val view: PictureTextPlayerListView
) : (Boolean) -> Unit {
    override fun invoke(triggerClear: Boolean) {
        view.binding.clearScreen.hideShortVideoClearScreen(view.fromType, triggerClear)
    }
}
