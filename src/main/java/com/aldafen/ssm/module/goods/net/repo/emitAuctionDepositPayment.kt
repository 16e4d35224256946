/*
 * Emits a deposit payment response's data into a flow typed to allow null, so an absent payload
 * reaches collectors as null.
 */
package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.BaseResponseNullable
import com.aldafen.ssm.module.goods.net.bean.PayGoodsResp
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PayGoodsResp?>.emitAuctionDepositPayment(response: BaseResponseNullable<PayGoodsResp>) {
    emit(response.data)
}
