/*
 * Passes a response's single license payload straight into a flow collector, whose nullable
 * element type also accepts a missing payload.
 */
package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.BaseResponseNullable
import com.aldafen.ssm.module.goods.net.bean.MerchantsLicense
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitMerchantsQualification(
    flowCollector: FlowCollector<MerchantsLicense?>,
    response: BaseResponseNullable<MerchantsLicense>
) {
    flowCollector.emit(response.data)
}
