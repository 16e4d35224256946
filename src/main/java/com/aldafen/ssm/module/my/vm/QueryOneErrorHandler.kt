package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.base.utils.SpUtils

internal class QueryOneErrorHandler(
    private val callback: (String?) -> Unit
) {
    fun onError(e: Throwable) {
        // On failure, flag the base URL to be switched
        SpUtils.putBoolean("SWITCH_BASEURL", true)
        callback.invoke(null)
    }
}
