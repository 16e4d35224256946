/*
 * Hands each SuggestionResponse emitted by a flow to the callback, one call per value and in
 * emission order.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.SuggestionResponse
import kotlinx.coroutines.flow.FlowCollector

private class FeedbackCallbackCollector(private val callback: ((SuggestionResponse) -> Unit)) :
    FlowCollector<SuggestionResponse> {

    override suspend fun emit(value: SuggestionResponse) {
        callback(value)
    }

}
