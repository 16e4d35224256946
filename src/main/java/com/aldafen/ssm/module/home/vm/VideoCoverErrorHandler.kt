/*
 * Handles a failed config fetch for a cover upload by toasting the error message and passing null
 * with an empty map to the optional callback.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import kotlinx.coroutines.flow.FlowCollector

private class VideoCoverErrorHandler(
    private val callback: ((ImageX?, Map<String, String>) -> Unit)?
) {
    suspend fun FlowCollector<UGSCOSSConfigBean>.handle(e: Throwable) {
        toast(e.message ?: "")
        callback?.invoke(null, mutableMapOf())
    }
}
