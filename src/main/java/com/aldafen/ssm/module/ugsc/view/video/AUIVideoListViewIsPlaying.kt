/*
 * Asks the controller whether a holder is playing, giving false when the controller is absent or
 * answers null.
 */
package com.aldafen.ssm.module.ugsc.view.video

internal class AUIVideoListViewIsPlaying constructor(
    private val view: AUIVideoListView
) : (AUIVideoListViewHolder?) -> Boolean? {
    override fun invoke(p1: AUIVideoListViewHolder?): Boolean? = view.mController?.isPlaying(p1) ?: false
}
