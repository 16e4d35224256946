/*
 * Auction order submission body; payWay takes PAY_WAY_WX (0) or PAY_WAY_ALI (1) from the
 * companion.
 */
package com.aldafen.ssm.module.goods.net.bean

data class SubmitAuctionOrderRequestBody (
    val addressId: Int,
    val targetId: Int,
    val payWay: Int,
    val price: Float,
    val busType: Int
){
    companion object{
        const val PAY_WAY_WX = 0
        const val PAY_WAY_ALI = 1
    }
}
