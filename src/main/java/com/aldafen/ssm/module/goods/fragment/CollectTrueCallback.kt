/*
 * Callback that ignores its Boolean result and marks the goods detail as collected through the
 * fragment's setCollect.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp

internal class CollectTrueCallback(
    private val bean: GoodsDetailResp,
    private val fragment: GoodsActivityDetailItemFragment,
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        fragment.setCollect(bean, fragment, true)
    }
}
