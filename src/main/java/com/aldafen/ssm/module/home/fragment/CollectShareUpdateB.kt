/*
 * Handles a collect result for a ShareFeedBeanB row: a non-null result toggles
 * actionInfo.collected, adjusts the collect count, redraws the row and posts UpdatePostCollect
 * over RxBus.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.common.bean.ShareFeedBeanB

internal class CollectShareUpdateB(
    private val item: ShareFeedBeanB,
    private val frm: SsmSearchAllListFrm,
    private val position: Int
) : Function1<String?, Unit> {

    override fun invoke(p1: String?) {
        p1?.apply {
            //将返回结果更新到item中
            if (item.actionInfo != null) {
                item.actionInfo!!.collected = !(item.actionInfo!!.collected ?: false)
            }
            if (item.counter == null) {
                item.counter = ShareCounter(0, 0, 0, 0, 0, 0)
            }
            // With no actionInfo the flag is not toggled, but the item counts as collected, so
            // collects rises by one, for example from 3 to 4.
            if (item.actionInfo?.collected ?: true) {
                item.counter!!.collects = item.counter!!.collects + 1
            } else {
                if (item.counter!!.collects > 0) item.counter!!.collects = item.counter!!.collects - 1
            }
            //更新关注收藏状态
            frm.searchAllMultiAdapter?.notifyItemChanged(position)
            // The event uses the same ?: true fallback, so the state it reports matches the count
            // change.
            RxBus.post(
                UpdatePostCollect(
                    item.shareId!!,
                    item.actionInfo?.collected ?: true,
                    item.counter!!.collects
                )
            )
        }
    }
}
