package com.aldafen.ssm.common.bean

/**
 * WeChat authorization code for third-party sign-in.
 */
data class Wechat(val code: String)
