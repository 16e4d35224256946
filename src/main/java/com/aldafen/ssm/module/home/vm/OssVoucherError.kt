/*
 * Error handler for the upload-config flow: it queues the failure toast on Main in viewModelScope,
 * then passes null to the callback without waiting, the same way OssVoucherCollector handles a
 * null bean.
 */
package com.aldafen.ssm.module.home.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal suspend fun FlowCollector<UGSCOSSConfigBean>.onOssVoucherError(
    e: Throwable,
    viewModel: HomeViewModel,
    callback: (UGSCOSSConfigBean?) -> Unit,
) {
    viewModel.viewModelScope.launch(Dispatchers.Main) {
        toast("发布失败，请稍后再试")
    }
    callback(null)
}
