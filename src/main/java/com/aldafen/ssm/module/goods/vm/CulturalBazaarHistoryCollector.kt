/*
 * Stores the culturalBazaarList of each emitted history response in the view model's
 * culturalBazaarHistory.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.CulturalBazaarHistoryResp

import kotlinx.coroutines.flow.FlowCollector

internal class CulturalBazaarHistoryCollector<T>(
    private val model: GoodsViewModel,
) : FlowCollector<CulturalBazaarHistoryResp?> {

    override suspend fun emit(resp: CulturalBazaarHistoryResp?) {
        // A null response sets the held value to null rather than being skipped.
        model.culturalBazaarHistory.value = resp?.culturalBazaarList
    }
}
