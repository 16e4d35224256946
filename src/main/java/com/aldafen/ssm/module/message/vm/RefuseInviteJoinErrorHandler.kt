/*
 * Shows a refuse-invite failure's message in a black toast and emits nothing downstream.
 */
package com.aldafen.ssm.module.message.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

internal class RefuseInviteJoinErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        toastBlack(e.message.orEmpty())
    }

}
