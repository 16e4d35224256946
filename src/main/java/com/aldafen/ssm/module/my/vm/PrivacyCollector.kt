/*
 * Hands each emitted PrivacyBeanResponse straight to the callback given at construction, without
 * touching any view-model state.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.PrivacyBeanResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PrivacyCollector(private val callback: (PrivacyBeanResponse) -> Unit) :
    FlowCollector<PrivacyBeanResponse> {
    override suspend fun emit(value: PrivacyBeanResponse) {
        callback.invoke(value)
    }
}
