/*
 * Replaces forwardsShow in the counter of each post whose postId matches and returns a new list.
 * Posts without a counter keep a null counter.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean

/**
 * 更新帖子的转发数量
 */
internal class UpdatePostForwardStateTransform(
    private val postId: String,
    private val forwardsShow: Long,
) : (List<VideoDetailsBean>) -> List<VideoDetailsBean> {

    override fun invoke(currentList: List<VideoDetailsBean>): List<VideoDetailsBean> {
        val updatedPostDetails = currentList.map { postDetailsBean ->
            if (postDetailsBean.postId.toString() != postId) {
                postDetailsBean
            } else {
                val updatedCounter = postDetailsBean.counter?.copy(forwardsShow = forwardsShow)
                postDetailsBean.copy(counter = updatedCounter)
            }
        }
        return updatedPostDetails
    }
}
