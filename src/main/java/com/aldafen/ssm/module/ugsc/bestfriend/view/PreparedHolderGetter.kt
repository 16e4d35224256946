/*
 * Wraps MixedListView.getViewHolderByPosition as an (Int) -> holder function; the holder or null
 * comes back exactly as that lookup returns it.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder

/**
 *
 * 按位置获取 ViewHolder
 */
internal class PreparedHolderGetter(private val view: MixedListView) : (Int) -> BfVideoListViewHolder? {
    override fun invoke(position: Int): BfVideoListViewHolder? {
        return view.getViewHolderByPosition(position)
    }
}
