/*
 * Runs after a comment is deleted. It calls the supplied callback, lowers the comment count on a
 * feed item, broadcasts the new count over RxBus, and refreshes either the activity's header label
 * or one adapter row.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean

internal class DelCommentAction(
    private val callback: () -> Unit,
    private val item: MultiItemEntity,
    private val position: Int,
    private val activity: CrowdfundingDetailsActivity
) : Function0<Unit> {
    override operator fun invoke() {
        callback.invoke()
        if (item is CrowdfundingFeedBean) {
            if (item.counter == null) {
                item.counter = ShareCounter(0, 0, 0, 0, 0, 0)
            }

            // A missing counter starts at zero, so deleting from it leaves -1 here; the broadcast
            // count below is clamped to 0, while the item keeps -1.
            item.counter!!.comments -= 1

            // A position of -1 updates the activity's header label; any other position refreshes
            // that adapter row at the end instead.
            if (position == -1) {
                activity.mBinding.tvCommentNum.text =
                    item.counter?.commentsStr ?: "评论"
            }

            RxBus.post(
                UpdateCommentCount(
                    postId = item.id.toString(),
                    commentNum = if (item.counter!!.comments < 0) 0
                    else item.counter!!.comments
                )
            )
        }
        if (position != -1) {
            activity.adapter!!.notifyItemChanged(position)
        }
    }
}
