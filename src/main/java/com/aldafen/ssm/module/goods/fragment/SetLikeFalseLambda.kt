/*
 * Callback that ignores its Boolean result and always calls the fragment's setLike with the stored
 * bean and false.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp

internal class SetLikeFalseLambda(
    private val bean: GoodsDetailResp,
    private val fragment: GoodsActivityDetailItemFragment
) : (Boolean) -> kotlin.Unit {

    override fun invoke(result: Boolean) {
        fragment.setLike(
            bean,
            fragment,
            false
        )
    }
}
