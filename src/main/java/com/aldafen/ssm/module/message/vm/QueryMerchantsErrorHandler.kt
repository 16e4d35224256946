/*
 * Swallows any merchant-query failure: it neither shows a message nor emits to the collector.
 */
package com.aldafen.ssm.module.message.vm

import com.aldafen.ssm.common.bean.MerchantsInfo

import kotlinx.coroutines.flow.FlowCollector

internal class QueryMerchantsErrorHandler {

    // 查询失败时忽略错误
    suspend operator fun invoke(collector: FlowCollector<List<MerchantsInfo>?>, e: Throwable) {
    }

}
