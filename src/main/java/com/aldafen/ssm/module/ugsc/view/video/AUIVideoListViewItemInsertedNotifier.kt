/*
 * Tells the adapter that one item was inserted at the given position.
 */
package com.aldafen.ssm.module.ugsc.view.video

internal class AUIVideoListViewItemInsertedNotifier(private val receiver: AUIVideoListAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        receiver.notifyItemInserted(position)
    }
}
