/*
 * Ignores the emitted string and reports the flipped flag instead: a likeIf of 1 reports 0, and
 * any other value reports 1.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import kotlinx.coroutines.flow.FlowCollector

class LikeResultCollector(
    private val callback: (Int) -> Unit,
    private val likeIf: Int
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Reports the toggled like state
        callback((if (likeIf == 1) 0 else 1))
    }
}
