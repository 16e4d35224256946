/*
 * Passes an upload voucher to the caller's callback. A null voucher becomes a main-thread toast
 * plus a null callback, so the caller always gets exactly one callback per emission.
 * OssVoucherErrorHandler gives the same null result for thrown errors.
 */
package com.aldafen.ssm.module.message.vm

import androidx.lifecycle.viewModelScope

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector：OSS 上传凭证结果。
 *
 * 非空时把凭证回调给 [callback]；为 null 时在主线程 toast 提示，并回调 [callback] 传 null。
 *
 * @see MessageViewModel.getOSSVoucher
 * @see OssVoucherErrorHandler
 */
internal class OssVoucherCollector(
    private val model: MessageViewModel,
    private val callback: (UGSCOSSConfigBean?) -> Unit,
) : FlowCollector<UGSCOSSConfigBean?> {

    override suspend fun emit(value: UGSCOSSConfigBean?) {
        if (value != null) {
            callback.invoke(value)
        } else {
            // The toast is launched in viewModelScope on Dispatchers.Main and is not awaited. The
            // callback below can therefore run before the toast shows.
            model.viewModelScope.launch(Dispatchers.Main) {
                toast("发布失败，请稍后再试")
            }
            // Null here tells the caller to give up, the same signal the error handler sends.
            callback.invoke(null)
        }
    }
}
