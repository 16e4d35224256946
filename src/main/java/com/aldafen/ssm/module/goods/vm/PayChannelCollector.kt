/*
 * Forwards each received pay channel to the view model by calling emit on its _payChannels, so
 * observers of that view model receive it.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.SupportPayChannel
import kotlinx.coroutines.flow.FlowCollector

class PayChannelCollector(
    private val viewModel: HomeTraditionalCultureOrderViewModel
) : FlowCollector<SupportPayChannel> {
    override suspend fun emit(value: SupportPayChannel) {
        viewModel._payChannels.emit(value)
    }
}
