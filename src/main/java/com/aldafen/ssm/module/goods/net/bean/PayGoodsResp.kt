/*
 * Holds the two strings returned for a payment: orderStr and bizOrderNo.
 */
package com.aldafen.ssm.module.goods.net.bean

data class PayGoodsResp(
    val orderStr: String,
    val bizOrderNo: String
)
