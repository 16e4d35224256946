/*
 * On a voucher request failure, shows the publish-failure toast on the main thread and reports
 * null to the callback, the same outcome as a null voucher in SdkVoucherCollector.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** 获取凭证响应处理器 */
class SdkVoucherErrorHandler(
    private val viewModel: HomeViewModel,
    private val callback: (UGSCSdkVoucherBean?) -> Unit
) {

    suspend operator fun invoke(it: FlowCollector<UGSCSdkVoucherBean>, e: Throwable) {
        // The toast is launched rather than called directly, so it is dispatched to Main whichever
        // thread this handler runs on.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            toast("发布失败，请稍后再试")
        }
        callback(null)
    }
}
