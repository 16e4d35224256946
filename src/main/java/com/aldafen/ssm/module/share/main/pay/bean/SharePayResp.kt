/*
 * Holds the order id, the order data string and the payment record id returned for a share
 * payment.
 */
package com.aldafen.ssm.module.share.main.pay.bean

data class SharePayResp(
        /**
         * 支付订单id
         */
        val payOrderId: String?,
        /**
         * 支付订单数据
         */
        val payOrderStr: String?,
        /**
         * 支付记录id
         */
        val sharePaymentId: String?
)
