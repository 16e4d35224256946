/*
 * Runs the feed-create request for one post, routing errors to PublishErrorHandler and emitted
 * values to PublishCollector, so both paths end in the same callback.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.PostFeed

import kotlinx.coroutines.flow.catch

/**
 * 发布帖子任务
 */
internal class PublishFeedTask(
    private val viewModel: HomeViewModel,
    private val postFeed: PostFeed,
    private val callback: (String?) -> Unit
) {
    suspend fun run() {
        // catch only sees upstream errors; an exception thrown by the callback during collect is
        // not handled here.
        viewModel.mRepository.postFeedCreate(postFeed)
            .catch { e ->
                PublishErrorHandler(callback).handle(e)
            }.collect(PublishCollector(callback))
    }
}
