/*
 * Passes a string response body on to a flow collector, but only when the response code is 200.
 */
package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteAnnotationsEmitter(
    private val response: BaseResponse<String>,
    private val collector: FlowCollector<String>,
) {
    suspend operator fun invoke() {
        if (response.code == 200) collector.emit(response.data)
    }
}
