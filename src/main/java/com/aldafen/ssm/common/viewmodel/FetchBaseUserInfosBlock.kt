package com.aldafen.ssm.common.viewmodel

/**
 * 请求用户基本信息时使用的空回调
 */
internal val fetchBaseUserInfosBlock: suspend () -> Unit = {
}
