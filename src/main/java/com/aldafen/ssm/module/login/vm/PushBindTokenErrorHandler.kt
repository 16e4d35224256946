package com.aldafen.ssm.module.login.vm

import kotlinx.coroutines.flow.FlowCollector

/** NoOp error for push bind token. */
internal object PushBindTokenErrorHandler {
    /**
     * The star-projected collector type lets one handler serve any flow element type.
     */
    suspend operator fun invoke(eThrow: FlowCollector<*>, e: Throwable) {
        // no op
    }
}
