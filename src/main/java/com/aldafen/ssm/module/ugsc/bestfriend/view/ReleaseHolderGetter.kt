/*
 * Position-to-holder function that delegates to MixedListView.getViewHolderByPosition and returns
 * its result, which may be null, unchanged.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder

/**
 *
 * 按位置获取 ViewHolder
 */
internal class ReleaseHolderGetter(private val view: MixedListView) : (Int) -> BfVideoListViewHolder? {
    override fun invoke(position: Int): BfVideoListViewHolder? {
        return view.getViewHolderByPosition(position)
    }
}
