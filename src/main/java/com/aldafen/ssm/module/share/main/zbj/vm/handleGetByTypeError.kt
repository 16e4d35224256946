/*
 * Reports a failure in two ways: it posts the throwable to the view model's ZBJPublishError
 * LiveData, then toasts its message, and emits no list.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<ZBJShareInfoWorkBean>>.handleGetByTypeError(
    model: ZBJViewModel,
    e: Throwable
) {
    model.ZBJPublishError.postValue(e)
    toastBlack(e.message ?: "")
}
