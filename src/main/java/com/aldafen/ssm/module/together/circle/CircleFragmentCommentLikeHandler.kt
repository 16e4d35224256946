/*
 * Forwards a like change for one comment on this post to the view model's updateCommentLikeStatus.
 */
package com.aldafen.ssm.module.together.circle

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.FirstContent

internal class CircleFragmentCommentLikeHandler(
    private val item: VideoDetailsBean,
    private val fragment: CircleFragment,
    private val commentItem: FirstContent,
    private val action: Boolean
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // The Int argument is unused, and no request is made while postId is null.
        item.postId?.let {
            fragment.mViewModel.updateCommentLikeStatus(it, commentItem.commentId, action)
        }
    }
}
