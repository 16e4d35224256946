/*
 * Hands each emitted string straight to the given callback, unchanged.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

class PostFeedCreateCollector(private val callback: (String) -> Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) = callback(value)
}
