/*
 * Exposes MixedListView's position lookup as an (Int) -> holder function, returning whatever
 * getViewHolderByPosition gives, null included.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder

/**
 *
 * 按位置获取 ViewHolder
 */
internal class HideHalfHolderGetter(private val view: MixedListView) : (Int) -> BfVideoListViewHolder? {
    override fun invoke(position: Int): BfVideoListViewHolder? {
        return view.getViewHolderByPosition(position)
    }
}
