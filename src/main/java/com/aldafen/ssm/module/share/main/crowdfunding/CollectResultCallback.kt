/*
 * Handles the result of a collect toggle on a crowdfunding post: a non-null result flips the
 * item's collected flag, adjusts its collect count, refreshes either the activity's collect view
 * or one adapter row, and then broadcasts the new state over RxBus.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean

internal class CollectResultCallback(private val item: CrowdfundingFeedBean, private val position: Int, private val activity: CrowdfundingDetailsActivity) : (String?) -> Unit {
    override fun invoke(it: String?) {
        if (it != null) {
            with(item) {
                actionInfo?.collected = !(actionInfo?.collected ?: false)
                if (counter == null) {
                    counter = ShareCounter(0, 0, 0, 0, 0, 0)
                }
                // With no actionInfo the flag is never toggled and this falls back to true, so the
                // count still goes up.
                val isSelected = actionInfo?.collected ?: true
                val shareCounter = counter!!
                // Removing a collect at zero leaves the count at 0, so it never goes negative.
                if (isSelected) {
                    shareCounter.collects++
                } else if (shareCounter.collects > 0) {
                    shareCounter.collects--
                }
                // A position of -1 selects the activity's own collect view over an adapter row.
                if (position == -1) {
                    activity.mBinding.tvCollectNum.isSelected = actionInfo?.collected == true
                    activity.mBinding.tvCollectNum.text = counter?.favoritesStr ?: "收藏"
                } else {
                    activity.adapter.notifyItemChanged(position)
                }
                // Throws if shareId is null.
                RxBus.post(UpdatePostCollect(shareId!!, isSelected, counter!!.collects))
            }
        }
    }
}
