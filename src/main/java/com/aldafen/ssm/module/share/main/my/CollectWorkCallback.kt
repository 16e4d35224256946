/*
 * Handles the result of a collect toggle on a work item: a non-null result flips its collected
 * flag, adjusts its collect count and redraws that adapter row, while null does nothing.
 */
package com.aldafen.ssm.module.share.main.my

import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean

class CollectWorkCallback(
    private val item:ZBJShareInfoWorkBean,
    private val mFragment:MyDemandDetailFragment,
    private val position:Int
    ) : (String?) -> Unit {
    override fun invoke(s: String?) {
        if (s != null) {
            // Toggle first, then move the count the same way: collected adds one, uncollected
            // subtracts one, not below zero.
            item.haveWorkCollected = !(item.haveWorkCollected ?: false)
            // A missing counter starts at all zeros, so the first toggle to collected yields one
            // collect.
            if (item.counter == null) {
                item.counter = ShareCounter(0, 0, 0, 0, 0, 0)
            }
            if (item.haveWorkCollected!!) {
                item.counter!!.collects++
            } else {
                if (item.counter!!.collects > 0) item.counter!!.collects--
            }
            mFragment.adapter.notifyItemChanged(position)
        }
    }
}
