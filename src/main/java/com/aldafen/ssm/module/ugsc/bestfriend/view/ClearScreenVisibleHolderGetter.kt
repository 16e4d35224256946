/*
 * Supplies, on demand, the bound list's last visible holder, or null when the view returns none.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder

/** 函数引用：取最后一个可见的 ViewHolder */
internal class ClearScreenVisibleHolderGetter(
    private val view: MixedListView,
) : () -> BfVideoListViewHolder? {
    override fun invoke() = view.findRecyclerViewLastVisibleHolder()
}
