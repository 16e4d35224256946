package com.aldafen.ssm.common.viewmodel

/**
 * 请求关注列表时使用的空回调
 */
internal val followsBlock: suspend () -> Unit = {
}
