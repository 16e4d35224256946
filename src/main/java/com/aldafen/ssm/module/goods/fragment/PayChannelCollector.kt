/*
 * Flow collector used by collectPayChannels: each emitted SupportPayChannel goes straight to the
 * fragment's showPayCannel, in emission order.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.module.goods.net.bean.SupportPayChannel
import kotlinx.coroutines.flow.FlowCollector

internal class PayChannelCollector(
    private val fragment: HomeTraditionalCultureOrderFragment
) : FlowCollector<SupportPayChannel> {
    override suspend fun emit(value: SupportPayChannel) {
        fragment.showPayCannel(value)
    }
}
