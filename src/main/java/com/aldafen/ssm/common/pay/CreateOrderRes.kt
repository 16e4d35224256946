package com.aldafen.ssm.common.pay

/**
 * 创建订单响应
 */
data class CreateOrderRes(
    var businessType: Int,

    // SSM币id
    var goodsId: String,

    // 支付金额
    var amount: String,

    // 商品名称
    var ssmCoin: String,
)
