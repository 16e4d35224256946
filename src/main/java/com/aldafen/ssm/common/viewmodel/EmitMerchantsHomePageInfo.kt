/*
 * Emits a response's nullable data straight into a collector without checking the response code,
 * so null can reach collectors.
 */
package com.aldafen.ssm.common.viewmodel

import com.aldafen.ssm.common.bean.BaseResponseNullable
import com.aldafen.ssm.common.bean.MerchantsInfo

import kotlinx.coroutines.flow.FlowCollector

private suspend fun emitMerchantsHomePageInfo(
    collector: FlowCollector<List<MerchantsInfo>?>,
    response: BaseResponseNullable<List<MerchantsInfo>>
) {
    collector.emit(response.data)
}
