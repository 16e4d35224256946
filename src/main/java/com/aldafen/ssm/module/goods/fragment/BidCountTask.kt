/*
 * Shows the auction bid count in the tips view, but does nothing if the task was built with isOnce
 * or if the auction needs a security deposit.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible

/*
 * 竞拍记数任务
 *
 * */
internal class BidCountTask(
    private val isOnce: Boolean,
    private val fragment: GoodsDetailItemFragment,
) : Function1<Int, Unit> {

    override fun invoke(t: Int) {
        if (isOnce) {
            return
        }

        val activityDetailDto = fragment.mGoodsDetail?.activityDetailDto
        // A missing detail or a null flag is not equal to true, so it counts as no deposit.
        val hasDeposit: Boolean = activityDetailDto?.auctionDetail?.needSecurityDeposit == true
        if (hasDeposit) {
            return
        }

        // 判断出价个数
        if (t == 0) {
            fragment.mVB.tvAuctionTips.gone()
        } else {
            // A count of 3, for example, shows the text "3".
            fragment.mVB.tvAuctionTips.text = t.toString()
            fragment.mVB.tvAuctionTips.visible()
        }
    }
}
