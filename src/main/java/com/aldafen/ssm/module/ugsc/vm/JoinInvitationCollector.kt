package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.base.utils.L
import kotlinx.coroutines.flow.FlowCollector

class JoinInvitationCollector(
    private val callback: () -> Unit
) : FlowCollector<String?> {
    override suspend fun emit(s: String?) {
        // The callback only runs for a null result
        if (s == null) {
            // Logs at error level each time a null result arrives, before the callback.
            L.e("-------")
            callback.invoke()
        }
    }
}
