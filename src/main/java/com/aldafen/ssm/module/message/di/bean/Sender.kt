/*
 * Sender identity with a numeric userId, unlike the String userId in CustomerSendRequest.
 */
package com.aldafen.ssm.module.message.di.bean

data class Sender(
    val userId: Int,
    val nickname: String,
    val avatar: String
)
