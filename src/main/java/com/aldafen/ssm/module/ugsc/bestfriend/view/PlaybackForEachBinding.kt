/*
 * Runs an action for each position whose holder, looked up by adapter position, is a
 * BfVideoListViewHolder; positions with no holder or another holder type are skipped.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder

private class PlaybackForEachBinding(val view: MixedListView) : ((Int, BfVideoListViewHolder) -> Unit) -> Unit {

    override fun invoke(action: (Int, BfVideoListViewHolder) -> Unit) {
        val recyclerView = view.binding.recyclerview
        // Upper bound of the scan; a count of 0 gives an empty range, so the action is not called.
        val itemCount = view.getVideoSize()
        (0 until itemCount).forEach {
            (recyclerView.findViewHolderForAdapterPosition(it) as? BfVideoListViewHolder)?.let { holder ->
                action(it, holder)
            }
        }
    }
}
