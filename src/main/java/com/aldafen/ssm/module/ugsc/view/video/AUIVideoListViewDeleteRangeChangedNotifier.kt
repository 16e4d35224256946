/*
 * Passes a start position and item count straight to the list view's notifyItemRangeChanged.
 */
package com.aldafen.ssm.module.ugsc.view.video

internal class AUIVideoListViewDeleteRangeChangedNotifier(private val receiver: AUIVideoListView) : (Int, Int) -> Unit {
    override fun invoke(positionStart: Int, itemCount: Int) {
        receiver.notifyItemRangeChanged(positionStart, itemCount)
    }
}
