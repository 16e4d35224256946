/*
 * Wraps a fixed not-collected result as a callback that ignores its incoming Boolean and always
 * passes false onward.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp

/**
 * collectClick 中的回调：以 false 调用 [GoodsNormalDetailItemFragment.setCollect]。
 */
internal class CollectUncheckCallback(
    private val bean: GoodsDetailResp,
    private val fragment: GoodsNormalDetailItemFragment
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.setCollect(bean, false)
    }
}
