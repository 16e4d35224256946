package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.home.net.bean.PostTypeResponse

import kotlinx.coroutines.flow.FlowCollector

class PostTypeErrorHandler {
    suspend fun invoke(collector: FlowCollector<PostTypeResponse?>, e: Throwable) {
        // A null message shows an empty toast, and no callback runs.
        toastBlack(e.message ?: "")
    }
}
