/*
 * Passes the holder, the optional forcePlay flag and the stop callback unchanged to the
 * controller's playOrStop; with no controller nothing runs, stopBlock included.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder

internal class PlayOrStopDelegate(private val view: MixedListView) : (BfVideoListViewHolder, Boolean?, (Boolean) -> Unit) -> Unit {
    override fun invoke(holder: BfVideoListViewHolder, forcePlay: Boolean?, stopBlock: (Boolean) -> Unit) {
        view.mController?.playOrStop(holder, forcePlay, stopBlock)
    }

}
