/*
 * On failure, stores true under SWITCH_BASEURL first, then reports null to the callback.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.base.utils.SpUtils

internal suspend fun queryOneError(
    callback: (String?) -> Unit,
    e: Throwable
) {
    SpUtils.putBoolean("SWITCH_BASEURL", true)
    callback.invoke(null)
}
