/*
 * Forwards each emitted FirstContent list to the callback and drops null emissions, so the
 * callback never receives null.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.ui.comment.FirstContent

class QueryByPostIdCollector(
    private val callback: (List<FirstContent>) -> Unit
) : kotlinx.coroutines.flow.FlowCollector<List<FirstContent>?> {
    override suspend fun emit(value: List<FirstContent>?) {
        if (value != null) {
            callback(value)
        }
    }
}
