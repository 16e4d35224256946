/*
 * Asks the held view for its last visible recycler view holder and returns that result, which may
 * be null, so callers must handle null.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListViewHolder

internal class FindLastVisibleHolder(
    private val view: PictureTextPlayerListView
) : () -> PictureTextPlayerListViewHolder? {
    override fun invoke(): PictureTextPlayerListViewHolder? {
        return view.findRecyclerViewLastVisibleHolder()
    }
}
