/*
 * Declares a private suspend function whose body is empty, so calling it does nothing.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.bean.BaseResponseNullable
import com.aldafen.ssm.module.live.bean.MsgContentIntroduceProduct
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the product payload of a nullable-data response on to a flow collector, without checking
 * the response code.
 */
private suspend fun queryIntroduceProductsBlock(
    flow: FlowCollector<MsgContentIntroduceProduct?>,
    response: BaseResponseNullable<MsgContentIntroduceProduct>
) {
    // The data is emitted exactly as received, so a null payload reaches the collector as null.
    flow.emit(response.data)
}
