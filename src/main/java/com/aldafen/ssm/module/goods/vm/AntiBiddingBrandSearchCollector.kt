/*
 * Copies each emitted brand-match list, null included, into the view model's
 * antiBiddingBrandMatch, so the latest emission replaces the earlier one.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.AntiBiddingBrandMatchBean
import kotlinx.coroutines.flow.FlowCollector

internal class AntiBiddingBrandSearchCollector(
    private val viewModel: GoodsViewModel
): FlowCollector<List<AntiBiddingBrandMatchBean>?> {
    override suspend fun emit(value: List<AntiBiddingBrandMatchBean>?) {
        viewModel.antiBiddingBrandMatch.value = value
    }
}
