/*
 * Callback that, when invoked, passes its stored goods detail and fragment to
 * GoodsDetailItemFragment.setLike with false as the like state.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp

internal class LikeSetFalse(
    private val bean: GoodsDetailResp,
    private val fragment: GoodsDetailItemFragment
) : Function1<Boolean, Unit> {
    override fun invoke(t: Boolean) {
        GoodsDetailItemFragment.setLike(bean, fragment, false)
    }
}
