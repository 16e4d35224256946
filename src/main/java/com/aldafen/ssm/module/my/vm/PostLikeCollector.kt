/*
 * Posts each like result, including null, to likeResult_work on the view model, then runs the
 * callback after that post.
 */
package com.aldafen.ssm.module.my.vm

import kotlinx.coroutines.flow.FlowCollector

internal class PostLikeCollector(
    private val viewModel: MyViewModel,
    private val callback: () -> Unit
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        viewModel.likeResult_work.postValue(value)
        callback.invoke()
    }
}
