/*
 * On each call, supplies the last visible holder that MixedListView finds, or null when that
 * lookup yields none; nothing is cached between calls.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder

/**
 *
 * 获取 RecyclerView 最后一个可见的 ViewHolder
 */
internal class LastVisibleHolderGetter(private val view: MixedListView) : () -> BfVideoListViewHolder? {
    override fun invoke(): BfVideoListViewHolder? {
        return view.findRecyclerViewLastVisibleHolder()
    }
}
