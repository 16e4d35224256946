/*
 * Auction deposit status and amount, read through the helper members below.
 */
package com.aldafen.ssm.module.goods.net.bean

import com.aldafen.ssm.common.utils.formatPrice

/**
 *Description: 竞拍保证金数据结果返回
 */
data class GoodsAuctionDepositDataResp(
    val status: Int,
    /**
     * 保证金产生费用
     */
    val needSecurityDeposit: Double,
){

    /**
     * 是否需要保证金
     */
    fun needSecurityDeposit(): Boolean {
        // Status 1 or 6 means no deposit is needed; any other value, unknown ones included, means
        // a deposit is needed.
        return !(status == 1 || status == 6)
    }

    val depositPriceStr: String
        get() = formatPrice(needSecurityDeposit)
}
