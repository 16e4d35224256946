package com.aldafen.ssm.module.ugsc.view.video

/**
 * Same insertion call as AUIVideoListViewItemRangeInsertedNotifier, kept separate for the
 * add-to-start path.
 */
internal class AUIVideoListViewPrependRangeInsertedNotifier(private val receiver: AUIVideoListAdapter) : (Int, Int) -> Unit {
    override fun invoke(positionStart: Int, itemCount: Int) {
        receiver.notifyItemRangeInserted(positionStart,itemCount)
    }
}
