/*
 * Forwards each emitted match result, null included, unchanged to the callback given at
 * construction, so the caller decides how to handle it.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.AntiBiddingMatchResultBean
import kotlinx.coroutines.flow.FlowCollector

internal class AntiBiddingSkuMatchCollector(
    private val callback: (AntiBiddingMatchResultBean?) -> Unit
): FlowCollector<AntiBiddingMatchResultBean?> {
    override suspend fun emit(value: AntiBiddingMatchResultBean?) {
        callback(value)
    }
}
