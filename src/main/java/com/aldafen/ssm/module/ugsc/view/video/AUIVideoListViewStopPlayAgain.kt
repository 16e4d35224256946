/*
 * Stops a holder's playback through the controller, computing the stop-others flag as the stop
 * path does.
 */
package com.aldafen.ssm.module.ugsc.view.video

internal class AUIVideoListViewStopPlayAgain constructor(
    private val view: AUIVideoListView
) : (AUIVideoListViewHolder) -> Unit {

    override fun invoke(p1: AUIVideoListViewHolder) {
        // Live gives false, non-live true; a position missing from the list yields null.
        val needStopOtherPlayer = view.mDataList.getOrNull(p1.bindingAdapterPosition)?.isLiveType()?.not()
        view.mController?.stopPlay(p1, needStopOtherPlayer)
    }
}
