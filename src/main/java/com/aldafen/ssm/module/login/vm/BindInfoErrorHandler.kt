/*
 * Has the same shape as the other handlers but an empty body, so a bind-info failure shows no
 * toast and is not rethrown.
 */
package com.aldafen.ssm.module.login.vm

import com.aldafen.ssm.common.bean.BindUserInfo

import kotlinx.coroutines.flow.FlowCollector

class BindInfoErrorHandler {
    // Errors are ignored here
    suspend operator fun FlowCollector<BindUserInfo>.invoke(e: Throwable) {
    }
}
