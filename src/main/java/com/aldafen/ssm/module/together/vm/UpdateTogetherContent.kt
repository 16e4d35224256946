/*
 * Returns a copy of the list in which each bean with the matching postId takes the given content
 * and title, while other beans pass through unchanged.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean

internal class UpdateTogetherContent(
    private val postId: Int,
    private val content: String,
    private val title: String,
) : (List<VideoDetailsBean>) -> List<VideoDetailsBean> {
    override fun invoke(currentList: List<VideoDetailsBean>): List<VideoDetailsBean> {
        return currentList.map { bean ->
            if (bean.postId == postId) {
                bean.copy(content = content, title = title)
            } else {
                bean
            }
        }
    }
}
