/*
 * Calls either the check-in or the uncheck invite API for a post, chosen by checkIf, and sends the
 * returned data string into the collector. Each response's code and msg are handed to
 * responseCodeExceptionHandler, and only the check-in path emits from inside that handler's block.
 */
package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.helper.responseCodeExceptionHandler

import kotlinx.coroutines.flow.FlowCollector

suspend fun checkInInviteFlow(
    collector: FlowCollector<String>,
    checkIf: Boolean,
    repository: HomeRepository,
    postId: Int
) {
    if (checkIf) {
        val response = repository.mApi.checkInInvite(postId)
        responseCodeExceptionHandler(response.code, response.msg) {
            // A check-in with a code other than 200 emits nothing.
            if (response.code == 200) {
                collector.emit(response.data)
            }
        }

    } else {
        val response = repository.mApi.unCheckInInvite(postId)
        responseCodeExceptionHandler(response.code, response.msg) {
        }
        // Unchecking emits the data after the handler, whatever the response code
        collector.emit(response.data)
    }
}
