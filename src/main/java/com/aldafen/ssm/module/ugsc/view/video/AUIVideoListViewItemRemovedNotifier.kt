/*
 * Tells the adapter that the item at the given position was removed.
 */
package com.aldafen.ssm.module.ugsc.view.video

internal class AUIVideoListViewItemRemovedNotifier(private val receiver: AUIVideoListAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        receiver.notifyItemRemoved(position)
    }
}
