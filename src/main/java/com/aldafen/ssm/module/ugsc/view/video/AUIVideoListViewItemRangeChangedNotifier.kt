/*
 * Forwards a start position and item count unchanged to the adapter's notifyItemRangeChanged.
 */
package com.aldafen.ssm.module.ugsc.view.video

internal class AUIVideoListViewItemRangeChangedNotifier(private val receiver: AUIVideoListAdapter) : (Int, Int) -> Unit {
    override fun invoke(positionStart: Int, itemCount: Int) {
        receiver.notifyItemRangeChanged(positionStart,itemCount)
    }
}
