/*
 * Runs after a comment is deleted. It first invokes the wrapped callback, then lowers a feed
 * item's comment count and refreshes whichever view shows it.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean

/** 删除评论 */
internal class DeleteCommentCallback(
    private val callback: () -> Unit,
    private val item: MultiItemEntity,
    private val position: Int,
    private val fragment: CrowdfundingDetailsFragment
) : () -> Unit {

    override fun invoke() {
        callback()
        if (item is CrowdfundingFeedBean) {
            // A missing counter is created with all zeros so the decrement always has a target;
            // from 0 the count becomes -1.
            if (item.counter == null) {
                item.counter = ShareCounter(0, 0, 0, 0, 0, 0)
            }
            item.counter!!.comments--
            if (position == -1) {
                // Position -1 updates the fragment's comment-count text here; any other position
                // refreshes that adapter row at the end instead.
                fragment.mBinding?.tvCommentNum?.text =
                    item.counter?.commentsStr ?: "评论"
            }
            RxBus.post(
                UpdateCommentCount(
                    item.id.toString(),
                    if (item.counter!!.comments < 0) {
                        0
                    } else {
                        item.counter!!.comments
                    }
                )
            )
        }
        if (position != -1) {
            fragment.adapter.notifyItemChanged(position)
        }
    }

}
