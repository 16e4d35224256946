/*
 * Resolves a list position to its view holder through the list view; the result may be null.
 */
package com.aldafen.ssm.module.ugsc.view.video

internal class AUIVideoListViewClearScreenHolderGetter(private val receiver: AUIVideoListView) : (Int) -> AUIVideoListViewHolder? {
    override fun invoke(position: Int): AUIVideoListViewHolder? {
        return receiver.getViewHolderByPosition(position)
    }
}
