/*
 * Reads a holder's videoInfo and returns it unchanged, so callers get null when the holder has no
 * info set.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder

/**
 *
 * 获取 ViewHolder 对应的视频信息
 */
object VideoInfoOfHolder : (BfVideoListViewHolder) -> VideoDetailsBean? {
    override fun invoke(holder: BfVideoListViewHolder): VideoDetailsBean? {
        return holder.videoInfo
    }
}
