/*
 * Does the same lookup as HolderByPosition: it asks the held view for the holder at a position and
 * returns null when none is found.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListViewHolder

internal class HolderByPositionForHalfHide(
    private val view: PictureTextPlayerListView
) : (Int) -> PictureTextPlayerListViewHolder? {
    override fun invoke(position: Int): PictureTextPlayerListViewHolder? {
        return view.getViewHolderByPosition(position)
    }
}
