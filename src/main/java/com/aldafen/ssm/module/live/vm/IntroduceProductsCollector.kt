/*
 * Forwards each product value emitted by a flow, null included, straight to the callback, in the
 * collecting coroutine's context.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.module.live.bean.MsgContentIntroduceProduct
import kotlinx.coroutines.flow.FlowCollector

internal class IntroduceProductsCollector( private val callback: (MsgContentIntroduceProduct?) -> Unit) : FlowCollector<MsgContentIntroduceProduct?> {
    override suspend fun emit(value: MsgContentIntroduceProduct?) {
        callback(value)
    }
}
