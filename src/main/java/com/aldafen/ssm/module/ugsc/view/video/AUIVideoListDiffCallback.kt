package com.aldafen.ssm.module.ugsc.view.video

import androidx.recyclerview.widget.DiffUtil
import com.aldafen.ssm.common.bean.VideoDetailsBean

/** Items are the same post when their media ids match; contents compare by value. */
class AUIVideoListDiffCallback : DiffUtil.ItemCallback<VideoDetailsBean>() {
    override fun areItemsTheSame(oldItem: VideoDetailsBean, newItem: VideoDetailsBean): Boolean =
        oldItem.stableMediaId() == newItem.stableMediaId()

    override fun areContentsTheSame(oldItem: VideoDetailsBean, newItem: VideoDetailsBean): Boolean =
        oldItem == newItem
}
