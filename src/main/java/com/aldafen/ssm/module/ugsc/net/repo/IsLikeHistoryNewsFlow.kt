/*
 * Flow step that calls either the like or the unlike endpoint for one history news id on
 * repo.mApi, as chosen by isLike. It emits response.data from inside the block passed to
 * responseCodeExceptionHandler, along with the response code and message.
 */
package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import kotlinx.coroutines.flow.FlowCollector

/**
 * 发送flow:点赞历史消息,参数是是否点赞和历史消息的id
 */
internal suspend fun FlowCollector<String>.isLikeHistoryNewsFlow(
    repo: UgscRepository,
    isLike: Boolean,
    historyNewsId: Int
) {
    if (isLike) {
        val response = repo.mApi.historyNewsLike(historyNewsId)
        responseCodeExceptionHandler(response.code, response.msg) {
            emitLikeHistoryNewsResponse(response, this)
        }
    } else {
        val response = repo.mApi.historyNewsUnLike(historyNewsId)
        responseCodeExceptionHandler(response.code, response.msg) {
            // Only the unlike branch checks that the code equals 200 before emitting.
            if (response.code == 200)
                emit(response.data)
        }
    }
}

/**
 * Emits response.data on the collector that the like branch passes in.
 */
private suspend fun emitLikeHistoryNewsResponse(
    response: com.aldafen.ssm.common.bean.BaseResponse<String>,
    collector: FlowCollector<String>
) = collector.emit(response.data)
