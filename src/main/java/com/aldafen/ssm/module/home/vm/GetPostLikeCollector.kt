/*
 * For each like response string, posts it to the view model's likeResult and only then runs the
 * callback.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

class GetPostLikeCollector(
    private val viewModel: SearchViewModel,
    private val callback: () -> Unit,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        viewModel.likeResult.postValue(value)
        callback.invoke()
    }
}
