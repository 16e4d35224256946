/*
 * Handles errors from the voucher request. It shows a main-thread toast and reports null through
 * the same callback shape as OssVoucherCollector, so callers handle failure in one way.
 */
package com.aldafen.ssm.module.message.vm

import androidx.lifecycle.viewModelScope

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 获取 OSS 凭证抛异常时的失败分支。
 *
 * 在主线程 toast "发送失败，请稍后再试"，并回调 [callback] 传 null。
 */
internal class OssVoucherErrorHandler(
    private val model: MessageViewModel,
    private val callback: (UGSCOSSConfigBean?) -> Unit,
) : FlowCollector<Throwable> {

    override suspend fun emit(value: Throwable) {
        // The toast is launched on the main dispatcher without waiting, so the callback runs right
        // away, whatever thread emit is on.
        model.viewModelScope.launch(Dispatchers.Main) {
            toast("发送失败，请稍后再试")
        }
        callback.invoke(null)
    }
}
