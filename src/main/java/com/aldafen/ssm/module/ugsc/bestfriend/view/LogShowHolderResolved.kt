/*
 * Logs the holder it receives after a fixed marker. A null holder is concatenated as the text
 * "null".
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder

/** 仅记日志 */
internal object LogShowHolderResolved : (BfVideoListViewHolder?) -> Unit {
    override fun invoke(p1: BfVideoListViewHolder?) {
        L.i("showScreen1:" + p1)
    }
}
