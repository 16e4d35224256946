/*
 * Each follow result is dropped; posting an empty string to follow signals success.
 */
package com.aldafen.ssm.module.message.vm

import kotlinx.coroutines.flow.FlowCollector

class FollowCollector(private val viewModel: MessageViewModel) :
    FlowCollector<String> {
    override suspend fun emit(result: String) {
        viewModel.follow.postValue("")
    }

}
