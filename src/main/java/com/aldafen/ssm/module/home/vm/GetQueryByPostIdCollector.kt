/*
 * Passes each non-null list of comment entries to the callback; a null emission is dropped without
 * calling it.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.comment.FirstContent

import kotlinx.coroutines.flow.FlowCollector

class GetQueryByPostIdCollector(
    private val callback: (data: List<FirstContent>) -> Unit,
) : FlowCollector<List<FirstContent>?> {

    override suspend fun emit(value: List<FirstContent>?) {
        value?.let { callback(it) }
    }
}
