/*
 * Carries a bid amount and a payWay code, 0 or 1 per its constants.
 */
package com.aldafen.ssm.module.goods.net.bean

data class PayGoodsBidReq(
    val amount: Double,
    val payWay: Int
) {
    companion object {
        const val PAY_WAY_WX = 0
        const val PAY_WAY_ALI = 1
    }
}
