/*
 * Returns a new GoodsBannerAdapter on every call.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.module.goods.adapter.GoodsBannerAdapter

internal object GoodsActivityDetailItemFragmentMBannerAdapter : () -> GoodsBannerAdapter {
    override fun invoke() = GoodsBannerAdapter()
}
