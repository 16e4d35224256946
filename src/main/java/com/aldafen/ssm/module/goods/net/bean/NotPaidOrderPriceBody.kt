/*
 * Request body that carries only the id of an unpaid order.
 */
package com.aldafen.ssm.module.goods.net.bean

data class NotPaidOrderPriceBody(
        val orderId: Int
)
