/*
 * Forwards every emitted SupplementaryResponse unchanged to the supplied callback; emit returns as
 * soon as the callback does.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.SupplementaryResponse

import kotlinx.coroutines.flow.FlowCollector

/**
 * @PackageName: com.aldafen.ssm.module.my.vm
 */
class AddFeedbackSupplementaryCollector(private val callback: (SupplementaryResponse) -> Unit) :
    FlowCollector<SupplementaryResponse> {
    override suspend fun emit(value: SupplementaryResponse) {
        callback(value)
    }
}
