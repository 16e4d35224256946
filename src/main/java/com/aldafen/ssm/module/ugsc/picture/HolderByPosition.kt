/*
 * Returns the view holder at the given position by asking the held view, yielding null whenever
 * the view has no holder for that position.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListViewHolder

internal class HolderByPosition(
    private val view: PictureTextPlayerListView
) : (Int) -> PictureTextPlayerListViewHolder? {
    override fun invoke(position: Int): PictureTextPlayerListViewHolder? {
        return view.getViewHolderByPosition(position)
    }
}
