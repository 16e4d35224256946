/*
 * Sets likeIf and adjusts the like counter on each post with the matching postId. Matching posts
 * are returned as copies, and other posts are returned as the same instances.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean

/**
 * 更新帖子点赞
 *
 * @role 给指定的帖子点赞/取消点赞，更新计数器
 */
internal class UpdateLikeStatusTransform(
    private val postId: Int,
    private val isLiked: Boolean,
) : (List<VideoDetailsBean>) -> List<VideoDetailsBean> {

    override fun invoke(currentList: List<VideoDetailsBean>): List<VideoDetailsBean> {
        return currentList.map { detailsBean ->
            if (detailsBean.postId == postId) {
                val currentLikesShow = detailsBean.counter?.likesShow
                val isCurrentLikesEmpty =
                    currentLikesShow.isNullOrEmpty()
                // A null or empty likesShow makes the base count 0 before adjusting. For example,
                // likes 7 with likesShow "" and isLiked true gives 1, while unliking from 0 stays
                // 0.
                val updatedLikeCount = (if (isCurrentLikesEmpty) 0 else (detailsBean.counter?.likes
                    ?: 0)).let { currentLikeCount ->
                    if (isLiked) currentLikeCount + 1 else (currentLikeCount - 1).coerceAtLeast(0)
                } // 根据是否点赞更新计数
                // likesShow keeps its old text except when unliking with an empty display, which
                // yields "0". It does not follow the new numeric count.
                val updatedLikesShow =
                    if (!isLiked && isCurrentLikesEmpty) "0" else (detailsBean.counter?.likesShow
                        ?: "0")

                // If counter is null, it stays null and only likeIf is updated.
                detailsBean.copy(
                    likeIf = isLiked,
                    counter = detailsBean.counter?.copy(
                        likes = updatedLikeCount,
                        likesShow = updatedLikesShow
                    ),
                )
            } else {
                detailsBean
            }
        }
    }
}
