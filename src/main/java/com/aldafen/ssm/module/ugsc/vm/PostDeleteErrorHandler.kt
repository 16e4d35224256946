/*
 * When a delete request fails, shows the exception message as a black toast and emits no value.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

class PostDeleteErrorHandler : suspend (FlowCollector<String>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>, e: Throwable) {
        e.message.orEmpty().toastBlack()
    }
}
