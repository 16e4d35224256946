/*
 * SMS login body in which all three fields, including inviteCode, are non-null strings.
 */
package com.aldafen.ssm.common.bean

data class PostSmsLogin(
    val mobile: String,
    val smsCode: String,
    val inviteCode:String
)
