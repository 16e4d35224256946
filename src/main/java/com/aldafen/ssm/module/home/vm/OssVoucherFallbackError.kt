/*
 * Alternative error handler that shows the error message, or an empty string, and gives an
 * optional image callback an empty list and map, the same shape OssUploadResultHandler sends on
 * upload failure.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<UGSCOSSConfigBean>.onOssVoucherFallbackError(
    e: Throwable,
    callback: ((List<ImageX>, Map<String, String>) -> Unit)?,
) {
    toast(e.message ?: "")
    callback?.invoke(ArrayList(), LinkedHashMap())
}
