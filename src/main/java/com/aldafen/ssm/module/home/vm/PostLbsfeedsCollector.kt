/*
 * Posts each emitted feed list to the view model's localFeedlist, not discoveryFeedlist, using
 * postValue so it can run off the main thread.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.module.home.net.bean.FeedListBean

import kotlinx.coroutines.flow.FlowCollector

class PostLbsfeedsCollector(private val viewModel: HomeViewModel) : FlowCollector<FeedListBean> {
    override suspend fun emit(value: FeedListBean) {
        viewModel.localFeedlist.postValue(value)
    }
}
