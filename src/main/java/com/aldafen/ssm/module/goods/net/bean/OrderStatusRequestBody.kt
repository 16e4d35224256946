/*
 * Wraps the business order number sent when asking an order's status.
 */
package com.aldafen.ssm.module.goods.net.bean

data class OrderStatusRequestBody(
    val bizOrderNo: String
)
