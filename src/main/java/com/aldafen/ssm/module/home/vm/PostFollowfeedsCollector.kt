/*
 * Posts each emitted feed list to the view model's discoveryFeedlist; postValue allows this to run
 * off the main thread.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.module.home.net.bean.FeedListBean

import kotlinx.coroutines.flow.FlowCollector

class PostFollowfeedsCollector(private val viewModel: HomeViewModel) : FlowCollector<FeedListBean> {
    override suspend fun emit(value: FeedListBean) {
        viewModel.discoveryFeedlist.postValue(value)
    }
}
