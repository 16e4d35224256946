/*
 * Handles a collect result for a ShareFeedBeanA row: a non-null result flips the collected flag,
 * adjusts the collect count to match, redraws the row and broadcasts the new state over RxBus.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.common.bean.ShareFeedBeanA

internal class CollectShareUpdateA(
    private val item: ShareFeedBeanA,
    private val frm: SsmSearchAllListFrm,
    private val position: Int,
) : Function1<String?, Unit> {

    override fun invoke(p1: String?) {
        // A null result changes nothing, and the string's content is never read.
        p1?.apply {
            //将返回结果更新到item中
            item.haveShareCollected = !(item.haveShareCollected ?: false)
            // A zero counter is created first so the !! updates below cannot fail.
            if (item.counter == null) {
                item.counter = ShareCounter(0, 0, 0, 0, 0, 0)
            }
            if (item.haveShareCollected!!) {
                item.counter!!.collects = item.counter!!.collects + 1
            } else {
                // Uncollecting never drops the count below zero: collects 0 stays 0.
                if (item.counter!!.collects > 0) item.counter!!.collects = item.counter!!.collects - 1
            }
            frm.searchAllMultiAdapter?.notifyItemChanged(position)
            //发送全局收藏更新eventBus
            RxBus.post(
                UpdatePostCollect(
                    item.shareInfoId!!,
                    item.haveShareCollected!!, item.counter!!.collects
                )
            )
        }
    }
}
