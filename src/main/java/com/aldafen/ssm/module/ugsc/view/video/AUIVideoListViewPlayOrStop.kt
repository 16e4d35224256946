/*
 * Forwards a play-or-stop request for one holder to the controller, passing the stop-others flag
 * and completion callback unchanged.
 */
package com.aldafen.ssm.module.ugsc.view.video

internal class AUIVideoListViewPlayOrStop constructor(
    private val view: AUIVideoListView
) : (AUIVideoListViewHolder, Boolean?, ((Boolean) -> Unit)?) -> Unit {
    override fun invoke(
        room: AUIVideoListViewHolder,
        needStopOther: Boolean?,
        complete: ((Boolean) -> Unit)?
    ) {
        // With no controller nothing runs, so complete is never called.
        view.mController?.playOrStop(room, needStopOther, complete)
    }
}
