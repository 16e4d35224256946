package com.aldafen.ssm.common.viewmodel

/**
 * 获取 OSS 临时访问凭证时使用的空回调
 */
internal val ossVoucherBlock: suspend () -> Unit = {
}
