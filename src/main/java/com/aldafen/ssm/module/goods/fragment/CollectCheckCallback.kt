/*
 * Wraps a fixed collected result as a (Boolean) -> Unit callback; the Boolean passed to invoke is
 * ignored.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp

/**
 * collectClick 中的回调：以 true 调用 [GoodsNormalDetailItemFragment.setCollect]。
 */
internal class CollectCheckCallback(
    private val bean: GoodsDetailResp,
    private val fragment: GoodsNormalDetailItemFragment
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.setCollect(bean, true)
    }
}
