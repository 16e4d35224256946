/*
 * Takes the emitter and throwable for a failure and does nothing with either.
 */
package com.aldafen.ssm.module.ugsc.vm

import kotlinx.coroutines.flow.FlowCollector

internal class BuyCultureVideoErrorHandler {
    suspend operator fun invoke(emitter: FlowCollector<String>, e: Throwable) {}
}
