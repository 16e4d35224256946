/*
 * Takes the string collector and the thrown error, and emits nothing to the collector.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

class AddPostAgainEditErrorHandler  {

    // Errors are ignored here.
    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
    }
}
