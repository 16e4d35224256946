/*
 * Describes a payment order; every field defaults to null, so an instance can be built with any
 * subset of fields.
 */
package com.aldafen.ssm.module.goods.net.bean

data class PayOrderInfoResponse(
    val id: Long? = null,
    val bizOrderNo: String? = null,
    val payOrderNo: String? = null,
    val channel: Long? = null,
    val status: Long? = null,
    val createTime: String? = null,
    val updateTime: String? = null,
    val amount: Long? = null,
    val channelOrderNo: String? = null,
    val type: Long? = null,
    val expireSeconds: Long? = null,
    val expireTime: String? = null,
    val payTime: String? = null,
    val subject: String? = null
) {
    /**
     * Compare status with STATUS_SUCCESS to tell whether an order is paid; a null status never
     * equals it.
     */
    companion object {
        /**
         * 支付状态 - 已支付
         */
        const val STATUS_SUCCESS = 2L
    }
}
