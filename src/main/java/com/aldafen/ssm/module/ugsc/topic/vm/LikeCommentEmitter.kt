/*
 * Each emission calls the callback with the flipped like state and ignores the string. For
 * example, likeIf 1 gives 0, and any other value, such as 0 or 2, gives 1.
 */
package com.aldafen.ssm.module.ugsc.topic.vm

import kotlinx.coroutines.flow.FlowCollector

internal class LikeCommentEmitter(
    private val callback: (Int) -> Unit,
    private val likeIf: Int,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Report the toggled like state
        callback.invoke(if (likeIf == 1) 0 else 1)
    }

}
