/*
 * Gives an order's payment status, where success matches SUCCESS_OK or SUCCESS_NG.
 */
package com.aldafen.ssm.module.goods.net.bean

data class OrderStatusResponse(
    val bizOrderNo: String?,  // 订单编号
    val success: Int?, // 订单支付状态
) {
    companion object {
        const val SUCCESS_NG = 0
        const val SUCCESS_OK = 1
    }
}
