/*
 * Updates the like state of a sub-comment inside the post with the matching postId. The post is
 * copied only when the given comment is that post's first sub-comment. All other posts are
 * returned as they are.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.SpManager

/**
 * 更新评论点赞
 */
internal class UpdateCommentLikeStatusTransform(
    private val postId: Int,
    private val commentId: Int,
    private val isLiked: Boolean,
) : (List<VideoDetailsBean>) -> List<VideoDetailsBean> {

    override fun invoke(currentList: List<VideoDetailsBean>): List<VideoDetailsBean> {
        return currentList.map { detailsBean ->
            if (detailsBean.postId == postId) {
                // If the first sub-comment does not have the given commentId, the post stays
                // unchanged. The same holds when the comment appears further down the list or when
                // subComments is null or empty.
                detailsBean.subComments?.firstOrNull()?.takeIf { it.commentId == commentId } // 只针对第一条子评论
                    ?.let { sub ->
                        val newLikeCount = (sub.likes).let { currentLikes ->
                            if (isLiked) currentLikes + 1 else (currentLikes - 1).coerceAtLeast(0)
                        }
                        // authorLikeIf is true only when liking and the post creator's userId
                        // equals SpManager.userId(). Unliking always sets it to false.
                        val isCurrentUserAuthor =
                            isLiked && detailsBean.creator?.userId == SpManager.userId()

                        // Every sub-comment carrying this commentId gets the same flags and the
                        // count computed from the first one.
                        val updatedSubs = detailsBean.subComments?.map {
                            if (it.commentId == commentId) {
                                it.copy(
                                    likeIf = isLiked,
                                    likes = newLikeCount,
                                    authorLikeIf = isCurrentUserAuthor,
                                )
                            } else {
                                it
                            }
                        }?.toMutableList()

                        detailsBean.copy(subComments = updatedSubs)
                    } ?: detailsBean
            } else {
                detailsBean
            }
        }
    }
}
