/*
 * Function object that asks a holder to update its loop playback and passes back the Boolean that
 * updateLoopPlay returns.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder

/**
 *
 * 更新循环播放并返回结果
 */
private object HoldersLoopUpdater : (BfVideoListViewHolder) -> Boolean {
    override fun invoke(holder: BfVideoListViewHolder): Boolean {
        return holder.updateLoopPlay()
    }
}
