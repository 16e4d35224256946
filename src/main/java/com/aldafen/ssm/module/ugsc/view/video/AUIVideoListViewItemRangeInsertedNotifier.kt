/*
 * Forwards a start position and item count unchanged to the adapter's notifyItemRangeInserted.
 */
package com.aldafen.ssm.module.ugsc.view.video

internal class AUIVideoListViewItemRangeInsertedNotifier(private val receiver: AUIVideoListAdapter) : (Int, Int) -> Unit {
    override fun invoke(positionStart: Int, itemCount: Int) {
        receiver.notifyItemRangeInserted(positionStart,itemCount)
    }
}
