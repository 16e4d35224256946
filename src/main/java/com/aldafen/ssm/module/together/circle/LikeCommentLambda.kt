/*
 * Toggles the like state of one comment row: the new state goes to the view model, then the local
 * count and flags are updated and the row is redrawn.
 */
package com.aldafen.ssm.module.together.circle

import android.util.Log

import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.comment.FirstContent

import kotlin.jvm.internal.Lambda

internal class LikeCommentLambda(
    private val item: FirstContent,
    private val fragment: CircleDetailFragment,
    private val position: Int
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(it: Int) {
        val postId = item.postId
        val commentId = item.commentId
        // The negated flag is sent before the local flip, so the request carries the new state.
        fragment.mViewModel.updateCommentLikeStatus(postId, commentId, !item.likeIf)
        if (item.likeIf) {
            item.likes -= 1
        } else {
            item.likes += 1
        }
        // Flipped only after the count change, which reads the old value to choose minus or plus
        // one.
        item.likeIf = !item.likeIf
        val author = fragment.mVideoInfo?.creator
        if (author != null && author.userId == SpManager.userId()) {
            item.authorLikeIf = item.likeIf
        }
        Log.e("tag", "13123123")
        fragment.mCommentListAdapter.notifyItemChanged(position)
    }
}
