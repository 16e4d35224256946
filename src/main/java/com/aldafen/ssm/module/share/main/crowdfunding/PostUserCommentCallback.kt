/*
 * Runs after a comment or reply is posted. It calls the wrapped callback with the content, raises
 * the item's comment count and refreshes the view showing it. Feed items also update the header
 * count text and broadcast the new count over RxBus; trend items only get the increment.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingTrend

/** 发表评论/回复评论 */
internal class PostUserCommentCallback(
    private val callback: (content: FirstContent) -> Int,
    private val item: MultiItemEntity,
    private val position: Int,
    private val fragment: CrowdfundingDetailsFragment
) : (FirstContent) -> Unit {

    override fun invoke(firstContent: FirstContent) {
        // The Int returned by the callback is not used.
        callback(firstContent)
        when (item) {
            is CrowdfundingFeedBean -> {
                // A missing counter starts at all zeros, so the first comment yields 1.
                if (item.counter == null) {
                    item.counter = ShareCounter(0, 0, 0, 0, 0, 0)
                }
                item.counter!!.comments++
                if (position == -1) {
                    fragment.mBinding?.tvCommentNum?.text =
                        item.counter?.commentsStr ?: "评论"
                }
            }
            is CrowdfundingTrend -> {
                if (item.counter == null) {
                    item.counter = ShareCounter(0, 0, 0, 0, 0, 0)
                }
                item.counter!!.comments++
            }
        }
        // Any position other than -1 refreshes that adapter row; for -1 only the feed item's
        // header text changes.
        if (position != -1) {
            fragment.adapter.notifyItemChanged(position)
        }
        if (item is CrowdfundingFeedBean) {
            RxBus.post(
                UpdateCommentCount(
                    item.id.toString(),
                    item.counter!!.comments
                )
            )
        }
    }

}
