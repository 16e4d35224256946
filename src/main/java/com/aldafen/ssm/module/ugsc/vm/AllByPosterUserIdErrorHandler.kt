/*
 * Takes the emitter and throwable for a failure and does nothing: no toast and no emission.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.BuyCultureVideoResponse
import kotlinx.coroutines.flow.FlowCollector

internal class AllByPosterUserIdErrorHandler {
    suspend operator fun invoke(emitter: FlowCollector<BuyCultureVideoResponse>, e: Throwable) {}
}
