/*
 * Request body for applying for a refund, carrying an id and reason.
 */
package com.aldafen.ssm.module.my.di.bean

data class ApplyRefundRequest(
    val id: Int,
    val reason: String,
)
