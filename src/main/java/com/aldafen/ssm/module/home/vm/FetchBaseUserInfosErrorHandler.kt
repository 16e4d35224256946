/*
 * Logs a failure's message, or an empty string when absent, and emits nothing downstream.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.SimpleUserInfo
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<SimpleUserInfo>>.handleFetchBaseUserInfosError(e: Throwable) {
    L.e(e.message ?: "")
}
