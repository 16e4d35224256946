/*
 * Forwards each aggregate message list result unchanged to the view model's aggregateListPost
 * holder.
 */
package com.aldafen.ssm.module.message.vm

import com.aldafen.ssm.module.message.di.bean.MessageListBean

import kotlinx.coroutines.flow.FlowCollector

internal class PostPageAggregateListCollector(
    private val viewModel: MessageViewModel,
) : FlowCollector<MessageListBean> {

    override suspend fun emit(value: MessageListBean) {
        // Each emission replaces the list posted before it.
        viewModel.aggregateListPost.postValue(value)
    }

}
