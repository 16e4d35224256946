/*
 * Pushes every emitted gift list into the view model's giftList LiveData.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.module.live.bean.LiveGiftInfo
import kotlinx.coroutines.flow.FlowCollector

class GiftListCollector<T>(private val viewModel: LiveViewModel) : FlowCollector<ArrayList<LiveGiftInfo>>  {
    override suspend fun emit(value: ArrayList<LiveGiftInfo>) {
        // postValue can be called from any thread, so no dispatcher switch is needed.
        viewModel.giftList.postValue(value)
    }
}
