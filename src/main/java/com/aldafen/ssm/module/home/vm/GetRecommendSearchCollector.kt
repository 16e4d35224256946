/*
 * Forwards each recommended-search result bean to the view model by posting it to
 * recommendSearchFeedList.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.module.home.net.bean.RecommendSearchResBean

import kotlinx.coroutines.flow.FlowCollector

class GetRecommendSearchCollector(
    private val viewModel: SearchViewModel,
) : FlowCollector<RecommendSearchResBean> {

    override suspend fun emit(bean: RecommendSearchResBean) {
        viewModel.recommendSearchFeedList.postValue(bean)
    }
}
