/*
 * Carries the order-creation fields; the companion constants give the payment channel codes, 2 for
 * Alipay and 1 for WeChat.
 */
package com.aldafen.ssm.common.pay

/**
 *  创建订单请求
 */
data class CreateOrderRequest(
    var businessType: Int,

    // SSM币id
    var goodsId: String,

    // 支付金额
    var amount: String,

    // 商品名称
    var ssmCoin: String

){
    companion object {
        // Ali支付
        const val PAY_CHANNEL_ALI = 2

        // 微信支付
        const val PAY_CHANNEL_WX = 1
    }
}
