/*
 * Completes a voucher request: a non-null voucher is tagged with its post feed and handed to the
 * callback, while a null one triggers a failure toast and a null callback.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** 获取凭证响应处理器 */
class SdkVoucherCollector(
    private val postFeed: PostFeed,
    private val callback: (UGSCSdkVoucherBean?) -> Unit,
    private val viewModel: HomeViewModel
) : FlowCollector<UGSCSdkVoucherBean?> {

    override suspend fun emit(value: UGSCSdkVoucherBean?) {
        // The elvis branch runs only for a null value, because the let block ends in callback,
        // which returns Unit and is never null.
        value?.let {
            it.postFeed = postFeed
            callback(it)
        } ?: kotlin.run {
            // The toast is launched on Main in viewModelScope, so it runs asynchronously and
            // callback(null) below may run before it appears.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                toast("发布失败，请稍后再试")
            }
            callback(null)
        }
    }
}
