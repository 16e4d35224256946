/*
 * Looks up the holder at a given position through the list view, so that a position alone is
 * enough to reach its holder; the result may be null.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListViewHolder

// onSeekPosition 中按位置获取ViewHolder
private class SeekPositionViewHolderByPosition(private val view: PictureTextPlayerListView) :
    (Int) -> PictureTextPlayerListViewHolder? {
    override fun invoke(position: Int) = view.getViewHolderByPosition(position)
}
