/*
 * Runs the callback once for each favorite response, ignoring the returned string.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

class PostFavoriteCollector(private val callback: () -> Unit) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        callback.invoke()
    }
}
