/*
 * Ignores each emitted string and reports the flipped like flag: a likeIf of 1 gives 0, anything
 * else gives 1.
 */
package com.aldafen.ssm.module.together.vm

import kotlinx.coroutines.flow.FlowCollector

class LikeCommentCollector(
    private val callback: (Int) -> Unit,
    private val likeIf: Int
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback(if (likeIf == 1) 0 else 1)
    }
}
