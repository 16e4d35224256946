/*
 * Adapts a caller-supplied paging function into a BaseStore keyed by ShopListStoreKey, and each
 * fetchData request is passed to that function with the same page and page size.
 */
package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.base.mvvm.m.BaseStore
import com.aldafen.ssm.common.bean.RecommendMerchantsItemBean

class ShopListStore(
    key: ShopListStoreKey,
    private val fetcher: suspend (page: Int, pageSize: Int) -> List<RecommendMerchantsItemBean>
) : BaseStore<ShopListStoreKey, RecommendMerchantsItemBean>(key) {

    override suspend fun fetchData(
        key: ShopListStoreKey,
        page: Int,
        pageSize: Int
    ): List<RecommendMerchantsItemBean> {
        // The key argument is not passed on, so the items in a page depend only on the fetcher and
        // the page numbers.
        return fetcher(page, pageSize)
    }
}
