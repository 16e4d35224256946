/*
 * Pairs a platform type string with a WechatInfo as one data class.
 */
package com.aldafen.ssm.common.bean

data class BindWXRequest(
    val platType: String,
    val wechat: WechatInfo
)
