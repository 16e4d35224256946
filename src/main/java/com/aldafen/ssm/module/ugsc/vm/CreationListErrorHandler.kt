/*
 * Catch handler used by loadCreationList, which shows a failed creation-list request as a toast of
 * the exception message instead of rethrowing it.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

fun creationListErrorHandler(): suspend FlowCollector<List<VideoDetailsBean>>.(Throwable) -> Unit = {
    toastBlack(it.message.orEmpty())
}
