package com.aldafen.ssm.common.viewmodel

/**
 * 获取 SDK 鉴权码时使用的空回调
 */
internal val sdkVoucherBlock: suspend () -> Unit = {
}
