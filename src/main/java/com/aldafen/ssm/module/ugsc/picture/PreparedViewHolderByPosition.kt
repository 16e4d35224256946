/*
 * Binds one list view's getViewHolderByPosition into an (Int) -> holder function, returning the
 * holder at that position or null.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListViewHolder

// onPrepared 中按位置获取ViewHolder
private class PreparedViewHolderByPosition(private val view: PictureTextPlayerListView) :
    (Int) -> PictureTextPlayerListViewHolder? {
    override fun invoke(position: Int) = view.getViewHolderByPosition(position)
}
