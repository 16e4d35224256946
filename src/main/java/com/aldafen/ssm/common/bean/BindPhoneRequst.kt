/*
 * Request body: new mobile, change confirmation, and two user ids.
 */
package com.aldafen.ssm.common.bean

data class BindPhoneRequst(
    val newMobile: String,
    val accountChangeConfirm: String,
    val bandingUserId: Int,
    val blockUserId: Int
)
