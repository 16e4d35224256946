/*
 * Toggles a feed item's collected flag when a non-null result arrives, adjusts its collect count
 * to match, refreshes either the fragment's own collect view or one adapter row, and posts an
 * UpdatePostCollect event carrying the new state.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingActionInfo
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean

class CollectCallback(private val item: CrowdfundingFeedBean, private val position: Int, private val fragment: CrowdfundingDetailsFragment) : Function1<String?, Unit> {

    /**
     * A null result changes nothing: no toggle, no view refresh and no event.
     */
    override fun invoke(result: String?) {
        result?.let {
            // A detail served without actionInfo starts from nothing collected, as the counter starts from zero.
            if (item.actionInfo == null) item.actionInfo = CrowdfundingActionInfo(null, null, null, null)
            if (item.actionInfo != null) {
                // A null collected flag counts as false, so the first toggle sets it to true.
                item.actionInfo!!.collected = !(item.actionInfo!!.collected ?: false)
            }
            if (item.counter == null) {
                item.counter = ShareCounter(0, 0, 0, 0, 0, 0)
            }
            item.counter?.let {
                // The decrement stops at zero, so un-collecting with collects 0 leaves 0 rather
                // than -1.
                if (item.actionInfo!!.collected!!) item.counter!!.collects = item.counter!!.collects + 1 else item.counter!!.let { t -> if (t.collects > 0) t.collects = t.collects - 1 }
            }
            // Position -1 updates the fragment's binding directly instead of notifying an adapter
            // row.
            if (position == -1) {
                fragment.mBinding?.tvCollectNum?.isSelected = item.actionInfo?.collected ?: false
                fragment.mBinding?.tvCollectNum?.text = item.counter?.favoritesStr ?: "收藏"
            } else {
                fragment.adapter.notifyItemChanged(position)
            }
            // The event is sent only after the flag and count above are updated, so it carries
            // their final values.
            RxBus.post(UpdatePostCollect(item.shareId!!, item.actionInfo?.collected!!, item.counter!!.collects))
        }
    }

}
