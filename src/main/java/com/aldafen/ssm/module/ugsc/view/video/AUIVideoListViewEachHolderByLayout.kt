/*
 * Runs an action on each position from zero up to the video count whose holder is found by layout
 * position.
 */
package com.aldafen.ssm.module.ugsc.view.video

internal class AUIVideoListViewEachHolderByLayout constructor(
    private val view: AUIVideoListView
) : ((Int, AUIVideoListViewHolder) -> Unit) -> Unit {
    override fun invoke(
        action: (Int, AUIVideoListViewHolder) -> Unit
    ) {

        val mRecyclerView = view.binding.recyclerview

        (0 until view.videoSize).forEach { i ->
            (mRecyclerView.findViewHolderForLayoutPosition(i) as? AUIVideoListViewHolder)?.let {
                action.invoke(i, it)
            }
        }
    }
}
