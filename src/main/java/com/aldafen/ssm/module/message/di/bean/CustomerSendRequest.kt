/*
 * Groups the four values for one customer send; chatType is a raw Int code.
 */
package com.aldafen.ssm.module.message.di.bean

data class CustomerSendRequest(
    val userId: String,
    val merchantId: String,
    val chatType: Int,
    val content: String
)
