package com.aldafen.ssm.module.ugsc.view.video

/**
 * Like AUIVideoListViewShowClearScreenOverlay, it reads fromType at call time and forwards the
 * flag unchanged.
 */
internal class AUIVideoListViewHideClearScreenOverlay(private val view: AUIVideoListView) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        view.binding.clearScreen.hideShortVideoClearScreen(view.fromType, flag)
    }
}
