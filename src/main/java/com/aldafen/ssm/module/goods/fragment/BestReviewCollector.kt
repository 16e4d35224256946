/*
 * Forwards each best-review response emitted by a flow to the fragment's updateReview, one call
 * per emitted value.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.module.goods.net.bean.GoodsBestReviewResp

import kotlinx.coroutines.flow.FlowCollector

private class BestReviewCollector(
    private val fragment: GoodsNormalDetailItemFragment
) : FlowCollector<GoodsBestReviewResp> {
    override suspend fun emit(value: GoodsBestReviewResp) {
        fragment.updateReview(review = value)
    }
}
