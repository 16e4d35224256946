package com.aldafen.ssm.base.event

/** 绑定手机失败
 */
data class BindPhoneFailEvent(val bindStatus: Boolean)
