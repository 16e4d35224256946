/*
 * Applies a like toggle locally once a like request returns a non-null result. It flips the item's
 * liked flag and moves the like count by one, then refreshes either the detail header or one
 * adapter row and broadcasts the new state on RxBus. A missing actionInfo or counter is created
 * first, so the later non-null assertions hold.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingActionInfo
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean

internal class LikeResultAction(
    private val item: CrowdfundingFeedBean,
    private val position: Int,
    private val fragment: CrowdfundingDetailsFragment,
) : (String?) -> Unit {

    override fun invoke(value: String?) {
        // A null result leaves all state untouched.
        value ?: return

        // A detail served without actionInfo starts from nothing liked, as the counter starts from zero.
        if (item.actionInfo == null) item.actionInfo = CrowdfundingActionInfo(null, null, null, null)
        item.actionInfo?.liked = (item.actionInfo?.liked ?: false).not()
        if (item.counter == null) {
            item.counter = ShareCounter(0, 0, 0, 0, 0, 0)
        }

        if (item.actionInfo?.liked!!) {
            item.counter!!.apply { likes += 1 }
        } else {
            // Unliking never takes the count below zero: 3 becomes 2, while 0 stays 0.
            item.counter!!.apply { if (likes > 0) likes -= 1 else likes = 0 }
        }

        // Position -1 marks the detail header, which is updated through the fragment's binding
        // rather than an adapter row.
        if (position == -1) {
            // 详情页特殊处理
            fragment.mBinding?.tvLikeNum?.isSelected = item.actionInfo?.liked == true
            fragment.mBinding?.tvLikeNum?.text = item.counter?.likesStr ?: "点赞"
        } else {
            fragment.adapter.notifyItemChanged(position)
        }

        RxBus.post(UpdatePostLike(item.shareId ?: "", item.actionInfo?.liked!!, item.counter?.likes!!))
    }
}
