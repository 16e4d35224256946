/*
 * Passes every emitted privacy response to the callback as it is; the collector keeps no state of
 * its own between emissions.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.PrivacyBeanResponse

import kotlinx.coroutines.flow.FlowCollector

class PrivacyCollector(private val callback: (PrivacyBeanResponse) -> Unit) :
    FlowCollector<PrivacyBeanResponse> {

    override suspend fun emit(it: PrivacyBeanResponse) {
        callback(it)
    }
}
