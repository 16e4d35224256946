/*
 * Reports a thrown error to the callback as false plus its message.
 */
package com.aldafen.ssm.module.message.vm

/**
 * 检查商品详情失败时回调错误信息
 */
internal fun handleCheckGoodsDetailError(e: Throwable, callback: (Boolean, String) -> Unit) {
    val msg = e.message ?: ""
    callback(false, msg)
}
