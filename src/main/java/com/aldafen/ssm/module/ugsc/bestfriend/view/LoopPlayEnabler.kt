/*
 * Function object that turns loop playback on for a holder by calling updateLoopPlay with true.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder

private object LoopPlayEnabler : (BfVideoListViewHolder) -> Unit {
    override fun invoke(holder: BfVideoListViewHolder) {
        holder.updateLoopPlay(true)
    }
}
