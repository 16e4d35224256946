/*
 * Runs the callback for each successful favorite emission, ignoring the string's content.
 */
package com.aldafen.ssm.module.ugsc.vm

import kotlinx.coroutines.flow.FlowCollector

class PostFavoriteCollector(private val callback: () -> Unit) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        callback()
    }
}
