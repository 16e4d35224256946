/*
 * Catch handler for string-result invitation flows that toasts the exception message, or an empty
 * string when the message is null.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

fun joinInvitationErrorHandler(): suspend FlowCollector<String>.(Throwable) -> Unit =
    { toastBlack(it.message.orEmpty()) }
