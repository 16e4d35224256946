package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取 OSS 凭证失败时提示并回调失败
 */
internal fun ossVoucherFailureHandler(
    callback: (Int, List<ImageX>?, ImageX?) -> Unit
): suspend FlowCollector<UGSCOSSConfigBean>.(Throwable) -> Unit = { e ->  // 注意这里的接收器是 FlowCollector<UGSCOSSConfigBean>
    toastBlack(e.message ?: "")
    callback(TogetherViewModel.CODE_ERROR, null, null)
}
