/*
 * Shows the clear-screen overlay in the view's binding, passing the view's fromType first, then
 * the caller's showNextGuide and showVipScreen flags in that order.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.module.ugsc.view.video.showShortVideoClearScreen

internal class ShowClearScreen(
    private val view: PictureTextPlayerListView
) : (Boolean, Boolean) -> Unit {
    override fun invoke(showNextGuide: Boolean, showVipScreen: Boolean) {
        view.binding.clearScreen.showShortVideoClearScreen(view.fromType, showNextGuide, showVipScreen)
    }
}
