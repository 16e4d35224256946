/*
 * Emits the string body of a response to a flow collector when the code is 200, and otherwise
 * emits nothing.
 */
package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal class JoinInvitationEmitter(
    private val response: BaseResponse<String>,
    private val collector: FlowCollector<String>,
) {
    suspend operator fun invoke() {
        if (response.code == 200) collector.emit(response.data)
    }
}
