/*
 * Returns the last visible holder of the list view's RecyclerView, or null, queried again on each
 * call.
 */
package com.aldafen.ssm.module.ugsc.view.video

internal class AUIVideoListViewClearScreenVisibleHolderGetter(private val receiver: AUIVideoListView) : () -> AUIVideoListViewHolder? {
    override fun invoke(): AUIVideoListViewHolder? {
        return receiver.findRecyclerViewLastVisibleHolder()
    }
}
