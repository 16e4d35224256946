/*
 * Stateless singleton function that returns the video details a video list holder currently
 * carries, or null when it carries none.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder

internal object MixedListViewVideoAvatarSelector : (BfVideoListViewHolder) -> VideoDetailsBean? {
    override fun invoke(it: BfVideoListViewHolder): VideoDetailsBean? {
        return it.videoInfo
    }
}
