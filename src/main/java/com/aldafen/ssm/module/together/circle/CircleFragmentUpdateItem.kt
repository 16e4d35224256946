/*
 * Replaces each list entry whose postId equals newItem's with newItem, keeping order and size; if
 * both postIds are null, those entries match too.
 */
package com.aldafen.ssm.module.together.circle

import com.aldafen.ssm.common.bean.VideoDetailsBean

internal class CircleFragmentUpdateItem(
    private val newItem: VideoDetailsBean
) : (List<VideoDetailsBean>) -> List<VideoDetailsBean> {
    override fun invoke(currentList: List<VideoDetailsBean>): List<VideoDetailsBean> {
        return currentList.map { item ->
            if (item.postId == newItem.postId) newItem else item
        }
    }
}
