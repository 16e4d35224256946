/*
 * Collector that appends "-1" to each emitted String, posts the result to the view model's
 * followUsers, then calls back with the stored id.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

class ConcernUserSink(
    private val viewModel: HomeViewModel,
    private val callback: (Int) -> Unit,
    private val id: Int

) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // For example, an emitted "7" is posted as "7-1", and the callback runs only after this
        // post.
        viewModel.followUsers.postValue(value + "-1")
        callback(id)
    }
}
