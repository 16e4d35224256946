/*
 * Updates the clear-screen overlay's play state with the given playing flag, passed unchanged.
 */
package com.aldafen.ssm.module.ugsc.view.video

internal class AUIVideoListViewUpdateClearScreenOverlay(private val view: AUIVideoListView) : (Boolean) -> Unit {
    override fun invoke(playing: Boolean) {
        view.binding.clearScreen.updateShortVideoClearPlay(playing)
    }
}
