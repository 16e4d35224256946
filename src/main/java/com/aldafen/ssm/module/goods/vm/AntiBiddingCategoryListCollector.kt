/*
 * Stores each emitted category list, null included, in the view model's antiBiddingCategory,
 * overwriting whatever value the previous emission left there.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.AntiBiddingCategoryBean
import kotlinx.coroutines.flow.FlowCollector

internal class AntiBiddingCategoryListCollector(
    private val viewModel: GoodsViewModel
): FlowCollector<List<AntiBiddingCategoryBean>?> {
    override suspend fun emit(value: List<AntiBiddingCategoryBean>?) {
        viewModel.antiBiddingCategory.value = value
    }
}
