/*
 * Swallows any error from the address tree refresh, so the failure shows nothing to the user.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.bean.AddressItem
import kotlinx.coroutines.flow.FlowCollector

class RefreshAreasTreeErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<List<AddressItem>>, e: Throwable) {
        // 忽略错误
    }
}
