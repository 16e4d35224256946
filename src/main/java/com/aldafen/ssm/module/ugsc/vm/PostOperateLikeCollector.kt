/*
 * Runs the callback for each successful like emission, ignoring the string's content.
 */
package com.aldafen.ssm.module.ugsc.vm

import kotlinx.coroutines.flow.FlowCollector

class PostOperateLikeCollector(private val callback: () -> Unit) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        callback()
    }
}
