/*
 * Stateless singleton that clears the screen of whichever holder it is handed, returning nothing.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder

/** 清屏指定 ViewHolder */
internal object ClearHolderScreen : (BfVideoListViewHolder) -> Unit {
    override fun invoke(p1: BfVideoListViewHolder) {
        p1.clearScreen()
    }
}
