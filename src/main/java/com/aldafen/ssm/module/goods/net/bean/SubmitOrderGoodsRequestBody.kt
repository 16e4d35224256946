/*
 * Carries the goods list, delivery address, pay channel code and expected price sent when
 * submitting an order.
 */
package com.aldafen.ssm.module.goods.net.bean

import java.util.ArrayList

// 支付请求
data class SubmitOrderGoodsRequestBody(
    val goods: ArrayList<SubmitOrderGoodsBean>,

    val addressId: Int?,
    val payWay: Int, //0微信  1是支付宝
    val price: Float // 预计价钱

) {
    companion object {
        const val PAY_WAY_WX = 0 //微信
        const val PAY_WAY_ALI = 1 //支付宝
    }

}
