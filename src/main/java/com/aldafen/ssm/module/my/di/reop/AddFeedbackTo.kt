/*
 * Picks one of two API calls from the request's suggestion type, hands the response code and
 * message to responseCodeExceptionHandler with a matching error hook, then emits the response
 * data.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.SuggestionRequest
import com.aldafen.ssm.common.bean.SuggestionResponse
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import kotlinx.coroutines.flow.FlowCollector

suspend fun MyRepository.addFeedbackTo(request: SuggestionRequest, collector: FlowCollector<SuggestionResponse>) {
    // Only type 1 uses addFeedback; any other value, including 0 or negatives, uses feedback.
    if (request.suggestionType == 1) {//新增反馈
        mApi.addFeedback(request).let {
            responseCodeExceptionHandler(it.code, it.msg) { onAddFeedbackError() }
            collector.emit(it.data)
        }
    } else {
        mApi.feedback(request).let {
            responseCodeExceptionHandler(it.code, it.msg) { onFeedbackError() }
            collector.emit(it.data)
        }
    }
}
