/*
 * Runs the supplied callback once per emitted refuse-invite result, ignoring the value.
 */
package com.aldafen.ssm.module.message.vm

import kotlinx.coroutines.flow.FlowCollector

internal class RefuseInviteJoinCollector(private val callback: () -> Unit) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        callback()
    }

}
