/*
 * Reports a flow failure through toast with the throwable's message, falling back to an empty
 * string when it is null.
 */
package com.aldafen.ssm.module.ugsc.topic.vm

import com.aldafen.ssm.base.utils.toast
import kotlinx.coroutines.flow.FlowCollector

internal class FollowUsersErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        toast(e.message ?: "")
    }
}
