/*
 * Discards every string it collects, so emitting has no effect.
 */
package com.aldafen.ssm.module.ugsc.vm

import kotlinx.coroutines.flow.FlowCollector

internal object LikeInviteRecommendUserCollector : FlowCollector<String> {
    override suspend fun emit(value: String) = Unit
}
