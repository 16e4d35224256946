/*
 * Passes each publish result straight to the callback; PublishErrorHandler also sends null, so
 * null can mean failure.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * 发布帖子收集器
 */
internal class PublishCollector(
    private val callback: (String?) -> Unit
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        callback(value)
    }
}
