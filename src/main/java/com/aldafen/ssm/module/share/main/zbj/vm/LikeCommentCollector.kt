/*
 * On any emitted result of a like request, calls back with the flipped like flag, whatever the
 * emitted text is.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import kotlinx.coroutines.flow.FlowCollector

private class LikeCommentCollector(
    private val callback: (Int) -> Unit,
    private val likeIf: Int
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Reports the toggled like state
        callback.invoke(if (likeIf == 1) 0 else 1)
    }
}
