/*
 * Wraps one list view's getViewHolderByPosition as an (Int) -> holder function, passing through
 * whatever holder or null the view returns.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListViewHolder

// onPageRelease 中按位置获取ViewHolder
private class PageReleaseViewHolderByPosition(private val view: PictureTextPlayerListView) : (Int) -> PictureTextPlayerListViewHolder? {
    override fun invoke(position: Int) = view.getViewHolderByPosition(position)
}
