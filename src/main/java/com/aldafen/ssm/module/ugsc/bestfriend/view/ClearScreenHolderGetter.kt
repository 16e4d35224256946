/*
 * Wraps a MixedListView so callers can look up a holder by position as a plain function, which may
 * return null.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder

/** 函数引用：按位置取 ViewHolder */
internal class ClearScreenHolderGetter(
    private val view: MixedListView,
) : (Int) -> BfVideoListViewHolder? {
    override fun invoke(p1: Int) = view.getViewHolderByPosition(p1)
}
