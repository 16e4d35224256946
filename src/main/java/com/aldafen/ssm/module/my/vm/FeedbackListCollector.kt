/*
 * Forwards every emitted SuggestionListResponse to the constructor's callback as is, making one
 * callback call per emission, in emission order.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.SuggestionListResponse

import kotlinx.coroutines.flow.FlowCollector

class FeedbackListCollector(private val callback: (SuggestionListResponse) -> Unit)
    : FlowCollector<SuggestionListResponse> {
    override suspend fun emit(value: SuggestionListResponse) {
        callback(value)
    }
}
