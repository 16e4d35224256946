/*
 * Collects strings and, for each one, reports the toggled likeIf state to the callback.
 */
package com.aldafen.ssm.module.ugsc.vm

import kotlinx.coroutines.flow.FlowCollector

internal class LikeCommentCollector(
    private val callback: (Int) -> Unit,
    private val likeIf: Int
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // A likeIf of 1 gives 0, and any other value, such as 0 or 2, gives 1.
        callback(if (likeIf == 1) 0 else 1)
    }
}
