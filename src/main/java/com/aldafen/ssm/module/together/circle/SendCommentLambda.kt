/*
 * Inserts a newly sent comment into the list and raises the post's comment count. A parentId of 0
 * puts it at the top as viewType 1, and any other value puts it directly below the target item as
 * a viewType 2 reply. In that case the reply count of the target, or of its root comment, is
 * raised. The incremented count then goes to the fragment and, unless the feed type is SHAREB, is
 * broadcast on RxBus.
 */
package com.aldafen.ssm.module.together.circle

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.FirstContent

import kotlin.jvm.internal.Lambda

internal class SendCommentLambda(
    private val parentId: Int,
    private val fragment: CircleDetailFragment,
    private val targetPosition: Int,
    private val videoBean: VideoDetailsBean
) : Lambda<Unit>(1), (FirstContent) -> Unit {
    override fun invoke(it: FirstContent) {
        if (parentId == 0) {
            it.viewType = 1
            fragment.mCommentListAdapter.addData(0, it)
            fragment.alignCommentTitleBeforeNextDraw()
            // The old first item is now at index 1 and is redrawn after the insert.
            if (fragment.mCommentListAdapter.data.size > 1) {
                fragment.mCommentListAdapter.notifyItemChanged(1)
            }
        } else {
            fragment.findExpandItem(targetPosition, targetPosition, it)
            val item = fragment.mCommentListAdapter.data[targetPosition]
            // A target of viewType 1 is itself a root comment, so its count is raised directly;
            // otherwise the root is looked up by rootCommentId.
            if (item.viewType == 1) {
                item.replies += 1
                fragment.mCommentListAdapter.notifyItemChanged(targetPosition)
            } else {
                val rootComment = fragment.findRootComment(item.rootCommentId, targetPosition)
                // If no root is found, no reply count is changed, but the reply is still inserted.
                if (rootComment != null) {
                    rootComment.second.replies += 1
                    fragment.mCommentListAdapter.notifyItemChanged(rootComment.first)
                }
            }
            it.viewType = 2
            // The target is read before this insert, so targetPosition still points at it; the
            // reply lands right after it.
            fragment.mCommentListAdapter.addData(targetPosition + 1, it)
        }
        // A missing counter counts as 0, giving 1 for the broadcast, though that value is not
        // stored on the bean.
        val commentCount = (videoBean.counter?.comments ?: 0) + 1

        videoBean.counter?.comments = commentCount

        fragment.updateCommentNum(videoBean)
        if (videoBean.feedFlowType != VideoDetailsBean.FeedFlowType.SHAREB.code) {
            RxBus.post(
                UpdateCommentCount(
                    videoBean.postId.toString(), commentCount
                )
            )
        }
    }
}
