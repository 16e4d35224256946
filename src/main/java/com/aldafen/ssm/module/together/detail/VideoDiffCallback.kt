/*
 * Lets DiffUtil match posts by postId and send a targeted payload when only the follow state
 * changed.
 */
package com.aldafen.ssm.module.together.detail

import androidx.recyclerview.widget.DiffUtil
import com.aldafen.ssm.common.bean.VideoDetailsBean

 class VideoDiffCallback : DiffUtil.ItemCallback<VideoDetailsBean>() {
    override fun areItemsTheSame(oldItem: VideoDetailsBean, newItem: VideoDetailsBean): Boolean =
        oldItem.postId == newItem.postId

    /**
     * Compared with equals, so any field difference counts as changed content.
     */
    override fun areContentsTheSame(oldItem: VideoDetailsBean, newItem: VideoDetailsBean): Boolean =
        oldItem == newItem

    /**
     * DiffUtil asks for this only when items are the same but contents differ.
     */
    override fun getChangePayload(oldItem: VideoDetailsBean, newItem: VideoDetailsBean): Any? {
        val diff = mutableListOf<String>()
        if (oldItem.extraInfo?.followStatus != newItem.extraInfo?.followStatus) diff += "FOLLOW"
        // Returns ["FOLLOW"] for a follow-status change, or null otherwise so the item is fully
        // rebound.
        return diff.takeIf { it.isNotEmpty() }
    }
}
