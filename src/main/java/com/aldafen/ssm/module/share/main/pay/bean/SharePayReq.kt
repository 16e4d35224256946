/*
 * Carries the share payment request fields; payProductType falls back to 1 when a caller omits it.
 */
package com.aldafen.ssm.module.share.main.pay.bean

data class SharePayReq(
        /**
         * 支付金额
         */
        val payAmount: String?,
        val shareInfoId: String?,
        /**
         * 支付方式
         */
        val payType: Int?,
        /**
         * 支付商品类型
         */
        val payProductType: Int = 1
)
