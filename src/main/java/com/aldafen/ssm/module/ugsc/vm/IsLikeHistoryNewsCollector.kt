/*
 * For each string received, calls the callback with the isLike flag fixed at construction and
 * ignores the string.
 */
package com.aldafen.ssm.module.ugsc.vm

import kotlinx.coroutines.flow.FlowCollector

internal class IsLikeHistoryNewsCollector(
    private val callback: (Boolean) -> Unit,
    private val isLike: Boolean
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback.invoke(isLike)
    }
}
