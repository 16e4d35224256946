/*
 * Forwards each global search result bean to the SearchViewModel by posting it to
 * searchGlobalFeedList, where that view model's observers pick it up.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.module.home.net.bean.FeedGlobalResBean

import kotlinx.coroutines.flow.FlowCollector

class GetGlobalSearchFeedsCollector(
    private val viewModel: SearchViewModel,
) : FlowCollector<FeedGlobalResBean> {

    override suspend fun emit(bean: FeedGlobalResBean) {
        viewModel.searchGlobalFeedList.postValue(bean)
    }
}
