/*
 * Emits the data field of a plain BaseResponse into a collector of nullable deposit results, with
 * no checks, so the caller decides what gets emitted.
 */
package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionDepositDataResp
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitUserAuctionDepositData(
    flowCollector: FlowCollector<GoodsAuctionDepositDataResp?>,
    response: BaseResponse<GoodsAuctionDepositDataResp>
) {
    flowCollector.emit(response.data)
}
