/*
 * Toggles the current user's like on one comment: the view model is sent the negated flag, then
 * the row's count and flag change locally and its adapter position is redrawn.
 */
package com.aldafen.ssm.module.together.circle

import android.util.Log
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.comment.FirstContent

class LikeCommentAction(
    private val item: FirstContent,
    private val fragment: PostDetailFragment,
    private val position: Int
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.mViewModel.updateCommentLikeStatus(
            item.postId,
            item.commentId,
            !item.likeIf
        )
        // The count moves by the old flag before it flips, so a liked row with 8 likes becomes
        // unliked with 7.
        if (item.likeIf) {
            item.likes--
        } else {
            item.likes++
        }
        item.likeIf = !item.likeIf

        // The post author's own like is also tracked as an author like
        if (fragment.mVideoInfo?.creator?.userId == SpManager.userId()) {
            item.authorLikeIf = item.likeIf
        }

        Log.e("tag", "13123123")

        fragment.mCommentListAdapter.notifyItemChanged(position)
    }
}
