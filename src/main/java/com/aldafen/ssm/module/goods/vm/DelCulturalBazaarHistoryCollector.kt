/*
 * Clears the view model's cultural bazaar history by posting null on every emission, whatever the
 * Boolean value is.
 */
package com.aldafen.ssm.module.goods.vm

import kotlinx.coroutines.flow.FlowCollector

internal class DelCulturalBazaarHistoryCollector(
    private val viewModel: GoodsViewModel
): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.culturalBazaarHistory.postValue(null)
    }
}
