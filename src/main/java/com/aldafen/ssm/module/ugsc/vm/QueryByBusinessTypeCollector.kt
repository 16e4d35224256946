/*
 * Passes each non-null FirstContent list to the callback, which receives it typed as a read-only
 * List.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.comment.FirstContent

import kotlinx.coroutines.flow.FlowCollector

internal class QueryByBusinessTypeCollector(private val callback: (List<FirstContent?>?) -> Unit) :
    FlowCollector<MutableList<FirstContent?>?> {
    override suspend fun emit(value: MutableList<FirstContent?>?) {
        // A null list is dropped, so the callback never sees null.
        value?.let {
            callback(value)
        }
    }
}
