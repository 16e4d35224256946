package com.aldafen.ssm.common.bean

/**
 * WeChat authorization code for binding an account.
 */
data class WechatInfo(val code: String)
