package com.aldafen.ssm.module.message.vm

/**
 * 查询用户信息
 */
internal fun handleFetchBaseUserInfosError(e: Throwable) {
    // 错误被忽略
}
