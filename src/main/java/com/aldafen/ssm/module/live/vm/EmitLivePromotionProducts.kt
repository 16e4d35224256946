/*
 * Hands a live session's product list from a response straight to the flow.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.live.bean.resp.LivePromotionResp
import kotlinx.coroutines.flow.FlowCollector

/**
 *  直播的商品列表
 */
suspend fun FlowCollector<LivePromotionResp>.emitLivePromotionProducts(response: BaseResponse<LivePromotionResp>){
    // The code is never checked, so failed responses still emit their data.
    this.emit(response.data)
}
