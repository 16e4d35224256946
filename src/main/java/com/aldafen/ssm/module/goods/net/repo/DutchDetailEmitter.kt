/*
 * Emits the data payload of an already received response into the flow collector it was built
 * with.
 */
package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.goods.net.bean.DutchDetailLoopResp
import kotlinx.coroutines.flow.FlowCollector

class DutchDetailEmitter(
    private val collector: FlowCollector<DutchDetailLoopResp?>,
    private val response: BaseResponse<DutchDetailLoopResp?>
) {
    suspend operator fun invoke(){
        // Null data is passed on as is, and the response code is never checked here.
        collector.emit(response.data)
    }
}
