/*
 * Ignores the emitted value and posts null to the view model's crowdfundingFeedLiveData each time
 * one arrives.
 */
package com.aldafen.ssm.module.share.main.my.vm

import kotlinx.coroutines.flow.FlowCollector

class DeleteHistoryProjectCollector(private val model: MyShareViewModel) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        model.crowdfundingFeedLiveData.postValue(null)
    }

}
