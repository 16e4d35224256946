/*
 * Shows a group detail fetch failure's message in a black toast, with an empty string standing in
 * when the message is null.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.home.net.bean.group.GroupDetailBean
import kotlinx.coroutines.flow.FlowCollector

class GetGroupDetailErrorHandler {
    suspend fun handle(
        collector: FlowCollector<GroupDetailBean?>,
        e: Throwable,
    ) {
        toastBlack(e.message ?: "")
    }
}
