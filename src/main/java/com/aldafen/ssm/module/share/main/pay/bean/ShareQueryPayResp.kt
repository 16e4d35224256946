/*
 * Holds a single nullable integer describing a payment's status.
 */
package com.aldafen.ssm.module.share.main.pay.bean

data class ShareQueryPayResp(
        /**
         * 支付状态
         */
        val status: Int?
)
