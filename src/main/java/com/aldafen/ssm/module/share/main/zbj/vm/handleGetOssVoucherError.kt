/*
 * On failure, toasts the error message and then calls the callback with an empty list and a null
 * item, so the caller still gets an answer.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<UGSCOSSConfigBean>.handleGetOssVoucherError(
    e: Throwable,
    callback: (List<ImageX>?, ImageX?) -> Unit
) {
    toastBlack(e.message ?: "")
    callback.invoke(ArrayList(), null)
}
