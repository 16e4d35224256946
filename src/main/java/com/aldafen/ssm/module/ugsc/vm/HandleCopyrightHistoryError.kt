/*
 * Called from loadCopyrightHistory's catch; after it runs the flow ends without emitting, so that
 * callback is never invoked.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.ugsc.net.bean.video.CopyrightHistoryItemBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<CopyrightHistoryItemBean>>.handleCopyrightHistoryError(e: Throwable) {
    toastBlack(e.message.orEmpty())
}
