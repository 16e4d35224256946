package com.aldafen.ssm.module.ugsc.vm

/**
 * Same as FollowsErrorHandler: failures give no callback and no toast.
 */
class FollowsErrorHandlerB {
    operator fun invoke(e: Throwable) {
        // errors are ignored
    }
}
