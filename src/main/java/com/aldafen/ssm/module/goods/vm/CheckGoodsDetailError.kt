/*
 * Reports failure as false with the exception message, or empty when none.
 */
package com.aldafen.ssm.module.goods.vm

internal suspend fun checkGoodsDetailError(e: Throwable, callback: (Boolean, String) -> Unit) {
    val err = e.message ?: ""
    callback(false, err)
}
