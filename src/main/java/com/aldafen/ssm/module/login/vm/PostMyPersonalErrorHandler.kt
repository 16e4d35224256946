/*
 * On a failed profile fetch, shows the error message as a black toast and still runs the optional
 * callback, so callers continue either way.
 */
package com.aldafen.ssm.module.login.vm

import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

class PostMyPersonalErrorHandler(
    private val callback: (() -> Unit)?
) {
    suspend operator fun invoke(
        ethrow: FlowCollector<MyPersonalCenterBean>,
        e: Throwable?
    ) {
        toastBlack(e?.message ?: "")
        callback?.invoke()
    }
}
