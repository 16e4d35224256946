/*
 * When invoked, flips the comment's like flag and count, copies the flag into authorLikeIf if the
 * post's creator is the stored user, and redraws the row.
 */
package com.aldafen.ssm.module.ugsc.topic

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.comment.FirstContent

class TopicVideoFragmentCommentLikeAction(
    private val commentItem: FirstContent,
    private val item: VideoDetailsBean,
    private val fragment: TopicVideoFragment,
    private val position: Int
) : (Int) -> Unit {

    override fun invoke(result: Int) {
        // The count moves first, based on the old flag.
        if (commentItem.likeIf) {
            commentItem.likes -= 1
        } else {
            commentItem.likes += 1
        }
        commentItem.likeIf = !commentItem.likeIf
        if (item.creator?.userId == SpManager.userId()) {
            commentItem.authorLikeIf = commentItem.likeIf
        }
        fragment.adapter.notifyItemChanged(position)
    }
}
