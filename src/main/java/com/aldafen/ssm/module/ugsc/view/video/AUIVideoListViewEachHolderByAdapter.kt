/*
 * Runs an action on each position from zero up to the list view's video count whose holder is
 * found by adapter position, passing index and holder.
 */
package com.aldafen.ssm.module.ugsc.view.video

internal class AUIVideoListViewEachHolderByAdapter constructor(
    private val view: AUIVideoListView
) : ((Int, AUIVideoListViewHolder) -> Unit) -> Unit {
    override fun invoke(
        action: (Int, AUIVideoListViewHolder) -> Unit
    ) {

        val mRecyclerView = view.binding.recyclerview

        (0 until view.videoSize).forEach { i ->
            (mRecyclerView.findViewHolderForAdapterPosition(i) as? AUIVideoListViewHolder)?.let {
                action.invoke(i, it)
            }
        }
    }
}
