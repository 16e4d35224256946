/*
 * Holds the sku, goods and activity ids plus a pay way code for an auction deposit payment.
 */
package com.aldafen.ssm.module.goods.net.bean

data class PayGoodsAuctionDepositReq(
    val skuId: Int,
    val goodsId: Int,
    val activityId: Int,
    val payWay: Int,
) {
    companion object {
        const val PAY_WAY_WX = 0
        const val PAY_WAY_ALI = 1
    }
}
