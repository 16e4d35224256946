/*
 * Request body pairing a mobile number with a message type for SMS.
 */
package com.aldafen.ssm.module.login.bean

data class PostSmsBody(
    val mobile: String,
    val messageType: String
)
