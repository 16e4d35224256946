/*
 * Handles an error in the OSS config flow by toasting the exception message, then reporting an
 * empty image list and an empty map to callback.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<UGSCOSSConfigBean?>.toastOssVoucher2Error(
    e: Throwable,
    callback: (List<ImageX>, Map<String, String>) -> Unit,
) {
    e.message.orEmpty().toastBlack()
    callback(arrayListOf(), mutableMapOf())
}
