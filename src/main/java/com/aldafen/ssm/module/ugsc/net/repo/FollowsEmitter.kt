/*
 * Emits the response's FansFollowResponse body to the collector only when the code equals 200.
 */
package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.FansFollowResponse
import kotlinx.coroutines.flow.FlowCollector

internal class FollowsEmitter(
    private val response: BaseResponse<FansFollowResponse>,
    private val collector: FlowCollector<FansFollowResponse>,
) {
    suspend operator fun invoke() {
        // For any non-200 code this call emits nothing, so the collector gets no value from it.
        if (response.code == 200) collector.emit(response.data)
    }
}
