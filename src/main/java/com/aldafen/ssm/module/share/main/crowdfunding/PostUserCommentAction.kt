/*
 * Runs after a user posts a comment. It passes the new content to the callback, raises the comment
 * count on a feed or trend item, and refreshes the header label or the adapter row. For feed items
 * only, it then broadcasts the new count over RxBus.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingTrend

class PostUserCommentAction(
    private val callback: (FirstContent) -> Int,
    private val item: MultiItemEntity,
    private val position: Int,
    private val activity: CrowdfundingDetailsActivity
) : Function1<FirstContent, Unit> {
    override operator fun invoke(it: FirstContent) {
        // The callback's Int result is discarded; the count is raised by one locally instead.
        callback(it)

        if (item is CrowdfundingFeedBean) {
            if (item.counter == null) {
                item.counter = ShareCounter(0, 0, 0, 0, 0, 0)
            }

            item.counter!!.comments += 1

            if (position == -1) {
                activity.mBinding.tvCommentNum.text =
                    item.counter?.commentsStr ?: "评论"
            }
        } else if (item is CrowdfundingTrend) {
            if (item.counter == null) {
                item.counter = ShareCounter(0, 0, 0, 0, 0, 0)
            }

            item.counter!!.comments += 1
        }

        if (position != -1) {
            activity.adapter!!.notifyItemChanged(position)
        }

        // Unlike the deletion path, this count is broadcast without clamping.
        if (item is CrowdfundingFeedBean) {
            RxBus.post(
                UpdateCommentCount(
                    postId = item.id.toString(),
                    commentNum = item.counter!!.comments
                )
            )
        }
    }
}
