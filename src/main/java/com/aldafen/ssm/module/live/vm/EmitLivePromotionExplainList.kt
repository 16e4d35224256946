/*
 * Hands the list of explained products from a response straight to the flow.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.live.bean.resp.LivePromotionResp
import kotlinx.coroutines.flow.FlowCollector

/**
 *  讲解的商品列表
 */
suspend fun FlowCollector<LivePromotionResp>.emitLivePromotionExplainList(response: BaseResponse<LivePromotionResp>){
    // The code is not checked, so the data is emitted whatever the response code is.
    this.emit(response.data)
}
