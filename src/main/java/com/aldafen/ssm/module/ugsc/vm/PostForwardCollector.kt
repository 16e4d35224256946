/*
 * Runs the callback for each successful forward emission, ignoring the string's content.
 */
package com.aldafen.ssm.module.ugsc.vm

import kotlinx.coroutines.flow.FlowCollector

class PostForwardCollector(private val callback: () -> Unit) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        callback()
    }
}
