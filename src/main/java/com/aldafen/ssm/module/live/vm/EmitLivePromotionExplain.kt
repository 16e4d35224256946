/*
 * Reports whether a request to explain a product succeeded, as one Boolean emitted into the flow.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.bean.BaseResponseNullable
import kotlinx.coroutines.flow.FlowCollector

// ======================================================== suspend ===============================================================================

/**
 *  讲解商品请求的结果，code 为 200 时发射 true
 */
suspend fun FlowCollector<Boolean>.emitLivePromotionExplain(response: BaseResponseNullable<Any>){
    // Unlike the keep-alive helper, a failed request still emits, as false.
    this.emit(response.code == 200)
}
