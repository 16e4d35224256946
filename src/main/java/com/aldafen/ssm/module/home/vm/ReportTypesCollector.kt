/*
 * Calls the no-argument callback once per emitted String, ignoring the string's content.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

class ReportTypesCollector<T>(private val callback: () -> Unit) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback()
    }

}
