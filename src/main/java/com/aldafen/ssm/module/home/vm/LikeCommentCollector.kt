/*
 * Turns each like-comment response into a callback carrying the opposite of the like state given
 * at construction.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

class LikeCommentCollector(
    private val callback: (likeIf: Int) -> Unit,
    private val likeIf: Int,
) : FlowCollector<String> {

    // Reports the toggled like state.
    override suspend fun emit(value: String) {
        // likeIf 1 reports 0; any other likeIf, such as 0 or 2, reports 1.
        callback.invoke(if (likeIf == 1) 0 else 1)
    }
}
