/*
 * Because invoke emits nothing, a failed check leaves the collector's callback uncalled.
 */
package com.aldafen.ssm.module.ugsc.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 *  Errors are ignored silently.
 */
internal class ExistsFollowedErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {

    }
}
