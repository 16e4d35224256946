package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder

/** 恢复显示指定 ViewHolder */
internal object ShowHolderScreen : (BfVideoListViewHolder) -> Unit {
    /**
     * Counterpart of ClearHolderScreen; the holder must be non-null before calling.
     */
    override fun invoke(p1: BfVideoListViewHolder) = p1.showScreen()
}
