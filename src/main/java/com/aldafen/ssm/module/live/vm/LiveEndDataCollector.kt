/*
 * Stores each live-end response in the view model's liveEndData through postValue, so collecting
 * on any thread works.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.module.live.bean.resp.LiveEndResponse

import kotlinx.coroutines.flow.FlowCollector

class LiveEndDataCollector(private val viewModel: LiveViewModel) : FlowCollector<LiveEndResponse> {

    override suspend fun emit(value: LiveEndResponse) {
        viewModel.liveEndData.postValue(value)
    }
}
