/*
 * Reads the video details bound to a holder, for use as a function value; null is possible.
 */
package com.aldafen.ssm.module.ugsc.view.video

import com.aldafen.ssm.common.bean.VideoDetailsBean

internal data object AUIVideoListViewPageSelectedViewHolderInfo : (AUIVideoListViewHolder) -> VideoDetailsBean? {
    override fun invoke(p1: AUIVideoListViewHolder) = p1.videoInfo
}
