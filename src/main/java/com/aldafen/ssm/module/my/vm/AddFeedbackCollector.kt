/*
 * Bridges a flow of SuggestionResponse values to a callback: each emitted response is handed over
 * unchanged, in emission order.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.SuggestionResponse

import kotlinx.coroutines.flow.FlowCollector

/**
 * @PackageName: com.aldafen.ssm.module.my.vm
 */
class AddFeedbackCollector(private val callback: (SuggestionResponse) -> Unit) :
    FlowCollector<SuggestionResponse> {
    override suspend fun emit(value: SuggestionResponse) {
        callback(value)
    }
}
