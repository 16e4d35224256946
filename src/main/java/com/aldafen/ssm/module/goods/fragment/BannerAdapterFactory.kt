/*
 * Builds a new GoodsBannerAdapter on each call, so no two callers share an instance.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.module.goods.adapter.GoodsBannerAdapter

/**
 * 轮播条目适配器工厂
 */
internal object BannerAdapterFactory : () -> GoodsBannerAdapter {
    override fun invoke() = GoodsBannerAdapter()
}
