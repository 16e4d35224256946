/*
 * Forwards each emitted label list, null included, to the callback typed as a read-only List.
 */
package com.aldafen.ssm.module.ugsc.vm

import kotlinx.coroutines.flow.FlowCollector

internal class RecommendLabelsCollector(private val callback: (List<String>?) -> Unit) :
    FlowCollector<MutableList<String>?> {
    override suspend fun emit(value: MutableList<String>?) {
        callback(value)
    }
}
