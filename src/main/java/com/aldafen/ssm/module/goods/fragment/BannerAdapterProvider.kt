/*
 * Supplies a factory function that builds a new GoodsBannerAdapter on every call.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.module.goods.adapter.GoodsBannerAdapter

private object BannerAdapterProvider : () -> GoodsBannerAdapter {
    override fun invoke(): GoodsBannerAdapter = GoodsBannerAdapter()
}
