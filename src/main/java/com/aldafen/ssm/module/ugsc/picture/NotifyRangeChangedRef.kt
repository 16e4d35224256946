/*
 * Forwards a start position and item count to the view's own notifyItemRangeChanged rather than to
 * an adapter.
 */
package com.aldafen.ssm.module.ugsc.picture

internal class NotifyRangeChangedRef(
    private val view: PictureTextPlayerListView
) : (Int, Int) -> Unit {
    override fun invoke(positionStart: Int, itemCount: Int) {
        view.notifyItemRangeChanged(positionStart, itemCount)
    }
}
