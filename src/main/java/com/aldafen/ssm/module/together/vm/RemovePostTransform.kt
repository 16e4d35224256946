/*
 * Returns a new list that drops every post whose postId matches, duplicates included, and leaves
 * the input list unmodified.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean

/**
 * 移除列表里指定 postId 的帖子。
 */
internal class RemovePostTransform(
    private val postId: Int,
) : (List<VideoDetailsBean>) -> List<VideoDetailsBean> {

    override fun invoke(currentList: List<VideoDetailsBean>): List<VideoDetailsBean> {
        return currentList.filterNot { it.postId == postId }
    }
}
