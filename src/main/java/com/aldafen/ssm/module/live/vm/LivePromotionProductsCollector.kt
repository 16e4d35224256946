/*
 * Stores each emitted promotion response in the view model's livePromotionData LiveData after
 * switching to the main thread.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.module.live.bean.resp.LivePromotionResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class LivePromotionProductsCollector<T>(private val viewModel: LiveViewModel)  : FlowCollector<LivePromotionResp> {
    override suspend fun emit(value: LivePromotionResp) {
        // setValue must run on the main thread, so this switch lets the flow emit from any
        // dispatcher.
        withContext(Dispatchers.Main){
            viewModel.livePromotionData.setValue(value)
        }
    }
}
