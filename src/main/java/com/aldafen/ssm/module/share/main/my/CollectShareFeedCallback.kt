/*
 * Handles the result of a collect toggle on a share feed item. A non-null result flips the item's
 * collected flag, moves its collect count the same way, refreshes the matching view and posts the
 * new state on RxBus. A null result leaves everything unchanged.
 */
package com.aldafen.ssm.module.share.main.my

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean

class CollectShareFeedCallback(
    private val item: ShareFeedBean,
    private val position: Int,
    private val mFragment: MyDemandDetailFragment
) : (String?) -> Unit {
    override fun invoke(s: String?) {
        if (s != null) {
            item.haveShareCollected = !(item.haveShareCollected ?: false)
            if (item.counter == null) {
                item.counter = ShareCounter(0, 0, 0, 0, 0, 0)
            }
            if (item.haveShareCollected!!) {
                item.counter!!.collects++
            } else {
                // Uncollecting never takes the count below zero.
                if (item.counter!!.collects > 0) item.counter!!.collects--
            }
            // Position -1 means the fragment's own header views, which read mFragment.mBean rather
            // than item; any other value is treated as an adapter row.
            if (position == -1) {
                mFragment.mBinding?.let {
                    it.acTvCollectNum.isSelected = mFragment.mBean?.haveShareCollected ?: false
                    it.acTvCollectNum.text = mFragment.mBean?.counter?.favoritesStr ?: "收藏"
                }
            } else {
                mFragment.adapter.notifyItemChanged(position)
            }
            // The event carries the id, new flag and count, with an empty id, false or zero where
            // a value is absent.
            RxBus.post(UpdatePostCollect(item.shareInfoId ?: "", item.haveShareCollected ?: false, item.counter?.collects ?: 0))
        }
    }
}
