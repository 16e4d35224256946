/*
 * On failure, shows the throwable's message with toastBlack, falling back to an empty string when
 * the message is null, and emits nothing.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal class BehaviorTodoErrorHandler {
    suspend operator fun invoke(emitter: FlowCollector<String>, e: Throwable) {
        toastBlack(e.message.orEmpty())
    }
}
