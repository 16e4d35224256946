/*
 * Forwards each non-null list of FirstContent to callback. A null emission is dropped, but an
 * empty list is still forwarded.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.common.ui.comment.FirstContent
import kotlinx.coroutines.flow.FlowCollector

internal class QueryByPostIdCollector(
    private val callback: (List<FirstContent>) -> Unit
) : FlowCollector<List<FirstContent>?> {

    override suspend fun emit(list: List<FirstContent>?) {
        if (null != list) {
            callback(list)
        }
    }
}
