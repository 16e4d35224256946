/*
 * Forwards each non-null string from the flow to the callback and silently drops null emissions.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

class PostTypeCollector(private val callback: (String) -> Unit) : FlowCollector<String?> {

    override suspend fun emit(it: String?) {
        it?.let(callback)
    }
}
