/*
 * Runs an action for each position whose holder, looked up by layout position, is a
 * BfVideoListViewHolder; other positions are skipped.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder

private class PlaybackForEachLayout(val view: MixedListView) : ((Int, BfVideoListViewHolder) -> Unit) -> Unit {

    override fun invoke(action: (Int, BfVideoListViewHolder) -> Unit) {
        val recyclerView = view.binding.recyclerview
        // For example, a count of 3 checks positions 0, 1 and 2, and any of them without a
        // laid-out holder is passed over.
        val itemCount = view.getVideoSize()
        (0 until itemCount).forEach {
            (recyclerView.findViewHolderForLayoutPosition(it) as? BfVideoListViewHolder)?.let { holder ->
                action(it, holder)
            }
        }
    }
}
