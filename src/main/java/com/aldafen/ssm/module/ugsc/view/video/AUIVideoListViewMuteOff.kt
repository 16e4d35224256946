/*
 * Unmutes one holder's player through the controller, then hides that holder's sound icon.
 */
package com.aldafen.ssm.module.ugsc.view.video

import android.view.View

internal class AUIVideoListViewMuteOff constructor(
    private val view: AUIVideoListView
) : (AUIVideoListViewHolder) -> Unit {

    override fun invoke(p1: AUIVideoListViewHolder) {
        view.mController?.setMute(p1, false)
        // The icon is hidden even when there is no controller.
        p1.getSoundIm().visibility = View.GONE
    }
}
