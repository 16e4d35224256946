package com.aldafen.ssm.common.viewmodel

/**
 * 请求举报类型列表时使用的空回调
 */
internal val reportTypeBlock: suspend () -> Unit = {
}
