/*
 * Emits a brand story response's data into a flow typed to allow null, so null reaches collectors
 * unchanged.
 */
package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.BaseResponseNullable
import com.aldafen.ssm.module.goods.net.bean.BrandStory
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BrandStory?>.emitBrandStory(response: BaseResponseNullable<BrandStory>) {
    emit(response.data)
}
