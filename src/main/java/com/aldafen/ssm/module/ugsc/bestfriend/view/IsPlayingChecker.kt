/*
 * Reports whether the list's controller is playing the given holder; when mController is null the
 * answer is false rather than null.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder

/**
 *
 * 是否正在播放(某一个视频)
 */
internal class IsPlayingChecker(private val view: MixedListView) : (BfVideoListViewHolder) -> Boolean {
    override fun invoke(holder: BfVideoListViewHolder): Boolean {
        return view.mController?.isPlaying(holder) ?: false
    }

}
