/*
 * A flow collector that reports each emitted string to the callback with success code 0, pairing
 * with the code 1 sent by onPublishTogetherError.
 */
package com.aldafen.ssm.module.together.vm

import kotlinx.coroutines.flow.FlowCollector

class PublishTogetherCollector(
    private val callback: (errorCode: Int, error: String?) -> Unit
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback(0, value)
    }
}
