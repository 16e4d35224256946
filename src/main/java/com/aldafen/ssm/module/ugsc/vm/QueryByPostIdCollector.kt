/*
 * Passes each non-null FirstContent list to the callback as a mutable list; its entries may still
 * be null.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.comment.FirstContent

import kotlinx.coroutines.flow.FlowCollector

internal class QueryByPostIdCollector(private val callback: (MutableList<FirstContent?>?) -> Unit) :
    FlowCollector<MutableList<FirstContent?>?> {
    override suspend fun emit(value: MutableList<FirstContent?>?) {
        // A null list is dropped and never reaches the callback.
        value?.let {
            callback(value)
        }
    }
}
