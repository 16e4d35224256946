/*
 * Returns a new list in which the post whose first sub-comment has the given id loses its
 * comments; other posts pass through unchanged.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean

private class RemoveCommentFromPost(
    private val postId: Int,
    private val commentId: String,
) {
    operator fun invoke(currentList: List<VideoDetailsBean>): List<VideoDetailsBean> {
        return currentList.map { p ->
            if (p.postId == postId && p.subComments?.firstOrNull()?.commentId?.toString() == commentId) {
                p.copy(subComments = null)
            } else {
                p
            }
        }
    }
}
