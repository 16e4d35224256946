/*
 * Stores each emitted promotion response in the view model's livePromotionExplainData LiveData.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.module.live.bean.resp.LivePromotionResp
import kotlinx.coroutines.flow.FlowCollector

class LivePromotionExplainCollector<T>(private val viewModel: LiveViewModel)  : FlowCollector<LivePromotionResp> {
    override suspend fun emit(value: LivePromotionResp) {
        // There is no dispatcher switch here, so setValue needs the flow collected on the main
        // thread.
        viewModel.livePromotionExplainData.setValue(value)
    }
}
