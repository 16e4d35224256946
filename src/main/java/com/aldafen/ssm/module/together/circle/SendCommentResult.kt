/*
 * Inserts a comment the user just sent into the post's comment list and updates the counts. A
 * parentId of 0 makes it a top-level item at the top of the list. Any other parentId inserts it as
 * a reply right after the target row, and the reply count of the target or its root comment goes
 * up by one. The post's comment counter then grows by one, and the new total is posted on RxBus
 * unless the feed flow type is SHAREB.
 */
package com.aldafen.ssm.module.together.circle

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.FirstContent

class SendCommentResult(
    private val parentId: Int,
    private val fragment: PostDetailFragment,
    private val targetPosition: Int,
    private val videoBean: VideoDetailsBean
) : (FirstContent) -> Unit {
    override fun invoke(itemData: FirstContent) {
        // 一级评论
        if (parentId == 0) {
            itemData.viewType = 1
            fragment.mCommentListAdapter.addData(0, itemData)
            fragment.alignCommentTitleBeforeNextDraw()
            if (fragment.mCommentListAdapter.data.size > 1) {
                // The item that was first now sits at index 1 and is redrawn so its row reflects
                // that it is no longer first.
                fragment.mCommentListAdapter.notifyItemChanged(1)
            }
        } else {
            //二级评论
            fragment.findExpandItem(
                targetPosition,
                targetPosition,
                itemData
            )
            val targetItem =
                fragment.mCommentListAdapter.data[targetPosition]
            // viewType 1 marks a top-level comment, whose own reply count is raised; a reply
            // target instead raises the count on the root comment found through rootCommentId.
            if (targetItem.viewType == 1) {
                // 是一级评论
                targetItem.replies++
                fragment.mCommentListAdapter.notifyItemChanged(targetPosition)
            } else {
                // 二级评论
                val pair =
                    fragment.findRootComment(
                        targetItem.rootCommentId,
                        targetPosition
                    )
                // If no root comment is found, no reply count changes, but the reply is still
                // inserted.
                if (pair != null) {
                    val firstContent = pair.second
                    firstContent.replies++
                    fragment.mCommentListAdapter.notifyItemChanged(pair.first)
                }
            }
            itemData.viewType = 2
            fragment.mCommentListAdapter.addData(
                targetPosition + 1,
                itemData
            )
        }
        // If counter is null, targetNum is 1 but is not stored, because the assignment uses a safe
        // call; for example, 4 comments become 5.
        val targetNum = ((videoBean.counter?.comments ?: 0) + 1)
        videoBean.counter?.comments = targetNum
        fragment.updateCommentNum(videoBean)
        if (videoBean.feedFlowType != VideoDetailsBean.FeedFlowType.SHAREB.code) {
            RxBus.post(
                UpdateCommentCount(
                    videoBean.postId.toString(),
                    targetNum
                )
            )
        }
    }
}
