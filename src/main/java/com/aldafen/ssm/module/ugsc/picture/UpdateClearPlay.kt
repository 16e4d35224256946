/*
 * Passes the shouldShow flag to the clear-screen binding's updateShortVideoClearPlay; unlike the
 * show and hide wrappers, it does not pass the view's fromType.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.module.ugsc.view.video.updateShortVideoClearPlay

internal class UpdateClearPlay(
    private val view: PictureTextPlayerListView
) : (Boolean) -> Unit {
    override fun invoke(shouldShow: Boolean) {
        view.binding.clearScreen.updateShortVideoClearPlay(shouldShow)
    }
}
