/*
 * When a global search fails, shows the error message with toastBlack, using empty text for a null
 * message; nothing is emitted.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector
import com.aldafen.ssm.module.home.net.bean.FeedGlobalResBean

class GetGlobalSearchFeedsErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<FeedGlobalResBean>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
