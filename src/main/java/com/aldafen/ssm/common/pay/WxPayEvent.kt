/*
 * Holds a WeChat pay outcome whose code is compared with CODE_SUCCESS or CODE_ERROR.
 */
package com.aldafen.ssm.common.pay

/**
 * 微信支付结果
 */
data class WxPayEvent(
    val code: Int,
    val msg: String,
) {
    companion object {
        const val CODE_ERROR = 400
        const val CODE_SUCCESS = 200
    }
}
