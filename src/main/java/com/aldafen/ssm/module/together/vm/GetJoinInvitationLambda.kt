/*
 * Forwards a string response's data into a flow collector, depending on its code.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal class GetJoinInvitationLambda(
    private val response: BaseResponse<String>,
    private val collector: FlowCollector<in String>
) {

    // Emits the invitation only when the response reports success.
    suspend operator fun invoke() {
        // Any code other than 200 matches no branch, so nothing is emitted and invoke returns
        // without error.
        when (response.code) {
            200 -> {
                collector.emit(response.data)
            }
        }
    }

}
