/*
 * Hands each non-null FirstContent list from a flow to the callback. A null emission is dropped
 * and the callback is not run.
 */
package com.aldafen.ssm.module.ugsc.topic.vm

import com.aldafen.ssm.common.ui.comment.FirstContent
import kotlinx.coroutines.flow.FlowCollector

internal class QueryByPostIdEmitter(private val callback: (MutableList<FirstContent>) -> Unit) :
    FlowCollector<MutableList<FirstContent>?> {

    override suspend fun emit(value: MutableList<FirstContent>?) {
        value?.let {
            callback.invoke(it)
        }
    }

}
