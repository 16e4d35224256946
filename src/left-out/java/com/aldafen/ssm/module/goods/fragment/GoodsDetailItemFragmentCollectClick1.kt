/*
 * A (Boolean) -> Unit callback that ignores its flag and always calls setCollect on the fragment
 * with false.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp

private class GoodsDetailItemFragmentCollectClick1(private val bean: GoodsDetailResp, private val fragment: GoodsDetailItemFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = fragment.setCollect(bean, false)
}
