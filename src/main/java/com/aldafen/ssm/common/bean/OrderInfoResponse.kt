/*
 * Wraps one page of orders with a flag telling whether more remain.
 */
package com.aldafen.ssm.common.bean

data class OrderInfoResponse (
    val hasNext:Boolean,
    val content: ArrayList<OrderInfo>
)
